package com.calnera.fcs.applet;

import java.io.File;

// FileInfo is used hold file information for an individula row in
// the FileTable.  A FileInfo object can be created with a File
// object, or just with a String specifying the file name.  A File
// object is necessary if you need to know the size of the file.
public class FileInfo 
{
	String	_originalName = null;
	String	_fileName = null;
	String	_fileTitle = null;
	File	_file = null;
	String	_format = null;
	String	_comments = null;
	String	_description = null;
	String[] _formats = null;

    // create a new FileInfo object with just the original file name
	public FileInfo(String file) 
	{
		_originalName = file;
	}

	// create a new FileInfo object with a File object
	public FileInfo(File file) 
	{
		_file = file;
		_fileName = file.getName();
	}

	public String getOriginalFileName() 
	{ 
		return _originalName; 
	}

	public String getFileName() 
	{ 
		return _fileName; 
	}

	public void setFileTitle(String title) 
	{
		_fileTitle = title;
	}
	
	public String getFileTitle() 
	{
		return _fileTitle;
	}	
	/**
	 * A null file throws NullPointerException because the name is read from it.
	 */
	public void setFile(File file) 
	{
		_file = file;
		_fileName = file.getName();
	}

    /**
     * return the File object associated with this FileInfo object.
     * If you create a FileInfo object with just a String specifying
     * the file name then the File object value will be null.
     */
	public File getFile() 
    {
		return _file;
    }

	public void setComments(String comments) 
	{ 
		_comments = comments; 
	}
    
	public String getComments() 
    { 
		return _comments; 
	}
	
	public void setDescription(String description) 
	{ 
		_description = description; 
	}
    
	public String getDescription() 
    { 
		return _description; 
	}

	public void setFormat(String format) 
    { 
		_format = format; 
	}

	public String getFormat() 
    { 
		return _format; 
	}

	/**
	 * The array is stored as given, not copied.
	 */
	public void setFormats(String[] formats) 
    { 
		_formats = formats; 
	}

	public String[] getFormats() 
    { 
		return _formats; 
	}
}
