/*
 * Serves the entries of a FileList one at a time as input streams, with the current position and
 * done flag shared by every accessor; callers read the current entry, then call next() and check
 * hasNext().
 */
package matrix.db;

import com.calnera.client.fcs.InputStreamSource_3;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileListFcsInputStreamSource implements InputStreamSource_3  {

 
    private boolean _done = false;
    private FileList _FileList= null;
    private String _Format = null;
    
    private int _pos = 0;
   
    public FileListFcsInputStreamSource(String format,  FileList fl)
    {
        super();
        _Format = format;
        _FileList = fl;        
    }
    
    public InputStream getInputStream() throws IOException
    {
        return new BufferedInputStream(new FileInputStream(getFile()));
    }
    
    public String getFileName()
    {
        File file = null;
        
        file = _FileList.elementAt(_pos);
        
        return file.getName();
    }

    public boolean hasNext()
    {
        return !_done;
    }
    
    /**
     * Done is set once the position reaches the list size, e.g. with two files the second call
     * moves to 2 and ends; a null list ends at once.
     */
    public void next()
    {
        _pos++;
        
        if (null != _FileList)
        {
            if (_pos == _FileList.size())
            {
                _done = true;
            }
        }
        else
        {
            _done = true;
        }
    }

    public void reset()
    {
        _pos = 0;
        _done = false;
    }

    public long getFileSize()
    {
        return getFile().length();
    }

    /**
     * Built from the entry's name only, so it resolves against the working directory.
     */
    private java.io.File getFile()
    {
        return new java.io.File(getFileName());
    }

    public String getFormat()
    {
        return _Format;
    }
    
	public String getCorelationID() {
		return null;
	}

	
}
