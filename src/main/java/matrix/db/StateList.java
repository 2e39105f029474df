package matrix.db;

import matrix.util.List;

/**
 * Defines a list container for states.
 *
 * @see StateItr
 * @see State
 * @see StateRequirementList
 */
public final class StateList extends List<State> {
  /**
   * @deprecated
   */
  @Deprecated
  public StateList(int capacity, int incr)
  {
  }

  /**
   * Capacity is only an initial size hint passed to the base list.
   */
  public StateList(int capacity) {
    super(capacity);
  }

  /**
   * Starts empty with the base list's default capacity.
   */
  public StateList() {
  }
}
