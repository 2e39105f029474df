package matrix.db;

import com.calnera.jdl.bosVcFileBranchVersionInfoSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
  The VcFileBranchVersionInfo class represents information about an
  object version.
  The VcFileBranchVersionInfo object cannot be instantiated outside this package.
 */

public class VcFileBranchVersionInfo {


    private String _versionId;
    private String _path;
    private boolean _isRetired;
    private String  _locker;
    private StringList _branchTags;
    private long _index;
    private VcFileInfoList   _branchList;

    VcFileBranchVersionInfo( String path, int index, String versionId, boolean isRetired,
            String locker,StringList branchtags) throws MatrixException
     {
         _path = path;
         // The int index is widened to the long field.
         _index = index;
         _versionId = versionId;
        _locker = locker;
        _isRetired = isRetired;
         _branchTags = branchtags;
	 // The branch list starts empty, so getBranchInfoList never returns null for objects built
	 // here.
	 _branchList = new VcFileInfoList();
     }

  /**
   * Retrieves the VcFileBranchVersionInfo object version Id.
   *
   * @return  version Id
   */
    public String getVersionId() {
         return (_versionId);
     }

  /**
   * Retrieves the VcFileBranchVersionInfo object file path within the vault
   *
   * @return  file path within the vault
   */
    public String getPath() {
        return (_path);
     }


  /**
   * Retrieves the VcFileBranchVersionInfo object version index
   *
   * @return version index
   */
    public long getIndex () {
        return( _index );
    }


  /**
   * Retrieves a  boolean value indicating if the VcFileBranchVersionInfo object has been retired
   *
   * @return true or false
   */
    public boolean getIsRetired(){
        return( _isRetired );
    }

  /**
   * Retrieves the name of the user who has checked out the VcFileBranchVersionInfo object
   *
   * @return name of the locker
   */
    public String  getLocker(){
      return( _locker );
    }


  /**
   * Retrieves the list of all branch tags associated with the VcFileBranchVersionInfo object
   *
   * @return Stringlist of branch tags
   */
    public StringList getBranchTags ()  {

        return (_branchTags );
    }

    public VcFileInfoList  getBranchInfoList ()  {
        return (_branchList );
    }

    /**
     * If bvInfo is null, every field stays unset, including the branch list, so getBranchInfoList
     * returns null.
     */
    VcFileBranchVersionInfo (   bosVcFileBranchVersionInfoSt bvInfo )
         throws MatrixException {

    try {

		   // Any failure while reading the record, such as a null tags array, is rethrown as a
		   // MatrixException.
		   if (bvInfo != null) {

		      _branchTags=  new StringList(bvInfo.branchTags.length);

		      for (int jdx = 0; jdx < bvInfo.branchTags.length; jdx++) {
		           _branchTags.addElement(bvInfo.branchTags[jdx].str);
		      } //end For

		      _path = bvInfo.path;

		      _index = bvInfo.index;

		      _versionId = bvInfo.versionid;

		      _isRetired = bvInfo.isRetired;

		      _locker = bvInfo.locker;

		      // When the server sends no branch list, _branchList stays null, unlike objects built
		      // by the other constructor.
		      if( bvInfo.bvInfoStList != null ){

			      _branchList= new  VcFileInfoList(bvInfo.bvInfoStList.length);


			      for (int jdx = 0; jdx < bvInfo.bvInfoStList.length; jdx++) {

				   // Each entry's tags and ids are copied into new StringLists before the
				   // VcFileInfo is built.
				   StringList tmp = new StringList( bvInfo.bvInfoStList[jdx].tags.length);

				   for(int kdx = 0; kdx < bvInfo.bvInfoStList[jdx].tags.length; kdx++ ) {
					 tmp.addElement( bvInfo.bvInfoStList[jdx].tags[kdx].str );
				   }

				   StringList tmp2 = new StringList( bvInfo.bvInfoStList[jdx].ids.length);

				   for(int kdx = 0; kdx < bvInfo.bvInfoStList[jdx].ids.length; kdx++ ) {
					 tmp2.addElement( bvInfo.bvInfoStList[jdx].ids[kdx].str );
				   }
				   VcFileInfo vcFileInfo = new VcFileInfo(
						bvInfo.bvInfoStList[jdx].path,
						bvInfo.bvInfoStList[jdx].index,
						bvInfo.bvInfoStList[jdx].versionid,
						bvInfo.bvInfoStList[jdx].created,
						bvInfo.bvInfoStList[jdx].comment,
						bvInfo.bvInfoStList[jdx].author,
						bvInfo.bvInfoStList[jdx].format,
						bvInfo.bvInfoStList[jdx].description,
						bvInfo.bvInfoStList[jdx].fileSize,
						bvInfo.bvInfoStList[jdx].locker,
						bvInfo.bvInfoStList[jdx].derivedFrom,
						tmp,
						tmp2,
						bvInfo.bvInfoStList[jdx].isLatest);

				   getBranchInfoList().addElement( vcFileInfo);
				} //end for
		      }

		  } //end if
	  } catch (Exception ex) {
 	      throw new MatrixException(ex.toString());
	  } //end catch
	} //end VcFileBranchVersionInfo
}
