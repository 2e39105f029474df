package com.lanvebex.fcs.backend;

import com.calnera.fcs.common.FcsSecurity;

/**
 * Makes the FCS keys of this server ready for the back end's tickets: the key cache is loaded
 * once, whether the caller only reads or also writes.
 */
public class MTKeyHandlerRegister
{
    private static boolean _registered;

    public static synchronized void register(boolean readOnly) throws Exception
    {
        // Synchronized, so the cache loads at most once when threads register together. A load
        // that throws leaves _registered false, so the next call tries again.
        if (!_registered)
            FcsSecurity.loadKeyCache(false);
        _registered = true;
    }
}
