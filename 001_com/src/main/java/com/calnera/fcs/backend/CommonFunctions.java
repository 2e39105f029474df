/*
 * Shared helpers for the backend handlers. handleError turns any failure into a MatrixException
 * for the other handlers to throw. Store and location data are read through bosStore or
 * bosLocation objects taken from the context's interface, and each is freed in finally. Location
 * data can be serialized to XML or to a map, with the FTP password encrypted and Mime64-encoded
 * and backslashes in paths turned into slashes. The instance entry points read an XML document
 * from args[0].
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.FcsCommonFunctions;
import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.client.fcs.Mime64;
import com.calnera.fcs.common.ExecData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.FcsResources;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.copy.FcsXMLUtils;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosStore;
import com.calnera.util.Security;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;
import matrix.db.FcsSupport;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;
import matrix.util.StackTrace;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class CommonFunctions {
	public static final String REPLICATION_OVERRIDE_PROGRAM = "ReplicationOverrideProgram";
	public static final String REPLICATION_OVERRIDE_PROGRAM_ARGS = "ReplicationOverrideProgramArgs";

	/**
	 * When the resource ematrix.mcs.locationOverrideClass is set, the argument is ignored and the
	 * override comes from invoking that class as a JPO. If that invocation throws, the error is
	 * logged and an empty string is returned, not the argument. With no such resource the argument
	 * passes through unchanged.
	 */
	protected static String getLocationOverride(Context context,
			String locationOverride) {
		String locationOverrideClass = FcsResources.get(
				"ematrix.mcs.locationOverrideClass", null);
		if (locationOverrideClass == null)
			return locationOverride;
		try {
			return FcsSupport.invokeJpoFromSpec(context,
					locationOverrideClass, null);
		} catch (Exception ame) {
			Logger.log(ame);
		}
		return "";
	}

	/**
	 * Returns rather than throws, so callers write throw handleError(...). FcsException instances
	 * are not logged here. An InvocationTargetException is replaced by its cause. A throwable
	 * whose message FcsResources.isNull reports as empty is wrapped in an Exception whose message
	 * is its toString, so the resulting MatrixException carries text. args are logged only when
	 * non-null.
	 */
	protected static MatrixException handleError(Context context, Exception me,
			String[] args) {
		Throwable se = me;
		if (!(me instanceof FcsException))
			Logger.log(me);
		if (se instanceof InvocationTargetException)
			se = ((InvocationTargetException) se).getCause();
		if (FcsResources.isNull(se.getMessage()))
			se = new Exception(se.toString(), se);
		if (args != null) {
			Logger.log(Arrays.toString(args), 4);
		}

		return new MatrixException(se);
	}

	protected static bosLocationSt getPreferedLocation(Context context,
			String storeName, String locationOverride) throws Exception {
		bosStore store = null;
		bosLocationSt preferedLocation = null;

		// Allocation happens before the try, so a failed allocation leaves nothing to free; once
		// allocated, the store is freed in finally whether getFcsInfo returns or throws.
		store = context.getInterface().allocStore(context.getSession());

		try {
			// The override first goes through getLocationOverride, so a configured override class
			// takes precedence over the caller's value.
			preferedLocation = store.getFcsInfo(context.getSession(),
					storeName, getLocationOverride(context, locationOverride));

			return preferedLocation;
		} finally {
			context.getInterface()
					.freeStore(context.getSession(), store);
		}
	}

	public static bosLocationSt getLocationInfo(Context context,
			String storeName, String locationName) throws Exception {
		bosLocation location = null;
		bosStore store = null;
		try {
			// An empty location name, or one equal to the store name, means the store itself is
			// wanted. For example ("S1", "S1") reads store S1, while ("S1", "L1") reads location
			// L1 of S1.
			boolean isStore = FcsResources.isNull(locationName)
					|| storeName.equals(locationName);

			if (isStore) {
				store = context.getInterface()
						.allocStore(context.getSession());
				return store.getStore(context.getSession(), storeName);
			} else {
				location = context.getInterface().allocLocation(
						context.getSession());
				return location.getLocation(locationName, storeName);
			}
		} finally {
			// Only the object actually allocated is freed, and errors while freeing are swallowed
			// so they cannot replace the returned value or the original exception.
			try {
				if (location != null) {
					context.getInterface().freeLocation(context.getSession(),
							location);

				}
				if (store != null) {
					context.getInterface().freeStore(context.getSession(),
							store);
				}

			} catch (Exception e) {
			}
		}
	}

	/**
	 * @see FcsCommonFunctions#processRemoteExec
	 */
	public Object processRemoteExec(Context context, String[] args)
			throws MatrixException {
		// args[0] must be an XML document whose root has execData and params children. Any parse
		// or lookup failure, including a missing args[0], is wrapped by handleError with args
		// logged.
		try {
			Element root = FcsXMLUtils.newDocumentBuilder()
					.parse(new InputSource(new StringReader(args[0])))
					.getDocumentElement();
			ExecData execData = new ExecData(FcsXMLUtils.getChild(root,
					"execData"));
			TicketParam param = new TicketParam(FcsXMLUtils.getChild(root,
					"params"));

			return FcsCommonFunctions.processRemoteExec(
					new FcsAbstractionM1Impl(context), execData, param);
		} catch (Exception e) {
			throw handleError(context, e, args);
		}
	}

	/**
	 * Tells whether the offline option of the given store is set.
	 * 
	 * @param context
	 * @param storename
	 * @return true if the store is offline
	 * @throws MatrixException
	 */
	protected static boolean isStoreOffline(Context context, String storename)
			throws MatrixException {
		String strResult = MQLCommand.exec(context, "print store $1 select offline", storename);
		// The check looks for the substring TRUE anywhere in the MQL output rather than comparing
		// the whole value.
		return (strResult.indexOf("TRUE") != -1);
	}

	public String processGetPreferredLocation(Context context, String[] args)
			throws Exception {
		bosLocationSt location = null;
		// Unlike the other entry points there is no catch here, so parse or lookup failures
		// propagate without handleError wrapping; the store and locationOverride elements feed
		// getPreferedLocation.
		Element root = FcsXMLUtils.newDocumentBuilder()
				.parse(new InputSource(new StringReader(args[0])))
				.getDocumentElement();
		location = getPreferedLocation(context, FcsXMLUtils.getElementValue(
				root, "store"), FcsXMLUtils.getElementValue(root, "locationOverride"));

		return location.locationName;
	}

	protected static Element convertToXMLforFCS(Document doc,
			bosLocationSt location, boolean isDeclaratif) {
		// Builds a value element. When isDeclaratif is true, hostName, the checksum flags, path
		// prefixes, location and store names and fcsURL are left out; hostName is also left out
		// when it equals localhost.
		Element retour = doc.createElement("value");

		if (!isDeclaratif && !"localhost".equals(location.hostName)) {
			FcsXMLUtils.setElementValue(retour, "hostName", location.hostName);
		}
		FcsXMLUtils.setElementValue(retour, "ftpUser", location.ftpUser);
		// The password never goes out in plain text: an empty one becomes the empty string,
		// otherwise its bytes are encrypted and Mime64-encoded.
		String encryptedPwd = "";
		if (!FcsResources.isNull(location.ftpPassword)) {
			encryptedPwd = Mime64.encode(Security.encrypt(location.ftpPassword
					.getBytes()));
		}
		FcsXMLUtils.setElementValue(retour, "ftpPassword", encryptedPwd);
		// Backslashes become forward slashes, so C:\vault\files is written as C:/vault/files; an
		// empty path is written as it is.
		String path = location.pathName;
		if (!FcsResources.isNull(path)) {
			path = path.replace("\\", "/");
		}
		FcsXMLUtils.setElementValue(retour, "path", path);
		FcsXMLUtils.setElementValue(retour, "protocol", location.protocol);
		FcsXMLUtils.setElementValue(retour, "isFileInFile", location.isFileInFile);
		FcsXMLUtils.setElementValue(retour, "port", location.port);
		FcsXMLUtils.setElementValue(retour, "isExternal", location.isExternal);
		FcsXMLUtils.setElementValue(retour, "externalClassName",
				location.externalClassName);
		FcsXMLUtils
				.setElementValue(retour, "filterImplClass", location.filterImplClass);
		FcsXMLUtils.setElementValue(retour, "externalParams",
				location.externalParams);

		if (!isDeclaratif) {
			FcsXMLUtils.setElementValue(retour, "checksum", location.isDBChecksum);
			FcsXMLUtils.setElementValue(retour, "checksumwarnonly",
					location.isDBChecksumWarnOnly);
			// One pathPrefix child per entry in order, appended directly so repeated element names
			// are all kept.
			for (String pP : location.pathPrefix) {
				Element prefix = doc.createElement("pathPrefix");
				prefix.setTextContent(pP);
				retour.appendChild(prefix);
			}

			FcsXMLUtils.setElementValue(retour, "locationName", location.locationName);
			FcsXMLUtils.setElementValue(retour, "storeName", location.storeName);
			FcsXMLUtils.setElementValue(retour, "fcsURL", location.fcsURL);
		}

		return retour;
	}

	public static void linkDir(Context context, String physicalid, String string,
			Map<String, String> map) throws Exception {
		FcsCommonFunctions.linkDir(new FcsAbstractionM1Impl(context), physicalid,
				string, map);
	}

	public static void log(String message, Throwable t) {
		// Opens a Context of its own to the host named by ematrix.server.host, closed by
		// try-with-resources. Any failure, including the connection itself, is printed to standard
		// error instead of thrown, so logging never fails the caller.
		try (Context context = new Context(FcsResources.get("ematrix.server.host", null))) {
			if (message != null)
				context.printTrace("fcs", message);
			if (t != null)
				context.printTrace("fcs", StackTrace.getStackTrace(t));
		} catch (Exception x) {
			x.printStackTrace();
		}
	}
	
	public static Map<String, String> getLocationMapInfo(
			Context context, String storeName, String locationName)
			throws Exception {
		// Same store-or-location choice as getLocationInfo; the map keys match the XML element
		// names, and path and password get the same treatment as in convertToXMLforFCS.
		bosLocationSt location = 
			getLocationInfo(context, storeName, locationName);
		
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("locationName", location.locationName);
		map.put("protocol", location.protocol);
		map.put("hostName", location.hostName);
		map.put("port", location.port);
		String path = location.pathName;
		if (!FcsResources.isNull(path)) {
			path = path.replace("\\", "/");
		}
		map.put("path", path);
		map.put("ftpUser", location.ftpUser);
		String encryptedPwd = "";
		if (!FcsResources.isNull(location.ftpPassword)) {
			encryptedPwd = Mime64.encode(Security.encrypt(location.ftpPassword.getBytes()));
		}
		map.put("ftpPassword", encryptedPwd);
		
		return map;
	}
	
	public static void cloudmove(Context context, String storeName) throws Exception {
        // The store is freed in finally; failures are wrapped with "cloudmove" and the store name
        // as args so both appear in the log.
        bosStore store = context.getInterface().allocStore(context.getSession());
        try {
            	store.cloudmove(context.getSession(), storeName);
        } catch (Exception e) {
			throw handleError(context, e, new String[] { "cloudmove", storeName });
        } finally {
			 context.getInterface().freeStore(context.getSession(), store);
        }
	}
}
