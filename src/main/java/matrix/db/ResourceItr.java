package matrix.db;

import matrix.util.ListItr;

/**
 * The ResourceItr class is used to iterate forward and reverse over
 * ResourceList containers.  The container is traversed by repeatedly
 * calling the <code>next</code> method.
 * This class also maintains a position cursor that can be accessed
 * by calling <code>position</code>.
 *
 */
public class ResourceItr extends ListItr
{
/**
 * Construct an iterator for the given list.
 *
 * @param list The Resource list
 */
 public ResourceItr(ResourceList list)  {
  super(list);
 }

/**
 * Get the Resource object at the current location.
 *
 * @return The Resource object
 */
 public Resource obj() {
  // Unchecked cast, so a non-Resource element in the list fails here with ClassCastException.
  return (Resource)value();
 }
}
