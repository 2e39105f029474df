/*
 * Walks the copyItem children of a file-copy request's filesMap element in document order and
 * builds one FileMapItem per call to next. Per-file values come from each copyItem's child
 * elements, while the location, store and source location names come from the request, so all
 * items of one iterator share them.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

import java.util.Iterator;

public final class FileMapItemIterator
{
    Element                                 _filesMap;
    Iterator<Element>                   _copyItemsListIter;
    FileCopyData request;
     
    /**
     * Constructor
     */
    public FileMapItemIterator(FileCopyData request)
    { 
        this.request = request;
        if (null != request)
        {
            // A null request or a request without a filesMap element leaves the iterator null, so
            // hasNext returns false and the request yields no items.
            _filesMap = request.getRoot().getChild("filesMap");
            if (null != _filesMap)
                _copyItemsListIter = _filesMap.getChildren("copyItem").iterator();
        }
    }

    public boolean hasNext()
    {
        if (null == _copyItemsListIter)
            return false;
       
        return _copyItemsListIter.hasNext();
    }

    /**
     * Return the next item in the map
     * 
     * @return
     *         the next item in the map or null
     */
    public FileMapItem next()
    {
        Element e = _copyItemsListIter.next();
        // A null entry in the child list yields null rather than an item.
        if (null == e)
            return null;

        String srcfileName = MxXMLUtils.getElementValue(e, "fileName");
        long size = MxXMLUtils.getElementValueLong(e, "size");
        String boid = MxXMLUtils.getElementValue(e, "boid");
        String format = MxXMLUtils.getElementValue(e, "format");
        String hashName = MxXMLUtils.getElementValue(e, "hashName");
        boolean append = MxXMLUtils.getElementValueBoolean(e, "append");
        String dbchecksum = MxXMLUtils.getElementValue(e, "dbchecksum");
        boolean dbchecksumWarnOnly = MxXMLUtils.getElementValueBoolean(e, "dbchecksumwarnonly");
        boolean dbChecksumEnabled = MxXMLUtils.getElementValueBoolean(e, "dbChecksumEnabled");
        CheckinData checkinRequest = new CheckinData(  request.getLocationName(), request.getStoreName(),
                                                format, boid, srcfileName, null, append, true, true, null,
                                                dbChecksumEnabled);

        return new FileMapItem(checkinRequest, dbchecksumWarnOnly, dbchecksum, size, hashName, request.getSrcLocationName());
    }

    public void remove()
    {
        // Removes the copyItem last returned by next from the list that getChildren returned.
        _copyItemsListIter.remove();
    }
}
