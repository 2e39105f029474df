/*
 * Turns an array of bosVcFileVersionInfoSt records into a list of VcFileInfo objects, one per
 * record and in array order, and exposes typed add and get methods over matrix.util.List. The tag
 * and id arrays inside each record are flattened into StringLists of their str values before the
 * VcFileInfo is built from them.
 */
package matrix.db;

import com.calnera.jdl.bosVcFileVersionInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class VcFileInfoList extends List {
    
    public VcFileInfoList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }
    
    public VcFileInfoList(int initialCapacity) {
        super(initialCapacity);
    }
    
    public VcFileInfoList() {
    }

    /**
     * A null array gives an empty list; a null tags or ids array inside a record throws a
     * NullPointerException, which is rethrown as a MatrixException carrying the original
     * exception's text.
     */
    VcFileInfoList(bosVcFileVersionInfoSt[] allInfoStList) throws MatrixException {
        try{
            
            if (allInfoStList != null)
            {
                for(int idx = 0; idx<allInfoStList.length; idx++)
                {
                // Created with a capacity equal to the record's tag count, so three tags give a
                // StringList holding the three str values in their original order.
                StringList tmp = new StringList(allInfoStList[idx].tags.length);
                for (int jdx=0; jdx < allInfoStList[idx].tags.length; jdx++) {
                    tmp.addElement(allInfoStList[idx].tags[jdx].str);
                }
                StringList tmp2 = new StringList(allInfoStList[idx].ids.length);
                for (int jdx=0; jdx < allInfoStList[idx].ids.length; jdx++) {
                    tmp2.addElement(allInfoStList[idx].ids[jdx].str);
                }
                VcFileInfo info = new VcFileInfo(allInfoStList[idx].path, allInfoStList[idx].index,
                          allInfoStList[idx].versionid,
                          allInfoStList[idx].created,
                          allInfoStList[idx].comment,
                          allInfoStList[idx].author,
                          allInfoStList[idx].format,
                          allInfoStList[idx].description,
                          allInfoStList[idx].fileSize,
                          allInfoStList[idx].locker,
                          allInfoStList[idx].derivedFrom,
                          tmp, tmp2, 
                          allInfoStList[idx].isLatest);
                addElement(info);
                }
            }
            
        }catch(Exception ex)
        {
            throw new MatrixException(ex.toString());
        }
    }
    
    public void addElement(VcFileInfo obj) {
        super.addElement(obj);
    }
    
    public VcFileInfo getElement(int index) {
        return (VcFileInfo)super.elementAt(index);
    }
}
