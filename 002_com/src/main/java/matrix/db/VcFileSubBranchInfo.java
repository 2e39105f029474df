/*
 * Stores one sub-branch of a file: its id, locker, retired flag and tags, set once by a
 * package-private constructor and returned unchanged by the getters.
 */
package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

public final class VcFileSubBranchInfo
{
    private final String _subBranchId;
    private final String _locker;
    private final boolean _isRetired;
    private final StringList _tags;
    
    VcFileSubBranchInfo(String iSubBranchId,
                        String iLocker,
                        boolean iIsRetired,
                        StringList iTags) throws MatrixException
    {
        _subBranchId = iSubBranchId;
        _locker = iLocker;
        _isRetired = iIsRetired;
        // Tags are kept by reference, so getTags returns this same list object.
        _tags = iTags;
    }
    
    public String getSubBranchid()
    {
        return _subBranchId;
    }

     public String getLocker()
    {
        return _locker;
    }
     
     public boolean isRetired()
     {
         return _isRetired;
     }
     
     public StringList getTags()
     {
         return _tags;
     }
}
