package com.calnera.util;

import com.calnera.fcs.zip.ZipEntry;

/**
 * Zip Entry class.
 *
 */

public class MxZipEntry extends ZipEntry
{

    /**
     * Creates a new ZipEntry with the specified name.
     * @param name name part of the zip entry
    */
	public MxZipEntry(String name)
	{
    	// The name is passed to ZipEntry unchanged.
    	super(name);
    }

}
