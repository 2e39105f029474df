/*
 * Iterates a RelationshipTypeList through the inherited ListItr, where obj() casts the current
 * value to RelationshipType.
 */
package matrix.db;

import matrix.util.ListItr;

public class RelationshipTypeItr extends ListItr
{
  final static String RCSID = "$Id: RelationshipTypeItr.java.rca 1.3.14.1 Mon Aug  6 22:47:37 2007 devuser Experimental devuser $";

  public RelationshipTypeItr(RelationshipTypeList list)
  {
    super(list);
  }

  public RelationshipType obj()
  {
    return (RelationshipType)this.value();
  }
}
