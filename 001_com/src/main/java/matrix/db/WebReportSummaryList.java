package matrix.db;

import matrix.util.List;

/**
 * Grows generic list object that contains WebReportSummary objects.
 */
public class WebReportSummaryList extends List
{
	private static final long serialVersionUID = 1L;

	static final String RCSID = "$Id: WebReportSummaryList.java.rca 1.4.14.1 Mon Aug  6 22:47:29 2007 devuser Experimental devuser $";


	/**
	 * Create a list container with the requested initialCapacity and growth
	 * rate.
	 * 
	 * @param initialCapacity
	 *            Initial capacity of the list elements being created
	 * @param capacityIncrement
	 *            The amount the capacity will increase when its full.
	 */
	public WebReportSummaryList(int initialCapacity, int capacityIncrement)
	{
		// Sizing only; the typed add and get below keep entries as WebReportSummary.
		super(initialCapacity, capacityIncrement);
	}


	/**
	 * Create a list container with the requested initialCapacity.
	 * 
	 * @param initialCapacity
	 *            Initial capacity of the list elements being created
	 */
	public WebReportSummaryList(int initialCapacity)
	{
		super(initialCapacity);
	}


	/**
	 * Create a list container with the default initialCapacity and growth
	 * rate.
	 */
	public WebReportSummaryList()
	{
		super();
	}


	/**
	 * Appends the item to a list.
	 * 
	 * @param obj
	 *            the item to add.
	 */
	public void addElement(WebReportSummary obj)
	{
		super.addElement(obj);
	}


	/**
	 * Returns the object specified by index.
	 * 
	 * @param index
	 *            where to get summary.
	 * @return summary the item the value.
	 */
	public WebReportSummary getElement(int index)
	{
		// Bounds are checked by the base list; a wrong element type fails at this cast.
		return (WebReportSummary) super.elementAt(index);
	}

}
