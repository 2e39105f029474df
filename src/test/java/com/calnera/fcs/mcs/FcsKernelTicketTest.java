/*
 * Starts the FCS servlet in Jetty beside a started kernel and checks file transfers whose tickets
 * the kernel's server programs make. start brings up the kernel, the container and an API login.
 * It then defines type Part, policy P and a hashed, file-protocol store S whose fcs setting is the
 * container's address without the servlet path, so tickets for S point at that servlet. Each test
 * drives the checkin, checkout, submit, receive or server-copy code, mostly through command-line
 * arguments, and reads the results back through the object or MQL.
 */
package com.calnera.fcs.mcs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.jetty.server.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.InputStreamSource;
import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.client.fcs.StatusMonitor;
import com.calnera.fcs.fcs.FcsService;
import com.calnera.fcs.fcs.FcsServletCheckinCheckoutTest;
import com.calnera.fcs.tools.CheckInFromCheckoutWithCopyViaServlet;
import com.calnera.fcs.tools.FcsReceive;
import com.calnera.fcs.tools.FcsSubmit;
import com.calnera.fcs.tools.ServerCopy;

import kernelstub.Kernels;
import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.TicketWrapper;

/**
 * Files go through the FCS with tickets that the kernel's server programs make: two files checked
 * in are recorded on the object from the receipt and come back on checkout, a file copied through
 * the FCS (checkoutAndCheckin) comes back whole, FcsSubmit sends the files that -file names (also
 * correlated, or one ticket a file), and ServerCopy records the copies in another store.
 */
public class FcsKernelTicketTest
{
    /**
     * A fresh folder for each test holds the store's files and the input and output files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String host;
    private Server server;
    private Context context;

    @Before
    public void start() throws Exception
    {
        // The returned host is what later goes to login, to -url and to the checkout client; every
        // tool logs in as tester with password pw.
        host = Kernels.start("tester:pw");
        server = FcsServletCheckinCheckoutTest.fcsServer();
        context = Kernels.login(host, "tester:pw");
        // The store's fcs setting is the servlet URL with /servlet/fcs cut off, so it ends at the
        // /ematrix context.
        String fcs = FcsServletCheckinCheckoutTest.fcsURL(server).replace("/servlet/fcs", "");
        MQLCommand mql = new MQLCommand();
        mql.executeCommand(context, "add type Part");
        mql.executeCommand(context, "add policy P store S");
        // $1 and $2 take the trailing arguments in order: a new folder for the stored files and
        // the FCS address.
        mql.executeCommand(context, "add store S type captured hashed TRUE protocol file path $1 fcs $2",
                tmp.newFolder().getAbsolutePath(), fcs);
    }

    @After
    public void stop() throws Exception
    {
        server.stop();
    }

    @Test
    public void filesCheckedInComeBackThroughKernelTickets() throws Exception
    {
        // The object is created under policy P, so its files go to store S.
        BusinessObject part = new BusinessObject("Part", "R-1", "A", "");
        part.create(context, "P");
        final String[] names = { "a.txt", "b.txt" };
        final byte[][] data = { "first file\n".getBytes("UTF-8"), "second, longer file\r\n".getBytes("UTF-8") };
        ArrayList<BusinessObjectProxy> list = new ArrayList<BusinessObjectProxy>();
        // One BusinessObjectProxy for each file name, all on the same object in format generic;
        // the same list later drives the checkout.
        for (String name : names)
            list.add(new BusinessObjectProxy(part.getObjectId(), "generic", name, true, false));

        // CheckinStart returns the ticket and the action URL that FcsClient.checkin posts the
        // files to.
        TicketWrapper in = CheckinStart.doIt(context, host, "S", list);
        // next counts the files handed out. getNextFileName returns names[next] and then
        // increments it, so getNextInputStream and getCurrentFileSize read index next - 1 and must
        // come after it. hasNext is true while next is 0 or 1.
        final int[] next = { 0 };
        String receipt = FcsClient.checkin(in.getExportString(), in.getActionURL(), null, null, new InputStreamSource() {
            public InputStream getNextInputStream() { return new ByteArrayInputStream(data[next[0] - 1]); }
            public String getNextFileName() { return names[next[0]++]; }
            public String getFileName(int i) { return names[i]; }
            public boolean hasNext() { return next[0] < 2; }
            public StatusMonitor getMonitor() { return null; }
            // 11 + 21 = 32 bytes for the two files.
            public long getTotalFileBytes() { return data[0].length + data[1].length; }
            public int getNumberOfFiles() { return 2; }
            public long getCurrentFileSize() { return data[next[0] - 1].length; }
            public void setCount(int count) { }
        }, FcsServletCheckinCheckoutTest.fcsURL(server));
        // the thread that keeps the MCS session alive ends with the checkin
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getClass().getName().endsWith("$McsKeepAliveThread")) {
                // Waits up to ten seconds for each thread whose class name ends in
                // $McsKeepAliveThread, then fails if it is still running.
                thread.join(10000);
                assertFalse(thread.isAlive());
            }
        // CheckinEnd records the files on the object from the receipt the FCS returned, after
        // which both appear under format generic.
        CheckinEnd.doIt(context, "S", receipt);
        assertEquals(2, part.getFiles(context, "generic").size());

        TicketWrapper out = Checkout.doIt(context, false, null, host, list);
        final Map<String, ByteArrayOutputStream> back = new HashMap<String, ByteArrayOutputStream>();
        FcsClient.checkout(out.getExportString(), out.getActionURL(), null, null, new OutputStreamSource() {
            // Each file gets its own buffer, keyed by file name, so the order in which the files
            // arrive does not matter to the checks.
            public OutputStream getNextOutputStream(String fileName, boolean zip) {
                back.put(fileName, new ByteArrayOutputStream());
                return back.get(fileName);
            }
        }, host);
        assertArrayEquals(data[0], back.get("a.txt").toByteArray());
        assertArrayEquals(data[1], back.get("b.txt").toByteArray());
    }

    @Test
    public void fileCopiedThroughTheFcsIsRecordedAndComesBack() throws Exception
    {
        // The same login, object and format arguments start both tool runs, and each run adds its
        // own options.
        String[] login = { "-donotexit", "-url", host, "-user", "tester", "-pass", "pw", "-type", "Part", "-name", "C-1", "-rev", "A", "-format", "generic" };
        List<String> args = new ArrayList<String>(Arrays.asList(login));
        args.addAll(Arrays.asList("-policy", "P", "-store", "S"));
        FcsSubmit.main(args.toArray(new String[0]));
        args = new ArrayList<String>(Arrays.asList(login));
        args.addAll(Arrays.asList("-store", "S", "-destFormat", "copy", "-destFileName", "copy.txt"));
        // The copy tool is run with -destFormat copy and -destFileName copy.txt; the checkout
        // below asks for that file under format copy.
        CheckInFromCheckoutWithCopyViaServlet.main(args.toArray(new String[0]));

        BusinessObject part = new BusinessObject("Part", "C-1", "A", "");
        part.open(context);
        ArrayList<BusinessObjectProxy> list = new ArrayList<BusinessObjectProxy>();
        list.add(new BusinessObjectProxy(part.getObjectId(), "copy", "copy.txt", false, false));
        final ByteArrayOutputStream back = new ByteArrayOutputStream();
        // The ticket goes straight to FcsService.checkout. The BufferedOutputStream keeps bytes
        // until it is flushed or closed, so back only reaches the 1024 bytes asserted below once
        // the service has flushed or closed the stream.
        FcsService.checkout(Checkout.doIt(context, host, list).getExportString(), new OutputStreamSource() {
            public OutputStream getNextOutputStream(String fileName, boolean zip) {
                return new BufferedOutputStream(back);
            }
        });
        assertEquals(1024, back.size());
    }

    @Test
    public void fcsSubmitSendsTheFilesNamedByFile() throws Exception
    {
        // Two files of 11 and 21 bytes, the sizes the MQL dump expects.
        File a = tmp.newFile("a.txt"), b = tmp.newFile("b.txt");
        Files.write(a.toPath(), "first file\n".getBytes("UTF-8"));
        Files.write(b.toPath(), "second, longer file\r\n".getBytes("UTF-8"));
        // The array ends in -file, so the first appended path follows it, then another -file with
        // the second path.
        String[] login = { "-donotexit", "-url", host, "-user", "tester", "-pass", "pw", "-type", "Part", "-name", "F-1", "-rev", "A",
                "-format", "generic", "-policy", "P", "-store", "S", "-sameBus", "-file" };
        List<String> args = new ArrayList<String>(Arrays.asList(login));
        args.addAll(Arrays.asList(a.getPath(), "-file", b.getPath()));
        FcsSubmit.main(args.toArray(new String[0]));
        MQLCommand mql = new MQLCommand();
        // dump with | joins the selected values, names first then sizes, giving a.txt|b.txt|11|21
        // for the two files.
        mql.executeCommand(context, "print bus Part F-1 A select format[generic].file.name format[generic].file.size dump |");
        assertEquals("a.txt|b.txt|11|21", mql.getResult().trim());

        args = new ArrayList<String>(Arrays.asList(login));
        // Appending a path that does not exist to the trailing -file asks for a missing file on
        // the same object.
        args.add(new File(tmp.getRoot(), "missing.txt").getPath());
        try {
            FcsSubmit.main(args.toArray(new String[0]));
            fail("a missing file was sent");
        } catch (Exception e) {
            // The failed run must leave F-1 with only the two files it already had.
            assertEquals(2, new BusinessObject("Part", "F-1", "A", "").getFiles(context, "generic").size());
        }
    }

    @Test
    public void fcsSubmitCorrelatesAndSendsOneTicketAFileTheFilesNamedByFile() throws Exception
    {
        // FO.zip does not exist yet; FcsReceive writes it further down.
        File a = tmp.newFile("a.txt"), b = tmp.newFile("b.bin"), zip = new File(tmp.getRoot(), "FO.zip");
        Files.write(a.toPath(), "first file\n".getBytes("UTF-8"));
        // b.bin holds 7 bytes, among them 0, 255 and a CRLF pair, so any text conversion in
        // transit would break the byte comparison.
        Files.write(b.toPath(), new byte[] { 0, 1, (byte) 255, '\r', '\n', 7, 8 });
        // The array ends in -name, so each run appends its object name and a mode flag, then one
        // -file for each path.
        String[] login = { "-donotexit", "-url", host, "-user", "tester", "-pass", "pw", "-type", "Part", "-rev", "A",
                "-format", "generic", "-policy", "P", "-store", "S", "-count", "2", "-sameBus", "-name" };
        MQLCommand mql = new MQLCommand();
        // FC correlates both files, FO sends one ticket for each file, and FN names one file that
        // does not exist. The good runs have four elements and the failing one has three, which is
        // how the asserts tell which outcome each run must have.
        for (String[] run : new String[][] { { "FC", "-correlateFiles", a.getPath(), b.getPath() }, { "FO", "-oneFilePerTicket", a.getPath(), b.getPath() },
                { "FN", "-oneFilePerTicket", new File(tmp.getRoot(), "nosuch.bin").getPath() } }) {
            List<String> args = new ArrayList<String>(Arrays.asList(login));
            args.addAll(Arrays.asList(run[0], run[1]));
            for (int i = 2; i < run.length; i++)
                args.addAll(Arrays.asList("-file", run[i]));
            try {
                FcsSubmit.main(args.toArray(new String[0]));
                // Reaching this line means the run succeeded, which only the four-element runs may
                // do.
                assertEquals(4, run.length);
            } catch (Exception e) {
                // Only FN, the three-element run, may end in an exception.
                assertEquals(3, run.length);
            }
            mql.executeCommand(context, "print bus Part $1 A select format[generic].file.name format[generic].file.size dump |", run[0]);
            // Both good runs record a.txt and b.bin with sizes 11 and 7; FN records nothing, so
            // its dump is empty.
            assertEquals(run.length == 4 ? "a.txt|b.bin|11|7" : "", mql.getResult().trim());
        }
        FcsReceive.main(new String[] { "-donotexit", "-url", host, "-user", "tester", "-pass", "pw", "-type", "Part", "-name", "FO", "-rev", "A",
                "-outFileName", zip.getPath() });
        Map<String, byte[]> back = new HashMap<String, byte[]>();
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        // Each entry is read to its end and kept under its entry name.
        for (ZipEntry e; (e = in.getNextEntry()) != null; )
            back.put(e.getName(), in.readAllBytes());
        in.close();
        // Both files come back byte for byte, the binary one included.
        assertArrayEquals(Files.readAllBytes(a.toPath()), back.get("a.txt"));
        assertArrayEquals(Files.readAllBytes(b.toPath()), back.get("b.bin"));
    }

    @Test
    public void serverCopyRecordsTheCopiesInTheOtherStore() throws Exception
    {
        // A second hashed file store S2 with its own folder, served by the same FCS.
        new MQLCommand().executeCommand(context, "add store S2 type captured hashed TRUE protocol file path $1 fcs $2",
                tmp.newFolder().getAbsolutePath(), FcsServletCheckinCheckoutTest.fcsURL(server).replace("/servlet/fcs", ""));
        String[] login = { "-donotexit", "-url", host, "-user", "tester", "-pass", "pw", "-type", "Part", "-name", "S-1", "-rev", "A", "-format", "generic" };
        List<String> args = new ArrayList<String>(Arrays.asList(login));
        args.addAll(Arrays.asList("-policy", "P", "-store", "S"));
        FcsSubmit.main(args.toArray(new String[0]));
        args = new ArrayList<String>(Arrays.asList(login));
        args.addAll(Arrays.asList("-destStore", "S2"));
        // After the copy to S2, the object must hold exactly one file under format genericCopy.
        ServerCopy.main(args.toArray(new String[0]));
        assertEquals(1, new BusinessObject("Part", "S-1", "A", "").getFiles(context, "genericCopy").size());
    }
}
