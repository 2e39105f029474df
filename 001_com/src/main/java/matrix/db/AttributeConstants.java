package matrix.db;

import java.io.Serializable;

//////////////////////////////////////////////////////////////////////
/**
 * <code>AttributeConstants</code> contains the constants used
 * for the Attribute type. An attribute is a name-value pair. It has several
 * properties that describe its default values.
 *
 */
public class AttributeConstants implements Serializable
{
    /**
     * Constants used for attribute type.
     */
    public static final short   cAttrUndefined = 0;
    /**
     * Type codes 0 to 5. cAttrUndefined is the default set by Attribute's public constructor.
     */
    public static final short   cAttrString = 1;
    public static final short   cAttrInteger = 2;
    public static final short   cAttrReal = 3;
    public static final short   cAttrTimestamp = 4;
    public static final short   cAttrBoolean = 5;

}
