/*
 * Declares remote operations on relationship type definitions, each keyed by a session and a type
 * name. open and update exchange a bosRelationshipTypeAttrbSt, while the other methods list types,
 * fetch icons, walk parents and children, and read attributes, methods and forms. Unlike
 * bosRelationship, update and Remove here return void instead of task arrays.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosRelationshipType extends bosErrorObject
{
	public void setStackTrace(String newValue)
			throws Exception, RemoteException;

	public void setStackTrace(MatrixSession session, String newValue)
			throws Exception, RemoteException;

	public String getStackTrace()
			throws Exception, RemoteException;

	public boolean getOriginTrace()
			throws Exception, RemoteException;

	public String getXMLStackTrace()
			throws Exception, RemoteException;

	public void setXMLStackTrace(String newValue)
			throws Exception, RemoteException;

	public boolean getXML()
			throws Exception, RemoteException;

	public void setXML(boolean newValue)
			throws Exception, RemoteException;

	/**
	 * update accepts the same bosRelationshipTypeAttrbSt that open returns, so a caller can open a
	 * type, edit its fields and send the object back under the same typeName.
	 */
	public bosRelationshipTypeAttrbSt open(MatrixSession session, String typeName, boolean get_icon)
			throws Exception, RemoteException;

	public void update(MatrixSession session, String typeName, bosRelationshipTypeAttrbSt rel)
			throws Exception, RemoteException;

	public void Remove(MatrixSession session, String typeName)
			throws Exception, RemoteException;

	/**
	 * rename names the existing type in original and the new name in desired.
	 */
	public void rename(MatrixSession session, String original, String desired)
			throws Exception, RemoteException;

	public bosRelationshipTypeSt[] list(MatrixSession session, boolean excludeHidden)
			throws Exception, RemoteException;

	/**
	 * listFiltered differs from list only by its extra bosActiveVisualsSt argument.
	 */
	public bosRelationshipTypeSt[] listFiltered(MatrixSession session, boolean excludeHidden, bosActiveVisualsSt active)
			throws Exception, RemoteException;

	/**
	 * getIcons takes several type names in one call and returns a bosIconSt array.
	 */
	public bosIconSt[] getIcons(MatrixSession session, bosStringSt[] typeNames)
			throws Exception, RemoteException;

   public com.calnera.jdl.bosRelationshipTypeSt[] getChildren(com.calnera.jdl.MatrixSession session, java.lang.String typeName, boolean flag) throws java.lang.Exception;

   public java.lang.String[] getParents(com.calnera.jdl.MatrixSession session, java.lang.String typeName, boolean flag) throws java.lang.Exception;

   public boolean hasChildren(com.calnera.jdl.MatrixSession session, java.lang.String typeName) throws java.lang.Exception;

   public boolean isAbstract(com.calnera.jdl.MatrixSession session, java.lang.String typeName) throws java.lang.Exception;

   public com.calnera.jdl.bosProgramSt[] getMethods(com.calnera.jdl.MatrixSession session, java.lang.String typeName, boolean firstFlag, boolean secondFlag) throws java.lang.Exception;

   public java.lang.String[] getAttributes(com.calnera.jdl.MatrixSession session, java.lang.String typeName, boolean flag) throws java.lang.Exception;

   public com.calnera.jdl.bosFormSt[] getForms(com.calnera.jdl.MatrixSession session, java.lang.String typeName, boolean firstFlag, boolean secondFlag, boolean thirdFlag) throws java.lang.Exception;
}
