/*
 * Opens a file for buffered reading through a FileInputStream.
 */
package com.calnera.fcs.common;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FcsInputStream extends BufferedInputStream
{
    public FcsInputStream(File f, boolean deleteWhenFinshed) throws IOException
    {
        super(new FileInputStream(f));
    }
}
