package com.calnera.search;

/**
 * The <code>SearchResult</code> class represents the results of a search
 * of the index based on the provided criteria specified by 
 * <code>SearchRefinement</code> objects. The result always contains the total
 * count of the query's matching documents found in the index. The 
 * parameter <code>pageNumber</code> in the method search(...) controls the
 * content of the field <code>records</code> of this class instance, that means 
 * the <code>SearchRecord</code>'s that are returned in the zero based page
 * within the scrollable results of the query's matching documents. 
 */
public class SearchResult 
{
    /** Number of records. */
    private int _totalCount = 0;
    
    /** Matching record data. */
    private SearchRecord[] _records = null;
    
    /** List of suggested queries from search engine */
    private Suggestion[] _suggestions = null;
    
    /** Empty constructor. */
    protected SearchResult() 
    {
        // Leaves the total at 0 and the records and suggestions null until a subclass sets them.
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param totalCount Number of matching records.
     * @param records Matching record data.
     */
    public SearchResult(int totalCount, SearchRecord[] records) 
    {
        super();
        setTotalCount(totalCount);
        setRecords(records);
    }
    
    /**
     * Constructor with suggestions.
     * 
     * @param totalCount Number of matching records.
     * @param records Matching record data.
     * @param suggestions List of suggested queries from search engine
     */
    public SearchResult(int totalCount, SearchRecord[] records, Suggestion[] suggestions) 
    {
        super();
        setTotalCount(totalCount);
        setRecords(records);
        setSuggestions(suggestions);
    }    
    
    /**
     * Sets the total number of unique records that matched the specified
     * query criteria.
     * 
     * @param totalCount The total number of unique records.
     */
    protected void setTotalCount(int totalCount) 
    {
        // Not checked against the records array. The total counts matches across all pages, while
        // the records hold only the requested page.
        _totalCount = totalCount;
    }
    
    /**
     * Returns the total number of unique records that matched the specified
     * query criteria.
     * 
     * @return The total number of unique records.
     */
    public int getTotalCount() 
    {
        return _totalCount;
    }
    
    /**
     * Sets the records that matched the specified query criteria.
     * 
     * @param records Array of records that matched the query.
     */
    protected void setRecords(SearchRecord[] records) 
    {
        // Stored by reference without a copy; only getRecords copies.
        _records = records;
    }
    
    /**
     * Returns the total records (objects) that match the search criteria.
     * 
     * @return Array of records that match the specific query.
     */
    public SearchRecord[] getRecords() 
    {
        // This is a shallow copy: callers get their own array, but the SearchRecord objects are
        // shared. Null is returned as null.
        return ((_records == null) ? _records : _records.clone());
    }
    
    /**
     * Sets the suggested queries from the search engine.
     * 
     * @param suggestions Array of suggested queries.
     */
    protected void setSuggestions(Suggestion[] suggestions) 
    {
        // Stored by reference; null is allowed and is returned as null.
        _suggestions = suggestions;
    }    
    
    /**
     * Returns the total suggestions( queries ) that match the search string.
     * 
     * @return Array of sugggestions that match the specific query.
     */
    public Suggestion[] getSuggestions() 
    {
        // As with records, the array is copied but the Suggestion objects are shared.
        return ((_suggestions == null) ? _suggestions : _suggestions.clone());
    }        
    
    /**
     * This method is for debugging purposes to facilitate getting a text
     * representation of the object.
     * 
     * @return A text representation of the object.
     */
    public String toString() 
    {
        StringBuffer rc = new StringBuffer(1024);
        // total count
        rc.append("total count <<").append(_totalCount).append(">>");
        // Null records are printed as a count of zero.
        int length = (_records == null) ? 0 : _records.length;
        rc.append(" record count <<").append(length).append(">>\n");
        for (int ii=0;ii<length;ii++) 
        {
            rc.append(_records[ii].toString());
        }
        
        // Null suggestions are likewise printed as a count of zero.
        length = (_suggestions == null) ? 0 : _suggestions.length;
        rc.append(" suggestion count <<").append(length).append(">>\n");
        for (int ii=0;ii<length;ii++) 
        {
            rc.append(_suggestions[ii].toString());
        }
                
        return rc.toString();
    }    
}
