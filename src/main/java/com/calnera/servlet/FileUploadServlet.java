package com.calnera.servlet;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Servlet for uploading file data from the Web client (in multipart form)
 * and storing it in the Web server's local workspace.
 *
 * @exclude 
 */
public class FileUploadServlet extends FrameworkServlet
{
    /** Name of the property to specify the URL of the servlet. */
    public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.FileUploadServlet";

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
        if (getServletUI())
        {
            // Set content type and other response header fields first.
            resp.setContentType("text/html");
            
            // Then write the data of the response.
            PrintWriter out = resp.getWriter();
            out.println("<HTML><HEAD><TITLE>Matrix File Upload</TITLE></HEAD>");
            out.println("<BODY>");

            header(out, "Upload File");

            out.println("<FORM ACTION=\"" + ServletUtil.encodeURL(resp, (getURL() + (getQueryString(req) == null ? "" : "?" + getQueryString(req)))) + "\" " +
                        "ENCTYPE=\"multipart/form-data\" METHOD=POST>");

            out.println(Framework.format(getMainContext(req.getSession(false)), "ServletStringResourceBundle", "FileToUpload") + 
                        " <INPUT TYPE=FILE NAME=file><BR>");

            out.println("<INPUT TYPE=SUBMIT VALUE=\"Upload\"></FORM>");
            out.println("</BODY></HTML>");
            out.close();
        }
        else
        {
            respondNotImplemented(resp);
        }
    }
    
    /**
     * Responds to POST requests from the client by writing the file data
     * to the Web server's local workspace.
     * <p>
     * @param req - HttpServletRequest instance
     * @param resp - HttpServletResponse instance
     * @throws ServletException if a servlet exception occurs
     * @throws IOException if an I/O error occurs
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException 
    {
        try 
        {
            String doc = getServletConfig().getServletContext().getRealPath("/");
            String dir = new File(doc, "WEB-INF/upload") + File.separator + req.getSession(true).getId();

            uploadFile(req, dir);

            resp.setContentType("text/plain");
            resp.sendError(HttpServletResponse.SC_NO_CONTENT);
        }
        catch (Exception e) 
        {
            e.printStackTrace(System.err);
            resp.setContentType("text/plain");
            resp.sendError(HttpServletResponse.SC_ACCEPTED, e.toString()); 
        }
    }
    
    /**
     * Gets the URL used to identify this servlet from other servlets.
     * If there is a virtual proxy to this server, the hostname and port
     * may be modified.
     * <p>
     * @return the URL string
     */
    public static String getURL()
    {
        return getURL(true);
    }

    /**
     * Gets the URL used in HTML pages to reference this servlet.
     * <p>
     * @param proxy If true, return the virtual proxy URL, if configured
     * @return the URL string
     */
    public static String getURL(boolean proxy)
    {
        return new FileUploadServlet().getRealURL(proxy);
    }

    /**
     * Gets the property key for this servlet's URL.
     *
     * @return String - property key 
     */
    protected String getURLPropertyName()
    {
        return PROPERTY_SERVLET_URL;
    }
    
    /**
     * Obtains the file data from the multipart request and store to
     * the Web server's local workspace.
     * <p>
     * @param req HttpServletRequest instance.
     * @param uploadDirectory the target directory to put the file.
     * @return the multipart request that was read
     * @throws Exception if the directory cannot be created or the upload fails
     */
    public static MultipartRequest uploadFile(HttpServletRequest req, String uploadDirectory)
        throws Exception 
    {
        File directory = new File(uploadDirectory);
        if (!directory.exists())
        {
            if (!directory.mkdirs())
            {
                // Unable to create directory for upload.
                throw new Exception(Framework.format(Framework.getMainContext(
                    req.getSession(false)),
                    "ServletStringResourceBundle", "UnableCreateDirectory",
                    "dir", uploadDirectory));
            }
        }
        return new MultipartRequest(req, uploadDirectory, MultipartRequest.UNLIMITED_POST_SIZE);
    }

    /**
     * Cleans up resources used when this session ends. 
     * <p>
     * @param session - HttpSession instance
     */
    public void sessionEnded(HttpSession session)
    {
        try 
        {
            String doc = getServletConfig().getServletContext().getRealPath("/");
            String dir = new File(doc, "WEB-INF/upload") + File.separator + session.getId();

            File directory = new File(dir);
            if (directory.exists())
            {
                String[] files = directory.list();

                for (int i = 0; i < files.length; i++)
                {
                    File file = new File(dir + File.separator + files[i]);
                    file.delete();
                }
                directory.delete();
            }
        }
        catch (Exception e) 
        {
            // ignore
        }
    }

}
