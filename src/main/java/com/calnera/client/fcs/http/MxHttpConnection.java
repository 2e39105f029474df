package com.calnera.client.fcs.http;

import java.net.URL;

/**
 * The HTTP connection of the FCS client library: matrix.util.MxHttpConnection under the client's
 * package name.
 */
public class MxHttpConnection extends matrix.util.MxHttpConnection
{
    public MxHttpConnection(URL url)
    {
        super(url);
    }
}
