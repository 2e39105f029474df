/*
 * Maps each of the three permission codes of FcsFSTk to a POSIX mode string and applies it with
 * Files.setPosixFilePermissions; any other code throws IOException before the file is touched.
 */
package com.calnera.client.fcslargefile.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;

/**
 * The file toolkit on Unix: permissions as POSIX modes.
 */
public class FcsUnixFSTk extends FcsFSTk
{
    public void changeMod(int permission, String path) throws IOException
    {
        String mode;
        // PERM_GRANT_R_D_WA_ALL becomes rw-r--r--: others may only read, and the owner keeps
        // write.
        switch (permission) {
        case PERM_GRANT_R_D_WA_ALL:
            mode = "rw-r--r--";
            break;
        case PERM_RWX_USER_R_ALL:
            mode = "rwxr--r--";
            break;
        case PERM_RWX_USER:
            mode = "rwx------";
            break;
        default:
            throw new IOException("Unknown permission " + permission);
        }
        Files.setPosixFilePermissions(Paths.get(path), PosixFilePermissions.fromString(mode));
    }
}
