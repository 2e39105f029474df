/*
 * Holds the message texts for matrix.db errors as package-private constants.
 */
package matrix.db;

import matrix.util.StringResource;

/**
 * The string resource file for matrix.db.
 * Provides strings to be used in error processing.
 */
public final class DBErrorStringResource extends StringResource
{
    static final String dbNotConnected =
            "Not connected to Business Object Server.";

    /**
     * The <method> marker appears twice, in the message and in the suggested Context call.
     */
    static final String dbNullContext =
            "BusinessObject method: <method> was called with null Context object.\n" +
            "Use alternate method Businessobject.<method>(Context...)";
    
    static final String dbAttributeDoesNotExist =
        "Attribute is hidden or does not exist: <attributename>";

    static final String dbVcCheckinFailed =
            "Vc connection checkin failed.";

    static final String dbAnnotationViolation =
        "Changing of the immutability setting not authorized";

    static final String dbNotAJPO =
        "Unsupported not a JPO";


}
