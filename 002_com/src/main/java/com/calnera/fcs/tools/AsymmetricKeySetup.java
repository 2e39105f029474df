package com.calnera.fcs.tools;

import com.calnera.fcs.common.FcsResources;

import java.io.File;

import matrix.db.Context;
import matrix.util.StdArgs;

/**
 * Command-line tool that writes a password file, a keystore holding one private key and one AES
 * key, a key definition file and a properties file into one existing directory.
 */
public class AsymmetricKeySetup {
	
	
	static final String MYPRIVATEKEY = "MYPRIVATEKEY"; 	
	
	static final String KEYPASSFILENAME   = "keystorepass.key";
	static final String KEYSTORESFILENAME = "keystore.keystore";
	static final String KEYDEFINEFILENAME = "keydefine.xml";
	static final String FCSPROPFILENAME   = "framework.properties";
	
	static final String PRIVATEKEYALIASPREFIX    = "fcskey";
	static final String PRIVATEKEYAESALIASPREFIX = "fcsaeskey";
	
	//usage
	protected static StdArgs argProc = new StdArgs("AsymmetricKeySetup",false,false);
	static {
		argProc.addString("path","file path",true);
		argProc.addString("password", "keystore password", false);
		argProc.addString("keyToolPath", "keytool path", false);
		argProc.addString("passwordFile", "password file", false);
	}
	
	public static void mxMain(Context context, String[] argsArray) throws Exception {
		String[] args = argsArray;
		main(args);
	}

	/**
 	 * Creates the keystore password file, the keystore with a private key and an AES key,
 	 * the key definition file and the properties file in the given path.
 	 *
 	 * @param args the command line arguments (path, password, keyToolPath, passwordFile)
 	 */    
	public static void main(String[] args) throws Exception {
		//using std args
		if (argProc.process(args) == false){
			return;
		}
		String path = argProc.getValue("path", "");
		String password = argProc.getValue("password", "");
		String keyToolPath = argProc.getValue("keyToolPath", "");
		String passwordFile = argProc.getValue("passwordFile","");
		if (passwordFile.length() > 0){
			//load the password from the file
			password = new String(FcsResources.readFile(passwordFile)).trim();
		}
		// The length is checked after any password file is read, so a password taken from a file
		// must also be 6 to 24 characters once trimmed.
		if (password.length() < 6 || password.length() > 24){
			System.err.println("password should be between 6 to 24 characters long");
			return;
		}
		File file = new File(path);
		if (file.exists() == false){
			System.err.println("Invalid path. Path does not exist");
			return;
		}
		String keyPassFile = path + "/" + KEYPASSFILENAME;
		String keyStoreFile = path + "/" + KEYSTORESFILENAME;
		String keyDefineFile = path + "/" + KEYDEFINEFILENAME;
		String propsFile = path + "/" + FCSPROPFILENAME;
		
		//-----generate the secure password into a file
		String simplePassword = new String(password);
		String[] generatePasswordCmdArgs = new String[] {"-storepass", simplePassword, "-file", keyPassFile};
		MxKeyStorePass.main(generatePasswordCmdArgs);
		
		//generate the mx key pair
		String randomNumber = Long.toHexString(Double.doubleToLongBits(Math.random()));
		String mxPrivateKeyAlias = String.format("%s_%s",PRIVATEKEYALIASPREFIX,randomNumber);
		String[] generateMxPrivateKeyCmdArgs = new String[] {"-storeAndKeyPass", simplePassword, "-genPrivateKey", mxPrivateKeyAlias, "-file", keyStoreFile, "-keyToolPath", keyToolPath};
		// Both key steps write to the same keystore file with the same password; the AES key step
		// runs second and adds to the file the first step wrote.
		MxKeyStore.main(generateMxPrivateKeyCmdArgs);
		
		//generate the aes key pair
		randomNumber = Long.toHexString(Double.doubleToLongBits(Math.random()));
		String mxPrivateKeyAESAlias = String.format("%s_%s",PRIVATEKEYAESALIASPREFIX,randomNumber);
		String[] generateMxPrivateAESKeyCmdArgs = new String[] {"-storeAndKeyPass", simplePassword, "-genSymkey", mxPrivateKeyAESAlias, "-file", keyStoreFile, "-keyToolPath", keyToolPath};
		MxKeyStore.main(generateMxPrivateAESKeyCmdArgs);
		
		//now add MYPRVIATEKEYTAG
		String[] addMyPrivateKeyTagCmdArgs = new String[]{"-add", "-url", MYPRIVATEKEY, "-alias", mxPrivateKeyAlias, "-aesalias",mxPrivateKeyAESAlias ,"-file", keyDefineFile};
		// The definition entry joins the two aliases made above under the MYPRIVATEKEY url, so it
		// must run after both keys exist.
		MxKeyDefine.main(addMyPrivateKeyTagCmdArgs);
		
		//next plug this into the property file
		FCSProperties.save(propsFile, true, keyPassFile, keyDefineFile, keyStoreFile);
		System.out.println("Key Setup Completed. Files created in " + path);
	}
	
	/**
 	 * Writes the locations of the key files into the given properties file.
 	 */    
	public static void addProperties(String keyPassFile, String keyDefineFile, String keyStoreFile,String propsFile) throws Exception {
		// Unlike main, this passes false as the second argument to FCSProperties.save.
		FCSProperties.save(propsFile, false, keyPassFile, keyDefineFile, keyStoreFile);
	}
	
}
