package matrix.db;

import matrix.util.IntList;

/**
 * Holds the summary settings of a web report.
 */
public class WebReportSummary
{
	static final String RCSID = "$Id: WebReportSummary.java.rca 1.6.1.2 Mon Aug  6 22:47:29 2007 devuser Experimental devuser $";

	/** The WebReport name. */
	private String _name = null;

	/** The appliesToBus setting. */
	private boolean _bus = true;

	/** The appliesToRel setting. */
	private boolean _rel = false;

	/** The column groupBy ints. */
	private IntList _groupbyList = null;

	/** The column data summary ints. */
	private IntList _dataList = null;


	/**
	 * Constructor.
	 */
	public WebReportSummary()
	{
	}


	/**
	 * Constructor.
	 * 
	 * @param name
	 *            The name for this web report summary
	 */
	public WebReportSummary(String name)
	{
		_name = name;
	}


	/**
	 * Sets the name of this object.
	 * 
	 * @param name
	 *            the web report name
	 */
	public void setName(String name)
	{
		_name = name;
	}


	/**
	 * Returns the name of this object.
	 * 
	 * @return the web report name
	 */
	public String getName()
	{
		return _name;
	}


	/**
	 * Sets the appliesToBusinessObjects setting of this object.
	 * 
	 * @param flag
	 *            the flag setting
	 */
	public void setAppliesToBusinessObjects(boolean flag)
	{
		_bus = flag;
	}


	/**
	 * Returns the appliesToBusinessObjects setting of this object.
	 * 
	 * @return the flag setting
	 */
	public boolean getAppliesToBusinessObjects()
	{
		return _bus;
	}


	/**
	 * Sets the appliesToRelationships setting of this object.
	 * 
	 * @param flag
	 *            the flag setting
	 */
	public void setAppliesToRelationships(boolean flag)
	{
		_rel = flag;
	}


	/**
	 * Returns the appliesToRelationships setting of this object.
	 * 
	 * @return the flag setting
	 */
	public boolean getAppliesToRelationships()
	{
		return _rel;
	}


	/**
	 * Sets the groupyByList ints of this object.
	 * 
	 * @param groupbyList
	 *            the groupbyList ints
	 */
	public void setGroupbyList(IntList groupbyList)
	{
		// The list is stored as given, not copied, so later changes by the caller show through.
		_groupbyList = groupbyList;
	}


	/**
	 * Sets the dataList ints of this object.
	 * 
	 * @param dataList
	 *            the dataList ints
	 */
	public void setDataList(IntList dataList)
	{
		_dataList = dataList;
	}


	/**
	 * Returns the groupByList ints of this object.
	 * 
	 * @return the groupBydList ints
	 */
	public IntList getGroupbyList()
	{
		return _groupbyList;
	}


	/**
	 * Returns the dataList ints of this object.
	 * 
	 * @return the dataList ints
	 */
	public IntList getDataList()
	{
		return _dataList;
	}
}
