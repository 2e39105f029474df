package matrix.db;

import matrix.util.MatrixException;

/**
 * The set of parameters which can be used to create a business object.
 */
public class CreateParameters extends CreateParametersBase<CreateParameters>
{
    /**
     * Construttor for the set of parameters.
     *
     * @return a new parameter
     */
    public static CreateParameters getParams()
    {
        return new CreateParameters();
    }
    
    /**
     * Constructor for the set of parameters.
     */
    public CreateParameters()
    {
    	
    }
    
    /**
     * Constructor for the set of parameters.
     *
     *@deprecated
     */
    @Deprecated
    public CreateParameters(String owner, String organization,
                            String project, String policy, String revision,
                            String mt, String dt, String upstamp, String
                            statename, String desc, int p1, int p2,
                            AttributeList attributes, BusinessInterfaceList
                            tl)
    {
        // The legacy arguments are not mapped by name: policy goes to the physical ID (set twice)
        // and revision to the logical ID, while mt and dt become the major and version IDs; p1 and
        // p2 become the major and minor order.
        setOwner(owner).setOrganization(organization).setProject(project).
                setPhysicalId(policy).setLogicalId(revision).
                setMajorId(mt).setVersionId(dt).setUpdateStamp(upstamp).
                setStateName(statename).setAttributeList(attributes).
                setInterfaceList(tl).setDescription(desc).setPhysicalId(policy).
                setMajorOrder(p1).setMinorOrder(p2);
    }
    
    /**
     * Call to execute the set of parameters.
     *
     * @param ctx the Matrix Context
     * @return the business object that was created
     * @throws MatrixException if the operation fails
     */
    public BusinessObject exec(Context ctx) throws MatrixException
    {
        return create(ctx);
    }

    /**
     * Call to execute the set of parameters.
     * @param ctx the Matrix Context
     * @return the business object that was created
     * @throws MatrixException if the operation fails
     */
    public BusinessObject create(Context ctx) throws MatrixException
    {
        return BusinessObject.make(ctx, this);
    }
    
    /**
    * This method allows to get the BusinessObject instance from the 
    * CreateParameters.
    *
    * @return BusinessObject the BusinessObject instance with the specified type, name and revision.
    * Obtain a BusinessObject handle  
    * NOTE : This does not checkin the BusinessObject handle onto the server. 
    * 
    * @throws MatrixException if the operation fails
    */
    public BusinessObject get() throws MatrixException
    {
        // Builds a local handle from type, name and revision with an empty vault; nothing is sent
        // to the server.
        return new BusinessObject(getType(), getName(),getRevision(),"");
    }
    /**
     * Creates a business object which doesn't exist with passed CreateParameters object 
     * OR
     * Returns the existing business object  if already exists.
     *
     * @param ctx the Matrix Context
     * @return a BusinessObject instance
     * @throws MatrixException if the operation fails
     */
	public BusinessObject createOrGet(Context ctx) throws MatrixException {
        // Existence is checked first, so an existing object is returned unchanged and its
        // parameters other than type, name and revision are ignored.
        BusinessObject bo = get();
        return bo.exists(ctx) ? bo : create(ctx);
    }
	
	    /**
     * Creates a business object which doesn't exist with passed CreateParameters object 
     * OR
     * Returns the existing business object if already exists.
     * Failures are rethrown as runtime exceptions.
     *
     * @param ctx the Matrix Context
     * @return a BusinessObject instance
     */
  public BusinessObject lCreateOrGet(Context ctx)
    {
        try
        {
            return createOrGet(ctx);
        }
        catch (MatrixException e)
        {
            // Only MatrixException is converted; other runtime exceptions pass through unchanged.
            throw e.getRuntime();
        }
    }
  
  /**
     * Creates a business object with passed CreateParameters object.
     * Failures are rethrown as runtime exceptions.
     *
     * @param ctx the Matrix Context
     * @return a BusinessObject instance
     */
    public BusinessObject lCreate(Context ctx)
    {
        try
        {
        	// Unlike create, failures surface as unchecked exceptions, so callers need no throws
        	// clause.
        	return create(ctx);
        }
        catch (MatrixException e)
        {
            throw e.getRuntime();
        }
    }
}
