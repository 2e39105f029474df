/*
 * Encrypts and decrypts byte arrays with RC4 through the standard Java Cipher API. Both directions
 * use the custom key only when asked and after setCustomKey has installed one; otherwise they use
 * the V10 key. Any failure is printed, and the result is then null.
 */
package com.calnera.util;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Security Encryptor Java equivalent for MxCrypt.java
 */
public class MxJCrypt {
	private static byte[] mxKeyV1 = initV1();
	private static byte[] mxKeyV10 = initV10();
	private static byte[] mxCustomKey = null;
	/**
	 * Static initializers run in textual order, so the key arrays above must already be assigned
	 * here, or SecretKeySpec would receive null and throw.
	 */
	private static final Key mxSecretKeyV1 = new SecretKeySpec(mxKeyV1, "RC4");
	private static final Key mxSecretKeyV10 = new SecretKeySpec(mxKeyV10, "RC4");
	private static Key mxSecretCustomKey = null;

	private static byte[] initV1() {
		// placeholder key material (13 bytes)
		byte[] names = new byte[13];
		return names;
	}

	private static byte[] initV10() {
		// placeholder key material (15 bytes)
		byte[] names = new byte[15];
		return names;
	}

	public static byte[] enCrypt(byte[] src, boolean custom) {
		byte[] newbytes = null;
		Cipher cipher;
		try {
			cipher = Cipher.getInstance("RC4");
			// The custom flag is ignored until a custom key exists.
			if (custom && null != mxSecretCustomKey) {
				cipher.init(Cipher.ENCRYPT_MODE, mxSecretCustomKey);
			} else {
				cipher.init(Cipher.ENCRYPT_MODE, mxSecretKeyV10);
			}
			// RC4 is a stream cipher, so the output is as long as the input. Decrypting with the
			// same key restores the input.
			newbytes = cipher.doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newbytes;
	}

	public static byte[] deCrypt(byte[] src, boolean custom) {
		byte[] newbytes = null;
		Cipher cipher;
		try {
			cipher = Cipher.getInstance("RC4");
			if (custom && null != mxSecretCustomKey) {
				cipher.init(Cipher.DECRYPT_MODE, mxSecretCustomKey);
			} else {
				cipher.init(Cipher.DECRYPT_MODE, mxSecretKeyV10);
			}
			newbytes = cipher.doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newbytes;
	}

	/**
	 * A null key clears mxCustomKey but keeps any earlier mxSecretCustomKey, so custom calls go on
	 * using it. An empty array makes SecretKeySpec throw.
	 */
	public static synchronized void setCustomKey(byte[] key) {
		mxCustomKey = key;
		if (null != mxCustomKey) {
			mxSecretCustomKey = new SecretKeySpec(mxCustomKey, "RC4");
		}
	}
}
