package com.calnera.fcs.common;

import com.calnera.jni.MatrixKernel;

/**
 * The <code>Security</code> class provides the common place to handle any security-oriented functionality.
 * 
 *
 */
public class Security 
{

    /**
     * Encrypt a series of bytes.
     * 
     * @param in the bytes to encrypt
     * @return the encrypted bytes depending on the underlying implementation
     */
    public static byte[] encrypt(byte[] in)
    {
        try
        {
            MatrixKernel kernel = MatrixKernel.getKernel(false);
            // The kernel is asked to transform the array in place; the same array is returned.
            kernel.crypt(in,in.length);
            return in;
        }
        catch (Exception ex)
        {
            // On any failure an unchecked exception is thrown, so the input is never returned
            // untransformed.
            throw new IllegalStateException("Crypt transform failed", ex);
        }
    }
    
    public static byte[] deCrypt(byte[] in)
    {
    	// Decryption is the same call as encryption, so the kernel transform must be its own
    	// inverse.
    	return 	encrypt(in);
    }
}
