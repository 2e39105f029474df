/*
 * Gives Axis the MapDeserializer registered for the Map type in DesignSyncStub. getDeserializerAs
 * returns a new instance on each request, whatever mechanism is asked for.
 */
package com.calnera.client.designsync;

import java.util.Iterator;
import java.util.Vector;

import javax.xml.rpc.encoding.Deserializer;

import org.apache.axis.encoding.DeserializerFactory;

/**
 * Custom DeserializerFactory for SOAP maps
 *
 */
class MapDeserializerFactory implements DeserializerFactory {
    private Vector mechanisms;
    public MapDeserializerFactory() {
    }
    public Deserializer getDeserializerAs(String mechanismType){
        return new MapDeserializer();
    }
    public Iterator getSupportedMechanismTypes() {
        // The mechanism list is built on first use and holds one entry.
        if (mechanisms == null) {
            mechanisms = new Vector();
            mechanisms.add("Axis SAX Mechanism");
        }
        return mechanisms.iterator();
    }
}
