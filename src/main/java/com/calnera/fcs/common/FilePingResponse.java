package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

/**
 * Response to a filePing. Fields set by the first constructor reach the XML only through compute,
 * and the getters read _root, never the fields.
 */
public final class FilePingResponse extends RequestResponse
{
    private String          _fileName;
    private boolean         _exist;
    private long            _size;
    FilePingData            _requestData;
    private String          _hashName;

    public FilePingResponse(FilePingData request, String hashName, String fileName, boolean exists, long size)
    {
        _fileName = fileName;
        _hashName = hashName;
        _requestData = request;
        _exist = exists;
        _size = size;
    }

    protected void compute()
    {
        // The element names match FilePingData's, except that the existence flag is written as
        // filePingValue.
        MxXMLUtils.setElementValue(_root, "hashName", _hashName);
        MxXMLUtils.setElementValue(_root, "fileName", _fileName);
        MxXMLUtils.setElementValue(_root, "filePingValue", _exist);
        MxXMLUtils.setElementValue(_root, "size", _size);

    }

    /**
     * Constructor which takes the response element
     * 
     * @param element
     *            the element holding the response
     */
    public FilePingResponse(Element element)
    {
        // The fields stay at their defaults here; all values come from the element.
        super(element);
    }

    /**
     * Return the hashName that was sent to the server as part of the request
     * 
     * @return
     *         the hashName as part of the request
     */
    public String getHashName()
    {
        return MxXMLUtils.getElementValue(_root, "hashName");
    }

    public String getFileName()
    {
        return MxXMLUtils.getElementValue(_root, "fileName");
    }

    public boolean getExisten()
    {
        // Holds the existence flag that compute wrote from the exists argument.
        return MxXMLUtils.getElementValueBoolean(_root, "filePingValue");
    }

    public long getSize()
    {
        return MxXMLUtils.getElementValueLong(_root, "size");
    }
}
