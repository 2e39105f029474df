package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calnera.util.MxMessage;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.ArrayList;
import java.util.Arrays;

import kernelstub.Kernels;
import matrix.util.MatrixException;
import matrix.util.StringList;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pages and mail of the API run against the kernel stand-in on loopback.
 */
public class PagesAndMailStandInTest {
    /**
     * The "localhost:PORT" host from Kernels.start, shared by every test, so pages and mails carry
     * over between tests.
     */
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
        // Two pages, since this is the only test that creates pages.
        assertEquals(2, Page.getPages(context).size());

        Page home = new Page("Home");
        assertTrue(home.exists(context));
        home.open(context);
        assertEquals("<p>home</p>", home.getContents(context));
        assertEquals("text/html", home.getMimeType(context));
        home.close(context);

        // A Page can be built for any name; exists and open ask the kernel.
        Page missing = new Page("Missing");
        assertFalse(missing.exists(context));
        try {
            missing.open(context);
            fail("a page that does not exist was opened");
        } catch (MatrixException e) {
            assertTrue(e.toString(), e.toString().contains("page 'Missing' does not exist"));
        }
    }

    @Test
    public void mailIsSentReadAndMailed() throws Exception {
        Context admin = Kernels.login(host, "admin:pw");
        IconMail mail = new IconMail();
        mail.create(admin);
        mail.setMessage("the parts are released");
        mail.setToList(new StringList(Arrays.asList("ann", "bob")));
        mail.send(admin, "Release", false);

        // Each recipient logs in with its own context and goes through the same steps.
        for (String user : Arrays.asList("ann:a", "bob:b")) {
            Context context = Kernels.login(host, user);
            assertTrue(IconMail.getMailboxFlag(context));
            IconMail received = IconMail.getNewMail(context).get(0);
            assertTrue(received.isNew());
            assertEquals("admin", received.getFrom());
            assertEquals("Release", received.getSubject());
            received.open(context, null);
            assertEquals("the parts are released", received.getMessage());
            // markAsRead changes the local copy and update saves it; only after that are the flag
            // and the new-mail list cleared.
            received.markAsRead();
            received.update(context);
            assertFalse(IconMail.getMailboxFlag(context));
            assertEquals(0, IconMail.getNewMail(context).size());
            assertTrue(IconMail.getMail(context).get(0).isRead());
        }

        GreenMail smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        try {
            MQLCommand.exec(admin, "set system inivar set $1 $2", "MX_SMTP_HOST", "127.0.0.1");
            MxMessage message = new MxMessage();
            message.setToList(new ArrayList<>(Arrays.asList("ann@example.com", "bob@example.com")));
            message.setSubject("Release");
            message.setMessage("the parts are released");
            assertEquals(MxMessage.STATUS_SUCCESS, message.sendJavaMail(admin));
            // Two recipients, so the wait is for two mails, for up to 5000 ms.
            assertTrue(smtp.waitForIncomingEmail(5000, 2));
            assertEquals("Release", smtp.getReceivedMessages()[1].getSubject());
            // A message with no recipients returns the no-addresses status.
            assertEquals(MxMessage.STATUS_NO_RECIPIENT_ADDRESSES, new MxMessage().sendJavaMail(admin));
        } finally {
            // Stopped in finally so the server shuts down even when an assertion fails.
            smtp.stop();
        }
    }

    /** A mail of the header list marked read is saved by update without being opened first. */
    @Test
    public void unopenedMailMarkedReadIsSaved() throws Exception {
        Context admin = Kernels.login(host, "admin:pw");
        IconMail mail = new IconMail();
        mail.create(admin);
        mail.setMessage("a note");
        mail.setToList(new StringList(Arrays.asList("bob")));
        mail.send(admin, "Note", false);

        Context bob = Kernels.login(host, "bob:b");
        // getNewMail gives the header list; this mail is marked read without being opened, and
        // update still saves it.
        IconMail received = IconMail.getNewMail(bob).get(0);
        received.markAsRead();
        received.update(bob);
        assertEquals(0, IconMail.getNewMail(bob).size());
    }
}
