/*
 * Moves one Part through a three-state policy made with MQL. It checks the current state after
 * promote, promote, demote, then the state list with the current state marked, the error when
 * promoting past the last state, and the history left behind.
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
 * An object's lifecycle through the API (over RMI) in the kernel stand-in: its policy's states,
 * promote and demote, and the history that records them.
 */
public class LifecycleKernelStandInTest {
    @Test
    public void promoteAndDemoteMoveTheCurrentState() throws Exception {
        Context context = Kernels.login("tester:pw");
        assertTrue(new MQLCommand().executeCommand(context, "add policy P type Part state Preliminary state Review state Release"));
        BusinessObject part = new BusinessObject("Part", "L-1", "A", context.getVault().getName());
        part.create(context, "P");
        // Preliminary to Review to Release, then demote goes back to Review.
        part.promote(context);
        part.promote(context);
        part.demote(context);
        assertEquals("Review", part.select(context, new StringList("current")).getSelectData("current"));

        StringBuilder states = new StringBuilder();
        // The trailing "*" marks the current state, so the expected string shows Review as
        // current.
        for (State state : part.getStates(context))
            states.append(state.getName()).append(state.isCurrent() ? "* " : " ");
        assertEquals("Preliminary Review* Release ", states.toString());

        part.promote(context);
        try {
            part.promote(context);
            fail("promoted past the last state");
        } catch (MatrixException e) {
            assertTrue(e.toString(), e.toString().contains("has no state after 'Release'"));
        }
        StringList history = part.getHistory(context);
        assertEquals(5, history.size());
        // The last entry is the promote from Review, so the failed promote from Release added
        // nothing after it.
        assertTrue(history.get(4).toString(), history.get(4).startsWith("promote - user: tester") && history.get(4).endsWith("state: Review"));
        context.shutdown();
    }
}
