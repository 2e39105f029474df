/*
 * A Vector of AttributeWithUnits objects that can be built straight from the backend's attribute
 * structs by wrapping each one in array order.
 */
package matrix.db;

import com.calnera.jdl.bosAttributeWithUnitsSt;

import java.util.Vector;

/**
 * @exclude
 */
public class AttributeWithUnitsList
extends Vector {
    public AttributeWithUnitsList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }

    public AttributeWithUnitsList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Package-private; capacity is set to the array length, so the loop never grows the vector,
     * and an empty array yields an empty list.
     */
    AttributeWithUnitsList(bosAttributeWithUnitsSt[] attributes) {
        super(attributes.length);
        for (int i=0;i<attributes.length;i++)
            addElement(new AttributeWithUnits(attributes[i]));
    }

    public AttributeWithUnitsList() {
        super();
    }

    public void  addElement(AttributeWithUnits obj) {
        super.addElement(obj);
    }
};

// AttributeWithUnitsList.java ends here.
