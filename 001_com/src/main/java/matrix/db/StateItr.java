package matrix.db;

import matrix.util.ListItr;

/**
 * The StateItr class is the StateList iterator that can be used to
 * step through a list of states.
 *
 * @see State
 *
 */
public class StateItr extends ListItr {
    /**
     * Iterates a StateList; obj casts each entry to State.
     */
    public StateItr( StateList stateList ) {
        super( stateList );
    }
    public State obj() {
        return (State)value();
    }

    static final String RCSID = "$Id: StateItr.java.rca 1.3.14.1 Mon Aug  6 22:47:43 2007 devuser Experimental devuser $";
}
