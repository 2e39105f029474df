/*
 * Creates a hard link through the native createHardLink call and turns a nonzero return into an
 * FcsException carrying the error text the native code wrote.
 */
package com.calnera.fcs.common;

/**
 * This creates hard link using the JNI C library code.
 *
 */
class JNIHardLinkFactory implements IHardLinkFactory {

    public void createLink(String path1, String path2) throws Exception {
		int returnVal = 1;

		StringBuffer errorMsg = new StringBuffer(15);
		returnVal =  FcsHardLinkJNITool.createHardLink(path1, path2, errorMsg);

		// Only zero counts as success; an empty buffer gets a fallback message.
		if (returnVal != 0) {
            if (errorMsg.length() == 0) {
                errorMsg.append("unknow hardlink creation error");
            }

            throw new FcsException("FcsHardLinkJNITool: " + errorMsg.toString());
		}
    }
}
