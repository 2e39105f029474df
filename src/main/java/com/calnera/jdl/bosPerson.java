/*
 * Declares remote operations on named person records through a MatrixSession. open returns a
 * bosPersonAttrbSt, and update writes one back under a given name. There are also removal, rename,
 * listing and role or group assignment checks. The stack-trace and XML flag accessors match those
 * in bosPageObject and bosPolicy.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosPerson extends bosErrorObject
{

	public void setStackTrace(String stackTrace) throws Exception,RemoteException;

	public void setStackTrace(MatrixSession session, String stackTrace) throws Exception,RemoteException;

	public String getStackTrace() throws Exception,RemoteException;

	public boolean getOriginTrace() throws Exception,RemoteException;

	public String getXMLStackTrace() throws Exception,RemoteException;

	public void setXMLStackTrace(String xmlStackTrace) throws Exception,RemoteException;

	public boolean getXML() throws Exception,RemoteException;

	public void setXML(boolean xml) throws Exception,RemoteException;

	public bosPersonAttrbSt open(MatrixSession session, String name) throws Exception,RemoteException;

	/**
	 * Unlike bosPageObject.update, the name is passed apart from the attribute struct, which
	 * itself has no name field.
	 */
	public void update(MatrixSession session, String name, bosPersonAttrbSt attrb) throws Exception,RemoteException;

	public void Remove(MatrixSession session, String name) throws Exception,RemoteException;

	public void rename(MatrixSession session, String oldName, String newName) throws Exception,RemoteException;

	public bosStringSt[] list(MatrixSession session, boolean hiddenFlag) throws Exception,RemoteException;

	public int getAccessMask(MatrixSession session, String application) throws Exception,RemoteException;

	public boolean isAssigned(MatrixSession session, String name, String roleOrGroup) throws Exception,RemoteException;

  /**
   * Returns a plain String array rather than bosStringSt, and declares only Exception.
   */
  public String[] getIndirectSecurityContexts(MatrixSession _session, String _role
      , boolean _includeInactive)
      throws Exception;
}
