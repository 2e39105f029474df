package matrix.db;

import matrix.util.ListItr;

/**
 * An ExpressionItr is an iterator object for a list of Expression objects.
 */
public final class ExpressionItr extends ListItr<Expression>
{
    /**
     * Constructs an ExpressionItr object for the specified list.
     *
     * @param list an ExpressionList object
     */
    public ExpressionItr(ExpressionList list) {
        // Iterates over the given list in its current order; elements are Expression objects built
        // by Expression.getExpressions or by callers.
        super(list);
    }

} /* ExpressionItr Class */
