package matrix.db;

import com.calnera.jdl.bosNameValueSt;

import matrix.util.List;

/**
 * <p>The <b>NameValueList</b> class represents a list on NameValue objects.</p>
 *
 * <p>Use it wherever a collection of names/values pairs is needed, for example:
 * <pre> 
 *  NameValueList nvl = new NameValueList();
 *  nvl.add(new NameValue("NAME1", "VALUE1"));
 *  nvl.add(new NameValue("NAME2", "VALUE2"));
 *  nvl.add(new NameValue("NAME3", "VALUE3"));
 * </pre></p>
 */
public final class NameValueList extends List<NameValue>
{
    /**
     * Constructor of NameValueList.
     * @param  initialCapacity initial size of the list (not used)
     * @param  capacityIncrement increment for next slice of capacity (not used)
     */
    public NameValueList(int initialCapacity, int capacityIncrement)
    {

    }

    /**
     * Constructor of NameValueList.
     * @param  initialCapacity initial size of the list (not used)
     */
    public NameValueList(int initialCapacity)
    {

    }

    /**
     * Constructor of NameValueList from array of bosNameValueSts
     */

    NameValueList(bosNameValueSt[] nllNameValueSt)
    {
        // Each server entry is wrapped in its own NameValue, keeping the array order. A null array
        // throws.
        for(bosNameValueSt entry : nllNameValueSt)
            super.add(new NameValue(entry));
    }

    /**
     * Constructor of NameValueList.
     */
    public NameValueList()
    {

    }
}
