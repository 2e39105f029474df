package com.calnera.fcs.mcs;

import com.calnera.fcs.backend.M1LocationDef;
import com.calnera.fcs.common.FcsResources;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObjectProxy;
import matrix.db.BusinessObjectProxy.BopInOutPair;
import matrix.db.Context;
import matrix.db.LFRootDirWrapper;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The Class FcsMcsServices.
 */
public class FcsMcsServices extends McsBase {

    /** The Constant unixLFRootWorkingDir_KeyName. */
    public static final String unixLFRootWorkingDir_KeyName = "unixLFRootWorkingDir";

    /** The Constant unixLFRootStagingDir_KeyName. */
    public static final String unixLFRootStagingDir_KeyName = "unixLFRootStagingDir";

    /** The Constant windowsLFRootWorkingDir_KeyName. */
    public static final String windowsLFRootWorkingDir_KeyName = "windowsLFRootWorkingDir";

    /** The Constant windowsLFRootStagingDir_KeyName. */
    public static final String windowsLFRootStagingDir_KeyName = "windowsLFRootStagingDir";

    /** The Constant _escape. */
    private static final String _escape = "escape";

    /** The Constant _empty. */
    private static final String _empty = "";

    /**
     * Gets the lF root directories.
     * 
     * @param context
     *            the context
     * @param store
     *            the store
     * @return the lF root directories
     * @throws MatrixException
     *             the matrix exception
     */
    public static LFRootDirWrapper getLFRootDirectories(Context context, String store) throws MatrixException {
        // The single-store lookup applies the location prefix by default.
        return getLFRootDirectories(context, store, true);
    }

    /**
     * Gets the lF root directories.
     * 
     * @param context
     *            the context
     * @param store
     *            the store
     * @param usePrefix
     *            the use prefix
     * @return the lF root directories
     * @throws MatrixException
     *             the matrix exception
     */
    public static LFRootDirWrapper getLFRootDirectories(Context context, String store, boolean usePrefix)
            throws MatrixException {

        // Starts as null so the preferred-location lookup is asked without an override.
        String location = null;
        String prefix = null;
        try {
            location = getPreferedLocation(context, store, location);

            // The prefix is queried only when requested, saving one command otherwise.
            if (usePrefix) {
                prefix = getStoreLocPrefix(context, store, location);
            }
            // Each of the four root directories is read as a separate property of the store or
            // location.
            String unixLFRootWorkingDir = getStoreLocProperty(context, store, location, unixLFRootWorkingDir_KeyName);
            String unixLFRootStagingDir = getStoreLocProperty(context, store, location, unixLFRootStagingDir_KeyName);
            String windowsLFRootWorkingDir = getStoreLocProperty(context, store, location,
                    windowsLFRootWorkingDir_KeyName);
            String windowsLFRootStagingDir = getStoreLocProperty(context, store, location,
                    windowsLFRootStagingDir_KeyName);

            LFRootDirWrapper lfRootDirectories = new LFRootDirWrapper(unixLFRootWorkingDir, unixLFRootStagingDir,
                    windowsLFRootWorkingDir, windowsLFRootStagingDir);

            // A blank prefix is not applied, so the wrapper keeps its default.
            if (usePrefix && (!FcsResources.isNull(prefix))) {
                lfRootDirectories.setPrefix(prefix);
            }
            return lfRootDirectories;

        } catch (Throwable e) {
            // Failures are printed and logged, then rethrown; MatrixExceptions keep their type,
            // while others keep only their message.
            e.printStackTrace();
            Logger.log(e);
            if (e instanceof MatrixException) {
                throw ((MatrixException) e);
            }
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Gets the lF root directories.
     * 
     * @param context
     *            the context
     * @param store
     *            the store
     * @param physicalIds
     *            the physical ids
     * @return the lF root directories
     * @throws MatrixException
     *             the matrix exception
     */
    public static ArrayList<LFRootDirWrapper> getLFRootDirectories(Context context, String store,
            ArrayList<BusinessObjectProxy> physicalIds) throws MatrixException {
        // The result gets one wrapper per matching replication entry, or one per proxy when no
        // entries exist; it stays empty when no location resolves.
        ArrayList<LFRootDirWrapper> rootDirectoryList = new ArrayList<LFRootDirWrapper>();

        String location = null;

        List<BopInOutPair> locationPair = null;

        try {
            location = getPreferedLocation(context, store, location);

            // The prefixed directories serve replicated copies; a copy without a prefix is the
            // base for captured-path prefixes.
            LFRootDirWrapper lfDefaultRootDirectories = getLFRootDirectories(context, store, true);
            LFRootDirWrapper lfTempRootDirectories = lfDefaultRootDirectories.cloneWithoutPrefix();

            // Without a preferred location nothing is added and an empty list is returned.
            if (!FcsResources.isNull(location)) {
                // Replication status is keyed by location; only entries for the preferred location
                // matter.
                Map<String, List<BopInOutPair>> res = Checkout.getReplicationStatus(context, physicalIds);
                if (null != res) {
                    locationPair = res.get(location);
                }

                for (int i = 0; i < physicalIds.size(); i++) {
                    BusinessObjectProxy bop = physicalIds.get(i);

                    // With entries for this location, proxies are matched by OID, and a proxy with
                    // no matching entry adds no wrapper.
                    if (null != locationPair) {
                        for (int j = 0; j < locationPair.size(); j++) {
                            BopInOutPair pair = locationPair.get(j);
                            if (bop.getOID().equals(pair.getCopyBop().getOID())) {
                                // A copy not yet replicated still lives at its captured path, so
                                // the prefix is taken from that path.
                                if (!pair.getCopyBop().isReplicated()) { // load the captured path from location...
                                    String capturedFilePath = getCapturedFilePath(context, store, location, bop);
                                    String capturedPrefix = getPrefixFromCapturedFilePath(capturedFilePath);
                                    // A fresh clone per file keeps one file's prefix from leaking
                                    // into another entry.
                                    LFRootDirWrapper lfRootDirectories = lfTempRootDirectories
                                            .cloneWithoutPrefix();
                                    if (!FcsResources.isNull(capturedPrefix)) {
                                        lfRootDirectories.setPrefix(capturedPrefix);
                                    }
                                    rootDirectoryList.add(lfRootDirectories);
                                } else { // just use the prefix & root directory of the preferred location
                                    // The same default wrapper instance is added for each
                                    // replicated copy.
                                    rootDirectoryList.add(lfDefaultRootDirectories);
                                }
                            }
                        }
                    } else { // this location is not in the replicated locations so we have to use captured path
                        // Without replication data every file falls back to its captured path.
                        String capturedFilePath = getCapturedFilePath(context, store, location, bop);
                        String capturedPrefix = getPrefixFromCapturedFilePath(capturedFilePath);
                        LFRootDirWrapper lfRootDirectories = lfTempRootDirectories.cloneWithoutPrefix();
                        if (!FcsResources.isNull(capturedPrefix)) {
                            lfRootDirectories.setPrefix(capturedPrefix);
                        }
                        rootDirectoryList.add(lfRootDirectories);
                    }
                }
            }
            return rootDirectoryList;

        } catch (Throwable e) {
            e.printStackTrace();
            Logger.log(e);
            if (e instanceof MatrixException) {
                throw ((MatrixException) e);
            }
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Gets the store loc property.
     * 
     * @param context
     *            the context
     * @param store
     *            the store
     * @param location
     *            the location
     * @param propertyName
     *            the property name
     * @return the store loc property
     * @throws MatrixException
     *             the matrix exception
     */
    public static String getStoreLocProperty(Context context, String store, String location, String propertyName)
            throws MatrixException {

        String mqlCommand = null;
        String storeOrLocation = null;
        // When the location name equals the store name, the store itself is queried instead of a
        // location.
        if (store.equals(location)) {
            mqlCommand = "print store ";
            storeOrLocation = store;
        } else {
            mqlCommand = "print location ";
            storeOrLocation = location;
        }
        // Placeholders carry the name, selectable and separator as separate arguments instead of
        // being spliced into the command.
        mqlCommand = mqlCommand + "$1 select $2 dump $3";

        String returnValue = MQLCommand.exec(context, mqlCommand, new String[] { storeOrLocation,
                "property[" + propertyName + "].value", "|" });
        return returnValue;
    }

    /**
     * Gets the store loc prefix.
     * 
     * @param context
     *            the context
     * @param store
     *            the store
     * @param location
     *            the location
     * @return the store loc prefix
     * @throws MatrixException
     *             the matrix exception
     */
    public static String getStoreLocPrefix(Context context, String store, String location) throws MatrixException {

        String mqlCommand = null;
        String storeOrLocation = null;
        // Same store-versus-location choice as getStoreLocProperty.
        if (store.equals(location)) {
            mqlCommand = "print store ";
            storeOrLocation = store;
        } else {
            mqlCommand = "print location ";
            storeOrLocation = location;
        }
        mqlCommand = mqlCommand + "$1 select prefix dump $2";

        String returnValue = MQLCommand.exec(context, mqlCommand, new String[] { storeOrLocation, "|" });
        return returnValue;
    }

    /**
     * Gets the prefix from captured file path.
     * 
     * @param capturedFilePath
     *            the captured file path
     * @return the prefix from captured file path
     * @throws MatrixException
     *             the matrix exception
     */
    public static String getPrefixFromCapturedFilePath(String capturedFilePath) throws MatrixException {
        // An empty prefix is returned when no path is given or no ancestor folder name is found.
        String prefix = "";
        if (!FcsResources.isNull(capturedFilePath)) {
            File file = new File(capturedFilePath);
            if (null != file) {
                // The prefix sits three levels above the file; for example, /r/p/a/b/c/f gives
                // /r/p/a. A path with fewer levels throws a NullPointerException here.
                File tmpFile = file.getParentFile().getParentFile().getParentFile();
                if (null != tmpFile) {
                    String tmpName = tmpFile.getName();
                    if (!FcsResources.isNull(tmpName)) {
                        // A folder starting with tenant_ is skipped, and its parent becomes the
                        // prefix; for example, /r/tenant_x/b/c/f gives /r.
                        if (tmpName.startsWith("tenant_")) { // tenant folder: use its parent path as prefix
                            if (null != tmpFile.getParentFile()) {
                                prefix = tmpFile.getParentFile().getPath();
                            }
                        } else { // otherwise use this folder's path as prefix
                            if (null != tmpFile.getPath()) {
                                prefix = tmpFile.getPath();
                            }
                        }
                    }
                }
            }
        }

        return prefix;
    }

    // escape mode is used when the file name contains a '#'
    /**
     * Gets the captured file path.
     * 
     * @param context
     *            the context
     * @param store
     *            the store
     * @param location
     *            the location
     * @param bop
     *            the bop
     * @return the captured file path
     * @throws MatrixException
     *             the matrix exception
     */
    public static String getCapturedFilePath(Context context, String store, String location, BusinessObjectProxy bop)
            throws MatrixException {
        String mqlCommand = null;
        String preamble = "";
        String fileName = bop.getFileName();

        // A '#' in the file name is escaped with a backslash and the command is prefixed with the
        // escape keyword.
        if ((bop.getFileName().indexOf("#")) >= 0) {
            preamble = _escape;
            fileName = bop.getFileName().replace("#", "\\#");
        }
        mqlCommand = preamble + " print bus $1 select $2 dump $3";
        // The selectable asks for the file's location-specific path under the given format and
        // location.
        String selectable = "format[" + bop.getFormat() + "].file[" + fileName + "].locationfile[" + location + "]";

        String returnValue = MQLCommand.exec(context, mqlCommand, new String[] { bop.getOID(), selectable, "|" });
        return returnValue;
    }

    /**
     * Gets the prefered location.
     * 
     * @param context
     *            the context
     * @param store
     *            the store
     * @param location
     *            the location
     * @return the prefered location
     * @throws Exception
     *             the exception
     */
    public static String getPreferedLocation(Context context, String store, String location) throws Exception {

        // Asks the server for the preferred location of the store; a null location means no
        // override is sent.
        Document document = FcsXMLUtils.newDocumentBuilder().newDocument();
        Element root = document.createElement("processGetPreferredLocation");
        document.appendChild(root);
        FcsXMLUtils.setElementValue(root, "store", store);
        FcsXMLUtils.setElementValue(root, "locationOverride", location);
        return (String) serverInvoke(context, "processGetPreferredLocation", root, String.class,
                "com.calnera.fcs.backend.CommonFunctions");
    }

    /**
     * Get site of location.
     * 
     * @param context
     *            the context
     * @param location
     *            the location
     * @return site of location
     * @throws MatrixException
     *             the matrix exception
     */
    public static List<String> getSiteOfLocation(Context context, String location) throws MatrixException {
        // Resolves the site directly, without going through the server.
        return M1LocationDef.getSiteOfLocation(context, location);
    }
}
