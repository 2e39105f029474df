/*
 * Builds a list of VcModuleHrefInfo from an array of bosVcModuleHrefInfoSt structures, one record
 * per element. There are no nested arrays to copy, so each structure's fields go straight into the
 * constructor. A null array gives no entries, and any exception is rethrown as MatrixException.
 */
package matrix.db;

import com.calnera.jdl.bosVcModuleHrefInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;

public final class VcModuleHrefInfoList extends List<VcModuleHrefInfo>
{
    public VcModuleHrefInfoList(
        int iInitialCapacity, 
        int iIncrement)
    {
    }

    public VcModuleHrefInfoList(
        int iInitialCapacity)
    {
    }

    public VcModuleHrefInfoList()
    {
    }

    //////////////////////////////////////////////////////////////////
    // JDL interface
    //////////////////////////////////////////////////////////////////
    VcModuleHrefInfoList(
        bosVcModuleHrefInfoSt[] iModuleHrefInfoStList) throws MatrixException
    {
        try
        {
            if (iModuleHrefInfoStList != null)
            {
                for(
                    int i=0; 
                    i < iModuleHrefInfoStList.length; 
                    ++i
                   ) 
                {     
                    // Arguments follow the VcModuleHrefInfo constructor order: path, type,
                    // created, name, version, relpath, hrefname, tag, isLatest. A mismatch would
                    // silently swap string values.
                    add(new VcModuleHrefInfo(
                                 iModuleHrefInfoStList[i].path,
                                 iModuleHrefInfoStList[i].type,
                                 iModuleHrefInfoStList[i].created,
                                 iModuleHrefInfoStList[i].name,
                                 iModuleHrefInfoStList[i].version,
                                 iModuleHrefInfoStList[i].relpath,
                                 iModuleHrefInfoStList[i].hrefname,
                                 iModuleHrefInfoStList[i].tag,
                                 iModuleHrefInfoStList[i].isLatest));
                }
            }
        }
        catch(Exception e) 
        {
            throw new MatrixException(e);
        }
    }
}
