package matrix.db;

import matrix.util.ListItr;

/**
 * The iteration class for iterating over WebReportSummaryList.
 */
public class WebReportSummaryItr extends ListItr
{
	static final String RCSID = "$Id: WebReportSummaryItr.java.rca 1.4.14.1 Mon Aug  6 22:47:26 2007 devuser Experimental devuser $";

	/**
	 * Constructor.
	 * 
	 * @param list
	 *            the web report summary list
	 */
	public WebReportSummaryItr(WebReportSummaryList list)
	{
		super(list);
	}


	/**
	 * Gets the web report summary.
	 * 
	 * @return the web report summary
	 */
	public WebReportSummary obj()
	{
		// The cast assumes the list holds only WebReportSummary entries.
		return (WebReportSummary) value();
	}

}
