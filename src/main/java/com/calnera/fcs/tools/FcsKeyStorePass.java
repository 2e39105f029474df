package com.calnera.fcs.tools;

import com.calnera.fcs.common.Resources;
import com.calnera.fcs.common.Security;

/**
 * Writes the key store password, encrypted, to the file the FCS reads it from
 * (ematrix.fcs.keystorepass, as FCSProperties writes it).
 */
public class FcsKeyStorePass
{
    public static void run(String storePass, String file) throws Exception
    {
        // The password's UTF-8 bytes are encrypted before anything reaches the file.
        Resources.writeFile(file, Security.encrypt(storePass.getBytes("UTF-8")));
    }
}
