package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;

import kernelstub.Kernels;
import matrix.util.MatrixException;

import org.junit.Test;

/**
 * A server program run by the kernel stand-in: JPO.invoke hands it its arguments and gets back
 * its result and errors, what it does on its context lands in the caller's store, and MQL
 * "execute program" prints what its mxMain prints.
 */
public class JPOStandInTest
{
    public static class Prog
    {
        public Prog(Context context, String[] args)
        {
        }

        /**
         * Unpacks the map the test sent and creates a Part with that name, revision A, under
         * policy P. It returns the map with the session's user added, so the caller can see which
         * user the program ran as.
         */
        public HashMap<String, String> make(Context context, String[] args) throws Exception
        {
            HashMap<String, String> map = JPO.unpackArgs(args);
            new BusinessObject("Part", map.get("name"), "A", "").create(context, "P");
            map.put("user", context.getUser());
            return map;
        }

        public int mxMain(Context context, String[] args) throws Exception
        {
            // The last invoke in the test passes an empty array and so lands here.
            if (args.length == 0)
                throw new Exception("no name given");
            System.out.print("hello " + args[0]);
            return 0;
        }
    }

    @Test
    public void programRunsOnCallersSession() throws Exception
    {
        Context context = Kernels.login("tester:pw");
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("name", "J-1");
        HashMap<?, ?> result = JPO.invoke(context, Prog.class.getName(), null, "make", JPO.packArgs(args), HashMap.class);
        assertEquals("tester", result.get("user"));
        assertTrue(new BusinessObject("Part", "J-1", "A", "").exists(context));

        MQLCommand mql = new MQLCommand();
        assertTrue(mql.executeCommand(context, "execute program $1 world", Prog.class.getName()));
        // The MQL result holds what mxMain printed and is trimmed before the compare.
        assertEquals("hello world", mql.getResult().trim());
        try {
            JPO.invoke(context, Prog.class.getName(), null, "mxMain", new String[0]);
            fail("the program's error is not reported");
        } catch (MatrixException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("no name given"));
        }
    }
}
