package matrix.util;

import java.util.Map;

import matrix.db.Context;
import matrix.db.PAMAuthentication;

/**
 * Basic Authentication. Takes user and password from the
 * Authorization header found in the context credentials.
 *
 */

public class BasicAuthentication implements PAMAuthentication
{

public BasicAuthentication() {}

/**
 * @param context Context context
 *
 * @param arguments String[] arguments
 *
 * @return String
 * @exception Exception if the operation fails
 */
public String authenticate(Context context, String[] arguments)
    throws Exception
{
Map headers = context.getCredentials();

if (headers == null) {
   throw new Exception("no credentials");
   }

String content = (String)headers.get("Authorization");
if (content == null) throw new Exception("no authorization header");
// Skips the six-character scheme prefix "Basic " before decoding the Base64 part.
byte[] bytes = Mime64.decode(content.substring(6));
content = new String(bytes);
int at = content.indexOf(":");
// A colon at position 0 means an empty user name, which is rejected like a missing colon.
if (at <= 0) throw new Exception("malformed header");
String user = content.substring(0,at);
String passwd = content.substring(at+1);
// Always returns null; the result of authentication lives in the reset context.
context.resetContext(user,passwd,"");
return null;
}

}
