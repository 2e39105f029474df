/*
 * Builds a HashMap from a SOAP element as Axis parses it. Each child element becomes one entry,
 * keyed by the child's local name. onStartElement creates the empty map as this deserializer's
 * value. onStartChild picks a deserializer for each child from its xsi type and points its result
 * back here with the local name as the hint. When that child finishes, setChildValue stores the
 * result in the map.
 */
package com.calnera.client.designsync;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.DeserializationContext;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.DeserializerImpl;
import org.apache.axis.encoding.DeserializerTarget;
import org.apache.axis.message.SOAPHandler;
import org.apache.axis.utils.Messages;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Custom deserializer for SOAP maps
 *
 */
class MapDeserializer extends DeserializerImpl {

    private void debug(String s) {
    }

    /**
     * Our onStartElement.
     *
     * We create a new HashMap that will receive the entries.
     */
    public void onStartElement(String namespace,
                               String localName,
                               String prefix,
                               Attributes attributes,
                               DeserializationContext context)
            throws SAXException {
        debug("--> void onStartElement("+localName+")");

        // A nil element gets no map.
        if (context.isNil(attributes)) {
            return;
        }

        setValue(new HashMap());

        debug("<-- void onStartElement("+localName+")");
    }

    /**
     * Return the deserializer for an item.
     */
    public SOAPHandler onStartChild(String namespace,
                                    String localName,
                                    String prefix,
                                    Attributes attributes,
                                    DeserializationContext context)
        throws SAXException
    {
        debug("--> SOAPHandler onStartElement("+localName+")");

        // Without attributes the child's type cannot be read, so parsing stops with a
        // SAXException.
        if (attributes == null) {
            throw new SAXException(Messages.getMessage("noType01"));
        }

        // A nil child needs no deserializer; it is stored at once as a null value under its
        // element name.
        if (context.isNil(attributes)) {
            setChildValue(null, new String(localName));
            return null;
        }

        QName itemType;
        Deserializer dSer = null;
        itemType = context.getTypeFromAttributes(namespace,
                                                 localName,
                                                 attributes);
        
        if (itemType != null) {
            dSer = context.getDeserializerForType(itemType);
        }

        // When the child has no xsi type, or no deserializer is registered for that type, a plain
        // DeserializerImpl reads its content.
        if(dSer == null) {
            dSer = new DeserializerImpl();
        }
        
        // The hint given here becomes the map key when the child's value arrives in setChildValue.
        dSer.registerValueTarget(new DeserializerTarget(this, new String(localName)));


        // Add + register it
        this.addChildDeserializer(dSer);

        debug("<-- SOAPHandler onStartElement("+localName+")");
        // Returning the child deserializer makes the parser send that child's SAX events to it.
        return (SOAPHandler) dSer;
    }

    /**
     * Setting a child.
     *
     * Put it into the map, keyed by the element name passed as hint.
     */
    public void setChildValue(Object value, Object hint) throws SAXException {
        debug("setChildValue("+value+", "+hint+")");
        
        String key = (String)hint;

		HashMap map = (HashMap)this.value;
		
		// Repeated child names overwrite one another. For example, two "item" children leave only
		// the value of the second.
		map.put(key, value);

    }

}
