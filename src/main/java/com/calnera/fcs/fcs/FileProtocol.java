/*
 * Stores and reads files as plain files under the location's directory, which the server reaches
 * directly as a local or mounted disk. A caller first names a file with open or createNew, which
 * both clear the cached streams. Only then may it call getOutputStream or getInputStream, which
 * open at most one stream of each kind for that file. closeFile closes whichever streams were
 * opened. Hard links and symbolic links give one stored file a second name in the directory.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedList;

/**
 * Provides access to files contained on the filesystem. The file system is
 * assumed to be local, and also accessible by the server. In other words
 * either a network mounted Unix disk or an explorer mapped drive is assumed.
 */

public class FileProtocol extends Protocol {
    /**
     * The file the next stream calls act on, set by open, createNew and remove.
     */
    File _file = null;
    private OutputStream _outputStream;
    private InputStream _inputStream;

    public FileProtocol(FcsContext ctx, LocationInfo info) {
        super(ctx, info);
    }

    public OutputStream getOutputStream() throws FcsException {
        try {
            // A stream made once per named file; later calls return the same one until open or
            // createNew resets it.
            if (_outputStream == null) {
                _outputStream = new BufferedOutputStream(new FileOutputStream(_file));
            }
            return _outputStream;
        } catch (IOException ex) {
            throw new FcsException(ex.getMessage());
        }
    }

    public InputStream getInputStream() throws FcsException {
        try {
            if (_inputStream == null) {
                _inputStream = new BufferedInputStream(new FileInputStream(_file));
            }
            return _inputStream;
        } catch (IOException ex) {
            throw new FcsException(ex.getMessage());
        }
    }

    public void open(String fName) throws FcsException {
        _file = new File(_dir, fName);
        _outputStream = null;
        _inputStream = null;
    }

    protected void createNew(String fName) throws FcsException {
        try {
            File f = new File(_dir, fName);
            // Fails with an FcsException rather than reuse a file that already exists.
            boolean status = f.createNewFile();
            if (!status) {
                throw new FcsException("Failed to create file");
            }
            _file = f;
            _outputStream = null;
            _inputStream = null;
        } catch (IOException ex) {
            throw new FcsException(ex.getMessage());
        }
    }

    /**
     * A file that does not exist gives a size of 0, as File.length does.
     */
    public long size(String fName) throws FcsException {
        File f = new File(_dir, fName);
        return f.length();
    }

    protected boolean exists(String fName) throws FcsException {
        File f = new File(_dir, fName);
        return f.exists();
    }

    protected boolean checkAndCreateDir(String subDir) throws FcsException {
        try {
            File dir = new File(_dir, subDir);
            // mkdirs returns false when the folder already exists, so success is judged by whether
            // it is a directory afterwards.
            dir.mkdirs();
            return (dir.isDirectory());
        } catch (Exception ex) {
            throw new FcsException(ex);
        }
    }

    public ItemTreeItf getItemTreeItf(File root) throws FcsException {
        return new ItemTreeFileProtocol(_ctx, _ctx.getLocation(_info.getName()), root);
    }

    public ItemTreeItf getItemTreeItf(File root, LinkedList<File> resumeAt) throws FcsException {
        return new ItemTreeFileProtocol(_ctx, _ctx.getLocation(_info.getName()), root, resumeAt);
    }

    public boolean supportHardLink() {
        return true;
    }

    /** A new name made as create makes one, then linked to the stored file. */
    public String createHardLink(String fName) throws FcsException {
        String linkName = create(fName);
        File link = new File(_dir, linkName);
        try {
            // create leaves a file under the new name, and Files.createLink will not replace an
            // existing file, so that file is deleted first.
            link.delete();
            Files.createLink(link.toPath(), new File(_dir, fName).toPath());
            return linkName;
        } catch (IOException ex) {
            throw new FcsException(ex.getMessage());
        }
    }

    /** A new name made as create makes one, then a symbolic link to the file the path or file URL names. */
    public String createRef(String pointsTo) throws FcsException {
        try {
            File pointed = new File(pointsTo);
            // The argument is tried first as a plain path, then as a URL whose file part names a
            // local file; a malformed URL surfaces as an FcsException.
            if (!pointed.exists())
                pointed = new File(new URL(pointsTo).getFile());
            if (!pointed.exists())
                throw new FcsException("The pointed file " + pointsTo + " does not exist");
            String linkName = create(pointed.getName());
            File link = new File(_dir, linkName);
            link.delete();
            Files.createSymbolicLink(link.toPath(), pointed.toPath());
            return linkName;
        } catch (IOException ex) {
            throw new FcsException(ex.getMessage());
        }
    }

    /**
     * Returns 0 when the file is missing, as File.lastModified does.
     */
    public long getLastModified(String fName) throws FcsException {
        return new File(_dir, fName).lastModified();
    }

    /**
     * Points the current file at the deleted name as a side effect.
     */
    public void remove(String fName) throws FcsException {
        _file = new File(_dir, fName);
        if (!_file.delete()) {
            throw new FcsException("Failed to delete");
        }
    }

    /**
     * Checked exceptions from closing are rethrown as FcsException through
     * FcsServlet.handleException.
     */
    public void closeFile() throws FcsException {
        try {
            if (_outputStream != null) {
                _outputStream.close();
            }
            if (_inputStream != null) {
                _inputStream.close();
            }
        } catch (Exception e) {
            FcsServlet.handleException(e);
        }
    }

    /**
     * A local disk holds no connection, so ending the protocol only closes the file streams.
     */
    public void closeProtocol() throws FcsException {
        closeFile();
    }
}
