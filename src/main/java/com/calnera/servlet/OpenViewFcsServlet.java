package com.calnera.servlet;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.mcs.Checkout;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Random;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.FcsSupport;
import matrix.db.File;
import matrix.db.FileList;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;
import matrix.util.Mime64;
import matrix.util.StringList;

/**
 * This servlet is used to send the checked-out file to the client <P>
 * Following is the URL used to call the servlet
 * <code><BR>http://<host>:<port>/<servlet-path>/<Business Object Identification>
 *  ?format=&file=&lock=&encodedfile=&check=&attachment=
 * </code>
 * <BR> Example:
 * <BR><code>http://localhost:8080/matrix/servlet
 *  /openviewfcs/FORMAT+DOCUMENT+03-00+DSC
 * 				?lock=false&format=generic&file=md.bat</code>
 * <BR> <B>Parameters</B>
 * <BR><B> lock</B>: If lock should be done on the file being checked out
 * <BR><B> format</B>: The name of the format of the file.
 * <BR><B> file</B>: The name of the file. The raw filename
 *  just the filename
 * <BR><B> encodedfile</B>: The name of the file in MIME64 encoding.
 * This is useful in cases when the file names have any spaces or other
 * forbidden characters in the URL. In case <B>file</B> parameter resolves to
 * a null or zero length string <B>encodedfile</B> will be taken into
 * account to retrieve the file name
 * <BR><B> check</B>: "false" skips the checkout eligibility test.
 * <BR><B> attachment</B>: "true" is passed on to the file server with the
 * checkout form.
 */
public class OpenViewFcsServlet extends BusinessObjectServlet {
  /**
   * Property to override OpenView servlet handler
   */
  public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.OpenViewFcsServlet";

  /**
   * The parameter for format <B>format</B>
   */
  public static final String PARAM_FORMAT = "format";
  /**
   * The parameter for file name <B>file</B>
   */
  public static final String PARAM_FILE = "file";
  /**
   * The parameter for lock/unlock<B>lock</B>
   */
  public static final String PARAM_LOCK = "lock";
  /**
   * The parameter for file in MIME64 encoding
   * <B>encodedfile</B>
   */
  public static final String PARAM_ENCODEDFILE = "encodedfile";
  /**
   * The parameter for checkout eligibility
   * <B>check</B>
   */
  public static final String PARAM_CHECK = "check";
  /**
   * The parameter for <B>attachment</B>
   */
  public static final String PARAM_ATTACHMENT = "attachment";

  /**
   * GET method.
   */
  public void doGet(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException
  {
    // GET and POST are handled identically.
    doPost(req, resp);
  }

  /**
   * POST method .
   */
  public void doPost(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException
  {
    Context context;
    try
    {
      if (!isLoggedIn(req))
      {
    	// No context exists yet, so the message locale comes from the Accept-Language header.
    	// Throwing sends the failure to the catch below, which ends the request.
    	throw new MatrixException(Framework.format(
    		Framework.getLocale(req.getHeader("Accept-Language")),
			"ServletStringResourceBundle", "ContextNotSet"));
      }
      context = getContext(req.getSession(false));
    }
    catch (MatrixException ex)
    {
      ex.printStackTrace(System.err);
      resp.setContentType("text/plain");
      PrintWriter out = resp.getWriter();
      out.println("<html>");
      out.println("<SCRIPT LANGUAGE='javascript'>");
      out.println(new StringBuffer().append("alert(\"")
        .append(ex.getMessage())
        .append("\")").toString());
      out.println("</SCRIPT>");
      out.println("</html>");
      out.close();
      return;
    }

    String format;
    String file;
    String lock;
    String encodedfile;
    String check;
    boolean attachment;
    String tmp;

    format = getParameter(req, PARAM_FORMAT);
    file = getParameter(req,PARAM_FILE);
    lock = getParameter(req,PARAM_LOCK);
    encodedfile = getParameter(req,PARAM_ENCODEDFILE);
    check = getParameter(req,PARAM_CHECK);
    tmp = getParameter(req,PARAM_ATTACHMENT);
    // Any value other than a case-insensitive "true", or no value, means false.
    attachment = tmp != null && tmp.equalsIgnoreCase("true");
	if (getDebug())
	{
        debug(new StringBuffer().append("OpenViewFcs:format<<").append(format).
    			append(">>").toString());
        debug(new StringBuffer().append("OpenViewFcs:file<<").append(file).
    			append(">>").toString());
        debug(new StringBuffer().append("OpenViewFcs:encodedfile<<").append(encodedfile).
    			append(">>").toString());
        debug(new StringBuffer().append("OpenViewFcs:lock<<").append(lock).
    			append(">>").toString());
        debug(new StringBuffer().append("OpenViewFcs:attachment<<").append(attachment).
    			append(">>").toString());
	}
    try
    {
      // lock is optional, but when present it must be "true" or "false" in any case. Anything else
      // is a 400 error.
      if (lock != null)
      {
        if (!((lock.equalsIgnoreCase("true")) || (lock.equalsIgnoreCase("false"))))
        {
          throw new MatrixException(Framework.format(context, "ServletStringResourceBundle", "InvalidLockParameter"));
        }
      }

      // At least one of file and encodedfile must be non-empty.
      if ((file == null) || (file.length() == 0))
      {
        if ((encodedfile == null) || (encodedfile.length() == 0))
        {
          throw new MatrixException(Framework.format(context, "ServletStringResourceBundle", "InvalidFileParameter"));
        }
      }

      if ((format == null) || (format.length() == 0))
      {
        throw new MatrixException("Invalid format parameter, must have format name");
      }
    }
    catch (MatrixException e)
    {
      e.printStackTrace(System.err);
      // Every parameter validation failure goes to the shared error handler as 400 Bad Request.
      int statusCode = HttpServletResponse.SC_BAD_REQUEST;
      Framework.setError(req, new MatrixServletException(statusCode, e));
      handleError(req, resp);
      return;
    }

    try
    {
	  // response writer
	  StringBuffer sb = new StringBuffer();

      // The decoded path info names the object. If no object can be formed, the request gets a 400
      // that echoes the path.
      BusinessObject object = getBusinessObject(ServletUtil.decodeURL(req.getPathInfo()));
      if (object != null)
      {
         object.open(context);
		// extract the object id
    	String oid = object.getObjectId(context);
	    if ((file == null) || (file.length() == 0))
	    {
	        // encodedfile is read only when file is null or empty, so file wins when both are
	        // given. The decoded MIME64 bytes are read as UTF-8.
	        file = new String(Mime64.decode(encodedfile),"UTF8");
	    }
		if (getDebug())
        {
          debug(new StringBuffer().append("OpenViewFcs:file<<").append(file).
      			append(">>").toString());
        }
	    // Any case of "false" for check skips the eligibility test and goes straight to the ticket
	    // scheme. Otherwise an ineligible file is checked out into the workspace, and the browser
	    // is redirected to the first returned path.
	    if (!"false".equalsIgnoreCase(check) && !FcsSupport.isCheckoutEligible(context, oid, format, file, null))
	    {
	    	// old scheme
		    FileList files = new FileList();
			matrix.db.File mFile = new matrix.db.File(file,format);
			files.add(mFile);
		    StringList viewFiles = object.checkoutFilesForView(context,false,format,
		                     	files,context.getWorkspacePath());
	    	// following method sets a refer to complete url path
	    	Framework.clientSideRedirect(req, resp, viewFiles.elementAt(0));
	    	return;
	    }
		// new scheme

		ArrayList list = new ArrayList();
		// The lock flag is true only for a case-insensitive "true". An absent lock parameter
		// checks out without locking.
		BusinessObjectProxy bproxy = new BusinessObjectProxy(oid, format, file, false, "true".equalsIgnoreCase(lock));
		list.add(bproxy);
		TicketWrapper tw = Checkout.doIt(context, Framework.getFullClientSideURL(req, resp, ""), list);
        String ext = "";
        // The extension runs from the last '.' and keeps the dot, so "md.bat" gives ".bat",
        // "a.b.txt" gives ".txt", and a name with no dot gives "".
        if (file.lastIndexOf('.') >=0)
	      ext = file.substring(file.lastIndexOf('.'));
	    Random rand = new Random();
	    // The posted name is random hex plus the original extension, e.g. nextInt() of -1 gives
	    // "ffffffff.bat". Only the extension comes from the requested file.
	    String filename = new StringBuffer().append(Integer.toHexString(rand.nextInt())).append(ext).toString();
        appendLine(sb, "<html><body>");
        appendLine(sb, new StringBuffer()
        .append("<form action='").append(tw.getActionURL()).append("/").append(filename)
        .append("' method='post' name='responseForm'>").toString());
        appendLine(sb, new StringBuffer().append("<input type='hidden' name='")
        .append(FcsClient.resolveFcsParam("jobTicket"))
        .append("' value='")
    	.append(tw.getExportString())
    	.append("'>")
    	.toString());
		appendLine(sb, new StringBuffer()
        .append("<input type='hidden' name='attachment' value='")
		.append(attachment)
        .append("'>")
        .toString());
        appendLine(sb, "</form>");
        appendLine(sb, "<script>");
        // The script submits the form as soon as the page loads. The browser then posts the job
        // ticket to the file server's action URL without user action.
        appendLine(sb, "document.forms['responseForm'].submit();");
        appendLine(sb, "</script>");
        appendLine(sb, "</body></html>");

	    String encoding = Framework.getCharacterEncoding(req);
		resp.setContentType(new StringBuffer().append("text/html; charset=").append(encoding).toString());
		// The length is counted in bytes of the same encoding named in the charset header, not in
		// characters. Multi-byte text would otherwise be cut short.
		byte[] bytes = sb.toString().getBytes(encoding);
		resp.setContentLength(bytes.length);
		// Each request builds a new ticket, so the page is marked no-cache.
		resp.setHeader("Cache-Control", "no-cache");
		PrintWriter out = resp.getWriter();
		out.print(sb.toString());
		return;
      }
      else
      {
        String path = req.getPathInfo();
        // A missing path is reported as the literal text "null".
        if (path == null) path = "null";
        resp.setContentType("text/plain");
        resp.sendError(HttpServletResponse.SC_BAD_REQUEST, Framework.format(context, "ServletStringResourceBundle", "BusObjNotFormed", "path", path));
      }
    }
    catch (MatrixException e)
    {
      e.printStackTrace(System.err);
      // Object or checkout failures are reported as 400 in the same way as bad parameters.
      int statusCode = HttpServletResponse.SC_BAD_REQUEST;
      Framework.setError(req, new MatrixServletException(statusCode, e));
      handleError(req, resp);
    }
  }

  /**
   * Returns the location of the OpenView servlet url
   *
   * @return the location of the OpenViewFcs servlet url
   */
   protected String getURLPropertyName()
   {
   		return PROPERTY_SERVLET_URL;
   }

   private static void appendLine(StringBuffer sb, String line)
   {
	   sb.append(new StringBuffer().append(line).append("\n").toString());
   }

  /**
   * Returns a URL to this servlet which will return the BusinessObject when
   * passed as a parameter
   *
   * @param object
   *          the BusinessObject that the URL is for
   * @return a URL formed with the object id, or type, name, revision and vault
   */
  public static String getURL(BusinessObject object)
  {
    String target = "";
    if (object != null)
    {
      String oid = object.getObjectId();
      if (oid == null)
      {
        // Without an object id, the target is type/name/revision/vault joined with '/'.
        target = new StringBuffer().append(target).append(
          object.getTypeName()).append("/").append(
				  object.getName()).append("/").append(
				  object.getRevision()).append("/").append(
				  object.getVault()).toString();
      }
      else
      {
        target = oid;
      }
    }
    // getRealURL is an instance method, so a throwaway instance builds the URL from this static
    // method.
    return(new OpenViewFcsServlet().getRealURL(target));
  }
}
