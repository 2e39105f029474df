package matrix.db;

import matrix.util.ListItr;

/**
 * The SetItr class is the SetList iterator that can be used to
 * step through a list of sets.
 *
 */
public class SetItr
    extends ListItr {
    /**
     * Walks the given SetList; obj returns the current entry.
     */
    public SetItr(SetList setList) {
        super(setList);
    }

    public Set obj() {
        // The cast fails if the list holds something other than a Set.
        return (Set) value();
    }

    static final String RCSID = "$Id: SetItr.java.rca 1.3.14.1 Mon Aug  6 22:47:26 2007 devuser Experimental devuser $";
}
