package matrix.db;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.InputStreamSource;
import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.client.fcs.StatusMonitor;
import com.calnera.fcs.mcs.CheckinEnd;
import com.calnera.fcs.mcs.CheckinStart;
import com.calnera.fcs.mcs.Checkout;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosLocationSt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import matrix.util.MatrixException;

/**
 * Helper class for FCS support.
 */
public class FcsSupport
{
    /** internal parameters key */
    public static final String PARAM  = "params";
    /** internal store key */
    public static final String STORE  = "store";
    /** internal count key */
    public static final String COUNT  = "count";
    /** internal list key */
    public static final String LIST   = "list";
    /** internal FCS receipt key */
    public static final String RECEIPT = "receipt";
    /** internal key for command line arguments */
    public static final String COMMAND_ARGS = "commandArgs";
    /** internal key for location name */
    public static final String LOCATION_NAME = "locationName";
    /** internal key for context properties */
    public static final String CONTEXT_PROPS = "contextProps";

    /** optional parameter prefix */
    public static final String FCS_PARAM_PREFIX = "__fcs__";

    /**
     * Helper class that writes each checked-out file into a directory.
     */
    static class AdkOutputStreamSource implements OutputStreamSource {
        private final String _directory;

        public AdkOutputStreamSource(String directory) {
            _directory = directory;
        }

        /**
         * Every output stream is rooted in the one directory given at construction; the zip flag
         * does not change where the bytes go.
         */
        public OutputStream getNextOutputStream(String fileName, boolean isZip) throws IOException {
            return new BufferedOutputStream(new FileOutputStream(resolveFile(fileName)));
        }

        private java.io.File resolveFile(String fileName) throws IOException {
            // The base path is canonicalized and forced to end with a separator so the prefix test
            // below cannot match a sibling directory that merely shares the same leading name.
            String basePath = new java.io.File(_directory + java.io.File.separator).getCanonicalPath();
            if (!basePath.endsWith(java.io.File.separator)) {
                basePath = basePath + java.io.File.separator;
            }
            // A file name carrying ".." segments or an absolute-looking part resolves outside the
            // directory and is rejected here before any stream is opened.
            java.io.File target = new java.io.File(_directory + java.io.File.separator + fileName);
            if (!target.getCanonicalPath().startsWith(basePath)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            return target;
        }

    }

    /**
     * Helper class that supplies a single local file as an InputStreamSource.
     */
    static class AdkInputStreamSource implements InputStreamSource {
        /**
         * Serves exactly one file: the first getNextFileName call flips this flag, so hasNext is
         * true only until the name has been handed out once.
         */
        private boolean _done = false;
        private final String _fileName;

        public AdkInputStreamSource(String fileName) {
            _fileName = fileName;
        }

        /**
         * The file is reopened from its path on each call, so sizes and contents reflect the disk
         * at the moment of the call.
         */
        public InputStream getNextInputStream() throws IOException {
            return new BufferedInputStream(new FileInputStream(getFile()));
        }

        public String getNextFileName() {
            _done = true;
            return _fileName;
        }

        /**
         * Any index yields the same name because this source only ever holds one file.
         */
        public String getFileName(int index) {
            return _fileName;
        }

        public boolean hasNext() {
            return !_done;
        }

        public StatusMonitor getMonitor() {
            return null;
        }

        public long getTotalFileBytes() {
            return getFile().length();
        }

        public int getNumberOfFiles() {
            return 1;
        }

        public long getCurrentFileSize() {
            return getFile().length();
        }

        private java.io.File getFile() {
            return new java.io.File(_fileName);
        }
    }

    /**
     * Checks a single file in through FCS in three steps: the server issues a ticket, the bytes go
     * to the ticket's action URL, and the returned receipt is handed back to close the checkin.
     * Skipping the last step leaves the upload unregistered against the object.
     */
    public static void fcsCheckin(String oid, Context context, boolean unlock, boolean append, String format, String store, String file, String directory) throws MatrixException {
        try {
            ArrayList list = new ArrayList();
            BusinessObjectProxy bproxy = new BusinessObjectProxy(oid, format, file, append, unlock);
            list.add(bproxy);
            TicketWrapper ticket = CheckinStart.doIt(context, context.getSession().getHost(), store, list);
            String cookieString = null;
            // A session without a cookie is tolerated; the transfer then runs with a null cookie
            // string.
            try {
                cookieString = context.getSession().getCookieString();
            } catch (Exception e) {}
            // The local file is read from directory plus separator plus file name, so the name is
            // relative to the directory.
            String receipt = FcsClient.checkin(ticket.getExportString(), ticket.getActionURL(), cookieString, null, new AdkInputStreamSource(directory+java.io.File.separator+file), context.getSession().getHost());
            CheckinEnd.doIt(context, store, receipt);
        } catch (Exception ex) {
            handleError(ex);
        }
    }
  /**
    * Check in a file at a specific vault checkin index.
    * 
    * @param oid               originator ID
    * @param context           copy of user context
    * @param unlock            true if checking in and unlocking; false if not
    * @param fileName          pathname of file to check in
    * @param vcIndex           vault checkin index   
    * @param vcAction          vault checkin action
    * @param vcVersionName     name of version which appears in vc index
    *
    */
  
    
    public static void fcsCheckin(String oid, Context context, boolean unlock, String fileName, long vcIndex, String vcAction, String vcVersionName) throws MatrixException {
        try {
            ArrayList list = new ArrayList();
            BusinessObjectProxy bproxy = new BusinessObjectProxy(oid, fileName, unlock, vcIndex, vcAction, vcVersionName);
            list.add(bproxy);
            TicketWrapper ticket = CheckinStart.doIt(context, context.getSession().getHost(),  list);
            String cookieString = null;
            try {
                cookieString = context.getSession().getCookieString();
            } catch (Exception e) {}
            String receipt = FcsClient.checkin(ticket.getExportString(), ticket.getActionURL(), cookieString, null, new AdkInputStreamSource(fileName), context.getSession().getHost());
            CheckinEnd.doIt(context, "", receipt);
        } catch (Exception ex) {
            handleError(ex);
        }
    }

    /**
     * Prints the trace, then rethrows MatrixException unchanged and wraps anything else, keeping
     * only its message.
     */
    private static void handleError(Exception ex) throws MatrixException {
        ex.printStackTrace();
        if (ex instanceof MatrixException) {
            throw (MatrixException) ex;
        } else {
            throw new MatrixException(ex.getMessage());
        }
    }

    /**
     * Read an error response, returning the body as a String.
     *
     * @param is the InputStream
     * @return the body of the error message
     */
    public static String getErrorMessage(InputStream is) {
        // Lines are joined without separators, so a multi-line body comes back as one line; a read
        // failure returns whatever was read so far.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuffer sb = new StringBuffer();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
        } catch (IOException e) {}
        return sb.toString();
    }

    /**
     * Checkout needs only a ticket and the transfer; unlike checkin there is no closing receipt
     * step. The append flag is always false here.
     */
    public static void fcsCheckout(String oid, Context context, boolean lock, String format, String fileName, String directory) throws MatrixException {
        try {
            ArrayList list = new ArrayList();
            BusinessObjectProxy bproxy = new BusinessObjectProxy(oid, format, fileName, false, lock);
            list.add(bproxy);
            TicketWrapper ticket = Checkout.doIt(context, context.getSession().getHost(), list);
            String cookieString = null;
            try {
                cookieString = context.getSession().getCookieString();
            } catch (Exception e) {}
            FcsClient.checkout(ticket.getExportString(), ticket.getActionURL(), cookieString, null, new AdkOutputStreamSource(directory), context.getSession().getHost());
        } catch (Exception ex) {
            handleError(ex);
        }
    }

    /**
     * Check out a specific version of an indexed file
     * 
     * @param oid               originator ID
     * @param context           copy of user context
     * @param lock              true if checking out and locking; false if not
     * @param directory         local pathname to check out into
     * @param vcIndex           vault checkin index   
     * @param vcName            name of the file to check out
     * @param vcVersion         name of version which appears in vc index
     *
     */
  
    public static void vcFcsCheckout(String oid, Context context, boolean lock, String directory, long vcIndex, String vcName, String vcVersion) throws MatrixException {
        // The format is passed as an empty string because the file is picked by name and vault
        // checkin index.
        try {
            ArrayList list = new ArrayList();
            BusinessObjectProxy bproxy = new BusinessObjectProxy(oid, "", lock, vcName, vcIndex, vcVersion);
            list.add(bproxy);
            TicketWrapper ticket = Checkout.doIt(context, context.getSession().getHost(), list);
            String cookieString = null;
            try {
                cookieString = context.getSession().getCookieString();
            } catch (Exception e) {}
            FcsClient.checkout(ticket.getExportString(), ticket.getActionURL(), cookieString, null, new AdkOutputStreamSource(directory), context.getSession().getHost());
        } catch (Exception ex) {
            handleError(ex);
        }
    }

    /**
     * Cheap store test first so the file interface is only allocated for files on an FCS-capable
     * store; the allocated handle is always freed in finally, and errors while freeing are
     * ignored.
     */
    public static boolean isCheckoutEligible(Context ctx, String objectId, String format, String fileName, String locationName) throws MatrixException {
        bosBusinessObjectFile bof = null;
        try {
            BusinessObject bo = new BusinessObject(objectId);
      // For performance reason, check if the Business Object file store is
      // FCS
            if(! isFileStoreFcsEligible(ctx,bo,format,fileName)) return false;

            bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), objectId);
            boolean tmp = checkoutEligible(ctx, objectId, bof.getCheckoutFCSLocation(format, fileName, locationName));
            return tmp;
        } catch (Exception ex) {
      if(ex instanceof MatrixException)
      {
        throw (MatrixException)ex;
      }
            throw new MatrixException(ex.toString());
        } finally {
            try {
                if (bof != null) {
                    ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
                }
            } catch (Exception e) {}
        }
    }

    public static boolean isVcCheckoutEligible(Context ctx, String objectId, long vcIndex, String locationName) throws MatrixException {
        bosBusinessObjectFile bof = null;
        try {
            BusinessObject bo = new BusinessObject(objectId);

            bof = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), objectId);
            // The index is narrowed to int for the location lookup; values beyond the int range
            // wrap.
            boolean tmp = checkoutEligible(ctx, objectId, bof.getVcFCSLocation((int)vcIndex, locationName));
            return tmp;
        } catch (Exception ex) {
      if(ex instanceof MatrixException)
      {
        throw (MatrixException)ex;
      }
            throw new MatrixException(ex.toString());
        } finally {
            try {
                if (bof != null) {
                    ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), bof);
                }
            } catch (Exception e) {}
        }
    }


    public static boolean checkoutEligible(Context ctx, String objectId, bosLocationSt loc) {
        boolean tmp = true;

        if (!loc.isFCSLocation) {
            tmp = false;
        }
        return tmp;
    }

    /**
     * A null or empty store means the object's policy store is used. Eligible only when the store
     * qualifies and the object's type has no checkin override trigger; the trigger query runs last
     * because it needs the object opened.
     */
    public static boolean isCheckinEligible(Context ctx, String oid, String store) throws MatrixException {
        try {
            BusinessObject bo = new BusinessObject(oid);

      // For performance reason, check if the store is an FCS store
      if( isStoreFcsEligible(ctx,bo,store) == false ) return false;

      // For performance reason, check for triggers last
      bo.open(ctx);
            return !hasTrigger(ctx, bo.getTypeName(), "Checkin", "Override");
        } catch (MatrixException e) {
      throw e;
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
        }
    }

    public static boolean isCheckinEligible(Context ctx, String oid) throws MatrixException {
        return isCheckinEligible(ctx, oid, null);
    }

       /**
        * Check whether a vault checkin is eligible, i.e. the object's type
        * has no checkin override trigger.
        *
        * @param   ctx             copy of user context
        * @param   oid             originator ID
        *   
        * @return                  true if no checkin override trigger
        *                            exists; false if not
        *  
        */

    public static boolean isVcCheckinEligible(Context ctx, String oid) throws MatrixException {
        try {
            BusinessObject bo = new BusinessObject(oid);
            bo.open(ctx);
            return !hasTrigger(ctx, bo.getTypeName(), "Checkin", "Override");
        } catch (MatrixException e) {
      throw e;
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
        }
    }

    public static boolean checkinEligible(Context ctx, String oid) throws MatrixException {
        return isCheckinEligible(ctx, oid);
    }

  /**
   * Return <code>true</code> if the specified trigger exists.
   *
   * @param   ctx           Context for current user.
   * @param   type          Type to check for the trigger.
   * @param   triggerType   Type of trigger to look for (i.e. "Checkin" or "Checkout").
   * @param   eventType     Trigger event to look for (i.e. "Execute", "Modify", or "Override").
   * @return  <code>true</code> if a matching trigger exists; otherwise <code>false</code>.
   */

    private static boolean hasTrigger(Context ctx, String type, String triggerType, String eventType) throws MatrixException {
        // Trigger presence is found by a plain substring search for the trigger and event names
        // followed by a colon in the printed type, e.g. "CheckinOverride:".
        MQLCommand mql = new MQLCommand();

        boolean res = mql.executeCommand(ctx, "print type " + quote(type));
        if (!res) {
            throw new MatrixException("print type " + quote(type) + " + failed - " + mql.getError());
        }
        String results = mql.getResult();
        String mask = triggerType + eventType + ":";
        int pos = results.indexOf(mask);
        return pos>=0;
    }

  /**
   * Return quoted value.
   *
   * @param   value   String to be quoted.
   * @return  String quoted either with single or double quotes.
   */

    private static String quote(String value) {
        // Double quotes are used unless the value already holds one; a value with both quote kinds
        // is not escaped.
        char delim = '"';
        if (value.indexOf("\"")>=0) {
            delim = '\'';
        }
        return delim + value + delim;
    }

  /**
   * Return <code>true</code> if the business object is on a FCS eligible store.
   *
   * @param   ctx   Context for current user.
   * @param   bo    Business object to check.
   * @param   store Optional store name to check.
   * @return  <code>true</code> if the store is on eligible for FCS checkin/checkout.
   */

    private static boolean isStoreFcsEligible(Context ctx, BusinessObject bo, String store) throws Exception {
        MQLCommand mql = new MQLCommand();
        if (store==null || store.equals("")) {
            String policy = bo.getPolicy(ctx).getName();

            // The policy output is taken whole and trimmed as one store name.
            if( ! mql.executeCommand(ctx, "print policy " + quote(policy) + " select store dump |") ) {
                throw new MatrixException("Can't get policy " + quote(policy) + " - " + mql.getError());
            }
            store = mql.getResult().trim();
        }
        if( ! mql.executeCommand(ctx, "print store " + quote(store) + " select type protocol hashed dump |") ) {
            throw new MatrixException("Can't get store information for store " + quote(store) + " - " + mql.getError());
        }
    String res = mql.getResult();
    // Expects exactly three "|"-separated fields: type, protocol, hashed. Fewer fields make
    // nextToken throw. Captured stores qualify only when hashed and not on nfs; vc, DesignSync and
    // external always qualify.
    StringTokenizer st = new StringTokenizer(res.trim(), "|");
    String type = st.nextToken();
    String protocol = st.nextToken();
    String hashed = st.nextToken();
    return type.equals("vc") ||
         type.equals("DesignSync") ||
         type.equals("external") ||
         (
           type.equals("captured") &&
            !protocol.equals("nfs") &&
            hashed.compareToIgnoreCase("TRUE")==0
         );
    }

  /**
   * Return <code>true</code> if the specified file from specified business object is on a FCS eligible store.
   *
   * @param   ctx       Context for current user.
   * @param   bo        Business object to check.
   * @param   format    The format to check (can be null to use default format).
   * @param   file      The file to check.
   * @return  <code>true</code> if the store is on eligible for FCS checkin/checkout.
   */

    private static boolean isFileStoreFcsEligible(Context ctx, BusinessObject bo, String format, String file) throws Exception {
        MQLCommand mql = new MQLCommand();
    String cmd;
    String store;

        // With no format given, the policy default format is used; an object whose policy has none
        // is an error.
        if (format==null || format.equals("")) {
            cmd = "print bus " + bo.getObjectId() + " select policy.defaultformat dump |";
            if( ! mql.executeCommand(ctx,cmd) ) {
        throw new MatrixException("MQL command error: " + cmd + " - " + mql.getError());
      }
            format = mql.getResult().trim();
      if( format.length() == 0 ) {
        throw new MatrixException("Business object " + bo.getObjectId() + " does not have default format");
      }
        }
    cmd = "print bus " + bo.getObjectId() + " select format[" + format + "].file[" + file + "].store dump |";
        if( ! mql.executeCommand(ctx,cmd) ) {
      throw new MatrixException("MQL command error: " + cmd + " - " + mql.getError());
    }
      // An empty store result means no such file under that format, reported with the object's
      // type, name and revision.
      store = mql.getResult().trim();
    if( store.length() == 0 ) {
      bo.open(ctx);
      throw new MatrixException("File '" + file + "' of format '" + format + "' does not exist in Business object " + bo.getTypeName() + " " + bo.getName() + " " + bo.getRevision());
    }

        if( ! mql.executeCommand(ctx, "print store " + quote(store) + " select type protocol hashed dump |") ) {
            throw new MatrixException("Can't get store information for store " + quote(store) + " - " + mql.getError());
        }
    String res = mql.getResult();
    StringTokenizer st = new StringTokenizer(res.trim(), "|");
    String type = st.nextToken();
    String protocol = st.nextToken();
    String hashed = st.nextToken();
    return type.equals("vc") ||
         type.equals("DesignSync") ||
         type.equals("external") ||
         (
           type.equals("captured") &&
            !protocol.equals("nfs") &&
            hashed.compareToIgnoreCase("TRUE")==0
         );
    }

    private static String buildURL(Context ctx, String mcsURL, String url, String page) throws Exception {
        if (url==null || !url.startsWith("http")) {
            if (mcsURL==null || !mcsURL.startsWith("http")) {
                String defaultMcsURL = getDefaultMCSURL(ctx);
                if (defaultMcsURL==null || !defaultMcsURL.startsWith("http")) {
                    throw new Exception("URL must start with http, or mcsURL must be set");
                } else {
                    url = defaultMcsURL + (url==null ? "" : url);
                }
            } else {
                url = mcsURL + (url==null ? "" : url);
            }
        }
        String ret = null;
        while (url!=null && url.endsWith("/")) {
            url = url.substring(0, url.length()-1);
        }
        while (page!=null && page.startsWith("/")) {
            page = page.substring(1);
        }
        if (url!=null) {
            ret = url;
        }
        if (page!=null) {
            ret = ret + "/" + page;
        }
        return ret;
    }

    public static String getDefaultMCSURL(Context ctx) throws MatrixException {
    return Environment.getValue(ctx, "MX_MCS_URL");
    }

    public static String getURL(Context ctx, bosLocationSt loc, String mcsURL, String servletPath) throws Exception {
        return getURL(ctx, loc.fcsURL, loc.locationName, mcsURL, servletPath);
    }

    public static String getURL(Context ctx, String url, String locationName, String mcsURL, String servletPath) throws Exception {
        // A URL of the form "${CLASS:...}" is not a URL but a JPO spec whose method returns the
        // URL for the location.
        if (url!=null && url.startsWith("${CLASS:")) {
            url = getURLFromJPO(ctx, url, locationName);
        }
        return buildURL(ctx, mcsURL, url, servletPath);
    }

    private static String getURLFromJPO(Context ctx, String url, String locationName) throws Exception {
        HashMap extraArgs = new HashMap();
        extraArgs.put(LOCATION_NAME, locationName);
        return invokeJpoFromSpec(ctx, url, extraArgs);
    }

    /**
     * Spec layout is "${CLASS:name} args -method m"; the text after the closing brace skips one
     * separator character. "-method" takes the next token as the method name, with the rest passed
     * as command args. A missing method name is an error.
     */
    public static String invokeJpoFromSpec(Context ctx, String spec, HashMap extraArgs) throws Exception {
        int pos = spec.indexOf(":");
        if (pos<0) {
            throw new MatrixException("Mangled JPO name: " + spec);
        }
        String jpo = spec.substring(pos+1);
        pos = jpo.indexOf("}");
        if (pos<0) {
            throw new MatrixException("Mangled JPO name: " + spec);
        }
        String jpoName = jpo.substring(0, pos);
        String rest;
        if (jpo.length()==pos+1) {
            rest = "";
        } else {
            rest = jpo.substring(pos+2);
        }
        StringTokenizer tokenizer = new StringTokenizer(rest);
        ArrayList argList = new ArrayList(tokenizer.countTokens() + 1);
        String method = "";
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token.equals("-method")) {
                method = tokenizer.nextToken();
            } else {
                argList.add(token);
            }
        }
        if (method.length()==0) {
            throw new MatrixException("Missing JPO method name");
        }
        String[] args = new String[argList.size()];
        args = (String[])argList.toArray(args);
        if (extraArgs==null) {
            extraArgs = new HashMap();
        }
        extraArgs.put(COMMAND_ARGS, (Object)argList);
        extraArgs.put(CONTEXT_PROPS, ctx.getProperties());
        // The String class is looked up once and cached for later calls.
        String ret = (String) JPO.invoke(ctx, jpoName, null, method, JPO.packArgs(extraArgs), stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        return ret;
    }
    static Class stringClass;

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
