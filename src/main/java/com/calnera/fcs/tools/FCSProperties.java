/*
 * Reads five command-line options and writes them as lines of "ematrix.fcs" properties text to the
 * file named by the file option. main checks the arguments first and returns before writing
 * anything if they fail. save passes each of the three remaining string values through
 * standardizePath before appending it, and adds the asymmetric-key line only when that flag is
 * set.
 */
package com.calnera.fcs.tools;

import com.calnera.fcs.common.FcsResources;

import matrix.util.StdArgs;

/**
 * Saves properties to a file after standardizing the paths
 *
 */
public class FCSProperties
{
    // standard arguments processor
    protected static StdArgs argProc = new StdArgs("MxKeyDefine", false, false);

    /**
     * Adds the arguments accepted by this processor.
     */
    static
    {
        argProc.addString(        "file",
                                "file path",
                                true);

        argProc.addBoolean(        "enableasymmetrickey",
                                "enableasymmetrickey",
                                false);

        argProc.addString(        "keystorepass",
                                "keystorepass",
                                true);

        argProc.addString(        "keydefinepath",
                                "keydefinepath",
                                true);

        argProc.addString(        "keystorepath",
                                "keystorepath",
                                true);
    }


    public static void main(String[] args)
       throws Exception
    {
        // If the arguments fail to process, only the error message is printed and no file is
        // created or overwritten.
        if (!argProc.process(args)) {
            System.out.println("Error: invalid argument");
            return;
        }

        // Retrieve the arguments
        String file = argProc.getValue("file", "");
        // An option that is not given falls back to the default here: false for the flag and an
        // empty string for the rest.
        boolean enableAsymmetricKey = argProc.getValue("enableasymmetrickey", false);
        String keyStorePass = argProc.getValue("keystorepass", "");
        String keyDefinePath = argProc.getValue("keydefinepath", "");
        String keyStorePath = argProc.getValue("keystorepath", "");

        // Write out the properties file
        save(file, enableAsymmetricKey, keyStorePass, keyDefinePath, keyStorePath);
    }

    /**
     *  Standardize path to use "/"  as the delimiter
     *
     */
    private static String standardizePath(String path){
        String UNC_path = "\\\\\\\\";
        
        // A UNC path keeps a doubled prefix: input \\srv\keys has its first two characters
        // replaced by the four backslashes in UNC_path, giving \\\\srv/keys.
        if (path.startsWith("\\\\")) {
           return UNC_path + path.substring(2).replace("\\","/");
        }
        else {
           // Every backslash becomes a slash, so C:\fcs\keys turns into C:/fcs/keys; a null path
           // throws here.
           return path.replace("\\", "/");
        }
    }

    /**
     *  Save the parameters to a file.
     *
     */
    protected static void save(
        String file,
        boolean enableAsymmetricKey,
        String keyStorePass,
        String keyDefinePath,
        String keyStorePath)
        throws Exception
    {
        // Construct the data.
        StringBuffer data = new StringBuffer();

        // When the flag is false, the line is omitted rather than written as false.
        if (enableAsymmetricKey) {
            data.append("ematrix.fcs.enableasymmetrickey=true\n");        
        }

        // The values are standardized -- use "/" as delimiter
        String standardzePathKeyDefine = standardizePath(keyDefinePath);
        String standardzePathKeyStorePasss = standardizePath(keyStorePass);
        String standardzePathKeyStore = standardizePath(keyStorePath);
        data.append("ematrix.fcs.keydefinepath=" + standardzePathKeyDefine + '\n');
        data.append("ematrix.fcs.keystorepass=" + standardzePathKeyStorePasss + '\n');
        // This last entry gets no trailing newline, unlike the entries above it.
        data.append("ematrix.fcs.keystorepath=" + standardzePathKeyStore);

        // Write out the data to the file.
        FcsResources.writeFile(file, data.toString().getBytes());
    }
}
