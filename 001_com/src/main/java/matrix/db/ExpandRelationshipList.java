/*
 * Vector meant to hold ExpandRelationship entries and filled by Expansion; the constructors pass
 * capacity settings straight to Vector, and the typed addElement overload leaves the inherited
 * Object version callable.
 */
package matrix.db;

import java.util.Vector;

public class ExpandRelationshipList extends Vector {

    public ExpandRelationshipList(int initialCapacity,
			    int capacityIncrement) {
	super(initialCapacity, capacityIncrement);
    }

    public ExpandRelationshipList(int initialCapacity) {
	super(initialCapacity);
    }

    public ExpandRelationshipList() {
    }

    /**
     * Add an element
     */
    public void addElement(ExpandRelationship obj) {
	super.addElement(obj);
    }
}
