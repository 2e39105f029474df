package matrix.util;

import java.util.StringTokenizer;

/**
 * Provides the generic methods for iterating sets of wildcarded and pattern matched
 * objects.
 */
public final class Pattern {
    static final String fieldSeparator = ",";
    static final String wildPattern = "*";
    /**
     * This flag is static, so changing it affects matching for every Pattern in the JVM.
     */
    static boolean _caseSensitive = true;
    private String _pattern = null;

    /**
     * Construct a pattern with a specified string
     * @param pattern The string
     */
    public Pattern(String pattern) {
        setPattern(pattern);
    }

    /**
     * Construct a duplicate of the given pattern
     * @return the new pattern
     */
    public Pattern duplicate() {
        return new Pattern(_pattern);
    }

    /**
     * Sets the case sensitive flag for the pattern class.
     * @param caseSensitive The value
     */
    public static void setCaseSensitive(boolean caseSensitive) {
        _caseSensitive = caseSensitive;
    }

    /**
     * Gets the case sensitive flag for the pattern class. Default is true.
     * @return The value
     */
    public static boolean getCaseSensitive() {
        return _caseSensitive;
    }

    /**
     * Initializes the pattern with the specified string.
     * @param pattern The string
     */
    public void setPattern(String pattern) {
        _pattern = pattern;
    }

    /**
     * Gets the pattern string.
     * @return The string
     */
    public String getPattern() {
        return _pattern;
    }

    /**
     * Adds the pattern to an existing pattern string with a comma unless the
     * pattern is currently unset.
     * @param pattern A string of comma separated strings
     */
    public void addPattern(String pattern) {
        if (_pattern != null) {
            // A null pattern argument is appended as the text "null".
            int length = _pattern.length() + fieldSeparator.length()
                + (pattern == null ? 0 : pattern.length());
            StringBuffer sbf = new StringBuffer(length);
            sbf.append(_pattern);
            sbf.append(fieldSeparator);
            sbf.append(pattern);
            _pattern = sbf.toString();
        } else {
            _pattern = pattern;
        }
    }

    /**
     * Adds the wildcard pattern to an existing pattern string with a comma
     * unless the pattern is currently unset.
     */
    public void addWildPattern() {
        if (_pattern != null) {
            int length = _pattern.length() + fieldSeparator.length() +
                wildPattern.length();
            StringBuffer sbf = new StringBuffer(length);
            sbf.append(_pattern);
            sbf.append(fieldSeparator);
            sbf.append(wildPattern);
            _pattern = sbf.toString();
        } else {
            _pattern = "*";
        }
    }

    /**
     * Returns the wild (*) pattern.
     * @return The pattern string
     */
    public static String getWildPattern() {
        return wildPattern;
    }

    /**
     * Checks whether the pattern contains wildcards or list tokens.
     * @return TRUE if the pattern has wildcards or is a list
     */
    public boolean hasWild() {
        // This throws NullPointerException when the pattern is unset.
        if (_pattern.indexOf("*") == -1 && _pattern.indexOf("?") == -1 && !hasList()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks whether the pattern contains list tokens.
     * @return TRUE if list pattern
     */
    public boolean hasList() {
        // A comma anywhere counts as a list, so a plain name with a comma cannot be matched as a
        // single literal.
        return _pattern.indexOf(",") != -1;
    }

    /**
     * Runs the string in parameter to match the Pattern strings which can
     * contain both wildcard * and ? tokens and also multiple strings separated
     * by comma.
     *
     * @param testString the string value to test
     * @return TRUE if the testString matches given the pattern
     */
    public boolean match(String testString) {
        return matchList(testString);
    }

    /**
     * Runs the string in parameter to match the Pattern strings which can
     * contain both wildcard * and ? tokens and also multiple strings separated
     * by comma.
     *
     * @param testString What is wanted to be tested
     * @return TRUE if matching
     */
    public boolean matchList(String testString) {
        StringTokenizer st = null;
        String pattern = null;
        if (_caseSensitive) {
            st = new StringTokenizer(_pattern, fieldSeparator);
        } else {
            // Matching ignores case by upper-casing both the pattern and the test string. A null
            // test string throws here.
            st = new StringTokenizer(_pattern.toUpperCase(), fieldSeparator);
            testString = testString.toUpperCase();
        }
        // Tokens are tried in order and the first one that matches wins. Empty tokens are skipped
        // by StringTokenizer. A pattern made only of commas has no tokens, so it matches nothing.
        while (st.hasMoreTokens()) {
            pattern = st.nextToken();
            if (patternMatch(pattern, testString)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the testString matches the pattern valueString
     * @param valueString The pattern string to match
     * @param testString The string to test
     * @return TRUE if the valueString pattern matches the testString string argument
     */
    private boolean patternMatch(String valueString, String testString) {
        if (valueString != null && testString != null) {
            if (valueString.equals(wildPattern)) {
                return true;
            }
            int valuePos = 0;
            int testPos = 0;
            while (valuePos < valueString.length() && testPos <= testString.length()) {
                switch (valueString.charAt(valuePos)) {
                case '*':
                    // A trailing '*' matches whatever remains, including nothing.
                    if (valuePos + 1 >= valueString.length()) {
                        return true;
                    }
                    // At each test position the rest of the pattern is tried recursively; on a
                    // miss the star consumes one more character. Matching "a*c" against "abc"
                    // succeeds once the star has taken "b".
                    if (testPos < testString.length()) {
                        if (patternMatch(valueString.substring(valuePos + 1),
                                         testString.substring(testPos))) {
                            return true;
                        } else {
                            testPos++;
                            break;
                        }
                    } else {
                        // Once the test string is used up, a '*' that still has pattern after it
                        // fails. So "a*b" does not match "a".
                        return false;
                    }
                case '?':
                    // '?' moves both positions without checking that a character is there. The
                    // final check then fails any match where '?' ran past the end of the test
                    // string.
                    valuePos++;
                    testPos++;
                    break;
                default:
                    if (testPos >= testString.length()) {
                        return false;
                    }
                    if (valueString.charAt(valuePos) != testString.charAt(testPos)) {
                        return false;
                    } else {
                        valuePos++;
                        testPos++;
                        break;
                    }
                }
            }
            // A match requires both strings to be fully consumed.
            return valuePos >= valueString.length() && testPos == testString.length();
        } else {
            return false;
        }
    }
}
