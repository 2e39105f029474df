/*
 * Common base for objects that carry an oid, a type and a map of string attributes. Attributes can
 * be set or read as an ffNVPair array through ffNVPair.convert, or handled as a Map directly. The
 * KEY_ constants all begin with KEY_PREFIX. merge lets one instance absorb the non-empty data of
 * another.
 */
package mxff;

import java.util.HashMap;
import java.util.Map;

public abstract class ffBasics {
    public static final String KEY_PREFIX             = "$$";
    public static final String KEY_GROUP              = "$$GROUP";
    public static final String KEY_TO_RELS            = "$$TORELS";
    public static final String KEY_FROM_RELS          = "$$FROMRELS";
    public static final String KEY_NEEDS_QUALIFICATION = "$$NQ";
    public static final String KEY_ALL_ATTRIBUTES     = "$$ALL";
    public static final String KEY_NEXT_REVISION      = "$$NEXT";
    public static final String KEY_PREV_REVISION      = "$$PREV";
    public static final String KEY_DESCRIPTION        = "$$DESCRIPTION";
    public static final String KEY_IMAGE              = "$$IMAGE";
    
    private String oid;
    private String type;
    private Map attributes;

    public void setOid(String value) { oid = value; }
    public void setType(String value) { type = value; }
    /**
     * A null array leaves the map null; if names repeat, the last pair wins.
     */
    public void setAttributes(ffNVPair[] value) { attributes = ffNVPair.convert(value); }
    public void attributesAsMap(Map value) { attributes = value; }

    public String getOid() { return oid; }
    public String getType() { return type; }
    public ffNVPair[] getAttributes() { return ffNVPair.convert(attributes); }
    public Map attributesAsMap() { return attributes; }

    /**
     * Goes through attributes(), so single-attribute access works even when no map was ever set.
     */
    public void attribute(String name, String value) { attributes().put(name, value); }
    public String attribute(String name) { return (String) attributes().get(name); }
    public Map attributes() {
        if ( attributes == null )
            attributes = (Map) new HashMap();
        return attributes;
    }

    /**
     * oid is taken whenever it is non-null, even if empty, but type only when non-empty.
     * Attributes are added with putAll, so shared keys take the incoming value and other keys
     * stay, e.g. {a=1,b=2} merged with {b=3} gives {a=1,b=3}.
     */
    public void merge (ffBasics value) {
        if ( value.oid != null )
            oid = value.oid;
        if ( value.type != null && value.type.length() > 0 )
            type = value.type;
        if ( value.attributes != null )
            this.attributes().putAll(value.attributes());
    }
}
