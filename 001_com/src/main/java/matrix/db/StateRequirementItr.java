package matrix.db;

import matrix.util.ListItr;

/**
 * The StateRequirementItr class is the StateRequirementList iterator that
 * can be used to step through a list of objects.
 * Use the obj() method to extract the StateRequirement.
 *
 */
public class StateRequirementItr extends ListItr {
    /**
     * Iterates a StateRequirementList; obj casts the current entry to StateRequirement.
     */
    public StateRequirementItr( StateRequirementList stateRequirementList ) {
        super( stateRequirementList );
    }

    public StateRequirement obj() {
        return (StateRequirement)value();
    }

    static final String RCSID = "$Id: StateRequirementItr.java.rca 1.3.14.1 Mon Aug  6 22:47:50 2007 devuser Experimental devuser $";
}
