package com.calnera.fcs.applet;

/**
 * FileUploadApplet is used to upload files to an FCS.  It provides a Swing
 * applet that allows a user to select one or more files for uploading.
 */
public class FileUploadApplet extends FileApplet
{
	/**
	 * init is overridden to initialize the applet with a FileUploadTable.
	 */
	public void init()
	{
		setLookAndFeel();
		super.init(new FileUploadTable(), true);
	}

	/**
	 * doUpload is overridden to add additional form fields that provide
	 * information about each file being uploaded, such as the file name,
	 * title, format, etc.
	 */
	protected String doUpload() throws Exception
	{
		FileInfo[] files = _fileTable.getFiles();
		if (files != null && files.length > 0)
		{
			for (int i = 0; i < files.length; i++)
			{
				addFormParameter("fileName" + i, files[i].getFileName());
				addFormParameter("title" + i, files[i].getFileTitle());
				addFormParameter("format" + i, files[i].getFormat());
				addFormParameter("comments" + i, files[i].getComments());
				addFormParameter("description" + i, files[i].getDescription());
			}
		}
		return super.doUpload();
	}
}
