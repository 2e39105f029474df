/*
 * Reads file-handling system settings by running one parameterized MQL query, print system
 * fcssetting, with the setting name as its argument. The boolean settings share one helper that
 * treats a blank result as off and otherwise compares the trimmed text to on, ignoring case. The
 * two numeric limits turn newlines into spaces, trim, and parse the result as an int. A failed
 * query becomes a MatrixException carrying the MQL error text, and nothing is cached, so every
 * call queries the database again.
 */
package com.calnera.fcs.backend;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

/**
 * This class reads the various system settings for file handling.
 */
public final class Settings
{
/**
 * The $1 placeholder is filled by the setting name passed in the argument array of executeCommand.
 */
private final static String REQUEST = "print system fcssetting $1";

private final static String FASTSYNC = "bucketsync";

private final static String MAX_FILE = "syncmaxfilenum";

private final static String SYNCMAXSIZE = "syncmaxsize";

private final static String NOSYNCONCOPY = "nosynconcopy";

private final static String REMOTECHECKOUT = "allowremotecheckout";

private final static String ZIPSYNC = "zipsync";

private final static String SYNCCKSUM = "synccksumchk";

private final static String ON = "on";

/**
 * Determine if the System setting making fastsync files available in a bucket is set.
 */
public static boolean isFastSyncOn(Context ctx)
    throws MatrixException
{
    return isSystemSettingOn(ctx, FASTSYNC);
}

public static int getSyncMaxFile(Context context)
    throws MatrixException
{
    MQLCommand mql = new MQLCommand();

    if (!mql.executeCommand(context, REQUEST, new String[] {MAX_FILE}))
    {
        throw new MatrixException(mql.getError());
    }

    String text = mql.getResult();
    text = text.replace('\n', ' ');
    text = text.trim();

    // An empty or non-numeric result makes parseInt throw NumberFormatException, whereas a blank
    // boolean setting quietly yields false.
    return Integer.parseInt(text);
}

public static int getSyncMaxSize(Context context)
    throws MatrixException
{
    MQLCommand mql = new MQLCommand();

    if (!mql.executeCommand(context, REQUEST, new String[] {SYNCMAXSIZE}))
    {
        throw new MatrixException(mql.getError());
    }

    String text = mql.getResult();
    text = text.replace('\n', ' ');
    text = text.trim();

    return Integer.parseInt(text);
}

public static boolean getNoSyncOnCopy(Context context)
    throws MatrixException
{
    return isSystemSettingOn(context, NOSYNCONCOPY);
}

public static boolean isRemoteCheckout(Context context)
    throws Exception
{
    return isSystemSettingOn(context, REMOTECHECKOUT);
}

public static boolean isZipSyncOn(Context context)
    throws MatrixException
{
    return isSystemSettingOn(context, ZIPSYNC);
}

public static boolean isSyncCKSumCHKOn(Context context)
    throws MatrixException
{
    return isSystemSettingOn(context, SYNCCKSUM);
}

private static boolean isSystemSettingOn(Context context,
                                         String setting)
    throws MatrixException
{
    MQLCommand mql = new MQLCommand();

    if (!mql.executeCommand(context, REQUEST, new String[] {setting}))
    {
        throw new MatrixException(mql.getError().trim());
    }

    String result = mql.getResult();
    if ((null == result) || (result.trim().length() <= 0))
    {
        return false;
    }
    else
    {
        // Only on in any letter case counts as set; a result such as off or true yields false,
        // while " ON " with surrounding whitespace yields true after trimming.
        return ON.equalsIgnoreCase(result.trim());
    }
}


}
