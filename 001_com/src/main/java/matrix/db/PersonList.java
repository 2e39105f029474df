/*
 * Vector of Person entries; addElement(Person) stores them, and getElement casts whatever sits at
 * the given index to Person.
 */
package matrix.db;

import java.util.Vector;

public class PersonList extends Vector
{
    static final String RCSID =
      "$Id: PersonList.java.rca 1.3.14.1 Mon Aug  6 22:47:46 2007 jdoe Experimental jdoe $";

    public PersonList(int initialCapacity, int capacityIncrement) {
	super(initialCapacity, capacityIncrement);
    }

    public PersonList(int initialCapacity) {
	super(initialCapacity);
    }

    public PersonList() {
    }

    public void addElement(Person obj) {
	super.addElement(obj);
    }

    public Person getElement(int index) {
	return (Person) super.elementAt(index);
    }

}
