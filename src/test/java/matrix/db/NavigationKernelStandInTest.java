package matrix.db;

import static org.junit.Assert.assertEquals;

import kernelstub.Kernels;
import matrix.util.StringList;

import org.junit.Test;

/**
 * Navigation through the API (over RMI) in the kernel stand-in: expansions along the connections it
 * holds, with selects, in one answer and in pages.
 */
public class NavigationKernelStandInTest {
    @Test
    public void expansionsFollowConnections() throws Exception {
        Context context = Kernels.login("tester:pw");
        String vault = context.getVault().getName();
        BusinessObject a = new BusinessObject("Part", "N-A", "A", vault), b = new BusinessObject("Part", "N-B", "A", vault),
            c = new BusinessObject("Part", "N-C", "A", vault);
        for (BusinessObject o : new BusinessObject[] { a, b, c })
            o.create(context, "Part Policy");
        a.connect(context, new RelationshipType("EBOM"), true, b);
        b.connect(context, new RelationshipType("EBOM"), true, c);

        ExpansionWithSelect both = b.expandSelect(context, "EBOM", "Part", new StringList("name"), new StringList("from.name"),
            true, true, (short) 1, "", "");
        assertEquals("N-B", both.getRootSelectData("name"));
        StringBuilder rows = new StringBuilder();
        for (RelationshipWithSelect r : both.getRelationships())
            rows.append(r.getFrom().getObjectId()).append(r.getTo().getObjectId().equals(b.getObjectId()) ? " to " : " from ")
                .append(r.getTargetSelectData("name")).append(' ').append(r.getSelectData("from.name")).append("; ");
        assertEquals(a.getObjectId() + " to N-A N-A; " + b.getObjectId() + " from N-C N-B; ", rows.toString());
        assertEquals(0, b.expandSelect(context, "Spec*", "*", new StringList("name"), new StringList(), true, true, (short) 1, "", "")
            .getRelationships().size());

        ExpansionIterator pages = a.getExpansionIterator(context, "*", "*", new StringList("name"), new StringList("type"), false, true,
            (short) 0, "", "", (short) 0, true, false, (short) 1);
        rows.setLength(0);
        while (pages.hasNext()) {
            RelationshipWithSelect r = pages.next();
            rows.append(r.getLevel()).append(' ').append(r.getTargetSelectData("name")).append(' ').append(r.getSelectData("type")).append("; ");
        }
        pages.close();
        assertEquals("1 N-B EBOM; 2 N-C EBOM; ", rows.toString());
        context.shutdown();
    }
}
