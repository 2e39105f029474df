package matrix.db;

import com.calnera.jdl.bosVcModuleBranchInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * A VcModuleBranchInfoList holds a list of ENOVIA VcModuleBranchInfo objects
 */

public final class VcModuleBranchInfoList extends List<VcModuleBranchInfo> {

  /**
   * Constructs a List with the specified initial capacity.
   * @param size is the initial capacity of the list
   * @param extent unused
   */
  public VcModuleBranchInfoList(int size, int extent) {
    // The extent argument is ignored.
    super(size);
  }

  /**
   * Constructs a List with the specified initial capacity.
   * @param size is the initial capacity of the list
   */
  public VcModuleBranchInfoList(int size) {
    super(size);
  }

  /**
   * Constructs a List with the default size.
   */
  public VcModuleBranchInfoList() {
  }

  /**
   * @exclude
   * Constructs a List from a bosVcModuleBranchInfoSt Array.
   * @param versionInfo array of VcModuleBranchInfo
   * @throws MatrixException if the operation fails
   */
  VcModuleBranchInfoList(bosVcModuleBranchInfoSt[] versionInfo)
                           throws MatrixException {
      try {
        // A null array gives an empty list.
        if(versionInfo!=null)
        {
          for (int cnt = 0; cnt < versionInfo.length; cnt++) {

            // Tags are copied into a new list per entry; a null tags array throws, and the whole
            // list fails as a MatrixException.
            StringList tags = new StringList(versionInfo[cnt].tags.length);
   	    for(int cnt1 = 0; cnt1<versionInfo[cnt].tags.length; cnt1++)
	    {
	      tags.addElement(versionInfo[cnt].tags[cnt1]);
            }

	    // Entries keep raw array order.
	    add(new VcModuleBranchInfo(versionInfo[cnt].path,
			versionInfo[cnt].type, 
			versionInfo[cnt].created,
			versionInfo[cnt].name,
			versionInfo[cnt].branch,
			versionInfo[cnt].comment,
			versionInfo[cnt].author,
			tags,
                        versionInfo[cnt].isLatest));
          }
        }
     }
     catch (Exception e) {
       throw new MatrixException(e.toString());
     }
  }
}
