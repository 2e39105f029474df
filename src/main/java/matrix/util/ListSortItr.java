package matrix.util;

/**
 * ListSortItr provides a convenient way to assure that a <b>List</b> will
 * iterate in sorted order.
 */
public class ListSortItr 
{
	/**
	 * Iterates the list in the order given by an index map instead of reordering the list itself.
	 */
	private List _list;
	private Object _object;
	private int[] _map;
	private int _size = 0;
	private int _index = 0;	

	/**
	 * Creates a sorted iterator over the given list.
	 */	
	public ListSortItr(List list)
	{
		_list = list;
		// The size and map are captured once, so elements added later are never visited.
		_size = _list.size();
		_map = new int[_size];
		// sortMap fills _map with element indexes in sorted order.
		list.sortMap(_map);
		reset();
	}
	/**
	 * Resets the internal index to zero.
	 */	
	public void reset()
	{
		_index = 0;
		_object = null;
	}
	/**
	 * Gets the next entry in a sorted list.
	 * @return If there are elements remaining in the list, a value of true is
	 * returned.  If there are no more entries in the list, a value of false
	 * is returned.
	 */	
	public boolean next()
	{
		if (_list == null)
			_object = null;
		else if (_index < _size)
			_object = _list.elementAt(_map[_index++]);
		else
			_object = null;
		// A null element ends the iteration early, the same as running off the end.
		return (_object != null);
	}
	/**
	 * This method returns the current sorted list entry.
	 * @return An element in a sorted list.
	 */	
	public Object value()
	{
		return(_object);
	}
}
