package com.lanvebex.fcs.backend;

import com.calnera.fcs.common.FcsException;
import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;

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

    public Iterator<PhysicalFile> listFiles(LocationDef def, String fromFile) throws Exception;

    public String getInstallPath();

    public String getTenant();

    public String getUser();

    public boolean isMultiTenant() throws Exception;

    public String getTenantUid() throws Exception;

    public String getMetadaURL();

    public String getURL(String tenant, boolean secure, String username, LocationDef loc, String config) throws Exception;

    public LocationDef getLocationDef(String locationName, String storeName) throws FcsException, Exception;

    public String externalRequestData(String type, String objectID) throws Exception;

    public TransactionType getTransactionstate() throws Exception;

    public void start(boolean write) throws Exception;

    public FcsAbstraction getFrameContext(String name) throws Exception;

    public void commit() throws Exception;

    public void abort() throws Exception;

    public List<PhysicalFile> getPhysicalFilesForCheckout(List<LogicalFile> files, boolean unlockAll) throws Exception;

    public boolean isRemoteCheckout() throws Exception;

    public List<CopyPair> checkReplicationStatus(List<LogicalFile> newFiles, boolean forCopyOnWrite) throws Exception;

    public int getSyncMaxFile() throws Exception;

    public long getSyncMaxSize() throws Exception;

    public boolean isFastSyncOn() throws Exception;

    public boolean getNoSyncOnCopy() throws Exception;

    public boolean isSyncCKSumCHKOn() throws Exception;

    public boolean isZipSyncOn() throws Exception;

    public String getDefaultStore(LogicalFile lf) throws Exception;

    public List<String> getAlreadyCompressedExtensions() throws Exception;

    public void checkinStart(LogicalFile lf) throws Exception;

    public void syncMetadata(PhysicalFile pf) throws Exception;

    public void checkinFCSEnd(PhysicalFile pf) throws Exception;

    public void checkinFCSEnd(PhysicalFile pf, boolean keepFile) throws Exception;

    public LogicalFile loadfrom(Map<String, String> field);

    public Map<String, String> getAdditionalInfo(LogicalFile lf);

    public List<CopyPair> callReplicationTrigger(String eventname, List<CopyPair> files, LocationDef def) throws Exception;

    public boolean isCompressionDisableBetween(LocationDef sloc, LocationDef tloc) throws Exception;

    public void close() throws Exception;

    public List<PhysicalFile> checkHashname(String storeName, String locationName, List<String> hashnames, boolean pruneParent) throws Exception;

    public List<Store> listStores() throws Exception;

    public List<LocationDef> listLocationDefs(String storeName) throws Exception;

    public List<String> callDeleteTrigger(List<String> hashNames, LocationDef loc) throws Exception;

    public void print(String message) throws Exception;

    public List<LogicalFile> retrievePhysicals(String nameVers) throws Exception;

    public void invalidate(PhysicalFile pf) throws Exception;

    public void findstore(LogicalFile lf) throws Exception;

    public long countFiles(LocationDef loc) throws Exception;

    public long countSize(LocationDef loc) throws Exception;

    public List<Site> listSites() throws Exception;
}
