/*
 * Vector of Expression entries filled by Expression.getExpressions; addElement and getElement wrap
 * the inherited Vector calls with the Expression type.
 */
package matrix.db;

import java.util.Vector;

public class ExpressionList extends Vector {
    static final String RCSID =
        "$Id: ExpressionList.java.rca 1.5.1.2 Mon Aug  6 22:47:49 2007 devuser Experimental devuser $";
    public ExpressionList(int initialCapacity,
                          int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }

    public ExpressionList(int initialCapacity) {
        super(initialCapacity);
    }

    public ExpressionList() {
    }

    public void addElement(Expression obj) {
        super.addElement(obj);
    }

    public Expression getElement(int index) {
        // Throws ArrayIndexOutOfBoundsException outside 0..size()-1, and ClassCastException if
        // something else was stored through the untyped methods.
        return (Expression) super.elementAt(index);
    }
}
