package com.calnera.fcs.common;

/**
 * This is the FCS Java Native Interface wrapper for hard link creation utility.
 *
 */
public class FcsHardLinkJNITool {

    static {
        // Loaded once when the class initializes; if the library is missing, the first use of the
        // class fails with UnsatisfiedLinkError.
        System.loadLibrary("ENOFCSjni");
    }

    /**
     * Callers treat any nonzero return as failure and read the reason from errorMsg.
     */
    public static native int createHardLink(String srcFileName, String destFileName, StringBuffer errorMsg);    

}
