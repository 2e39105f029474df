package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import matrix.util.List;
import matrix.util.MatrixException;
import matrix.util.Pair;
import matrix.util.StringList;

/**
 * The AttributeList class provides a list of Attribute objects.
 */

public final class AttributeList extends List<Attribute>
{
    /**
     * Constructs an empty AttributeList. Both arguments are ignored.
     *
     * @param    initialAllocation ignored
     * @param    allocationIncrement ignored
     *
     */
    @Deprecated
    public AttributeList(int initialAllocation, int allocationIncrement) {}

    /**
     * Passes the capacity to the base list, unlike the deprecated two-argument form.
     */
    public AttributeList(int initialAllocation)
    {
        super(initialAllocation);
    }

    /**
     * Keeps the order of the structs, one attribute per entry.
     */
    AttributeList(bosAttributeSt [] attrs)
    {
        for (int i = 0; i < attrs.length; i++)
            add(new Attribute(attrs[i]));
    }

    /**
     * Same as the full-struct form, but for lite structs, whose attributes carry no choices.
     */
    AttributeList(bosAttrLiteSt [] attrs)
    {
        for (int i = 0; i < attrs.length; i++)
            add(new Attribute(attrs[i]));
    }

    public AttributeList()
    {
    }

    /**
     * Create an AttributeList from an variable length Pair array
     *
     * @return the attribute list
     */
    @SafeVarargs
    public static AttributeList create(Pair<String, Object> ... attrs)
        throws MatrixException
    {
        // Pair.mapOf first gathers the pairs into a map, which create(Map) then converts.
        return create(Pair.mapOf(attrs));
    }

    /**
     * Create an AttributeList from a list of Pairs
     *
     * @return the attribute list
     */
    public static AttributeList create(java.util.List<Pair<String, Object>> attrs)
        throws MatrixException
    {
        // Same as the varargs form, taking the pairs as a list.
        return create(Pair.mapOf(attrs));
    }

    /**
     * Create an AttributeList from a Map.  If the value of a map entry is a
     * list then each element becomes one of the attribute's values.
     * Non-string types will be converted to string using toString().
     *
     * @param values    the map
     * @return the attribute list
     */
    public static AttributeList create(Map<String, Object> values)
    {
        // Attribute order follows the map's iteration order, so a HashMap gives no fixed order.
        AttributeList list = new AttributeList(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            AttributeType type = new AttributeType(entry.getKey());
            Object o = entry.getValue();
            if (o instanceof java.util.List) {
                // Each element becomes one value through toString, so a null element throws
                // NullPointerException.
                list.add(new Attribute(type, StringList.create(((java.util.List<Object>)o).stream().map(Object::toString).collect(Collectors.toList()))));
            } else {
                // A null map value throws NullPointerException here.
                list.add(new Attribute(type, o.toString()));
            }
        }
        return list;
    }

    /**
     * Create an AttributeList from an array of alternating attr name/value pairs.
     * Values must be convertible to string.
     *
     * @return the attribute list
     */
    public static AttributeList create(Object ... attrs)
    {
        // An odd count has no value for its last name, so it is rejected.
        if (attrs.length % 2 != 0) {
            throw new RuntimeException("Values must be in pairs");
        }
        // The HashMap keeps the last value for a repeated name and drops the order the pairs came
        // in.
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < attrs.length; i += 2) {
            // Names go through toString, so a name of 5 becomes "5".
            values.put(attrs[i].toString(), attrs[i + 1]);
        }
        return create(values);
    }
}
