/*
 * Groups short codes used by sort calls such as Set.sort, which casts its int order and data type
 * to short.
 */
package matrix.db;

import java.io.Serializable;

public class SortConstants implements Serializable {
	
    public static final short cAscending = 0;
    public static final short cDescending = 1;
    /**
     * The groups overlap: cAscending, cUnknown and cBusinessObject are all 0, so a code means
     * something only in its own parameter.
     */
    public static final short cUnknown = 0;
    public static final short cString = 1;
    public static final short cInteger = 2;
    public static final short cReal = 3;
    public static final short cTimeStamp = 4;
    public static final short cBoolean = 5;
    public static final short cBusinessObject = 0;
    public static final short cRelationship = 1;
}
