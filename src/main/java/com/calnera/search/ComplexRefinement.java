package com.calnera.search;

import java.util.ArrayList;

/**
 * The <code>ComplexRefinement</code> class is used to allow the client
 * application to build complex search refinements. Basic search refinements,
 * <code>AttributeRefinements</code> and <code>TaxonomyRefinements</code> can
 * be "anded" together by default, however complex relationships between these
 * basic refinements may not always be possible. A
 * <code>ComplexRefinement</code> object allow the application to specify a
 * group of refinements using either logical "and" or logical "or" to provide
 * more flexibility in specifying complex refinements.  
 */
public class ComplexRefinement extends SearchRefinement 
{
    /** The list of refinements to be joined together */
    private ArrayList _refinements = new ArrayList();

    /** The logical operator to join the list of refinements by (AND/OR) */
    private int _logicalOperator = LOGICAL_OPERATOR_AND;

    /**
     * Constant indicating and/conjunction.
     */
    public static final int LOGICAL_OPERATOR_AND = 0;
    
    /**
     * Constant indicating or/disjunction.
     */
    public static final int LOGICAL_OPERATOR_OR = 1;
    
    /**
     * Creates a <code>ComplexRefinement</code> joined by the given operator.
     * 
     * @param operator The logical operator (AND/OR).
     * @exception IllegalArgumentException If operator is not valid.
     */
    public ComplexRefinement(int operator) throws IllegalArgumentException 
    {
        super();
        // Only the two constants are accepted and anything else throws, so getLogicalOperator
        // always returns AND or OR.
        if (operator == LOGICAL_OPERATOR_AND || operator == LOGICAL_OPERATOR_OR) 
        {
        	_logicalOperator = operator;
        }
        else
        {
        	throw new IllegalArgumentException("Illegal value for operator");
        }
    }
    
    /**
     * Marks the refinement to be joined by the applicable logical operator to
     * the other refinements in this list of complex criteria.
     * 
     * @param refinement The refinement to add to the join.
     */
    public void addRefinement(SearchRefinement refinement) 
    {
        // Entries keep the order in which they were added, and duplicates are kept. That order is
        // the order of the terms in the where clause.
        _refinements.add(refinement);
    }
    
    /**
     * Returns the operator to use for the joined refinements (AND/OR).
     * 
     * @return The operator to use for the joined refinements.
     */
    public int getLogicalOperator() 
    {
        return _logicalOperator;
    }
    
    /**
     * Returns a list of all search refinement objects that are to be joined.
     * 
     * @return Array of refinements to be joined.
     */
    public SearchRefinement[] getRefinements() 
    {
        // A new array is returned on each call, so changing it does not change this list. The
        // elements themselves are shared.
        return ((SearchRefinement[])_refinements.toArray(new SearchRefinement[_refinements.size()]));
    }
    
    /**
     * This method is for debugging purposes to facilitate getting a text
     * representation of the object.
     * 
     * @return A text representation of the object.
     */
    public String toString() 
    {
        StringBuffer refinement = new StringBuffer(512);
        refinement.append("ComplexRefinement <<");
        // An empty list prints as "ComplexRefinement <<>>".
        if (_refinements != null && _refinements.size() > 0) 
        {
            refinement.append("(");
            for (int ii=0; ii<_refinements.size(); ii++) 
            {
                if (ii > 0) 
                {
                    // The operator is placed between entries; for example, an OR of A and B gives
                    // "ComplexRefinement <<(A OR B)>>".
                    refinement.append((_logicalOperator == LOGICAL_OPERATOR_AND)?" AND ":" OR ");
                }
                refinement.append(((SearchRefinement)_refinements.get(ii)).toString());
            }
            refinement.append(")");
        }
        refinement.append(">>");
        return refinement.toString();
    }
}
