/*
 * Edits a key definition file through FcsKeyDefine. main parses options with the StdArgs processor
 * that the static block configures, loads the file, applies one action and saves back to the same
 * path. Actions are tried in a fixed priority: -default, then -myprivatekey, then -add or -update,
 * then -remove. Only when none of these is given is -multientries read. The separators for
 * multientries live in static fields that each main call resets. mxMain ignores its Context and
 * simply runs main.
 */
package com.calnera.fcs.tools;

import matrix.db.Context;
import matrix.util.StdArgs;

/**
 * Tool command to maintain the FCS key definition file.
 */
public class MxKeyDefine{


	public static final String DEFAULTENTRYSEPARATOR = ";";
	public static final String DEFAULTITEMSEPARATOR = ",";
  protected static StdArgs argProc = new StdArgs("MxKeyDefine", false, false, false);

  static String ENTRYSEPARATOR;
  static String ITEMSEPARATOR;

  static{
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

  public static void mxMain(Context context, String[] args) throws Exception
  {
  	main(args);
  }

  /**
   * Tool command install default content
   * java MxKeyDefine -default -file c:/definefile.xml
   * java MxKeyDefine -myprivatekey privatekeyalias -file c:/definefile.xml
   * java MxKeyDefine -add -url url -alias alias -aesalias aesalias -file c:/definefile.xml
   * java MxKeyDefine -remove -url url -file c:/definefile.xml
   * java MxKeyDefine -update -url url -alias alias -file c:/definefile.xml
   * java MxKeyDefine -update -url url -aesalias aesalias -file c:/definefile.xml
   * java MxKeyDefine -multientries multientriesstring -file c:/definefile.xml
   */
  public static void main(String args[]) throws Exception
  {
    argProc.setUsageText(printUsage());

    // When argument processing fails, main returns before the file is loaded or saved.
    if (!argProc.process(args))
      return;

    String file = argProc.getValue("file", "");

    boolean defaultKey = (argProc.getValue("default", false));
    boolean add = (argProc.getValue("add", false));
    boolean remove = (argProc.getValue("remove", false));
    boolean update = (argProc.getValue("update", false));
    String myprivatekey = argProc.getValue("myprivatekey", "");
    // Any non-empty alias selects the private-key action, unless -default was also given.
    boolean setPrivate = myprivatekey.length()>0?true:false;

    String url = argProc.getValue("url", "");
    String alias = argProc.getValue("alias", "");
    String aesalias = argProc.getValue("aesalias", "");
    String multientries = argProc.getValue("multientries", "");

    // The separators affect only the parsing of -multientries and fall back to ";" and ",".
    ENTRYSEPARATOR = argProc.getValue("entryseparator", DEFAULTENTRYSEPARATOR);
  	ITEMSEPARATOR = argProc.getValue("itemseparator", DEFAULTITEMSEPARATOR);
    FcsKeyDefine keyDefine = new FcsKeyDefine(file);

    if (defaultKey){

    	// -default is the same action as -myprivatekey, using the fixed alias "defaultkey".
    	keyDefine.createMyPrivateKey("defaultkey");
    }
    else if(setPrivate)
    {
    	keyDefine.createMyPrivateKey(myprivatekey);
    }
    else if(add || update)
    {

    	// -add and -update share this single call. An omitted alias or aesalias arrives as an
    	// empty string.
    	keyDefine.addEntry(url,alias,aesalias);
    }
    else if(remove)
    {
    	keyDefine.removeEntry(url);
    }
    else
    {
    	if(multientries.length()>0){
        // Pattern.quote makes each separator literal, so characters like "|" or "." split as
        // written. For example, "u1,a1,k1;u2,a2" yields two entries: (u1,a1,k1) and (u2,a2,"").
        String[] entries = multientries.split(java.util.regex.Pattern.quote(ENTRYSEPARATOR));

        for(String s:entries){
        	String[] ss = s.split(java.util.regex.Pattern.quote(ITEMSEPARATOR));
        	String s0 = ss[0];
        	// Every entry must contain at least two items. An entry without an item separator
        	// makes ss[1] throw ArrayIndexOutOfBoundsException, and the file is not saved.
        	String s1 = ss[1];
        	String s2 = "";

        	// The third item is optional and defaults to an empty aesalias. Because split drops
        	// trailing empty strings, "u1,a1," also ends up here with two items.
        	if(ss.length>2)
        		s2 = ss[2];

        	keyDefine.addEntry(s0,s1,s2);
        }
    	}
    }

    // Saving runs after every branch, including when no action and no entries were given.
    keyDefine.save(file);
  }

	private static String printUsage()
	{

		// Each usage line after the first starts with a newline, so the text prints one command
		// per line.
		StringBuffer s = new StringBuffer();
		s.append("java com.calnera.fcs.tools.MxKeyDefine -default -file c:/definefile.xml");
		s.append("\njava com.calnera.fcs.tools.MxKeyDefine -myprivatekey privatekeyalias -file c:/definefile.xml");
		s.append("\njava com.calnera.fcs.tools.MxKeyDefine -add -url url -alias alias -aesalias aesalias -file c:/definefile.xml");
		s.append("\njava com.calnera.fcs.tools.MxKeyDefine -remove -url url -file c:/definefile.xml");
	    s.append("\njava com.calnera.fcs.tools.MxKeyDefine -update -url url -alias alias -file c:/definefile.xml");
	    s.append("\njava com.calnera.fcs.tools.MxKeyDefine -update -url url -aesalias aesalias -file c:/definefile.xml");
	    s.append("\njava com.calnera.fcs.tools.MxKeyDefine -multientries multientriesstring -file c:/definefile.xml");

		return s.toString();
	}
}
