package com.calnera.servlet;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.Mime64;

/**
 * Servlet that handles the login process.
 */
@WebServlet("/servlet/login")
public class LoginServlet extends FrameworkServlet
{
   private static final long serialVersionUID = 1L;
   public static final String PROPERTY_SERVLET_URL   = "com.calnera.servlet.LoginServlet";
   
   public static final String FORM_LOGIN_NAME        = "login_name";
   public static final String FORM_LOGIN_PASSWORD    = "login_password";
   public static final String FORM_LOGIN_LOCATION    = "login_location";
   public static final String FORM_LOGIN_MCSURL      = "login_mcsurl";

   /**
    * Handle the HTTP GET command
    *
    * @param request  Request object
    * @param response Response object
    * @exception ServletException If a servlet specific error occurs
    * @exception IOException If an IO error occurs
    */
   public void doGet(
      HttpServletRequest  request,
      HttpServletResponse response) throws ServletException, IOException
   {
      HttpSession session = request.getSession(true);
      String      name    = getParameter(request, FORM_LOGIN_NAME);
      String      password= getParameter(request, FORM_LOGIN_PASSWORD);
      
      if ((name == null) || (name.length() <= 0)) {
          if (getDebug()) {
              debug("doGet<<no user or password parameters>>");
          }
          if (!isLoggedIn(request)) {
              // Get username and password from basic authentication
              MatrixUser user = getBasicAuthentication(request);
              if (user!=null) {
                  if (allowUser(user, request, response, session)) {
                      // a new session id for the logged-in session
                      request.changeSessionId();
                      setUserInfo(session,user);
                      redirectToTargetPage(request, response);
                  }
                  else {
                      handleError(request, response);
                  }
              }

              else {
                  Framework.setError(request,
    		      new MatrixServletException(
                          HttpServletResponse.SC_ACCEPTED,
                          Framework.format( 
                              Framework.getLocale(request.getHeader("Accept-Language")),
                              "ServletStringResourceBundle", "InvalidUserIdPassword")
                          ));
                  handleError(request, response);

              }

          }
          else {
              redirectToTargetPage(request, response);
          }
      } else {

          if (getDebug()) {
              debug("doGet:" + FORM_LOGIN_NAME + "<<" + name + ">>");
              if (password != null) {
                  debug("doGet:" + FORM_LOGIN_PASSWORD + "<<XXXX>>");
              } else {
                  debug("doGet:" + FORM_LOGIN_PASSWORD + "<<null>>");
              }
          }

          MatrixUser user = new MatrixUser(name, password);
          if (allowUser(user, request, response, session)) {
              // invalidate an existing MxL session
              removeContext(session);

              // a new session id for the logged-in session
              request.changeSessionId();

              // Save the user info on user session.
              setUserInfo(session, user);

              // Let the user proceed to target page
              redirectToTargetPage(request, response);
          } else {
              // Let the system take over of how to handle this.
              handleError(request, response);
          }
      }
   }

   /**
    * Handle the HTTP POST command
    *
    * @param request  Request object
    * @param response Response object
    * @exception ServletException If a servlet specific error occurs
    * @exception IOException If an IO error occurs
    */
   public void doPost(
      HttpServletRequest  request,
      HttpServletResponse response) throws ServletException, IOException
   {
       // use the same logic as the GET request
       doGet(request, response);
   }

   /**
    * Validate a user that possibly isn't already logged in.
    *
    * @param session The http session to place the user context
    * @param user The user that is wanting to log-on.
    * @return true if the given user is allowed, false otherwise.
    */
   protected boolean allowUser(
      MatrixUser          user,
      HttpServletRequest  request,
      HttpServletResponse response,
      HttpSession         session)
   {
      Context               context = null;
      boolean               result  = false;

      try 
      {
        // Custom data from the login form: the login JSP may pass
        // login_location and login_mcsurl parameters.
        Hashtable customData = new Hashtable();
        String    location   = getParameter(request, FORM_LOGIN_LOCATION);
        if (location != null && location.length() > 0) {
            customData.put("login_location", location);
        }

        String mcsurl = getParameter(request, FORM_LOGIN_MCSURL);
        if (mcsurl == null || mcsurl.length() < 1) {
            mcsurl = getDefaultMcsUrl(request, response);
        }
	if (mcsurl!=null && mcsurl.length()>0) {
	    customData.put(FORM_LOGIN_MCSURL, mcsurl);
	}

        String serverHost = getServerHost();
        debug("allowUser:serverHost<<"+serverHost+">>");

        context = new Context(serverHost);

        context.setSessionId(session.getId());
        context.setUser(user.getName());
        context.setPassword(user.getPassword());
        context.setVault("");
        context.setLocale(Framework.getLocale(request.getHeader("Accept-Language")));
        context.setLanguage(request.getHeader("Accept-Language"));
        context.setTimezone(request.getHeader("mx-timezone"));

        if (!customData.isEmpty()) {
            context.setCustomData(customData);
        }

        ServletUtil.setCustomData(context, request);

        context.connect();
    
        // We have authenticated the user.
    
        result = true;

      } catch (MatrixException e) {
         e.printStackTrace(System.err);
         Framework.setError(request, 
      	   new MatrixServletException(HttpServletResponse.SC_ACCEPTED, e));
      }

      if (result) {
         user.setContext(context);
      } else if (context != null) {
         try {
            context.shutdown();
         } catch (MatrixException ignore) {}
      }

      return result;
   }

    private String getDefaultMcsUrl( HttpServletRequest request, HttpServletResponse response) throws MatrixException 
    {
        String mcsUrl = "";
        try {
            mcsUrl = Framework.getFullClientSideURL(request, response, "");
        }catch(IOException e) {
            throw new MatrixException(e);
        }
        return mcsUrl;
    }

    /**
    * Handle the invalid login.
    *
    * @param request  Request object
    * @param response Response object
    * @exception ServletException If a servlet specific error occurs
    * @exception IOException If an IO error occurs
    */
   protected void handleError(HttpServletRequest request,
			      HttpServletResponse response)
       throws IOException, ServletException {

           //this is for LoginServlet doGet
           if  (getDebug()) {
               debug("doGet:<<login failed>>");
           }
           if (!forwardToCurrentPage(request, response)) {
               if (!forwardToTargetPage(request, response)) {
                   redirectToLoginFailurePage(request, response);
               }
           }
   }

   /**
    * Assume Basic Authentication and get user name and password
    */
   public MatrixUser getBasicAuthentication(HttpServletRequest  request)
       throws ServletException, IOException {
           MatrixUser user=null;
           String name = null;
           String password = null;
           String header =  request.getHeader("Authorization");
           if (header != null && header.startsWith("Basic")){
               byte [] bData = Mime64.decode(header.substring(6));
               String strData = new String(bData);
               int n = strData.indexOf(":");
               if (n >= 0){
                   name = strData.substring(0,n);
                   password = strData.substring(n+1);
                   user=new MatrixUser(name,password);
               }
           }
           return user;
   }

   /**
    * Set the proper context attributes on the session.
    */
   protected void setUserInfo(HttpSession session, MatrixUser user)
   {
      setContext(session, user.getContext());
      setUser(session, user.getName());
      setPassword(session, user.getPassword());
   }

   /**
    * Redirect to home page
    */
   protected void redirectToHomePage(HttpServletRequest  request,
                                     HttpServletResponse response) throws IOException
   {
      String page = getHomePage();
      if (page == null) {
          page = getProxyServer();
      }
      if (page.length() == 0) {
          page = request.getScheme() + "://" +
          request.getServerName() + ":" +
          request.getServerPort();
      }

      if (getDebug()) {
          debug("redirectToHomePage<<" + page + ">>");
      }

      clientSideRedirect(request, response, page);
   }

   /**
    * Redirect client to target page.
    */
   public void redirectToTargetPage(
      HttpServletRequest  request,
      HttpServletResponse response) throws IOException
   {
      HttpSession session = request.getSession(false);
      String      page    = getTargetPage(session);

      if (page != null) {
	 removeTargetPage(session);
         clientSideRedirect(request, response, page);
      } else {
          if (getDebug()) {
              debug("redirectToTargetPage:" + "no target page, sending to home page");
          }
          redirectToHomePage(request, response);
      }
   }

   /**
    * Redirect client to main login page.
    */
   public void redirectToLoginPage(
      HttpServletRequest  request,
      HttpServletResponse response) throws IOException, ServletException
   {
      String page = getLoginPage();
      if (page != null) {
	 debug("redirectToLoginPage<<" + page + ">>");
         clientSideRedirect(request, response, page);
      } else {
	 Framework.setError(request,
	    new MatrixServletException(HttpServletResponse.SC_ACCEPTED, "missing ematrix.login.page"));
	 handleError(request, response);
      }
   }

   /**
    * Redirect client to login failure page.
    */
   public void redirectToLoginFailurePage(
      HttpServletRequest  request,
      HttpServletResponse response) throws IOException
   {
      String page    = getLoginFailurePage();

      if (page != null) {
	 debug("redirectToLoginFailurePage<<" + page + ">>");
         clientSideRedirect(request, response, page);
      } else {
	 response.setContentType("text/plain");
	 response.sendError(
	    HttpServletResponse.SC_ACCEPTED,
	    " missing ematrix.login.failure.page");
      }
   }

   public static String getURL() {
      return getURL(true);
   }

   public static String getURL(boolean returnDefaultValue) {

      return new LoginServlet().getRealURL();
   }

   protected String getURLPropertyName() {
       return LoginServlet.PROPERTY_SERVLET_URL;
   }


}
