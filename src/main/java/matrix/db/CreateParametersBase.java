package matrix.db;

import com.calnera.jdl.bosCreateBusinessObjectSt;
import com.calnera.jni.MatrixSerializable;

import matrix.util.ParamsBase;

/**
 * Fluent base for creation parameters; T is the concrete subclass so every setter returns the
 * caller's own type for chaining. String fields start empty rather than null.
 */
abstract public class CreateParametersBase<T extends CreateParametersBase<T>> extends ParamsBase<T>
{
    private String _statename = "";

    private String _module = "";

    private String _policy = "";

    private String _name = "";

    private String _type = "";

    private String _branch = "";

    private String _revision = "";

    private String _vault = "";

    /**
     * Get the version ID (DT) of the business object.
     *
     * @return the version id
     */
    @Override
    public String getVersionId()
    {
        return _ids.versionId;
    }

    /**
     * Set the major level order to the parameter.
     *
     * @param major the major level order.
     * @return the modified parameter
     */
    public T setMajorOrder(int major)
    {
        _ids.majorOrder = major;
        // Unchecked cast back to the concrete parameter type; valid as long as subclasses bind T
        // to themselves.
        return self;
    }

    /**
     * Get the major level order.
     *
     * @return the major level order
     */
    public int getMajorOrder()
    {
        return _ids.majorOrder;
    }

    /**
     * Set the minor level order to the parameter.
     *
     * @param minor the minor level order.
     * @return the modified parameter
     */
    public T setMinorOrder(int minor)
    {
        _ids.minorOrder = minor;
        return self;
    }

    /**
     * Get the minor level order.
     *
     * @return the minor level order
     */
    public int getMinorOrder()
    {
        return _ids.minorOrder;
    }

    /**
     * Set the state name to the parameter.
     *
     * @param name the state name
     * @return the modified parameter
     */
    public T setStateName(String name)
    {
        _statename = name;
        return self;
    }

    /**
     * Get the state name of the business object.
     *
     * @return the state name
     */
    public String getStateName()
    {
        return _statename;
    }

    /**
     * Get the module.
     *
     * @return the module
     */
    public String getModule()
    {
        return _module;
    }

    /**
     * Set the module to the parameter.
     *
     * @param module the module
     * @return the modified parameter
     */
    public T setModule(String module)
    {
        _module = module;
        return self;
    }


    /**
     * Set the business object policy to the parameter.
     *
     * @param policy the policy
     * @return the modified parameter
     */
    public T setPolicy(String policy)
    {
        _policy = policy;
        return self;
    }

    /**
     * Set the business object policy to the parameter.
     *
     * @param policy the policy
     * @return the modified parameter
     */
    public T setPolicy(Policy policy)
    {
        // Only the policy name is stored, not the Policy object.
        return setPolicy(policy.getName());
    }

    /**
     * Get the business object policy
     *
     * @return the policy
     */
    public String getPolicy()
    {
        return _policy;
    }

    /**
     * Set the type name to the parameter.
     *
     * @param type the type name
     * @return the modified parameter
     */
    public T setType(String type)
    {
        _type = type;
        return self;
    }

    /**
     * Set the name to the parameter.
     *
     * @param name the business object name
     * @return the modified parameter
     */
    public T setName(String name)
    {
        _name = name;
        return self;
    }

    /**
     * Set the revision string to the parameter.
     *
     * @param revision the business object revision
     * @return the modified parameter
     */
    public T setRevision(String revision)
    {
        _revision = revision;
        return self;
    }

    /**
     * Set the vault name to the parameter.
     *
     * @param vault the vault name
     * @return the modified parameter
     */
    public T setVault(String vault)
    {
        _vault = vault;
        return self;
    }

    /**
     * Get the business object name.
     *
     * @return the business object name
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Get the business object state name.
     *
     * @return the state name
     */
    public String getStatename()
    {
        // Returns the same field as getStateName.
        return _statename;
    }

    /**
     * Get the business object type.
     *
     * @return the type name
     */
    public String getType()
    {
        return _type;
    }

    /**
     * Get the revision string.
     *
     * @return the business object revision
     */
    public String getRevision()
    {
        return _revision;
    }

    /**
     * Get the vault name.
     *
     * @return the vault name
     */
    public String getVault()
    {
        return _vault;
    }

    public String getBranch()
    {
        return _branch;
    }

    public T setBranch(String branch)
    {
        _branch = branch;
        return self;
    }


    /**
     * Set the use major/minor order to the parameter.
     *
     * @param mmo the major/minor order setting.
     * @return the modified parameter
     */
    public T setMajorMinorOrder(boolean mmo)
    {
        _ids.majorMinorOrder = mmo;
        return self;
    }

    /**
     * Get the major/minor order use.
     *
     * @return the use of major/minor order
     */
    public boolean getMajorMinorOrder()
    {
        return _ids.majorMinorOrder;
    }

    /**
     * Set the major ID DT setting.
     *
     * @param majorIdVersionId the setting.
     * @return the modified parameter
     */
    public T setMajorIdVersionId(boolean majorIdVersionId)
    {
        _ids.majorIdVersionId = majorIdVersionId;
        return self;
    }

    /**
     * Get the major ID DT setting.
     *
     * @return the major ID DT setting
     */
    public boolean getMajorIdVersionId()
    {
        return _ids.majorIdVersionId;
    }

    /**
     * Set the unique major/minor IDs setting.
     *
     * @param enforceUnique the setting.
     * @return the modified parameter
     */
    public T setUniqueMajMinorIds(boolean enforceUnique)
    {
        _ids.uniqueMajMinorIds = enforceUnique;
        return self;
    }

    /**
     * Get the unique major/minor IDs setting.
     *
     * @return the enforce unique major/minor IDs setting
     */
    public boolean getUniqueMajMinorIds()
    {
        return _ids.uniqueMajMinorIds;
    }

    /**
     * Set the keep revision setting.
     *
     * @param keep the setting.
     * @return the modified parameter
     */
    public T setKeepRevision(boolean keep)
    {
        _ids.keepRevision = keep;
        return self;
    }

    /**
     * Get the keep revision setting.
     *
     * @return the enforce keep revision setting
     */
    public boolean getKeepRevision()
    {
        return _ids.keepRevision;
    }

    public bosCreateBusinessObjectSt getBosCreateBusinessObjectSt()
    {
        // Packs these parameters into the server structure; the argument order here must match the
        // structure's constructor.
        return new bosCreateBusinessObjectSt(_type, _name, _revision, _vault,
                                             getVisuals(), _policy,
                                             getInterfaces(), getBosAttrLiteStList(),
                                             getOwner(), getOrganization(),
                                             getProject(),
                                             getUpdateStamp(), _statename,
                                             getDescription(),_module,
                                             _branch, getBosObjectIdentifiersSt(),
                                             getClearOrg(),getClearProject(),getArgumentList());
    }

    /**
     * Restores parameters from a serialized creation structure; visuals are reset to a fresh
     * instance rather than read from the stream, and the identifier block is replaced wholesale.
     */
    public T init(MatrixSerializable ser) throws Exception
    {
        bosCreateBusinessObjectSt st = new bosCreateBusinessObjectSt(ser);
        _type = st.type;
        _name = st.name;
        _revision = st.revision;
        _vault = st.vault;
        setVisuals(new Visuals());
        _policy = st.policy;
        setInterfaceList(st.interfaceTypeNames);
        setAttributeList(st.attributes);
        setOwner(st.owner);
        setOrganization(st.organization);
        setProject(st.project);
        setUpdateStamp(st.upstamp);
        _statename = st.curstate;
        setDescription(st.desc);
        _module = st.module;
        _branch = st.branch;
        _ids = st.ids;
        setClearOrg(st.clearOrg);
        setClearProject(st.clearProject);
        setArgumentList(st.args);
        return self;
    }
}
