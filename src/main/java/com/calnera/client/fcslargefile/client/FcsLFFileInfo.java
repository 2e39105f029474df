package com.calnera.client.fcslargefile.client;

import com.calnera.client.fcslargefile.common.FcsClientUniqueFile;

/**
 * A large file moved through a stage directory instead of the network: its original name, its
 * format, the name it gets in the database, and the file in the stage directory.
 */
public class FcsLFFileInfo
{
    private final String _originalFileName;
    private final String _fileFormat;
    private final String _logicalFileName;
    /**
     * Not final and null until setUniqueFile runs, unlike the three names fixed at construction.
     */
    private FcsClientUniqueFile _uniqueFile;

    public FcsLFFileInfo(String originalFileName, String fileFormat)
    {
        // Without a logical name, the file keeps its original name in the database.
        this(originalFileName, fileFormat, originalFileName);
    }

    public FcsLFFileInfo(String originalFileName, String fileFormat, String logicalFileName)
    {
        _originalFileName = originalFileName;
        _fileFormat = fileFormat;
        _logicalFileName = logicalFileName;
    }

    public String getOriginalFileName()
    {
        return _originalFileName;
    }

    public String getFileFormat()
    {
        return _fileFormat;
    }

    public String getLogicalFileName()
    {
        return _logicalFileName;
    }

    public FcsClientUniqueFile getUniqueFile()
    {
        // Null if setUniqueFile has not been called.
        return _uniqueFile;
    }

    public void setUniqueFile(FcsClientUniqueFile uniqueFile)
    {
        _uniqueFile = uniqueFile;
    }
}
