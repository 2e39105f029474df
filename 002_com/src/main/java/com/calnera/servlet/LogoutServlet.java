package com.calnera.servlet;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;

import matrix.db.Context;

/******************************************************************************
  * This servlet handle log-out.
  *
  *****************************************************************************/
@WebServlet("/servlet/logout")
public class LogoutServlet extends FrameworkServlet {

  /**
   * This property name contains the URL that
   * was specified in the deployment descriptor.
   */
  public static final String PROPERTY_SERVLET_URL =
      "com.calnera.servlet.LogoutServlet";

  /**
   * Logs the user out and redirects to the SSO, target or logout page,
   * or writes a plain text message if none is configured.
   *
   * @param request HttpServletRequest object containing the
   *   client's request
   * @param response HttpServletResponse object containing the
   *   servlet's response
   * @exception ServletException Servlet exception occurs
   * @exception IOException I/O Exception occurs
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    // Passing false never creates a session, so the session may be null from here on and every
    // helper below receives it as it is.
    HttpSession session = request.getSession(false);
    String targetPage = getTargetPage(session);
    String logoutPage = getLogoutPage();
    String absoluteLogoutPage = getAbsoluteLogoutPage();
    String absoluteTargetPage = null;

    request.setAttribute("MCSUrl",getMCSUrl(session));
    Context context = getMainContext(session);
    // Only a context that still holds credentials switches to the SSO logout URLs, and this
    // replaces any target page read from the session.
    if(null!=context && null!=context.getCredentials()){
        targetPage = getPropertyValue("ematrix.sso.logout.url");
        if (targetPage == null) {
          // The absolute SSO URL is consulted only when no relative SSO URL is configured, so at
          // most one of the two is ever used.
          absoluteTargetPage = getPropertyValue("ematrix.sso.absolute.logout.url");
        }
        
        //Support Multi Tenant With SSO Solution
        if (absoluteTargetPage != null) {
          String tenant = context.getTenant();
          // The "<tenant>" placeholder is replaced only for a non-empty tenant; with an empty
          // tenant the URL is sent with the placeholder left in it.
          if (!tenant.isEmpty()){
            absoluteTargetPage = absoluteTargetPage.replace("<tenant>", tenant);
          }
        }
    }
    // The redirect targets are all read before the logout, because they come from the session and
    // its context, which the logout ends.
    try {
      doLogout(request);
    }
    catch (Exception e) {
      // This exceptions can be safely ignored. Even if the logout fails, the
      // user is still redirected.
    }
    // Order of precedence: target page, absolute SSO page, logout page, absolute logout page; the
    // first non-null one wins.
    if (targetPage != null) {
      debug("doGet:redirect to targetPage<<" + targetPage + ">>");
      clientSideRedirect(request, response, targetPage);
    }
    else if (absoluteTargetPage != null) {
      debug("doGet:redirect to absoluteTargetPage<<"+absoluteTargetPage+">>");
      // Absolute URLs go straight to sendRedirect, while relative pages go through
      // clientSideRedirect.
      response.sendRedirect(absoluteTargetPage);
    }
    else if (logoutPage != null) {
      debug("doGet:redirect to logoutPage<<" + logoutPage + ">>");
      clientSideRedirect(request, response, logoutPage);
    }
    else if (absoluteLogoutPage != null) {
      debug("doGet:redirect to absoluteLogoutPage<<"+absoluteLogoutPage+">>");
      response.sendRedirect(absoluteLogoutPage);
    }
    else {
      debug("doGet:<<missing logout page>>");
      response.setContentType("text/plain");
      response.getOutputStream().println(Framework.format(
          Framework.getLocale(request.getHeader("Accept-Language")),
          "ServletStringResourceBundle", "LogoutSuccessful"));
    }
  }

  /**
   * Get the resolved URL to this servlet as passed in the
   * deployment descriptor.
   *
   * @return The resolved URL of the servlet.
   */
  public static String getURL() {
    return getURL(true);
  }

  public static String getURL(boolean ensureInit) {
    // A new instance is built for every call and ensureInit is ignored, so getURL() and
    // getURL(false) return the same thing.
    return new LogoutServlet().getRealURL();
  }

  protected String getURLPropertyName() {
    return PROPERTY_SERVLET_URL;
  }
}
