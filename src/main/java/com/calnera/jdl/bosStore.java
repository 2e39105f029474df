/*
 * Declares remote operations on stores: open, update, remove, rename and list; look up a store's
 * location or FCS info; a pre-checkin step; and cloud move and synchronize calls. It also carries
 * accessors for stack traces and an XML mode. Every call outside those trace and XML-mode
 * accessors takes a MatrixSession as its first argument. Methods declare both Exception and
 * java.rmi.RemoteException; since RemoteException is a subclass of Exception, a caller that
 * catches Exception covers both.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosStore extends bosErrorObject
{
	public void setStackTrace(String param) throws Exception, RemoteException;

	/**
	 * This overload takes a session, while the one above takes only the string.
	 */
	public void setStackTrace(MatrixSession session, String param) throws Exception, RemoteException;

	public String getStackTrace() throws Exception, RemoteException;

	public boolean getOriginTrace() throws Exception, RemoteException;

	public String getXMLStackTrace() throws Exception, RemoteException;

	public void setXMLStackTrace(String param) throws Exception, RemoteException;

	public boolean getXML() throws Exception, RemoteException;

	public void setXML(boolean param) throws Exception, RemoteException;

	/**
	 * open returns the store's attributes as a bosStoreAttrbSt, the same type that update accepts,
	 * so fields read from one call can be changed and passed to the other.
	 */
	public bosStoreAttrbSt open(MatrixSession session, String storeName) throws Exception, RemoteException;

	public void update(MatrixSession session, String storeName, bosStoreAttrbSt storeAttribs) throws Exception,
													RemoteException;

	public void Remove(MatrixSession session, String storeName) throws Exception, RemoteException;

	public void rename(MatrixSession session, String oldName, String newName) throws Exception, RemoteException;

	public bosStringSt[] list(MatrixSession session, boolean dsOnly) throws Exception, RemoteException;

	public bosLocationSt getStore(MatrixSession session, String storeName) throws Exception, RemoteException;

	public String preCheckin(MatrixSession session, String subclass, String fcsPath) throws Exception,
													RemoteException;

	public bosLocationSt getFcsInfo(MatrixSession session, String storeName, String fcsPath) throws Exception,
													RemoteException;
	public void cloudmove(com.calnera.jdl.MatrixSession session, java.lang.String storeName) throws Exception, RemoteException;
	public void synchronize(com.calnera.jdl.MatrixSession session, java.lang.String firstValue, java.lang.String secondValue, java.lang.String thirdValue, java.lang.String fourthValue) throws Exception, RemoteException;

   /**
    * sync declares only Exception, which still covers RemoteException as a subclass. It takes an
    * array of bosBusinessObjectProxySt and returns another array of the same type.
    */
   public com.calnera.jdl.bosBusinessObjectProxySt[] sync(com.calnera.jdl.MatrixSession session, java.lang.String firstValue, java.lang.String secondValue, java.lang.String thirdValue, com.calnera.jdl.bosBusinessObjectProxySt[] proxies) throws java.lang.Exception;
}
