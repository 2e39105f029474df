/*
 * Declares remote operations on named policies through a MatrixSession: open and update with
 * bosPolicyAttrbSt, removal, rename, listing with a hidden flag, icon retrieval and
 * revision-string lookup. The stack-trace and XML flag accessors repeat those of bosPageObject and
 * bosPerson.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosPolicy extends bosErrorObject
{

	public void setStackTrace(String stackTrace) throws Exception,RemoteException;

	public void setStackTrace(MatrixSession session, String stackTrace) throws Exception,RemoteException;

	public String getStackTrace() throws Exception,RemoteException;

	public boolean getOriginTrace() throws Exception,RemoteException;

	public String getXMLStackTrace() throws Exception,RemoteException;

	public void setXMLStackTrace(String xmlStackTrace) throws Exception,RemoteException;

	public boolean getXML() throws Exception,RemoteException;

	public void setXML(boolean xml) throws Exception,RemoteException;

	public bosPolicyAttrbSt open(MatrixSession session, String policy) throws Exception,RemoteException;

	public void update(MatrixSession session, String policy, bosPolicyAttrbSt attrb) throws Exception,RemoteException;

	public void Remove(MatrixSession session, String policy) throws Exception,RemoteException;

	public void rename(MatrixSession session, String oldName, String newName) throws Exception,RemoteException;

	public bosStringSt[] list(MatrixSession session, boolean hiddenFlag) throws Exception,RemoteException;

	public bosIconSt[] getIcons(MatrixSession session) throws Exception,RemoteException;

  /**
   * Takes a revision sequence string and two ints, and declares only Exception, unlike the other
   * methods here, which also list RemoteException.
   */
  public String getRevisionString(MatrixSession _session, String _revisionSeq
      , int _major, int _minor)
      throws Exception;
}
