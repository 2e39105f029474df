/*
 * Registers an FCS URL in a key define file if it is not already there. mxMain parses arguments
 * through the static StdArgs and loads the define file. Only for an unregistered URL does it run
 * MxKeyExchange, record the host name and alias it reports, and save the file back to the same
 * path; a registered URL is left untouched.
 */
package com.calnera.fcs.tools;

import matrix.db.Context;
import matrix.util.StdArgs;

public class MxKeyManagement
{

    static final String SYMKEYALIASPREFIX = "aeskey";
    protected static StdArgs argProc;

    static {
	argProc = new StdArgs("MxKeyManagement", false, false);
	argProc.addString("defineFile", "define file path", true);
	argProc.addString("keystoreFile", "keystore file path", true);
	argProc.addString("keypassFile", "keypass file path", true);
	argProc.addString("addFCS", "FCS URL", true);
    }

    public static void mxMain(Context context, String args[])
	throws Exception
    {
	if (!argProc.process(args)) {
	    System.out.println("Error: invalid argument");
	    printUsage();
	    return;
	}
	String keypairDefineFile = argProc.getValue("defineFile", "");
	String FCS_URL = argProc.getValue("addFCS", "");
	FcsKeyDefine keypairDefine = new FcsKeyDefine(keypairDefineFile);
	if (!keypairDefine.isRegistered(FCS_URL)) {
	    String output = MxKeyExchange.mxMain(context,
		new String[] { "-fcsurl", FCS_URL });
	    // MxKeyExchange output is read as pipe-separated, host name first and alias second; e.g.
	    // "fcs01|aeskey1" gives hostname "fcs01" and alias "aeskey1".
	    String tmp[] = output.split("\\|");
	    String hostname = tmp[0];
	    String alias = tmp[1];
	    keypairDefine.addEntry(FCS_URL, hostname, alias);
	    keypairDefine.save(keypairDefineFile);
	    return;
	}
	else {
	    return;
	}
    }

    private static void printUsage()
    {
	System.out
	    .println("java com.calnera.fcs.tools.MxKeyManagement -addFCS fcsurl -defineFile c:/define.xml -keystoreFile c:/keystore.keystore -keypassFile c:/keypass.key");
    }

}
