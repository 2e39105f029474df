/*
 * Checks a credential file given as the only command-line argument: validate loads it into an
 * FcsCredentials and returns its validate result, and main prints whether it is valid; any other
 * argument count prints the syntax instead.
 */
package com.calnera.fcs.tools;

import com.calnera.fcs.common.FcsCredentials;

public class MxValidateCredentials
{
    
    public static void main(String[] args)
	throws Exception
    {
	if(args.length != 1)
	{
	    System.out.println("Error: Missing credential file");
	    System.out.println("Syntax: java MxValidateCredentials credentialfile");
	    return;
	}
	boolean ret = validate(args[0]);
	if(ret)
	    System.out.println("Credential file is Valid");
	else
	    System.out.println("Credential file is not Valid");
    }

    public static boolean validate(String credentialFile)
	throws Exception
    {
	FcsCredentials fcsCredentials = new FcsCredentials(credentialFile, false);
	return fcsCredentials.validate();
    }
}
