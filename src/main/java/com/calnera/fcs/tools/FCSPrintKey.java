package com.calnera.fcs.tools;

import com.calnera.fcs.common.FcsSecurity;

import matrix.db.Context;

/**
 * Prints out all of the keys that are stored in the key cache.
 *
 */
public class FCSPrintKey
{

    public FCSPrintKey()
    {
    }

    /**
     * Entry point in the mxMain form; the context and arguments are not used, and the returned
     * text is the key cache printout.
     */
    public static String mxMain(Context context, String args[])
        throws Exception
    {
        return FcsSecurity.printKeyCache();
    }

}
