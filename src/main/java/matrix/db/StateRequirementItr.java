package matrix.db;

import matrix.util.ListItr;

/**
 * Defines an iterator on state requirement objects.
 *
 * @see StateRequirementList
 * @see StateRequirement
 * @see StateItr
 */
public final class StateRequirementItr extends ListItr<StateRequirement> {
  /**
   * Iterates the requirement list as is; an empty list gives no values.
   */
  public StateRequirementItr(StateRequirementList list) {
    super(list);
  }
}
