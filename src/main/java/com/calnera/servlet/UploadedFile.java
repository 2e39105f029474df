package com.calnera.servlet;

import java.io.File;

/**
 * A file received in a multipart request: the directory it was saved
 * in, its name there and the content type the client sent.
 */
public class UploadedFile {

	private String dir;

	private String filename;

	private String type;

	public UploadedFile(String dir, String filename, String type) {
		this.dir = dir;
		this.filename = filename;
		this.type = type;
	}

	public String getContentType() {
		return type;
	}

	public String getFilesystemName() {
		return filename;
	}

	/**
	 * The saved file, or null when nothing was saved.
	 */
	public File getFile() {
		// Both the directory and the name are needed. If either is missing the result is null,
		// rather than a path with the text "null" pasted into it.
		if (dir == null || filename == null) {
			return null;
		}
		return new File(dir + File.separator + filename);
	}
}
