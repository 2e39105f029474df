/*
 * Declares the remote operations on forms. It pairs stack-trace accessors, in a plain and an XML
 * variant, with form calls. Among those calls, open, update and Remove take no session or name,
 * and rename takes only the new name. There are also queries that list forms, fetch icons,
 * generate a frame for a language and apply a batch of edits to a named form.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosForm extends bosBaseObject {
    void setStackTrace(String stacktrace) throws Exception, RemoteException;
    void setStackTrace(MatrixSession session,String stacktrace) throws Exception, RemoteException;
    String getStackTrace() throws Exception, RemoteException;
    boolean getOriginTrace() throws Exception, RemoteException;
    String getXMLStackTrace() throws Exception, RemoteException;
    void setXMLStackTrace(String stacktrace) throws Exception, RemoteException;
    boolean getXML() throws Exception, RemoteException;
    void setXML(boolean isXML) throws Exception, RemoteException;
    void set_types(bosStringSt[] types) throws Exception, RemoteException;
    bosStringSt[] get_types() throws Exception, RemoteException;
    void open() throws Exception, RemoteException;
    void update() throws Exception, RemoteException;
    void Remove() throws Exception, RemoteException;
    void rename(String name) throws Exception, RemoteException;
    bosStringSt[] getForms(boolean hasModifyAccess,boolean hasViewAccess,boolean includeHidden) throws Exception, RemoteException;
    bosIconSt[] getIcons(bosStringSt[] types,String name) throws Exception, RemoteException;
    /**
     * The returned bosFrameSt carries the frame's own settings plus arrays of bosFrameFieldSt
     * fields and bosClientTaskSt tasks.
     */
    bosFrameSt generate(String language,boolean fieldNativeOnly) throws Exception, RemoteException;
    void applyChanges(String name,bosRPESt[] edits) throws Exception, RemoteException;
}
