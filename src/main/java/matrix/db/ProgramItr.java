/*
 * Wraps a ProgramList in the generic ListItr, typed for Program elements.
 */
package matrix.db;

import matrix.util.ListItr;

public final class ProgramItr extends ListItr<Program>
{
	public ProgramItr(ProgramList list)
    {
		super(list);
    }
}
