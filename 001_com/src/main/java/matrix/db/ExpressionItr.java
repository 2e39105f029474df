/*
 * Typed iterator over an ExpressionList; obj casts the cursor's current value to Expression, so
 * only Expression elements may be stored.
 */
package matrix.db;

import matrix.util.ListItr;

public class ExpressionItr extends ListItr {
    static final String RCSID =
        "$Id: ExpressionItr.java.rca 1.5.1.2 Mon Aug  6 22:47:21 2007 devuser Experimental devuser $";

    public ExpressionItr(ExpressionList list) {
	super(list);
    }

    public Expression obj() {
	return (Expression) value();
    }
}
