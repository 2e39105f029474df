/*
 * Declares a remote paged query iterator. start takes the query, the select expressions and the
 * sort keys and returns the first data.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosQueryIterator extends bosErrorObject {
    public void setStackTrace(String val) throws Exception, RemoteException;
    public void setStackTrace(MatrixSession session, String val) throws Exception, RemoteException;
    public String getStackTrace() throws Exception, RemoteException;
    public boolean getOriginTrace() throws Exception, RemoteException;
    public String getXMLStackTrace() throws Exception, RemoteException;
    public void setXMLStackTrace(String val) throws Exception, RemoteException;
    public boolean getXML() throws Exception, RemoteException;
    public void setXML(boolean val) throws Exception, RemoteException;
    public short get_pageSize() throws Exception, RemoteException;
    public bosSelectObjectsDataSt start(bosQuerySt querySt, bosStringSt[] selectExpressions, bosStringSt[] sortBys) throws Exception, RemoteException;
    /**
     * Has no parameters, so the query and position it continues from must be held by the
     * implementing object after start.
     */
    public bosSelectObjectsDataSt next() throws Exception, RemoteException;
}
