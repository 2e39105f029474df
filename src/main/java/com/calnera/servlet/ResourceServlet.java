package com.calnera.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.Context;
import matrix.db.Resource;
import matrix.db.ResourceItr;
import matrix.db.ResourceList;
import matrix.util.MatrixException;

/**
 * A servlet which accepts requests for resources.
 * The URL "http://<server name>/servlet/com.calnera.servlet.ResourceServlet" will,
 * in debug mode, return an HTML with an HREF to each resource.  The URL
 * "http://<server name>/servlet/com.calnera.servlet.ResourceServlet/<resource path>"
 * will forward the request to the resource.
 * <p>
 * <b>PROPERTIES:</b> The servlet can be configured using the following
 *   properties:
 *   <table>
 *     <tr><th>Name</th><th>Values</th><th>Description</th>
 *     <tr><td>com.calnera.servlet.ResourceServlet</td>
 *         <td>URL</td>
 *         <td>The proxy path to the servlet</td></tr>
 *   </table>
 */
public class ResourceServlet extends FrameworkServlet
{
    /**
     * The name of the property that contains the path to the proxy servlet.
     */
    public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.ResourceServlet";

    /**
     * Processes the HTTP POST request.  In this case, a POST request is a GET reqest.
     *
     * @param request the HTTP request object
     * @param response the HTTP response object
     * @exception ServletException if an servlet error occurs
     * @exception IOException if an I/O error occurs
     **/
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        doGet(request, response);
    }

    /**
     * Processes the HTTP GET request.
     *
     * @param request the HTTP request object
     * @param response the HTTP response object
     * @exception ServletException if an servlet error occurs
     * @exception IOException if an I/O error occurs
     **/
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        if (getDebug())
            debug("doGet:pathInfo:<<" + request.getPathInfo() + ">>");

        // Assume the name of the resource to display is the path info
        String resource =
            getResource(ServletUtil.decodeURL(request.getPathInfo()));

        // Were we given a name?
        if ((resource == null) || (resource.length() == 0))
        {
            // If not, in debug mode, then show all of them
            if (getDebug())
            {
                showResources(request, response);
            }
            else
            {
                // Otherwise, set the proper error state and then display it
                Framework.setError(
                    request,
                    new MatrixServletException(Framework.format(
                        getContext(request.getSession(false)),
                        "ServletStringResourceBundle",
                        "NoResourceName")));

                handleError(request, response);
            }
        }
        else
        {
            sendResource(request, response, resource);
        }
    }

    /**
     * Display a list of all of the resources as a web page.
     *
     * @param request the HTTP request object
     * @param response the HTTP response object
     * @exception IOException if an I/O error occurs
     * @exception ServletException if a servlet error occurs
     */
    protected void showResources(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        if (getServletUI())
        {
            // Get the current user's context
            Context context = getContext(request.getSession(false));

            // If there is no context, display an error
            if (context == null)
            {
                Framework.setError(
                    request,
                    new MatrixServletException("No context has been set"));

                handleError(request, response);
            }
            else
            {
                try
                {
                    // Get a writer to the output stream
                    PrintWriter out =
                        response.getWriter();

                    // Connect to the data base
                    context.connect();

                    // Get the resources from the data base
                    ResourceList resources =
                        Resource.getResources(context);

                    // Start the dump.
                    out.println("<HTML><HEAD><TITLE>Matrix Resources</TITLE></HEAD>");
                    out.println("<BODY>");

                    // Put out a header
                    header(out, Framework.format(context, "ServletStringResourceBundle", "Resources"));

                    // If there are no resources...
                    if ((resources == null) || (resources.size() == 0))
                    {
                        // ...then indicate such
                        out.println(
                            Framework.format(context, "ServletStringResourceBundle", "NoResources"));
                    }
                    else
                    {
                        // Go through each resource and put out an HTML link
                        ResourceItr itr = new ResourceItr(resources);
                        while (itr.next())
                        {
                            // Get a link to the resource
                            String link = itr.obj().getName();

                            // Put out the name of the link as an HREF
                            out.println("<P><A HREF=\"" + ServletUtil.encodeURL(response, getURL(link))
                                    + "\"><FONT SIZE=\"2\">" + link + "</FONT></A></P>");
                        }
                    }

                    // Finish the dump
                    out.println("</BODY></HTML>");

                    // Always close the stream
                    out.close();
                }
                catch (MatrixException exception)
                {
                    exception.printStackTrace(System.err);

                    response.setContentType("text/plain");

                    // Return the HTTP error
                    response.sendError(
                        HttpServletResponse.SC_ACCEPTED,
                        exception.toString());
                }
                finally
                {
                    // Always make sure to disconnect from the database
                    try
                    {
                        context.disconnect();
                    }
                    catch (MatrixException ignore) {}
                }
            }
        }
        else
        {
            respondNotImplemented(response);
        }
    }

    /**
     * Send the request to the requested Resource which represents a
     * servlet context relative path.
     *
     * @param request the HTTP request object
     * @param response the HTTP response object
     * @param resource the resource to display
     * @exception IOException if an I/O error occurs
     * @exception ServletException if a servlet error occurs
     */
    protected void sendResource(HttpServletRequest request, HttpServletResponse response,
                                String resource)
        throws IOException, ServletException
    {
        // Construct the name of the file
        String filename = resource(request, resource) + resource;

        if (getDebug())
            debug("showResource:forward<<" + filename + ">>");

        RequestDispatcher dispatcher = isServable(resource)
            ? getServletConfig().getServletContext().getRequestDispatcher(filename)
            : null;

        // If we found it, then just forward the request...
        if (dispatcher != null)
        {
            dispatcher.forward(request, response);
        }
        else
        {
            // ...otherwise, indicate that it could not be found
            Framework.setError(
                request,
                new MatrixServletException(HttpServletResponse.SC_NOT_FOUND, filename));

            handleError(request, response);
        }
    }

    /**
     * Gets the name of the resource from the given path.
     *
     * @param resource the path naming the resource
     * @return the name of the resource
     */
    private String getResource(String resource)
    {
        return(getName(resource));
    }

    /**
     * Determines whether the resource path stays below its base folder and
     * does not name a folder that the servlet container keeps private.
     *
     * @param resource the resource path
     * @return true if the resource may be forwarded to
     */
    private static boolean isServable(String resource)
    {
        String[] segments = resource.replace('\\', '/').split("/");
        for (int i = 0; i < segments.length; i++)
        {
            String segment = segments[i];
            int index = segment.indexOf(';');
            if (index >= 0)
                segment = segment.substring(0, index);
            segment = segment.trim();

            if (segment.equals("..")
                || segment.equalsIgnoreCase("WEB-INF")
                || segment.equalsIgnoreCase("META-INF"))
                return(false);
        }

        return(true);
    }

    /**
     * Get the URL which will display the resource.
     *
     * @param resource the name of the resource
     * @return a <code>String</code> object representing the URL
     */
    public static String getURL(String resource)
    {
        // Initialize the result
        String link = getProxyServer() + ServletUtil.getPropertyValue(
            Framework.getProperties(), PROPERTY_SERVLET_URL);

        // Does the server end with a "/"?
        if ((link == null) || (!link.endsWith("/")))
            link += "/";

        // Construct the URL for this resource
        link += resource;

        return(link);
    }
}
