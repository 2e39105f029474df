package matrix.db;

import com.calnera.jdl.bosBusObjBasicsSt;

import java.io.Serializable;

/**
 * This class allows you to manage business object basic information in the MATRIX database.
 */
public class BusinessObjectBasics implements Serializable {
    
    /**
     * Copies every field from the struct in one go. Dates stay as the server's strings and are not
     * parsed, and later changes to the object are not reflected.
     */
    BusinessObjectBasics(bosBusObjBasicsSt basic) {
        _policy = basic.policy;
        _owner = basic.owner;
        // Created and modified are kept as server-formatted strings, so compare or parse them with
        // the server's format.
        _created = basic.created;
        _modified = basic.modified;
        _locker = basic.locker;
        // isLocked and locker are copied independently and are not checked against each other
        // here.
        _isLocked = basic.isLocked;
        // The grantee field holds a single string, even when hasMultipleGrants is true.
        _hasMultipleGrants = basic.hasMultipleGrants;
        _description = basic.description;
        _grantee = basic.grantee;
    }
    
    /**
     * Get the policy of the business object.
     * @return The policy of the business object.
     */
    public String getPolicy() { return _policy; }
    
    /**
     * Get the owner of the business object.
     * @return The owner of the business object.
     */
    public String getOwner() { return _owner; }
    
    /**
     * Get the created date of the business object.
     * @return The created date of the business object.
     */
    public String getCreated() { return _created; }
    
    /**
     * Get the modified date of the business object.
     * @return The modified date of the business object.
     */
    public String getModified() { return _modified; }
    
    /**
     * Get the locker of the business object.
     * @return The locker of the business object.
     */
    public String getLocker() { return _locker; }
    
    /**
     * Check if the business object is locked.
     * @return True if the business object is locked, false otherwise.
     */
    public boolean isLocked() { return _isLocked; }
    
    /**
     * Check if the business object has multiple grants.
     * @return True if the business object has multiple grants, false otherwise.
     */
    public boolean hasMultipleGrants() { return _hasMultipleGrants; }
    
    /**
     * Get the description of the business object.
     * @return The description of the business object.
     */
    public String getDescription() { return _description; }
    
    /**
     * Get the grantee of the business object.
     * @return The grantee of the business object.
     */
    public String getGrantee() { return _grantee; }
    
    /**
     * All fields are immutable after construction because no setters exist.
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
