package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

/**
 * Request with root tag filePing. It carries hashName, fileName, size and path as children of the
 * root.
 */
public final class FilePingData extends RequestData
{
    /**
     * Constructor taking all attributes of file call.
     * 
     *@param locationName
     * 			    the location name.
     * @param storeName
     *            the storeName.
     * @param hashName
     *            the filehash name
     * @param filename
     *            the filename
     * @param size
     *            the file size
     * @param path
     *            domain path string
     */
    public FilePingData(String locationName, String storeName, String hashName, String filename, String path, long size)
    {
        // The superclass builds the root element that the four values below are added to.
        super(locationName, storeName);

        Element e = getRoot();
        MxXMLUtils.setElementValue(e, "hashName", hashName);
        MxXMLUtils.setElementValue(e, "fileName", filename);
        MxXMLUtils.setElementValue(e, "size", size);
        MxXMLUtils.setElementValue(e, "path", path);
    }

    public FilePingData(Element cidElement)
    {
        // Nothing is copied out here; the getters read their values from this element each time.
        super(cidElement);
    }

    /**
     * Return the hashName used for the fileExists check
     * 
     * @return
     *            the hash name
     */
    public String getHashName()
    {
        return MxXMLUtils.getElementValue(getRoot(), "hashName");
    }

    /**
     * Return the fileName for the filePing
     * 
     * @return
     *            the file name
     */
    public String getFileName()
    {

        return MxXMLUtils.getElementValue(getRoot(), "fileName");
    }
    /**
     * Return the size for the filePing
     * 
     * @return
     *            the file size
     */
    public long getFileSize()
    {
        return MxXMLUtils.getElementValueLong(getRoot(), "size");
    }
    /**
     * Return the path string from domain 
     * 
     * @return
     *            the path string
     */
    public String getPath()
    {
        return MxXMLUtils.getElementValue(getRoot(), "path");
    }
    

    public String getRootTag()
    {
        return "filePing";
    }
}
