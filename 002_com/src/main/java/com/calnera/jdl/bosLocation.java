/*
 * Declares calls on a location and store pair: read its record, purge it, page file listings with
 * a cursor, validate a sync against a source location, and update file aux data. Unlike its
 * siblings, no method here takes a MatrixSession.
 */
package com.calnera.jdl;

public abstract interface bosLocation
  extends bosErrorObject
{
  public abstract bosLocationSt getLocation(String location, String store)
    throws Exception;
  
  public abstract void purge(String location, String store)
    throws Exception;
  
  public abstract bosBusinessObjectProxySt[] nextElemsInListFiles(String location, String store, String cursor)
    throws Exception;
  
  public abstract bosBusinessObjectProxySt[] syncValidate(String location, String store, String sourceLocation, String objectId, boolean firstFlag, String option, boolean secondFlag)
    throws Exception;
  
  public abstract void updateFileAux(String location, String store, String[] files)
    throws Exception;
}
