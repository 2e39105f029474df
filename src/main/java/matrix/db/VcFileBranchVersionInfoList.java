/*
 * Turns an array of bosVcFileBranchVersionInfoSt structures into a list with one
 * VcFileBranchVersionInfo per element. All field and nested-list copying is delegated to that
 * class's structure constructor.
 */
package matrix.db;

import com.calnera.jdl.bosVcFileBranchVersionInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;

public final class VcFileBranchVersionInfoList 
    extends List<VcFileBranchVersionInfo>
{
    public VcFileBranchVersionInfoList(
        int iInitialCapacity, 
        int iIncrement)
    {
    }

    public VcFileBranchVersionInfoList(
        int iInitialCapacity)
    {
    }

    public VcFileBranchVersionInfoList()
    {
    }

    //////////////////////////////////////////////////////////////////
    // JDL interface
    //////////////////////////////////////////////////////////////////
    VcFileBranchVersionInfoList(
        bosVcFileBranchVersionInfoSt[] iFileBranchVersionInfoStList) throws MatrixException
    {
        try
        {
            // A null array leaves the list without elements. Any exception raised while converting
            // an element is wrapped in a MatrixException, and the list is not returned.
            if (iFileBranchVersionInfoStList != null)
            {
                for(
                    int i=0; 
                    i < iFileBranchVersionInfoStList.length; 
                    ++i
                   ) 
                {

                    add(new VcFileBranchVersionInfo( 
                                    iFileBranchVersionInfoStList [i]));

                }
            }
        }
        catch(Exception e) 
        {
            throw new MatrixException(e);
        }
    }
}
