/*
 * Builds the chain N-A to N-B to N-C of EBOM connections once for all tests, using one shared
 * context. The first test expands from N-B in both directions in one answer, and from N-A row by
 * row through every level. The second test opens the N-A to N-B connection and sets and queries
 * its Quantity attribute. It also checks that locks for update end with their transaction while an
 * ordinary lock stays, and it removes a connection and an object.
 */
package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kernelstub.Kernels;
import matrix.util.MatrixException;
import matrix.util.StringList;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Navigation through the API (over RMI) in the kernel stand-in: expansions along the connections it
 * holds, with selects, in one answer and in pages; the connections' attributes, queries, locks for
 * update and removal, and the objects removed.
 */
public class NavigationKernelStandInTest {
    private static Context context;
    private static BusinessObject a, b, c;
    private static Relationship ab;

    @BeforeClass
    public static void objects() throws Exception {
        context = Kernels.login("tester:pw");
        String vault = context.getVault().getName();
        a = new BusinessObject("Part", "N-A", "A", vault);
        b = new BusinessObject("Part", "N-B", "A", vault);
        c = new BusinessObject("Part", "N-C", "A", vault);
        for (BusinessObject o : new BusinessObject[] { a, b, c })
            o.create(context, "Part Policy");
        // ab is kept so the second test can open the connection and lock it by its name.
        ab = a.connect(context, new RelationshipType("EBOM"), true, b);
        b.connect(context, new RelationshipType("EBOM"), true, c);
    }

    @Test
    public void expansionsFollowConnections() throws Exception {
        ExpansionWithSelect both = b.expandSelect(context, "EBOM", "Part", new StringList("name"), new StringList("from.name"),
            true, true, (short) 1, "", "");
        assertEquals("N-B", both.getRootSelectData("name"));
        StringBuilder rows = new StringBuilder();
        // Each row gives the from-end id and whether b is the to end, then the target's name and
        // the connection's from.name select.
        for (RelationshipWithSelect r : both.getRelationships())
            rows.append(r.getFrom().getObjectId()).append(r.getTo().getObjectId().equals(b.getObjectId()) ? " to " : " from ")
                .append(r.getTargetSelectData("name")).append(' ').append(r.getSelectData("from.name")).append("; ");
        // The connection coming into N-B from N-A comes first, then the one going out from N-B to
        // N-C.
        assertEquals(a.getObjectId() + " to N-A N-A; " + b.getObjectId() + " from N-C N-B; ", rows.toString());
        // A relationship pattern that matches no connection type gives no rows.
        assertEquals(0, b.expandSelect(context, "Spec*", "*", new StringList("name"), new StringList(), true, true, (short) 1, "", "")
            .getRelationships().size());

        // With level 0 the walk goes past the first level, so N-C comes back at level 2; hasNext
        // and next give one row at a time.
        ExpansionIterator pages = a.getExpansionIterator(context, "*", "*", new StringList("name"), new StringList("type"), false, true,
            (short) 0, "", "", (short) 0, true, false, (short) 1);
        rows.setLength(0);
        while (pages.hasNext()) {
            RelationshipWithSelect r = pages.next();
            rows.append(r.getLevel()).append(' ').append(r.getTargetSelectData("name")).append(' ').append(r.getSelectData("type")).append("; ");
        }
        // Closes the iterator once all rows have been read.
        pages.close();
        assertEquals("1 N-B EBOM; 2 N-C EBOM; ", rows.toString());
    }

    @Test
    public void connectionsKeepAttributesAndGo() throws Exception {
        Relationship opened = new Relationship(ab.getName());
        opened.open(context);
        assertEquals("N-A N-B", opened.getFrom().getName() + " " + opened.getTo().getName());
        AttributeList attributes = new AttributeList();
        attributes.add(new Attribute(new AttributeType("Quantity"), "2"));
        opened.setAttributeValues(context, attributes);
        assertEquals("2", opened.getAttributeValues(context, "Quantity").getValue());

        // The where clause matches only the connection just given Quantity 2, so one row comes
        // back: N-A to N-B.
        RelationshipWithSelectList found = Relationship.query(context, "EBOM", "*", "attribute[Quantity] == 2", (short) 0,
            new StringList(new String[] { "to.name", "attribute[Quantity]" }), new StringList());
        assertEquals(1, found.size());
        assertEquals("N-B 2", found.get(0).getSelectData("to.name") + " " + found.get(0).getSelectData("attribute[Quantity]"));
        RelationshipQuery query = new RelationshipQuery();
        query.setRelationshipType("EB*");
        StringBuilder names = new StringBuilder();
        // try-with-resources closes the iterator; "EB*" matches EBOM, so both connections' from
        // names come back in order.
        try (RelationshipQueryIterator pages = query.getIterator(context, new StringList("from.name"), (short) 1)) {
            while (pages.hasNext())
                names.append(pages.next().getSelectData("from.name")).append(' ');
        }
        assertEquals("N-A N-B ", names.toString());

        // a lock for update ends with its transaction, an ordinary lock (c's) stays
        c.lock(context);
        // The ids are listed a, b, c, the same order as the expected "locked" string.
        String[] ids = { a.getObjectId(), b.getObjectId(), c.getObjectId() };
        // The same locks are taken twice, once ended by abort and once by commit. Both times every
        // lock for update is gone afterwards, and only c's ordinary lock still reads TRUE.
        for (boolean commit : new boolean[] { false, true }) {
            context.start(true);
            BusinessObject.lockForUpdate(context, ids);
            Relationship.lockForUpdate(context, new String[] { ab.getName() });
            // Inside the transaction, a reads as locked.
            assertEquals("TRUE", a.select(context, new StringList("locked")).getSelectData("locked"));
            if (commit)
                context.commit();
            else
                context.abort();
            StringBuilder locked = new StringBuilder();
            for (BusinessObjectWithSelect o : BusinessObject.getSelectBusinessObjectData(context, ids, new StringList("locked")))
                locked.append(o.getSelectData("locked")).append(' ');
            locked.append(Relationship.getSelectRelationshipData(context, new String[] { ab.getName() }, new StringList("locked"))
                .get(0).getSelectData("locked"));
            assertEquals("FALSE FALSE TRUE FALSE", locked.toString());
        }
        c.unlock(context);
        // Outside a transaction, lockForUpdate fails with an error.
        try {
            a.lockForUpdate(context);
            fail("locked for update outside a transaction");
        } catch (MatrixException e) {
            assertTrue(e.getMessage().contains("no transaction is active"));
        }

        // Taken before d is created, in US month/day/year form, so the deleted-objects query that
        // starts here takes in d.
        String since = new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US).format(new Date());
        BusinessObject d = new BusinessObject("Part", "N-D", "A", context.getVault().getName());
        d.create(context, "Part Policy");
        Relationship cd = c.connect(context, new RelationshipType("EBOM"), true, d);
        // The connection goes first, so c expands to nothing before d is removed.
        cd.remove(context);
        assertEquals(0, c.expandSelect(context, "*", "*", new StringList(), new StringList(), false, true, (short) 1, "", "")
            .getRelationships().size());
        d.remove(context);
        assertTrue(Arrays.asList(BusinessObject.getDeletedBusinessObjects(context, "*", since)).contains(d.getObjectId()));
    }
}
