package matrix.util;

import java.util.StringTokenizer;

/**
 * <p>An object within this class represents a pattern used for
 * wildcard matching.<p>
 * <p>A pattern may be a list of patterns separated by ",".
 * Within a pattern "*" matches any sequence of characters and
 * "?" matches any single character.<p>
 */
public class Pattern
{
    final static String fieldSeparator = ",";

    final static String wildPattern = "*";

    // true = will match case sensitively
    static boolean _caseSensitive = true;

    //	the pattern to use
    private String _pattern = null;

    /**
     * Create a new pattern specifying a pattern
     * string to match.
     *
     * @param pattern the pattern to match.
     */
    public Pattern(String pattern)
    {
        setPattern(pattern);
    }

    /**
     * Set whether matching is done case sensitively.
     *
     * @param caseSensitive if true procedures are
     *                      done case sensitively.
     */
    public static void setCaseSensitive(boolean caseSensitive)
    {
        _caseSensitive = caseSensitive;
    }

    public static boolean getCaseSensitive()
    {
        return (_caseSensitive);
    }

    /**
     * Set the pattern to match to the specified value
     *
     * @param pattern pattern to match.
     */
    public void setPattern(String pattern)
    {
        _pattern = pattern;
    }

    /**
     * Returns the pattern match string
     *
     * @return the pattern string to match.
     */
    public String getPattern()
    {
        return (_pattern);
    }

    /**
     * Add a pattern to the pattern string - if there is an existing
     * pattern a field separator is added before adding the new
     * pattern.
     *
     * @param pattern the pattern to add
     */
    public void addPattern(String pattern)
    {
        if(_pattern != null)
        {

            // The capacity is only a size hint; a null pattern is still appended as the text
            // "null".
            int length =
                _pattern.length()
                    + fieldSeparator.length()
                    + ((pattern == null)
                    ? 0
                    : pattern.length());

            StringBuffer buffer = new StringBuffer(length);

            buffer.append(_pattern);
            buffer.append(fieldSeparator);
            buffer.append(pattern);

            _pattern = buffer.toString();
        }
        else
            _pattern = pattern;
    }

    /**
     * Add the wildPattern to the pattern string.
     *
     */
    public void addWildPattern()
    {
        if(_pattern != null)
        {

            int length =
                (_pattern.length()
                    + fieldSeparator.length()
                    + wildPattern.length());

            StringBuffer buffer = new StringBuffer(length);

            buffer.append(_pattern);
            buffer.append(fieldSeparator);
            buffer.append(wildPattern);

            _pattern = buffer.toString();
        }
        else
            _pattern = wildPattern;
    }

    /**
     * Gets the character or string used as the wildPattern.
     *
     * @return the value of a wildPattern.
     */
    public static String getWildPattern()
    {
        return (wildPattern);
    }

    /**
     * Check if this pattern has a wildcard ("*" or "?") or a list
     * in the pattern.
     *
     * @return boolean return true if one of the pattern
     *      characters is in pattern string.
     */
    public boolean hasWild()
    {
        // if contains * or ? or ','
        if((_pattern.indexOf(wildPattern) != -1)
            || (_pattern.indexOf("?") != -1)
            || hasList())
            return (true);

        return (false);
    }

    /**
     * Return true if the pattern contains the field separator ",".
     *
     * @return boolean return true if the pattern is a list
     */
    public boolean hasList()
    {
        return (_pattern.indexOf(fieldSeparator) != -1);
    }

    /**
     * Returns true if the string match pattern matches this
     * pattern.
     *
     * @return true if the match pattern passed matches this pattern.
     */
    public boolean match(String match)
    {
        return (matchList(match));
    }

    /**
     * Returns true if the string passed matches any entry of
     * the *list* pattern stored in this class.
     *
     * @param match string to match.
     * @return true if one of the listed patterns matches.
     */
    public boolean matchList(String match)
    {
        StringTokenizer t = null;

        if(_caseSensitive)
            t = new StringTokenizer(_pattern, fieldSeparator);
        else
        {
            // Both sides are upper-cased, so the match ignores case. Empty list entries are
            // skipped by the tokenizer, and "a,,b" holds only two patterns.
            t = new StringTokenizer(_pattern.toUpperCase(), fieldSeparator);
            match = match.toUpperCase();
        }

        while(t.hasMoreTokens())
            if(patternMatch(t.nextToken(), match))
                return (true);

        return (false);
    }

    /**
     * A method returns boolean to indicate whether the pattern
     * passed by first parameter matches the second parameter.
     *
     * @param pattern a string indicating the pattern used for
     *       comparison.
     * @param match a string value that is being compared for a match.
     * @return boolean return true if the pattern matches.
     */
    private boolean patternMatch(String pattern, String match)
    {

        // null strings are not allowed
        if(pattern == null)
            return (false);
        if(match == null)
            return (false);

        if(pattern.equals(wildPattern))
            // "*" matches anything
            return (true);

        int p = 0;
        int m = 0;

        // Here m may equal match.length() so that trailing "*" or the final check can run. A "?"
        // past the end still advances m, so "a?" does not match "a".
        while(p < pattern.length() && m <= match.length())
        {

            switch(pattern.charAt(p))
            {

            case '*' :
                // "xxx*" matches "xxx.yyy"
                if((p + 1) >= pattern.length())
                    return (true);

                while(true)
                {
                    // Tries every suffix of at least one character, so "*" never matches empty
                    // text in mid-pattern: "a*b" does not match "ab". The time grows exponentially
                    // with the number of "*".
                    if(m < match.length())
                    {
                        if(patternMatch(
                            pattern.substring(p + 1),
                            match.substring(m)))
                            return (true);
                        m++;
                    }
                    else
                        return (false);
                }

            case '?' :
                // "?" matches any single character
                p++;
                m++;
                break;

            default :

                // any other character must be matched
                // verify we have something to compare
                if(m >= match.length())
                    return (false);

                // Characters are compared exactly; case has already been folded in matchList if
                // needed.
                if(pattern.charAt(p) != match.charAt(m))
                    return (false);
                else
                {
                    p++;
                    m++;
                }
                break;
            }
        }

        // pattern and match strings are consumed, so okay
        return (p >= pattern.length() && m == match.length());
    }

 }
