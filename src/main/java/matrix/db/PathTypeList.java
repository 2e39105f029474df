/*
 * Holds PathType entries, built empty, with a capacity, or from backend path type records.
 */
package matrix.db;

import com.calnera.jdl.bosPathTypeSt;

import matrix.util.List;

public final class PathTypeList extends List<PathType>
{
	/**
	 * @param capacity
	 * @param increment
	 * @deprecated Use PathTypeList(int size) instead.
	 */
	@Deprecated
	public PathTypeList(int capacity, int increment)
	{
	}

	public PathTypeList(int capacity)
	{
		super(capacity);
	}

	public PathTypeList()
	{
		super();
	}

	/**
	 * Creates one PathType per record in array order; a null array throws NullPointerException.
	 */
	PathTypeList(bosPathTypeSt[] pathTypes)
	{
		for (int i = 0; i < pathTypes.length; i++)
		{
			add(new PathType(pathTypes[i]));
		}

	}

	public PathType find(String objectName)
	{
		return _find(objectName);
	}
}
