package matrix.db;

import matrix.util.List;

/**
 * Grows generic list object that contains WebReport objects.
 */
public class WebReportList extends List
{
	private static final long serialVersionUID = 1L;

	static final String RCSID = "$Id: WebReportList.java.rca 1.4.14.1 Mon Aug  6 22:47:23 2007 devuser Experimental devuser $";


	/**
	 * Create a list container with the requested initialCapacity and growth
	 * rate.
	 * 
	 * @param initialCapacity
	 *            Initial capacity of the list elements being created
	 * @param capacityIncrement
	 *            The amount the capacity will increase when its full.
	 */
	public WebReportList(int initialCapacity, int capacityIncrement)
	{
		// These constructors only pass sizing through to List; the typed methods below are what
		// restrict contents to WebReport.
		super(initialCapacity, capacityIncrement);
	}


	/**
	 * Create a list container with the requested initialCapacity.
	 * 
	 * @param initialCapacity
	 *            Initial capacity of the list elements being created
	 */
	public WebReportList(int initialCapacity)
	{
		super(initialCapacity);
	}


	/**
	 * Create a list container with the default initialCapacity and growth
	 * rate.
	 */
	public WebReportList()
	{
		super();
	}


	/**
	 * Appends the item to a list.
	 * 
	 * @param obj
	 *            the item to add
	 */
	public void addElement(WebReport obj)
	{
		// Overloads the base addElement with a WebReport parameter, so callers passing a WebReport
		// pick this typed version.
		super.addElement(obj);
	}


	/**
	 * Returns the obj specified by index.
	 * 
	 * @param index
	 *            the position in the List of the item to access.
	 * @return the item the value
	 */
	public WebReport getElement(int index)
	{
		// Index bounds are checked by the base list; the cast assumes only WebReport entries were
		// stored.
		return (WebReport) super.elementAt(index);
	}

}
