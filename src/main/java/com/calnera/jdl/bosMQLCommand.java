/*
 * Declares a command-running bean: the shared trace accessors plus five calls that run command
 * text under a MatrixSession and return a bosMQLResultSt. A sixth call, stringToMyCaller, sends
 * text and returns nothing. The two executeCmd overloads differ by three trailing booleans. The
 * format variants take a format string and argument array, either instead of command strings or
 * beside them.
 */
package com.calnera.jdl;

// **********************************************************************
//
//          <BEAN> bosMQLCommand
//
// @encode
// @decode
// @dotnet
// **********************************************************************

public interface bosMQLCommand extends bosErrorObject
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
     * The plain form: one session and one command string in, one result struct out.
     */
    public bosMQLResultSt executeCmd(MatrixSession session, String command)
           throws Exception, java.rmi.RemoteException;
    /**
     * Takes both an array of commands and a single command string; the two booleans are
     * positional, so swapping them at a call site still compiles.
     */
    public bosMQLResultSt executeStreamCmd(MatrixSession session, String[] commands, String command, boolean firstFlag, boolean secondFlag) throws Exception, java.rmi.RemoteException;
    public bosMQLResultSt executeStreamCmdWithFormat(MatrixSession session, String[] commands, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String format, String[] args) throws Exception, java.rmi.RemoteException;
    /**
     * Has no command argument; the format and args carry the input, together with three booleans.
     */
    public bosMQLResultSt executeCmdWithFormat(MatrixSession session, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String format, String[] args) throws Exception, java.rmi.RemoteException;
    /**
     * Returns nothing, unlike the execute calls.
     */
    public void stringToMyCaller(MatrixSession session, String text) throws Exception, java.rmi.RemoteException;
    /**
     * A call with only a session and a string resolves to the two-argument executeCmd above, not
     * to this one.
     */
    public bosMQLResultSt executeCmd(MatrixSession session, String command, boolean firstFlag, boolean secondFlag, boolean thirdFlag) throws Exception, java.rmi.RemoteException;
}
