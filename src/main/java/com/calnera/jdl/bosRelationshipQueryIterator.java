/*
 * Declares a paged query over relationships: start takes a bosQuerySt plus select lists for
 * objects and for relationships, and returns a bosSelectObjectsDataSt. next takes no arguments, so
 * any query it continues must be held by the implementing object from an earlier start call.
 * get_pageSize reports the page size as a short.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosRelationshipQueryIterator extends bosErrorObject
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

	public short get_pageSize()
			throws Exception, RemoteException;

	public bosSelectObjectsDataSt start(bosQuerySt query, bosStringSt[] selectParms, bosStringSt[] selectRelParms)
			throws Exception, RemoteException;

	public bosSelectObjectsDataSt next()
			throws Exception, RemoteException;
}
