/*
 * Writes sixteen bytes into a temporary store as stored.bin and has a proxy database hand out one
 * PhysicalFile pointing at it. It then asks processGetStaticMappedFileURL for that file's URL. The
 * URL's arg value is posted to the FCS servlet helper twice, once for the whole file and once with
 * a Range header, and both answers are compared with the bytes written.
 */
package com.lanvebex.fcs.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calnera.fcs.common.FileURLDefaultPolicy;
import com.calnera.fcs.fcs.FcsServletCheckinCheckoutTest;
import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;

/**
 * A static file URL the back end makes is served by the FCS, whole or a byte range of it.
 */
public class FcsCheckoutHandlerTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static class DbFile extends LogicalFile
    {
        public Map<String, String> getAdditionalInfo()
        {
            // Returns a new empty map on every call; this file needs no extra fields.
            return new HashMap<String, String>();
        }

        public int compareTo(LogicalFile o)
        {
            return name.compareTo(o.name);
        }
    }

    /** The database: the file is stored in the folder under the name "stored.bin". */
    private static FcsAbstraction database(final File dir, final LogicalFile file)
    {
        // The physical copy is made from the logical file, then pointed at the store and at the
        // file name written by the test.
        final PhysicalFile stored = file.newPhysical();
        stored.location = "STORE";
        stored.hashname = "stored.bin";
        return (FcsAbstraction) Proxy.newProxyInstance(FcsCheckoutHandlerTest.class.getClassLoader(),
                new Class[] { FcsAbstraction.class }, (proxy, m, a) -> {
                    switch (m.getName()) {
                    case "getLocationDef":
                        LocationDef loc = new LocationDef();
                        loc.setName("STORE");
                        loc.setStore(new Store("STORE"));
                        loc.setPath(dir.getAbsolutePath());
                        loc.setProtocol("file");
                        loc.setExternalClassName("");
                        return loc;
                    case "getURL":
                        return "http://127.0.0.1:1/ematrix/servlet/fcs";
                    case "getPhysicalFilesForCheckout":
                        // Returns the single stored copy whatever file is asked for.
                        return Collections.singletonList(stored);
                    }
                    throw new UnsupportedOperationException(m.getName());
                });
    }

    @Test
    public void fileURLServesTheFileAndARangeOfIt() throws Exception
    {
        File dir = tmp.newFolder("store");
        byte[] content = "0123456789abcdef".getBytes("UTF-8");
        Files.write(new File(dir, "stored.bin").toPath(), content);
        DbFile file = new DbFile();
        file.name = "digits.txt";
        file.size = content.length;
        file.store = "STORE";

        // The result maps each URL to its file name, so one file in gives one entry.
        Map<String, String> urls = FcsCheckoutHandler.processGetStaticMappedFileURL(database(dir, file),
                "http://127.0.0.1:1/ematrix", Arrays.<LogicalFile> asList(file), new FileURLDefaultPolicy());
        assertEquals(1, urls.size());
        String url = urls.keySet().iterator().next();
        assertEquals("digits.txt", urls.get(url));
        String prefix = "http://127.0.0.1:1/ematrix/servlet/fcs/media?arg=";
        assertTrue(url, url.startsWith(prefix));
        Map<String, String> params = new HashMap<String, String>();
        // The query value is decoded so that the form parameter holds the arg as it was before it
        // went into the URL.
        params.put("arg", java.net.URLDecoder.decode(url.substring(prefix.length()), "UTF-8"));

        FcsServletCheckinCheckoutTest.Response whole = FcsServletCheckinCheckoutTest.post("/media",
                "application/x-www-form-urlencoded", new byte[0], params);
        assertEquals(whole.error, 0, whole.status);
        assertArrayEquals(content, whole.bytes.toByteArray());

        Map<String, String> range = new HashMap<String, String>();
        // The range is inclusive: indexes 2 through 5 of "0123456789abcdef" are "2345", and
        // Content-Range reports the total length of 16.
        range.put("Range", "bytes=2-5");
        FcsServletCheckinCheckoutTest.Response part = FcsServletCheckinCheckoutTest.post("/media",
                "application/x-www-form-urlencoded", new byte[0], params, range);
        assertEquals(part.error, 0, part.status);
        assertArrayEquals("2345".getBytes("UTF-8"), part.bytes.toByteArray());
        assertEquals("bytes 2-5/16", part.headers.get("Content-Range"));
    }
}
