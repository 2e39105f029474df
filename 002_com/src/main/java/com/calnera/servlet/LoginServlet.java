/*
 * Logs a user in by opening and connecting a Context with the submitted credentials and storing it
 * with the user name and password in the HTTP session. Credentials come from the login_name and
 * login_password parameters or, when those are absent and the session is not logged in, from a
 * Basic Authorization header. Success redirects to the stored target page, or else to the home
 * page; failure records an error and tries the current page, then the target page, then the login
 * failure page. POST is handled exactly like GET.
 */
package com.calnera.servlet;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;
import java.util.Hashtable;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.Mime64;

@WebServlet("/servlet/login")
public class LoginServlet extends FrameworkServlet

{
	private static final long serialVersionUID = 1L;

	public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.LoginServlet";

	public static final String FORM_LOGIN_NAME = "login_name";

	public static final String FORM_LOGIN_PASSWORD = "login_password";

	public static final String FORM_LOGIN_LOCATION = "login_location";

	public static final String FORM_LOGIN_MCSURL = "login_mcsurl";

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		HttpSession session = request.getSession(true);
		String loginName = getParameter(request, "login_name");
		String loginPassword = getParameter(request, "login_password");
		// An explicit login name forces a new connection even for a logged-in session;
		// removeContext runs only after that connection succeeds, before the new user info is
		// stored.
		if ((loginName != null) && (loginName.length() > 0)) {
			if (getDebug()) {
				debug("doGet:login_name<<" + loginName + ">>");
				if (loginPassword != null) {
					// The password value is not written to the debug log, only whether one was
					// supplied.
					debug("doGet:login_password<<XXXX>>");
				} else {
					debug("doGet:login_password<<null>>");
				}
			}
			MatrixUser user = new MatrixUser(loginName, loginPassword);
			if (allowUser(user, request, response, session)) {
				removeContext(session);
				setUserInfo(session, user);
				redirectToTargetPage(request, response);
			} else {
				handleError(request, response);
			}
		} else {
			if (getDebug()) {
				debug("doGet<<no user or password parameters>>");
			}
			if (!isLoggedIn(request)) {
				MatrixUser user = getBasicAuthentication(request);
				if (user != null) {
					if (allowUser(user, request, response, session)) {
						setUserInfo(session, user);
						redirectToTargetPage(request, response);
					} else {
						handleError(request, response);
					}
				} else {
					// With no parameters and no Basic header, an invalid user id or password error
					// with code 202 is set, localized from Accept-Language.
					Framework.setError(request, new MatrixServletException(202,
							Framework.format(Framework.getLocale(request.getHeader("Accept-Language")),
									"ServletStringResourceBundle", "InvalidUserIdPassword")));
					handleError(request, response);
				}
			} else {
				// Already logged in and no new credentials, so the request just continues to the
				// target page.
				redirectToTargetPage(request, response);
			}
		}
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}

	/**
	 * Returns true only when connect succeeds, and the connected Context is then attached to the
	 * user; on failure the MatrixException is stored as a 202 servlet error for handleError and
	 * any partly built Context is shut down.
	 */
	protected boolean allowUser(MatrixUser user, HttpServletRequest request, HttpServletResponse response,
			HttpSession session) {
		Context context = null;
		boolean connected = false;
		try {
			Hashtable customParameters = new Hashtable();
			String location = getParameter(request, "login_location");
			if ((location != null) && (location.length() > 0)) {
				customParameters.put("login_location", location);
			}
			String mcsurl = getParameter(request, "login_mcsurl");
			// Without a login_mcsurl parameter, the URL that Framework.getFullClientSideURL builds
			// for an empty path is used; either value goes into the custom data only when it is
			// non-empty.
			if ((mcsurl == null) || (mcsurl.length() < 1)) {
				mcsurl = getDefaultMcsUrl(request, response);
			}
			if ((mcsurl != null) && (mcsurl.length() > 0)) {
				customParameters.put("login_mcsurl", mcsurl);
			}

			String url = getServerHost();
			debug("allowUser:serverHost<<" + url + ">>");
			context = new Context(url);
			// Before connecting, the Context gets the HTTP session id, an empty vault and the
			// client's locale, language and mx-timezone header.
			context.setSessionId(session.getId());
			context.setUser(user.getName());
			context.setPassword(user.getPassword());
			context.setVault("");
			context.setLocale(Framework.getLocale(request.getHeader("Accept-Language")));
			context.setLanguage(request.getHeader("Accept-Language"));
			context.setTimezone(request.getHeader("mx-timezone"));
			if (!customParameters.isEmpty()) {
				context.setCustomData(customParameters);
			}
			ServletUtil.setCustomData(context, request);
			context.connect();
			connected = true;
		} catch (MatrixException e) {
			e.printStackTrace(System.err);

			Framework.setError(request, new MatrixServletException(202, e));
			connected = false;
		}

		if (connected) {
			user.setContext(context);
		} else if (context != null) {
			try {
				context.shutdown();
			} catch (MatrixException ignore) {
			}
		}

		return connected;
	}

	private String getDefaultMcsUrl(HttpServletRequest request, HttpServletResponse response) throws MatrixException {
		String defaultMcsurl;
		try {
			defaultMcsurl = Framework.getFullClientSideURL(request, response, "");
		} catch (IOException e) {
			throw new MatrixException(e);
		}
		return defaultMcsurl;
	}

	protected void handleError(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		if (getDebug()) {
			debug("doGet:<<login failed>>");
		}
		if (!forwardToCurrentPage(request, response)) {
			if (!forwardToTargetPage(request, response)) {
				redirectToLoginFailurePage(request, response);
			}
		}
	}

	public MatrixUser getBasicAuthentication(HttpServletRequest request) throws ServletException, IOException {
		MatrixUser user = null;
		String auth = request.getHeader("Authorization");
		if ((auth != null) && (auth.startsWith("Basic"))) {
			// Skips the scheme word plus one following character (6 characters for "Basic ") and
			// Base64-decodes the rest with the platform charset; the text is split at the first
			// colon, so "bob:a:b" gives user bob with password a:b, and text without a colon
			// yields null.
			byte[] plainText = Mime64.decode(auth.substring(6));
			String plain = new String(plainText);
			int i = plain.indexOf(":");
			if (i >= 0) {
				String userName = plain.substring(0, i);
				String password = plain.substring(i + 1);
				user = new MatrixUser(userName, password);
			}
		}
		return user;
	}

	protected void setUserInfo(HttpSession session, MatrixUser user) {
		setContext(session, user.getContext());
		setUser(session, user.getName());
		setPassword(session, user.getPassword());
	}

	protected void redirectToHomePage(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String url = getHomePage();
		if (url == null) {
			url = getProxyServer();
		}
		if (url.length() == 0) {
			url = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort();
		}
		if (getDebug()) {
			debug("redirectToHomePage<<" + url + ">>");
		}
		clientSideRedirect(request, response, url);
	}

	public void redirectToTargetPage(HttpServletRequest request, HttpServletResponse response) throws IOException {
		HttpSession session = request.getSession(false);

		String url = getTargetPage(session);
		if (url != null) {
			// The target page is removed from the session before redirecting, so it is used only
			// once.
			removeTargetPage(session);

			clientSideRedirect(request, response, url);
		} else {
			if (getDebug()) {
				debug("redirectToTargetPage:no target page, sending to home page");
			}
			redirectToHomePage(request, response);
		}
	}

	public void redirectToLoginPage(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		String url = getLoginPage();
		if (url != null) {
			debug("redirectToLoginPage<<" + url + ">>");
			clientSideRedirect(request, response, url);
		} else {
			Framework.setError(request, new MatrixServletException(202, "missing ematrix.login.page"));
			handleError(request, response);
		}
	}

	public void redirectToLoginFailurePage(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		String url = getLoginFailurePage();
		if (url != null) {
			debug("redirectToLoginFailurePage<<" + url + ">>");
			clientSideRedirect(request, response, url);
		} else {
			response.setContentType("text/plain");
			response.sendError(202, " missing ematrix.login.failure.page");
		}
	}

	public static String getURL() {
		return getURL(true);
	}

	/**
	 * Both overloads return the URL from getRealURL on a new, uninitialized LoginServlet instance.
	 */
	public static String getURL(boolean addHostPrefix) {
		return new LoginServlet().getRealURL();
	}

	protected String getURLPropertyName() {
		return "com.calnera.servlet.LoginServlet";
	}
}
