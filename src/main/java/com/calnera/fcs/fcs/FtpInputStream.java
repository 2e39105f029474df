/*
 * Reads a stream through the FtpProtocol's client, typed as FcsInput.
 */
package com.calnera.fcs.fcs;

public class FtpInputStream extends matrix.util.FtpInputStream implements FcsInput {

    public FtpInputStream(FtpProtocol prot) {
        super(prot.getClient());
    }
    
}
