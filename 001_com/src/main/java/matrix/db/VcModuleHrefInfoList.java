package matrix.db;

import com.calnera.jdl.bosVcModuleHrefInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;

/**
 * A VcModuleHrefInfoList holds a list of ENOVIA Vault Control Module Href version info objects
 */

public final class VcModuleHrefInfoList extends List<VcModuleHrefInfo> {

  /**
   * Constructs a List with the specified initial capacity.
   * @param size is the initial capacity of the list
   * @param extent unused
   */
  public VcModuleHrefInfoList(int size, int extent) {
    // The extent argument is ignored.
    super(size);
  }

  /**
   * Constructs a List with the specified initial capacity.
   * @param size is the initial capacity of the list
   */
  public VcModuleHrefInfoList(int size) {
    super(size);
  }

  /**
   * Constructs a List with the default size.
   */
  public VcModuleHrefInfoList() {
  }

  /**
   * @exclude
   * Constructs a VcModuleHrefInfoList from a bosVcModuleHrefInfoSt Array.
   * @param versionInfo array of VcModuleHrefInfo
   * @throws MatrixException if the operation fails
   */
  VcModuleHrefInfoList(bosVcModuleHrefInfoSt[] versionInfo) 
                           throws MatrixException {
      try {
        // A null array gives an empty list.
        if(versionInfo!=null)
        {
          for (int cnt = 0; cnt < versionInfo.length; cnt++) {

		  // Each raw entry maps field for field onto a VcModuleHrefInfo with no copying. Any
		  // failure aborts the whole list as a MatrixException.
		  add(new VcModuleHrefInfo(versionInfo[cnt].path,
					   versionInfo[cnt].type, 
					   versionInfo[cnt].created,
					   versionInfo[cnt].name,
					   versionInfo[cnt].version,
					   versionInfo[cnt].relpath,
					   versionInfo[cnt].hrefname,
					   versionInfo[cnt].tag,
					   versionInfo[cnt].isLatest));

          }
        }
     }
     catch (Exception e) {
       throw new MatrixException(e.toString());
     }
  }
}
