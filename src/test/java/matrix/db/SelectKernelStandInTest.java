/*
 * Logs in once and creates a part with a Weight value and a specification connected from it, then
 * checks multi-object selects, paged iteration in a given order and where expressions against
 * them. The static context and objects are shared by all three tests, so a test that changed this
 * data would break the counts and names the others expect.
 */
package matrix.db;

import static org.junit.Assert.assertEquals;

import kernelstub.Kernels;
import matrix.util.StringList;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Selects and where clauses of the API (over RMI) answered by the kernel stand-in from the objects
 * and connections it holds.
 */
public class SelectKernelStandInTest {
    private static Context context;
    private static BusinessObject part, spec;

    @BeforeClass
    public static void objects() throws Exception {
        context = Kernels.login("tester:pw");
        String vault = context.getVault().getName();
        part = new BusinessObject("Part", "P-1", "A", vault);
        part.create(context, "Part Policy");
        part.setAttributeValue(context, "Weight", "12.5");
        spec = new BusinessObject("Specification", "S-1", "A", vault);
        spec.create(context, "Spec Policy");
        part.connect(context, new RelationshipType("Part Specification"), true, spec);
    }

    @Test
    public void selectsFollowConnectionsAndAttributes() throws Exception {
        StringList selects = new StringList(new String[] { "type", "attribute[Weight]", "from[Part Specification].to.name" });
        BusinessObjectWithSelectList rows = BusinessObject.getSelectBusinessObjectData(context,
            new String[] { part.getObjectId(context), spec.getObjectId(context) }, selects);
        assertEquals(2, rows.size());
        assertEquals("12.5", rows.get(0).getSelectData("attribute[Weight]"));
        assertEquals("S-1", rows.get(0).getSelectData("from[Part Specification].to.name"));
        assertEquals("Specification", rows.get(1).getSelectData("type"));
        // A select path that finds no connection yields an empty string, not null; the
        // specification has no outgoing Part Specification connection.
        assertEquals("", rows.get(1).getSelectData("from[Part Specification].to.name"));
    }

    @Test
    public void iteratorHandsOutPagesInOrder() throws Exception {
        Query query = new Query();
        query.setBusinessObjectType("*");
        StringBuilder names = new StringBuilder();
        // A page size of 1 makes the iterator fetch one object per page, and the leading minus on
        // name sorts descending, so S-1 comes before P-1.
        try (QueryIterator rows = query.getIterator(context, new StringList("name"), (short) 1, new StringList("-name"))) {
            while (rows.hasNext())
                names.append(rows.next().getSelectData("name")).append(' ');
        }
        assertEquals("S-1 P-1 ", names.toString());
    }

    @Test
    public void whereClauseChoosesObjects() throws Exception {
        Query query = new Query();
        query.setBusinessObjectType("*");
        // The part passes on its Weight; the specification passes only on the second operand,
        // whose source P-1 matches the lowercase p-* through ~~, so this operator ignores case.
        query.setWhereExpression("attribute[Weight] == '12.5' || to[Part Specification].from.name ~~ 'p-*'");
        assertEquals(2, query.evaluate(context).size());
        // The unquoted 12.5 still matches the part, but its policy is Part Policy and the
        // specification has no Weight, so nothing passes the && test.
        query.setWhereExpression("attribute[Weight] == 12.5 && policy != 'Part Policy'");
        assertEquals(0, query.evaluate(context).size());
    }
}
