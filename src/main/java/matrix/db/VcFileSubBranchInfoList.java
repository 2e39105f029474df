/*
 * Converts bosVcFileSubBranchInfoSt records into VcFileSubBranchInfo objects, one per record in
 * array order, held in a matrix.util.List with typed add and get methods. Each record's tag array
 * becomes a StringList of the tags' str values.
 */
package matrix.db;

import com.calnera.jdl.bosVcFileSubBranchInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class VcFileSubBranchInfoList extends List {
    
    public VcFileSubBranchInfoList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }
    
    public VcFileSubBranchInfoList(int initialCapacity) {
        super(initialCapacity);
    }
    
    public VcFileSubBranchInfoList() {
    }

    /**
     * A null or empty input array yields an empty list; a record whose tags array is null makes
     * the loop throw, and that exception reaches the caller as a MatrixException built from its
     * toString text.
     */
    VcFileSubBranchInfoList(bosVcFileSubBranchInfoSt[] infoStList) throws MatrixException {
        try{
            
            if (infoStList != null)
            {
                for(int idx = 0; idx<infoStList.length; idx++)
                {
                StringList tmp = new StringList(infoStList[idx].tags.length);
                for (int jdx=0; jdx < infoStList[idx].tags.length; jdx++) {
                    tmp.addElement(infoStList[idx].tags[jdx].str);
                }
                VcFileSubBranchInfo info = new VcFileSubBranchInfo(infoStList[idx].subBranchId,
                          infoStList[idx].locker,
                          infoStList[idx].isRetired,
                          tmp);
                addElement(info);
                }
            }
            
        }catch(Exception ex)
        {
            throw new MatrixException(ex.toString());
        }
    }
    
    public void addElement(VcFileSubBranchInfo obj) {
        super.addElement(obj);
    }
    
    public VcFileSubBranchInfo getElement(int index) {
        return (VcFileSubBranchInfo)super.elementAt(index);
    }
}
