package com.lanvebex.platform.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import kernelstub.Kernels;
import matrix.db.Context;
import matrix.db.MQLCommand;

import org.junit.Test;

/**
 * CleanEventMonitor started as the kernel starts a server program (MQL "execute program"): its
 * method takes the kernel's JDBC connection, which the stand-in (no SQL tables) does not hand; the
 * program names the monitor by its oid in its SQL and stops at the connection.
 */
public class CleanEventMonitorProgramTest
{
    @Test
    public void monitorOidReachesTheSql() throws Exception
    {
        Context context = Kernels.login("tester:pw");
        MQLCommand mql = new MQLCommand();
        mql.executeCommand(context, "add eventmonitor Changes");
        String oid = MQLCommand.exec(context, "print eventmonitor Changes select oid dump");

        assertFalse(mql.executeCommand(context, "execute program $1 -from 2020-01-31 -monitor Changes -simul", CleanEventMonitor.class.getName()));
        assertTrue(mql.getResult(), mql.getResult().contains("MXEVENTDATE < '2020-01-31 00:00:00' and MXEMOID like '" + oid + "'"));
        assertTrue(mql.getError(), mql.getError().contains("connection"));
        assertFalse(mql.executeCommand(context, "execute program $1 -from 2020-01-31 -monitor Other -simul", CleanEventMonitor.class.getName()));
        assertTrue(mql.getError(), mql.getError().contains("eventmonitor 'Other' does not exist"));
    }
}
