package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.Resources;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import matrix.util.mxFtp;

/**
 * FTPProtocol is used to deal with all the FTP related issues
 *
 */
public class FtpProtocol extends Protocol {
	/**
	 * One ftp client per protocol object; every file and directory operation in this class goes
	 * through it.
	 */
	private mxFtp _client = null; 
	/**
	 * Set only after a successful open or create, so it records whether a file has been opened
	 * at least once.
	 */
	boolean _open = false;
    private matrix.util.FtpOutputStream _outputStream;
	private matrix.util.FtpInputStream _inputStream;
	

    /** 
     * constructor for FtpProtocol
     * @param fcsContext the File Cabinet Service Context
     * @param info the Location Information object for the vault to be connected to
     * @throws Exception if it can't connect to the ftp server
     */
    public FtpProtocol(FcsContext fcsContext, LocationInfo info) throws Exception {
    	super(fcsContext, info);
    	_client = new mxFtp();
    	// The new expression never yields null, so this branch cannot run.
    	if (_client == null)
    	   throw new FcsException("Can't load dependent ftp library");

    	// Connects in the constructor, so any failure to reach the server aborts construction.
    	_client.connect(info.getProtocol(), info.getHostName(), info.getPort(), info.getUserName(), 
    			info.getPassword(), info.getPath(), Resources.getFtpDebug());
    }
    /**
     * returns the ftp client object
     * @return the mxFtp ftp client object
     */
    public mxFtp getClient() {
        return _client;
    }

    /**
     * Disconnects the connection made in the constructor; errors go to FcsServlet.handleException
     * instead of propagating directly.
     */
    public void closeProtocol() throws FcsException {
        try {
            if (_client != null) {
                _client.disconnect();
            }
        } catch (Exception ex) {
            FcsServlet.handleException(ex);
        }

    }

    /**
     * Closes both cached streams and clears them so the next getOutputStream or getInputStream
     * builds fresh ones, then closes the current remote file.
     */
    public void closeFile() throws FcsException {
        try {
            if (_outputStream != null) {
                _outputStream.close();
                _outputStream = null;
            }
            if (_inputStream != null) {
                _inputStream.close();
                _inputStream = null;
            }
            _client.close();
        } catch (Exception e) {
            FcsServlet.handleException(e);
        }
    }

    /**
     * Lazily creates one output stream per opened file; repeated calls return the same instance
     * until closeFile or open clears it.
     */
    public OutputStream getOutputStream() throws FcsException {
        if (_outputStream == null) {
            _outputStream = new matrix.util.FtpOutputStream(getClient());
        }
        return _outputStream;
    }
    public InputStream getInputStream() throws FcsException {
       if (_inputStream == null) 
          _inputStream = new matrix.util.FtpInputStream(getClient());
       return _inputStream;
    }

    /**
     * Drops any cached streams so the next get*Stream call binds to the newly opened file rather
     * than the previous one.
     */
    public void open(String fName) throws FcsException {
        _outputStream = null;
        _inputStream = null;
        try {
            _client.open(fName);
            _open = true;

        } catch (Exception ex) {
            FcsServlet.handleException(ex);
        }

    }
    protected void createNew(String fName) throws FcsException {
        try {
            _client.create(fName);
            _open = true;
        } catch (Exception ex) {
            FcsServlet.handleException(ex);
        }
	}

	/**
	 * Returns true only if the directory exists after the attempt; mkdirs reports no failure of
	 * its own, so isDir is the real check.
	 */
	protected boolean checkAndCreateDir(String subDir) throws FcsException {
         try {
            mkdirs(subDir);
            return _client.isDir(subDir); 
         } catch (Exception ex) {
             FcsServlet.handleException(ex);
         }
         return false;
    }
    /**
     * Creates parents first, recursing only while the directory is missing. File.getParent may
     * yield backslashes on Windows, so they are turned into '/' for the ftp path. Any exception,
     * including mkdir on an existing directory, makes it return false.
     */
    private boolean mkdirs(String subDir) {
        try {
            if (!_client.isDir(subDir)) {
                String parent = new File(subDir).getParent();
                if (parent != null)
                   mkdirs(parent.replace('\\','/'));
            }
            _client.mkdir(subDir);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    protected boolean exists(String fName) throws FcsException {
         try {
            return _client.exists(fName); 
         } catch (Exception ex) {
             FcsServlet.handleException(ex);
         }
         return false;
    }
    /**
     * Returns -1 if the size lookup fails and handleException does not throw.
     */
    public long size(String fName) throws FcsException {
        try {
           return _client.size(fName); 
        } catch (Exception ex) {
            FcsServlet.handleException(ex);
        }
        return -1;
   }
    public void remove(String fName) throws FcsException{
        try {
           _client.remove(fName); 
        } catch (Exception ex) {
            FcsServlet.handleException(ex);
           
        }
   }
}
