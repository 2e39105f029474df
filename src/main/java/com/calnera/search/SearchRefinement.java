package com.calnera.search;

/**
 * The <code>SearchRefinement</code> class is the base of every criterion that
 * narrows a search (text, attribute, taxonomy, reference, access, sort and
 * complex refinements).  It holds the value of the criterion.
 */
public abstract class SearchRefinement 
{
    /** Value of the refinement. */
    private String _value = null;

    /**
     * Constructor for refinements that carry no single value.
     */
    protected SearchRefinement() 
    {
    }

    /**
     * Constructor to setup the refinement with the given value.
     * 
     * @param value Value of the refinement.
     */
    protected SearchRefinement(String value) 
    {
        // Stored exactly as passed, including null.
        _value = value;
    }

    /**
     * Returns the value of the refinement.
     * 
     * @return The value.
     */
    public String getValue() 
    {
        // Returns null for refinements built with the no-argument constructor.
        return _value;
    }
}
