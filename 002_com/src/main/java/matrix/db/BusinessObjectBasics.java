package matrix.db;

import com.calnera.jdl.bosBusObjBasicsSt;

import java.io.Serializable;

/**
 * The BusinessObjectBasics class is used to return the basic attributes of a business object.
 */
public final class BusinessObjectBasics implements Serializable {
    /**
     * Constructor that takes a <code>bosBusObjBasicsSt</code> object.
     *
     * @param basics the <code>bosBusObjBasicsSt</code> object
     */
    BusinessObjectBasics(bosBusObjBasicsSt basics) {
        // Every field is copied once from the structure, and no setter ever changes it.
        _policy = basics.policy;
        _owner = basics.owner;
        // Created and modified dates are kept as the strings the structure supplied, without
        // parsing.
        _created = basics.created;
        _modified = basics.modified;
        // Locker and isLocked are copied separately; nothing here checks that they agree.
        _locker = basics.locker;
        _isLocked = basics.isLocked;
        _hasMultipleGrants = basics.hasMultipleGrants;
        _description = basics.description;
        _grantee = basics.grantee;
    }


    /**
     * Get the policy name
     */
    public String getPolicy() {
        return _policy;
    }


    /**
     * Get the owner name
     */
    public String getOwner() {
        return _owner;
    }


    /**
     * Get the created date
     */
    public String getCreated() {
        return _created;
    }


    /**
     * Get the modified date 
     */
    public String getModified() {
        return _modified;
    }


    /**
     * Get the locker name
     */
    public String getLocker() {
        return _locker;
    }


    /**
     * Get the isLocked flag
     */
    public boolean isLocked() {
        return _isLocked;
    }


    /**
     * Get the hasMultipleGrants flag
     */
    public boolean hasMultipleGrants() {
        return _hasMultipleGrants;
    }


    /**
     * Get the description
     */
    public String getDescription() {
        return _description;
    }


    /**
     * Get the grantee name
     */
    public String getGrantee() {
        return _grantee;
    }

    /**
     * Read-only after construction; only the constructor assigns these fields.
     */
    private String _policy;
    private String _owner;
    private String _created;
    private String _modified;
    private String _locker;
    private boolean _isLocked;
    private boolean _hasMultipleGrants;
    private String _description;
    private String _grantee;

}
