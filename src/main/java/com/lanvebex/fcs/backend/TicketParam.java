/*
 * Holds the MCS values a ticket carries and turns them into and back from an XML element through
 * FcsXMLUtils, so getRoot followed by the Element constructor restores all six fields. Each
 * constructor fills a different subset, and fields it does not set stay null.
 */
package com.lanvebex.fcs.backend;

import com.calnera.fcs.copy.FcsXMLUtils;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * What a ticket carries of its MCS (as matrix.db.TicketParam): the connect string, the pages the
 * browser goes to, the cookies; it also travels as an XML element.
 */
public class TicketParam implements Serializable
{
    /**
     * Fixed so that serialized instances still read back; changing it makes ones already
     * serialized unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String _url;
    private String _targetPage;
    private String _processingPage;
    private String _errorPage;
    /**
     * The only field with a setter, so the cookies can be replaced after the object is built.
     */
    private String _cookies;
    private String _contextConnect;

    public TicketParam()
    {
    }

    /**
     * Only the connect string is set; the url and the three pages stay null.
     */
    public TicketParam(String contextConnect)
    {
        _contextConnect = contextConnect;
    }

    public TicketParam(String url, String targetPage, String processingPage, String errorPage)
    {
        _url = url;
        // Here the url doubles as the connect string, so getUrl and getContextConnect return the
        // same value.
        _contextConnect = url;
        _targetPage = targetPage;
        _processingPage = processingPage;
        _errorPage = errorPage;
    }

    /** Reads the element getRoot writes. */
    public TicketParam(Element root)
    {
        // These child names must match the ones getRoot writes; renaming one in only one place
        // breaks the round trip.
        _url = FcsXMLUtils.getElementValue(root, "url");
        _targetPage = FcsXMLUtils.getElementValue(root, "targetPage");
        _processingPage = FcsXMLUtils.getElementValue(root, "processingPage");
        _errorPage = FcsXMLUtils.getElementValue(root, "errorPage");
        _cookies = FcsXMLUtils.getElementValue(root, "cookies");
        _contextConnect = FcsXMLUtils.getElementValue(root, "contextConnect");
    }

    /** This parameter set as an element of the given name. */
    public Element getRoot(Document doc, String name)
    {
        // The element is only created by the document, not appended; the caller must attach it
        // where it belongs.
        Element root = doc.createElement(name);
        FcsXMLUtils.setElementValue(root, "url", _url);
        FcsXMLUtils.setElementValue(root, "targetPage", _targetPage);
        FcsXMLUtils.setElementValue(root, "processingPage", _processingPage);
        FcsXMLUtils.setElementValue(root, "errorPage", _errorPage);
        FcsXMLUtils.setElementValue(root, "cookies", _cookies);
        FcsXMLUtils.setElementValue(root, "contextConnect", _contextConnect);
        return root;
    }

    public String getUrl()
    {
        return _url;
    }

    public String getTargetPage()
    {
        return _targetPage;
    }

    public String getProcessingPage()
    {
        return _processingPage;
    }

    public String getErrorPage()
    {
        return _errorPage;
    }

    public String getCookieString()
    {
        return _cookies;
    }

    public void setCookieString(String value)
    {
        _cookies = value;
    }

    public String getContextConnect()
    {
        return _contextConnect;
    }
}
