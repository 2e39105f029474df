/*
 * Builds a list of VcModuleBranchInfo from an array of bosVcModuleBranchInfoSt structures. For
 * each element, its tags array is copied into a new StringList and passed with the element's other
 * fields to the package-private record constructor. A null array gives no entries. Any exception
 * raised along the way, such as from a null tags array, is rethrown as MatrixException.
 */
package matrix.db;

import com.calnera.jdl.bosVcModuleBranchInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;
import matrix.util.StringList;

public final class VcModuleBranchInfoList extends List<VcModuleBranchInfo>
{
    public VcModuleBranchInfoList(
        int iInitialCapacity, 
        int iIncrement)
    {
    }

    public VcModuleBranchInfoList(
        int iInitialCapacity)
    {
    }

    public VcModuleBranchInfoList()
    {
    }

    //////////////////////////////////////////////////////////////////
    // JDL interface
    //////////////////////////////////////////////////////////////////
    VcModuleBranchInfoList(
        bosVcModuleBranchInfoSt[] iModuleBranchInfoStList) throws MatrixException
    {
        try
        {
            if (iModuleBranchInfoStList != null)
            {
                for(
                    int i=0; 
                    i < iModuleBranchInfoStList.length; 
                    ++i
                   ) 
                {     
                    // A new StringList per element receives that element's tags, so no two records
                    // share a tag list.
                    StringList tags = new StringList();
                    for(
                        int j=0; 
                        j < iModuleBranchInfoStList[i].tags.length; 
                        ++j
                       ) 
                    {
                        tags.add(iModuleBranchInfoStList[i].tags[j]);
                    }
                    // The argument order is path, type, created, name, branch, comment, author,
                    // tags, isLatest, matching the VcModuleBranchInfo constructor. Swapping branch
                    // and comment would still compile but would mix up the values.
                    add(new VcModuleBranchInfo(
                                 iModuleBranchInfoStList[i].path,
                                 iModuleBranchInfoStList[i].type,
                                 iModuleBranchInfoStList[i].created,
                                 iModuleBranchInfoStList[i].name,
                                 iModuleBranchInfoStList[i].branch,
                                 iModuleBranchInfoStList[i].comment,
                                 iModuleBranchInfoStList[i].author,
                                 tags, iModuleBranchInfoStList[i].isLatest));
                }
            }
        }
        catch(Exception e) 
        {
            throw new MatrixException(e);
        }
    }
}
