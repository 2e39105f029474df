/*
 * Wraps a long duration in the common duration-based URL policy.
 */
package com.calnera.fcs.mcs;

public class FileURLDurationPolicy extends FileURLPolicy {
    public FileURLDurationPolicy(long duration){
        impl = new com.calnera.fcs.common.FileURLDurationPolicy(duration);
    }
}
