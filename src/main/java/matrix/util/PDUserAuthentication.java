/*
 * Authenticates a context from the iv-creds entry of its credentials map, parsing it with PDUser
 * into one result string.
 */
package matrix.util;

import com.ibm.pd.pduser.PDUser;

import java.util.Map;

import matrix.db.Context;

public class PDUserAuthentication
{
	public PDUserAuthentication(Context context, String args[])
	{
	}

	public String authenticate(Context context, String args[]) throws Exception
	{
    	Map map = context.getCredentials();
    	if(map == null)
    		throw new Exception("no credentials");
    	// Three spellings of the key are tried in turn; if none is present, an exception is
    	// thrown.
    	String header = (String) map.get("Iv-creds");
    	if(header == null)
    		header = (String) map.get("iv-creds");
    	if(header == null)
    		header = (String) map.get("IV-CREDS");
    	if(header == null)
    		throw new Exception("iv-creds not found in authorization header");

		PDUser pd = new PDUser(header);
		String user = pd.getUsername();
		String type = pd.getAuthnMethod();
		// The method type goes in braces before the user, so type x and user y give {x}y.
		return new StringBuffer().append("{").append(type).append("}").append(user).toString();
	}
}
