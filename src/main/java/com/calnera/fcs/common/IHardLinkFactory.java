package com.calnera.fcs.common;

/**
 * This interface manages hard link file creation behavior between two files.
 *
 */

public interface IHardLinkFactory 
{
    /**
     * Create a hard link named path2 for an existing file named path1.
     * @param <code>path1</code> the existing file.
     * @param <code>path2</code> the new file to create.
     */
    public void createLink(String path1, String path2) throws Exception;
}
