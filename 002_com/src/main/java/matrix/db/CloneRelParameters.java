package matrix.db;

import com.calnera.jdl.bosCloneRelInfoSt;

import matrix.util.ParamsBase;

/**
 * Parameters for cloning a relationship; they are turned into a native struct by
 * getBosCloneRelInfoSt().
 */
public final class CloneRelParameters extends ParamsBase<CloneRelParameters> {
    /**
     * No default is set, so the vault stays null unless a constructor or setVault supplies it.
     */
    private String _vault;
    private boolean _keepLogicalId = false;
    private boolean _keepReserved = false;
    private boolean _copyPaths = false;
    
    private boolean _isComposer = false;


    /**
     * Creates a CloneRelParameters from scratch.
     */
    public static CloneRelParameters getParams() {
        return new CloneRelParameters();
    }


    /**
     * Sets the flags to their default values
     */
    private void init() {
        _keepLogicalId = false;
        _keepReserved = false;
        _copyPaths = false;
        
        _isComposer = false;
    }

    public CloneRelParameters() {
        init();
    }

    /**
     * 
     * @param owner the owner of the clone
     * @param organization the organization of the clone
     * @param project the project of the clone
     * @deprecated
     */
    @Deprecated
    public CloneRelParameters(String owner, String organization, String project) {
        this(owner, organization, project, null, false, ""); 
    }

    /**
     * 
     * @deprecated
     */
    @Deprecated
    public CloneRelParameters(AttributeList list) { 
        // This constructor skips init(), but the flag fields already start out false from their
        // initializers, so the result is the same.
        _attributeList = list;
    }

    /**
     * 
     * @deprecated
     */
    @Deprecated
    public CloneRelParameters(String owner, String organization, String project, AttributeList list) { 
        this(owner, organization, project, list, false, "");
    }
    
    /**
     * @param owner the owner of the clone
     * @param organization the organization of the clone
     * @param project the project of the clone
     * @param list The attribute list defining the values for the new object
     * @param isComposer whether the clone is a composer
     * @param vault the vault of the clone
     */
    public CloneRelParameters(String owner, String organization, String project, 
            AttributeList list, boolean isComposer, String vault 
            ) { 
        // All overloads end here, so owner, organization, project, attribute list, composer flag
        // and vault are always set together; the other overloads pass a null list, false and "" as
        // the vault.
        this
            .setOwner(owner)
            .setOrganization(organization)
            .setProject(project)
            .setAttributeList(list)
            .setIsComposer(isComposer)
            .setVault(vault)
        ;
    }
    
    
    
    public CloneRelParameters setIsComposer (boolean value) {
        _isComposer = value;
        return this;
    }

    public boolean getIsComposer () {
        return _isComposer;
    }
    public CloneRelParameters setVault (String value) {
        this._vault = value;
        return this;
    }
    public String getVault () {
        return _vault;
    }


    public CloneRelParameters setKeepLogicalId(boolean value) {
        _keepLogicalId = value;
        return this;
    }

    public boolean getKeepLogicalId() {
        return _keepLogicalId;
    }

    public CloneRelParameters setKeepReserved(boolean value) {
        _keepReserved = value;
        return this;
    }

    /**
     * @return the keepReserved
     */
    public boolean getKeepReserved() {
        return _keepReserved;
    }

    public CloneRelParameters setCopyPaths(boolean value) {
        _copyPaths = value;
        return this;
    }
    
    /**
     * @return the _copyPaths
     */
    public boolean getCopyPaths() {
        return _copyPaths;
    }
    
    /**
     * The attribute list and ids other than the physical and logical ids are not passed to the
     * struct.
     */
    public bosCloneRelInfoSt getBosCloneRelInfoSt() {
        bosCloneRelInfoSt st = new bosCloneRelInfoSt (
            this.getOwner(),
            this.getOrganization(),
            this.getProject(),
            this.getPhysicalId(),
            this.getLogicalId(),
            this._copyPaths,
            this._keepLogicalId,
            this._keepReserved,
            this._isComposer,
            this.getVault(),
            this.getClearOrg(),
            this.getClearProject(),
            this.getArgumentList()
        );

        return st;
    }    
}
