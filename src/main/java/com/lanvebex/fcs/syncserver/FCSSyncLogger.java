/*
 * Sends synchronization messages to the FCS log under the one "Sync" category, prefixing the
 * fetcher's log string when one is given. The exception overloads write the message at level 4,
 * then the exception itself.
 */
package com.lanvebex.fcs.syncserver;

import com.calnera.fcs.common.Logger;

/**
 * The synchronization server's log, written through the FCS log. Levels: 0 trace, 1 debug,
 * 2 info, 3 warning, 4 error.
 */
public class FCSSyncLogger
{
    private static final String CATEGORY = "Sync";

    public static void log(int level, String msg)
    {
        Logger.log(CATEGORY, null, msg, level);
    }

    public static void log(int level, IFCSPredictiveFetcher fetcher, String msg)
    {
        log(level, fetcher.toLogString() + " " + msg);
    }

    public static void log(IFCSPredictiveFetcher fetcher, String msg)
    {
        log(2, fetcher, msg);
    }

    public static void log(IFCSPredictiveFetcher fetcher, Exception e, String msg)
    {
        log(4, fetcher, msg + ": " + e.getMessage());
        Logger.log(e);
    }

    public static void log(Exception e)
    {
        // String.valueOf turns a null message into "null", so the line is still written.
        log(4, String.valueOf(e.getMessage()));
        Logger.log(e);
    }
}
