/*
 * Static helpers for the backend programs: they look up store and location details through JDL
 * objects allocated from the session, build and export MCS job tickets, and turn a location into
 * XML or a string map with its FTP password encrypted and Mime64-encoded. Each JDL object
 * allocated from ctx.getInterface() is freed in a finally block of the same method.
 * processRemoteExec and processGetPreferredLocation parse an XML string from args[0]. handleError
 * turns any failure into a MatrixException, which the callers then throw.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.FcsCommonFunctions;
import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.client.fcs.Mime64;
import com.calnera.fcs.common.ExecData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.FcsResources;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.MCSInfo;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.copy.FcsXMLUtils;
import com.calnera.fcs.fcs.Location;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosStore;
import com.calnera.util.Security;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.Environment;
import matrix.db.FcsSupport;
import matrix.db.MQLCommand;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;
import matrix.util.StackTrace;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class CommonFunctions {
     
     public static final String REPLICATION_OVERRIDE_PROGRAM = "ReplicationOverrideProgram";
     public static final String REPLICATION_OVERRIDE_PROGRAM_ARGS = "ReplicationOverrideProgramArgs";
     
     /**
      * Returns the location name to use. With no ematrix.mcs.locationOverrideClass resource, the
      * given name comes back unchanged. Otherwise the JPO that the resource specifies is invoked
      * and its result is returned instead. If that call throws, the error is logged and an empty
      * string is returned.
      */
     protected static String getLocationOverride(Context ctx, String locationName) {
          String overrideClass  = FcsResources.get("ematrix.mcs.locationOverrideClass", null);
          if (overrideClass == null)
               return locationName;
          try {
               return FcsSupport.invokeJpoFromSpec(ctx, overrideClass, null);
          } catch (Exception e) {
               Logger.log(e);
               return "";
          }
     }

     /**
      * Builds the MatrixException for a failure but does not throw it, so callers write throw
      * handleError(...). An FcsException is not logged here; any other exception is. An
      * InvocationTargetException is unwrapped to its cause so the message comes from the invoked
      * code. When args are given, they are logged at level 4 to show which input failed.
      */
     protected static MatrixException handleError(Context ctx, Exception e, String [] args) {
          if (!(e instanceof FcsException))
               Logger.log(e);
          
          Throwable exception = e;
          if (e instanceof InvocationTargetException) {
               exception = ((InvocationTargetException) exception).getCause();
          }
          
          String message = exception.getMessage();
          // When there is no usable message, the exception is wrapped in one whose message is its
          // toString. For example, a bare NullPointerException then carries the text
          // java.lang.NullPointerException instead of no message.
          if (FcsResources.isNull(message)) {
               exception = new Exception(exception.toString(), exception);
          }
          
          if (args != null)
               Logger.log(Arrays.toString(args), 4);
          
          return new MatrixException(exception);
     }

     /**
      * Asks a freshly allocated store object for its FCS information, using the location name
      * after the override step. The store is freed in finally even when the lookup throws.
      */
     protected static bosLocationSt getPreferedLocation(Context ctx, String boStore, String locationOverride) throws Exception {
          bosStore dStore = ctx.getInterface().allocStore(ctx.getSession());
          try {
               return dStore.getFcsInfo(ctx.getSession(), boStore, getLocationOverride(ctx, locationOverride));
          } finally {
               ctx.getInterface().freeStore(ctx.getSession(), dStore);
          }
     }
     /** The location the file of the proxy is checked out from. */
     public static bosLocationSt getLocationInfo(Context ctx, BusinessObjectProxy bop) throws Exception {
          bosBusinessObjectFile bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), bop.getOID());
          try {
               return bof.getCheckoutFCSLocation(bop.getFormat(), bop.getFileName(),
                         getLocationOverride(ctx, bop.getLocationOverride()));
          } finally {
               ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
          }
     }

     /**
      * Describes the store itself when locationName is empty or equals the store name, and
      * otherwise the named location within the store.
      */
     public static bosLocationSt getLocationInfo(Context ctx, String boStore, String locationName) throws Exception {
          bosStore dStore = null;
          bosLocation location = null;
          try {
               boolean isStore   = FcsResources.isNull(locationName) || boStore.equals(locationName);
               if (isStore) {
                    dStore = ctx.getInterface().allocStore(ctx.getSession());
                    return dStore.getStore(ctx.getSession(), boStore);
               } else {
                    location = ctx.getInterface().allocLocation(ctx.getSession());
                    return location.getLocation(locationName, boStore);
               }
          } finally {
               // Errors while freeing are swallowed, so they neither hide an exception from the
               // lookup nor replace its result.
               try {
                    if (location != null)
                         ctx.getInterface().freeLocation(ctx.getSession(), location);
                    if (dStore != null)
                         ctx.getInterface().freeStore(ctx.getSession(), dStore);
               } catch (Exception e) {
               }
          }
     }
 
     /**
      * Entry point taking one XML string in args[0], whose root has execData and params children.
      * The parsed pieces go to the shared remote-exec routine over an M1 wrapper of the context.
      * Any failure, parsing included, is rethrown through handleError.
      */
     public Object processRemoteExec(Context ctx, String[] args) throws MatrixException {
          try {
               Document doc = FcsXMLUtils.newDocumentBuilder().parse(new InputSource(new StringReader(args[0])));
               Element root = doc.getDocumentElement();
               ExecData data =  new ExecData(FcsXMLUtils.getChild(root, "execData"));
               TicketParam tickParam = new TicketParam(FcsXMLUtils.getChild(root, "params"));
               return FcsCommonFunctions.processRemoteExec(new FcsAbstractionM1Impl(ctx), data, tickParam);
          } catch (Exception e) {
               throw handleError(ctx, e, args);
          }
     }
     
     /**
      * A ticket for the action with the MCS of the parameters (the database's MCS URL when they
      * name none) and the user of the context, if any.
      */
     public static JobTicket createTicket(Context ctx, String action, matrix.db.TicketParam params) throws Exception {
          if (params == null)
               throw new FcsException("Param's must be set for ticket creation");
          JobTicket ticket = new JobTicket();
          ticket.setAction(action);
          MCSInfo mcsInfo = ticket.getMCSInfo();
          // The MCS URL comes from the parameters' context connect first, then from the MX_MCS_URL
          // environment value; when neither is set, no ticket is made.
          String mcsURL = FcsResources.getContextConnect(params.getContextConnect());
          if (FcsResources.isNull(mcsURL))
               mcsURL = Environment.getValue(ctx, "MX_MCS_URL");
          if (FcsResources.isNull(mcsURL))
               throw new FcsException("ContextConnect paramter must be set");
          mcsInfo.setContextConnect(mcsURL);
          mcsInfo.setURL(params.getUrl());
          mcsInfo.setTargetPage(params.getTargetPage());
          mcsInfo.setProcessingPage(params.getProcessingPage());
          mcsInfo.setErrorPage(params.getErrorPage());
          mcsInfo.setCookieString(params.getCookieString());
          if (ctx != null)
               mcsInfo.setUserName(ctx.getUser());
          return ticket;
     }

     /** The same, aimed at the FCS of the location. */
     public static JobTicket createTicket(Context ctx, String action, matrix.db.TicketParam params, bosLocationSt loc,
               boolean internal) throws Exception {
          JobTicket ticket = createTicket(ctx, action, params);
          ticket.setFcsURL(FcsSupport.getURL(ctx, action, internal, loc, ticket.getMCSInfo().getContextConnect()));
          return ticket;
     }

     /**
      * A ticket aimed at the FCS of the location as the target location reaches it; its FCS URL is
      * null when the target cannot reach it.
      */
     public static JobTicket createTicketForReplication(Context ctx, String action, matrix.db.TicketParam params,
               bosLocationSt loc, String targetLocation) throws Exception {
          JobTicket ticket = createTicket(ctx, action, params);
          ticket.setFcsURL(FcsSupport.getURL(ctx, action, true, targetLocation, loc,
                    ticket.getMCSInfo().getContextConnect()));
          return ticket;
     }

     /** Puts the location into the ticket, its FTP password encrypted (the given one is left as is). */
     public static void addLocation(JobTicket ticket, bosLocationSt loc) throws Exception {
          // Exporting to a hash map and importing it again yields a separate struct, so the
          // encrypted password set below is stored only on that copy.
          bosLocationSt copy = Location.bosLocationHashMapImport(Location.bosLocationHashMapExport(loc));
          // The encryption works in place, so it is given a copy of the password.
          copy.ftpPassword = com.calnera.fcs.common.Security.encrypt(loc.ftpPassword == null ? new byte[0] : loc.ftpPassword.clone());
          ticket.addLocation(copy);
     }

     public static TicketWrapper exportTicket(JobTicket ticket) throws Exception {
          return new TicketWrapper(ticket.getExportStr(), ticket.getActionURL());
     }

    /**
     * The store counts as offline when the MQL output for its offline selectable contains TRUE
     * anywhere; any other output, an empty one included, counts as online.
     */
    protected static boolean isStoreOffline(Context ctx, String storeName) throws MatrixException {
    return MQLCommand.exec(ctx, "print store $1 select offline", storeName).indexOf("TRUE") != -1;

    }

     /**
      * This method gets the preferred location for the given store.
      *
      * @throws Exception
      */
     public String processGetPreferredLocation(Context ctx, String[] args) throws Exception{
          // args[0] is an XML string whose root holds store and locationOverride elements; only
          // the preferred location's name is returned.
          Document doc = FcsXMLUtils.newDocumentBuilder().parse(new InputSource(new StringReader(args[0])));
          
          Element root = doc.getDocumentElement();

          String boStore = FcsXMLUtils.getElementValue(root, "store");
          String locationOverride = FcsXMLUtils.getElementValue(root, "locationOverride");
          
          bosLocationSt st = getPreferedLocation(ctx,boStore,locationOverride);
          return st.locationName;
     }

     /**
      * Serializes a location as a value element for an FCS. With minimal set, only the transfer
      * settings are written, and the host name, checksum flags, path prefixes, names and FCS URL
      * are left out. The host name is also left out when it is localhost.
      */
     protected static Element convertToXMLforFCS(Document doc, bosLocationSt st, boolean minimal) {
          Element val = doc.createElement("value");
          if (!minimal && !"localhost".equals(st.hostName))
               FcsXMLUtils.setElementValue(val, "hostName", st.hostName);
          FcsXMLUtils.setElementValue(val, "ftpUser", st.ftpUser);
          //encrypt the clear password before sending.
          String ftpPass = "";
          // A null or empty password is written as an empty string; otherwise its bytes are
          // encrypted and then Mime64-encoded so they can sit in XML text.
          if(st.ftpPassword != null && st.ftpPassword.length > 0)
          {
               byte[] encryptedPass = Security.encrypt(st.ftpPassword);
               ftpPass = Mime64.encode(encryptedPass);
          }
          FcsXMLUtils.setElementValue(val, "ftpPassword", ftpPass);
          String path= st.pathName;
          // Backslashes become forward slashes, so C:\data\store is written as C:/data/store; a
          // null or empty path is written unchanged.
          if (!FcsResources.isNull(path))
               path = path.replace("\\", "/");
          FcsXMLUtils.setElementValue(val, "path", path);
          FcsXMLUtils.setElementValue(val, "protocol", st.protocol);
          FcsXMLUtils.setElementValue(val, "isFileInFile", st.isFileInFile);
          FcsXMLUtils.setElementValue(val, "port", st.port);
          FcsXMLUtils.setElementValue(val, "isExternal", st.isExternal);
          FcsXMLUtils.setElementValue(val, "externalClassName", st.externalClassName);
          FcsXMLUtils.setElementValue(val, "filterImplClass", st.filterImplClass);
          FcsXMLUtils.setElementValue(val, "externalParams", st.externalParams);
          if (!minimal) {
               FcsXMLUtils.setElementValue(val, "checksum", st.isDBChecksum);
               FcsXMLUtils.setElementValue(val, "checksumwarnonly", st.isDBChecksumWarnOnly);
               
               // Each prefix gets its own pathPrefix element, so a location with three prefixes
               // yields three sibling elements in the same order.
               for (String prefix : st.pathPrefix) {
                    Element pathPrefix = doc.createElement("pathPrefix");
                    pathPrefix.setTextContent(prefix);
                    val.appendChild(pathPrefix);
               }
               FcsXMLUtils.setElementValue(val, "locationName", st.locationName);
               FcsXMLUtils.setElementValue(val, "storeName", st.storeName);
               FcsXMLUtils.setElementValue(val, "fcsURL", st.fcsURL);
          }
          return val;
     }

     /**
      * Writes the message, then the stack trace of t, to the fcs trace of a new context on the
      * ematrix.server.host server. Try-with-resources closes that context. If tracing fails, the
      * error goes to standard error only.
      */
     public static void log(String message, Throwable t) {
          try (Context ctx = new Context(FcsResources.get("ematrix.server.host", null))) {
               if (message!= null)
                    ctx.printTrace("fcs", message);
               if (t != null)
                    ctx.printTrace("fcs", StackTrace.getStackTrace(t));
          } catch (Exception e) {
               e.printStackTrace();
          }
     }

     /**
      * Does the same lookup as getLocationInfo and flattens the result into a map keyed
      * locationName, protocol, hostName, port, path, ftpUser and ftpPassword. Path and password
      * are handled as in convertToXMLforFCS.
      */
     public static Map<String, String> getLocationMapInfo(Context ctx, String boStore, String locationName) throws Exception {
         bosLocationSt st = getLocationInfo(ctx, boStore, locationName);
          Map<String, String> info = new HashMap<String, String>();
          info.put("locationName", st.locationName);
          info.put("protocol", st.protocol);
          info.put("hostName", st.hostName);
          info.put("port", st.port);
          String path= st.pathName;
          if (!FcsResources.isNull(path))
               path = path.replace("\\", "/");
          info.put("path", path);
          info.put("ftpUser", st.ftpUser);
          String ftpPass = "";
          if(st.ftpPassword != null && st.ftpPassword.length > 0)
          {
               byte[] encryptedPass = Security.encrypt(st.ftpPassword);
               ftpPass = Mime64.encode(encryptedPass);
          }
          info.put("ftpPassword", ftpPass);
          return info;
     }

     /**
      * Runs the store's cloudmove on the path. A failure is rethrown through handleError, logging
      * cloudmove and the path as its arguments. The store is freed in either case.
      */
     public static void cloudmove(Context ctx,String pathName) throws Exception {
          bosStore dStore = ctx.getInterface().allocStore(ctx.getSession());
          try {
               dStore.cloudmove(ctx.getSession(), pathName);
          }  catch (Exception e) {
               throw CommonFunctions.handleError(ctx, e, new String [] {"cloudmove", pathName});
          } finally {
               ctx.getInterface().freeStore(ctx.getSession(), dStore);
          }
     }

}
