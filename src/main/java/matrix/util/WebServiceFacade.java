package matrix.util;

import com.calnera.servlet.Framework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import matrix.db.Context;
import matrix.db.Environment;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.transport.http.HTTPConstants;

/**
 * The <code>WebServiceFacade</code> class allows access to a web service
 * functions and provides common functionality.
 */

public class WebServiceFacade {

    private static boolean isDebugSet = false;
    private static boolean debug = false;
    private boolean _debug;
    private String _serviceName;
    /**
     * Default constructor.
     */
    public WebServiceFacade() {
    	_serviceName = "";
    }

	protected WebServiceFacade(String serviceName) {
		_serviceName = serviceName;
	}

    /**
     * get the context for a service request.
     *
     * @param mc The context of the service request.
     * @param stateful Keep session data between web service requests.
     * @returns A context initialized with user name, password and language.
     */

    protected Context getContext(MessageContext mc, boolean stateful)
        throws Throwable{
        // The servlet request is taken from the Axis message context; a Framework login in that
        // request decides whether an existing context is reused or a new one is built.
        HttpServletRequest req  = (HttpServletRequest)
          mc.getProperty(HTTPConstants.MC_HTTP_SERVLETREQUEST);
        Context cntx = null;
        if (Framework.isLoggedIn(req)){
                HttpSession session = req.getSession();
                // the logged in context is kept in the session
                cntx = (Context)session.getAttribute("ematrix.context");
        } else {
        	// if we have user name and password - this is what we will use as default
        	String serverHost = Framework.getPropertyValue("ematrix.server.host");
            // A fresh context is bound to the configured server host; without credentials on the
            // message it is returned unconnected and without user, password or language.
            cntx = new Context(serverHost);
            if(mc.getUsername() != null) {
                cntx.setUser(mc.getUsername()); 
                cntx.setPassword(mc.getPassword());
				cntx.setLanguage(req.getHeader("Accept-Language"));
	            // With stateful false no session is created, so the context is stored only when a
	            // session already exists or is requested.
	            HttpSession session = req.getSession(stateful);
	            if (session!=null) {
	                  Framework.setContext(session, cntx);
	                  Framework.setUser(session, cntx.getUser());
	                  Framework.setPassword(session, cntx.getPassword());
	            }
                try {
                    // Connecting after storing the context means a failed login must invalidate
                    // the session so the rejected credentials are not kept.
                    cntx.connect();
                } catch (Exception connectException){
                    if (session !=null){
                      session.invalidate();
                    }
                    throw new AxisFault("Server.Unauthorized",
                      connectException.toString(),null,null);
                }
                // run the application initialization if it is available
                try {
                    Class cls = Class.forName(
                      "com.calnera.apps.framework.services.AppInitialization");
                    // Parameter types are resolved once and cached in static fields; the order
                    // must match the checkInit signature and the args array below.
                    Class[] types = {
                     contextClass == null? (contextClass = loadClass("matrix.db.Context")):contextClass,
                      httpServletClass == null? (httpServletClass = loadClass("javax.servlet.http.HttpServlet")):httpServletClass, 
                      httpServletRequestClass == null? (httpServletRequestClass = loadClass("javax.servlet.http.HttpServletRequest")):httpServletRequestClass
                      };
                    Method m = cls.getMethod("checkInit",types);
                    Object[] args = { 
                      cntx, 
                      mc.getProperty(HTTPConstants.MC_HTTP_SERVLET),
                      req 
                      };
                    // checkInit is invoked as a static method, so a null target is passed.
                    m.invoke(null,args);
                } catch (InvocationTargetException invocationException){
                    // errors thrown by the initialization are ignored
                } catch ( ClassNotFoundException notFoundException){
                    // the initialization class is optional
                } 
            }
        }     
        // The facade is attached on both paths, so the returned context always refers back to this
        // service.
        cntx.setWebServiceFacade(this);
        return cntx;
    }

    /**
     * Determine the current URL path up to the
     * web service name
     */

    public String serviceURL(){
        try{
            MessageContext cntx = MessageContext.getCurrentContext();
            // Any failure here, including the absence of a current Axis message context, yields an
            // empty string instead of an exception.
            return Framework.getFullClientSideURL(
              (HttpServletRequest)cntx.getProperty(
                                    HTTPConstants.MC_HTTP_SERVLETREQUEST),
              (HttpServletResponse)cntx.getProperty(
                                     HTTPConstants.MC_HTTP_SERVLETRESPONSE),
              "");
        } catch (Exception e) {
          // just catch the exception and fall through returning an empty string
        }
        return "";
    }

    /**
     * output a debug statement.
     * @param msg The debug message to be output
     */

    public void debug(String msg) {
    	 // Output depends only on the static flag that isDebug fills in; until isDebug has run
    	 // once, nothing is printed.
    	 if (!debug) return;
         System.out.println(_serviceName+":"+msg);
    }

    /**
     * determine is debug is set.
     */
    static public boolean isDebug(Context cntx) {
      // The setting is resolved once per class load: the system property wins, the environment
      // value is the fallback, and only the exact text "true" enables debugging.
      if (!isDebugSet) {
        String name ="matrix.ws.debug";
        String ret = System.getProperty(name);
        if (ret == null || ret.equals("")) {
          try {
            ret = Environment.getValue(cntx ,name);
          } catch (MatrixException me) {
          }
        }
        if (ret != null && ret.equals("true")){
        	debug = true;
        }
        isDebugSet = true;
      }
      return debug;
    }

    /**
     * terminate the session
     */
    public void unbind() {
        MessageContext cntx = MessageContext.getCurrentContext();
        HttpServletRequest req  = (HttpServletRequest)
          cntx.getProperty(HTTPConstants.MC_HTTP_SERVLETREQUEST);
        // Passing false avoids creating a new session just to invalidate it.
        HttpSession session = req.getSession(false);
        if (session !=null){
          session.invalidate();
        }
    }

    // cached classes for the reflective checkInit lookup


	static Class contextClass = null;
	static Class httpServletClass = null;
	static Class httpServletRequestClass = null;
	
    /**
     * A missing core class is turned into an Error so it can be used inside the field initializer
     * expressions above.
     */
    static Class loadClass(String className) {
        try {
          return Class.forName(className);
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
    }    
}
