package matrix.db;

import java.util.Vector;

/**
 * The StateList class is the MatrixOne policy state list object that is used
 * to contain State items.
 *
 * @see State
 *
 */
public class StateList extends Vector {
    public StateList( int initialSize, int increment ) {
        super( initialSize, increment );
    }
    public StateList( int initialSize ) {
        super( initialSize );
    }
    public StateList() {
    }

    /**
     * Typed overload; Vector's untyped addElement remains usable.
     */
    public void addElement( State state ) {
        super.addElement( state );
    }

    static final String RCSID = "$Id: StateList.java.rca 1.3.14.1 Mon Aug  6 22:47:51 2007 devuser Experimental devuser $";
}
