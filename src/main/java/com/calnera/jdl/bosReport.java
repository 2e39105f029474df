/*
 * Declares the operations on report definitions: open returns a bosReportAttrbSt that update takes
 * back under a name, next to Remove, rename and list. Stack-trace and XML-flag accessors come
 * first. Every method declares Exception, so callers must handle that broad type.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosReport extends bosErrorObject {
	/**
	 * This overload takes no session; the one below adds a MatrixSession, matching the
	 * session-first shape of open, update, Remove, rename and list.
	 */
	public void setStackTrace(String macroName) throws Exception, RemoteException;

	public void setStackTrace(MatrixSession contextUser, String macroName) throws Exception, RemoteException;

	public String getStackTrace() throws Exception, RemoteException;

	public boolean getOriginTrace() throws Exception, RemoteException;

	public String getXMLStackTrace() throws Exception, RemoteException;

	public void setXMLStackTrace(String macroName) throws Exception, RemoteException;

	public boolean getXML() throws Exception, RemoteException;

	public void setXML(boolean booleanValue) throws Exception, RemoteException;

	public bosReportAttrbSt open(MatrixSession contextUser, String name) throws Exception, RemoteException;

	public void update(MatrixSession contextUser, String name, bosReportAttrbSt attrb) throws Exception, RemoteException;

	public void Remove(MatrixSession contextUser, String name) throws Exception, RemoteException;

	public void rename(MatrixSession contextUser, String oldName, String newName) throws Exception, RemoteException;

	public bosStringSt[] list(MatrixSession contextUser, boolean nullstring) throws Exception, RemoteException;
}
