package matrix.util;

import java.util.Map;

import matrix.db.Context;

/**
 * Builds a new user context from an HTTP Basic authorization header found in the context's
 * credentials.
 */
public class BasicAuthentication
{
  /* constructor BasicAuthentication
   *
   * Constructs a new, complete BasicAuthentication instance.
   */    
  public BasicAuthentication(Context context, String args[])
  {
  }

  /* authenticate
   *
   * Takes an existing Context, goes to the HTTP header for
   * the user and password, and creates the proper context,
   * or throws an Exception...
   */
  public void authenticate(Context context, String args[]) throws Exception
  {
  Map creds = context.getCredentials();
  if (creds==null) throw new Exception("no credentials");

  String authHeader = (String)(creds.get("Authorization"));
  if (authHeader==null) throw new Exception("no authorization header");

  // Get rid of the prefix "Basic"
  authHeader = authHeader.substring(6);

  // Convert from MimeBase64
  authHeader = new String(Mime64.decode(authHeader));

  // Separate user/password
  int colon = authHeader.indexOf(":");        
  // A colon at index 0 would mean an empty user name, so it is rejected along with a missing
  // colon.
  if (colon<=0) throw new Exception("malformed header");

  // Only the first colon splits the pair, so a password may itself contain colons; "bob:a:b" gives
  // user "bob" and password "a:b".
  String authUser = authHeader.substring(0,colon);
  String authPass = authHeader.substring(colon+1);

  context.resetContext(authUser, authPass, "");
  return;
  }

}
