package matrix.db;

import com.calnera.jdl.bosVcModuleVersionInfoSt;

import matrix.util.List;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * This class provides all the behavior of a List as well as support
 * for VcModuleVersionInfos.
 *
 * @see         matrix.db.Context
 * @exclude
 * @see         matrix.util.List
 */
public final class VcModuleVersionInfoList
                              extends     List<VcModuleVersionInfo>
{
    /**
     * List constructor that allocates the initial capacity specified.
     * The increment argument is not used.
     *
     * @param capacity the initial number of elements that can be
     *        stored before the list reallocates itself.
     * @param increment not used.
     */
    public VcModuleVersionInfoList(int capacity, int increment)
    {
        // The increment is accepted for signature compatibility and ignored.
        super(capacity);
    }

    /**
     * List constructor that allocates the initial capacity specified.
     *
     * @param capacity the initial number of elements that can be
     *        stored before the list reallocates itself.
     */
    public VcModuleVersionInfoList(int capacity)
    {
        super(capacity);
    }

    /**
     * List constructor that uses the default initial capacity.
     */
    public VcModuleVersionInfoList()
    {
        super();
    }

    /**
     *<b>INTERNAL:</b> This method is used internally.
     */
    VcModuleVersionInfoList(bosVcModuleVersionInfoSt[] vcModuleVersionInfoStList)
        throws MatrixException
    {
        super();

        VcModuleVersionInfo          vcVersionInfo;
        StringList                tagsList;

        // Any failure while converting, including a null tags array on an entry, is rethrown as a
        // MatrixException carrying only the exception text.
        try {
            // A null array yields an empty list; entries keep the order of the array.
            if (vcModuleVersionInfoStList != null) {
                for (int i = 0; i < vcModuleVersionInfoStList.length; i++) {
                    // Tags are copied into a fresh StringList sized to the tag count, so each info
                    // owns its own list.
                    tagsList = new StringList(vcModuleVersionInfoStList[i].tags.length);
                    for (int j = 0; j < vcModuleVersionInfoStList[i].tags.length; j++) {
                        tagsList.addElement(vcModuleVersionInfoStList[i].tags[j]);
                    }
                    vcVersionInfo = new VcModuleVersionInfo(vcModuleVersionInfoStList[i].path,
                                                 vcModuleVersionInfoStList[i].type,
                                                 vcModuleVersionInfoStList[i].created,
                                                 vcModuleVersionInfoStList[i].name,
                                                 vcModuleVersionInfoStList[i].version,
                                                 vcModuleVersionInfoStList[i].comment,
                                                 vcModuleVersionInfoStList[i].author,
                                                 tagsList,
                                                 vcModuleVersionInfoStList[i].isLatest);
                    this.add(vcVersionInfo);

                }
            }
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }
}
