package matrix.db;

import com.calnera.jdl.bosStateBranchSt;

import java.io.Serializable;

import matrix.util.MatrixException;

/**
 * Represents a branch within a particular state of a type such as Approve
 * of an organization. An instance of an organization in the approve state
 * may be considered valid and ready for production while the other states
 * are not. The specifics about the states, transitions and branches between
 * the states are specified in the policy definitions and the branch has the
 * signatures required for the branch to complete.
 * <p>
 * For example, the state <code>Approve</code> as shown below has the branch
 * <code>Branch Approve</code> having a signature <code>Branch Complete</code>
 * used to approve an organization and its owner which is a company.
 * <blockquote><pre>
 * public static void printBranch(Context context)
 *     throws MatrixException {
 *   String path =
 *     "$MATRIXHOME/data/" +
 *     context.getSession().getUser().getName() +
 *     ".txt";
 *
 *   PrintWriter output = null;
 *   try {
 *     output = new PrintWriter(
 *       new BufferedWriter(
 *       new FileWriter(path, false)));
 *
 *     BusinessObject object =
 *       new BusinessObject("Organization", "Mil Specs", "1", "");
 *     State state = null;
 *     StateItr states = null;
 *     for (states = new StateItr(object.getTypeObject(context).getStates());
 *          states.next();) {
 *       state = states.value();
 *       if (state.getName().compareTo("Approve") != 0) {
 *         continue;
 *       }
 *       StateRequirement requirement;
 *       StateRequirementItr requirements =
 *           new StateRequirementItr(state.getRequirements());
 *       while (requirements.next()) {
 *         requirement = requirements.value();
 *         output.println("state requirement: " + requirement.getName());
 *       }
 *       StateBranch branch;
 *       StateBranchItr branches =
 *           new StateBranchItr(state.getBranches());
 *       while (branches.next()) {
 *         branch = branches.value();
 *         output.println("state branch: " + branch.getName());
 *
 *         SignatureItr signatures =
 *             new SignatureItr(branch.getSignatures());
 *         Signature signature = null;
 *         while (signatures.next()) {
 *           signature = signatures.value();
 *           output.println("signature name: " + signature.getName());
 *           output.println("signature signer: " + signature.getSigner());
 *           output.println("signature approved: " + signature.isApproved());
 *           output.println("signature rejected: " + signature.isRejected());
 *           output.println("signature ignored: " + signature.isIgnored());
 *           output.println("signature signed: " + signature.isSigned());
 *           output.println("signature comment: " + signature.getComment());
 *         }
 *       }
 *     }
 *   } catch (IOException ex) {
 *     throw new MatrixException(
 *       matrix.util.I18nManager.getString(context.getSession(), "bos.InvalidLocation",
 *         matrix.util.I18nManager.getLocale(context.getSession()),
 *         "bos.InvalidLocation",
 *         path));
 *   } finally {
 *     if (output != null) {
 *       output.flush();
 *       output.close();
 *       ErrorLogServices.log(new MatrixException(path +
 *         I18nManager.getString(context.getSession(), "bos.OutputWritten",
 *           I18nManager.getLocale(c.getSession()), "bos.OutputWritten")));
 *     }
 *   }
 * }
 * </pre></blockquote>
 *
 * @see Signature
 * @see State
 * @see Policy
 * @see BusinessObject Type
 * @see Relationship Type
 */
public final class StateBranch implements Serializable {
  private String _name;
  private boolean _isDefaultBranch;
  private boolean _wasTaken;
  private boolean _isNextBranch;

  // used deferred signatures
  private Context _context;
  private BusinessObject _bo;
  private State _parent;

  StateBranch(bosStateBranchSt st,
              Context context, BusinessObject bo, State parent) {
    _name = st.name;
    _isDefaultBranch = st.isDefaultBranch;
    _wasTaken = st.branchWasTaken;
    // All flags come from the struct unchanged at construction and are not refreshed.
    _isNextBranch = st.isNextBranch;

    // used deferred signatures
    _context = context;
    _bo = bo;
    _parent = parent;
  }

  /**
   * Get the unique name for the branch
   * found on the type's policy definition.
   *
   * @return the name for this branch.
   */
  public String getName() {
    return _name;
  }

  /**
   * Get whether the branch is the default.
   *
   * @return true if the branch is the default branch.
   */
  public boolean isDefault() {
    return _isDefaultBranch;
  }

  /**
   * Get whether the branch was taken.
   *
   * @return true if the branch was taken.
   */
  public boolean wasTaken() {
    return _wasTaken;
  }

  /**
   * Get whether the branch is the next state.
   *
   * @return true if the branch is the next state.
   */
  public boolean isNext() {
    return _isNextBranch;
  }

  /**
   * Get signatures.
   *
   * @return signatures.
   * @throws MatrixException if the operation fails.
   * @deprecated call {@link BusinessObject#getSignatures(Context,String,String)}
   */
  @Deprecated(forRemoval = true)
  public SignatureList getSignatures()
      throws MatrixException {
    // Signatures are not cached: each call asks the server again, using the parent state name and
    // this branch name, so results reflect the current signing status.
    return _bo.getSignatures(_context, _parent.getName(), _name);
  }
}
