/*
 * Holds the settings for cloning an object: the new name, revision and vault, the copy and keep
 * flags, the ids, two order numbers and an attribute list. The constructors chain from the
 * shortest to the full one. Along the way they fill in defaults: empty strings for owner, physical
 * id and logical id, a fresh empty AttributeList, and false for copyPaths and useFixedPoint. The
 * two conversion methods at the end read the fields at call time. One packs every scalar field
 * into a bosObjectCloneInfoSt, and the other turns the attribute list into a bosAttrLiteSt array,
 * so setter calls made before them are reflected in their output.
 */
package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosObjectCloneInfoSt;

import java.io.Serializable;

public final class CloneParameters implements Serializable
{

    /**
     * The boolean fields start false and the int orders start at 0, so the no-arg constructor
     * yields all flags off, all orders zero, and null for every String and for the attribute list.
     */
    private boolean       _copyFiles    = false;
    private boolean       _copyHistory    = false;
    private boolean       _keepLogicalId    = false;
    private String        _newname;
    private String        _newrev;
    private String        _newvault;
    private String        _owner;
    private String        _organization;
    private String        _project;
    private String        _storeOverride;
    private String        _physicalId;
    private String        _logicalId;
    private String        _majorId;
    private String        _versionId;
    private int	          _majorOrder = 0;
    private int	          _minorOrder = 0;
    private boolean       _copyPaths      = false;
    /**
     * This stays null under the no-arg constructor. getBosAttrLiteStList checks for that and
     * returns an empty array instead of failing.
     */
    private AttributeList _attributeList;
    /**
     * No constructor takes _keepUpdatestamp, _keepReserved, _keepOrganization, _keepProject or
     * _keepCEStamp, so each stays false unless its setter is called before
     * getBosObjectCloneInfoSt.
     */
    private boolean       _keepUpdatestamp = false;
    private boolean       _keepReserved = false;
    private boolean       _keepOrganization = false;
    private boolean       _keepProject = false;
    private boolean       _keepCEStamp = false;
    private boolean       _useFixedPoint = false;

    public
    CloneParameters()
    {
    }

    public
    CloneParameters(String newname,
		    String newrev,
		    String newvault,
		    boolean copyFiles,
		    boolean copyHistory,
		    boolean keepLogicalId,
		    String organization,
                    String project,
		    String storeOverride,
		    String majorId,
		    String versionId,
		    int majorOrder,
		    int minorOrder)
    {
        // Adds copyPaths = false and defers to the 14-argument form.
        this(newname, newrev, newvault, copyFiles, copyHistory,
		keepLogicalId, organization, project, storeOverride,
		majorId, versionId, majorOrder, minorOrder, false);
    }

    public
    CloneParameters(String newname,
		    String newrev,
		    String newvault,
		    boolean copyFiles,
		    boolean copyHistory,
		    boolean keepLogicalId,
		    String organization,
                    String project,
		    String storeOverride,
		    String majorId,
		    String versionId,
		    int majorOrder,
		    int minorOrder,
		    boolean copyPaths)
    {
        // Inserts "" for physicalId and logicalId between storeOverride and majorId. Arguments are
        // positional, so swapping two String parameters here would compile but store values in the
        // wrong fields.
        this(newname, newrev, newvault, copyFiles, copyHistory, keepLogicalId, organization,
             project, storeOverride, "", "", majorId, versionId, majorOrder, minorOrder, copyPaths);
    }

    public
    CloneParameters(String newname,
                    String newrev,
                    String newvault,
                    boolean copyFiles,
                    boolean copyHistory,
                    boolean keepLogicalId,
                    String organization,
                    String project,
                    String storeOverride,
                    String physicalId,
                    String logicalId,
                    String majorId,
                    String versionId,
                    int majorOrder,
                    int minorOrder,
                    boolean copyPaths)
    {
        // Supplies "" for owner and a new empty AttributeList. Objects built through this chain
        // therefore have a non-null list and yield a zero-length array from getBosAttrLiteStList.
        this(newname, newrev, newvault, copyFiles, copyHistory, keepLogicalId, "", organization,
             project, storeOverride, physicalId, logicalId, majorId, versionId, majorOrder,
             minorOrder, copyPaths, new AttributeList());
    }

    public
    CloneParameters(String newname,
                    String newrev,
                    String newvault,
                    boolean copyFiles,
                    boolean copyHistory,
                    boolean keepLogicalId,
                    String owner,
                    String organization,
                    String project,
                    String storeOverride,
                    String physicalId,
                    String logicalId,
                    String majorId,
                    String versionId,
                    int majorOrder,
                    int minorOrder,
                    boolean copyPaths,
                    AttributeList attributeList)
    {
        // The owner argument is forwarded. useFixedPoint
        // defaults to false.
        this(newname, newrev, newvault, copyFiles, copyHistory, keepLogicalId, owner,
             organization, project, storeOverride, physicalId, logicalId, majorId, versionId, majorOrder,
              minorOrder, copyPaths, false, attributeList);
    }

    /**
     * Stores each argument as given, with no validation. attributeList keeps the caller's
     * reference, so later changes to that list show up in getBosAttrLiteStList.
     */
    public
    CloneParameters(String newname,
                    String newrev,
                    String newvault,
                    boolean copyFiles,
                    boolean copyHistory,
                    boolean keepLogicalId,
                    String owner,
                    String organization,
                    String project,
                    String storeOverride,
                    String physicalId,
                    String logicalId,
                    String majorId,
                    String versionId,
                    int majorOrder,
                    int minorOrder,
                    boolean copyPaths,
                    boolean useFixedPoint,
                    AttributeList attributeList)
    {
        // Null Strings are accepted here and passed on unchanged by getBosObjectCloneInfoSt.
        _newname        = newname;
        _newrev         = newrev;
        _newvault       = newvault;
        _copyFiles      = copyFiles;
        _copyHistory    = copyHistory;
        _keepLogicalId  = keepLogicalId;
        _owner          = owner;
        _organization   = organization;
        _project        = project;
        _storeOverride  = storeOverride;
        _physicalId     = physicalId;
        _logicalId      = logicalId;
        _majorId        = majorId;
        _versionId      = versionId;
	_majorOrder     = majorOrder;
	_minorOrder     = minorOrder;
        _copyPaths      = copyPaths;
        _useFixedPoint  = useFixedPoint;
        _attributeList  = attributeList;
    }

    public void
    setNewname(String newname)
    {
        _newname = newname;
    }

    public String
    getNewname()
    {
        return _newname;
    }

    public void
    setNewrev(String newrev)
    {
        _newrev = newrev;
    }

    public String
    getNewrev()
    {
        return _newrev;
    }

    public void
    setNewvault(String newvault)
    {
        _newvault = newvault;
    }

    public String
    getNewvault()
    {
        return _newvault;
    }

    /**
     * Every setter overwrites its field directly, and the new value is picked up by the next call
     * to either conversion method.
     */
    public void
    setCopyFiles(boolean copyFiles)
    {
        _copyFiles = copyFiles;
    }

    public boolean
    getCopyFiles()
    {
        return _copyFiles;
    }

    public void
    setCopyPaths(boolean copyPaths)
    {
        _copyPaths = copyPaths;
    }

    public boolean
    getCopyPaths()
    {
        return _copyPaths;
    }


    public void
    setCopyHistory(boolean copyHistory)
    {
        _copyHistory = copyHistory;
    }

    public boolean
    getCopyHistory()
    {
        return _copyHistory;
    }

    public void
    setKeepLogicalId(boolean keepLogicalId)
    {
        _keepLogicalId = keepLogicalId;
    }

    public boolean
    getKeepLogicalId()
    {
        return _keepLogicalId;
    }

    public void
    setKeepReserved(boolean keepReserved)
    {
        _keepReserved = keepReserved;
    }

    public boolean
    getKeepReserved()
    {
        return _keepReserved;
    }

    public void
    setKeepUpdatestamp(boolean keepUpdatestamp)
    {
        _keepUpdatestamp = keepUpdatestamp;
    }

    public boolean
    getKeepUpdatestamp()
    {
        return _keepUpdatestamp;
    }

    public void
    setOwner(String owner)
    {
        _owner = owner;
    }

    public String
    getOwner()
    {
        return _owner;
    }

    public void
    setOrganization(String organization)
    {
        _organization = organization;
    }

    public String
    getOrganization()
    {
        return _organization;
    }

    public void
    setProject(String project)
    {
        _project = project;
    }

    public String
    getProject()
    {
        return _project;
    }

    public void
    setStoreOverride(String storeOverride)
    {
        _storeOverride = storeOverride;
    }

    public String
    getStoreOverride()
    {
        return _storeOverride;
    }

    public void
    setPhysicalId(String physicalId)
    {
        _physicalId = physicalId;
    }

    public String
    getPhysicalId()
    {
        return _physicalId;
    }

    public void
    setLogicalId(String logicalId)
    {
        _logicalId = logicalId;
    }

    public String
    getLogicalId()
    {
        return _logicalId;
    }

    public void
    setVersionId(String versionId)
    {
        _versionId = versionId;
    }

    public String
    getVersionId()
    {
        return _versionId;
    }

    public void
    setMajorId(String majorId)
    {
        _majorId = majorId;
    }

    public String
    getMajorId()
    {
        return _majorId;
    }

    /**
     * Any int is accepted, including negatives. The value goes unchanged into
     * bosObjectCloneInfoSt.
     */
    public void
    setMajorOrder(int majorOrder)
    {
        _majorOrder = majorOrder;
    }

    public int
    getMajorOrder()
    {
        return _majorOrder;
    }

    public void
    setMinorOrder(int minorOrder)
    {
        _minorOrder = minorOrder;
    }

    public int
    getMinorOrder()
    {
        return _minorOrder;
    }

    /**
     * Passing null here makes getBosAttrLiteStList return an empty array.
     */
    public void
    setAttributeList(AttributeList attributeList)
    {
        _attributeList = attributeList;
    }

    public AttributeList
    getAttributeList()
    {
        return _attributeList;
    }

    /**
     * This flag and _keepProject, _keepCEStamp, _keepReserved and _keepUpdatestamp are reachable
     * only through their setters.
     */
    public void
    setKeepOrganization(boolean keepOrganization)
    {
        _keepOrganization = keepOrganization;
    }

    public boolean
    getKeepOrganization()
    {
         return _keepOrganization;
    }

    public void
    setKeepProject(boolean keepProject)
    {
        _keepProject = keepProject;
    }

    public boolean
    getKeepProject()
    {
         return _keepProject;
    }

    public void
    setKeepCEStamp(boolean keepCEStamp)
    {
        _keepCEStamp = keepCEStamp;
    }

    public boolean
    getKeepCEStamp()
    {
        return _keepCEStamp;
    }

    /**
     * Unlike the five keep flags above, this flag can also be set by the full constructor.
     */
    public void
    setUseFixedPoint(boolean useFixedPoint)
    {
        _useFixedPoint = useFixedPoint;
    }

    public boolean
    getUseFixedPoint()
    {
         return _useFixedPoint;
    }


    /**
     * Builds a new struct from the current field values on each call. Arguments are positional and
     * follow a different order than the full constructor: copyPaths follows minorOrder, then come
     * the five keep flags, then useFixedPoint last. Reordering either list must keep them in step.
     * The attribute list is not part of this struct and is delivered separately by
     * getBosAttrLiteStList.
     */
    public bosObjectCloneInfoSt getBosObjectCloneInfoSt()
    {
        return new bosObjectCloneInfoSt(_newname,
                                        _newrev,
                                        _newvault,
                                        _copyFiles,
                                        _copyHistory,
                                        _keepLogicalId,
                                        _owner,
                                        _organization,
                                        _project,
                                        _storeOverride,
                                        _physicalId,
                                        _logicalId,
                                        _majorId,
                                        _versionId,
                                        _majorOrder,
                                        _minorOrder,
                                        _copyPaths,
                                        _keepUpdatestamp,
                                        _keepReserved,
                                        _keepOrganization,
                                        _keepProject,
                                        _keepCEStamp,
                                        _useFixedPoint);
    }

    public bosAttrLiteSt[] getBosAttrLiteStList()
    {
        // Returns a zero-length array rather than null, so callers can iterate without a null
        // check.
        if (_attributeList == null) {
            return new bosAttrLiteSt[0];
        }
        // i is the next free slot in stList and advances once per attribute stored.
        int i = 0;
        int seqNum = 0;
        // The array is sized from size() and filled by position, so the iterator must yield
        // exactly size() attributes for every slot to be filled.
        bosAttrLiteSt[] stList = new bosAttrLiteSt[_attributeList.size()];
        AttributeItr itr = new AttributeItr(_attributeList);
        // The loop calls next() until it returns false and reads the current attribute with obj(),
        // so entries appear in the iterator's order.
        while (itr.next()) {
            Attribute attribute = itr.obj();
            // The full value list is converted to a String array and passed as the wide values,
            // alongside the single getValue() result.
            String[] wideVals = attribute.getValueList().toStringArray();
            // The bosAttrLiteSt arguments are positional. Name, flags, max length, value and wide
            // values come first, then isHidden, the literal 0, the min and max kinds, seqNum, and
            // the three value-shape flags.
            bosAttrLiteSt attrLiteSt =
                new bosAttrLiteSt(
                        attribute.getName(),
                        attribute.isMultiLine(),
                        attribute.hasResetOnClone(),
                        attribute.hasResetOnRevision(),
                        attribute.getMaxLength(),
                        attribute.getValue(),
                        wideVals,
                        attribute.isHidden(),
                        0,
                        attribute.getMinKind(),
                        attribute.getMaxKind(),
                        seqNum,
                        attribute.isSingleVal(),
                        attribute.isMultiVal(),
                        attribute.isRangeVal());
            // Post-increment stores into the current slot before advancing. For a list of three
            // attributes, the slots filled are 0, 1 and 2, and i ends at 3.
            stList[i++] = attrLiteSt;
        }
        // The returned array is newly allocated on each call, so changing it does not affect
        // _attributeList.
        return stList;
    }
}
