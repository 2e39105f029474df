package matrix.db;

import com.calnera.jdl.bosRelInstanceSt;

import matrix.util.List;

/**
 * An array of relationship objects. Useful for
 * manipulating a number of relationships at once. <p>
 *
 *
 */
public class RelationshipList extends List<Relationship>
{
	/**
	 *	If problems w/ initialCapacity, use the empty constructor
	 */
	@Deprecated
	public RelationshipList(int initialCapacity, int dontUseThis){}

	/**
	 * contructs an array of relationships with the specified initial
	 * capacity
	 *
	 * @param initialCapacity the initial capacity
	 */
	public RelationshipList(int initialCapacity)
	{
		// Supplying a capacity only presizes storage; the list still starts empty.
		super(initialCapacity);
	}

	/**
	 * contructs an array of relationships with the default initial capacity
	 *
	 */
	public RelationshipList()
	{
		super();
	}
	
	bosRelInstanceSt[] getRelationshipIds(){
		// The array has one entry per relationship, in list order; an empty list yields an empty
		// array.
		bosRelInstanceSt[] rtrn = new bosRelInstanceSt[this.size()];
		for(int i=0; i<this.size(); i++){
			Relationship rel = this.get(i);
			
			// The flag is true when the relationship's from end equals its origin.
			rtrn[i] = new bosRelInstanceSt(rel.getName(), rel.getFrom().equals(rel.getOrigin()));
		}
		return(rtrn);
	}
}
