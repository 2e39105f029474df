/*
 * Streams a file from the logged-in user's workspace into the HTTP response, with doGet simply
 * forwarding to doPost. The file name comes from the path info, as an optional workspace directory
 * segment followed by a file path, or else from the "file" request parameter. Names with a ".."
 * segment are rejected. The content type is picked from the user's mime table, then from
 * ServletUtil by file name, else an octet-stream attachment is sent. A Transport download writes
 * the bytes and can delete the file afterwards, and every failure after the login check is
 * reported as a 404 through handleError.
 */
package com.calnera.servlet;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.Context;
import matrix.db.Transport;
import matrix.util.MatrixException;

public class WorkspaceServlet extends FrameworkServlet
{
  public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.WorkspaceServlet";
  public static final String PARAM_FILE = "file";
  public static final String PARAM_ATTACHMENT = "attachment";
  public static final String PARAM_ACCEPTLANG = "acceptlang";
  public static final String DELETE_FLAG = "delete";
  public static final String PARAM_SAVEAS_FILE = "saveasfile";

  public void doGet(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException
  {
    doPost(req, resp);
  }

  public void doPost(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException
  {
    Context context = null;
    try {
      if (!isLoggedIn(req)) {
        throw new MatrixException(Framework.format(Framework.getLocale(req.getHeader("Accept-Language")), "ServletStringResourceBundle", "ContextNotSet"));
      }

      context = getMainContext(req.getSession(false));
    }
    catch (MatrixException ex) {
      ex.printStackTrace(System.err);

      // With no login or no main context, the client gets a tiny page whose script shows the
      // message in an alert, and nothing else runs.
      resp.setContentType("text/plain");
      PrintWriter out = resp.getWriter();
      out.println("<html>");
      out.println("<SCRIPT LANGUAGE='javascript'>");
      out.println("alert(\"" + ex.getMessage() + "\")");
      out.println("</SCRIPT>");
      out.println("</html>");
      out.close();
      return;
    }
    String pathInfo = ServletUtil.decodeURL(req.getPathInfo());
    String directory = "";
    String file = "";
    if ((pathInfo != null) && (!pathInfo.equals(""))) {
      String tempDirectory = null;
      String tempFile = null;
      // delimiters are returned as tokens, so each "/" is skipped explicitly
      StringTokenizer st = new StringTokenizer(pathInfo, "/", true);
      try
      {
        // With delimiters returned as tokens, "/ws/docs/a.txt" yields "/", "ws", "/", "docs", so
        // tempDirectory is "ws" and tempFile is "docs". "/a.txt" stops after "a.txt", leaving
        // tempFile null.
        st.nextToken();
        tempDirectory = st.nextToken();
        try {
          st.nextToken();
          tempFile = st.nextToken();
        }
        catch (NoSuchElementException e)
        {
        }

      }
      catch (NoSuchElementException e)
      {
      }

      if ((tempDirectory == null) || (tempDirectory.length() == 0)) {
        file = "";
        directory = "";
      } else if ((tempFile == null) || (tempFile.length() == 0)) {
        file = tempDirectory;
        directory = "";
      }
      else
      {
        directory = tempDirectory;
        // tempFile only proves there is a second segment; the full remainder after "directory/"
        // becomes the file. For "/ws/docs/a.txt", indexOf gives 1, plus 2 plus 1 is 4, so file is
        // "docs/a.txt".
        file = pathInfo.substring(pathInfo.indexOf(directory) + directory.length() + 1);
      }
    }
    else
    {
      file = getParameter(req, "file");

      if (file != null) {
        // Backslashes become slashes so that the ".." check and the last-slash stripping of the
        // output name work on Windows-style paths too.
        file = file.replace('\\', '/');
      }
    }

    try
    {
      String val = getParameter(req, "delete");
      // Only the exact lowercase "true" turns on deletion, whereas the attachment flag ignores
      // case.
      boolean deleteWhenFinished = (val != null) && (val.equals("true"));

      if ((file == null) || (file.length() == 0) || hasParentSegment(file)) {
        throw new MatrixException(Framework.format(context, "ServletStringResourceBundle", "InvalidFileParameter"));
      }

      String attachmentParam = getParameter(req, "attachment");
      String acceptlangparam = getParameter(req, "acceptlang");
      boolean attachment = (attachmentParam != null) && (attachmentParam.equalsIgnoreCase("true"));

      if (getDebug()) {
        debug(new StringBuffer().append("viewFile:file<<").append(file).append(">>").toString());
        debug(new StringBuffer().append("viewFile:attachment<<").append(attachment).append(">>").toString());
        debug(new StringBuffer().append("viewFile:acceptlang<<").append(acceptlangparam).append(">>").toString());
      }

      String mimeType = null;
      String contentDisposition = null;
      if (attachment) {
        mimeType = "application/octet-stream";
        contentDisposition = "attachment";
      } else {
        // The extension is the text after the last dot: "report.tar.gz" gives "gz". A name with no
        // dot looks up a null key, which HashMap allows.
        int dotIndex = file.lastIndexOf(".");
        String fileExtension = null;
        if (dotIndex >= 0)
        {
          fileExtension = file.substring(dotIndex + 1);
        }

        HashMap mimeCache = getUserMimeTable();
        if (mimeCache.containsKey(fileExtension))
        {
          mimeType = (String)mimeCache.get(fileExtension);
          contentDisposition = "inline";
        }

        if (mimeType == null) {
          mimeType = ServletUtil.getMimeType(file);

          if ((mimeType != null) && (!mimeType.equalsIgnoreCase("")))
            contentDisposition = "inline";
          else {
            mimeType = "application/octet-stream";
            contentDisposition = "attachment";
          }
        }
      }

      if (getDebug()) {
        debug(new StringBuffer().append("viewFile:mimeType<<").append(mimeType).append(">>").toString());
      }
      resp.setContentType(mimeType);

      // A save-as name changes only the name shown in the header; the download below still uses
      // file. Directories are stripped, so "docs/a.txt" becomes "a.txt".
      String outputFileName = file;

      String saveAsFile = getParameter(req, "saveasfile");
      if ((saveAsFile != null) && (saveAsFile.length() > 0)) {
        outputFileName = saveAsFile;
      }

      int slashIndex = outputFileName.lastIndexOf("/");
      if (slashIndex >= 0) {
        outputFileName = outputFileName.substring(slashIndex + 1);
      }
      outputFileName = ServletUtil.encodeFileName(req, outputFileName);

      resp.setHeader("Content-Disposition", new StringBuffer().append(contentDisposition).append("; filename=").append(outputFileName).toString());

      // A directory from the path info must equal the last component of the workspace path.
      // "C:\mx\ws" becomes "C:/mx/ws", so only "ws" passes.
      if (directory.length() != 0) {
        String workspaceDir = context.getWorkspacePath();

        workspaceDir = workspaceDir.replace('\\', '/');
        int index = workspaceDir.lastIndexOf('/');
        if (directory.compareTo(workspaceDir.substring(index + 1)) != 0) {
          throw new MatrixException(Framework.format(context, "ServletStringResourceBundle", "InvalidWorkspaceDirectory"));
        }

      }

      OutputStream out = resp.getOutputStream();

      Transport transport = new Transport(context);
      transport.download(file, deleteWhenFinished, out);
      out.close();
    }
    catch (MatrixException ex) {
      // Every MatrixException in this block, whether a bad parameter, a wrong directory or a
      // failed download, is reported as not found.
      int statusCode = HttpServletResponse.SC_NOT_FOUND;

      ex.printStackTrace(System.err);

      Framework.setError(req, new MatrixServletException(statusCode, ex.toString()));

      handleError(req, resp);
    }
  }

  protected String getURLPropertyName()
  {
    // Same value as PROPERTY_SERVLET_URL.
    return "com.calnera.servlet.WorkspaceServlet";
  }

  /**
   * Splits on either slash kind and trims each segment, so "a/ ../b" is caught while "a..b" is
   * not.
   */
  private static boolean hasParentSegment(String path)
  {
    StringTokenizer st = new StringTokenizer(path.replace('\\', '/'), "/");
    while (st.hasMoreTokens()) {
      if ("..".equals(st.nextToken().trim())) {
        return true;
      }
    }
    return false;
  }
}
