package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kernelstub.Kernels;

import org.junit.Test;

/**
 * A user's workspace items (over RMI) kept by the kernel stand-in and read back.
 */
public class WorkspaceKernelStandInTest {

    @Test
    public void itemsAreMadeAndReadBack() throws Exception {
        Context context = Kernels.login("tester:pw");

        Filter filter = new Filter("Parts");
        filter.setTypePattern("Part");
        filter.create(context);
        filter.setWherePattern("attribute[Weight] > 10");
        filter.update(context);
        Filter copy = (Filter) filter.clone(context, "Parts 2");
        copy.open(context, true);
        assertEquals("Part", copy.getTypePattern());
        assertEquals("attribute[Weight] > 10", copy.getWherePattern());
        filter.rename(context, "Old Parts");
        assertFalse(filter.exists(context));
        new Filter("Old Parts").remove(context);
        assertTrue(copy.exists(context));

        Cue cue = new Cue("Red");
        cue.setForeground("red");
        cue.create(context);
        Cue readCue = new Cue("Red");
        readCue.open(context, true);
        assertEquals("red", readCue.getForeground());

        Tip tip = new Tip("Weight");
        tip.setExpression("attribute[Weight]");
        tip.create(context);
        Tip readTip = new Tip("Weight");
        readTip.open(context, true);
        assertEquals("attribute[Weight]", readTip.getExpression());

        ToolSet tools = new ToolSet(new Role(), "Tools");
        tools.addProgram(new Program("Report", false, false, false, false));
        tools.create(context);
        ToolSet readTools = new ToolSet(new Role(), "Tools");
        readTools.open(context, true);
        assertEquals("Report", readTools.getPrograms().get(0).getName());
    }
}
