/*
 * Declares the remote accessors for a named object: paired set_ and get_ methods for a name, a
 * description and an icon byte array, along with the same stack-trace and XML-flag accessors as
 * the other remote interfaces here. Each may throw Exception or java.rmi.RemoteException, and
 * unlike the operations on bosAssociation and bosAttributeType, none of the name, description or
 * icon accessors takes a MatrixSession.
 */
package com.calnera.jdl;

public interface bosBaseObject extends bosErrorObject {
  public void setStackTrace(String s) throws Exception, java.rmi.RemoteException ;
  public void setStackTrace(MatrixSession session, String s) throws Exception, java.rmi.RemoteException ;
  public String getStackTrace() throws Exception, java.rmi.RemoteException ;
  public boolean getOriginTrace() throws Exception, java.rmi.RemoteException ;
  public String getXMLStackTrace() throws Exception, java.rmi.RemoteException ;
  public void setXMLStackTrace(String s) throws Exception, java.rmi.RemoteException ;
  public boolean getXML() throws Exception, java.rmi.RemoteException ;
  public void setXML(boolean b) throws Exception, java.rmi.RemoteException ;
  public void set_name(String _name) throws Exception, java.rmi.RemoteException ;
  public String get_name() throws Exception, java.rmi.RemoteException ;
  public void set_description(String _description) throws Exception, java.rmi.RemoteException ;
  public String get_description() throws Exception, java.rmi.RemoteException ;
  public void set_icon(byte[] _icon) throws Exception, java.rmi.RemoteException ;
  public byte[] get_icon() throws Exception, java.rmi.RemoteException ;
}
