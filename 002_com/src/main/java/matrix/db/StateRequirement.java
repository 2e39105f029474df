package matrix.db;

import java.io.Serializable;

/**
 * Represents a requirement for a particular state.  Requirements mey become
 * available to all states such that they may accepted or rejected at any time.
 * The requirements are defined in the policy definitions.  The requirements
 * for each state are preset DDL objects which indicate what objects may be
 * accepted or rejected by a state.  See
 * {@link BusinessObject#getStateRequirements(Context)} and
 * {@link BusinessObject#reject(Context,BusinessObject)}
 * {@link BusinessObject#revoke(Context,BusinessObject)}
 * for more information on the requirements.
 *
 * @see State
 */
public final class StateRequirement implements Serializable {
  private final String _name;

  /**
   * The name is stored as given, including null, and cannot change afterwards.
   */
  public StateRequirement(String name) {
    _name = name;
  }
  
  /**
   * Get the unique name for the requirement found on the type's policy definition.
   *
   * @return the name for the requirement.
   */
  public String getName() {
    return _name;
  }
}
