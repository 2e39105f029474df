package com.calnera.servlet;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * Servlet for downloading (checking-out) file data from a Matrix Server.
 * GET requests are handled to simply perform the POST functionality.
 * The URL to this servlet is the file's Business Object OID or symbolic name:
 * <pre>
 * <li><i>base</i>/servlet/FileCheckoutServlet/<i>objectId</i>
 * <li><i>base</i>/servlet/FileCheckoutServlet/<i>type</i>/<i>name</i>/<i>revision</i>/<i>vault</i>
 * </pre>
 * <p>
 * <b>Parameters:</b><br>
 * <code>&format=<i>FormatName</i></code> indicates the format of the file to
 * retrieve.<br>
 * <code>&file=<i>Filename</i></code> indicates the filename to retrieve.<br>
 * <code>&lock=<i>Boolean</i></code> indicates whether the file should be locked.<br>
 * <p>
 * <b>Usage Examples:</b><br>
 * <pre>
 * http://server.example/webapps/servlet/FileCheckoutServlet/abc123?format=generic&file=test_main.c
 * http://server.example/webapps/servlet/FileCheckoutServlet/Document/Intranet/1.0/Temp?format=generic&file=test_main.c
 * </pre>
 *
 * @exclude 
 */
public class FileCheckoutServlet extends BusinessObjectServlet
{
    /** Name of the property to specify the URL of the servlet. */
    public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.FileCheckoutServlet";

    /** Constant for format parameter operand. */
    public static final String PARAM_FORMAT = "format";
    
    /** Constant for file parameter operand. */
    public static final String PARAM_FILE   = "file";
    
    /** Constant for lock parameter operand. */
    public static final String PARAM_LOCK   = "lock";

    /** Constant for content-disposition header parameter operand. */
    public static final String PARAM_ATTACHMENT = "attachment";

    /** Constant for file size header parameter operand. */
    public static final String PARAM_FILESIZE = "fileSize";

    /** Constant for accept error header parameter operand. */
    public static final String PARAM_ACCEPTERROR = "accepterror";

    /** Constant for accept language parameter operand. */
    public static final String PARAM_ACCEPTLANG    = "acceptlang";

    /**
     * Responds to GET requests from the client.
     * <p>
     * @param req - HttpServletRequest instance
     * @param resp - HttpServletResponse instance
     * @throws ServletException if a servlet exception occurs
     * @throws IOException if an I/O error occurs
     */
    public void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException 
    {
        // GET and POST are handled identically.
        doPost(req, resp);
    }
    
    /**
     * Responds to POST requests from the client by authenticating the user
     * and then sending the file data.
     * <p>
     * @param req - HttpServletRequest instance
     * @param resp - HttpServletResponse instance
     * @throws ServletException if a servlet exception occurs
     * @throws IOException if an I/O error occurs
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException 
    {
        // Unauthenticated requests only get the login handling; no object is resolved.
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
                checkoutFile(context, req, resp, object);
            }
            else
            {
                String path = req.getPathInfo();
                // The error message shows the literal "null" when the request carries no path
                // info.
                if (path == null)
                {
                    path = "null";
                }

                resp.setContentType("text/plain");

                resp.sendError(HttpServletResponse.SC_BAD_REQUEST, Framework.format(context,
                    "ServletStringResourceBundle", "BusObjNotFormed",
                    "path", path));
            }
        }
    }

    /**
     * Downloads (check-out) file data.
     * <p>
     * @param context - Context instance
     * @param req - HttpServletRequest instance
     * @param resp - HttpServletResponse instance
     * @param object - BusinessObject instance
     * @throws ServletException if a servlet exception occurs
     * @throws IOException if an I/O error occurs
     */
    protected void checkoutFile(Context context, HttpServletRequest req, HttpServletResponse resp, BusinessObject object)
            throws ServletException, IOException 
    {
        // Get the format, file, lock and attachment parameters.
        String format = getParameter(req, PARAM_FORMAT);
        String file   = getParameter(req, PARAM_FILE);
        String lock   = getParameter(req, PARAM_LOCK);
        String attachment   = getParameter(req, PARAM_ATTACHMENT);
        String fileSize   = getParameter(req, PARAM_FILESIZE);
        String acceptlangparam = getParameter(req, PARAM_ACCEPTLANG);

        if (getDebug())
        {
            debug("checkoutFile:" + PARAM_FORMAT + "<<" + format + ">>");
            debug("checkoutFile:" + PARAM_FILE + "<<" + file + ">>");
            debug("checkoutFile:" + PARAM_LOCK + "<<" + lock + ">>");
            debug("checkoutFile:" + PARAM_ATTACHMENT + "<<" + attachment + ">>");
            debug("checkoutFile:" + PARAM_FILESIZE + "<<" + fileSize + ">>");
            debug("checkoutFile:" + PARAM_ACCEPTLANG + "<<" + acceptlangparam + ">>");
        }
 
        boolean transactionStarted = false;
        OutputStream out = null;
        try
        {
            // Verify the value of the lock flag.
            if (lock != null && !(lock.equalsIgnoreCase("true") || lock.equalsIgnoreCase("false")))
            {
                throw new MatrixException(Framework.format(context,
                    "ServletStringResourceBundle", "InvalidLockParameter"));
            }

            // verify the file name parameter
            if (file == null || file.length() == 0)
            {
                throw new MatrixException(Framework.format(context,
                    "ServletStringResourceBundle", "InvalidFileParameter"));
            }
            
            // Verify the attachment flag.
            if (attachment != null && !(attachment.equalsIgnoreCase("true") || attachment.equalsIgnoreCase("false")))
            {
                throw new MatrixException(Framework.format(context,
                    "ServletStringResourceBundle", "InvalidAttachmentParameter"));
            }
             
            String mimeType = null;
            String contentDisposition = null; 

            // An explicit attachment=true skips both MIME lookups and always forces a binary
            // download.
            if ("true".equalsIgnoreCase(attachment))
            {
                mimeType = "application/octet-stream";
                contentDisposition = "attachment";
            }
            else
            {
                // Checking file extension in the User Mime Table.
                String fileExtension = null;
                // Only the second dot-separated token is used as the extension, so "report.tar.gz"
                // gives "tar", "main.c" gives "c", and a name with no dot or only a leading dot
                // (".profile") leaves it null.
                StringTokenizer st = new StringTokenizer(file, ".");
                if (st.hasMoreTokens())
                {
                    st.nextToken();
                    if (st.hasMoreTokens())
                    {
                        fileExtension = new String(st.nextToken());
                    }
                }

                HashMap mimeCache = getUserMimeTable();
                // A HashMap accepts a null key, so a file without an extension is simply looked up
                // under null.
                if (mimeCache.containsKey(fileExtension))
                {
                    mimeType = (String) mimeCache.get(fileExtension);
                    contentDisposition = "inline";
                }

                // The user's MIME table takes precedence; ServletUtil.getMimeType is consulted
                // only when that table has no entry for the extension.
                if (mimeType == null)
                {
                    // Determine the MIME type of the file so that we can
                    // correctly set the Content-Type header in the response.
                    mimeType = ServletUtil.getMimeType(file);
                    // An empty type string counts as unknown, and the file is then sent as an
                    // octet-stream attachment.
                    if (mimeType != null && !mimeType.equalsIgnoreCase(""))
                    {
                        contentDisposition = "inline";
                    }
                    else
                    {
                        mimeType = "application/octet-stream";
                        contentDisposition = "attachment";
                    }
                }
            }

            if (getDebug())
            {
                debug("checkoutFile:mimeType<<" + mimeType + ">>");
            }
                    
            // Set content type and other response header fields first.
            resp.setContentType(mimeType);

            //Set the return content disposition
            String outputFileName = ServletUtil.encodeFileName(req, file);
            resp.setHeader("Content-Disposition", contentDisposition + "; filename=" + outputFileName); 

            //Set the content length
            if (fileSize != null)
            {
                try
                {
                    // Values beyond the int range or non-numeric text throw NumberFormatException
                    // and are reported as an invalid fileSize. Negative numbers parse without
                    // error.
                    int size = Integer.parseInt(fileSize);
                    resp.setContentLength(size);
                }
                catch (NumberFormatException e)
                {
                    throw new MatrixException(Framework.format(context,
                        "ServletStringResourceBundle", "InvalidFileSizeParameter"));
                }
            }
            
            // Then write file data to the Web client using Business Object checkout.
            out = resp.getOutputStream();
            context.connect();

            // A new transaction is started only when none is active, so a transaction the caller
            // already holds is not committed here.
            if (!context.isTransactionActive())
            {
                context.start(true);
                transactionStarted = true;
            }

            object.open(context);

            // Lock is true only for a case-insensitive "true"; an absent lock parameter means no
            // lock. Format is not checked here and may be null.
            object.checkoutFile(context, "true".equalsIgnoreCase(lock), format, file, out);

            object.close(context);

            out.close();

            // The commit comes after the stream is closed, so the transaction ends only once all
            // file data has been written.
            if (transactionStarted)
            {
                context.commit();
            }
        }
        catch (MatrixException e)
        {
            try
            {
                // A failure to abort is ignored so that the original MatrixException is the one
                // reported.
                context.abort();
            }
            catch (MatrixException m) // ignore
            { 
            }
            finally
            {
                // The finally block makes sure the error is reported even when abort throws.
                e.printStackTrace(System.err);
                // By default a failure answers 404; accepterror=true makes it 202, so clients that
                // treat non-2xx as fatal can still read the error.
                String acceptError = req.getParameter(PARAM_ACCEPTERROR);
                int statusCode = HttpServletResponse.SC_NOT_FOUND;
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
            try
            {
                // Disconnect runs on both success and failure. Its exception is swallowed so that
                // a response already sent is not replaced.
                context.disconnect();
            }
            catch (MatrixException e) { }
        }
    }

    /**
     * Gets the property name for this servlet's URL.
     * <p>
     * @return property name
     */
    protected String getURLPropertyName()
    {
        return PROPERTY_SERVLET_URL;
    }

    /**
     * Gets the URL used to check out files of the given business object.
     * <p>
     * @param object the BusinessObject holding the files
     * @return URL
     */
    public static String getURL(BusinessObject object)
    {
        String target = "";
        if (object!=null)
        {
            String oid = object.getObjectId();
            // With no object id, the target is type/name/revision/vault, matching the symbolic URL
            // form; a null object gives an empty target.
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
        // getRealURL is an instance method, so a throwaway instance is created to call it from
        // this static method.
        return new FileCheckoutServlet().getRealURL(target);
    }

}
