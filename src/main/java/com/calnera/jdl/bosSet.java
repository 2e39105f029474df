/*
 * Declares the remote operations on a named set of business objects. Each takes a session where
 * the call needs one, and each can throw RemoteException as well as Exception. Results come back
 * as this package's serializable structures: business object arrays for expand, member, subset and
 * sort queries, string arrays for listing, and bosSelectObjectsDataSt for selects, which pairs
 * objects with client tasks. A group of getters and setters handles the stack-trace and XML flags.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosSet extends bosErrorObject
{
	public void setStackTrace(String startTraceFrom) throws Exception, RemoteException;
	public void setStackTrace(MatrixSession session, String startTraceFrom) throws Exception, RemoteException;
	public String getStackTrace() throws Exception, RemoteException;
	public boolean getOriginTrace() throws Exception, RemoteException;
	public String getXMLStackTrace() throws Exception, RemoteException;
	public void setXMLStackTrace(String traceFormat) throws Exception, RemoteException;
	public boolean getXML() throws Exception, RemoteException;
	public void setXML(boolean xml) throws Exception, RemoteException;
	public void rename(MatrixSession session, String name, String newName) throws Exception, RemoteException;
	public bosBusinessObjectSt[] expand(MatrixSession session, bosActiveVisualsSt activeVisuals, String relPattern, String objPattern, int level, String revPattern) throws Exception, RemoteException;
	public bosBusinessObjectSt[] getMembers(MatrixSession session, String whereClause, bosActiveVisualsSt activeVisuals) throws Exception, RemoteException;
	public void setMembers(MatrixSession session, String objectID, String members[]) throws Exception, RemoteException;
	public void Remove(MatrixSession session, String whereClause) throws Exception, RemoteException;
	public bosStringSt[] list(MatrixSession session, boolean onlyProperties) throws Exception, RemoteException;
	public bosSelectObjectsDataSt select(MatrixSession session, String name, bosStringSt[] options) throws Exception, RemoteException;
	public int count(MatrixSession session, String whereClause) throws Exception, RemoteException;
	/**
	 * subsetSelect and subset take the same whereClause, start and number. They differ in what
	 * comes back: select data with tasks, or business object arrays shaped by activeVisuals.
	 */
	public bosSelectObjectsDataSt subsetSelect(MatrixSession session, String whereClause, int start, int number, bosStringSt[] options) throws Exception, RemoteException;
	public bosBusinessObjectSt[] subset(MatrixSession session, String whereClause, int start, int number, bosActiveVisualsSt activeVisuals) throws Exception, RemoteException;
	/**
	 * order and type are passed as raw shorts rather than as enumeration objects, next to a
	 * separate ascending flag.
	 */
	public bosBusinessObjectSt[] sort(MatrixSession session, String attribute, String interval, short order, short type, boolean ascending, bosActiveVisualsSt activeVisuals) throws Exception, RemoteException;
};
