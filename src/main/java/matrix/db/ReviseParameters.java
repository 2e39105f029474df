/*
 * Holds options for revising an object and moves them both ways between Java and the backend
 * struct. `init(MatrixSerializable)` overwrites every field from a decoded struct, and
 * `getBosObjectReviseInfoSt` builds a new struct from current values. Revision-specific fields
 * live here; owner, organization, project, physical and major ids, clear flags, interfaces,
 * attributes and arguments live in `ParamsBase`. The deprecated constructors funnel into two full
 * forms, which start from the default constructor and differ in how they choose minor versus major
 * revision.
 */
package matrix.db;

import com.calnera.jdl.bosObjectReviseInfoSt;
import com.calnera.jni.MatrixSerializable;

import matrix.util.ParamsBase;

/**
 * The ReviseParameters class supplies parameters for revising an object.
 */
public final class ReviseParameters
    extends ParamsBase<ReviseParameters>
{
    /**
     * Set to empty strings by `init`. The deprecated lowercase accessors share these fields with
     * the camel-case ones.
     */
    private String  _newName;
    private String  _newRev;
    private String  _newVault;
    /**
     * These two get their default true only here, since the no-argument `init` leaves them
     * untouched.
     */
    private boolean _inheritFiles = true;
    private boolean _minorRevision = true;
    private boolean _copyPaths = true;
    private boolean _linear = true;
    private boolean _keepReserved = false;
    private boolean _useFixedPoint = false;

    /**
     * Decodes `params` into a struct, then copies every field, replacing whatever the instance
     * held. Decoding failures propagate as `Exception`. Returns `self` from `ParamsBase` for
     * chaining.
     */
    public ReviseParameters init(MatrixSerializable params)
        throws Exception
    {
        bosObjectReviseInfoSt reviseInfo =
            new bosObjectReviseInfoSt(params);
        _newName = reviseInfo.newname;
        _newRev = reviseInfo.newrev;
        _newVault = reviseInfo.newvault;
        _inheritFiles = reviseInfo.inheritFiles;
        setPhysicalId(reviseInfo.physicalId);
        setMajorId(reviseInfo.majorId);
        _minorRevision = reviseInfo.minorRevision;
        setOwner(reviseInfo.owner);
        setOrganization(reviseInfo.organization);
        setProject(reviseInfo.project);
        _copyPaths = reviseInfo.copyPaths;
        _linear = reviseInfo.linear;
        _keepReserved = reviseInfo.keepReserved;
        _useFixedPoint = reviseInfo.useFixedPoint;
        setClearOrg(reviseInfo.clearOrg);
        setClearProject(reviseInfo.clearProject);
        // `Visuals` are not read from the struct; a new default object replaces any set before.
        setVisuals(new Visuals());
        setInterfaceList(reviseInfo.interfaceTypeNames);
        setAttributeList(reviseInfo.attributes);
        setArgumentList(reviseInfo.args);
        return self;
    }

    /**
     * Same as calling the no-argument constructor.
     */
    public static ReviseParameters getParams()
    {
        return new ReviseParameters();
    }

    /**
     * Resets strings to "" and four flags to their defaults; inherit-files and minor revision keep
     * their initializer values.
     */
    private void init()
    {
        _newName = "";
        _newRev = "";
        _newVault = "";
        _copyPaths = true;
        _linear = true;
        _keepReserved = false;
        _useFixedPoint = false;
    }

    public ReviseParameters()
    {
        init();
    }

    @Deprecated
    public ReviseParameters(final String name,
                            final String rev,
                            final String vault,
                            final boolean isSnapInherit,
                            final boolean isMinorRevision,
                            final String org,
                            final String project)
    {
        // Supplies an empty owner and a new empty `AttributeList`, then delegates to the form
        // taking `isMinorRevision`.
        this(name, rev, vault, isSnapInherit, isMinorRevision,
             "", org, project, new AttributeList());
    }

    @Deprecated
    public ReviseParameters(final String name,
                            final String rev,
                            final String vault,
                            final boolean isSnapInherit,
                            final String majorId,
                            final String org,
                            final String project)
    {
        // Same defaults, but reaches the `majorId` form, where the id decides the revision kind.
        this(name, rev, vault, isSnapInherit, majorId,
             "", org, project, new AttributeList());
    }

    @Deprecated
    public ReviseParameters (final String name,
                             final String rev,
                             final String vault,
                             final boolean isSnapInherit,
                             final boolean isMinorRevision,
                             final String owner,
                             final String org,
                             final String project,
                             final AttributeList attrList)
    {
        // Turns fixed-point use off, then continues to the full boolean form.
        this(name, rev, vault, isSnapInherit, isMinorRevision, owner, org, project, false, attrList);
    }

    @Deprecated
    public ReviseParameters (final String name,
                             final String rev,
                             final String vault,
                             final boolean isSnapInherit,
                             final boolean isMinorRevision,
                             final String owner,
                             final String org,
                             final String project,
                             final boolean useFixedPoint,
                             final AttributeList attrList)
    {
        this();

        // Minor revision comes straight from the caller here; this form does not set a major id.
        setNewName(name)
            .setNewRev(rev)
            .setNewVault(vault)
            .setInheritFiles(isSnapInherit)
            .setMinorRevision(isMinorRevision)
            .setOwner(owner)
            .setOrganization(org)
            .setProject(project)
            .setAttributeList(attrList)
            .setUseFixedPoint(useFixedPoint);
    }

    @Deprecated
    public ReviseParameters (final String name,
                             final String rev,
                             final String vault,
                             final boolean isSnapInherit,
                             final String majorId,
                             final String owner,
                             final String org,
                             final String project,
                             final AttributeList attrList)
    {
        // Turns fixed-point use off, then continues to the full `majorId` form.
        this(name, rev, vault, isSnapInherit, majorId, owner, org, project, false, attrList);
    }

    @Deprecated
    public ReviseParameters (final String name,
                             final String rev,
                             final String vault,
                             final boolean isSnapInherit,
                             final String majorId,
                             final String owner,
                             final String org,
                             final String project,
                             final boolean useFixedPoint,
                             final AttributeList attrList)
    {
        this();

        // The deprecated lowercase setters write the same fields as `setNewName`, `setNewRev` and
        // `setNewVault`.
        setNewname(name)
            .setNewrev(rev)
            .setNewvault(vault)
            .setInheritFiles(isSnapInherit)
            .setOwner(owner)
            .setOrganization(org)
            .setProject(project)
            .setAttributeList(attrList)
            .setUseFixedPoint(useFixedPoint);

        // Example: `majorId` "B" gives minor revision false and major id "B"; null or "" gives
        // minor revision true and major id "".
        if (majorId != null && !majorId.isEmpty()) {
            setMinorRevision(false)
                .setMajorId(majorId);
        }
        else {
            setMinorRevision(true)
                .setMajorId("");
        }
    }

    @Deprecated
    public ReviseParameters(final String newRev,
                            final String newVault,
                            final String physicalId,
                            final String majorId,
                            final boolean isSnapInherit)
    {
        // Turns fixed-point use off, then continues to the six-argument form.
        this(newRev, newVault, physicalId, majorId, isSnapInherit, false);
    }

    @Deprecated
    public ReviseParameters(final String newRev,
                            final String newVault,
                            final String physicalId,
                            final String majorId,
                            final boolean isSnapInherit,
                            final boolean useFixedPoint)
    {
        this();

        // This form sets no name, owner, organization, project or attributes, so the new name
        // stays "" from `init`.
        setNewrev(newRev)
            .setNewvault(newVault)
            .setPhysicalId(physicalId)
            .setInheritFiles(isSnapInherit)
            .setUseFixedPoint(useFixedPoint);

        // Same rule as the other `majorId` form: a non-empty id means a major revision, otherwise
        // minor with the id cleared.
        if (majorId != null && !majorId.isEmpty()) {
            setMinorRevision(false)
                .setMajorId(majorId);
        }
        else {
            setMinorRevision(true)
                .setMajorId("");
        }
    }

    @Deprecated
    public ReviseParameters setNewname(final String newname)
    {
        _newName = newname;
        return this;
    }

    @Deprecated
    public String getNewname()
    {
        return _newName;
    }

    @Deprecated
    public ReviseParameters setNewrev(final String newrev)
    {
        _newRev = newrev;
        return this;
    }

    @Deprecated
    public String getNewrev()
    {
        // Unlike its lowercase siblings, this getter delegates to `getNewRev`; the result is the
        // same because both read `_newRev`.
        return getNewRev();
    }

    @Deprecated
    public ReviseParameters setNewvault(final String newvault)
    {
        _newVault = newvault;
        return this;
    }

    @Deprecated
    public String getNewvault()
    {
        return _newVault;
    }

    public ReviseParameters setNewName(final String newName)
    {
        _newName = newName;
        return this;
    }

    public String getNewName()
    {
        return _newName;
    }

    public ReviseParameters setNewRev(final String newRev)
    {
        _newRev = newRev;
        return this;
    }

    public String getNewRev()
    {
        return _newRev;
    }

    public ReviseParameters setNewVault(final String newVault)
    {
        _newVault = newVault;
        return this;
    }

    public String getNewVault()
    {
        return _newVault;
    }

    public ReviseParameters setInheritFiles(final boolean isSnapInherit)
    {
        _inheritFiles = isSnapInherit;
        return this;
    }

    public boolean getInheritFiles()
    {
        return _inheritFiles;
    }

    public ReviseParameters setMinorRevision(final boolean isMinorRevision)
    {
        _minorRevision = isMinorRevision;
        return this;
    }

    public boolean getMinorRevision()
    {
        return _minorRevision;
    }

    public ReviseParameters setCopyPaths(final boolean copyPaths)
    {
        _copyPaths = copyPaths;
        return this;
    }

    public boolean getCopyPaths()
    {
        return _copyPaths;
    }

    public ReviseParameters setLinear(final boolean linear)
    {
        _linear = linear;
        return this;
    }

    public boolean getLinear()
    {
        return _linear;
    }

    public ReviseParameters setKeepReserved(final boolean keepReserved)
    {
        _keepReserved = keepReserved;
        return this;
    }

    public boolean getKeepReserved()
    {
        return _keepReserved;
    }

    /**
     * Only the setter is deprecated; `getUseFixedPoint` is not.
     */
    @Deprecated
    public ReviseParameters setUseFixedPoint(final boolean useFixedPoint)
    {
        _useFixedPoint = useFixedPoint;
        return this;
    }

    public boolean getUseFixedPoint()
    {
        return _useFixedPoint;
    }

    /**
     * Builds a new struct on each call, so later changes affect only structs built afterwards.
     * Attributes go in via `getBosAttrLiteStList` and interfaces via `getInterfaces`, while `init`
     * fills them with `setAttributeList` and `setInterfaceList`. The argument order must match the
     * struct constructor.
     */
    public bosObjectReviseInfoSt getBosObjectReviseInfoSt()
    {
        return new bosObjectReviseInfoSt(_newName,
                                         _newRev,
                                         _newVault,
                                         _inheritFiles,
                                         getPhysicalId(),
                                         getMajorId(),
                                         _minorRevision,
                                         getOwner(),
                                         getOrganization(),
                                         getProject(),
                                         _copyPaths,
                                         _linear,
                                         _keepReserved,
                                         _useFixedPoint,
                                         getClearOrg(),
                                         getClearProject(),
                                         getInterfaces(),
                                         getBosAttrLiteStList(),
                                         getArgumentList());
    }
}
