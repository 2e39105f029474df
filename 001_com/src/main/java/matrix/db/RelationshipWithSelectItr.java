/*
 * Iterates a RelationshipWithSelectList, where obj() casts the current inherited value to
 * RelationshipWithSelect.
 */
package matrix.db;

import matrix.util.ListItr;

public class RelationshipWithSelectItr extends ListItr
{
  public RelationshipWithSelectItr(RelationshipWithSelectList list)
  {
    super(list);
  }

  public RelationshipWithSelect obj()
  {
    return (RelationshipWithSelect)this.value();
  }
}
