package matrix.db;

import matrix.util.List;

/**
 * This class stores a list of WebReportSummary objects.
 *
 */

public final class
WebReportSummaryList extends List<WebReportSummary>
{
	/**
	 * Both capacity arguments are ignored.
	 */
	public WebReportSummaryList(int vectorCapacity, int vectorGrowth)
	{
		// this call is not required anymore
	}

	public WebReportSummaryList(int vectorCapacity)
	{
		// this call is not required anymore
	}

	/**
	 * The list starts empty.
	 */
	public WebReportSummaryList()
	{
		super();
	}

} // class WebReportSummaryList
