/*
 * Declares operations on named structures through a MatrixSession: remove, list, read, write,
 * select and take windows.
 */
package com.calnera.jdl;

public interface bosStructure extends bosErrorObject {
   public void Remove(com.calnera.jdl.MatrixSession session, java.lang.String structureName) throws java.lang.Exception;
   public com.calnera.jdl.bosAdminObjSt[] list(com.calnera.jdl.MatrixSession session) throws java.lang.Exception;
   /**
    * getStructure and subset both return bosExpansionSt, and subset adds start and count ints.
    */
   public com.calnera.jdl.bosExpansionSt getStructure(com.calnera.jdl.MatrixSession session, java.lang.String structureName, com.calnera.jdl.bosActiveVisualsSt visuals) throws java.lang.Exception;
   /**
    * setStructure writes a value string and an array of bosStructureSt entries under the structure
    * name.
    */
   public void setStructure(com.calnera.jdl.MatrixSession session, java.lang.String structureName, java.lang.String value, com.calnera.jdl.bosStructureSt[] entries) throws java.lang.Exception;
   /**
    * select takes two separate selectable arrays, one applied to objects and one to relationships,
    * and returns both in a bosSelectExpandSt.
    */
   public com.calnera.jdl.bosSelectExpandSt select(com.calnera.jdl.MatrixSession session, java.lang.String structureName, java.lang.String[] objectSelectables, java.lang.String[] relationshipSelectables) throws java.lang.Exception;
   public com.calnera.jdl.bosExpansionSt subset(com.calnera.jdl.MatrixSession session, java.lang.String structureName, int start, int count, com.calnera.jdl.bosActiveVisualsSt visuals) throws java.lang.Exception;
}
