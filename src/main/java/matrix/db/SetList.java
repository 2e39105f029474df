package matrix.db;

import java.util.Vector;

/**
 * The SetList class is the MATRIX set list object that is used
 * to contain Set items.
 *
 */
public class SetList
    extends Vector {
    public SetList(int initialSize, int increment) {
        super(initialSize, increment);
    }

    public SetList(int initialSize) {
        super(initialSize);
    }

    public SetList() {
    }

    /**
     * Typed overload; the untyped Vector addElement can still add other kinds.
     */
    public void addElement(Set set) {
        super.addElement(set);
    }

    public Set getElement(int index) {
        // Throws a ClassCastException if the entry at index is not a Set.
        return (Set) (super.elementAt(index));
    }

    static final String RCSID = "$Id: SetList.java.rca 1.3.14.1 Mon Aug  6 22:47:40 2007 devuser Experimental devuser $";
}
