package matrix.util;

import java.util.Vector;

/**
 * This class provides a container for Destructable objects.
 * 
 * @see Vector
 */
public class DestructList extends Vector
{
    /**
     * Vector that holds Destructable objects and returns them already cast.
     */
    static final String RCSID =
      "$Id: DestructList.java.rca 1.3.14.1 Mon Aug  6 22:49:51 2007 devuser Experimental devuser $";

    /**
     * outward facing constructor used to create a simple DestructList.
     *
     * @param size The size of the array that will house the data.
     * @param inc The increment that is used to resize the data array.
     */
    public DestructList(int size, int inc)
    {
        super(size, inc);
    }

    /**
     * outward facing constructor used to create a simple DestructList.
     *
     * @param size The size of the array that will house the data.
     */
    public DestructList(int size)
    {
        super(size);
    }

    /**
     * outward facing constructor used to create a simple DestructList
     *
     */
    public DestructList()
    {
        super();
    }

    /**
     * This method adds a Destructable object to the DestructList.
     *
     * @param dest The object to be added.
     */
    public void addDestructable(Destructable dest)
    {
        // Only Destructable elements go in through this method, but the inherited Vector methods
        // still accept any object.
        super.addElement(dest);
    }

    /**
     * This method retrievs a Destructable object at the specified index of
     * the DestructList.
     *
     * @param index The index of the object to be retrieved.
     */
    public Destructable getElement(int index)
    {
        // Throws ClassCastException if a non-Destructable was added through an inherited Vector
        // method.
        return ((Destructable)super.elementAt(index));
    }
}
