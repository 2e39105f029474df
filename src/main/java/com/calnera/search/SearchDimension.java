package com.calnera.search;

/**
 * The <code>SearchDimension</code> class represents the abstract foundation
 * for a distribution along a single index search dimension.
 */
public abstract class SearchDimension 
{	
	/** Distribution information for the values in this dimension. */
	private RecordCount[] _recordCount = null;

	/**
	 * Default constructor.
	 */
	public SearchDimension() 
	{
		super();
	}

	/**
	 * Constructor to setup record count array.
	 * 
	 * @param rc Distribution information for the search dimension.
	 */
	public SearchDimension(RecordCount[] rc) 
	{
		super();
		setRecordCount(rc);
	}
	
	/**
	 * Sets distribution information for the search dimension.
	 * 
	 * @param rc Distribution information for the search dimension.
	 */
	protected void setRecordCount(RecordCount[] rc) 
	{
		// Stored by reference; later changes the caller makes to the array show up here.
		_recordCount = rc;
	}

	/**
	 * Returns distribution information for the search dimension.
	 * 
	 * @return The distribution information for the search dimension.
	 */
	public RecordCount[] getRecordCount() 
	{
		// Returns a copy of the array so callers cannot replace its entries; the RecordCount
		// objects themselves are shared. A null array stays null.
		return ((_recordCount == null) ? _recordCount : _recordCount.clone());
	}
	
	/**
	 * This method is for debugging purposes to facilitate getting a text
	 * representation of the object.
	 */
	public String toString() 
	{
		StringBuffer rc = new StringBuffer(1024);
		// A null array is printed as zero entries.
		int count = (_recordCount == null) ? 0 : _recordCount.length;
		rc.append(" record count <<").append(count).append(">>\n");
		for (int ii=0;ii<count;ii++) 
		{
			rc.append(_recordCount[ii].toString());
		}
		return rc.toString();
	}      
}
