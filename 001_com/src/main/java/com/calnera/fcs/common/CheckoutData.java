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

    public String getRootTag()
    {
        return "checkout";
    }
}
