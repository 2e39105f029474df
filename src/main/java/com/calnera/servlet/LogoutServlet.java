package com.calnera.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import matrix.db.Context;

/**
 * Servlet to handle user logout.
 */
@WebServlet("/servlet/logout")
public class LogoutServlet extends FrameworkServlet
{
   public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.LogoutServlet";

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

      // Passing false means logout never creates a session. The session may be null here and is
      // passed on as is.
      HttpSession session = request.getSession(false);
      String      page    = getTargetPage(session);

      String	  logoutPage = getLogoutPage();
      String absoluteLogoutPage = getAbsoluteLogoutPage();
      String absoluteTargetPage = null;

      // The main context is read before doLogout clears the context objects, because the SSO check
      // below needs it.
      Context mainContext = getMainContext(session);

      //if the connection is an SSO connection, then invalidate the connection
      //and get the sso logout url from the properties and call that url.
      if ( mainContext != null && mainContext.getCredentials() != null){
        // For an SSO context, the configured SSO logout URL replaces the target page. The absolute
        // SSO URL is consulted only when that property is unset.
        page = getPropertyValue("ematrix.sso.logout.url");
        if (page == null) {
       	  absoluteTargetPage = getPropertyValue("ematrix.sso.absolute.logout.url");
        }
        if (absoluteTargetPage!=null) {
        	String tenant = mainContext.getTenant();
        	if (tenant.isEmpty() == false){
        		// When the tenant is empty, the "<tenant>" placeholder stays in the URL unchanged.
        		absoluteTargetPage = absoluteTargetPage.replace("<tenant>", tenant);
        	}
        }
      }


      //clear the context objects from servlet and system context.
         try{
      	 // Logout failures are swallowed, so the user is still redirected or shown the message
      	 // below.
      	 doLogout(request);
         } catch (Exception e) {}

      // Precedence is target page, absolute target page, logout page, absolute logout page, then a
      // plain-text message. Relative pages use clientSideRedirect and absolute ones use
      // sendRedirect.
      if (page != null) {
         debug("doGet:" + "redirect to targetPage<<" + page + ">>");
         clientSideRedirect(request, response, page);
      } else if (absoluteTargetPage != null) {
          debug("doGet:" + "redirect to absoluteTargetPage<<" + absoluteTargetPage + ">>");
          response.sendRedirect(absoluteTargetPage);
      } else {
         if (logoutPage != null) {
            debug("doGet:" + "redirect to logoutPage<<" + logoutPage + ">>");
            clientSideRedirect(request, response, logoutPage);
         } else if (absoluteLogoutPage != null) {
             debug("doGet:" + "redirect to absoluteLogoutPage<<" + absoluteLogoutPage + ">>");
             response.sendRedirect(absoluteLogoutPage);
         } else {
            debug("doGet:" + "<<missing logout page>>");
            response.setContentType("text/plain");
            response.getOutputStream().println(
            Framework.format( Framework.getLocale(request.getHeader("Accept-Language")), "ServletStringResourceBundle", "LogoutSuccessful" ));
         }
       }
   }

   public static String getURL() {
      return getURL(true);
   }

   public static String getURL(boolean returnDefaultValue) {

      // A new instance is built only to reach the instance method getRealURL.
      return new LogoutServlet().getRealURL();
   }

   protected String getURLPropertyName() {
       return LogoutServlet.PROPERTY_SERVLET_URL;
   }
}
