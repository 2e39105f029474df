/*
 * Uses kernel stubs to add a checkin event monitor, check files in and read the events back
 * through ObjectEventMonitor.processObjectEvents into a Collector. The cleaner programs are run
 * through MQL "execute program", and their printed row counts are matched with contains. Each
 * Collector records an event as its object id and details joined by a space, so the assertions can
 * compare lists and counts.
 */
package com.lanvebex.platform.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kernelstub.Kernels;
import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.ObjectEventList;
import matrix.db.ObjectEventMonitor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Event monitors: two files checked in to two objects under a checkin monitor reach
 * ObjectEventMonitor's processor (a purge after them leaves none), and CleanEventMonitor, started
 * as the kernel starts a server program, counts and deletes the monitor's rows of the kernel's
 * event log through the JDBC connection that the kernel hands it; CleanGlobalEventMonitors deletes
 * the rows that a tenant's user caused and keeps those of a user of no tenant (tenant 1).
 */
public class CleanEventMonitorProgramTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Collects the object ids and details of the events it is handed. */
    static class Collector implements ObjectEventMonitor.objectEventProcessor
    {
        /**
         * One string per event, kept in the order the chunks arrive.
         */
        final List<String> events = new ArrayList<>();
        final boolean purge;

        Collector(boolean purge)
        {
            this.purge = purge;
        }

        public boolean processChunk(Context context, ObjectEventList list)
        {
            for (int i = 0; i < list.size(); i++)
                events.add(list.get(i).getOid() + " " + list.get(i).getDetails());
            // Returns true for every chunk it is handed.
            return true;
        }

        public void done(Context context)
        {
        }

        /**
         * Reports the value given to the constructor; only the purging pass below uses true.
         */
        public boolean purgeAll()
        {
            return purge;
        }
    }

    @Test
    public void checkinEventsReachTheMonitorAndTheCleaner() throws Exception
    {
        Context context = Kernels.login("tester:pw");
        MQLCommand mql = new MQLCommand();
        mql.executeCommand(context, "add eventmonitor Checkins event businessobject checkin");
        // The monitor's object id, which processObjectEvents takes to find its events.
        String oid = MQLCommand.exec(context, "print eventmonitor Checkins select oid dump");
        File in = tmp.newFolder("in");
        Files.write(new File(in, "a.txt").toPath(), "alpha".getBytes());
        BusinessObject a = new BusinessObject("Document", "E-1", "A", "");
        BusinessObject b = new BusinessObject("Document", "E-2", "A", "");
        a.create(context, "Doc");
        b.create(context, "Doc");
        a.checkinFile(context, false, true, "", "generic", "a.txt", in.getPath());
        // The same file is checked in to two objects, giving two events whose details are the
        // format and the file name joined by "|".
        b.checkinFile(context, false, true, "", "generic", "a.txt", in.getPath());

        Collector seen = new Collector(false);
        ObjectEventMonitor.processObjectEvents(context, oid, "*", new int[] { -1 }, new int[] { -1 }, 50, seen);
        assertEquals(Arrays.asList(a.getObjectId(context) + " generic|a.txt", b.getObjectId(context) + " generic|a.txt"), seen.events);

        // The -from bound lies after every event written here, so both checkin rows are counted;
        // -simul only counts them, and the run that follows deletes them.
        assertTrue(mql.getError(), mql.executeCommand(context, "execute program $1 -from 2999-01-31 -monitor Checkins -simul", CleanEventMonitor.class.getName()));
        assertTrue(mql.getResult(), mql.getResult().contains("Total rows to be deleted : 2"));
        assertTrue(mql.getError(), mql.executeCommand(context, "execute program $1 -from 2999-01-31 -monitor Checkins", CleanEventMonitor.class.getName()));
        assertTrue(mql.getResult(), mql.getResult().contains("Event Log 2 rows deleted."));

        // A third checkin after the cleaning: the purging pass sees only this one event, and the
        // non-purging pass after it sees none.
        a.checkinFile(context, false, true, "", "generic", "a.txt", in.getPath());
        Collector purging = new Collector(true);
        ObjectEventMonitor.processObjectEvents(context, oid, "*", new int[0], new int[] { -1 }, 50, purging);
        assertEquals(1, purging.events.size());
        Collector after = new Collector(false);
        ObjectEventMonitor.processObjectEvents(context, oid, "*", new int[] { -1 }, new int[0], 50, after);
        assertEquals(0, after.events.size());
    }

    @Test
    public void globalCleanerDeletesTheRowsOfOtherTenants() throws Exception
    {
        // One host with three users, each logged in to its own Context.
        String host = Kernels.start("admin:pw", "T2.admin:pw", "T9.admin:pw");
        Context admin = Kernels.login(host, "admin:pw"), tenant = Kernels.login(host, "T2.admin:pw");
        // T9 names no tenant: its user's events stay under tenant 1
        Context noTenant = Kernels.login(host, "T9.admin:pw");
        MQLCommand mql = new MQLCommand();
        // With "." as the separator, "T2.admin" is read as a user of tenant T2.
        mql.executeCommand(admin, "set system inivar set MX_TENANT_USER_SEPARATOR .");
        mql.executeCommand(admin, "add tenant T2 id 2");
        mql.executeCommand(admin, "add eventmonitor Checkins event businessobject checkin");
        File in = tmp.newFolder("in");
        Files.write(new File(in, "a.txt").toPath(), "alpha".getBytes());
        BusinessObject doc = new BusinessObject("Document", "G-1", "A", "");
        doc.create(admin, "Doc");
        doc.checkinFile(admin, false, true, "", "generic", "a.txt", in.getPath());
        doc.checkinFile(tenant, false, true, "", "generic", "a.txt", in.getPath());
        doc.checkinFile(tenant, false, true, "", "generic", "a.txt", in.getPath());
        // Four checkins in all: one by the admin, two by T2's user and one by T9's user.
        doc.checkinFile(noTenant, false, true, "", "generic", "a.txt", in.getPath());

        assertTrue(mql.getError(), mql.executeCommand(admin, "execute program $1 -all", CleanGlobalEventMonitors.class.getName()));
        // Exactly the two checkins by T2's user are deleted, so the admin's event and T9's event
        // remain, which gives the two counted below.
        assertTrue(mql.getResult(), mql.getResult().contains("Event Log 2 rows deleted."));
        Collector left = new Collector(false);
        ObjectEventMonitor.processObjectEvents(admin, MQLCommand.exec(admin, "print eventmonitor Checkins select oid dump"), "*", new int[] { -1 }, new int[] { -1 }, 50, left);
        assertEquals(2, left.events.size());
    }
}
