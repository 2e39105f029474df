/*
 * Builds a list of VcModuleVersionInfo from an array of bosVcModuleVersionInfoSt structures. For
 * each element, its tags array is copied into a new StringList and passed with the element's other
 * fields to the package-private record constructor. A null array gives no entries. Any exception
 * raised along the way, such as from a null tags array, is rethrown as MatrixException.
 */
package matrix.db;

import com.calnera.jdl.bosVcModuleVersionInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;
import matrix.util.StringList;

public final class VcModuleVersionInfoList extends List<VcModuleVersionInfo>
{
    public VcModuleVersionInfoList(
        int iInitialCapacity, 
        int iIncrement)
    {
    }

    public VcModuleVersionInfoList(
        int iInitialCapacity)
    {
    }

    public VcModuleVersionInfoList()
    {
    }

    //////////////////////////////////////////////////////////////////
    // JDL interface
    //////////////////////////////////////////////////////////////////
    VcModuleVersionInfoList(
        bosVcModuleVersionInfoSt[] iModuleVersionInfoStList) throws MatrixException
    {
        try
        {
            if (iModuleVersionInfoStList != null)
            {
                for(
                    int i=0; 
                    i < iModuleVersionInfoStList.length; 
                    ++i
                   ) 
                {     
                    // A fresh StringList per element keeps each record's tags separate from the
                    // structure's array and from other records.
                    StringList tags = new StringList();
                    for(
                        int j=0; 
                        j < iModuleVersionInfoStList[i].tags.length; 
                        ++j
                       ) 
                    {
                        tags.add(iModuleVersionInfoStList[i].tags[j]);
                    }
                    // The argument order is path, type, created, name, version, comment, author,
                    // tags, isLatest, matching VcModuleVersionInfo. Because version and comment
                    // are both Strings, swapping them would compile but store the wrong values.
                    add(new VcModuleVersionInfo(
                                 iModuleVersionInfoStList[i].path,
                                 iModuleVersionInfoStList[i].type,
                                 iModuleVersionInfoStList[i].created,
                                 iModuleVersionInfoStList[i].name,
                                 iModuleVersionInfoStList[i].version,
                                 iModuleVersionInfoStList[i].comment,
                                 iModuleVersionInfoStList[i].author,
                                 tags, iModuleVersionInfoStList[i].isLatest));
                }
            }
        }
        catch(Exception e) 
        {
            throw new MatrixException(e);
        }
    }
}
