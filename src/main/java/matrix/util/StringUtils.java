package matrix.util;

/**
 *
 * The <code>StringUtils</code> class replacement operations
 * implementation.
 * @deprecated Use java.lang.String.replace, String.split instead of this class.
 *
 */
@Deprecated
public abstract class StringUtils
{

    /**
     * Splits this string around matches of the given regular expression regex by passing it to string split.
     * Calls string.split()
     * @param   aString    The String that will be resplit around matches of the given regular expression regex
     * @param   aRegEx    the delimiting regular expression
     * @return  the array of strings computed by splitting this string around matches of the given regular
     *           expression
     * @see     java.lang.String#split String split
     */
    @Deprecated
    public final static String[] split( final String aString, final String aRegEx )
    {
        // aRegEx is a regular expression, so "." or "|" must be escaped to split on them
        // literally. Trailing empty strings are dropped from the result.
        return aString.split(aRegEx);
    }

    /**
     * Splits this string around matches of the given regular expression regex by passing it to string split.
     * Calls string.split()
     * @param   aString    The String that will be resplit around matches of the given regular expression regex
     * @param   aRegEx    the delimiting regular expression
     * @param aLimit the result threshold
     * @return  the array of strings computed by splitting this string around matches of the given regular
     *           expression, limited by regex length parameter
     * @see     java.lang.String#split String split
     */
    @Deprecated
    public final static String[] split( final String aString,
                                          final String aRegEx,
                                          int aLimit)
    {

        // A negative limit keeps trailing empty strings; zero behaves like the two-argument split.
        return aString.split(aRegEx,aLimit);
    }

    /**
     *
     * @deprecated use {@link String#replace(CharSequence, CharSequence)}
     */
    @Deprecated
    public static String replace(String aSource, String aOldStr, String aNewStr)

    {
        // Unlike replaceAll, this replaces every literal occurrence, with no regular expression
        // involved.
        return aSource.replace(aOldStr, aNewStr);
    }


    /**
     * Replaces the first substring of this string that matches the given
     * regular expression with the given replacement.
     * Calls string.replaceFirst()
     *
     * @param  aSource  source sequence to perform replacement in
     * @param  aRegex   the regex to which this string is to be matched
     * @param  aReplacement   string to be substituted for the first match
     * @return The resulting {@code String}
     *@see #replaceAll(String,String,String)
     */
    @Deprecated
    public final static String replaceFirst(final String aSource,
                                              final String aRegex,
                                              final String aReplacement)
    {
        // In aReplacement, '$' and '\\' have a special meaning and must be escaped to appear
        // literally.
        return aSource.replaceFirst(aRegex, aReplacement);
    }

    /**
     * Replaces each substring of this string that matches the given regular expression with the
     * given replacement.
     * @deprecated use java.lang.String::replaceAll
     */
    @Deprecated
    public final static String replaceAll(String aSource, String aRegex, String aReplacement)
    {
        // Group references such as "$1" in aReplacement are expanded.
        return aSource.replaceAll(aRegex,aReplacement);
    }

    /**
     * Tells whether or not this string matches the given regular expression.
     * @deprecated use java.lang.String::matches
     */
    @Deprecated
    public final static boolean matches(final String aSource, final String aRegex)
    {
        // The whole string must match the expression, not just a part of it.
        return aSource.matches(aRegex);
    }
}
