package com.lanvebex.fcs.backend;

/**
 * A file recorded by reference: it stays where the URL names it, and the business object only
 * refers to it (correlation id, file name and format of the file to record).
 */
public class FcsRefFileInfo
{
    private final String _url;
    private final String _corelationID;
    private final String _filename;
    private final String _format;

    /**
     * All four values are fixed at construction and none is checked, so any of them may be null;
     * the getters return them exactly as given.
     */
    public FcsRefFileInfo(String url, String corelationID, String filename, String format)
    {
        _url = url;
        _corelationID = corelationID;
        _filename = filename;
        _format = format;
    }

    public String getUrl()
    {
        return _url;
    }

    public String getCorelationID()
    {
        return _corelationID;
    }

    public String getFilename()
    {
        return _filename;
    }

    public String getFormat()
    {
        return _format;
    }
}
