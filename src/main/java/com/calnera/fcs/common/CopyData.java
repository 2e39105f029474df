/*
 * Describes a copy of a stored file from a source location to a destination location, as a checkin
 * request whose own location is the destination. The source hash name, file name, size and
 * location are written as elements under the root, and the getters read them back by the same
 * tags.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class CopyData extends CheckinData
{
    private static final String SRC_LOCATION_NAME_TAG = "srclocation";


    public CopyData(String srcLocationName, String srcHashName, long srcFileSize, String srcFileName, String destLocationName)
    {   
        // The destination becomes the request's location, so getLocationName on this object gives
        // the destination, not the source.
        super(destLocationName);
        Element root = getRoot();
        MxXMLUtils.setElementValue(root, "hashName", srcHashName);
        MxXMLUtils.setElementValue(root, "fileName", srcFileName);
        // Uses the same "hashName", "fileName" and "size" tags that a checkout request uses.
        MxXMLUtils.setElementValue(root, "size", srcFileSize);
        MxXMLUtils.setElementValue(root, SRC_LOCATION_NAME_TAG, srcLocationName);
        // Logs the full XML of each copy request as it is built.
        Logger.log(MxXMLUtils.toString(root, true));
    }
    public CopyData(Element req)
    {
        super(req);
    }

    public String getSrcLocationName()
    {
        return MxXMLUtils.getElementValue(getRoot(), SRC_LOCATION_NAME_TAG);
    }

    public String getSrcHashName()
    {
        return MxXMLUtils.getElementValue(getRoot(), "hashName");
    }
    public long getSrcFileSize()
    {
        return MxXMLUtils.getElementValueLong(getRoot(), "size");
    }

    public String getSrcFileName()
    {
        return MxXMLUtils.getElementValue(getRoot(), "fileName");
    }


    public String getRootTag()
    {
        return "copy";
    }
}
