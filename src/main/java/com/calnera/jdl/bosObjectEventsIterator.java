package com.calnera.jdl;

import java.rmi.RemoteException;

/**
* The bosObjectEventsIterator interface represents an iteration of bosObjectEventSt structures.
* It contains the filter information which comes from the select object COM command.
*/
public interface bosObjectEventsIterator extends bosErrorObject
{
	/**
	 * The error-object methods are redeclared so each one also lists RemoteException for remote
	 * callers.
	 */
	@Override
	public void setStackTrace(String stackTrace) throws Exception, RemoteException;

	@Override
	public void setStackTrace(MatrixSession session, String stackTrace) throws Exception, RemoteException;

	@Override
	public String getStackTrace() throws Exception, RemoteException;

	@Override
	public boolean getOriginTrace() throws Exception, RemoteException;

	@Override
	public String getXMLStackTrace() throws Exception, RemoteException;

	@Override
	public void setXMLStackTrace(String xmlStackTrace) throws Exception, RemoteException;

	@Override
	public boolean getXML() throws Exception, RemoteException;

	/**
	 * Sets whether the stack trace is kept as XML, the form read back through getXMLStackTrace.
	 */
	@Override
	public void setXML(boolean xml) throws Exception, RemoteException;

	/**
	* initialize the iterator calling select object COM command
	*
	* @param typePattern the type name, wildcards accepted
	* @param namePattern the name attribute, wildcards accepted
	* @param revisionPattern the revision attribute, wildcards accepted
	* @param vaults an array of vault patterns
	* @param states list of states the returned objects will have
	* @param latestOnly should only highest revision objects be returned?
	* @param includeFiles should the iteration include pending FILES changes?
	* @param includeMetadata should the iteration include metadata changes?
	* @param pageSize number of async results queued at one time
	*/
	public void init(String typePattern, String namePattern, String revisionPattern, bosIntegerSt[] majorIds, bosIntegerSt[] minorIds, String[] vaults, String[] states, boolean latestOnly, boolean includeFiles, boolean includeMetadata, int pageSize, boolean since) throws Exception, RemoteException;

	/**
	* Gets the next set of bosObjectEventSt structures.
	*
	* @return the next set of bosObjectEventSt
	*/
	public bosObjectEventSt[] next() throws Exception, RemoteException;

	/**
	* Purge pending change iterator.
	*/
	public void purge() throws Exception, RemoteException;

	/**
	* Gets the pageSize for this iterator.
	*
	* @return the page size
	*/
	public short get_pageSize() throws Exception, RemoteException;
}
