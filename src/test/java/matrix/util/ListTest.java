package matrix.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The base list of the API's typed lists.
 */
public class ListTest
{
    @Test
    public void sortUsesTheSortStringOfEachSortableElement()
    {
        Sortable m = () -> "m";
        List<Object> list = new List<>();
        list.add("n");
        list.add(m);
        list.sort();
        assertEquals(m, list.get(0));
        assertEquals("n", list.get(1));
    }
}
