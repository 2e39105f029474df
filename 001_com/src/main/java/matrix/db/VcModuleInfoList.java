package matrix.db;

import com.calnera.jdl.bosVcModuleInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;

/**
 * A VcModuleInfoList holds a list of ENOVIA Vault Control Module info objects
 */

public final class VcModuleInfoList extends List<VcModuleInfo> {

  /**
   * Constructs a List with the specified initial capacity.
   * @param size is the initial capacity of the list
   * @param extent unused
   */
  public VcModuleInfoList(int size, int extent) {
    // The extent argument is ignored.
    super(size);
  }

  /**
   * Constructs a List with the specified initial capacity.
   * @param size is the initial capacity of the list
   */
  public VcModuleInfoList(int size) {
    super(size);
  }

  /**
   * Constructs a List with the default size.
   */
  public VcModuleInfoList() {
  }

  /**
   * @exclude
   * Constructs a VcModuleInfoList from a bosVcModuleInfoSt Array.
   * @param versionInfo array of versionc module info
   * @throws MatrixException if the operation fails
   */
  VcModuleInfoList(bosVcModuleInfoSt[] versionInfo) 
                           throws MatrixException {
      try {
        // A null array gives an empty list.
        if(versionInfo!=null)
        {
          for (int cnt = 0; cnt < versionInfo.length; cnt++) {

		  // Each raw entry maps field for field onto a VcModuleInfo, in array order. Any failure
		  // aborts the whole list as a MatrixException.
		  add(new VcModuleInfo(versionInfo[cnt].path,
				       versionInfo[cnt].type, 
				       versionInfo[cnt].created,
				       versionInfo[cnt].name,
				       versionInfo[cnt].comment,
				       versionInfo[cnt].author,
			               versionInfo[cnt].isLatest));
          }
        }
     }
     catch (Exception e) {
       throw new MatrixException(e.toString());
     }
  }
}
