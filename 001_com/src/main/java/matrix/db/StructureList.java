/*
 * A Vector of Structure objects with a typed add and get on top of the untyped Vector methods.
 */
package matrix.db;

import java.util.Vector;

public
class StructureList extends Vector
{
    public StructureList( int initialCapacity, int capacityIncrement )
    {
        super( initialCapacity, capacityIncrement );
    }

    public StructureList( int initialCapacity )
    {
        super( initialCapacity );
    }

    public StructureList()
    {
        super();
    }

    /**
     * This overloads Vector.addElement(Object) rather than replacing it, so a call with a
     * non-Structure argument still reaches the Vector method.
     */
    public void addElement( Structure anObject )
    {
        super.addElement( anObject );
    }

    public Structure getElement( int index )
    {
        // The cast throws ClassCastException if a non-Structure element was stored through an
        // untyped Vector method.
        return (Structure) super.elementAt( index );
    }
}
