package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosPerson;
import com.calnera.jdl.bosPersonAttrbSt;

import matrix.util.MatrixException;

/**
 * A <code>Person</code> represents an eMatrix person definition.
 */

public final class Person extends User
{
	/**
	 * Holds the result of the latest open; getAssignments(Context) reads it without opening.
	 */
	private bosPersonAttrbSt _attribs = null;
	private boolean _isBusinessAdmin;
	private boolean _isSystemAdmin;
	private boolean _isFullUser;
	private boolean _isReviewer;

	/**
	 * Constructs a new empty <code>Person</code> object.
	 */
	public Person()
	{
		super();
		_isBusinessAdmin = false;
		_isSystemAdmin = false;
		_isFullUser = false;
		_isReviewer = false;
	}

	/**
	 * Constructs a new <code>Person</code> from the person object data.
	 */
	public Person(com.calnera.jdl.bosAdminObjSt data)
	{
		// Unlike the name constructor, the four role flags are left at their field defaults here.
		super(data);
	}

	/**
	 * Constructs a new <code>Person</code> from the person name.
	 *
	 * @param name the person name
	 */
	public Person(String name)
	{
		super(name);
		_isBusinessAdmin = false;
		_isSystemAdmin = false;
		_isFullUser = false;
		_isReviewer = false;
	}

	/**
	 * Returns a list of all persons in the business schema.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return a <code>PersonList</code> object
	 * @throws MatrixException if the operation fails
	 */

	public static PersonList getPersons(Context context)
			throws MatrixException
	{
		return getPersons(context, false);
	}

	@Deprecated(since = "24x-FD01", forRemoval = true)
	public static PersonList getPersons(Context context, boolean notHidden)
			throws MatrixException
	{
		// Runs before the server call, so the deprecation rules apply even when the list would be
		// empty.
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

		try
		{
			bosPerson obj = context.getInterface().allocPerson(context.getSession());
			bosAdminObjSt[] list = obj.list(context.getSession(),
					notHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
			return PersonList.create(list);
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	@Deprecated(since = "24x-FD01", forRemoval = true)
	public UserList getAssignments(Context context, boolean notHidden)
			throws MatrixException
	{
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

		try
		{
			bosPerson object = getPerson(context);
			// Reopens every time, refreshing both the cached attributes and the role flags before
			// the assignments are read.
			_attribs = object.open(context.getSession(), getName(),
					notHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
			_isBusinessAdmin = _attribs.isBusinessAdmin;
			_isSystemAdmin = _attribs.isSystemAdmin;
			_isFullUser = _attribs.isFullUser;
			_isReviewer = _attribs.isReviewer;
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
		// Reads the assignments from the attributes just loaded above.
		return getAssignments(context);
	}

	/**
	 * Returns the group and role assignments of this person. The
	 * person must have been opened first.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return a <code>UserList</code> object
	 * @throws MatrixException if the operation fails
	 */
	public UserList getAssignments(Context context)
			throws MatrixException
	{
		// Requires a prior open; with no cached attributes this throws a NullPointerException.
		bosAssignmentSt[] assignments = _attribs.assignments;
		UserList list = new UserList(assignments.length);
		for (int i = 0; i < assignments.length; i++)
		{
			// One entry may name both a group and a role; each is added when non-null and
			// non-empty, group first. For example, a group "A" and an empty role add only Group
			// "A".
			if (assignments[i].group != null)
			{
				String group = assignments[i].group;
				if (group.length() > 0)
					list.add(new Group(group));
			}
			if (assignments[i].role != null)
			{
				String role = assignments[i].role;
				if (role.length() > 0)
					list.add(new Role(role));
			}
		}
		return list;
	}

	/**
	 * Opens this person. Then, the <em>getAssignments()</em>
	 * method may be called for additional information.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @throws MatrixException if the operation fails
	 */
	@Override
	public void open(Context context)
			throws MatrixException
	{
		try
		{
			// Always opens with the trailing flag set to true, unlike getAssignments(Context,
			// boolean), which takes it from the caller.
			_attribs = getPerson(context).open(context.getSession(), getName(), true);
			_isBusinessAdmin = _attribs.isBusinessAdmin;
			_isSystemAdmin = _attribs.isSystemAdmin;
			_isFullUser = _attribs.isFullUser;
			_isReviewer = _attribs.isReviewer;
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	@Override
	public void close(Context context)
			throws MatrixException
	{
		// Drops the server handle and the cached attributes; the role flags keep their last
		// values.
		setObject(null);
		_attribs = null;
	}

	private bosPerson getPerson(Context context)
			throws Exception
	{
		// Lazily allocates and keeps the server handle for reuse by later calls.
		bosPerson object = (bosPerson)getObject();
		if (object == null)
		{
			object = context.getInterface().allocPerson(context.getSession());
			setObject(object);
		}
		return object;
	}

	/**
	 * Indicates whether this person is a business administrator. The <em>
	 * getAssignments()</em> or <em>open()</em> method must be
	 * called before using this method to return accurate information.
	 *
	 * @return true if this person is a business administrator
	 */
	public boolean isBusinessAdmin()
	{
		return _isBusinessAdmin;
	}

	/**
	 * Indicates whether this person is a system administrator. The <em>
	 * getAssignments()</em> or <em>open()</em> method must be
	 * called before using this method to return accurate information.
	 *
	 * @return true if this person is a system administrator
	 */
	public boolean isSystemAdmin()
	{
		return _isSystemAdmin;
	}

	/**
	 * Indicates whether this person is a full eMatrix user.
	 *
	 * @return true if this person is a full eMatrix user
	 */
	public boolean isFullUser()
	{
		return _isFullUser;
	}

	/**
	 * Indicates whether this person is a report reviewer. The <em>
	 * getAssignments()</em> or <em>open()</em> method must be
	 * called before using this method to return accurate information.
	 *
	 * @return true if this person is a report reviewer
	 */
	public boolean isReviewer()
	{
		return _isReviewer;
	}

	/**
	 * This method returns the access mask
	 * of the context user.
	 * @param context context of the user
	 * @return a <code>Access</code> object
	 * @throws <code>MatrixException</code> if the operation fails
	 */
	public static Access getAccessMask(Context context)
			throws MatrixException
	{
		Access access;
		bosPerson person;
		try
		{
			person = context.getInterface().allocPerson(context.getSession());
			// Reads the mask for the context user, not for this Person's name.
			access = new Access(person.getAccessMask(context.getSession(), context.getUser()), context.getUser());
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
		return access;
	}

	/**
	 * Returns if this person is assigned to the given role or group.
	 *
	 * @param roleOrGroup the name of the role or group
	 * @param context the eMatrix <code>Context</code> object
	 * @return true if this person is assigned to the role or group
	 */
	public boolean isAssigned(Context context, String roleOrGroup)
			throws MatrixException
	{
		try
		{
			// Asks the server each time; nothing cached by open() is used.
			return getPerson(context).isAssigned(context.getSession(), getName(), roleOrGroup);
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	/**
	 * Returns the security contexts of this person, including the
	 * indirectly assigned ones.
	 */

	public RoleList getIndirectSecurityContexts(Context context)
			throws MatrixException
	{
		return getIndirectSecurityContexts(context, false);
	}

	@Deprecated(since = "24x-FD01", forRemoval = true)
	public RoleList getIndirectSecurityContexts(Context context, boolean notHidden)
			throws MatrixException
	{
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

		try
		{
			bosPerson object = getPerson(context);
			// The hidden filter follows the same rule as getPersons.
			String[] temp = object.getIndirectSecurityContexts(context.getSession(), getName(),
					notHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));

			// One Role per returned name, kept in server order.
			RoleList rList = new RoleList(temp.length);

			for (int ii = 0; (ii < temp.length); ii++)
			{
				rList.add(new Role(temp[ii]));
			}

			return rList;
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	@Override
	protected String getClassName()
	{
		return "person";
	}
}
