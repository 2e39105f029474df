/*
 * Declares a Java RMI remote contract for an error object that holds a stack trace as plain text
 * or as XML, with a boolean flag for the XML form; every method throws RemoteException, as RMI
 * requires.
 */
package com.calnera.jdl;

public interface bosErrorObject extends java.rmi.Remote
{
    public void setStackTrace(String stackTraceStr) throws Exception, java.rmi.RemoteException;
    /**
     * Same setter with a MatrixSession argument; what implementations do with the session is not
     * defined here.
     */
    public void setStackTrace(MatrixSession mxSession, String stackTraceStr) throws Exception, java.rmi.RemoteException;
    public String getStackTrace() throws Exception, java.rmi.RemoteException;
    public boolean getOriginTrace() throws Exception, java.rmi.RemoteException;
    public String getXMLStackTrace() throws Exception, java.rmi.RemoteException;
    public void setXMLStackTrace(String XMLStackTrace) throws Exception, java.rmi.RemoteException;
    public boolean getXML() throws Exception, java.rmi.RemoteException;
    public void setXML(boolean xml) throws Exception, java.rmi.RemoteException;
}
