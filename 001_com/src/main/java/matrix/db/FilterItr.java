package matrix.db;

import matrix.util.ListItr;

/**
* This is an iterator class for a FilterList.
*
* The example is as follows:
* <br>
* <blockquote><pre>
*
* FilterList filters = new FilterList(2);
* FilterItr filterItr = new FilterItr(filters);
*
* Filter f1 = new Filter("1");
* Filter f2 = new Filter("2");
*
* filters.addElement(f1);
* filters.addElement(f2);
*
*
* Filter f = null;
* while (filterItr.next()) {
* 		f = filterItr.obj();
*       f.create(c);
* 	}
*
* </pre></blockquote>
*/
public class FilterItr extends ListItr
{
	/**
	*<code>FilterItr</code> constructor.
	*@param <code>list</code> A filter list.
	*/
	public FilterItr(FilterList list)
	{
		// Ordering and end handling come from ListItr.
		super(list);
	}

	/**
	*
	* @return <code>Filter</code> a filter
	*/
	public Filter obj()
	{
		// This cast relies on the list holding only Filter objects.
		return (Filter)value();
	}
}
