package matrix.db;

import matrix.util.ListItr;

/**
 * The StateBranchItr class is the StateBranchList iterator that can be used
 * to step through a list of state branches.
 *
 * @see StateBranch
 *
 */
public class StateBranchItr extends ListItr {
    /**
     * Iterates a StateBranchList; obj casts the current entry.
     */
    public StateBranchItr( StateBranchList stateBranchList ) {
        super( stateBranchList );
    }
    public StateBranch obj() {
        return (StateBranch)value();
    }
}
