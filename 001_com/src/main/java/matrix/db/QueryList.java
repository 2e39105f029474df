/*
 * A Vector of Query objects with typed add and get helpers; the constructors pass capacity
 * arguments straight to Vector.
 */
package matrix.db;

import java.util.Vector;

public class QueryList extends Vector {
  static final String RCSID = "$Id: QueryList.java.rca 1.3.14.1 Mon Aug  6 22:47:48 2007 devuser Experimental devuser $";

  public QueryList(int i, int j) {
    super(i, j);
  }

  public QueryList(int i) {
    super(i);
  }

  public QueryList() {
    super();
  }

  public void addElement(Query obj) {
    super.addElement(obj);
  }

  public Query getElement(int i)
  {
    // The raw Vector methods still accept any object, so this cast throws ClassCastException if a
    // non-Query was stored.
    return (Query) super.elementAt(i);
  }
}
