/*
 * Registers a file collection server URL in a key define file when it is not already there. mxMain
 * parses the options, opens the define file through FcsKeyDefine, asks MxKeyExchange for the
 * server's aliases, adds the entry and saves the file.
 */
package com.calnera.fcs.tools;

import java.util.Properties;

import matrix.db.Context;
import matrix.util.StdArgs;

public class MxKeyManagement {
    /*
     * com.calnera.fcs.tools.MxKeyManagement -addFCS url -defineFile or
     * -keyStoreFile or -keyPassFile
     */
    static final String SYMKEYALIASPREFIX = "aeskey";

    public static void mxMain(Context context, String args[]) throws Exception {
	if (argProc.process(args) == false) {
	    System.out.println("Error: invalid argument");
	    printUsage();
	    return;
	}
	String defineFile = argProc.getValue("defineFile", "");
	String addFcs = argProc.getValue("addFCS", "");

	// Open File
	FcsKeyDefine defines = new FcsKeyDefine(defineFile);

	// Nothing is written when the URL is already registered.
	boolean isSame = defines.isRegistered(addFcs);
	if (!isSame) {
	    String result = MxKeyExchange.mxMain(context, new String[] { "-fcsurl", addFcs });
	    // String.split takes a regex, so the pipe is escaped. items[0] becomes the entry's alias
	    // and items[1] its symmetric key alias.
	    String[] items = result.split("\\|");

	    // Add Entry
	    defines.addEntry(addFcs, items[0], items[1]);

	    // Add Extra
	    Properties prop = new Properties();
	    prop.put("MetadataMode", "ER");
	    defines.addExtra(prop);

	    // Save
	    defines.save(defineFile);
	}
    }

    protected static StdArgs argProc = new StdArgs("MxKeyManagement", false, false);
    static {
	argProc.addString("defineFile", "define file path", true);
	argProc.addString("keystoreFile", "keystore file path", true);
	argProc.addString("keypassFile", "keypass file path", true);
	argProc.addString("addFCS", "FCS URL", true);
    }

    private static void printUsage() {
	System.out.println(
		"java com.calnera.fcs.tools.MxKeyManagement -addFCS fcsurl -defineFile c:/define.xml -keystoreFile c:/keystore.keystore -keypassFile c:/keypass.key");
    }
}
