package matrix.db;

import matrix.util.ListItr;

/**
 * The iterator class for the WebReportList class.
 */
public class WebReportItr extends ListItr
{
	static final String RCSID = "$Id: WebReportItr.java.rca 1.5.1.2 Mon Aug  6 22:47:29 2007 devuser Experimental devuser $";


	/**
	 * Construct a iterator for the specified WebReportList.
	 * 
	 * @param list
	 *            the Webreport list
	 */
	public WebReportItr(WebReportList list)
	{
		super(list);
	}


	/**
	 * Returns the web report object.
	 * 
	 * @return the webreport
	 */
	public WebReport obj()
	{
		// The cast fails with ClassCastException if a non-WebReport entry was put in the list.
		return (WebReport) value();
	}

}
