/*
 * Declares remote operations on a single relationship, each keyed by a session and a relationship
 * id string: opening and updating its attributes, removal, freezing, reserving, interfaces,
 * history, ownership, access checks and selections. Most state-changing calls return a
 * bosClientTaskSt array, while setRelationshipType and setOwnership return nothing. The
 * stack-trace and XML getters and setters at the top take no relationship id, so they act on the
 * implementing object rather than on a particular relationship.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosRelationship extends bosErrorObject
{
	/**
	 * setStackTrace comes in two forms, with and without a MatrixSession; the other trace and XML
	 * accessors have only a session-free form.
	 */
	public void setStackTrace(String newValue)
			throws Exception, RemoteException;

	public void setStackTrace(MatrixSession session, String newValue)
			throws Exception, RemoteException;

	public String getStackTrace()
			throws Exception, RemoteException;

	public boolean getOriginTrace()
			throws Exception, RemoteException;

	public String getXMLStackTrace()
			throws Exception, RemoteException;

	public void setXMLStackTrace(String newValue)
			throws Exception, RemoteException;

	public boolean getXML()
			throws Exception, RemoteException;

	public void setXML(boolean newValue)
			throws Exception, RemoteException;

	/**
	 * The returned bosRelationshipAttrbSt carries the description, icon bytes and attribute list,
	 * and get_icon is passed along with the request.
	 */
	public bosRelationshipAttrbSt open(MatrixSession session, String rel_id, boolean get_icon)
			throws Exception, RemoteException;

	/**
	 * update accepts the same bosRelationshipAttrbSt type that open returns, so a caller can open
	 * a relationship, edit the fields and send the object back under the same rel_id.
	 */
	public bosClientTaskSt[] update(MatrixSession session, String rel_id, bosRelationshipAttrbSt rel)
			throws Exception, RemoteException;

	public bosClientTaskSt[] Remove(MatrixSession session, String rel_id)
			throws Exception, RemoteException;

	public void setRelationshipType(MatrixSession session, String rel_id, String rel_type)
			throws Exception, RemoteException;

	public bosClientTaskSt[] freeze(MatrixSession session, String rel_id)
			throws Exception, RemoteException;

	public boolean isFrozen(MatrixSession session, String rel_id)
			throws Exception, RemoteException;

	public bosClientTaskSt[] thaw(MatrixSession session, String rel_id)
			throws Exception, RemoteException;

	public bosClientTaskSt[] reserve(MatrixSession session, String rel_id, String user)
			throws Exception, RemoteException;

	public bosClientTaskSt[] unreserve(MatrixSession session, String rel_id)
			throws Exception, RemoteException;

	public bosClientTaskSt[] addInterface(MatrixSession session, String id, String interfaceName)
						throws Exception, RemoteException;

	public bosClientTaskSt[] removeInterface(MatrixSession session, String id, String interfaceName)
						throws Exception, RemoteException;  

	public bosClientTaskSt[] lockForUpdate(MatrixSession session, String id)
						throws Exception, RemoteException;

	public bosStringSt[] history(MatrixSession session, String id)
						throws Exception, RemoteException;

	public bosRelationshipSt getRelationshipInfo(MatrixSession session, String rel_id, bosActiveVisualsSt options)
			throws Exception, RemoteException;

	public bosBusinessObjectSt getRelationshipRoot(MatrixSession session, String rel_id, bosActiveVisualsSt active)
			throws Exception, RemoteException;

	public bosRelationshipChangeSt getRelationshipChangeSt(MatrixSession session, String rel_id)
			throws Exception, RemoteException;

	/**
	 * getAttributesWithUnits and getAttributesWithUnitsFromList below differ only by the extra
	 * desiredAttributes list, and both take a language string as well.
	 */
	public bosAttrLiteSt[] getAttributeValues(MatrixSession session, String rel_id, bosStringSt[] attrb_names, boolean includeFlags)
			throws Exception, RemoteException;

	public bosRelationshipAttrWithUnitsSt getAttributesWithUnits(MatrixSession session, String rel_id, boolean allAttributes, String language)
			throws Exception, RemoteException;

	public bosRelationshipAttrWithUnitsSt getAttributesWithUnitsFromList(MatrixSession session, String rel_id, bosStringSt[] desiredAttributes, boolean allAttributes, String language)
			throws Exception, RemoteException;

	public bosClientTaskSt[] setAttributeValues(MatrixSession session, String rel_id, bosAttrLiteSt[] attrb_val_pairs)
			throws Exception, RemoteException;

   /**
    * These later declarations list only Exception; because RemoteException is a subclass of
    * Exception, a caller that catches Exception covers both declaration styles.
    */
   public com.calnera.jdl.bosLatticeObjectsSt removeGetAllDelObjects(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, boolean flag) throws java.lang.Exception;

   /**
    * The parameters are positional and typed only as String, boolean and int, so swapping two of
    * the strings or two of the flags still compiles and goes unnoticed.
    */
   public com.calnera.jdl.bosHistorySt[] filteredHistory(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, java.lang.String[] filters, boolean firstFlag, java.lang.String firstValue, java.lang.String secondValue, java.lang.String thirdValue, boolean secondFlag, boolean thirdFlag, int count) throws java.lang.Exception;

   public boolean checkAccess(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, short access) throws java.lang.Exception;

   /**
    * setOwnership likewise mixes three flags with three strings for owner, organization and
    * project; the compiler cannot catch a mix-up between arguments of the same type.
    */
   public void setOwnership(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, boolean firstFlag, boolean secondFlag, boolean thirdFlag, java.lang.String owner, java.lang.String organization, java.lang.String project) throws java.lang.Exception;

   public com.calnera.jdl.bosBusObjOwnerSt[] getOwnership(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId) throws java.lang.Exception;

   public com.calnera.jdl.bosBusinessTypeSt[] getBusinessInterfaces(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, boolean flag) throws java.lang.Exception;

   public com.calnera.jdl.bosSelectObjectsSt select(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, java.lang.String[] selectables, boolean flag) throws java.lang.Exception;
}
