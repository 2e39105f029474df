/*
 * Checks the store program's answers end to end. A temporary folder holding lib/a.txt and
 * lib/b.txt is served by the version-control server, and the program is invoked by class name
 * through JPO. Each call gets a six-entry store description carrying the folder name, the loopback
 * address and the server's port. Both existing files must report existence and history fields. A
 * missing file must report false and make getInfo fail. After the server stops, serverExists must
 * turn false.
 */
package com.calnera.client.designsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import designsyncstub.DesignSyncServer;
import kernelstub.Kernels;
import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.MatrixException;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The version-control store program, run by the kernel stand-in, against the version-control
 * server stand-in over a folder of files.
 */
public class DesignSyncIntegrationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void answersFromItsServer() throws Exception {
        Context context = Kernels.login("creator:pw");
        File folder = tmp.newFolder();
        new File(folder, "lib").mkdir();
        Files.write(new File(folder, "lib/a.txt").toPath(), "a".getBytes());
        Files.write(new File(folder, "lib/b.txt").toPath(), "b".getBytes());
        // The port actually used is read back from the server's socket rather than assumed from
        // the 0 passed to start.
        SimpleAxisServer server = DesignSyncServer.start(0, folder);
        String[] store = { "lib", "127.0.0.1", String.valueOf(server.getServerSocket().getLocalPort()), "syncadmin", "secret", "http" };
        String program = DesignSyncIntegration.class.getName();

        assertEquals("true", JPO.invoke(context, program, store, "serverExists", new String[0], String.class));
        for (String name : new String[] { "a.txt", "b.txt" }) {
            String[] file = { name, "vcfile", "versionid", "1.1", "", "" };
            assertEquals("true", JPO.invoke(context, program, store, "exists", file, String.class));
            // Splitting with limit -1 keeps trailing empty fields, so later indexes such as 7 are
            // still present when fields before them are empty.
            String[] info = JPO.invoke(context, program, store, "getInfo", file, String.class).split("\u001E", -1);
            assertEquals("1.1", info[0]);
            // Field 3 must equal the file's owner as the file system reports it, so the check
            // holds for whatever account runs the test.
            assertEquals(Files.getOwner(new File(folder, "lib/" + name).toPath()).getName(), info[3]);
            assertEquals("", info[5]);
            assertEquals("true", info[7]);
        }
        String[] missing = { "c.txt", "vcfile", "versionid", "1.1", "", "" };
        assertEquals("false", JPO.invoke(context, program, store, "exists", missing, String.class));
        // getInfo on a missing file must raise MatrixException, and returning normally fails the
        // test.
        try {
            JPO.invoke(context, program, store, "getInfo", missing, String.class);
            fail("a missing file has no history");
        } catch (MatrixException e) {
            // the server's answer: the file does not exist
        }

        // After stop, the same store description must make serverExists answer false rather than
        // throw.
        server.stop();
        assertEquals("false", JPO.invoke(context, program, store, "serverExists", new String[0], String.class));
    }
}
