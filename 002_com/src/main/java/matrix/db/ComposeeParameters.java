package matrix.db;

import com.calnera.jdl.bosCreateComposeeSt;
import com.calnera.jni.MatrixSerializable;

import matrix.util.MatrixException;

public final class ComposeeParameters extends CreateParametersBase<ComposeeParameters> {
    private String _composerId = "";

    private String _relType = "";
    private String _relLogicalId = "";
    private String _relPhysicalId = "";
    private String _relMajorId = "";

    /**
     * Use this method to create a ComposeeParameters parameter object
     * @return ComposeeParameters
     */
    public static ComposeeParameters getParams() { return new ComposeeParameters(); }


    @Override
    public ComposeeParameters init(MatrixSerializable source) throws Exception {
        // Rebuilds this object from a serialized composee struct and returns self for chaining.
        bosCreateComposeeSt srcParams = new bosCreateComposeeSt(source);

        setType(srcParams.type);
        setName(srcParams.name);
        setRevision(srcParams.revision);
        // The struct carries no visuals, so any earlier Visuals value is replaced by an empty one.
        setVisuals(new Visuals());
        setPolicy(srcParams.policy);
        _relType = srcParams.compositionalRel;
        _composerId = srcParams.composerId;
        setInterfaceList(srcParams.interfaceTypeNames);
        setAttributeList(srcParams.attributes);
        setOwner(srcParams.owner);
        setOrganization(srcParams.organization);
        setProject(srcParams.project);
        setUpdateStamp(srcParams.upstamp);
        setStateName(srcParams.curstate);
        setDescription(srcParams.desc);
        setModule(srcParams.module);
        setBranch(srcParams.branch);
        _relPhysicalId = srcParams.relPhysicalId;
        _relLogicalId = srcParams.relLogicalId;
        _relMajorId = srcParams.relMajorId;
        // Takes the struct's id block as a whole rather than through setters, which replaces major
        // and minor order and the uniqueness flag too.
        _ids = srcParams.ids;
        setClearOrg (srcParams.clearOrg);
        setClearProject (srcParams.clearProject);
        setArgumentList(srcParams.args);
        return self;

    }
    
    public ComposeeParameters() {}

    /**
     * Constructor constructs a composee parameter object with only required arguments
     * @param owner is the intended new object owner
     * @param organization is the intended new object organization
     * @param project is the intended new object project
     */
    @Deprecated
    public ComposeeParameters (String owner, String organization, String project){
        this (owner, organization, project, new AttributeList(), new BusinessInterfaceList());
    }

    /**
	 * Constructor constructs a composee parameter object with only required arguments
	 *
	 * @param owner      is the intended new object owner
	 * @param organization is the intended new object organization
	 * @param project    is the intended new object project
	 */
    public ComposeeParameters(String owner,
                              String organization,
                              String project,
                              String physicalId,
                              String logicalId) {
        this(owner, organization, project, physicalId, logicalId, new AttributeList(), new BusinessInterfaceList());
    }

    /**
     *
     * @param owner
     * @param organization
     * @param project
     * @param physicalId
     * @param logicalId
     * @param majorId
     * @param versionId
     * @deprecated
     * @see #setMajorId
     */
    @Deprecated
    public ComposeeParameters(String owner,
                              String organization,
                              String project,
                              String physicalId,
                              String logicalId,
                              String majorId,
                              String versionId) {
        this(owner, organization, project, physicalId, logicalId, majorId, versionId, new AttributeList(), new BusinessInterfaceList());
    }

    /**
     * Constructor constructs a composee parameter object with only required arguments
     * @param owner is the intended new object owner
     * @param organization is the intended new object organization
     * @param project is the intended new object project
     * @param attributeList is a list of attributes to associate to the composee rel
     * @param bizInterfaceList is a list of BusinessInterface objects to associate to the composee object
     */
    @Deprecated
    public ComposeeParameters (String owner,
                               String organization,
                               String project,
                               AttributeList attributeList,
                               BusinessInterfaceList bizInterfaceList){
        // Passes empty physical and logical ids, so the composee ids come only from later setters.
        this (owner, organization, project, "", "", attributeList, bizInterfaceList);
    }
    /**
     * Constructor constructs a composee parameter object with only required arguments
     * @param owner is the intended new object owner
     * @param organization is the intended new object business unit
     * @param project is the intended new object project
     * @param physicalId is the new object physicalId (alternative use)
     * @param logicalId is the new object logicalId (alternative use)
     * @param attributeList is a list of attributes to associate to the composee rel
     * @param bizInterfaceList is a list of BusinessInterface objects to associate to the composee object
     */
    @Deprecated
    public ComposeeParameters (String owner,
                               String organization,
                               String project,
                               String physicalId,
                               String logicalId,
                               AttributeList attributeList,
                               BusinessInterfaceList bizInterfaceList){
        this (owner, organization, project, physicalId, logicalId, "", "", attributeList, bizInterfaceList);
    }

    @Deprecated
    public ComposeeParameters (String owner,
                               String organization,
                               String project,
                               String physicalId,
                               String logicalId,
                               String majorId,
                               String versionId,
                               AttributeList attributeList,
                               BusinessInterfaceList bizInterfaceList){
        // Blank revision, state and description; note that the "revision" slot of the full
        // constructor is stored as the update stamp.
        this(owner, organization, project, physicalId, logicalId, majorId, versionId,"", "", "", attributeList, bizInterfaceList);
    }

    @Deprecated
    public ComposeeParameters (String owner,
                               String organization,
                               String project,
                               String physicalId,
                               String logicalId,
                               String majorId,
                               String versionId,
                               String stateName,
                               AttributeList attributeList,
                               BusinessInterfaceList bizInterfaceList){
        // stateName goes into the stateName slot, with the revision and description both left
        // blank.
        this (owner, organization, project, physicalId, logicalId, majorId, versionId, "", stateName, "", attributeList,bizInterfaceList);
    }

    @Deprecated
    public ComposeeParameters(String owner, String organization, String project, String physicalId, String logicalId, String majorId, String versionId, String revision, String stateName, String description, AttributeList attributeList, BusinessInterfaceList interfaceList) {
    	// The revision argument is handed to setUpdateStamp, not setRevision, so it ends up as the
    	// update stamp.
    	this.setOwner(owner).setOrganization(organization).setProject(project).setPhysicalId(physicalId).setLogicalId(logicalId).setMajorId(majorId).setVersionId(versionId).setUpdateStamp(revision).setStateName(stateName).setDescription(description).setAttributeList(attributeList).setInterfaceList(interfaceList);
    }

    /**
     * @param isRevision is a boolean to specify rev
     * @return this ComposeeParameters object
     */
    public ComposeeParameters setIsRevision(boolean isRevision) {
        // Stored inverted: a revision means the major and minor ids do not have to be unique, and
        // getIsRevision reads the same flag back negated.
        _ids.uniqueMajMinorIds = !isRevision;
        return self;
    }

    public boolean getIsRevision() {
        return !_ids.uniqueMajMinorIds;
    }


    /**
     * @param id the id of the composer business object
     * @return this ComposeeParameters object
     */
    public ComposeeParameters composerId(String id){
        // Same effect as setComposerId; both set only the composer id.
        _composerId = id;
        return self;
    }
    
    /**
     * @param id the id of the composer business object
     * @return this ComposeeParameters
     */
	public ComposeeParameters setComposerId(String id) {
		_composerId = id;
		return self;
	}

    /**
     * @return the id of the composer business object
     */
	public String getComposerId() {
        return _composerId;
    }

    /**
     * @param physicalId the physical id of the parent/relationship
     * @return this ComposeeParameters
     */
  public ComposeeParameters setCompRelationPhysicalId(String physicalId) {
        _relPhysicalId = physicalId;
        return self;
    }

    /**
     * @return the physical id of the parent/relationship
     */
  public String getCompRelationPhysicalId() {
        return _relPhysicalId;
    }

    /**
    * @param logicalId the logical id of the parent/relationship
    * @return this ComposeeParameters
    */
  public ComposeeParameters setCompRelationLogicalId(String logicalId) {
        _relLogicalId = logicalId;
        return self;
    }

    /**
    * @return the logical id of the parent/relationship
     */
  public String getCompRelationLogicalId() {
        return _relLogicalId;
    }

    /**
    * @param majorId the major id of the parent/relationship
    * @return this ComposeeParameters
    */
  public ComposeeParameters setCompRelationMajorId(String majorId) {
        _relMajorId = majorId;
        return self;
    }

    /**
    * @return the major id of the parent/relationship
    */
  public String getCompRelationMajorId() {
        return _relMajorId;
    }

    /**
    * @param type the relationship type of the parent
    * @return this ComposeeParameters
    */
  public ComposeeParameters setRelType(String type) {
        _relType = type;
        return self;
    }

    /**
    * @return the relationship type of the parent
    */
  public String getRelType() {
        return _relType;
    }

    /**
     * The argument order must match the constructor of bosCreateComposeeSt; the relationship type
     * goes in as the compositional relationship.
     */
    public bosCreateComposeeSt getBosCreateComposeeSt() {
        bosCreateComposeeSt st = new bosCreateComposeeSt(
                getType(), 
                getName(), 
                getRevision(),
                getVisuals(), 
                getPolicy(), 
                getRelType(), 
                getComposerId(),
                getInterfaces(),
                getBosAttrLiteStList(),
                getOwner(),
                getOrganization(),
                getProject(),
                getUpdateStamp(),
                getStateName(),
                getDescription(),
                getModule(),
                getBranch(),
                getCompRelationPhysicalId(),
                getCompRelationLogicalId(),
                getCompRelationMajorId(),
                getBosObjectIdentifiersSt(),
                getClearOrg(),
                getClearProject(),
                getArgumentList()
        );
        return st;
    }

    /**
     * Creates the object in the database with the context as a composee of the set composer, and
     * returns the new BusinessObject.
     */
    public BusinessObject create(Context context) throws MatrixException {
        BusinessObject bus = new BusinessObject();
        bus.createAsComposee(context, this);
        return bus;
    }    
}
