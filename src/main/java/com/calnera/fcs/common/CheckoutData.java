package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class CheckoutData extends RequestData
{
    public CheckoutData(String locationName, String hashName, String fileName, String path, long fileSize, boolean lock)
    {
        super(locationName);
        Element root = getRoot();
        MxXMLUtils.setElementValue(root, "hashName", hashName);
        MxXMLUtils.setElementValue(root, "fileName", fileName);
        MxXMLUtils.setElementValue(root,"size", fileSize);
        MxXMLUtils.setElementValue(root, "path", path);
        MxXMLUtils.setElementValue(root, "lock", lock);
    }

    /** A checkout from a location of a store. */
    public CheckoutData(String locationName, String storeName, String hashName, String fileName, String path,
            Long fileSize, boolean lock)
    {
        this(locationName, hashName, fileName, path, fileSize.longValue(), lock);
        MxXMLUtils.setElementValue(getRoot(), STORE_NAME_TAG, storeName);
    }

    /**
     * The same, with the correlation id of the file, the checksum the database holds for it,
     * whether the bytes read are checked against it and whether a mismatch only warns.
     */
    public CheckoutData(String locationName, String storeName, String hashName, String fileName, String path,
            Long fileSize, boolean lock, String corelationID, String checksum, boolean checksumOn, boolean warnOnly)
    {
        this(locationName, storeName, hashName, fileName, path, fileSize, lock);
        Element root = getRoot();
        MxXMLUtils.setElementValue(root, "corelationID", corelationID);
        MxXMLUtils.setElementValue(root, "dbChecksum", checksum);
        MxXMLUtils.setElementValue(root, "dbChecksumOn", checksumOn);
        MxXMLUtils.setElementValue(root, "dbChecksumWarnOnly", warnOnly);
    }

    /** The same for a file that is not locked, with the database's own fields of the file. */
    public CheckoutData(String locationName, String storeName, String hashName, String fileName, String path,
            long fileSize, String corelationID, String checksum, boolean checksumOn, boolean warnOnly,
            java.util.Map<String, String> info)
    {
        this(locationName, storeName, hashName, fileName, path, Long.valueOf(fileSize), false, corelationID, checksum,
                checksumOn, warnOnly);
        for (java.util.Map.Entry<String, String> e : info.entrySet())
            MxXMLUtils.setElementValue(getRoot(), e.getKey(), e.getValue());
    }

    public CheckoutData(Element req)
    {
        super(req);
    }

    public String getHashName()
    {
        return MxXMLUtils.getElementValue(getRoot(), "hashName");
    }

    public String getFileName()
    {
        return MxXMLUtils.getElementValue(getRoot(), "fileName");
    }
    public long getFileSize()
    {
        return  MxXMLUtils.getElementValueLong(getRoot(), "size");
    }
    public boolean getLock()
    {
        return MxXMLUtils.getElementValueBoolean(getRoot(), "lock");

    }

    public String getPath()
    {
        return MxXMLUtils.getElementValue(getRoot(), "path");
    }

    public String getCorelationID()
    {
        return MxXMLUtils.getElementValue(getRoot(), "corelationID");
    }

    public String getDBChecksum()
    {
        return MxXMLUtils.getElementValue(getRoot(), "dbChecksum");
    }

    public boolean getDBChecksumOn()
    {
        return MxXMLUtils.getElementValueBoolean(getRoot(), "dbChecksumOn");
    }

    public boolean getDBChecksumWarnOnly()
    {
        return MxXMLUtils.getElementValueBoolean(getRoot(), "dbChecksumWarnOnly");
    }

    /** The first byte of the range asked for, null for the whole file. */
    public Long getStart()
    {
        String v = MxXMLUtils.getElementValue(getRoot(), "start");
        return v == null || v.length() == 0 ? null : Long.valueOf(v);
    }

    /** The last byte of the range asked for, null for the whole file. */
    public Long getEnd()
    {
        String v = MxXMLUtils.getElementValue(getRoot(), "end");
        return v == null || v.length() == 0 ? null : Long.valueOf(v);
    }

    public void setStart(long start)
    {
        MxXMLUtils.setElementValue(getRoot(), "start", start);
    }

    public void setEnd(long end)
    {
        MxXMLUtils.setElementValue(getRoot(), "end", end);
    }

    /** A copy of this request, not yet in a ticket. */
    public CheckoutData clone()
    {
        Element copy = (Element) getRoot().clone();
        new Element("request-data").addContent(copy);
        return new CheckoutData(copy);
    }

    public String getRootTag()
    {
        return "checkout";
    }
}
