package matrix.db;

import matrix.util.ListItr;

/**
 * Defines an iterator on state branch objects.
 *
 * @see StateBranchList
 * @see StateBranch
 * @see StateItr
 */
public final class StateBranchItr extends ListItr<StateBranch> {
  /**
   * Iterates the branch list in insertion order, which matches the struct order.
   */
  public StateBranchItr(StateBranchList list) {
    super(list);
  }
}
