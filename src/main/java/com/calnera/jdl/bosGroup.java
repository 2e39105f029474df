/*
 * Declares remote operations on named groups, each taking a MatrixSession. open returns a
 * bosGroupAttrbSt, update writes one back, and Remove and rename change entries. list,
 * listTopLevel, hasChildren and getAssignments query groups and their children, and open, list,
 * listTopLevel and getAssignments take a recurse flag.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosGroup extends bosErrorObject {
    void setStackTrace(String stacktrace) throws Exception, RemoteException;
    void setStackTrace(MatrixSession session,String stacktrace) throws Exception, RemoteException;
    String getStackTrace() throws Exception, RemoteException;
    boolean getOriginTrace() throws Exception, RemoteException;
    String getXMLStackTrace() throws Exception, RemoteException;
    void setXMLStackTrace(String stacktrace) throws Exception, RemoteException;
    boolean getXML() throws Exception, RemoteException;
    void setXML(boolean isXML) throws Exception, RemoteException;
    bosGroupAttrbSt open(MatrixSession session,String name,boolean recurse) throws Exception, RemoteException;
    void update(MatrixSession session,String name,bosGroupAttrbSt s) throws Exception, RemoteException;
    void Remove(MatrixSession session,String name) throws Exception, RemoteException;
    void rename(MatrixSession session,String oldName, String newName) throws Exception, RemoteException;
    bosStringSt[] list(MatrixSession session,boolean recurse) throws Exception, RemoteException;
    bosStringSt[] listTopLevel(MatrixSession session,boolean recurse) throws Exception, RemoteException;
    boolean hasChildren(MatrixSession session,String name) throws Exception, RemoteException;
    /**
     * Like every method here it declares both Exception and RemoteException, so callers must
     * handle the broader checked Exception as well.
     */
    bosAssignmentSt[] getAssignments(MatrixSession session,String name,boolean recurse) throws Exception, RemoteException;
}
