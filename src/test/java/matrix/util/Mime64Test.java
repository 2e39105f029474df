/*
 * Compares Mime64 encoding with the JDK Base64 encoder and checks decoding of that output and of
 * text with line breaks or padding.
 */
package matrix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Base64;

import org.junit.Test;

public class Mime64Test
{
    @Test
    public void encodesAndDecodesEveryPaddingLength() throws Exception
    {
        byte[] all = new byte[256];
        for (int i = 0; i < all.length; i++)
            all[i] = (byte) i;
        // Lengths 0 to 5 cover each remainder mod 3 twice: 0 needs no padding, 1 needs two = signs
        // and 2 needs one.
        for (int n = 0; n <= 5; n++)
        {
            byte[] bin = java.util.Arrays.copyOfRange(all, 250 - n, 250);
            String asc = Mime64.encode(bin);
            assertEquals(Base64.getEncoder().encodeToString(bin), asc);
            assertArrayEquals(bin, Mime64.decode(asc));
        }
    }

    @Test
    public void decodeSkipsLineBreaksAndStopsAtPadding() throws Exception
    {
        assertArrayEquals("Matrix".getBytes("US-ASCII"), Mime64.decode("TWF0\r\ncml4\n"));
        assertArrayEquals(new byte[] { 0x41 }, Mime64.decode("QQ==TWF0"));
    }
}
