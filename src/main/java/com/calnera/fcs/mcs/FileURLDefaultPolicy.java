/*
 * Supplies the common default URL policy, which FileURL uses when none given.
 */
package com.calnera.fcs.mcs;

public class FileURLDefaultPolicy extends FileURLPolicy {
    public FileURLDefaultPolicy(){
        impl = new com.calnera.fcs.common.FileURLDefaultPolicy();
    }
}
