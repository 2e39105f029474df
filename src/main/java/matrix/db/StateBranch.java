/*
 * Describes one branch out of a policy state, with its default, taken and next flags fixed at
 * construction. It also keeps the context, business object and parent State it was built with, so
 * getSignatures can ask that business object for the branch's signatures by state name and branch
 * name.
 */
package matrix.db;

import com.calnera.jdl.bosStateBranchSt;

import java.io.Serializable;

import matrix.util.MatrixException;

public class StateBranch
    implements Serializable {
    /**
     * References are stored as given; a null object or parent only fails later, inside
     * getSignatures.
     */
    StateBranch(bosStateBranchSt branch, Context context, BusinessObject object, State parent) {
        _name = branch.name;
        _isDefaultBranch = branch.isDefaultBranch;
        _wasTaken = branch.branchWasTaken;
        _isNextBranch = branch.isNextBranch;

        _context = context;
        _bo = object;
        _parent = parent;
    }

    public String getName() {
        return _name;
    }

    public boolean isDefault() {
        return _isDefaultBranch;
    }

    public boolean wasTaken() {
        return _wasTaken;
    }

    public boolean isNext() {
        return _isNextBranch;
    }

    /**
     * Nothing is cached, so every call goes back to BusinessObject.getSignatures with the parent
     * state's name and this branch's name.
     */
    public SignatureList getSignatures()
                                throws MatrixException {
        // signatures are fetched when needed
        return _bo.getSignatures(_context, _parent.getName(), _name);
    }

    private String _name;
    private boolean _isDefaultBranch;
    private boolean _wasTaken;
    private boolean _isNextBranch;

    // parented by State, so object & context are preserved at creation
    private Context _context;
    private BusinessObject _bo;
    /**
     * Read only for its name, which together with _name identifies the branch.
     */
    private State _parent;
}
