package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.servlet.Framework;
import com.calnera.servlet.MultipartInputStreamHandler;

import com.calnera.servlet.UploadedFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import matrix.util.StringItr;
import matrix.util.StringList;

/**
 * Used to parse a HTTP servlet request that contains file uploads
 * (multipart/form-data, RFC 1867).
 */
public class MultipartRequest
{
  /**
   * -1 is the only non-positive size accepted. Any other value of zero or below is rejected.
   */
  public static final int UNLIMITED_POST_SIZE = -1;

  /**
   * 1 * 1024 * 1024 = 1,048,576 bytes.
   */
  private static final int DEFAULT_MAX_POST_SIZE = 1 * 1024 * 1024;   // 1 Meg

  private HttpServletRequest req;
  private File dir;
  private int maxSize;

  private Hashtable parameters = new Hashtable();
  private Hashtable files = new Hashtable();

  // Expected checksum and file name, compared against a "checksumfooter" field
  protected String _cachedChecksum = null;
  protected String _cachedHashname = null;

  /**
   * Constructor that only stores the request and the maximum post size.
   * It neither reads the request nor saves any files.
   *
   * @param req the servlet request
   * @param maxSize the maximum size of the POST content,
   *        or MultipartRequest.UNLIMITED_POST_SIZE for no limit
   */
  public MultipartRequest(HttpServletRequest req, int maxSize) {
    // This constructor checks no directory and reads nothing, so files and parameters stay empty.
    if (req == null)
        throw new IllegalArgumentException("request cannot be null");
    if (maxSize != UNLIMITED_POST_SIZE && maxSize <= 0) {
        throw new IllegalArgumentException("maxPostSize must be positive");
    }

    this.req = req;
    this.dir = new File("");
    this.maxSize = maxSize;
  }

  /**
   * Constructor that parses the file uploads, stores the files in a
   * given directory, and constructs a list of their names.  
   * This version uses the default maximum size.
   *
   * @param request the servlet request
   * @param saveDirectory the directory in which files will be saved
   * @exception IOException if the uploaded content is larger than the default 
   * maximum size, or if there's a problem reading or parsing the request,
   * or the given directory does not exist, is not a directory,
   * or is not writable
   */
  public MultipartRequest(HttpServletRequest request, String saveDirectory)
      throws IOException, FcsException
  {
    this(request, saveDirectory, DEFAULT_MAX_POST_SIZE); 
  }

  /**
   * Constructor that parses the file uploads, stores the files in a given 
   * directory, and constructs a list of their names.  
   * This version allows you to specify the maximum size.
   *
   * @param request the servlet request
   * @param saveDirectory the directory in which files will be saved
   * @param maxSize the maximum size of the POST content,
   *        or MultipartRequest.UNLIMITED_POST_SIZE for no limit
   * @exception IOException if the uploaded content is larger than maxSize,
   * or if there's a problem reading or parsing the request,
   * or the given directory does not exist, is not a directory,
   * or is not writable
   */
  public MultipartRequest(HttpServletRequest request, 
                          String saveDirectory, int maxSize)
      throws IOException, FcsException
  {
    this(request, saveDirectory, maxSize, null); 
  }

  /**
   * Constructor that parses the file uploads, stores the files in a given 
   * directory, and constructs a list of their names.  
   * This version allows you to specify the maximum size and the character 
   * encoding to use when reading the parameters.
   *
   * @param req the servlet request
   * @param saveDirectory the directory in which files will be saved
   * @param maxSize the maximum size of the POST content,
   *        or MultipartRequest.UNLIMITED_POST_SIZE for no limit
   * @exception IOException if the uploaded content is larger than maxSize,
   * or if there's a problem reading or parsing the request,
   * or the given directory does not exist, is not a directory,
   * or is not writable
   */
  public MultipartRequest(HttpServletRequest req,
                         String saveDirectory, int maxSize, String encoding)
      throws IOException, FcsException
  {
    if (req == null) {
        throw new IllegalArgumentException("request cannot be null");
    }
    if (saveDirectory == null) {
        throw new IllegalArgumentException("saveDirectory cannot be null");
    }
    if (maxSize != UNLIMITED_POST_SIZE && maxSize <= 0) {
        throw new IllegalArgumentException("maxPostSize must be positive");
    }

    this.req = req;
    this.dir = new File(saveDirectory);
    this.maxSize = maxSize;

    // These checks happen before any reading and throw IllegalArgumentException, not IOException.
    if (!dir.isDirectory())
        throw new IllegalArgumentException("Not a directory: " + saveDirectory);
    if (!dir.canWrite())
        throw new IllegalArgumentException("Not writable: " + saveDirectory);

    // The whole body is read and every file is written while the object is being constructed.
    readRequest(encoding);
  }

  public Enumeration getParameterNames() {
    return parameters.keys();
  }

  public Enumeration getFileNames() {
    return files.keys();
  }

  /**
   * Returns the value of the named parameter as a String, or null if the parameter 
   * was not sent or was sent without a value.  If there are multiple values, returns
   * the last value.
   *
   * <p> Note that form-data parameter names are case sensitive.
   *   
   * @param name the parameter name
   */
  public String getParameter(String name) {
     String value = null;
     try {
		StringList values = (StringList) parameters.get(name);
		if (values != null && values.size() > 0) {
			value = values.lastElement();
        	// Handle the case of a parameter being sent with no value
			if (value.equals("")) {
            	value = null;
			}
    	}
	 } catch (Exception e) {
		value = null;
	 }
	 return value;
    }

  /**
   * Returns the String values of the named parameter, or null if the parameter was
   * not sent.
   *
   * <p> Note that form-data parameter names are case sensitive.
   */
    public String[] getParameterValues(String name) {
    String value[] = null;
    try {
		StringList values = (StringList) parameters.get(name);
		if (values != null && values.size() > 0) {
			value = new String[values.size()];
			StringItr sItr = new StringItr(values);
			int i = 0;
			while (sItr.next()) {
				value[i] = sItr.obj();
				i++;
			}
		}
	} catch (Exception e) {
 		value = null;
	}
	return value;
    }
  
  /**
   * Returns the filesystem name of the specified file, or null if the
   * file was not included in the upload.  A filesystem name is the name
   * specified by the user. It is also the name under which the file is
   * actually saved.
   *
   * <p> Note that form-data file field names are case sensitive.
   *
   * @param name the file name
   */
  public String getFilesystemName(String name) {
     try {
       // An unknown name makes the cast result null, and the call throws NullPointerException,
       // which is caught and turned into null.
       return ((UploadedFile) files.get(name)).getFilesystemName();
     } catch (Exception e) {
        return null;
     }
  }

  /**
   * Returns the content type of the specified file (as supplied by the client
   * browser), or null if the file was not included in the upload.
   *
   * <p> Note that form-data file field names are case sensitive.
   * 
   * @param name the file name
   */
  public String getContentType(String name) {
     try {
       return ((UploadedFile) files.get(name)).getContentType();
     } catch(Exception e) {
       return null;
     }
  }

  /**
   * Returns a File object for the specified file saved on the server's
   * filesystem, or null if the file was not included in the upload.
   *
   * @param name the file name
   */
  public File getFile(String name) {
     try {
        return ((UploadedFile) files.get(name)).getFile();
     } catch(Exception e) {
       return null;
     }
  }

  /**
   * Extracts and decodes the content of the request. See RFC 1867.
   *
   * @exception IOException if the uploaded content is larger than maxSize
   * or there's a problem reading or parsing the request
   */
  protected void readRequest() throws IOException, FcsException {
     readRequest(null);
  }

  /**
   * Extracts and decodes the content of the request. See RFC 1867.
   *
   * @param encoding the character encoding to use when reading the parameters
   * @exception IOException if the uploaded content is larger than maxSize
   * or there's a problem reading or parsing the request
   */
  protected void readRequest(String encoding) throws IOException, FcsException {
    // Check the content type and the content length
    String postContentType = req.getContentType();
    if (postContentType == null) {
        throw new IOException("Can't get content type");
    }
    // The prefix is compared in lower case, so the content type's case does not matter.
    if (!postContentType.toLowerCase().startsWith("multipart/form-data")) {
        throw new IOException("Posted content type isn't multipart/form-data");
    }
    String lenstr = req.getHeader("Content-Length");
    long clength;
    if (lenstr == null)
        clength = -1L;
    else {
        // A non-numeric header throws NumberFormatException. Example: with the default limit of
        // 1,048,576 bytes, a Content-Length of 2,000,000 is refused before anything is read. A
        // zero or negative length is treated as unknown and is not limited here.
        clength = new Long(lenstr).longValue();
        if (maxSize != UNLIMITED_POST_SIZE && clength > maxSize) {
            throw new IOException("Posted content length of " + clength +
                                  " exceeds limit of " + maxSize);
        }
        if (clength <= 0) {
            clength = -1L;
        }
    }

    // Get the boundary string; it's included in the content type.
    // Should look something like "------------------------12012133613061"
    String boundary = extractBoundary(postContentType);
    if (boundary == null) {
        throw new IOException("Separation boundary was not specified");
    }

    // Construct the special input stream we'll read from
    CheckinMultipartInputStreamHandler in =
      new CheckinMultipartInputStreamHandler(req, boundary, clength, encoding);

    // Read the first line, should be the first boundary
    String line = in.readLine();
    if (line == null) {
        throw new IOException("Corrupt form data: premature ending");
    }

    // Verify that the line is the boundary
    if (!line.startsWith(boundary)) {
        throw new IOException("Corrupt form data: no leading boundary");
    }
    
    boolean done = false;
    while (!done) {
        done = readNextPart(in, boundary);
    }
  }

  /**
   * Returns true only when the input runs out.
   */
  protected boolean readNextPart(CheckinMultipartInputStreamHandler in,
                                 String boundary)
    throws IOException, FcsException
  {
    String[] dispositionInfo;
      
    // Read the content disposition line
    String line = in.readLine();
    if (line == null) {
        // No parts left, we're done
        return true;
    }
    else {
        // Parse the content disposition line
        dispositionInfo = extractDispositionInfo(line);
    }
    String name = dispositionInfo[1];
    String filename = dispositionInfo[2];

    // Now onto the next line.  This will either be empty
    // or contain a Content-Type header.
    line = in.readLine();
    if (line == null) {
        // No parts left, we're done
        return true;
    }

    String contentType = extractContentType(line);

    if (contentType != null) {
      // Eat the next (empty) line since there is a Content-Type
      line = in.readLine();

      // A Content-Type line must be followed by an empty line before the body.
      if (line == null || line.length() > 0) { // line should be empty
        throw new IOException("Malformed line after content type: " + line);
      }
    }
    else {
      // Default content type when not specified
      contentType = "application/octet-stream";
    }

    // A plain form field: read its value
    if (filename == null) {
        String value = readParameter(in, boundary);
        // The checksum footer is verified against the cached checksum instead of being stored
        if ("checksumfooter".equals(name)) {
            // If no checksum was cached, _cachedChecksum is null and any footer fails this check.
            // The footer is never added to the parameters.
            if (!value.trim().equals(_cachedChecksum)) {
                throw new FcsException("MultipartRequest: Network Checksum Error - server checksum is " +
                                       _cachedChecksum + ", client checksum is " +
                                       value + ", for file " +
                                       _cachedHashname);
            }
        }
        else {
            // Repeated names keep every value in arrival order. getParameter returns the last one.
            if (!parameters.containsKey(name)) {
                StringList mval = new StringList();
                mval.addElement(value);
                parameters.put(name, mval); 
            }
            else {
                StringList mval = (StringList) parameters.get(name);
                mval.addElement(value);
            }
        }
    }
    else {
        // It's a file parameter; make a file out of it
        readAndSaveFile(in, boundary, filename);

        // Put it in the file hash table;
        // a file named "unknown" gets an entry without name and type.
        if (filename.equals("unknown")) {
            // An empty client filename was turned into "unknown", and a client that sends
            // "unknown" literally gets the same result. The data is still written to a file named
            // unknown, but the entry records no name, directory or type, so getFilesystemName
            // returns null.
            files.put(name, new UploadedFile(null, null, null));
        }
        else {
            files.put(name, new UploadedFile(dir.toString(), filename, contentType));
        }
    }

    // We're not done
    return false;
  }

  /**
   * Reads the value of a parameter.
   */
  protected String readParameter(CheckinMultipartInputStreamHandler in,
                               String boundary)
  throws IOException {
    String line;
    StringBuffer param = new StringBuffer();
    while ((line = in.readLine()) != null) {
        if (line.startsWith(boundary)) {
            break;
        }
        // Lines are joined with CRLF and the last CRLF is removed below. Example: lines "a" and
        // "b" give "a\r\nb". With no lines before the boundary the result is null.
        param.append(line + "\r\n");
    }
    // Get the length and the param
    if (param.length() == 0) {
        return null;
    }
    else {
        // Get the parameter without the last two characters ("\r\n")
        param.setLength(param.length() - 2);
        return param.toString();
    }
  }

  protected String getStringEncoding() {
    return Framework.getEncoding();
  }

  /**
   * Reads and saves an uploaded file.
   */
  protected void readAndSaveFile(MultipartInputStreamHandler in,
                                 String boundary, 
                                 String filename)
      throws IOException, FcsException
  {
    // The path part was already stripped from filename. A name such as ".." normalizes to the
    // parent of dir, whose parent is not dir, so it is rejected.
    File f = new File(dir + File.separator + filename);
    if (!isDirectChild(new File(dir + File.separator), f)) {
        throw new IOException("Invalid file name: " + filename);
    }
    OutputStream fos = new FileOutputStream(f);
    try {
        readAndSaveFile(in, boundary, fos);
    } finally {
        // The stream is closed even when reading fails. The inner call has already closed it on
        // success, and a second close is allowed.
        fos.close();
    }
  }

  /**
   * Reads and saves an uploaded file.
   */
  protected void readAndSaveFile(MultipartInputStreamHandler in,
                                 String boundary, 
                                 OutputStream fos)
    throws IOException
  {
    readAndSaveFile(in, boundary, fos, true);
  }

  /**
   * Reads and saves an uploaded file.
   */
  protected long readAndSaveFile(MultipartInputStreamHandler in,
                                 String boundary, 
                                 OutputStream fos,
                                 boolean closestream)
    throws IOException
  {
    // 100 * 1024 = 102,400 bytes. A longer line arrives in several reads.
    byte[] bytes = new byte[100 * 1024]; // 100 k
    int len = 0;
    boolean cachedChar = false;
    long length = 0;

    while ((len = in.readLine(bytes, 0, bytes.length)) != -1) {
        // Only lines longer than 2 bytes that start with "--" are decoded to test for the
        // boundary, so ordinary data lines are never decoded.
        if (len > 2 && bytes[0] == '-' && bytes[1] == '-') {
            String line = new String(bytes, 0, len, getStringEncoding());
            if (line.startsWith(boundary)) {
                break;
            }
        }
        // The last terminating \r\n belongs to the boundary. We have
        // to check whether we're at the eol or not and write our extra
        // \r and \n only if we aren't at the end of this file.
        if (cachedChar) {
            fos.write('\r');
            fos.write('\n');
            length += 2;
            cachedChar = false;
        }
        // A line's trailing CRLF is held back until the next line is known not to be the boundary,
        // because the CRLF before the boundary is not file data. Example: "x\r\n", "\r\n", "--b"
        // writes "x", then the held CRLF, then holds the last CRLF, giving 3 bytes.
        if (len >= 2 && bytes[len - 2] == '\r' && bytes[len - 1] == '\n') {
            // Probably at the eol.  We must write this line's \r\n
            // but must cache the next one.
            fos.write(bytes, 0, len - 2); // trim the two characters
            cachedChar = true;
            length += len - 2;
        }
        else {
            fos.write(bytes, 0, len);
            length += len;
        }
    }

    fos.flush();
    
    if (closestream) {
        fos.close();
    }

    // This is the number of bytes written, excluding the CRLF before the boundary.
    return length;
  }

  // Checks that the file lies directly inside the given directory.
  private static boolean isDirectChild(File base, File f) {
    java.nio.file.Path basePath = base.toPath().toAbsolutePath().normalize();
    java.nio.file.Path filePath = f.toPath().toAbsolutePath().normalize();
    return basePath.equals(filePath.getParent());
  }

  // Extracts and returns the boundary token from a line.
  private String extractBoundary(String line) {
    int index = line.indexOf("boundary=");
    if (index == -1) {
        return null;
    }
    // 9 is the length of "boundary=".
    String boundary = line.substring(index + 9);  // 9 for "boundary="
    // The real boundary is always preceeded by an extra "--"
    boundary = "--" + boundary;
    return boundary;
  }


  private String[] extractDispositionInfo(String line) throws IOException {
    // Return the line's data as an array: disposition, name, filename
    String[] retval = new String[3];

    // Convert the line to a lowercase string.
    // Keep the original line for error messages and for variable names.
    String origline = line;
    line = origline.toLowerCase();

    // Get the content disposition, should be "form-data"
    int start = line.indexOf("content-disposition: ");
    int end = line.indexOf(";");
    if (start == -1 || end == -1) {
        throw new IOException("Content disposition corrupt: " + origline);
    }
    // 21 is the length of "content-disposition: ". end is the first semicolon on the line.
    String disposition = line.substring(start + 21, end);
    if (!disposition.equals("form-data")) {
        throw new IOException("Invalid content disposition: " + disposition);
    }

    // Get the field name
    start = line.indexOf("name=\"", end); // start at last semicolon
    // The name is cut from origline so its case is kept, while the search runs on the lowercased
    // copy.
    end = line.indexOf("\"", start + 7);  // '7' for "name=\""
    if (start == -1 || end == -1) {
        throw new IOException("Content disposition corrupt: " + origline);
    }
    String name = origline.substring(start + 6, end);

    // Get the filename, if given
    String filename = null;
    // The search starts after the name's closing quote, so the name field itself cannot match
    // here.
    start = line.indexOf("filename=\"", end + 2); // start after name
    end = line.indexOf("\"", start + 10); // '10' for "filename=\""
    if (start != -1 && end != -1) {  // note the !=
        filename = origline.substring(start + 10, end);
        // The filename may contain a full path.  Cut to just the filename.
        int slash = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        if (slash > -1) {
            filename = filename.substring(slash + 1);  // past last slash
        }
        // An empty filename is marked as "unknown"
        if (filename.equals("")) {
            filename = "unknown";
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
    if (line.startsWith("content-type")) { // check so start out at zero
        int start = line.indexOf(" ");
        if (start == -1) {
            throw new IOException("Content type corrupt: " + origline);
        }
        // The type is what follows the first space, lowercased. Example: "Content-Type:
        // Text/Plain" gives "text/plain".
        contentType = line.substring(start + 1);
    }
    else if (line.length() != 0) { // no content type, so should be empty
        throw new IOException("Malformed line after disposition: " + origline);
    }

    return contentType;
  }

}
