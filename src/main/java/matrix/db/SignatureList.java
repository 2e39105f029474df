package matrix.db;

import matrix.util.List;

/**
 * Defines a list container for signatures.
 *
 * @see SignatureItr
 * @see Signature
 * @see StateRequirementList
 */
public final class SignatureList extends List<Signature> {
  /**
   * @deprecated
   */
  @Deprecated
  public SignatureList(int capacity, int incr)
  {
  }

  /**
   * Capacity is only an initial size hint passed to the base list.
   */
  public SignatureList(int capacity) {
    super(capacity);
  }

  /**
   * Starts empty with the base list's default capacity.
   */
  public SignatureList() {
  }
}
