/*
 * Builds or reads a storage listing response: entries are appended to the response root, a
 * nextEntry value is stored beside them, and readers get them back as "storageEntry" children.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

import java.util.List;

public class LsStorageResponse extends RequestResponse
{
    /**
     * Set only by the first constructor; it stays null when the response is built from an Element.
     */
    ListStorageData _requestData;

    public LsStorageResponse(ListStorageData requestData)
    {
        super();
        _requestData = requestData;
    }

    public LsStorageResponse(Element xmlData)
    {
        super(xmlData);
    }

    public String getNextEntry()
    {
        return MxXMLUtils.getElementValue(_root, "nextEntry");
    }

    public List<Element> getEntries()
    {
        // Only children named "storageEntry" are returned, so entries added under another name are
        // left out.
        return _root.getChildren("storageEntry");
    }

    public void addEntry(Element entry)
    {
        _root.addContent(entry);
    }

    public void setNextEntry(String nextEntry)
    {
        MxXMLUtils.setElementValue(_root, "nextEntry", nextEntry);
    }
}
