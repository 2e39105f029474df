/*
 * Holds Expression objects, which getExpressions fills with one named entry per name returned, and
 * each constructor passes at most a starting capacity on.
 */
package matrix.db;

import matrix.util.List;

public final
class        ExpressionList
    extends  List<Expression>
{
    /**
     * @deprecated use ExpressionList(int) instead
     */
    @Deprecated
    public
    ExpressionList(int capacity, int capacityIncrement)
    {
        super();
    }

    public
    ExpressionList(int capacity)
    {
        super(capacity);
    }

    public
    ExpressionList()
    {
        super();
    }

}
