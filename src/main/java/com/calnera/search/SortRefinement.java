package com.calnera.search;

/**
 * Utility refinement object used to allow applications to specify the order the
 * results are to be returned in. The refinement object is not used to filter the
 * search, but just provides sortby information for the index search.
 */
public class SortRefinement extends SearchRefinement 
{
    /** Name of the field to order the results on. */
    private String _name = null;

    /**
     * Constructor to setup sort refinement for the given field name.
     * 
     * @param name Name of the field to use for sorted order.
     * @param ascending Flag indicating if the sort order is to be ascending.
     */
    public SortRefinement(String name, boolean ascending) 
    {
        // The sort direction is kept as the refinement's value string, either "true" or "false".
        // isAscending reads this string back.
        super(Boolean.valueOf(ascending).toString());
        _name = name;
    }
    
    /**
     * Returns name of the field to use for sorted order.
     * 
     * @return The field name.
     */
    public String getName() 
    {
        return _name;
    }
    
    /**
     * Returns indicator if the sort order is to be ascending or descending.
     * 
     * @return Flag indicating if the sort order is to be ascending.
     */
    public boolean isAscending() 
    {
        // The literal is the receiver, so a null value gives false instead of an exception. Any
        // value other than "true" in any case, including null, means descending.
        return "true".equalsIgnoreCase(getValue());
    }
    
    /**
     * This method is for debugging purposes to facilitate getting a text
     * representation of the object.
     * 
     * @return A text representation of the object.
     */
    public String toString() 
    {
        StringBuffer refinement = new StringBuffer(256);
        refinement.append("SortRefinement <<\"");
        refinement.append(_name) .append("\" ");
        refinement.append((isAscending())?"ascending":"descending");
        refinement.append(">>");
        return refinement.toString();
    }
}
