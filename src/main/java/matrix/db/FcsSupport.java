/*
 * Runs FCS file check-in and check-out for business objects and decides whether an object, store
 * or location can use FCS. Each transfer method wraps one object in a BusinessObjectProxy and gets
 * a ticket from CheckinStart or Checkout. It reads the session cookie string when it can and
 * passes ticket, cookies and a stream source to FcsClient; check-in results then go to CheckinEnd.
 * Eligibility checks query policy, store and type through MQL, and the checkout location through a
 * bosBusinessObjectFile that is freed afterwards. URL helpers resolve a location URL, running a
 * JPO when it starts with "${CLASS:", and then append SERVLET_PATH.
 */
package matrix.db;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.InputStreamSource_2;
import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.client.fcs.StatusMonitor;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.mcs.CheckinEnd;
import com.calnera.fcs.mcs.CheckinStart;
import com.calnera.fcs.mcs.Checkout;
import com.calnera.fcs.mcs.IURLSolver;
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
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import matrix.util.MatrixException;

public class FcsSupport {
    /**
     * Public and not final, so a change here alters every URL that buildURL produces from then on.
     * Leading slashes are stripped before it is appended.
     */
    public static String SERVLET_PATH = "/servlet/fcs";
    public static String ON_SWITCH = "on";

    /**
     * Static flag, so the warning about raw URL JPO classes is logged at most once per loaded
     * class, not once per call.
     */
    private static boolean allreadyWarned = false;

    public static final String PARAM = "params";
    public static final String STORE = "store";

    public static final String COUNT = "count";
    public static final String LIST = "list";
    public static final String RECEIPT = "receipt";

    /**
     * These key strings equal the literal keys that getURLFromJPO and invokeJpoFromSpec put into
     * the JPO argument map.
     */
    public static final String COMMAND_ARGS = "commandArgs";
    public static final String LOCATION_NAME = "locationName";
    public static final String CONTEXT_PROPS = "contextProps";
    public static final String VERB = "verb";
    public static final String IS_INTERNAL = "isInternal";
    public static final String SOURCE_NAME = "sourceLocationName";

    /**
     * Offers exactly one local file to FcsClient: hasNext is true until next() is called once, and
     * reset() makes the same file available again.
     */
    public static final class AdkInputStreamSource implements InputStreamSource_2
    {
        private boolean _done;
        private final String _fileName;
        private final String _format;

        public AdkInputStreamSource(String fileName, String format)
        {
            _done = false;
            _fileName = fileName;
            _format = format;
        }

        public InputStream getInputStream() throws IOException {
            return new BufferedInputStream(new FileInputStream(getFile()));
        }

        public String getFileName() {
            return _fileName;
        }

        /**
         * The index is ignored because this source only ever holds one file.
         */
        public String getFileName(int index) {
            return _fileName;
        }

        public boolean hasNext() {
            return !_done;
        }

        public void next() {
            _done = true;
        }

        public void reset() {
            _done = false;
        }

        /**
         * No progress monitor is supplied to the transfer.
         */
        public StatusMonitor getMonitor() {
            return null;
        }

        public long getFileSize() {
            return getFile().length();
        }

        /**
         * A new File is built on each call, so getFileSize reflects the file's length at the
         * moment it is asked.
         */
        private java.io.File getFile() {
            return new java.io.File(_fileName);
        }

        public String getFormat() {
            return _format;
        }
    }

    /**
     * Works in one of two modes. In directory mode each file is written under the directory. In
     * stream mode _directory is null and every request returns the single stream passed in.
     */
    public static final class AdkOutputStreamSource implements OutputStreamSource {
        private final java.io.File _directory;
        private String _altFileName;
        private OutputStream _OutStm = null;

        /**
         * Missing directories are created up front so later FileOutputStream calls have a parent
         * to write into.
         */
        public AdkOutputStreamSource(String directory) {
            _directory = new java.io.File(directory);
            if (!_directory.isDirectory()) {
                _directory.mkdirs();
            }
        }

        public AdkOutputStreamSource(OutputStream bos) {
            _OutStm = bos;
            _directory = null;
        }

        /**
         * A name set through setAlternativeFileName replaces the name FcsClient asks for. In
         * stream mode the name is not used at all, and the same stream is returned for every file.
         */
        public OutputStream getNextOutputStream(String fileName, boolean bool) throws IOException {
            if (_altFileName != null) fileName = _altFileName;

            if (null != _OutStm)
                return _OutStm;
            else
                return new BufferedOutputStream(new FileOutputStream(resolveTarget(fileName)));
        }

        /**
         * Rejects names that resolve outside the directory, for example "../x". The trailing
         * separator on the prefix keeps a base of "out" from matching a sibling such as "outside".
         */
        private java.io.File resolveTarget(String fileName) throws IOException {
            java.io.File target = new java.io.File(_directory + java.io.File.separator + fileName);
            String base = new java.io.File(_directory + java.io.File.separator).getCanonicalPath();
            String prefix = base.endsWith(java.io.File.separator) ? base : base + java.io.File.separator;
            if (!target.getCanonicalPath().startsWith(prefix)) {
                throw new IOException("File name is outside of the target directory: " + fileName);
            }
            return target;
        }

        public void setAlternativeFileName(String name) {
            _altFileName = name;
        }
    }

    /**
     * Uploads the file found at source + separator + fileName. The ticket is requested with the
     * session connect string and the given store.
     */
    public static void fcsCheckin(String busId, Context context, boolean unlocked, boolean vc, String format, String store,
            String fileName, String source) throws MatrixException {
        try {
            ArrayList list = new ArrayList();
            list.add(new BusinessObjectProxy(busId, format, fileName, vc, unlocked));
            TicketWrapper ticket = CheckinStart.doIt(context, context.getSession().getConnectString(), store, list);

            String cookies = null;
            // Cookies are optional. If reading them throws, the upload goes ahead with null
            // cookies.
            try {
                cookies = context.getSession().getCookieString();
            } catch (Exception e) {
            }
            // The check-in ends by passing FcsClient's upload result to CheckinEnd, so the
            // transfer has to finish before the server-side check-in is completed.
            CheckinEnd.doIt(context, FcsClient.checkin(ticket.getExportString(), ticket.getActionURL(), cookies,
                    null, new AdkInputStreamSource(source + java.io.File.separator + fileName, format),
                    context.getSession().getConnectString()));
        } catch (Exception e) {
            // handleError always throws, so this method either finishes both phases or throws
            // MatrixException.
            handleError(e);
        }
    }

    /**
     * Differs from the other variant: the ticket is built from the session host, the file path is
     * used exactly as given, and the input source has a null format.
     */
    public static void fcsCheckin(String busId, Context context, boolean unlocked, String file, long count,
            String format, String source) throws MatrixException {
        try {
            BusinessObjectProxy busObj = new BusinessObjectProxy(busId, file, unlocked, count, format, source);

            ArrayList list = new ArrayList();
            list.add(busObj);
            TicketWrapper ticket = CheckinStart.doIt(context, context.getSession().getHost(), list);

            String cookies = null;
            try {
                cookies = context.getSession().getCookieString();
            } catch (Exception e) {
            }
            CheckinEnd.doIt(context, FcsClient.checkin(ticket.getExportString(), ticket.getActionURL(), cookies,
                    null, new AdkInputStreamSource(file, null), context.getSession().getHost()));
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Never returns normally. A MatrixException is rethrown unchanged. An
     * InvocationTargetException is unwrapped so the caller sees the reflected method's own
     * message. Anything else is wrapped by its message.
     */
    public static String handleError(Exception e) throws MatrixException {
        if ((e instanceof MatrixException))
            throw ((MatrixException) e);
        if ((e instanceof InvocationTargetException)) {
            InvocationTargetException targetException = (InvocationTargetException) e;
            Throwable realException = targetException.getTargetException();
            throw new MatrixException(realException.getMessage());
        }

        throw new MatrixException(e.getMessage());
    }

    /**
     * Joins all lines with no separator between them. If reading fails, the text gathered so far
     * is returned and the error is dropped.
     */
    public static String getErrorMessage(InputStream errStm) {
        BufferedReader br = new BufferedReader(new InputStreamReader(errStm));
        StringBuffer sb = new StringBuffer();
        try {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
        } catch (IOException e) {
        }

        return sb.toString();
    }

    /**
     * Creates or overwrites destination + separator + fileName, then delegates to the stream
     * variant.
     */
    public static void fcsCheckout(String busId, Context context, boolean version, String formatName, String fileName,
            String destination) throws MatrixException {
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destination + java.io.File.separator
                    + fileName));
            fcsCheckout(busId, context, version, formatName, fileName, bos);
        } catch (Exception e) {
            handleError(e);
        }
    }

    public static void fcsCheckout(String busId, Context context, boolean version, String formatName, String fileName,
            OutputStream oStream) throws MatrixException {
        try {
            ArrayList list = new ArrayList();

            list.add(new BusinessObjectProxy(busId, formatName, fileName, false, version));

            TicketWrapper ticket = Checkout.doIt(context, context.getSession().getConnectString(), list);

            String cookies = null;
            try {
                cookies = context.getSession().getCookieString();
            } catch (Exception e) {
            }

            // The output source is in stream mode, so whatever FcsClient downloads is written to
            // oStream.
            FcsClient.checkout(ticket.getExportString(), ticket.getActionURL(), cookies, null, new AdkOutputStreamSource(
                    oStream), context.getSession().getConnectString());
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Checks out from a version-controlled store into the directory dest. The directory is created
     * if missing, and files keep the names FcsClient gives them.
     */
    public static void vcFcsCheckout(String busId, Context context, boolean vc, String dest, long asOf,
            String storeName, String version) throws MatrixException {
        try {
            ArrayList list = new ArrayList();
            list.add(new BusinessObjectProxy(busId, "", vc, storeName, asOf, version));
            TicketWrapper ticket = Checkout.doIt(context, context.getSession().getConnectString(), list);
            String cookies = null;
            try {
                cookies = context.getSession().getCookieString();
            } catch (Exception e) {
            }
            FcsClient.checkout(ticket.getExportString(), ticket.getActionURL(), cookies, null,
                    new AdkOutputStreamSource(dest), context.getSession().getConnectString());
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Returns false without allocating anything if the file's store is not FCS-capable. Otherwise
     * it asks the allocated business object file for the checkout location and tests that
     * location.
     */
    public static boolean isCheckoutEligible(Context context, String busId, String format, String fileName,
            String source) throws MatrixException {
        bosBusinessObjectFile bovFile = null;
        try {
            BusinessObject bo = new BusinessObject(busId);
            if (!isFileStoreFcsEligible(context, bo, format, fileName)) return false;

            bovFile = context.getInterface().allocBusinessObjectFile(context.getSession(), busId);
            bosLocationSt location = bovFile.getCheckoutFCSLocation(format, fileName, source);

            return checkoutEligible(context, busId, location);
        } catch (Exception e) {
            if (e instanceof MatrixException) throw ((MatrixException) e);
            throw new MatrixException(e);
        } finally {
            // The business object file is freed even when the check throws. Errors raised while
            // freeing it are ignored so they cannot hide the original result.
            try {
                if (bovFile != null)
                    context.getInterface().freeBusinessObjectFile(context.getSession(), bovFile);
            } catch (Exception e) {
            }
        }
    }

    public static boolean isVcCheckoutEligible(Context context, String busId, long asOf, String version)
            throws MatrixException {
        bosBusinessObjectFile bovFile = null;
        try {
            bovFile = context.getInterface().allocBusinessObjectFile(context.getSession(), busId);

            return checkoutEligible(context, busId, bovFile.getVcFCSLocation((int) asOf, version));
        } catch (Exception e) {
            if (e instanceof MatrixException) throw ((MatrixException) e);
            throw new MatrixException(e);
        } finally {
            try {
                if (bovFile != null)
                    context.getInterface().freeBusinessObjectFile(context.getSession(), bovFile);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The decision rests only on the location's isFCSLocation flag.
     */
    public static boolean checkoutEligible(Context context, String objectId, bosLocationSt location) {
        if (!location.isFCSLocation) {
            return false;
        }

        return true;
    }

    /**
     * Requires both an FCS-capable store and no Checkin Override trigger on the object's type. The
     * store test runs first, so the object is opened only when the store passes.
     */
    public static boolean isCheckinEligible(Context context, String objectId, String source)
            throws MatrixException {
        try {
            BusinessObject bo = new BusinessObject(objectId);
            if (!isStoreFcsEligible(context, bo, source, "Checkin"))
                return false;
            bo.open(context);
            return !hasTrigger(context, bo.getTypeName(), "Checkin", "Override");
        } catch (MatrixException e) {
            throw e;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * A null source makes the store check use the store named by the object's policy.
     */
    public static boolean isCheckinEligible(Context context, String objectId) throws MatrixException {
        return isCheckinEligible(context, objectId, null);
    }

    /**
     * Skips the store check and looks only for a Checkin Override trigger on the type.
     */
    public static boolean isVcCheckinEligible(Context context, String objectId) throws MatrixException {
        try {
            BusinessObject bo = new BusinessObject(objectId);
            bo.open(context);
            return !hasTrigger(context, bo.getTypeName(), "Checkin", "Override");
        } catch (MatrixException e) {
            throw e;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Searches the full "print type" output for the text event + position + ":". For example,
     * "Checkin" and "Override" look for "CheckinOverride:".
     */
    private static boolean hasTrigger(Context context, String type, String event, String position) throws MatrixException {
        MQLCommand mql = new MQLCommand();
        if (!mql.executeCommand(context, "print type $1", new String[] { type }))
            throw new MatrixException("print type " + quote(type) + " + failed - " + mql.getError());
        String result = mql.getResult();

        return result.indexOf(event + position + ":") >= 0;
    }

    /**
     * Uses double quotes unless the text already contains one, in which case it uses single
     * quotes.
     */
    public static String quote(String string) {
        char quoteChar = '"';
        if (string.indexOf("\"") >= 0)
            quoteChar = '\'';
        return quoteChar + string + quoteChar;
    }

    /**
     * An empty or null store is replaced by the store of the object's policy. The store query is
     * dumped with "|", so a result such as "captured|http|true" splits into type, protocol and
     * hashed. That example passes, because the store is captured, the protocol is not nfs and
     * hashed is "true" ignoring case. A result of "captured|nfs|true" fails, while any "vc" or
     * "DesignSync" store passes whatever the other two fields say.
     */
    private static boolean isStoreFcsEligible(Context context, BusinessObject bo, String store, String event)
            throws Exception {
        MQLCommand mql = new MQLCommand();
        if ((store == null) || (store.equals(""))) {
            String policyName = bo.getPolicy(context).getName();
            if (!mql.executeCommand(context, "print policy $1 select $2 dump $3", new String[] { policyName,
                    "store", "|" })) throw new MatrixException("Can't get policy " + quote(policyName)
                    + " - " + mql.getError());
            store = mql.getResult().trim();
        }
        if (!mql.executeCommand(context, "print store $1 select $2 $3 $4 dump $5", new String[] { store, "type",
                "protocol", "hashed", "|" })) throw new MatrixException("Can't get store information for store "
                + quote(store) + " - " + mql.getError());
        StringTokenizer token = new StringTokenizer(mql.getResult().trim(), "|");
        String storeType = token.nextToken();
        String protocol = token.nextToken();
        String hashed = token.nextToken();

        return (storeType.equals("vc")) || (storeType.equals("DesignSync"))
                || ((storeType.equals("captured")) && (!protocol.equals("nfs")) && (hashed.compareToIgnoreCase("TRUE") == 0));
    }

    /**
     * Finds the store that actually holds the given file of the given format. With no format given
     * it falls back to the policy's default format, and it throws if that is empty. If the MQL
     * query itself fails, this returns false. An empty store result means the file is absent; the
     * object is then opened only to name its type, name and revision in the exception. The store
     * test is the same as in isStoreFcsEligible.
     */
    private static boolean isFileStoreFcsEligible(Context context, BusinessObject bo, String format, String fileName)
            throws Exception {
        MQLCommand mql = new MQLCommand();
        if ((format == null) || (format.equals(""))) {
            String policyName = bo.getPolicy(context).getName();
            if (!mql.executeCommand(context, "print policy $1 select $2 dump $3", new String[] { policyName,
                    "defaultformat", "|" })) throw new MatrixException(
                    "MQL command error: getting defaultformat from policy " + policyName + " - " + mql.getError());

            format = mql.getResult().trim();
            if (format.length() == 0) {
                throw new MatrixException("Cannot get policy  " + policyName + " default format");
            }
        }

        if (!mql.executeCommand(context, "print bus $1 select $2 dump $3", new String[] { 
        		bo.getObjectId(), "format[" + format + "].file[" + fileName + "].store", "|" }))
            return false;
        String store = mql.getResult().trim();
        if (store.length() == 0) {
            bo.open(context);
            throw new MatrixException("File '" + fileName + "' of format '" + format + "' does not exist in "
                    + "Business object " + bo.getTypeName() + " " + bo.getName() + " " + bo.getRevision());
        }
        if (!mql.executeCommand(context, "print store $1 select $2 $3 $4 dump $5", new String[] { store, "type",
                "protocol", "hashed", "|" })) throw new MatrixException("Can't get store information for store "
                + quote(store) + " - " + mql.getError());
        StringTokenizer token = new StringTokenizer(mql.getResult().trim(), "|");
        String storeType = token.nextToken();
        String protocol = token.nextToken();
        String hashed = token.nextToken();

        return (storeType.equals("vc")) || (storeType.equals("DesignSync"))
                || ((storeType.equals("captured")) && (!protocol.equals("nfs")) && (hashed.compareToIgnoreCase("TRUE") == 0));
    }

    /**
     * Returns null unless url or hint starts with "http". A url without that prefix is appended to
     * the hint. Trailing slashes are cut from the base and leading ones from SERVLET_PATH, so a
     * base ending in "/app/" becomes ".../app/servlet/fcs".
     */
    private static String buildURL(Context context, String hint, String url) throws Exception {
        if ((url == null) || (!url.startsWith("http"))) {
            if ((hint != null) && (hint.startsWith("http"))) url = hint + (url == null ? "" : url); else return null;
        }
        String mcsURL = null;
        String path = SERVLET_PATH;
        while ((url != null) && (url.endsWith("/")))
            url = url.substring(0, url.length() - 1);
        while ((path != null) && (path.startsWith("/")))
            path = path.substring(1);
        if (url != null) mcsURL = url;
        if (path != null) {
            mcsURL += "/" + path;
        }
        return mcsURL;
    }

    public static String getDefaultMCSURL(Context context) throws MatrixException {
        return Environment.getValue(context, "MX_MCS_URL");
    }

    /**
     * Passes "unknown" as the verb and no source location name.
     */
    @Deprecated
    public static String getURL(Context context, bosLocationSt location, String alternative) throws Exception {
        return getURL(context, "unknown", false, null, location, alternative);
    }

    public static String getURL(Context context, String verb, boolean isInternal, bosLocationSt location,
            String alternative) throws Exception {
        return getURL(context, verb, isInternal, null, location, alternative);
    }

    public static String getURL(Context context, String verb, String location, String param, String alternative)
            throws Exception {
        return getURL(context, verb, false, param, param, alternative, location);
    }

    /**
     * Splits the location into its name and FCS URL for the general getURL.
     */
    public static String getURL(Context context, String verb, boolean isInternal, String sourceLocationName,
            bosLocationSt location, String alternative) throws Exception {
        return getURL(context, verb, isInternal, sourceLocationName, location.locationName, alternative, location.fcsURL);
    }

    public static String getURL(Context context, String verb, bosLocationSt location, String alternative)
            throws Exception {
        return getURL(context, verb, false, null, location.locationName, alternative, location.fcsURL);
    }

    /**
     * A url of the form "${CLASS:name}" is solved by a JPO. The name is taken between the first
     * colon and the first "}", then mapped through JPOSupport.getClassName, falling back to the
     * raw name. A class that implements IURLSolver is constructed and asked to doSolve. Any other
     * class is run through getURLFromJPO after the one-time warning. Plain URLs skip this step. In
     * both cases the result goes through buildURL with alternative as the hint.
     */
    public static String getURL(Context context, String verb, boolean isInternal, String sourceLocationName,
            String locationName, String alternative, String url) throws Exception {
        String result = url;
        if ((url != null) && (url.startsWith("${CLASS:"))) {
            int classIndex = url.indexOf(":");
            if (classIndex < 0) throw new MatrixException("Mangled JPO name: " + url);
            String jpoName = url.substring(classIndex + 1);
            int closingIndex = jpoName.indexOf("}");
            if (closingIndex < 0) throw new MatrixException("Mangled JPO name: " + url);
            jpoName = jpoName.substring(0, closingIndex);
            String className = JPOSupport.getClassName(context, jpoName);
            if ((className == null) || ("".equals(className))) {
                className = jpoName;
            }
            Class jpoClass = JPOSupport.newClass(context, className);
            if (IURLSolver.class.isAssignableFrom(jpoClass)) {
                IURLSolver solver = (IURLSolver) JPOSupport.construct(context, new String[0], jpoClass);
                result = solver.doSolve(context, verb, isInternal, locationName, sourceLocationName, url);
            } else {
                if (!allreadyWarned) {
                    Logger.log("The FCS URL JPO shuould implement the " + IURLSolver.class
                            + " interface, the use of raw class is deprecated.", 3);
                    allreadyWarned = true;
                }
                result = getURLFromJPO(context, verb, url, locationName);
            }
        }
        return buildURL(context, alternative, result);
    }

    /**
     * Passes only the verb and location name to the JPO. invokeJpoFromSpec adds the parsed
     * arguments and context properties.
     */
    private static String getURLFromJPO(Context context, String verb, String spec, String locationName)
            throws Exception {
        HashMap map = new HashMap();
        map.put("verb", verb);
        map.put("locationName", locationName);

        return invokeJpoFromSpec(context, spec, map);
    }

    /**
     * Parses a spec such as "${CLASS:prog} -method run a b". The JPO name ("prog") lies between
     * the first colon and "}". The text from two characters after "}" is split on whitespace:
     * "-method" takes the next token as the method name ("run"), and the other tokens ("a", "b")
     * become arguments. With no "-method" the method is mxMain. The arguments and the context
     * properties are added to the map, which is packed and passed to JPO.invoke, and the String it
     * returns is the result.
     */
    public static String invokeJpoFromSpec(Context context, String spec, Map<String, Object> map)
            throws Exception {
        int classIndex = spec.indexOf(":");
        if (classIndex < 0) throw new MatrixException("Mangled JPO name: " + spec);
        String body = spec.substring(classIndex + 1);
        int closingIndex = body.indexOf("}");
        if (closingIndex < 0) throw new MatrixException("Mangled JPO name: " + spec);
        String jpoName = body.substring(0, closingIndex);
        String methodName = "";
        String paramString;
        if (body.length() == closingIndex + 1) {
            paramString = "";
        }
        else {
            paramString = body.substring(closingIndex + 2);
        }
        StringTokenizer parm = new StringTokenizer(paramString);
        ArrayList args = new ArrayList(parm.countTokens() + 1);
        while (parm.hasMoreTokens()) {
            String token = parm.nextToken();
            if (token.equals("-method"))
                methodName = parm.nextToken();
            else {
                args.add(token);
            }
        }

        if ((methodName == null) || ("".equals(methodName))) {
            methodName = "mxMain";
        }
        if (methodName.length() == 0) throw new MatrixException("Missing JPO method name");
        String[] jpoArgs = (String[]) args.toArray(new String[args.size()]);
        if (map == null) map = new HashMap();
        map.put("commandArgs", args);
        map.put("contextProps", context.getProperties());
        return JPO.invoke(context, jpoName, null, methodName, JPO.packArgs(map), String.class);
    }

    /**
     * A null context gives an empty string instead of throwing.
     */
    public static String getFrameworkMCSURL(Context context) {
        if (context == null) return "";

        return context.getCustomData("login_mcsurl");
    }
}
