package matrix.util;

import java.util.Map;

import matrix.db.Context;
import matrix.db.PAMAuthentication;

/**
 * The <code>ServletAuthentication</code> class represents a dummy
 * authentication class for M Server Clients invoked via Servlets.
 */
public class ServletAuthentication
	implements PAMAuthentication
{
    /**
	 * This method allows application specific authentication.
	 *
	 * @param context the eMatrix <code>Context</code> object.
	 * @param argv arguments to method.
	 * @throws Exception if no credentials or no remote user / auth type are available.
	 * @return password string in the form {authType}remoteUser.
	 */
    @Override
    public String authenticate(Context context, String argv[])
    	throws Exception {
	// Both request values must be present; if either one is missing, the method fails instead of
	// returning a partial string.
	Map authCredentials = context.getCredentials();
	if (authCredentials == null) {
	    throw new Exception("no credentials");
	}
	String remoteUser =
	    (String) authCredentials.get("HttpServletRequest.remoteUser");
	String authType =
	    (String) authCredentials.get("HttpServletRequest.authType");
	if (remoteUser != null && authType != null) {
	    // For example, authType "BASIC" and remoteUser "jdoe" give "{BASIC}jdoe".
	    return "{" + authType + "}" + remoteUser;
	}
	throw new Exception("missing authorization header");
    }
}
