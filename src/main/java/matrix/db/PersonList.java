package matrix.db;

import com.calnera.jdl.bosAdminObjSt;

import matrix.util.List;

/**
 * This class represents a list of persons.
 *
 * @see Person
 */

public final class PersonList extends List<Person>
{
	/**
	 * @param capacity
	 * @param increment
	 * @deprecated Use PersonList(int size) instead.
	 */
	@Deprecated
	public PersonList(int capacity, int increment)
	{
	}

	/**
	 * Starts empty with the given capacity.
	 */
	public PersonList(int capacity)
	{
		super(capacity);
	}

	public PersonList()
	{
		super();
	}

	/**
	 * Sized to the array, then filled from the admin object data; a null array throws.
	 */
	public static PersonList create(bosAdminObjSt[] list)
			throws Exception
	{
		PersonList p = new PersonList(list.length);
		p.set(list);
		return p;
	}
}
