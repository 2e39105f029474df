package matrix.util;

import java.util.Map;

import matrix.db.Context;

/**
 * This class is used to implement authentication when ENOVIA is embedded
 * within a servlet.  It acquires HTTP authentication information from
 * the context and sends it to the server.
 *
 */

public class ServletAuthentication {

    /**
     * Both arguments are ignored; the constructor holds no state.
     */
    public ServletAuthentication(Context context, String args[])
    {
        // no fields to initialize
    }
    
    public String authenticate(Context context, String args[])
        throws Exception
    {
        // A null credentials map is rejected, and so is a map missing either servlet key.
        Map credentials = context.getCredentials();

        if(credentials == null)
            throw new Exception("no credentials");
        
        String remoteUser = (String)credentials.get("HttpServletRequest.remoteUser");
        String authScheme = (String)credentials.get("HttpServletRequest.authType");

        if(remoteUser == null || authScheme == null)
            throw new Exception("missing authorization header");

        // For example authType "BASIC" and user "jdoe" give "{BASIC}jdoe".
        return (new StringBuffer()).
            append("{").append(authScheme).append("}").
            append(remoteUser).toString();
    }
}
