/*
 * Declares remote operations on named expressions, each taking a MatrixSession first, alongside
 * the same stack-trace and XML-mode accessors that bosFilter declares. Every method may throw
 * Exception or RemoteException. open returns a bosExpressionSt with description and value, while
 * list returns only names, selected by a read-only flag and policy names.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

// BEGIN STRIP
/** bosExpression value object interface.
*/

// END STRIP
public interface bosExpression
extends bosErrorObject
{
	// JDL Callback Locator Method
	public void setStackTrace(String path)
	throws Exception, RemoteException;
	/**
	 * Same setter as the path-only overload but also given the session, whereas getStackTrace
	 * takes no arguments.
	 */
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
	public bosExpressionSt open(
		MatrixSession session,
	String name)
	throws Exception, RemoteException;
	/**
	 * update takes description and value as separate strings, the two fields bosExpressionSt
	 * carries, rather than the struct itself.
	 */
	public void update(
		MatrixSession session,
	String name,
	String description,
	String value)
	throws Exception, RemoteException;
	public void Create(
		MatrixSession session,
	String name)
	throws Exception, RemoteException;
	public void Remove(
		MatrixSession session,
	String name)
	throws Exception, RemoteException;
	public void rename(
		MatrixSession session,
	String oldName,
	String newName)
	throws Exception, RemoteException;
	public void createCopy(
		MatrixSession session,
	String name,
	String newName)
	throws Exception, RemoteException;
	public bosExpressionNameSt[] list(
		MatrixSession session,
	boolean bIncludeReadOnly,
	bosStringSt[] policyNames)
	throws Exception, RemoteException;
}
