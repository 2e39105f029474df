/*
 * Runs a location call end to end over XML with no network. The bosLocationImpl stub writes each
 * purge, the client session's post passes the bytes straight to MatrixXMLDispatch.dispatch against
 * the server session, and the reply bytes come back as the stub's response. The server's interface
 * proxy answers allocLocation with one shared location proxy that records every purge it receives.
 * The handles table outlives each post, so the test can check which server object the stub's
 * remote reference ended up bound to.
 */
package com.calnera.jdl.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.calnera.jdl.MatrixBufferedInputStream;
import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLDispatch;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosLocation;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import org.junit.Test;

/**
 * Calls over XML: the client stub writes the call, the dispatcher reads it and calls the server's
 * object, and the client reads the reply.
 */
public class XmlWireTest {

    /**
     * Each purge the server-side location receives, as its two arguments joined by a space, in
     * arrival order.
     */
    private final List<String> calls = new ArrayList<String>();

    private final bosLocation location = (bosLocation) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { bosLocation.class }, (p, m, a) -> {
                if (m.getName().equals("purge"))
                    calls.add(a[0] + " " + a[1]);
                return null;
            });

    private final MatrixSession server = new MatrixSession() {
        public bosInterface getInterface() {
            return (bosInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[] { bosInterface.class }, (p, m, a) -> m.getName().equals("allocLocation") ? location : null);
        }
    };

    /**
     * One table shared by every post rather than a new one per call; the test reads it to find the
     * object stored under the stub's remoteRef.
     */
    private final Hashtable handles = new Hashtable();

    private final MatrixSession client = new MatrixSession() {
        public MatrixBufferedInputStream post(byte[] content) throws Exception {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The dispatcher gets both the text writer and the raw byte buffer under it; the flush
            // before toByteArray puts any buffered text into the reply.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, "UTF8"));
            MatrixXMLDispatch.dispatch(server, new MatrixBufferedInputStream(new ByteArrayInputStream(content)),
                    writer, output, handles);
            writer.flush();
            return new MatrixBufferedInputStream(new ByteArrayInputStream(output.toByteArray()));
        }
    };

    @Test
    public void locationCallsKeepTheirServerObject() throws Exception {
        bosLocationImpl loc = new bosLocationImpl(client, 0);
        loc.purge("loc1", "id1");
        loc.purge("loc1", "id2");

        assertEquals(Arrays.asList("loc1 id1", "loc1 id2"), calls);
        // After two purges through one stub, its remoteRef leads to the very location proxy the
        // server's interface handed out.
        assertSame(location, handles.get(loc.remoteRef));
    }
}
