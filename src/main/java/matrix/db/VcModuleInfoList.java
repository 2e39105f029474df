/*
 * Builds a list of VcModuleInfo from an array of bosVcModuleInfoSt structures, adding one record
 * per element with the element's scalar fields. A null array leaves the list without entries, and
 * any exception during the conversion is rethrown as MatrixException.
 */
package matrix.db;

import com.calnera.jdl.bosVcModuleInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;

public final class VcModuleInfoList extends List<VcModuleInfo>
{
    public VcModuleInfoList(
        int iInitialCapacity, 
        int iIncrement)
    {
    }

    public VcModuleInfoList(
        int iInitialCapacity)
    {
    }

    public VcModuleInfoList()
    {
    }

    //////////////////////////////////////////////////////////////////
    // JDL interface
    //////////////////////////////////////////////////////////////////
    VcModuleInfoList(
        bosVcModuleInfoSt[] iModuleInfoStList) throws MatrixException
    {
        try
        {
            if (iModuleInfoStList != null)
            {
                for(
                    int i=0; 
                    i < iModuleInfoStList.length; 
                    ++i
                   ) 
                {     
                    // Argument order is path, type, created, name, comment, author, isLatest, the
                    // same as the VcModuleInfo constructor.
                    add(new VcModuleInfo(
                                 iModuleInfoStList[i].path,
                                 iModuleInfoStList[i].type,
                                 iModuleInfoStList[i].created,
                                 iModuleInfoStList[i].name,
                                 iModuleInfoStList[i].comment,
                                 iModuleInfoStList[i].author,
                                 iModuleInfoStList[i].isLatest));
                }
            }
        }
        catch(Exception e) 
        {
            throw new MatrixException(e);
        }
    }
}
