package matrix.db;

import java.io.Serializable;

/**
 * These constants are used to represent the types of the Attribute and Range Values.
 */
public final class AttributeConstants implements Serializable
{

    //ATTRIBUTES//
    /**
     * No type has been set.
     */
    public static final short cAttrUndefined = 0;
    /**
     * Type String.
     */
    public static final short cAttrString = 1;
    /**
     * Type Integer.
     */
    public static final short cAttrInteger = 2;
    /**
     * Type Real.
     */
    public static final short cAttrReal = 3;
    /**
     * Type Timestamp.
     */
    public static final short cAttrTimestamp = 4;
    /**
     * Type Boolean.
     */
    public static final short cAttrBoolean = 5;

    //RANGE VALUES//

    /**
     * Range Value: Min value not defined.
     */
    public static final short cAttrMinUndefined = 6;
    /**
     * Range Value: Min value is included in the range.
     */
    public static final short cAttrMinInclude = 7;
    /**
     * Range Value: Min value is not included in the range.
     */
    public static final short cAttrMinExclude = 8;
    /**
     * Range Value: Min value is open; is not referenced.
     */
    public static final short cAttrOpenMin = 9;
    /**
     * Range Value: Max value is not defined.
     */
    public static final short cAttrMaxUndefined = 10;
    /**
     * Range Value: Max value is included in the range.
     */
    public static final short cAttrMaxInclude = 11;
    /**
     * Range Value: Max value is not included in the range.
     */
    public static final short cAttrMaxExclude = 12;
    /**
     * Range Value: Max value is open; is not referenced.
     */
    public static final short cAttrOpenMax = 13;
}
