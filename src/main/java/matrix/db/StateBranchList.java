package matrix.db;

import matrix.util.List;

/**
 * Defines a list container for state branch objects.
 *
 * @see StateBranchItr
 * @see StateBranch
 * @see StateList
 */
public final class StateBranchList extends List<StateBranch> {
  /**
   * @deprecated
   */
  @Deprecated
  public StateBranchList(int capacity, int incr)
  {
  }

  /**
   * Capacity is only an initial size hint passed to the base list.
   */
  public StateBranchList(int capacity) {
    super(capacity);
  }

  /**
   * Starts empty with the base list's default capacity.
   */
  public StateBranchList() {
  }
}
