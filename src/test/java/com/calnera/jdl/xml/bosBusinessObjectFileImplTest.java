/*
 * Checks that bosBusinessObjectFileImpl.checkoutFCSNew sends its proxy structure and boolean flag
 * over XML and decodes the FCS result. The client session's post feeds the request bytes straight
 * into MatrixXMLDispatch.dispatch against a server session whose interface hands out one recording
 * file proxy. That proxy keeps the arguments it got and returns a fixed bosFCSReturnSt. The test
 * compares what arrived on the server side with what was sent, and what came back with what the
 * proxy returned, so each field checked has made the full trip through writer and reader.
 */
package com.calnera.jdl.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnera.jdl.MatrixBufferedInputStream;
import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLDispatch;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFCSReturnSt;
import com.calnera.jdl.bosInterface;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import org.junit.Test;

/**
 * The file copy of the FCS back end over XML: the client sends one proxy and the flag, the
 * dispatcher hands them to the server's file object and the FCS result comes back.
 */
public class bosBusinessObjectFileImplTest {

    /**
     * Arguments the server-side file object got in checkoutFCSNew; stays null until the dispatcher
     * makes that call.
     */
    private Object[] received;

    private final bosBusinessObjectFile file = (bosBusinessObjectFile) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] { bosBusinessObjectFile.class }, new InvocationHandler() {
                public Object invoke(Object p, java.lang.reflect.Method m, Object[] a) {
                    if (m.getName().equals("checkoutFCSNew")) {
                        received = a;
                        // A fixed result with an empty task array, so the reply carries just the
                        // three strings the test checks and no client tasks.
                        bosFCSReturnSt r = new bosFCSReturnSt();
                        r.hashName = "h/ab12";
                        r.fileName = "drawing.pdf";
                        r.size = "2048";
                        r.tasks = new bosClientTaskSt[0];
                        return r;
                    }
                    return null;
                }
            });

    private final MatrixSession server = new MatrixSession() {
        public bosInterface getInterface() {
            return (bosInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[] { bosInterface.class }, new InvocationHandler() {
                        public Object invoke(Object p, java.lang.reflect.Method m, Object[] a) {
                            if (m.getName().equals("allocBusinessObjectFile"))
                                return file;
                            // Any other interface method throws with the method's name, so a
                            // request for anything but the file object does not quietly get null.
                            throw new UnsupportedOperationException(m.getName());
                        }
                    });
        }
    };

    private final MatrixSession client = new MatrixSession() {
        public MatrixBufferedInputStream post(byte[] content) throws Exception {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, "UTF8"));
            MatrixXMLDispatch.dispatch(server, new MatrixBufferedInputStream(new ByteArrayInputStream(content)),
                    writer, output, new Hashtable());
            writer.flush();
            return new MatrixBufferedInputStream(new ByteArrayInputStream(output.toByteArray()));
        }
    };

    @Test
    public void checkoutFCSNewCarriesTheProxyAndFlagAndReturnsTheResult() throws Exception {
        // format and store are set as well, but only objectid, fileName and locationOverride are
        // compared after the trip.
        bosBusinessObjectProxySt bop = new bosBusinessObjectProxySt();
        bop.objectid = "1.2.3.4";
        bop.format = "generic";
        bop.fileName = "drawing.pdf";
        bop.store = "STORE";
        bop.locationOverride = "remote";

        // Built with the client session, 0 and the object id; the request and reply go through the
        // in-memory post above.
        bosFCSReturnSt r = new bosBusinessObjectFileImpl(client, 0, "1.2.3.4").checkoutFCSNew(bop, true);

        bosBusinessObjectProxySt sent = (bosBusinessObjectProxySt) received[0];
        assertEquals("1.2.3.4", sent.objectid);
        assertEquals("drawing.pdf", sent.fileName);
        assertEquals("remote", sent.locationOverride);
        // The flag arrives boxed, as a Boolean in the second argument slot.
        assertTrue((Boolean) received[1]);
        assertEquals("h/ab12", r.hashName);
        assertEquals("drawing.pdf", r.fileName);
        assertEquals("2048", r.size);
    }
}
