/*
 * Builds the XML answer to a checkin. The constructors only keep the request, the stored file's
 * hash name, file name, size and comment, and optionally a correlation id and checksum. compute()
 * copies all of these into _root, together with values read from the request at that moment. Every
 * getter reads _root, not the fields, so it returns data only after compute has run or when the
 * response was rebuilt from an element.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class CheckinResponse extends RequestResponse
{
    /**
     * These fields are not read by the getters; compute() transfers them into _root.
     */
    private long _fileSize;
    private String _fileName;
    private String _hashName;
    CheckinData _requestData;
	private String _comment;

    public CheckinResponse(CheckinData requestData, String hashName, String fileName, long fileSize, String comment)
    {
        _fileName = fileName;
        _hashName = hashName;
        _fileSize = fileSize;
        _requestData = requestData;
		_comment = comment;
    }
    /** The same, for a file of the format given (the request's). */
    public CheckinResponse(CheckinData requestData, String hashName, String fileName, long fileSize, String comment,
            String format)
    {
        // The format argument is not stored here; compute takes the format from the request.
        this(requestData, hashName, fileName, fileSize, comment);
    }

    /** The same with the correlation id of the file and the checksum of its bytes. */
    public CheckinResponse(CheckinData requestData, String hashName, String fileName, long fileSize, String comment,
            String format, String corelationID, String checksum)
    {
        // Runs the base constructor, then keeps the two extra values for compute.
        this(requestData, hashName, fileName, fileSize, comment);
        _corelationID = corelationID;
        _checksum = checksum;
    }

    private String _corelationID;
    private String _checksum;

    /**
     * Reads the request each time it runs, so changes made to the request before this call appear
     * in the response.
     */
    protected void compute()
    {
        // The correlation id and checksum are written only when set. Responses built by the
        // shorter constructors therefore carry no such elements.
        if (_corelationID != null)
            MxXMLUtils.setElementValue(_root, "corelationID", _corelationID);
        if (_checksum != null)
            MxXMLUtils.setElementValue(_root, "checksum", _checksum);
        MxXMLUtils.setElementValue(_root, "id", _requestData.getRequestID());
        MxXMLUtils.setElementValue(_root, "hashName", _hashName);
        MxXMLUtils.setElementValue(_root, "fileName", _fileName);
        MxXMLUtils.setElementValue(_root, "size", _fileSize);
        MxXMLUtils.setElementValue(_root, "comment", _comment);
        MxXMLUtils.setElementValue(_root, "boid", _requestData.getBusinessObjectID());
        MxXMLUtils.setElementValue(_root, "format", _requestData.getFormat());
        MxXMLUtils.setElementValue(_root, "append", _requestData.isAppend());
        MxXMLUtils.setElementValue(_root, "unlock", _requestData.isUnlock());
        // Keeps the request's "overide" spelling, which getOverride reads.
        MxXMLUtils.setElementValue(_root, "overide", _requestData.isOverride());
        MxXMLUtils.setElementValue(_root, "location", _requestData.getLocationName());
        // Reads the store through getStoreName, which CheckinData inherits from RequestData.
        MxXMLUtils.setElementValue(_root, "store", _requestData.getStoreName());
        MxXMLUtils.setElementValue(_root, "vcindex", _requestData.getVcIndex());
    }

    /**
      * This constructor will reconstuct a RequestResponse from its XML Element
      *
      * @param req Elemenet, the XML element containing the serlialized state for the
      * RequestResponse
      */
     public CheckinResponse(Element req){
         super(req);
     }

    /** An empty response, for JobReceipt to read a response element into. */
    public CheckinResponse()
    {
    }

    public String getChecksum()
    {
        return MxXMLUtils.getElementValue(_root, "checksum");
    }

    /**
     * Returns the request id that compute copied in. Before compute has run on a new response, it
     * has nothing to read.
     */
    public String getRequestID()
    {
        return MxXMLUtils.getElementValue(_root, "id");
    }

    public String getHashName()
    {
        return MxXMLUtils.getElementValue(_root, "hashName");
    }

    public String getFileName()
    {
        return MxXMLUtils.getElementValue(_root, "fileName");
    }

    public String getSize()
    {
        // Returned as text: a size of 2048 comes back as "2048".
        return MxXMLUtils.getElementValue(_root, "size");
    }

    public String getBusinessObjectID()
    {
        return MxXMLUtils.getElementValue(_root, "boid");
    }

    public String getFormat()
    {
        return MxXMLUtils.getElementValue(_root, "format");
    }

    public boolean getAppend()
    {
        return MxXMLUtils.getElementValueBoolean(_root, "append");
    }

    public boolean getUnlock()
    {
        return MxXMLUtils.getElementValueBoolean(_root, "unlock");
    }

    public boolean getOverride()
    {
        return MxXMLUtils.getElementValueBoolean(_root, "overide");
    }

    public String getLocation()
    {
        return MxXMLUtils.getElementValue(_root, "location");
    }


    public String getVcIndex()
    {
        // Returned as text rather than parsed, unlike CheckinData.getVcIndex.
        return MxXMLUtils.getElementValue(_root, "vcindex");
   }

    public String getStore()
    {
        return MxXMLUtils.getElementValue(_root, "store");
    }
}
