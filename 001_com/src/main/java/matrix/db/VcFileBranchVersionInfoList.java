/*
 * Collects VcFileBranchVersionInfo entries in a matrix.util.List with typed add and get methods;
 * the package-private array constructor wraps each bosVcFileBranchVersionInfoSt element, keeping
 * the array's order.
 */
package matrix.db;

import com.calnera.jdl.bosVcFileBranchVersionInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;

public class VcFileBranchVersionInfoList extends List {
    
    public VcFileBranchVersionInfoList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }
    
    public VcFileBranchVersionInfoList(int initialCapacity) {
        super(initialCapacity);
    }
    
    public VcFileBranchVersionInfoList() {
    }

    /**
     * A null array leaves the list empty; any exception raised while wrapping an element is
     * rethrown as a MatrixException carrying its toString text, so the caller receives no list.
     */
    VcFileBranchVersionInfoList(bosVcFileBranchVersionInfoSt[] allBVinfoStList) throws MatrixException {
        try{
            
            if (allBVinfoStList != null)
            {
                for(int idx = 0; idx<allBVinfoStList.length; idx++)
                {
                    VcFileBranchVersionInfo bvInfo = new VcFileBranchVersionInfo(allBVinfoStList[idx]);
                    addElement(bvInfo);
                }
            }
            
        }catch(Exception ex)
        {
            throw new MatrixException(ex.toString());
        }
    }
    
    public void addElement(VcFileBranchVersionInfo obj) {
        super.addElement(obj);
    }
    
    public VcFileBranchVersionInfo getElement(int index) {
        return (VcFileBranchVersionInfo)super.elementAt(index);
    }
}
