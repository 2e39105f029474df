/*
 * Builds Pattern objects from wildcard strings and comma lists and checks match results with case
 * sensitivity on and off.
 */
package matrix.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/**
 * Name matching of admin and business object patterns: wildcards, lists, case.
 */
public class PatternTest
{
    /**
     * setCaseSensitive is static, so it is reset after each test to keep the case-insensitive test
     * from changing the results of the others.
     */
    @After
    public void restoreCase()
    {
        Pattern.setCaseSensitive(true);
    }

    @Test
    public void starMatchesAnyRunAndQuestionMarkOneCharacter()
    {
        Pattern p = new Pattern("Part*");
        assertTrue(p.match("Part"));
        assertTrue(p.match("Part-0001"));
        assertFalse(p.match("part"));

        Pattern mid = new Pattern("a*c");
        assertTrue(mid.match("abbbc"));
        // A star may take any run, but the text must still end where the pattern ends; abcd has a
        // d after the last c.
        assertFalse(mid.match("abcd"));
        assertFalse(new Pattern("a*b").match("a"));

        Pattern q = new Pattern("A?C");
        assertTrue(q.match("ABC"));
        // A question mark stands for exactly one character, never none and never two.
        assertFalse(q.match("AC"));
        assertFalse(q.match("ABBC"));
        assertFalse(new Pattern("AB?").match("AB"));
    }

    @Test
    public void commaListMatchesAnyOfItsEntries()
    {
        Pattern p = new Pattern("Document");
        p.addPattern("Part*");
        assertTrue(p.hasList());
        assertTrue(p.hasWild());
        assertTrue(p.match("Document"));
        assertTrue(p.match("Part 7"));
        assertFalse(p.match("Drawing"));
        // A list made only of commas gives no entry that matches x.
        assertFalse(new Pattern(",,").match("x"));
    }

    @Test
    public void caseInsensitiveMatchingUpperCasesBothSides()
    {
        Pattern.setCaseSensitive(false);
        assertTrue(new Pattern("part*").match("PART-1"));
        assertTrue(new Pattern("*").match(""));
    }

    @Test
    public void wildPatternIsAddedAsListEntry()
    {
        Pattern p = new Pattern(null);
        p.addWildPattern();
        assertTrue(p.match("anything"));
        p = new Pattern("Part");
        assertFalse(p.hasWild());
        p.addWildPattern();
        assertTrue(p.match("Other"));
    }
}
