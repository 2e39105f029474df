package com.calnera.fcs.tools;

import com.calnera.fcs.common.FcsResources;

import java.io.File;

import matrix.db.Context;
import matrix.util.StdArgs;

/**
 * Command-line tool that writes the keystore password file, a keystore holding one private key and
 * one AES key, the key definition file and the properties file into a single directory.
 */
public class AsymmetricKeySetup {
	
	static final String MYPRIVATEKEY = "MYPRIVATEKEY";
	
	static final String KEYPASSFILENAME = "keystorepass.key";
	static final String KEYSTORESFILENAME = "keystore.keystore";
	static final String KEYDEFINEFILENAME = "keydefine.xml";
	static final String FCSPROPFILENAME = "framework.properties";

	/**
	 * Alias prefixes; each run appends a random hex suffix, so repeated runs against the same
	 * keystore get distinct aliases.
	 */
	static final String PRIVATEKEYALIASPREFIX = "fcskey";
	static final String PRIVATEKEYAESALIASPREFIX = "fcsaeskey";
	
	 protected static StdArgs argProc = new StdArgs("AsymmetricKeySetup", false, false);
	 
	
	 static {
		 argProc.addString("path", "file path", true);
		 argProc.addString("password", "keystore password", false);
		 argProc.addString("keyToolPath", "keytool path", false);
		 argProc.addString("passwordFile", "password file", false);

	 }
	
	
	
	 public static void mxMain (Context clientContext, String[] args)  throws Exception {
		 main(args);
		 }
/**
 * Creates the keystore password file, the keystore with a private and an AES key,
 * the key definition file and the properties file in the given path.
 * 
 * @param args -path, -password, -keyToolPath and -passwordFile options
 * @throws Exception
 */
	public static void main(String[] args) throws Exception {

		// A false result from argument processing ends the run with nothing written.
		if (argProc.process(args) == false)
			return;
		
		String path= argProc.getValue("path", "");
		String password= argProc.getValue("password", "");
		String keyToolPath= argProc.getValue("keyToolPath", "");
		String passwordFile= argProc.getValue("passwordFile", "");
		
		// A password file, when given, replaces any -password value; its contents are trimmed, so
		// trailing newlines do not count toward the length.
		if (passwordFile.length()>0){
			password = new String(FcsResources.readFile(passwordFile)).trim();
		}
		// Out-of-range length only prints a message; no files are created and main returns
		// normally.
		if (password.length()<6 || password.length()>24){
			System.err.println("password should be between 6 to 24 characters long");
		}
		else{
		File fpath = new File(path);

        // The directory is not created here, so it must already exist.
        if ( fpath.exists() == false ) {
			System.err.println("Invalid path. Path does not exist");
			return;
		}

			String keyPassFileName= path +"/"+ KEYPASSFILENAME;
			String keystoreFileName= path +"/"+KEYSTORESFILENAME;
			String keydefineFileName= path +"/"+KEYDEFINEFILENAME;
			String fcspropFileName= path +"/"+FCSPROPFILENAME;

			//create storepass
			MxKeyStorePass.main(new String[]{"-storepass", password, "-file", keyPassFileName});

			//create private key
			String privateAlias= String.format("%s_%s", PRIVATEKEYALIASPREFIX, Long.toHexString(Double.doubleToLongBits(Math.random())));
			// Both keys go into the same keystore file and use the same password for the store and
			// the key.
			MxKeyStore.main(new String[]{"-storeAndKeyPass", password,"-genPrivateKey", privateAlias , "-file", keystoreFileName, "-keyToolPath", keyToolPath});
			
			// The hex suffix comes from the bit pattern of a random double, e.g. 0.5 gives
			// "3fe0000000000000".
			String aesAlias= String.format("%s_%s", PRIVATEKEYAESALIASPREFIX, Long.toHexString(Double.doubleToLongBits(Math.random())));
			MxKeyStore.main(new String[]{"-storeAndKeyPass", password,"-genSymkey", aesAlias , "-file", keystoreFileName, "-keyToolPath", keyToolPath});

 
     		//add private key to key definition
			MxKeyDefine.main(new String[]{"-add", "-url", MYPRIVATEKEY , "-alias", privateAlias, "-aesalias", aesAlias,"-file", keydefineFileName});

			//add resource files to properties file; create the file
			FCSProperties.save(fcspropFileName, true, keyPassFileName, keydefineFileName, keystoreFileName);
			
			System.out.println("Key Setup Completed. Files created in "+path);
		}
	  }
	
	/**
	 * add the key resource files to an existing properties file
	 * @throws Exception
	 */
	public static void addProperties(String keyPassFileName, String keydefineFileName, String keystoreFileName, String fcspropFileName) throws Exception {
		// Passing false appends to an existing properties file instead of creating a new one.
		FCSProperties.save(fcspropFileName, false, keyPassFileName, keydefineFileName, keystoreFileName);
	}
}
