/*
 * Runs the XML protocol in one process. bosPersonImpl encodes a call, and the client session's
 * post hands the bytes to MatrixXMLDispatch, which calls into the server session. The encoded
 * reply then goes back to the client and is decoded there. The server side is made of dynamic
 * proxies: its interface only allocates persons, and the person proxy keeps records in the people
 * map, which the tests inspect directly. Two further tests drive MatrixXMLSerializable's encoder
 * and parser by hand and round-trip its Mime64 string helpers.
 */
package com.calnera.jdl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.junit.Test;

import com.calnera.jdl.xml.bosPersonImpl;

/**
 * The XML protocol end to end: the XML client class writes a call through MatrixXMLSerializable,
 * MatrixXMLDispatch reads it and writes the reply, the client reads the reply back.
 */
public class MatrixXMLSerializableTest {

    /**
     * Person records by name. The person proxy writes and reads this map, and the tests assert on
     * it directly.
     */
    private final Map<String, bosPersonAttrbSt> people = new HashMap<String, bosPersonAttrbSt>();

    /** the server's persons: update stores, open answers from the store */
    private final bosPerson person = (bosPerson) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { bosPerson.class }, new InvocationHandler() {
                // For update and open, a[1] is the person name and a[2] the record, matching the
                // update(session, name, record) and open(session, name) calls the tests make.
                public Object invoke(Object p, java.lang.reflect.Method m, Object[] a) throws Exception {
                    if (m.getName().equals("update")) {
                        people.put((String) a[1], (bosPersonAttrbSt) a[2]);
                        return null;
                    }
                    if (m.getName().equals("open")) {
                        // An unknown name fails with exactly the message that
                        // serverFailureIsThrownOnTheClient compares.
                        if (!people.containsKey(a[1]))
                            throw new Exception("Person '" + a[1] + "' does not exist");
                        return people.get(a[1]);
                    }
                    // Any other call throws, so a test that reaches an unexpected method stops
                    // there.
                    throw new UnsupportedOperationException(m.getName());
                }
            });

    private final MatrixSession server = new MatrixSession() {
        public bosInterface getInterface() {
            // A new interface proxy is built on each call, but every one returns the same person
            // proxy, so all calls share the people map.
            return (bosInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[] { bosInterface.class }, new InvocationHandler() {
                        public Object invoke(Object p, java.lang.reflect.Method m, Object[] a) {
                            if (m.getName().equals("allocPerson"))
                                return person;
                            throw new UnsupportedOperationException(m.getName());
                        }
                    });
        }
    };

    /** posts to the dispatcher the way MatrixXMLServlet does, a failure answered as <exception> */
    private final MatrixSession client = new MatrixSession() {
        // Runs the dispatcher in place of an HTTP round trip. Whatever it writes into output is
        // handed back as the stream the client parses.
        public MatrixBufferedInputStream post(byte[] content) throws Exception {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, "UTF8"));
            try {
                MatrixXMLDispatch.dispatch(server, new MatrixBufferedInputStream(new ByteArrayInputStream(content)),
                        writer, output, new Hashtable());
            } catch (Exception e) {
                // On failure the reply is an <exception> element carrying the message, which the
                // client turns back into a thrown Exception with that text.
                writer.write("<?xml version=\"1.0\"?>");
                writer.write("<exception>" + e.getMessage() + "</exception>");
            }
            // Without the flush, text still buffered in the writer would be missing from
            // output.toByteArray().
            writer.flush();
            return new MatrixBufferedInputStream(new ByteArrayInputStream(output.toByteArray()));
        }
    };

    @Test
    public void structWrittenByClientIsReadByDispatcherAndBack() throws Exception {
        bosPersonAttrbSt att = new bosPersonAttrbSt();
        // Mixes a newline, XML-special characters, quotes and non-ASCII characters, so escaping
        // and UTF-8 are exercised in both directions.
        att.description = "Line 1\nLine 2 <b> & \"quoted\" \u00e9\u20ac";
        // Includes 0, -1, 127 and -128, so the byte range extremes must survive the binary
        // encoding.
        att.icon = new byte[] { 0, 1, -1, 127, -128, 42 };
        // An empty string must come back empty, as asserted below.
        att.address = "";
        att.personComment = "c";
        att.email = "ann@example.com";
        att.fax = "f";
        // The double and trailing spaces check that whitespace inside a value is kept.
        att.fullname = "Ann  Smith ";
        att.emailflag = true;
        att.iconmailflag = false;
        att.lattice = "eService Production";
        att.password = "p";
        att.phone = "1";
        att.activeflag = true;
        att.access = new bosStringSt[] { new bosStringSt("read"), new bosStringSt("modify") };
        att.isBusinessAdmin = true;
        att.assignments = new bosAssignmentSt[] { new bosAssignmentSt("Ann", "Engineering", "Designer") };

        bosPerson stub = new bosPersonImpl();
        // Goes through the client's post, the dispatcher and the person proxy, after which the
        // people map holds Ann.
        stub.update(client, "Ann", att);
        assertTrue(people.containsKey("Ann"));

        // The record returned here is decoded from the dispatcher's reply, not taken from the map.
        bosPersonAttrbSt back = stub.open(client, "Ann");
        assertEquals(att.description, back.description);
        assertArrayEquals(att.icon, back.icon);
        assertEquals("", back.address);
        assertEquals(att.email, back.email);
        assertEquals(att.fullname, back.fullname);
        assertTrue(back.emailflag);
        assertFalse(back.iconmailflag);
        assertEquals(att.lattice, back.lattice);
        assertTrue(back.activeflag);
        assertTrue(back.isBusinessAdmin);
        // isSystemAdmin was never set, so its default false must come through.
        assertFalse(back.isSystemAdmin);
        assertEquals(2, back.access.length);
        assertEquals("modify", back.access[1].str);
        assertEquals(1, back.assignments.length);
        assertEquals("Designer", back.assignments[0].role);
    }

    @Test
    public void serverFailureIsThrownOnTheClient() throws Exception {
        try {
            new bosPersonImpl().open(client, "Nobody");
            fail("no exception");
        } catch (Exception e) {
            assertEquals("Person 'Nobody' does not exist", e.getMessage());
        }
    }

    @Test
    public void constructorArgumentsAndRemoteReference() throws Exception {
        // a request as bosErrorObjectImpl.encodeReference writes it for an object built with
        // arguments; the dispatcher reads the argc attribute and the arguments
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        BufferedWriter w = new BufferedWriter(new OutputStreamWriter(request, "UTF8"));
        // Encoder on the client session, bound by reset to the writer and to the raw byte stream
        // under it.
        MatrixXMLSerializable enc = new MatrixXMLSerializable(client);
        enc.reset(w, request);
        // The last argument is the nesting level; the parser below reads each tag with the same
        // level.
        enc.encodeStart("bosPerson", null, 0);
        // The attribute text is passed raw and comes back through getProperties after the tag is
        // parsed.
        enc.encodeStart("bosPerson", "argc=\"2\"", 1);
        // A value containing '<' must be escaped on writing and restored on reading.
        enc.encodeString("a", 2, "x<y");
        enc.encodeString("b", 2, "");
        enc.encodeEnd("bosPerson", 1);
        enc.encodeString("remoteRef", 1, "ref:1");
        enc.encodeStart("open", null, 1);
        w.flush();

        MatrixXMLSerializable in = new MatrixXMLSerializable(
                new MatrixBufferedInputStream(new ByteArrayInputStream(request.toByteArray())));
        assertEquals("bosPerson", in.parseTag(0));
        assertEquals("bosPerson", in.parseTag(1));
        // getProperties holds the attributes of the tag parsed last.
        assertEquals("2", in.getProperties().getProperty("argc"));
        assertEquals("a", in.parseTag(2));
        assertEquals("x<y", in.parseString(true));
        in.decodeEnd("a", 2);
        assertEquals("b", in.parseTag(2));
        assertEquals("", in.parseString(true));
        in.decodeEnd("b", 2);
        in.decodeEnd("bosPerson", 1);
        assertEquals("remoteRef", in.parseTag(1));
        // remoteRef carries no attributes, so there are no properties at all, not an empty set.
        assertEquals(null, in.getProperties());
        assertEquals("ref:1", in.parseString(true));
        in.decodeEnd("remoteRef", 1);
        assertEquals("open", in.parseTag(1));
    }

    @Test
    public void mime64StringHeader() throws Exception {
        // The name holds a non-ASCII character, so the encoding has to carry it through.
        String v = MatrixXMLSerializable.encodeMime64String("J\u00fcrgen");
        // The encoded value contains no line break, so it fits on a single header line.
        assertEquals(-1, v.indexOf('\n'));
        assertEquals("J\u00fcrgen", MatrixXMLSerializable.decodeMime64String(v));
    }
}
