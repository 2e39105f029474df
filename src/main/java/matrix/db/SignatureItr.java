package matrix.db;

import matrix.util.ListItr;

/**
 * Defines an iterator on signature objects.  There is one signature per
 * user for each change in the expansion of signatures.
 *
 * @see SignatureList
 * @see Signature
 * @see StateRequirementItr
 */
public final class SignatureItr extends ListItr<Signature>{
  /**
   * Iterates the given list as is; an empty list gives no values.
   */
  public SignatureItr(SignatureList list) {
    super(list);
  }
}
