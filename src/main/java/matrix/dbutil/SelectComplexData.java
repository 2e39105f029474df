package matrix.dbutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 *
 * <b>SelectComplexData</b>
 * <p>
 * Class to represent data when more than one data item exisrs per selectable.
 * used in case - Select Method[Method1].target on type 'Workflow' ...
 * will find multiple targets for each move, which will imply association with given method
 *
 */
public class SelectComplexData
{
	/**
	 * Maps each name to an ArrayList of its values, kept in the order they were added.
	 */
	private HashMap _data;
	private String _name;
	/**
	 * Counts every instance ever constructed; it is only incremented, never read or reset here.
	 */
	private static int count = 0;

	/**
	 * Constructor
	 *
	 * @param  name  - name of this complex data value, generally the name of the object
	 */
	public SelectComplexData(String name)
	{
		count++;
		_name = name;
		_data = new HashMap();
	}

	/**
	 * Adds a value to this object.  Only addition, do not permit overriding values
	 *
	 * @param  name  - name of the object to add
	 * @param  value - value of the object
	 */
	public void add(String name, String value)
	{
		// A repeated name appends to its existing list rather than replacing it, so one name can
		// hold several values.
		if(!_data.containsKey(name))
			_data.put(name, new ArrayList());
		ArrayList instanceData = (ArrayList)_data.get(name);
		instanceData.add(value);
	}

	public Iterator iterator()
	{
		// Yields the value names only; use get with an index to reach the values.
		return _data.keySet().iterator();
	}

	public String get(String key, int index)
	{
		if(!_data.containsKey(key))
			return null;
		// An unknown key gives null, but an index past the end of an existing list throws
		// IndexOutOfBoundsException.
		return (String)((ArrayList)_data.get(key)).get(index);
	}
}
