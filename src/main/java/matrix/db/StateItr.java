package matrix.db;

import matrix.util.ListItr;

/**
 * Defines an iterator on state objects.  There is one state for each
 * state in the state chain for an object.  The business object will
 * indicate which of the states is the current state.  Also each state
 * may be in disabled, enabled or published state.
 *
 * @see StateList
 * @see State
 * @see StateRequirementItr
 */
public final class StateItr extends ListItr<State> {
  /**
   * Iterates the states in list order; the current state is the one whose isCurrent is true.
   */
  public StateItr(StateList list) {
    super(list);
  }
}
