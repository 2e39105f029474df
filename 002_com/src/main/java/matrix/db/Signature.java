package matrix.db;

import com.calnera.jdl.bosSignatureSt;

import java.io.Serializable;

/**
 * Represents a signature applied to an instance of a type which supports signatures
 * when it transitions successfully into another state. The signature specifies who
 * has the right to approve or reject a transition between different states of a
 * particular type.
 * <p>
 * For example, a transition may require to be signed by several users, some of
 * whom may approve it and others reject it. The signature is specified to the
 * transition and state and the type's policy as found in policy definitions.
 * <blockquote><pre>
 * public static printSignature(Context context) {
 *   State state = null;
 *   StateItr states = new StateItr(objectAnaconda.getTypeObject(context).getStates());
 *   while(states.next()) {
 *     if(states.value().getName().compareTo("Approve") == 0) {
 *       state = states.value();
 *     }
 *   }
 *   if (state == null) {
 *    return;
 *   }
 *
 *   StateBranch branch = null;
 *   StateBranchItr branches = new StateBranchItr(state.getBranches());
 *   while(branches.next()) {
 *     if(branches.value().getName().compareTo("Branch Complete") == 0) {
 *       branch = branches.value();
 *     }
 *   }
 *   if (branch == null) {
 *    return;
 *   }
 *   SignatureItr signatures = new SignatureItr(branch.getSignatures());
 *   Signature signature = null;
 *   while(signatures.next()) {
 *     signature = signatures.value();
 *     String report = "display signature";
 *     report += "\ngetName: " + signature.getName();
 *     report += "\ngetSigner: " + signature.getSigner();
 *     report += "\ngetComment: " + signature.getComment();
 *     report += "\nisSigned: " + signature.isSigned();
 *     report += "\nisApproved: " + signature.isApproved();
 *     report += "\nisRejected: " + signature.isRejected();
 *     report += "\nisIgnored: " + signature.isIgnored();
 *     System.out.println(report);
 *   }
 * }
 * </pre></blockquote>
 *
 * @see State
 * @see StateBranch
 * @see Policy
 * @see BusinessObject Type
 * @see Relationship Type
 */
public final class Signature implements Serializable {
  /**
   * All fields are final and set once from the source struct, so a Signature is a fixed snapshot
   * that later signing on the server does not change.
   */
  private final String _name;
  private final String _signer;
  private final String _comment;
  private final boolean _isSigned;
  private final boolean _isApproved;
  private final boolean _isRejected;
  private final boolean _isIgnored;

  /**
   * Copies the struct fields one by one; null strings in the struct are kept as null, and no check
   * is made that approved, rejected and ignored exclude each other.
   */
  Signature(bosSignatureSt st) {
    _name = st.name;
    _isSigned = st.isSigned;
    _isApproved = st.isApproved;
    _isRejected = st.isRejected;
    _isIgnored = st.isIgnored;
    _signer = st.signer;
    _comment = st.sigComment;
  }

  /**
   * Get the unique name for this signature of the branch and its parent
   * state found on the type's policy definition and its relationship.
   * @return the name for this signature.
   */
  public String getName() {
    return _name;
  }

  /**
   * Get the person assigned to this signature of the branch and its
   * parent state found on the type's policy definition and its relationship.
   * @return the user name for the person having a signature.
   */
  public String getSigner() {
    return _signer;
  }

  /**
   * Get the comment for this signature of the branch and its parent
   * state found on the type's policy definition and its relationship.
   * @return the comment for the person if changing the approval or
   *         rejection or null if no comment (empty string).
   */
  public String getComment() {
    // May be null when the struct carried no comment; callers should not assume an empty string.
    return _comment;
  }

  /**
   * Get whether this signature was approved or rejected
   * of the branch and its parent state found on the type's
   * policy definition and its relationship.
   *
   * @return true if the signer having this signature was
   *         approved or rejected.
   */
  public boolean isSigned() {
    // Each flag is stored as received, so isSigned is not derived from isApproved or isRejected
    // and can disagree with them.
    return _isSigned;
  }

  /**
   * Get whether this signature is approved
   * of the branch and its parent state found on the type's
   * policy definition and its relationship.
   *
   * @return true if the signature is approved, otherwise false.
   */
  public boolean isApproved() {
    return _isApproved;
  }

  /**
   * Get whether this signature is rejected
   * of the branch and its parent state found on the type's
   * policy definition and its relationship.
   *
   * @return true if the signature is rejected, otherwise false.
   */
  public boolean isRejected() {
    return _isRejected;
  }

  /**
   * Get whether this signature is ignored.
   * of the branch and its parent state found on the type's
   * policy definition and its relationship.
   *
   * @return true if the signature is ignored, otherwise false.
   */
  public boolean isIgnored() {
    return _isIgnored;
  }
}
