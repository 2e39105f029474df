/*
 * Declares remote paging over an expand: start takes the expand parameters as a bosExpandSt plus
 * object and relationship select lists, and both start and next return a bosSelectExpandSt.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

/** Expand Iterator - pages through the results of an expand */
public interface bosExpandIterator extends bosErrorObject {
    public void setStackTrace(String _stackTrace) throws Exception, RemoteException;

    public void setStackTrace(MatrixSession session, String _stackTrace) throws Exception, RemoteException;

    public String getStackTrace() throws Exception, RemoteException;

    public boolean getOriginTrace() throws Exception, RemoteException;

    public String getXMLStackTrace() throws Exception, RemoteException;

    public void setXMLStackTrace(String _xmlStackTrace) throws Exception, RemoteException;

    public boolean getXML() throws Exception, RemoteException;

    public void setXML(boolean _xML) throws Exception, RemoteException;

    /**
     * The page size travels as a short, so it cannot exceed 32767.
     */
    public short get_pageSize() throws Exception, RemoteException;

    public bosSelectExpandSt start(bosExpandSt expandStruct, bosStringSt[] objectSelects, bosStringSt[] relSelects) throws Exception, RemoteException;

    public bosSelectExpandSt next() throws Exception, RemoteException;
}
