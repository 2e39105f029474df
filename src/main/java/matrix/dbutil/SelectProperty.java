package matrix.dbutil;

import java.util.HashMap;
import java.util.Iterator;

/**
 * <b>SelectProperty</b>
 * <p>
 * Extension of a selectables generation class that will populate all the selectables for an matrix Property object.
 * This selectables is built from SelectUtils.getData calls with 'property' tag
 *
 */
public class SelectProperty extends Selectables {

	/**
	 * Shared instance whose _data is null, because stripSettings returns null for a null map.
	 */
	public static SelectProperty EMPTY = new SelectProperty(null);

	/**
	 * Constructor - called only from SelectUtils, and only from the getData method.
	 *
	 * @param  selectData  HashMap of values in reverse data format.  Caller should
	 * place the sub data items into a <i>property</i> order in normal data format, i.e.
	 *
	 * (<i>property</i> =&gt; (<i>iconfile</i> =&gt; (<i>0</i> =&gt; <i>icon.gif</i>)))
	 */
	public SelectProperty(HashMap selectData)
	{
		super("property");
        // The base class's "property" lookup is bypassed so that entries beginning with "%" can be
        // filtered out first.
        _data = stripSettings(selectData);
	}

	// return a data element of only property items
	private static HashMap stripSettings(HashMap selectData)
	{
		// A null map, or one with no "property" entry, leaves _data null; Selectables.iterator
		// guards against that.
		if(selectData == null)
			return null;
		HashMap data = (HashMap)selectData.get("property");
		if(data == null)
			return null;
		HashMap ret = new HashMap();
		for(Iterator iterator = data.keySet().iterator(); iterator.hasNext();)
		{
			String element = (String)iterator.next();
			// Keys starting with "%" are skipped, so only plain property names remain.
			if(element.startsWith("%"))
				continue;
			ret.put(element, data.get(element));
		}
		return ret;
	}

    /**
     * Same as getValue("value", name);
     */
	public String getValue(String name)
	{
		// Reads index 0 of the "value" entry for the named property.
		return get("value", name, 0);
	}
}
