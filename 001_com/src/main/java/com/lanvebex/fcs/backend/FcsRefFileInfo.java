package com.lanvebex.fcs.backend;

/**
 * A file recorded by reference (instance replication): the team object it belongs to and where
 * the pointer to the file lies.
 */
public class FcsRefFileInfo
{
    private final String _teamOID;
    private final String _pointerFilePath;
    private final String _pointerType;
    private final String _pointerHost;

    public FcsRefFileInfo(String teamOID, String pointerFilePath, String pointerType, String pointerHost)
    {
        _teamOID = teamOID;
        _pointerFilePath = pointerFilePath;
        _pointerType = pointerType;
        _pointerHost = pointerHost;
    }

    public String getTeamOID()
    {
        return _teamOID;
    }

    public String getPointerFilePath()
    {
        return _pointerFilePath;
    }

    public String getPointerType()
    {
        return _pointerType;
    }

    public String getPointerHost()
    {
        return _pointerHost;
    }
}
