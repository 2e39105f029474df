/*
 * Declares remote operations on named structures: list and remove them, fetch one as a
 * bosExpansionSt, store one with a description and bosStructureSt data, run a selection that
 * returns a bosSelectExpandSt, and take a subset from an object id, relationship id and level. It
 * also has the same trace and XML-mode accessors as bosStore, and every structure call takes a
 * MatrixSession first.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosStructure extends bosErrorObject
{
    public void setStackTrace(String param) throws Exception, RemoteException;

	public void setStackTrace(MatrixSession session,String param) throws Exception,RemoteException;

	public String getStackTrace() throws Exception, RemoteException;

	public boolean getOriginTrace() throws Exception, RemoteException;

	public String getXMLStackTrace() throws Exception, RemoteException;

	public void setXMLStackTrace(String param) throws Exception, RemoteException;

	public boolean getXML() throws Exception, RemoteException;

	public void setXML(boolean param) throws Exception, RemoteException;

	public void Remove(MatrixSession session, String structureName) throws Exception, RemoteException;
	
	public bosStringSt[] list(MatrixSession session) throws Exception, RemoteException;

	/**
	 * getStructure and subset both take a bosActiveVisualsSt and return bosExpansionSt, so their
	 * results share one shape.
	 */
	public bosExpansionSt getStructure(MatrixSession session, String structureName,
						bosActiveVisualsSt pVisuals) throws Exception, RemoteException;

	public void setStructure(MatrixSession session, String structureName, String description,
						bosStructureSt[] structureData) throws Exception, RemoteException;

	public bosSelectExpandSt select(MatrixSession session, String select, bosStringSt[] pSelect,
						bosStringSt[] pRelationshipSelect) throws Exception, RemoteException;

	public bosExpansionSt subset(MatrixSession session, String objectId, int relationshipId, int level,
						bosActiveVisualsSt pVisuals) throws Exception, RemoteException;
}
