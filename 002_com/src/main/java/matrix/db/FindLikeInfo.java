package matrix.db;

import com.calnera.jdl.bosFindLikeSt;

import matrix.util.StringList;

/**
 * Information returned by the Find Like feature.  This information is
 * used by the Create Like feature.
 */
public final class FindLikeInfo {
    // Data
    private AttributeList   _attributes;
    private StringList      _policies;
    private StringList      _states;

    /**
     * Converts the struct once. The getters return these same lists, not copies, so changes made
     * by one caller are seen by all.
     */
    FindLikeInfo(bosFindLikeSt info) {
        _attributes = new AttributeList(info.attributes);
        _policies   = StringList.create(info.policies);
        _states     = StringList.create(info.states);
    }

    public AttributeList getAttributes() {
        return _attributes;
    }

    public StringList getPolicies() {
        return _policies;
    }

    public StringList getStates() {
        return _states;
    }
}
