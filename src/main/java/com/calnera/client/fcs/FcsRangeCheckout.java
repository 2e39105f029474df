package com.calnera.client.fcs;

/**
 * Helpers for HTTP byte-range requests.
 */
public class FcsRangeCheckout
{
    /**
     * Strips the optional white space (spaces and tabs) that HTTP allows around a range item.
     */
    public static String trimOWS(String s)
    {
        int b = 0;
        int e = s.length();
        while (b < e && (s.charAt(b) == ' ' || s.charAt(b) == '\t'))
            b++;
        // The e > b bound stops the two scans crossing, so an all-blank item gives the empty
        // string.
        while (e > b && (s.charAt(e - 1) == ' ' || s.charAt(e - 1) == '\t'))
            e--;
        return s.substring(b, e);
    }
}
