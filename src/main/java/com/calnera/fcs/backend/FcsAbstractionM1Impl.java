/*
 * Adapts the FcsAbstraction file-service contract to a matrix.db Context by turning checkout,
 * checkin, replication checks, copy-on-write splitting, file listing, sync validation and store or
 * location lookups into kernel calls or MQL commands. Most methods allocate one bos* interface
 * object from the context's session, make a single call on it and free it in a finally block. Two
 * inner iterators pull results from a bosLocation in batches and free it once a batch yields
 * nothing usable. Post-commit handler registration happens in the constructor when a transaction
 * is already active, or in start() right after a transaction begins. Checkout then queues a
 * deferred last-access-date job on the handler held in postCommitHandler.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.CopyPair;
import com.lanvebex.fcs.backend.FcsAbstraction;
import com.lanvebex.fcs.backend.LocationDef;
import com.lanvebex.fcs.backend.PostCommitHandler;
import com.lanvebex.fcs.backend.Site;
import com.lanvebex.fcs.backend.Store;
import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.FcsResources;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.mcs.DeleteTrigger;
import com.calnera.fcs.mcs.ReplicationTrigger;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosCopyOnWriteCheckSt;
import com.calnera.jdl.bosFCSReturnSt;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosReplicationCheckSt;
import com.calnera.jdl.bosStore;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.Environment;
import matrix.db.FcsSupport;
import matrix.db.File;
import matrix.db.JPOSupport;
import matrix.db.MQLCommand;
import matrix.db.Policy;
import matrix.util.DateFormatUtil;
import matrix.util.MatrixException;

/**
 * One instance wraps one Context for its whole life, and close() shuts that context down.
 */
public class FcsAbstractionM1Impl implements FcsAbstraction {

    /**
     * Every allocation, session lookup and MQL command in this class goes through this context;
     * getFrameContext wraps a different context in a new instance instead of replacing this one.
     */
    private Context ctx;

    /**
     * Always asks for post-commit registration, which still happens only if a transaction is
     * active.
     */
    public FcsAbstractionM1Impl(Context context) {
        this(context, true);
    }

    /**
     * Registration happens only when b is true and the transaction state is not INACTIVE. Checked
     * failures are wrapped in RuntimeException, so building an instance with b true during an
     * aborting transaction fails, because getTransactionstate throws in that state.
     */
    public FcsAbstractionM1Impl(Context context, boolean b) {
        ctx = context;
        try {
            if (b && getTransactionstate() != FcsAbstraction.TransactionType.INACTIVE) {
                registerPostCommitHandler();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Holds the instance currently registering a post-commit handler on this thread.
     * registerPostCommitHandler restores the previous value afterwards, so nested registrations
     * unwind to the outer instance.
     */
    static ThreadLocal<FcsAbstractionM1Impl> local = new ThreadLocal<FcsAbstractionM1Impl>();

    /**
     * Once the allocation succeeds, the inner finally frees the kernel object first and the outer
     * finally restores the prior thread-local value. This instance is therefore visible in local
     * only while bof.registerPostCommitHandler() runs.
     */
    private void registerPostCommitHandler() throws RemoteException, Exception {
        FcsAbstractionM1Impl prev = local.get();
        local.set(this);
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
        try {
            try {
                bof.registerPostCommitHandler();
            } finally {
                ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
            }
        } finally {
            local.set(prev);
        }
    }

    /**
     * Yields the files of one location whose names match prefix, fetching batches lazily. The
     * bosLocation is allocated in the constructor and freed only when a refill finds nothing, so
     * callers that want it released should iterate until hasNext returns false.
     */
    class ListFilesIterator implements Iterator<PhysicalFile> {

        private bosLocation bosLoc;
        private LocationDef loc;
        private List<PhysicalFile> buf;
        /**
         * Index of the next element to hand out from buf; set back to 0 on every refill.
         */
        private int bufindex;
        /**
         * Passed unchanged to every nextElemsInListFiles call. Any progress between batches
         * therefore comes from the state of the allocated bosLocation.
         */
        private String prefix;

        public ListFilesIterator(LocationDef loc, String prefix) throws RemoteException, MatrixException, Exception {
            bosLoc = ctx.getInterface().allocLocation(ctx.getSession());
            this.loc = loc;
            bufindex = 0;
            buf = new ArrayList<>(0);
            this.prefix = prefix;
        }

        /**
         * Serves from the buffer while it has elements; otherwise refetches. The loop keeps
         * fetching while the filtered buffer is empty and the last batch was non-empty. For
         * example, batches [null-id] then [null-id, A] give one pass with nothing kept, then a
         * second pass that keeps A, so the method returns true. An empty batch, or a last batch
         * with only null ids, frees the location and nulls bosLoc, so later calls return false
         * without a server call.
         */
        @Override
        public boolean hasNext() {
            if (bufindex < buf.size()) {
                return true;
            } else {
                bufindex = 0;
                buf.clear();
                if (bosLoc == null) {
                    return false;
                }
                try {
                    bosBusinessObjectProxySt[] lpars;
                    do {
                    lpars = bosLoc.nextElemsInListFiles(loc.getName(), loc.getStorename(),
                            prefix);
                    for (bosBusinessObjectProxySt pars : lpars) {
                        // Entries with a null object id are dropped; a batch made up only of such
                        // entries is followed by the next one.
                        if (!FcsResources.isNull(pars.objectid)) {
                            buf.add(M1LogicalFile.getPhysicalFile(new BusinessObjectProxy(pars)));
                        }
                    }
                    } while (buf.isEmpty() && lpars.length > 0);
                    // Reached with an empty buffer only after an empty batch, which marks the end
                    // of the listing.
                    if (buf.isEmpty()) {
                        ctx.getInterface().freeLocation(ctx.getSession(), bosLoc);
                        bosLoc = null;
                    }
                } catch (Exception e) {
                    // hasNext cannot throw checked exceptions, so kernel failures surface as
                    // unchecked ones.
                    throw new RuntimeException(e);
                }
                return !buf.isEmpty();
            }
        }

        /**
         * Does no fetching of its own; it relies on a preceding hasNext() having filled buf.
         * Calling it past the end throws IndexOutOfBoundsException rather than
         * NoSuchElementException.
         */
        @Override
        public PhysicalFile next() {
            return buf.get(bufindex++);
        }

    }

    /**
     * The bosLocation is allocated here at once, even if the iterator is never used.
     */
    @Override
    public Iterator<PhysicalFile> listFiles(LocationDef loc, String prefix) throws Exception {
        return new ListFilesIterator(loc, prefix);
    }

    /**
     * Returns the installation path of the 3DSpace
     * 
     * @return String representing the installation path of the 3DSpace
     */
    @Override
    public String getInstallPath() {
        try {
            return Environment.getValue(ctx, "MATRIXINSTALL");
        } catch (MatrixException e) {
            Logger.log(e);
            return null;
        }
    }

    /**
     * Returns the name of the Tenant currently being used
     * 
     * @return String representing the current tenants name
     */
    @Override
    public String getTenant() {
        return ctx.getTenant();
    }

    /**
     * Returns the name the user logged in with.
     * 
     * @return String representing the User Name as it appears on the login screen
     */
    @Override
    public String getUser() {
        return ctx.getUser();
    }

    /**
     * Returns is its the multi-tenant system
     * 
     * @return Boolean representing its the multi-tenantsystem
     */
    @Override
    public boolean isMultiTenant() throws Exception {
        return Environment.getValueBoolean(ctx, "MX_IS_MULTI_TENANT_SYSTEM", false);
    }

    /**
     * An empty uid is accepted unless the mxTenant table version is 3 or more, in which case an
     * FcsException names the tenant. For example, uid "" with version "2" returns "", and with
     * version "3" it throws. A null uid is not equal to "" and is returned as is.
     */
    public String getTenantUid() throws Exception {
        String tenid = ctx.getTenantUid();
        if ("".equals(tenid)) {
            if (isTenantUidSupported(ctx)) {
                throw new FcsException("TenantUid is empty - tenant:" + ctx.getTenant());
            }
        }
        return tenid;
    }

    /**
     * Prints the mxTenant table version through MQL and compares its integer value against 3, so
     * "3" or "4" gives true and "2" gives false. A failed command throws with the MQL error, and a
     * non-numeric result throws with the bad value.
     */
    private static boolean isTenantUidSupported(Context ctx) throws MatrixException {
        StringBuilder sb = new StringBuilder();
        sb.append("print system databasetableversion $1");
        String cmd = sb.toString();
        MQLCommand mqlCommand = new MQLCommand();
        if (!mqlCommand.executeCommand(ctx, cmd, new String[] { "mxTenant" })) {
            throw new MatrixException("Can't print mxTenant table version - " + mqlCommand.getError());
        }

        String mxTenantVersion = mqlCommand.getResult().trim();
        boolean ans = false;
        try {
            int majorver = Integer.parseInt(mxTenantVersion);
            ans = majorver >= 3;
        } catch (Exception e) {
            throw new MatrixException("Invalid mxTenant table version - " + mxTenantVersion);
        }
        return ans;
    }

    @Override
    public String getMetadaURL() {
        return FcsSupport.getFrameworkMCSURL(ctx);
    }

    /**
     * loc must be non-null, because its name and URL are passed alongside the store and prefix.
     */
    @Override
    public String getURL(String store, boolean isinput, String filename, LocationDef loc, String prefix)
            throws Exception {
        return FcsSupport.getURL(ctx, store, isinput, filename, loc.getName(), prefix, loc.getURL());
    }

    /**
     * When only locstoreName is given, every captured store's locations are scanned and the first
     * with that name is returned. Otherwise, or when nothing matches, the kernel is asked through
     * getLocationInfo, possibly with a null store name. listStores calls back into this method
     * with both names set, so that call skips the scan and cannot recurse into it.
     */
    @Override
    public LocationDef getLocationDef(String locstoreName, String storeName) throws FcsException, Exception {

        if (storeName == null && locstoreName != null) {
            List<Store> storename = listStores();
            for (Store s : storename) {
                List<LocationDef> locationList = listLocationDefs(s.getName());
                for (LocationDef lp : locationList) {
                    if (lp.getName().equals(locstoreName)) {
                        return lp;
                    }
                }
            }
        }

        bosLocationSt pars = getLocationInfo(ctx, storeName, locstoreName);
        LocationDef loc = convertLoc(pars);

        return loc;

    }

    /**
     * The location name is first passed through CommonFunctions.getLocationOverride, and the
     * override result is what getFcsInfo sees. Errors while freeing the store are swallowed so
     * they cannot replace the returned value or the original exception.
     */
    public static bosLocationSt getLocationInfo(Context ctx, String storeName, String locstoreName) throws Exception {

        bosStore bos = null;
        try {
            bos = ctx.getInterface().allocStore(ctx.getSession());
            return bos.getFcsInfo(ctx.getSession(), storeName, CommonFunctions.getLocationOverride(ctx, locstoreName));
        } finally {
            try {
                if (bos != null) {
                    ctx.getInterface().freeStore(ctx.getSession(), bos);
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Forwards the request data unchanged to preCheckin for the given location and returns the
     * store's answer.
     */
    @Override
    public String externalRequestData(String reqdata, String locstore) throws Exception {
        bosStore store = ctx.getInterface().allocStore(ctx.getSession());
        try {
            return store.preCheckin(ctx.getSession(), reqdata, locstore);
        } finally {
            ctx.getInterface().freeStore(ctx.getSession(), store);
        }
    }

    /**
     * An aborting transaction is reported as an exception rather than a state. Any caller,
     * including the constructor, therefore fails while a transaction aborts.
     */
    @Override
    public FcsAbstraction.TransactionType getTransactionstate() throws Exception {
        switch (ctx.getTransactionInfo()) {
        case TRANSACTION_TYPE_UPDATE:
            return FcsAbstraction.TransactionType.UPDATE;
        case TRANSACTION_TYPE_READ:
            return FcsAbstraction.TransactionType.READ;
        case TRANSACTION_TYPE_INACTIVE:
            return FcsAbstraction.TransactionType.INACTIVE;
        case TRANSACTION_TYPE_ABORTING:
            throw new MatrixException("Bad FCS API call : Transaction in Aborting State");
        default:
            // Help compiler
            return FcsAbstraction.TransactionType.INACTIVE;
        }
    }

    /**
     * The transaction is started before registration, since registration is tied to a live
     * transaction and the constructor skips it when none is active.
     */
    @Override
    public void start(boolean update) throws Exception {
        ctx.start(update);
        registerPostCommitHandler();
    }

    /**
     * Uses the one-argument constructor, so the new instance registers its own handler if the
     * frame context has an active transaction.
     */
    @Override
    public FcsAbstraction getFrameContext(String frameName) throws Exception {
        Context frameContext = ctx.getFrameContext(frameName);
        return new FcsAbstractionM1Impl(frameContext);
    }

    @Override
    public void commit() throws Exception {
        ctx.commit();
    }

    @Override
    public void abort() throws Exception {
        ctx.abort();
    }

    /**
     * Checks out the given logicals and schedules a deferred last access date update.
     */
    @Override
    public List<PhysicalFile> getPhysicalFilesForCheckout(List<LogicalFile> list, boolean locationOnly) throws Exception {
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
        try {
            bosFCSReturnSt[] arrstr = bof.checkoutFCSList(M1LogicalFile.convert(list, false), locationOnly);
            ArrayList<PhysicalFile> retlist = new ArrayList<>();
            ArrayList<M1LogicalFile> reqlog = new ArrayList<>();
            for (int i = 0; i < arrstr.length; i++) {
                bosFCSReturnSt st = arrstr[i];
                PhysicalFile p = M1LogicalFile.getPhysicalFile((M1LogicalFile) list.get(i), st);
                retlist.add(p);
                // Each queued logical is rebuilt from the returned physical's proxy, not copied
                // from the caller's input.
                reqlog.add(new M1LogicalFile(M1LogicalFile.getBop(p)));
            }
            getPostCommitHandler().addPostCommitJob(new DeferredLastAccessDateUpdate(ctx, reqlog));
            return retlist;
        } finally {
            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
        }
    }

    /**
     * This getter and the setting getters below read from Settings with the current context on
     * every call; nothing is cached in this class.
     */
    @Override
    public boolean isRemoteCheckout() throws Exception {
        return Settings.isRemoteCheckout(ctx);
    }

    @Override
    public boolean doSyncToCentralAtCheckin() throws Exception {
        return Settings.isSyncToCentral(ctx);
    }

    /**
     * The kernel returns parallel inList and copyList arrays, and differing lengths raise an
     * exception. For each index, the physical comes from inList[i], takes the location override of
     * copyList[i] and the correlation id of the input at the same index, and is marked for append.
     * The CopyPair's destination is the physical's own logical, not a copyList entry. An inList
     * longer than the input list would fail at list.get(i).
     */
    @Override
    public List<CopyPair> checkReplicationStatus(List<LogicalFile> list, boolean ignoreStatus) throws Exception {

        List<CopyPair> ret = new ArrayList<>();
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
        try {
            bosReplicationCheckSt bchk = bof.checkReplicationStatus(M1LogicalFile.convert(list, true), ignoreStatus);
            bosBusinessObjectProxySt[] inList = bchk.inList;
            bosBusinessObjectProxySt[] copyList = bchk.copyList;
            if (inList.length != copyList.length) {
                throw new MatrixException("checkReplicationStatus resturned lists of different size");
            }

            for (int i = 0; i < inList.length; i++) {
                BusinessObjectProxy bop = new BusinessObjectProxy(inList[i]);
                PhysicalFile pp = M1LogicalFile.getPhysicalFile(bop);
                pp.logical.locationOverride = copyList[i].locationOverride;
                M1LogicalFile customData = (M1LogicalFile) pp.logical;
                customData.append = true;
                customData.corelationID = list.get(i).corelationID;
                CopyPair cp = new CopyPair(pp, pp.logical);
                ret.add(cp);
            }
        } finally {
            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
        }

        return ret;
    }

    @Override
    public int getSyncMaxFile() throws Exception {
        return Settings.getSyncMaxFile(ctx);
    }

    @Override
    public long getSyncMaxSize() throws Exception {
        return Settings.getSyncMaxSize(ctx);
    }

    @Override
    public boolean isFastSyncOn() throws Exception {
        return Settings.isFastSyncOn(ctx);
    }

    @Override
    public boolean getNoSyncOnCopy() throws Exception {
        return Settings.getNoSyncOnCopy(ctx);
    }

    @Override
    public boolean isSyncCKSumCHKOn() throws Exception {
        return Settings.isSyncCKSumCHKOn(ctx);
    }

    @Override
    public boolean isZipSyncOn() throws Exception {
        return Settings.isZipSyncOn(ctx);
    }

    /**
     * With vcindex 0 the answer is the store of the object's policy, read through an MQL select
     * dumped with "|". Any other index asks the kernel for the versioned location, honouring
     * locationOverride, and returns its location name.
     */
    @Override
    public String getDefaultStore(LogicalFile cp) throws Exception {
        M1LogicalFile cp1 = (M1LogicalFile) cp;
        if (cp1.vcindex == 0) {
            // policy store
            Policy p2 = new BusinessObject(cp1.boid).getPolicy2(ctx);
            return MQLCommand.exec(ctx, "print policy $1 select $2 dump $3",
                    new String[] { p2.getName(), "store", "|" });
        } else {
            bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), cp1.boid);
            try {
                bosLocationSt st = bof.getVcFCSLocation(cp1.vcindex, cp1.locationOverride);
                return st.locationName;
            } finally {
                ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
            }
        }
    }

    /**
     * Source and destination proxies are packed into two arrays in pair order for copyOnWrite.
     * Only the first hcSize entries of the result arrays are read, so the returned list may hold
     * fewer pairs than cplist. Each new destination logical is marked for append.
     */
    @Override
    public List<CopyPair> splitList(List<CopyPair> cplist) throws Exception {

        List<CopyPair> ret = new ArrayList<>();
        bosBusinessObjectProxySt[] source = new bosBusinessObjectProxySt[cplist.size()];
        bosBusinessObjectProxySt[] dest = new bosBusinessObjectProxySt[cplist.size()];

        for (int i = 0; i < cplist.size(); i++) {
            CopyPair pp = cplist.get(i);
            source[i] = M1LogicalFile.getBop(pp.srcfile).getBosBop();
            M1LogicalFile m1 = (M1LogicalFile) pp.destfile;
            dest[i] = m1.getBopSt();
        }

        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
        try {
            bosCopyOnWriteCheckSt res = bof.copyOnWrite(source, dest);
            for (int i = 0; i < res.hcSize; i++) {
                PhysicalFile pp = M1LogicalFile.getPhysicalFile(new BusinessObjectProxy(res.hcInList[i]));
                M1LogicalFile lg = new M1LogicalFile(new BusinessObjectProxy(res.hcCopyList[i]));
                lg.append = true;
                CopyPair cp = new CopyPair(pp, lg);
                ret.add(cp);
            }
        } finally {
            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
        }
        return ret;
    }

    /**
     * The system setting is split on commas without trimming, so "zip, gz" yields "zip" and " gz".
     * A null or blank setting gives an empty list.
     */
    @Override
    public List<String> getAlreadyCompressedExtensions() throws Exception {
        String ext = MQLCommand.exec(ctx, "print system $1", "fcsextensions");
        List<String> lst = new ArrayList<>();
        if (null != ext && ext.trim().length() > 0) {
            String[] arr = ext.split(",");
            for (String e : arr) {
                lst.add(e);
            }
        }
        return lst;

    }

    /**
     * Copies the kernel's location struct into a new Store and M1LocationDef. Path prefixes are
     * joined with commas, so ["a", "b"] becomes "a,b".
     */
    private LocationDef convertLoc(bosLocationSt pars) throws FcsException {
        M1LocationDef loc = new M1LocationDef();
        Store store = new Store(pars.storeName);
        store.setFilter(pars.filterImplClass);
        store.setReplicated(pars.isReplicated);
        store.setReplicationTrigger(pars.replicationTriggerClass);
        loc.setName(pars.locationName);
        loc.setStore(store);
        // The raw path is set first and then replaced with a forward-slash form only when
        // FcsResources.isNull rejects it as non-null. For example, "C:\data\fcs" becomes
        // "C:/data/fcs".
        loc.setPath(pars.pathName);
        if (!FcsResources.isNull(pars.pathName)) {
            // normalize path separators
            loc.setPath(pars.pathName.replace("\\", "/"));
        }
        loc.setProtocol(pars.protocol);
        loc.setURL(pars.fcsURL);
        loc.setParams(pars.externalParams);
        loc.setPrefix(Arrays.asList(pars.pathPrefix).stream().collect(Collectors.joining(",")));
        loc.setHostName(pars.hostName);
        loc.setFtpUser(pars.ftpUser);
        loc.setFtpPassword(pars.ftpPassword);
        loc.setPort(pars.port);
        loc.setExternal(pars.isExternal);
        loc.setExternalClassName(pars.externalClassName);
        loc.setFileInFile(pars.isFileInFile);
        loc.setChecksum(pars.isDBChecksum);
        loc.setChecksumwarnonly(pars.isDBChecksumWarnOnly);
        loc.setDeleteTrigger(pars.deleteTriggerClass);
        return loc;
    }

    /**
     * Mutates the given logical. With vcindex 0 a regular checkin begins using its append, format,
     * store, name and flattable flags. Otherwise a versioned checkin begins, and the returned
     * override, file name, specifier and qualifier are copied back onto it.
     */
    @Override
    public void checkinStart(LogicalFile cp) throws Exception {
        M1LogicalFile cust = (M1LogicalFile) cp;
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), cust.boid);
        try {
            if (cust.vcindex == 0) {
                bof.checkinFCSBegin(cust.append, cust.format, cust.store, cust.name, cust.isflattable);
            } else {
                bosFCSReturnSt st = bof.checkinVcFCSBegin(cust.name, cust.vcindex);
                cust.overrideReplace = st.overrideReplace;
                cust.path = st.fileName;
                cust.specifier = st.specifier;
                cust.specifierType = st.specifierType;
                cust.qualifier = st.qualifier;
            }

            // Runs after the kernel call, so the kernel saw the original null name; only later
            // steps see the placeholder.
            if (cust.isflattable && FcsResources.isNull(cust.name)) {
                // Override to ensure no conflict.
                cust.name = "dummyflattablefilename";
            }

        } finally {
            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
        }
    }

    /**
     * The kernel object is opened on the logical's object id, and the physical's own proxy
     * identifies which copy to sync.
     */
    @Override
    public void syncMetadata(PhysicalFile pp) throws Exception {
        M1LogicalFile cust = (M1LogicalFile) pp.logical;
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), cust.boid);
        try {
            bof.syncMetadata(M1LogicalFile.getBop(pp).getBosBop());
        } finally {
            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
        }

    }

    /**
     * Equivalent to the two-argument form with force set to false.
     */
    @Override
    public void checkinFCSEnd(PhysicalFile pp) throws Exception {
        checkinFCSEnd(pp, false);
    }

    /**
     * Works like syncMetadata, with force passed straight to the kernel.
     */
    @Override
    public void checkinFCSEnd(PhysicalFile pp, boolean force) throws Exception {
        M1LogicalFile cust = (M1LogicalFile) pp.logical;
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), cust.boid);
        try {
            bof.checkinFCSEnd(M1LogicalFile.getBop(pp).getBosBop(), force);
        } finally {
            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
        }
    }

    @Override
    public LogicalFile loadfrom(Map<String, String> input) {
        return new M1LogicalFile(input);
    }

    @Override
    public Map<String, String> getAdditionalInfo(LogicalFile lf) {

        return ((M1LogicalFile) lf).getAdditionalInfo();
    }

    /**
     * Does nothing unless the location names a trigger class. The JPO name is resolved, falling
     * back to the raw class name, and the class is only used if it implements ReplicationTrigger;
     * otherwise down comes back untouched. The trigger receives source proxies and a copy of the
     * destination list. The i-th returned proxy is opened and replaces the i-th pair's source, so
     * it must return at least down.size() entries. The list is updated in place and the same list
     * is returned.
     */
    @Override
    public List<CopyPair> callReplicationTrigger(String storeName, List<CopyPair> down, LocationDef loc)
            throws Exception {
        String classname = loc.getReplicationTrigger();
        if (!FcsResources.isNull(classname)) {
            String jpo = JPOSupport.getClassName(ctx, classname);
            if (FcsResources.isNull(jpo)) {
                jpo = classname; // name of the java class
            }
            Class<?> cz = JPOSupport.newClass(ctx, jpo);
            if (ReplicationTrigger.class.isAssignableFrom(cz)) {
                ArrayList<BusinessObjectProxy> inbops = new ArrayList<>(down.size());
                ArrayList<BusinessObjectProxy> bopL = new ArrayList<>(down.size());
                for (CopyPair lg : down) {
                    inbops.add(M1LogicalFile.getBop(lg.srcfile));
                    M1LogicalFile cp = (M1LogicalFile) lg.destfile;
                    bopL.add(new BusinessObjectProxy(cp.getBopSt()));
                }

                ReplicationTrigger de;
                de = (ReplicationTrigger) JPOSupport.construct(ctx, new String[0], cz);
                final ArrayList<BusinessObjectProxy> stt = de.check(ctx, storeName, inbops, new ArrayList<>(bopL));

                for (int i = 0; i < down.size(); i++) {
                    BusinessObjectProxy bop = stt.get(i);
                    bop.open(ctx);
                    CopyPair copyPair = down.get(i);
                    copyPair.srcfile = M1LogicalFile.getPhysicalFile(bop);
                }

            }
        }
        return down;
    }

    /**
     * True when both locations resolve to the same site, as reported by FCSURLSolver.
     */
    @Override
    public boolean isCompressionDisableBetween(LocationDef src, LocationDef dest) throws Exception {
        return FCSURLSolver.getLocationSite(ctx, src.getName())
                .equals(FCSURLSolver.getLocationSite(ctx, dest.getName()));
    }

    /**
     * After this the shared context is shut down, and further calls on this instance go through a
     * closed context.
     */
    @Override
    public void close() throws Exception {
        ctx.shutdown();

    }

    /**
     * Produces one PhysicalFile per entry the kernel returns, in kernel order. Unlike the
     * iterators, entries here are not filtered for a null object id.
     */
    @Override
    public List<PhysicalFile> checkHashname(String loc, String store, List<String> fileList, boolean ignoreLastAccess)
            throws Exception {
        String[] par = fileList.toArray(new String[fileList.size()]);
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
        try {
            bosBusinessObjectProxySt[] arr = bof.doubleCheckDelete(par, store, loc, ignoreLastAccess);
            List<PhysicalFile> plist = new ArrayList<>(fileList.size());
            for (bosBusinessObjectProxySt st : arr) {
                plist.add(M1LogicalFile.getPhysicalFile(new BusinessObjectProxy(st)));
            }
            return plist;
        } finally {

            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
        }

    }

    /**
     * Only stores whose type is "captured" are kept, each opened before its type is read. Each
     * Store object comes from that store's self-named location, which costs one kernel lookup per
     * store.
     */
    @Override
    public List<Store> listStores() throws Exception {
        List<matrix.db.Store> lst = matrix.db.Store.getStores(ctx);
        List<Store> rlist = new ArrayList<>();
        for (matrix.db.Store s : lst) {
            s.open(ctx);
            String type = s.getType(ctx);
            if (type.equals("captured")) {
                rlist.add(getLocationDef(s.getName(), s.getName()).getStore());
            }
        }
        return rlist;
    }

    /**
     * Location names come from an MQL dump split on "|", and each is resolved. The store itself is
     * always appended as a location named after the store. For example, "locA|locB" gives [locA,
     * locB, store], and an empty dump gives just [store].
     */
    @Override
    public List<LocationDef> listLocationDefs(String name) throws Exception {
        List<LocationDef> l = new ArrayList<>();
        String str = MQLCommand.exec(ctx, "print store $1 select $2 dump $3", new String[] { name, "location", "|" })
                .trim();
        if (!str.isEmpty()) {
            StringTokenizer st = new StringTokenizer(str, "|");
            while (st.hasMoreTokens()) {
                l.add(getLocationDef(st.nextToken(), name));
            }
        }
        l.add(getLocationDef(name, name));
        return l;
    }

    /**
     * Any failure to resolve, load or instantiate the trigger is only logged, including a class
     * that is not a DeleteTrigger, which fails the cast. In that case, or when no trigger is
     * named, retry is returned unchanged.
     */
    @Override
    public List<String> callDeleteTrigger(List<String> retry, LocationDef loc) throws Exception {
        DeleteTrigger cmd = null;
        try {
            String classname = loc.getDeleteTrigger();
            if (!FcsResources.isNull(classname)) {
                String jpo = JPOSupport.getClassName(ctx, classname);
                if (FcsResources.isNull(jpo)) {
                    jpo = classname; // name of the java class
                }
                Class<?> cz = JPOSupport.newClass(ctx, jpo);
                cmd = (DeleteTrigger) JPOSupport.construct(ctx, new String[0], cz);
            }
        } catch (Exception e2) {
            Logger.log("FCS Error: deleteTrigger - " + loc.getDeleteTrigger() + " for store - "
                    + loc.getStorename() + " location - " + loc.getName() + " cannot be found or instantiated.");
        }

        // Each hash name is wrapped as a "remove" transaction for this store and location. retry
        // is then refilled in place with the hash names the trigger returns. For example, [h1, h2,
        // h3] with h2 returned becomes [h2].
        if (cmd != null) {
            ArrayList<KernelHandler.FileTransaction> ll = new ArrayList<>(retry.size());
            for (String s : retry) {
                ll.add(new KernelHandler.FileTransaction("remove", s, loc.getStorename(), loc.getName()));
            }

            List<KernelHandler.FileTransaction> pp = cmd.deleteCheck(ctx, ll);
            retry.clear();

            for (KernelHandler.FileTransaction f : pp) {
                retry.add(f._hashName);
            }

        }
        return retry;
    }

    /**
     * Routes the message through the kernel's printmessage on a throwaway file object.
     */
    @Override
    public void print(String str) throws Exception {
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
        try {
            bof.printmessage(str);
        } finally {
            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
        }
    }

    /**
     * Duplicates are dropped using M1LogicalFile equality, keeping the first occurrence and the
     * kernel's order. Each entry costs a linear scan of the list built so far.
     */
    @Override
    public List<LogicalFile> retrieveLogicals(String filename) throws Exception {
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
        try {
            bosBusinessObjectProxySt[] arr = bof.retrievePhysicals(filename);
            List<LogicalFile> lst = new ArrayList<>();
            for (bosBusinessObjectProxySt s : arr) {
                M1LogicalFile ll = new M1LogicalFile(new BusinessObjectProxy(s));
                if (!lst.contains(ll)) {
                    lst.add(ll);
                }
            }
            return lst;
        } finally {
            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);

        }
    }

    /**
     * Opens the kernel object on the logical's object id and invalidates the physical identified
     * by its proxy.
     */
    @Override
    public void invalidate(PhysicalFile bop) throws Exception {
        M1LogicalFile cust = (M1LogicalFile) bop.logical;
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), cust.boid);
        try {
            bof.invalidate(M1LogicalFile.getBop(bop).getBosBop());
        } finally {
            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
        }

    }

    /**
     * Runs a replication status check on a one-element list only to read the store of the first
     * returned entry. That store is written onto lf, so the caller's object is changed.
     */
    @Override
    public void findstore(LogicalFile lf) throws Exception {
        M1LogicalFile cust = (M1LogicalFile) lf;

        List<LogicalFile> list = new ArrayList<>();
        list.add(lf);
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), cust.boid);
        try {
            com.calnera.jdl.bosReplicationCheckSt res = bof.checkReplicationStatus(M1LogicalFile.convert(list, true),
                    false);
            lf.store = res.inList[0].store;
        } finally {
            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
        }
    }

    /**
     * A location def named after its own store stands for the store itself, as listLocationDefs
     * appends it, so the MQL targets "store" instead of "location". A non-numeric answer throws
     * NumberFormatException.
     */
    @Override
    public long countFiles(LocationDef loc) throws Exception {
        String modifier = (loc.getStorename().equals(loc.getName())) ? "store" : "location";
        return Long.parseLong(
                MQLCommand.exec(ctx, "print " + modifier + " $1 select $2 dump", new String[] { loc.getName(), "count" }));
    }

    /**
     * Uses the same store-or-location choice as countFiles, selecting "size" instead of "count".
     */
    @Override
    public long countSize(LocationDef loc) throws Exception {
        String modifier = (loc.getStorename().equals(loc.getName())) ? "store" : "location";
        return Long.parseLong(
                MQLCommand.exec(ctx, "print " + modifier + " $1 select $2 dump", new String[] { loc.getName(), "size" }));
    }

    /**
     * Site names come one per line from "list site", and each needs a further MQL call for its
     * description. A blank listing returns an empty list without further calls.
     */
    @Override
    public List<Site> listSites() throws Exception {
        String m = MQLCommand.exec(ctx, "list site").trim();
        if (m.isEmpty()) {
            return new ArrayList<>(0);
        }

        String[] splt = m.split("\n");
        List<Site> lst = new ArrayList<>(splt.length);
        for (int i = 0; i < splt.length; i++) {
            Site p = new Site(splt[i].trim());
            p.setDescription(
                    MQLCommand.exec(ctx, "print site $1 select $2 dump", new String[] { splt[i].trim(), "description" })
                            .trim());
            lst.add(p);
        }

        return lst;
    }

    public Context getContext() {
        return ctx;
    }

    /**
     * Set only through setPostCommitHandler in this class and null until then. The checkout method
     * dereferences it.
     */
    private PostCommitHandler postCommitHandler = null;

    @Override
    public PostCommitHandler getPostCommitHandler() throws Exception {
        /*
         * Note postCommitHandler may be null.
         */
        return postCommitHandler;
    }

    @Override
    public void setPostCommitHandler(PostCommitHandler postCommitHandler) {
        /*
         * Note postCommitHandler may be null.
         */
        this.postCommitHandler = postCommitHandler;
    }

    /**
     * Finds the object's file in the logical's format whose name matches; if none matches, get()
     * throws NoSuchElementException. Physicals are kept only if their logical equals the given
     * one, then re-pointed to the caller's instance. They are keyed by location, so a later
     * physical at the same location replaces an earlier one.
     */
    @Override
    public Map<String, PhysicalFile> getPhysicalsForLogical(LogicalFile lf) throws Exception {
        Map<String, PhysicalFile> result = new HashMap<>();
        bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
        try {
            M1LogicalFile cust = (M1LogicalFile) lf;

            BusinessObject bo = new BusinessObject(cust.boid);
            List<File> filelist = bo.getFiles(getContext(), cust.format);
            File filefr = filelist.stream().filter(fr -> fr.getName().equals(lf.name)).findFirst().get();

            bosBusinessObjectProxySt[] physicals = bof.retrievePhysicals(filefr.getId());
            for (bosBusinessObjectProxySt s : physicals) {
                PhysicalFile pp = M1LogicalFile.getPhysicalFile(new BusinessObjectProxy(s));
                if (!cust.equals(pp.logical)) {
                    continue;
                }
                pp.logical = lf;
                result.put(pp.location, pp);
            }
        } finally {
            ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
        }

        return result;
    }

    /**
     * Pages through syncValidate results much like ListFilesIterator, but makes one call per
     * refill. A batch with only null-id entries therefore ends the iteration instead of fetching
     * again. Every call passes identical arguments, so any advance between batches comes from the
     * allocated bosLocation.
     */
    class SyncFileIterator implements Iterator<PhysicalFile> {
        private List<PhysicalFile> buf;
        /**
         * Not assigned in the constructor; Java's default of 0 is the starting position.
         */
        private int bufindex;
        private bosLocation bosLoc;
        private String storename;
        private String sourcelocation;
        private String destinationLocation;
        /**
         * Empty string when the caller gave no creation-time bound; see syncfileiterator.
         */
        private String beforeCTime;
        private boolean synchronizedFiles;
        /**
         * Empty string when the caller gave no access-time bound.
         */
        private String beforeATime;
        private boolean allTenants;

        public SyncFileIterator(String storename, String sourcelocation, String destinationLocation, String beforeCTime,
                boolean synchronizedFiles, String beforeATime, boolean allTenants)
                throws RemoteException, MatrixException, Exception {
            this.storename = storename;
            this.sourcelocation = sourcelocation;
            this.destinationLocation = destinationLocation;
            this.beforeCTime = beforeCTime;
            this.synchronizedFiles = synchronizedFiles;
            this.beforeATime = beforeATime;
            this.allTenants = allTenants;

            bosLoc = ctx.getInterface().allocLocation(ctx.getSession());
            buf = new ArrayList<>(0);
        }

        /**
         * Ends for good once a refill yields nothing, freeing and nulling the bosLocation so later
         * calls return false at once.
         */
        @Override
        public boolean hasNext() {
            if (bufindex < buf.size()) {
                return true;
            } else {
                bufindex = 0;
                buf.clear();
                if (bosLoc == null) {
                    return false;
                }
                try {
                    bosBusinessObjectProxySt[] lpars = bosLoc.syncValidate(storename, sourcelocation, destinationLocation,
                            beforeCTime, synchronizedFiles, beforeATime, allTenants);
                    for (bosBusinessObjectProxySt pars : lpars) {
                        if (!FcsResources.isNull(pars.objectid)) {
                            buf.add(M1LogicalFile.getPhysicalFile(new BusinessObjectProxy(pars)));
                        }
                    }
                    if (buf.isEmpty()) {
                        ctx.getInterface().freeLocation(ctx.getSession(), bosLoc);
                        bosLoc = null;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return !buf.isEmpty();
            }
        }

        /**
         * Like ListFilesIterator.next, valid only after hasNext() returned true.
         */
        @Override
        public PhysicalFile next() {
            return buf.get(bufindex++);
        }
    }

    /**
     * Null dates become empty strings, and other dates are formatted with
     * DateFormatUtil.parseDateIntoGeneric. afterLastSync is passed to the iterator as its
     * synchronizedFiles flag.
     */
    @Override
    public Iterator<PhysicalFile> syncfileiterator(String storeName, String sourceLocation, String destinationLocation,
            Date beforeCTime, boolean afterLastSync, Date beforeATime, boolean onAllTenants) throws Exception {

        String bCT = "";
        String bAT = "";

        if (beforeCTime != null) {
            bCT = DateFormatUtil.parseDateIntoGeneric(beforeCTime);
        }

        if (beforeATime != null) {
            bAT = DateFormatUtil.parseDateIntoGeneric(beforeATime);
        }
        return new SyncFileIterator(storeName, sourceLocation, destinationLocation, bCT, afterLastSync, bAT,
                onAllTenants);
    }

    /**
     * A fresh bosLocation is allocated for this one updateFileAux call with the location, user and
     * parameters, and freed afterwards.
     */
    @Override
    public void updateSync(String locaation, String newByUser, String[] pars, long size) throws Exception {
        bosLocation bosLoc = ctx.getInterface().allocLocation(ctx.getSession());
        try {
            bosLoc.updateFileAux(locaation, newByUser, pars);
        } finally {
            ctx.getInterface().freeLocation(ctx.getSession(), bosLoc);
        }
    }

}
