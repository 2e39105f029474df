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

/**
 * Provides access to files contained on the filesystem. The file system is
 * assumed to be local, and also accessible by the server. In other words
 * either a network mounted Unix disk or an explorer mapped drive is assumed.
 */

public class FileProtocol extends Protocol {
    File _file = null;
    private OutputStream _outputStream;
    private InputStream _inputStream;

    public FileProtocol(FcsContext ctx, LocationInfo info) {
        super(ctx, info);
    }

    public OutputStream getOutputStream() throws FcsException {
        try {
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
            dir.mkdirs();
            return (dir.isDirectory());
        } catch (Exception ex) {
            throw new FcsException(ex);
        }
    }

    public void remove(String fName) throws FcsException {
        _file = new File(_dir, fName);
        if (!_file.delete()) {
            throw new FcsException("Failed to delete");
        }
    }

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

    public void closeProtocol() throws FcsException {
        closeFile();
    }
}
