package com.calnera.fcs.copy;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * XML helpers over W3C DOM elements, with the value rules of com.calnera.util.MxXMLUtils: a value
 * is the trimmed text of a named child, booleans are written "1"/"0", a missing long reads -1.
 */
public class FcsXMLUtils
{
    private static final DocumentBuilderFactory FACTORY = DocumentBuilderFactory.newInstance();

    public static DocumentBuilder newDocumentBuilder() throws ParserConfigurationException
    {
        // DocumentBuilderFactory is not guaranteed to be thread-safe, so the shared factory is
        // locked while making builders; each builder is then the caller's own.
        synchronized (FACTORY) {
            return FACTORY.newDocumentBuilder();
        }
    }

    /** The first child element of that name, or null. */
    public static Element getChild(Element parent, String name)
    {
        // Only direct children are searched; text, comment and other non-element nodes are
        // skipped.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getNodeName()))
                return (Element) n;
        }
        return null;
    }

    /** All child elements, in document order. */
    public static List<Element> getChildren(Element parent)
    {
        List<Element> ret = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE)
                ret.add((Element) n);
        }
        return ret;
    }

    public static String getElementValue(Element node, String key)
    {
        Element child = getChild(node, key);
        // getTextContent joins the text of all nested descendants, so a child with sub-elements
        // yields their combined text.
        return child == null ? null : child.getTextContent().trim();
    }

    public static boolean getElementValueBoolean(Element node, String key)
    {
        String val = getElementValue(node, key);
        // Only "1" reads true; "true" or "yes" read false, and so does a missing or empty child.
        if (val == null || val.equals("")) return false;
        return val.equals("1");
    }

    public static long getElementValueLong(Element node, String key)
    {
        String val = getElementValue(node, key);
        // A stored -1 and a missing child both give -1; a non-numeric value throws
        // NumberFormatException.
        if (val == null || val.equals("")) return -1;
        return Long.parseLong(val);
    }

    /** Replaces the child of that name by one holding the value (no text for null). */
    public static Element setElementValue(Element parent, String name, String value)
    {
        // The replaced child is appended at the end, so setting a value moves it after its
        // siblings.
        Element old = getChild(parent, name);
        if (old != null)
            parent.removeChild(old);
        // The new element is made by the parent's owning document, so the parent must already
        // belong to a document.
        Element element = parent.getOwnerDocument().createElement(name);
        if (value != null)
            element.setTextContent(value);
        parent.appendChild(element);
        return element;
    }

    public static Element setElementValue(Element parent, String name, long value)
    {
        return setElementValue(parent, name, Long.toString(value));
    }

    public static Element setElementValue(Element parent, String name, boolean value)
    {
        return setElementValue(parent, name, value ? "1" : "0");
    }

    /**
     * The element as XML text without declaration; compact output has no indentation.
     */
    public static String toString(Element root, boolean compact)
    {
        try {
            // A new factory and transformer per call, so nothing is shared between threads.
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.setOutputProperty(OutputKeys.INDENT, compact ? "no" : "yes");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(root), new StreamResult(w));
            return w.toString();
        }
        catch (Exception ex) {
            // On failure this returns the exception message, which may be null, instead of XML.
            return ex.getMessage();
        }
    }
}
