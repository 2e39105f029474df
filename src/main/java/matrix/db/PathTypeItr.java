/*
 * Iterates a PathTypeList using the shared ListItr behavior.
 */
package matrix.db;

import matrix.util.ListItr;

public final class PathTypeItr extends ListItr<PathType>
{
	public PathTypeItr(PathTypeList list)
	{
		super(list);
	}
}
