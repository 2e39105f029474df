package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.CopyPair;
import com.lanvebex.fcs.backend.FcsAbstraction;
import com.lanvebex.fcs.backend.LocationDef;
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
import matrix.db.JPOSupport;
import matrix.db.MQLCommand;
import matrix.db.Policy;
import matrix.util.MatrixException;

/**
 * The Class FcsAbstractionM1Impl.
 */
public class FcsAbstractionM1Impl implements FcsAbstraction {

	/** The ctx. */
	private Context ctx;

	/**
	 * Instantiates a new fcs abstraction M1impl.
	 *
	 * @param ctx Kernel Context
	 */
	public FcsAbstractionM1Impl(Context ctx) {
		this.ctx = ctx;
	}

	/**
	 * The Class ListFilesIterator.
	 */
	class ListFilesIterator implements Iterator<PhysicalFile> {

		/** The loc. */
		private LocationDef loc;

		/**
		 * Instantiates a new list files iterator.
		 *
		 * @param loc the loc
		 * @param from the from
		 * @throws RemoteException the remote exception
		 * @throws MatrixException the matrix exception
		 * @throws Exception the exception
		 */
		public ListFilesIterator(LocationDef loc, String from) throws RemoteException, MatrixException, Exception {
			// The location handle is allocated once per iterator and freed when the listing ends.
			this.bosLoc = ctx.getInterface().allocLocation(ctx.getSession());
			this.loc = loc;
			bufindex = 0;
			buf = new ArrayList<PhysicalFile>(0);
			prefix = from;
		}

		/** The bos loc. */
		private bosLocation bosLoc;

		/** The buf. */
		private List<PhysicalFile> buf;

		/** The bufindex. */
		private int bufindex;

		/** The prefix. */
		private String prefix;

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#hasNext()
		 */
		public boolean hasNext() {
			// Items still buffered from the last fetch are handed out before the location is asked
			// for more, so next() only ever reads from the buffer.
			if (bufindex < buf.size()) {
				return true;
			}
			// The buffer is empty here, so it is reset and refilled with one batch from
			// nextElemsInListFiles; the same prefix is passed on every call.
			bufindex = 0;
			buf.clear();
			if (bosLoc == null) {
				return false;
			}
			try {
				bosBusinessObjectProxySt[] batch;
				do {
				batch = bosLoc.nextElemsInListFiles(loc.getName(), loc.getStorename(), prefix);
				for (bosBusinessObjectProxySt boBop : batch) {
					// Proxies with a null object id are skipped, so a batch can shrink, or come
					// back empty even though the location returned entries.
					if (!FcsResources.isNull(boBop.objectid)) {
						// Each proxy is wrapped as a logical file and only its physical copy at
						// this location is kept; if that copy is missing, a null element is
						// buffered.
						buf.add(new M1LogicalFile(new BusinessObjectProxy(boBop)).physicals.get(loc.getName()));
					}
				}
				} while (buf.isEmpty() && batch.length > 0);
				if (buf.isEmpty()) {
					ctx.getInterface().freeLocation(ctx.getSession(), bosLoc);
					bosLoc = null;
				}
			} catch (Exception e) {
				// Iterator.hasNext cannot throw checked exceptions, so kernel failures are wrapped
				// in an unchecked RuntimeException.
				throw new RuntimeException(e);
			}
			// An empty batch ends the iteration and frees the location, so later calls answer false.
			return !buf.isEmpty();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#next()
		 */
		public PhysicalFile next() {
			// This relies on hasNext having filled the buffer first; calling next without it can
			// run past the end and throw IndexOutOfBoundsException.
			return buf.get(bufindex++);
		}
	}

	/**
	 * Lists all files (PhysicalFiles) registered at given location for location
	 * given by LocationDef(optionally from prefix).
	 *
	 * @param def Definition of the location to be scanned
	 * @param fromFile Starting prefix -> for continues of search
	 * @return the iterator[ physical file]
	 * @throws Exception the exception
	 */
	public Iterator<PhysicalFile> listFiles(LocationDef def, String fromFile) throws Exception {
		// No files are fetched until hasNext is first called; the iterator is lazy and pulls one
		// batch at a time.
		return new ListFilesIterator(def, fromFile);
	}

	/** Get path specified by MATRIXINSTALL system variable. *
	 * @return String
	 */
	public String getInstallPath() {
		try {
			return Environment.getValue(ctx, "MATRIXINSTALL");
		} catch (MatrixException e) {
			Logger.log(e);
			// A failed lookup is logged and reported as null, so callers must handle a null
			// install path.
			return null;
		}
	}

	/** Get tenant. *
	 * @return String
	 */
	public String getTenant() {
		return ctx.getTenant();
	}

	/** Get user. *
	 * @return String */
	public String getUser() {
		return ctx.getUser();
	}

	/** Check if the system is multi-tenant. *
	 * @return boolean
	 * @throws Exception if an error occurs
	 */
	public boolean isMultiTenant() throws Exception {
		// If the variable is not set, the system is treated as single-tenant.
		return Environment.getValueBoolean(ctx, "MX_IS_MULTI_TENANT_SYSTEM", false);
	}

	/**
	 * Get tenant Uid
	 * 
	 * @return String
	 * @throws Exception
	 */
	@Override
	public String getTenantUid() throws Exception {
		String result = ctx.getTenantUid();
		// An empty uid is an error only when the mxTenant table is new enough to store it; with an
		// older table, the empty string is returned as it is.
		if ("".equals(result) && isTenantUidSupported(ctx)) {
			throw new FcsException("TenantUid is empty - tenant:" + ctx.getTenant());
		}
		return result;
	}

	/**
	 * Check is Tenant UID supported, based on the mxTenant table version.
	 * 
	 * @param context matrix context
	 * @return true if the table version supports tenant UID
	 * @throws MatrixException
	 */
	private static boolean isTenantUidSupported(Context context) throws MatrixException {
		String mqlProgram = "print system databasetableversion $1";
		MQLCommand mql = new MQLCommand();
		// The table name is passed as a bound parameter to the MQL print command.
		if (!mql.executeCommand(context, mqlProgram, new String[] { "mxTenant" })) {
			throw new MatrixException("Can't print mxTenant table version - " + mql.getError());
		}

		String versionNumber = mql.getResult().trim();
		try {
			int requiredVersionNumber = 3;
			// A version of 3 or more supports the tenant uid; for example, "2" gives false and "3"
			// gives true.
			return !(Integer.parseInt(versionNumber) < requiredVersionNumber);
		} catch (Exception ex) {
		}
		// This is reached only when the version text is not an integer, because the parse error
		// above is swallowed.
		throw new MatrixException("Invalid mxTenant table version - " + versionNumber);
	}

	/** Get URL of Metadata FCS (NULL if running local). *
	 * @return String
	 */
	public String getMetadaURL() {
		return FcsSupport.getFrameworkMCSURL(ctx);
	}

	/** Get URL for given configuration for given location *
	 * @param tenant String (can be null if config does not require tenant)
	 * @param secure boolean
	 * @param username String (can be null if config does not require username)
	 * @param loc LocationDef
	 * @param config String
	 * @return String
	 * @throws Exception if an error occurs
	 */
	public String getURL(String tenant, boolean secure, String username, LocationDef loc, String config) throws Exception {
		return FcsSupport.getURL(ctx, tenant, secure, username, loc.getName(), config, loc.getURL());
	}

	/** Load All LocationDef info from database for given location name. *
	 * @param locationName String
	 * @param storeName String
	 * @return LocationDef
	 * @throws FcsException if an error occurs
	 * @throws Exception if an error occurs
	 */
	public LocationDef getLocationDef(String locationName, String storeName) throws FcsException, Exception {
		return convertLoc(getLocationInfo(ctx, storeName, locationName));
	}

	/** Load locationDef info from database for given location name. *
	 * @param ctx1 Matrix Context
	 * @param storeName String
	 * @param locationName String
	 * @return bosLocationSt
	 * @throws Exception if an error occurs*/
	public static bosLocationSt getLocationInfo(Context ctx1, String storeName, String locationName) throws Exception {
		bosStore sb = null;
		try {
			sb = ctx1.getInterface().allocStore(ctx1.getSession());
			// The location name is passed through getLocationOverride before the lookup, so the
			// info can belong to an overriding location.
			return sb.getFcsInfo(ctx1.getSession(), storeName, CommonFunctions.getLocationOverride(ctx1, locationName));
		} finally {
			// Errors while freeing the store are swallowed so that they never hide the result or
			// the exception from getFcsInfo.
			try {
				if (sb != null) {
					ctx1.getInterface().freeStore(ctx1.getSession(), sb);
				}
			} catch (Exception e) {
				/*We cant do any more but only clean up, so just put it back*/}
		}
	}

	/** Make call for external checkin of metadata and BLOB. ** @param type
	 * String
	 * @param objectID String oid of container(s)
	 * @return String (FCS internal) filename for external access
	 * @throws Exception if an error occurs     */
	public String externalRequestData(String type, String objectID) throws Exception {
		bosStore sb = ctx.getInterface().allocStore(ctx.getSession());
		try {
			return sb.preCheckin(ctx.getSession(), type, objectID);
		} finally {
			// Every allocated kernel handle in this class is freed in a finally block, so nothing
			// leaks when the call throws.
			ctx.getInterface().freeStore(ctx.getSession(), sb);
		}
	}

	/** Get kernel context state.*
	 * @return TransactionType @throws Exception */
	public TransactionType getTransactionstate() throws Exception {
		switch (ctx.getTransactionInfo()) {
			case TRANSACTION_TYPE_ABORTING:
			// An aborting transaction cannot be used for FCS calls and is reported as an error
			// instead of a state.
			throw new MatrixException("Bad FCS API call : Transaction in Aborting State");
			case TRANSACTION_TYPE_INACTIVE:
			return TransactionType.INACTIVE;
			case TRANSACTION_TYPE_READ:
			return TransactionType.READ;
			case TRANSACTION_TYPE_UPDATE:
			return TransactionType.UPDATE;
			default:
			// Any transaction kind not listed above is reported as INACTIVE.
			return TransactionType.INACTIVE;
		}
	}

	/** Start kernel context. *
	 * @param write boolean    * @throws Exception if an error occurs
	 */
	public void start(boolean write) throws Exception {
		ctx.start(write);
	}

	/** Create kernel frame context with given Frame name and it's params.
	 ** @param name String
	 * @return FcsAbstraction* @throws Exception if an error occurs
	 */
	public FcsAbstraction getFrameContext(String name) throws Exception {
		Context fc = ctx.getFrameContext(name);
		// The frame gets its own wrapper; close() on that wrapper shuts down only the frame
		// context.
		return new FcsAbstractionM1Impl(fc);
	}

	/** Commit kernel context. *
	 * @throws Exception if an error occurs */
	public void commit() throws Exception {
		ctx.commit();
	}

	/** Abort kernel context. *
	 * @throws Exception if an error occurs */
	public void abort() throws Exception {
		ctx.abort();
	}

	/**
	 * Get LocationInfoInfo's for logical.format and logical.versionNumber
	 * Lock representation on BOID for LocationInfo to non-readable
	 * @param files List[LogicalFile]
	 * @param unlockAll boolean
	 * @return List[PhysicalFile]
	 * @throws Exception if an error occurs
	 */
	public List<PhysicalFile> getPhysicalFilesForCheckout(List<LogicalFile> files, boolean unlockAll) throws Exception {
		bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
		try {
			// The results are matched to the inputs by index, so the kernel must return exactly
			// one entry per input file, in the same order.
			bosFCSReturnSt[] ret = obj.checkoutFCSList(M1LogicalFile.convert(files, false), unlockAll);
			List<PhysicalFile> physicalsOut = new ArrayList<PhysicalFile>();
			for (int i = 0; i < ret.length; i++) {
				PhysicalFile pf = M1LogicalFile.getPhysicalFile(ret[i]);
				// The correlation id, path and unlock flag are not returned by the kernel, so they
				// are copied over from the matching input.
				pf.logical.corelationID = files.get(i).corelationID;
				pf.logical.path = files.get(i).path;
				((M1LogicalFile) pf.logical).unlock = ((M1LogicalFile) files.get(i)).unlock;
				physicalsOut.add(pf);
			}
			return physicalsOut;
		} finally {
			ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
		}
	}

	/** Check if Remote Checkout is enabled with this backend. * @return
	 * boolean
	 * @throws Exception if an error occurs */
	public boolean isRemoteCheckout() throws Exception {
		return Settings.isRemoteCheckout(ctx);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanvebex.fcs.backend.FcsAbstraction#checkReplicationStatus(
	 * java.util.List, boolean)
	 */
	public List<CopyPair> checkReplicationStatus(List<LogicalFile> newFiles, boolean forCopyOnWrite) throws Exception {
		List<CopyPair> out = new ArrayList<CopyPair>();
		bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
		try {
			bosReplicationCheckSt ret = obj.checkReplicationStatus(M1LogicalFile.convert(newFiles, true), forCopyOnWrite);
			bosBusinessObjectProxySt[] in = ret.inList;
			bosBusinessObjectProxySt[] copy = ret.copyList;
			// The two lists pair up by index, so a length mismatch would put the wrong copy
			// against a file; it is rejected instead.
			if (in.length != copy.length) {
				throw new MatrixException("checkReplicationStatus resturned lists of different size");
			}
			for (int i = 0; i < in.length; i++) {
				PhysicalFile pf = M1LogicalFile.getPhysicalFile(new BusinessObjectProxy(in[i]));
				// Each copy takes the location override reported for its pair, and is marked
				// append.
				pf.logical.locationOverride = copy[i].locationOverride;
				M1LogicalFile lf = (M1LogicalFile) pf.logical;
				lf.append = true;
				// The correlation id is taken by position from newFiles, which assumes inList
				// keeps the input order.
				lf.corelationID = newFiles.get(i).corelationID;
				// Source and destination share one logical file object, so a change made through
				// one side shows on the other.
				out.add(new CopyPair(pf, pf.logical));
			}
			return out;
		} finally {
			ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
		}
	}

	/** Get maximum count of files involved in Synchronous copy-on-write. *
	 * @return Integer    * @throws Exception if an error occurs     */
	public int getSyncMaxFile() throws Exception {
		return Settings.getSyncMaxFile(ctx);
	}

	/** Get maximum size of files (bytes) involved in Synchronous copy-on-write.
	 ** @return long    * @throws Exception if an error occurs */
	public long getSyncMaxSize() throws Exception {
		return Settings.getSyncMaxSize(ctx);
	}

	/** Check if Fast Synchronous copy-on-write is enabled. * @return boolean
	 * @throws Exception if an error occurs */
	public boolean isFastSyncOn() throws Exception {
		return Settings.isFastSyncOn(ctx);
	}

	/** * @return boolean * @throws Exception if an error occurs*/
	public boolean getNoSyncOnCopy() throws Exception {
		return Settings.getNoSyncOnCopy(ctx);
	}

	/** Check if Synchronous copy-on-write has enabled checksum check. *
	 * @return boolean
	 * @throws Exception if an error occurs     */
	public boolean isSyncCKSumCHKOn() throws Exception {
		return Settings.isSyncCKSumCHKOn(ctx);
	}

	/** Check if zip compression (if needed) is enabled. * @return boolean
	 * @throws Exception if an error occurs */
	public boolean isZipSyncOn() throws Exception {
		return Settings.isZipSyncOn(ctx);
	}

	/** Get name of default location for store According to Settings for
	 * LogicalFile * @param lf LogicalFile * @return String (location name)
	 * @throws Exception if an error occurs */
	public String getDefaultStore(LogicalFile lf) throws Exception {
		M1LogicalFile f = (M1LogicalFile) lf;
		// When vcindex is 0, the default comes from the store set on the object's policy;
		// otherwise the kernel's VC location is used.
		if (f.vcindex == 0) {
			Policy pol = new BusinessObject(f.boid).getPolicy(ctx);
			// The result is the raw "|"-dumped store selection, returned untrimmed.
			String pst = MQLCommand.exec(ctx, "print policy $1 select $2 dump $3", new String[] { pol.getName(), "store", "|" });
			return pst;
		} else {
			bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), f.boid);
			try {
				bosLocationSt ret = obj.getVcFCSLocation(f.vcindex, f.locationOverride);
				return ret.locationName;
			} finally {
				ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
			}
		}
	}

/**
 * Split binary resources for deep monochild.
 *
 * @param files List[copy pair]
 * @return List[copy pair]
 * @throws Exception if an error occurs
 */
public List<CopyPair> splitList(List<CopyPair> files) throws Exception {
	List<CopyPair> out = new ArrayList<CopyPair>();
	// Both arrays are filled by index, so source i and destination i describe the same copy.
	bosBusinessObjectProxySt[] curList = new bosBusinessObjectProxySt[files.size()];
	bosBusinessObjectProxySt[] newList = new bosBusinessObjectProxySt[files.size()];
	for (int i = 0; i < files.size(); i++) {
		CopyPair cp = files.get(i);
		curList[i] = ((M1LogicalFile) cp.srcfile.logical).getBop(cp.srcfile.location).getBosBop();
		newList[i] = ((M1LogicalFile) cp.destfile).getBopSt();
	}
	bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
	try {
		bosCopyOnWriteCheckSt ret = obj.copyOnWrite(curList, newList);
		// Only the first hcSize entries of the returned lists are used; the number of pairs
		// returned can differ from the number passed in.
		for (int i = 0; i < ret.hcSize; i++) {
			PhysicalFile pf = M1LogicalFile.getPhysicalFile(new BusinessObjectProxy(ret.hcInList[i]));
			M1LogicalFile nl = new M1LogicalFile(new BusinessObjectProxy(ret.hcCopyList[i]));
			// New destinations are marked append, the same as in checkReplicationStatus.
			nl.append = true;
			out.add(new CopyPair(pf, nl));
		}
	} finally {
		ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
	}
	return out;
}

	/**
	 * Get names of file extensions that are already compressed (no further
	 * compression needed).
	 *
	 * @return List[String]
	 * @throws Exception if an error occurs
	 */
	public List<String> getAlreadyCompressedExtensions() throws Exception {
		String out = MQLCommand.exec(ctx, "print system $1", "fcsextensions");
		String[] split;
		List<String> res = new ArrayList<String>();
		// A null or blank setting gives an empty list. The entries are split on commas and not
		// trimmed, so "zip, gz" keeps " gz".
		if (null != out && out.trim().length() > 0) {
			split = out.split(",");
			for (String lc : split) {
				res.add(lc);
			}
		}
		return res;
	}

	/**
	 * Convert loc.
	 *
	 * @param l the l
	 * @return the location def
	 * @throws FcsException	the fcs exception
	 */
	private LocationDef convertLoc(bosLocationSt l) throws FcsException {
		LocationDef r = new LocationDef();
		r.name = l.locationName;
		r.store = l.storeName;
		r.path = l.pathName;
		if (!FcsResources.isNull(r.path)) {
			// Backslashes become forward slashes, so "C:\\a\\b" is stored as "C:/a/b".
			r.path = r.path.replace("\\", "/");
		}
		r.protocol = l.protocol;
		r.url = l.fcsURL;
		r.params = l.externalParams;
		// Prefixes are joined with commas; for example, {"a","b"} gives "a,b".
		r.prefix = Arrays.asList(l.pathPrefix).stream().collect(Collectors.joining(","));
		r.hostName = l.hostName;
		r.ftpUser = l.ftpUser;
		r.ftpPassword = l.ftpPassword;
		r.port = l.port;
		r.isExternal = l.isExternal;
		r.externalClassName = l.externalClassName;
		r.filterImplClass = l.filterImplClass;
		r.isFileInFile = l.isFileInFile;
		r.checksum = l.isDBChecksum;
		r.checksumwarnonly = l.isDBChecksumWarnOnly;
		r.isReplicated = l.isReplicated;
		r.replicationTrigger = l.replicationTriggerClass;
		r.deleteTrigger = l.deleteTriggerClass;
		return r;
	}

	/**
	 * Start checkin.
	 *
	 * @param lf LogicalFile
	 * @throws Exception if an error occurs
	 */
	public void checkinStart(LogicalFile lf) throws Exception {
		M1LogicalFile f = (M1LogicalFile) lf;
		bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), f.boid);
		try {
			// Plain files start the checkin by format, store and name. VC files instead get their
			// path and specifier fields filled back in from the kernel's reply.
			if (f.vcindex == 0) {
				obj.checkinFCSBegin(f.append, f.format, f.store, f.name);
			} else {
				bosFCSReturnSt ret = obj.checkinVcFCSBegin(f.name, f.vcindex);
				f.overrideReplace = ret.overrideReplace;
				f.path = ret.fileName;
				f.specifier = ret.specifier;
				f.specifierType = ret.specifierType;
				f.qualifier = ret.qualifier;
			}
		} finally {
			ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
		}
	}

	/**
	 * Sync metadata of metadata & checksum from physical file to kernel.
	 *
	 * @param pf the pf
	 * @throws Exception if an error occurs
	 */
	public void syncMetadata(PhysicalFile pf) throws Exception {
		M1LogicalFile f = (M1LogicalFile) pf.logical;
		bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), f.boid);
		try {
			obj.syncMetadata(f.getBop(pf.location).getBosBop());
		} finally {
			ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
		}
	}

	/**
	 * Checkin end.
	 *
	 * @param pf PhysicalFile
	 * @throws Exception if an error occurs
	 */
	public void checkinFCSEnd(PhysicalFile pf) throws Exception {
		// By default the file is not kept.
		checkinFCSEnd(pf, false);
	}

	/**
	 * Checkin end.
	 *
	 * @param pf PhysicalFile
	 * @param keepFile boolean
	 * @throws Exception if an error occurs
	 */
	public void checkinFCSEnd(PhysicalFile pf, boolean keepFile) throws Exception {
		M1LogicalFile f = (M1LogicalFile) pf.logical;
		bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), f.boid);
		try {
			obj.checkinFCSEnd(f.getBop(pf.location).getBosBop(), keepFile);
		} finally {
			ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
		}
	}

	/**
	 * Load file from map.
	 *
	 * @param field Map[LogicalFile Field Names ,Values]
	 * @return LogicalFile
	 */
	public LogicalFile loadfrom(Map<String, String> field) {
		return new M1LogicalFile(field);
	}

	/**
	 * Extract additional (non-standard) Info from LogicalFile.
	 *
	 * @param lf LogicalFile
	 * @return Map[String, String]
	 */
	public Map<String, String> getAdditionalInfo(LogicalFile lf) {
		return ((M1LogicalFile) lf).getAdditionalInfo();
	}

	/**
	 * Call Replication/Replacement Trigger/Processor.
	 *
	 * @param eventname String(full name of the event)
	 * @param files List[ CopyPair]
	 * @param def LocationInfo
	 * @return List[CopyPair]
	 * @throws Exception if an error occurs
	 */
	@SuppressWarnings("unchecked")
	public List<CopyPair> callReplicationTrigger(String eventname, List<CopyPair> files, LocationDef def) throws Exception {
		String trName = def.getReplicationTrigger();
		Class<?> componentClass;

		// A location without a replication trigger returns the list unchanged.
		if (!FcsResources.isNull(trName)) {
			String s1 = JPOSupport.getClassName(ctx, trName);
			// If no JPO class name is registered, the trigger name itself is used as the class
			// name.
			if (FcsResources.isNull(s1)) {
				s1 = trName;
			}
			componentClass = JPOSupport.newClass(ctx, s1, 1);

			// A class that does not implement ReplicationTrigger is ignored without any error.
			if (ReplicationTrigger.class.isAssignableFrom(componentClass)) {

				ArrayList<BusinessObjectProxy> orig = new ArrayList<BusinessObjectProxy>(files.size());
				ArrayList<BusinessObjectProxy> cur = new ArrayList<BusinessObjectProxy>(files.size());

				for (CopyPair cp : files) {
					orig.add(((M1LogicalFile) cp.srcfile.logical).getBop(cp.srcfile.location));
					M1LogicalFile nl = (M1LogicalFile) cp.destfile;
					cur.add(new BusinessObjectProxy(nl.getBopSt()));
				}
				ReplicationTrigger component = (ReplicationTrigger) JPOSupport.construct(ctx, new String[0], componentClass);
				// The trigger receives a copy of cur, and its result is read by index below, so it
				// must return at least one proxy per pair, in order.
				cur = component.check(ctx, eventname, orig, new ArrayList<BusinessObjectProxy>(cur));

				for (int i = 0; i < files.size(); i++) {
					BusinessObjectProxy bop = cur.get(i);
					// Each returned proxy is opened before the source of its pair is replaced with
					// it.
					bop.open(ctx);
					files.get(i).srcfile = M1LogicalFile.getPhysicalFile(bop);
				}
			}

		}
		return files;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanvebex.fcs.backend.FcsAbstraction#isCompressionDisableBetween(
	 * com.lanvebex.fcs.backend.LocationDef,
	 * com.lanvebex.fcs.backend.LocationDef)
	 */
	@Override
	public boolean isCompressionDisableBetween(LocationDef sloc, LocationDef tloc) throws Exception {
		// Compression is turned off when both locations belong to the same site.
		return FCSURLSolver.getLocationSite(ctx, sloc.getName()).equals(FCSURLSolver.getLocationSite(ctx, tloc.getName()));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanvebex.fcs.backend.FcsAbstraction#close()
	 */
	@Override
	public void close() throws Exception {
		ctx.shutdown();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanvebex.fcs.backend.FcsAbstraction#checkHashname(java.lang.
	 * String, java.lang.String, java.util.List, boolean)
	 */
	@Override
	public List<PhysicalFile> checkHashname(String storeName, String locationName, List<String> hashnames, boolean pruneParent) throws Exception {
		String[] hnl = hashnames.toArray(new String[hashnames.size()]);
		bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
		try {
			// The result can be shorter than hashnames; only the proxies the kernel returns are
			// converted.
			bosBusinessObjectProxySt[] bops = obj.doubleCheckDelete(hnl, locationName, storeName, pruneParent);
			List<PhysicalFile> out = new ArrayList<PhysicalFile>(hashnames.size());
			for (bosBusinessObjectProxySt prx : bops) {
				out.add(M1LogicalFile.getPhysicalFile(new BusinessObjectProxy(prx)));
			}
			return out;
		} finally {
			ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanvebex.fcs.backend.FcsAbstraction#listStores()
	 */
	@Override
	public List<Store> listStores() throws Exception {
		List<matrix.db.Store> s = matrix.db.Store.getStores(ctx);
		List<Store> r = new ArrayList<Store>();
		for (matrix.db.Store st : s) {
			// The store name is used as the location name, which fetches the store's own location
			// info.
			LocationDef def = getLocationDef(st.getName(), st.getName());

			Store lst = new Store();
			lst.name = st.getName();
			lst.path = def.getPath();
			lst.protocol = def.getProtocol();
			lst.params = def.getParams();
			lst.prefix = String.join(",", def.getPrefix());
			lst.description = st.getDescription(ctx);
			lst.url = def.getURL();

			r.add(lst);
		}
		return r;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanvebex.fcs.backend.FcsAbstraction#listLocationDefs(java.lang.
	 * String)
	 */
	@Override
	public List<LocationDef> listLocationDefs(String storeName) throws Exception {
		String sl = MQLCommand.exec(ctx, "print store $1 select $2 dump $3", new String[] { storeName, "location", "|" }).trim();
		// A store with no locations gives an empty list instead of one built from an empty name.
		if (sl.isEmpty()) {
			return new ArrayList<LocationDef>(0);
		}
		StringTokenizer st = new StringTokenizer(sl, "|");
		List<LocationDef> res = new ArrayList<LocationDef>();
		while (st.hasMoreTokens()) {
			res.add(getLocationDef(st.nextToken(), storeName));
		}
		return res;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanvebex.fcs.backend.FcsAbstraction#callDeleteTrigger(
	 * java.util.List,
	 * com.lanvebex.fcs.backend.LocationDef)
	 */
	@Override
	public List<String> callDeleteTrigger(List<String> hashNames, LocationDef loc) throws Exception {
		DeleteTrigger dt = null;
		Class<?> componentClass;
		try {
			if (!FcsResources.isNull(loc.getDeleteTrigger())) {
				String s1 = JPOSupport.getClassName(ctx, loc.getDeleteTrigger());
				if (FcsResources.isNull(s1)) {
					s1 = loc.getDeleteTrigger();
				}
				componentClass = JPOSupport.newClass(ctx, s1, 1);
				dt = (DeleteTrigger) JPOSupport.construct(ctx, new String[0], componentClass);
			}
		} catch (Exception e) {
			// A trigger that cannot be loaded is only logged; the hash names are then returned
			// unchanged, as if there were no trigger.
			Logger.log("FCS Error: deleteTrigger - " + loc.getDeleteTrigger() + " for store - " + loc.getStorename() + " location - " + loc.getName() + " cannot be found or instantiated.");
		}

		if (dt != null) {
			ArrayList<KernelHandler.FileTransaction> ft = new ArrayList<KernelHandler.FileTransaction>(hashNames.size());
			for (String hn : hashNames) {
				ft.add(new KernelHandler.FileTransaction("remove", hn, loc.getStorename(), loc.getName()));
				// Every requested removal is logged before the trigger decides on it.
				Logger.logFileDelete(null, ctx.getUser(), loc.getStorename(), loc.getName(), null, hn, false);
			}
			ArrayList<KernelHandler.FileTransaction> fc = dt.deleteCheck(ctx, ft);
			// The caller's list is changed in place, so afterwards it holds only the hash names
			// the trigger approved.
			hashNames.clear();
			for (KernelHandler.FileTransaction f : fc) {
				hashNames.add(f._hashName);
			}
		}
		return hashNames;
	}

	/** Debug only - print message into Kernel print * *
	 * @param message String
	 * @throws Exception if an error occurs */
	@Override
	public void print(String message) throws Exception {
		bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
		try {
			obj.printmessage(message);
		} finally {
			ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
		}
	}

	/**
	 * Fetch physicals by name and vers... Lock representation on BOID for
	 * LocationInfo to non-readable
	 *
	 * @param nameVers String query for search
	 * @return List[LogicalFile]
	 * @throws Exception if an error occurs
	 */
	@Override
	public List<LogicalFile> retrievePhysicals(String nameVers) throws Exception {
		bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), "");
		try {
			bosBusinessObjectProxySt[] ret = obj.retrievePhysicals(nameVers);
			List<LogicalFile> logicalsOut = new ArrayList<LogicalFile>();
			for (bosBusinessObjectProxySt bopst : ret) {
				PhysicalFile pf = M1LogicalFile.getPhysicalFile(new BusinessObjectProxy(bopst));
				M1LogicalFile nl = (M1LogicalFile) pf.logical;
				// indexOf depends on LogicalFile.equals. Physicals that belong to an equal logical
				// file are merged into the first one found, keyed by location.
				int idx = logicalsOut.indexOf(pf.logical);
				if (idx < 0) {
					logicalsOut.add(nl);
				} else {
					nl = (M1LogicalFile) logicalsOut.get(idx);
					pf.logical = nl;
					nl.physicals.put(pf.location, pf);
				}
			}
			return logicalsOut;
		} finally {
			ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanvebex.fcs.backend.FcsAbstraction#invalidate(com.lanvebex
	 * .fcs.backend.model.PhysicalFile)
	 */
	@Override
	public void invalidate(PhysicalFile pf) throws Exception {
		M1LogicalFile f = (M1LogicalFile) pf.logical;
		bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), f.boid);
		try {
			obj.invalidate(f.getBop(pf.location).getBosBop());
		} finally {
			ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanvebex.fcs.backend.FcsAbstraction#findstore(com.lanvebex
	 * .fcs.backend.model.LogicalFile)
	 */
	@Override
	public void findstore(LogicalFile lf) throws Exception {
		M1LogicalFile f = (M1LogicalFile) lf;
		List<LogicalFile> list = new ArrayList<LogicalFile>();
		list.add(lf);
		bosBusinessObjectFile obj = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), f.boid);
		try {
			bosReplicationCheckSt ret = obj.checkReplicationStatus(M1LogicalFile.convert(list, true), false);
			// Only the first entry is read; one file is sent, so one entry is expected back.
			lf.store = ret.inList[0].store;
		} finally {
			ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), obj);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanvebex.fcs.backend.FcsAbstraction#countFiles(com.dassault_
	 * systemes.fcs.backend.LocationDef)
	 */
	@Override
	public long countFiles(LocationDef loc) throws Exception {
		String pname = null;
		// A location whose name matches its store name stands for the store itself, so the store
		// is queried instead.
		if (loc.getStorename().equals(loc.getName())) {
			pname = "store";
		} else {
			pname = "location";
		}
		// Long.parseLong throws if the dump is not a plain integer.
		return Long.parseLong(MQLCommand.exec(ctx, "print " + pname + " $1 select $2 dump", new String[] { loc.getName(), "count" }));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanvebex.fcs.backend.FcsAbstraction#countSize(com.lanvebex
	 * .fcs.backend.LocationDef)
	 */
	@Override
	public long countSize(LocationDef loc) throws Exception {
		String pname = null;
		if (loc.getStorename().equals(loc.getName())) {
			pname = "store";
		} else {
			pname = "location";
		}
		return Long.parseLong(MQLCommand.exec(ctx, "print " + pname + " $1 select $2 dump", new String[] { loc.getName(), "size" }));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanvebex.fcs.backend.FcsAbstraction#listSites()
	 */
	@Override
	public List<Site> listSites() throws Exception {
		String sl = MQLCommand.exec(ctx, "list site").trim();
		if (sl.isEmpty()) {
			return new ArrayList<Site>(0);
		}
		// Each line of "list site" holds one site name; leading and trailing spaces are trimmed.
		String[] sls = sl.split("\n");
		List<Site> out = new ArrayList<Site>(sls.length);
		for (int i = 0; i < sls.length; i++) {
			String name = sls[i].trim();
			Site s = new Site();
			s.name = name;
			s.description = MQLCommand.exec(ctx, "print site $1 select $2 dump", new String[] { name, "description" }).trim();
			out.add(s);
		}
		return out;
	}

}
