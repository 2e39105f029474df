package com.calnera.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * Servlet for uploading (checking-in) file data to a Matrix Server.
 * The file data is uploaded as multipart/form-data.  The URL to this
 * servlet is the file's Business Object OID or symbolic name:
 * <pre>
 * <li><i>base</i>/servlet/FileCheckinServlet/<i>objectId</i>
 * <li><i>base</i>/servlet/FileCheckinServlet/<i>type</i>/<i>name</i>/<i>revision</i>/<i>vault</i>
 * </pre>
 * The input control that posts the file data should be named <code>file</code>, such
 * as <code>&lt;INPUT TYPE="FILE" NAME="file"></code>.
 * <p>
 * <b>Parameters:</b><br>
 * <code>&accepterror=true|false</code> specifies if a 202 status code should be returned in case
 * of an error rather than a normal servlet error.
 * <p>
 * <b>Usage Examples:</b><br>
 * <pre>
 * http://server.example/webapps/servlet/FileCheckinServlet/abc123                (Business Object Id)
 * http://server.example/webapps/servlet/FileCheckinServlet/Document/Intranet/1.0/Temp (Business Object Name/Revision/Vault)
 * </pre>
 *
 * @exclude 
 */
public class FileCheckinServlet extends BusinessObjectServlet
{
    /**
     * Default property key name for FileCheckinServlet.
     */
    public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.FileCheckinServlet";

    /** Constant for URL format parameter. */
    public static final String PARAM_FORMAT    = "format";

    /** Constant for URL store parameter. */
    public static final String PARAM_STORE     = "store";

    /** Constant for URL unlock parameter. */
    public static final String PARAM_UNLOCK    = "unlock";

    /** Constant for URL append parameter. */
    public static final String PARAM_APPEND    = "append";

    /** Constant for URL accept error parameter. */
    public static final String PARAM_ACCEPTERROR = "accepterror";

    /**
     * Responds to GET requests from the client by authenticating the user
     * and then sending a form for checking in a file.
     * <p>
     * @param req - HttpServletRequest instance
     * @param resp - HttpServletResponse instance
     * @throws ServletException if a servlet exception occurs
     * @throws IOException if an I/O error occurs
     */
    public void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException 
    {
        // A user who is not logged in gets only the login flow. No form is sent and nothing is
        // checked in.
        if (!isLoggedIn(req))
        {
            doLogin(req, resp);
        }
        else
        {
            // Get the server connection context and business object.
            Context context = getContext(req.getSession(false));
            // A null object means the path info could not be turned into an object. That case is
            // answered with 400 below.
            BusinessObject object = getBusinessObject(ServletUtil.decodeURL(req.getPathInfo()));

            if (object != null)
            {
                // With the servlet UI turned off, GET has nothing to offer, and only POST checks
                // files in.
                if (getServletUI())
                {
                    try
                    {
                        // Open and close the object on the server.
                        context.connect();
                        object.open(context);
                        object.close(context);
                        context.disconnect();
                    }
                    catch (MatrixException e)
                    {
                        // not going to throw the error. Just return html with UI for user to
                        // reattempt checkin.
                    }

                    // Set content type and other response header fields first.
                    resp.setContentType("text/html");
            
                    // Then write the data of the response.
                    PrintWriter out = resp.getWriter();
                    out.print("<HTML><HEAD><TITLE>Matrix Business Object File Checkin: ");
                    // Object fields are written into HTML, so each one is escaped.
                    out.print(escapeHtml(object.getTypeName()));
                    out.print(' ');
                    out.print(escapeHtml(object.getName()));
                    out.print(' ');
                    out.print(escapeHtml(object.getRevision()));
                    out.print(' ');
                    out.print(escapeHtml(object.getVault()));
                    out.println("</TITLE></HEAD>");
                    out.println("<BODY>");
        
                    header(out, 
                           Framework.format(context, "ServletStringResourceBundle", "CheckinFiles")
                             + escapeHtml(object.getTypeName()) + " " + escapeHtml(object.getName()) + " "
                             + escapeHtml(object.getRevision()));
    
                    out.print("<FORM ACTION=\"");
                    // The form posts back to this servlet for the same object. The original query
                    // string is appended so that parameters such as accepterror reach the POST.
                    out.print(ServletUtil.encodeURL(resp, getURL(object)));
                    out.print(getQueryString(req) == null ? "" : "?" + getQueryString(req));
                    out.print("\" ");
                    out.println("ENCTYPE=\"multipart/form-data\" METHOD=POST>");
                    out.println(Framework.format(context, "ServletStringResourceBundle", "FileToCheckin") + 
                        " <INPUT TYPE=FILE NAME=file> <BR>");
                    out.println("<INPUT TYPE=SUBMIT></FORM>");
                    out.println("</BODY></HTML>");
                    out.close();
                }
                else
                {
                    respondNotImplemented(resp);
                }
            }
            else
            {
                String path = req.getPathInfo();
                if (path == null)
                {
                    // Stands in for the path in the error message when there is no path info at
                    // all.
                    path = "null";
                }

                Framework.setError(req, new MatrixServletException(
                    HttpServletResponse.SC_BAD_REQUEST, 
                    Framework.format(context, "ServletStringResourceBundle", "BusObjNotFormed",
                                     "path", path)));

                handleError(req, resp);
            }
        }
    }
    
    /**
     * Responds to POST requests from the client by authenticating the user
     * and then reading the file data.
     * <p>
     * @param req - HttpServletRequest instance
     * @param resp - HttpServletResponse instance
     * @throws ServletException if a servlet exception occurs
     * @throws IOException if an I/O error occurs
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException 
    {
        if (!isLoggedIn(req))
        {
            doLogin(req, resp);
        }
        else
        {
            // Get the server connection context and business object.
            Context context = getContext(req.getSession(false));
            BusinessObject object = getBusinessObject(ServletUtil.decodeURL(req.getPathInfo()));

            if (object != null)
            {
                checkinFile(context, req, resp, object);
            }
            else
            {
                String path = req.getPathInfo();
                if (path == null)
                {
                    path = "null";
                }

                Framework.setError(req, new MatrixServletException(
                    HttpServletResponse.SC_BAD_REQUEST, 
                    Framework.format(context, "ServletStringResourceBundle", "BusObjNotFormed",
                                     "path", path)));

                handleError(req, resp);
            }
        }
    }

    /**
     * Reads file data from the request, checks it into the business object
     * and redirects the client to the target page or the referring page.
     * <p>
     * @param context - Context instance
     * @param req - HttpServletRequest instance
     * @param resp - HttpServletResponse instance
     * @param object - BusinessObject instance
     * @throws ServletException if a servlet exception occurs
     * @throws IOException if an I/O error occurs
     */
    protected void checkinFile(Context context, HttpServletRequest req, HttpServletResponse resp, BusinessObject object)
            throws ServletException, IOException 
    {
        // The commit happens only when this method began the transaction. An already active
        // transaction stays with whoever started it.
        boolean transactionStarted = false;
        try
        {
            context.connect();

            if (!context.isTransactionActive())
            {
                context.start(true);
                transactionStarted = true;
            }

            object.open(context);

            // Reading the multipart request checks the file in.
            new FileCheckinMultipartRequest(req, MultipartRequest.UNLIMITED_POST_SIZE, context, object);

            HttpSession session = req.getSession(false);
            // A target page held in the session comes before the Referer. With neither one, no
            // redirect is sent and the response stays empty.
            String sPage = getTargetPage(session);
            if (sPage != null)
            {
                clientSideRedirect(req, resp, sPage);
            }
            else 
            {
                String pageUrl = req.getHeader("Referer");
                if (pageUrl != null)
                {
                    clientSideRedirect(req, resp, pageUrl);
                }
            }

            if (transactionStarted)
            {
                context.commit();
            }
        }
        catch (Exception e) 
        {
            try
            {
                // Any failure aborts the active transaction, whether or not this method started
                // it. An abort failure is ignored so that the original error still gets reported.
                context.abort();
            }
            catch (MatrixException m) // ignore
            { 
            }
            finally
            {
                e.printStackTrace(System.err);
                String acceptError = req.getParameter(PARAM_ACCEPTERROR);
                int statusCode = HttpServletResponse.SC_BAD_REQUEST;
                // With accepterror=true, in any letter case, the error is reported with 202
                // instead of 400.
                if (acceptError != null && acceptError.equalsIgnoreCase("true"))
                {
                    statusCode = HttpServletResponse.SC_ACCEPTED;
                }

                Framework.setError(req, new MatrixServletException(statusCode, e.toString()));
                handleError(req, resp);
            }
        }
        finally
        {
            // The object is closed and the context disconnected on every path. Failures here are
            // ignored.
            try
            {
                object.close(context);
                context.disconnect();
            }
            catch (MatrixException e) { }
        }
    }

    /**
     * Gets the property key for this servlet's URL.
     * <p>
     * @return String - property key 
     */
    protected String getURLPropertyName()
    {
        return PROPERTY_SERVLET_URL;
    }

    /**
     * Gets the URL used in HTML pages to reference this servlet's file
     * checkin capabilities.
     * <p>
     * @param object the BusinessObject used as the target of the file checkin
     * @return the URL string
     */
    public static String getURL(BusinessObject object)
    {
        // Prefers the object id. Without one, the symbolic form is used, e.g.
        // "Document/Intranet/1.0/Temp". A null object gives an empty target.
        String target = "";
        if (object!=null)
        {
            String oid = object.getObjectId();
            if(oid==null) 
            {
                target = target + object.getTypeName() + "/"
                                + object.getName() +  "/"
                                + object.getRevision() +  "/"
                                + object.getVault();
            }
            else 
            {
                target = oid;
            }
        }
          
        // A throwaway instance, used only to turn the target into a full URL.
        return new FileCheckinServlet().getRealURL(target);
    }

}
