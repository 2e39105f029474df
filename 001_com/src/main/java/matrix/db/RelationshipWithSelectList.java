package matrix.db;

import com.calnera.jdl.bosSelectObjectsSt;

import java.util.Vector;

import matrix.util.MatrixException;

/**
 * The RelationshipWithSelectList class is used to return the
 * <i>Select</i> Relationship call result.
 *
 */
public class RelationshipWithSelectList extends Vector
{
	/**
	* Construct a RelationshipWithSelectList list with a specified capacity and increment value.
	*
	* @param initialCapacity The initial capacity in elements
	* @param capacityIncrement The increment of capacity
	*/
	public RelationshipWithSelectList(int initialCapacity, int capacityIncrement)
	{
		// Capacity and increment are passed straight to Vector; the list starts empty.
		super(initialCapacity, capacityIncrement);
	}


	/**
	* Construct a RelationshipWithSelectList list with a specified capacity.
	*
	* @param initialCapacity The initial capacity in elements
	*/
	public RelationshipWithSelectList(int initialCapacity)
	{
		super(initialCapacity);
	}


	/**
	* Default constructor.
	*/
	public RelationshipWithSelectList()
	{
		super();
	}

	

	/**
	 * Package only constructor.
	 * @param objectList - bosSelectObjectsSt returned from a select call
	 * @throws MatrixException if the operation fails
	 */
	RelationshipWithSelectList(bosSelectObjectsSt objectList) 
 		throws MatrixException
	{
		// Capacity matches the row count, so filling never regrows the vector. Every row is built
		// with the same objectList.strings, the select list shared by all rows.
		super(objectList.list.length);
		for (int i=0; i < objectList.list.length; i++) 
			addElement(new RelationshipWithSelect(objectList.strings, objectList.list[i]));
	}

	
	 /**
	*  Add a RelationshipWithSelect object.
	*
	* @param object The RelationshipWithSelect to add
	*/
	public void addElement(RelationshipWithSelect object)
	{
		// This overloads Vector.addElement(Object) rather than overriding it, so code holding a
		// plain Vector can still add elements of any type.
		super.addElement(object);
	}

}
