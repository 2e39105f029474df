package com.calnera.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectItr;
import matrix.db.BusinessObjectList;
import matrix.db.Context;
import matrix.db.Set;
import matrix.db.SetItr;
import matrix.db.SetList;
import matrix.util.MatrixException;

/**
 * This servlet should be used to list the information
 * on the Sets defined in the system.
 *
 * Accepts requests of:
 *      set=setName
 *
 * @see com.calnera.servlet.FrameworkServlet
 */
public class SetServlet extends FrameworkServlet {

    /** Property that hold the base URL for this servlet. */
    public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.SetServlet";

    /**
     * Services each request from the client. Parses the calling information
     * and decides whether the user needs to be prompted with a login
     * screen.
     *
     * @param   request         servlet request
     * @param   response        servlet response
     *
     * @exception   ServletException, IOException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException {

        // A request without a login gets only the login response; no page is written for it.
        if (isLoggedIn(req) == false) {
            doLogin(req, resp);
        }
        else {
            // The content type is set here, before either page method asks for the writer.
            resp.setContentType( "text/html" );

            // get things set up for our work
            Context context = getContext(req.getSession(false));
            // A missing or empty set parameter lists every set; any other value shows the contents
            // of that one set.
            String set = getParameter( req, "set");

            if ( set == null || set.length() == 0) {
                showSets(context, req, resp);
            }
            else {
                showSetObjects(context, req, resp, set);
            }
        }
    }

    /**
     * Creates a page with the list of available Sets. These Sets
     * have links to the individual Set's content.
     */
    protected void showSets(Context context, HttpServletRequest req, HttpServletResponse resp)
        throws IOException {

        try {
            PrintWriter out = resp.getWriter();

            // establish the connection
            context.connect();

            // now we can get all of the Sets
            SetList setList = Set.getSets(context);

            // fill in the HTML
            out.println( "<HTML><HEAD><TITLE>Matrix Sets</TITLE></HEAD>" );
            out.println( "<BODY>" );
            header( out, Framework.format(context, "ServletStringResourceBundle", "Sets"));
            if ( setList != null && setList.size() != 0) {
                SetItr itr = new SetItr(setList);
                while ( itr.next() ) {
                    String set = itr.obj().getName();
                    // The set name is URL-encoded for the query string, and then the whole link is
                    // HTML-escaped for the attribute. For example, a set named "A&B" gives
                    // "?set=A%26B", which is written as "?set=A%26B" inside HREF.
                    out.println( "<P><A HREF=\""
                        + escapeHtml(ServletUtil.encodeURL(resp, getURL()) + "?set=" + URLEncoder.encode(set, "UTF-8")) + "\"><FONT SIZE=\"2\">"
                        + escapeHtml(set) + "</FONT></A></P>" );
                }
            }
            else {
                // The message text comes from the resource bundle and is written without escaping.
                out.println(Framework.format(context, "ServletStringResourceBundle", "NoSets"));
            }
            out.println( "</BODY></HTML>" );
            out.close();
        }
        catch (MatrixException e) {
            e.printStackTrace(System.err);
            resp.setContentType( "text/plain" );
            // On a database error the content type is switched to plain text before the error is
            // sent.
            resp.sendError(resp.SC_ACCEPTED, e.toString());
        }
        finally {
            try {
                // Disconnect runs after success and after failure alike, and a failure to
                // disconnect is ignored so it cannot mask the page or the error.
                context.disconnect();
            }
            catch (MatrixException ignore) {
            }
        }
    }

    /**
     * Creates a page with the contents of a set. The objects
     * are given hyperlinks so they can be accessed directly.
     */
    protected void showSetObjects(Context context, HttpServletRequest req,
        HttpServletResponse resp, String set) throws IOException
    {
        try {
            PrintWriter out = resp.getWriter();

            // establish the connection
            context.connect();

            // now we can get the objects of the Set
            Set s = new Set(set);
            // The set is opened only long enough to read its objects and is closed before any HTML
            // is written.
            s.open(context);
            BusinessObjectList objectList = s.getBusinessObjects(context);
            s.close(context);

            // fill in the HTML
            out.println( "<HTML><HEAD><TITLE>Matrix Set: " + escapeHtml(set) + "</TITLE></HEAD>" );
            out.println( "<BODY>" );
            // The heading is the bundle text "Set" followed by the escaped set name.
            header(out, Framework.format(context, "ServletStringResourceBundle", "Set") + escapeHtml(set));
            if (objectList != null && objectList.size() != 0) {
                BusinessObjectItr itr = new BusinessObjectItr(objectList);
                while ( itr.next() ) {
                    BusinessObject object = itr.obj();
                    out.println( "<P><A HREF=\""
                        + ServletUtil.encodeURL(resp, BusinessObjectServlet.getURL(object)) + "\">"
                        + "<FONT SIZE=\"2\">"
                        +  escapeHtml(object.getTypeName()) + " "
                        +  escapeHtml(object.getName()) + " "
                        +  escapeHtml(object.getRevision()) + " "
                        +  escapeHtml(String.valueOf(object.getVault()))
                        + "</FONT></A></P>" );
                }
            }
            else {
                out.println(Framework.format(context, "ServletStringResourceBundle", "NoObjects"));
            }
            out.println( "</BODY></HTML>" );
            out.close();
        }
        catch (MatrixException e) {
            e.printStackTrace(System.err);
            resp.setContentType( "text/plain" );
            resp.sendError(resp.SC_ACCEPTED, e.toString());
        }
        finally {
            try {
                context.disconnect();
            }
            catch (MatrixException ignore) {
            }
        }
    }

    /**
     * Get the URL for this servlet. This uses the proxy server
     * for the server prefix and
     * SetServlet.PROPERTY_SERVLET_URL for the servlet portion.
     *
     * @return  a full URL for the servlet
     */
    public static String getURL() {
        // Each set link in showSets appends "?set=<name>" to this URL.
        return getProxyServer() + ServletUtil.getPropertyValue(Framework.getProperties(), PROPERTY_SERVLET_URL);
    }

    /**
     * Encodes text for inclusion in HTML content.
     */
    private static String escapeHtml(String str) {
        // Null passes through unchanged, so string concatenation prints it as "null".
        if (str == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            switch (ch) {
                case '<':  sb.append("&lt;"); break;
                case '>':  sb.append("&gt;"); break;
                case '&':  sb.append("&amp;"); break;
                case '"':  sb.append("&quot;"); break;
                // Single quotes are escaped as well, so the result also fits in single-quoted
                // attributes. For example, "a<b" becomes "a&lt;b".
                case '\'': sb.append("&#39;"); break;
                default:   sb.append(ch);
            }
        }
        return sb.toString();
    }
}
