package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;

import java.util.Vector;

///////////////////////////////////////////////////////////////////
/**
 * <code>AttributeList</code> is a <code>Vector</code> of <code>Attribute</code>.
 * Access is to an internal <code>Vector</code>.
 *
 */
public class AttributeList extends Vector
{
    /**
     * Construct an AttributeList with the specified number of elements
     * and number of elements incremented between data members.
     * @param    size - the number of elements in the list.
     * @param    incr - the number of elements incremented each time.
     */
    public AttributeList(int size, int incr)
    {
        super(size, incr);
    }
    
    /** constructs an AttributeList with the specified number of elements.
     * @param           size the number of cells to use.
     */
    public AttributeList(int size)
    {
        super(size);
    }
    
    /** package */
    AttributeList(bosAttributeSt[] attributes)
    {
        // Capacity matches the array length. A null array throws NullPointerException.
        super(attributes.length);
        int length = attributes.length;
        for (int i=0; i<length; i++) addElement(new Attribute(attributes[i]));
    }
    
    /** package */
    AttributeList(bosAttrLiteSt[] attributes)
    {
        super(attributes.length);
        int length = attributes.length;
        for (int i=0; i<length; i++) addElement(new Attribute(attributes[i]));
    }
    
    /** constructs an empty AttributeList.
     */
    public AttributeList()
    {
        super();
    }
    
    /**
     * This overload is chosen only when the argument's static type is Attribute. Other objects go
     * to the inherited addElement(Object).
     */
    public void addElement(Attribute obj) {super.addElement(obj);}
}
