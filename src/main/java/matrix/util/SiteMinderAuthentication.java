package matrix.util;

import java.util.Map;

import matrix.db.Context;
import matrix.db.PAMAuthentication;

/**
 * The <code>SiteMinderAuthentication</code> class represents a dummy
 * authentication class for M Server Clients invoked via Servlets.
 */
public class SiteMinderAuthentication
	implements PAMAuthentication
{
    /**
	 * This method allows application specific authentication.
	 *
	 * @param context the eMatrix <code>Context</code> object.
	 * @param argv arguments to method; argv[0] is the credential key of the authorization header.
	 * @throws Exception if no credentials or no authorization header are available.
	 * @return password string from an application specific source.
	 */
	@Override
	public String authenticate(Context context, String argv[])
		throws Exception {
	Map authCredentials = context.getCredentials();
	if (authCredentials == null) {
	    throw new Exception("no credentials");
	}
	// argv[0] is the credential key; an empty argv throws ArrayIndexOutOfBoundsException.
	String authHeader = (String) authCredentials.get(argv[0]);
	if (authHeader == null) {
	    throw new Exception("no authorization header");
	}
	// The header value is returned unchanged after the "{SiteMinder}" prefix.
	return "{SiteMinder}" + authHeader;
    }
}
