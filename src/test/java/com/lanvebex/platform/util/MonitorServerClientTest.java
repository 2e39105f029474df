/*
 * Checks that the monitor client, pointed at the port that MQL set as the system monitor port,
 * prints the server's XML answer. System.out is swapped for a buffer while main runs and is
 * restored in a finally block, so console output comes back even if main throws.
 */
package com.lanvebex.platform.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import kernelstub.Kernels;
import matrix.db.Context;
import matrix.db.MQLCommand;

import org.junit.Test;

/**
 * The monitor client against the monitor server of the kernel stand-in, on the port that the
 * system setting names.
 */
public class MonitorServerClientTest {
    @Test
    public void clientPrintsTheServersAnswer() throws Exception {
        int monitor = Kernels.freePort();
        Context context = Kernels.login("creator:");
        // The port has to be set before the client starts, because the server is looked up on this
        // setting.
        assertTrue(new MQLCommand().executeCommand(context, "set system monitorport " + monitor));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            MonitorServerClient.main("-port", String.valueOf(monitor), "xml");
        } finally {
            System.setOut(out);
        }
        // The only session is the one login above, so the answer counts one user; the printed text
        // serves as the failure message.
        assertTrue(printed.toString(), printed.toString().contains("<users>1</users>"));
    }
}
