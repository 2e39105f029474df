package matrix.util;

import java.util.Map;

import matrix.db.Context;

/**
 * This class is used to implement authentication when SiteMinder
 * has been used dynamically set the username at a lower level.It acquires
 * HTTP authentication information from the context and sends it to
 * the server.
 * 
 * 
 */

public class SiteMinderAuthentication
{

    /**
     * Constructs SiteMinderAuthentication.
     * 
     * @param context
     *            matrix.db Context
     * @param args
     *            Argument string
     */
    public SiteMinderAuthentication(Context context, String args[])
    {
        // no fields to initialize
    }

    /**
     * Return a string representing the current user's logon identity.
     * 
     * @param context
     *            A context object.
     * @param args
     *            args[0] is the credentials key holding the user name
     * 
     * @return String Format is: "{SiteMinder}username"
     */
    public String authenticate(Context context, String args[])
            throws Exception
    {
        // args[0] names the credentials key. A null or empty args array fails, with
        // NullPointerException or ArrayIndexOutOfBoundsException.
        Map credentials = context.getCredentials();

        if (credentials == null)
            throw new Exception("no credentials");

        // The cast requires the stored value to be a String; any other type throws
        // ClassCastException.
        String remoteUser = (String) credentials.get(args[0]);
        // remoteUser is a token that should be populated with the current
        // username

        if (remoteUser == null)
            throw new Exception("no authorization header");

        // For example user "jdoe" gives "{SiteMinder}jdoe".
        return (new StringBuffer()).append("{SiteMinder}").append(remoteUser)
                .toString();
    }

}
