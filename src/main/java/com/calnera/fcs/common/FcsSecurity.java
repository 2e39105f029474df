package com.calnera.fcs.common;

import com.calnera.client.fcs.Mime64;
import com.calnera.fcs.fcs.FcsContext;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import com.calnera.util.MxXMLUtils;
import com.calnera.util.Security;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import matrix.util.MatrixException;

/**
 * Symmetric encryption through Security's custom key, plus optional RSA/AES envelopes and
 * signatures when a JCEKS key store is loaded.
 */
public final class FcsSecurity {

	// query FCS system's properties
	static final String ENABLESYMMETRICKEY = "ematrix.fcs.enableasymmetrickey";
	static final String KEYSTOREPATH = "ematrix.fcs.keystorepath";
	static final String KEYDEFINEPATH = "ematrix.fcs.keydefinepath";
	/**
	 * Header field delimiters, so key names must not contain them.
	 */
	static final String ENVELOP_TAG = "@@envelop@@";
	static final String TARGET_KEY_VERSION_TAG = "@@target@@";
	static final String SOURCE_KEY_VERSION_TAG = "@@source@@";
	static final String TICKET_BODY_LENGTH_TAG = "@@ticketlen@@";
	static final String NOPADDING_TAG = "@@nopad@@";
	static final String SIGN_ALGORITHM = "SHA1withRSA";
	static final String MYPRIVATEKEY = "myprivatekey";

	/**
	 * JCEKS is needed because it holds secret (AES) key entries alongside certificates.
	 */
	private static final String KEYSTORETYPE = "JCEKS";

	/**
	 * A fresh random IV is drawn for each encrypt2 call and sent in the envelope.
	 */
	private static final SecureRandom IV_RANDOM = new SecureRandom();

	/**
	 * These caches are all replaced together by loadKeyCache and stay null until a load succeeds.
	 */
	static HashMap<String, PublicKey> _pubKeyStore = null;
	static HashMap<String, PrivateKey> _privKeyStore = null;
	static HashMap<String, SecretKey> _aesKeyStore = null;
	static HashMap<String, String> _keyMap = null;
	static HashMap<String, String> _aesMap = null;

	static String keyStoreKey = null;

	/**
	 * Stays true until a load succeeds, and every envelope method then falls back to the symmetric
	 * functions.
	 */
	private static boolean _noKeyStore = true;

	static {
		// load the custom symmetric key
		String customKey = Resources.getCustomKey();
		if (customKey != null) {
			// Each char keeps only its low 8 bits: 'a' becomes 0x61, and a char above 0xFF loses
			// its high byte.
			byte[] actualKey = new byte[customKey.length()];
			for (int i = 0; i < customKey.length(); i++) {
				actualKey[i] = (byte) (customKey.charAt(i));
			}
			Security.setCustomKey(actualKey);
			Logger.log("FCS Custom Key Loaded");
		}

		// load key caches
		keyStoreKey = Resources.getKeyStorePass();
		// The key store is read at class load only when a password is configured.
		if (keyStoreKey != null) {
			loadKeyCache(false);
		}
	}

	private static byte[] AESIV = initAESIV();

	private static byte[] initAESIV() {
		byte[] iv = new byte[16];

		for (int i = 0; i < 16; i++)
			iv[i] = (byte) 0x24;
		int hash = '<' - 24;
		iv[0] = (byte) hash;

		hash += 21 - 6;
		iv[1] = (byte) hash;

		hash += 26 - 9;
		iv[2] = (byte) hash;

		hash += 47 - 14;
		iv[3] = (byte) hash;

		hash += 22 - 3;
		iv[4] = (byte) hash;

		hash -= 9 - 1;
		iv[5] = (byte) hash;

		hash -= 13 - 2;
		iv[6] = (byte) hash;

		hash += 17 - 4;
		iv[7] = (byte) hash;

		hash -= 11 - 2;
		iv[8] = (byte) hash;

		hash -= 5 - 1;
		iv[9] = (byte) hash;

		hash += 11 - 2;
		iv[10] = (byte) hash;

		hash -= 13 - 2;
		iv[11] = (byte) hash;

		hash += 4 - 2;
		iv[12] = (byte) hash;

		hash += 2 - 1;
		iv[13] = (byte) hash;

		hash -= 6 - 3;
		iv[14] = (byte) hash;

		hash += 18 - 2;
		iv[15] = (byte) hash;

		return iv;
	}

	/**
	 * peroform a symmetric encryption on given message stream The key used is
	 * loaded during system startup; It's used to protocol data transfer between
	 * MCS and FCS servers
	 * 
	 * @param clearText
	 *            the clear text message to be encrypted
	 * @return the encrypted byte stream
	 */
	public static byte[] encrypt(final byte[] clearText) {
		return Security.encryptCustom(clearText);
	}

	/**
	 * load and cache keys from the keystore and key define files.
	 * 
	 * @param reloadKeyStorePass
	 *            true if keystore password needs to reload
	 */
	public static void loadKeyCache(boolean reloadKeyStorePass) {
		if (reloadKeyStorePass)
			keyStoreKey = Resources.getKeyStorePass();

		// Without a password or the flag this is a no-op, and the existing caches stay as they
		// are.
		if (Resources.isNull(keyStoreKey)
			|| !Resources.getFCSVar(ENABLESYMMETRICKEY, false))
			return;

		try {
			String keyFile = Resources.getFCSVar(KEYSTOREPATH, null);
			String defineFile = Resources.getFCSVar(KEYDEFINEPATH, null);
			// Built into local maps, so a failure part way leaves the published caches unchanged.
			HashMap<String, PublicKey> pub = new HashMap<String, PublicKey>();
			HashMap<String, PrivateKey> priv = new HashMap<String, PrivateKey>();
			HashMap<String, SecretKey> aes = new HashMap<String, SecretKey>();
			HashMap<String, String> keymap = new HashMap<String, String>();
			HashMap<String, String> aesmap = new HashMap<String, String>();

			// Both paths are required; otherwise nothing is loaded and _noKeyStore keeps its
			// value.
			if (keyFile != null && defineFile != null) {
				// load key file
				FileInputStream keyfis = new FileInputStream(keyFile);
				KeyStore ks = KeyStore.getInstance(KEYSTORETYPE);
				ks.load(keyfis, keyStoreKey.toCharArray());
				for (Enumeration<String> aliases = ks.aliases(); aliases
						.hasMoreElements();) {
					// Aliases are lowercased to match the lowercased names read from the define
					// file.
					String keyAlias = aliases.nextElement().toLowerCase();
					Key key = ks.getKey(keyAlias, keyStoreKey.toCharArray());

					if (key instanceof SecretKey)
						aes.put(keyAlias, (SecretKey) key); // load as AES key
					else {
						// A key pair lands in both maps, since every non-secret entry's
						// certificate key goes into pub.
						if (key instanceof PrivateKey)
							priv.put(keyAlias, (PrivateKey) key); // load as
																	// Private
																	// key
						pub.put(keyAlias, ks.getCertificate(keyAlias)
								.getPublicKey()); // load as public key
					}
				}

				// load definition file
				SAXBuilder builder = MxXMLUtils.getSAXBuilder();
				String keyDef = null;
				{
					byte[] ba = Resources.readFile(defineFile);
					if (ba != null)
						keyDef = new String(ba);
				}
				@SuppressWarnings("unchecked")
				List<Element> nl = builder.build(new StringReader(keyDef))
						.getRootElement().getChildren();

				for (Element e : nl) {
					String url = MxXMLUtils.getElementValue(e, "url")
							.toLowerCase();
					if (url.charAt(url.length() - 1) == '/')
						url = url.substring(0, url.length() - 1);
					keymap.put(url,
							MxXMLUtils.getElementValue(e, "alias").toLowerCase());
					String aesAlias = MxXMLUtils.getElementValue(e, "aesalias");
					// aesalias is optional; without it that URL has no shared AES key.
					if (!Resources.isNull(aesAlias))
						aesmap.put(url, aesAlias.toLowerCase());
				}

				// Published only after both files have parsed.
				_noKeyStore = false;
				_pubKeyStore = pub;
				_privKeyStore = priv;
				_aesKeyStore = aes;
				_keyMap = keymap;
				_aesMap = aesmap;
				Logger.log("FCS pubic/private key Loaded");
			}
		} catch (Exception ex) {
			// A failed startup load clears the caches and keeps symmetric mode. A failed reload
			// keeps the previous caches in effect.
			if (!reloadKeyStorePass) {
				_pubKeyStore = null;
				_privKeyStore = null;
				_keyMap = null;
				_aesMap = null;
				_noKeyStore = true;
			}
			Logger.log("pubic/private key loading failed");
		}
	}

	/**
	 * peroform a symmetric decryption on given encrypted stream The key used is
	 * loaded during system startup; It's used to protocol data transfer between
	 * MCS and FCS servers
	 * 
	 * @param encrypted
	 *            the encrypted data to be decrypted
	 * @return the decrypted byte stream
	 */
	public static byte[] deCrypt(final byte[] encrypted) {
		return Security.deCryptCustom(encrypted);
	}

	/*---------------------------Asymmetric key functions----------------------------*/

	/**
	 * encryption plus signature
	 * 
	 * @param payload
	 *            data to be encrypted
	 * @param targetKeyName
	 *            encryption key name corresponding to target system• See
	 *            getPublicKeyAlias
	 * @param sourceKeyName
	 *            signature key name corresponding to current system• See
	 *            getPrivateKeyAlias
	 * @param aesKeyName
	 *            AES encryption key name for AES shared between current system
	 *            and target system; if null, a temporary key is generated
	 * @return crypto text
	 * @throws Exception
	 *             illegal key name •Key is not identified in KeyDefine file
	 *             •Java exception
	 */
	public static byte[] encrypt2(byte[] payload, String targetKeyName,
			String sourceKeyName, String aesKeyName) throws Exception {
		if (_noKeyStore)
			return encrypt(payload);

		// init
		SecretKey aeskey = null;
		byte[] iv = new byte[16];
		IV_RANDOM.nextBytes(iv);
		boolean ns = false;

		// Without a name a one-off 128-bit key is made. A named shared key sets ns, which selects
		// RSA NoPadding and is flagged in the header.
		if (Resources.isNull(aesKeyName)) {
			// generate temporary AES's key
			KeyGenerator keygen = KeyGenerator.getInstance("AES");
			keygen.init(128);
			aeskey = keygen.generateKey();
		} else {
			// reuse existed AES key
			ns = true;
			aeskey = _aesKeyStore.get(aesKeyName);
		}

		// Null when the named alias is not in the AES cache.
		byte[] akey_raw = aeskey.getEncoded();

		// encrypt temporary AES's key by target public key
		byte[] encryptedAESKey = encryptRSA(akey_raw, targetKeyName, ns);

		// encrypt payload
		byte[] ticket = encryptAES(payload, aeskey, iv);

		// calculate signature
		byte[] signature = getSignature(ticket, sourceKeyName);

		return envelopPack(targetKeyName, sourceKeyName, iv, encryptedAESKey,
				signature, ticket, ns);
	}

	private static byte[] encryptAES(byte[] payload, SecretKey aeskey, byte[] iv)
			throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, aeskey, new IvParameterSpec(iv));
		return cipher.doFinal(payload);
	}

	/*
	 * Pack ticket stream in this order:
	 * 
	 * 1. Envelop Flag 2. Target key name 3. Source key name 4. Length(Ticket
	 * body) 5. AES Iv 6. AES Key Encrypted 7. Signature 8. Ticket body
	 */
	private static byte[] envelopPack(String targetKeyName,
			String sourceKeyName, byte[] iv, byte[] encAESKey,
			byte[] signature, byte[] ticket, boolean ns) {
		// For target k1, source k2 and a 48-byte ticket the header is
		// @@envelop@@k1@@target@@k2@@source@@48@@ticketlen@@. With ns, @@nopad@@ comes before
		// @@target@@.
		String target = targetKeyName + (ns ? NOPADDING_TAG : "")
				+ TARGET_KEY_VERSION_TAG;
		String source = sourceKeyName + SOURCE_KEY_VERSION_TAG;
		byte[] eflag = ENVELOP_TAG.getBytes();
		byte[] ktflag = target.getBytes();
		byte[] ksflag = source.getBytes();
		String tlenstr = Integer.toString(ticket.length);
		byte[] tlen = (tlenstr + TICKET_BODY_LENGTH_TAG).getBytes();
		// The binary part after the header is 16 + encAESKey + signature + ticket bytes. deCrypt2
		// expects 16 + 256 + 256 + the stated length.
		byte[] result = new byte[eflag.length + ktflag.length + ksflag.length
				+ tlen.length + iv.length + encAESKey.length + signature.length
				+ ticket.length];
		int idx = 0;
		System.arraycopy(eflag, 0, result, idx, eflag.length);
		idx += eflag.length;
		System.arraycopy(ktflag, 0, result, idx, ktflag.length);
		idx += ktflag.length;
		System.arraycopy(ksflag, 0, result, idx, ksflag.length);
		idx += ksflag.length;
		System.arraycopy(tlen, 0, result, idx, tlen.length);
		idx += tlen.length;
		System.arraycopy(iv, 0, result, idx, iv.length);
		idx += iv.length;
		System.arraycopy(encAESKey, 0, result, idx, encAESKey.length);
		idx += encAESKey.length;
		System.arraycopy(signature, 0, result, idx, signature.length);
		idx += signature.length;
		System.arraycopy(ticket, 0, result, idx, ticket.length);

		Logger.log("FCS Encrypt sourceKey = " + sourceKeyName);
		Logger.log("FCS Encrypt targetKey = " + targetKeyName);
		Logger.log("FCS Encrypt ticketLenth = " + tlenstr);
		Logger.log("FCS Encrypt AES IV = " + Mime64.encode(iv));
		Logger.log("FCS Encrypt AES Key Encrypted = "
				+ Mime64.encode(encAESKey));
		Logger.log("FCS Encrypt Signature = " + Mime64.encode(signature));
		Logger.log("FCS Encrypt Ticket = " + Mime64.encode(ticket));
		Logger.log("FCS Encrypt noPadding = " + ns);

		return result;
	}

	/*
	 * signature claculator
	 */
	private static byte[] getSignature(byte[] ticket, String sourceKeyName)
			throws Exception {
		Signature sig = Signature.getInstance(SIGN_ALGORITHM);
		// Throws from initSign when sourceKeyName has no private key cached.
		sig.initSign(_privKeyStore.get(sourceKeyName));
		sig.update(ticket);
		return sig.sign();
	}

	/**
	 * RSA encrption wrapper
	 */
	private static byte[] encryptRSA(byte[] data, String keyName,
			boolean noPadding) throws Exception {
		Cipher cipher = null;
		Key k = _pubKeyStore.get(keyName);
		if (k == null)
			throw new FcsException("RSA Key " + keyName + " not found");
		String algmString = "RSA/ECB/PKCS1Padding";
		// NoPadding applies only to shared AES keys; deCryptRSA then keeps the last 16 bytes of
		// the block.
		if (noPadding)
			algmString = "RSA/ECB/NoPadding";

		cipher = Cipher.getInstance(algmString);

		cipher.init(Cipher.ENCRYPT_MODE, k);
		return cipher.doFinal(data);
	}

	/**
	 * get key alias name for current system; the called is responsible for
	 * ensure crypto key is loaded
	 * 
	 * @return private key name; empty if no key store is loaded
	 */
	public static String getPrivateKeyAlias() {
		// Null, not empty, when the define file has no myprivatekey entry.
		return (_noKeyStore ? "" : _keyMap.get(MYPRIVATEKEY));
	}

	/**
	 * get key alias name for give target system; the called is responsible for
	 * ensure crypto key is loaded
	 * 
	 * @param url
	 *            target system's host url
	 * 
	 * @return public key name; empty if no key store is loaded
	 * @throws Exception
	 *             target not defined in keydefine
	 */
	public static String getPublicKeyAlias(String url) throws Exception {
		return getPublicKeyAlias(url, null);
	}

	/**
	 if url is null or empty, the alias defined for MYPRIVATEKEY is returned
	 */
	public static String getPublicKeyAlias(String url, String local)
			throws Exception {
		if (_noKeyStore)
			return "";
		// if we have url, use it, otherwise use MYPRIVATEKEY
		String targetKeyName = null;
		String keyurl = null;
		// A null or empty url selects this server's own alias.
		if (Resources.isNull(url))
			keyurl = MYPRIVATEKEY;
		else 
			keyurl = Resources.getBaseURL(url);
        
		targetKeyName = _keyMap.get(keyurl.toLowerCase());
		if (targetKeyName == null) {
			// An unknown URL equal to local (ignoring case) falls back to this server's alias. Any
			// other unknown URL throws.
			if (keyurl.compareToIgnoreCase(local) == 0)
				targetKeyName = _keyMap.get(MYPRIVATEKEY);
			else
				throw new Exception("url " + keyurl
						+ " is not defined in FCS Key Define");
		}
		
		return targetKeyName;
	}

	/**
	 * Return the AES key alias for the passed in URL
	 */
	public static String getAESKeyAlias(String url, String local)
			throws Exception {
		if (_noKeyStore)
			return "";
		String aesKeyName = null;
		// Looked up by the lowercased base URL, with the same fallback to local as the public key
		// alias.
		url = Resources.getBaseURL(url);
		if (url != null)
			url = url.toLowerCase();

		aesKeyName = _aesMap.get(url);
		if (aesKeyName == null) {
			if (url.compareToIgnoreCase(local) == 0)
				aesKeyName = _aesMap.get(MYPRIVATEKEY);
			else
				throw new Exception("url " + url
						+ " is not defined in FCS AES Define");
		}
        
		return aesKeyName;
	}

	/**
	 * decryption plus signature validation
	 * 
	 * @param ticket
	 *            crypto text
	 * @param context 
	 *            receives the source and target key names; may be null
	 * @return payload
	 * @throws Exception
	 *             1. ticket's format is illegal 2. Signature not match
	 */
	public static byte[] deCrypt2(byte[    ] ticket, FcsContext context) throws Exception {
		if (_noKeyStore)
			return deCrypt(ticket);

		// Offsets found in this string are used as byte offsets into ticket, so the header must
		// decode one byte per character.
		String _ticket = new String(ticket);

		// Once a key store is loaded, a ticket without the envelope marker is rejected rather than
		// decrypted symmetrically.
		if (_ticket.startsWith(ENVELOP_TAG)) {
			int from = ENVELOP_TAG.length();
			int to = _ticket.indexOf(TARGET_KEY_VERSION_TAG);

			// read for key name for encryption
			String targetKeyName = _ticket.substring(from, to);
			boolean noPadding = (targetKeyName.indexOf(NOPADDING_TAG) != -1);
			// The nopad marker sits directly before @@target@@, so it is cut from the end of the
			// name.
			if (noPadding) {
				targetKeyName = targetKeyName.substring(0,
						targetKeyName.length() - NOPADDING_TAG.length());
			}

			Logger.log("FCS Decrypt targetKey = " + targetKeyName);

			// read for key name for signature
			from = to + TARGET_KEY_VERSION_TAG.length();
			to = _ticket.indexOf(SOURCE_KEY_VERSION_TAG);
			String sourceKeyName = _ticket.substring(from, to);

			Logger.log("FCS Decrypt sourceKey = " + sourceKeyName);

			// read for ticket's length and calculate ticket's box
			from = to + SOURCE_KEY_VERSION_TAG.length();
			to = _ticket.indexOf(TICKET_BODY_LENGTH_TAG);
			String ticketLenstr = _ticket.substring(from, to);

			Logger.log("FCS Decrypt ticketlength = " + ticketLenstr);

			from = to + TICKET_BODY_LENGTH_TAG.length();
			// Fixed sizes: a 16-byte IV, then 256 bytes each of RSA output and signature, so both
			// sides need 2048-bit RSA keys.
			byte[] iv = new byte[16];
			System.arraycopy(ticket, from, iv, 0, 16);

			Logger.log("FCS Decrypt AES IV = " + Mime64.encode(iv));

			from += 16;
			byte[] encryptedAESKey = new byte[256];
			System.arraycopy(ticket, from, encryptedAESKey, 0, 256);

			Logger.log("FCS Decrypt AES Key Encrypted = "
					+ Mime64.encode(encryptedAESKey));

			from += 256;
			byte[] sig = new byte[256];
			System.arraycopy(ticket, from, sig, 0, 256);
			Logger.log("FCS Decrypt Signature = " + Mime64.encode(sig));

			from += 256;
			int ticketLen = Integer.parseInt(ticketLenstr);

			// Bytes beyond the stated length are ignored but logged. A shorter ticket makes
			// arraycopy throw.
			if (ticketLen < ticket.length - from)
				Logger.log(
						"FCS asymmetric decryption: extra pending character detected",
						3);

			byte[] body = new byte[ticketLen];
			System.arraycopy(ticket, from, body, 0, ticketLen);
			Logger.log("FCS Decrypt Ticket = " + Mime64.encode(body));

			// Decryption happens first, but the result is returned only after the signature over
			// body verifies.
			byte[] akey_enc = deCryptRSA(encryptedAESKey, targetKeyName,
					noPadding);

			byte[] result = deCryptAES(body, akey_enc, iv);

			Signature sign = Signature.getInstance(SIGN_ALGORITHM);
			PublicKey pubKey = _pubKeyStore.get(sourceKeyName);
			if (pubKey == null)
				throw new Exception("public key " + sourceKeyName
						+ " is missing.");
			sign.initVerify(pubKey);
			sign.update(body);

			if (sign.verify(sig)) {
				// The context gets the key names only on a verified ticket.
				if (context != null) {
					context.setMCSKeyName(sourceKeyName);
					context.setFCSKeyName(targetKeyName);
				}
				return result;
			} else
				throw new MatrixException("encryption signature verify failed");

		} else
			throw new MatrixException(
					"Symmetric encryption cannot be used in asymmetric encryption enabled system.");
	}

	private static byte[] deCryptAES(byte[] result, byte[] akey_enc, byte[] iv)
			throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		SecretKey ak = new SecretKeySpec(akey_enc, "AES");
		IvParameterSpec ips = new IvParameterSpec(iv);
		cipher.init(Cipher.DECRYPT_MODE, ak, ips);
		return cipher.doFinal(result);
	}

	private static byte[] deCryptRSA(byte[] data, String keyName,
			boolean noPadding) throws Exception {
		Key priKey = _privKeyStore.get(keyName);
		if (priKey == null)
			throw new FcsException("expected private key " + keyName + " not found");

		Cipher cipher = null;
		String algmString = "RSA/ECB/PKCS1Padding";
		if (noPadding)
			algmString = "RSA/ECB/NoPadding";
		cipher = Cipher.getInstance(algmString);
		cipher.init(Cipher.DECRYPT_MODE, priKey);
		byte[] result = cipher.doFinal(data);
		// handling no padding stuff
		if (noPadding) {
			// Raw RSA output is modulus-sized with the key right-aligned, so the last 16 bytes are
			// the AES key, which must be 128-bit.
			byte[] noPad = new byte[16];
			System.arraycopy(result, result.length - 16, noPad, 0, 16);
			result = noPad;
		}

		return result;
	}

	/**
	 * this command is used to validate symmetric key matches with asymmetric
	 * key
	 * 
	 * @param mateData
	 *            sign or encrypt data used as validation
	 * @return Base64 encoded signature; empty if data is empty or no key store
	 *         is loaded
	 * @throws Exception
	 *             signing failed
	 */
	public static String createSignature(String mateData) throws Exception {
		String result = "";

		// Empty when mateData is empty or no key store is loaded; then nothing is signed.
		if (!Resources.isNull(mateData) && !_noKeyStore) {
			Signature sig = Signature.getInstance(SIGN_ALGORITHM);
			sig.initSign(_privKeyStore.get(getPrivateKeyAlias()));
			sig.update(mateData.getBytes());
			byte[] sign = sig.sign();
			result = Mime64.encode(sign);
		}

		return result;
	}

	/**
	 * this command is used to validate symmetric key matches with asymmetric
	 * key
	 * 
	 * @param signature
	 *            the generated signature
	 * @param mateData
	 *            sign or encrypt data used as validation
	 * @return true if signature matches
	 * @throws Exception
	 */
	public static boolean validateSignature(String signature, String mateData)
			throws Exception {
		if (_noKeyStore)
			return true;
		// An empty url resolves to this server's own alias, so the signature is checked against
		// its own certificate.
		return validateSignature(signature, mateData, FcsSecurity
				.getPublicKeyAlias(""));
	}

	/**
	 * this command is used to validate symmetric key matches with asymmetric
	 * key
	 * 
	 * @param signature
	 *            the generated signature
	 * @param mateData
	 *            sign or encrypt data used as validation
	 * @param sourceKeyName
	 *            KeyDefine alias name of public key for the system generates
	 *            signature
	 * @return true if signature matches
	 * @throws Exception
	 */
	private static boolean validateSignature(String signature, String mateData,
			String sourceKeyName) throws Exception {
		// Both empty counts as a match, and exactly one empty counts as a mismatch.
		if (Resources.isNull(signature) && Resources.isNull(mateData))
			return true;
		if (Resources.isNull(signature) || Resources.isNull(mateData))
			return false;

		Signature sig = Signature.getInstance(SIGN_ALGORITHM);
		PublicKey pubKey = _pubKeyStore.get(sourceKeyName);
		if (pubKey == null)
			throw new Exception("public key " + sourceKeyName + " is missing.");
		sig.initVerify(pubKey);
		sig.update(mateData.getBytes());
		return sig.verify(Mime64.decode(signature));
	}

	public static String printKeyCache() {
		StringBuffer info = new StringBuffer();
		if (_noKeyStore) {
			info.append("no key store\n");
			info.append("Keystore file path:"
					+ Resources.getFCSVar(KEYSTOREPATH, "") + "\n");
			info.append("Keydefine file path:"
					+ Resources.getFCSVar(KEYDEFINEPATH, "") + "\n");
		} else {
			info.append("Keystore file path:"
					+ Resources.getFCSVar(KEYSTOREPATH, "") + "\n");
			info.append("Keydefine file path:"
					+ Resources.getFCSVar(KEYDEFINEPATH, "") + "\n");

			info.append("Available public key:\n");
			for (String s : _pubKeyStore.keySet())
				info.append(s + "\n");

			info.append("Available private key:\n");
			for (String s : _privKeyStore.keySet())
				info.append(s + "\n");

			info.append("Key define:\n");
			for (String s : _keyMap.keySet())
				info.append(s + "," + _keyMap.get(s) + "\n");

			info.append("Available secret key:\n");
			for (String s : _aesKeyStore.keySet())
				info.append(s + "\n");

			info.append("AES define:\n");
			for (String s : _aesMap.keySet())
				info.append(s + "," + _aesMap.get(s) + "\n");
		}

		return info.toString();
	}

	public static String getPublicKeyString() throws Exception {
		String alias = getPrivateKeyAlias();
		String keyFile = Resources.getFCSVar(KEYSTOREPATH, null);
		// This server's own certificate, Mime64-encoded, in the form addPublicKey and
		// _addPublicKey accept.
		if (keyFile == null || _noKeyStore)
			return "";
		FileInputStream keyfis = new FileInputStream(keyFile);
		KeyStore ks = KeyStore.getInstance(KEYSTORETYPE);
		ks.load(keyfis, keyStoreKey.toCharArray());
		Certificate c = ks.getCertificate(alias);
		return Mime64.encode(c.getEncoded());
	}

	/**
	 * The alias of this server's AES key; empty when no key store is loaded or it defines none.
	 */
	public static String getAesKeyAlias() {
		String alias = _noKeyStore ? null : _aesMap.get(MYPRIVATEKEY);
		return alias == null ? "" : alias;
	}

	/**
	 * This server's AES key, Mime64-encoded; empty when there is none.
	 */
	public static String getAesKeyString() {
		SecretKey key = _noKeyStore ? null : _aesKeyStore.get(getAesKeyAlias());
		return key == null ? "" : Mime64.encode(key.getEncoded());
	}

	/**
	 * Adds the AES key another server sent (Mime64-encoded) to the key store under its alias,
	 * as addPublicKey does for public keys.
	 */
	public static void addAesKey(String alias, String key) throws Exception {
		// A no-op without a key store, with an empty alias, or when the lowercased alias is
		// already cached.
		if (_noKeyStore || Resources.isNull(alias) || _aesKeyStore.get(alias.toLowerCase()) != null)
			return;
		// All key store file writes are serialized on this object. The file is re-read each time
		// so entries added since startup are kept.
		synchronized (keyStoreKey) {
			String keyFile = Resources.getFCSVar(KEYSTOREPATH, null);
			KeyStore ks = KeyStore.getInstance(KEYSTORETYPE);
			FileInputStream keyfis = new FileInputStream(keyFile);
			try {
				ks.load(keyfis, keyStoreKey.toCharArray());
			} finally {
				keyfis.close();
			}
			SecretKey secret = new SecretKeySpec(Mime64.decode(key), "AES");
			ks.setEntry(alias, new KeyStore.SecretKeyEntry(secret),
					new KeyStore.PasswordProtection(keyStoreKey.toCharArray()));
			FileOutputStream fos = new FileOutputStream(keyFile);
			try {
				ks.store(fos, keyStoreKey.toCharArray());
			} finally {
				fos.close();
			}
			// The cache is updated only after the file has been stored.
			_aesKeyStore.put(alias.toLowerCase(), secret);
		}
	}

	public static void addPublicKey(String alias, String key) throws Exception {
		// An unlocked check; _addPublicKey checks again under the lock.
		if (_noKeyStore || _pubKeyStore.get(alias) != null)
			return;

		_addPublicKey(alias, key);
	}

	private static void _addPublicKey(String alias, String key) throws Exception {
		synchronized (keyStoreKey) {
			if (_pubKeyStore.get(alias) != null)
				return;

			// backup keyfile
			String keyFile = Resources.getFCSVar(KEYSTOREPATH, null);
			Path p = Paths.get(keyFile);
			SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
			Date d = new Date(System.currentTimeMillis());
			// The backup is the key file name followed by a 12-digit timestamp, and a backup made
			// in the same second is overwritten.
			Files.copy(p, Paths.get(keyFile + sdf.format(d)),
					StandardCopyOption.REPLACE_EXISTING,
					StandardCopyOption.COPY_ATTRIBUTES);

			// load key file
			FileInputStream keyfis = new FileInputStream(keyFile);
			KeyStore ks = KeyStore.getInstance(KEYSTORETYPE);
			ks.load(keyfis, keyStoreKey.toCharArray());

			// add public key
			ByteArrayInputStream bais = new ByteArrayInputStream(
					Mime64.decode(key));
			Certificate c = CertificateFactory.getInstance("X.509")
					.generateCertificate(bais);

			// Key must be a Mime64-encoded X.509 certificate, stored under alias as given.
			ks.setCertificateEntry(alias, c);

			// write back to file
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(keyFile);
				ks.store(fos, keyStoreKey.toCharArray());
			} finally {
				if (fos != null)
					fos.close();
			}
			// Cached under the alias as given, not lowercased, unlike aliases loaded at startup.
			_pubKeyStore.put(alias, c.getPublicKey());
		}
	}
}
