/*
 * A list of VcFileInfo records. The public constructors add nothing. The package-private
 * constructor converts an array of bosVcFileVersionInfoSt structures, turning each element into
 * one VcFileInfo with its own copies of the tags and ids arrays. A null array yields a list with
 * no elements, and any failure during conversion surfaces as MatrixException.
 */
package matrix.db;

import com.calnera.jdl.bosVcFileVersionInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;
import matrix.util.StringList;

public final class VcFileInfoList 
                extends List<VcFileInfo>
{
    public VcFileInfoList(
        int iInitialCapacity, 
        int iIncrement)
    {
    }

    public VcFileInfoList(
        int iInitialCapacity)
    {
    }

    public VcFileInfoList()
    {
    }

    //////////////////////////////////////////////////////////////////
    // JDL interface
    //////////////////////////////////////////////////////////////////
    VcFileInfoList(
        bosVcFileVersionInfoSt[] iFileVersionInfoStList) throws MatrixException
    {
        // Any exception, for instance from a null tags or ids array in one element, is rethrown as
        // MatrixException. The whole list is abandoned rather than the bad element being skipped.
        try
        {
            // A null array is not an error; the list simply stays without elements.
            if (iFileVersionInfoStList != null)
            {
                for(
                    int i=0; 
                    i < iFileVersionInfoStList.length; 
                    ++i
                   ) 
                {     
                    // Fresh StringLists per element keep each VcFileInfo independent of the
                    // structure's arrays and of the other records.
                    StringList tags = new StringList();
                    for(
                        int j=0; 
                        j < iFileVersionInfoStList[i].tags.length; 
                        ++j
                       ) 
                    {
                        tags.add(iFileVersionInfoStList[i].tags[j]);
                    }
                    
                    StringList ids = new StringList();
                    for(
                        int j=0; 
                        j < iFileVersionInfoStList[i].ids.length; 
                        ++j
                       ) 
                    {
                        ids.add(iFileVersionInfoStList[i].ids[j]);
                    }
                    
                    // Arguments follow VcFileInfo's constructor order. One record is added per
                    // array element, e.g. a three-element array gives three records.
                    add(new VcFileInfo(
                                 iFileVersionInfoStList[i].path,
                                 iFileVersionInfoStList[i].index,
                                 iFileVersionInfoStList[i].versionid,
                                 iFileVersionInfoStList[i].created,
                                 iFileVersionInfoStList[i].comment,
                                 iFileVersionInfoStList[i].author,
                                 iFileVersionInfoStList[i].format,
                                 iFileVersionInfoStList[i].description,
                                 iFileVersionInfoStList[i].fileSize,
                                 iFileVersionInfoStList[i].locker,
                                 iFileVersionInfoStList[i].derivedFrom,
                                 tags,ids,
                                 iFileVersionInfoStList[i].isLatest));
                }
            }
        }
        catch(Exception e) 
        {
            throw new MatrixException(e);
        }
    }
}
