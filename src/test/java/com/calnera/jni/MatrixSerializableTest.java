/*
 * Checks MatrixSerializable, which encodes values into a byte buffer and decodes them back. One
 * instance encodes, and a second one reset with the first one's scan output must decode the same
 * values when its decode calls follow the encode calls in type and order. Another test checks the
 * byte layout of a string, and the last sends a buffer through an RMI stub of a MatrixKernel and
 * checks that freeContext receives the same bytes.
 */
package com.calnera.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

/**
 * The kernel's binary buffer: what is encoded is decoded back, in order.
 */
public class MatrixSerializableTest {

    @Test
    public void roundTrip() throws Exception {
        MatrixSerializable out = new MatrixSerializable();
        out.encodeBoolean(true);
        out.encodeBoolean(false);
        out.encodeShort((short) -2);
        out.encodeInteger(70000);
        out.encodeFloat(1.5f);
        out.encodeDouble(-2.25);
        // The string mixes characters of 1, 2, 3 and 3 UTF-8 bytes, so the multi-byte paths are
        // covered.
        out.encodeString("ascii \u00e9 \u20ac \u4e2d");
        // A null string decodes as an empty string and a null byte array as an empty array, so
        // null does not survive the round trip.
        out.encodeString(null);
        out.encodeByteArray(new byte[] { 0, -1, 127 });
        out.encodeByteArray(null);
        out.encodeStringArray(new String[] { "a", "", "\u00fc" });
        out.encodeShortArray(new short[] { 1, -1 });
        out.encodeIntegerArray(new int[] { Integer.MIN_VALUE });
        out.encodeBooleanArray(new boolean[] { false, true });

        MatrixSerializable in = new MatrixSerializable();
        // scan gives the encoded bytes, and reset loads them into the fresh instance for reading
        // from the start.
        in.reset(out.scan());
        assertTrue(in.decodeBoolean());
        assertFalse(in.decodeBoolean());
        assertEquals(-2, in.decodeShort());
        assertEquals(70000, in.decodeInteger());
        assertEquals(1.5f, in.decodeFloat(), 0f);
        assertEquals(-2.25, in.decodeDouble(), 0d);
        assertEquals("ascii \u00e9 \u20ac \u4e2d", in.decodeString());
        assertEquals("", in.decodeString());
        assertArrayEquals(new byte[] { 0, -1, 127 }, in.decodeByteArray());
        assertEquals(0, in.decodeByteArray().length);
        assertArrayEquals(new String[] { "a", "", "\u00fc" }, in.decodeStringArray());
        assertArrayEquals(new short[] { 1, -1 }, in.decodeShortArray());
        assertArrayEquals(new int[] { Integer.MIN_VALUE }, in.decodeIntegerArray());
        assertTrue(in.decodeBooleanArray()[1]);
    }

    @Test
    public void stringIsCountedInUtf8Bytes() throws Exception {
        MatrixSerializable out = new MatrixSerializable();
        out.encodeString("\u00e9\u20ac");
        byte[] b = out.scan();
        // length 5 (2 + 3 bytes), then the bytes
        assertEquals(4 + 5, b.length);
        // 5 sits in the last of the four length bytes, so the length is written most significant
        // byte first. b[6] is the third string byte, the first byte of the euro sign, since the
        // e-acute takes b[4] and b[5].
        assertEquals(5, b[3]);
        assertEquals((byte) 0xe2, b[6]);
    }

    @Test
    public void contextOfAFreeContextCallReachesTheKernelOverRmi() throws Exception {
        // The array slot lets the anonymous class store what arrived, since a captured local
        // variable must be effectively final.
        byte[][] freed = new byte[1][];
        MatrixKernel kernel = new MatrixKernel() {
            public void freeContext(byte[] context) {
                freed[0] = context;
            }
        };
        try {
            MatrixSerializable context = new MatrixSerializable();
            context.encodeInteger(42);
            ((MatrixKernelRemote) RemoteObject.toStub(kernel)).doFreeContext(context);
            assertArrayEquals(context.scan(), freed[0]);
        } finally {
            // Unexporting in finally frees the RMI export even when the assertion fails.
            UnicastRemoteObject.unexportObject(kernel, true);
        }
    }
}
