/*
 * Declares the operations on stored resource objects: open takes a name, MIME type and description
 * and returns a bosResourceObjectAttrbSt, update takes one back, and separate calls read or set
 * the MIME type, the raw bytes and the two timestamps by name. Stack-trace and XML-flag accessors
 * come first, and every method declares Exception.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosResourceObject extends bosErrorObject {
	public void setStackTrace(String macroName) throws Exception, RemoteException;

	public void setStackTrace(MatrixSession contextUser, String macroName) throws Exception, RemoteException;

	public String getStackTrace() throws Exception, RemoteException;

	public boolean getOriginTrace() throws Exception, RemoteException;

	public String getXMLStackTrace() throws Exception, RemoteException;

	public void setXMLStackTrace(String macroName) throws Exception, RemoteException;

	public boolean getXML() throws Exception, RemoteException;

	public void setXML(boolean booleanValue) throws Exception, RemoteException;

	public bosResourceObjectAttrbSt open(MatrixSession contextUser, String name, String mimeType, String description)
		throws Exception, RemoteException;

	/**
	 * Unlike Remove and the getters, this takes no separate name argument, only the session and
	 * the attribute structure.
	 */
	public void update(MatrixSession contextUser, bosResourceObjectAttrbSt attrb) throws Exception, RemoteException;

	public bosStringSt[] list(MatrixSession contextUser) throws Exception, RemoteException;

	public void Remove(MatrixSession contextUser, String name) throws Exception, RemoteException;

	/**
	 * The result is an int, the same type as modTime and createTime in bosResourceObjectAttrbSt.
	 */
	public int getModificationTime(MatrixSession contextUser, String name) throws Exception, RemoteException;

	public int getCreationTime(MatrixSession contextUser, String name) throws Exception, RemoteException;

	public String getMimeType(MatrixSession contextUser, String name) throws Exception, RemoteException;

	public void setMimeType(MatrixSession contextUser, String name, String mimetype) throws Exception, RemoteException;

	public byte[] getResourceObjectData(MatrixSession contextUser, String name) throws Exception, RemoteException;

	/**
	 * The argument order here puts data before name, while the other calls put name right after
	 * the session, so callers passing both must watch the order.
	 */
	public void setResourceObjectData(MatrixSession contextUser, byte data[], String name)
		throws Exception, RemoteException;
}
