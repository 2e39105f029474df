/*
 * Wraps a long date in the common date-based URL policy.
 */
package com.calnera.fcs.mcs;

public class FileURLDatePolicy extends FileURLPolicy {
    public FileURLDatePolicy(long date){
        impl = new com.calnera.fcs.common.FileURLDatePolicy(date);
    }
}
