/*
 * Iterates a PolicyList using the shared ListItr behavior.
 */
package matrix.db;

import matrix.util.ListItr;

public final class PolicyItr extends ListItr<Policy>
{
	public PolicyItr(PolicyList list)
	{
		super(list);
	}
}
