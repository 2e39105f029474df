package matrix.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import matrix.db.Context;
import matrix.db.Environment;

public class DateFormatUtil {
    /**
     * SimpleDateFormat with default pattern, presumably for callers needing a placeholder format.
     */
    public static final DateFormat NO_DATE_FORMAT = new SimpleDateFormat();

    /**
     * Private constructor to disable the instantiation of this class.
     */
    private DateFormatUtil() {
    }

    // List of date formatting strings and their equivalent Java date formatting
    // strings.
    private static final String[][] abbrevs = {
            { "day", "EEE" }, { "DAY", "EEEE" }, { "mon", "MMM" },
            { "MON", "MMMM" }, { "tz", "z" }, { "TZ", "z" }, { "sec", "ss" },
            { "min", "mm" }, { "h12", "h" }, { "H12", "hh" }, { "h24", "H" },
            { "H24", "H" }, { "mer", "a" }, { "yr2", "yy" },
            { "yr4", "yyyy" }, { "dom", "d" }, { "DOM", "dd" },
            { "doy", "D" }, { "DOY", "DDD" }, { "moy", "M" },
            { "MOY", "MM" } };

    // The most generic date format possible within eMatrix.
    private static final String strGenericDateFormat = "yyyy/MM/dd'@'HH:mm:ss:z";

    // The normal eMatrix date format.
    private static final String strEMatrixDateFormat = "EEE MMM d, yyyy hh:mm:ss a z";

    /**
     * Returns a SimpleDateFormat object that is configured based on the format
     * found in the "MX_NORMAL_DATETIME_FORMAT" Environment variable. The
     * returned SimpleDateFormat will have its Locale set to the default.
     * 
     * @return The SimpleDateFormat object.
     */
    public static final SimpleDateFormat initDateFormat(Context context)
            throws MatrixException {
        return initDateFormat(context, Locale.getDefault());
    }

    /**
     * Returns a SimpleDateFormat object that is configured based on the format
     * found in the "MX_NORMAL_DATETIME_FORMAT" Environment variable. The
     * returned SimpleDateFormat will have its Locale set to the specified value.
     * 
     * @param context
     *            The context to use to access the MX_NORMAL_DATETIME_FORMAT
     *            Environment variable.
     * @param locale
     *            The locale to use.
     * @return The SimpleDateFormat object.
     */
    public static final SimpleDateFormat initDateFormat(Context context,
            Locale locale) throws MatrixException {
        String strFmt = Environment.getValue(context,
                "MX_NORMAL_DATETIME_FORMAT");

        if (null == strFmt || "".equals(strFmt)) {
            strFmt = DateFormatUtil.strEMatrixDateFormat;
        }

        StringBuffer strFmtBuf = new StringBuffer(strFmt);
        String[] formatStr;
        for (int i = 0; i < DateFormatUtil.abbrevs.length; i++) {
            formatStr = DateFormatUtil.abbrevs[i];
            // Only the first occurrence of each abbreviation is replaced, in table order, so "day"
            // is swapped before "DAY" and "mon" before "MON". For example "mon dom, yr4" becomes
            // "MMM d, yyyy".
            int ind = strFmtBuf.toString().indexOf(formatStr[0]);
            if (ind >= 0) // Replace the String
            {
                strFmtBuf.replace(ind, ind + formatStr[0].length(), formatStr[1]);
            }
        }

        // Plus and minus signs are dropped after substitution, so "H24-min" becomes "HHmm".
        return new SimpleDateFormat(
                DateFormatUtil.removePlusAndMinus(strFmtBuf.toString()), locale);
    }

    /**
     * This method will format a Java Date object according to the server's
     * normal date format.
     * 
     * @param cxt
     *            The context to use when looking up the format
     * @param date
     *            The Date object to format
     * @return The formatted Date in String format.
     */
    public static final String formatDate(Context cxt, Date date)
            throws MatrixException {
        // A new formatter is built on every call, since SimpleDateFormat is not thread safe and
        // the environment value may change.
        SimpleDateFormat df = DateFormatUtil.initDateFormat(cxt);
        return df.format(date);
    }

    /**
     * Strips out the + and - characters.
     * 
     * @param strTmp
     *            Original string that needs cleaned up
     * @return String The cleaned up version
     */
    private static final String removePlusAndMinus(String strTmp) {
        StringBuffer strReturn = new StringBuffer();
        char cTmp;

        for (int i = 0, iLen = strTmp.length(); i < iLen; i++) {
            cTmp = strTmp.charAt(i);
            switch (cTmp) {
            case '+':
            case '-':
                continue;
            default:
                strReturn.append(cTmp);
                break;
            }
        }

        return strReturn.toString();
    }

    // ---------------------------------------------------------------------------
    // Parsing
    // ---------------------------------------------------------------------------

    /**
     * Parses a Java date into the generic date eMatrix format.
     * 
     * @param date
     *            The date to parse
     * @return The parsed date
     * @exception MatrixException
     *                If the parse fails
     */
    public static final String parseDateIntoGeneric(Date date)
            throws MatrixException {
        try {
            // Formats with the fixed GMT pattern, e.g. "2001/02/03@04:05:06:GMT".
            return getGenericDateFormat().format(date);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Parses a date String that is in the generic date eMatrix format into a
     * date.
     * 
     * @param strDate
     *            The date to parse, in the generic date eMatrix format
     * @return The parsed date
     * @exception MatrixException
     *                If the parse fails
     */
    public static final Date parseGeneric(String strDate)
            throws MatrixException {
        try {
            return getGenericDateFormat().parse(strDate);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Gets the generic date eMatrix format, a fixed US-locale GMT format used
     * for all date strings so that they can be parsed in one known way.
     */
    public static final DateFormat getGenericDateFormat() {
        // A fresh instance per call avoids sharing a non-thread-safe formatter.
        SimpleDateFormat sdf = new SimpleDateFormat(strGenericDateFormat,
                Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf;
    }

}
