package com.calnera.fcs.tools;

import com.calnera.fcs.common.FcsSecurity;

import matrix.db.Context;

public class FCSKeyReload {
	
    /**
     * Reloads the FCS key cache.
     * 
     * @param args
     *            String[]
     * @throws Exception
     */
    public static String mxMain(Context ctx, String[] args) throws Exception {
        // Passing true forces the cache to be reloaded, so key files changed on disk take effect
        // without a restart.
        FcsSecurity.loadKeyCache(true);
        return "Key Reloaded.";
    }
    
}
