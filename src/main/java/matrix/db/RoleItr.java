package matrix.db;

import matrix.util.ListItr;

/**
 * The RoleItr class is used to iterate forward and reverse over
 * RoleList containers.  The container is traversed by repeatedly
 * calling the <code>next</code> method.
 * This class also maintains a position cursor that can be accessed
 * by calling <code>position</code>.
 *
 */
public class RoleItr extends ListItr
{
 static final String RCSID = "$Id: RoleItr.java.rca 1.3.14.1 Mon Aug  6 22:47:33 2007 builder Experimental builder $";

/**
 * Construct an iterator for the given list.
 *
 * @param list The Role list
 */
 public RoleItr(RoleList list)  {
  super(list);
 }

/**
 * Get the Role object at the current location.
 *
 * @return The Role object
 */
 public Role obj() {
  // Unchecked cast, so a list holding a non-Role element fails here with ClassCastException.
  return (Role)value();
 }
}
