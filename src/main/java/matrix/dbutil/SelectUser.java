package matrix.dbutil;

import java.util.HashMap;

import matrix.util.MatrixException;

/**
 * <b>SelectUser</b>
 * <p>
 * Extension of a selectables generation class that will populate all the selectables for an matrix User object.
 * This selectables is built from SelectUtils.getData calls with 'User' tag
 *
 */
public class SelectUser extends Selectables {

	/**
	 * Constructor - called only from SelectUtils, and only from the getData method.
	 *
	 * @param  selectData  HashMap of values in reverse data format.  Caller should
	 * place the sub data items into a <i>user</i> order in normal data format, i.e.
	 *
	 * (<i>user</i> =&gt; (<i>iconfile</i> =&gt; (<i>0</i> =&gt; <i>icon.gif</i>)))
	 */
	public SelectUser(HashMap selectData) throws MatrixException
	{
		// Each getter below returns index 0 of the matching field for the user named by key, or
		// null when that user is absent.
		super(selectData, "user");
	}


	public String getName(String key)
	{
		return get("name", key, 0);
	}
	public String getDescription(String key)
	{
		return get("description", key, 0);
	}
	public String getHidden(String key)
	{
		return get("hidden", key, 0);
	}
	public String getId(String key)
	{
		return get("id", key, 0);
	}
	public String getModified(String key)
	{
		return get("modified", key, 0);
	}
	public String getOriginated(String key)
	{
		return get("originated", key, 0);
	}

	public String getMask(String key)
	{
		return get("mask", key, 0);
	}
	public String getAdmin(String key)
	{
		return get("admin", key, 0);
	}
	public String getEmail(String key)
	{
		return get("email", key, 0);
	}
	public String getIsaperson(String key)
	{
		return get("isaperson", key, 0);
	}
	public String getIsagroup(String key)
	{
		return get("isagroup", key, 0);
	}
	public String getIsarole(String key)
	{
		return get("isarole", key, 0);
	}
}
