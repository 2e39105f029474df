/*
 * Saves two named queries for the logged-in user, reopens one by name and evaluates it, and
 * removes the other. It then stores a set of two objects, counts and selects it, and removes it.
 * Queries and sets reach the kernel only through update, setBusinessObjects and remove calls with
 * the context. Until then the local Query and Set objects only hold their criteria or members.
 */
package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kernelstub.Kernels;
import matrix.util.MatrixException;
import matrix.util.StringList;

import org.junit.Test;

/**
 * A user's saved queries and sets (over RMI) kept by the kernel stand-in.
 */
public class SavedQueryKernelStandInTest {

    @Test
    public void queriesAreSavedAndSetsCountedSelectedAndRemoved() throws Exception {
        Context context = Kernels.login("tester:pw");
        String vault = context.getVault().getName();
        BusinessObject p1 = new BusinessObject("Part", "P-1", "A", vault), p2 = new BusinessObject("Part", "P-2", "A", vault);
        p1.create(context, "Part Policy");
        p2.create(context, "Part Policy");
        new BusinessObject("Document", "D-1", "A", vault).create(context, "Doc Policy");

        Query parts = new Query("Parts");
        parts.setBusinessObjectType("Part");
        // Type Part together with the name pattern P-* picks P-1 and P-2 but not D-1, which is why
        // evaluating it later gives two objects.
        parts.setBusinessObjectName("P-*");
        parts.update(context);
        Query one = new Query("One");
        one.setBusinessObjectName("D-1");
        one.update(context);
        assertEquals(2, Query.getQueries(context).size());
        // A new Query of the same name starts empty and open fills it from the saved one, so
        // reading back type Part shows that update stored the criteria.
        Query read = new Query("Parts");
        read.open(context);
        assertEquals("Part", read.getBusinessObjectType());
        assertEquals(2, read.evaluate(context).size());
        one.remove(context);
        try {
            new Query("One").open(context);
            fail("a removed query opens");
        } catch (MatrixException e) {
            assertTrue(e.toString(), e.toString().contains("query 'One' does not exist"));
        }

        Set set = new Set("Mine");
        set.add(p1);
        set.add(p2);
        set.setBusinessObjects(context);
        assertEquals(2, set.count(context));
        BusinessObjectWithSelectList rows = set.select(context, new StringList("name"));
        assertEquals("P-2", rows.get(1).getSelectData("name"));
        set.remove(context);
        assertEquals(0, Set.getSets(context).size());
    }
}
