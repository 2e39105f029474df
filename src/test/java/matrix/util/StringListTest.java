/*
 * Checks how StringList orders lists, makes unmodifiable copies, keeps the shared EMPTY list and
 * converts to an array or joined text.
 */
package matrix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The list of strings that selects, MQL results and JPO arguments travel in.
 */
public class StringListTest
{
    @Test
    public void comparesElementByElementThenByLength()
    {
        // compareTo walks both lists together and stops at the first element that differs, so b
        // beats a whatever follows; when one list starts the other, the shorter one sorts first.
        assertTrue(StringList.asList("a", "b").compareTo(StringList.asList("a", "c")) < 0);
        assertTrue(StringList.asList("a").compareTo(StringList.asList("a", "b")) < 0);
        assertTrue(StringList.asList("b").compareTo(StringList.asList("a", "z")) > 0);
        // Null elements in the same places compare equal; any list compares greater than null and
        // returns 1.
        assertEquals(0, StringList.asList("x", null).compareTo(StringList.asList("x", null)));
        assertEquals(1, StringList.asList().compareTo(null));
    }

    @Test
    public void unmodifiableCopyRejectsChangesAndKeepsTheOriginalApart()
    {
        StringList list = StringList.asList("one", "two");
        // The copy is taken at this point, so adding three to the original leaves the copy at two
        // elements.
        StringList frozen = list.unmodifiableCopy();
        list.add("three");
        assertEquals(2, frozen.size());
        try {
            frozen.add("x");
            fail("add must be refused");
        } catch (RuntimeException expected) {
        }
        try {
            StringList.EMPTY.add("x");
            fail("EMPTY must stay empty");
        } catch (RuntimeException expected) {
        }
        assertEquals(0, StringList.EMPTY.size());
    }

    @Test
    public void convertsToArrayAndJoins()
    {
        StringList list = StringList.create("type", "name", "revision");
        assertArrayEquals(new String[] { "type", "name", "revision" }, list.toStringArray());
        assertEquals("type|name|revision", list.join("|"));
        assertEquals(0, StringList.checkForNull(null).size());
    }
}
