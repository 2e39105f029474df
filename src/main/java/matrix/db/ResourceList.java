package matrix.db;

import com.calnera.jdl.bosStringSt;

import matrix.util.List;

/**
 * The ResourceList class is a container used to store Resource objects.
 *
 */
public class ResourceList extends List
{

/**
* Construct a ResourceList list with a specified capacity and increment value.
*
* @param initialCapacity The initial capacity in elements
* @param capacityIncrement The increment of capacity
*/
public ResourceList(int initialCapacity, int capacityIncrement)
{
 super(initialCapacity, capacityIncrement);
}


/**
* Construct a ResourceList list with a specified capacity.
*
* @param initialCapacity The initial capacity in elements
*/
public ResourceList(int initialCapacity)
{
 super(initialCapacity);
}

/**
 * Package-only and used by Resource.getResources. Capacity equals the name count, and each entry
 * is an unopened Resource built from its name alone.
 */
ResourceList(bosStringSt[] resourceObjects) 
{
	super(resourceObjects.length);
	for (int i = 0; i < resourceObjects.length; i++)
	 addElement(new Resource(resourceObjects[i].str));
}


/**
* Default constructor.
*/
public ResourceList()
{
 super();
}


 /**
*  Add a Resource object.
*
* @param object The Resource to add
*/
public void addElement(Resource object)
{
 super.addElement(object);
}

/**
* Get the Resource object at the given position within this list.
*
* @param pos The position of the Resource object to return
* @return The Resource at the specified position
*/
 public Resource getElement(int pos)
 {
   // Unchecked cast. An out-of-range pos throws, as Vector.elementAt does.
   return (Resource)super.elementAt(pos);
 }

}
