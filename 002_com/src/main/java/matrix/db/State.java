package matrix.db;

import com.calnera.jdl.bosStateSt;

import java.io.Serializable;

/**
 * Represents a particular state of a type such as <code>Approve</code>
 * of an organization. An instance of an organization in the approve state
 * may be considered valid and ready for production while the other states
 * are not. The specifics about the states and the transitions between the
 * states are specified in the policy definitions.
 * <p>
 * For example, the state <code>Approve</code> as shown below has the branch
 * <code>Branch Approve</code> having a signature <code>Branch Complete</code>
 * used to approve an organization and its owner which is a company.
 * <blockquote><pre>
 * public static void printStates(Context context)
 *      throws MatrixException {
 * String path =
 *   "$MATRIXHOME/data/" +
 *   context.getSession().getUser().getName() + ".txt";
 * PrintWriter output = null;
 * try {
 *   output = new PrintWriter(
 *     new BufferedWriter(
 *     new FileWriter(path, false)));
 *   BusinessObject object =
 *     new BusinessObject("Organization", "Mil Specs", "1", "");
 *   State state = null;
 *   StateItr states = null;
 *   for (states = new StateItr(object.getTypeObject(context).getStates());
 *        states.next();) {
 *     state = states.value();
 *     if (state.getName().compareTo("Approve") != 0) {
 *       continue;
 *     }
 *     output.println("state/version: " + state.isVersionable());
 *     output.println("state/current: " + state.isCurrent());
 *     output.println("state/enabled: " + state.isEnabled());
 *     output.println("state/disabled: " + state.isDisabled());
 *     output.println("state/published: " + state.isPublished());
 *     output.println("state/overridden: " + state.isOverridden());
 *     output.println("state/major revisionable: " + state.isMajorRevisionable());
 *     output.println("state/minor revisionable: " + state.isMinorRevisionable());
 *     if (state.hasScheduledDate()) {
 *       output.println("state/scheduled date: " + state.getScheduledDate());
 *         if (state.hasActualDate()) {
 *           output.println("state/actual date: " + state.getActualDate());
 *         }
 *     }
 *
 *     StateRequirement requirement;
 *     StateRequirementItr requirements = new StateRequirementItr(state.getRequirements());
 *     while(requirements.next()) {
 *       requirement = requirements.value();
 *       output.println("state/requirement: " + requirement.getName());
 *     }
 *
 *     BranchItr branches = new BranchItr(state.getBranches());
 *     StateBranch branch = null;
 *     while(branches.next()) {
 *       branch = branches.value();
 *       output.println("state/branch: " + branch.getName());
 *
 *       SignatureItr signatures = new SignatureItr(branch.getSignatures());
 *       Signature signature = null;
 *       while(signatures.next()) {
 *         signature = signatures.value();
 *         output.println("signature/name: " + signature.getName());
 *         output.println("signature/signer: " + signature.getSigner());
 *         output.println("signature/approved: " + signature.isApproved());
 *         output.println("signature/rejected: " + signature.isRejected());
 *         output.println("signature/ignored: " + signature.isIgnored());
 *         output.println("signature/signed: " + signature.isSigned());
 *         output.println("signature/comment: " + signature.getComment());
 *       }
 *     }
 *   }
 * } catch (IOException ex) {
 *   throw new MatrixException(
 *     matrix.util.I18nManager.getString(context.getSession(), "bos.InvalidLocation",
 *       matrix.util.I18nManager.getLocale(context.getSession()),
 *       "bos.InvalidLocation",
 *       path));
 * } finally {
 *   if (output != null) {
 *     output.flush();
 *     output.close();
 *     ErrorLogServices.log(new MatrixException(path + I18nManager.getString(context.getSession(), "bos.OutputWritten",
 *         I18nManager.getLocale(context.getSession()),
 *         "bos.OutputWritten")));
 *   }
 * }
 * }
 * </pre></blockquote>
 *
 * @see Signature
 * @see StateBranch
 * @see Policy
 * @see BusinessObject Type
 * @see Relationship Type
 */
public final class State implements Serializable {
  private String _name;
  private String _actualDate;
  private String _scheduledDate;
  private StateBranchList _branches;
  private boolean _isCurrent;
  private boolean _isEnabled;
  private boolean _isDisabled;
  private boolean _isOverridden;
  private boolean _hasDateError;
  private boolean _isOnTime;
  private boolean _isWithinOneWeek;
  private boolean _isLate;
  private boolean _isMinorRevisionable;
  private boolean _isMajorRevisionable;
  private boolean _isVersionable;
  private boolean _isPublished;

  /**
   * The context and business object are handed on to each branch so branches can fetch signatures
   * later; st.branches must not be null.
   */
  State(bosStateSt st, Context context, BusinessObject bo) {
    _name = st.name;
    _isCurrent = st.isCurrentState;
    _isEnabled = st.isEnabled;
    _isDisabled = st.isDisabled;
    _isOverridden = st.isOverridden;
    _hasDateError = st.hasDateError;
    _isOnTime = st.isOnTime;
    _isWithinOneWeek = st.isWithinOneWeek;
    _isLate = st.isLate;
    _isMinorRevisionable = st.isMinorRevisionable;
    _isMajorRevisionable = st.isMajorRevisionable;
    _isVersionable = st.isVersionable;
    _isPublished = st.isPublished;
    _actualDate = st.actualDate;
    _scheduledDate = st.scheduledDate;
    // Sized to the branch count so adding every branch needs no growth; zero branches gives an
    // empty list.
    _branches = new StateBranchList(st.branches.length);
    for(int i=0; i<st.branches.length; i++) {
      // Each branch keeps this state as its parent, and the parent's name is used when it fetches
      // signatures.
      _branches.add(new StateBranch(st.branches[i], context, bo, this));
    }
  }

  /**
   * Get the name for the state.
   *
   * @return the state name.
   */
  public String getName() {
    return _name;
  }

  /**
   * Get whether the state is disabled, the object is static
   * and no connections can be made to this object.
   *
   * @return true if the state is disabled.
   */
  public boolean isDisabled() {
    return _isDisabled;
  }

  /**
   * Get whether the state is enabled where connections
   * can be made to this object.
   *
   * @return true if the state is enabled.
   */
  public boolean isEnabled() {
    return _isEnabled;
  }

  /**
   * Get whether the state is the current state.
   *
   * @return true if the state is the current state.
   */
  public boolean isCurrent() {
    return _isCurrent;
  }

  /**
   * Get whether the state has been overridden.
   *
   * @return true if the state has been overridden.
   */
  public boolean isOverridden() {
    return _isOverridden;
  }

  /**
   * Get whether the state is versionable.
   *
   * @return true if the state is versionable.
   */
  public boolean isVersionable() {
    return _isVersionable;
  }

  /**
   * Get whether the state is revisionable, same as isMinorRevisionable.
   *
   * @return true if the state is revisionable.
   */
  public boolean isRevisionable() {
    // Returns the minor flag; the major flag is not consulted.
    return _isMinorRevisionable;
  }

  /**
   * Get whether the state is minor revisionable.
   *
   * @return true if the state is minor revisionable.
   */
  public boolean isMinorRevisionable() {
    return _isMinorRevisionable;
  }

  /**
   * Get whether the state is major revisionable.
   *
   * @return true if the state is major revisionable.
   */
  public boolean isMajorRevisionable() {
    return _isMajorRevisionable;
  }

  /**
   * Get whether the state is published to the entire organization.
   *
   * @return true if the state is published to the entire organization.
   */
  public boolean isPublished() {
    return _isPublished;
  }

  /**
   * Get whether this object is late for this state if the state defines
   * a scheduled date and a promote timer trigger exists for the state.
   *
   * @return true if the codeobject is late, otherwise false.
   */
  public boolean isLate() {
    return _isLate;
  }

  /**
   * Get whether this object is within one week of this state if the state
   * defines a scheduled date and a promote timer trigger exists for the state.
   *
   * @return true if the codeobject is within one week, otherwise false.
   */
  public boolean isNear() {
    // Returns the within-one-week flag under the shorter name.
    return _isWithinOneWeek;
  }

  /**
   * Get whether the state has an actual date.
   *
   * @return true if the state has an actual date.
   */
  public boolean hasActualDate() {
    // Null and empty both count as no date, so getActualDate may return either when this is false.
    return (((_actualDate != null) &&
             (_actualDate.length() > 0)) ? true : false);
  }

  /**
   * Get the actual date for the state, if not null.
   * Empty string if none.
   *
   * @return the actual date for the state if not null.
   */
  public String getActualDate() {
    return _actualDate;
  }

  /**
   * Get whether the state has a scheduled date.
   *
   * @return true if the state has a scheduled date.
   */
  public boolean hasScheduledDate() {
    // Same rule as hasActualDate: null or empty means no scheduled date.
    return (((_scheduledDate != null) &&
             (_scheduledDate.length() > 0)) ? true : false);
  }

  /**
   * Get the scheduled date for the state, if not null.
   * Empty string if none.
   *
   * @return the scheduled date for the state if not null.
   */
  public String getScheduledDate() {
    return _scheduledDate;
  }

  /**
   * Get the list of branches for this state.
   *
   * @return the list of branches for the state.
   */
  public StateBranchList getBranches() {
    return _branches;
  }

}
