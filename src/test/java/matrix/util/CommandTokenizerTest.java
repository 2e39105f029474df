/*
 * Feeds command lines to the tokenizer and reads words one at a time, checking runs of blanks,
 * quoted words and the end of input.
 */
package matrix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Splitting of MQL command lines into words.
 */
public class CommandTokenizerTest
{
    @Test
    public void splitsOnBlanksAndKeepsQuotedWordsWhole()
    {
        CommandTokenizer t = new CommandTokenizer("print  bus \"Part A\" 0001 select name");
        assertEquals("print", t.nextToken());
        assertEquals("bus", t.nextToken());
        assertEquals("Part A", t.nextToken());
        assertEquals("0001", t.nextToken());
        // whatsLeft returns the rest without consuming it, so the next tokens still start at
        // select; once everything is read, it returns null.
        assertEquals("select name", t.whatsLeft());
        assertEquals("select", t.nextToken());
        assertEquals("name", t.nextToken());
        assertNull(t.nextToken());
        assertNull(t.whatsLeft());
    }

    @Test
    public void emptyQuotedWordAndNullCommandGiveNoToken()
    {
        assertNull(new CommandTokenizer("\"\"").nextToken());
        assertNull(new CommandTokenizer(null).nextToken());
    }
}
