package com.calnera.fcs.common;

import com.calnera.fcs.copy.FcsXMLUtils;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * The base of the FileURL policies the FCS knows; it also reads a policy back from the request
 * element a remote MCS sends (see FileURLPolicy.exportXML).
 */
public abstract class AbstractFileURLPolicy extends FileURLPolicy
{
    private static final long serialVersionUID = 1L;

    /**
     * The policy the root element carries, or the default policy when it carries none.
     */
    public static FileURLPolicy parseXML(Element root) throws FcsException
    {
        Element e = FcsXMLUtils.getChild(root, XML_TAG);
        if (e == null)
            return new FileURLDefaultPolicy();
        // Keys are the policy's own tag names; parse builds the policy from this map.
        HashMap map = new HashMap();
        map.put(TYPE, FcsXMLUtils.getElementValue(e, TYPE));
        map.put(ATTACHMENT, Boolean.valueOf(FcsXMLUtils.getElementValueBoolean(e, ATTACHMENT)));
        String value = FcsXMLUtils.getElementValue(e, VALUE);
        // An absent or empty value leaves VALUE out of the map; a non-numeric one throws
        // NumberFormatException.
        if (value != null && value.length() > 0)
            map.put(VALUE, Long.valueOf(value));
        return parse(map);
    }
}
