/*
 * Serves the icon image of a business type named in the request path. doGet sends users who are
 * not logged in to the login flow, takes the session's Context, decodes the path info and turns
 * its first segment into a BusinessType. It then sends the icon that getBusinessTypeIcon loads. A
 * type that cannot be parsed becomes a MatrixException, which is answered with a 404 carrying the
 * exception text. getURL and getURLPropertyName tie the servlet to the property that holds its
 * URL.
 */
package com.calnera.servlet;

import java.awt.Image;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.BusinessType;
import matrix.db.BusinessTypeList;
import matrix.db.Context;
import matrix.util.ImageCache;
import matrix.util.MatrixException;

/**
 * This servlet is to display the Type icon depending on the Type Name 
 */
public class BusinessTypeServlet extends FrameworkServlet
{
    public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.BusinessTypeServlet";

    /**
     * Servlet method overide.
     *
     * @param req servlet request
     * @param resp servlet response
     * @exception ServletException on servlet error
     * @exception IOException IO error
     */
    public void doGet(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException
    {
        if(!isLoggedIn(req))
        {
            doLogin(req, resp);
            return;
        }
        Context context = getContext(req.getSession(false));

        try
        {
            if(getDebug())
                debug("doGet:path:<<" + req.getPathInfo() + ">>");

            String path = ServletUtil.decodeURL(req.getPathInfo());
            BusinessType type = getBusinessType(context, path);
            if(type == null) {
                throw new MatrixException(Framework.format(context, "ServletStringResourceBundle", "TypeNotValid"));
            }
            Image image = getBusinessTypeIcon(context, type);
            sendImage(resp, image);
        }
        catch(MatrixException e)
        {
            e.printStackTrace (System.err);
            resp.setContentType("text/plain");
            resp.sendError(HttpServletResponse.SC_NOT_FOUND, e.toString());
        }
    }

    /**
     * gets the business Type icon image
     */
    protected Image getBusinessTypeIcon(Context context, BusinessType type)
    {
        // The resource image "TypeGIFResource" is the fallback: it is passed to loadIcons and is
        // returned whenever loading throws a MatrixException.
        Image defaultImage = (Image)ImageCache.getResourceImage("TypeGIFResource");
        Image image = null;

        try
        {
            // The context stays connected only for the icon load and is disconnected in finally.
            // Disconnect errors are swallowed so that they cannot replace the image already
            // chosen.
            context.connect();

            // loadIcons works on a list, so the single type is wrapped in a one-element
            // BusinessTypeList; the loaded icon is then read back from ImageCache, keyed by the
            // type.
            BusinessTypeList typeList = new BusinessTypeList (1);
            typeList.addElement (type);
            BusinessType.loadIcons (context, typeList, defaultImage);
            image = (Image)ImageCache.getImage (type);
        }
        catch (MatrixException e) {
            image = defaultImage;
        }
        finally
        {
            try
            {
                context.disconnect();
            }
            catch (MatrixException e) {
            }
        }
        return image;
    }


    /**
     * gets the business Type object from BusinessTypeName
     */
    private BusinessType getBusinessType(Context context, String path)
    {
        BusinessType type = null;
        if((path != null))
        {
            // The tokenizer returns the "/" delimiters as tokens too. For the path "/Part", the
            // first nextToken gives "/" and the second gives "Part". A path such as "/" has only
            // one token, so the second call throws NoSuchElementException and null is returned;
            // doGet then reports TypeNotValid.
            StringTokenizer st = new StringTokenizer(path, "/", true);
            String name = null;

            try
            {
                st.nextToken();
                name = st.nextToken();
                type = new BusinessType (name, context.getVault());
            }
            catch(NoSuchElementException e)
            {
                type= null;
            }
        }
       
        return type;
    }

    /**
     * Prefixes the proxy server to the URL stored under PROPERTY_SERVLET_URL in the framework
     * properties.
     */
    public static String getURL()
    {
        return getProxyServer() +
            ServletUtil.getPropertyValue(Framework.getProperties(),
                             PROPERTY_SERVLET_URL);
    }

    protected String getURLPropertyName()
    {
        return PROPERTY_SERVLET_URL;
    }
}
