/*
 * Writes a file named h1 into a temporary store folder and starts the FCS servlet in a Jetty
 * server built by the checkin/checkout test helper. LocationFunctions gets a proxy database whose
 * getURL returns that server's address, so delete("h1") reaches the servlet over HTTP. The server
 * is stopped in finally, and the file's absence is checked afterwards.
 */
package com.lanvebex.fcs.backend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calnera.fcs.fcs.FcsServletCheckinCheckoutTest;

/**
 * The back end has the FCS of a location remove a stored file, through the FCS servlet in a
 * servlet container.
 */
public class LocationFunctionsTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void deletedFileLeavesTheLocation() throws Exception
    {
        final File dir = tmp.newFolder("store");
        File stored = new File(dir, "h1");
        Files.write(stored.toPath(), "content".getBytes("UTF-8"));

        // Unlike the other back end tests, getURL here points at a live server, because delete
        // sends its request there.
        Server server = FcsServletCheckinCheckoutTest.fcsServer();
        final String fcs = FcsServletCheckinCheckoutTest.fcsURL(server);
        FcsAbstraction database = (FcsAbstraction) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { FcsAbstraction.class }, (proxy, m, a) -> {
                    switch (m.getName()) {
                    case "getLocationDef":
                        LocationDef loc = new LocationDef();
                        loc.setName("STORE");
                        loc.setStore(new Store("STORE"));
                        loc.setPath(dir.getAbsolutePath());
                        loc.setProtocol("file");
                        loc.setHostName("localhost");
                        loc.setExternalClassName("");
                        return loc;
                    case "getURL":
                        return fcs;
                    case "getMetadaURL":
                        return "http://127.0.0.1:1/ematrix";
                    case "getUser":
                        return "creator";
                    }
                    // Any other database call fails the test with its method name.
                    throw new UnsupportedOperationException(m.getName());
                });
        try {
            // Confirms that the file exists first, so the final check can pass only because of the
            // delete.
            assertTrue(stored.isFile());
            new LocationFunctions(database, "STORE", "STORE").delete("h1");
        } finally {
            server.stop();
        }
        // Checked after the server has stopped, so the removal must already have happened within
        // the delete call.
        assertFalse(stored.exists());
    }
}
