/*
 * Declares remote operations on named formats, each taking a MatrixSession: open returns a
 * bosFormatAttrbSt, update writes one back, Remove and rename change the entry, and list returns
 * names. The stack-trace accessors match those of bosForm, including the setter variant that also
 * takes a session.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosFormat extends bosErrorObject {
    void setStackTrace(String stacktrace) throws Exception, RemoteException;
    void setStackTrace(MatrixSession session,String stacktrace) throws Exception, RemoteException;
    String getStackTrace() throws Exception, RemoteException;
    boolean getOriginTrace() throws Exception, RemoteException;
    String getXMLStackTrace() throws Exception, RemoteException;
    void setXMLStackTrace(String stacktrace) throws Exception, RemoteException;
    boolean getXML() throws Exception, RemoteException;
    void setXML(boolean isXML) throws Exception, RemoteException;
    bosFormatAttrbSt open(MatrixSession session,String name) throws Exception, RemoteException;
    void update(MatrixSession session,String name,bosFormatAttrbSt s) throws Exception, RemoteException;
    void Remove(MatrixSession session,String name) throws Exception, RemoteException;
    void rename(MatrixSession session,String oldName, String newName) throws Exception, RemoteException;
    bosStringSt[] list(MatrixSession session,boolean hasViewAccess) throws Exception, RemoteException;
}
