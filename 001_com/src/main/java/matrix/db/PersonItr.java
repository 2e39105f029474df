/*
 * Iterator over a PersonList whose obj() returns the current element cast to Person.
 */
package matrix.db;

import matrix.util.ListItr;

public class PersonItr extends ListItr
{
    static final String RCSID =
      "$Id: PersonItr.java.rca 1.3.14.1 Mon Aug  6 22:47:40 2007 jdoe Experimental jdoe $";

    public PersonItr(PersonList list)
    {
	super(list);
    }

    public Person obj()
    {
	return (Person) value();
    }
}
