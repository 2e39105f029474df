/*
 * Holds the handler program names and XML element names that the MCS function classes use to build
 * their requests, plus helpers that call a named server program through JPO.invoke. A subclass
 * builds a DOM root using these names and passes it to serverInvoke with a program name such as
 * CHECKOUT_HANDLER or CHECKIN_HANDLER.
 */
package com.calnera.fcs.mcs;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.util.Map;

import matrix.db.Context;
import matrix.db.JPO;

import org.w3c.dom.Element;

/**
 * McsBase class, Base class for all MCS functions which defines constants and common functions
 */
public class McsBase {

    /**
     * Fully qualified class names, passed as the programName argument of serverInvoke.
     */
    public static final String COMMON_FUNCTIONS = "com.calnera.fcs.backend.CommonFunctions";
    public static final String CHECKOUT_HANDLER = "com.calnera.fcs.backend.CheckoutHandler";
    public static final String CHECKIN_HANDLER = "com.calnera.fcs.backend.CheckinHandler";
    public static final String COPY_HANDLER = "com.calnera.fcs.backend.CopyHandler";

    /**
     * Child element names in the XML requests built by subclasses, such as LIST for the file list
     * and MCS_URL for the base URL.
     */
    public static final String PARAM = "params";
    public static final String STORE = "store";
    public static final String COUNT = "count";
    public static final String LIST = "list";
    public static final String OUTBOP = "outbop";
    public static final String EXCLUDE = "exclude";
    public static final String RECEIPT = "receipt";

    public static final String EXPORT_TICKET = "exportString";
    public static final String ACTION_URL = "actionUrl";
    public static final String OUT_FILE_NAME = "outFileName";
    public static final String ZIP_OUTPUT = "zipOutput";

    public static final String EXEC_ARGS = "execArgs";

    public static final String CORRELATE = "corelate";

    public static final String LIGHTWEIGHT = "lightweight";

    public static final String COPY_LIST = "copyList";
    public static final String SAME_LOCATION = "sameLocation";
    public static final String DELAY_TIMESTAMP = "delayTimestamp";
    public static final String LOCATION_OVERRIDE ="locationOverride";
    public static final String LOCATION_NAME = "locationName";
    public static final String DEST_NAME = "destName";
    public static final String DEST_IS_STORE = "isStore";
    public static final String MCS_URL = "mcsURL";
    public static final String FROM_SERVER = "fromServer";
    public static final String SYNC_INFO = "returnSyncInfo";

    public static final String WEB = "web";

    public static final String LISTURL = "listURL";

    public static String resolveFcsParam(String t) {
        return FcsClient.resolveFcsParam(t);
    }

    protected static void appendLine(StringBuffer lst, String s) {
        lst.append(s + "\n");
    }

    /**
     * Packs the map into the argument array with JPO.packArgs and passes an empty
     * constructor-argument array.
     */
    public static <T> T serverInvoke(Context ctx, String methodName, Map<String, ?> args, Class<T> type, String programName) throws Exception {
        return JPO.invoke(ctx, programName, new String[0], methodName, JPO.packArgs(args), type);
    }

    /**
     * Serializes the element to one string with FcsXMLUtils.toString and sends it as the only
     * method argument; FileURL and PreCheckin use this form.
     */
    public static <T> T serverInvoke(Context ctx, String methodName, Element xmlArgs, Class<T> type, String programName) throws Exception {
        return JPO.invoke(ctx, programName, new String[0], methodName, new String[]{FcsXMLUtils.toString(xmlArgs, true)}, type);
    }

    /**
     * Passes the given arguments to the program unchanged.
     */
    public static <T> T serverInvoke(Context ctx, String methodName, String[] args, Class<T> type, String programName) throws Exception {
        return JPO.invoke(ctx, programName, new String[0], methodName, args, type);
    }

    /**
     * Builds a numbered parameter name, e.g. index 2 gives "_comment_2".
     */
    public static String getCommentParamName(int index){
        return "_comment_" + index;
    }
}
