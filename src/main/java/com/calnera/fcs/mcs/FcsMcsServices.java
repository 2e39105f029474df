package com.calnera.fcs.mcs;

import com.calnera.fcs.common.FcsResources;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.LFRootDirWrapper;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Static helpers that read local file root directories and prefixes for a store or its preferred
 * location through MQL and JPO calls.
 */
public class FcsMcsServices extends McsBase {
    public static final String unixLFRootWorkingDir_KeyName = "unixLFRootWorkingDir";
    public static final String unixLFRootStagingDir_KeyName = "unixLFRootStagingDir";
    public static final String windowsLFRootWorkingDir_KeyName = "windowsLFRootWorkingDir";
    public static final String windowsLFRootStagingDir_KeyName = "windowsLFRootStagingDir";

    /**
     * Same as the three-argument form with fullDirNames true, so the store or location prefix is
     * attached when it is not null.
     */
    public static LFRootDirWrapper getLFRootDirectories(Context ctx, String storeName) throws MatrixException {
        return getLFRootDirectories(ctx, storeName, true);
    }

    /**
     * When fullDirNames is false the prefix is never queried and the wrapper carries directories
     * only. Any failure is logged and rethrown as a MatrixException.
     */
    public static LFRootDirWrapper getLFRootDirectories(Context ctx, String storeName, boolean fullDirNames) throws MatrixException {
        LFRootDirWrapper lfd = null;
        String prefix = null;

        try {

            // Function to get the preferred location from a store or a location
            String preferredLocName = getPreferedLocation(ctx, storeName, null);
            // The prefix lookup is one extra server round trip, made only when full names are
            // requested.
            if (fullDirNames) {
                prefix = getStoreLocPrefix(ctx, storeName, preferredLocName);
            }

            // All four properties are read from the same element chosen by preferredLocName, so
            // they always describe the same store or location.
            String unixLFRootWorkingDir = getStoreLocProperty(ctx, storeName, preferredLocName, unixLFRootWorkingDir_KeyName);
            String unixLFRootStagingDir = getStoreLocProperty(ctx, storeName, preferredLocName, unixLFRootStagingDir_KeyName);
            String windowsLFRootWorkingDir = getStoreLocProperty(ctx, storeName, preferredLocName, windowsLFRootWorkingDir_KeyName);
            String windowsLFRootStagingDir = getStoreLocProperty(ctx, storeName, preferredLocName, windowsLFRootStagingDir_KeyName);

            lfd = new LFRootDirWrapper(unixLFRootWorkingDir, unixLFRootStagingDir, windowsLFRootWorkingDir, windowsLFRootStagingDir);
            if (fullDirNames && !FcsResources.isNull(prefix))
                lfd.setPrefix(prefix);
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.log(t);
            // MatrixException is rethrown unchanged; any other Throwable, including Errors, is
            // wrapped and keeps only its message.
            if (t instanceof MatrixException)
                throw (MatrixException) t;
            else
                throw new MatrixException(t.getMessage());
        }

        return lfd;
    }

    /**
     * This method allows to get Local File Root Directories Instances during a Revision Copy depending on specified Proxies.
     * For each Proxy the method searches if it is in a replication state and add the corresponding directories and prefixes
     * to the result instance list.
     *
     * If there is no replication, it takes the directories and prefixes from the captured file paths.
     *
     * Then this could lead to several instances of LFRoot directories
     * when handling several proxies.
     *
     * @param ctx the user Context
     * @param storeName Destination location when sending the Revision Copy.
     * @param proxies the input revisions to be copied
     *
     * @return the list of Destination Location Directories.
     */
    public static ArrayList<LFRootDirWrapper> getLFRootDirectories(Context ctx, String storeName,
            ArrayList<BusinessObjectProxy> proxies) throws MatrixException {
        ArrayList<LFRootDirWrapper> result = new ArrayList<LFRootDirWrapper>();

        String preferredLocName = null;
        List replicationListForLocation = null;
        String prefix = null;
        LFRootDirWrapper lfd = null;

        try {

            // Function to get the preferred location from a store or a location
            preferredLocName = getPreferedLocation(ctx, storeName, null);

            // Call getLFRootDirectories
            lfd = getLFRootDirectories(ctx, storeName, true);
            // Clone LFRoot instance whithout prefix, we will use it when building
            // finale LFRoot objects
            LFRootDirWrapper phantom = lfd.cloneWithoutPrefix();

            if (!FcsResources.isNull(preferredLocName)) {
                Map replications = Checkout.getReplicationStatus(ctx, proxies);
                if (null != replications)
                    replicationListForLocation = (List) replications.get(preferredLocName);

                for (int i = 0; i < proxies.size(); i++) {
                    BusinessObjectProxy onebop = proxies.get(i);

                    // Check replication status. If Replicated Take the path from the lfd
                    // instance
                    // otherwise query the captured file path.
                    if (null != replicationListForLocation) {
                        // A proxy with no matching pair adds nothing, and a proxy matched by
                        // several pairs adds one entry per match.
                        for (int j = 0; j < replicationListForLocation.size(); j++) {
                            BusinessObjectProxy.BopInOutPair pair = (BusinessObjectProxy.BopInOutPair) replicationListForLocation
                                    .get(j);
                            if (onebop.getOID().equals(pair.getCopyBop().getOID())) {
                                // We have found the pair
                                if (!pair.getCopyBop().isReplicated()) {
                                    // If not replicated,
                                    String sFile = getCapturedFilePath(ctx, storeName,
                                            preferredLocName, onebop);
                                    // An empty prefix leaves the clone without one, as tested just
                                    // below.
                                    prefix = getPrefixFromCapturedFilePath(sFile);
                                    // clone
                                    LFRootDirWrapper lclone = phantom.cloneWithoutPrefix();
                                    if (!FcsResources.isNull(prefix))
                                        lclone.setPrefix(prefix);
                                    result.add(lclone);
                                } else {
                                    // If replicated, attach the current lfroot
                                    result.add(lfd);
                                }
                            }
                        }
                    } else {
                        String lfFile = getCapturedFilePath(ctx, storeName, preferredLocName, onebop);
                        prefix = getPrefixFromCapturedFilePath(lfFile);
                        LFRootDirWrapper lclone = phantom.cloneWithoutPrefix();
                        if (!FcsResources.isNull(prefix))
                            lclone.setPrefix(prefix);
                        result.add(lclone);
                    }
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
            Logger.log(t);
            if (t instanceof MatrixException)
                throw (MatrixException) t;
            else
                throw new MatrixException(t.getMessage());
        }

        return result;
    }

    // Reads a property from the store itself or, if the preferred location differs, from that location.
    public static String getStoreLocProperty(Context ctx, String storeName, String preferredLocName,
            String property) throws MatrixException {

        String sCommand = null;
        String sResult = null;
        String fcsElement = null;

        // Prep commands
        String addExec = "print";

        if (storeName.equals(preferredLocName)) {
            fcsElement = "store";
        } else {
            fcsElement = "location";
        }

        addExec += " " + fcsElement;
        sCommand = "$1 select $2 dump $3";

        // The property name goes inside the selectable and the values come back joined by "|".
        sResult = MQLCommand.exec(ctx, addExec + ' ' + sCommand,
                new String[] { preferredLocName, "property[" + property + "].value", "|" });

        return sResult;
    }

    // Reads the prefix from the store itself or, if the preferred location differs,
    // from that location.
    public static String getStoreLocPrefix(Context ctx, String storeName, String preferredLocName)
            throws MatrixException {

        String sCommand = null;
        String sResult = null;
        String fcsElement = null;

        // Prep commands
        String addExec = "print";

        if (storeName.equals(preferredLocName)) {
            fcsElement = "store";
        } else {
            fcsElement = "location";
        }

        addExec += " " + fcsElement;
        sCommand = "$1 select prefix dump $2";

        sResult = MQLCommand.exec(ctx, addExec + ' ' + sCommand, new String[] { preferredLocName, "|" });

        return sResult;
    }

    // Get captured file path for a bop in a specified location
    public static String getCapturedFilePath(Context ctx, String sStoreName, String preferredLocName,
            BusinessObjectProxy theBOP) throws MatrixException {
        String result = "";

        String addExec = "";
        String filename = theBOP.getFileName();
        // A '#' in the file name is escaped, and the command runs in escape mode so MQL reads it
        // as a literal character.
        if (filename.indexOf("#") >= 0) {
            addExec = "escape";
            filename = filename.replace("#", "\\#");
        }

        String command = addExec + " print bus $1 select $2 dump $3";
        // Example: format[generic].file[a\#b.doc].locationfile[LOC1] selects that file's path at
        // LOC1.
        String selectable = "format[" + theBOP.getFormat() + "].file[" + filename + "].locationfile["
                + preferredLocName + "]";

        // Invoke Server command
        result = MQLCommand.exec(ctx, command, new String[] { theBOP.getOID(), selectable, "|" });

        return result;
    }

    /*
     * get the prefix (directory with tenant above from a captured file path).
     * example : /sws_vault_1/fcs_dir/pen60/3d._38085_335_27039.doc
     * exemple from cloud : /sws_vault_1/tenant_tenant50/fcs_dir/pen60/zz._30847_335_72.mhtml
     * We need to resolve /sws_vault_1/fcs_dir then 
     * /sws_vault_1/tenant_tenant50/fcs_dir .Take care of standalone : /var/sws-vault/fcs_dir/pen60/3d._38085_335_27039.doc
     */
    public static String getPrefixFromCapturedFilePath(String capturedPath) throws MatrixException {

        String result = "";
        String dirName = "";

        if (!FcsResources.isNull(capturedPath)) {
            File file = new File(capturedPath);
            if (null != file) {
                // A path with fewer than three parent levels makes getParentFile return null and
                // the chained call then throws a NullPointerException. For example, "/a/b.doc" has
                // only two.
                File filePrefix = file.getParentFile().getParentFile().getParentFile();
                if (null != filePrefix) {
                    dirName = filePrefix.getName();
                    if (FcsResources.isNull(dirName))
                        return result;

                    // Example: /sws_vault_1/tenant_tenant50/fcs_dir/pen60/zz.mhtml goes up three
                    // levels to tenant_tenant50, so the result is /sws_vault_1.
                    if (dirName.startsWith("tenant_")) {
                        // Taking the parent
                        if (null != filePrefix.getParentFile()) {
                            result = filePrefix.getParentFile().getPath();
                        }
                    } else {
                        if (null != filePrefix.getPath()) {
                            // Example: /sws_vault_1/fcs_dir/pen60/3d.doc goes up three levels to
                            // "/", whose name is empty, so "" is returned early.
                            result = filePrefix.getPath();
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Asks the CommonFunctions JPO for the preferred location. The store and override are sent as
     * an XML element, and the override may be null.
     */
    public static String getPreferedLocation(Context context, String store, String locationOverride) throws Exception {
        Document document = FcsXMLUtils.newDocumentBuilder().newDocument();
        Element root = document.createElement("processGetPreferredLocation");
        document.appendChild(root);

        FcsXMLUtils.setElementValue(root, STORE, store);
        FcsXMLUtils.setElementValue(root, LOCATION_OVERRIDE, locationOverride);

        return serverInvoke(context, "processGetPreferredLocation", root, String.class,
                McsBase.COMMON_FUNCTIONS);
    }
}
