/*
 * Static helpers shared by the indexing code: they run MQL commands, convert between timestamp
 * forms, reversibly escape field names and index strings, and parse type and vault listings.
 * runCommand returns a command's whole trimmed output, and runCommandStream returns a Reader over
 * the result chunks without joining them. The vault, program, type and trace-directory helpers are
 * built on these two calls. Timestamps move between three forms: the indexer form parsed by the
 * shared indexer_ts_format, epoch seconds, and the database query-date form. indexer_ts_format is
 * shared state, so callers lock it while parsing and clone it before changing its time zone.
 */
package com.calnera.search.index.impl;

import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;
import matrix.util.StringUtils;
import com.calnera.search.index.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.WideString;
import matrix.util.DateFormatUtil;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * <p/>
 * Various methods used by multiple indexing and Index Queue classes.
 *
 */

public abstract class IndexingUtils {
    // no instances are instantiated (static class)
    private IndexingUtils() {
    }

    /** Record the errors to a file for later inspection */
    public static void report_errors(Context context,
                                     MatrixException e, String[] errors)
            throws MatrixException {
        // Locking on the class lets concurrent callers append whole reports one at a time, so
        // their output does not interleave in the shared errors file.
        synchronized (IndexingUtils.class) {
            try {
                String tracePath
                        = traceDir(context) + File.separatorChar + "indexing.errors";
                // The second argument opens the file in append mode, so earlier reports are kept:
                // the stack trace goes first, then one line per entry of errors.
                FileWriter fw = new FileWriter(tracePath, true);
                e.printStackTrace(new PrintWriter(fw));
                int i = 0;
                while (i < errors.length) {
                    fw.write(errors[i] + "\n");
                    i++;
                }
                fw.close();
            } catch (IOException ioe) {
                // A failure to open or write the file is rethrown as a MatrixException carrying
                // only the I/O message.
                throw new MatrixException(ioe.getMessage());
            }
        }
    }

    /**
     * Asks the server for the MX_TRACE_FILE_PATH setting and returns the directory that
     * report_errors writes into.
     */
    public static String
    traceDir(Context context) throws MatrixException {
        String val = runCommand(context,
                "print system inivar MX_TRACE_FILE_PATH;");
        // The command echoes "NAME=value", so only the trimmed text after the first '=' is kept:
        // "X = dir" gives "dir". With no '=', or with '=' as the last character, the whole output
        // comes back unchanged.
        int i = val.indexOf("=");
        if (val.length() > i + 1 && i != -1) val = val.substring(i + 1).trim();
        return val;
    }

    /** Get the current local time in text format */
    public static String now(Context context) throws MatrixException {
        // The formatting follows the settings of the given context, not the JVM default locale.
        return DateFormatUtil.formatDate(context, new java.util.Date());
    }

    /** Get the current local time of the server as an indexer timestamp string */
    public static String nowAsIndexerTS(Context context) throws MatrixException {
        try {
            // Any failure in the server call is wrapped in a MatrixException.
            return context.getInterface().getCurrentTime(context.getSession());
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /* indexer_ts_format

        A java.text.DateFormat for parsing timestamps of the format
          "MM/dd/yyyy HH:mm:ss"
        which is the format returned by
          ctx.getInterface().getCurrentTime(ctx.getSession())
        This format is NOT synchronized.  See java.text.DateFormat for details.
    */
    public final static DateFormat indexer_ts_format
            = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    /** Convert an indexer timestamp string to a string in a standard matrix format */
    public static String convertIndexTStoQueryDate(Context context, String index_ts)
            throws MatrixException {
        // Null and empty input both yield null; convertLongtoStatsDate differs here and returns
        // the empty string unchanged.
        if (index_ts == null) return null;
        if ("".equals(index_ts)) {
            return null;
        }
        try {
            // indexer_ts_format is a shared SimpleDateFormat and is not synchronized, so the
            // parse holds its lock.
            Date d;
            synchronized (indexer_ts_format) {
                d = indexer_ts_format.parse(index_ts);
            }
            // The deprecated Date getters count years from 1900 and months from zero, so 1900 and
            // 1 are added before the parts go to convertTime. The parse uses the JVM default time
            // zone, and the getters read the parts back in that same zone.
            int y = d.getYear();
            int M = d.getMonth();
            int D = d.getDate();
            int h = d.getHours();
            int m = d.getMinutes();
            int s = d.getSeconds();
            return context.getInterface().convertTime(
                    context.getSession(), 1900 + y, M + 1, D, h, m, s);

        } catch (ParseException e) {
            throw new MatrixException(e.getMessage());
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Turns a count of epoch seconds, as text, into the indexer timestamp form in GMT. For
     * example, "90" becomes 90000 ms, and the time part formats as 00:01:30.
     */
    public static String convertLongtoStatsDate(Context context,
                                                String epochSeconds)
            throws MatrixException {
        if (epochSeconds == null) return null;
        if ("".equals(epochSeconds)) {
            return epochSeconds;
        }
        try {
            Date d = longAsDate(epochSeconds);
            // Working on a clone lets the zone change without touching the shared format, and it
            // also removes the need to lock it.
            DateFormat dformat = (DateFormat) indexer_ts_format.clone();
            dformat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return dformat.format(d);
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    private static Date longAsDate(String s)
            throws MatrixException {
        try {
            // The input is in seconds and Date takes milliseconds, hence the factor of 1000.
            // Non-numeric text is turned into a MatrixException.
            return new Date(Long.parseLong(s) * 1000);
        } catch (NumberFormatException e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /** Return the earlier of two indexer timestamps; date2 if either one is null or empty */
    protected static String earliestDate(Context context,
                                         String date1, String date2) throws MatrixException {
        try {
            if (date1 == null || date2 == null)
                return date2;
            else if (date1.equals("") || date2.equals("")) {
                return date2;
            }
            Date d1;
            Date d2;
            // Both values are parsed under a single lock because the shared format is not
            // synchronized. A string that does not match the pattern ends as a MatrixException.
            synchronized (indexer_ts_format) {
                d1 = indexer_ts_format.parse(date1);
                d2 = indexer_ts_format.parse(date2);
            }
            // before() is strict, so for equal times date2 is returned.
            if (d1.before(d2)) {
                return date1;
            }
            return date2;
        } catch (ParseException e) {
            throw new MatrixException(e.getMessage());
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /** Return latest date */
    protected static String latestDate(Context context,
                                       String date1, String date2) throws MatrixException {
        // Unlike earliestDate, this compares epoch-second numbers, not indexer timestamps. Both
        // arguments must be non-null, and an empty one yields the other one.
        if (date1.length() == 0) {
            return date2;
        }
        if (date2.length() == 0) {
            return date1;
        }
        try {
            long dd1 = Long.parseLong(date1);
            long dd2 = Long.parseLong(date2);

            // On a tie date1 is returned, and date1 is also returned when either value is not a
            // number.
            if (dd2 > dd1) {
                return date2;
            }
            return date1;
        } catch (NumberFormatException e) {
            return date1;
        }
    }

    /**
     * Joins the patterns of all indexed vaults with commas and no trailing comma: patterns "a*"
     * and "b*" give "a*,b*". An empty vault array gives "".
     */
    static String computePatternOfIndexedVaults(Config config) {
        Config.IndexedVault[] vaults = config.indexedVaults();
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (i < vaults.length) {
            sb.append(vaults[i].indexed_vaults_pattern);
            if (i < vaults.length - 1) sb.append(",");
            i++;
        }
        return sb.toString();
    }

    static String[] matchVaults(Context context, String vaultsExp)
            throws MatrixException {
        // The expression is placed inside single quotes in the MQL command, and the trimmed output
        // is split into one vault name per line.
        vaultsExp = runCommand(context, "list vault '" + vaultsExp + "'");
        return StringUtils.split(vaultsExp, "\n");
    }

    /**
     * Runs one MQL command and returns its trimmed output.
     */
    public static String
    runCommand(Context context, String command)
            throws MatrixException {
        MQLCommand cmd = new MQLCommand();
        try {
            boolean ok = cmd.executeCommand(context, command);
            // An error is raised only when the command reports failure and also leaves error text.
            // A failure with no error text falls through and returns whatever result there is.
            if (ok || cmd.getError().length() <= 0) {
            } else {
                throw new MatrixException(cmd.getError());
            }
        } catch (MatrixException e) {
            // Every MatrixException, including one from executeCommand itself, is rethrown with
            // the failing command text in front, to help diagnosis.
            throw new MatrixException("MQL command <<" + command + ">>\n" + e.getMessage());
        }
        return cmd.getResult().trim();
    }

    /********************************************************************************
     * The following properties present a mapping of characters to their int values
     * which are not allowed inside DRE field names. If escaped properly, the original
     * field name can be restored.
     *
     * Note: never change this list of special characters.
     */
    private static final char[] charsNotAllowedInDreFieldNames
            = new char[]{'[', ']', ' ', '!', '"', '#', '%', '&', '\'', '(', ')', '*', '+',
            ',', '/', ':', ';', '<', '=', '>', '?', '\\', '^', '{', '|', '}', '~', '_', '$',};
    /**
     * Holds the decimal code of each masked character, as text, at the same index as the
     * character. Static initializers run in order, so the character array must be declared above
     * this field.
     */
    private static final String[] charsNotAllowedInDreFieldNamesVals
            = mapCharsToInt(charsNotAllowedInDreFieldNames);
    private static final int charsNotAllowedInDreFieldNamesSz
            = charsNotAllowedInDreFieldNames.length;

    /**
     * Converts each character to its decimal code, so ' ' gives "32" and '_' gives "95".
     */
    private static final String[] mapCharsToInt(char[] chars) {
        int len;
        String[] retValues = new String[len = chars.length];
        for (int i = 0; i < len; i++) {
            retValues[i] = new Integer((int) chars[i]).toString();
        }
        return retValues;
    }

    /**
     * Appends append to fieldName with each masked character written as "_" + code + "_", so "a b"
     * becomes "a_32_b". '_' is itself masked, so "x_y" becomes "x_95_y", and every underscore in
     * the output opens or closes an escape.
     */
    static final void appendFieldName(StringBuffer fieldName, String append) {
        int appendLen = append.length();
        for (int i = 0; i < appendLen; i++) {
            char c = append.charAt(i);
            boolean found = false;
            // look for it in the list of masked characters
            for (int j = 0; j < charsNotAllowedInDreFieldNamesSz; j++) {
                if (c == charsNotAllowedInDreFieldNames[j]) {
                    found = true;
                    fieldName.append("_").append(
                            charsNotAllowedInDreFieldNamesVals[j]).append("_");
                }
            }
            // append unmodified char
            if (!found) {
                fieldName.append(c);
            }
        }
    }

    /**
     * Escapes the whole string with appendFieldName; unescapeFieldName reverses the result.
     */
    public final static String escapeFieldName(String f) {
        StringBuffer sb = new StringBuffer();
        appendFieldName(sb, f);
        return sb.toString();
    }

    /**
     * Reverses appendFieldName, appending the restored name to newFieldName. A null for either
     * argument raises IllegalArgumentException.
     */
    static final void unescapeFieldName(StringBuffer newFieldName, String append)
            throws MatrixException {
        if (newFieldName == null || append == null)
            throw new IllegalArgumentException();
        int len = append.length();
        int i = 0;
        try {
            while (i < len) {
                char c = append.charAt(i);
                // An underscore opens an escape. The digits up to the next underscore are read as
                // a character code, so "a_32_b" gives 'a', then ' ' from "32", then 'b'.
                if (c == '_') {
                    int end = i + 1;
                    while (append.charAt(end) != '_' && end < len) {
                        end++;
                    }
                    String charNumber = append.substring(i + 1, end);
                    int num = Integer.parseInt(charNumber);
                    boolean found = false;
                    // look for it in the list of masked characters
                    for (int j = 0; j < charsNotAllowedInDreFieldNamesSz && !found; j++) {
                        if (charsNotAllowedInDreFieldNames[j] == num) {
                            found = true;
                            newFieldName.append(charsNotAllowedInDreFieldNames[j]);
                        }
                    }
                    // A code that is not one of the masked characters cannot come from
                    // appendFieldName, so the input is rejected.
                    if (!found) throw new MatrixException("unknown character mapping in DREFIELD");
                    // Scanning resumes after the closing underscore.
                    i = end + 1;
                } else {
                    newFieldName.append(c);
                    i++;
                }
            }
        } catch (NumberFormatException e) {
            throw new MatrixException(e.getMessage());
        } catch (StringIndexOutOfBoundsException e) {
            throw new MatrixException(e.getMessage());
        }
    }

    public final static String unescapeFieldName(String fName)
            throws MatrixException {
        StringBuffer sb = new StringBuffer();
        unescapeFieldName(sb, fName);
        return sb.toString();
    }

    /**
     * Only values that start with "program[" are checked, and anything else returns quietly. For
     * "program[P -x]" the prefix is removed, leaving "P -x]", and the first space-separated word,
     * "P", is looked up.
     */
    public final static void checkPresenceOfProgram(Context context, String program)
            throws MatrixException {
        if (program != null && program.startsWith("program[")) {
            // the program name is the first word after the "program[" prefix
            program = StringUtils.replace(program, "program[", "").trim();
            String[] parts = StringUtils.split(program, " ");
            program = parts[0];
            String result = IndexingUtils.runCommand(context,
                    "list program '" + program + "'");
            // An empty listing means no program matches that name.
            if (result.length() == 0) {
                throw new MatrixException(
                        "Program <<" + program + ">> not found in " +
                                "the database.");
            }
        }
    }

    /**
     * Returns true when since is null or empty, so objects with no reference time always count as
     * modified.
     */
    static boolean isFileModified(Context context,
                                  String since,
                                  String date_attribute,
                                  BusinessObject obj) throws MatrixException {
        boolean yes = true;
        if (since != null && since.length() > 0) {
            // The server evaluates date_attribute >= since on the object, and the date comparison
            // is done by MQL, not in Java.
            String result = IndexingUtils.runCommand(context,
                    "eval expression '" + date_attribute +
                            " >= \"" + since + "\"'" +
                            " on bus " + obj.getObjectId());
            // Boolean.valueOf accepts only "true", in any case, so any other output counts as not
            // modified.
            yes = (Boolean.valueOf(result)).booleanValue();
        }
        return yes;
    }

    /**
     * Splits on the \007 control character and keeps empty fields: "a\007\007b" gives ["a", "",
     * "b"]. A trailing separator adds a final "", and text with no separator, including "", gives
     * one element.
     */
    public static StringList getDataList(String dataList) {
        int start = 0;
        int end = 0;
        StringList outList = new StringList();

        while ((end = dataList.indexOf("\007", start)) >= 0) {
            String tmpStr = dataList.substring(start, end);
            start = end + 1;
            outList.addElement(tmpStr);
        }
        // What follows the last separator, or the whole string when there is none, is always added
        // as the final element.
        String tmpStr = ((start > 0) ? dataList.substring(start) : dataList);
        outList.addElement(tmpStr);

        return outList;
    }

    /**
     * Reads one date attribute of one object and returns it in the GMT indexer form from
     * convertLongtoStatsDate. A null or empty id gives "".
     */
    public static String getDateAttr(Context context,
                                     String objectId,
                                     String sDateAttr)
            throws MatrixException {


        bosSelectObjectsDataSt dIntf = null;
        try {
            if (objectId == null) return "";
            if ("".equals(objectId)) return "";
            StringList list = null;
            list = new StringList(sDateAttr);
            dIntf = context.getInterface().getSelectBusinessObjectData(
                    context.getSession(),
                    new String[]{objectId},
                    WideString.stringToWide(list));

            // Only the first value of the first object is read; its timeValue is taken as epoch
            // seconds.
            String value = new Integer(
                    dIntf.objects.list[0].array[0].timeValue).toString();
            return convertLongtoStatsDate(context, value);
        } catch (Exception e) {
            // Every failure, including a missing object or value, is wrapped with the exception's
            // toString.
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Returns true when some vault name matching vaultName equals id exactly. A null vaultName
     * gives false without running any command.
     */
    static final boolean
    matchVault(Context ctx, String id, String vaultName) throws MatrixException {
        if (vaultName == null) return false;
        // "select name dump" prints one bare name per line, which the split below depends on.
        String vaults = runCommand(ctx, "list vault '" + vaultName
                + "' select name dump");
        String[] vaultList = StringUtils.split(vaults, "\n");
        int i = 0;
        while (i < vaultList.length) {
            if (vaultList[i].equals(id)) return true;
            i++;
        }
        return false;
    }

    /** Allocate a native MQL command for the session of the given context */
    private static bosMQLCommand getMQLCommand(Context ctx) throws Exception {
        return (ctx.getInterface().allocMQLCommand(ctx.getSession()));
    }

    /**
     * Runs a command through a native MQL handle and returns a Reader over the result chunks
     * instead of one joined string.
     */
    public static Reader runCommandStream(Context context, String command)
            throws MatrixException {
        bosMQLCommand mqlCommand = null;
        try {
            mqlCommand = getMQLCommand(context);
            bosMQLResultSt resultSt =
                    mqlCommand.executeCmd(context.getSession(), command);
            // All error fragments are joined, and any non-empty error text fails the call before a
            // reader is built.
            StringBuffer error = new StringBuffer(50 * resultSt.errors.length);
            for (int i = 0; i < resultSt.errors.length; i++) {
                error.append(resultSt.errors[i].str);
            }
            String errString = error.toString();
            if (errString.length() != 0) {
                throw new MatrixException(errString);
            }
            // The reader keeps the result chunk array; the command handle itself is freed in the
            // finally block below, before the caller reads.
            return new ResultStreamReader(resultSt.results);
        } catch (Exception e) {
            // Before the error is rethrown, a client task update is posted, but only while the
            // context is still connected.
            if (context.isConnected()) {
                context.postClientTasksUpdate();
            }
            throw new MatrixException(e.toString());
        } finally {
            // The handle is freed on every path. If freeing fails, that exception replaces any
            // exception already being thrown.
            try {
                context.getInterface().freeMQLCommand(context.getSession(), mqlCommand);
            } catch (Exception e) {
                throw new MatrixException(e.toString());
            }
        }
    }

    /**
     * This is an extremely thin class that reads the results of an MQL command
     * directly from the result string chunks, without copying them into one buffer.
     * It assumes that the caller reads the whole contents of the result stream.
     */
    private static final class ResultStreamReader extends Reader {
        /**
         * The result chunks in order; set to null by close, which ensureOpen then reports.
         */
        private bosStringSt[] results;
        /**
         * Index of the chunk being read.
         */
        private int arrayOffset;
        /**
         * Next position to read within the current chunk.
         */
        private int relPos;
        /**
         * Length of the current chunk.
         */
        private int relCount;
        /**
         * Characters delivered so far across all chunks.
         */
        private int absPos;
        /**
         * Total length of all chunks, fixed when the reader is built; once absPos reaches it, the
         * reads return -1.
         */
        private final int absCount;

        ResultStreamReader(bosStringSt[] results) {
            this.results = results;
            this.arrayOffset = 0;
            this.relPos = 0;
            this.absPos = 0;
            int tmp = 0;
            for (int i = 0; i < results.length; i++) {
                tmp += results[i].str.length();
            }
            this.absCount = tmp;
            // With no chunks, both counts are zero, so the first read returns -1.
            if (results.length == 0) {
                this.relCount = 0;
            } else {
                this.relCount = results[0].str.length();
            }
        }

        /** check stream validity */
        private void ensureOpen() throws IOException {
            if (results == null) {
                throw new IOException("Stream closed");
            }
        }

        /**
         * never call this method, the whole contents are expected to be read!!
         * @throws RuntimeException
         */
        public long skip(long n) throws IOException {
            throw new RuntimeException(
                    "you are expected to actually parse the whole contents of the mql buffer!!");
        }

        /** is the stream still open and valid ? */
        public boolean ready() throws IOException {
            synchronized (lock) {
                ensureOpen();
                return true;
            }
        }

        /** we don't support it, so we'll tell you we don't! */
        public boolean markSupported() {
            return false;
        }

        /**
         * as a result, this won't work either!!!
         * @throws RuntimeException
         */
        public void mark(int readAheadLimit) throws IOException {
            throw new RuntimeException("not implemented");
        }

        /** no harm done here, let's pretend nothing happened */
        public void reset() throws IOException {
        }

        /** marks the stream as closed */
        public void close() {
            // Later calls to read or ready then throw IOException through ensureOpen.
            results = null;
        }

        /** read one character from the MQL stream */
        public int read() throws IOException {
            synchronized (lock) {
                ensureOpen();
                if (absPos >= absCount) return -1;

                if (absPos >= absCount) {
                    return -1;
                }
                // When the current chunk is used up, reading moves to the next one. With chunks
                // "ab" and "c", the third read moves to the second chunk and returns 'c', and the
                // fourth returns -1.
                if (relPos >= relCount) {
                    arrayOffset++;
                    relPos = 0;
                    relCount = results[arrayOffset].str.length();
                }
                absPos++;
                return results[arrayOffset].
                        str.
                        charAt(relPos++);
            }
        }

        /**
         * read from the MQL stream
         *
         * @param off offset from beginning of array
         */
        public int read(char cbuf[], int off, int len) throws IOException {
            synchronized (lock) {
                ensureOpen();
                // The standard Reader bounds checks, where the off + len < 0 test catches int
                // overflow.
                if (off < 0 || off > cbuf.length || len < 0 ||
                        off + len > cbuf.length || off + len < 0) {
                    throw new IndexOutOfBoundsException();
                } else if (len == 0) {
                    return 0;
                }
                if (absPos >= absCount) {
                    return -1;
                }
                // The read fills the whole request unless the stream ends first, so it returns
                // fewer than len characters only at the end.
                int howMuchToCopy = Math.min(absCount - absPos, len);
                int ret = howMuchToCopy;
                do {
                    // Each pass copies what is left in the current chunk, up to what is still
                    // requested. With chunks "ab" and "cde" and len 4, it copies "ab", moves on,
                    // copies "cd" and returns 4; the next call returns 1 with "e".
                    int copied = Math.min(howMuchToCopy, relCount - relPos);
                    results[arrayOffset].str.getChars(relPos, relPos + copied, cbuf, off);
                    relPos += copied;
                    absPos += copied;
                    off += copied;
                    howMuchToCopy -= copied;
                    // The chunk index moves only while characters remain, so it never passes the
                    // last chunk.
                    if (relPos == relCount && absPos < absCount) {
                        arrayOffset++;
                        relPos = 0;
                        relCount = results[arrayOffset].str.length();
                    }
                } while (howMuchToCopy > 0);
                return ret;
            }
        }
    }

    /****************************************************************************************
     * Fetches the derivatives of all types.
     *
     * @param ctx
     * @return map of: {type -> set of derivative types}
     *         and: a map of {first derivative type -> type name} for types with
     *         more than one derivative
     * @throws MatrixException
     */
    public static Map[] computeMapOfDerivativeTypes(Context ctx) throws MatrixException {
        // Each output line is a type followed by its derivatives, separated by "|".
        try {
            BufferedReader in = new BufferedReader(IndexingUtils.runCommandStream(ctx,
                            "list type select name derivative dump \"|\""));
            String line;
            Map derivatives = new HashMap();
            Map parentTypesMap = new HashMap();

            while ((line = in.readLine()) != null) {
                String[] parts = StringUtils.split(line, "\\|");
                // A line with only a type name records that type with an empty set.
                if (parts.length < 2) {
                    // has NO derivatives, add it to a map
                    Set sdt_set = new HashSet();
                    derivatives.put(parts[0], sdt_set);
                    continue;
                }
                // With two or more derivatives, the first one is mapped back to the type: "A|B|C"
                // adds B -> A here and A -> {B, C} below. "A|B" adds only A -> {B}.
                if (parts.length > 2) {
                    // put an entry about this parent AND its n-derivatives:
                    parentTypesMap.put(parts[1], parts[0]);
                }
                // If the same type appears on more than one line, its derivatives are merged into
                // a single set.
                if (derivatives.containsKey(parts[0])) {
                    Set sdt_set = (Set) derivatives.get(parts[0]);
                    for (int k = 1; k < parts.length; k++) {
                        sdt_set.add(parts[k]);
                    }
                } else {
                    Set sdt_set = new HashSet();
                    derivatives.put(parts[0], sdt_set);
                    for (int k = 1; k < parts.length; k++) {
                        sdt_set.add(parts[k]);
                    }
                }
            }
            // Index 0 holds the type-to-derivatives map, and index 1 holds the
            // first-derivative-to-type map.
            return new Map[]{derivatives, parentTypesMap};
        } catch (IOException e) {
            throw new MatrixException(e.toString());
        }
    }

    /******************************************************************************
     * Get rid of characters thats would be turned into an index expression
     * in the documents
     */
    public static String convStrForIndex(String orig) {
        // Records whether the whole value was wrapped in double quotes, so the quotes can be
        // removed before escaping and put back afterwards.
        Boolean hasQuote = new Boolean(false);
        if (orig.length() > 0) {
            // A value counts as quoted only when its first and last characters are both double
            // quotes; for example "\"it's\"" becomes "\"it_sq_s\"".
            if (orig.indexOf("\"") == 0 &&
                    orig.lastIndexOf("\"") == (orig.length() - 1)) {
                hasQuote = new Boolean(true);
                orig = orig.substring(1, orig.length() - 1);
            }

            // Each special character is replaced by a token, so "f(a:b)" becomes
            // "f_op_a_co_b_cp_".
            if (orig.indexOf("\"") > 0) {
                orig = replaceAll(orig, "\"", "_dq_");
            }
            if (orig.indexOf("'") >= 0) {
                orig = replaceAll(orig, "'", "_sq_");
            }
            if (orig.indexOf(")") >= 0) {
                orig = replaceAll(orig, ")", "_cp_");
            }
            if (orig.indexOf("(") >= 0) {
                orig = replaceAll(orig, "(", "_op_");
            }
            if (orig.indexOf(":") >= 0) {
                orig = replaceAll(orig, ":", "_co_");
            }
        }
        // The surrounding quotes that were removed above are added back around the escaped text.
        return (!hasQuote.booleanValue()) ? orig : "\"" + orig + "\"";
    }

    /*********************************************************************************
     * Get strings with special characters out of indexed documents
     */
    public static String convBackIndexStr(String orig) {
        // Replaces each token made by convStrForIndex with its character again, so "a_co_b"
        // becomes "a:b". Surrounding quotes are left as they are, and empty input is returned
        // unchanged.
        String outStr = null;
        if (orig.length() > 0) {

            if (orig.indexOf("_dq_") >= 0) {
                orig = replaceAll(orig, "_dq_", "\"");
            }
            if (orig.indexOf("_sq_") >= 0) {
                orig = replaceAll(orig, "_sq_", "'");
            }
            if (orig.indexOf("_cp_") >= 0) {
                orig = replaceAll(orig, "_cp_", ")");
            }
            if (orig.indexOf("_op_") >= 0) {
                orig = replaceAll(orig, "_op_", "(");
            }
            if (orig.indexOf("_co_") >= 0) {
                orig = replaceAll(orig, "_co_", ":");
            }
        }
        return orig;
    }

    /**
     * Replaces every occurrence of find with replace. It works from the end of the string back to
     * the start, so each replacement leaves the earlier match positions in the buffer unchanged.
     */
    public static String replaceAll(String orig,
                                    String find,
                                    String replace) {
        String modStr = orig;
        int start = 0;
        int end = 0;
        StringBuffer modBuf = null;
        // Matches are found in orig, not in the buffer. Going backwards, each edit lies beyond
        // every match still to come: for "a:b:c" and ":", index 3 is replaced first, then index 1.
        if ((end = orig.lastIndexOf(find)) != -1) {
            modBuf = new StringBuffer(orig);
            modBuf.replace(end, end + find.length(), replace);
            // Searching again from one before the last match moves leftwards. A match at index 0
            // gives -1, and lastIndexOf returns -1 for that, which ends the loop.
            start = end - 1;
            while ((end = orig.lastIndexOf(find, start)) != -1) {
                modBuf.replace(end, end + find.length(), replace);
                start = end - 1;
            }
            modStr = modBuf.toString();
        }
        return modStr;
    }
}
