/*
 * Declares options on a StdArgs parser, runs process over argument arrays and reads the typed
 * values back with defaults, and checks which inputs process refuses.
 */
package matrix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * Command line parsing of the tools and JPO commands (mxMain argument lists).
 */
public class StdArgsTest
{
    /**
     * The flag decides whether loose words after the options are accepted; user is mandatory here,
     * count and verbose are optional.
     */
    private StdArgs parser(boolean extra)
    {
        StdArgs args = new StdArgs("test", false, extra);
        args.addString("user", "user name", true);
        args.addInteger("count", "how many", false);
        args.addBoolean("verbose", "say more", false);
        return args;
    }

    @Test
    public void readsTypedValuesFlagsAndDefaults()
    {
        StdArgs args = parser(false);
        // Option names match regardless of case: -USER sets user.
        assertTrue(args.process("-USER", "creator", "-count", "12", "-verbose"));
        assertEquals("creator", args.getValue("user", ""));
        assertEquals(Integer.valueOf(12), args.getValue("count", 0));
        assertEquals(Boolean.TRUE, args.getValue("verbose", false));

        // Each process call starts over: count and verbose from the previous call are gone, so
        // getValue returns the defaults passed to it.
        assertTrue(args.process("-user", "a"));
        assertEquals(Integer.valueOf(0), args.getValue("count", 0));
        assertEquals(Boolean.FALSE, args.getValue("verbose", false));
    }

    @Test
    public void refusesMissingMandatoryUnknownOptionsAndStrayArguments()
    {
        assertFalse(parser(false).process("-count", "3"));
        assertFalse(parser(false).process("-user", "a", "-color", "red"));
        assertFalse(parser(false).process("-user", "a", "stray"));
        // A string option takes the next word as its value, so -user at the end is refused.
        assertFalse(parser(false).process("-user"));
        assertFalse(parser(false).process("-user", "a", "-defaultCategory"));
    }

    enum Kind implements StdArgs.EnumeratedArgs<Kind>
    {
        BUSINESS_OBJECT,
        CONNECTION;
    }

    @Test
    public void refusesAnUnknownEnumValue()
    {
        StdArgs args = new StdArgs("test", false, true);
        args.addEnumType("kind", "object kind", Kind.class, Kind.BUSINESS_OBJECT, false);
        // The lowercase prefix conn selects CONNECTION.
        assertTrue(args.process("-kind", "conn"));
        assertEquals(Kind.CONNECTION, args.getValue("kind", Kind.BUSINESS_OBJECT));
        assertFalse(args.process("-kind", "xyz"));
    }

    @Test
    public void readsTheValueOfADateOption()
    {
        StdArgs args = new StdArgs("test", false, false);
        args.addDate("since", "start date", false);
        assertTrue(args.process("-since", "1/15/2020"));
        // The date is read month first and equals a GregorianCalendar built from the same fields
        // at local midnight.
        assertEquals(new GregorianCalendar(2020, GregorianCalendar.JANUARY, 15).getTime(), args.getValue("since", (Date) null));
    }

    @Test
    public void keepsExtraArgumentsWhenExpected()
    {
        StdArgs args = parser(true);
        assertTrue(args.process("-user", "a", "file1", "file2"));
        // With extra arguments allowed, the two file names are kept rather than refused as in the
        // stray case.
        assertTrue(args.hasExtraArgs());
    }
}
