/*
 * Package-visible message texts for database errors, kept as static constants in a StringResource
 * subclass.
 */
package matrix.db;

import matrix.util.StringResource;

/**
 *  String resources of error messages for Exceptions in DB pkg.
 */
public final class DBErrorStringResource extends StringResource
{
    /**
     * Revision string.
     */
    static final String RCSID =
      "$Id: DBErrorStringResource.java.rca 1.8.1.2 Mon Aug  6 22:47:49 2007 builder Experimental builder $";

    static final String dbNotConnected =
        "Not connected to Business Object Server.";

    /**
     * The <method> marker appears twice and is not filled in here; code using this text must
     * substitute it, as with <attributename> below.
     */
    static final String dbNullContext =
       "BusinessObject method: <method> was called with null Context object.\nUse alternate method Businessobject.<method>(Context...)";

    static final String dbAttributeDoesNotExist =
       "Attribute is hidden or does not exist: <attributename>";

    static final String dbVcCheckinFailed =
       "Vc connection checkin failed.";

}
