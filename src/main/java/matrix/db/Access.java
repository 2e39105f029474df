package matrix.db;

import com.calnera.jdl.bosAccessDelegationSt;

import java.io.Serializable;

import matrix.util.IntItr;
import matrix.util.IntList;
import matrix.util.MatrixException;

/**
 *	Used to represent Access on any matrix Object.
 */
public class Access extends AccessConstants 
                        implements Serializable {
    
    /* member variables of this class */
	private String		
        _user,
        _grantor,
        _grantkey;
	private boolean	
        _delegateSignature,
		_readAccess,
		_modifyAccess,
		_deleteAccess,
		_checkoutAccess,
		_checkinAccess,
		_lockAccess,
		_unlockAccess,
		_grantAccess,
		_revokeAccess,
		_changeOwnerAccess,
		_createAccess,
		_promoteAccess,
		_demoteAccess,
		_enableAccess,
		_disableAccess,
        _overrideAccess,
        _scheduleAccess,
		_reviseAccess,
		_changeLatticeAccess,
		_changeNameAccess,
		_changePolicyAccess,
		_changeTypeAccess,
        _fromConnectAccess,
		_toConnectAccess,
        _fromDisconnectAccess,
		_toDisconnectAccess,
        _freezeAccess,
		_thawAccess,
        _executeAccess,
        _modifyFormAccess,
        _viewFormAccess,
        _showAccess,
		_allAccess,
		_noAccess;	
	/**
	 * The flag word. Bits from accessToFlag[0..31] mark the individual types. The whole value
	 * equal to accessToFlag[32] or accessToFlag[33] means all or none.
	 */
	private int _accessFlags;
	

	/**
	 * Constructor: explicitly initializes the internal values to the default
	 * values (false)
	 */
    public Access() {
		_accessFlags = 0;
		_user = "";
		_grantor = "";
		_grantkey = "";
		_delegateSignature = false;
        _readAccess = false;
        _modifyAccess = false;
        _deleteAccess = false;
        _checkoutAccess = false;
        _checkinAccess = false;
        _lockAccess = false;
        _unlockAccess = false;
		_grantAccess = false;
		_revokeAccess = false;
		_changeOwnerAccess = false;
		_createAccess = false;
		_promoteAccess = false;
		_demoteAccess = false;
		_enableAccess = false;
		_disableAccess = false;
        _overrideAccess = false;
        _scheduleAccess = false;
		_reviseAccess = false;
		_changeLatticeAccess = false;
		_changeNameAccess = false;
		_changePolicyAccess = false;
        _changeTypeAccess = false;
        _fromConnectAccess = false;
        _toConnectAccess = false;
        _fromDisconnectAccess = false;
        _toDisconnectAccess = false;
        _freezeAccess = false;
        _thawAccess = false;
        _executeAccess = false;
		_modifyFormAccess = false;
        _viewFormAccess = false;
        _showAccess = false;
		_allAccess = false;
		_noAccess = false;
	}

	/**
	 * Constructor
	 */
	public Access(int accessFlag, String user, String grantor, boolean signatureAccess) {
		_accessFlags = accessFlag;
		_user = user;
		_grantor = grantor;
		_grantkey = "";
		_delegateSignature = signatureAccess;
		processAccessFlag(accessFlag);
	}

	
    /**
	*	Constructor
	 	*	@param	accessFlag	-	internal representation of all the access types
	 	*	@param	user		-	user for which access is granted
	 	*	@param	grantor		-	Grantor
		*	@param	grantkey	-	Grantkey
		*	@param	signatureAccess		-	whether signature access is present(true)/absent(false)
     */
	public Access(int accessFlag, String user, String grantor, String grantkey, boolean signatureAccess) {
		_accessFlags = accessFlag;
		_user = user;
		_grantor = grantor;
		_grantkey = grantkey;
		_delegateSignature = signatureAccess;
		processAccessFlag(accessFlag);
	}


	/**
	* Constructor used internally; builds the access from its internal structure.
	 *  @param access   - internal structure of the access
     */
	 Access(bosAccessDelegationSt access) {

		// The word is rebuilt purely from the structure's booleans, each contributing its
		// accessToFlag entry.
		_accessFlags = 0;

		// The strings are taken from the structure by reference, with no null check, so a null
		// from the structure stays null here.
		_user = access.user;
		_grantor = access.grantor;
		_grantkey = access.grantkey;
		_delegateSignature = access.delegateSignature;

		_readAccess = access.readAccess;
		if (_readAccess) {
			_accessFlags |= 	accessToFlag[cRead];
		}

		_modifyAccess = access.modifyAccess;
		if (_modifyAccess) {
			_accessFlags |= accessToFlag[cModify];
		}

		_deleteAccess = access.deleteAccess;
		if (_deleteAccess) {
			_accessFlags |= accessToFlag[cDelete];
		}

		_checkoutAccess = access.checkoutAccess;
		if (_checkoutAccess) {
			_accessFlags |= accessToFlag[cCheckout];
		}

		_checkinAccess = access.checkinAccess;
		if (_checkinAccess) {
			_accessFlags |= accessToFlag[cCheckin];
		}

		_lockAccess = access.lockAccess;
		if (_lockAccess) {
			_accessFlags |= accessToFlag[cLock];
		}

		_unlockAccess = access.unlockAccess;
		if (_unlockAccess) {
			_accessFlags |= accessToFlag[cUnLock];
		}

		_grantAccess = access.grantAccess;
		if (_grantAccess) {
			_accessFlags |= accessToFlag[cGrant];
		}

		_revokeAccess = access.revokeAccess;
		if (_revokeAccess) {
			_accessFlags |= accessToFlag[cRevoke];
		}

		_changeOwnerAccess = access.changeOwnerAccess;
		if (_changeOwnerAccess) {
			_accessFlags |= accessToFlag[cChangeOwner];
		}

		_createAccess = access.createAccess;
		if (_createAccess) {
			_accessFlags |= accessToFlag[cCreate];
		}

		_promoteAccess = access.promoteAccess;
		if (_promoteAccess) {
			_accessFlags |= accessToFlag[cPromote];
		}

		_demoteAccess = access.demoteAccess;
		if (_demoteAccess) {
			_accessFlags |= accessToFlag[cDemote];
		}

		_enableAccess = access.enableAccess;
		if (_enableAccess) {
			_accessFlags |= accessToFlag[cEnable];
		}

		_disableAccess = access.disableAccess;
		if (_disableAccess) {
			_accessFlags |= accessToFlag[cDisable];
		}

		_overrideAccess = access.overrideAccess;
		if (_overrideAccess) {
			_accessFlags |= accessToFlag[cOverride];
		}

		_scheduleAccess = access.scheduleAccess;
		if (_scheduleAccess) {
			_accessFlags |= accessToFlag[cSchedule];
		}

		_reviseAccess = access.reviseAccess;
		if (_reviseAccess) {
			_accessFlags |= accessToFlag[cRevise];
		}

		_changeLatticeAccess = access.changeLatticeAccess;
		if (_changeLatticeAccess) {
			_accessFlags |= accessToFlag[cChangeLattice];
		}

		_changeNameAccess = access.changeNameAccess;
		if (_changeNameAccess) {
			_accessFlags |= accessToFlag[cChangeName];
		}

		_changePolicyAccess = access.changePolicyAccess;
		if (_changePolicyAccess) {
			_accessFlags |= accessToFlag[cChangePolicy];
		}

		_changeTypeAccess = access.changeTypeAccess;
		if (_changeTypeAccess) {
			_accessFlags |= accessToFlag[cChangeType];
		}

		_fromConnectAccess = access.fromConnectAccess;
		if (_fromConnectAccess) {
			_accessFlags |= accessToFlag[cFromConnect];
		}

		_toConnectAccess = access.toConnectAccess;
		if (_toConnectAccess) {
			_accessFlags |= accessToFlag[cToConnect];
		}

		_fromDisconnectAccess = access.fromDisconnectAccess;
		if (_fromDisconnectAccess) {
			_accessFlags |= accessToFlag[cFromDisconnect];
		}

		_toDisconnectAccess = access.toDisconnectAccess;
		if (_toDisconnectAccess) {
			_accessFlags |= accessToFlag[cToDisconnect];
		}

		_freezeAccess = access.freezeAccess;
		if (_freezeAccess) {
			_accessFlags |= accessToFlag[cFreeze];
		}

		_thawAccess = access.thawAccess;
		if (_thawAccess) {
			_accessFlags |= accessToFlag[cThaw];
		}

		_executeAccess = access.executeAccess;
		if (_executeAccess) {
			_accessFlags |= accessToFlag[cExecute];
		}

		_modifyFormAccess = access.modifyFormAccess;
		if (_modifyFormAccess) {
			_accessFlags |= accessToFlag[cModifyForm];
		}

		_viewFormAccess = access.viewFormAccess;
		if (_viewFormAccess) {
			_accessFlags |= accessToFlag[cViewForm];
		}

		_showAccess = access.showAccess;
		if (_showAccess) {
			_accessFlags |= accessToFlag[cShow];
		}

		// If allAccess is set alongside other booleans, the sentinel is ORed onto those bits, and
		// the resulting word may not equal accessToFlag[32] exactly. The booleans are copied as
		// given, not re-derived, so they can disagree with the word.
		_allAccess = access.allAccess;
		if (_allAccess) {
			_accessFlags |= accessToFlag[cAll];
		}

		// The none sentinel is ORed in the same way. A structure with noAccess and also some
		// granted types keeps both its booleans and a mixed word.
		_noAccess = access.noAccess;
		if (_noAccess) {
			_accessFlags |= accessToFlag[cNone];
		}
	}

	/**
	 * Constructor used internally to specify permissions for the given
	 * group, role or user.
	 */
    Access(int access, String user) {
		_user = user;
		_grantor = "";
		_grantkey = "";
		_delegateSignature = false;
		_accessFlags = access;

		// Equality again: only the exact all-access word sets every boolean true.
		if (access == accessToFlag[cAll]) {
			_allAccess = true;
			_noAccess = false;
			_readAccess = true;
			_modifyAccess = true;
			_deleteAccess = true;
			_checkoutAccess = true;
			_checkinAccess = true;
			_lockAccess = true;
			_unlockAccess = true;
			_grantAccess = true;
			_revokeAccess = true;
			_changeOwnerAccess = true;
			_createAccess = true;
			_promoteAccess = true;
			_demoteAccess = true;
			_enableAccess = true;
			_disableAccess = true;
            _overrideAccess = true;
            _scheduleAccess = true;
			_reviseAccess = true;
			_changeLatticeAccess = true;
			_changeNameAccess = true;
			_changePolicyAccess = true;
            _changeTypeAccess = true;
            _fromConnectAccess = true;
            _toConnectAccess = true;
            _fromDisconnectAccess = true;
            _toDisconnectAccess = true;
            _freezeAccess = true;
            _thawAccess = true;
            _executeAccess = true;
			_modifyFormAccess = true;
            _viewFormAccess = true;
            _showAccess = true;
		}
		else if (access == accessToFlag[cNone]) {
            _allAccess = false;
			_noAccess = true;
			_readAccess = false;
			_modifyAccess = false;
			_deleteAccess = false;
			_checkoutAccess = false;
			_checkinAccess = false;
			_lockAccess = false;
			_unlockAccess = false;
			_grantAccess = false;
			_revokeAccess = false;
			_changeOwnerAccess = false;
			_createAccess = false;
			_promoteAccess = false;
			_demoteAccess = false;
			_enableAccess = false;
			_disableAccess = false;
            _overrideAccess = false;
            _scheduleAccess = false;
			_reviseAccess = false;
			_changeLatticeAccess = false;
			_changeNameAccess = false;
			_changePolicyAccess = false;
            _changeTypeAccess = false;
            _fromConnectAccess = false;
            _toConnectAccess = false;
            _fromDisconnectAccess = false;
            _toDisconnectAccess = false;
            _freezeAccess = false;
            _thawAccess = false;
            _executeAccess = false;
			_modifyFormAccess = false;
            _viewFormAccess = false;
            _showAccess = false;
		}
		else {
			_allAccess = false;
			_noAccess = false;
			// Each boolean below is true exactly when its bit from accessToFlag[0..31] is present
			// in the word.
			int andedValue = 0;
			andedValue = access & accessToFlag[cRead];
			_readAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cModify];
			_modifyAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cDelete];
			_deleteAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cCheckout];
			_checkoutAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cCheckin];
			_checkinAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cLock];
			_lockAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cUnLock];
			_unlockAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cGrant];
			_grantAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cRevoke];
			_revokeAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cChangeOwner];
			_changeOwnerAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cCreate];
			_createAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cPromote];
			_promoteAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cDemote];
			_demoteAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cEnable];
			_enableAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cDisable];
			_disableAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cOverride];
			_overrideAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cSchedule];
			_scheduleAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cRevise];
			_reviseAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cChangeLattice];
			_changeLatticeAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cChangeName];
			_changeNameAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cChangePolicy];
			_changePolicyAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cChangeType];
			_changeTypeAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cFromConnect];
			_fromConnectAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cToConnect];
			_toConnectAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cFromDisconnect];
			_fromDisconnectAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cToDisconnect];
			_toDisconnectAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cFreeze];
			_freezeAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cThaw];
			_thawAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cExecute];
			_executeAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cModifyForm];
			_modifyFormAccess = (andedValue == 0 ? false : true);
			andedValue = access & accessToFlag[cViewForm];
			_viewFormAccess = (andedValue == 0 ? false : true);
            andedValue = access & accessToFlag[cShow];
			_showAccess = (andedValue == 0 ? false : true);
	   }
	}
	
	/** 
     * Sets the access type that are represented by the specified integer.
	 * @param accessFlag - the integer representing the access types.
     */
	public void setAccessFlag(int accessFlag) {
		// The word is stored and the per-type booleans and the all and none flags are re-derived
		// from it, so hasXxxAccess and getAccess() agree with getAccessFlag() and has(int).
		_accessFlags = accessFlag;
		processAccessFlag(accessFlag);
	}

	/** 
     * Returns an integer representing the access types.
     */
	public int getAccessFlag() {
		return _accessFlags;
	}

	/**
	 * Sets a user name for this user
	 * @param user	-	name of the group/user/role
	 */
	public void setUser(String user) {
		_user = user;
	}

	/**
	 * Returns the user name
	 * @return name of the group/user/role.
	 */
	public String getUser(){
		return _user;
	}

	/**
	 * Sets a grantor name for this Access
	 * @param grantor	-	grantor of the access
	 */
	public void setGrantor(String grantor) {
		_grantor = grantor;
	}

	/**
	 * Returns the name of the grantor
	 * @return name of the grantor.
	 */
	public String getGrantor(){
		return _grantor;
	}

	/**
	 * Sets a grantkey for this Access
	 * @param grantkey	-	grantkey of the access
	 */
	public void setGrantKey(String grantkey) {
		_grantkey = grantkey;
	}

	/**
	 * Returns the grantkey for this Access
	 * @return the grantkey for this Access.
	 */
	public String getGrantKey(){
		return _grantkey;
	}
	
	/** 
             	 * Determines whether this Access object contains the access type specified by the integer. 
		 * @param access1 - an integer specifying the access type.
                 * @return true if the given type of access is present. 
		 * @exception MatrixException Thrown to indicate a matrix related error. 
		*/
	public boolean has(int access1) throws MatrixException {
		// The initial true is always overwritten on every path that returns normally.
		boolean returnValue = true;
		try{
			// Indexes 32 and 33 are checked by equality with the whole word, as in
			// processAccessFlag. Every other index is a mask test against one accessToFlag entry.
			// The result is that has(32) is true only for the exact all-access word, not for a
			// word holding every individual bit.
			if(access1 == cAll) {
				if (_accessFlags == accessToFlag[cAll])
					returnValue = true;
				else
					returnValue = false;
			}
			else if(access1 == cNone) {
				if (_accessFlags == accessToFlag[cNone])
					returnValue = true;
				else
					returnValue = false;
			}
			else{
				
				// An index outside the bounds of accessToFlag, including a negative one, throws
				// ArrayIndexOutOfBoundsException here. The catch below rethrows it as a
				// MatrixException carrying only ex.toString(), so the original stack trace is
				// lost.
				int andedValue2 = _accessFlags & accessToFlag[access1];
				if(andedValue2 != 0)
					returnValue = true;
				else
					returnValue = false;
			}
			return returnValue;
		}
		catch(Exception ex) {
			throw new MatrixException(ex.toString());
		}
	}

	/**
	 * Sets the flag accessSignature of the access object i.e. whether 
	 * the signature access for this access object is enabled or disabled.
	 * @param accessSignature	true/false specifying enabled/disabled signature.
	*/
	public void setSignatureAccess(boolean accessSignature) {
		_delegateSignature = accessSignature;
	}

	/**
	 * Returns true if the access object allows this user to sign the object
	 * @return flag specifying whether the access object allows this user to sign the object
	 *  or not.
	 */
	public boolean hasSignatureAccess() {
		return _delegateSignature;
	}
	 	 
	/**
	* Sets the flag readAccess of the access object i.e. the read access for this
	* access object is enabled or disabled.
	* @param hasAccess	true/false specifying enabled/disabled read access.
	*/
	public void setReadAccess(boolean hasAccess) {
		// Each per-type setter follows the same order: set the boolean, patch its bit in
		// _accessFlags, then re-derive everything from the word. The final processAccessFlag call
		// is what clears _allAccess or _noAccess after a single bit changes. It also lets the word
		// land on a sentinel value and switch to all or none mode.
		_readAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cRead];
		else
			_accessFlags &= ~accessToFlag[cRead];
			
		// Re-deriving here also overwrites the boolean just assigned above, so the bit in the
		// word, not the argument, is what finally decides the state.
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Read Access has been granted to the current user or not
	* @return hasAccess -	Boolean telling whether Read Access has been granted to the current user
	*	or not
	*/
	public boolean hasReadAccess(){
		return _readAccess;
	}

	/**
	* Sets the flag modifyAccess of the access object i.e. the modify access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled modify access. 
	*/
	public void setModifyAccess(boolean hasAccess) {
		_modifyAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cModify];
		else
			_accessFlags &= ~accessToFlag[cModify];

		processAccessFlag(_accessFlags);
	}
	
	/**
	 * This method tells whether Modify Access has been granted to the current user or not
	 * @return hasAccess -  Boolean telling whether Modify Access has been granted to the current user
	 *	or not
	 */
	public boolean hasModifyAccess(){
		return _modifyAccess;
	} 
	 
	/**
	* Sets the flag deleteAccess of the access object i.e. the delete access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled delete access. 
	*/
	public void setDeleteAccess(boolean hasAccess) {
		_deleteAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cDelete];
		else
			_accessFlags &= ~accessToFlag[cDelete];

		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Delete Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Delete Access has been granted to the current user
	*	or not
	*/
	public boolean hasDeleteAccess(){
		return _deleteAccess;
	} 

	/**
	* Sets the flag checkoutAccess of the access object i.e. the checkout access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled checkout access. 
	*/
	public void setCheckoutAccess(boolean hasAccess) {
		_checkoutAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cCheckout];
		else
			_accessFlags &= ~accessToFlag[cCheckout];

		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Checkout Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Checkout Access has been granted to the current user
	*	or not
	*/
	public boolean hasCheckoutAccess(){
		return _checkoutAccess;
	} 

	/**
	* Sets the flag checkinAccess of the access object i.e. the checkin access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled checkin access. 
	*/
	public void setCheckinAccess(boolean hasAccess) {
		_checkinAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cCheckin];
		else
			_accessFlags &= ~accessToFlag[cCheckin];

		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Checkin Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Checkin Access has been granted to the current user
	*	or not
	*/
	public boolean hasCheckinAccess(){
		return _checkinAccess;
	} 

	/**
	* Sets the flag lockAccess of the access object i.e. the lock access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled lock access. 
	*/
	public void setLockAccess(boolean hasAccess) {
		_lockAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cLock];
		else
			_accessFlags &= ~accessToFlag[cLock];

		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Lock Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Lock Access has been granted to the current user
	*	or not
	*/
	public boolean hasLockAccess(){
		return _lockAccess;
	} 

	/**
	* Sets the flag unlockAccess of the access object i.e. the unlock access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled unlock access. 
	*/
	public void setUnlockAccess(boolean hasAccess) {
		_unlockAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cUnLock];
		else
			_accessFlags &= ~accessToFlag[cUnLock];

		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Unlock Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Unlock Access has been granted to the current user
	*	or not
	*/
	public boolean hasUnlockAccess(){
		return _unlockAccess;
	} 

	/**
	* Sets the flag grantAccess of the access object i.e. the grant access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled grant access. 
	*/
	public void setGrantAccess(boolean hasAccess) {
		_grantAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cGrant];
		else
			_accessFlags &= ~accessToFlag[cGrant];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Grant Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Grant Access has been granted to the current user
	*	or not
	*/
	public boolean hasGrantAccess() {
		return _grantAccess;
	}
	
	/**
	* Sets the flag revokeAccess of the access object i.e. the revoke access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled revoke access. 
	*/
	public void setRevokeAccess(boolean hasAccess) {
		_revokeAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cRevoke];
		else
			_accessFlags &= ~accessToFlag[cRevoke];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Revoke Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Revoke Access has been granted to the current user
	*	or not
	*/
	public boolean hasRevokeAccess() {
		return _revokeAccess;
	}
	
	/**
	* Sets the flag changeOwnerAccess of the access object i.e. the change owner access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled change owner access. 
	*/
	public void setChangeOwnerAccess(boolean hasAccess) {
		_changeOwnerAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cChangeOwner];
		else
			_accessFlags &= ~accessToFlag[cChangeOwner];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Change Owner Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether ChangeOwner Access has been granted to the current user
	*	or not
	*/
	public boolean hasChangeOwnerAccess() {
		return _changeOwnerAccess;
	}
	
	/**
	* Sets the flag createAccess of the access object i.e. the create access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled create access. 
	*/
	public void setCreateAccess(boolean hasAccess) {
		_createAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cCreate];
		else
			_accessFlags &= ~accessToFlag[cCreate];
	
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Create Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Create Access has been granted to the current user
	*	or not
	*/
	public boolean hasCreateAccess() {
		return _createAccess;
	}
	
	/**
	* Sets the flag promoteAccess of the access object i.e. the promote access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled promote access. 
	*/
	public void setPromoteAccess(boolean hasAccess) {
		_promoteAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cPromote];
		else
			_accessFlags &= ~accessToFlag[cPromote];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Promote Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Promote Access has been granted to the current user
	*	or not
	*/
	public boolean hasPromoteAccess() {
		return _promoteAccess;
	}
	
	/**
	* Sets the flag demoteAccess of the access object i.e. the demote access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled demote access. 
	*/
	public void setDemoteAccess(boolean hasAccess) {
		_demoteAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cDemote];
		else
			_accessFlags &= ~accessToFlag[cDemote];

		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Demote Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Demote Access has been granted to the current user
	*	or not
	*/
	public boolean hasDemoteAccess() {
		return _demoteAccess;
	}
	
	/**
	* Sets the flag enableAccess of the access object i.e. the enable access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled enable access. 
	*/
	public void setEnableAccess(boolean hasAccess) {
		_enableAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cEnable];
		else
			_accessFlags &= ~accessToFlag[cEnable];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Enable Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Enable Access has been granted to the current user
	*	or not
	*/
	public boolean hasEnableAccess() {
		return _enableAccess;
	}
	
	/**
	* Sets the flag disableAccess of the access object i.e. the disable access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled disable access. 
	*/
	public void setDisableAccess(boolean hasAccess) {
		_disableAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cDisable];
		else
			_accessFlags &= ~accessToFlag[cDisable];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Disable Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Disable Access has been granted to the current user
	*	or not
	*/
	public boolean hasDisableAccess() {
		return _disableAccess;
	}
	
	/**
	* Sets the flag overrideAccess of the access object i.e. the override access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled override access. 
	*/
	public void setOverrideAccess(boolean hasAccess) {
		_overrideAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cOverride];
		else
			_accessFlags &= ~accessToFlag[cOverride];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Override Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Override Access has been granted to the current user
	*	or not
	*/
	public boolean hasOverrideAccess() {
		return _overrideAccess;
	}

	/**
	* Sets the flag scheduleAccess of the access object i.e. the schedule access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled schedule access. 
	*/
	public void setScheduleAccess(boolean hasAccess) {
		_scheduleAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cSchedule];
		else
			_accessFlags &= ~accessToFlag[cSchedule];
			
		processAccessFlag(_accessFlags);
	}

	/**
	* This method tells whether Schedule Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Schedule Access has been granted to the current user
	*	or not
	*/
	public boolean hasScheduleAccess() {
		return _scheduleAccess;
	}
	
	/**
	* Sets the flag reviseAccess of the access object i.e. the revise access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled revise access. 
	*/
	public void setReviseAccess(boolean hasAccess) {
		_reviseAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cRevise];
		else
			_accessFlags &= ~accessToFlag[cRevise];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Revise Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Revise Access has been granted to the current user
	*	or not
	*/
	public boolean hasReviseAccess() {
		return _reviseAccess;
	}
	
	/**
	* Sets the flag changeLatticeAccess of the access object i.e. the change vault access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled change vault access. 
	*/
	public void setChangeVaultAccess(boolean hasAccess) {
		_changeLatticeAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cChangeLattice];
		else
			_accessFlags &= ~accessToFlag[cChangeLattice];

		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Change Vault Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Change Vault Access has been granted to the current user
	*	or not
	*/
	public boolean hasChangeVaultAccess() {
		return _changeLatticeAccess;
	}
	
	/**
	* Sets the flag changeNameAccess of the access object i.e. the change name access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled change name access. 
	*/
	public void setChangeNameAccess(boolean hasAccess) {
		_changeNameAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cChangeName];
		else
			_accessFlags &= ~accessToFlag[cChangeName];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Change Name Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Change Name Access has been granted to the current user
	*	or not
	*/
	public boolean hasChangeNameAccess() {
		return _changeNameAccess;
	}
	
	/**
	* Sets the flag changePolicyAccess of the access object i.e. the change policy access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled change policy access. 
	*/
	public void setChangePolicyAccess(boolean hasAccess) {
		_changePolicyAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cChangePolicy];
		else
			_accessFlags &= ~accessToFlag[cChangePolicy];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Change Policy Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Change Policy Access has been granted to the current user
	*	or not
	*/
	public boolean hasChangePolicyAccess() {
		return _changePolicyAccess;
	}
	
	/**
	* Sets the flag changeTypeAccess of the access object i.e. the change type access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled change type access. 
	*/
	public void setChangeTypeAccess(boolean hasAccess) {
		_changeTypeAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cChangeType];
		else
			_accessFlags &= ~accessToFlag[cChangeType];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Change Type Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Change Type Access has been granted to the current user
	*	or not
	*/
	public boolean hasChangeTypeAccess() {
		return _changeTypeAccess;
	}
	
	/**
	* Sets the flag fromConnectAccess of the access object i.e. the from connect access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled from connect access. 
	*/
	public void setFromConnectAccess(boolean hasAccess) {
		_fromConnectAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cFromConnect];
		else
			_accessFlags &= ~accessToFlag[cFromConnect];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether From Connect Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether From Connect Access has been granted to the current user
	*	or not
	*/
	public boolean hasFromConnectAccess() {
		return _fromConnectAccess;
	}
	
	/**
	* Sets the flag toConnectAccess of the access object i.e. the to connect access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled to connect access. 
	*/
	public void setToConnectAccess(boolean hasAccess) {
		_toConnectAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cToConnect];
		else
			_accessFlags &= ~accessToFlag[cToConnect];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether To Connect Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether To Connect Access has been granted to the current user
	*	or not
	*/
	public boolean hasToConnectAccess() {
		return _toConnectAccess;
	}
	
	/**
	* Sets the flag fromDisconnectAccess of the access object i.e. the from disconnect access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled from disconnect access. 
	*/
	public void setFromDisconnectAccess(boolean hasAccess) {
		_fromDisconnectAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cFromDisconnect];
		else
			_accessFlags &= ~accessToFlag[cFromDisconnect];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether From Disconnect Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether From Disconnect Access has been granted to the current user
	*	or not
	*/
	public boolean hasFromDisconnectAccess() {
		return _fromDisconnectAccess;
	}
	
	/**
	* Sets the flag toDisconnectAccess of the access object i.e. the to disconnect access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled to disconnect access. 
	*/
	public void setToDisconnectAccess(boolean hasAccess) {
		_toDisconnectAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cToDisconnect];
		else
			_accessFlags &= ~accessToFlag[cToDisconnect];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether To Disconnect Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether To Disconnect Access has been granted to the current user
	*	or not
	*/
	public boolean hasToDisconnectAccess() {
		return _toDisconnectAccess;
	}
	
	/**
	* Sets the flag freezeAccess of the access object i.e. the freeze access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled freeze access. 
	*/
	public void setFreezeAccess(boolean hasAccess) {
		_freezeAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cFreeze];
		else
			_accessFlags &= ~accessToFlag[cFreeze];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Freeze Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Freeze Access has been granted to the current user
	*	or not
	*/
	public boolean hasFreezeAccess() {
		return _freezeAccess;
	}
	
	/**
	* Sets the flag thawAccess of the access object i.e. the thaw access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled thaw access. 
	*/
	public void setThawAccess(boolean hasAccess) {
		_thawAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cThaw];
		else
			_accessFlags &= ~accessToFlag[cThaw];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Thaw Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Thaw Access has been granted to the current user
	*	or not
	*/
	public boolean hasThawAccess() {
		return _thawAccess;
	}

	/**
	* Sets the flag executeAccess of the access object i.e. the execute access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled execute access. 
	*/
	public void setExecuteAccess(boolean hasAccess) {
		_executeAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cExecute];
		else
			_accessFlags &= ~accessToFlag[cExecute];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Execute Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Execute Access has been granted to the current user
	*	or not
	*/
	public boolean hasExecuteAccess() {
		return _executeAccess;
	}
	
	/**
	* Sets the flag modifyFormAccess of the access object i.e. the modify form access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled modify form access. 
	*/
	public void setModifyFormAccess(boolean hasAccess) {
		_modifyFormAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cModifyForm];
		else
			_accessFlags &= ~accessToFlag[cModifyForm];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Modifyform Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Modifyform Access has been granted to the current user
	*	or not
	*/
	public boolean hasModifyFormAccess() {
		return _modifyFormAccess;
	}
	
	/**
	* Sets the flag viewFormAccess of the access object i.e. the view form access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled view form access. 
	*/
	public void setViewFormAccess(boolean hasAccess) {
		_viewFormAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cViewForm];
		else
			_accessFlags &= ~accessToFlag[cViewForm];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether View Form Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether View Form Access has been granted to the current user
	*	or not
	*/
	public boolean hasViewFormAccess() {
		return _viewFormAccess;
	}
	
	/**
	* Sets the flag showAccess of the access object i.e. the show access for this
	* access object is enabled or disabled.
	* @param hasAccess - true/false specifying enabled/disabled show access. 
	*/
	public void setShowAccess(boolean hasAccess) {
		_showAccess = hasAccess;
		if(hasAccess == true)
			_accessFlags |= accessToFlag[cShow];
		else
			_accessFlags &= ~accessToFlag[cShow];
			
		processAccessFlag(_accessFlags);
	}
	
	/**
	* This method tells whether Show Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether Show Access has been granted to the current user
	*	or not
	*/
	public boolean hasShowAccess() {
		return _showAccess;
	}

	/**
	* Sets the flag allAccess of the access object; when enabled, the access flags
	* are replaced by all access.
	* @param hasAccess - true/false specifying enabled/disabled all access. 
	*/
	public void setAllAccess(boolean hasAccess) {
		// Only true rewrites the flag word. setAllAccess(false) clears the boolean but leaves
		// _accessFlags and every per-type boolean unchanged, so the word may still equal the
		// all-access sentinel.
		_allAccess = hasAccess;
		if(hasAccess == true) {
			// The word is replaced, not ORed, so any previously set individual bits are dropped in
			// favour of the sentinel.
			_accessFlags = accessToFlag[cAll];
			processAccessFlag(_accessFlags);
		}
	}
	
	/**
	* This method tells whether All Access has been granted to the current user or not
	* @return hasAccess -  Boolean telling whether All Access has been granted to the current user
	*	or not
	*/
	public boolean hasAllAccess() {
		return _allAccess;
	}
	
	/**
	* Sets the flag noAccess of the access object; when enabled, the access flags
	* are replaced by no access.
	* @param hasAccess - true/false specifying enabled/disabled no access. 
	*/
	public void setNoAccess(boolean hasAccess) {
		// As with setAllAccess, false only clears the boolean. The flag word and the other
		// booleans are left as they were.
		_noAccess = hasAccess;
		if(hasAccess == true) {
			// The word is replaced by the none sentinel, and processAccessFlag then sets every
			// per-type boolean to false.
			_accessFlags = accessToFlag[cNone];
			processAccessFlag(_accessFlags);
		}
	}
	
	/**
	* This method tells whether No Access has been set for the current user or not
	* @return hasAccess -  Boolean telling whether No Access has been set for the current user
	*	or not
	*/
	public boolean hasNoAccess() {
		return _noAccess;
	}
	
	/*
	*This method returns the internal represenatation(structure) of the access object
	*@return  bosAccessDelegationSt
	*/
	bosAccessDelegationSt getAccess() {
		bosAccessDelegationSt access = new bosAccessDelegationSt();
		access.user = _user;
		access.grantor = _grantor;
		access.grantkey = _grantkey;
		access.delegateSignature = _delegateSignature;
		access.readAccess = _readAccess;
		access.modifyAccess = _modifyAccess;
		access.deleteAccess = _deleteAccess;
		access.checkoutAccess = _checkoutAccess;
		access.checkinAccess = _checkinAccess;
		access.lockAccess = _lockAccess;
		access.unlockAccess = _unlockAccess;
		access.grantAccess = _grantAccess;
		access.revokeAccess = _revokeAccess;
		access.changeOwnerAccess = _changeOwnerAccess;
		access.createAccess =_createAccess;
		access.promoteAccess = _promoteAccess;
		access.demoteAccess = _demoteAccess;
		access.enableAccess = _enableAccess;
		access.disableAccess = _disableAccess;
		access.overrideAccess = _overrideAccess;
		access.scheduleAccess = _scheduleAccess;
		access.reviseAccess = _reviseAccess;
		access.changeLatticeAccess = _changeLatticeAccess;
		access.changeNameAccess = _changeNameAccess;
		access.changePolicyAccess = _changePolicyAccess;
		access.changeTypeAccess = _changeTypeAccess;
		access.fromConnectAccess = _fromConnectAccess;
		access.toConnectAccess = _toConnectAccess;
		access.fromDisconnectAccess = _fromDisconnectAccess;
		access.toDisconnectAccess = _toDisconnectAccess;
		access.freezeAccess = _freezeAccess;
		access.thawAccess = _thawAccess;
		access.executeAccess = _executeAccess;
		access.modifyFormAccess = _modifyFormAccess;
		access.viewFormAccess = _viewFormAccess;
		access.showAccess = _showAccess;
		// The all and none booleans are exported as they stand, so after setAllAccess(false) the
		// structure can show allAccess false while every individual type is still true.
		access.allAccess = _allAccess;
		access.noAccess = _noAccess;
		return access;
	}

	/**
	 * Writes every field to standard output. The raw flag word is printed last, beside the
	 * booleans, so any disagreement between them shows up.
	 */
	public void printAccess() {
		System.out.println("Access : ");
		System.out.print("For User : ");
		System.out.println(_user);
		System.out.print("Grantor : ");
		System.out.println(_grantor);
		System.out.print("GrantKey : ");
		System.out.println(_grantkey);
		System.out.print("Delegate Signature : ");
		System.out.println(_delegateSignature);
		System.out.print("Read Access : ");
		System.out.println(_readAccess);
		System.out.print("Modify Access : ");
		System.out.println(_modifyAccess);
		System.out.print("Delete Access : ");
		System.out.println(_deleteAccess);
		System.out.print("Checkout Access : ");
		System.out.println(_checkoutAccess);
		System.out.print("Checkin Access : ");
		System.out.println(_checkinAccess);
		System.out.print("Lock Access : ");
		System.out.println(_lockAccess);
		System.out.print("Unlock Access : ");
		System.out.println(_unlockAccess);
		System.out.print("Grant Access : ");
		System.out.println(_grantAccess);
		System.out.print("Revoke Access : ");
		System.out.println(_revokeAccess);
		System.out.print("Change Owner Access : ");
		System.out.println(_changeOwnerAccess);
		System.out.print("Create Access : ");
		System.out.println(_createAccess);
		System.out.print("Promote Access : ");
		System.out.println(_promoteAccess);
		System.out.print("Demote Access : ");
		System.out.println(_demoteAccess);
		System.out.print("Enable Access : ");
		System.out.println(_enableAccess);
		System.out.print("Disable Access : ");
		System.out.println(_disableAccess);
		System.out.print("Override Access : ");
		System.out.println(_overrideAccess);
		System.out.print("Schedule Access : ");
		System.out.println(_scheduleAccess);
		System.out.print("Revise Access : ");
		System.out.println(_reviseAccess);
		System.out.print("Change Lattice Access : ");
		System.out.println(_changeLatticeAccess);
		System.out.print("Change Name Access : ");
		System.out.println(_changeNameAccess);
		System.out.print("Change Policy Access : ");
		System.out.println(_changePolicyAccess);
		System.out.print("Change Type Access : ");
		System.out.println(_changeTypeAccess);
		System.out.print("From Connect Access : ");
		System.out.println(_fromConnectAccess);
		System.out.print("To Connect Access : ");
		System.out.println(_toConnectAccess);
		System.out.print("From Disconnect Access : ");
		System.out.println(_fromDisconnectAccess);
		System.out.print("To Disconnect Access : ");
		System.out.println(_toDisconnectAccess);
		System.out.print("Freeze Access : ");
		System.out.println(_freezeAccess);
		System.out.print("Thaw Access : ");
		System.out.println(_thawAccess);
		System.out.print("Execute Access : ");
		System.out.println(_executeAccess);
		System.out.print("Modify Form Access : ");
		System.out.println(_modifyFormAccess);
		System.out.print("View Form Access : ");
		System.out.println(_viewFormAccess);
		System.out.print("Show Access : ");
		System.out.println(_showAccess);
		System.out.print("All Access : ");
		System.out.println(_allAccess);
		System.out.print("No Access : ");
		System.out.println(_noAccess);
		System.out.print("Access Flags : ");
		System.out.println(_accessFlags);
	}

	/**
	 * Rebuilds every per-type boolean from a flag word. The whole word is compared first against
	 * accessToFlag[32] (all) and accessToFlag[33] (none), so those two values act as sentinels
	 * rather than ordinary bits. Any other word clears both _allAccess and _noAccess and tests
	 * accessToFlag[0..31] one bit at a time.
	 */
	private void processAccessFlag(int accessFlag) {
		int andedValue = 0;

		// This is an exact equality test, not a mask test. A word that merely contains the
		// all-access bits together with anything extra falls through to the per-bit branch and
		// leaves _allAccess false.
		if (accessFlag == accessToFlag[cAll]) { // ALL ACCESS
			_allAccess = true;
			_noAccess = false;

			_readAccess = true;
			_modifyAccess = true;
			_deleteAccess = true;
			_checkoutAccess = true;
			_checkinAccess = true;
			_lockAccess = true;
			_unlockAccess = true;
			_grantAccess = true;
			_revokeAccess = true;
			_changeOwnerAccess = true;
			_createAccess = true;
			_promoteAccess = true;
			_demoteAccess = true;
			_enableAccess = true;
			_disableAccess = true;
			_overrideAccess = true;
			_scheduleAccess = true;
			_reviseAccess = true;
			_changeLatticeAccess = true;
			_changeNameAccess = true;
			_changePolicyAccess = true;
			_changeTypeAccess = true;
			_fromConnectAccess = true;
			_toConnectAccess = true;
			_fromDisconnectAccess = true;
			_toDisconnectAccess = true;
			_freezeAccess = true;
			_thawAccess = true;
			_executeAccess = true;
			_modifyFormAccess = true;
			_viewFormAccess = true;
			_showAccess = true;
		}
		else if (accessFlag == accessToFlag[cNone]) { // NO ACCESS
			_allAccess = false;
			_noAccess = true;

			_readAccess = false;
			_modifyAccess = false;
			_deleteAccess = false;
			_checkoutAccess = false;
			_checkinAccess = false;
			_lockAccess = false;
			_unlockAccess = false;
			_grantAccess = false;
			_revokeAccess = false;
			_changeOwnerAccess = false;
			_createAccess = false;
			_promoteAccess = false;
			_demoteAccess = false;
			_enableAccess = false;
			_disableAccess = false;
			_overrideAccess = false;
			_scheduleAccess = false;
			_reviseAccess = false;
			_changeLatticeAccess = false;
			_changeNameAccess = false;
			_changePolicyAccess = false;
			_changeTypeAccess = false;
			_fromConnectAccess = false;
			_toConnectAccess = false;
			_fromDisconnectAccess = false;
			_toDisconnectAccess = false;
			_freezeAccess = false;
			_thawAccess = false;
			_executeAccess = false;
			_modifyFormAccess = false;
			_viewFormAccess = false;
			_showAccess = false;
		}
		else {
			// On this branch all and none are always false, even when every per-type bit 0..31
			// happens to be set or the word is zero. Only the exact sentinel values turn them on.
			_allAccess = false;
			_noAccess = false;

			andedValue = accessFlag & accessToFlag[cRead];
			_readAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cModify];
			_modifyAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cDelete];
			_deleteAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cCheckout];
			_checkoutAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cCheckin];
			_checkinAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cLock];
			_lockAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cUnLock];
			_unlockAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cGrant];
			_grantAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cRevoke];
			_revokeAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cChangeOwner];
			_changeOwnerAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cCreate];
			_createAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cPromote];
			_promoteAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cDemote];
			_demoteAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cEnable];
			_enableAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cDisable];
			_disableAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cOverride];
			_overrideAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cSchedule];
			_scheduleAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cRevise];
			_reviseAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cChangeLattice];
			_changeLatticeAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cChangeName];
			_changeNameAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cChangePolicy];
			_changePolicyAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cChangeType];
			_changeTypeAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cFromConnect];
			_fromConnectAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cToConnect];
			_toConnectAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cFromDisconnect];
			_fromDisconnectAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cToDisconnect];
			_toDisconnectAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cFreeze];
			_freezeAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cThaw];
			_thawAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cExecute];
			_executeAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cModifyForm];
			_modifyFormAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cViewForm];
			_viewFormAccess = (andedValue == 0 ? false : true);
			andedValue = accessFlag & accessToFlag[cShow];
			_showAccess = (andedValue == 0 ? false : true);
		}
	}

/**
* This method processes a passed in Integer list of accessIndex representing all
* accessTypes. These values are used to OR bits to form the accessFlag on which
* access then processes access.
* @param accessList	-	Integer list of accessIndex representing all accessTypes
* @exception MatrixException
*/
	public void processIntList(IntList accessList) throws MatrixException{
		// Builds a fresh flag word from the list, discarding any previous _accessFlags. An empty
		// list yields 0, which (unless a sentinel equals 0) goes through the per-bit branch with
		// every type false and both all and none false.
		try {
			int accessFlag = 0;
			IntItr itr = new IntItr(accessList);
			while(itr.next()) {
				int accessIndex = itr.obj();
				// Duplicate indexes are harmless because OR is idempotent. Listing 32 together
				// with other indexes ORs the sentinel into a larger word, which then no longer
				// equals accessToFlag[32] and is decoded bit by bit instead.
				accessFlag = (accessFlag | accessToFlag[accessIndex]);
			}
			// The field is assigned before processAccessFlag runs, so the stored word and the
			// booleans describe the same value. If an index throws during the loop, neither is
			// touched.
			_accessFlags = accessFlag;
			processAccessFlag(accessFlag);
		} 
		catch (Exception ex) {
			// Any failure, such as a bad index or a null list, surfaces only as a MatrixException
			// wrapping the message text.
			throw new MatrixException(ex.toString());
		}
	}

}		/* End of Class Access */
