/*
 * Serves an image named by an encoded request argument. The "arg" parameter is Mime64-decoded,
 * inflated and deserialized into an ImageRequestData, which is sent to the MCS to run the getImage
 * JPO and get back a TicketWrapper. The wrapper's export string is then checked out through
 * FcsService into an ImageServletOutputSource, which writes straight to the HTTP response. A
 * static counter, changed under a shared lock, holds back requests while more than 100 are
 * running, and any request carrying If-Modified-Since gets a 304 with no body.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.ImageRequestData;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.MCSInfo;
import com.calnera.fcs.common.Resources;
import com.calnera.servlet.ServletUtil;
import com.calnera.util.MxXMLUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.TicketWrapper;
import matrix.util.JPOInvocationParams;
import matrix.util.Mime64;

public class DynamicImage implements Dispatche
{
    /**
     * Hands out one servlet output stream for the whole checkout: the first call sets the content
     * type from the file name and sets the headers, and every later call returns that same stream
     * whatever name it is given.
     */
    public class ImageServletOutputSource implements OutputStreamSource
    {
        public ImageServletOutputSource(HttpServletResponse response, HttpServletRequest request)
            throws IOException
        {
            _response = response;
            _request = request;
        }

        public OutputStream getNextOutputStream(String fileName, boolean isFirstOutput)
            throws IOException
        {
            if(_out == null)
            {
                _response.setContentType(Resources.getMimeType(fileName));
                _out = _response.getOutputStream();
                if(Resources.isContextDispositionEnabledForImages())
                    _response.setHeader("Content-Disposition", (new StringBuffer()).append("inline; filename=").append(ServletUtil.encodeFileName(_request, fileName)).toString());
                // Clients may keep the image for IMAGE_EXPIRATION_INTERVAL seconds (86400, one
                // day), while s-maxage=0 marks it stale at once for shared caches.
                _response.setHeader("Cache-Control", (new StringBuffer()).append("max-age=").append(IMAGE_EXPIRATION_INTERVAL).append(", ").append("s-maxage").append("=").append(0).toString());
                _response.setHeader("Last-Modified", (new Date()).toString());
            }
            return _out;
        }

        private final HttpServletResponse _response;
        private final HttpServletRequest _request;
        private ServletOutputStream _out;
    }


    private static final int IMAGE_EXPIRATION_INTERVAL = 86400;

    public DynamicImage()
    {
    }

    public JobReceipt doIt(FcsServlet servlet, FcsContext context, HttpServletRequest req, HttpServletResponse resp)
        throws com.calnera.fcs.common.FcsException
    {
        try {
            // Polls once a second while more than 100 requests are active, then counts this one in
            // below.
            while(activeRequests > 100) 
            {
                Thread.sleep(1000L);
                System.out.println("Waiting for things to free up");
            }
            synchronized(lock)
            {
                activeRequests++;
            }
            String modHeader = req.getHeader("If-Modified-Since");
            // Any non-empty If-Modified-Since is answered 304 without comparing dates; the finally
            // block still takes this request back off the count.
            if(modHeader != null && !"".equals(modHeader))
            {
                resp.setStatus(304);
                return null;
            }
            String arg = req.getParameter("arg");
            byte l[] = MxXMLUtils.inflateToByteArray(Mime64.decode(arg));
            ByteArrayInputStream bis = new ByteArrayInputStream(l);
            ObjectInputStream ois = new ObjectInputStream(bis) {
                protected Class resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException
                {
                    // Strips array markers so the element type is the one checked:
                    // "[Ljava.lang.String;" becomes "java.lang.String", and a primitive array such
                    // as "[I" leaves the one-letter "I", which is let through; any class outside
                    // java.lang, java.util and com.calnera is refused.
                    String name = desc.getName().replaceFirst("^\\[+L?", "").replaceFirst(";$", "");
                    boolean primitiveArray = desc.getName().startsWith("[") && name.length() == 1;
                    if(!primitiveArray && !name.startsWith("java.lang.") && !name.startsWith("java.util.") && !name.startsWith("com.calnera."))
                        throw new InvalidClassException(desc.getName(), "Unexpected class in image request");
                    return super.resolveClass(desc);
                }
            };
            ImageRequestData imgData = new ImageRequestData((ArrayList)ois.readObject());
            Context ctx = null;
            // Runs BackEndSupport.getImage on the MCS with the request data as its packed argument
            // and expects a TicketWrapper back; both Class objects are looked up on first use and
            // kept in the static fields.
            TicketWrapper wrapper = (TicketWrapper)MCSInfo.execJPO(req, imgData.getMCSURL(), imgData.getCookies(), new JPOInvocationParams((backEndSupportClass != null ? backEndSupportClass : (backEndSupportClass = classForName("com.calnera.fcs.mcs.BackEndSupport"))).getName(), null, "getImage", JPO.packArgs(imgData), ticketWrapperClass != null ? ticketWrapperClass : (ticketWrapperClass = classForName("matrix.db.TicketWrapper"))));
            ImageServletOutputSource outSource = new ImageServletOutputSource(resp, req);
            FcsService.checkout(wrapper.getExportString(), outSource);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            throw new FcsException(ex);
        } finally {
            // Runs on every exit, including the 304 return and exceptions, so the count only
            // reflects requests still running.
            synchronized(lock)
            {
                activeRequests--;
            }
        }
        return null;
    }

    /**
     * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError so callers
     * have no checked exception to catch.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Object lock = new Object();
    private static int activeRequests = 0;
    static Class backEndSupportClass;
    static Class ticketWrapperClass;
}
