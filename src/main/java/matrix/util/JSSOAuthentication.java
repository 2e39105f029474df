package matrix.util;

import com.ibm.wte.sso.LTPAConfig;
import com.ibm.wte.sso.LTPAServer;

import java.util.Map;

import matrix.db.Context;

/**
 * Authenticates from an LTPA token in the credentials map and returns the user name prefixed with
 * "{JSSO}".
 */
public class JSSOAuthentication
{

  static LTPAConfig jsso = new LTPAConfig();
  static LTPAServer server = null;
  static boolean init = false;

  /* constructor JSSOAuthentication
   *
   * Constructs a new, complete JSSOAuthentication instance.
   */
  public JSSOAuthentication(Context context, String args[])
  {
  }

  /* authenticate
   *
   * Takes an existing Context, reads the LTPA token from its
   * credentials and returns the user name found in the token,
   * or throws an Exception...
   */
  public String authenticate(Context context, String args[]) throws Exception
  {
  Map creds = context.getCredentials();
  if (creds==null) throw new Exception("no credentials");

  String authHeader = (String)(creds.get("LtpaToken"));
  if (authHeader==null) throw new Exception("no authorization header");

  // Lazy one-time setup is done under a lock on the shared config so that concurrent first calls
  // set up only once.
  synchronized (jsso)
  {
    if (!init)
    {
      // args[0] is needed only by the first call; later calls reuse the static server whatever
      // args they pass.
      jsso.importSSOProperties(args[0], "ematrix");
      server = new LTPAServer(jsso.getSharedKey(), jsso.getPrivateKey(),
       jsso.getPublicKey(), jsso.getExpirationTime());

      // If setup throws, init stays false and the next call tries the whole setup again.
      init=true;
    }
  }
   
  String user = server.getUserDataFromToken(authHeader);   
  return "{JSSO}" + user;
  }

}
