package com.calnera.client.fcslargefile.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * What the FCS does to files of a stage directory, the way the operating system allows: take
 * them over, set who may use them, link and copy them.
 */
public abstract class FcsFSTk
{
    /** Read and delete for everyone (Windows), read for everyone (Unix). */
    public static final int PERM_GRANT_R_D_WA_ALL = 2;
    /** Read, write and run for the owner, read for everyone else (chmod 744). */
    public static final int PERM_RWX_USER_R_ALL = 12;
    /** Read, write and run for the owner. */
    public static final int PERM_RWX_USER = 14;

    /** Sets the permissions the code names on the file. */
    public abstract void changeMod(int permission, String path) throws IOException;

    /**
     * Makes the server's user the owner of the file, by the script the setting names (given the
     * file's path); without a script the file is left as it is.
     */
    public void takeOwnership(String path, String script) throws IOException, InterruptedException
    {
        // A null or empty script means ownership is left unchanged and no process is started.
        if (script == null || script.length() == 0)
            return;
        // The script runs with the path as its only argument and shares this process's console;
        // the call blocks until the script exits.
        int rc = new ProcessBuilder(script, path).inheritIO().start().waitFor();
        if (rc != 0)
            throw new IOException("Ownership script " + script + " failed on " + path + " (" + rc + ")");
    }

    /** A hard link at link to the file. */
    public void createLink(String path, String link) throws IOException
    {
        // Files.createLink takes the new link first and the existing file second; it fails if
        // something already exists at link.
        Files.createLink(Paths.get(link), Paths.get(path));
    }

    /** Copies the file over the target; unixToWin copies between the two systems' file trees alike. */
    public void copyFile(String path, String target, boolean unixToWin) throws IOException
    {
        // An existing target is overwritten.
        Files.copy(Paths.get(path), Paths.get(target), StandardCopyOption.REPLACE_EXISTING);
    }
}
