package matrix.db;

/**
 * PAM Authentication using third party authenticator.
 */
public interface PAMAuthentication {

    /**
     * Authenticates the user.
     * 
     * @param   context  MQL context (must pass in a MQL context)
     * @param   strArgs  String[] the credential/user/other info required for authentication
     */
    String
    authenticate(
                Context context,
                String[]  strArgs) throws Exception;
}
