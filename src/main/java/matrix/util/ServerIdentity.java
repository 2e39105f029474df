package matrix.util;

import matrix.db.Context;
import matrix.db.JPO;

/**
 * ServerIdentity helps use ENOVIA_SID.
 *
 * <p>The value is set and retrieved through a JPO invocation, which
 * stores it in and reads it from the Java system properties.
 */
public class ServerIdentity {
    /**
     * Key used to identify the ENOVIA_SID system property.
     */
    public static final String KEY_ENOVIA_SID = "ENOVIA_SID";

    //
    // Following constants are used to invoke JPO method.
    //
    private static final String EMPTY_STRING = "";
    private static final String SERVER_IDENTITY_CLASS = 
        "matrix.util.ServerIdentity";
    private static final String GET_SERVER_IDENTITY_METHOD = 
        "getServerIdentity";
    private static final String SET_SERVER_IDENTITY_METHOD = 
        "setServerIdentity";
    private static final String MSG_ILLEGAL_ARGUMENT =
     "ERROR - " + KEY_ENOVIA_SID + " not specified!";

    /**
     * Retrieve the value for ENOVIA_SID.
     *
     * @return current value for ENOVIA_SID.
     * @throws Exception if error invoking JPO method.
     */
    public static String getServerIdentity(Context context) throws Exception {
        // The value is read through a JPO call into this same class, which runs the static
        // (Context, String[]) overload below, rather than by reading the property in this JVM
        // directly.
        return JPO.invoke(context,
                          SERVER_IDENTITY_CLASS,
                          null,
                          GET_SERVER_IDENTITY_METHOD,
                          null,
                          String.class);
    }

    /**
     * Set the value of ENOVIA_SID.
     *
     * @param newSid value to be associated with ENOVIA_SID.
     * @throws Exception if error invoking JPO method.
     */
    public static void setServerIdentity(Context context, 
                                         String newSid) throws Exception {
        // The single-element array becomes args[0] of the (Context, String[]) overload below; a
        // null newSid is stored there as an empty string.
        JPO.invoke(context,
                   SERVER_IDENTITY_CLASS,
                   null,
                   SET_SERVER_IDENTITY_METHOD,
                   new String[] { newSid });
    }

    /**
     * Empty constructor used for JPO invocation.
     *
     * @param context the eMatrix <code>Context</code> object.
     * @param args holds arguments (required, but not used).
     */
    public ServerIdentity(Context context, String[] args) throws Exception {
    }

    /**
     * Retrieve the value for ENOVIA_SID.  Retrieve value from Java 
     * system property and return.
     *
     * @param context the eMatrix <code>Context</code> object.
     * @param args holds arguments (required, but not used).
     * @return current value for ENOVIA_SID, or an empty string if not set.
     */
    public static String getServerIdentity(Context context, 
                                           String[] args) throws Exception {
        // Any code in this JVM can read or change this system property. Callers never get null
        // back; an unset property comes back as an empty string.
        String value = System.getProperty(KEY_ENOVIA_SID);
        if (value == null) {
            value = EMPTY_STRING;
        }
        return value;
    }

    /**
     * Set the value for ENOVIA_SID.  Set value in Java system
     * property.
     *
     * @param context the eMatrix <code>Context</code> object.
     * @param args holds arguments.
     * <ul>
     * <li>args[0] - new value for ENOVIA_SID.
     * </ul>
     * @throws Exception if error setting into system property.
     */
    public static void setServerIdentity(Context context, 
                                         String[] args) throws Exception {
        // An empty array is rejected. A null array throws NullPointerException instead of this
        // message.
        if (args.length == 0) {
            throw new IllegalArgumentException(MSG_ILLEGAL_ARGUMENT);
        }

        // property does not allow null for value 
        if (args[0] == null) {
            // This overwrites the caller's array element in place, so the caller sees "" in
            // args[0] afterwards.
            args[0] = EMPTY_STRING;
        }

        // set into system property 
        System.getProperties().setProperty(KEY_ENOVIA_SID,
                                           args[0]);
    }
}
