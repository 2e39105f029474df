// Stand-in for the Autonomy ACI client library (no registry serves it): the XML answer of an
// ACI server as a tree of elements, each with its name, text value, attributes, first child and
// next sibling.
package com.autonomy.aci;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class AciResponse {
    private final String name;
    private final String value;
    private final Map attributes = new LinkedHashMap();
    private AciResponse child;
    private AciResponse next;

    /** Builds the tree of an element; its following siblings are chained as next(). */
    AciResponse(Element element) {
        name = element.getNodeName();
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            attributes.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        AciResponse last = null;
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                AciResponse c = new AciResponse((Element) n);
                if (last == null) child = c;
                else last.next = c;
                last = c;
            } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(n.getNodeValue());
            }
        }
        value = child == null ? text.toString() : text.toString().trim();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public AciResponse child() {
        return child;
    }

    public AciResponse next() {
        return next;
    }

    /** The next sibling of the given name. */
    public AciResponse next(String name) {
        AciResponse r = next;
        while (r != null && !r.name.equalsIgnoreCase(name)) {
            r = r.next;
        }
        return r;
    }

    public Set getAttributeNames() {
        return attributes.keySet();
    }

    public String getAttribute(String name) {
        return (String) attributes.get(name);
    }

    /** This element, its descendants, then each following sibling and its subtree, in document order. */
    public AciResponse findFirstOccurrence(String name) {
        for (AciResponse r = this; r != null; r = r.next) {
            if (r.name.equalsIgnoreCase(name)) return r;
            AciResponse found = r.findFirstEnclosedOccurrence(name);
            if (found != null) return found;
        }
        return null;
    }

    public AciResponse findFirstEnclosedOccurrence(String name) {
        return child == null ? null : child.findFirstOccurrence(name);
    }

    public String getTagValue(String name) {
        return getTagValue(name, (String) null);
    }

    public String getTagValue(String name, String defaultValue) {
        AciResponse r = findFirstOccurrence(name);
        return r == null ? defaultValue : r.getValue();
    }

    public boolean checkForSuccess() {
        return "SUCCESS".equalsIgnoreCase(getTagValue("response", ""));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (AciResponse r = this; r != null; r = r.next) {
            r.print(sb, 0);
        }
        return sb.toString();
    }

    public String toHTMLString() {
        return "<pre>" + escape(toString()) + "</pre>";
    }

    private void print(StringBuilder sb, int level) {
        for (int i = 0; i < level; i++) sb.append('\t');
        sb.append('<').append(name);
        for (java.util.Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            sb.append(' ').append(e.getKey()).append("=\"").append(escape((String) e.getValue())).append('"');
        }
        sb.append('>').append(escape(value));
        if (child != null) {
            sb.append('\n');
            for (AciResponse c = child; c != null; c = c.next) c.print(sb, level + 1);
            for (int i = 0; i < level; i++) sb.append('\t');
        }
        sb.append("</").append(name).append(">\n");
    }

    static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
