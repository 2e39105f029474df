/*
 * Declares the operations on roles: open returns a bosRoleAttrbSt for a hierarchy name, update
 * takes one back under a name, and further calls list roles, the top level, views, assignments and
 * default visuals, or test for children. Stack-trace and XML-flag accessors come first. Several
 * lookups take a hierarchy name plus a boolean.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosRole extends bosErrorObject {
	public void setStackTrace(String macroName) throws Exception, RemoteException;

	public void setStackTrace(MatrixSession contextUser, String macroName) throws Exception, RemoteException;

	public String getStackTrace() throws Exception, RemoteException;

	public boolean getOriginTrace() throws Exception, RemoteException;

	public String getXMLStackTrace() throws Exception, RemoteException;

	public void setXMLStackTrace(String macroName) throws Exception, RemoteException;

	public boolean getXML() throws Exception, RemoteException;

	public void setXML(boolean booleanValue) throws Exception, RemoteException;

	/**
	 * The boolean here and in listTopLevel, getAssignments and getDefaultVisuals is passed through
	 * by callers; this declaration sets no default for it.
	 */
	public bosRoleAttrbSt open(MatrixSession contextUser, String hierarchyName, boolean includemodType)
		throws Exception, RemoteException;

	public void update(MatrixSession contextUser, String name, bosRoleAttrbSt attrb) throws Exception, RemoteException;

	public void Remove(MatrixSession contextUser, String name) throws Exception, RemoteException;

	public void rename(MatrixSession contextUser, String oldName, String newName) throws Exception, RemoteException;

	/**
	 * This list takes a boolean, where bosReport.list takes a different boolean and
	 * bosResourceObject.list takes none, so the three are not interchangeable.
	 */
	public bosStringSt[] list(MatrixSession contextUser, boolean hierarchy) throws Exception, RemoteException;

	public bosStringSt[] listTopLevel(MatrixSession contextUser, boolean includeModTypes)
		throws Exception, RemoteException;

	public bosStringSt[] getRoleViews(MatrixSession contextUser, String hierarchyName)
		throws Exception, RemoteException;

	public bosAssignmentSt[] getAssignments(MatrixSession contextUser, String hierarchyName, boolean includeModType)
		throws Exception, RemoteException;

	public bosAllVisualsSt getDefaultVisuals(MatrixSession contextUser, String hierarchyName, boolean includeModType)
		throws Exception, RemoteException;

	public boolean hasChildren(MatrixSession contextUser, String name) throws Exception, RemoteException;

   /**
    * Declares only java.lang.Exception; RemoteException is a subclass of it, so callers catching
    * Exception still cover it.
    */
   public com.calnera.jdl.bosAssignmentSt[] getPGSCAssignments(com.calnera.jdl.MatrixSession session, java.lang.String roleName, boolean flag) throws java.lang.Exception;
}
