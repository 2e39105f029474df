package com.calnera.search;

/**
 * The <code>SearchRecord</code> class represents a record in the index
 * satisfying a set of search refinements. This is similar to the concept of a
 * row in a database query. Each record corresponds to a single MX business
 * object that satisfied the search criteria along with its ranking with
 * respect to the query.
 */
public class SearchRecord 
{
	/** Unique id of the resulting object in a canonical format. */
	private String _id = null;
	
	/** The ranking of the 'document' with respect to the query. */ 
	private int _ranking = 0;
	
	/** Summary associated with the record */
	private String _summary = null;
	
	/**
	 * Constructor for record.
	 * 
	 * @param id The unique id of the 'document'.
	 * @param ranking The ranking of the 'document' with respect to the query.
	 * @param summary The summary of the 'document'.
	 */
	public SearchRecord(String id, int ranking, String summary) 
	{
		super();
		// None of the arguments is checked. A null id is accepted here but makes getMXId throw a
		// NullPointerException.
		_id = id;
		_ranking = ranking;
		_summary = summary;
	}
	
	/**
	 * Returns the unique id of the 'document'.
	 * 
	 * @return The unique id of the 'document'.
	 */
	public String getId() 
	{
		return _id;
	}
	
	/**
	 * Returns the id of the resulting object in MX format (BOid).
	 * 
	 * @return Returns the id of the resulting object in MX format.
	 */
	public String getMXId() 
	{
		// Drops the first character of the canonical id, so "X123" becomes "123". The canonical
		// form must therefore carry a one-character prefix ahead of the MX id.
		return _id.substring(1);
	}
	
	/**
	 * Returns the ranking of the 'document' with respect to the provided search
	 * criteria.
	 * 
	 * @return The ranking of the 'document'.
	 */
	public int getRanking() 
	{
		return _ranking;
	}
	
	/**
	 * Returns the summary of the 'document'.
	 * 
	 * @return The summary of the 'document'.
	 */
	public String getSummary() 
	{
		return _summary;
	}
	
	/**
	 * This method is for debugging purposes to facilitate getting a text
	 * representation of the object.
	 */
	public String toString()
	{
	    StringBuffer rec = new StringBuffer(256);
	    // The summary is left out, so records that differ only in summary print the same.
	    rec.append(" id <<").append(_id).append(">>");
	    rec.append(" rank <<").append(_ranking).append(">>\n");
	    return rec.toString();
	}	
}
