package matrix.db;

import com.calnera.jdl.bosFilterSt;

import matrix.util.List;

/**
* This class represents a list of filters. It is used to contain
* information about filters in the database.
*/
public class FilterList extends List
{
    /**
     * Constructor. Constructs an empty list of filters.
     * @param initialCapacity the initial capacity of the list.
     * @param capacityIncrement the increment size of the list.
     */
	public FilterList(int initialCapacity, int capacityIncrement)
	{
		// Growth behaviour for both arguments is defined by matrix.util.List.
		super(initialCapacity, capacityIncrement);
	}

    /**
     * Constructor. Constructs an empty list of 100% increment capacity.
     * @param initialCapacity the initial capacity of the list.
     */
	public FilterList(int initialCapacity)
	{
		super(initialCapacity);
	}

	FilterList(bosFilterSt[] filters)
	{
		// The capacity is sized exactly to the server array. A null array throws
		// NullPointerException.
		super(filters.length);

		for(int i = 0; i < filters.length; i++)
		{
			addElement(new Filter(filters[i]));
		}
	}

    /** For internal use only */
	public FilterList(FilterList list)
	{
		super(list.size());

		// Each element is deep-copied, so edits to the new list's filters do not affect the source
		// list.
		FilterItr itr = new FilterItr(list);

		while(itr.next())
		{
			addElement(new Filter(itr.obj()));
		}
	}

    /**
     * Constructs an empty list of 100% capacity increment capacity
     */
	public FilterList()
	{
		super();
	}

	/**
	* Adds filter to the end of the list.
	* @param filter a filter to add.
	*/
	public void addElement(Filter filter)
	{
	  super.addElement(filter);
	}

	/**
	 * Searches this list for the filter with the given <em>name</em>.
	 * @param name the name of the filter to find.
	 * @return a filter object, or null if none has that name.
	 */
	public Filter find(String name)
	{
		Filter filter = null;
		FilterItr itr = new FilterItr(this);

		// The search is a linear scan that returns the first match, so only the earliest of
		// duplicate names is ever found. A null name throws NullPointerException.
		while(itr.next())
		{
			if(name.equals(itr.obj().getName()))
			{
				filter = itr.obj();
				break;
			}
		}

		return filter;
	}


	/**
	 * This method will add the filters from <em>source</em> to this list
	 * that were not there already. Only the names are copied.
	 */
	public void addByName(FilterList source)
	{
		if((source != null) && (source.size() > 0))
		{
			FilterItr itr = new FilterItr(source);
			Filter filter = null;

			while(itr.next())
			{
				filter = this.find(itr.obj().getName());

				if(filter == null)
				{
					// Only the name is copied. The new entry is inactive and its patterns are not
					// copied from the source.
					this.addElement(new Filter(itr.obj().getName()));
				}
			}
		}
	}

    /**
     * Adds copies of the elements from <code>source</code> to this list.
     * Elements whose name is already in this list are skipped.
     *
     * @param source the list of filters to add
     */
	public void add(FilterList source)
	{
		if((source != null) && (source.size() > 0))
		{
			FilterItr itr = new FilterItr(source);
			Filter filter = null;

			while(itr.next())
			{
				filter = this.find(itr.obj().getName());

				if(filter == null)
				{
					// A full copy is made, so the added filter is independent of the source
					// object.
					this.addElement(new Filter(itr.obj()));
				}
			}
		}
	}

    /**
     * This method removes from this list the filters named in
     * <code>source</code>.  Caution: equivalence is performed by name
     * comparison, not object.
     *
     * @param source the filters to remove
     */
	public void removeByName(FilterList source)
	{
		if((source != null) && (source.size() > 0))
		{
			FilterItr itr = new FilterItr(source);
			Filter filter = null;

			while(itr.next())
			{
				// Only the first filter with each name is removed. A later duplicate of that name
				// stays in the list.
				filter = this.find(itr.obj().getName());

				if(filter != null)
				{
					this.removeElement(filter);
				}
			}
		}
	}

	/**
	 * This method returns true if any of the <em>source</em> list
	 * filters are in this list and the filter in this list is active.
	 */
	public boolean anyActiveByName(FilterList source)
	{
		boolean anyActive = false;
		FilterItr itr = null;
		Filter filter = null;

		if((source != null) && (source.size() > 0))
		{
			itr = new FilterItr(source);

			while(itr.next())
			{
				filter = this.find(itr.obj().getName());

				// Activity is read from this list's filter, not from the source entry.
				if((filter != null) && filter.isActive())
				{
					anyActive = true;
					break;
				}
			}
		}

		return anyActive;
	}
}
