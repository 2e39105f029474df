/*
 * Command-line front end over the static operations of FcsKeyStore for creating, removing,
 * importing, exporting and listing keys in a keystore file, and for changing its password. main
 * sets FcsKeyStore's static keytoolpath and verbose fields first, so every later call uses them.
 * It then runs exactly one operation, chosen by a fixed precedence among the parsed options.
 * mxMain ignores its Context and delegates to main.
 */
package com.calnera.fcs.tools;

import java.io.File;

import matrix.db.Context;
import matrix.util.StdArgs;

public class MxKeyStore {
    /**
     * The alias and password used by -default. The message printed after creation reports both to
     * the user.
     */
    private static final String DEFAULT_KEY_ALIAS = "defaultkey";
    private static final String DEFAULT_KEYSTORE_PASSWORD = "enovia";

    private static String printUsage() {
	StringBuffer usage = new StringBuffer();
	usage.append("java com.calnera.fcs.tools.MxKeyStore -default -file c:/file.key");
	usage.append(
		"\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -genPrivateKey privatekeyalias -file c:/file.key");
	usage.append(
		"\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -genSymkey symkeyalias -file c:/file.key");
	usage.append(
		"\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -removePrivateKey privatekeyalias -file c:/file.key");
	usage.append(
		"\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -removeSymKey symkeyalias -file c:/file.key");
	usage.append(
		"\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -removePublicKey publickeyalias -file c:/file.key");
	usage.append(
		"\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -exportFilePath c:/pubcert/ -exportPublicKey pubkeyalias -file c:/file.key");
	usage.append(
		"\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -importFile c:/pubcert/pubkeyalias.cert -file c:/file.key");
	usage.append("\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -print -file c:/file.key");
	usage.append(
		"\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -newstoreAndKeyPass newpassword -file c:/file.key");
	return usage.toString();
    }

    protected static StdArgs argProc = new StdArgs("MxKeyStore", false, false, false);
    static {
	argProc.addString("file", "file path", true);
	argProc.addString("keyToolPath", "keytool path", false);
	argProc.addBoolean("default", "generate myprivatekey (Asymmetric Key)", false);
	argProc.addBoolean("verbose", "verbose", false);
	argProc.addBoolean("print", "print", false);
	argProc.addString("storeAndKeyPass", "store and key pass", false);
	argProc.addString("genPrivateKey", "generate privatekey (Asymmetric Key)", false);
	argProc.addString("genSymkey", "generate Symmetric Key", false);
	argProc.addString("removePrivateKey", "remove Private Key", false);
	argProc.addString("removeSymKey", "remove Symmetric Key", false);
	argProc.addString("removePublicKey", "remove Symmetric Key", false);
	argProc.addString("importFile", "import Public Key", false);
	argProc.addString("exportFilePath", "Directory to export Public Key", false);
	argProc.addString("exportPublicKey", "export Public Key", false);
	argProc.addString("importPublicKey", "import Public Key", false);
	argProc.addString("newstoreAndKeyPass", "new store Password", false);
    }

    public static void mxMain(Context context, String args[]) throws Exception {
	main(args);
    }

    static public void main(String args[]) throws Exception {
	argProc.setUsageText(printUsage());
	if (!argProc.process(args)) {
	    return;
	}
	// The path is reset on every run because the field is static and may keep a value from an
	// earlier call in the same JVM. With -keyToolPath "/opt/jdk/bin" on Unix it becomes
	// "/opt/jdk/bin/keytool".
	FcsKeyStore.keytoolpath = "keytool";
	String keyStorePath = argProc.getValue("file", "");

	String keyToolPath = argProc.getValue("keyToolPath", "");
	if (keyToolPath.length() > 0) {
	    FcsKeyStore.keytoolpath = keyToolPath + File.separator + "keytool";
	}

	boolean defaultKey = argProc.getValue("default", false);

	boolean print = argProc.getValue("print", false);
	// Verbose is a static switch on FcsKeyStore and affects every operation that follows.
	FcsKeyStore.verbose = argProc.getValue("verbose", false);

	String storeAndKeyPass = argProc.getValue("storeAndKeyPass", "");

	String genPrivateKey = argProc.getValue("genPrivateKey", "");
	String genSymkey = argProc.getValue("genSymkey", "");
	String removePrivateKey = argProc.getValue("removePrivateKey", "");
	String removeSymKey = argProc.getValue("removeSymKey", "");
	String removePublicKey = argProc.getValue("removePublicKey", "");
	String importFile = argProc.getValue("importFile", "");
	String exportFilePath = argProc.getValue("exportFilePath", "");
	String exportPublicKey = argProc.getValue("exportPublicKey", "");
	String newstoreAndKeyPass = argProc.getValue("newstoreAndKeyPass", "");

	// -default wins over everything and uses the built-in alias and password. -print comes next.
	// Every other operation needs -storeAndKeyPass.
	if (defaultKey) {
	    FcsKeyStore.createPrivateKey(keyStorePath, DEFAULT_KEY_ALIAS, DEFAULT_KEYSTORE_PASSWORD);
	    System.out.println(
		    "Default key alias is \"" + DEFAULT_KEY_ALIAS + "\". Default keyStore password is \"" + DEFAULT_KEYSTORE_PASSWORD + "\".");
	} else if (print) {
	    // Printing is reached without the empty-password check below, so an empty string can be
	    // passed through.
	    FcsKeyStore.printStore(keyStorePath, storeAndKeyPass);
	} else {
	    if (storeAndKeyPass.length() == 0) {
		throw new Exception("Missing storeAndKeyPass");
	    }
	    // Only the first non-empty option in this chain runs. The three remove options all map to
	    // the same removeKey call.
	    if (genPrivateKey.length() > 0) {
		// Generate Private Key
		FcsKeyStore.createPrivateKey(keyStorePath, genPrivateKey, storeAndKeyPass);
	    } else if (genSymkey.length() > 0) {
		// Generate Symkey
		FcsKeyStore.createSymKey(keyStorePath, genSymkey, storeAndKeyPass);
	    } else if (removePrivateKey.length() > 0) {
		// Remove Private Key
		FcsKeyStore.removeKey(keyStorePath, removePrivateKey, storeAndKeyPass);
	    } else if (removeSymKey.length() > 0) {
		// Remove Symmetric Key
		FcsKeyStore.removeKey(keyStorePath, removeSymKey, storeAndKeyPass);
	    } else if (removePublicKey.length() > 0) {
		// Remove Public Key
		FcsKeyStore.removeKey(keyStorePath, removePublicKey, storeAndKeyPass);
	    } else if (importFile.length() > 0) {
		// Import Public Key
		File impFile = new File(importFile);
		// The alias is the file name without its last extension: "c:/pubcert/pubkeyalias.cert"
		// gives "pubkeyalias". A name with no dot makes lastIndexOf return -1, and substring then
		// throws StringIndexOutOfBoundsException.
		String fullname = impFile.getName();
		String alias = fullname.substring(0, fullname.lastIndexOf('.'));
		FcsKeyStore.importKey(keyStorePath, alias, storeAndKeyPass, importFile);
	    } else if (exportFilePath.length() > 0) {
		// Export Public Key
		FcsKeyStore.exportCert(keyStorePath, exportPublicKey, storeAndKeyPass, exportFilePath + File.separator + exportPublicKey + ".cert",
			false);
	    } else if (newstoreAndKeyPass.length() > 0) {
		// Change store password
		FcsKeyStore.changePass(keyStorePath, storeAndKeyPass, newstoreAndKeyPass);
	    }
	}
	// Printed after every branch, including when no operation option matched and nothing was done.
	System.out.println("Done.");
    }
}
