/*
 * Declares remote operations on named page objects, and each of the file operations takes a
 * MatrixSession. These cover an existence check, open returning a bosPageObjectAttrbSt, update
 * from such a struct, listing, removal, and per-file accessors for times, MIME type and data. The
 * stack-trace and XML flag accessors match those in bosPerson and bosPolicy; setStackTrace comes
 * with and without a session. Every method declares RemoteException alongside Exception.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosPageObject extends bosErrorObject
{

	public void setStackTrace(String stackTrace) throws Exception,RemoteException;

	public void setStackTrace(MatrixSession session, String stackTrace) throws Exception,RemoteException;

	public String getStackTrace() throws Exception,RemoteException;

	public boolean getOriginTrace() throws Exception,RemoteException;

	public String getXMLStackTrace() throws Exception,RemoteException;

	public void setXMLStackTrace(String xmlStackTrace) throws Exception,RemoteException;

	public boolean getXML() throws Exception,RemoteException;

	public void setXML(boolean xml) throws Exception,RemoteException;

	public boolean exists(MatrixSession session, String filename) throws Exception,RemoteException;

	public bosPageObjectAttrbSt open(MatrixSession session, String filename, String mode, String type) throws Exception,RemoteException;

	/**
	 * Unlike the other file operations, update takes no filename; the only name it receives is
	 * inside the struct, in dbName.
	 */
	public void update(MatrixSession session, bosPageObjectAttrbSt attrb) throws Exception,RemoteException;

	public bosStringSt[] list(MatrixSession session) throws Exception,RemoteException;

	public void Remove(MatrixSession session, String filename) throws Exception,RemoteException;

	/**
	 * Times come back as int, matching the int modTime and createTime fields of
	 * bosPageObjectAttrbSt.
	 */
	public int getModificationTime(MatrixSession session, String filename) throws Exception,RemoteException;

	public int getCreationTime(MatrixSession session, String filename) throws Exception,RemoteException;

	public String getMimeType(MatrixSession session, String filename) throws Exception,RemoteException;

	public void setMimeType(MatrixSession session, String filename, String mimeType) throws Exception,RemoteException;

	public String getPageObjectData(MatrixSession session, String filename) throws Exception,RemoteException;

	public void setPageObjectData(MatrixSession session, String filename, String data) throws Exception,RemoteException;
}
