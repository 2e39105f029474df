/*
 * Parses a multipart request and streams each uploaded file part into a FileUploadOutputStream on
 * the given Context, under an optional relative path. Both constructors assign every field before
 * calling readRequest, so the settings are in place while the request is read. The short
 * constructor leaves the path empty and turns off overwrite and zero-length uploads.
 */
package com.calnera.servlet;

import jakarta.servlet.http.HttpServletRequest;

import java.io.File;
import java.io.IOException;

import matrix.db.Context;
import matrix.db.FileUploadOutputStream;
import matrix.util.MatrixException;

public class FileUploadMultipartRequest extends MultipartRequest {
	private Context _context;

	private String _relativePath = "";

	boolean _overwriteDestination;

	boolean _allowZeroLength;

	public FileUploadMultipartRequest(HttpServletRequest request, int bufferSize, Context context, String path,
			boolean overwrite, boolean allowZeroLength) throws IOException {
		super(request, bufferSize);
		this._context = context;
		this._relativePath = path;
		this._overwriteDestination = overwrite;
		this._allowZeroLength = allowZeroLength;
		readRequest();
	}

	public FileUploadMultipartRequest(HttpServletRequest request, int bufferSize, Context context) throws IOException {
		super(request, bufferSize);
		this._context = context;
		this._overwriteDestination = false;
		this._allowZeroLength = false;
		readRequest();
	}

	protected void readAndSaveFile(MultipartInputStreamHandler in, String boundary, String filename)
			throws IOException {
		filename = baseFileName(filename);
		// The separator is appended to the stored path itself, so later files reuse the already
		// terminated path.
		if (this._relativePath.length() > 0) {
			if (!this._relativePath.endsWith(File.separator)) {
				this._relativePath += File.separator;
			}
			filename = this._relativePath + filename;
		}
		FileUploadOutputStream fileUploadOutStream = null;
		try {
			// With zero-length uploads allowed, the stream is opened at once so an empty part
			// still creates a file; otherwise it opens on the first data byte, and an empty part
			// ends in the IOException below.
			if (this._allowZeroLength) {
				fileUploadOutStream = new FileUploadOutputStream(this._context, filename, this._overwriteDestination);
			}
			byte[] dataBytes = new byte[1024];
			boolean lastLineWasEmpty = false;

			// Stops at end of stream or at a line longer than two bytes that starts with "--" (45
			// is '-') and decodes to text beginning with the boundary.
			for (int i = 0; ((i = in.readLine(dataBytes, 0, dataBytes.length)) != -1)
					&& ((i <= 2) || (dataBytes[0] != 45) || (dataBytes[1] != 45)
							|| (!new String(dataBytes, 0, i, Framework.getCharset()).startsWith(boundary)));) {
				// A line's trailing CR LF is held back and written only when another data line
				// follows, so the CR LF just before the boundary stays out of the file; body
				// "ab\r\n" followed by the boundary writes only "ab".
				if (lastLineWasEmpty) {
					if (fileUploadOutStream == null) {
						fileUploadOutStream = new FileUploadOutputStream(this._context, filename,
								this._overwriteDestination);
					}
					fileUploadOutStream.write(13);
					fileUploadOutStream.write(10);
					lastLineWasEmpty = false;
				}
				if ((i >= 2) && (dataBytes[(i - 2)] == 13) && (dataBytes[(i - 1)] == 10)) {
					if (i > 2) {
						if (fileUploadOutStream == null) {
							fileUploadOutStream = new FileUploadOutputStream(this._context, filename,
									this._overwriteDestination);
						}
						fileUploadOutStream.write(dataBytes, 0, i - 2);
					}
					lastLineWasEmpty = true;
				} else {
					if (fileUploadOutStream == null) {
						fileUploadOutStream = new FileUploadOutputStream(this._context, filename,
								this._overwriteDestination);
					}
					fileUploadOutStream.write(dataBytes, 0, i);
				}

				// Once the stream exists, the read buffer is resized to its block size.
				if ((fileUploadOutStream != null) && (dataBytes.length != fileUploadOutStream.getBlockSize())) {
					dataBytes = new byte[fileUploadOutStream.getBlockSize()];
				}
			}
			if (fileUploadOutStream != null) {
				fileUploadOutStream.flush();
				fileUploadOutStream.close();
			} else if (!this._allowZeroLength) {
				throw new IOException(Framework.format(this._context, "ServletStringResourceBundle", "ZeroLengthFile"));
			}

		} catch (MatrixException e) {
			if (fileUploadOutStream != null) {
				fileUploadOutStream.abort();
			}
			throw new IOException(e.toString());
		} catch (IOException e) {
			if (fileUploadOutStream != null) {
				fileUploadOutStream.abort();
			}
			throw e;
		}
	}

	/**
	 * Keeps the text after the last '/' or '\\', so "C:\\docs\\a.txt" gives "a.txt", and rejects a
	 * result that is empty, "." or ".."; a null name is returned as null.
	 */
	private static String baseFileName(String filename) throws IOException {
		if (filename == null) {
			return null;
		}
		int sep = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
		String name = filename.substring(sep + 1);
		if ((name.length() == 0) || (name.equals(".")) || (name.equals(".."))) {
			throw new IOException("Invalid file name: " + filename);
		}
		return name;
	}
}
