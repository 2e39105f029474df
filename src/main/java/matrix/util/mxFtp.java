/*
 * Wraps a set of native methods for remote file access; the native library is loaded and
 * initialized once when the class loads. A caller connects first, then works on names resolved
 * against the current directory _dir. create opens a stream for writing, while open and the
 * private listing call open one for reading. The three open flags decide whether read, write and
 * close may touch the native stream. getList reads a directory listing through that same read
 * stream, and removeDir walks the listing to delete a whole directory tree bottom-up.
 */
package matrix.util;

import java.io.IOException;
import java.util.StringTokenizer;

public class mxFtp {
	
	static {
		// A failure in mxInit becomes a RuntimeException, so the class fails to initialize and no
		// instance can be created.
		System.loadLibrary("mxftps");
		try {
			mxInit();	

			}
			catch (Exception ex) {
				throw new RuntimeException(ex.getMessage());
			}
		}

	private Object _handle = null;
	private String _dir;
	/**
	 * The stream flags are set by create, open and openList, tested by write, read and close, and
	 * all cleared together by close.
	 */
	private boolean _openForWriting = false;
	private boolean _openForReading = false;
	private boolean _openForDirList = false;	
	private boolean _connected = false;
	
	public mxFtp() throws Exception {
	}
	
	public void connect(String protocol, String host, String port, String user, String pass, String dir, boolean debug) throws Exception {
		// A null or empty port is passed to the native side as "0".
		if (port == null || port.equals("")) {
			port = "0";
		}
		mxConnect(protocol, host, port, user, pass, debug);
		_dir = dir;		
		_connected = true;

	}

	public void setDir(String dir) {
		_dir = dir;

	}

	public void create(String fName) throws Exception {
		// The path is _dir, a slash and the name; append is passed as false and passive as true,
		// going by the native parameter names.
		mxCreate(_dir + "/" + fName, false, true);
		_openForWriting = true;

	}

	public int read(byte[] b, int off, int len) throws Exception {
		// Reads are allowed on a file opened by open or on a listing opened by openList; the count
		// comes straight from the native read, and getList treats zero or less as the end.
		if(!_openForReading && !_openForDirList) {
			throw new Exception("Can't read, the file is not open for reading");
		}
		return mxRead(b,off,len);
	}
	

	public void write(byte[] b, int off, int len) throws Exception {
		if(!_openForWriting) {
			throw new Exception("Can't write, the file is not open for writing");
		}
		mxWrite(b,off,len);
	}
	
	/* index 0: the file exists, index 1: the directory exists */
	
	private boolean existsAndDirectory (String name, boolean file) throws Exception {
		// A null or empty _dir leaves the name as given, and removeDir relies on this after it
		// clears _dir to pass full paths.
		String fName;
		if (_dir == null || _dir.length() == 0) {
			fName = name;
		} else {
			fName = _dir + "/" + name;
		}
		boolean[] ret = mxExists(fName);
		if(file) {
			return ret[0];
		} else {
			return ret[1];
		}		
	}

	protected void finalize()  {
		try {
			disconnect();
		} catch (Exception ex) {
		}
	}
	
	public void disconnect() throws Exception {
		// The native disconnect runs only while connected, so a second call, or a call before
		// connect, just leaves the flag false.
		if (_connected) 
			mxDisconnect();
		_connected = false;		
	}

	native void mxDisconnect() throws Exception;

	native void mxConnect(String protocol, String host, String port, String user, String password, boolean debug) throws Exception;

	private native int mxRead(byte b[], int off, int len) throws Exception;

	private native void mxCreate(String fName, boolean append, boolean passive) throws Exception;

	private native String mxSize(String fName) throws Exception;

	private native void mxOpen(String name, boolean detailed) throws Exception;

	private native void mxOpenList(String dir, boolean detailed) throws Exception;

	public native void mxWrite(byte[] b, int off, int len) throws Exception;

	private static native void mxInit() throws Exception;

	private native long mxBufferSize() throws Exception;

	private native void mxClose() throws Exception;

	private native boolean[] mxExists(String name) throws Exception;

	private native void mxRename(String name, String newName) throws Exception;

	private native void mxRemove(String name) throws Exception;

	private native void mxMkdir(String newDir) throws Exception;

	private native void mxRmdir(String dir) throws Exception;
	
	public boolean exists(String name) throws Exception {
		return existsAndDirectory(name,true);
	}
	
	public long size(String name) throws Exception {
		// The slash is added even when _dir is empty; the size comes back as text, and a
		// non-numeric value makes the parse throw NumberFormatException.
		String fName = _dir + "/" + name;
		String ret = mxSize(fName);
		return new Long(ret).longValue();
	}
	
	public void remove(String name) throws Exception {
		if (_dir == null || _dir.length() == 0) {
			mxRemove(name);
		} else {			
			mxRemove(_dir + "/" + name);
		}
	}

	public void mkdir(String name) throws Exception {
		if (name == null || name.length() <= 0) {			
			mxMkdir(_dir);
		} else {
			mxMkdir(_dir + "/" + name);
		}			
		
	}
	
	public void mkdir() throws Exception {
		mkdir(null);			
	}
	
	public void rmdir(String name) throws Exception {
		if (_dir == null || _dir.length() == 0) {			
			mxRmdir(name);		
		} else {
			mxRmdir(_dir + "/" + name);
		}			
		
	}

	public boolean isDir (String name) throws Exception {
		return existsAndDirectory(name,false);
	} 

	public void open(String file) throws Exception {
		mxOpen(_dir + "/" + file, false);
		_openForReading = true;

	}
	public void close() throws Exception {
		if(_openForReading || _openForWriting || _openForDirList) {
			mxClose();
			_openForReading = false;
			_openForWriting = false;
			_openForDirList = false;
		}
	}

	private void openList(String dir) throws Exception {
		mxOpenList(dir, false);
		_openForDirList = true;
	}
	
	public StringList getList() throws Exception {
		// remove trailing slash from the directory	
		if (_dir.endsWith("/") || _dir.endsWith("\\")) {
			_dir = _dir.substring(0, _dir.length()-1);
		}
		// make sure the directory exists
		if (!isDir("")) {
			throw new Exception(_dir+" does not exist or is not a directory");
		}
		return getList(_dir);
	}

	private StringList getList(String dir) throws Exception {
		StringList files = new StringList();
		try {
			openList(dir);
		} catch (Exception e) {
			// An IOException whose message starts with "550 " yields an empty list instead of an
			// error; any other failure is rethrown.
			if(e instanceof IOException && e.getMessage() != null 
				&& e.getMessage().startsWith("550 ")) return files;
			throw e;
		}
		int buffSize = 8192;
		byte[] buf = new byte[buffSize];	
			
		int count;
		// Each chunk of up to 8192 bytes is split on CR and LF; backslashes become slashes and
		// only the text after the last slash is kept, so "a\b/c.txt" is listed as "c.txt".
		while ((count = read(buf,0,buffSize)) > 0) {
			String fileString = new String(buf,0,count);
			StringTokenizer st = new StringTokenizer(fileString, "\n\r");
			while(st.hasMoreTokens()) {
				String name = st.nextToken();
				name = name.replace('\\','/');
				if (name.indexOf('/') != -1) {
					name = name.substring(name.lastIndexOf('/')+1);
				}
				files.addElement(name);
			}						
		}	
		close();
		return files;
	}
	
	public void removeDir() throws Exception {
		// remove trailing slash from the directory	
		if (_dir.endsWith("/") || _dir.endsWith("\\")) {
			_dir = _dir.substring(0, _dir.length()-1);
		}
		// make sure the directory exists
		if (!isDir("")) {
			throw new Exception(_dir+" does not exist or is not a directory");
		}
		// _dir is cleared so the recursive helper works with full paths built from oldDir; it is
		// restored only when removal fails and stays empty after success.
		String oldDir = _dir;
		_dir = "";
		try {
			removeDir(oldDir);
		} catch (Exception e) {
			_dir = oldDir;
			throw e;
		}
	}

	private void removeDir(String dir) throws Exception {
		StringList files = getList(dir);
		for (int i = 0; i < files.size(); i++) {
			// With _dir empty, isDir, remove and rmdir use this path as is; subdirectories are
			// emptied recursively before rmdir deletes this directory.
			String name = dir + "/" + files.elementAt(i);
			if(!isDir(name)) {								
				remove(name);
			} else {
				removeDir(name);
			}			
		}
		rmdir(dir);
	}
}
