package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The VcFileSubBranchInfo object represents a immutable one time info about a subBranch.
 */
public class VcFileSubBranchInfo
{
  private String _subBranchId;
  private String _locker;
  private boolean _isRetired;
  /**
   * Stored and returned as the same StringList instance, so changes through getTags show up here.
   */
  private StringList _tags;
  /**
   * Package-private; built by VcFileSubBranchInfoList. Values are stored as given and nothing here
   * throws.
   */
  VcFileSubBranchInfo(String subBranchId, String locker, boolean isRetired, StringList tags) 
     throws MatrixException 
  {
    _subBranchId = subBranchId;
    _locker = locker;
    _isRetired = isRetired;
    _tags = tags;
  }
  /** 
   * Returns subBranchId of the subBranchObject
   */
  public String getSubBranchid() {
    return _subBranchId;
  }
  /**
   * Returns LockerId 
   */
  public String getLocker() {
    return _locker;
  }
  /**
   * Returns isRetired status
   */
   public boolean isRetired() {
    return _isRetired;
  }
 /**
   * Returns List of Tags
   */
  public StringList getTags() {
    return _tags;
  }
}
