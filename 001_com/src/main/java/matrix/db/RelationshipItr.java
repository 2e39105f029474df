/*
 * Iterates a RelationshipList through ListItr, casting each current value to Relationship so
 * callers need no cast of their own.
 */
package matrix.db;

import matrix.util.ListItr;

/** matrix.db.relationshipList iterator. */
public class RelationshipItr extends ListItr {
  static final String RCSID = "$Id: RelationshipItr.java.rca 1.3.14.1 Mon Aug  6 22:47:54 2007 devuser Experimental devuser $";

  /** Object list constructor. */
  public RelationshipItr (RelationshipList list) {
    super(list);
  }
  
  public Relationship obj() {
    return (Relationship) (value());
  }
}
