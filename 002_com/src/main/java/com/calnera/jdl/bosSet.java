/*
 * Declares operations on named sets through a MatrixSession: get or replace members, remove, list,
 * count, select, sort, and take windows by start and count.
 */
package com.calnera.jdl;

public interface bosSet extends bosErrorObject {
   public com.calnera.jdl.bosBusinessObjectSt[] getMembers(com.calnera.jdl.MatrixSession session, java.lang.String setName, com.calnera.jdl.bosActiveVisualsSt visuals) throws java.lang.Exception;
   /**
    * setMembers takes plain member id strings, while getMembers returns bosBusinessObjectSt
    * records, so the write side and the read side use different shapes.
    */
   public void setMembers(com.calnera.jdl.MatrixSession session, java.lang.String setName, java.lang.String[] memberIds) throws java.lang.Exception;
   public void Remove(com.calnera.jdl.MatrixSession session, java.lang.String setName) throws java.lang.Exception;
   public com.calnera.jdl.bosAdminObjSt[] list(com.calnera.jdl.MatrixSession session, boolean flag) throws java.lang.Exception;
   public com.calnera.jdl.bosSelectObjectsDataSt select(com.calnera.jdl.MatrixSession session, java.lang.String setName, java.lang.String[] selectables) throws java.lang.Exception;
   public int count(com.calnera.jdl.MatrixSession session, java.lang.String setName) throws java.lang.Exception;
   /**
    * subsetSelect and subset take start and count as plain ints, and nothing at this level checks
    * them against the size that count reports.
    */
   public com.calnera.jdl.bosSelectObjectsDataSt subsetSelect(com.calnera.jdl.MatrixSession session, java.lang.String setName, int start, int count, java.lang.String[] selectables) throws java.lang.Exception;
   public com.calnera.jdl.bosBusinessObjectSt[] subset(com.calnera.jdl.MatrixSession session, java.lang.String setName, int start, int count, com.calnera.jdl.bosActiveVisualsSt visuals) throws java.lang.Exception;
   /**
    * sort takes two shorts and a boolean that are distinguished only by position.
    */
   public com.calnera.jdl.bosBusinessObjectSt[] sort(com.calnera.jdl.MatrixSession session, java.lang.String setName, java.lang.String sortKey, short firstOption, short secondOption, boolean flag, com.calnera.jdl.bosActiveVisualsSt visuals) throws java.lang.Exception;
}
