package matrix.db;

import java.util.Vector;

/**
 * The StateBranchList class is the MatrixOne policy state branch list object
 * that is used to contain StateBranch items.
 *
 * @see StateBranch
 *
 */
public class StateBranchList extends Vector {
    public StateBranchList( int initialSize, int increment ) {
        super( initialSize, increment );
    }
    public StateBranchList( int initialSize ) {
        super( initialSize );
    }
    public StateBranchList() {
    }

    /**
     * Typed overload; the untyped Vector method still takes any object.
     */
    public void addElement( StateBranch stateBranch ) {
        super.addElement( stateBranch );
    }

}
