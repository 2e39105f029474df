package com.calnera.fcs.common;

import com.calnera.fcs.copy.FcsXMLUtils;
import com.calnera.fcs.fcs.FcsContext;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The rule a FileURL is served under: whether it may still be used, and whether the file goes out
 * inline or as an attachment. It travels inside the FileURL as a map (export/parse); FileURLs for
 * older servers carry it as three list values instead (addLegacyValue).
 */
public abstract class FileURLPolicy implements Serializable
{
    private static final long serialVersionUID = 1L;

    static final String TYPE = "type";
    static final String ATTACHMENT = "attachment";
    static final String VALUE = "value";
    static final String XML_TAG = "fileURLPolicy";

    private boolean _attachment = false;

    public void setInlineMode()
    {
        _attachment = false;
    }

    public void setAttachmentMode()
    {
        _attachment = true;
    }

    public boolean isAttachmentMode()
    {
        return _attachment;
    }

    /**
     * @throws FcsException when the FileURL may no longer be used
     */
    public abstract void validate(FcsContext context) throws FcsException;

    /** The time after which the FileURL is refused; Long.MAX_VALUE for never. */
    protected abstract long getExpiration();

    protected abstract String getType();

    protected abstract Long getValue();

    public HashMap<String, Serializable> export()
    {
        HashMap<String, Serializable> ret = new HashMap<String, Serializable>();
        ret.put(TYPE, getType());
        ret.put(ATTACHMENT, Boolean.valueOf(_attachment));
        ret.put(VALUE, getValue());
        return ret;
    }

    /**
     * This policy as an element of the document, for a request sent to another MCS
     * (AbstractFileURLPolicy.parseXML reads it).
     */
    public Element exportXML(Document doc)
    {
        Element e = doc.createElement(XML_TAG);
        FcsXMLUtils.setElementValue(e, TYPE, getType());
        FcsXMLUtils.setElementValue(e, ATTACHMENT, _attachment);
        Long value = getValue();
        FcsXMLUtils.setElementValue(e, VALUE, value == null ? "" : value.toString());
        return e;
    }

    public static FileURLPolicy parse(HashMap map) throws FcsException
    {
        String type = (String) map.get(TYPE);
        Long value = (Long) map.get(VALUE);
        FileURLPolicy ret;
        if (FileURLDefaultPolicy.TYPE_NAME.equals(type))
            ret = new FileURLDefaultPolicy();
        else if (FileURLDatePolicy.TYPE_NAME.equals(type))
            ret = new FileURLDatePolicy(value.longValue());
        else if (FileURLDurationPolicy.TYPE_NAME.equals(type))
            ret = new FileURLDurationPolicy(value.longValue(), true);
        else
            throw new FcsException("Unknown FileURL policy: " + type);
        if (Boolean.TRUE.equals(map.get(ATTACHMENT)))
            ret.setAttachmentMode();
        return ret;
    }

    /**
     * Adds the values that FileURLs for older servers carry at positions 6 to 8: the time of
     * creation as those servers took it, the time the FileURL stays valid, and the time of creation.
     */
    public void addLegacyValue(List<Serializable> list)
    {
        long now = Resources.getCurrTime();
        long expiration = getExpiration();
        list.add(Long.valueOf(now - Resources.R215TimeStampDelta()));
        list.add(Long.valueOf(expiration == Long.MAX_VALUE ? Long.MAX_VALUE - now : expiration - now));
        list.add(Long.valueOf(now));
    }

    /**
     * Refuses a FileURL whose expiration time has passed.
     */
    protected void validateExpiration(FcsContext context) throws FcsException
    {
        long now = Resources.getCurrTime();
        if (now > getExpiration()) {
            Logger.log(context, "FileURL expired at " + getExpiration() + ", now " + now, 3);
            throw new FcsException("The FileURL has expired");
        }
    }
}
