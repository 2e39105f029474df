package matrix.db;

import com.calnera.jdl.bosObjectCloneInfoSt;
import com.calnera.jni.MatrixSerializable;

import matrix.util.MatrixException;
import matrix.util.ParamsBase;

/**
 * Container class for all of the modifiers for the operation
 * business.objectclone().  Provided for
 * convenience and readability, it turns a lengthy parameter list into a
 * single object.  
 *
 * <P>
 * All attributes are available as access methods.  Setters return this object
 * so that they may be chained.
 */
public final class CloneParameters extends ParamsBase<CloneParameters> {
	String _newName = "";
    String _newRev = "";
    String _newVault = "";
    boolean _copyFiles = false;
    boolean _copyHistory = false;
    boolean _keepLogicalId = false;
    /**
     * The field starts out null, but both constructor paths run init(), which sets it to "", so a
     * built instance never holds null here unless a caller sets it.
     */
    String _storeOverride = null;

	boolean _copyPaths = false;

	boolean _keepUpdatestamp = false;
	boolean _keepReserved = false;
	boolean _keepOrganization = false;
	boolean _keepProject = false;
	boolean _keepCEStamp = false;
	
    boolean _useFixedPoint = false;
	
    /**
     * Creates CloneParameters with no ID modifiers.
     */
    public static CloneParameters getParams() {
        return new CloneParameters();
    }


    /**
     * Sets all member variables to their default values
     */
    private void init() {
        _newName = "";
        _newRev = "";
        _newVault = "";
        _copyFiles = false;
        _copyHistory = false;
        _keepLogicalId = false;
        // This differs from the field initializer: after init() the store override is "" and not
        // null, so getBosObjectCloneInfoSt() sends an empty string unless a caller changes it.
        _storeOverride = "";

        _copyPaths = false;
        _keepUpdatestamp = false;
        _keepReserved = false;
        _keepOrganization = false;
        _keepProject = false;
        _keepCEStamp = false;
        _useFixedPoint = false;
    }
    /**
     * Creates CloneParameters from scratch.
     */
    public CloneParameters() {
        // Resets every local field; the ids, owner, organization, project and attribute list live
        // in ParamsBase and are not touched here.
        init();
    }

    /**
     * Creates CloneParameters from the given values.
     * @param newName The name of the new Bus
     * @param newRev The revision id of the new BO
     * @param newVault The vault to clone the new BO into
     * @param copyFiles If true file rep(s) are copied
     * @param copyHistory If true History records are copied
     * @param keepLogicalId If true use the source's logical ID for the clone
     * @param organization The organization to clone the new BO to
     * @param project The project to clone the new BO to
     * @param storeOverride The name of the new store
     * @param physicalId passed on as the major ID
     * @param logicalId passed on as the version ID
     * @param majorOrder The revision sequence of the new BO
     * @param minorOrder The sequence sub-number of the new BO
     * @deprecated
     * @see #setPhysicalId
     */
    @Deprecated
    public CloneParameters(String newName,
			   String newRev,
			   String newVault,
			   boolean copyFiles,
			   boolean copyHistory,
			   boolean keepLogicalId,
			   String organization,
			   String project,
			   String storeOverride,
			   String physicalId,
			   String logicalId,
			   int majorOrder,
			   int minorOrder) {
	// Delegates with copyPaths false, so the physicalId and logicalId given here reach the full
	// constructor as physical and logical ids, with empty major and version ids.
	this(newName, newRev, newVault, copyFiles, copyHistory,
	     keepLogicalId, organization, project, storeOverride,
	     physicalId, logicalId, majorOrder, minorOrder, false);
    }

    /**
     * Creates CloneParameters from the given values.
     * @param newName The name of the new BO
     * @param newRev The revision id of the new BO
     * @param newVault The vault to clone the new BO into
     * @param copyFiles If true file rep(s) are copied
     * @param copyHistory If true History records are copied
     * @param keepLogicalId If true use the source's logical ID for the clone
     * @param organization The organization to clone the new BO to
     * @param project The project to clone the new BO to
     * @param storeOverride The name of the new store
     * @param majorId The major ID to clone as
     * @param versionId The version ID to clone as
     * @param majorOrder The revision sequence of the new BO
     * @param minorOrder The sequence sub-number of the new BO
     * @param copyPaths Whether to copy related Path objects
     * @deprecated
     * @see #setMajorId
     */
    @Deprecated
    public CloneParameters(String newName,
			   String newRev,
			   String newVault,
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
               boolean copyPaths
               ) {
        // Passes "" for physicalId and logicalId, so only the major and version ids are carried
        // from this form.
        this(newName, newRev, newVault, copyFiles, copyHistory, keepLogicalId,
            organization, project, storeOverride, "", "", majorId, versionId, majorOrder,
            minorOrder, copyPaths);
    }

    /**
     * Creates CloneParameters from the given values.
     * @param newName The name of the new BO
     * @param newRev The revision id of the new BO
     * @param newVault The vault to clone the new BO into
     * @param copyFiles If true file rep(s) are copied
     * @param copyHistory If true History records are copied
     * @param keepLogicalId If true use the source's logical ID for the clone
     * @param organization The organization to clone the new BO to
     * @param project The project to clone the new BO to
     * @param storeOverride The name of the new store
     * @param physicalId The physical ID to clone as
     * @param logicalId The logical ID to clone as
     * @param majorId The major ID to clone as
     * @param versionId The version ID to clone as
     * @param majorOrder The revision sequence of the new BO
     * @param minorOrder The sequence sub-number of the new BO
     * @param copyPaths Whether to copy related Path objects
     * @deprecated
     * @see #setMajorId
     */
    @Deprecated
    public CloneParameters(String newName, String newRev, 
    	String newVault, boolean copyFiles, boolean copyHistory, 
    	boolean keepLogicalId, String organization, 
    	String project, String storeOverride,
        String physicalId, String logicalId, 
        String majorId, String versionId,
        int majorOrder, int minorOrder,
        boolean copyPaths
        ) {
     // Passes "" as the owner and an empty AttributeList, so clones built this way set no owner
     // and no attribute values.
     this(newName, newRev, newVault, copyFiles, copyHistory, keepLogicalId,
            "", organization, project, storeOverride, physicalId, logicalId,
            majorId, versionId, majorOrder, minorOrder, copyPaths,
            new AttributeList());
    }

	/**
     * Creates CloneParameters from the given values.
     * @param newName The name of the new BO
     * @param newRev The revision id of the new BO
     * @param newVault The vault to clone the new BO into
     * @param copyFiles If true file rep(s) are copied
     * @param copyHistory If true History records are copied
     * @param keepLogicalId If true use the source's logical ID for the clone
     * @param owner The owner to clone the new BO to
     * @param organization The organization to clone the new BO to
     * @param project The project to clone the new BO to
     * @param storeOverride The name of the new store
     * @param physicalId The physical ID to clone as
     * @param logicalId The logical ID to clone as
     * @param majorId The major ID to clone as
     * @param versionId The version ID to clone as
     * @param majorOrder The revision sequence of the new BO
     * @param minorOrder The sequence sub-number of the new BO
     * @param copyPaths Whether to copy related Path objects
     * @param list The attribute list defining the values for the new object
     * @deprecated
     * @see #setMajorId
     */
    @Deprecated
    public CloneParameters(String newName, String newRev, 
    	String newVault, boolean copyFiles, boolean copyHistory, 
    	boolean keepLogicalId, String owner, String organization, 
    	String project, String storeOverride,
        String physicalId, String logicalId, 
        String majorId, String versionId,
        int majorOrder, int minorOrder, 
        boolean copyPaths, AttributeList list
        ) {

        // Resets first so that any field not covered by the setter chain below still has its
        // default value.
        init();
        // Order in this chain does not matter: each setter writes one independent field and
        // returns this.
        this.setNewName(newName)
           .setNewRev(newRev)
           .setNewVault(newVault)
           .setCopyFiles(copyFiles)
           .setCopyHistory(copyHistory)
           .setKeepLogicalId(keepLogicalId)
           .setOwner(owner)    	
           .setOrganization(organization)    	
           .setProject(project)
           .setStoreOverride(storeOverride)
           .setPhysicalId(physicalId)
           .setLogicalId(logicalId)
           .setMajorId(majorId)
           .setVersionId(versionId)
           .setMajorOrder(majorOrder)
           .setMinorOrder(minorOrder)
           .setCopyPaths(copyPaths)
           .setAttributeList(list)
        ;
    }


	/**
	 * @return the new name for the clone, default: ""
	 */
    public String getNewName() {
        return _newName;
    }

	/**
	 * @param newName the new name for the clone, default: ""
	 * @return this CloneParameters for chaining
	 */
    public CloneParameters setNewName(String newName) {
        _newName = newName;
        return this;
    }

    /**
     * @return the new revision for the clone, default: ""
     */
    public String getNewRev() {
        return _newRev;
    }

    /**
     * @param newRev the new revision for the clone, default: ""
     * @return this CloneParameters for chaining
     */
    public CloneParameters setNewRev(String newRev) {
        _newRev = newRev;
        return this;
    }

    /**
     * @return the new vault for the clone, blank means the same as the source, default: ""
     */
    public String getNewVault() {
        return _newVault;
    }

    /**
     * @param newVault the new vault for the clone, blank means the same as the source, default: ""
     * @return this CloneParameters for chaining
     */
    public CloneParameters setNewVault(String newVault) {
        _newVault = newVault;
        return this;
    }

	/**
	* @return if file rep(s) are copied, default: false
	*/
    public boolean isCopyFiles() {
        return _copyFiles;
    }

    /**
    * @param copyFiles if file rep(s) are copied, default: false
    * @return this CloneParameters for chaining
    */
    public CloneParameters setCopyFiles(boolean copyFiles) {
        _copyFiles = copyFiles;
        return this;
    }

	/**
	 * @return if History records are copied, default: false
	 */
    public boolean isCopyHistory() {
        return _copyHistory;
    }

    /**
     * @param copyHistory if History records are copied, default: false
     * @return this CloneParameters for chaining
     */
    public CloneParameters setCopyHistory(boolean copyHistory) {
        _copyHistory = copyHistory;
        return this;
    }

	/**
	 * @return if to use the source's logical ID for the clone, default: false
	 */
    public boolean isKeepLogicalId() {
        return _keepLogicalId;
    }

    /**
     * @param keepLogicalId if to use the source's logical ID for the clone, default: false
     * @return this CloneParameters for chaining
     */
    public CloneParameters setKeepLogicalId(boolean keepLogicalId) {
        _keepLogicalId = keepLogicalId;
        return this;
    }

    /**
     * @return the store name to use for the clone, default: ""
     */
    public String getStoreOverride() {
        return _storeOverride;
    }

    /**
     * @param storeOverride the store name to use for the clone, default: ""
     * @return this CloneParameters for chaining
     */
    public CloneParameters setStoreOverride(String storeOverride) {
        _storeOverride = storeOverride;
        return this;
    }

	/**
	 * @return the major order of the new object
	 */
    public int getMajorOrder() {
        // Major and minor order are kept in the shared _ids structure of ParamsBase, not in a
        // field of this class.
        return _ids.majorOrder;
    }

    /**
     * @param majorOrder the major order of the new object
	 * @return this CloneParameters for chaining
     */
    public CloneParameters setMajorOrder(int majorOrder) {
        _ids.majorOrder = majorOrder;
        return this;
    }

	/**
	 * @return the minor order of the new object
	 */
    public int getMinorOrder() {
        return _ids.minorOrder;
    }

    /**
     * @param minorOrder the minor order of the new object
	 * @return this CloneParameters for chaining
     */
    public CloneParameters setMinorOrder(int minorOrder) {
        _ids.minorOrder = minorOrder;
        return this;
    }

	/**
	* @return if to copy all paths related to the object being cloned, the
	* default is NO
	*/
	public boolean isCopyPaths() {
		return _copyPaths;
	}

	/**
	* @param copyPaths if to copy all paths related to the object being cloned, the
	* default is NO
	* @return this CloneParameters for chaining
	*/
	public CloneParameters setCopyPaths(boolean copyPaths) {
		_copyPaths = copyPaths;
		return this;
	}

	/**
	* @return if the latest updatestamp is kept, the default is tOFF
	*/
	public boolean isKeepUpdatestamp() {
		return _keepUpdatestamp;
	}

	/**
	* @param keepUpdatestamp if the latest updatestamp is kept, the default is tOFF
	* @return this CloneParameters for chaining
	*/
	public CloneParameters setKeepUpdatestamp(boolean keepUpdatestamp) {
		_keepUpdatestamp = keepUpdatestamp;
		return this;
	}

	/**
	* @return if the reserved bit is kept, the default is tOFF
	*/
	public boolean isKeepReserved() {
		return _keepReserved;
	}

	/**
	* @param keepReserved if the reserved bit is kept, the default is tOFF
	* @return this CloneParameters for chaining
	*/
	public CloneParameters setKeepReserved(boolean keepReserved) {
		_keepReserved = keepReserved;
		return this;
	}

	/**
	* @return if the organization name is kept, the default is tOFF
	*/
	public boolean isKeepOrganization() {
		return _keepOrganization;
	}

	/**
	* @param keepOrganization if the organization name is kept, the default is tOFF
	* @return this CloneParameters for chaining
	*/
	public CloneParameters setKeepOrganization(boolean keepOrganization) {
		_keepOrganization = keepOrganization;
		return this;
	}

	/**
	* @return if the project name is kept, the default is tOFF
	*/
	public boolean isKeepProject() {
		return _keepProject;
	}

	/**
	* @param keepProject if the project name is kept, the default is tOFF
	* @return this CloneParameters for chaining
	*/
	public CloneParameters setKeepProject(boolean keepProject) {
		_keepProject = keepProject;
		return this;
	}

    /**
     * @return if to keep the "CE Stamp" of the object being cloned, the
     * default is false
     */
    public boolean isKeepCEStamp() {
        return _keepCEStamp;
    }

    /**
     * @param keepCEStamp if to keep the "CE Stamp" of the object being cloned, the
     * default is false
     * @return this CloneParameters for chaining
     */
    public CloneParameters setKeepCEStamp(boolean keepCEStamp) {
        _keepCEStamp = keepCEStamp;
        return this;
    }
    
    /**
	* @param useFixedPoint If true the file rep(s) on the copy point is used. If false reference to the original file store is kept.
    * @deprecated
    */
    @Deprecated
    public void setUseFixedPoint(boolean useFixedPoint) {
		_useFixedPoint = useFixedPoint; 
    }
    
    /**
     * @deprecated
     */
    @Deprecated
    public boolean getUseFixedPoint() {
    	return _useFixedPoint;
    }

    @Deprecated
    public void setNewname(String newName) {
        setNewName(newName);
    }

    @Deprecated
    public String getNewname() {
        return getNewName();
    }

    @Deprecated
    public void setNewrev(String newRev) {
        setNewRev(newRev);
    }

    @Deprecated
    public String getNewrev() {
        return getNewRev();
    }

    @Deprecated
    public void setNewvault(String newVault) {
        setNewVault(newVault);
    }

    @Deprecated
    public String getNewvault() {
        return getNewVault();
    }

    /**
     * Builds the native clone struct from this object; fields are copied one to one, with no
     * defaulting or validation, so call validate() first if conflicting flags are possible.
     */
    public bosObjectCloneInfoSt getBosObjectCloneInfoSt() {
        bosObjectCloneInfoSt st = new bosObjectCloneInfoSt();

        st.owner = getOwner();
        st.organization = getOrganization();
        st.project = getProject();
        st.versionId = getVersionId();
        st.physicalId = getPhysicalId();
        st.majorId = getMajorId();
        st.logicalId = getLogicalId();
        st.majorOrder = getMajorOrder();
        st.minorOrder = getMinorOrder();
        st.newName = _newName;
        st.newRev = _newRev;
        st.newVault = _newVault;
        st.copyFiles = _copyFiles;
        st.copyHistory = _copyHistory;
        st.keepLogicalId = _keepLogicalId;
        st.storeOverride = _storeOverride;

        st.copyPaths = _copyPaths;

		st.keepUpdatestamp = _keepUpdatestamp;
		st.keepReserved = _keepReserved;
		st.keepOrganization = _keepOrganization;
		st.keepProject = _keepProject;
		st.keepCEStamp = _keepCEStamp;
        st.useFixedPoint = _useFixedPoint;
        // The clear flags come from ParamsBase; validate() rejects them together with the matching
        // keep flag or a non-empty organization or project.
        st.clearOrg = getClearOrg();
        st.clearProject = getClearProject();

        st.interfaceTypeNames = getInterfaces();
        st.attributes = getBosAttrLiteStList();
        // Clone parameters never send extra arguments; the argument list in ParamsBase is ignored
        // here, though init(MatrixSerializable) reads one back.
        st.args = new String[0];

        return st;
    }

    /**
     * Rejects flag combinations that ask both to keep or set a value and to clear it. For example,
     * setKeepProject(true) with setClearProject(true) throws, and so does organization "Eng" with
     * setClearOrg(true). A null or empty organization or project passes.
     */
    public void validate() throws MatrixException{
        if (_keepOrganization && getClearOrg()) {
            throw new MatrixException("Conficting Parameters. Can't have _keepOrganization and _clearOrg equal true at the same time.");
        }
        if (_keepProject && getClearProject()) {
            throw new MatrixException("Conficting Parameters. Can't have _keepProject and _clearProject equal true at the same time.");
        }
        String org = getOrganization();
        if ((org != null) && org.length() > 0 && getClearOrg()) {
            throw new MatrixException("Conficting Parameters. Can't have non empty organization and _clearOrg equal true at the same time.");
        }
        String project = getProject();
        if ((project != null) && project.length() > 0 && getClearProject()) {
            throw new MatrixException("Conficting Parameters. Can't have non empty project and _clearProject equal true at the same time.");
        }
    }

    // MatrixSerializable methods
    
    public CloneParameters init(MatrixSerializable s) throws Exception {
        bosObjectCloneInfoSt st = new bosObjectCloneInfoSt(s);
        
        _newName = st.newName;
        _newRev = st.newRev;
        _newVault = st.newVault;
        _copyFiles = st.copyFiles;
        _copyHistory = st.copyHistory;
        _keepLogicalId = st.keepLogicalId;
        _storeOverride = st.storeOverride;
        
        _copyPaths = st.copyPaths;

        _keepUpdatestamp = st.keepUpdatestamp;
        _keepReserved = st.keepReserved;
        _keepOrganization = st.keepOrganization;
		_keepProject = st.keepProject;
		_keepCEStamp = st.keepCEStamp;
		_useFixedPoint = st.useFixedPoint;
        
        setPhysicalId(st.physicalId);
        setLogicalId(st.logicalId);
        setMajorId(st.majorId);
        setVersionId(st.versionId);
        // The struct holds no visuals, so a fresh Visuals object replaces any earlier value.
        setVisuals (new Visuals ());
        setOwner(st.owner);
        setOrganization(st.organization);
        setProject(st.project);
        setMinorOrder(st.minorOrder);
        setMajorOrder(st.majorOrder);
        setClearOrg (st.clearOrg);
        setClearProject (st.clearProject);
        setInterfaceList(st.interfaceTypeNames);
        setAttributeList(st.attributes);
        setArgumentList (st.args);
        
        return this;
    }
}
