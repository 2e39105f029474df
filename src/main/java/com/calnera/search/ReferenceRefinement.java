package com.calnera.search;

/**
 * Refinement object used to include or exclude the objects of the given
 * references (comma separated object ids).
 */
public class ReferenceRefinement extends SearchRefinement 
{
    /** Flag indicating if the references are included or excluded. */
    private boolean _included = true;

    /**
     * Constructor to setup a refinement that includes the given references.
     * 
     * @param references References, comma separated.
     */
    public ReferenceRefinement(String references) 
    {
        // Delegates with true, so a refinement built from references alone always includes them.
        this(references, true);
    }

    /**
     * Constructor to setup a refinement on the given references.
     * 
     * @param references References, comma separated.
     * @param included Flag indicating if the references are included or excluded.
     */
    public ReferenceRefinement(String references, boolean included) 
    {
        // The comma separated references are kept as one unparsed string; getValue returns them
        // exactly as passed.
        super(references);
        // Overwrites the field's default of true, so an explicit false makes this an exclusion.
        _included = included;
    }

    /**
     * Returns indicator if the references are included or excluded.
     * 
     * @return Flag indicating if the references are included.
     */
    public boolean isIncluded() 
    {
        return _included;
    }

    /**
     * This method is for debugging purposes to facilitate getting a text
     * representation of the object.
     * 
     * @return A text representation of the object.
     */
    public String toString() 
    {
        // Prints "includes" or "excludes" from the flag, followed by the raw references string.
        return "ReferenceRefinement <<" + (_included ? "includes" : "excludes") + " \"" + getValue() + "\">>";
    }
}
