package com.calnera.search;

/**
 * Refinement object used to restrict a search to the objects whose field
 * (attribute or basic) compares to the given value with the given operator.
 */
public class AttributeRefinement extends SearchRefinement 
{
    /**
     * The operators run 0 to 3 with no gaps. Both the constructor's range check and the symbol
     * table in toString depend on this order.
     */
    public static final int OPERATOR_EQUAL = 0;

    public static final int OPERATOR_NOT_EQUAL = 1;

    public static final int OPERATOR_GREATER_THAN = 2;

    public static final int OPERATOR_LESS_THAN = 3;

    /** Name of the configured field. */
    private String _name = null;

    /** Comparison operator. */
    private int _operator = OPERATOR_EQUAL;

    /**
     * Constructor to setup an equality refinement on the given field.
     * 
     * @param name Name of the configured field.
     * @param value Value the field must match.
     */
    public AttributeRefinement(String name, String value) 
    {
        // Defaults to equality, so this form can never throw IllegalArgumentException.
        this(name, value, OPERATOR_EQUAL);
    }

    /**
     * Constructor to setup a refinement on the given field.
     * 
     * @param name Name of the configured field.
     * @param value Value to compare the field with.
     * @param operator One of the OPERATOR_ constants.
     * @exception IllegalArgumentException If the operator is not known.
     */
    public AttributeRefinement(String name, String value, int operator) throws IllegalArgumentException 
    {
        super(value);
        // Bounded by the lowest and highest constants, so any new operator has to extend this
        // range and the toString table.
        if (operator < OPERATOR_EQUAL || operator > OPERATOR_LESS_THAN) 
        {
            throw new IllegalArgumentException("Illegal value for operator");
        }
        _name = name;
        _operator = operator;
    }

    /**
     * Returns the name of the field.
     * 
     * @return The field name.
     */
    public String getName() 
    {
        return _name;
    }

    /**
     * Returns the comparison operator.
     * 
     * @return One of the OPERATOR_ constants.
     */
    public int getOperator() 
    {
        return _operator;
    }

    /**
     * This method is for debugging purposes to facilitate getting a text
     * representation of the object.
     * 
     * @return A text representation of the object.
     */
    public String toString() 
    {
        // The array index equals the operator constant, so the order here must match
        // OPERATOR_EQUAL through OPERATOR_LESS_THAN.
        final String[] operators = {"==", "!=", ">", "<"};
        StringBuffer refinement = new StringBuffer(256);
        refinement.append("AttributeRefinement <<\"");
        refinement.append(_name).append("\" ").append(operators[_operator]).append(" \"");
        refinement.append(getValue()).append("\">>");
        return refinement.toString();
    }
}
