/*
 * Collects PathWithSelect entries, one per row of a select result.
 */
package matrix.db;

import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectObjectsSt;

import matrix.util.List;

public final class PathWithSelectList extends List<PathWithSelect>
{
	/**
	 * @param capacity
	 * @param increment
	 * @deprecated Use PathWithSelectList(int size) instead.
	 */
	@Deprecated
	public PathWithSelectList(int capacity, int increment)
	{
	}

	public PathWithSelectList(int capacity)
	{
		super(capacity);
	}

	public PathWithSelectList()
	{
		super();
	}

	public void addAll(bosSelectObjectsSt selectResult)
	{
		for (bosSelectArraySt selectArray : selectResult.list)
		{
			// Each row is paired with the array converted from the shared selectResult.strings; an
			// empty result list adds nothing.
			add(new PathWithSelect(WideString.wideToString(selectResult.strings).toStringArray(), selectArray));
		}
	}
}
