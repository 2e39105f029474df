/*
 * Turns a network credentials file into either a plain or an encrypted copy, chosen by the first
 * argument, "-decrypt" or "-encrypt". main reads the action, the input path and an optional output
 * directory, then hands both paths to decrypt or encrypt. Each helper loads the file into
 * FcsCredentials and exports it under a fixed file name inside the output directory.
 */
package com.calnera.fcs.tools;

import com.calnera.fcs.common.FcsCredentials;

/**
 * Tool command to encrypt or decrypt an FCS network credentials file.
 */
public class MxEncryptCredentials
{

    public static void main(String[] args) throws Exception
    {
        String outpath = null;
    	// The action flag is args[0] and the input file is args[1], so both must be present before
    	// anything is read.
    	if(args.length<2)
        {
          System.out.println("Error: Missing argument");
          System.out.println("Syntax: java MxEncryptCredentials credentialfile");
          return;
        }
        String credentialfile =  args[1];
        if(args.length<3)
        {
        	System.out.println("No output path provided. File creation in place.");
        	// With no third argument the output goes beside the input: for "creds/net.xml" this is
        	// the absolute path of "creds".
        	outpath = new java.io.File(credentialfile).getAbsoluteFile().getParent();
        }
        else
        {
        	System.out.println("Output path provided. File creation in "+args[2]);
        	outpath = args[2];
        }

        if("-decrypt".equalsIgnoreCase(args[0]))
     	{
     		decrypt(credentialfile,outpath);
            System.out.println("Credentials File "+credentialfile+"/"+outpath+" is created.");
     	}
     	else if("-encrypt".equalsIgnoreCase(args[0]))
     	{
     		encrypt(credentialfile,outpath);
            System.out.println("Encrypted Credentials File "+credentialfile+"/"+outpath+" is created.");
     	}
     	else
     	{
     		System.out.println("Syntax: Invalid Action Received "+args[0]);
     	}

    }

    private static void decrypt(String filename,String outpath) throws Exception
    {
        FcsCredentials fcsc= new FcsCredentials(filename,true);
        fcsc.exportPlain(outpath+"/"+"mxNetworkCredentials.xml");
    }

    private static void encrypt(String filename,String outpath) throws Exception
    {
    	FcsCredentials fcsc= new FcsCredentials(filename,false);

    	// An encrypted file is written only when validation passes. Otherwise the exception leaves
    	// main and no output file is created.
    	if(fcsc.validate())
    	{
    		fcsc.exportEncrypted(outpath+"/"+"mxNetworkCredentials.epf");
    	}
    	else
    	{
    		throw new Exception("Invalid Content in Credential Files");
    	}
    }
}
