/*
 * Covers JPO.invokeLocal with the nested Sample_mxJPO, and reference passing through
 * packArgs/unpackArgs and JPOSupport's string keys. Sample_mxJPO's mxMain checks from inside that
 * it runs on a JPO thread with the caller's context, so any result it returns also proves that.
 * The tests then check that the thread flag and context are cleared, and that this also happens
 * after the JPO throws. setUp saves the ematrix.server.host property and tearDown restores it, or
 * clears it if it was unset.
 */
package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import matrix.util.MatrixException;

/**
 * Local JPO invocation (JPO.invokeLocal) and the reference passing of JPO.packArgs/unpackArgs.
 */
public class JPOSupportTest
{
    /** A JPO as the program compiler builds it: (Context, String[]) constructor and methods. */
    public static class Sample_mxJPO
    {
        /**
         * Kept so that mxMain can report how many constructor arguments arrived.
         */
        private final String[] _ctorArgs;

        public Sample_mxJPO(Context context, String[] args)
        {
            _ctorArgs = args;
        }

        public Object mxMain(Context context, String[] args) throws Exception
        {
            if (!JPOSupport.isJPOThread() || JPOSupport.getContext() != context)
                throw new IllegalStateException("not run as a JPO");
            if (args.length > 0 && args[0].equals("fail"))
                throw new MatrixException("failed on purpose");
            // Encodes both counts: one constructor argument and two method arguments give 1 * 10 +
            // 2 = 12, the value the first test expects.
            return Integer.valueOf(_ctorArgs.length * 10 + args.length);
        }
    }

    private String _host;
    private Context _context;

    @Before
    public void setUp() throws Exception
    {
        _host = System.getProperty("ematrix.server.host");
        _context = new Context("localhost");
    }

    @After
    public void tearDown()
    {
        if (_host == null)
            System.clearProperty("ematrix.server.host");
        else
            System.setProperty("ematrix.server.host", _host);
    }

    @Test
    public void localInvocationRunsTheMethodAsJPOWithTheCallersContext() throws Throwable
    {
        assertFalse(JPOSupport.isJPOThread());
        int result = JPO.invokeLocal(_context, Sample_mxJPO.class.getName(), new String[] { "c" }, "mxMain",
                                     new String[] { "a", "b" });
        assertEquals(12, result);
        assertFalse(JPOSupport.isJPOThread());
        // After the call the JPO thread state is gone, so no context is left behind.
        assertNull(JPOSupport.getContext());
    }

    @Test
    public void errorOfTheJPOReachesTheCallerAndEndsTheJPOThread() throws Throwable
    {
        try {
            JPO.invokeLocal(_context, Sample_mxJPO.class.getName(), null, "mxMain", new String[] { "fail" });
            fail("the JPO's exception must be thrown");
        } catch (MatrixException expected) {
            assertEquals("failed on purpose", expected.getMessage());
        }
        // Even when the JPO ends by throwing, the thread is no longer a JPO thread.
        assertFalse(JPOSupport.isJPOThread());
    }

    @Test
    public void packedObjectIsHandedOverByReference() throws Exception
    {
        StringBuilder payload = new StringBuilder("data");
        String[] packed = JPO.packArgs(payload);
        // unpackArgs gives back the very same instance, not an equal one.
        assertSame(payload, JPO.unpackArgs(packed));

        String key = JPOSupport.getString(payload);
        // The flag decides whether the entry is kept: after a lookup with true the reference is
        // still there, a lookup with false is the last one to find it, and the next lookup gets
        // null.
        assertSame(payload, JPOSupport.getReference(key, true));
        assertSame(payload, JPOSupport.getReference(key, false));
        assertNull(JPOSupport.getReference(key, true));
    }

    @Test
    public void programNamesMapToJPOClassNames() throws Exception
    {
        // A bare program name gets the _mxJPO suffix, a name that already ends with it is kept as
        // is, and a dotted class name is left unchanged.
        assertEquals("emxPart_mxJPO", JPOSupport.getClassName(_context, "emxPart"));
        assertEquals("emxPart_mxJPO", JPOSupport.getClassName(_context, "emxPart_mxJPO"));
        assertEquals("com.acme.Tool", JPOSupport.getClassName(_context, "com.acme.Tool"));
    }
}
