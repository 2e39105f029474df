package com.calnera.client.fcs;

import java.io.IOException;

/**
 * The base 64 (MIME) codec of tickets, receipts and keys, for callers that take no checked
 * exception: matrix.util.Mime64 does the work (it writes to memory only, so its IOException
 * never comes).
 */
public final class Mime64
{
    public static byte[] decode(String s)
    {
        try {
            return matrix.util.Mime64.decode(s);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(byte[] b)
    {
        try {
            return matrix.util.Mime64.encode(b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
