/*
 * Tests the store migration program by running it through MQL "execute program", the way the
 * kernel starts a server program. Each test creates its own stores, a policy and a document, and
 * checks files in. It then runs the program with -fromstore and -tostore and reads each file's
 * store and modification time back through "print bus ... select ... dump". The first test also
 * checks that check-out still returns the original bytes, and that a captured store is refused as
 * a source. The second test checks that only files held in the source store are counted and moved.
 */
package com.calnera.fcs.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.FileTime;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kernelstub.Kernels;
import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.MQLCommand;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * migrateIngestStore started as the kernel starts a server program (MQL "execute program"):
 * the two files of an ingested store move to another store, keep their modification times (one set
 * by "mod bus filemodified", one the file's own, which a server checkin records) and still check
 * out byte for byte.
 */
public class MigrateStoreProgramTest
{
    /**
     * The folder is new for each test, so both tests can call newFolder("in") without a clash.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void ingestedStoreMovesItsFiles() throws Exception
    {
        // Stores, policy and object created below all live in the kernel this context logs in to.
        Context context = Kernels.login("tester:pw");
        MQLCommand mql = new MQLCommand();
        mql.executeCommand(context, "add store Ingested type ingested");
        mql.executeCommand(context, "add store Target type captured");
        // Because the policy names Ingested, the client check-in of a.txt below lands in the
        // ingested store.
        mql.executeCommand(context, "add policy Doc store Ingested");
        BusinessObject doc = new BusinessObject("Document", "M-1", "A", "");
        doc.create(context, "Doc");
        File in = tmp.newFolder("in");
        Files.write(new File(in, "a.txt").toPath(), "alpha".getBytes());
        Files.write(new File(in, "b.bin").toPath(), new byte[] { 0, 1, 2, (byte) 255 });
        // Client check-in of a.txt. Its recorded modification time is replaced later through mod
        // bus filemodified, so the file's own time here does not matter.
        doc.checkinFile(context, false, true, "", "generic", "a.txt", in.getPath());
        // The time must be set on b.bin before the server check-in, because that check-in records
        // the file's own modification time. It is parsed with the same text pattern and US locale
        // as the string the later assertion expects back.
        Files.setLastModifiedTime(new File(in, "b.bin").toPath(), FileTime.fromMillis(new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US).parse("3/4/2021 5:06:07 AM").getTime()));
        // "append" adds b.bin to the generic format next to a.txt instead of replacing it, so the
        // object ends up with two files.
        mql.executeCommand(context, "checkin bus $1 server format generic append $2", doc.getObjectId(context), new File(in, "b.bin").getPath());
        mql.executeCommand(context, "mod bus $1 filemodified generic a.txt $2", doc.getObjectId(context), "1/2/2020 3:04:05 PM");

        // Passing getError as the message shows the program's own failure text if the run fails.
        assertTrue(mql.getError(), mql.executeCommand(context, "execute program $1 -fromstore Ingested -tostore Target", migrateIngestStore.class.getName()));
        // Both a.txt and b.bin sat in Ingested, hence the count of 2.
        assertTrue(mql.getResult(), mql.getResult().contains("2 files treated."));
        mql.executeCommand(context, "print bus $1 select $2 dump", doc.getObjectId(context), "format.file.store");
        // The dump gives one value per file, joined by commas, in check-in order: a.txt, then
        // b.bin.
        assertEquals("Target,Target", mql.getResult().trim());
        // Both times survive the move: the first comes from mod bus, the second from b.bin's own
        // modification time.
        assertEquals("1/2/2020 3:04:05 PM,3/4/2021 5:06:07 AM", MQLCommand.exec(context, "print bus $1 select $2 dump", doc.getObjectId(context), "format.file.modified").trim());
        File out = tmp.newFolder("out");
        // Both check-outs now read from Target. Byte equality, including the 0 and 255 bytes of
        // b.bin, shows the content moved intact.
        doc.checkoutFile(context, false, "generic", "a.txt", out.getPath());
        doc.checkoutFile(context, false, "generic", "b.bin", out.getPath());
        assertArrayEquals("alpha".getBytes(), Files.readAllBytes(new File(out, "a.txt").toPath()));
        assertArrayEquals(new byte[] { 0, 1, 2, (byte) 255 }, Files.readAllBytes(new File(out, "b.bin").toPath()));

        // Target is captured, not ingested, so the reverse run returns false and leaves its reason
        // in getError.
        assertFalse(mql.executeCommand(context, "execute program $1 -fromstore Target -tostore Ingested", migrateIngestStore.class.getName()));
        assertTrue(mql.getError(), mql.getError().contains("Target is not ingest store"));
    }

    @Test
    public void filesOfOtherStoresStayWhereTheyAre() throws Exception
    {
        Context context = Kernels.login("tester:pw");
        MQLCommand mql = new MQLCommand();
        mql.executeCommand(context, "add store Ingested2 type ingested");
        mql.executeCommand(context, "add store Other2 type captured");
        mql.executeCommand(context, "add store Target2 type captured");
        // The policy points at Ingested2, but each check-in below names its store explicitly, one
        // file per store.
        mql.executeCommand(context, "add policy Doc2 store Ingested2");
        BusinessObject doc = new BusinessObject("Document", "M-2", "A", "");
        doc.create(context, "Doc2");
        File in = tmp.newFolder("in");
        Files.write(new File(in, "a.txt").toPath(), "alpha".getBytes());
        Files.write(new File(in, "b.txt").toPath(), "beta".getBytes());
        mql.executeCommand(context, "checkin bus $1 server format generic store Ingested2 append $2", doc.getObjectId(context), new File(in, "a.txt").getPath());
        // b.txt goes to Other2, which the migration is never asked to touch.
        mql.executeCommand(context, "checkin bus $1 server format generic store Other2 append $2", doc.getObjectId(context), new File(in, "b.txt").getPath());

        assertTrue(mql.getError(), mql.executeCommand(context, "execute program $1 -fromstore Ingested2 -tostore Target2", migrateIngestStore.class.getName()));
        // Only a.txt was in Ingested2, so exactly one file is treated.
        assertTrue(mql.getResult(), mql.getResult().contains("1 files treated."));
        // Selecting one format and one file name makes the dump a single store name rather than a
        // comma list.
        assertEquals("Target2", MQLCommand.exec(context, "print bus $1 select $2 dump", doc.getObjectId(context), "format[generic].file[a.txt].store").trim());
        // b.txt is still in Other2 after the run.
        assertEquals("Other2", MQLCommand.exec(context, "print bus $1 select $2 dump", doc.getObjectId(context), "format[generic].file[b.txt].store").trim());
    }
}
