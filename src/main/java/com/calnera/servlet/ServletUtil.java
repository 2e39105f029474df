package com.calnera.servlet;

import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.Resources;
import com.calnera.fcs.mcs.IGetCustomData;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import matrix.db.Context;
import matrix.db.Environment;
import matrix.util.MatrixException;

/**
 * This class provides the service layer between the servlet interface and
 * Matrix. It only provides the services required by other servlet classes. For
 * most use this class functions with the Framework class methods. This might be
 * a good class to see how the various methods are implemented.
 *
 */
public class ServletUtil {
	/**
	 * Constant used as a request attribute if there is an exception.
	 */
	public static final String MATRIX_SERVLET_EXCEPTION = "MatrixServletException";

	/**
	 * This method is used to authenticate a user.
	 *
	 * @param request
	 *            the servlet request object.
	 * @param appName
	 *            the application to create the context for
	 * @param requireUser
	 *            if true, a context with cleared credentials is returned when
	 *            the user could not be authenticated; otherwise null is
	 *            returned in that case.
	 * @return Context the Matrix authenticated context, or null.
	 * @throws ServletException
	 *             if a servlet error occurs.
	 * @throws IOException
	 *             if there are general errors.
	 */
	public static Context checkAuthentication(HttpServletRequest request, String appName, boolean requireUser)
			throws ServletException, IOException {
		return checkAuthentication(request, appName, null, requireUser);
	}

	/**
	 * This method is used to authenticate a user.
	 *
	 * @param request
	 *            the servlet request object.
	 * @param appName
	 *            the application to create the context for
	 * @param credentials
	 *            the credentials to add into the context.
	 * @param requireUser
	 *            if true, a context with cleared credentials is returned when
	 *            the user could not be authenticated; otherwise null is
	 *            returned in that case.
	 * @return Context the Matrix authenticated context, or null.
	 * @throws ServletException
	 *             if a servlet error occurs.
	 * @throws IOException
	 *             if there are general errors.
	 */
	public static Context checkAuthentication(HttpServletRequest request, String appName,
			Map<String, String> credentials, boolean requireUser) throws ServletException, IOException {
		// Passing false avoids creating a session for a request that may fail authentication; a
		// session is created only further down, once a context is actually being returned.
		HttpSession session = request.getSession(false);

		Context matrixContext = null;
		String user = null;
		try {
			// Credential map handed to the context. Later sources overwrite earlier ones: fixed
			// request fields, then headers, cookies, parameters, session attributes, and last the
			// caller's credentials, which win on any clash.
			Map<String, String> cred = new HashMap<>();
			cred.put("HttpServletRequest.remoteUser", request.getRemoteUser());
			cred.put("HttpServletRequest.authType", request.getAuthType());
			cred.put("HttpServletRequest.method", request.getMethod());
			cred.put("HttpServletRequest.URI", request.getRequestURI());
			cred.put("HttpServletRequest.protocol", request.getProtocol());
			cred.put("HttpServletRequest.pathInfo", request.getPathInfo());
			cred.put("HttpServletRequest.contentLength", "" + request.getContentLength());
			cred.put("HttpServletRequest.contentType", request.getContentType());
			cred.put("HttpServletRequest.serverName", request.getServerName());
			cred.put("HttpServletRequest.serverPort", "" + request.getServerPort());
			cred.put("HttpServletRequest.remoteAddr", request.getRemoteAddr());
			cred.put("HttpServletRequest.remoteHost", request.getRemoteHost());
			cred.put("HttpServletRequest.scheme", request.getScheme());
			cred.put("HttpServletRequest.userPrincipal", "" + request.getUserPrincipal());

			// Headers are added after the fixed entries, so a header reusing one of those keys
			// aborts the whole attempt instead of replacing the server-side value.
			for (String name : Collections.list(request.getHeaderNames())) {
				if (cred.containsKey(name)) {
					throw (new MatrixException(
							"Header: " + name + " was already set in the request - could be a hacking attempt"));
				}
				cred.put(name, request.getHeader(name));
			}

			Cookie cookies[] = request.getCookies();
			if (cookies != null) {
				for (int i = 0; i < cookies.length; i++) {
					// Cookies and parameters carrying the reserved prefix are dropped silently
					// rather than rejected, so they never overwrite the fixed request fields.
					if (!cookies[i].getName().startsWith("HttpServletRequest.")) {
						cred.put(cookies[i].getName(), cookies[i].getValue());
					}
				}
			}

			for (String name : Collections.list(request.getParameterNames())) {
				if (!name.startsWith("HttpServletRequest.")) {
					cred.put(name, request.getParameter(name));
				}
			}

			if (session != null) {
				Enumeration en = session.getAttributeNames();
				while (en.hasMoreElements()) {
					String key = (String) en.nextElement();
					// Every session attribute is stored as its toString() form.
					cred.put(key, session.getAttribute(key).toString());
				}
			}

			if (credentials != null) {
				cred.putAll(credentials);
			}

			matrixContext = new Context(appName);
			matrixContext.setLocale(Framework.getLocale(request.getHeader("Accept-Language")));
			matrixContext.setLanguage(request.getHeader("Accept-Language"));
			matrixContext.setTimezone(request.getHeader("mx-timezone"));
			matrixContext.setCredentials(cred);

			if (session != null) {
				matrixContext.setSessionId(session.getId());
			}

			// Connecting is what authenticates; getUser() below yields a user name only if this
			// succeeds.
			matrixContext.connect();

			user = matrixContext.getUser();
		} catch (MatrixException e) {
			// A MatrixException is recorded on the request for error reporting; any other
			// exception leaves user null, so the check below decides the result.
			Framework.setError(request, new MatrixServletException(e));
		} catch (Exception e) {
		}

		// No authenticated user: without requireUser, or when the context could not even be built,
		// the caller gets null.
		if ((user == null) || (user.length() == 0)) {
			if (!requireUser || (matrixContext == null)) {
				return null;
			}
			// With requireUser the context is still returned, but stripped of the request-derived
			// credentials.
			matrixContext.setCredentials(null);
		}

		// A returned context must carry a session id, so a session is created now if the request
		// had none.
		if (session == null) {
			matrixContext.setSessionId(request.getSession().getId());
		}

		setCustomData(matrixContext, request);
		return (matrixContext);
	}

	// setCustomData
	static public void setCustomData(Context context, HttpServletRequest request) {
		// The hook class is optional; when this resource is unset nothing is added to the context.
		String clsName = Resources.get("enovia.interface.getCustomData", null);
		if (Resources.isNull(clsName)) {
			return;
		}

		IGetCustomData impl = null;
		try {
			// The class must implement IGetCustomData and have a public no-argument constructor; a
			// new instance is made on every call. Load failures are only logged and authentication
			// carries on.
			impl = Class.forName(clsName).asSubclass(IGetCustomData.class).getConstructor().newInstance();
		} catch (Exception e) {
			Logger.log("ServletUtil: invalid getCustomData interface : " + clsName);
		}

		if (impl != null) {
			try {
				Map custhm = impl.get(context, request);
				// A null map leaves the context's custom data unchanged.
				if (custhm != null) {
					context.setCustomData(custhm);
				}
				Logger.log("ServletUtil: getCustomData interface executed : " + clsName);
			} catch (Exception e) {
				Logger.log("ServletUtil: getCustomData interface error : " + clsName + " : " + e.getMessage());
			}
		}

	}

	/**
	 * This method returns the encoded URL per the file.encoding property. This
	 * routine does not allow the numbers or [a-z], [A-Z] characters to be
	 * converted. For non-ascii characters they would be converted.
	 *
	 * @param urlValue
	 *            the URL to be encoded
	 * @return encoded URL
	 */
	public static String encodeURL(String urlValue) {
		// Uses the JVM default encoding, so the same input may encode differently on servers with
		// different file.encoding settings; encodeUTF8 gives a fixed result.
		return encodeURL(urlValue, System.getProperty("file.encoding"));
	}

	/**
	 * This method is returns the encoded URL for typically ASCII characters.
	 * This routine does not allow the numbers or [a-z], [A-Z] characters to be
	 * converted. For non-ascii characters they would be converted.
	 *
	 * @param urlValue
	 *            the URL to be encoded
	 * @param encoderValue
	 *            the name of character encoders
	 * @return encoded URL
	 */
	static String encodeURL(String urlValue, String encoderValue) {
		StringBuffer value = new StringBuffer();
		if (urlValue != null) {
			int length = urlValue.length();
			for (int i = 0; i < length; i++) {
				char ch = urlValue.charAt(i);
				// Letters, digits and URL delimiters pass through unchanged so a whole URL, not
				// just one component, can be encoded; '%' is not in the list and becomes "%25".
				if (((ch >= 'a') && (ch <= 'z')) || ((ch >= 'A') && (ch <= 'Z')) || ((ch >= '0') && (ch <= '9')) ||
				// typical ASCII values
						(ch == '/') || (ch == '?') || (ch == '&') || (ch == '=') || (ch == ':') || (ch == '.')
						|| (ch == ';') || (ch == '@') || (ch == '$') || (ch == ',') || (ch == '+') || (ch == '-')
						|| (ch == '_') || (ch == '*')) {
					value.append(urlValue.charAt(i));
				} else {
					String character = Character.valueOf(ch).toString();
					byte quotedBytes[];
					try {
						quotedBytes = character.getBytes(encoderValue);
					} catch (UnsupportedEncodingException c) {
						// unknown encoding: the character is skipped
						quotedBytes = new byte[0];
					}
					for (int j = 0; j < quotedBytes.length; j++) {
						// The cast sign-extends bytes of 0x80 and above, but the masks below read
						// only the low eight bits. Example: 'é' in UTF-8 is 0xC3 0xA9, written as
						// "%c3%a9"; hex digits are always lower case.
						char bt = (char) quotedBytes[j];
						value.append('%');
						int n = (bt >> 4) & 0xf;
						int n1 = bt & 0xf;
						value.append(Integer.toHexString(n));
						value.append(Integer.toHexString(n1));
					}
				}
			}
		}
		// Callers get null rather than "" for null or empty input, and also when every character
		// was dropped.
		return value.length() == 0 ? null : value.toString();
	}

	/**
	 * This method is a convenience method to call the encodeURL with the
	 * encoding type to UTF8.
	 *
	 * @param value
	 *            URL to be encoded
	 * @return encoded UTF8
	 */
	public static String encodeUTF8(String value) {
		return encodeURL(value, "UTF8");
	}

	/**
	 * This method does the decoding of the URL encoded value.
	 *
	 * @param value
	 *            to be decoded
	 * @return decoded value
	 */
	public static String decodeURL(String value) {
		String outString = null;
		if ((value != null) && (value.length() != 0))
			outString = unescape(value);
		// Returns null for null or empty input, never "".
		return outString;
	}

	private static String unescape(String value) {
		StringBuffer outString = new StringBuffer();
		char inChar;
		int numChars = value.length();
		int partialValue = -1;
		int expectedChars = 0;
		int ii;
		int currentChar;
		for (ii = 0; ii < numChars; ii++) {
			inChar = value.charAt(ii);

			switch (inChar) {
			case '+':
				currentChar = ' ';
				break;
			case '%':
				char newChar;
				// Each '%' consumes the next two characters as hex digits of either case. Non-hex
				// characters are not rejected; they are masked to four bits.
				newChar = value.charAt(++ii);
				int currentCharValue = (Character.isDigit(newChar) ? newChar - '0'
						: (10 + Character.toLowerCase(newChar)) - 'a') & 0xf;
				newChar = value.charAt(++ii);
				currentCharValue = (currentCharValue << 4) | ((Character.isDigit(newChar) ? newChar - '0'
						: (10 + Character.toLowerCase(newChar)) - 'a') & 0xf);
				currentChar = currentCharValue;
				break;
			default:
				currentChar = inChar;
			}

			// reassemble UTF-8 multi-byte sequences
			if ((currentChar & 0xc0) == 0x80) {
				partialValue = (partialValue << 6) | (currentChar & 0x3f);
				if (--expectedChars == 0) {
					outString.append((char) partialValue);
				}
			} else if ((currentChar & 0x80) == 0x00) {
				// ASCII bytes, including '+' already turned into a space, are emitted directly.
				outString.append((char) currentChar);
			} else if ((currentChar & 0xe0) == 0xc0) {
				partialValue = currentChar & 0x1f;
				expectedChars = 1;
			} else if ((currentChar & 0xf0) == 0xe0) {
				partialValue = currentChar & 0x0f;
				expectedChars = 2;
			} else if ((currentChar & 0xf8) == 0xf0) {
				partialValue = currentChar & 0x07;
				expectedChars = 3;
			} else if ((currentChar & 0xfc) == 0xf8) {
				partialValue = currentChar & 0x03;
				expectedChars = 4;
			} else {
				partialValue = currentChar & 0x01;
				expectedChars = 5;
			}
		}

		return outString.toString();
	}

	/**
	 * This method is a convenience method, if the container supports encoding
	 * methods. It is mostly required for session tracking using cookies.
	 *
	 * @param response
	 *            the servlet response object.
	 * @param urlValue
	 *            the URL to be encoded
	 * @return the encoded URL.
	 */
	public static String encodeURL(HttpServletResponse response, String urlValue) {
		return response.encodeURL(encodeURL(urlValue));
	}

	/**
	 * This method does the filename encoding based on the user's locale. For
	 * UTF8 the encoding would be done as is, but for other encoding types like
	 * shift-jis a check is made for the MS browser since the Japan browsers
	 * accept the file names in their native mode.
	 *
	 * @param request
	 *            the servlet request object.
	 * @param value
	 *            the filename to be encoded.
	 * @return the file name encoded for the browsers.
	 * @throws UnsupportedEncodingException
	 *             an exception if the encoding type is not supported by
	 *             java.lang.String classes.
	 */
	public static String encodeFileName(HttpServletRequest request, String value) throws UnsupportedEncodingException {
		String encodefilename = value;

		// Only the exact locale "ja" takes the Japanese branch; "ja_JP" and every other locale use
		// UTF-8 bytes.
		String am_locale = request.getLocale().toString();
		String file_encoding = System.getProperty("file.encoding");
		String browser_encoding = "";
		if (am_locale.equals("ja")) {
			String current_browser = request.getHeader("User-Agent");

			// Internet Explorer gets MS932 bytes regardless of server encoding; other browsers get
			// UTF-8 only when file.encoding is UTF-8.
			if (current_browser.indexOf("MSIE") != -1) {
				browser_encoding = "MS932";
			} else {
				if (file_encoding != null && (file_encoding.equalsIgnoreCase("utf8")
						|| file_encoding.equalsIgnoreCase("utf-8"))) {
					browser_encoding = "utf8";
				} else {
					browser_encoding = "MS932";
				}
			}

			encodefilename = new String(value.getBytes(browser_encoding), "ISO-8859-1");
		} else {
			encodefilename = new String(value.getBytes("UTF8"), "ISO-8859-1");
		}
		return encodefilename;
	}

	/**
	 * This method is used to get the value from the properties of a bean given
	 * a key.
	 *
	 * @param properties
	 *            the collection of properties set.
	 * @param key
	 *            the key to search the property set.
	 * @return the value of the associated key.
	 */
	public static String getPropertyValue(Properties properties, String key) {
		String value = null;
		if (properties != null) {
			value = properties.getProperty(key);
		}
		if ((value != null) && (value instanceof String)) {
			String origString = value;
			value = "";
			String matchString = "${";
			// Each "${name}" is replaced by the Environment value for name from the anonymous
			// context; if the lookup fails or returns empty, the placeholder is kept as written.
			// Example: "${ROOT}/app" with ROOT set to "/opt" gives "/opt/app".
			int matchPos = origString.indexOf(matchString);
			while (matchPos >= 0) {
				// The closing brace is searched from the start of the remaining text; when it lies
				// before "${", the "${" is copied through unchanged and the scan resumes after it.
				int matchPos2 = origString.indexOf("}");
				if ((matchPos2 < 0) || (matchPos >= matchPos2)) {
					value = value + origString.substring(0, matchPos + matchString.length());
					origString = origString.substring(matchPos + matchString.length());
				} else {
					String valueName = origString.substring(matchPos + matchString.length(), matchPos2);
					String replaceValue = "";
					try {
						replaceValue = Environment.getValue(Context.getAnonymousContext(), valueName);
					} catch (MatrixException ex) {
					}
					if (!replaceValue.isEmpty()) {
						value = value + origString.substring(0, matchPos) + replaceValue;
					} else {
						value = value + origString.substring(0, matchPos) + "${" + valueName + "}";
					}
					origString = origString.substring(matchPos2 + 1);
				}

				matchPos = origString.indexOf(matchString);
			}

			value = value + origString;
		}

		return value;
	}

	/**
	 * This method is used to get the Boolean value from the properties of a
	 * bean given a key.
	 *
	 * @param properties
	 *            the collection of properties set.
	 * @param key
	 *            the key to search the property set.
	 * @return true or false based on the property value.
	 */
	public static boolean getPropertyBoolean(Properties properties, String key) {
		return getPropertyBoolean(properties, key, false);
	}

	/**
	 * This method is used to get the Boolean value from the properties of a
	 * bean given a key.
	 *
	 * @param properties
	 *            the collection of properties set.
	 * @param key
	 *            the key to search the property set.
	 * @param defaultValue
	 *            the default value to be returned if the property is not set.
	 * @return true or false based on the property value.
	 */
	public static boolean getPropertyBoolean(Properties properties, String key, boolean defaultValue) {
		String value = getPropertyValue(properties, key);
		boolean outValue;
		if (value == null) {
			outValue = defaultValue;
		} else
			outValue = "true".equalsIgnoreCase(value);
		return outValue;
	}

	/**
	 * This method is used to get the value from the session object.
	 *
	 * @param session
	 *            the current session for this user.
	 * @param key
	 *            this is to search on the session attribute
	 * @return the value of the associated key.
	 */
	public static Object getSessionValue(HttpSession session, String key) {
		Object value = null;
		if (session != null) {
			value = session.getAttribute(key);
		}
		return value;
	}

	/**
	 * This is to set the attributes of the session
	 *
	 * @param session
	 *            the http session object.
	 * @param key
	 *            the attribute name key value.
	 * @param value
	 *            the value to be added to the session.
	 */
	public static void putSessionValue(HttpSession session, String key, Object value) {
		// A null value is ignored, so it never removes an existing attribute.
		if ((session != null) && (key != null) && (value != null)) {
			session.setAttribute(key, value);
		}
	}

	/**
	 * This method returns the mime type for the file name passed in. It
	 * requires a property called MimeTypesResourceBundle.properties which is a
	 * java.util.ResourceBundle in the com.calnera.servlet package.
	 *
	 * @param filename
	 *            the file name for the mime type.
	 * @return the mime type of the file based on the file extension.
	 */
	public static String getMimeType(String filename) {
		// The text after the last '.' is the bundle key, matched case-sensitively; a name without
		// '.' is looked up whole. A missing bundle or key gives null.
		String extn = filename.substring(filename.lastIndexOf('.') + 1);
		ResourceBundle mimeTypesResourceBundle = null;
		String mimeTypeString = null;
		try {
			mimeTypesResourceBundle = ResourceBundle
					.getBundle("com.calnera.servlet.MimeTypesResourceBundle");
			mimeTypeString = mimeTypesResourceBundle.getString(extn);
		} catch (Exception e) {
			mimeTypeString = null;
		}
		return mimeTypeString;
	}

	/**
	 * This method sets an attribute on the servlet request object.
	 *
	 * @param request
	 *            the servlet request object.
	 * @param name
	 *            the attribute name
	 * @param value
	 *            the attribute value.
	 */
	public static void setAttribute(HttpServletRequest request, String name, Object value) {
		request.setAttribute(name, value);
	}

	/**
	 * This method is used to get the value from the servlet request object.
	 *
	 * @param request
	 *            the servlet request object.
	 * @param name
	 *            the attribute name
	 * @return the object value associated with the attribute.
	 */
	public static Object getAttribute(HttpServletRequest request, String name) {
		return request.getAttribute(name);
	}

	/**
	 * This method clears the attribute of the request object.
	 *
	 * @param request
	 *            the servlet request object.
	 * @param name
	 *            the attribute name
	 */
	public static void clearAttribute(HttpServletRequest request, String name) {
		// Setting a request attribute to null removes it.
		request.setAttribute(name, null);
	}

	/**
	 * Hook for debugging output; it currently does nothing.
	 *
	 * @param message
	 *            the debugging text.
	 */
	public static void debug(String message) {
	}

	/**
	 * Read the property file and construct a set of Properties instances based
	 * on the key value pairs.This method is called when bundle arguments is
	 * used in the .jsp file.
	 *
	 * @param s
	 *            the textual name of the bundle.
	 * @param servletcontext
	 *            the servlet context.
	 * @return the properties of the bundle.
	 * @throws Exception
	 *             if there are any errors.
	 */
	public static Properties getPropertiesFromBundle(String s, ServletContext servletcontext) throws Exception {
		debug("Looking for bundle " + s);
		Properties properties = new Properties();
		int i;
		// ".properties" and anything after it are cut off so the name can be passed to
		// ResourceBundle.getBundle as a base name.
		if ((i = s.indexOf(".properties")) >= 0) {
			s = s.substring(0, i);

		}
		ResourceBundle bundle = ResourceBundle.getBundle(s);
		Enumeration<String> keys = bundle.getKeys();
		String key;
		String s1;
		// The for-update stores each pair after the body has read it, so every key is put exactly
		// once.
		for (; keys.hasMoreElements(); properties.put(key, s1)) {
			key = keys.nextElement();
			s1 = bundle.getString(key);
			debug("Key: " + key + " ==> " + s1);
		}

		// Context init parameters are added after the bundle, so a parameter with the same name
		// replaces the bundle value.
		if (servletcontext != null) {
			Enumeration enumInit = servletcontext.getInitParameterNames();
			while (enumInit.hasMoreElements()) {
				String paramName = (String) enumInit.nextElement();
				debug("Key: " + paramName + " ==> " + servletcontext.getInitParameter(paramName));
				properties.put(paramName, servletcontext.getInitParameter(paramName));
			}
		}

		return properties;
	}
}
