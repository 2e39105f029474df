package matrix.db;

import matrix.util.List;

/**
 * Defines a list container for state requirement objects.
 *
 * @see StateRequirementItr
 * @see StateRequirement
 * @see StateList
 */
public final class StateRequirementList extends List<StateRequirement> {
  /**
   * @deprecated
   */
  @Deprecated
  public StateRequirementList(int capacity, int incr)
  {
  }

  /**
   * Capacity is only an initial size hint passed to the base list.
   */
  public StateRequirementList(int capacity) {
    super(capacity);
  }

  /**
   * Starts empty with the base list's default capacity.
   */
  public StateRequirementList() {
  }
}
