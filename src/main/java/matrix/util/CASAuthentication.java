package matrix.util;

import java.util.Map;

import matrix.db.Context;
import matrix.db.PAMAuthentication;

/**
 * Authenticates calling code according to the remote user name that the CAS filter exposes in the context
 * credentials.
 *
 */
public class CASAuthentication implements PAMAuthentication
{
   /**
    * Exception type thrown when the credentials context object does not exist for the authenticating principal.
    */
   private static final String   EXCEPTION_NO_CREDENTIALS        = "NO CREDENTIALS";

   /**
    * Exception type thrown when the user name cannot be resoled according to the credentials stored on the context.
    */
   private static final String   EXCEPTION_INVALID_USERNAME      = "INVALID USERNAME";

   /**
    * Key into the map exposed by the context object that returns the principal identifier provided by the CAS filter on an
    * authenticated connection.
    */
   private final static String   REMOTE_USER                     = "HttpServletRequest.remoteUser";

   /**
    * Initalizes the CAS-based authenticator.
    *
    * @param context
    *           Context;
    * @param arguments
    *           String[] arguments passed on the command line.
    * @throws Exception
    */
   public CASAuthentication(Context context, String[] arguments) throws Exception
   {
   }

   public String authenticate(Context context,String args[]) throws Exception
   {
      String sUsername = null;
      /*
       * Embedded Matrix data like Context credentials.
       */
      Map<?,?> mxCredentials = null;

      /*
       * The context credentials expose the username of the authenticated prinicpal according to the CAS filter.
       */
      mxCredentials = context.getCredentials();
      if ( mxCredentials == null ) throw new Exception(EXCEPTION_NO_CREDENTIALS);
      // The name set by the CAS filter is taken as is, with no further password check.
      sUsername = (String) mxCredentials.get(REMOTE_USER);
      // An empty name is rejected the same as a missing one, so an anonymous request never passes.
      if ( sUsername == null || sUsername.length() == 0 ) throw new Exception(EXCEPTION_INVALID_USERNAME);
      return sUsername;
   }
}
