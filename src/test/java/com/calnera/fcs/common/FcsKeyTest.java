package com.calnera.fcs.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The public key the back end sends for the key exchange, as the FCS reads it.
 */
public class FcsKeyTest
{
    @Test
    public void publicKeySentForTheExchangeIsRead() throws Exception
    {
        String sent = new GetPublicKeyData("mcskey", "CERT64").getExportStr();
        // GetDataElement turns the exported string back into the element the constructor reads.
        GetPublicKeyData read = new GetPublicKeyData(GetPublicKeyData.GetDataElement(sent));
        assertEquals("mcskey", read.getAlias());
        assertEquals("CERT64", read.getPublicKey());
    }
}
