package com.calnera.search;

/**
 * Attribute refinement that tells whether its value is compared with the
 * case of the letters taken into account.
 */
public class CaseSensitiveAttributeRefinement extends AttributeRefinement 
{
    /** Flag indicating if the comparison is case sensitive. */
    private boolean _caseSensitive = true;

    /**
     * Constructor to setup an equality refinement on the given field.
     * 
     * @param name Name of the configured field.
     * @param value Value the field must match.
     * @param caseSensitive Flag indicating if the comparison is case sensitive.
     */
    public CaseSensitiveAttributeRefinement(String name, String value, boolean caseSensitive) 
    {
        // This form always builds an equality refinement, because it passes OPERATOR_EQUAL on to
        // the full constructor.
        this(name, value, OPERATOR_EQUAL, caseSensitive);
    }

    /**
     * Constructor to setup a refinement on the given field.
     * 
     * @param name Name of the configured field.
     * @param value Value to compare the field with.
     * @param operator One of the OPERATOR_ constants.
     * @param caseSensitive Flag indicating if the comparison is case sensitive.
     */
    public CaseSensitiveAttributeRefinement(String name, String value, int operator, boolean caseSensitive) 
    {
        super(name, value, operator);
        // Both constructors end here, so the field's default of true is always replaced by the
        // caller's flag.
        _caseSensitive = caseSensitive;
    }

    /**
     * Returns indicator if the comparison is case sensitive.
     * 
     * @return Flag indicating if the comparison is case sensitive.
     */
    public boolean isCaseSensitive() 
    {
        return _caseSensitive;
    }
}
