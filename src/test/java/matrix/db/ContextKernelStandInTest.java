/*
 * Starts one kernel host for the class and logs in to it anew in each test. Objects made in one
 * test stay on the host, so the tests use distinct names. The tests create and read back a
 * business object, check in files to two stores, stream MQL output and errors, abort a
 * transaction, and refuse a bad password.
 */
package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;

import kernelstub.Kernels;
import matrix.util.MatrixException;
import matrix.util.StringList;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The API's path to a kernel host (Context over RMI) run against the kernel stand-in on loopback.
 */
public class ContextKernelStandInTest {
    /**
     * Host name returned by Kernels.start, set once by startKernel. Every login in this class goes
     * to this host.
     */
    private static String host;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startKernel() throws Exception {
        host = Kernels.start("tester:pw");
    }

    @Test
    public void createdObjectReadsBack() throws Exception {
        Context context = Kernels.login(host, "tester:pw");
        String vault = context.getVault().getName();
        BusinessObject part = new BusinessObject("Part", "T-1", "A", vault);
        part.create(context, "Part Policy");
        part.setAttributeValue(context, "Weight", "3");

        // A second instance with the same type, name and revision finds the created object through
        // open, so both report one object id.
        BusinessObject read = new BusinessObject("Part", "T-1", "A", vault);
        read.open(context);
        assertEquals(part.getObjectId(context), read.getObjectId(context));
        // AttributeItr works as a cursor: next moves to the first attribute and returns true, and
        // obj reads the current one.
        AttributeItr attributes = new AttributeItr(read.getAttributes(context).getAttributes());
        assertTrue(attributes.next());
        assertEquals("Weight", attributes.obj().getName());
        assertEquals("3", attributes.obj().getValue());
        // shutdown ends the session, so isConnected turns false, and the context is not used after
        // it.
        context.shutdown();
        assertFalse(context.isConnected());
    }

    @Test
    public void filesOfEveryFormatAreListedWithTheirIdAndStore() throws Exception {
        Context context = Kernels.login(host, "tester:pw");
        // $1 and $2 are filled from the trailing arguments in order, giving the policy Document
        // Policy with store STORE.
        MQLCommand.exec(context, "add policy $1 store $2", "Document Policy", "STORE");
        BusinessObject doc = new BusinessObject("Document", "D-1", "A", context.getVault().getName());
        CreateParameters params = new CreateParameters();
        params.setPolicy("Document Policy");
        doc.create(context, params);
        java.io.File dir = tmp.getRoot();
        java.nio.file.Files.write(new java.io.File(dir, "a.txt").toPath(), "a".getBytes());
        java.nio.file.Files.write(new java.io.File(dir, "b.pdf").toPath(), "b".getBytes());
        // This call names no store, so a.txt lands in the policy's STORE. The next call names
        // ARCHIVE, which has to be added before it.
        doc.checkinFile(context, false, true, "", "generic", "a.txt", dir.getPath());
        MQLCommand.exec(context, "add store $1 type captured", "ARCHIVE");
        doc.checkinFile(context, false, true, "", "PDF", "ARCHIVE", "b.pdf", dir.getPath());

        java.util.Map<String, String> formats = new java.util.HashMap<>();
        for (File file : doc.getFiles(context))
            formats.put(file.getName(), file.getFormat() + " " + file.getId() + " " + file.getStore());
        assertEquals(2, formats.size());
        assertEquals("generic generic|a.txt STORE", formats.get("a.txt"));
        assertEquals("PDF PDF|b.pdf ARCHIVE", formats.get("b.pdf"));
    }

    @Test
    public void streamedCommandFailureCarriesKernelError() throws Exception {
        Context context = Kernels.login(host, "tester:pw");
        try {
            // An unknown command fails with a MatrixException that carries the kernel's message.
            MQLCommand.runCommandStream(context, "frob");
            fail("an unknown command was streamed");
        } catch (MatrixException e) {
            assertTrue(e.toString(), e.toString().contains("'frob' is not supported"));
        }
    }

    @Test
    public void streamedCommandLeavesTheCallersArguments() throws Exception {
        Context context = Kernels.login(host, "tester:pw");
        String vault = context.getVault().getName();
        StringList args = StringList.create(vault, "name");
        // The same StringList is used twice. It still holds both values afterward, so the second
        // run fills $1 and $2 just as the first did.
        for (int i = 0; i < 2; i++)
            try (BufferedReader in = new BufferedReader(MQLCommand.runCommandStream(context, "print vault $1 select $2 dump", args))) {
                // Selecting the vault's name with dump prints just that name on the first line.
                assertEquals(vault, in.readLine());
            }
        assertEquals(2, args.size());
    }

    @Test
    public void abortedTransactionLeavesNoObject() throws Exception {
        Context context = Kernels.login(host, "tester:pw");
        String vault = context.getVault().getName();
        // The create below runs inside this transaction, and abort rolls it back, so the object is
        // not found afterward.
        context.start(true);
        assertTrue(context.isTransactionActive());
        new BusinessObject("Part", "T-9", "A", vault).create(context, "Part Policy");
        context.abort();
        assertFalse(context.isTransactionActive());
        assertFalse(new BusinessObject("Part", "T-9", "A", vault).exists(context));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // Built from the host only. User and password are set before connect, which throws on a
        // wrong password and leaves the context unconnected.
        Context context = new Context(host);
        context.setUser("tester");
        context.setPassword("wrong");
        try {
            context.connect();
            fail("logged in with a wrong password");
        } catch (MatrixException e) {
            assertTrue(e.toString(), e.toString().contains("login failed"));
        }
        assertFalse(context.isConnected());
    }
}
