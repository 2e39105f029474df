/*
 * Holds the parameters of a storage listing request as child elements of the XML root inherited
 * from RequestData. The field constructor writes nextEntry, size, timeStamp, path and prefix, and
 * the Element constructor wraps an existing element. The getters read the same child names back,
 * so renaming one must change both sides.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class ListStorageData extends RequestData
{
    public ListStorageData(String user, String store, String prefix, String path, String nextEntry, long size, long timeStamp)
    {
        super(user, store);
        Element root = getRoot();
        MxXMLUtils.setElementValue(root, "nextEntry", nextEntry);
        MxXMLUtils.setElementValue(root, "size", size);
        MxXMLUtils.setElementValue(root, "timeStamp", timeStamp);
        MxXMLUtils.setElementValue(root, "path", path);
        MxXMLUtils.setElementValue(root, "prefix", prefix);
    }

    public ListStorageData(Element xmlData)
    {
        super(xmlData);
    }

    public String getNextEntry()
    {
        return MxXMLUtils.getElementValue(getRoot(), "nextEntry");
    }

    public String getPrefix()
    {
        return MxXMLUtils.getElementValue(getRoot(), "prefix");
    }

    public long getTargetSize()
    {
        return MxXMLUtils.getElementValueLong(getRoot(), "size");
    }

    /**
     * Reads the "timeStamp" child written by the first constructor.
     */
    public long getAge()
    {
        return MxXMLUtils.getElementValueLong(getRoot(), "timeStamp");
    }

    public String getPath()
    {
        return MxXMLUtils.getElementValue(getRoot(), "path");
    }

    @Override
    public String getRootTag()
    {
        return "listStorage";
    }
}
