/*
 * Declares a license bean made of the shared trace accessors plus open, update and Remove. Each of
 * these takes only a MatrixSession, with no name or key, unlike bosLattice where every call names
 * its target. open yields a bosLicenseAttrbSt and update takes one back. Every method may throw
 * Exception or java.rmi.RemoteException.
 */
package com.calnera.jdl;

// **********************************************************************
//
//          <BEAN> bosLicense
//
// @encode
// @decode
// @dotnet
// **********************************************************************

public interface bosLicense extends bosErrorObject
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
        
    public bosLicenseAttrbSt open(com.calnera.jdl.MatrixSession session)
        throws Exception, java.rmi.RemoteException;

    /**
     * Sends a whole attribute struct; this interface has no per-field update.
     */
    public void update(com.calnera.jdl.MatrixSession session,
        bosLicenseAttrbSt attributes) 
        throws Exception, java.rmi.RemoteException;

    public void Remove(com.calnera.jdl.MatrixSession session)
        throws Exception, java.rmi.RemoteException;
}
