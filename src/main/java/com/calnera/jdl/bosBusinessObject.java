package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosBusinessObject extends bosErrorObject {

	// Tracing methods

	/**
	 * Sets the server-side stack trace level for this session.
	 * <p>
	 * 
	 * @param level
	 *            can be "ON", "OFF"
	 */
	public void setStackTrace(java.lang.String level) throws Exception,
			RemoteException;

	/**
	 * Sets the server-side stack trace level for this session.
	 * <p>
	 * 
	 * @param session
	 *            The server session
	 * @param level
	 *            Stack trace level
	 */
	public void setStackTrace(MatrixSession session, java.lang.String level)
			throws Exception, RemoteException;

	/**
	 * Get the server-side stack trace level for this session.
	 * <p>
	 * 
	 * @return trace level
	 */
	public java.lang.String getStackTrace() throws Exception, RemoteException;

	/**
	 * Get the server-side trace origin for this session.
	 * <p>
	 * 
	 * @return trace origin
	 */
	public boolean getOriginTrace() throws Exception, RemoteException;

	/**
	 * Get the XML stacktrace output for this session
	 * 
	 * @return string stack trace
	 */
	public String getXMLStackTrace() throws Exception, RemoteException;

	/**
	 * Set the XML stacktrace output for this session
	 * 
	 * @param trace
	 *            string stack trace
	 */
	public void setXMLStackTrace(String trace) throws Exception,
			RemoteException;

	/**
	 * Get the XML mode for this session
	 * 
	 * @return boolean XML mode on/off
	 */
	public boolean getXML() throws Exception, RemoteException;

	/**
	 * Set the XML mode for this session
	 * 
	 * @param flag
	 *            boolean XML mode on/off
	 */
	public void setXML(boolean flag) throws Exception, RemoteException;

	// Instance methods

	/**
	 * Open a business object.
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Id of the object to open
	 * @param visuals
	 *            The visual information for the object
	 * @return bosBusinessObjectSt BusinessObject info
	 */
	public bosBusinessObjectSt open(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals)
			throws Exception, RemoteException;

	/**
	 * Open a business object based on type, name and revision.
	 * 
	 * @param session
	 *            The server session
	 * @param type
	 *            The type of the object to open
	 * @param name
	 *            The name of the object to open
	 * @param revision
	 *            The revision to open
	 * @param visuals
	 *            The visual information for the object
	 * @return bosBusinessObjectSt BusinessObject info
	 */
	public bosBusinessObjectSt openTNR(MatrixSession session,
			java.lang.String type, java.lang.String name,
			java.lang.String revision, bosActiveVisualsSt visuals)
			throws Exception, RemoteException;

	/**
	 * Open a business object based on type, name, revision and vault.
	 * 
	 * @param session
	 *            The server session
	 * @param type
	 *            The type of the object to open
	 * @param name
	 *            The name of the object to open
	 * @param revision
	 *            The revision to open
	 * @param vault
	 *            The vault that contains the object
	 * @param visuals
	 *            The visual information for the object
	 * @return bosBusinessObjectSt BusinessObject info
	 */
	public bosBusinessObjectSt openTNRV(MatrixSession session,
			java.lang.String type, java.lang.String name,
			java.lang.String revision, java.lang.String vault,
			bosActiveVisualsSt visuals) throws Exception, RemoteException;

	/**
	 * Get the object ID for the given type , name, revision and vault
	 * 
	 * @param session
	 *            The server session
	 * @param type
	 *            The type of the object
	 * @param name
	 *            The name of the object
	 * @param revision
	 *            The revision to open
	 * @param vault
	 *            The vault that contains the object
	 * @return String -- the object ID
	 */
	public String getObjectId(MatrixSession session, String type, String name, String revision,
			String vault) throws Exception, RemoteException;

	/**
	 * Get the icon information for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @return IconSt The icon data for the object
	 */
	public bosIconSt getIcon(MatrixSession session, java.lang.String objectId)
			throws Exception, RemoteException;

	/**
	 * Get the image information for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @return ImageSt The image data for the object
	 */
	public bosIconSt getImage(MatrixSession session, java.lang.String objectId)
			throws Exception, RemoteException;

	/**
	 * Get the owner information for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @return BusObjOwnerSt The owner data for the object
	 */
	public bosBusObjOwnerSt getOwner(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Get the alternate owner (level 1) information for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @return BusObjOwnerSt The alternate owner data for the object
	 */
	public bosBusObjOwnerSt getAltOwner1(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Get the alternate owner (level 2) information for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @return BusObjOwnerSt The alternate owner data for the object
	 */
	public bosBusObjOwnerSt getAltOwner2(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Get the basic information for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @return bosBusObjBasicsSt Basic information for the given object
	 */
	public bosBusObjBasicsSt getBasics(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Update the basic information for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @param basics
	 *            Basic information to update
	 */
	public bosClientTaskSt[] update(MatrixSession session,
			java.lang.String objectId, bosBusObjBasicsSt basics)
			throws Exception, RemoteException;

	/**
	 * Get the attributes for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @param inherited
	 *            Flag indicating whether to include inherited attributes
	 * @return bosBusObjAttributeSt Attributes associated with the object
	 */
	public bosBusObjAttributeSt getAttributes(MatrixSession session,
			java.lang.String objectId, boolean inherited) throws Exception,
			RemoteException;

	/**
	 * Get specified attributes for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @param names
	 *            The names of the attributes
	 * @param inherited
	 *            Flag indicating whether to include inherited attributes
	 * @return bosBusObjAttributeSt Attributes associated with the object
	 */
	public bosBusObjAttributeSt getAttributesFromList(MatrixSession session,
			java.lang.String objectId, bosStringSt[] names, boolean inherited) throws Exception,
			RemoteException;

	/**
	 * Get the attributes, along with each attributes's units, for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @param inherited
	 *            Flag indicating whether to include inherited attributes
	 * @return bosBusObjAttributeWithUnitsSt Attributes and each attribute's
	 *         Units associated with the object
	 */
	public bosBusObjAttributeWithUnitsSt getAttributesWithUnits(MatrixSession session,
			java.lang.String objectId, boolean inherited, java.lang.String units)
			throws Exception, RemoteException;

	/**
	 * Get specified attributes, along with each attribute's units, for the
	 * business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @param names
	 *            The names of the attributes
	 * @param inherited
	 *            Flag indicating whether to include inherited attributes
	 * @return bosBusObjAttributeWithUnitsSt Attributes and each attribute's
	 *         units associated with the object
	 */
	public bosBusObjAttributeWithUnitsSt getAttributesWithUnitsFromList(
			MatrixSession session, java.lang.String objectId,
			bosStringSt[] names, boolean inherited, java.lang.String units)
			throws Exception, RemoteException;

	/**
	 * Set the attributes for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @param attrs
	 *            The names and values of the attributes to set
	 */
	public bosClientTaskSt[] setAttributes(MatrixSession session,
			java.lang.String objectId, bosAttributeSt[] attrs) throws Exception,
			RemoteException;

	/**
	 * Get attribute values for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @param names
	 *            names value pairs
	 * @param inherited
	 *            boolean value for inheritance
	 * @return bosAttrLiteSt Attribute name value pairs
	 */
	public bosAttrLiteSt[] getAttributeValues(MatrixSession session,
			java.lang.String objectId, bosStringSt[] names, boolean inherited)
			throws Exception, RemoteException;

	/**
	 * Set attribute values for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @param attrLite
	 *            The attribute name-value pairs
	 */
	public bosClientTaskSt[] setAttributeValues(MatrixSession session,
			java.lang.String objectId, bosAttrLiteSt[] attrLite)
			throws Exception, RemoteException;

	/**
	 * Get the methods(JPOs) for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @param inherited
	 *            Flag indicating whether to include inherited methods
	 * @return bosProgramSt The list of JPOs associated with the object
	 */
	public bosProgramSt[] getMethods(MatrixSession session,
			java.lang.String objectId, boolean inherited) throws Exception,
			RemoteException;

	/**
	 * Get the forms for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The business object ID
	 * @param inherited
	 *            Flag indicating whether to include inherited forms
	 * @param hidden
	 *            Flag indicating whether to include hidden forms
	 * @return bosFormSt The list of forms associated with the object
	 */
	public bosFormSt[] getForms(MatrixSession session,
			java.lang.String objectId, boolean inherited, boolean hidden,
			boolean applicationForms) throws Exception, RemoteException;

	/**
	 * Get whether a business object exists
	 * 
	 * @param session
	 *            The server session
	 * @param type
	 *            object type
	 * @param name
	 *            object name
	 * @param rev
	 *            object revision
	 * @param vault
	 *            object vault
	 * @return boolean true if object exists
	 */
	public boolean exists(MatrixSession session, java.lang.String type,
			java.lang.String name, java.lang.String rev, java.lang.String vault)
			throws Exception, RemoteException;

	/**
	 * Create a business object
	 * 
	 * @param session
	 *            The server session
	 * @param type
	 *            object type
	 * @param name
	 *            object name
	 * @param rev
	 *            object revision
	 * @param policy
	 *            object policy
	 * @param visuals
	 *            The visual information of the object
	 * @return BusObjecReturntSt object return structure
	 */
	public bosBusinessObjectReturnSt Create(MatrixSession session,
			java.lang.String type, java.lang.String name,
			java.lang.String rev, java.lang.String policy,
			bosActiveVisualsSt visuals,
			String dataelementstring) throws Exception, RemoteException;

	/**
	 * Remove a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public bosClientTaskSt[] Remove(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Rename a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param type
	 *            type of the object after rename
	 * @param name
	 *            name of the object after rename
	 * @param revision
	 *            revision of the object after rename
	 */
	public bosClientTaskSt[] rename(MatrixSession session,
			java.lang.String objectId, java.lang.String type,
			java.lang.String name, java.lang.String revision)
			throws Exception, RemoteException;

	/**
	 * Change a business object
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param objectId
	 *            The ID of a business object.
	 * @param visuals
	 *            The ActiveVisuals values to return.
	 * @param type
	 *            New type that this object must be changed to.
	 * @param name
	 *            New name that this object must be changed to.
	 * @param revision
	 *            New revision that this object must be changed to.
	 * @param vault
	 *            New vault that this object must be changed to.
	 * @param policy
	 *            New policy that this object must be changed to.
	 * @param data
	 *            the data elements string is used to change the dataelements of
	 *            the object.
	 * @return The object data of the object that was modified.
	 */
	public bosBusinessObjectReturnSt change(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals,
			java.lang.String type, java.lang.String name,
			java.lang.String revision, java.lang.String vault,
			java.lang.String policy, byte data[]) throws Exception,
			RemoteException;

	/**
	 * CreateCopy a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param visuals
	 *            ActiveVisuals activevisual values
	 * @param type
	 *            type of the copy
	 * @param name
	 *            name of the copy
	 * @param rev
	 *            revision of the copy
	 * @param copyFiles
	 *            flag indicating whether to copy files in the original object
	 * @param copyRelationships
	 *            flag indicating whether to copy relationships in the original
	 *            object
	 * @return BusinessObjectReturnSt object
	 */
	public bosBusinessObjectReturnSt createCopy(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals,
			java.lang.String type, java.lang.String name,
			java.lang.String rev, boolean copyFiles, boolean copyRelationships)
			throws Exception, RemoteException;

	/**
	 * Get a business object's lattice
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @return String lattice value for this object
	 */
	public java.lang.String getLattice(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Set a business object's lattice
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param lattice
	 *            String lattice value
	 */
	public bosClientTaskSt[] setLattice(MatrixSession session,
			java.lang.String objectId, java.lang.String lattice)
			throws Exception, RemoteException;

	/**
	 * Connect a business object to another business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param visuals
	 *            ActiveVisuals activevisual values
	 * @param bsRelationship
	 *            relationship between the objects
	 * @param from
	 *            direction of the relationship
	 * @param toObjectId
	 *            ID of container object
	 * @return RelationshipReturnSt relationship return struct
	 */
	public bosRelationshipReturnSt connect(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals,
			java.lang.String bsRelationship, boolean from,
			java.lang.String toObjectId) throws Exception, RemoteException;

	/**
	 * Disconnect an object from another object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param bsRelationship
	 *            relationship between the objects
	 * @param from
	 *            direction of the relationship
	 * @param otherObjectId
	 *            ID of container object
	 */
	public bosClientTaskSt[] disconnect(MatrixSession session,
			java.lang.String objectId, java.lang.String bsRelationship,
			boolean from, java.lang.String otherObjectId) throws Exception,
			RemoteException;

	/**
	 * Disconnect an object from associated objects thru given relation id
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param relationID
	 *            The Relation id
	 */
	public bosClientTaskSt[] disconnectRelID(MatrixSession session,
			java.lang.String objectId, java.lang.String relationID)
			throws Exception, RemoteException;

	/**
	 * Drop connect from an object to another object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param visuals
	 *            ActiveVisuals activevisual values
	 * @param bsRelationship
	 *            relationship between the objects
	 * @param from
	 *            direction of the relationship
	 * @param toObjectId
	 *            ID of container object
	 * @param dropPath
	 *            Path of dropped object
	 * @return RelationshipReturnSt relationship return struct
	 */
	public bosRelationshipReturnSt dropConnect(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals,
			java.lang.String bsRelationship, boolean from,
			java.lang.String toObjectId, java.lang.String dropPath)
			throws Exception, RemoteException;

	/**
	 * Revise a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The original Business Object ID
	 * @param visuals
	 *            ActiveVisuals activevisual values
	 * @param type
	 *            type of the revision
	 * @param rev
	 *            revision of the revision
	 * @param copyFiles
	 *            flag indicating whether to copy the files in the original
	 *            business object
	 * @return BusinessObjectReturnSt business object return struct
	 */
	public bosBusinessObjectReturnSt revise(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals,
			java.lang.String type, java.lang.String rev, boolean copyFiles)
			throws Exception, RemoteException;

	/**
	 * Revise a business object to another object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The original Business Object ID
	 * @param visuals
	 *            ActiveVisuals activevisual values
	 * @param toObjectId
	 *            ID of the object to revise to
	 * @param copyFiles
	 *            flag indicating whether to copy the files in the original
	 *            business object
	 * @return BusinessObjectReturnSt business object return struct
	 */
	public bosBusinessObjectReturnSt reviseToObject(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals,
			java.lang.String toObjectId, boolean copyFiles) throws Exception,
			RemoteException;

	/**
	 * Promote a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public bosClientTaskSt[] promote(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Demote a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public bosClientTaskSt[] demote(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Override a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public bosClientTaskSt[] override(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Enable a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param signature
	 *            signature name in policy
	 */
	public bosClientTaskSt[] enable(MatrixSession session,
			java.lang.String objectId, java.lang.String signature)
			throws Exception, RemoteException;

	/**
	 * Disable a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param signature
	 *            signature name in policy
	 */
	public bosClientTaskSt[] disable(MatrixSession session,
			java.lang.String objectId, java.lang.String signature)
			throws Exception, RemoteException;

	/**
	 * Approve a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param signature
	 *            signature name in policy
	 * @param approvalString
	 *            String approve reason code
	 */
	public bosClientTaskSt[] approve(MatrixSession session,
			java.lang.String objectId, java.lang.String signature,
			java.lang.String approvalString) throws Exception, RemoteException;

	/**
	 * Ignore a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param signature
	 *            signature name in policy
	 * @param comments
	 * 			String ignore string comment 
	 */
	public bosClientTaskSt[] ignore(MatrixSession session,
			java.lang.String objectId, java.lang.String signature,
			java.lang.String comments) throws Exception, RemoteException;

	/**
	 * Reject a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param signature
	 *            signature name in policy
	 * @param rejectString
	 *            String reject reason code
	 */
	public bosClientTaskSt[] reject(MatrixSession session,
			java.lang.String objectId, java.lang.String signature,
			java.lang.String rejectString) throws Exception, RemoteException;

	/**
	 * Schedule a date for the specified signature in the policy
	 * 
	 * @param session
	 *            The server session.
	 * @param objectId
	 *            The ID of a business object to schedule dates for.
	 * @param sig
	 *            Signature name in the policy.
	 * @param scheduleDate
	 *            The schedule date in string format.
	 */
	public bosClientTaskSt[] schedule(MatrixSession session,
			java.lang.String objectId, java.lang.String sig,
			java.lang.String scheduleDate) throws Exception, RemoteException;

	/**
	 * Add interface to a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param interfaceName
	 *            interface to add
	 */
	public bosClientTaskSt[] addInterface(MatrixSession session,
			java.lang.String objectId, java.lang.String interfaceName)
			throws Exception, RemoteException;

	/**
	 * Remove interfaces from a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param interfaceName
	 *            interface to remove
	 */
	public bosClientTaskSt[] removeInterface(MatrixSession session,
			java.lang.String objectId, java.lang.String interfaceName)
			throws Exception, RemoteException;

	/**
	 * Lock a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public bosClientTaskSt[] lock(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Unlock a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public bosClientTaskSt[] unlock(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Reserve a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param uri
	 *            User to reserve the object for
	 */
	public bosClientTaskSt[] reserve(MatrixSession session,
			java.lang.String objectId, java.lang.String uri) throws Exception,
			RemoteException;

	/**
	 * Unreserve a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public bosClientTaskSt[] unreserve(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Lock a business object for an update
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public bosClientTaskSt[] lockForUpdate(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Execute a program for a business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public void execute(MatrixSession session, java.lang.String objectId,
			java.lang.String program) throws Exception, RemoteException;

	/**
	 * Get the default format for the given object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            object id
	 * @return The default format
	 */
	public java.lang.String getDefaultFormat(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Set the current date for the specified state of the business object lifecycle
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The ID of a business object 
	 * @param state
	 *            The name of the state to change the current date for
	 */
	public bosClientTaskSt[] current(MatrixSession session,
			java.lang.String objectId, java.lang.String state)
			throws Exception, RemoteException;

	/**
	 * Set the actual date for the specified state of the business object lifecycle
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The ID of a business object 
	 * @param state
	 *            The name of the state to change the actual date for
	 * @param actualDate
	 *            The ISO format string actual date
	 */
	public bosClientTaskSt[] actual(MatrixSession session,
			java.lang.String objectId, java.lang.String state,
			java.lang.String actualDate) throws Exception, RemoteException;

	/**
	 * Set the start date for the specified state of the business object lifecycle
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The ID of a business object 
	 * @param state
	 *            The name of the state to change the start date for
	 * @param startDate
	 *            The ISO format string start date
	 */
	public bosClientTaskSt[] start(MatrixSession session,
			java.lang.String objectId, java.lang.String state,
			java.lang.String startDate) throws Exception, RemoteException;

	/**
	 * Set the end date for the specified state of the business object lifecycle
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The ID of a business object 
	 * @param state
	 *            The name of the state to change the end date for
	 * @param endDate
	 *            The ISO format string end date
	 */
	public bosClientTaskSt[] end(MatrixSession session,
			java.lang.String objectId, java.lang.String state,
			java.lang.String endDate) throws Exception, RemoteException;

	/**
	 * Set the duration date for the specified state of the business object lifecycle
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The ID of a business object
	 * @param state
	 *            The name of the state to change the current date for
	 * @param duration
	 *            The ISO format string duration date
	 */
	public bosClientTaskSt[] duration(MatrixSession session,
			java.lang.String objectId, java.lang.String state,
			java.lang.String duration) throws Exception, RemoteException;

	/**
	 * Get the WHO access for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @return BostringSt list of String
	 */
	public bosStringSt[] access(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Get the WHO Capabilities for a state for the business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param state
	 *            The state name
	 * @return BostringSt list of String
	 */
	public bosStringSt[] stateAccess(MatrixSession session,
			java.lang.String objectId, java.lang.String state)
			throws Exception, RemoteException;

	/**
	 * Get the states infomation
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @return array of BusinessObjectStateSt
	 */
	public bosStateSt[] states(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Get the signatures
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param user
	 *            this filter checks the Approve and reject access
	 * @param bsRelationship
	 *            Relationship for context
	 * @return array of BostringSt list of String
	 */
	public bosSignatureSt[] signatures(MatrixSession session,
			java.lang.String objectId, java.lang.String user,
			java.lang.String bsRelationship) throws Exception, RemoteException;

	/**
	 * Get the files
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @return the list of file paths
	 */
	public bosFileSt[] files(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Get relations from this object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param visuals
	 *            The ActiveVisuals
	 * @param objectLevel
	 *            report at which level
	 * @param prevent
	 *            prevent cycle from previous level.
	 * @return list of RelationshipSt
	 */
	public bosRelationshipSt[] relationsFrom(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals,
			short objectLevel, boolean prevent) throws Exception,
			RemoteException;

	/**
	 * Get relationships to this business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param visuals
	 *            The ActiveVisuals
	 * @param objectLevel
	 *            report at which level
	 * @param prevent
	 *            prevent cycle from previous level.
	 * @return list of RelationshipSt
	 */
	public bosRelationshipSt[] relationsTo(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals,
			short objectLevel, boolean prevent) throws Exception,
			RemoteException;

	/**
	 * Get relationships all direction to this business object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param visuals
	 *            The ActiveVisuals
	 * @param objectLevel
	 *            report at which level
	 * @param prevent
	 *            prevent cycle from previous level.
	 * @return array list of RelationshipSt
	 */
	public bosRelationshipSt[] relationsAll(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals,
			short objectLevel, boolean prevent) throws Exception,
			RemoteException;

	/**
	 * Get history of this object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @return array list of HistorySt
	 */
	public bosStringSt[] history(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Is this object promotable
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @return boolean
	 */
	public boolean promotable(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Get the previous revision of this object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param visuals
	 *            The ActiveVisuals
	 * @return The previous revision of this BusinessObject
	 */
	public bosBusinessObjectSt previousRevision(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals)
			throws Exception, RemoteException;

	/**
	 * Get the next revision of this object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param visuals
	 *            The ActiveVisuals
	 * @return The next revision of this BusinessObject
	 */
	public bosBusinessObjectSt nextRevision(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals)
			throws Exception, RemoteException;

	/**
	 * Get the list of revisions for this object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param visuals
	 *            The ActiveVisuals
	 * @return List of BusinessObjectSt for revisions
	 */
	public bosBusinessObjectSt[] revisions(MatrixSession session,
			java.lang.String objectId, bosActiveVisualsSt visuals)
			throws Exception, RemoteException;

	/**
	 * Get the next revision string (sequence) for this object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @return The next revision string
	 */
	public java.lang.String nextSequence(MatrixSession session,
			java.lang.String objectId) throws Exception, RemoteException;

	/**
	 * Revoke all access from the given objects
	 * 
	 * @param session
	 *            The server session
	 * @param objectIds
	 *            The Business Object IDs
	 */
	public bosClientTaskSt[] revokeAll(MatrixSession session,
			java.lang.String objectIds[]) throws java.lang.Exception,
			RemoteException;

	/**
	 * Grant access to the given objects
	 * 
	 * @param session
	 *            The server session
	 * @param objectIds
	 *            The Business Object IDs
	 * @param delegations
	 *            The access delegation
	 */
	public bosClientTaskSt[] grant(MatrixSession session,
			java.lang.String objectIds[], bosAccessDelegationSt delegations[])
			throws java.lang.Exception, RemoteException;

	/**
	 * Revoke access from the given objects
	 * 
	 * @param session
	 *            The server session
	 * @param objectIds
	 *            The Business Object IDs
	 * @param accessList
	 *            The Accesses to be revoked
	 */
	public bosClientTaskSt[] revoke(MatrixSession session,
			java.lang.String objectIds[], bosStringSt accessList[])
			throws java.lang.Exception, RemoteException;

	/**
	 * Revoke accesses from the given objects
	 * 
	 * @param session
	 *            The server session
	 * @param objectIds
	 *            The Business Object IDs
	 * @param delegations
	 *            The access delegations to be revoked
	 */
	public bosClientTaskSt[] revokeAccesses(MatrixSession session,
			java.lang.String objectIds[], bosAccessDelegationSt delegations[])
			throws java.lang.Exception, RemoteException;

	/**
	 * Get all the access delegations for the given object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public bosAccessDelegationSt[] getAccessAll(MatrixSession session,
			java.lang.String objectId) throws java.lang.Exception,
			RemoteException;

	/**
	 * Get access delegations for the given grantor
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param grantor
	 *            The grantor
	 */
	public bosAccessDelegationSt[] getAccessForGrantor(MatrixSession session,
			java.lang.String objectId, java.lang.String grantor)
			throws java.lang.Exception, RemoteException;

	/**
	 * Get access delegations for the given grantee
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param grantee
	 *            The grantee
	 */
	public bosAccessDelegationSt[] getAccessForGrantee(MatrixSession session,
			java.lang.String objectId, java.lang.String grantee)
			throws java.lang.Exception, RemoteException;

	/**
	 * Get access delegations for the given grantKey
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param grantKey
	 *            The grantKey
	 */
	public bosAccessDelegationSt[] getAccessForGrantKey(MatrixSession session,
			java.lang.String objectId, java.lang.String grantKey)
			throws java.lang.Exception, RemoteException;

	/**
	 * Get access delegation for the given grantee and grantor
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param grantee
	 *            The grantee
	 * @param grantor
	 *            The grantor
	 */
	public bosAccessDelegationSt getAccessForGranteeGrantor(
			MatrixSession session, java.lang.String objectId,
			java.lang.String grantee, java.lang.String grantor)
			throws java.lang.Exception, RemoteException;

	/**
	 * Get access delegations for the given grantee and grantor
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param grantee
	 *            The grantee
	 * @param grantor
	 *            The grantor
	 */
	public bosAccessDelegationSt[] getAccessesForGranteeGrantor(
			MatrixSession session, java.lang.String objectId,
			java.lang.String grantee, java.lang.String grantor)
			throws java.lang.Exception, RemoteException;

	/**
	 * Get grantees for the given object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public bosStringSt[] getGrantees(MatrixSession session,
			java.lang.String objectId) throws java.lang.Exception,
			RemoteException;

	/**
	 * Get grantors for the given object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 */
	public bosStringSt[] getGrantors(MatrixSession session,
			java.lang.String objectId) throws java.lang.Exception,
			RemoteException;

	/**
	 * Select the specified data for the given object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param selectDataList
	 *            The list of data to select
	 * @return bosSelectObjectsSt Selected Data
	 */
	public bosSelectObjectsSt select(MatrixSession session,
			java.lang.String objectId, bosStringSt[] selectDataList)
			throws java.lang.Exception, RemoteException;

	/**
	 * Expand the structure of the object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param relLevel
	 *            relationship level
	 * @param relPattern
	 *            relationship pattern
	 * @param typePattern
	 *            type pattern
	 * @param objectLevel
	 *            object level
	 * @param prevent
	 *            flag indicating to prevent duplicate objects from being
	 *            included
	 * @param visuals2
	 *            visuals
	 * @return bosExpansionSt
	 */
	public bosExpansionSt expand(MatrixSession session,
			java.lang.String objectId, short relLevel,
			java.lang.String relPattern, java.lang.String typePattern,
			short objectLevel, boolean prevent, bosActiveVisualsSt visuals2)
			throws java.lang.Exception, RemoteException;

	/**
	 * Perform expand table
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param relLevel
	 *            relationship level
	 * @param relPattern
	 *            relationship pattern
	 * @param typePattern
	 *            type pattern
	 * @param namePattern
	 *            name pattern
	 * @param revPattern
	 *            revision pattern
	 * @param objectLevel
	 *            object level
	 * @param prevent
	 *            flag indicating to prevent duplicate objects
	 * @param visualInfo
	 *            visual information
	 * @return ExpansionSt
	 */
	public bosExpansionSt expandTable(MatrixSession session,
			java.lang.String objectId, short relLevel,
			java.lang.String relPattern, java.lang.String typePattern,
			java.lang.String namePattern, java.lang.String revPattern,
			short objectLevel, boolean prevent, bosActiveVisualsSt visualInfo)
			throws java.lang.Exception, RemoteException;

	/**
	 * Perform expand select
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param relPattern
	 *            relationship pattern
	 * @param typePattern
	 *            type pattern
	 * @param busSelectables
	 *            object selectables
	 * @param relSelectables
	 *            relationship selectables
	 * @param getTo
	 *            boolean on getting related objects by "to" relationship
	 * @param getFrom
	 *            boolean on getting related objects by "from" relationship
	 * @param recurseToLevel
	 *            to recursion level count
	 * @param objectWhere
	 *            object where clause
	 * @param relationshipWhere
	 *            relationship where clause
	 * @param relResultLevel
	 *            relationship level
	 * @param getRelationshipId
	 *            flag for getting relationship ID's
	 * @return ExpandSelectSt
	 */
	public bosSelectExpandSt expandSelect(MatrixSession session,
			java.lang.String objectId, java.lang.String relPattern,
			java.lang.String typePattern, bosStringSt[] busSelectables,
			bosStringSt[] relSelectables, boolean getTo, boolean getFrom,
			short recurseToLevel, java.lang.String objectWhere,
			java.lang.String relationshipWhere, short relResultLevel,
			boolean getRelationshipId) throws java.lang.Exception,
			RemoteException;

	/**
	 * Expand structured set
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param relPattern
	 *            relationship pattern
	 * @param objectLevel
	 *            object levels to expand
	 * @param typePattern
	 *            type pattern
	 * @param namePattern
	 *            name pattern
	 * @param visuals
	 *            visuals
	 * @return ExpansionSt
	 */
	public bosExpansionSt expandIntoStructuredSet(MatrixSession session,
			java.lang.String objectId, java.lang.String relPattern,
			short objectLevel, java.lang.String typePattern,
			java.lang.String namePattern, bosActiveVisualsSt visuals)
			throws java.lang.Exception, RemoteException;

	/**
	 * Expand structured set sorted for one level
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param relPattern
	 *            relationship pattern
	 * @param typePattern
	 *            type pattern
	 * @param namePattern
	 *            name pattern
	 * @param objectLevel
	 *            object level
	 * @param subLevel
	 *            sub level
	 * @param relLevel
	 *            relationship level
	 * @param sortKey
	 *            sort key
	 * @param visuals
	 *            visuals
	 * @return ExpansionSt
	 */
	public bosExpansionSt expandIntoStructuredSetOneLevelSort(
			MatrixSession session, java.lang.String objectId,
			java.lang.String relPattern, java.lang.String typePattern,
			java.lang.String namePattern, short objectLevel, short subLevel,
			short relLevel, java.lang.String sortKey, bosActiveVisualsSt visuals)
			throws java.lang.Exception, RemoteException;

	/**
	 * Get business interfaces
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param followInheritance
	 *            Flag indicating whether to follow the inheritance chain
	 * @return list of BusinessTypeSt for business interfaces
	 */
	public bosBusinessTypeSt[] getBusinessInterfaces(MatrixSession session,
			java.lang.String objectId, boolean followInheritance)
			throws java.lang.Exception, RemoteException;

	/**
	 * Check access to object
	 * 
	 * @param session
	 *            The server session
	 * @param objectId
	 *            The Business Object ID
	 * @param accessMask
	 *            Access mask to check
	 * @return boolean true if access is granted.
	 */
	public boolean checkAccess(MatrixSession session,
			java.lang.String objectId, short accessMask)
			throws java.lang.Exception, RemoteException;

	/**
	 * Get access mask
	 * 
	 * @param session
	 *            The server session.
	 * @param vault
	 *            Object Vault
	 * @param owner
	 *            Object owner
	 * @param policy
	 *            Object policy.
	 * @return Integer Access Mask.
	 */
	public int getAccessMask(MatrixSession session,
			java.lang.String vault, java.lang.String owner,
			java.lang.String policy) throws java.lang.Exception,
			RemoteException;

	/**
	 * Get all of the bosVcFileBranchVersionInfo objects associated with the
	 * object.
	 * 
	 * @param session
	 *            The server session.
	 * @param objectId
	 *            The ID of a business object.
	 * @param getBranchTree
	 *            <code>true</code> to return the entire branch tree, or
	 *            <code>false</code> to return only the node that *holds*
	 *            branches.
	 * @return List of bosVcFileBranchVersionInfo objects.
	 */
	public bosVcFileBranchVersionInfoSt[] getAllVcFileBranchVersionInfo(
			MatrixSession session, java.lang.String objectId,
			short getBranchTree) throws Exception, RemoteException;

	/**
	 * Get all of the bosVcFileVersionInfo objects associated with the object.
	 * 
	 * @param session
	 *            The server session.
	 * @param objectId
	 *            The ID of a business object.
	 * @param getBranchTree
	 *            true to return the entire branch tree, or false to return only
	 *            the node that holds branches.
	 * @return An array of bosVcFileVersionInfo objects.
	 */
	public bosVcFileVersionInfoSt[] getAllVcFileVersionInfo(
			MatrixSession session, java.lang.String objectId,
			short getBranchTree) throws Exception, RemoteException;

	/**
	 * Get all of the bosVcFolderFileInfo objects associated with an object's folder and branch.
	 * 
	 * @param session
	 *            The server session.
	 * @param objectId
	 *            The ID of a business object.
	 * @param getBranchTree
	 *            <code>true</code> to return the entire branch tree, or
	 *            <code>false</code> to return only the node that *holds*
	 *            branches.
	 * @param branchId
	 *            The ID of the branch that its Version will be returned.
	 * @param folderName
	 *            name of the folder.
	 * @param filter
	 *            <code>true</code> if the file should be NOT be located
	 *            inside the folder path (meaning the root of the folder), or
	 *            <code>false</code> if the file should be located inside
	 *            the folder path.
	 * @return An array of bosVcFileVersionInfo.
	 */
	public bosVcFileVersionInfoSt[] getVcFolderFileInfo(
			MatrixSession session, java.lang.String objectId, short getBranchTree,
			int branchId, java.lang.String folderName, java.lang.String filter) throws Exception, RemoteException;
	
	/**
	 * Get the VcFileBranchVersionInfo object associated with an
	 * object's vcFile and branch.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param objectId
	 *            The ID of a business object.
	 * @param getBranchTree
	 *            set to <code>true</code> to return the entire branch tree, or
	 *            set to <code>false</code> to return only the node that "holds"
	 *            branches.
	 * @param branchId
	 *            Id for branch that version information will be returned.
	 * @param vcFileName
	 *            name of the vcFile that version information will be returned.
	 * @return A VcFileBranchVersionInfoSt object.
	 */
	public bosVcFileBranchVersionInfoSt getVcFileBranchVersionInfo(
			MatrixSession session, java.lang.String objectId,
			short getBranchTree, int branchId, java.lang.String vcFileName)
			throws Exception, RemoteException;

	/**
	 * Get the Vault-Controlled bosVcFileBranchVersionInfo object associated
	 * with an object's folder and branch.
	 * 
	 * @param session
	 *            the server session.
	 * @param objectId
	 *            ID of business object.
	 * @param getBranchTree
	 *            <code>true</code> to return the entire branch tree, or
	 *            <code>false</code> to return only the node that <em>holds</em>
	 *            branches.
	 * @param branchId
	 *            the id of the branch that its version will be returned.
	 * @param folderName
	 *            the name of the folder to get information about.
	 * @param filter
	 *            <code>true</code> if the file should be NOT be located inside
	 *            the folder path (meaning the root of the folder), or
	 *            <code>false</code> if the file should be located inside the
	 *            folder path.
	 * @return A bosVcFileBranchVersionInfoSt object with version folder
	 *         information.
	 */
	public bosVcFileBranchVersionInfoSt getVcFolderBranchVersionInfo(
			MatrixSession session, java.lang.String objectId,
			short getBranchTree, int branchId, java.lang.String folderName,
			java.lang.String filter, java.lang.String fileName)
			throws Exception, RemoteException;

	/**
	 * Get all of the bosVcFileSubBranchInfo objects associated with an object's
	 * vcFile and branch.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param objectId
	 *            The ID of a business object.
	 * @param getBranchTree
	 *            set to <code>true</code> to return the entire branch tree, or
	 *            set to <code>false</code> to return only the node that "holds"
	 *            branches.
	 * @param branchId
	 *            Id for branch that version information will be returned.
	 * @param vcFileName
	 *            name of the vcFile that the subbranch information will be
	 *            returned.
	 * @return An array of bosVcFileSubBranchInfoSt.
	 */
	public bosVcFileSubBranchInfoSt[] getVcFileSubBranchInfo(
			MatrixSession session, java.lang.String objectId,
			short getBranchTree, int branchId, java.lang.String vcFileName)
			throws Exception, RemoteException;

	/**
	 * Get all of the bosVcFileSubBranchInfo objects associated with an object's
	 * folder and branch.
	 * 
	 * @param session
	 *            The server session.
	 * @param objectId
	 *            ID of a business object.
	 * @param getBranchTree
	 *            <code>true</code> to return the entire branch tree, or
	 *            <code>false</code> to return only the node the holds the
	 *            branch.
	 * @param branchId
	 *            Internal Id of the branch object for which information shall
	 *            be returned.
	 * @param folderName
	 *            name of the folder.
	 * @param filter
	 *            <code>true</code> if the file should be NOT be located inside
	 *            the folder path (meaning the root of the folder), or
	 *            <code>false</code> if the file should be located inside the
	 *            folder path.
	 * @return Returns an array of bosVcFileSubBranchInfoSt representing
	 *         folder information for its associated branch.
	 */
	public bosVcFileSubBranchInfoSt[] getVcFolderSubBranchInfo(
			MatrixSession session, java.lang.String objectId,
			short getBranchTree, int branchId, java.lang.String folderName,
			java.lang.String filter, java.lang.String leafManagerName)
			throws Exception, RemoteException;

	/**
	 * Returns a status of asynchronous call
	 * 
	 * @param session
	 *            The server session
	 * @param commandName
	 *            Command name to check status
	 * @param requestId
	 *            request Id returned by asynchronous call of the command
	 * @return status of the command
	 */
	public bosStringSt[] getAsynchronousStatus(MatrixSession session, String commandName, int requestId) throws Exception,
			RemoteException;

	public bosBusObjOwnerSt getOrganization(MatrixSession session, String objectId) throws Exception;

	public bosBusObjOwnerSt getProject(MatrixSession session, String objectId) throws Exception;

	public bosBusinessObjectReturnSt createWith(MatrixSession session, bosCreateBusinessObjectSt createInformation) throws Exception;

	public bosBusinessObjectReturnSt createComposeeWith(MatrixSession session, bosCreateComposeeSt createComposees) throws Exception;

	/**
	 * A removal variant that returns a bosLatticeObjectsSt instead of client tasks.
	 */
	public bosLatticeObjectsSt removeGetAllObjects(MatrixSession session, String objectId,boolean force) throws Exception;

        public bosBusinessObjectReturnSt createLogicalCopy(MatrixSession session, 
                String objectId, bosActiveVisualsSt activeVisuals,
                bosObjectCloneInfoSt objectCloneInfo,
                bosGlobalCloneInfoSt globalCloneInfo)throws Exception;

	public bosRelationshipReturnSt connectWith(MatrixSession session, String objectId,bosCreateConnectionSt createConnection) throws Exception;

	public bosBusinessObjectReturnSt insertRevisionBeforeObject(MatrixSession session, String parentObjectId, String newRevisionId, boolean preserveTasksAndRoutes) throws Exception;

	/**
	 * Dates and Position are passed as Strings. maxRecords caps the number of records, and
	 * allActions is passed beside the actions array.
	 */
	public bosHistorySt[] filteredHistory(MatrixSession session,String objectId,String actions[],boolean allActions,String user,String fromDate,String toDate,boolean unique,String Position,boolean log,int maxRecords) throws Exception;

	public String nextMinorSequence(MatrixSession session,String objectId)throws Exception;

	public String nextMajorSequence(MatrixSession session,String objectId)throws Exception;

	/**
	 * levels is an int here but a short in the expand and relations calls.
	 */
	public bosBusinessObjectReturnSt addAsMajorRevision(MatrixSession session,String parentObjectId, String childId ,int levels)throws Exception ;

	public bosBusinessObjectReturnSt addAsMinorRevision(MatrixSession session,String parentObjectId, String childId ,int levels)throws Exception ;

	public bosBusinessObjectReturnSt removeRevisionFromChain(MatrixSession session,String objectId)throws Exception;

	/**
	 * The module calls take a repository id and a moduleId but no objectId. Exclusion lists and
	 * option lists are passed as single Strings.
	 */
	public bosVcModuleInfoSt[] getModuleInfo(MatrixSession session, int moduleRepositoryId, String moduleId, String exceptAttrListString, boolean getModuleOptions, String moduleOptionList) throws Exception;

	public bosVcModuleBranchInfoSt[] getModuleBranchInfo(MatrixSession session, int moduleRepositoryId, String moduleId, String exceptAttrListString, boolean getModuleOptions, String moduleOptionList) throws Exception;

	public bosVcModuleVersionInfoSt[] getModuleVersionInfo(MatrixSession session, int moduleRepositoryId, String moduleId, String exceptAttrListString, boolean getModuleOptions, String moduleOptionList) throws Exception;

	public bosVcModuleHrefInfoSt[] getModuleHrefInfo(MatrixSession session, int moduleRepositoryId, String moduleId, String exceptAttrListString, String hrefListString, boolean setHrefTemplateExternalRef) throws Exception;
}
