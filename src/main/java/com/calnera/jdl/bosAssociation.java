/*
 * Declares the remote operations on named associations, each of which may throw a checked
 * Exception or java.rmi.RemoteException. A caller reads an association's settings with open, which
 * returns a bosAssociationAttrbSt, and passes such a struct back to update under a name. rename,
 * Remove, list and getPeopleInAssociation also address associations by name within a
 * MatrixSession. The stack-trace and XML-flag accessors repeat the set declared on
 * bosAttributeType and bosBaseObject.
 */
package com.calnera.jdl;

public interface bosAssociation extends bosErrorObject {
  public void setStackTrace(String s) throws Exception, java.rmi.RemoteException ;
  public void setStackTrace(MatrixSession session, String s) throws Exception, java.rmi.RemoteException ;
  public String getStackTrace() throws Exception, java.rmi.RemoteException ;
  public boolean getOriginTrace() throws Exception, java.rmi.RemoteException ;
  public String getXMLStackTrace() throws Exception, java.rmi.RemoteException ;
  public void setXMLStackTrace(String s) throws Exception, java.rmi.RemoteException ;
  public boolean getXML() throws Exception, java.rmi.RemoteException ;
  public void setXML(boolean b) throws Exception, java.rmi.RemoteException ;
  public bosAssociationAttrbSt open(MatrixSession session, String name) throws Exception, java.rmi.RemoteException ;
  public void update(MatrixSession session, String name, bosAssociationAttrbSt attrb) throws Exception, java.rmi.RemoteException ;
  public void Remove(MatrixSession session, String name) throws Exception, java.rmi.RemoteException ;
  public void rename(MatrixSession session, String fromName, String toName) throws Exception, java.rmi.RemoteException ;
  public bosStringSt[] list(MatrixSession session, boolean filter) throws Exception, java.rmi.RemoteException ;
  public bosStringSt[] getPeopleInAssociation(MatrixSession session, String name, boolean caseSensitive) throws Exception, java.rmi.RemoteException ;
}
