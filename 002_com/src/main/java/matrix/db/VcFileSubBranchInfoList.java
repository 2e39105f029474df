/*
 * Builds a list of VcFileSubBranchInfo from an array of bosVcFileSubBranchInfoSt structures. Each
 * element's tags array is copied into a new StringList, and one entry is added per element. A null
 * array gives no entries, and any exception during the copy is rethrown as MatrixException.
 */
package matrix.db;

import com.calnera.jdl.bosVcFileSubBranchInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;
import matrix.util.StringList;

public final class VcFileSubBranchInfoList extends List<VcFileSubBranchInfo>
{
    public VcFileSubBranchInfoList(
        int iInitialCapacity, 
        int iIncrement)
    {
    }

    public VcFileSubBranchInfoList(
        int iInitialCapacity)
    {
    }

    public VcFileSubBranchInfoList()
    {
    }

    //////////////////////////////////////////////////////////////////
    // JDL interface
    //////////////////////////////////////////////////////////////////
    VcFileSubBranchInfoList(
        bosVcFileSubBranchInfoSt[] iFileSubBranchInfoStList) throws MatrixException
    {
        // A null tags array in any element makes the loop fail. The catch wraps that exception, so
        // the caller gets no list at all.
        try
        {
            if (iFileSubBranchInfoStList != null)
            {
                for(
                    int i=0; 
                    i < iFileSubBranchInfoStList.length; 
                    ++i
                   ) 
                {
                    int j=0;
                    StringList tags = new StringList();
                    for(j=0; j < iFileSubBranchInfoStList[i].tags.length; ++j) 
                    {
                        tags.add(iFileSubBranchInfoStList[i].tags[j]);
                    }   
                    
                    // Only subBranchId, locker, isRetired and the copied tags are carried over,
                    // each passed as the constructor argument of the matching name.
                    add(new VcFileSubBranchInfo( 
                                 iFileSubBranchInfoStList [i].subBranchId,
                                 iFileSubBranchInfoStList [i].locker,
                                 iFileSubBranchInfoStList [i].isRetired,
                                 tags));

                }
            }
        }
        catch(Exception e) 
        {
            throw new MatrixException(e);
        }
    }
}
