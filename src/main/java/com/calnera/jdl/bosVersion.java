/*
 * Declares remote-callable getters that return strings or numbers for version, server, driver,
 * host, user and license, each taking a MatrixSession, alongside stack-trace and XML-flag
 * accessors that take no session. Every method declares java.lang.Exception and
 * java.rmi.RemoteException, so callers must handle the general Exception.
 */
package com.calnera.jdl;

public interface bosVersion extends bosErrorObject {
    public void setStackTrace(String stackTrace) throws java.lang.Exception, java.rmi.RemoteException;

    /**
     * The same setter with a MatrixSession; the one-argument form above sets the trace without a
     * session.
     */
    public void setStackTrace(MatrixSession context, String stackTrace) throws java.lang.Exception, java.rmi.RemoteException;

    public String getStackTrace() throws java.lang.Exception, java.rmi.RemoteException;

    public boolean getOriginTrace() throws java.lang.Exception, java.rmi.RemoteException;

    public String getXMLStackTrace() throws java.lang.Exception, java.rmi.RemoteException;

    public void setXMLStackTrace(String xmlstackTrace) throws java.lang.Exception, java.rmi.RemoteException;

    /**
     * A boolean getter paired with setXML below; getOriginTrace above is another boolean getter,
     * and this interface has no setter for it.
     */
    public boolean getXML() throws java.lang.Exception, java.rmi.RemoteException;

    public void setXML(boolean isXML) throws java.lang.Exception, java.rmi.RemoteException;

    public java.lang.String getVersion(MatrixSession context)  throws java.lang.Exception, java.rmi.RemoteException;

    public java.lang.String getServerName(MatrixSession context)  throws java.lang.Exception, java.rmi.RemoteException;

    public java.lang.String getServerVersion(MatrixSession context)  throws java.lang.Exception, java.rmi.RemoteException;

    public java.lang.String getDriverName(MatrixSession context)  throws java.lang.Exception, java.rmi.RemoteException;

    public java.lang.String getDriverVersion(MatrixSession context)  throws java.lang.Exception, java.rmi.RemoteException;

    public java.lang.String getHost(MatrixSession context)  throws java.lang.Exception, java.rmi.RemoteException;

    public java.lang.String getUser(MatrixSession context)  throws java.lang.Exception, java.rmi.RemoteException;

    /**
     * Unlike the string getters around it, the server type comes back as a short, and
     * getServerBits returns an int.
     */
    public short getServerType(MatrixSession context)  throws java.lang.Exception, java.rmi.RemoteException;

    public java.lang.String getDriverFlavor(MatrixSession context)  throws java.lang.Exception, java.rmi.RemoteException;

    public int getServerBits(MatrixSession context)  throws java.lang.Exception, java.rmi.RemoteException;

    public java.lang.String getLicenseApplication(MatrixSession context)  throws java.lang.Exception, java.rmi.RemoteException;

}
