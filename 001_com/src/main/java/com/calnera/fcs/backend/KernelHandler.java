/*
 * Exposes file-transfer operations as entry points that each take a database context and a
 * positional string array, read the arguments by index, wrap the context in an
 * FcsAbstractionM1Impl and pass the work to backend handlers or the FCS client. The transfer
 * methods (importer, exporter, exchangePublicKey) wrap the remote call in a ProbeBackend that
 * times it and reports the outcome in a finally block. Most methods send failures through
 * CommonFunctions.handleError and rethrow what it returns. Deletion goes through one DeleteHandler
 * field: prepare configures it, fcsRemoveFile passes files to it, and commit finishes the work, so
 * all three must be called on the same instance.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.CopyPair;
import com.lanvebex.fcs.backend.DeleteHandler;
import com.lanvebex.fcs.backend.FcsCommonFunctions;
import com.lanvebex.fcs.backend.FcsHandler;
import com.lanvebex.fcs.backend.FcsTicketWrapper;
import com.lanvebex.fcs.backend.LocationDef;
import com.lanvebex.fcs.backend.LocationFunctions;
import com.lanvebex.fcs.backend.TenantHandler;
import com.lanvebex.fcs.backend.ValidateHandler;
import com.lanvebex.fcs.backend.model.LogicalFile;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import matrix.db.Context;
import matrix.db.FcsSupport;
import matrix.db.TicketWrapper;

import org.w3c.dom.Document;

public class KernelHandler {

  /**
   * Value object naming an action on a hash name at a store and location. Equality compares the
   * four fields; the hash is taken from their concatenation. For example, ("remove","h1","s","l")
   * hashes the string "removeh1sl". Different tuples such as ("a","bc",..) and ("ab","c",..) can
   * share a hash, but equals still tells them apart.
   */
  public static final class FileTransaction {
    protected final String _storeName;
    protected final String _locationName;
    protected final String _hashName;
    protected final String _action;

    public FileTransaction(String action, String hashName, String storeName, String locationName) {
      _action = action;
      _hashName = hashName;
      _storeName = storeName;
      _locationName = locationName;
    }

    public boolean equals(Object o) {
      if (!(o instanceof FileTransaction))
        return false;
      // Equality compares each field separately.
      FileTransaction t = (FileTransaction) o;
      return Objects.equals(_action, t._action) && Objects.equals(_hashName, t._hashName)
          && Objects.equals(_storeName, t._storeName) && Objects.equals(_locationName, t._locationName);
    }

    public int hashCode() {
      return (_action + _hashName + _storeName + _locationName).hashCode();
    }
  }

  protected final static String REMOVE_FILE = "remove";


  /**
   * Shared delete state for prepare, fcsRemoveFile and commit on this instance.
   */
  private DeleteHandler deletehandler = new DeleteHandler();
  /**
   * Compared with the zip-mode argument in mreplicate and copy; any other value selects an
   * unzipped stream.
   */
  final String ZIP_CHECKOUT = "zip";

  /**
   * Arguments are filePath, fileName, store and location. Checks one local file in through a
   * pre-checkin ticket and returns "hashName|size|checksum" from the first receipt response.
   */
  public String importer(matrix.db.Context context, String[] args) throws Exception {
    ProbeBackend probe = new ProbeBackend(new FcsAbstractionM1Impl(context), "importer");
    boolean status = false;
    probe.setNbFile(1);
    try {
      String filePath = args[0];
      String fileName = args[1];
      String store = args[2];
      String location = args[3];

      // An empty location means the file goes to the store's own location.
      if ("".equals(location))
        location = store;

      TicketWrapper ticket = com.calnera.fcs.mcs.PreCheckin.doIt(context, store, location, null, 1);

      FcsSupport.AdkInputStreamSource stream = new FcsSupport.AdkInputStreamSource(filePath, fileName);

      String url = ticket.getActionURL();

      // Only the remote checkin falls between fcsStart and fcsEnd, so the probe times the transfer
      // alone.
      probe.fcsStart();
      String s = FcsClient.checkin(ticket.getExportString(), url, context.getRequestCookie(), null, stream, null);
      probe.fcsEnd();

      // The ticket was requested for one file, so only the first parsed response is read.
      CheckinResponse response = (CheckinResponse) new JobReceipt(s,
          () -> { return new CheckinResponse (); }).getResponses().get(0);
      // Set only after the receipt parses, so any earlier exception makes probe.end report
      // failure.
      status = true;

      return response.getHashName() + "|" + response.getSize()
          + "|" + response.getChecksum();
    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    } finally {
      probe.end(status);
    }
  }

  /**
   * Sends this server's key alias and public key to the getpublickey servlet at args[0], stores
   * the returned public and AES keys, and returns "publicAlias|aesAlias".
   */
  public static String exchangePublicKey(matrix.db.Context context, String[] args) throws Exception {
    FcsAbstractionM1Impl abs = new FcsAbstractionM1Impl(context);
    FcsCommonFunctions.setUpAuth(abs);
    ProbeBackend probe = new ProbeBackend(abs, "exchangePublicKey");
    boolean status = false;

    try {
      String baseUrl = args[0];

      Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
      GetPublicKeyData data = new GetPublicKeyData(doc, FcsSecurity.getPrivateKeyAlias(), FcsSecurity.getPublicKeyString());

      if (baseUrl.charAt(baseUrl.length() - 1) == '/') {
        baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
      }

      String url = baseUrl + FcsSupport.SERVLET_PATH + '/' + "getpublickey";

      probe.fcsStart();
      String response = FcsClient.sendTicket("getpublickey", data.getExportStr(), url,
          context.getSession().getCookieString(), null, null);
      probe.fcsEnd();
      GetPublicKeyResponse resp = new GetPublicKeyResponse(response);
      FcsSecurity.addPublicKey(resp.getPublicKeyAlias(), resp.getPublicKey());
      FcsSecurity.addAesKey(resp.getAESKeyAlias(), resp.getAESKey());

      status = true;

      return resp.getPublicKeyAlias() + '|' + resp.getAESKeyAlias();
    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    } finally {
      probe.end(status);
    }
  }

  public static String copyTenantFile(matrix.db.Context context, String[] args) throws Exception {
    try {
      String sourceTenant = args[0];
      String targetTenant = args[1];

      return TenantHandler.copyTenantFile(new FcsAbstractionM1Impl(context), sourceTenant, targetTenant, true);

    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    }
  }

  /**
   * Arguments are store, location and hashName. The result of handleError is not thrown, so the
   * caller sees a normal return even when the removal fails.
   */
  public void fcsRemoveFile(matrix.db.Context context, String[] args) throws matrix.util.MatrixException {
    try {
      String store = args[0];
      String location = args[1];
      String hashName = args[2];
      FcsAbstractionM1Impl abs = new FcsAbstractionM1Impl(context);
      deletehandler.fcsRemoveFile(abs, store, location, hashName);

    } catch (Exception e) {
      CommonFunctions.handleError(context, e, args);
    }
  }

  /**
   * The argument order differs from its neighbours: args[2] is the checksum flag and args[3] is
   * the hash name. The integer result is returned as a string.
   */
  public String validateExistLocation(matrix.db.Context context, String[] args) throws matrix.util.MatrixException {
    try {
      String storeName = args[0];
      String locationName = args[1];
      String hashName = args[3];
      String check_checksum = args[2];

      FcsAbstractionM1Impl abs = new FcsAbstractionM1Impl(context);
      return Integer.toString(
          new LocationFunctions(abs, storeName, locationName).validateFileExist(hashName, check_checksum, null));
    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    }
  }

  /**
   * Arguments are type, name, vcindex, store and the checksum flag. The store is set as the
   * location override, and M1LogicalFile keys its physical by that override, so the lookup by
   * store finds it. If the object has no hash name, no physical exists, and the null dereference
   * goes to handleError.
   */
  public String validateExistBusinessObjectFile(matrix.db.Context context, String[] args) throws Exception {
    try {
      String type = args[0];
      String name = args[1];
      String vcindex = args[2];
      String store = args[3];
      String check_checksum = args[4];

      matrix.db.BusinessObjectProxy bop = new matrix.db.BusinessObjectProxy(type, vcindex, name);
      bop.setLocationOverride(store);
      bop.open(context);

      M1LogicalFile logical = new M1LogicalFile(bop);
      PhysicalFile physical = logical.physicals.get(store);
      
      return Integer.toString(physical.validateexist(new FcsAbstractionM1Impl(context), check_checksum));

    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    }
  }

  /**
   * Same lookup as validateExistBusinessObjectFile, but recomputes the checksum instead of only
   * checking that the file exists.
   */
  public String validateChecksumBusinessObjectFile(matrix.db.Context context, String[] args) throws Exception {
    try {
      String type = args[0];
      String name = args[1];
      String vcindex = args[2];
      String store = args[3];
      String check_checksum = args[4];

      matrix.db.BusinessObjectProxy bop = new matrix.db.BusinessObjectProxy(type, vcindex, name);
      bop.setLocationOverride(store);
      bop.open(context);

      M1LogicalFile logical = new M1LogicalFile(bop);
      PhysicalFile physical = logical.physicals.get(store);

      return Integer.toString(physical.validaterechecksum(new FcsAbstractionM1Impl(context), check_checksum));

    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    }
  }

  /**
   * Arguments are location, store, the transaction check, the delete flag and the commit flag;
   * location comes before store here. Boolean.parseBoolean yields true only for "true" in any
   * case.
   */
  public void fcsOrphanFile(matrix.db.Context context, String[] args) throws matrix.util.MatrixException {
    try {
      String location = args[0];
      String store = args[1];
      String check_transactions = args[2];
      boolean delete_file = Boolean.parseBoolean(args[3]);
      boolean commit = Boolean.parseBoolean(args[4]);

      FcsAbstractionM1Impl abs = new FcsAbstractionM1Impl(context);
      (new LocationFunctions(abs, store, location)).validateOrphan(check_transactions, delete_file, commit);

    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    }
    return;
  }

  /**
   * Arguments come in triples of store, location and hashName. Each triple becomes a minimal
   * logical/physical pair, the whole list is rechecksummed in one call, and the checksums are
   * returned joined by "|". For example, six arguments give two files. A trailing partial triple
   * throws an index error, which goes to handleError. No arguments give "".
   */
  public String fcsFileRechecksumList(matrix.db.Context context, String[] args)
      throws matrix.util.MatrixException {
    try {
      int param = 3;
      List<PhysicalFile> physicals = new ArrayList<>(args.length / param);
      for (int j = 0; j * param < args.length; j++) {

        String store_name = args[(param * j) + 0];
        String location_name = args[1 + (param * j)];
        String hashName = args[2 + (param * j)];

        M1LogicalFile logical = new M1LogicalFile();
        logical.store = store_name;
        logical.physicals = new HashMap<>(1);

        PhysicalFile physical = new PhysicalFile();
        physical.location = location_name;
        physical.hashname = hashName;
        physical.logical = logical;
        // Keys the map by the physical's own location, so the map entry and the back-reference
        // agree.
        logical.physicals.put(physical.location, physical);

        physicals.add(physical);
      }

      FcsHandler.fcsFileRechecksumList(new FcsAbstractionM1Impl(context), physicals);

      StringBuffer stringbuffer = new StringBuffer();

      for (PhysicalFile p : physicals) {
        // The checksum is read from each file's logical record after the handler call.
        stringbuffer.append(p.logical.checksum);
        stringbuffer.append("|");
      }

      if (stringbuffer.length() > 0) {
        // Drops the trailing separator, so "c1|c2|" becomes "c1|c2".
        stringbuffer.setLength(stringbuffer.length() - 1);
      }

      return stringbuffer.toString();

    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    }

  }

  /**
   * Arguments are target path, fileName, hashName, size, store, location, checksum and overwrite.
   * Checks one file out to a local path.
   */
  public void exporter(Context context, String[] args) throws Exception {
    FcsAbstractionM1Impl abs = new FcsAbstractionM1Impl(context);
    FcsCommonFunctions.setUpAuth(abs);
    ProbeBackend probe = new ProbeBackend(abs, "exporter");
    boolean status = false;
    probe.setNbFile(1);
    try {
      String theIncomingPath = args[0];
      String fileName = args[1];
      String hashName = args[2];
      String size = args[3];
      String store = args[4];
      String locationName = args[5];
      String checksum = args[6];

      boolean overwrite = Boolean.parseBoolean(args[7]);

      FcsAbstractionStream stream = null;

      File incomingPathObj = (new File(theIncomingPath)).getAbsoluteFile();

      String base;
      String aliasName = null;
      // An existing directory receives the file under fileName, for example /tmp/out gives base
      // /tmp/out and alias a.txt. An existing file is replaced only when overwrite is set. A
      // missing path is treated as the target file, so /tmp/b.txt gives base /tmp and alias b.txt.
      if (incomingPathObj.exists()) {
        if (!overwrite) {
          throw new Exception("File " + theIncomingPath + " exists");
        }
        if (incomingPathObj.isDirectory()) {
          base = incomingPathObj.getAbsolutePath();
          aliasName = fileName;
        } else {
          base = incomingPathObj.getParentFile().getAbsolutePath();
          aliasName = incomingPathObj.getName();
        }
      } else {
        base = incomingPathObj.getParentFile().getAbsolutePath();
        aliasName = incomingPathObj.getName();
      }

      FcsSupport.AdkOutputStreamSource stream2 = new FcsSupport.AdkOutputStreamSource(base);
      if (!fileName.equals(aliasName))
        stream2.setAlternativeFileName(aliasName);

      if ("".equals(locationName))
        locationName = store;

      LocationDef location = abs.getLocationDef(locationName, store);
      JobTicket ticket = FcsCommonFunctions.createTicketForThick(abs, "checkout", location);

      // The size is parsed as a long both here and in the request; a non-numeric size throws
      // NumberFormatException.
      ticket.setTotalTransferBytes(Long.parseLong(size));
      ticket.setFileCount(1);
      // The checksum checking and warn-only flags come from the location definition.
      ticket.addRequest(new CheckoutData(locationName, store, hashName, fileName, "", Long.parseLong(size), null,
              checksum,location.isChecksum(),location.isChecksumWarnOnly(), new HashMap<>()));

      FcsTicketWrapper wrap = new FcsTicketWrapper(ticket);
      String check_ticketXML = wrap.getExportString();
      String url = wrap.getActionURL();

      probe.fcsStart();
      // The cookie comes from the ticket's MCS info, not from the context as in importer.
      FcsClient.checkout(check_ticketXML, url, ticket.getMCSInfo().getCookieString(), null, stream2, null);
      probe.fcsEnd();
      status = true;
    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    } finally {
      probe.end(status);
    }
  }

  /**
   * Runs prepare and then commit on the same DeleteHandler. prepare does not rethrow, so commit
   * still runs after a failed prepare.
   */
  public void abort(matrix.db.Context context, String[] args) throws Exception {
    prepare(context, args);
    commit(context, args);
  }

  /**
   * Ignores its arguments; same effect as commit().
   */
  public void commit(matrix.db.Context context, String[] args) throws matrix.util.MatrixException {
    deletehandler.commit();
  }
  
  public void commit() throws matrix.util.MatrixException {
    deletehandler.commit();
  }  

  /**
   * Enables the delete option only when the licensed application name equals "BOS", ignoring case.
   * Errors are handled but not rethrown.
   */
  public void prepare(matrix.db.Context context, String[] args) {
    try {
      boolean bFCSDeleteOption = false;
      matrix.db.ServerVersion serverVersionObj = new matrix.db.ServerVersion();
      serverVersionObj.open(context);
      String applicationName = serverVersionObj.getLicenseApplication(context);
      if(applicationName.equalsIgnoreCase("BOS")) {
        bFCSDeleteOption = true;
      }
      FcsAbstractionM1Impl abs = new FcsAbstractionM1Impl(context);
      deletehandler.prepare(abs, bFCSDeleteOption);
    } catch (Exception e) {
      CommonFunctions.handleError(context, e, args);
    }
  }

  /**
   * Argument layout is store, target location, zip flag, count and tenant, followed by eight
   * fields per file: id, type, name, fileSize, hashName, sourceLocation, checksum and fileID. Each
   * file's physical at its source location is paired with its own logical record, redirected to
   * the target location.
   */
  public String mreplicate(matrix.db.Context context, String[] args) throws Exception {
    try {

      int cpt = 0;
      String storeName = args[cpt++];
      String locationName = args[cpt++];

      boolean streamZip = ZIP_CHECKOUT.equals(args[cpt++]);
      Logger.log("client request to zip stream :" + streamZip);

      int size = Integer.parseInt(args[cpt++]);
      String tenant = args[cpt++];
      List<CopyPair> copyPairs = new ArrayList<>(); 


      // each file is described by eight consecutive arguments
      int stepCpt = 8;
      // Stops at count or when fewer than eight arguments remain. For example, count 3 with 21
      // arguments: cpt goes 5, 13, 21, so only two files are read.
      for (int i = 0; (i < size) && (cpt + stepCpt - 1 < args.length); i++) {
        String id = args[cpt++];
        String type = args[cpt++];
        String name = args[cpt++];
        String fileSize = args[cpt++];
        String hashName = args[cpt++];
        String sourceLocationName = args[cpt++];
        String checksum = args[cpt++];
        String fileID = args[cpt++];

        matrix.db.BusinessObjectProxy bop = new matrix.db.BusinessObjectProxy(id, type, name, hashName, false, false,
            storeName, sourceLocationName, "0", fileSize, checksum, fileID);
        // The proxy carries the hash name and the source location as its override, so the physical
        // returned is the one at sourceLocationName.
        PhysicalFile from = M1LogicalFile.getPhysicalFile(bop);
        LogicalFile logical = from.logical;
        // Changing the override after taking the physical makes the pair copy from the source
        // location to locationName.
        logical.locationOverride = locationName;
        copyPairs.add(new CopyPair(from, logical));
      }
      return FcsHandler.mreplicate(new FcsAbstractionM1Impl(context), "", copyPairs, streamZip, tenant);

    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    }

  }

  /**
   * Argument layout is zip flag, count, tenant, store and location, then seven source fields (oid,
   * type, name, size, hashName, checksum, fileID), then five fields per target: store, location,
   * oid, type and name. Copies the one source file to each target object.
   */
  public String copy(matrix.db.Context context, String[] s) throws Exception {

    try {
      int cpt = 0;
      boolean streamZip = ZIP_CHECKOUT.equals(s[cpt++]);
      Logger.log("client request to zip stream :" + streamZip);

      int size = Integer.parseInt(s[cpt++]);
      String tenant = s[cpt++];
      String storeName = s[cpt++];
      String locationName = s[cpt++];

      String oida = s[cpt++];
      String typea = s[cpt++];
      String namea = s[cpt++];
      String sizea = s[cpt++];
      String hasName = s[cpt++];
      String checksuma = s[cpt++];
      String fileIDa = s[cpt++];
      matrix.db.BusinessObjectProxy boa = new matrix.db.BusinessObjectProxy(oida, typea, namea, hasName, false, false,
          storeName, locationName, "0", sizea, checksuma, fileIDa);

      // each target is described by five consecutive arguments
      int stepCpt = 5;
      List<CopyPair> copyPairs = new ArrayList<>();
      for (int i = 0; (i < size) && (cpt + stepCpt - 1 < s.length); i++) {
        String store_namea = s[cpt++];
        String location_namea = s[cpt++];
        String oidb = s[cpt++];
        String typeb = s[cpt++];
        String nameb = s[cpt++];
        matrix.db.BusinessObjectProxy bob = new matrix.db.BusinessObjectProxy(oidb, typeb, nameb);
        bob.setStore(store_namea);
        bob.setLocationOverride(location_namea);

        // A fresh physical is built from boa on each pass, so each pair gets its own source
        // logical.
        PhysicalFile from = M1LogicalFile.getPhysicalFile(boa);
        LogicalFile to = new M1LogicalFile(bob);
        copyPairs.add(new CopyPair(from, to));
      }
      return FcsHandler.mreplicate(new FcsAbstractionM1Impl(context), "", copyPairs, streamZip, tenant);
    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, s);
    }
  }

  public static String deleteTenantFile(matrix.db.Context context, String[] args) throws matrix.util.MatrixException {
    try {
      String tenant = args[0];

      return TenantHandler.deleteTenantFile(new FcsAbstractionM1Impl(context), tenant);

    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    }
  }

  public String validatefcsCert(matrix.db.Context context, String[] args) throws Exception {
    String certString = args[0];
    String aliasName = args[1];
    // isDefault is true only when args[2] is exactly "1".
    boolean isDefault = args[2].equals("1");

    return ValidateHandler.validatefcsCert(new FcsAbstractionM1Impl(context), certString, aliasName, isDefault);
  }

  public String validatefcsFS(matrix.db.Context context, String[] args) throws Exception {
    String location = args[0];
    String aliasName = args[1];

    return ValidateHandler.validatefcsFS(new FcsAbstractionM1Impl(context), location, aliasName);
  }

  public String validatefcsTransfer(matrix.db.Context context, String[] args) throws Exception {
    String store = args[0];
    String location = args[1];
    String hashName = args[2];

    return ValidateHandler.validatefcsTransfer(new FcsAbstractionM1Impl(context), store, location, hashName);

  }

  /**
   * Arguments are store and location, then any number of checksums; with just two arguments the
   * list is empty.
   */
  public String groupIdenticalFiles(matrix.db.Context context, String[] args) throws matrix.util.MatrixException {
    try {
      String storeName = args[0];
      String locationName = args[1];

      List<String> checksums = new ArrayList<>();

      for (int i = 2; i < args.length; i++) {

        checksums.add(args[i]);
      }

      return FcsHandler.groupIdenticalFiles(new FcsAbstractionM1Impl(context), storeName, locationName, checksums);
    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);

    }
  }

  public void restoreFile(matrix.db.Context context, String[] args) throws matrix.util.MatrixException {
    try {
      String checkTransaction = args[0];
      boolean deleteOrphan = Boolean.parseBoolean(args[1]);

      ValidateHandler.restore(new FcsAbstractionM1Impl(context), checkTransaction, deleteOrphan);
    } catch (Exception e) {
      throw CommonFunctions.handleError(context, e, args);
    }
  }

  public void updatetracelevel(matrix.db.Context context, String[] args) throws matrix.util.MatrixException {
    // Enables kernel debug only for "true" in any case; any other value disables it.
    Boolean logLevel = Boolean.parseBoolean(args[0]);
    FcsResources.setKernelDebug(logLevel);
  }
}
