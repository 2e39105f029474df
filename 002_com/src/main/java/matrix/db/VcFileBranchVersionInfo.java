/*
 * Holds one branch version of a versioned file: its version id, path, index, retired flag, locker
 * and branch tags, plus a VcFileInfoList of per-version records. It is built in one of two ways.
 * One constructor takes separate values and leaves the version list empty. The other takes a
 * bosVcFileBranchVersionInfoSt structure and copies its arrays element by element into new
 * StringList and VcFileInfo objects. The fields are final, but the getters hand out the stored
 * objects themselves, so a caller that adds to a returned StringList or list changes what later
 * callers see.
 */
package matrix.db;

import com.calnera.jdl.bosVcFileBranchVersionInfoSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

public final class VcFileBranchVersionInfo
{
    private final String         _versionId;
    private final String         _path;
    private final boolean        _isRetired;
    private final String         _locker;
    private final StringList    _branchTags;
    private final long           _index;

    private final VcFileInfoList _branchList;

    /**
     * Stores the given tags list by reference and always starts with an empty version list, so
     * getBranchInfoList never returns null for objects made here. The int index widens to the long
     * field, e.g. 7 becomes 7L.
     */
    VcFileBranchVersionInfo(String iPath,
                            int    iIndex,
                            String iVersionId,
                            boolean iIsRetired,
                            String  iLocker,
                            StringList  iBranchTags) throws MatrixException
    {
        _path = iPath;
        _index = iIndex;
        _versionId = iVersionId;
        _locker = iLocker;
        _isRetired = iIsRetired;
        _branchTags=iBranchTags;

        _branchList = new VcFileInfoList();
    }
    
    public String getVersionId()
    {
        return _versionId;
    }

    public String getPath()
    {
        return _path;
    }

    public long getIndex()
    {
        return _index;
    }

    public boolean getIsRetired()
    {
        return _isRetired;
    }

    public String getLocker()
    {
        return _locker;
    }

    public StringList getBranchTags()
    {
            return _branchTags;
    }

    /**
     * Returns null when the object came from a structure whose bvInfoStList was null, so callers
     * must check before iterating.
     */
    public VcFileInfoList getBranchInfoList()
    {
        return _branchList;
    }

     /**
      * Converts a backend structure. Any exception inside, such as a NullPointerException from a
      * null branchTags array or a null per-entry tags or ids array, is wrapped in a
      * MatrixException. The constructor then fails and no object is returned.
      */
     VcFileBranchVersionInfo(
            bosVcFileBranchVersionInfoSt iFileBranchVersionInfoSt) 
                 throws MatrixException
     {
            try
            {
                int i=0;
                // Copies the tag array into a fresh StringList so the result does not hold the
                // structure's array.
                _branchTags = new StringList();
                for(i=0; i < iFileBranchVersionInfoSt.branchTags.length; ++i) 
                {
                    _branchTags.add(iFileBranchVersionInfoSt.branchTags[i]);
                }                
                
                _path = iFileBranchVersionInfoSt.path;
                _index = iFileBranchVersionInfoSt.index;
                _versionId = iFileBranchVersionInfoSt.versionid;
                _isRetired = iFileBranchVersionInfoSt.isRetired;
                _locker = iFileBranchVersionInfoSt.locker;

                // A null version array leaves the list null rather than empty, unlike the other
                // constructor. An empty array gives an empty list.
                if ( iFileBranchVersionInfoSt.bvInfoStList == null )
                {
                    _branchList = null;
                }
                else
                {
                    // The loop below fills the list through getBranchInfoList, which reads the
                    // field assigned here, so this assignment must come before the loop.
                    _branchList = new VcFileInfoList(
                                   iFileBranchVersionInfoSt.bvInfoStList.length);
                
                    int j=0;
                    // For each entry, its tags and ids arrays are copied into new StringLists.
                    // These are combined with the entry's scalar fields to build one VcFileInfo,
                    // which is added to the list.
                    for(i=0; i < iFileBranchVersionInfoSt.bvInfoStList.length; ++i) 
                    {     
                        StringList tags = new StringList();
                        for(j=0; j < iFileBranchVersionInfoSt.bvInfoStList[i].tags.length; ++j) 
                        {
                            tags.add(iFileBranchVersionInfoSt.bvInfoStList[i].tags[j]);
                        }
                        
                        StringList ids = new StringList();
                        for(j=0; j < iFileBranchVersionInfoSt.bvInfoStList[i].ids.length; ++j) 
                        {
                            ids.add(iFileBranchVersionInfoSt.bvInfoStList[i].ids[j]);
                        }

                        // Arguments must follow the VcFileInfo constructor order. derivedFrom is
                        // the value VcFileInfo later returns from getParent.
                        VcFileInfo fileInfo =
                            new VcFileInfo(
                                 iFileBranchVersionInfoSt.bvInfoStList[i].path,
                                 iFileBranchVersionInfoSt.bvInfoStList[i].index,
                                 iFileBranchVersionInfoSt.bvInfoStList[i].versionid,
                                 iFileBranchVersionInfoSt.bvInfoStList[i].created,
                                 iFileBranchVersionInfoSt.bvInfoStList[i].comment,
                                 iFileBranchVersionInfoSt.bvInfoStList[i].author,
                                 iFileBranchVersionInfoSt.bvInfoStList[i].format,
                                 iFileBranchVersionInfoSt.bvInfoStList[i].description,
                                 iFileBranchVersionInfoSt.bvInfoStList[i].fileSize,
                                 iFileBranchVersionInfoSt.bvInfoStList[i].locker,
                                 iFileBranchVersionInfoSt.bvInfoStList[i].derivedFrom,
                                 tags, ids,
                                 iFileBranchVersionInfoSt.bvInfoStList[i].isLatest);
                            getBranchInfoList().add(fileInfo);
                    }
                }
            }
            catch(Exception e) 
            {
                throw new MatrixException(e);
            }
        }
}
