package matrix.db;

import com.calnera.client.fcs.InputStreamSource_3;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *  This class provides an  InputStream Source backed by a FileList.
 *
 **/
public class FileListFcsInputStreamSource implements InputStreamSource_3 {

	/**
	 * Sets the FileList to iterate through.
	 *
	 * @param format the format of the files.
	 * @param fileList the list of files that should be uploaded.
	 */
	public FileListFcsInputStreamSource(String format, FileList fileList) {
		_Format = format;
		_FileList = fileList;
	}

	/**
	 * Opens the file at the current position. The returned stream is not closed here, so the
	 * caller must close it.
	 */
	public InputStream getInputStream() throws IOException {
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(getFile()));
		return bis;
	}

	public String getFileName() {
	  Object reserved = null;
		return _FileList.get(_pos).getName();
	}

	public boolean hasNext() {
		return !_done;
	}

	/**
	 * Marks the source done once the position reaches the list size. With no FileList, the first
	 * call ends iteration.
	 */
	public void next() {
		_pos++;
		if (null != _FileList) {
			if (_pos == _FileList.size()) {
				_done = true;
			}
		} else {
			_done = true;
		}
	}

	/**
	 * Rewinds to the first entry and makes hasNext() true again.
	 */
	public void reset() {
		_pos = 0;
		_done = false;
	}

	public long getFileSize() {
		java.io.File f = getFile();
		return f.length();
	}

	/**
	 * Uses the entry name as a path. Relative names resolve against the working directory.
	 */
	private java.io.File getFile() {
	  Object reserved = null;
		String fileName = getFileName();
		java.io.File file = new java.io.File(fileName);
		return file;
	}

	public String getFormat() {
		return _Format;
	}

	public String getCorelationID() {
		return null;
	}

	// Data
	private boolean _done = false;
	private FileList _FileList = null;
	private String _Format = null;
	private int _pos = 0;
}
