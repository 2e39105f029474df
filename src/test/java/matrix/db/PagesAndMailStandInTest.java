package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kernelstub.Kernels;
import matrix.util.MatrixException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pages and mail of the API run against the kernel stand-in on loopback.
 */
public class PagesAndMailStandInTest {
    private static String host;

    @BeforeClass
    public static void startKernel() throws Exception {
        host = Kernels.start("admin:pw", "ann:a", "bob:b");
    }

    @Test
    public void pagesAreMadeAndReadBack() throws Exception {
        Context context = Kernels.login(host, "admin:pw");
        Page.create(context, "Home", "the first page", "text/html", "<p>home</p>");
        Page.create(context, "Notes", "", "text/plain", "notes");
        assertEquals(2, Page.getPages(context).size());

        Page home = new Page("Home");
        assertTrue(home.exists(context));
        home.open(context);
        assertEquals("<p>home</p>", home.getContents(context));
        assertEquals("text/html", home.getMimeType(context));
        home.close(context);

        Page missing = new Page("Missing");
        assertFalse(missing.exists(context));
        try {
            missing.open(context);
            fail("a page that does not exist was opened");
        } catch (MatrixException e) {
            assertTrue(e.toString(), e.toString().contains("page 'Missing' does not exist"));
        }
    }
}
