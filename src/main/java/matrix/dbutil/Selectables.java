/*
 * Wraps the sub-map that sits under one key of a larger select-data map. Element names map to
 * SelectComplexData entries, and lookups go by element name, then by field key and index,
 * returning null when nothing matches.
 */
package matrix.dbutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import matrix.util.MatrixException;

/**
 * 
 * <b>Selectables</b>
 * <p>
 * Base class for managing common selectables subobjects.
 *
 */
public class Selectables 
{
    protected HashMap _data = new HashMap();
    private String _key;

    /**
     * selectData must not be null, or containsKey throws a NullPointerException. When the key is
     * absent, _data stays the empty map from its initializer, so every get returns null.
     */
    public Selectables(HashMap selectData, String key) throws MatrixException
    {
        this(key);
        if(!selectData.containsKey(key))
        {
            return;
        }
        setData((HashMap)selectData.get(key));
    }
    public Selectables(String key)
    {
        _key = key;
    }
    protected void setData(HashMap data)
    {
        // A null map leaves the current _data in place rather than clearing it.
        if(data == null)
            return;
        _data = data;
    }
    public String get(String key, String name, int index)
    {
        // For example, get("value", "iconfile", 0) finds the "iconfile" element, then returns the
        // first string stored under "value". An index past that list's end throws from ArrayList.
        SelectComplexData items = findElement(name);
        if(items != null)
            return items.get(key, index);
        return null;
    }
    public String getValue(String key, String name)
    {
        return get(key, name, 0);
    }
    protected SelectComplexData findElement(String name)
    {
        // Subclasses such as SelectProperty may leave _data null: nothing is found then.
        return _data == null ? null : (SelectComplexData)_data.get(name);
    }
    /**
     * One shared iterator over an empty list, whose hasNext is always false.
     */
    private final static Iterator EMPTY_ITERATOR = new ArrayList().iterator();
    public Iterator iterator()
    {
        if(_data != null)
            return _data.keySet().iterator();
        return EMPTY_ITERATOR;
    }
}
