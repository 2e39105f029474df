package matrix.db;

import java.io.Serializable;

import matrix.util.StringList;

/**
 * This is the SelectConstants class.
 */

public final class SelectConstants implements Serializable
{
    /**
     * Defines a separator string for the select results.
     */
    public static final String cSelectDelimiter = "\7";

    /**
     * Defines a value that indicates the select expression result type.
     */
    public static final short cSelUndefined = 0;

    /**
     * Defines a value that indicates the select expression result type.
     */
    public static final short cSelString = 1;

    /**
     * Defines a value that indicates the select expression result type.
     */
    public static final short cSelInteger = 2;

    /**
     * Defines a value that indicates the select expression result type.
     */
    public static final short cSelReal = 3;

    /**
     * Defines a value that indicates the select expression result type.
     */
    public static final short cSelTimestamp = 4;

    /**
     * Defines a value that indicates the select expression result type.
     */
    public static final short cSelBoolean = 5;

    /**
     * Defines a value that indicates the select expression result type.
     */
    public static final short cSelBinary = 6;

    /**
     * Utility method that splits a select result string at the select
     * delimiter.
     * 
     * @param selectString
     *            value as an escaped character string.
     * @return the custom selectString as a StringList
     */
    public static StringList parseToStringList(String selectString)
    {
        // The limit Integer.MAX_VALUE keeps trailing empty fields, so "a\7\7" gives three entries
        // and an empty string gives one empty entry.
        return new StringList(selectString.split(cSelectDelimiter, Integer.MAX_VALUE));
    }
}
