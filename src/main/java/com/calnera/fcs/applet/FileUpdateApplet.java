package com.calnera.fcs.applet;

import java.util.StringTokenizer;

/**
 * 
 * <p>Applet FileUpdateApplet is an applet for updating the information
 * of files that are already checked in.  The "files" parameter holds
 * the original file names, separated by commas.</p>
 *   
 */
public class FileUpdateApplet extends FileApplet 
{
    
	/**
	 * 	Create a FileUpdateTable object for the _fileTable and 
	 *  initialize the applet.	 
	 */	 	 
	public void init() 
	{
        setLookAndFeel();                
        // false is passed to the parent init; whether this turns drag and drop off is set by
        // FileApplet.
        super.init(new FileUpdateTable(), false);
        String files = getParameter("files");
        if (files != null) 
        {
            // The "files" parameter is a comma-separated list. Empty tokens are skipped by
            // StringTokenizer.
            StringTokenizer st = new StringTokenizer(files, ",");
            String format = getDefaultFormat();
            String[] formats = getFormats();
            while (st.hasMoreTokens()) 
            {   
                FileInfo fileInfo = new FileInfo(st.nextToken());
                fileInfo.setFormats(formats);
                fileInfo.setFormat(format);
                addFile(fileInfo);
            }
        }
    }   
       
   /**
    *  Adds the old file name, file name, title, format and comments
    *  of each file in the table as form parameters, then performs
    *  the upload.
    */
	protected String doUpload() throws Exception 
	{
        // getFiles returns only rows that have a File object.
        FileInfo[] fileInfos = _fileTable.getFiles();
        if (fileInfos != null && fileInfos.length > 0) 
        {
            for (int i = 0; i < fileInfos.length; i++) 
            {
                // The index suffix pairs the fields of each file, e.g. oldFileName0 with
                // fileName0. Null values are passed to addFormParameter as they are.
                addFormParameter("oldFileName" + i, fileInfos[i].getOriginalFileName());
                addFormParameter("fileName" + i, fileInfos[i].getFileName());
                addFormParameter("title" + i, fileInfos[i].getFileTitle());
                addFormParameter("format" + i, fileInfos[i].getFormat());             
                addFormParameter("comments" + i, fileInfos[i].getComments());
            }
        }
        return super.doUpload();
    }      
}
