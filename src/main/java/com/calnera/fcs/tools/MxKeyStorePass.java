/*
 * Reads -storepass and -file option pairs, matching names case-insensitively, and passes both to
 * FcsKeyStorePass.run, using empty strings for any option not given; an unknown option prints the
 * syntax and returns without running.
 */
package com.calnera.fcs.tools;

import matrix.db.Context;

public class MxKeyStorePass
{

    public static void mxMain(Context context,
	    String args[])
	throws Exception
    {
	main(args);
    }

    public static void main(String[] args) 
	throws Exception
    {
	String storePass = "";
	String file = "";
	for(int i=0; i<args.length-1; i+=2)
	{
	    if("-storepass".equalsIgnoreCase(args[i]))
		storePass = args[i+1];
	    else if("-file".equalsIgnoreCase(args[i]))
		file = args[i+1];
	    else
	    {
		System.out.println("Error: invalid argument");
		System.out.println("Syntax: java MxKeyStorePass -storepass mystorepass -file c:/file.key");
		return;
	    }
	}
	FcsKeyStorePass.run(storePass, file);
    }
}
