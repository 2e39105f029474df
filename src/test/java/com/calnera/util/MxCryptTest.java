package com.calnera.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/**
 * MxCrypt through its native library: a buffer crypted twice comes back, and crypted once it is
 * what MxJCrypt.enCrypt gives, with the built-in key and with a custom key.
 */
public class MxCryptTest
{
    @Test
    public void cryptTwiceGivesTheBufferBackAndOnceGivesMxJCrypt()
    {
        // ISO-8859-1 gives one byte per char, including CR, LF, NUL and 0xFF. The buffer therefore
        // has exactly the string's length.
        byte[] plain = "a buffer to crypt\r\n\0\u00ff".getBytes(StandardCharsets.ISO_8859_1);
        byte[] buf = plain.clone();
        MxCrypt.crypt(buf, buf.length);
        assertFalse(Arrays.equals(plain, buf));
        assertArrayEquals(MxJCrypt.enCrypt(plain, false), buf);
        MxCrypt.crypt(buf, buf.length);
        assertArrayEquals(plain, buf);

        MxCrypt.setCustomKey(new int[] { 7, 21, 42, 99, 200, 13 });
        MxCrypt.crypt(buf, buf.length, true);
        assertArrayEquals(MxJCrypt.enCrypt(plain, true), buf);
        assertFalse(Arrays.equals(MxJCrypt.enCrypt(plain, false), buf));
        MxCrypt.crypt(buf, buf.length, true);
        assertArrayEquals(plain, buf);
    }
}
