/*
 * Declares the remote operations a client calls on the matrix service: setup (init), object
 * creation, lookup and query, relationship and attribute access, calls that carry no object id
 * (start, prepare, commit, abort), and file transfer for checkout and checkin. Most calls name an
 * object by an oid string. Results come back as MxffFfBusinessObject, MxffFfRelationship,
 * MxffFfBasics, MxffFfFile and MxffFfNVPair values. The interface holds no state itself, so any
 * link between calls, such as query and queryNext, lives in whatever implements it.
 */
package mxff;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote service interface for the matrix operations; every method may throw RemoteException, and
 * most also throw com.calnera.mxff.NotInitializedException, so init is expected to run before them.
 */
public interface FfMatrixService extends Remote {
    /**
     * init, connect, setAttributes, abort, commit, createCopy, prepare and removeFile are the only
     * methods that declare RemoteException alone; all the others also declare
     * NotInitializedException.
     */
    public String init(MxffFfNVPair[] config, boolean useFrameworkCtx) throws RemoteException;
    public void remove(String id, String aux) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public void start(boolean attachWorkItem) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public MxffFfBusinessObject create(String type, String name, String revision, String vault, String policy) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public MxffFfBusinessObject[] query(
        String type, String name, String revision,
        String owner, String vault, String where,
        boolean expandtype,
        int limit)
    throws RemoteException, com.calnera.mxff.NotInitializedException;
    public MxffFfRelationship connect(String type, String fromoid, String tooid, String fromrelease) throws RemoteException;
    public void setAttributes(String type, MxffFfBasics destbasics) throws RemoteException;
    public void abort() throws RemoteException;
    public void commit() throws RemoteException;
    public MxffFfBusinessObject createCopy(String type, String name, String revision, String vault) throws RemoteException;
    public MxffFfNVPair[] preCheckin(String oid, String appid, String matrixfmt) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public MxffFfBasics getBasics(String oid, String attribsel) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public MxffFfNVPair[] getAllAttributes(String oid, String attribsel) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public void prepare() throws RemoteException;
    public MxffFfBasics[] getBasicsList(String oid, MxffFfString[] attribsel) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public String getSingleAttribute(String oid, String attribute, String attribsel) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public MxffFfString[] getSingleAttributeList(String oid, MxffFfString[] attribute, String attribsel) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public MxffFfBusinessObject lookupTNR(String type, String name, String revision, String vault) throws RemoteException, com.calnera.mxff.NotInitializedException;
    /**
     * Takes no criteria, so its result can depend only on state the service keeps from earlier
     * calls.
     */
    public MxffFfBusinessObject[] queryNext() throws RemoteException, com.calnera.mxff.NotInitializedException;
    public MxffFfRelationship[] getRelationships(String appid, MxffFfString[] relvec, String direction, boolean findonce) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public MxffFfFile[] getFiles(String oid, String matrixfmt) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public boolean removeFile(String oid, String matrixfmt, String mode) throws RemoteException;
    public MxffFfNVPair[] checkout(String oid, String file, String type, String path, boolean onlymetadata, String sourceDir) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public MxffFfNVPair[] checkinStart(String oid, String file, String type, String path, String compressFormat, String filenamepattern, boolean ignoreCheck4SumError) throws RemoteException, com.calnera.mxff.NotInitializedException;
    /**
     * Unlike checkin, checkinEnd carries an image string, a long size and submit options.
     * checkinStart instead takes a compression format and a file-name pattern and returns
     * name-value pairs.
     */
    public void checkinEnd(String oid, String file, String type, String path, String image, long size, boolean submit, String submitSelect) throws RemoteException, com.calnera.mxff.NotInitializedException;
    public void checkin(String oid, String file, String type, String path, String compressionFmt, boolean ignoreCheck4SumError, String format) throws RemoteException, com.calnera.mxff.NotInitializedException;
}
