/*
 * Holds a checkin request as child elements under the root element that RequestData provides,
 * written with MxXMLUtils by the constructors and read back by the getters. Each constructor fills
 * a different set of tags, so a getter reflects only what the chosen constructor, or a later
 * setComment, wrote. The Element constructor rebuilds a request from XML already written. CopyData
 * reuses the protected constructors to lay its own tags on the same root.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class CheckinData extends RequestData
{
    /**
     * Writes no checkin tags of its own, leaving the root for a subclass to fill.
     */
    protected CheckinData(String locationName)
    {
        super(locationName);
    }
    
    protected CheckinData(String locationName, String storeName)
    {
        super(locationName, storeName);
    }

    /** The same, saying whether the checksum of the bytes written is to be computed for the database. */
    public CheckinData(String locationName, String storeName, String externalRequestData, boolean dbChecksumOn)
    {
        // Delegates first so that store and qualifierTag are in place before dbChecksumOn joins
        // them on the same root.
        this(locationName, storeName, externalRequestData);
        MxXMLUtils.setElementValue(getRoot(), "dbChecksumOn", dbChecksumOn);
    }

    public CheckinData(String locationName, String storeName, String externalRequestData)
    {
        // Uses the location-only parent constructor and writes the store itself as a "store"
        // element, which getStore reads.
        super(locationName);
        Element root = getRoot();
        MxXMLUtils.setElementValue(root, "store", storeName);
        MxXMLUtils.setElementValue(root, "qualifierTag", externalRequestData);
    }
    
    public CheckinData(String locationName, String storeName, String format, String boid, String fileName, boolean append, boolean unlock, boolean override, String qualifier)
    {
    	super(locationName);
    	Element root = getRoot();
    	MxXMLUtils.setElementValue(root, "store", storeName);
        MxXMLUtils.setElementValue(root, "boid", boid);
        MxXMLUtils.setElementValue(root, "format", format);
        MxXMLUtils.setElementValue(root, "append", append);
        MxXMLUtils.setElementValue(root, "unlock", unlock);
        // The tag is spelled "overide". isOverride and CheckinResponse use the same spelling, so
        // changing it in one place alone makes the flag read back differently.
        MxXMLUtils.setElementValue(root, "overide", override);
        // This form always starts at version index 0.
        MxXMLUtils.setElementValue(root, "vcindex", 0L);
        MxXMLUtils.setElementValue(root, "fileName", fileName);
        MxXMLUtils.setElementValue(root, "qualifierTag", qualifier);
    }

    /**
     * The same with the correlation id of the file (its place in the copy it belongs to) and
     * whether the checksum of the bytes written is computed for the database.
     */
    public CheckinData(String locationName, String storeName, String format, String boid, String fileName,
            String corelationID, boolean append, boolean unlock, boolean override, String qualifier, boolean dbChecksumOn)
    {
        // The nine-argument constructor fills the common tags first, and only then are the
        // correlation id and checksum flag added.
        this(locationName, storeName, format, boid, fileName, append, unlock, override, qualifier);
        MxXMLUtils.setElementValue(getRoot(), "corelationID", corelationID);
        MxXMLUtils.setElementValue(getRoot(), "dbChecksumOn", dbChecksumOn);
    }

    /**
     * Identifies the file by business object and version index instead of by store. It writes
     * format as an empty string, always sets append to true and writes no store element.
     */
    public CheckinData(String locationName, String boid, long vcindex, boolean unlock, boolean override, String path, String specifier, String specifierType, String qualifier, String comment, String interfaceRequest)
    {
    	super(locationName);
        Element root = getRoot();
        MxXMLUtils.setElementValue(root, "boid", boid);
        MxXMLUtils.setElementValue(root, "vcindex", vcindex);
        MxXMLUtils.setElementValue(root, "format", "");
        MxXMLUtils.setElementValue(root, "append", true);
        MxXMLUtils.setElementValue(root, "unlock", unlock);
        MxXMLUtils.setElementValue(root, "overide", override);
        MxXMLUtils.setElementValue(root, "path", path);
        MxXMLUtils.setElementValue(root, "specifierTag", specifier);
        MxXMLUtils.setElementValue(root, "specifierTypeTag", specifierType);
        MxXMLUtils.setElementValue(root, "qualifierTag", qualifier);
        MxXMLUtils.setElementValue(root, "comment", comment);
    }

    public CheckinData(Element req)
    {
        super(req);
    }

    public boolean isUnlock()
    {
        // Reads back the value a constructor wrote, using the same tag name.
        return MxXMLUtils.getElementValueBoolean(getRoot(), "unlock");
    }
    public boolean isAppend()
    {
        return MxXMLUtils.getElementValueBoolean(getRoot(), "append");
    }

    public boolean isOverride()
    {
        return MxXMLUtils.getElementValueBoolean(getRoot(), "overide");
    }

    public String getFormat()
    {
        return MxXMLUtils.getElementValue(getRoot(), "format");
    }

    public String getBusinessObjectID()
    {
        return MxXMLUtils.getElementValue(getRoot(), "boid");
    }

    public long getVcIndex()
    {
        // Parsed as a long from the "vcindex" element. The store-based constructors write 0 here,
        // and the business-object constructor writes the value it is given.
        return MxXMLUtils.getElementValueLong(getRoot(), "vcindex");
    }

    public String getPath()
    {
        return MxXMLUtils.getElementValue(getRoot(), "path");
    }

    public String getSpecifier()
    {
        return MxXMLUtils.getElementValue(getRoot(), "specifierTag");
    }

    public String getSpecifierType()
    {
        return MxXMLUtils.getElementValue(getRoot(), "specifierTypeTag");
    }

    public String getQualifier()
    {
        return MxXMLUtils.getElementValue(getRoot(), "qualifierTag");
    }

    public String getComment()
    {
        return MxXMLUtils.getElementValue(getRoot(), "comment");
    }
    public String getCorelationID()
    {
        return MxXMLUtils.getElementValue(getRoot(), "corelationID");
    }

    public boolean getDBChecksumOn()
    {
        return MxXMLUtils.getElementValueBoolean(getRoot(), "dbChecksumOn");
    }

    /** What of the request a ticket must keep unchanged: the business object it is for. */
    public String getImmutable()
    {
        // Returns the boid element, so two requests for the same business object give the same
        // value.
        return getBusinessObjectID();
    }

    public String getRootTag()
    {
        // CopyData overrides this with "copy".
        return "checkin";
    }

    public String getStore()
    {
        return MxXMLUtils.getElementValue(getRoot(), "store");
    }

    public void setComment(String comment)
    {
        // Replaces the comment element, so a later getComment returns the new text.
        MxXMLUtils.setElementValue(getRoot(), "comment", comment);
    }

    public String getFileName()
    {
        return MxXMLUtils.getElementValue(getRoot(), "fileName");
    }
}
