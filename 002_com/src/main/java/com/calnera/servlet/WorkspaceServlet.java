/*
 * Streams one file from the logged-in user's workspace to the browser through a Transport
 * download, optionally deleting it afterwards. The file name comes from the path info, whose first
 * segment may name the workspace directory, or else from the file parameter; names with a ".."
 * segment are rejected. The content type comes from the user's mime table by file suffix, and the
 * response becomes a download when the attachment flag is set or the suffix is unknown. Failures
 * after login are reported as a not-found error through handleError.
 */
package com.calnera.servlet;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.Transport;
import matrix.util.MatrixException;

/*
 * Class handles workspace content retrieval
 *
 */
@WebServlet("/workspace/*")
public class WorkspaceServlet extends FrameworkServlet {

	/*
	 * property for locating this servlet
	 */
	public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.WorkspaceServlet";

	/*
	 * file name argument
	 */
	public static final String PARAM_FILE = "file";

	/*
	 * attachment argument
	 */
	public static final String PARAM_ATTACHMENT = "attachment";

	/*
	 * Save As File Name
	 */
	public static final String PARAM_SAVEAS_FILE = "saveasfile";

	/*
	 * accept-language argument
	 */
	public static final String PARAM_ACCEPTLANG = "acceptlang";

	/*
	 * delete argument
	 */
	public static final String DELETE_FLAG = "delete";

	/**
	 * Process a GET request by handling it as a POST request.
	 *
	 * @param request request data
	 * @param response response output
	 * @throws ServletException if the request could not be handled
	 * @throws IOException if an IO error occurs
	 */
	@Override
	public void doGet(HttpServletRequest request,HttpServletResponse response)
		throws ServletException, IOException {
		// GET and POST are handled identically, so every parameter can also come from the query
		// string.
		doPost(request, response);
	}

	@Override
  public void doPost(HttpServletRequest request,
                      HttpServletResponse response)
      throws ServletException, IOException {
    Context context = null;
    try {
      // Without a session login the user gets a script alert with the localized message, and
      // nothing else is processed.
      if (!isLoggedIn(request)) {
        throw new MatrixException(Framework.format(
          Framework.getLocale(request.getHeader("Accept-Language")),
          "ServletStringResourceBundle", "ContextNotSet"));
      }
      context = getMainContext(request.getSession(false));
    } catch (MatrixException e) {
      e.printStackTrace(System.err);
      response.setContentType("text/plain");
      PrintWriter out = response.getWriter();
      out.println("<html>");
      out.println("<SCRIPT LANGUAGE='javascript'>");
      out.println("alert(\"" + e.getMessage() + "\")");
      out.println("</SCRIPT>");
      out.println("</html>");
      out.close();
      return;
    }

    String file = ServletUtil.decodeURL(request.getPathInfo());
    String subDir="";
    if( file == null || file.equals("") ) {
      file = getParameter(request, PARAM_FILE);
      if (file != null) {
        file =file.replace('\\', '/');
      }
    } else {
      String tokenStr = null;
      String file2 = null;
      try {
        // Separators are returned as tokens, so for "/ws1/a/b.txt" the tokens run "/", "ws1", "/",
        // "a"; the first call drops the leading slash.
        StringTokenizer st = new StringTokenizer(file, "/", true);
        st.nextToken();

        tokenStr = st.nextToken(); // file or subdir

        try {
          st.nextToken();

          // A second segment only signals that the first was a directory; when it is missing the
          // exception leaves file2 null.
          file2 = st.nextToken();
        } catch(NoSuchElementException nse) { 
        }             
      }  catch(NoSuchElementException nse) { 
      }             
      if (tokenStr != null && tokenStr.length()!=0) {

        if( file2 != null && file2.length() != 0 ) {
          subDir = tokenStr;
          // Keeps everything after the directory and its slash: "/ws1/a/b.txt" gives subDir "ws1"
          // and file "a/b.txt".
          file = file.substring(file.indexOf(subDir) + subDir.length()+1 );
        }
        else {
          subDir="";
          // A single segment such as "/b.txt" is a plain file name with no directory.
          file = tokenStr;
        }
      } else {
        // Path info of only "/" yields no second token, leaving an empty name that the check below
        // rejects.
        file = "";
        subDir="";
      }
    }
    try {
      String deleteStr = getParameter(request, DELETE_FLAG);
      // Only the exact lowercase "true" enables deletion, while the attachment flag below accepts
      // any case.
      boolean deleteFile = (deleteStr != null && deleteStr.equals("true"));

      if (file == null || file.length() == 0 || hasParentSegment(file)) {
        // invalid file parameter
        throw new MatrixException(Framework.format(context,
          "ServletStringResourceBundle", ServletStringResource.InvalidFileParameter));
      }
      String attachment = getParameter(request, PARAM_ATTACHMENT);
      String acceptlang = getParameter(request, PARAM_ACCEPTLANG);
      boolean isAttachment = (attachment != null &&
        attachment.equalsIgnoreCase("true"));
      if (getDebug()) {
        debug("viewFile:file<<"+file+">>");
        debug("viewFile:attachment<<"+isAttachment+">>");
        debug("viewFile:acceptlang<<"+acceptlang+">>");
      }
      String mimeType = null;
      String disposition = null;
      if (isAttachment) {
        // file is not mime type - has specified attachment
        mimeType = "application/octet-stream";
        disposition = "attachment";
      } else {
        // check for mime-type overrides
        int dotIndex = file.lastIndexOf(".");
        String suffix = null;
        if (dotIndex >=0) {
          // With no dot the suffix stays null and is used as the lookup key as is.
          suffix = file.substring(dotIndex+1);
        }
        Map mimeTypes = getUserMimeTable();
        if (mimeTypes.containsKey(suffix)) {
          mimeType = (String)mimeTypes.get(suffix);
          disposition = "inline";
        }
        // fall back to a download when no mime type is known
        if (mimeType == null) {
          mimeType = "application/octet-stream";
          disposition = "attachment";
        }
      }
      if (getDebug()) {
        debug("viewFile:mimeType<<" +mimeType+ ">>");
      }
      response.setContentType(mimeType);
      String saveasfile = file;
      String parameterSaveAs = getParameter(request, PARAM_SAVEAS_FILE);
      if (parameterSaveAs != null && parameterSaveAs.length()>0) {
    	  saveasfile = parameterSaveAs;
      }
      // Only the last path segment becomes the download name: "a/b.txt" is offered as "b.txt".
      int lastSepIndx = saveasfile.lastIndexOf("/");
      if (lastSepIndx >=0) {
    	  saveasfile = saveasfile.substring(lastSepIndx+1);
      }
      response.setHeader("Content-Disposition",
        disposition+"; filename="+ServletUtil.encodeFileName(request,saveasfile));
      if (subDir.length()!=0) {
        String contextWs = context.getWorkspacePath().replace('\\', '/');
        if (subDir.compareTo(contextWs.substring(contextWs.lastIndexOf('/') + 1)) != 0) {
          // Invalid workspace directory
          throw new MatrixException(Framework.

  format(context,
            	        "ServletStringResourceBundle", "InvalidWorkspaceDirectory"));
        }
      }
      OutputStream out1 = response.getOutputStream();
      new Transport(context).download(file, deleteFile, out1);
      out1.close();

    } catch (MatrixException e) {
      e.printStackTrace(System.err);
      // Any MatrixException from here, including an invalid name or directory, is reported as 404.
      Framework.setError(request,
        new MatrixServletException(HttpServletResponse.SC_NOT_FOUND, e.toString()));
      handleError(request, response);
    }
  }

  @Override
  protected String getURLPropertyName() {
    return PROPERTY_SERVLET_URL;
  }

  /**
   * Splits on both slash kinds: "a\..\b" is rejected, while "a..b" is one segment and allowed.
   */
  private static boolean hasParentSegment(String path) {
    for (String part : path.replace('\\', '/').split("/")) {
      if (part.equals("..")) {
        return true;
      }
    }
    return false;
  }
}
