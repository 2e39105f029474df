package com.calnera.search;

import com.autonomy.aci.AciResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Encapsulates a linked list representing an aciResponse.
 */

public class AutonomyCache implements Serializable {
    /* Instance variables */
    private String _name = "";

    private String _value = "";

    private final HashMap _hashAttributes = new HashMap();

    private AutonomyCache _child;

    private AutonomyCache _sibling;

    // Current indentation level used when printing
    protected int _nIndent = 0;

    /**
     * Only the AciResponse constructor sets this to the instance itself, so getCache returns null
     * for every other node.
     */
    private AutonomyCache _object = null;

    private String _big;

    // The default taxonomy root
    public static final String TAXONOMY_ROOT = "EnoviaTaxonomies";

    // The string representing a delimited value
    public static final String DIVIDER = "||";

    /**
     * Constructor creating an empty autonomy cache.
     */
    public AutonomyCache() {
        _object = null;
    }

    /**
     * Class Constructor taking in an AciResponse.
     * 
     * @param response -
     *            AciResponse whose tree is copied into this cache.
     */
    public AutonomyCache(AciResponse response) {
        // The whole response tree, including siblings of the root, is copied before the cache
        // refers to itself.
        setCacheInternal(response);
        _object = this;
    }

    /**
     * Class Constructor taking in the name of the XML tag element.
     * 
     * @param name -
     *            String representation of the tag name. This cannot be null or this
     *            constructor will throw a IllegalArgumentException.
     */
    public AutonomyCache(String name) {
        // The empty string is rejected as well as null, since strValid needs a length above zero.
        if (strValid(name))
            _name = name;
        else
            throw new IllegalArgumentException("Name must not be null");
    }

    /**
     * Class Constructor taking in the name and value of the XML tag element.
     * 
     * @param name -
     *            String representation of the tag name. This cannot be null or this
     *            constructor will throw a IllegalArgumentException.
     * @param value -
     *            String value associated with the tag element. This cannot be null
     *            or this constructor will throw an IllegalArgumentException.
     */
    public AutonomyCache(String name, String value) {
        if (strValid(name))
            _name = name;
        else
            throw new IllegalArgumentException("Name must not be null");

        // As with the name, an empty value throws here, even though setValue would accept it.
        if (strValid(value))
            _value = value;
        else
            throw new IllegalArgumentException("Value must not be null");
    }

    public String getName() {
        return _name;
    }

    protected void setName(String name) {
        // A null is ignored and the previous name stays.
        if (name != null) _name = name;
    }

    public String getValue() {
        return _value;
    }

    protected void setValue(String value) {
        if (value != null) _value = value;
    }

    protected void addAttribute(String name, String value) {
        _hashAttributes.put(name, value);
    }

    public Set getAttributeNames() {
        return _hashAttributes.keySet();
    }

    public String getAttribute(String name) {
        String sRet = null;
        // A missing or null-named attribute reads as "", so callers never get null back.
        if (name != null) sRet = (String) _hashAttributes.get(name);
        if (sRet == null) sRet = "";
        return sRet;
    }

    public AutonomyCache child() {
        return _child;
    }

    public AutonomyCache next() {
        return _sibling;
    }

    /**
     * Gets the next available sibling with the passed in name.
     * 
     * @param next -
     *            String name of the next sibling.
     * @return AutonomyCache representing that next sibling in the tree.
     */
    public AutonomyCache next(String next) {
        AutonomyCache ret = next();
        while (ret != null) {
            // Unlike findFirstOccurrence, this match is case-sensitive and starts at the next
            // sibling, never at this node.
            if (ret.getName().equals(next)) break;
            ret = ret.next();
        }
        return ret;
    }

    protected void setAsLastSibling(AutonomyCache newsib) {
        AutonomyCache _sib = this;
        // Walks to the end of the sibling chain, so adding siblings costs time in proportion to
        // how many there are.
        while (_sib.next() != null)
            _sib = _sib.next();
        _sib.setSibling(newsib);
    }

    private void setSibling(AutonomyCache sibling) {
        _sibling = sibling;
    }

    protected void setAsLastChild(AutonomyCache newchild) {
        // This walks siblings, not children, and then replaces the child of the last sibling.
        // setCacheInternal calls it on a fresh node that has no siblings, so there it simply sets
        // this node's child.
        AutonomyCache _child = this;
        while (_child.next() != null)
            _child = _child.next();
        _child.setChild(newchild);
    }

    private void setChild(AutonomyCache newchild) {
        _child = newchild;
    }

    /**
     * Finds the first occurrence of an element with the name provided and returns the
     * AutonomyCache representing that element.
     * 
     * @param name -
     *            String name of the element you wish to find.
     * @return AutonomyCache containing the element you searched for.
     */
    public AutonomyCache findFirstOccurrence(String name) {
        AutonomyCache ret = null;
        if (name != null) {
            String searchname = name.trim();
            AutonomyCache current = this;
            // Depth-first, case-insensitive search over this node, its descendants, and then each
            // following sibling with its own subtree; the first match in document order wins.
            while (current != null && ret == null) {
                if (current.getName().equalsIgnoreCase(searchname))
                    ret = current;
                else
                    ret = current.findFirstEnclosedOccurrence(searchname);
                current = current.next();
            }
        }
        return ret;
    }

    /**
     * Finds the first occurrence of an element with the name provided. This will
     * search only the children of the AutonomyCache and return the AutonomyCache
     * representing child element.
     * 
     * @param name -
     *            String name of the element you wish to find.
     * @return AutonomyCache containing the element you searched for.
     */
    public AutonomyCache findFirstEnclosedOccurrence(String name) {
        AutonomyCache ret = null;
        AutonomyCache child = child();
        if (null != child) ret = child.findFirstOccurrence(name);
        return ret;
    }

    /**
     * @return boolean indicating if the stream passed in was a SUCCESS or not.
     */
    public boolean checkForSuccess() {
        String sSuccess = getTagValue("response", "");
        // A missing "response" tag falls back to "", which counts as not successful.
        return sSuccess.equalsIgnoreCase("SUCCESS");
    }

    /**
     * Gets the value associated with the relative tag represented by name.<br>
     * Will return the defaultValue if none is found or available.
     * 
     * @param name -
     *            String name of the element you wish to find.
     * @param defaultValue -
     *            String defaultValue to get if none is found.
     * @return String value associated with the name.
     */
    public String getTagValue(String name, String defaultValue) {
        String ret = defaultValue;
        AutonomyCache el = findFirstOccurrence(name);
        if (null != el) ret = el.getValue();
        return ret;
    }

    /**
     * Gets the value associated with the relative tag represented by name.<br>
     * Will return null if none is found or available.
     * 
     * @param name -
     *            String name of the element you wish to find.
     * @return String value associated with the name, may be null.
     */
    public String getTagValue(String name) {
        return getTagValue(name, (String) null);
    }

    /**
     * Gets the value associated with the relative tag represented by name.<br>
     * Will return the defaultValue if none is found or available.
     * 
     * @param name -
     *            String name of the element you wish to find.
     * @param defaultValue -
     *            int defaultValue to get if none is found.
     * @return int value associated with the name.
     */
    public int getTagValue(String name, int defaultValue) {
        // The text is parsed as a double and then truncated, so "3.9" gives 3; text that cannot be
        // parsed gives the default.
        return atoi(getTagValue(name), defaultValue);
    }

    public long getTagValue(String name, long defaultValue) {
        return atol(getTagValue(name), defaultValue);
    }

    public float getTagValue(String name, float defaultValue) {
        return atof(getTagValue(name), defaultValue);
    }

    public double getTagValue(String name, double defaultValue) {
        return atod(getTagValue(name), defaultValue);
    }

    public boolean getTagValue(String name, boolean defaultValue) {
        return atob(getTagValue(name), defaultValue);
    }

    /**
     * Converts the cached response to an escaped XML string.
     * 
     * @return A String representation of the xml.
     */
    public String toString() {
        return toString(0);
    }

    private String singleToString(int nLevel) {
        // Sets the indent on this node as a side effect, so printing changes node state and two
        // concurrent prints of the same tree can interleave.
        _nIndent = nLevel;
        StringBuffer ret = new StringBuffer();
        printIndent(ret, "\t");
        ret.append("<");
        ret.append(getName());
        ret.append(printAttributesToXMLString());
        ret.append(">");
        // The value was already escaped when it was cached, so it is appended as is.
        if (strValid(getValue())) ret.append(getValue());
        AutonomyCache c = child();
        if (c != null) {
            ret.append("\n");
            // Children are printed one level deeper; the closing tag gets the parent's indent only
            // when there are children.
            ret.append(c.toString(nLevel + 1));
            printIndent(ret, "\t");
        }
        ret.append("</");
        ret.append(getName());
        ret.append(">");
        ret.append("\n");
        return ret.toString();
    }

    private String toString(int nLevel) {
        _nIndent = nLevel;
        // Construct the beginning of the root element
        StringBuffer ret = new StringBuffer();
        ret.append(singleToString(nLevel));
        // Iterate through the other root elements
        AutonomyCache s = next();
        while (null != s) {
            ret.append(s.singleToString(nLevel));
            s = s.next();
        }
        return ret.toString();
    }

    // Splits a DIVIDER-delimited line into key/value pairs; the first key is stored as "root"
    private HashMap getPairs(String someline) {
        int i = 0;
        String text = "", rest = "", value = "";
        HashMap pairs = new HashMap();
        // Takes each key followed by its value. Example: "u1||A||x||B||y||" gives {root=A, x=B};
        // the first token is dropped, and "root" takes the first value.
        while (someline.indexOf(DIVIDER) >= 0) {
            text = someline.substring(0, someline.indexOf(DIVIDER));
            // indexOf(text) finds the first occurrence of that text, so a key that also appears
            // earlier in the line moves the cut to the wrong place.
            rest = someline.substring(someline.indexOf(text) + text.length() + DIVIDER.length(), someline.length());
            // When no divider follows, value stays "" and the last key maps to an empty string.
            if (rest.indexOf(DIVIDER) >= 0) value = rest.substring(0, rest.indexOf(DIVIDER));
            if (i == 0) text = "root";
            pairs.put(text, value);
            someline = rest.indexOf(DIVIDER) >= 0
                    ? rest.substring(rest.indexOf(value) + value.length() + DIVIDER.length(), rest.length()) : "";
            text = "";
            value = "";
            i++;
        }
        return pairs;
    }

    public String parseXML() {
        // Construct the beginning of the root element
        StringBuffer ret = new StringBuffer(50);
        if (getValue() != null) {
            // Only childname and childid values are emitted, each followed by DIVIDER, in
            // pre-order; getPairs then reads this output.
            if (getName().indexOf("autn:childname") >= 0 || getName().indexOf("autn:childid") >= 0)
                ret.append(XMLEscape(getValue()) + DIVIDER);
        }
        AutonomyCache c = child();
        if (c != null) ret.append(c.parseXML());
        // Iterate through the other root elements
        c = next();
        if (c != null) ret.append(c.parseXML());
        return ret.toString();
    }

    private String printAttributesToXMLString() {
        StringBuffer ret = new StringBuffer();
        Iterator i = getAttributeNames().iterator();
        while (i.hasNext()) {
            String key = (String) i.next();
            if (key.length() > 0) {
                String value = getAttribute(key);
                ret.append(' ');
                ret.append(key);
                ret.append("=\"");
                ret.append(value);
                ret.append('"');
            }
        }
        return ret.toString();
    }

    public synchronized AutonomyCache getCache() {
        return _object;
    }

    protected void setCacheInternal(AciResponse resp) {
        setName(resp.getName());
        setAttributes(resp);
        // The value and attributes are escaped when stored, so getValue returns escaped text.
        if (resp.getValue() != null) setValue(XMLEscape(resp.getValue()));

        AciResponse child = resp.child();
        if (child != null) {
            // Child and sibling subtrees are copied by recursion, so a very deep or long response
            // can overflow the stack.
            AutonomyCache newChild = new AutonomyCache();
            setAsLastChild(newChild);
            newChild.setCacheInternal(child);
        }
        AciResponse sibling = resp.next();
        if (sibling != null) {
            AutonomyCache newSib = new AutonomyCache();
            setAsLastSibling(newSib);
            newSib.setCacheInternal(sibling);
        }
    }

    protected void setAttributes(AciResponse rsp) {
        Iterator i = rsp.getAttributeNames().iterator();
        while (i.hasNext()) {
            String key = (String) i.next();
            if (key.length() > 0) addAttribute(key, XMLEscape(rsp.getAttribute(key)));
        }
    }

    protected void printIndent(StringBuffer ret, String tabs) {
        for (int i = 0; i < _nIndent; i++)
            ret.append(tabs);
    }

    protected boolean strValid(String string, int maxlen) {
        boolean ret = false;
        if (string != null) {
            if (maxlen > 0) {
                // A maxlen of zero or less means no upper length limit.
                if (string.length() > 0 && string.length() <= maxlen) ret = true;
            } else {
                if (string.length() > 0) ret = true;
            }
        }
        return ret;
    }

    protected boolean strValid(String string) {
        return strValid(string, -1);
    }

    protected int atoi(String string, int def) {
        int ret = def;
        if (string != null) {
            try {
                ret = (new Double(string)).intValue();
            } catch (NumberFormatException e) {
                ret = def;
            }
        }
        return ret;
    }

    protected long atol(String string, long def) {
        long ret = def;
        if (string != null) {
            try {
                ret = (new Double(string)).longValue();
            } catch (NumberFormatException e) {
                ret = def;
            }
        }
        return ret;
    }

    protected float atof(String string, float def) {
        float ret = def;
        if (string != null) {
            try {
                ret = (new Double(string)).floatValue();
            } catch (NumberFormatException e) {
                ret = def;
            }
        }
        return ret;
    }

    protected double atod(String string, double def) {
        double ret = def;
        if (string != null) {
            try {
                ret = (new Double(string)).doubleValue();
            } catch (NumberFormatException e) {
                ret = def;
            }
        }
        return ret;
    }

    protected boolean atob(String string, boolean def) {
        boolean ret = def;
        if (string != null) {
            string = string.trim().toLowerCase();
            // Anything other than yes/on/true/1 or no/off/false/0, case-insensitive, leaves the
            // default.
            if ("yes".equals(string) || "on".equals(string) || "true".equals(string) || "1".equals(string))
                ret = true;
            if ("no".equals(string) || "off".equals(string) || "false".equals(string) || "0".equals(string))
                ret = false;
        }
        return ret;
    }

    protected String XMLEscape(String in) {
        if (in == null) return null;
        StringBuffer resp = new StringBuffer(in.length());
        for (int i = 0; i < in.length(); i++) {
            char c = in.charAt(i);
            // Quotes are escaped as well, so the result fits both element text and attribute
            // values.
            if (c == '&')
                resp.append("&amp;");
            else if (c == '<')
                resp.append("&lt;");
            else if (c == '>')
                resp.append("&gt;");
            else if (c == '"')
                resp.append("&#034;");
            else if (c == '\'')
                resp.append("&#039;");
            else
                // Default - put in the char
                resp.append(c);
        }
        return resp.toString();
    }

    /**
     * Returns the dimensions found for the given taxonomy entity, or null if the
     * root taxonomy has no collection.
     */
    public synchronized TaxonomyDimension[] getTaxonomyDimensions(HashMap hmCollection, String taxName) throws Exception {
        String key = "", value = "";
        // Flattens the tree into childid/childname pairs; the first value is kept under "root" and
        // used as the collection key.
        HashMap pairs = getPairs(parseXML());
        String uid = (String) pairs.get("root");
        Iterator keys = pairs.keySet().iterator();
        while (keys.hasNext()) {
            key = (String) keys.next();
            value = (String) pairs.get(key);
            // When no key matches taxName, no dimension is returned.
            if (key.equals(taxName)) break;
        }
        if (!key.equals(taxName)) return hmCollection.get(uid) == null ? null : new TaxonomyDimension[0];
        return processDimensions(value, key, (HashMap) hmCollection.get(uid));
    }

    public synchronized Taxonomy[] getTaxonomies(HashMap hmCollection, boolean includeDimensions) throws Exception {
        // A missing tag passes null, and Integer.parseInt then throws NumberFormatException.
        int total = Integer.parseInt(getTagValue("autn:numchildren"));
        Taxonomy taxonomies[] = new Taxonomy[0];
        if (total > 0) {
            // Find the children of the taxonomies
            AutonomyCache taxies = findFirstOccurrence("autn:children");
            if (taxies == null) throw new Exception("No nodes could be processed on the <<" + TAXONOMY_ROOT + ">>"
                    + " taxonomy ");
            taxonomies = processTaxonomies(taxies, hmCollection, includeDimensions);
        }
        return taxonomies;
    }

    private Taxonomy[] processTaxonomies(AutonomyCache child, HashMap hmCollection, boolean includeDims)
            throws Exception {
        ArrayList taxResponse = new ArrayList();
        // Loop through the tags and build the list of taxonomies
        AutonomyCache taxonomyNode = child.findFirstOccurrence("autn:child");
        while (taxonomyNode != null) {
            String name = taxonomyNode.getTagValue("autn:childname");
            String uid = taxonomyNode.getTagValue("autn:childid");
            Taxonomy taxonomy = new Taxonomy(name, uid, null);
            taxResponse.add(taxonomy);
            // Each taxonomy gets its own collection map, looked up by taxonomy name; a missing map
            // gives null dimensions.
            int total = Integer.parseInt(taxonomyNode.getTagValue("autn:numchildren"));
            if (total > 0) {
                // Add the children of the taxonomies
                taxonomy.setDimensions(processChildren(taxonomyNode.findFirstOccurrence("autn:children"),
                        (HashMap) hmCollection.get(name), taxonomy, includeDims));
            }
            taxonomyNode = taxonomyNode.next("autn:child");
        }
        return (Taxonomy[]) taxResponse.toArray(new Taxonomy[taxResponse.size()]);
    }

    private TaxonomyDimension[] processDimensions(String name, String uid, HashMap hmCollection) throws Exception {
        if (hmCollection == null) return null;
        ArrayList alDimensions = new ArrayList();

        Taxonomy taxChild = new Taxonomy(name, uid, null);
        TaxonomyDimension dimension = new TaxonomyDimension(taxChild);
        RecordCount rc = (RecordCount) hmCollection.get(name);
        int count = 0;
        if (rc != null) count = rc.getCount();
        // The count test adds nothing, since count is above zero only when rc is not null; a
        // zero-count record is still kept.
        if (rc != null || count > 0) {
            dimension.setCount(count);
            alDimensions.add(dimension);
        }
        return (TaxonomyDimension[]) alDimensions.toArray(new TaxonomyDimension[alDimensions.size()]);
    }

    private TaxonomyDimension[] processChildren(AutonomyCache addTo, HashMap hmCollection, Taxonomy parent,
            boolean incDimensions) throws Exception {
        if (hmCollection == null) return null;
        ArrayList alChildren = new ArrayList();

        // Loop through the tags and build the list of all children
        // within this taxonomy
        AutonomyCache child = addTo.findFirstOccurrence("autn:child");
        while (child != null) {
            String name = child.getTagValue("autn:childname");
            String uid = child.getTagValue("autn:childid");
            Taxonomy taxChild = new Taxonomy(name, uid, parent);
            TaxonomyDimension dimension = new TaxonomyDimension(taxChild);
            RecordCount rc = (RecordCount) hmCollection.get(name);
            int count = 0;
            if (rc != null) count = rc.getCount();
            // Only children that have a RecordCount are kept, and their subtrees are searched only
            // when incDimensions is set.
            if (rc != null || count > 0) {
                dimension.setCount(count);
                alChildren.add(dimension);
                if (incDimensions) {
                    int total = Integer.parseInt(child.getTagValue("autn:numchildren"));
                    if (total > 0) {
                        // parse though any children with
                        // this child
                        taxChild.setDimensions(processChildren(child.findFirstOccurrence("autn:children"), hmCollection,
                                taxChild, incDimensions));
                    }
                }
            }
            child = child.next("autn:child");
        }
        return (TaxonomyDimension[]) alChildren.toArray(new TaxonomyDimension[alChildren.size()]);
    }

}
