/*
 * Gathers revise options through chained setters, each returning `this`, and turns them into the
 * backend struct in one call. Owner, organization, project, physical id, clear flags and arguments
 * come from `ParamsBase`; vault, composer, path-copy and reservation flags live here. Each
 * deprecated constructor first runs the default one, so any field it leaves unset keeps the
 * defaults from `init`.
 */
package matrix.db;

import com.calnera.jdl.bosReviseRelInfoSt;

import matrix.util.ParamsBase;

/**
 * The ReviseRelParameters class supplies parameters for revising
 * a relationship or composer.
 */
public final class ReviseRelParameters
    extends ParamsBase<ReviseRelParameters>
{

    /**
     * Defaults to an empty string, not null, because `init` sets it.
     */
    private String _vault;
    private boolean _keepReserved = false;
    /**
     * Defaults: paths are copied, reservation is not kept, and the target is not a composer.
     */
    private boolean _copyPaths = true;
    private boolean _isComposer = false;

    public static ReviseRelParameters getParams()
    {
        return new ReviseRelParameters();
    }

    /**
     * Restates the field initializer flags, and is the only place `_vault` gets its empty-string
     * default.
     */
    private void init()
    {
        _vault = "";
        _keepReserved = false;
        _copyPaths = true;
        _isComposer = false;
        return;
    }

    public ReviseRelParameters()
    {
        init();
    }

    @Deprecated
    public ReviseRelParameters( final String owner,
                                final String org,
                                final String project)
    {
        this();

        // Chaining works because the inherited setters return `this` class's type through the
        // `ParamsBase` type argument.
        setOwner(owner)
            .setOrganization(org)
            .setProject(project);
    }

    @Deprecated
    public ReviseRelParameters( final AttributeList attributes)
    {
        this();

        setAttributeList(attributes);
    }

    @Deprecated
    public ReviseRelParameters( final String owner,
                                final String org,
                                final String project,
                                final AttributeList attributes)
    {
        this();

        setOwner(owner)
            .setOrganization(org)
            .setProject(project)
            .setAttributeList(attributes);
    }

    @Deprecated
    public ReviseRelParameters( final String owner,
                                final String org,
                                final String project,
                                final AttributeList attributes,
                                final boolean isComposer,
                                final String vault)
    {
        this();

        // `setIsComposer` and `setVault` can follow inherited setters in one chain, since those
        // return `ReviseRelParameters`.
        setOwner(owner)
            .setOrganization(org)
            .setProject(project)
            .setAttributeList(attributes)
            .setIsComposer(isComposer)
            .setVault(vault);
    }

    public ReviseRelParameters setIsComposer(final boolean isComposer)
    {
        _isComposer = isComposer;
        return this;
    }

    public boolean getIsComposer()
    {
        return _isComposer;
    }

    public ReviseRelParameters setVault(final String vault)
    {
        _vault = vault;
        return this;
    }

    public String getVault()
    {
        return _vault;
    }

    public ReviseRelParameters setKeepReserved(final boolean keepReserved)
    {
        _keepReserved = keepReserved;
        return this;
    }

    public boolean getKeepReserved()
    {
        return _keepReserved;
    }

    public ReviseRelParameters setCopyPaths(final boolean copyPaths)
    {
        _copyPaths = copyPaths;
        return this;
    }

    public boolean getCopyPaths()
    {
        return _copyPaths;
    }

    /**
     * Builds a new struct on each call from current values, so later setter calls affect only
     * structs built afterwards. The argument positions must match the struct constructor's order.
     */
    public bosReviseRelInfoSt getBosReviseRelInfoSt()
    {
        return new bosReviseRelInfoSt(getOwner(),
                                      getOrganization(),
                                      getProject(),
                                      getPhysicalId(),
                                      _copyPaths,
                                      _keepReserved,
                                      _isComposer,
                                      _vault,
                                      getClearOrg(),
                                      getClearProject(),
                                      getArgumentList());
    }
}
