/*
 * Declares remote query operations that take the session and the query name on every call instead
 * of fixing them on the instance. They cover CRUD on named queries and several ways to evaluate a
 * bosQuerySt. open returns the stored bosQuerySt, and update writes one back under the given name.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosQuery extends bosErrorObject {
    public void setStackTrace(String val) throws Exception, RemoteException;
    public void setStackTrace(MatrixSession session, String val) throws Exception, RemoteException;
    public String getStackTrace() throws Exception, RemoteException;
    public boolean getOriginTrace() throws Exception, RemoteException;
    public String getXMLStackTrace() throws Exception, RemoteException;
    public void setXMLStackTrace(String val) throws Exception, RemoteException;
    public boolean getXML() throws Exception, RemoteException;
    public void setXML(boolean val) throws Exception, RemoteException;
    public bosQuerySt open(MatrixSession session, String name) throws Exception, RemoteException;
    public void update(MatrixSession session, String name, bosQuerySt querySt) throws Exception, RemoteException;
    public void Create(MatrixSession session, String name) throws Exception, RemoteException;
    public void Remove(MatrixSession session, String name) throws Exception, RemoteException;
    public void rename(MatrixSession session, String oldName, String newName) throws Exception, RemoteException;
    public bosStringSt[] list(MatrixSession session) throws Exception, RemoteException;
    /**
     * The evaluate variants return different shapes from the same query: a business-object result,
     * selected data for the given selectables, a bosQuerySetSt, or a named-set result.
     */
    public bosBusinessObjectReturnSt evaluate(MatrixSession session, String setName, bosActiveVisualsSt activeVisuals, bosQuerySt querySt) throws Exception, RemoteException;
    public bosSelectObjectsDataSt evaluateSelect(MatrixSession session, String setName, bosQuerySt querySt, bosStringSt[] selectables) throws Exception, RemoteException;
    public bosQuerySetSt evaluateIntoSet(MatrixSession session, String setName, bosQuerySt querySt) throws Exception, RemoteException;
    /**
     * Adds a save flag, a cache name and three short preload settings to the named-set evaluation.
     */
    public bosBusinessObjectReturnSt evaluateIntoNamedSet(MatrixSession session, String setName, bosQuerySt querySt, boolean saveSet, String cacheName, short preLoadLevel, short preLoadTimeInc, short preLoadCount, bosActiveVisualsSt activeVisuals) throws Exception, RemoteException;
}
