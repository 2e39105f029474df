package matrix.db;

import com.calnera.jdl.bosFindLikeSt;

import matrix.util.StringList;

/**
 * FindLikeInfo holds the attributes as well as the valid
 * policies and states for a find-like query.
 */
public class FindLikeInfo
{
	private AttributeList _attributes;
	private StringList _policies;
	private StringList _states;

	FindLikeInfo(bosFindLikeSt info)
	{
		// The wide-string arrays are converted once here, and the getters return these same
		// objects rather than copies.
		_attributes = new AttributeList(info.attributes);
		_policies = WideString.wideToString(info.policies);
		_states = WideString.wideToString(info.states);
	}

	/**
	 * Retrieves the attributes of the "find like object"
	 * specified.
	 *
	 * @return	attributes
	 */
	public AttributeList getAttributes()
	{
		return _attributes;
	}

	/**
	 * Returns the valid policies to find like.
	 * @return	a StringList of 0 or more policies valid for find like.
	 */
	public StringList getPolicies()
	{
		return _policies;
	}

	/**
	 * Returns the valid states to find like.
	 * @return	a StringList of 0 or more states valid for find like.
	 */
	public StringList getStates()
	{
		return _states;
	}
}
