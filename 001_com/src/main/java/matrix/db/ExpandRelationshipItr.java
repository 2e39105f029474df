/*
 * Typed iterator over an ExpandRelationshipList; obj casts the cursor's current value to
 * ExpandRelationship, so the list must hold only that type.
 */
package matrix.db;

import matrix.util.ListItr;

public class ExpandRelationshipItr extends ListItr {
    static final String RCSID =
       "$Id: ExpandRelationshipItr.java.rca 1.3.14.1 Mon Aug  6 22:47:40 2007 devuser Experimental devuser $";

    public ExpandRelationshipItr(ExpandRelationshipList list) {
	super(list);
    }

    public ExpandRelationship obj() {
	return (ExpandRelationship) value();
    }
}
