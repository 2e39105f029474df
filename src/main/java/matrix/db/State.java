/*
 * Describes one policy state of a business object, built from a bosStateSt whose flags and date
 * strings are stored as they arrive. The constructor also builds one StateBranch per struct
 * branch, handing each the context, business object and this state, so a branch can later fetch
 * its signatures. The getters only return stored values; the two date checks treat a missing date
 * and an empty one the same way.
 */
package matrix.db;

import com.calnera.jdl.bosStateSt;

import java.io.Serializable;

public class State
    implements Serializable {
    /**
     * Package-private: only matrix.db code turns server data into a State; context and object are
     * not kept here, only passed on to the branches.
     */
    State(bosStateSt state, Context context, BusinessObject object) {
        _name = state.name;
        _isCurrent = state.isCurrentState;
        _isEnabled = state.isEnabled;
        _isDisabled = state.isDisabled;
        _isOverridden = state.isOverridden;
        _hasDateError = state.hasDateError;
        _isOnTime = state.isOnTime;
        _isWithinOneWeek = state.isWithinOneWeek;
        _isLate = state.isLate;
        _isRevisionable = state.isRevisionable;
        _isVersionable = state.isVersionable;
        _actualDate = state.actualDate;
        _scheduledDate = state.scheduledDate;

        // The list is sized to the branch count, so filling it never grows it; zero branches give
        // an empty list, never null.
        _branches = new StateBranchList(state.branches.length);

        for (int i = 0; i < state.branches.length; i++) {
            // Passing this before the constructor returns works because _name is already set, and
            // a branch reads only its parent's name.
            _branches.addElement(new StateBranch(state.branches[i], context, object, this));
        }
    }

    public String getName() {
        return _name;
    }

    public boolean isDisabled() {
        return _isDisabled;
    }

    public boolean isEnabled() {
        return _isEnabled;
    }

    public boolean isCurrent() {
        return _isCurrent;
    }

    public boolean isOverridden() {
        return _isOverridden;
    }

    public boolean isVersionable() {
        return _isVersionable;
    }

    public boolean isRevisionable() {
        return _isRevisionable;
    }

    public boolean isLate() {
        return _isLate;
    }

    /**
     * Returns the struct's isWithinOneWeek flag.
     */
    public boolean isNear() {
        return _isWithinOneWeek;
    }

    /**
     * Null and "" both give false, so check this before reading getActualDate; for example ""
     * returns false here.
     */
    public boolean hasActualDate() {
        return ((_actualDate != null) && (_actualDate.length() > 0));
    }

    public String getActualDate() {
        return _actualDate;
    }

    public boolean hasScheduledDate() {
        return ((_scheduledDate != null) && (_scheduledDate.length() > 0));
    }

    public String getScheduledDate() {
        return _scheduledDate;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are seen by every later caller.
     */
    public StateBranchList getBranches() {
        return _branches;
    }

    private String _name;
    private String _actualDate;
    private String _scheduledDate;
    private StateBranchList _branches;
    private boolean _isCurrent;
    private boolean _isEnabled;
    private boolean _isDisabled;
    private boolean _isOverridden;
    private boolean _hasDateError;
    private boolean _isOnTime;
    private boolean _isWithinOneWeek;
    private boolean _isLate;
    private boolean _isRevisionable;
    private boolean _isVersionable;
}
