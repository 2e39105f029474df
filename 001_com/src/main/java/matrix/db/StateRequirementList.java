package matrix.db;

import java.util.Vector;

/**
 * The StateRequirementList class is the MatrixOne policy StateRequirement list
 * object that is used to contain StateRequirement items.
 *
 * @see StateRequirement
 *
 */
public class StateRequirementList extends Vector {
    public StateRequirementList( int initialSize, int increment ) {
        super( initialSize, increment );
    }
    public StateRequirementList( int initialSize ) {
        super( initialSize );
    }
    public StateRequirementList() {
    }

    /**
     * Typed overload; other objects can still be added through the untyped Vector method, and obj
     * would then fail its cast.
     */
    public void addElement( StateRequirement stateRequirement ) {
        super.addElement( stateRequirement );
    }

    static final String RCSID = "$Id: StateRequirementList.java.rca 1.3.14.1 Mon Aug  6 22:47:48 2007 devuser Experimental devuser $";
}
