package matrix.util;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * @deprecated {@link ObjectWithSelectDataHolder}
 */
@Deprecated
public interface ObjectWithSelectHelper {
    /**
     * Get the select types for this object
     *
     * @return Types list
     */
    public short[] getSelectTypes();

    /**
     * Get a Vector of String values of this selectes objects
     *
     * @return Values vector
     */
    public Vector<String> getSelectValues();

    /**
     * Get the select data as a StringList.
     *
     * @param selectable The select name for the value
     * @return StringList the value list string.
     */
    public StringList getSelectDataList(String selectable);

    /**
     * Get a object Hashtable of the data with StringList objects for any of the
     * vectorized returns. Each item vectorized data is transformed into a
     * StringList in the hash table.
     *
     * @return The select data Hashtable. Never null.
     */
    public Hashtable<String, Object> getHashtable();

    /**
     * Get the select data type for the select expression. Requires that the select
     * type was returned for the type value to be set.
     *
     * @param selectable The expression to select
     * @return Type value for the select data.
     */
    public short getSelectDataType(String selectable);

    /**
     * Get a Vector of String key names for this selected object
     *
     * @return Keys vector
     */
    public Vector<String> getSelectKeys();

    /**
     * Get the select data for the select expression
     *
     * @param selectable The select expression to look up
     * @return The data associated with the selectable. Never null.
     */
    public String getSelectData(String selectable);

    /**
     * Get the internal map structure of the selectable data
     *
     * @return The selectable data map
     */
    Map<String, String> getSelectData();

    /**
     * Get the select data as a Variant
     *
     * @param selectable The select expression to look up
     * @return the data as a Variant. Never null.
     */
    public Variant getSelectDataVariant(String selectable);
}
