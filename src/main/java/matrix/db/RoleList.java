package matrix.db;

import com.calnera.jdl.bosStringSt;

import matrix.util.List;

/**
 * The RoleList class is a container used to store Role objects.
 *
 */
public class RoleList extends List
{
/**
* Construct a RoleList list with a specified capacity and increment value.
*
* @param initialCapacity The initial capacity in elements
* @param capacityIncrement The increment of capacity
*/
 public RoleList(int initialCapacity, int capacityIncrement)
 {
  super(initialCapacity, capacityIncrement);
 }


/**
* Construct a RoleList list with a specified capacity.
*
* @param initialCapacity The initial capacity in elements
*/
 public RoleList(int initialCapacity)
 {
  super(initialCapacity);
 }

 /**
  * Package-only. Capacity equals the name count, and each entry is an unopened Role built from its
  * name alone.
  */
 RoleList(bosStringSt[] roles)
 {
 	super(roles.length);
 	for (int i = 0; i < roles.length; i++)
 	 addElement(new Role(roles[i].str));
 }


   /**
    * Constructor
    *
    * @param roles list of roles to copy.
    */
 public RoleList(RoleList roles){
	// Each entry is copied through Role(Role), so new entries keep name and active flag but must
	// be reopened.
	super(roles.size());
	RoleItr itr = new RoleItr(roles);
	while (itr.next())
	 addElement(new Role(itr.obj()));
 }

/**
* Default constructor.
*/
public RoleList()
{
 super();
}


 /**
*  Add a Role object.
*
* @param object The Role to add
*/
public void addElement(Role object)
{
 super.addElement(object);
}

/**
* Get the Role object at the given position within this list.
*
* @param pos The position of the Role object to return
* @return The Role at the specified position
*/
 public Role getElement(int pos)
 {
   return (Role)super.elementAt(pos);
 }

 /**
  * Returns the first role whose active flag is set, or null when none is. Any later active roles
  * are ignored.
  */
 public Role getActive() {
	 Role role = null;
	 for(RoleItr itr = new RoleItr(this); itr.next();) {
		if (itr.obj().isActive()) {
			role = itr.obj();
			break;
		}
	 }
	return role;
 }
}
