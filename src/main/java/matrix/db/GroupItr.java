package matrix.db;

import matrix.util.ListItr;

/**
 * A <tt>GroupItr</tt> is an <tt>Iterator</tt> for a <tt>GroupList</tt>.
 * @see GroupList
 */
public final class GroupItr extends ListItr<Group>
{
  /**
   * Constructs a <tt>GroupItr</tt>.
   * @param list the <tt>GroupList</tt> to iterate
   */
  public GroupItr(GroupList list)
  {
    super(list);
  }

  /**
   * Returns the current Group object.
   * @return the current Group object
   */
  @Override
  public Group obj()
  {
    // Narrows the base value() to Group for callers.
    return (super.value());
  }
}
