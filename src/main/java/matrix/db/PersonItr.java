/*
 * Iterates a PersonList using the shared ListItr behavior.
 */
package matrix.db;

import matrix.util.ListItr;

public final class PersonItr extends ListItr<Person>
{
	public PersonItr(PersonList list)
	{
		super(list);
	}
}
