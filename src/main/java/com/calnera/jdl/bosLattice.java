/*
 * Declares the operations on a lattice bean, in two groups. The first group is the stack-trace and
 * XML-flag accessors. The second is a set of session-scoped calls: open, update, Remove, rename,
 * three listing calls and an icon lookup. open returns a bosLatticeAttrbSt, which has no name
 * field, so update takes the prior name as its own argument beside the attributes. Every method
 * declares Exception and java.rmi.RemoteException, so callers must catch or rethrow Exception.
 */
package com.calnera.jdl;

// **********************************************************************
//
//          <BEAN> bosLattice
//
// @encode
// @decode
// @dotnet
// **********************************************************************

public interface bosLattice extends bosErrorObject
{
    public void setStackTrace(String stacktrace)
        throws Exception, java.rmi.RemoteException;
        
    /**
     * Same as the one-argument setter but with a MatrixSession first, matching the parameter order
     * of the other operations.
     */
    public void setStackTrace(com.calnera.jdl.MatrixSession session ,String stacktrace)
        throws Exception, java.rmi.RemoteException;
        
    public String getStackTrace()
        throws Exception, java.rmi.RemoteException;
        
    public boolean getOriginTrace()
        throws Exception, java.rmi.RemoteException;
        
    /**
     * The XML form of the trace has its own getter and setter, apart from getStackTrace, and
     * getXML/setXML carry a separate boolean.
     */
    public String getXMLStackTrace()
        throws Exception, java.rmi.RemoteException;
        
    public void setXMLStackTrace(String stacktrace)
        throws Exception, java.rmi.RemoteException;
        
    public boolean getXML()
        throws Exception, java.rmi.RemoteException;
        
    public void setXML(boolean value)
        throws Exception, java.rmi.RemoteException;
        
    /**
     * Looks the target up by the vault string and returns its attributes; the struct holds no
     * name, which is why update needs oldName.
     */
    public bosLatticeAttrbSt open(com.calnera.jdl.MatrixSession session, String vault)
        throws Exception, java.rmi.RemoteException;
        
    public void update(com.calnera.jdl.MatrixSession session,String oldName, bosLatticeAttrbSt attributes)
        throws Exception, java.rmi.RemoteException;
        
    public void Remove(com.calnera.jdl.MatrixSession session, String vault)
        throws Exception, java.rmi.RemoteException;
        
    /**
     * Both the old and the new name are passed, with no attribute struct.
     */
    public void rename(com.calnera.jdl.MatrixSession session, String oldVault, String newVault)
        throws Exception, java.rmi.RemoteException;
        
    /**
     * The three listing calls share the hostedOnly flag and return bosVaultSt arrays;
     * listInPartition adds a partition name to narrow the call.
     */
    public bosVaultSt[] list(com.calnera.jdl.MatrixSession session, boolean hostedOnly)
        throws Exception, java.rmi.RemoteException;
        
    public bosVaultSt[] listInPartition(com.calnera.jdl.MatrixSession session, String partition, boolean hostedOnly)
        throws Exception, java.rmi.RemoteException;
        
    public bosVaultSt[] listAll(com.calnera.jdl.MatrixSession session, boolean hostedOnly)
        throws Exception, java.rmi.RemoteException;
        
    /**
     * Names go in wrapped as bosStringSt and come back as a bosIconSt array.
     */
    public bosIconSt[] getIcons(com.calnera.jdl.MatrixSession session, bosStringSt[] names)
        throws Exception, java.rmi.RemoteException;
        
}
