package matrix.util;

import java.io.File;
import java.util.StringTokenizer;

/**
 * The StringResource class 
 */

public class StringResource {

    /**
     * gets the value out of the instance value
     */
    public String get()
    {
        // _sourceString is never assigned in the shown code, so this returns null.
        return(this._sourceString);
    }
    /**
     * Treats the first string as a command and the other as parameter
     * It searches for the command and return the parameter value.
     * Because the string can have multiple lines, a delimiters set to " ");
     * is used
     */
    public static String parseResults(String resultStr, String parameter) {
        
        // Splits on whitespace (space, tab, newline, CR, formfeed).
        StringTokenizer tok = new StringTokenizer(resultStr);
        int numTokens = tok.countTokens();

        // Each iteration consumes one token and a match consumes one more. A parameter given as
        // the last token has no value following it and is treated as not found.
        for (int i = 0; i < numTokens; i++) 
        {
            if (parameter.equalsIgnoreCase(tok.nextToken()) && tok.hasMoreTokens()) {
                // Returns the token that follows the matching one. For example "name foo type bar"
                // with "type" gives "bar".
                return(tok.nextToken());
            }
        }
        // When nothing matches, the whole input comes back unchanged, not null.
        return(resultStr); // Else return what was at start
    }
    /**
     * Static method for quoting a String
     */    
    public static String quoteStr(String x) 
    {
        String quotedString = "'" + x + "'";
        return(quotedString);
    }
    /*
     * Static method for quoting a String Buffer
     */
    public static StringBuffer quoteStr(StringBuffer x) 
    {
        StringBuffer quotedString = new StringBuffer();
        // Mutates the caller's buffer in place and returns that same instance; the new buffer made
        // above is discarded.
        x.insert(0, "'");
        x.append("'");
        quotedString = x;
        return(quotedString);
    }
    /*
     * Static method for filling a String
     */
    public static String fillStr(String x, String fillStr) 
    {
        // Collapses whitespace runs into fillStr. For example "a  b c" with "_" gives "a_b_c". A
        // blank string yields "".
        StringTokenizer tok = new StringTokenizer(x);
        int numTokens = tok.countTokens();
        String filledStr = "";
        StringBuffer buf = new StringBuffer();

        if (numTokens == 1) 
        {
            buf.append(tok.nextToken());
            filledStr = buf.toString();
            return(filledStr);
        }
        for (int i = 0; i < (numTokens - 1); i++) 
        {
            
            buf.append(tok.nextToken() + fillStr);
        }
        if (numTokens > 1)
        {
            buf.append(tok.nextToken());
        }
        filledStr = buf.toString();
        return(filledStr);
    }
    /**
     * Replaces the first occurrence of &lt;tag1&gt; in the source with value1.
     */
    public static String format(String source, String tag1, String value1)
    {
        String tags[] = {tag1};
        String values[] = {value1};
        
        return format(source, tags, values);
    }
    /**
     * Replaces the first occurrence of each of &lt;tag1&gt; to &lt;tag2&gt; in the source with its value.
     */
    public static String format(String source, String tag1, String value1, String tag2, String value2)
    {
        String tags[] = {tag1, tag2};
        String values[] = {value1, value2};
        
        return format(source, tags, values);
    }
    /**
     * Replaces the first occurrence of each of &lt;tag1&gt; to &lt;tag3&gt; in the source with its value.
     */
    public static String format(String source, String tag1, String value1, String tag2, String value2,
            String tag3, String value3)
    {
        String tags[] = {tag1, tag2, tag3};
        String values[] = {value1, value2, value3};
        
        return format(source, tags, values);
    }
    /**
     * Replaces the first occurrence of each of &lt;tag1&gt; to &lt;tag4&gt; in the source with its value.
     */
    public static String format(String source, String tag1, String value1, String tag2, String value2,
            String tag3, String value3, String tag4, String value4)
    {
        String tags[] = {tag1, tag2, tag3, tag4};
        String values[] = {value1, value2, value3, value4};
        
        return format(source, tags, values);
    }
    /**
     * Replaces the first occurrence of each of &lt;tag1&gt; to &lt;tag5&gt; in the source with its value.
     */
    public static String format(String source, String tag1, String value1, String tag2, String value2,
            String tag3, String value3, String tag4, String value4,
            String tag5, String value5)
    {
        String tags[] = {tag1, tag2, tag3, tag4, tag5};
        String values[] = {value1, value2, value3, value4, value5};
        
        return format(source, tags, values);
    }
    /**
     * Replaces the first occurrence of each of &lt;tag1&gt; to &lt;tag6&gt; in the source with its value.
     */
    public static String format(String source, String tag1, String value1, String tag2, String value2,
            String tag3, String value3, String tag4, String value4,
            String tag5, String value5, String tag6, String value6)
    {
        String tags[] = {tag1, tag2, tag3, tag4, tag5, tag6};
        String values[] = {value1, value2, value3, value4, value5, value6};
        
        return format(source, tags, values);
    }

    /**
     * Replaces the first occurrence of each of &lt;tag1&gt; to &lt;tag7&gt; in the source with its value.
     */
    public static String format(String source, String tag1, String value1, String tag2, String value2,
            String tag3, String value3, String tag4, String value4,
            String tag5, String value5, String tag6, String value6,
            String tag7, String value7)
    {
        String tags[] = {tag1, tag2, tag3, tag4, tag5, tag6, tag7};
        String values[] = {value1, value2, value3, value4, value5, value6, value7};
        
        return format(source, tags, values);
    }
    /**
     * Replaces, for each tag, the first occurrence of '&lt;tag&gt;' in the
     * source with the value at the same index.
     */
    public static String format(String source, String[] tags, String[] values) 
    {
        // Tags are applied in array order against the already-substituted text. A value containing
        // a later tag such as "<t2>" will therefore itself be replaced.
        String substituted = source;
        for(int i=0;i<tags.length;i++){
            // The tag is matched with angle brackets around it, and only its first occurrence is
            // replaced.
            String tag = new String("<" + tags[i] +">");
            int pos = substituted.indexOf(tag);
            if(pos != -1) {
                // A null value throws NullPointerException here, but only when its tag is present.
                // The values array must be at least as long as tags.
                StringBuffer sArray = new StringBuffer(substituted.length() - tag.length() + values[i].length());
                sArray.append(substituted.substring(0, pos));
                sArray.append(values[i]);
                sArray.append(substituted.substring(pos + tag.length()));
                substituted = sArray.toString();
            }
        }
        return substituted;
    }

    /**
     * Substitutes the / or \ for platform file separator.
     */
    public static String adjustFileSeparator(String source) 
    {
        // Null maps to "", not null.
        if (source == null) 
        {
            return "";
        }

        char otherSepType;
        
        if(File.separator.equals("/"))
            otherSepType = '\\';
        else
            otherSepType = '/';

        // On "/" platforms backslashes become "/", and on others "/" becomes the separator. For
        // example "a\b" becomes "a/b" on Unix.
        return(source.replace(otherSepType, File.separatorChar));
    }

    private String _sourceString;

    final static String TAG_START = "<";
    final static String TAG_END = ">";

}
