/*
 * Declares a license-monitor bean: the shared stack-trace and XML-flag accessors plus one
 * operation, init, which sends a session and a bosLicenseMonitorAttrbSt. No method here returns
 * monitor settings or status. Every method declares Exception and java.rmi.RemoteException.
 */
package com.calnera.jdl;

// **********************************************************************
//
//          <BEAN> bosLicenseMonitor
//
// @encode
// @decode
// @dotnet
// **********************************************************************

public interface bosLicenseMonitor extends bosErrorObject
{
    public void setStackTrace(String stacktrace)
        throws Exception, java.rmi.RemoteException;
        
    public void setStackTrace(com.calnera.jdl.MatrixSession session ,String stacktrace)
        throws Exception, java.rmi.RemoteException;
        
    public String getStackTrace()
        throws Exception, java.rmi.RemoteException;
        
    public boolean getOriginTrace()
        throws Exception, java.rmi.RemoteException;
        
    public String getXMLStackTrace()
        throws Exception, java.rmi.RemoteException;
        
    public void setXMLStackTrace(String stacktrace)
        throws Exception, java.rmi.RemoteException;
        
    public boolean getXML()
        throws Exception, java.rmi.RemoteException;
        
    public void setXML(boolean value)
        throws Exception, java.rmi.RemoteException;
        
    /**
     * Takes the whole settings struct in one call, including the startMonitor flag.
     */
    public void init(com.calnera.jdl.MatrixSession session,
        bosLicenseMonitorAttrbSt info) throws Exception, java.rmi.RemoteException;
}
