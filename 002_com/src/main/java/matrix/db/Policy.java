package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosPolicy;
import com.calnera.jdl.bosPolicyAttrbSt;
import com.calnera.jdl.bosStateRequirementSt;

import matrix.util.MatrixException;

/**
 * A <code>Policy</code> represents an eMatrix policy. Eg:<br>
 * <pre>
 *       "Designer Part"</pre>
 */

public final class Policy extends ErrorObject<Policy>
{
	/**
	 * Cached result of open(). Getters without a Context require it to be set; those with a
	 * Context open on demand.
	 */
	private bosPolicyAttrbSt _attribs = null;

	/**
	 * Constructs a new empty <code>Policy</code> object.
	 */
	public Policy()
	{
		super();
	}

	/**
	 * Constructs a new <code>Policy</code> from the policy name.
	 *
	 * @param name the policy name
	 */
	public Policy(String name)
	{
		super(name);
	}

	/**
	 * Constructs a new <code>Policy</code> from the specified
	 * <em>data</em>.
	 *
	 * @param data the policy information
	 */
	public Policy(bosAdminObjSt data)
	{
		super(data);
	}

	/**
	 * Returns the eMatrix list of policies.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return a <code>PolicyList</code> object
	 * @throws MatrixException if the operation fails
	 */

	public static PolicyList getPolicies(Context context)
			throws MatrixException
	{
		return getPolicies(context, false);
	}

	@Deprecated(since = "24x-FD01", forRemoval = true)
	public static PolicyList getPolicies(Context context, boolean notHidden)
			throws MatrixException
	{
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

		try
		{
			bosPolicy object = context.getInterface().allocPolicy(context.getSession());
			bosAdminObjSt[] list = object.list(context.getSession(),
					notHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
			return PolicyList.create(list);
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	/**
	 * Returns the policy description, opening the policy if needed.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return the description of the policy
	 * @throws MatrixException if the operation fails
	 */
	public String getDescription(Context context)
			throws MatrixException
	{
		// Opens on demand when no cached attributes are present.
		try
		{
			if (_attribs == null)
			{
				_attribs = getPolicy(context).open(context.getSession(), getName());
			}
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
		String desc = _attribs.description;
		return desc;
	}

	/**
	 * Returns the default minor sequence of the policy. The open()
	 * method must have been called first.
	 *
	 * @return the minor sequence
	 */
	public String getSequence()
			throws MatrixException
	{
		String seq = _attribs.minorSeq;
		return seq;
	}

	/*
	 * Returns the default minor sequence of the policy. The open()
	 * method must have been called first.
	 *
	 * @return the minor sequence
	 */
	public String getMinorSequence()
			throws MatrixException
	{
		String seq = _attribs.minorSeq;
		return seq;
	}

	/**
	 * Returns the default minor sequence of the policy, opening
	 * the policy if needed.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return the minor sequence
	 */
	public String getSequence(Context context)
			throws MatrixException
	{
		try
		{
			// Opens only on the first call; later calls reuse the cache until close().
			if (_attribs == null)
			{
				_attribs = getPolicy(context).open(context.getSession(), getName());
			}
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
		return _attribs.minorSeq;
	}

	/**
	 * Returns the default minor sequence of the policy, opening
	 * the policy if needed.
	 *
	 * @return the minor sequence
	 */
	public String getMinorSequence(Context context)
			throws MatrixException
	{
		try
		{
			if (_attribs == null)
			{
				_attribs = getPolicy(context).open(context.getSession(), getName());
			}
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
		return _attribs.minorSeq;
	}

	/**
	 * Returns the name of the first state in the default minor
	 * sequence of this policy. The open() method must have been
	 * called first.
	 *
	 * @deprecated
	 * @return the name of the first state in the sequence
	 */
	@Deprecated
	public String getFirstInSequence()
			throws MatrixException
	{
		String first = _attribs.firstMinorSequence;
		return first;
	}

	/**
	 * Returns the name of the first state in the minor
	 * sequence of this policy. The open() method must have been
	 * called first.
	 *
	 * @return the name of the first state in the minor sequence
	 */
	public String getFirstInMinorSequence()
			throws MatrixException
	{
		String first = _attribs.firstMinorSequence;
		return first;
	}

	/**
	 * Returns the name of the first state in the major
	 * sequence of this policy. The open() method must have been
	 * called first.
	 *
	 * @return the name of the first state in the major sequence
	 */
	public String getFirstInMajorSequence()
			throws MatrixException
	{
		String first = _attribs.firstMajorSequence;
		return first;
	}

	/**
	 * Returns the name of the first state in the default minor
	 * sequence of this policy, opening the policy if needed.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return the name of the first state in the sequence
	 */
	public String getFirstInSequence(Context context)
			throws MatrixException
	{
		// Same as the minor-sequence form; it opens on demand.
		return getFirstInMinorSequence(context);
	}

	/**
	 * Returns the name of the first state in the minor
	 * sequence of this policy, opening the policy if needed.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return the name of the first state in the minor sequence
	 */
	public String getFirstInMinorSequence(Context context)
			throws MatrixException
	{
		try
		{
			if (_attribs == null)
			{
				_attribs = getPolicy(context).open(context.getSession(), getName());
			}
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
		return _attribs.firstMinorSequence;
	}

	/**
	 * Returns the name of the first state in the major
	 * sequence of this policy, opening the policy if needed.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return the name of the first state in the major sequence
	 */
	public String getFirstInMajorSequence(Context context)
			throws MatrixException
	{
		try
		{
			if (_attribs == null)
			{
				_attribs = getPolicy(context).open(context.getSession(), getName());
			}
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
		return _attribs.firstMajorSequence;
	}

    /**
     * Get the Nth entry in the minor sequence of this Policy.
     *
     * @param context the eMatrix <code>Context</code> object
     * @param seqNum  the position in the minor sequence
     * @return String name of Nth minor sequence of this Policy
     * @throws MatrixException if the operation fails
     */
	public String getNthInMinorSequence(Context context, int seqNum)
			throws MatrixException
	{
		MQLCommand mqlCmd = new MQLCommand();

		// The name and select clause are passed as bound parameters, not spliced into the command
		// text.
		String sCommand1 = "print policy $1 select $2 dump";
		// seqNum is placed in the select as written; for example 2 gives "minorsequence[2]".
		String sFormated = "minorsequence[" + seqNum + "]";
		String resultMinorSequence[] = new String[2];
		resultMinorSequence[0] = getName();
		resultMinorSequence[1] = sFormated;
		mqlCmd.executeCommand(context, sCommand1, resultMinorSequence);
		String result = mqlCmd.getResult();
		// Only the first output line is kept; empty output gives an empty string.
		String temp[] = result.split("\n");
		String newresult = temp[0];
		return newresult;
	}

    /**
     * Get the Nth entry in the major sequence of this Policy.
     *
     * @param context the eMatrix <code>Context</code> object
     * @param seqNum  the position in the major sequence
     * @return String name of Nth major sequence of this Policy
     * @throws MatrixException if the operation fails
     */
	public String getNthInMajorSequence(Context context, int seqNum)
			throws MatrixException
	{
		MQLCommand mqlCmd = new MQLCommand();

		String sCommand1 = "print policy $1 select $2 dump";
		// Built the same way as the minor form; for example 0 gives "majorsequence[0]".
		String sFormated = "majorsequence[" + seqNum + "]";
		String resultMajorSequence[] = new String[2];
		resultMajorSequence[0] = getName();
		resultMajorSequence[1] = sFormated;
		mqlCmd.executeCommand(context, sCommand1, resultMajorSequence);
		String result = mqlCmd.getResult();
		String temp[] = result.split("\n");
		String newresult = temp[0];
		return newresult;
	}

	/**
	 * Returns whether this policy has a minor sequence.
	 *
	 * @return true if the policy has a default minor sequence
	 */
	public boolean hasSequence()
			throws MatrixException
	{
		// Requires a prior open; the value is the minor-sequence flag.
		boolean has = _attribs.hasMinorSequence;
		return has;
	}

	/**
	 * Returns whether this policy has a minor sequence.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return true if the policy has a default minor sequence
	 */
	public boolean hasSequence(Context context)
			throws MatrixException
	{
		try
		{
			if (_attribs == null)
			{
				_attribs = getPolicy(context).open(context.getSession(), getName());
			}
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
		return _attribs.hasMinorSequence;
	}

	/**
	 * Returns whether this policy has a minor sequence.
	 *
	 * @return true if the policy has a minor sequence
	 */
	public boolean hasMinorSequence()
			throws MatrixException
	{
		boolean has = _attribs.hasMinorSequence;
		return has;
	}

	/**
	 * Returns whether this policy has a minor sequence.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return true if the policy has a minor sequence
	 */
	public boolean hasMinorSequence(Context context)
			throws MatrixException
	{
		try
		{
			if (_attribs == null)
			{
				_attribs = getPolicy(context).open(context.getSession(), getName());
			}
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
		return _attribs.hasMinorSequence;
	}

	/**
	 * Returns whether this policy has a major sequence.
	 *
	 * @return true if the policy has a major sequence
	 */
	public boolean hasMajorSequence()
			throws MatrixException
	{
		boolean has = _attribs.hasMajorSequence;
		return has;
	}

	/**
	 * Returns whether this policy has a major sequence.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return true if the policy has a major sequence
	 */
	public boolean hasMajorSequence(Context context)
			throws MatrixException
	{
		try
		{
			if (_attribs == null)
			{
				_attribs = getPolicy(context).open(context.getSession(), getName());
			}
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
		return _attribs.hasMajorSequence;
	}

	/**
	 * Returns the internal revision level delimiter. Do not call
	 * this method unless you are directly accessing the internal
	 * representation of revision levels.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @return the internal revision level delimiter
	 */
	public String delimiter(Context context)
			throws MatrixException
	{
		try
		{
			if (_attribs == null)
			{
				_attribs = getPolicy(context).open(context.getSession(), getName());
			}
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
		return _attribs.delimiter;
	}

	/**
	 * Returns the internal revision level of a specific local and
	 * global revision level. Do not call this method unless you
	 * are directly accessing the internal representation of
	 * revision levels.
	 *
	 * @param local the local revision level
	 * @param global the global revision level
	 * @param context the eMatrix <code>Context</code> object
	 * @return the internal revision level string
	 */
	public String getRevisionString(Context context, int local, int global)
			throws MatrixException
	{
		try
		{
			// Asks the server each time; no open is needed.
			return getPolicy(context).getRevisionString(context.getSession(), getName(), local, global);
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	/**
	 * Returns the state requirements of this policy. The open()
	 * method must have been called first.
	 *
	 * @see StateRequirementItr
	 * @return a <code>StateRequirementList</code> object
	 */
	public StateRequirementList getStateRequirements()
			throws MatrixException
	{
		try
		{
			// Requires a prior open; each entry becomes a StateRequirement named after its state.
			bosStateRequirementSt[] reqs = _attribs.states;
			StateRequirementList list = new StateRequirementList(reqs.length);
			for (int i = 0; i < reqs.length; i++)
			{
				list.add(new StateRequirement(reqs[i].name));
			}
			return list;
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	/**
	 * Returns the state requirements of this policy, opening the
	 * policy if needed.
	 *
	 * @see StateRequirementItr
	 * @param context the eMatrix <code>Context</code> object
	 * @return a <code>StateRequirementList</code> object
	 */
	public StateRequirementList getStateRequirements(Context context)
			throws MatrixException
	{
		try
		{
			if (_attribs == null)
			{
				// Opens on demand, then maps every state in order to a StateRequirement.
				_attribs = getPolicy(context).open(context.getSession(), getName());
			}
			bosStateRequirementSt[] reqs = _attribs.states;
			StateRequirementList list = new StateRequirementList(reqs.length);
			for (int i = 0; i < reqs.length; i++)
			{
				list.add(new StateRequirement(reqs[i].name));
			}
			return list;
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	/**
	 * Opens this policy to get full information.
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
			bosPolicy object = getPolicy(context);
			// Replaces any cached attributes with fresh server data.
			_attribs = object.open(context.getSession(), getName());
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	/**
	 * Closes this policy and drops its cached data.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @throws MatrixException if the operation fails
	 */
	@Override
	public void close(Context context)
			throws MatrixException
	{
		// After this, the no-argument getters fail until the policy is opened again.
		setObject(null);
		_attribs = null;
	}

	/**
	 * Not implemented.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @throws MatrixException always
	 */
	void remove(Context context)
			throws MatrixException
	{
		throw new MatrixException("not implemented");
	}

	/**
	 * Not implemented.
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @throws MatrixException always
	 */
	void update(Context context)
			throws MatrixException
	{
		throw new MatrixException("not implemented");
	}

	private bosPolicy getPolicy(Context context)
			throws Exception
	{
		// Reuses the stored handle and allocates one only when none is stored.
		bosPolicy object = (bosPolicy)getObject();
		if (object == null)
		{
			object = context.getInterface().allocPolicy(context.getSession());
			setObject(object);
		}
		return object;
	}

	/**
	 * Validate if item is in sequence
	 *
	 * @param context the eMatrix <code>Context</code> object
	 * @param policy the policy
	 * @param item the item
	 * @return true if the item is valid in the policy's sequence
	 * @throws MatrixException if the operation fails
	 **/
	public static final boolean validateItemInSequence(Context context,
			String policy,
			String item)
			throws MatrixException
	{
		try
		{
			// A static check by policy name; no instance state or open is involved.
			return context.getInterface().validateItemInSequence(context.getSession(), policy,
					item);
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	@Override
	protected String getClassName()
	{
		return "policy";
	}
}
