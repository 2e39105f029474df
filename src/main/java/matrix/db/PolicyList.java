package matrix.db;

import com.calnera.jdl.bosAdminObjSt;

import matrix.util.List;

/**
 * This class represents a list of policies.
 *
 * @see Policy
 */
public final class PolicyList extends List<Policy>
{
	/**
	 * @deprecated Use PolicyList(int size) instead.
	 */
	@Deprecated
	public PolicyList(int capacity, int increment)
	{
	}

	/**
	 * Starts empty with the given capacity.
	 */
	public PolicyList(int capacity)
	{
		super(capacity);
	}

	public PolicyList()
	{
		super();
	}

	/**
	 * Sized to the array and filled from the admin object data; a null array throws.
	 */
	public static PolicyList create(bosAdminObjSt[] list)
			throws Exception
	{
		PolicyList p = new PolicyList(list.length);
		p.set(list);
		return p;
	}

}
