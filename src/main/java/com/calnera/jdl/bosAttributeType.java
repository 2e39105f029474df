/*
 * Declares remote operations on attribute types named within a MatrixSession, each of which may
 * throw Exception or java.rmi.RemoteException. open fetches an attribute type's settings as a
 * bosAttributeTypeAttrbSt and update takes such a struct back under a name, while rename, Remove
 * and list address types by name. Beyond the set shared with bosAssociation, it adds getDimension,
 * which takes a type string and returns a String.
 */
package com.calnera.jdl;

public interface bosAttributeType extends bosErrorObject {
  public void setStackTrace(String s) throws Exception, java.rmi.RemoteException ;
  public void setStackTrace(MatrixSession session, String s) throws Exception, java.rmi.RemoteException ;
  public String getStackTrace() throws Exception, java.rmi.RemoteException ;
  public boolean getOriginTrace() throws Exception, java.rmi.RemoteException ;
  public String getXMLStackTrace() throws Exception, java.rmi.RemoteException ;
  public void setXMLStackTrace(String s) throws Exception, java.rmi.RemoteException ;
  public boolean getXML() throws Exception, java.rmi.RemoteException ;
  public void setXML(boolean b) throws Exception, java.rmi.RemoteException ;
  public bosAttributeTypeAttrbSt open(MatrixSession session, String name) throws Exception, java.rmi.RemoteException ;
  public void update(MatrixSession session, String name, bosAttributeTypeAttrbSt attrb) throws Exception, java.rmi.RemoteException ;
  public void Remove(MatrixSession session, String name) throws Exception, java.rmi.RemoteException ;
  public void rename(MatrixSession session, String fromName, String toName) throws Exception, java.rmi.RemoteException ;
  public String getDimension(MatrixSession session, String type) throws Exception, java.rmi.RemoteException ;
  public bosStringSt[] list(MatrixSession session, boolean filter) throws Exception, java.rmi.RemoteException ;
}
