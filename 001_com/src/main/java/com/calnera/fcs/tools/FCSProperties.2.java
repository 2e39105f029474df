package com.calnera.fcs.tools;

import com.calnera.fcs.common.FcsResources;

import matrix.util.StdArgs;

/**
 * Writes the key-related FCS properties file. The usage name "MxKeyDefine" is kept as it stands.
 */
public class FCSProperties
{
    
    protected static StdArgs argProc = new StdArgs("MxKeyDefine", false,
            false);
    static {
        argProc.addString("file", "file path", true);
        argProc.addBoolean("enableasymmetrickey", "enableasymmetrickey", false);
        argProc.addString("keystorepass", "keystorepass", true);
        argProc.addString("keydefinepath", "keydefinepath", true);
        argProc.addString("keystorepath", "keystorepath", true);
        
    }

    public static void main(String[] args) throws Exception
    {
        if (!argProc.process(args)) {
            System.out.println("Error: invalid argument");
            return;
        }

        String filePath = argProc.getValue("file", "");
        
        String keyStorePassFile = argProc.getValue("keystorepass", "");
        String keyDefineFile = argProc.getValue("keydefinepath","");
        String keyStoreFile = argProc.getValue("keystorepath", "");
        
        FCSProperties.save(
                filePath, argProc.getValue("enableasymmetrickey", false),
                keyStorePassFile, keyDefineFile, keyStoreFile);
        
    }

    private static String standardizePath(String path)
    {
        String stdPath ;
        // Java literal for four backslashes, so a UNC path "\\srv\x" becomes "\\\\srv/x".
        String unixLikePathPrefix = "\\\\\\\\";
        
        if (path.startsWith("\\\\")) {
            // Drops the two leading backslashes, which the four-backslash prefix replaces.
            String restOfPath = path.substring(2);
            stdPath = unixLikePathPrefix + restOfPath.replace("\\", "/");
        }
        else {
            stdPath = path.replace("\\", "/");
        }

        return stdPath;
    }

    protected static void save(String fileName,
            boolean isAsymmetricKeyEnabled, String keyStorePassFile,
            String keyDefinePath, String keyStorePath)
            throws Exception
    {

            StringBuffer sb = new StringBuffer();
            if (isAsymmetricKeyEnabled) {
                sb.append("ematrix.fcs.enableasymmetrickey=true\n");
            }
            String stdKeyDefinePath = standardizePath(keyDefinePath);
            String stdKeyStorePass = standardizePath(keyStorePassFile);
            String stdKeyStorePath = standardizePath(keyStorePath);
            
            sb.append("ematrix.fcs.keydefinepath="+stdKeyDefinePath+'\n');
            sb.append("ematrix.fcs.keystorepass="+stdKeyStorePass+'\n');
            // The last line has no trailing newline. The bytes use the platform default charset.
            sb.append("ematrix.fcs.keystorepath="+stdKeyStorePath);

            FcsResources.writeFile(fileName, sb.toString().getBytes());
        
    }
}
