package matrix.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import kernelstub.Kernels;
import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.JPO;

import org.junit.Test;

/**
 * GetObjectAudit run by the kernel as a server program (JPO.invoke): the report of the objects
 * named by their physical ids, with their history, found through a query iterator and a where
 * clause; an id with a quote is refused.
 */
public class GetObjectAuditProgramTest
{
    @Test
    public void auditOfNamedObjects() throws Exception
    {
        // The user before the colon is the one the history must name.
        Context context = Kernels.login("tester:pw");
        BusinessObject first = new BusinessObject("Part", "G-1", "A", "");
        first.create(context, "P");
        // A second object that must stay out of the report, so only the named ids may be read.
        BusinessObject other = new BusinessObject("Part", "G-2", "A", "");
        other.create(context, "P");
        String id = first.getObjectId(context);

        String report = JPO.invoke(context, GetObjectAudit.class.getName(), null, "mxMain",
            new String[] { "-physicalids", id, "-kind", "BUSINESS_OBJECT" }, String.class);
        assertTrue(report, report.contains("<physicalid>" + id + "</physicalid>") && report.contains("<adminType>Part</adminType>"));
        assertTrue(report, report.contains("<event>create</event>") && report.contains("<user>tester</user>"));
        assertFalse(report, report.contains(other.getObjectId(context)));
        try {
            // The refusal is checked by its message, which names the whole id in single quotes.
            JPO.invoke(context, GetObjectAudit.class.getName(), null, "mxMain", new String[] { "-physicalids", "x'y", "-kind", "BUSINESS_OBJECT" }, String.class);
            fail("an id with a quote is taken");
        } catch (MatrixException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Invalid physicalid: 'x'y'"));
        }
    }
}
