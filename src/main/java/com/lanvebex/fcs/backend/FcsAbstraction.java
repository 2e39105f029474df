/*
 * Groups in one interface the calls the FCS back end makes on its database: file listing and
 * lookup, descriptions of stores, locations and sites, replication and sync settings, check-in
 * steps, trigger calls and transaction control. Its calls work with LogicalFile and PhysicalFile,
 * CopyPair lists that link a source physical file to a destination logical file, and LocationDef,
 * Store and Site. Most declare a bare Exception, so the signatures cannot tell failure kinds
 * apart.
 */
package com.lanvebex.fcs.backend;

import com.calnera.fcs.common.FcsException;
import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * What the FCS back end needs from the database it serves: its stores, locations, sites and
 * files, its transactions and its triggers. FcsAbstractionM1Impl is the one over the kernel.
 */
public interface FcsAbstraction
{
    /** The state of the database transaction. */
    public enum TransactionType { INACTIVE, READ, UPDATE }

    /**
     * Unlike the list-returning calls, this hands back an Iterator, so files are consumed one by
     * one with no size known up front.
     */
    public Iterator<PhysicalFile> listFiles(LocationDef loc, String prefix) throws Exception;

    public String getInstallPath();

    public String getTenant();

    public String getUser();

    public boolean isMultiTenant() throws Exception;

    public String getMetadaURL();

    public String getURL(String store, boolean isinput, String filename, LocationDef loc, String prefix) throws Exception;

    public LocationDef getLocationDef(String locstoreName, String storeName) throws FcsException, Exception;

    public String externalRequestData(String reqdata, String locstore) throws Exception;

    public TransactionType getTransactionstate() throws Exception;

    public void start(boolean update) throws Exception;

    /**
     * Returns a whole FcsAbstraction for the named frame, so transaction calls and close are made
     * on that object.
     */
    public FcsAbstraction getFrameContext(String frameName) throws Exception;

    public void commit() throws Exception;

    public void abort() throws Exception;

    public List<PhysicalFile> getPhysicalFilesForCheckout(List<LogicalFile> list, boolean locationOnly) throws Exception;

    public boolean isRemoteCheckout() throws Exception;

    public boolean doSyncToCentralAtCheckin() throws Exception;

    /**
     * This, splitList and callReplicationTrigger all return CopyPair lists, and the last two also
     * take one, so one's output has the type the others accept.
     */
    public List<CopyPair> checkReplicationStatus(List<LogicalFile> list, boolean ignoreStatus) throws Exception;

    public int getSyncMaxFile() throws Exception;

    public long getSyncMaxSize() throws Exception;

    public boolean isFastSyncOn() throws Exception;

    public boolean getNoSyncOnCopy() throws Exception;

    public boolean isSyncCKSumCHKOn() throws Exception;

    public boolean isZipSyncOn() throws Exception;

    public String getDefaultStore(LogicalFile cp) throws Exception;

    public List<CopyPair> splitList(List<CopyPair> cplist) throws Exception;

    public List<String> getAlreadyCompressedExtensions() throws Exception;

    public void checkinStart(LogicalFile cp) throws Exception;

    public void syncMetadata(PhysicalFile pp) throws Exception;

    public void checkinFCSEnd(PhysicalFile pp) throws Exception;

    /**
     * Overload with a force flag; the one-argument form leaves that choice to the implementation.
     */
    public void checkinFCSEnd(PhysicalFile pp, boolean force) throws Exception;

    /**
     * Declared without a checked exception, like getAdditionalInfo, which goes the other way, from
     * a LogicalFile to a Map of strings.
     */
    public LogicalFile loadfrom(Map<String, String> input);

    public Map<String, String> getAdditionalInfo(LogicalFile lf);

    public List<CopyPair> callReplicationTrigger(String storeName, List<CopyPair> down, LocationDef loc) throws Exception;

    public boolean isCompressionDisableBetween(LocationDef src, LocationDef dest) throws Exception;

    /**
     * Declared apart from commit and abort, so releasing this object is a separate step from
     * ending a transaction.
     */
    public void close() throws Exception;

    public List<PhysicalFile> checkHashname(String loc, String store, List<String> fileList, boolean ignoreLastAccess) throws Exception;

    public List<Store> listStores() throws Exception;

    public List<LocationDef> listLocationDefs(String name) throws Exception;

    public List<String> callDeleteTrigger(List<String> retry, LocationDef loc) throws Exception;

    public void print(String str) throws Exception;

    public List<LogicalFile> retrieveLogicals(String filename) throws Exception;

    public void invalidate(PhysicalFile bop) throws Exception;

    public void findstore(LogicalFile lf) throws Exception;

    public long countFiles(LocationDef loc) throws Exception;

    public long countSize(LocationDef loc) throws Exception;

    public List<Site> listSites() throws Exception;

    public PostCommitHandler getPostCommitHandler() throws Exception;

    public void setPostCommitHandler(PostCommitHandler postCommitHandler);

    public Map<String, PhysicalFile> getPhysicalsForLogical(LogicalFile lf) throws Exception;

    /**
     * Takes seven positional parameters (three Strings, two Dates and two booleans), so swapping
     * two of the same type still compiles.
     */
    public Iterator<PhysicalFile> syncfileiterator(String storeName, String sourceLocation, String destinationLocation, Date beforeCTime, boolean afterLastSync, Date beforeATime, boolean onAllTenants) throws Exception;

    public void updateSync(String locaation, String newByUser, String[] pars, long size) throws Exception;
}
