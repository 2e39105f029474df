/*
 * Command-line front end for keystore maintenance that performs at most one FcsKeyStore action per
 * run. main parses the options and sets the static FcsKeyStore.keytoolpath and verbose fields that
 * the later calls rely on. It then picks an action: -default wins over -print, and otherwise a
 * store password is required and the first non-empty option in the if-chain decides. mxMain
 * ignores its Context and forwards to main.
 */
package com.calnera.fcs.tools;

import java.io.File;

import matrix.db.Context;
import matrix.util.StdArgs;

public class MxKeyStore
{

    /**
     * Used only by -default, which prints both values so the caller learns which alias and
     * password the new store got.
     */
    private static final String DEFAULT_KEYSTORE_PASSWORD = "enovia";
    private static final String DEFAULT_KEY_ALIAS = "defaultkey";

    private static String printUsage()
    {
	StringBuffer sb = new StringBuffer();
	sb.append("java com.calnera.fcs.tools.MxKeyStore -default -file c:/file.key");
	sb.append("\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -genPrivateKey privatekeyalias -file c:/file.key");
	sb.append("\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -genSymkey symkeyalias -file c:/file.key");
	sb.append("\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -removePrivateKey privatekeyalias -file c:/file.key");
	sb.append("\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -removeSymKey symkeyalias -file c:/file.key");
	sb.append("\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -removePublicKey publickeyalias -file c:/file.key");
	sb.append("\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -exportFilePath c:/pubcert/ -exportPublicKey pubkeyalias -file c:/file.key");
	sb.append("\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -importFile c:/pubcert/pubkeyalias.cert -file c:/file.key");
	sb.append("\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -print -file c:/file.key");
	sb.append("\njava com.calnera.fcs.tools.MxKeyStore -storeAndKeyPass password -newstoreAndKeyPass newpassword -file c:/file.key");
	return sb.toString();
    }

    /**
     * Initialized before the static block below runs, because it appears earlier in the class, so
     * the options can be added to it there.
     */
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

    public static void mxMain(Context context,
	    String args[])
	throws Exception
    {
	main(args);
    }

    public static void main(String[] args) 
	throws Exception
    {
	// Set before process so StdArgs has the text while parsing; if process returns false, main
	// stops without any action and without printing "Done.".
	argProc.setUsageText(printUsage());
	if(!argProc.process(args))
	{
	    return;
	}
	// Reset on every run because the field is static: without -keyToolPath the bare name keytool
	// is used, and -keyToolPath /opt/jdk/bin gives /opt/jdk/bin/keytool where the separator is /.
	FcsKeyStore.keytoolpath = "keytool";

	String keyStoreFilePath = argProc.getValue("file", "");
	String keytoolpath = argProc.getValue("keyToolPath", "");
	if(keytoolpath.length() > 0)
	{
	    FcsKeyStore.keytoolpath = keytoolpath+File.separator+"keytool";
	}
	boolean isDefault = argProc.getValue("default", false);
	boolean isPrint = argProc.getValue("print", false);
	FcsKeyStore.verbose = argProc.getValue("verbose", false);
	String storeAndKeyPass = argProc.getValue("storeAndKeyPass", "");
	String privateKeyAlias = argProc.getValue("genPrivateKey", "");
	String symkeyAlias = argProc.getValue("genSymkey", "");
	String removePrivateKeyAlias = argProc.getValue("removePrivateKey", "");
	String removeSymkeyAlias = argProc.getValue("removeSymKey", "");
	String removePublicKeyAlias = argProc.getValue("removePublicKey", "");
	String importFile = argProc.getValue("importFile", "");
	String exportFilePath = argProc.getValue("exportFilePath", ""); 
	String exportpublickeyAlias = argProc.getValue("exportPublicKey", "");
	String newstoreAndKeyPass = argProc.getValue("newstoreAndKeyPass", "");
	if(isDefault)
	{
	    // -default ignores -storeAndKeyPass and uses the fixed alias and password constants.
	    FcsKeyStore.createPrivateKey(keyStoreFilePath, DEFAULT_KEY_ALIAS, DEFAULT_KEYSTORE_PASSWORD);
	    System.out.println("Default key alias is \""+DEFAULT_KEY_ALIAS+"\". Default keyStore password is \""+DEFAULT_KEYSTORE_PASSWORD+"\".");
	}
	else if(isPrint)
	{
	    // Print mode passes the password as given; the non-empty check below does not apply here.
	    FcsKeyStore.printStore(keyStoreFilePath, storeAndKeyPass);
	}
	else
	{
	    // Every remaining mode needs the store password; a missing one throws before any keystore
	    // work.
	    if(storeAndKeyPass.length() == 0)
	    {
		throw new Exception("Missing storeAndKeyPass");
	    }
	    // Only the first non-empty option in this chain runs; e.g. passing both -genPrivateKey and
	    // -genSymkey creates only the private key. If none is set, nothing happens and "Done." is
	    // still printed.
	    if(privateKeyAlias.length() > 0)
	    {
		FcsKeyStore.createPrivateKey(keyStoreFilePath, privateKeyAlias, storeAndKeyPass);
	    }
	    else if(symkeyAlias.length() > 0)
	    {
		FcsKeyStore.createSymKey(keyStoreFilePath, symkeyAlias, storeAndKeyPass);
	    }
	    else if(removePrivateKeyAlias.length() > 0) 
	    {
		// The three remove options differ only in which argument supplies the alias; all call the
		// same removeKey.
		FcsKeyStore.removeKey(keyStoreFilePath, removePrivateKeyAlias, storeAndKeyPass);
	    }
	    else if(removeSymkeyAlias.length() > 0) 
	    {
		FcsKeyStore.removeKey(keyStoreFilePath, removeSymkeyAlias, storeAndKeyPass);
	    }
	    else if(removePublicKeyAlias.length() > 0)
	    {
		FcsKeyStore.removeKey(keyStoreFilePath, removePublicKeyAlias, storeAndKeyPass);
	    }
	    else if(importFile.length() > 0) 
	    {
		// The alias is the file name up to its last dot, so c:/pubcert/server1.cert imports as
		// alias server1; a name with no dot makes substring(0, -1) throw
		// StringIndexOutOfBoundsException.
		String publickeyAlias = new File(importFile).getName();
		publickeyAlias = publickeyAlias.substring(0, publickeyAlias.lastIndexOf('.'));
		FcsKeyStore.importKey(keyStoreFilePath, publickeyAlias, storeAndKeyPass, importFile);
	    }
	    else if(exportFilePath.length() > 0) 
	    {
		// Selected by -exportFilePath, while the alias comes from -exportPublicKey; e.g. directory
		// out and alias server1 give out/server1.cert where the separator is /.
		FcsKeyStore.exportCert(keyStoreFilePath, exportpublickeyAlias, storeAndKeyPass, exportFilePath + File.separator + exportpublickeyAlias + ".cert", false);
	    }
	    else if(newstoreAndKeyPass.length() > 0)
	    {
		FcsKeyStore.changePass(keyStoreFilePath, storeAndKeyPass, newstoreAndKeyPass);
	    }
	}
	System.out.println("Done.");
    }
}
