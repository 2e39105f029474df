package matrix.dbutil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SelectUtilsTest {

    /** A name that starts with a single quote is put in double quotes in the MQL command. */
    @Test
    public void quoteUsesDoubleQuotesForLeadingSingleQuote() {
        // The single quote inside the name is kept as is, not escaped.
        assertEquals("\"'Cause\"", SelectUtils.quote("'Cause"));
    }
}
