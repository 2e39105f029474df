package com.calnera.fcs.tools;

import java.util.Properties;

import matrix.db.Context;
import matrix.util.StdArgs;

/**
 * This class helps to add/remove entries on define file.
 * 
 * Usage:
 * 
 *     -- Create the default private key: default access <default key> symkey YES sync NO
 *     java com.calnera.fcs.tools.MxKeyDefine -default -file "c:/definefile.xml"
 *     
 *     -- Create private key with self definition name: defaultkey=privatekeyalias, access privateKeyValue defaultSymKey YES sync NO
 *     java com.calnera.fcs.tools.MxKeyDefine -myprivatekey "privatekeyalias" -file "c:/definefile.xml"
 *     
 *     -- Add Entry: access url publicKey aesSymKeyalias YES sync NO
 *     java com.calnera.fcs.tools.MxKeyDefine -add -url "url" -alias "publicKey" -aesalias "aesSymKeyalias" -file "c:/definefile.xml"
 *     java com.calnera.fcs.tools.MxKeyDefine -add -url "url" -alias "publicKey" -file "c:/definefile.xml"
 *     
 *     -- Remove Entry 
 *     java com.calnera.fcs.tools.MxKeyDefine -remove -url "url" -file "c:/definefile.xml"
 *     
 *     -- Update Entry
 *     java com.calnera.fcs.tools.MxKeyDefine -update -url "url" -alias "publicKey"  -file "c:/definefile.xml"
 *     java com.calnera.fcs.tools.MxKeyDefine -update -url "url" -aesalias "aesSymKeyalias"  -file "c:/definefile.xml"
 *     
 *     -- Multiple entries
 *     java com.calnera.fcs.tools.MxKeyDefine -multientries "string format with entry separator and item separator" -file "c:/definefile.xml"
 *     
 */
public class MxKeyDefine {
    /**
     * Defaults used when -entryseparator or -itemseparator is not given.
     */
    public static final String DEFAULTENTRYSEPARATOR = ";";
    public static final String DEFAULTITEMSEPARATOR = ",";

    /**
     * The Context is not used; this entry point only forwards the arguments to main.
     */
    public static void mxMain(Context context, String args[]) throws Exception {
	main(args);
    }

    private static String printUsage() {
	StringBuffer usage = new StringBuffer();
	usage.append("java com.calnera.fcs.tools.MxKeyDefine -default -file c:/definefile.xml");
	usage.append("\njava com.calnera.fcs.tools.MxKeyDefine -myprivatekey privatekeyalias -file c:/definefile.xml");
	usage.append("\njava com.calnera.fcs.tools.MxKeyDefine -add -url url -alias alias -aesalias aesalias -file c:/definefile.xml");
	usage.append("\njava com.calnera.fcs.tools.MxKeyDefine -remove -url url -file c:/definefile.xml");
	usage.append("\njava com.calnera.fcs.tools.MxKeyDefine -update -url url -alias alias -file c:/definefile.xml");
	usage.append("\njava com.calnera.fcs.tools.MxKeyDefine -update -url url -aesalias aesalias -file c:/definefile.xml");
	usage.append("\njava com.calnera.fcs.tools.MxKeyDefine -multientries multientriesstring -file c:/definefile.xml");
	return usage.toString();
    }

    protected static StdArgs argProc = new StdArgs("MxKeyDefine", false, false, false);
    static {
	argProc.addString("file", "file path", true);
	argProc.addBoolean("default", "default content", false);
	argProc.addBoolean("add", "add entry", false);
	argProc.addBoolean("remove", "remove entry", false);
	argProc.addBoolean("update", "update entry", false);
	argProc.addString("myprivatekey", "myprivatekey", false);
	argProc.addString("url", "url", false);
	argProc.addString("alias", "alias", false);
	argProc.addString("aesalias", "aesalias", false);
	argProc.addString("multientries", "multientries", false);
	argProc.addString("entryseparator", "multientries", false);
	argProc.addString("itemseparator", "multientries", false);
    }

    static String ENTRYSEPARATOR;
    static String ITEMSEPARATOR;

    static public void main(String args[]) throws Exception {
	argProc.setUsageText(printUsage());
	if (!argProc.process(args)) {
	    return;
	}
	String file = argProc.getValue("file", "");

	boolean defaultProcess = argProc.getValue("default", false);

	boolean add = argProc.getValue("add", false);
	boolean remove = argProc.getValue("remove", false);
	boolean update = argProc.getValue("update", false);

	String myprivatekey = argProc.getValue("myprivatekey", "");
	// An empty -myprivatekey value counts as not given, so the private key step is skipped.
	boolean needCreateKey = myprivatekey.length() > 0;
	String url = argProc.getValue("url", "");
	String alias = argProc.getValue("alias", "");
	String aesalias = argProc.getValue("aesalias", "");

	String multientries = argProc.getValue("multientries", "");

	// These static fields are set on each call to main, so repeated in-process runs pick up the
	// current separators.
	ENTRYSEPARATOR = argProc.getValue("entryseparator", DEFAULTENTRYSEPARATOR);
	ITEMSEPARATOR = argProc.getValue("itemseparator", DEFAULTITEMSEPARATOR);

	FcsKeyDefine defines = new FcsKeyDefine(file);

	// Only one action runs, in this order of precedence: -default, then -myprivatekey, then -add
	// or -update, then -remove, then -multientries; later flags are ignored when an earlier one is
	// set.
	if (defaultProcess) {
	    // Default Private Key: defaultkey
	    defines.createMyPrivateKey("defaultkey");
	} else if (needCreateKey) {
	    // Self Definition Private Key: myprivatekey
	    defines.createMyPrivateKey(myprivatekey);
	} else if (add || update) {
	    // Add/Update Entry
	    defines.addEntry(url, alias, aesalias);
	} else if (remove) {
	    // Remove Entry
	    defines.removeEntry(url);
	} else {
	    // Multiple entries, e.g.
	    // "mq1.example,alias1,aesalias1;mq2.example,alias2,aesalias2"
	    if (multientries.length() > 0) {
		// Both separators are quoted for String.split, so a separator such as "|" or "." splits as
		// a literal character.
		String[] allentries = multientries.split(java.util.regex.Pattern.quote(ENTRYSEPARATOR));
		for (String onestring : allentries) {
		    // Each entry needs at least url and alias; an entry with one item throws
		    // ArrayIndexOutOfBoundsException at item[1], and items after the third are ignored.
		    String[] item = onestring.split(java.util.regex.Pattern.quote(ITEMSEPARATOR));
		    String aurl = item[0];
		    String aalias = item[1];
		    String aaesalias = "";
		    // The AES alias is optional per entry and defaults to an empty string when only two
		    // items are given.
		    if (item.length > 2) {
			aaesalias = item[2];
		    }
		    defines.addEntry(aurl, aalias, aaesalias);
		}
	    }
	}

	// Add Extra
	Properties prop = new Properties();
	prop.put("MetadataMode", "ER");
	defines.addExtra(prop);

	// Save Definition File
	defines.save(file);
    }
}
