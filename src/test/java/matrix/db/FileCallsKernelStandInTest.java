package matrix.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

import kernelstub.Kernels;
import matrix.util.StringList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file calls on the kernel's machine: a file uploaded through FileUploadOutputStream and one
 * of that machine check in from the server and check out as they were, open for view, and check
 * out for view (as OpenViewFcsServlet does for a file outside an FCS store, whose store, given no
 * fields, answers the kernel's defaults).
 */
public class FileCallsKernelStandInTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void uploadedAndServerFilesCheckInAndOpenForView() throws Exception
    {
        Context context = Kernels.login("tester:pw");
        MQLCommand.exec(context, "add store Plain");
        MQLCommand.exec(context, "add policy Doc store Plain");
        // A store added with no fields answers these values.
        assertEquals("captured|file|FALSE", MQLCommand.exec(context, "print store Plain select type protocol hashed dump |").trim());
        byte[] data = new byte[100000];
        // The fixed seed makes the data the same on every run.
        new Random(1).nextBytes(data);
        // Uploaded under a relative name, which is the name the checkin at 681 gives.
        FileUploadOutputStream up = new FileUploadOutputStream(context, "up/data.bin", true);
        up.write(data);
        // Closed before the checkin, so the upload is complete.
        up.close();
        java.io.File local = tmp.newFile("b.txt");
        Files.write(local.toPath(), "beta".getBytes());

        BusinessObject doc = new BusinessObject("Document", "F-1", "A", "");
        doc.create(context, "Doc");
        FileList files = new FileList();
        files.add(new File("up/data.bin", "generic"));
        files.add(new File(local.getPath(), "generic"));
        // Both kinds go in one call. Each is checked in under the last part of its path: data.bin
        // and b.txt.
        doc.checkinFromServer(context, false, false, "generic", "", files);
        java.io.File out = tmp.newFolder("out");
        doc.checkoutFile(context, false, "generic", "data.bin", out.getPath());
        assertArrayEquals(data, Files.readAllBytes(new java.io.File(out, "data.bin").toPath()));

        // One path per file in checkin order, so index 1 is b.txt.
        StringList viewed = doc.openForView(context);
        assertEquals(2, viewed.size());
        assertArrayEquals("beta".getBytes(), Files.readAllBytes(Paths.get(viewed.get(1))));
        FileList one = new FileList();
        one.add(new File("b.txt", "generic"));
        // The file is named as it was checked in, and the path it answers lies under out.
        StringList forView = doc.checkoutFilesForView(context, false, "generic", one, out.getPath());
        assertEquals(new java.io.File(out, "b.txt").getPath(), forView.get(0));
    }

    /** A short file written through FileCheckinOutputStream and closed without a flush is kept whole; with FCS off, openForViewFcs checks every file out. */
    @Test
    public void streamedCheckinKeepsItsLastBytesAndOpensForViewWithoutFcs() throws Exception
    {
        Context context = Kernels.login("tester:pw");
        MQLCommand.exec(context, "add store Plain");
        MQLCommand.exec(context, "add policy Doc store Plain");
        BusinessObject doc = new BusinessObject("Document", "F-2", "A", "");
        doc.create(context, "Doc");
        FileCheckinOutputStream in = new FileCheckinOutputStream(context, doc, "generic", "c.txt", false, false);
        in.write("gamma".getBytes());
        // Closed without a flush. The assert at 711 shows the last bytes still reach the file.
        in.close();
        java.io.File out = tmp.newFolder("out");
        doc.checkoutFile(context, false, "generic", "c.txt", out.getPath());
        assertArrayEquals("gamma".getBytes(), Files.readAllBytes(new java.io.File(out, "c.txt").toPath()));

        FileList files = new FileList();
        files.add(new File("c.txt", "generic"));
        // With FCS off, every file listed is checked out to a local path.
        StringList viewed = doc.openForViewFcs(context, false, "generic", files);
        assertEquals(1, viewed.size());
        assertArrayEquals("gamma".getBytes(), Files.readAllBytes(Paths.get(viewed.get(0))));
    }
}
