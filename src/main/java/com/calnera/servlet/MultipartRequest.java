package com.calnera.servlet;

import javax.servlet.http.HttpServletRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import matrix.util.StringList;

/**
 * Simple class to handle multi-part form data, as it is primarily intended to
 * handle file uploads.
 */

public class MultipartRequest {
	/**
	 * Use this constant as a maxPostSize value to indicate that there should be
	 * no limit on the size of a form posting.
	 */
	public static final int UNLIMITED_POST_SIZE = -1;

	private static final int DEFAULT_MAX_POST_SIZE = 1024 * 1024; // 1 MB

	private HttpServletRequest req;

	private File dir;

	private int maxSize;

	private Hashtable<String, StringList> parameters = new Hashtable<>(); // name - list of values

	private Hashtable<String, UploadedFile> files = new Hashtable<>(); // name - UploadedFile

	private long bytesRead = 0;

	/**
	 * Constructor constructs the multipart request without reading it.
	 *
	 * @param request
	 *            http request object
	 * @param maxPostSize
	 *            the maximum posting size in bytes, or UNLIMITED_POST_SIZE to
	 *            have no maximum
	 */
	public MultipartRequest(HttpServletRequest request, int maxPostSize) {
		if (request == null) {
			throw new IllegalArgumentException("request cannot be null");
		}
		// UNLIMITED_POST_SIZE is the only non-positive value accepted.
		if (maxPostSize != UNLIMITED_POST_SIZE && maxPostSize <= 0) {
			throw new IllegalArgumentException("maxPostSize must be positive");
		}

		req = request;
		// Nothing is read here; readRequest must be called later, which only a subclass or
		// same-package code can do because it is protected.
		dir = new File("");
		maxSize = maxPostSize;
	}

	/**
	 * Constructor constructs and reads the multipart request.
	 *
	 * @param request
	 *            http request object
	 * @param saveDirectory
	 *            the directory in which to save any uploaded files
	 * @exception IOException
	 *                if the uploaded content is larger than 1 Megabyte or
	 *                there's a problem reading or parsing the request
	 */
	public MultipartRequest(HttpServletRequest request, String saveDirectory) throws IOException {
		this(request, saveDirectory, DEFAULT_MAX_POST_SIZE);
	}

	/**
	 * Constructor constructs and reads the multipart request.
	 *
	 * @param request
	 *            http request object
	 * @param saveDirectory
	 *            the directory in which to save any uploaded files
	 * @param maxPostSize
	 *            the maximum size of the POST content
	 * @exception IOException
	 *                if the uploaded content is larger than
	 *                <tt>maxPostSize</tt> or there's a problem reading or
	 *                parsing the request
	 */
	public MultipartRequest(HttpServletRequest request, String saveDirectory, int maxPostSize) throws IOException {
		this(request, saveDirectory, maxPostSize, null);
	}

	/**
	 * Constructor constructs and reads the multipart request with character
	 * encoding.
	 *
	 * @param request
	 *            http request object
	 * @param saveDirectory
	 *            the directory in which to save any uploaded files
	 * @param maxPostSize
	 *            the maximum size of the POST content
	 * @param encoding
	 *            the default encoding
	 * @exception IOException
	 *                if the uploaded content is larger than
	 *                <tt>maxPostSize</tt> or there's a problem reading or
	 *                parsing the request
	 */
	public MultipartRequest(HttpServletRequest req, String saveDirectory, int maxPostSize, String encoding)
			throws IOException {
		if (req == null) {
			throw new IllegalArgumentException("request cannot be null");
		}
		if (saveDirectory == null) {
			throw new IllegalArgumentException("saveDirectory cannot be null");
		}
		if (maxPostSize != UNLIMITED_POST_SIZE && maxPostSize <= 0) {
			throw new IllegalArgumentException("maxPostSize must be positive");
		}

		this.req = req;
		this.dir = new File(saveDirectory);
		this.maxSize = maxPostSize;

		// The directory is checked before reading, so a bad directory fails without consuming the
		// request body.
		if (!dir.isDirectory()) {
			throw new IllegalArgumentException("Not a directory: " + saveDirectory);
		}
		if (!dir.canWrite()) {
			throw new IllegalArgumentException("Not writable: " + saveDirectory);
		}

		readRequest(encoding);
	}

	/**
	 * Returns the names of all the parameters as an Enumeration of Strings.
	 * It method returns an empty Enumeration if there are no parameters.
	 *
	 * @return the names of all the parameters as an Enumeration of Strings
	 */
	public Enumeration<String> getParameterNames() {
		return parameters.keys();
	}

	/**
	 * Returns the names of all the uploaded files as an Enumeration of
	 * Strings. It method returns an empty Enumeration if there are no uploaded
	 * files. Each file name is a name specified by the form, not by the user.
	 *
	 * @return the names of all the uploaded files as an Enumeration of Strings
	 */
	public Enumeration<String> getFileNames() {
		return files.keys();
	}

	/**
	 * Returns the value of a named parameter as a String, or null if the
	 * parameter was not sent or was sent without a value. The value is
	 * guaranteed to be in its normal, decoded form. If the parameter has
	 * multiple values, only the last one is returned (for backward
	 * compatibility). For parameters with multiple values, it's possible the
	 * last "value" may be null.
	 *
	 * @param name
	 *            The name of the parameter.
	 *
	 * @return The value of the parameter.
	 */
	public String getParameter(String name) {
		String value = null;
		try {
			StringList values = parameters.get(name);
			if (values != null && values.size() > 0) {
				// A part without content is stored as a null entry, so value.equals throws and the
				// catch also returns null; only the last value counts.
				value = values.get(values.size() - 1);
				if (value.equals("")) {
					value = null;
				}
			}
		} catch (Exception ignored) {
			value = null;
		}
		return value;
	}

	/**
	 * Returns the values of the named parameter as a String array, or null if
	 * the parameter was not sent. The array has one entry for each parameter
	 * field sent. If any field was sent without a value that entry is stored
	 * in the array as a null. The values are guaranteed to be in their normal,
	 * decoded form. A single value is returned as a one-element array.
	 *
	 * @param name
	 *            The name of the parameter.
	 *
	 * @return The array of values.
	 */
	public String[] getParameterValues(String name) {
		if (parameters.containsKey(name)) {
			StringList values = parameters.get(name);
			return values.toStringArray();
		}

		return null;
	}

	/**
	 * Returns the server-side file system name of the file submitted with the
	 * given name, or null if no such file was uploaded or the name isn't
	 * available.
	 *
	 * @param name
	 *            The name of the file.
	 *
	 * @return The server-side file system name.
	 */
	public String getFilesystemName(String name) {
		// files.get gives null for an unknown name, and the resulting exception is what yields the
		// null result; the two getters below work the same way.
		try {
			UploadedFile file = files.get(name);
			return file.getFilesystemName();
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Returns the content type of a file submitted with the given name, or
	 * null if the file was not sent or if the content type isn't available.
	 *
	 * @param name
	 *            The name of the file.
	 *
	 * @return The content type.
	 */
	public String getContentType(String name) {
		try {
			UploadedFile file = files.get(name);
			return file.getContentType();
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Returns a File object for the named file, or null if no such file was
	 * uploaded.
	 *
	 * @param name
	 *            The name of the file.
	 *
	 * @return The File object for the file.
	 */
	public File getFile(String name) {
		try {
			UploadedFile file = files.get(name);
			return file.getFile();
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * This method does the actual request reading, dispatching the work to
	 * readParameter() or readAndSaveFile() for each part in the multipart
	 * request.
	 *
	 * @exception IOException
	 *                : if the uploaded content is larger than the allowed size
	 *                or the stream is closed.
	 */
	protected void readRequest() throws IOException {
		readRequest(null);
	}

	/**
	 * This method does the actual request reading, dispatching the work to
	 * readParameter() or readAndSaveFile() for each part in the multipart
	 * request.
	 *
	 * @param defaultEncoding
	 *            the default encoding
	 *
	 * @exception IOException
	 *                if the uploaded content is larger than the allowed size or
	 *                the stream is closed.
	 */
	protected void readRequest(String defaultEncoding) throws IOException {
		String type = req.getContentType();
		if (type == null) {
			throw new IOException("Can't get content type");
		}
		if (!type.toLowerCase().startsWith("multipart/form-data")) {
			throw new IOException("Posted content type isn't multipart/form-data");
		}
		// -1 marks an unknown length; it passes the size check because it is never greater than
		// maxSize.
		long length = -1;
		String cl = req.getHeader("Content-Length");
		if (cl == null) {
			// No content length was posted; the length stays unknown
		} else {
			// A non-numeric Content-Length throws NumberFormatException, which is not an
			// IOException.
			length = Long.parseLong(cl);
		}

		// Content-Length is checked before reading; countBytes enforces the same limit while
		// reading, for bodies that send no length or a smaller one.
		if (maxSize != UNLIMITED_POST_SIZE && length > maxSize) {
			throw new IOException("Posted content length of " + length + " exceeds limit of " + maxSize);
		}

		// A declared length of zero or less is treated the same as a missing one.
		if (length <= 0) {
			length = -1;
		}

		// The result already starts with "--", so "boundary=abc" gives "--abc", which also
		// prefixes the closing "--abc--".
		String boundary = extractBoundary(type);
		if (boundary == null) {
			throw new IOException("Separation boundary was not specified");
		}

		CheckinMultipartInputStreamHandler in = new CheckinMultipartInputStreamHandler(req, boundary, length,
				defaultEncoding);

		String line = in.readLine();
		if (line == null) {
			// Empty stream.
			in.close();
			throw new IOException("Corrupt form data: premature ending");
		}

		// Read the first boundary
		if (!line.startsWith(boundary)) {
			in.close();
			throw new IOException("Corrupt form data: no leading boundary");
		}

		// Read the following parts.
		// A line starting with the boundary denotes a new part.
		boolean done = false;
		// Each call consumes one part, including the delimiter after it; the loop ends when a
		// header read returns null.
		while (!done) {
			done = readNextPart(in, boundary);
		}
	}

	/**
	 * This method takes all of the data from an entity leaving the stream
	 * ready to read the next entity.
	 *
	 * @param in
	 *            the multipart input stream handler
	 * @param boundary
	 *            where to stop reading
	 *
	 * @return true if there are no more parts to read, otherwise false
	 * @exception IOException
	 *                if the uploaded content is larger than the allowed size or
	 *                the stream is closed.
	 */
	protected boolean readNextPart(CheckinMultipartInputStreamHandler in, String boundary) throws IOException {
		// Read the next part headers
		String line = in.readLine();
		if (line == null) {
			// No parts left, we're done
			return true;
		}

		// Parse the content-disposition line
		String[] dispInfo = extractDispositionInfo(line);
		// dispInfo[2] is null when the disposition has no filename, which marks the part as a
		// plain parameter.
		String name = dispInfo[1];
		String filename = dispInfo[2];

		// Now onto the next line. This will either be empty
		// or contain a Content-Type and then an empty line.
		line = in.readLine();
		if (line == null) {
			// No parts left, we're done
			return true;
		}

		// Get the content type, or null if none specified
		String contentType = extractContentType(line);
		if (contentType != null) {
			// Eat the empty line
			line = in.readLine();
			// After a Content-Type header exactly one empty line must follow; any further header
			// is rejected.
			if (line == null || line.length() > 0) { // line should be empty
				throw new IOException("Malformed line after content type: " + line);
			}
		} else {
			// Default content type
			contentType = "application/octet-stream";
		}

		// Now, finally, we read the content (end after reading the boundary)
		if (filename == null) {
			// This is a parameter, add it to the list of values
			String value = readParameter(in, boundary);
			if (!parameters.containsKey(name)) {
				StringList newValues = new StringList();
				newValues.add(value);
				parameters.put(name, newValues);
			} else {
				StringList existingValues = parameters.get(name);
				existingValues.add(value);
			}
		} else {
			// This is a file
			readAndSaveFile(in, boundary, filename);
			// "unknown" is what extractDispositionInfo substitutes for an empty filename; such an
			// entry records null name, type and file, though the content was still written to a
			// file named unknown in dir.
			if (filename.equals("unknown")) {
				files.put(name, new UploadedFile(null, null, null));
			} else {
				files.put(name, new UploadedFile(dir.toString(), filename, contentType));
			}
		}
		return false;
	}

	/**
	 * This method reads the value of a parameter from the stream and returns
	 * it as a String. It does <b>not</b> do any decoding; if any was done it
	 * should have been done by the user's web browser. It just returns the
	 * parameter value.
	 *
	 * @param in
	 *            the multipart input stream
	 * @param boundary
	 *            the boundary between parts of a multipart/form-data
	 * @return value of a parameter from the stream
	 * @exception IOException
	 *                if the uploaded content is larger than the allowed size or
	 *                the stream is closed.
	 */
	protected String readParameter(CheckinMultipartInputStreamHandler in, String boundary) throws IOException {
		// read the lines up to the boundary
		StringBuffer sbuf = new StringBuffer();
		String line;
		// The value ends at a delimiter line or at the end of the stream.
		while ((line = in.readLine()) != null && !line.startsWith(boundary)) {
			countBytes(line.length());
			sbuf.append(line + "\r\n"); // add the \r\n in case there are
			// many lines
		}
		if (sbuf.length() == 0) {
			return null; // nothing read
		}
		// Only the \r\n appended after the last line is removed; lines "a" and "b" give "a\r\nb".
		sbuf.setLength(sbuf.length() - 2); // cut off the last line's \r\n
		return sbuf.toString();
	}

	protected String getStringEncoding() {
		return Framework.getEncoding();
	}

	/**
	 * This method reads the contents of an uploaded file and saves it to disk.
	 *
	 * @param in
	 *            input stream handler
	 * @param boundary
	 *            boundary string
	 * @param filename
	 *            file name
	 * @exception IOException
	 *                if the uploaded content is larger than the allowed size or
	 *                the stream is closed.
	 */
	protected void readAndSaveFile(MultipartInputStreamHandler in, String boundary, String filename)
			throws IOException {
		File f = new File(dir + File.separator + filename);

		OutputStream fileOut = new FileOutputStream(f);

		readAndSaveFile(in, boundary, fileOut);
	}

	/**
	 * This method reads the contents of an uploaded file and saves it to disk.
	 * Subclasses should override this method if they want to perform other
	 * activities on reading files, but normally that's not needed.
	 *
	 * @param in
	 *            input stream handler
	 * @param boundary
	 *            boundary string
	 * @param fileOut
	 *            output stream
	 * @exception IOException
	 *                if the uploaded content is larger than the allowed size or
	 *                the stream is closed.
	 */
	protected void readAndSaveFile(MultipartInputStreamHandler in, String boundary, OutputStream fileOut)
			throws IOException {
		readAndSaveFile(in, boundary, fileOut, true);
	}

	/**
	 * This method reads the contents of an uploaded file and saves it to disk.
	 * Subclasses should override this method if they want to perform other
	 * activities on reading files, but normally that's not needed.
	 *
	 * @param in
	 *            input stream handler
	 * @param boundary
	 *            boundary string
	 * @param fileOut
	 *            output stream
	 * @param doClose
	 *            whether to close fileOut or not
	 * @return the number of bytes written
	 * @exception IOException
	 *                if the uploaded content is larger than the allowed size or
	 *                the stream is closed.
	 */
	protected long readAndSaveFile(MultipartInputStreamHandler in, String boundary, OutputStream fileOut,
			boolean doClose) throws IOException {
		long totalBytes = 0;
		// Keep a cookie when the line ends in \r\n so we can tell if this
		// line was the last. This prevents being fooled by \r\n--boundary
		// that occurs naturally within bin files. It also prevents us from
		// having to read ahead. Also preserves total binary compatability.
		byte[] buf = new byte[100 * 1024];
		int read;
		boolean sawcr = false;

		while ((read = in.readLine(buf, 0, buf.length)) != -1) {
			countBytes(read);
			// does it start with "--boundary"?
			if (read > 2 && buf[0] == '-' && buf[1] == '-'
					&& new String(buf, 0, read, getStringEncoding()).startsWith(boundary)) {
				break; // it did start with "--boundary"
			}

			// was the last line a content-ending \r\n?
			if (sawcr) {
				fileOut.write('\r'); // nope, we only wrote it to find the
				// boundary
				fileOut.write('\n'); // decompensate for the previous line's
				// ending
				totalBytes += 2;
				sawcr = false;
			}
			// is this line a content-ending \r\n?
			// i.e. if last CRLF is \r\n, remove \r\n from output (but
			// not previous lines \r\n's)
			if (read >= 2 && buf[read - 2] == '\r' && buf[read - 1] == '\n') {
				// yes, it ended in \r\n
				fileOut.write(buf, 0, read - 2); // skip the last 2 bytes
				// (\r\n)
				totalBytes += read - 2;
				sawcr = true; // can't write it until we see what the next
				// line holds
			} else {
				fileOut.write(buf, 0, read);
				totalBytes += read;
			}
		}
		fileOut.flush();
		// With doClose false the caller keeps ownership of fileOut and must close it.
		if (doClose) {
			fileOut.close();
		}
		return totalBytes;
	}

	private void countBytes(long n) throws IOException {
		bytesRead += n;
		// This counts bytes as they are read, so a body longer than its declared length still
		// fails once the total passes maxSize.
		if (maxSize != UNLIMITED_POST_SIZE && bytesRead > maxSize) {
			throw new IOException("Posted content exceeds limit of " + maxSize);
		}
	}

	private String extractBoundary(String contentType) {
		int index = contentType.indexOf("boundary=");
		if (index == -1) {
			return null;
		}
		// Everything after "boundary=" is taken as it stands, including any quotes or later
		// parameters.
		String boundary = contentType.substring(index + 9); // 9 for
															// "boundary="
		return "--" + boundary; // start boundaries always have "--"
	}

	private String[] extractDispositionInfo(String line) throws IOException {
		String[] retval = new String[3];
		// Return the line's data as an array: disposition, name, filename
		String origline = line; // keep for error messages
		line = line.toLowerCase();

		// Get the content disposition, should be "form-data"
		int start = line.indexOf("content-disposition: ");
		int end = line.indexOf(";");
		if (start == -1 || end == -1) {
			throw new IOException("Content disposition corrupt: " + origline);
		}
		// 21 is the length of "content-disposition: " including the trailing space; end is the
		// first ';' in the whole line.
		String disposition = line.substring(start + 21, end);
		if (!disposition.equals("form-data")) {
			throw new IOException("Invalid content disposition: " + disposition);
		}

		// Get the field name
		start = line.indexOf("name=\"", end); // start at last semicolon
		end = line.indexOf("\"", start + 7); // skip name=\"
		if (start == -1 || end == -1) {
			throw new IOException("Content disposition corrupt: " + origline);
		}
		// Positions come from the lowercased copy, while the name is cut from the original line so
		// its case is kept.
		String name = origline.substring(start + 6, end);

		// Get the filename, if given
		String filename = null;
		start = line.indexOf("filename=\"", end + 2); // start after name
		end = line.indexOf("\"", start + 10); // skip filename=\"
		if (start != -1 && end != -1) { // note the !=
			filename = origline.substring(start + 10, end);
			// The filename may contain a full path. Cut to just the filename.
			int slash = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
			if (slash > -1) {
				filename = filename.substring(slash + 1); // past last slash
			}
			// An empty filename, as from a path ending in a separator, becomes "unknown".
			if (filename.equals("")) {
				filename = "unknown"; // sanity check

			}
		}

		// Return a String array: disposition, name, filename
		retval[0] = disposition;
		retval[1] = name;
		retval[2] = filename;
		return retval;
	}

	private String extractContentType(String line) throws IOException {
		String contentType = null;

		// Convert the line to a lowercase string.
		// Keep the original line for error messages and for variable names.
		String origline = line;
		line = origline.toLowerCase();

		// Get the content type, if any
		if (line.startsWith("content-type")) {
			int start = line.indexOf(" ");
			if (start == -1) {
				throw new IOException("Content type corrupt: " + origline);
			}
			// The value starts after the first space, so "Content-Type: text/plain" yields
			// "text/plain"; it is returned lowercased.
			contentType = line.substring(start + 1);
		} else if (line.length() != 0) {
			// no content type, so should be empty
			throw new IOException("Malformed line after disposition: " + origline);
		}

		return contentType;
	}

}
