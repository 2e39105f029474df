package com.calnera.search;

/**
 * Refinement object used to include or exclude the objects classified under
 * the given values (comma separated) of a taxonomy.
 */
public class TaxonomyRefinement extends SearchRefinement 
{
    /** Name of the configured taxonomy. */
    private String _name = null;

    /** Flag indicating if the values are included or excluded. */
    private boolean _included = true;

    /**
     * Constructor to setup a refinement that includes the given values.
     * 
     * @param name Name of the configured taxonomy.
     * @param value Taxonomy values, comma separated.
     */
    public TaxonomyRefinement(String name, String value) 
    {
        // Refinements built this way always include the values. Only the three-argument form can
        // exclude them.
        this(name, value, true);
    }

    /**
     * Constructor to setup a refinement on the given taxonomy values.
     * 
     * @param name Name of the configured taxonomy.
     * @param value Taxonomy values, comma separated.
     * @param included Flag indicating if the values are included or excluded.
     */
    public TaxonomyRefinement(String name, String value, boolean included) 
    {
        // The whole comma-separated string goes to the superclass, and nothing here splits, trims
        // or checks it.
        super(value);
        _name = name;
        _included = included;
    }

    /**
     * Returns the name of the taxonomy.
     * 
     * @return The taxonomy name.
     */
    public String getName() 
    {
        return _name;
    }

    /**
     * Returns indicator if the values are included or excluded.
     * 
     * @return Flag indicating if the values are included.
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
        StringBuffer refinement = new StringBuffer(256);
        refinement.append("TaxonomyRefinement <<\"");
        // Built with name Color, value red,blue and included false, this gives TaxonomyRefinement
        // <<"Color" excludes "red,blue">>.
        refinement.append(_name).append("\" ").append(_included ? "includes" : "excludes").append(" \"");
        refinement.append(getValue()).append("\">>");
        return refinement.toString();
    }
}
