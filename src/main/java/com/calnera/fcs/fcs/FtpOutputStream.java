/*
 * Writes a stream through the FtpProtocol's client, typed as FcsOutput.
 */
package com.calnera.fcs.fcs;

public class FtpOutputStream extends matrix.util.FtpOutputStream implements FcsOutput {
    
    public FtpOutputStream(FtpProtocol prot) {
        super(prot.getClient());
    }

}
