/*
 * Exposes file-service backend operations as entry points that each take a Context and a
 * positional String array, parse the arguments by index, and hand the work to helper classes such
 * as LocationFunctions, FcsHandler, ValidateHandler and TenantHandler. Most entry points pass any
 * exception to CommonFunctions.handleError and rethrow what it returns. The instance's
 * postCommitHandler is shared state: importer and exporter queue deferred jobs on it, prepare,
 * commit and abort drive it, and registerPostCommitHandler attaches it to the thread's abstraction
 * object. Results go back to the caller as plain strings, often with fields joined by "|".
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.CopyPair;
import com.lanvebex.fcs.backend.FcsCheckoutHandler;
import com.lanvebex.fcs.backend.FcsCommonFunctions;
import com.lanvebex.fcs.backend.FcsHandler;
import com.lanvebex.fcs.backend.FcsTicketWrapper;
import com.lanvebex.fcs.backend.LocationDef;
import com.lanvebex.fcs.backend.LocationFunctions;
import com.lanvebex.fcs.backend.PostCommitHandler;
import com.lanvebex.fcs.backend.TenantHandler;
import com.lanvebex.fcs.backend.ValidateHandler;
import com.lanvebex.fcs.backend.model.PhysicalFile;
import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.FcsResources;
import com.calnera.fcs.common.FcsSecurity;
import com.calnera.fcs.common.GetPublicKeyData;
import com.calnera.fcs.common.GetPublicKeyResponse;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.copy.FcsXMLUtils;
import com.calnera.fcs.mcs.PreCheckin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.FcsSupport;
import matrix.db.ServerVersion;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

import org.w3c.dom.Document;

public class KernelHandler {
    protected static final String REMOVE_FILE = "remove";
    /**
     * Compared with the zip-mode argument of mreplicate and copy; any other value, including
     * different case, turns zip streaming off.
     */
    protected static final String ZIP_CHECKOUT = "zip";
 
    /**
     * One handler per KernelHandler instance, so jobs queued by importer and exporter are handled
     * by prepare and commit on this same instance.
     */
    private PostCommitHandler postCommitHandler = new PostCommitHandler();

    /**
     * Arguments in order: file name, format, store, location, business object id, flattable flag.
     * Returns "hashName|size|checksum" taken from the first check-in response.
     */
    public String importer(Context context, String[] args) throws Exception {
	FcsAbstractionM1Impl m1 = new FcsAbstractionM1Impl(context);
	ProbeBackend probe = new ProbeBackend(m1, "importer");

	// Set to true only just before returning, so the probe in finally records a failure on every
	// exception path.
	boolean ok = false;
	probe.setNbFile(1);
	try {
	    String value = null;
	    int i = 0;
	    String fileName = args[i++];
	    String fileFormat = args[i++];
	    String storeName = args[i++];
	    String locationName = args[i++];

	    String objectId = args[i++];
	    boolean flattable = Boolean.parseBoolean(args[i++]);

	    // An empty location means the store itself, which also makes the sync test below false, so
	    // no deferred sync is queued.
	    if ("".equals(locationName))
		locationName = storeName;

	    TicketWrapper ticketWrapper = PreCheckin.doIt(context, storeName, locationName, null, 1);
	    FcsSupport.AdkInputStreamSource source = new FcsSupport.AdkInputStreamSource(fileName, fileFormat);

	    String actionUrl = ticketWrapper.getActionURL();
	    probe.fcsStart();
	    String f = FcsClient.checkin(ticketWrapper.getExportString(), actionUrl, context.getRequestCookie(), null,
		    source, null);
	    probe.fcsEnd();

	    // The supplier gives JobReceipt a fresh CheckinResponse for each response it parses; only
	    // the first is read because a single file was sent.
	    JobReceipt receipt = new JobReceipt(f, () -> new CheckinResponse());
	    CheckinResponse cdata = (CheckinResponse) receipt.getResponses().get(0);

	    value = cdata.getHashName() + "|" + cdata.getSize() + "|" + cdata.getChecksum();

	    M1LogicalFile logical = new M1LogicalFile();
	    logical.boid = objectId;
	    logical.format = fileFormat;
	    logical.name = new File(fileName).getName();
	    logical.isflattable = flattable;
	    logical.store = cdata.getStore();

	    PhysicalFile physical = logical.newPhysical();
	    physical.logical = logical;
	    physical.location = cdata.getLocation();
	    physical.hashname = cdata.getHashName();

	    // A sync job is queued only when the file went to a location other than the store and sync
	    // to central is enabled; it is added to postCommitHandler rather than run here, so it
	    // happens when that handler commits.
	    if (!locationName.equals(storeName)) {
		if (Settings.isSyncToCentral(context)) {
		    {
			FcsAbstractionM1Impl m1FcsAbstractionM1Impl = new FcsAbstractionM1Impl(context);
			PhysicalFile[] physicalFiles = new PhysicalFile[] { physical };

			List<PhysicalFile> physicalFilesList = Arrays.asList(physicalFiles);
			FcsCheckoutHandler.DeferredSynchronizer defferedSynchronizer = new FcsCheckoutHandler.DeferredSynchronizer(
				m1FcsAbstractionM1Impl, (String) null, physicalFilesList, storeName);

			postCommitHandler.addPostCommitJob(defferedSynchronizer);
		    }
		}
	    }

	    ok = true;
	    return value;
	} catch (Exception e) {
	    // handleError returns the exception to throw, so the caller still sees the failure.
	    throw CommonFunctions.handleError(context, e, args);
	} finally {
	    probe.end(ok);
	}
    }

    /**
     * Takes the service base URL as the only argument, registers the public key and AES key from
     * the reply with FcsSecurity, and returns "publicKeyAlias|aesKeyAlias".
     */
    public static String exchangePublicKey(Context context, String[] args) throws Exception {
	FcsAbstractionM1Impl abstractionM1 = new FcsAbstractionM1Impl(context);
	FcsCommonFunctions.setUpAuth(abstractionM1);
	ProbeBackend probe = new ProbeBackend(abstractionM1, "exchangePublicKey");
	boolean ok = false;
	try {
	    String rc = null;
	    int i = 0;
	    String fcsUrl = args[i++];

	    Document domk = FcsXMLUtils.newDocumentBuilder().newDocument();
	    GetPublicKeyData gpgd = new GetPublicKeyData(domk, FcsSecurity.getPrivateKeyAlias(),
		    FcsSecurity.getPublicKeyString());

	    // Drops one trailing slash so the servlet path is not joined with a double slash, e.g.
	    // "base/" becomes "base" before SERVLET_PATH and "/getpublickey" are appended. An empty
	    // URL fails here on charAt(-1) and goes to handleError.
	    if (fcsUrl.charAt(fcsUrl.length() - 1) == '/')
		fcsUrl = fcsUrl.substring(0, fcsUrl.length() - 1);

	    String URL = fcsUrl + FcsSupport.SERVLET_PATH + "/getpublickey";

	    probe.fcsStart();
	    String uuresp = FcsClient.sendTicket("getpublickey", gpgd.getExportStr(), URL,
		    context.getSession().getCookieString(), null, null);
	    probe.fcsEnd();

	    GetPublicKeyResponse resp = new GetPublicKeyResponse(uuresp);
	    FcsSecurity.addPublicKey(resp.getPublicKeyAlias(), resp.getPublicKey());
	    FcsSecurity.addAesKey(resp.getAESKeyAlias(), resp.getAESKey());

	    rc = resp.getPublicKeyAlias() + "|" + resp.getAESKeyAlias();
	    ok = true;
	    return rc;
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	} finally {
	    probe.end(ok);
	}
    }

    /**
     * Arguments: store, then the file to sync; the result of TenantHandler is returned unchanged.
     */
    public static String copyTenantFile(Context context, String[] args) throws Exception {
	try {
	    int i = 0;
	    String fileStore = args[i++];
	    String fileToSync = args[i++];
	    return TenantHandler.copyTenantFile(new FcsAbstractionM1Impl(context), fileStore, fileToSync);
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    /**
     * Arguments: hash name, store, location, then optionally size, last-modified seconds and
     * creation seconds. The optional part is read only when more than three arguments exist, and
     * then all three must be present.
     */
    public void fcsRemoveFile(Context context, String[] args) throws MatrixException {
	try {
	    int i = 0;
	    String hashId = args[i++];
	    String store = args[i++];
	    String location = args[i++];

	    String fileStat_size = null;
	    String fileStat_lastModifiedTimeEpochSecond = null;
	    String fileStat_CreationTimeEpochSecond = null;
	    boolean must_have_no_parent = false;
	    if (args.length > 3) {
		fileStat_size = args[i++];
		fileStat_lastModifiedTimeEpochSecond = args[i++];
		fileStat_CreationTimeEpochSecond = args[i++];
	    }

	    Long stat_size = null;
	    Long stat_lastModifiedTime = null;

	    // An empty or missing size stays null, so the remove handler gets no size to check.
	    if (fileStat_size != null && !fileStat_size.isEmpty()) {
		stat_size = Long.parseLong(fileStat_size);
	    }

	    // Converts seconds to milliseconds, e.g. 12 becomes 12000; the creation time is passed on
	    // as the raw string.
	    if (fileStat_lastModifiedTimeEpochSecond != null && !fileStat_lastModifiedTimeEpochSecond.isEmpty())
		stat_lastModifiedTime = Long.parseLong(fileStat_lastModifiedTimeEpochSecond) * 1000;

	    FcsAbstractionM1Impl m1 = new FcsAbstractionM1Impl(context, false);

	    {
		postCommitHandler.fcsRemoveFile(m1, hashId, store, location, stat_size, stat_lastModifiedTime,
			fileStat_CreationTimeEpochSecond, false, must_have_no_parent);
	    }
	} catch (Exception e) {
	    // The exception returned by handleError is not thrown here, so this method returns
	    // normally after a failure.
	    CommonFunctions.handleError(context, e, args);
	}
    }

    // validateExistLocation
    public String validateExistLocation(Context context, String[] args) throws MatrixException {
	try {
	    int i = 0;
	    String store = args[i++];
	    String locate = args[i++];
	    String checksum = args[i++];
	    String hashName = args[i++];
	    String index = args[i++];

	    FcsAbstractionM1Impl m1 = new FcsAbstractionM1Impl(context);
	    LocationFunctions locationM1 = new LocationFunctions(m1, store, locate);

	    LocationFunctions.Mode indexMode = LocationFunctions.Mode.NOINDEX;

	    // Only the lowercase enum names match: "index" selects INDEX and "forceindex" selects
	    // FORCEINDEX; anything else, such as "INDEX", keeps NOINDEX.
	    if ((index != null) && !index.isEmpty()) {
		if (index.equals(LocationFunctions.Mode.INDEX.toString().toLowerCase()))
		    indexMode = LocationFunctions.Mode.INDEX;
		else if (index.equals(LocationFunctions.Mode.FORCEINDEX.toString().toLowerCase()))
		    indexMode = LocationFunctions.Mode.FORCEINDEX;
	    }

	    // When this environment variable is set, whatever its value, CLOUDINDEX replaces any mode
	    // chosen from the arguments.
	    if (System.getenv("fcsValidateCloudIndexMode") != null)
		indexMode = LocationFunctions.Mode.CLOUDINDEX;

	    long size = locationM1.validateFileExist(hashName, checksum, null, indexMode);
	    return Long.toString(size);

	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    // validateExistBusinessObjectFile
    public String validateExistBusinessObjectFile(Context context, String[] args) throws Exception {
	try {
	    int i = 0;
	    String id = args[i++];
	    String type = args[i++];
	    String revision = args[i++];
	    String locationName = args[i++];
	    String actualchecksum = args[i++];

	    BusinessObjectProxy proxy = new BusinessObjectProxy(id, revision, type);
	    proxy.setLocationOverride(locationName);
	    proxy.open(context);
	    PhysicalFile provider = M1LogicalFile.getPhysicalFile(proxy);
	    FcsAbstractionM1Impl m1 = new FcsAbstractionM1Impl(context);
	    int exist = provider.validateexist(m1, actualchecksum);
	    return Integer.toString(exist);
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    // validateChecksumBusinessObjectFile
    public String validateChecksumBusinessObjectFile(Context context, String[] args) throws Exception {
	try {
	    int i = 0;
	    String id = args[i++];
	    String type = args[i++];
	    String revision = args[i++];
	    String locationName = args[i++];
	    String actualchecksum = args[i++];

	    BusinessObjectProxy proxy = new BusinessObjectProxy(id, revision, type);
	    proxy.setLocationOverride(locationName);
	    proxy.open(context);
	    PhysicalFile provider = M1LogicalFile.getPhysicalFile(proxy);
	    FcsAbstractionM1Impl m1 = new FcsAbstractionM1Impl(context);

	    int existingChecksum = provider.validaterechecksum(m1, actualchecksum);
	    return Integer.toString(existingChecksum);
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    /**
     * Value object naming an action on one hashed file at a store and location; all four fields
     * are final and may be null.
     */
    public static final class FileTransaction {
	protected final String _storeName;
	protected final String _locationName;
	protected final String _hashName;
	protected final String _action;

	public FileTransaction(String action, String hashName, String storeName, String locationName) {
	    this._action = action;
	    this._hashName = hashName;
	    this._storeName = storeName;
	    this._locationName = locationName;
	}

	@Override
	public boolean equals(Object o) {
	    if (!(o instanceof FileTransaction))
		return false;
	    // Equality compares each field separately.
	    FileTransaction t = (FileTransaction) o;
	    return Objects.equals(_action, t._action) && Objects.equals(_hashName, t._hashName)
		    && Objects.equals(_storeName, t._storeName) && Objects.equals(_locationName, t._locationName);
	}

	@Override
	public int hashCode() {
	    // Joins the four fields as text, so objects that are equal always share a hash; null
	    // fields add the text "null", and different field splits such as "ab"+"c" and "a"+"bc" can
	    // collide without being equal.
	    return (_action + _hashName + _storeName + _locationName).hashCode();
	}
    }

    /**
     * Arguments start with the location, then the store, unlike most entry points, followed by
     * hash name and the move and delete flags. The orphan check always runs in NOINDEX mode.
     */
    public void fcsOrphanFile(Context context, String[] args) throws MatrixException {
	try {
	    int i = 0;
	    String locationName = args[i++];
	    String store = args[i++];
	    String hashName = args[i++];
	    boolean move = Boolean.parseBoolean(args[i++]);
	    boolean delete = Boolean.parseBoolean(args[i++]);
	    FcsAbstractionM1Impl abstractionM1Impl = new FcsAbstractionM1Impl(context);

	    LocationFunctions locationM1 = new LocationFunctions(abstractionM1Impl, store, locationName);
	    locationM1.validateOrphan(hashName, move, delete, LocationFunctions.Mode.NOINDEX);
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    // fcsFileRechecksumList
    public String fcsFileRechecksumList(Context context, String[] args) throws MatrixException {
	try {
	    int stride = 3;
	    List<PhysicalFile> recs = new ArrayList<>(args.length / stride);

	    // The loop enters whenever a triple starts before the end, so a partial final triple reads
	    // past the array, e.g. with 7 arguments i=2 starts at 6 and reads index 7, and the failure
	    // goes to handleError.
	    for (int i = 0; i * stride < args.length; i++) {
		String storeName = args[stride * i + 0];
		String locationName = args[stride * i + 1];
		String hashName = args[stride * i + 2];

		// Each record gets its own minimal logical file carrying only the store, which is all the
		// recheck needs from the caller.
		M1LogicalFile logicalFile = new M1LogicalFile();
		logicalFile.store = storeName;

		PhysicalFile physicalFile = new PhysicalFile();
		physicalFile.location = locationName;
		physicalFile.hashname = hashName;
		physicalFile.logical = logicalFile;

		recs.add(physicalFile);
	    }

	    FcsAbstractionM1Impl m1 = new FcsAbstractionM1Impl(context);
	    FcsHandler.fcsFileRechecksumList(m1, recs);
	    StringBuffer sb = new StringBuffer();
	    for (PhysicalFile rec : recs) {
		sb.append(rec.logical.checksum);
		sb.append("|");
	    }

	    // Removes the trailing separator, e.g. "c1|c2|" becomes "c1|c2"; with no arguments the
	    // result is an empty string.
	    if (sb.length() > 0)
		sb.setLength(sb.length() - 1);

	    return sb.toString();
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    /**
     * Arguments in order: target path, stored file name, hash name, total size in bytes, store,
     * location, constraint, overwrite flag, business object id, format, flattable flag. Downloads
     * one file and then queues a last-access update.
     */
    public void exporter(Context context, String[] args) throws Exception {
	FcsAbstractionM1Impl m1 = new FcsAbstractionM1Impl(context);
	FcsCommonFunctions.setUpAuth(m1);
	ProbeBackend probe = new ProbeBackend(m1, "exporter");
	boolean ok = false;

	probe.setNbFile(1);
	try {
	    int i = 0;

	    String filename = args[i++];
	    String filename0 = args[i++];
	    String hashName = args[i++];
	    String totalSizeInByte = args[i++];
	    String storeName = args[i++];
	    String locationName = args[i++];
	    String constraint = args[i++];
	    boolean overwrite = Boolean.parseBoolean(args[i++]);
	    String boid = args[i++];
	    String format = args[i++];

	    boolean flattable = Boolean.parseBoolean(args[i++]);

	    File destinationFile = new File(filename).getAbsoluteFile();

	    String output = null;
	    String destinationFilename = null;
	    // An existing target is an error unless overwrite is true; an existing directory receives
	    // the file under its stored name, while a file path is split into parent directory and
	    // file name.
	    if (destinationFile.exists()) {
		if (overwrite == false)
		    throw new Exception("File " + filename + " exists");
		else {
		    if (destinationFile.isDirectory()) {
			output = destinationFile.getAbsolutePath();
			destinationFilename = filename0;
		    } else {
			output = destinationFile.getParentFile().getAbsolutePath();
			destinationFilename = destinationFile.getName();
		    }
		}
	    } else {
		output = destinationFile.getParentFile().getAbsolutePath();
		destinationFilename = destinationFile.getName();
	    }

	    FcsSupport.AdkOutputStreamSource source = new FcsSupport.AdkOutputStreamSource(output);
	    // A rename is asked for only when the target name differs from the stored name, e.g.
	    // target "out/copy.txt" with stored name "a.txt" writes into "out" as "copy.txt".
	    if (!filename0.equals(destinationFilename)) {
		source.setAlternativeFileName(destinationFilename);
	    }

	    if ("".equals(locationName))
		locationName = storeName;

	    LocationDef locationDef = m1.getLocationDef(locationName, storeName);

	    JobTicket jobTicket = FcsCommonFunctions.createTicketForThick(m1, "checkout", locationDef);
	    // The size argument must be a decimal number; anything else throws NumberFormatException
	    // before any transfer starts.
	    jobTicket.setTotalTransferBytes(Long.parseLong(totalSizeInByte));
	    jobTicket.setFileCount(1);

	    // Whether the checksum is verified, and whether a mismatch only warns, comes from the
	    // location definition, not from the caller.
	    CheckoutData metaData = new CheckoutData(locationName, storeName, hashName, filename0, "",
		    Long.parseLong(totalSizeInByte), null, constraint, locationDef.isChecksum(),
		    locationDef.isChecksumWarnOnly(), new HashMap<>());

	    jobTicket.addRequest(metaData);

	    FcsTicketWrapper fcsTicketWrapper = new FcsTicketWrapper(jobTicket);

	    String exportStringTicket = fcsTicketWrapper.getExportString();
	    String actionURL = fcsTicketWrapper.getActionURL();

	    probe.fcsStart();
	    FcsClient.checkout(exportStringTicket, actionURL, jobTicket.getMCSInfo().getCookieString(), null, source,
		    null);
	    probe.fcsEnd();

	    // Built after the transfer succeeds, so a failed download queues no access update.
	    M1LogicalFile logical = new M1LogicalFile();
	    logical.boid = boid;
	    logical.format = format;
	    logical.name = new File(filename0).getName();
	    logical.locationOverride = locationName;
	    logical.store = storeName;
	    logical.isflattable = flattable;

	    List<M1LogicalFile> physicalFilesList = Arrays.asList(logical);
	    DeferredLastAccessDateUpdate defferedCommit = new DeferredLastAccessDateUpdate(context,
		    physicalFilesList);
	    postCommitHandler.addPostCommitJob(defferedCommit);

	    ok = true;
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	} finally {
	    probe.end(ok);
	}
    }

    // abort
    public void abort(Context context, String[] args) throws Exception {
	prepare(context, args);
	commit(context, args);
    }

    // commit
    public void commit(Context context, String[] args) throws MatrixException {
	postCommitHandler.commit();
    }

    public void commit() throws MatrixException {
	postCommitHandler.commit();
    }

    // prepare
    public void prepare(Context context, String[] args) {
	try {
	    ServerVersion serverVersion = new ServerVersion();
	    serverVersion.open(context);
	    boolean bos = serverVersion.getLicenseApplication(context).equalsIgnoreCase("BOS");

	    FcsAbstractionM1Impl abstractionM1 = new FcsAbstractionM1Impl(context, false);
	    postCommitHandler.prepare(abstractionM1, bos);
	} catch (Exception e) {
	    CommonFunctions.handleError(context, e, args);
	}
    }

    // mreplicate
    public String mreplicate(Context context, String[] args) throws Exception {
	try {
	    int i = 0;
	    String destinationStore = args[i++];
	    String destinationLocation = args[i++];
	    boolean zipStream = ZIP_CHECKOUT.equals(args[i++]);
	    Logger.log("client request to zip stream :" + zipStream);
	    int rangeMin = Integer.parseInt(args[i++]);
	    String accessKey = args[i++];

	    List<CopyPair> pairs = new ArrayList<>();
	    // The guard needs nine arguments left before each pass, e.g. with 23 arguments passes
	    // start at 5 and 14 and stop at 23, giving two pairs even if the count is larger.
	    for (int k = 0; k < rangeMin && i + 9 - 1 < args.length; k++) {
		{
		    String sourceBOId = args[i++];
		    String sourceBOName = args[i++];
		    String sourceFileName = args[i++];
		    String sourceFileFormat = args[i++];
		    String sourceRevision = args[i++];
		    String sourceVault = args[i++];
		    String sourceState = args[i++];
		    String sourceHashName = args[i++];

		    boolean flattable = Boolean.parseBoolean(args[i++]);

		    // The destination store is passed where copy passes the source store, and the version
		    // argument is fixed to "0".
		    BusinessObjectProxy sourceProxy = new BusinessObjectProxy(sourceBOId, sourceBOName, sourceFileName,
			    sourceRevision, false, false, destinationStore, sourceVault, "0", sourceFileFormat,
			    sourceState, sourceHashName, flattable);

		    PhysicalFile sourceFile = M1LogicalFile.getPhysicalFile(sourceProxy);
		    // The source file's own logical record is retargeted to the destination name, location
		    // and flattable flag, so both sides of the pair share one logical object.
		    M1LogicalFile destinationFile = (M1LogicalFile) sourceFile.logical;
		    destinationFile.name = sourceFileName;
		    destinationFile.locationOverride = destinationLocation;
		    destinationFile.isflattable = flattable;

		    pairs.add(new CopyPair(sourceFile, destinationFile));
		}
	    }

	    FcsAbstractionM1Impl abstraction = new FcsAbstractionM1Impl(context);
	    String replicate = FcsHandler.mreplicate(abstraction, "", pairs, zipStream, accessKey);

	    return replicate;
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    // copy
    public String copy(Context context, String[] args) throws Exception {
	try {
	    int i = 0;
	    boolean zipStream = ZIP_CHECKOUT.equals(args[i++]);
	    Logger.log("client request to zip stream :" + zipStream);
	    int rangeMin = Integer.parseInt(args[i++]);
	    String accessKey = args[i++];
	    String sourceStore = args[i++];
	    String sourceVault = args[i++];
	    String sourceId = args[i++];
	    String sourceType = args[i++];
	    String sourceName = args[i++];
	    String sourceFormat = args[i++];
	    String sourceRevision = args[i++];
	    String sourceVersion = args[i++];
	    String sourceState = args[i++];

	    boolean isFlattable = Boolean.parseBoolean(args[i++]);
	    BusinessObjectProxy sourceProxy = new BusinessObjectProxy(sourceId, sourceType, sourceName, sourceRevision,
		    false, false, sourceStore, sourceVault, "0", sourceFormat, sourceVersion, sourceState, isFlattable);

	    int fieldWidthLimit = 6;
	    List<CopyPair> pairs = new ArrayList<>();

	    // Each destination consumes six arguments; the loop stops at rangeMin destinations or when
	    // fewer than six arguments remain, so a short tail is ignored rather than read past the end.
	    for (int k = 0; k < rangeMin && i + fieldWidthLimit - 1 < args.length; k++) {
		{
		    String destinationStore = args[i++];
		    String destinationLocation = args[i++];
		    String destinationId = args[i++];
		    String destinationType = args[i++];
		    String destinationName = args[i++];
		    boolean destinationIsFlattable = Boolean.parseBoolean(args[i++]);

		    BusinessObjectProxy destinationProxy = new BusinessObjectProxy(destinationId, destinationType,
			    destinationName);
		    destinationProxy.setStore(destinationStore);
		    destinationProxy.setLocationOverride(destinationLocation);

		    // Resolved again for each destination from the one source proxy, so each pair gets its
		    // own physical source object.
		    PhysicalFile sourceFile = M1LogicalFile.getPhysicalFile(sourceProxy);
		    // The destination logical record comes from a proxy carrying the destination store and
		    // location override.
		    M1LogicalFile destinationFile = new M1LogicalFile(destinationProxy);
		    destinationFile.isflattable = destinationIsFlattable;

		    pairs.add(new CopyPair(sourceFile, destinationFile));
		}
	    }

	    FcsAbstractionM1Impl abstraction = new FcsAbstractionM1Impl(context);
	    String replicate = FcsHandler.mreplicate(abstraction, "", pairs, zipStream, accessKey);

	    return replicate;
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    /**
     * The only argument is the file to sync; the TenantHandler result is returned unchanged.
     */
    public static String deleteTenantFile(Context context, String[] args) throws MatrixException {
	try {
	    int i = 0;
	    String fileToSync = args[i++];
	    return TenantHandler.deleteTenantFile(new FcsAbstractionM1Impl(context), fileToSync);
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    // validatefcsCert
    public String validatefcsCert(Context context, String[] args) throws Exception {
	String searchString = args[0];
	String searchOperator = args[1];
	boolean shouldMatch = args[2].equals("1");
	return ValidateHandler.validatefcsCert(new FcsAbstractionM1Impl(context), searchString, searchOperator,
		shouldMatch);
    }

    // validatefcsFS
    public String validatefcsFS(Context context, String[] args) throws Exception {
	String storeName = args[0];
	String value = args[1];
	return ValidateHandler.validatefcsFS(new FcsAbstractionM1Impl(context), storeName, value);
    }

    // validatefcsTransfer
    public String validatefcsTransfer(Context context, String[] args) throws Exception {
	String storeName = args[0];
	String locName = args[1];
	String value = args[2];
	return ValidateHandler.validatefcsTransfer(new FcsAbstractionM1Impl(context), storeName, locName, value);
    }
    
    // File Consolidation by Users
    public String groupIdenticalFiles(Context context, String[] args) throws MatrixException {
	try {
	    int i = 0;
	    String optionRef = args[i++];
	    String relName = args[i++];
	    List<String> chunks = new ArrayList<>(); 
	    for(int l=2;l<args.length;l++) {
		chunks.add(args[l]);
	    }

	    FcsAbstractionM1Impl m1 = new FcsAbstractionM1Impl(context);
	    return FcsHandler.groupIdenticalFiles(m1, optionRef, relName, chunks);
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    // restoreFile
    public void restoreFile(Context context, String[] args) throws MatrixException {
	try {
	    int i = 0;
	    String oid = args[i++];
	    boolean check = Boolean.parseBoolean(args[i++]);

	    FcsAbstractionM1Impl m1 = new FcsAbstractionM1Impl(context);
	    ValidateHandler.restore(m1, oid, check);
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    // updatetracelevel
    public void updatetracelevel(Context context, String[] args) throws MatrixException {
	FcsResources.setKernelDebug(Boolean.parseBoolean(args[0]));
    }

    /**
     * Same switch for callers that already hold a boolean.
     */
    public static void updatetracelevel(boolean activeTrace) {
	FcsResources.setKernelDebug(activeTrace);
    }

    // generate_file_index_async
    public void generateFileIndex(Context context, String[] args) throws MatrixException {
	try {
	    int index = 0;
	    String refStore = args[index++];
	    String refLocation = args[index++];
	    String numberOfFiles = args[index++];
	    String recurse = args[index++];
	    String locationType = args[index++];
	    int numberOfFilesInt = 0;
	    boolean doCloud = false;

	    if (!numberOfFiles.isEmpty()) {
		numberOfFilesInt = Integer.parseInt(numberOfFiles);
	    }
	    if (recurse.equals("any") || locationType.equals("s3")) {
		doCloud = true;
	    }

	    FcsAbstractionM1Impl m1 = new FcsAbstractionM1Impl(context);
	    LocationFunctions locationM1 = new LocationFunctions(m1, refStore, refLocation);
	    locationM1.generationFileIndex(doCloud, numberOfFilesInt);
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    // registerPostCommitHandler
    public void registerPostCommitHandler(Context context, String[] args) throws MatrixException {
	try {
	    FcsAbstractionM1Impl.local.get().setPostCommitHandler(postCommitHandler);
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

    // purge
    public void purge(Context context, String[] args) throws MatrixException {
	try {
	    int index = 0;
	    String refLocation = args[index++];
	    String refStore = args[index++];
	    String orphanLevel = args[index++];
	    String creationFrom = args[index++];
	    String creationTo = args[index++];
	    String batchSize = args[index++];
	    String clearCloud = args[index++];
	    String skipFloatingfile = args[index++];

	    String searchOnFileIndex = args[index++];

	    // the location type is passed as the last argument
	    String locationType = args[index];

	    Date creationFromDate = null;
	    Date creationToDate = null;
	    int batchSizeInt = 0;
	    boolean clearCloudBool = false;
	    boolean skipFloatingFileBool = false;
	    boolean searchOnFileIndexBool = false;

	    if (!creationFrom.isEmpty()) {
		creationFromDate = new Date(Long.parseLong(creationFrom));
	    }
	    if (!creationTo.isEmpty()) {
		creationToDate = new Date(Long.parseLong(creationTo));
	    }
	    batchSizeInt = Integer.parseInt(batchSize);
	    clearCloudBool = Boolean.parseBoolean(clearCloud);
	    skipFloatingFileBool = Boolean.parseBoolean(skipFloatingfile);
	    searchOnFileIndexBool = Boolean.parseBoolean(searchOnFileIndex);

	    FcsAbstractionM1Impl m1 = new FcsAbstractionM1Impl(context);
	    LocationFunctions locationM1 = new LocationFunctions(m1, refStore, refLocation);
	    locationM1.purge(orphanLevel, creationFromDate, creationToDate, batchSizeInt, clearCloudBool, locationType,
		    skipFloatingFileBool, searchOnFileIndexBool);
	} catch (Exception e) {
	    throw CommonFunctions.handleError(context, e, args);
	}
    }

}
