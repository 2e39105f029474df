package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import kernelstub.Kernels;
import matrix.util.StringList;

import org.junit.Test;

/**
 * A path over two objects and their connection, made through the kernel stand-in's MQL and then
 * read, changed, found and removed through the API.
 */
public class PathsStandInTest {
    @Test
    public void pathIsReadChangedFoundAndRemoved() throws Exception {
        Context context = Kernels.login("admin:pw");
        String vault = context.getVault().getName();
        BusinessObject a = new BusinessObject("Part", "A", "1", vault);
        a.create(context, "Part Policy");
        BusinessObject b = new BusinessObject("Part", "B", "1", vault);
        b.create(context, "Part Policy");
        String r = a.connect(context, new RelationshipType("Uses"), true, b).getName();
        String ia = a.getObjectId(context), ib = b.getObjectId(context);
        MQLCommand.exec(context, "add pathtype Chain attribute Note");
        String id = MQLCommand.exec(context, "add path Chain element $1 element $2 element $3 attribute Note first", ia, r, ib).trim();
        assertEquals("Note", new PathType("Chain").getAttributeTypes(context).get(0).getName());

        StringList selects = new StringList(Arrays.asList("element", "attribute[Note]"));
        PathWithSelect read = Path.getSelectPathData(context, new String[] { id }, selects).get(0);
        assertEquals(String.join("\u0007", ia, r, ib), read.getSelectData("element"));
        assertEquals("first", read.getSelectData("attribute[Note]"));

        // the chain turned round: it starts with B now
        new Path(id).modifyPath(context, new int[] { 0, 1, 2 }, new Path.Element[] {
            new Path.Element(0, "Part", ib, ib, ib, "", true), new Path.Element(1, "Uses", r, r, r, "", true),
            new Path.Element(2, "Part", ia, ia, ia, "", true) });
        PathQuery query = new PathQuery();
        query.setPathType("Chain");
        query.setCriterion(PathQuery.STARTS_WITH, Arrays.asList(ib));
        try (PathQueryIterator found = query.getIterator(context, selects, (short) 10, null)) {
            PathWithSelect path = found.next();
            assertEquals(id, path.getName());
            assertEquals(String.join("\u0007", ib, r, ia), path.getSelectData("element"));
            assertFalse(found.hasNext());
        }

        Path.remove(context, new String[] { id });
        query.setCriterion(PathQuery.CONTAINS, Arrays.asList(ia));
        try (PathQueryIterator found = query.getIterator(context, selects, (short) 10, null)) {
            assertFalse(found.hasNext());
        }
    }
}
