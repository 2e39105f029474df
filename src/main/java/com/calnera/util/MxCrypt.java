package com.calnera.util;

/**
 * This class implements a native method for crypt and decrypt in C++
 */

public class MxCrypt {
    // load the corresponding native library
    static {
        // Runs on first use of the class; if the library cannot be found, every call here fails
        // with a linkage error.
        System.loadLibrary("mxCrypt");
    }

    /**
     * client JNI call this method to crypt or decrypt input in place
     * 
     * @param src
     *            plain text or encrypted text according to the operation
     * @param src_len
     *            the length of operated data
     * @param custom
     *            true to use the custom key
     */
    public static void crypt(byte[] src, int src_len, boolean custom) {
        crypt0(src, src_len, custom);
    }

    /**
     * Same as passing custom=false, so the default key is used.
     */
    public static void crypt(byte[] src, int src_len) {
        crypt0(src, src_len, false);
    }

    private static native void crypt0(byte[] src, int src_len, boolean custom);

    /**
     * The native function implemented in C++ with JNI that sets the custom key.
     * 
     * @param key
     *            the custom key
     * @param len
     *            the length of the key
     */
    private static native void setCustomKey0(int[] key, int len);

    /**
     * The length passed to native code always equals the array length; a null key throws before
     * the native call.
     */
    public static void setCustomKey(int[] key) {
        setCustomKey0(key, key.length);
    }
}
