/*
 * Sorts small lists and checks the resulting order, including after a round trip through Java
 * serialization.
 */
package matrix.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * The base list of the API's typed lists.
 */
public class ListTest
{
    @Test
    public void sortUsesTheSortStringOfEachSortableElement()
    {
        // Sortable has a single method, so a lambda can supply the sort string m, which sorts
        // before the plain string n.
        Sortable m = () -> "m";
        List<Object> list = new List<>();
        list.add("n");
        list.add(m);
        list.sort();
        assertEquals(m, list.get(0));
        assertEquals("n", list.get(1));
    }

    @Test
    public void sortPutsAShorterTextBeforeTheLongerOneItStarts()
    {
        List<String> list = new List<>();
        list.add("ba");
        list.add("b");
        list.sort();
        assertEquals("b", list.get(0));
        assertEquals("ba", list.get(1));
    }

    @Test
    public void sortIgnoresCaseAfterTheListIsDeserialized() throws Exception
    {
        List<String> list = new List<>();
        list.add("a");
        list.add("B");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(list);
        }
        @SuppressWarnings("unchecked")
        List<String> read = (List<String>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // After deserialization the sort ignores case, so a comes before B, although by character
        // code B (66) is below a (97).
        read.sort();
        assertEquals("a", read.get(0));
        assertEquals("B", read.get(1));
    }
}
