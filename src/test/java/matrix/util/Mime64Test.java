package matrix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The codec used to pack JPO arguments and results and file tickets into text.
 */
public class Mime64Test
{
    @Test
    public void encodesThreeBytesToFourCharactersAndPadsTheRest() throws Exception
    {
        assertEquals("TWFu", Mime64.encode("Man".getBytes("ISO-8859-1")));
        assertEquals("TWE=", Mime64.encode("Ma".getBytes("ISO-8859-1")));
        assertEquals("TQ==", Mime64.encode("M".getBytes("ISO-8859-1")));
        assertEquals("", Mime64.encode(new byte[0]));
        assertEquals("/w==", Mime64.encode(new byte[] { (byte) 0xff }));
    }

    @Test
    public void decodeSkipsBlanksAndStopsAtPadding() throws Exception
    {
        assertArrayEquals("Man".getBytes("ISO-8859-1"), Mime64.decode("TW\r\nFu"));
        assertArrayEquals("Ma".getBytes("ISO-8859-1"), Mime64.decode("TWE=junk"));
        // Leftover bits of an incomplete group are dropped.
        assertArrayEquals(new byte[] { 0x41 }, Mime64.decode("QQ"));
    }

    @Test
    public void roundTripKeepsEveryByteValue() throws Exception
    {
        byte[] all = new byte[256];
        for (int i = 0; i < all.length; i++)
            all[i] = (byte) i;
        assertArrayEquals(all, Mime64.decode(Mime64.encode(all)));
    }
}
