package com.calnera.servlet;

import java.awt.Image;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.Program;
import matrix.db.ProgramItr;
import matrix.db.ProgramList;
import matrix.util.ImageCache;
import matrix.util.MatrixException;

/**
 * A servlet which accepts requests for program meta-data
 * or the execution of a program.  The URL
 * "http://<server name>/servlet/com.calnera.servlet.ProgramServlet" will return an HTML
 * with an HREF to each known program.  The URL
 * "http://<server name>/servlet/com.calnera.servlet.ProgramServlet/<program name>?action=execute"
 * will execute the requested <code>program</code>.  In this case, no HTML response is 
 * returned. The URL 
 * "http://<server name>/servlet/com.calnera.servlet.ProgramServlet/<program name>?action=execute&oid=<bus oid>"
 * will execute the requested <code>program</code> connected to a <code>BusinessObject</code>.
 * The <code>BusinessObject</code> is determined from the <code>oid</code> parameter.
 * No HTML response is returned. The URL
 * "http://<server name>/servlet/com.calnera.servlet.ProgramServlet/<program name>?action=icon"
 * will generate an icon. If the icon cannot be loaded, a default program icon is
 * generated.
 * <p>
 * <b>PROPERTIES:</b>
 * <blockquote>
 *   The servlet can be configured using the following properties:
 *   <table>
 *     <tr><th>Name</th><th>Values</th><th>Description</th>
 *     <tr><td>com.calnera.servlet.ProgramServlet</td>
 *         <td>URL</td>
 *         <td>The proxy path to the servlet</td></tr>
 *   </table>
 * </blockquote>
 * <p>
 * <b>NOTES:</b>
 * <ol>
 * <li>The {@link #PARAM_ACTION} parameter indicates what
 *  action needs to be performed.
 * <li>For the {@link #ACTION_EXECUTE} action, a <code>BusinessObject</code> could
 *  also be supplied using the {@link #ATTRIBUTE_OID} request attribute or the
 *  {@link #PARAM_OID} parameter.
 * </ol>
 */
public class ProgramServlet extends FrameworkServlet
{
    /**
     * The name of the property that contains the path to the proxy servlet.
     */
    public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.ProgramServlet";

    /**
     * The name of the HTTP request parameter that indicates the action
     * to perform.
     */
    public static final String PARAM_ACTION = "action";

    /**
     * The name of the HTTP request parameter that indicates the OID of
     * the business object to execute a program against.
     */
    public static final String PARAM_OID = "oid";

    /**
     * The name of the optional HTTP request attribute that indicates which
     * program needs to be executed.
     */
    public static final String ATTRIBUTE_NAME =
        "program_name";

    /**
     * The name of optional HTTP request attribute that indicates the
     * OID the business object to execute a program against.
     */
    public static final String ATTRIBUTE_OID =
        "program_oid";

    /**
     * The name of the optional HTTP request attribute for generating
     * a header when executing a program.
     */
    public static final String ATTRIBUTE_GENERATE_HEADER =
        "program_generateHeader";

    /**
     * The name of optional HTTP request attribute for the URL to
     * direct the user to after executing the program.
     */
    public static final String ATTRIBUTE_POST_URL =
        "program_postURL";

    /**
     * The name of the optional HTTP request attribute which holds
     * the referer of the request.  If not set, the "Referer" HTTP
     * header is used.
     */
    public static final String ATTRIBUTE_REFERER =
        "program_referer";

    /**
     * The name of the action that indicates the request is to execute
     * a program.  The method will execute the program and
     * return a No Content HTTP status code.
     * @see #PARAM_ACTION
     */
    public static final String ACTION_EXECUTE = "execute";

    /**
     * The name of the action that indicates the request is to show
     * the list of programs.
     * @see #PARAM_ACTION
     */
    public static final String ACTION_SHOW = "show";

    /**
     * The name of the action that indicates the request is to get the
     * icon for a program.
     * @see #PARAM_ACTION
     */
    public static final String ACTION_ICON = "icon";

    /**
     * Processes an HTTP GET request.
     *
     * @param request the HTTP request object
     * @param response the HTTP response object
     * @exception ServletException if a servlet error occurs
     * @exception IOException if an I/O error occurs
     */
    public void doGet (HttpServletRequest   request,
                       HttpServletResponse  response)
        throws ServletException, IOException
    {
        // The user must have logged in as someone
        if (!isLoggedIn(request))
        {
            // Users who are not logged in are sent to login, and no action is processed.
            doLogin(request, response);
        }
        else
        {
            // All output should be HTML
            response.setContentType("text/html");

            // Get a reference to the current context
            Context context = getContext(request.getSession(false));

            // Get the OID from the request attribute
            String oid =
                (String) request.getAttribute(ATTRIBUTE_OID);

            // Pull the OID from the request parameter if needed
            if ((oid == null) || (oid.length() == 0))
                oid = request.getParameter(PARAM_OID);

            if (getDebug())
                debug("initProgramInfo:oid<<" + oid + ">>");

            // Get the referer from the request attribute if provided
            String referer =
                (String) request.getAttribute(ATTRIBUTE_REFERER);

            // Pull the referer from the HTTP header if needed
            if ((referer == null) || (referer.length() == 0))
                referer = request.getHeader("Referer");

            if (getDebug())
                debug("initProgramInfo:program_referer<<" + referer + ">>");

            // Get the action from the request
            String action =
                getParameter(request, PARAM_ACTION);

            if (getDebug())
            {
                debug("doGet:pathInfo<<" + request.getPathInfo() + ">>");
                debug("doGet:action<<" + action + ">>");
            }

            // Use the path info as the name of the program
            String name =
                request.getPathInfo();

            // Decode the path info
            if (name != null)
                name = ServletUtil.decodeURL(name);

            // If name is not set by the path info, attempt
            // to get the name from the request
            if (name == null)
                name = (String) request.getAttribute(ATTRIBUTE_NAME);

            // To be safe, check the request parameters
            if (name == null)
                name = request.getParameter("program_name");

            Program program =
                null;

            // The name comes first from the decoded path info, then the request attribute, then
            // the "program_name" parameter. With none of them, the program list is shown.
            if (name == null)
            {
                showPrograms(context, request, response);
            }
            else
            {
                // Get a Program object for the named program
                program = getProgram(name);

                // Determine which action to process
                if ((action == null) ||
                    (action.equalsIgnoreCase(ACTION_SHOW)))
                {
                    // A missing action, or "show", lists every program even when a name was given.
                    // The named program is not looked up for this action.
                    showPrograms(context, request, response);
                }
                else if (program == null)
                {
                    // A null program here means the name had no token after the first one. See
                    // getProgram.
                    response.setContentType("text/plain");

                    response.sendError(
                        HttpServletResponse.SC_BAD_REQUEST,
                        "No program name: " + name);
                }
                else if ((action == null) ||
                         (ACTION_ICON.equalsIgnoreCase(action)))
                {
                    // getIcon never throws a MatrixException. On failure it returns the default
                    // icon.
                    sendImage(response, getIcon(context, program));
                }
                else if (ACTION_EXECUTE.equalsIgnoreCase(action))
                {
                    // If an OID was provide it indicates which object
                    // to connect the program to
                    if (oid != null)
                    {
                        // Any non-null oid, whether from the attribute or the parameter, selects
                        // the variant that associates a business object.
                        executeProgram(context, request, response, program, oid);
                    }
                    else
                    {
                        executeProgram(context, request, response, program);
                    }
                }
                else
                {
                    response.setContentType("text/plain");

                    // Any action other than show, icon or execute is rejected with 400.
                    response.sendError(
                        HttpServletResponse.SC_BAD_REQUEST,
                        PARAM_ACTION + ": " + action + " not supported");
                }
            }
        }
    }

    /**
     * Shows the name of every known program in the system.  If an error
     * occurs, an HTTP error is returned.
     *
     * @param context a <code>Context</code> representing the
     *                authenticated user
     * @param request the HTTP request object
     * @param response the HTTP response object
     * @exception IOException if an I/O error occurs
     */
    protected void showPrograms(Context                context,
                                HttpServletRequest     request,
                                HttpServletResponse    response)
        throws IOException
    {
        // When the servlet UI is turned off, the listing is refused with a not-implemented
        // response.
        if (getServletUI())
        {
            // Get a writer to the output stream
            PrintWriter out =
                response.getWriter();

            // The context is connected only for this request. The finally block disconnects it
            // whether the listing succeeds or fails.
            try
            {
                // Connect to the data base
                context.connect();

                // Get the programs from the data base
                ProgramList programs =
                    Program.getPrograms(context);

                // Start the dump.
                out.println("<HTML><HEAD><TITLE>Matrix Programs</TITLE></HEAD>");
                out.println("<BODY>");

                // Put out a header
                header(out, Framework.format(context, "ServletStringResourceBundle", "Programs"));

                // Build a list that does not contain methods
                ProgramList list = new ProgramList(programs.size());

                // Determine what program objects are not are methods
                // and if the current user has execute access
                for (ProgramItr i = new ProgramItr(programs); i.next();)
                {
                    // Get a reference to the program
                    Program program = i.obj();

                    // If it is a not a method and the can be executed...
                    if (!program.isMethod() && program.hasExecuteAccess())
                    {
                        // ...then add it to the list
                        list.addElement(program);
                    }
                }

                // If there are no programs...
                if (list.size() == 0)
                {
                    // ...then indicate such
                    out.println(Framework.format(context, "ServletStringResourceBundle", "NoPrograms"));
                }
                else
                {
                    // Sort the list of programs
                    list.sort();

                    // Go through each program and put out an HTML link
                    ProgramItr itr = new ProgramItr(list);
                    // Each link comes from getURL with the execute action, so following it runs
                    // the program. encodeURL keeps the session in the link.
                    while (itr.next())
                    {
                        // Get a link to the program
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
                // Database errors while listing become a 500 carrying the exception text.
                exception.printStackTrace(System.err);

                response.setContentType("text/plain");

                // Return the HTTP error
                response.sendError(
                    HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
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
        else
        {
            respondNotImplemented(response);
        }
    }

    /**
     * Executes the program returning an HTTP status code of "No Content".
     *
     * @param context the authenticated user's context
     * @param request the HTTP request object
     * @param response the HTTP response object
     * @param program the program to execute
     * @exception IOException if an I/O error occurs
     */
    protected void executeProgram(Context               context,
                                  HttpServletRequest    request,
                                  HttpServletResponse   response,
                                  Program               program)
        throws IOException
    {
        try
        {
            // Connect the context
            context.connect();

            // Open the program
            program.open(context);

            // Execute the program
            program.execute(context);

            // All output should be text
            response.setContentType("text/plain");

            // Success answers 204 No Content, so no body is written. The same goes for the object
            // variant.
            response.sendError(HttpServletResponse.SC_NO_CONTENT);
        }
        catch (MatrixException exception)
        {
            exception.printStackTrace(System.err);

            response.setContentType("text/plain");

            // Return the HTTP error
            response.sendError(
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                exception.toString());
        }
        finally
        {
            // Failures on close are swallowed, and the nested finally makes sure the context is
            // disconnected even if closing throws.
            try
            {
                // Close the program
                program.close(context);
            }
            catch (MatrixException ignore) {}
            finally
            {
                // Always disconnect from the database
                try
                {
                    context.disconnect();
                }
                catch (MatrixException ignore) {}
            }
        }
    }

    /**
     * Executes the program connected to a business object, returning an
     * HTTP status code of "No Content".
     *
     * @param context the authenticated user's context
     * @param request the HTTP request object
     * @param response the HTTP response object
     * @param program the program to execute
     * @param oid the OID of the business object to connect the program to
     * @exception IOException if an I/O error occurs
     */
    protected void executeProgram(Context               context,
                                  HttpServletRequest    request,
                                  HttpServletResponse   response,
                                  Program               program,
                                  String                oid)
        throws IOException
    {
        BusinessObject object = null;

        try
        {
            // If an object id was provided, use it to get the object
            if (oid != null)
            {
                object = new BusinessObject(oid);
                // The object is opened and associated with the program before execute, so the
                // program runs against that object.
                object.open(context);

                // Connect the context
                context.connect();

                // Open the program
                program.open(context);

                // Associate the business object with the program
                program.associateBusinessObject(context, object);
            }

            // Execute the program
            program.execute(context);

            // All output should be text
            response.setContentType("text/plain");

            // Send back a No Content status code
            response.sendError(HttpServletResponse.SC_NO_CONTENT);
        }
        catch (MatrixException exception)
        {
            exception.printStackTrace(System.err);

            response.setContentType("text/plain");

            // Return the HTTP error
            response.sendError(
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                exception.toString());
        }
        finally
        {
            // The object is closed before the program. In every case the nested finally still
            // disconnects the context.
            try
            {
                // Close any open objects
                if (object != null)
                    object.close(context);

                // Close the program
                program.close(context);
            }
            catch (MatrixException ignore) {}
            finally
            {
                // Disconnect the context
                try
                {
                    context.disconnect();
                }
                catch (MatrixException ignore) {}
            }
        }
    }

    /**
     * Gets the icon for the specified program.  If the icon has not been
     * loaded into the cache, it will be.  If an MatrixException is
     * encountered, the default icon is returned.
     *
     * @param context the authenticated user's context
     * @param program the program to get the icon for
     * @return a <code>java.awt.Image</code> representing the icon
     */
    protected Image getIcon(Context     context,
                            Program     program)
    {
        // Default to "MethodGIFResource"
        Image defaultImage =
            (Image) ImageCache.getResourceImage("MethodGIFResource");

        // Default to "WizardGIFResource"
        Image errorImage =
            (Image) ImageCache.getResourceImage("WizardGIFResource");

        // The icon to use
        Image result = null;

        try
        {
            // Icon loading needs a connected context. The finally below disconnects it on every
            // path.
            context.connect();

            // Put the reference information into a list
            ProgramList list = new ProgramList(1);
            // loadIcons works on a list, so the single program is wrapped in a one-element list.
            list.addElement(program);

            // Load its icon
            Program.loadIcons(
                context,
                list,
                defaultImage,
                errorImage);

            // Now get the icon
            result = (Image)ImageCache.getImage(program);
        }
        catch (MatrixException ignore)
        {
            // Any database failure while loading falls back to the default method icon.
            result = defaultImage;
        }
        finally
        {
            // Always disconnect from the database
            try
            {
                context.disconnect();
            }
            catch (MatrixException ignore) {}
        }

        return(result);
    }

    /**
     * Builds a <code>Program</code> object for the named program.
     *
     * @param name the path naming the program, in the format "/<program>"
     * @return a <code>Program</code> object for the program
     */
    protected Program getProgram(String name)
    {
        // The result
        Program result = null;

        // If a name was provide...
        if (name != null)
        {
            // Split off the leading "/" from the program name
            StringTokenizer tokenizer =
                new StringTokenizer(name, "/", true);

            try
            {
                tokenizer.nextToken();
                // The tokenizer returns delimiters too, so the first token is the leading "/" and
                // the second is the name. "/MyProg" gives "MyProg", and "/a/b" gives "a". A name
                // with no leading "/", such as "MyProg", has only one token. That throws
                // NoSuchElementException and leaves the result null.
                name = tokenizer.nextToken();

                // Build the program
                result =
                    new Program(name, false, false, false, false);
            }
            catch (NoSuchElementException ignore)
            {
                // The path did not contain a program name
                result = null;
            }
        }

        return(result);
    }

    /**
     * Get the URL which will execute the program.
     *
     * @param program the name of the program
     * @return a <code>String</code> object representing the URL
     */
    public static String getURL(String program)
    {
        // Initialize the result
        String link = getProxyServer() + ServletUtil.getPropertyValue(
            Framework.getProperties(), PROPERTY_SERVLET_URL);

        // Does the server end with a "/"?
        if ((link == null) || (!link.endsWith("/")))
            link += "/";

        // Construct the URL for this program
        link += program;

        // Indicate that the program should be executed
        link += "?" + PARAM_ACTION + "=" + ACTION_EXECUTE;

        // For example, an empty proxy server and a property value of "/servlet/program" give
        // "/servlet/program/MyProg?action=execute".
        return(link);
    }

    /**
     * Get the URL which will execute the program connected to a business object.
     *
     * @param program the name of the program
     * @param object the <code>BusinessObject</code> to associate with
     *   the program
     * @return a <code>String</code> object representing the URL
     */
    public static String getURL(String program, BusinessObject object)
    {
        // Initialize the result
        String link = getURL(program);

        // Add the OID
        link += "&" + PARAM_OID + "=" + object.getObjectId();

        // getURL(program) has already started the query string, so the oid is added with '&', e.g.
        // "...?action=execute&oid=" followed by the object id.
        return(link);
    }
}
