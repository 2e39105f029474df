/*
 * Maps the three permission codes of FcsFSTk to java.io.File read, write and execute flags. Each
 * case chains the setters with &&, so the first setter that fails skips the rest and the method
 * throws IOException.
 */
package com.calnera.client.fcslargefile.common;

import java.io.File;
import java.io.IOException;

/**
 * The file toolkit on Windows: permissions as the read and write rights Java can set there.
 */
public class FcsWinFSTk extends FcsFSTk
{
    public void changeMod(int permission, String path) throws IOException
    {
        File file = new File(path);
        boolean ok;
        switch (permission) {
        case PERM_GRANT_R_D_WA_ALL:
            // The false owner-only argument opens reading to everyone, while writing stays with
            // the owner.
            ok = file.setReadable(true, false) && file.setWritable(true, true);
            break;
        case PERM_RWX_USER_R_ALL:
            ok = file.setReadable(true, false) && file.setWritable(true, true) && file.setExecutable(true, true);
            break;
        case PERM_RWX_USER:
            ok = file.setReadable(true, true) && file.setWritable(true, true) && file.setExecutable(true, true);
            break;
        default:
            throw new IOException("Unknown permission " + permission);
        }
        if (!ok)
            throw new IOException("Cannot set permission " + permission + " on " + path);
    }
}
