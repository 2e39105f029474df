/*
 * Name-value pair of strings, with static helpers that convert between an array of pairs and a
 * Map, as ffBasics does for its attributes.
 */
package mxff;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ffNVPair {
    
    private String name;
    private String value;

    public ffNVPair() { }
    public ffNVPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public void setName(String value) { this.name = value; }
    public String getName() { return name; }
    public void setValue(String value) { this.value = value; }
    public String getValue() { return value; }

    /**
     * Null maps to null. Array order follows the map's iteration order, and keys or values that
     * are not Strings throw ClassCastException.
     */
    public static ffNVPair[] convert(Map src) {
        if ( src == null ) 
            return null;

        Set set = src.entrySet();
        ffNVPair [] dst = new ffNVPair [ set.size() ];

        Iterator itr = set.iterator();
        for ( int i = 0; i < set.size(); i++ ) {
            Map.Entry entry = (Map.Entry)itr.next();
            dst [ i ] = new ffNVPair((String)entry.getKey(), (String)entry.getValue());
        }

        return dst;
    }

    /**
     * Null maps to null. For repeated names the later pair wins, and a null element throws
     * NullPointerException.
     */
    public static Map convert(ffNVPair[] src) {
        if ( src == null ) 
            return null;

        Map dst = new HashMap();
        for ( int i = 0; i < src.length; i++ )
            dst.put (src[i].getName(), src[i].getValue());

        return dst;
    }
}
