/*
 * Declares a location bean built from the shared stack-trace and XML-flag accessors and a
 * session-taking getLocation that looks up by name and host. It also declares five calls that take
 * a location and store name with no session. The lookups return bosLocationSt. The listing and
 * sync calls return arrays of bosBusinessObjectProxySt.
 */
package com.calnera.jdl;

// **********************************************************************
//
//          <BEAN> bosLocation
//
// @encode
// @decode
// @dotnet
// **********************************************************************

public interface bosLocation extends bosErrorObject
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
        
    public bosLocationSt getLocation(
        com.calnera.jdl.MatrixSession session,
        String name,
        String host) throws Exception, java.rmi.RemoteException;
    /**
     * Overload without a session, keyed by location and store rather than by name and host.
     */
    public bosLocationSt getLocation(String location, String store) throws Exception, java.rmi.RemoteException;
    public void purge(String location, String store) throws Exception, java.rmi.RemoteException;
    /**
     * The caller supplies the cursor string on each call; this interface holds no listing position
     * of its own.
     */
    public bosBusinessObjectProxySt[] nextElemsInListFiles(String location, String store, String cursor) throws Exception, java.rmi.RemoteException;
    /**
     * firstFlag and secondFlag are both boolean and sit on either side of option, so swapping them
     * at a call site still compiles.
     */
    public bosBusinessObjectProxySt[] syncValidate(String location, String store, String sourceLocation, String objectId, boolean firstFlag, String option, boolean secondFlag) throws Exception, java.rmi.RemoteException;
    /**
     * Returns nothing; the files array is passed whole.
     */
    public void updateFileAux(String location, String store, String[] files) throws Exception, java.rmi.RemoteException;
}
