/*
 * Declares the operations on a single relationship. Every method takes a MatrixSession and a
 * relationship id string, and every method may throw java.lang.Exception. Reads return structure
 * objects such as bosRelationshipAttrbSt, bosHistorySt or bosSelectObjectsSt. Most changes, from
 * update through setAttributeValues, return an array of bosClientTaskSt, while setRelationshipType
 * and setOwnership return nothing. The interface keeps no state, so any ordering between calls is
 * left to implementations and callers.
 */
package com.calnera.jdl;

public interface bosRelationship extends bosErrorObject {
   /**
    * open returns the same bosRelationshipAttrbSt type that update accepts, so a caller can read
    * the attributes, change the returned object and pass it back to update.
    */
   public com.calnera.jdl.bosRelationshipAttrbSt open(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, boolean flag) throws java.lang.Exception;
   public com.calnera.jdl.bosClientTaskSt[] update(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, com.calnera.jdl.bosRelationshipAttrbSt attributes) throws java.lang.Exception;
   /**
    * Remove and removeGetAllDelObjects take identical arguments, but the second returns a
    * bosLatticeObjectsSt in place of the task array.
    */
   public com.calnera.jdl.bosClientTaskSt[] Remove(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, boolean flag) throws java.lang.Exception;
   public com.calnera.jdl.bosLatticeObjectsSt removeGetAllDelObjects(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, boolean flag) throws java.lang.Exception;
   public void setRelationshipType(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, java.lang.String typeName) throws java.lang.Exception;
   /**
    * freeze, isFrozen and thaw act on the same relationship id, and of the three only isFrozen
    * returns a boolean rather than a task array.
    */
   public com.calnera.jdl.bosClientTaskSt[] freeze(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId) throws java.lang.Exception;
   public boolean isFrozen(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId) throws java.lang.Exception;
   public com.calnera.jdl.bosClientTaskSt[] thaw(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId) throws java.lang.Exception;
   /**
    * reserve takes a comment string that unreserve does not, and both return task arrays.
    */
   public com.calnera.jdl.bosClientTaskSt[] reserve(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, java.lang.String comment) throws java.lang.Exception;
   public com.calnera.jdl.bosClientTaskSt[] unreserve(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId) throws java.lang.Exception;
   public com.calnera.jdl.bosClientTaskSt[] addInterface(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, java.lang.String interfaceName) throws java.lang.Exception;
   public com.calnera.jdl.bosClientTaskSt[] removeInterface(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, java.lang.String interfaceName) throws java.lang.Exception;
   public com.calnera.jdl.bosClientTaskSt[] lockForUpdate(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId) throws java.lang.Exception;
   public com.calnera.jdl.bosHistorySt[] history(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId) throws java.lang.Exception;
   /**
    * filteredHistory returns the same bosHistorySt element type as history but takes ten
    * positional arguments: a filter array, firstFlag, three strings, secondFlag, thirdFlag and an
    * int count. Callers and implementations must keep exactly this order, because the three
    * booleans and the three strings cannot be told apart by type.
    */
   public com.calnera.jdl.bosHistorySt[] filteredHistory(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, java.lang.String[] filters, boolean firstFlag, java.lang.String firstValue, java.lang.String secondValue, java.lang.String thirdValue, boolean secondFlag, boolean thirdFlag, int count) throws java.lang.Exception;
   public com.calnera.jdl.bosRelationshipSt getRelationshipInfo(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, com.calnera.jdl.bosActiveVisualsSt visuals) throws java.lang.Exception;
   public com.calnera.jdl.bosBusinessObjectSt getRelationshipRoot(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, com.calnera.jdl.bosActiveVisualsSt visuals) throws java.lang.Exception;
   public com.calnera.jdl.bosRelationshipChangeSt getRelationshipChangeSt(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId) throws java.lang.Exception;
   /**
    * getAttributeValues returns bosAttrLiteSt entries, and setAttributeValues accepts the same
    * element type, so values read by name can be passed straight back.
    */
   public com.calnera.jdl.bosAttrLiteSt[] getAttributeValues(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, java.lang.String[] attributeNames, boolean flag) throws java.lang.Exception;
   /**
    * The two unit-aware reads differ only in the attributeNames array that the FromList form adds,
    * and both return bosRelationshipAttrWithUnitsSt.
    */
   public com.calnera.jdl.bosRelationshipAttrWithUnitsSt getAttributesWithUnits(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, boolean flag, java.lang.String units) throws java.lang.Exception;
   public com.calnera.jdl.bosRelationshipAttrWithUnitsSt getAttributesWithUnitsFromList(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, java.lang.String[] attributeNames, boolean flag, java.lang.String units) throws java.lang.Exception;
   public com.calnera.jdl.bosClientTaskSt[] setAttributeValues(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, com.calnera.jdl.bosAttrLiteSt[] attributes) throws java.lang.Exception;
   public boolean checkAccess(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, short access) throws java.lang.Exception;
   /**
    * setOwnership takes three positional booleans ahead of the owner, organization and project
    * strings, while getOwnership returns an array of bosBusObjOwnerSt rather than one owner.
    */
   public void setOwnership(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, boolean firstFlag, boolean secondFlag, boolean thirdFlag, java.lang.String owner, java.lang.String organization, java.lang.String project) throws java.lang.Exception;
   public com.calnera.jdl.bosBusObjOwnerSt[] getOwnership(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId) throws java.lang.Exception;
   public com.calnera.jdl.bosBusinessTypeSt[] getBusinessInterfaces(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, boolean flag) throws java.lang.Exception;
   public com.calnera.jdl.bosSelectObjectsSt select(com.calnera.jdl.MatrixSession session, java.lang.String relationshipId, java.lang.String[] selectables, boolean flag) throws java.lang.Exception;
}
