/*
 * Declares the remote operations a client can call on this service, and every one of them may
 * throw RemoteException. Objects are identified by oid strings. Lists of oids travel as
 * MxffFfString arrays. Attribute data travels as MxffFfNVPair arrays or as MxffFfBasics beans, and
 * created, found or copied objects come back as MxffFfBusinessObject or MxffFfRelationship values.
 */
package mxff.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FfMatrixService extends Remote {
    public String init(MxffFfNVPair[] contextData) throws RemoteException;
    public void remove(String oid, String env) throws RemoteException;
    public void start(boolean create) throws RemoteException;
    public MxffFfBusinessObject create(String businessType, String name, String revision, String vault, String policy) throws RemoteException;
    public MxffFfBusinessObject[] query(String businessType, String name, String revision, String appWhereExpression, String keyList, String vault, boolean expandTypeHierarchy, int limit) throws RemoteException;
    public MxffFfRelationship connect(String oid, String relType, String otherOid, String keyValueList) throws RemoteException;
    public void setAttributes(String oid, MxffFfBasics data) throws RemoteException;
    /**
     * start, prepare, commit and abort take no arguments, so any session or transaction they act
     * on is held by the service rather than passed in by the caller.
     */
    public void abort() throws RemoteException;
    public void commit() throws RemoteException;
    public MxffFfBusinessObject createCopy(String name, String oid, String relType, String keyValueList) throws RemoteException;
    public MxffFfBasics getBasics(String oid, String keyList) throws RemoteException;
    public MxffFfNVPair[] getAllAttributes(String oid, String keyList) throws RemoteException;
    public void prepare() throws RemoteException;
    public MxffFfBasics[] getBasicsList(String language, MxffFfString[] oidList) throws RemoteException;
    public String getSingleAttribute(String oid, String attributeName, String language) throws RemoteException;
    public MxffFfString[] getSingleAttributeList(String language, MxffFfString[] oidList, String attributeName) throws RemoteException;
    public MxffFfBusinessObject lookupTNR(String appVault, String typeName, String oid, String appRelName) throws RemoteException;
    /**
     * Takes no arguments, so the query it continues from is held on the service side between calls
     * and is not supplied by the caller.
     */
    public MxffFfBusinessObject[] queryNext() throws RemoteException;
    public MxffFfRelationship[] getRelationships(String oid, MxffFfString[] relTypeList, String keyValueList, boolean expandRelHierarchy) throws RemoteException;
}
