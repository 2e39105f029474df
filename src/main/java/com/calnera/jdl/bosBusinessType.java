/*
 * Declares remote operations on business type definitions: opening, updating, renaming and
 * removing types, listing them, and reading a type's related definitions such as relationship
 * types, parents, children, methods, attributes, policies and forms. Every method from open onward
 * takes a MatrixSession as its first argument. Every method declares Exception and
 * java.rmi.RemoteException. Results come back as arrays of bos-prefixed St structures or as single
 * structures such as bosBusinessTypeAttrbSt.
 */
package com.calnera.jdl;

public interface bosBusinessType extends bosErrorObject {
	public void setStackTrace(String stacktrace) throws Exception,
			java.rmi.RemoteException;

	public void setStackTrace(MatrixSession session, String stacktrace)
			throws Exception, java.rmi.RemoteException;

	public String getStackTrace() throws Exception, java.rmi.RemoteException;

	public boolean getOriginTrace() throws Exception, java.rmi.RemoteException;

	public String getXMLStackTrace() throws Exception, java.rmi.RemoteException;

	public void setXMLStackTrace(String xmlstring) throws Exception,
			java.rmi.RemoteException;

	public boolean getXML() throws Exception, java.rmi.RemoteException;

	public void setXML(boolean xml) throws Exception, java.rmi.RemoteException;

	/**
	 * open returns bosBusinessTypeAttrbSt, which holds one type's description, icon bytes and
	 * child and method flags. list and getChildren instead return the lighter bosBusinessTypeSt,
	 * which holds only a name and those two flags.
	 */
	public bosBusinessTypeAttrbSt open(MatrixSession session, String name,
			String vault) throws Exception, java.rmi.RemoteException;

	/**
	 * update takes no vault, unlike open, Remove and rename.
	 */
	public void update(MatrixSession session, String name,
			bosBusinessTypeAttrbSt attrb) throws Exception,
			java.rmi.RemoteException;

	public void Remove(MatrixSession session, String name, String vault)
			throws Exception, java.rmi.RemoteException;

	public void rename(MatrixSession session, String oldName, String newName,
			String vault) throws Exception, java.rmi.RemoteException;

	public bosBusinessTypeSt[] list(MatrixSession session, String vault,
			boolean excludeAbstract) throws Exception, java.rmi.RemoteException;

	public bosBusinessTypeSt[] listTopLevel(MatrixSession session,
			String vault, boolean excludeAbstract) throws Exception,
			java.rmi.RemoteException;

	public bosIconSt[] getIcons(MatrixSession session,
			bosStringSt names[], String vault) throws Exception,
			java.rmi.RemoteException;

	/**
	 * Takes a type name but no vault, and narrows the result with from, to, a pattern and two
	 * exclusion flags.
	 */
	public bosRelationshipTypeSt[] getRelationshipTypes(
			MatrixSession session, String type, boolean from, boolean to,
			boolean excludePhysicalClassification, String pattern,
			boolean excludeAbstract) throws Exception, java.rmi.RemoteException;

	/**
	 * getChildren returns bosBusinessTypeSt entries carrying flags, while getParents returns plain
	 * bosStringSt entries.
	 */
	public bosBusinessTypeSt[] getChildren(MatrixSession session, String name,
			String vault, boolean angle_bracket_remove) throws Exception,
			java.rmi.RemoteException;

	public bosStringSt[] getParents(MatrixSession session, String name,
			String vault, boolean angle_bracket_remove) throws Exception,
			java.rmi.RemoteException;

	public boolean hasChildren(MatrixSession session, String name, String vault)
			throws Exception, java.rmi.RemoteException;

	public boolean isAbstract(MatrixSession session, String name, String vault)
			throws Exception, java.rmi.RemoteException;

	public bosProgramSt[] getMethods(MatrixSession session, String name,
			String vault, boolean includeAbstractMethods,
			boolean excludeInheritedMethods) throws Exception,
			java.rmi.RemoteException;

	public bosStringSt[] getAttributes(MatrixSession session, String name,
			String vault, boolean includeInterfaces) throws Exception,
			java.rmi.RemoteException;

	public bosStringSt[] getPolicies(MatrixSession session, String name,
			String vault, boolean excludeAbstractPolicies) throws Exception,
			java.rmi.RemoteException;

	/**
	 * Takes a person argument where the other policy query takes a vault.
	 */
	public bosStringSt[] getPoliciesForPerson(MatrixSession session, String name,
			String person, boolean excludeReadonlyPolicy) throws Exception,
			java.rmi.RemoteException;

	public bosFormSt[] getForms(MatrixSession session, String name,
			String vault, boolean excludeFormWithEmptyWebURLString,
			boolean excludeFormWithEmptyHTMLString,
			boolean excludeFormSearchVisibleFlagSet) throws Exception,
			java.rmi.RemoteException;

	public bosFindLikeSt getFindLikeInfo(MatrixSession session, String lookonfor,
			String classfor, boolean escape) throws Exception,
			java.rmi.RemoteException;

}
