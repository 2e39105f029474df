package com.calnera.client.fcslargefile.common;

import java.io.File;

/**
 * A file of a stage directory: a path relative to the stage's base directory (or absolute) split
 * into its directory and its name.
 */
public class FcsClientUniqueFile
{
    private final String _baseDir;
    private String _fullPath;
    private String _fileName;

    public FcsClientUniqueFile(String baseDir)
    {
        _baseDir = baseDir;
    }

    /** Sets the file from its path; a relative path lies under the base directory. */
    public void setAll(String path) throws Exception
    {
        File file = new File(path);
        // Absolute paths, and every path when there is no base directory, are used as given.
        if (!file.isAbsolute() && _baseDir != null)
            file = new File(_baseDir, path);
        // Throws before any field changes, so a rejected path leaves the previous file in place.
        if (file.getName().length() == 0)
            throw new Exception("No file name in " + path);
        _fileName = file.getName();
        // Null for a bare name with no base directory.
        _fullPath = file.getParent();
    }

    public String getFileName()
    {
        return _fileName;
    }

    /** The directory of the file. */
    public String getFullPath()
    {
        return _fullPath;
    }

    public String getFullPathWithFile()
    {
        // Joined with the platform separator, so a file under "/stage" named "a.bin" gives
        // "/stage/a.bin" on Unix.
        return _fullPath + File.separator + _fileName;
    }
}
