package com.calnera.fcs.tools;

import com.calnera.fcs.common.FcsCredentials;

import java.io.File;

/**
 * 
 * This Class is used with the command line to encrypt, decrypt the credential file when given a valid path to either save the file or not.
 * 
 */
public class MxEncryptCredentials
{	

	/**
	 * Main() is called from the command line. It takes 3 arguments
	 * 1) -encrypt or -decrypt - def Action of either encrypting or decrypting the credential file
	 * 2) (Path to Credential File) (Required) - path and file of the plain txt credential file.
	 * 3) (Output Path) (Optional) - path where the encrypted file will be saved
	 * @param args
	 * @throws Exception
	 */
	public static void main(String args[]) throws Exception 
	{
		String outputPath = null;
		
		// args[0] is the action and args[1] the credential file, so at least two arguments are
		// required.
		if ( args.length < 2){
			System.out.println("Error: Missing argument");
			System.out.println("Syntax: java MxEncryptCredentials credentialfile");
			return;
		}		
		String credentialFile = args[1];
		
		if (args.length < 3){
			System.out.println("No output path provided. File creation in place.");
			outputPath = new File(credentialFile).getAbsoluteFile().getParentFile().getPath();
		} else{
			System.out.println("Output path provided. File creation in " + args[2]);
			outputPath = args[2];
		}
				
	    if ("-decrypt".equalsIgnoreCase(args[0])) {
        	decrypt(credentialFile, outputPath);
        	// The message joins the input file and output path; the file actually written is
        	// outputPath/mxNetworkCredentials.xml.
        	System.out.println("Credentials File " + credentialFile + "/" + outputPath + " is created.");
        } else if ("-encrypt".equalsIgnoreCase(args[0])) {
        	encrypt(credentialFile, outputPath);
        	System.out.println("Encrypted Credentials File " + credentialFile + "/" + outputPath + " is created.");
        } else {
           System.out.println("Syntax: Invalid Action Received " + args[0]);
        }	
	      
	}

	
	private static void decrypt(String credentialFile, String outputPath) throws Exception {
		FcsCredentials fCreds = new FcsCredentials(credentialFile, true);
		// With no output path, outputPath is the directory of the credential file.
		fCreds.exportPlain(outputPath + "/mxNetworkCredentials.xml");
	}
	
	private static void encrypt(String credentialFile, String outputPath) throws Exception {
		FcsCredentials fCreds = new FcsCredentials(credentialFile, false);
		// Nothing is written unless validation passes; otherwise an exception is thrown.
		if ( fCreds.validate() ){
			fCreds.exportEncrypted(outputPath + "/mxNetworkCredentials.epf");
		}else{
			throw new Exception("Invalid Content in Credential Files");
		}
	}

}
