/*
 * Declares remote operations on filters, each taking a MatrixSession first, with the same
 * stack-trace and XML-mode accessors that bosExpression declares. Most operations address a filter
 * by a filterSet name plus a filter name. Two struct types carry data: bosFilterAttrbSt holds a
 * description and icon, and bosFilterSt holds the full filter definition. Every method may throw
 * Exception or RemoteException.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

// BEGIN STRIP
/** bosFilter class interface.
*/

// END STRIP
public interface bosFilter
extends bosErrorObject
{
	// JDL Callback Locator Method
	public void setStackTrace(String path)
	throws Exception, RemoteException;
	public void setStackTrace(MatrixSession session, String path)
	throws Exception, RemoteException;
	public String getStackTrace()
	throws Exception, RemoteException;
	// JDL Callback Locator Method
	public boolean getOriginTrace()
	throws Exception, RemoteException;

	public String getXMLStackTrace()
	throws Exception, RemoteException;
	public void setXMLStackTrace(String xmlStackTrace)
	throws Exception, RemoteException;
	public boolean getXML()
	throws Exception, RemoteException;
	public void setXML(boolean useXML)
	throws Exception, RemoteException;

	// Data manipulation methods
	public bosFilterAttrbSt open(
		MatrixSession session,
	String filterSet,
	String filter)
	throws Exception, RemoteException;
	/**
	 * open and update exchange bosFilterAttrbSt, which holds only description and icon, whereas
	 * getFilter, setFilter, Create and createCopy use the full bosFilterSt.
	 */
	public void update(
		MatrixSession session,
	String filterSet,
	String filter,
	bosFilterAttrbSt filterAttribute)
	throws Exception, RemoteException;
	public void Remove(
		MatrixSession session,
	String filterSet,
	String filter)
	throws Exception, RemoteException;
	public void rename(
		MatrixSession session,
	String filterSet,
	String filter,
	String newName)
	throws Exception, RemoteException;
	/**
	 * list takes no filterSet argument and returns plain strings, unlike bosExpression's list,
	 * which also takes policy names.
	 */
	public bosStringSt[] list(
		MatrixSession session,
	boolean bIncludeReadOnly)
	throws Exception, RemoteException;
	public void Create(
		MatrixSession session,
	String filterSet,
	String filter,
	bosFilterSt filterSetValue)
	throws Exception, RemoteException;
	/**
	 * createCopy returns the new filter's bosFilterSt, unlike bosExpression's createCopy, which
	 * returns nothing.
	 */
	public bosFilterSt createCopy(
		MatrixSession session,
	String filterSet,
	String filter,
	String newname)
	throws Exception, RemoteException;
	public boolean exists(
		MatrixSession session,
	String filterSet,
	String filter)
	throws Exception, RemoteException;
	public bosFilterSt getFilter(
		MatrixSession session,
	String filterSet,
	String filter)
	throws Exception, RemoteException;
	/**
	 * setFilter takes no filterSet or filter argument, so the filter it targets can only come from
	 * the bosFilterSt passed in.
	 */
	public void setFilter(
		MatrixSession session,
	bosFilterSt filterSetValue)
	throws Exception, RemoteException;
}
