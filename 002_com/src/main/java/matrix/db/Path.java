package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosAddPathParamsSt;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosExpandRelationSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosPathElementSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSelectRelationSt;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import matrix.util.MatrixException;
import matrix.util.StringList;
import matrix.util.StringResource;

/**
 * A Path represents paths between connections that allow connections to
 * maintain relationships between business objects
 *
 */
public class Path extends ErrorObject<Path>
{

	/**
	 * Immutable description of one path element, handed to the server through convertPE; each
	 * field maps one-to-one onto a bosPathElementSt field.
	 */
	public static final class Element {
		
		final public int order;
		final public int Kind;
		final public String Type;
		final public String PhysicalId;
		final public String MajorId;
		final public String LogicalId;
		final public String ProxyStamp;
		final public boolean isRelevant;
	
		/**
		 * Kind is left as PathConstants.cUndefined; use the other constructor to mark the element
		 * as a business object or connection.
		 */
		public Element(int order, String type, String physicalId, String majorId, String logicalId, String proxyStamp, boolean isRelevant) {
			this.order = order;
			this.Kind = PathConstants.cUndefined;
			this.Type = type;
			this.PhysicalId = physicalId;
			this.MajorId = majorId;
			this.LogicalId = logicalId;
			this.ProxyStamp = proxyStamp;
			this.isRelevant = isRelevant;
		}
		
		public Element(int order, int kind, String type, String physicalId, String majorId, String logicalId, String proxyStamp, boolean isRelevant) {
			this.order = order;
			this.Kind = kind;
			this.Type = type;
			this.PhysicalId = physicalId;
			this.MajorId = majorId;
			this.LogicalId = logicalId;
			this.ProxyStamp = proxyStamp;
			this.isRelevant = isRelevant;
		}
		
	}
		
	
	

	private static final long serialVersionUID = -9098177597037349698L;

    /**
     * The path type definition
     *
     */
    private PathType _pathType;

    /**
     * The type name of this path
     *
     */
    private String _typeName;

    /**
     * Starting object for path
     *
     */
    private BusinessObject _from;

    /**
     * Default (no-arg) constructor
     *
     */
    public Path() {
    	
    }

    /**
     * Creates a new Path with the specified name
     *
     * @param name the rel id for the Path
     */
    public Path(String name)
    {
        super(name);
        _pathType = null;
        _typeName = null;
    }

    /**
     * Create a Path from a pre-existing configured Path in a
     * different context.
     *
     * @param path a Path
     */
    public Path(Path path)
    {
        // The name is copied, but the path type is shared with the source rather than rebuilt;
        // getPathType() may create one lazily on the source.
        super(path.getName());
        _pathType = path.getPathType();
        _typeName = _pathType.getName();

        // The start object is copied only when the source has one, so the new path keeps a null
        // start otherwise.
        if (path._from != null) {
            _from = new BusinessObject(path._from);
        }
    }

    /**
     * Built from a relationship row; only the id and type name are kept, and the PathType is made
     * lazily by getPathType().
     */
    Path(BusinessObject from, boolean query,
         bosRelationshipSt lite)
    {
        super(lite.id);
        String type = lite.relTypeName;
        _pathType = null;
        _typeName = type;

    }

    /**
     * Only relId and the relationship type name are kept; id is not stored.
     */
    Path(String relId, String id, bosSelectRelationSt rel)
    {
        super(relId);
        _typeName = rel.relTypeName;
        _pathType = null;

    }

    /**
     * Get the path type name
     *
     * @return the path type name
     */
    public String getTypeName()
    {
        return _typeName;
    }

    /**
     * Get the object that this path is from.
     *
     * @return a BusinessObject
     */
    public BusinessObject getFrom()
    {
        return _from;
    }

    /**
     * Get the attributes of this path.
     *
     * @param context database context
     * @return a list of Attributes
     * @throws MatrixException if operation fails
     */
    public AttributeList getAttributes(Context context)
        throws MatrixException
    {
        // The no-argument form passes to a method that now always returns null, so callers get
        // null here as well.
        return getAttributes(context, false);
    }

    /**
     * Get the attributes of this path.
     *
     * @param context database context
     * @param getInterface true if interface attributes are needed
     * @return always null
     * @throws MatrixException if operation fails
     * @deprecated as of 24x
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public AttributeList getAttributes(Context context, boolean getInterface)
            throws MatrixException  {

    	// The deprecation check runs first, so its effect happens before any result is given.
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

    	return null;
    }

    /**
     * Get the Attributes with any units (ULM) values that are set for this object.
     *
     * @param context database context
     * @return a list of Attributes with units
     */
    public AttributeWithUnitsList getAttributesWithUnits(Context context)
        throws MatrixException
    {
        // The one-argument form goes to a deprecated method that always returns null.
        return getAttributesWithUnits(context, false, "");
    }
	/**
     * Get the Attributes with any units (ULM) values that are set for this object.
     *
     * @param context database context
     * @param getInterface true if interface attributes are needed
     * @return a list of Attributes with units
     * @deprecated as of 24x FD01
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public AttributeWithUnitsList getAttributesWithUnits(Context context, boolean getInterface)
        throws MatrixException {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

    	try {
    		// Any non-MatrixException from the call is wrapped, so callers see only
    		// MatrixException.
    		return getAttributesWithUnits(context, getInterface, "");
    	} catch (Exception eex) {
			throw MatrixException.wrapIfNeeded(eex);
		}

    }

	/**
     * Get the Attributes with any units (ULM) values that are set for this object.
     *
     * @param context database context
     * @param getInterface true if interface attributes are needed
     * @param key key word
     * @return a list of Attributes with units
     * @deprecated as of 24x FD01
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public AttributeWithUnitsList getAttributesWithUnits(Context context,boolean getInterface, String key )
    		throws MatrixException
	{
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    	return null;
	}

    /**
     * Get the Attributes and any units (ULM) values that are set for this object for the named attributes.
     *
     * @param context database context
     * @param attrNames the names of the attributes
     * @return a list of Attributes with units
     */
    public AttributeWithUnitsList getAttributesWithUnits(Context context, StringList attrNames)
    	throws MatrixException
	{
    	// Goes through the deprecated four-argument form, so this also returns null.
    	return getAttributesWithUnits(context, attrNames, false, "");
	}
	/**
     * Get the Attributes and any units (ULM) values that are set for this object for the named attributes.
     *
     * @param context database context
     * @param attrNames the names of the attributes
     * @param getInterface true if interface attributes are needed
     * @return a list of Attributes with units
     * @deprecated as of 24x FD01
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public AttributeWithUnitsList getAttributesWithUnits(Context context,StringList attrNames,
    		boolean getInterface )
    		throws MatrixException
    {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    	return getAttributesWithUnits(context, attrNames, getInterface, "");
    }

    /**
     * Get the Attributes and any units (ULM) values that are set for this object for the named attributes.
     *
     * @param context database context
     * @param attrNames the names of the attributes
     * @param getInterface true if interface attributes are needed
     * @param key key word
     * @return a list of Attributes with units
     * @deprecated as of 24x FD01
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public AttributeWithUnitsList getAttributesWithUnits(Context context,StringList attrNames,
    		boolean getInterface, String key )
    		throws MatrixException
   	{
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    	return null;
	}


    /**
     * Set the attributes of this path.
     *
     * @param context database context
     * @param attributes the attributes to set
     * @throws MatrixException if operation fails
     */
    public void setAttributes(Context context, AttributeList attributes)
        throws MatrixException
    {
        // Kept as a synonym; attributes are written through setAttributeValues, which uses the
        // "P"-prefixed object id.
        setAttributeValues(context, attributes);
    }

    /**
     * Create the PathType object
     *
     * @return a PathType
     */
    private PathType createPathType() {
        return new PathType(_typeName);
    }

    /**
     * Get the PathType
     *
     * @return a PathType
     */
    public PathType getPathType()
    {
        // The PathType is created on first use from _typeName and then cached; setPathType
        // replaces both together.
        if (_pathType == null) {
            _pathType = createPathType();
        }

        return _pathType;
    }

    /**
     * Set the PathType definition.
     *
     * @param relType a PathType
     */
    public void setPathType(PathType relType)
    {
        _pathType = relType;
        // relType must not be null, because its name is read at once to keep _typeName in step.
        _typeName = relType.getName();
    }

    /**
     * Close an in memory relationship object.
     *
     * @param context database context
     * @throws MatrixException if operation fails
     *
     */
    public void close(Context context)
        throws MatrixException
    {
        // Only the in-memory object reference is cleared; nothing is removed from the store.
        setObject(null);
    }
    
    /**
     * Not supported for paths.
     *
     * @param context database context
     * @throws UnsupportedOperationException always
     *
     */
    public void update(Context context)
        throws MatrixException
    {
    	throw new UnsupportedOperationException();
    }

    /**
     * Remove an in memory object from persistent store.
     *
     * @param context database context
     * @throws MatrixException if operation fails
     *
     */
    public void remove(Context context)
        throws MatrixException
    {
        remove(context, false);
    }

    /**
     * Remove an in memory object from persistent store.
     *
     * @param context database context
     * @param props whether or not to add the path to delete props.
     *
     * @throws MatrixException if operation fails
     *
     */
    public void remove(Context context, boolean props)
        throws MatrixException
    {
    	try {
        	// props is passed straight to the server, which decides whether the path goes to the
        	// delete properties.
        	context.getInterface().deletePath(context.getSession(), getObjectId(context), props);
  
        } catch (Exception eex) {
			throw MatrixException.wrapIfNeeded(eex);
		}
    }

    Path(bosExpandRelationSt rel, boolean expand)
    {
        super(rel.id);
        String type = rel.relTypeName;
        _pathType = null;
        _typeName = type;
    }

    /**
     * Get the values of the named attributes.
     *
     * @param context database context
     * @param stringlist the attribute names
     * @return a list of Attributes
     * @throws MatrixException if operation fails
     */
    public AttributeList getAttributeValues(Context context, StringList stringlist)
        throws MatrixException
    {
        // Forwards to the deprecated three-argument form, which always throws
        // UnsupportedOperationException.
        return getAttributeValues(context, stringlist, false);
    }

    /**
     * Not supported for paths.
     *
     * @param context database context
     * @param stringlist the attribute names
     * @param flag true if interface attributes are needed
     * @return never returns
     * @throws UnsupportedOperationException always
     * @deprecated in 24x FD01
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public AttributeList getAttributeValues(Context context, StringList stringlist, boolean flag)
        throws MatrixException
    {
   
    	throw new UnsupportedOperationException();
 
    }

    /**
     * Get the value of a single attribute.
     *
     * @param context database context
     * @param s the attribute name
     * @return the Attribute
     * @throws MatrixException if the attribute is hidden or does not exist
     */
    public Attribute getAttributeValues(Context context, String s)
        throws MatrixException
    {
        try
        {
            // The single name is wrapped in a one-item list so the list overload can be reused.
            StringList stringlist = new StringList();
            stringlist.add(s);

            AttributeList attrs = getAttributeValues(context, stringlist);

            // An empty result means the attribute is hidden or does not exist; it is reported as
            // an error rather than as null.
            if (attrs.size() > 0)
            {
                return attrs.get(0);
            }
            else
            {
                throw new MatrixException(StringResource.format("Attribute is hidden or does not exist: <attributename>", "attributename", s));
            }
        }
        catch (Exception exception)
        {
			// The MatrixException thrown just above also passes through here and is wrapped only
			// if needed.
			throw MatrixException.wrapIfNeeded(exception);
        }
    }

    /**
     * Get the values of all attributes.
     *
     * @param context database context
     * @return a list of Attributes
     * @throws MatrixException if operation fails
     */
    public AttributeList getAttributeValues(Context context)
        throws MatrixException
    {
        try
        {
            // An empty name list asks for all attributes; this still reaches the method that
            // throws UnsupportedOperationException.
            return getAttributeValues(context, new StringList(), false);
        }
        catch (Exception exception)
        {
			throw MatrixException.wrapIfNeeded(exception);
        }
    }

    /**
     * Get the values of all attributes.
     *
     * @param context database context
     * @param flag true if interface attributes are needed
     * @return a list of Attributes
     * @throws MatrixException if operation fails
     * @deprecated in 24x FD01
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public AttributeList getAttributeValues(Context context, boolean flag)
        throws MatrixException
    {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    	
    	try
        {
            return getAttributeValues(context, new StringList(), flag);
        }
        catch (Exception exception)
        {
			throw MatrixException.wrapIfNeeded(exception);
        }

    }

    /**
     * Set the values of the given attributes.
     *
     * @param context database context
     * @param attributelist the attributes to set
     * @throws MatrixException if operation fails
     */
    public void setAttributeValues(Context context, AttributeList attributelist)
        throws MatrixException
    {
        try
        {
            // Index into args; it stays in step with the for-each, so args has exactly
            // attributelist.size() filled slots.
            int i = 0;
            bosAttrLiteSt args[] = new bosAttrLiteSt[attributelist.size()];
            for(Attribute attr : attributelist)
            {
                // The value list is turned into an array for the multi-value slot of the lite
                // struct.
                String values[] = (String[])attr.getValueList().toStringArray();

                // The two literal zeros fill struct slots this method does not set from the
                // Attribute.
                bosAttrLiteSt arg = new bosAttrLiteSt(attr.getName(),
                                                      attr.isMultiLine(),
                                                      attr.hasResetOnClone(),
                                                      attr.hasResetOnRevision(),
                                                      attr.getMaxLength(),
                                                      attr.getValue(),
                                                      values,
                                                      attr.isHidden(),
                                                      0,
                                                      attr.getMinKind(),
                                                      attr.getMaxKind(),
                                                      0,
                                                      attr.isSingleVal(),
                                                      attr.isMultiVal(),
                                                      attr.isRangeVal());

                args[i++] = arg;
            }

            // The server uses the "P" prefix on the object id to address a path instead of a
            // business object.
            bosClientTaskSt tasks[] = context.getInterface().setAttributeValues(context.getSession(),
                                                                                "P"+getObjectId(context),
                                                                                args);

            // Client tasks returned by the server are queued on the context for later processing.
            context.addClientTasks(new ClientTaskList(tasks));

        }
        catch (Exception exception)
        {
        	// On failure the pending client tasks are posted before the exception is rethrown.
        	context.postClientTasksUpdate();
			throw MatrixException.wrapIfNeeded(exception);
        }
    }
    
    public void modifyPath(Context context, int[] kinds, Element[] elements) throws MatrixException
    {
    	// The array is wrapped as a fixed-size list view; kinds must have at least as many entries
    	// as elements.
    	this.modifyPath(context, kinds, Arrays.asList(elements));
    }

    public void modifyPath(Context context, int[] kinds, List<Element> elements) throws MatrixException
    {
    	
    	try {
    		
    		// kinds[i] becomes the order slot of element i; an empty attribute array is sent, so
    		// no attributes change.
    		context.getInterface().modifyPath(context.getSession(), getObjectId(context), convertPE(kinds, elements), new bosAttrLiteSt[0]);
    		    
    	} catch (Exception eex) {
    		throw MatrixException.wrapIfNeeded(eex);
		}
    	
    }
    
    /**
     * Utility method for fetching paths using a query.
     *
     * @param ctx the Context
     * @param pathIds list of strings with the paths Ids
     * @param selectStatements list of strings with the select clauses
     * @return list containing the applicable paths
     * @throws MatrixException if operation fails
     *
     */
    public static PathWithSelectList getSelectPathData(Context ctx,
                                                          String[] pathIds,
                                                          StringList selectStatements)
        throws MatrixException
    {
        // Substitution is on by default for the array form.
        return getSelectPathData(ctx, StringList.create(pathIds), selectStatements, true);
    }

    /**
     * Utility method for fetching Paths using a query.
     *
     * @param ctx the Context
     * @param pathIds list of strings with the Path Ids
     * @param selectStatements list of strings with the select clauses
     * @param substitute whether the first key should be used to execute the
     * query
     * @return list containing the applicable paths
     * @throws MatrixException if operation fails
     *
     */
    public static PathWithSelectList getSelectPathData(Context ctx,
                                                           String[] pathIds,
                                                           StringList selectStatements,
                                                           boolean substitute)
        throws MatrixException
    {
        return getSelectPathData(ctx, StringList.create(pathIds), selectStatements, substitute);
    }

    /**
     * Utility method for fetching Paths using a query.
     *
     * @param ctx the Context
     * @param pathIds list of strings with the path IDs
     * @param selectStatements list of strings with the select clauses
     * @param substitute whether the first key should be used to execute the
     * query
     * @return list containing the applicable paths
     * @throws MatrixException if operation fails
     *
     * @deprecated
     *
     */
    @Deprecated
    public static PathWithSelectList getSelectPathData(Context ctx,
                                                          StringList pathIds,
                                                          StringList selectStatements,
                                                          boolean substitute)
        throws MatrixException
    {
        try {

			// Only ids, substitution and selects are set; the other query criteria stay at their
			// defaults.
			PathQueryParams params = PathQueryParams.getParams()
					.setIds(pathIds)
					.setSubstitute(substitute)
					.setSelectStatements(selectStatements);

			// try-with-resources closes the iterator after the whole result has been collected
			// into one list.
			try (var iter = params.exec(ctx)) {
				return iter.stream().collect(Collectors.toCollection(PathWithSelectList::new));
			}
		} catch (RuntimeException eex) {
			throw MatrixException.wrapIfNeeded(eex);
		}
    }
    
    /**
     * Used for the plain list form, so every element gets order slot 0.
     */
    private static final bosPathElementSt convertPE (Element e) {
    	return convertPE( 0, e);
    }
    
    private static final bosPathElementSt convertPE (int i, Element e) {
    	return new bosPathElementSt (
    			i,
    			e.Kind,
    			e.Type,
    			e.PhysicalId,
    			e.MajorId,
    			e.LogicalId,
    			e.ProxyStamp,
    			e.isRelevant);
    }
 
    static final bosPathElementSt[] convertPE(List<Element> basics) {
		// Each element is converted with order 0; the result array has the same length and order
		// as the input list.
		return basics.stream().map(Path::convertPE).collect(Collectors.toList()).toArray(new bosPathElementSt[] {});
	}

    /**
     * ii is indexed in step with basics, so a shorter ii throws ArrayIndexOutOfBoundsException.
     */
    static final bosPathElementSt[] convertPE(int[] ii, List<Element> basics) {
    	bosPathElementSt[] conv = new bosPathElementSt[basics.size()];
		for (int i =0; i<basics.size(); i++) {
			conv[i] = convertPE(ii[i], basics.get(i));
		}
		return conv;
	}
    
    static final bosAddPathParamsSt convertParams(AddPathParams p) {
    	// Path elements are converted with order 0, because AddPathParams supplies no order
    	// values.
    	return new bosAddPathParamsSt(
    			p.getOwningObjectId(),
    			p.getPathType(),
    			convertPE(p.getPathElements()),
    			p.isBus(),
    			p.getBosAttrLiteStList(),
    			p.getInterfaces(),
    			p.getServiceName(),
    			p.getKey());
    }
    
    /**
     * Add an explicit business interface.
     * 
     * @param ctx
     * @param intf business interface to add
     * @throws MatrixException
     */
    public void addBusinessInterface(Context ctx, BusinessInterface intf) throws MatrixException{
		try {
			// The id given to the server is the path name as stored, with no "P" prefix added.
			final String pathId = this.getName();
			
			bosClientTaskSt[] bst = ctx.getInterface().addInterface(ctx.getSession(),
					pathId, 
					intf.getName());
			
			ctx.addClientTasks(new ClientTaskList(bst));
			
		} catch (Exception mex) {
			// Queued client tasks are posted before the failure is rethrown, matching
			// setAttributeValues.
			ctx.postClientTasksUpdate();
			throw MatrixException.wrapIfNeeded(mex);
		}
    }
    
    /**
     * Remove an explicit business interface.
     * 
     * @param ctx
     * @param intf business interface to remove
     * @throws MatrixException
     */
    public void removeBusinessInterface(Context ctx, BusinessInterface intf) throws MatrixException{
		try {
			final String pathId = this.getName();
			
			bosClientTaskSt[] bst = ctx.getInterface().removeInterface(ctx.getSession(),
					pathId, 
					intf.getName());
			
			ctx.addClientTasks(new ClientTaskList(bst));
			
		} catch (Exception mex) {
			ctx.postClientTasksUpdate();
			throw MatrixException.wrapIfNeeded(mex);
		}
    }
    
    /**
     * This method will delete a lattice by Id
     * 
     * @param ctx
     * @param pathId : The Id of the path
     * @throws MatrixException
     */
    public static void remove(Context ctx, String[] pathId)
    		throws MatrixException
    {
        remove(ctx, pathId, false);
    }

    /**
     * This method will delete a lattice by Id
     *
     * @param ctx
     * @param pathId : The Id of the path
     * @param props : Whether or not to delete properties
     * @throws MatrixException
     */
    public static void remove(Context ctx, String[] pathId, boolean props)
		throws MatrixException {
		remove(ctx, pathId, props, false);
    }

	static void remove(Context ctx, String[] pathId, boolean props, boolean force)
		throws MatrixException
    {
    	// Ids without the "P" path prefix get it added; ids that already start with it are left as
    	// they are. For example "12.34" becomes "P12.34" and "P12.34" stays "P12.34".
    	final var prefix = "P";
    	// A new array is built, so the caller's pathId array is not changed.
    	final String[] newId = new String[pathId.length];
    	for (int i =0; i<pathId.length; i++) {
    		if (pathId[i].startsWith(prefix)) {
    			newId[i] = pathId[i];
    		} else {
    			newId[i] = prefix + pathId[i];
    		}
    	}
    	final String[] finalPathId = newId;

    	try {

    		// force is reachable only from inside this package; the public overloads always pass
    		// false.
    		bosLatticeObjectsSt r = ctx.getInterface().removeLatticeObjects(ctx.getSession(), finalPathId, props, force);
    		// Only the tasks part of the lattice result is used.
    		ctx.addClientTasks(new ClientTaskList(r.tasks));
    		
    	} catch (Exception eex) {
			ctx.postClientTasksUpdate();
			throw MatrixException.wrapIfNeeded(eex);
		}
    }
	
	/**
	 * Add a path
	 * 
	 * @param ctx user context
	 * @param params Add path parameters
	 * 
	 * @throws MatrixException
	 */
	public static String addPath(Context ctx,  AddPathParams params)
    		throws MatrixException
    {
		try {
			
			// Conversion runs inside the try, so a failure while converting is also wrapped as a
			// MatrixException.
			bosAddPathParamsSt p = convertParams(params);
			// The returned string is whatever the server gives for the new path.
			return ctx.getInterface().addPath(ctx.getSession(), p);
			
		} catch (Exception mex) {
			throw MatrixException.wrapIfNeeded(mex);
		}
    }
    
	
    
    /** Deletes all paths from a business object
     * 
     * @param deleteProperties
     * @param ctx
     * @param id object id
     * @param vaultId vault id
     * @throws MatrixException
     */
    public static void deleteAllPaths(boolean deleteProperties, Context ctx, String id, String vaultId) throws MatrixException
    {
    	try {
    		
    		ctx.getInterface().deleteAllPaths(ctx.getSession(), id, vaultId, deleteProperties);
    		
    	} catch (Exception e) {
			throw MatrixException.wrapIfNeeded(e);
		}
    }


	public PathWithSelect select(Context ctx, StringList selectStmts, boolean substitute) throws MatrixException {
		// Throws IndexOutOfBoundsException if the query returns no row for this path's name.
		return getSelectPathData(ctx, StringList.create(getName()), selectStmts,substitute).get(0);
	}

	public PathWithSelect select(Context ctx, StringList selectStmts) throws MatrixException {
		// Substitution is on by default, as in getSelectPathData.
		return select(ctx, selectStmts, true);
	}


	@Override
	protected String getClassName() {
		// Class name used by ErrorObject for this kind of object.
		return "path";
	}

 
}
