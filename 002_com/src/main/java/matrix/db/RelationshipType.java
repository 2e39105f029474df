package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipType;
import com.calnera.jdl.bosRelationshipTypeAttrbSt;
import com.calnera.jdl.bosRelationshipTypeSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Type of <code>Relationship</code>.
 */
public class RelationshipType extends DerivableType
{
    /**
     * Cached description of this type as returned by the back end's open call. It stays null until
     * an open succeeds and is cleared again by close. Accessors that read it without opening it
     * first need an earlier open or load call.
     */
    private bosRelationshipTypeAttrbSt _attribs = null;

    /**
     * One object allowed on the to side.
     */
    public final static int CARDINALITY_ONE = 0;

    /**
     * Many objects allowed on the to side.
     * */
    public final static int CARDINALITY_MANY = 1;

    /**
     * No effect upon revision.
     * */
    public final static int REVISION_NONE = 0;

    /**
     * Float (move the relationship to the latest revision of the
     * object's family).
     * */
    public final static int REVISION_FLOAT = 1;

    /**
     * Replicate (create a new relationship to the latest revision
     * of the object's family).
     * */
    public final static int REVISION_REPLICATE = 2;

    /**
     * The from/to fields below are filled only by the struct constructor. For any other instance
     * they stay at their defaults, and the accessors read _attribs instead.
     */
    private String _toMeaning;

    private String[] _toTypes;

    private boolean _toAll;

    private String _fromMeaning;

    private String[] _fromTypes;

    private boolean _fromAll;

    private boolean _hasAttributes;

    /**
     * Set only when the instance was built from a list struct. When true, the side accessors
     * return the copied fields and never contact the back end.
     */
    private boolean _constructedFromList=false;
    /**
     * Constructs any empty <code>RelationshipType</code>.
     * */
    public RelationshipType()
    {
    }

    /**
     * Constructs an empty <code>RelationshipType</code> with the
     * given name.
     *
     * @param name the relationship type name
     * @throws NullPointerException
     */
    public RelationshipType(String name)
    {
        // Interning the name allows equal names to share one String instance. A null name throws
        // NullPointerException before the superclass constructor runs.
        super(name.intern());
    }

    /**
     * Constructs a <code>RelationshipType</code> object for the given
     * <code>ObjectSt</code> object.
     *
     * @param struct <code>ObjectSt</code> object containing relationship
     * type data.
     */
    /*package*/ RelationshipType(bosRelationshipTypeSt struct)
    {
        // Copies the summary fields from the list struct, so the side accessors can answer without
        // opening the type. Revision and cardinality are not part of this copy.
        super(struct.name.intern(), struct.isHidden);
        _fromMeaning = struct.fromMeaning;
        _fromTypes = struct.fromTypes;
        _fromAll = struct.fromAll;
        _toMeaning = struct.toMeaning;
        _toTypes = struct.toTypes;
        _toAll = struct.toAll;
        _hasAttributes = struct.hasAttributes;
        // From here on the side accessors return these fields rather than _attribs, even after
        // open has been called.
        _constructedFromList = true;
    }

    /**
     * Returns a list of all relationship type in the current Matrix
     * database.  You can iterate through this list to open and work
     * with each type in series.
     *
     * @param context the context used to perform this operation
     * @return list of relationship types (may be an empty list)
     * @throws MatrixException if the operation fails
     */
    public static RelationshipTypeList getRelationshipTypes(Context context)
        throws MatrixException
    {
         return getRelationshipTypes(context, false);
    }

    /**
     * Returns a list of all relationship type in the current Matrix
     * database.  You can iterate through this list to open and work
     * with each type in series.
     *
     * @param context the context used to perform this operation
     * @param hidden a flag, if TRUE then hidden relationship types are
     *        included, if FALSE (which is the default) then the list will
     *        include those types that are published
     * @return list of relationship types (may be an empty list)
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     */
    @Deprecated(since="24x-FD01",forRemoval=true)
    public static RelationshipTypeList getRelationshipTypes(Context context, boolean hidden /*Default false*/)
        throws MatrixException
    {
        // The check runs before the try block, so anything it throws is not wrapped in
        // MatrixException.
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try {
            bosRelationshipType obj = context.getInterface().allocRelationshipType(context.getSession());
            // Hidden types are also listed when the hidden category is deprecated for this
            // context, whatever the caller passed.
            bosRelationshipTypeSt[] structs = obj.list(context.getSession(), hidden ||
            KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
            return new RelationshipTypeList(structs);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Returns a list of all relationship type in the current Matrix
     * database.  You can iterate through this list to open and work
     * with each type in series.
     *
     * @param context the context used to perform this operation
     * @return list of relationship types (which is never <code>null</code>)
     * @throws MatrixException if the operation fails
     */
    public static RelationshipTypeList list(Context context)
        throws MatrixException
    {
        return getRelationshipTypes(context);
    }

    /**
     * Returns true if the type is allowed to have attributes.
     *
     * @param context the context used to perform the operation
     * @return <code>true</code> if the list of attributes is not empty,
     *         <code>false</code> otherwise.
     * @throws MatrixException if the operation fails
     */
    public boolean hasAttributes(Context context)
        throws MatrixException
    {
         // Returns the flag copied from the list struct. On an instance not built from a list,
         // the attributes are looked up through the context.
         if (_constructedFromList)
             return _hasAttributes;
         try {
             String[] attributes = getRelationshipType(context).getAttributes(context.getSession(), getName(), _isHidden ||
             KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
             return attributes.length > 0;
         } catch (Exception e) {
             throw new MatrixException(e);
         }
    }

    //
    // DERIVABLETYPE
    //

    /**
     * Simple: gets description.
     *
     * @return the description string
     * @throws MatrixException if the operation fails
     */
    public String getDescription(Context context)
        throws MatrixException
    {
        try {
            // Opens lazily, once per instance, and always for published data. A later call reuses
            // the cached result whatever hidden flag was used to fill it.
            if (_attribs == null) {
                _attribs = getRelationshipType(context).open(context.getSession(), getName(), false);
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return _attribs.description;
    }

    /*
     * Returns true if the relationship instance on the to-side (in other
     * words, the business object that can use this kind of relationship on its
     * to-side) can be of any business object type (or, if no relationship
     * instances exist on the to-side, whether or not business object types
     * other than the list returned by <code>getToTypes</code> can
     * eventually be allowed on the to-side).
     *
     * @return TRUE if any business object type is allowed on the to-side, FALSE otherwise
     * @throws MatrixException if the operation fails
     **/
    public boolean getToAllTypesAllowed()
                                    throws MatrixException
    {
        // On an instance not built from a list, this reads _attribs directly. A
        // NullPointerException follows unless open or a context-taking accessor has already filled
        // it.
        if(_constructedFromList)
            return _toAll;
        else
		    return _attribs.toAll;
    }

  /*
     * Returns true if the relationship instance on the to-side (in other
     * words, the business object that can use this kind of relationship on its
     * to-side) can be of any business object type (or, if no relationship
     * instances exist on the to-side, whether or not business object types
     * other than the list returned by <code>getToTypes</code> can
     * eventually be allowed on the to-side).
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then the given data is
     * pulled only for applications, if FALSE (which is the default) then the
     * data is return is pulled only for publications
     * @return TRUE if any business object type is allowed on the to-side, FALSE otherwise
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     */
    @Deprecated(since="24x-FD01",forRemoval=true)
    public boolean getToAllTypesAllowed(Context context,
                                        boolean hidden /*Default=false*/)
        throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        if(_constructedFromList)
            return _toAll;
        else
        {
		try {
		    // Reopens when nothing is cached or when the cached data was fetched under a different
		    // hidden flag. If deprecation forces _hidden to true, a call with false reopens every
		    // time.
		    if (_attribs == null || _hidden != hidden) {
			_attribs = getRelationshipType(context).open(context.getSession(), getName(), hidden ||
			KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
			// The effective flag is stored, not the argument, so that the next comparison reflects
			// what was actually fetched.
			_hidden = hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		    }
		} catch (Exception e) {
		    throw new MatrixException(e);
		}

		return _attribs.toAll;
        }


    }

    /*
     * Get list of business object types allowed on the to-side of the
     * relationship.
     *
     * @param context the context used to perform the operation
     * @return list of business type objects which is never <code>null</code>
     * @throws MatrixException if the operation fails
     **/
    public BusinessTypeList getToTypes(Context context)
                                throws MatrixException
    {
        String s[];
        // List-built instances use their copied type names. A null array in the struct would cause
        // a NullPointerException at the length read.
        if(_constructedFromList)
            s=_toTypes;
        else
        {
		try
		{
		    if(_attribs == null)
			_attribs = getRelationshipType(context).open(context.getSession(), getName(), false);
		}
		catch(Exception exception)
		{
		    throw new MatrixException(exception);
		}

		s=_attribs.toTypes;
		}
		// Each name becomes a BusinessType in the context's vault. An empty array gives an empty
		// list rather than null.
		BusinessTypeList btl = new BusinessTypeList(s.length);
		for(int i=0;i<s.length;i++)
		{
		    btl.add(new BusinessType(s[i], context.getVault()));
		}
        return btl;
    }

    /*
     * Get list of business object types allowed on the to-side of the
     * relationship.
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then the given data is
     * pulled only for applications, if FALSE (which is the default) then the
     * data is return is pulled only for publications
     * @return list of business type objects which is never <code>null</code>
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     */
    @Deprecated(since="24x-FD01",forRemoval=true)
    public BusinessTypeList getToTypes(Context context,
                                       boolean hidden /*Default false*/)
                                throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        String s[];
        if(_constructedFromList)
            s=_toTypes;
        else
        {
		try
		{
		    // Same reopen rule as the other hidden-flag accessors: reopen if nothing is cached or
		    // the cached hidden flag differs.
		    if(_attribs == null || _hidden != hidden)
		    {
			_attribs = getRelationshipType(context).open(context.getSession(), getName(), hidden ||
			KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
			_hidden = hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		    }
		}
		catch(Exception exception)
		{
		    throw new MatrixException(exception);
		}

		s=_attribs.toTypes;
		}
		BusinessTypeList btl = new BusinessTypeList(s.length);
		for(int i=0;i<s.length;i++)
		{
		    btl.add(new BusinessType(s[i], context.getVault()));
		}
        return btl;
    }

    /*
     * Get the business meaning of the relationship on the to-side of the
     * relationship type.
     *
     * @return string containing the business meaning of the to-side
     * of this relationship
     * @throws MatrixException if the operation fails
     **/
    public String getToMeaning()
                        throws MatrixException
    {
        // On an instance not built from a list, this needs _attribs to be filled by an earlier
        // open.
        if(_constructedFromList)
            return _toMeaning;
        else
		return _attribs.toMeaning;
    }

	/*
     * Get the business meaning of the relationship on the to-side of the
     * relationship type.
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then the given data is
     * pulled only for applications, if FALSE (which is the default) then the
     * data is return is pulled only for publications
     * @return string containing the business meaning of the to-side
     * of this relationship
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     */
    @Deprecated(since="24x-FD01",forRemoval=true)
    public String getToMeaning(Context context, boolean hidden /*Default false*/)
                        throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        if(_constructedFromList)
            return _toMeaning;
        else
        {
		try
		{
		    if(_attribs == null || _hidden != hidden)
		    {
			_attribs = getRelationshipType(context).open(context.getSession(), getName(), hidden ||
			KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
			_hidden = hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		    }
		}
		catch(Exception exception)
		{
		    throw new MatrixException(exception);
		}

		return _attribs.toMeaning;
        }
    }


    /*
     * Get the action to perform when the object on one side of this relationship
     * is revised.  Possible actions are:
     * <ul><li>REVISION_NONE
     *     <li>REVISION_FLOAT
     *     <li>REVISION_REPLICATE</ul>
     *
     * @return the revision action
     * @throws MatrixException if the operation fails
     **/
    public int getToUponRevision()
                          throws MatrixException
    {
        // Revision actions are never copied from list structs. This always reads _attribs, so even
        // a list-built instance needs open first.
        return _attribs.toRevision;
    }

   /*
     * Get the action to perform when the object on one side of this relationship
     * is revised.  Possible actions are:
     * <ul><li>REVISION_NONE
     *     <li>REVISION_FLOAT
     *     <li>REVISION_REPLICATE</ul>
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then the given data is
     * pulled only for applications, if FALSE (which is the default) then the
     * data is return is pulled only for publications
     * @return the revision action
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     */
    @Deprecated(since="24x-FD01",forRemoval=true)
    public int getToUponRevision(Context context, boolean hidden /*Default false*/)
                          throws MatrixException
    {
        // Unlike the to-types and meaning variants, this ignores _constructedFromList and always
        // goes to the opened data.
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try
        {
            if(_attribs == null || _hidden != hidden)
            {
                _attribs = getRelationshipType(context).open(context.getSession(), getName(), hidden ||
                KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
                _hidden = hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
            }
        }
        catch(Exception exception)
        {
            throw new MatrixException(exception);
        }

        return _attribs.toRevision;
    }

    /**
     * Get the number of expected to-side objects for this relationship type.
     * <code>getToCardinality</code> returns one of the following
     * values: <code>CARDINALITY_ONE</code> or <code>CARDINALITY_MANY</code>.
     *
     * @return the permitted cardinality for the to-side
     * @throws MatrixException if the operation fails
     **/
   public int getToCardinality()
                        throws MatrixException
   {
       // Returns CARDINALITY_ONE (0) or CARDINALITY_MANY (1) as stored in _attribs. Needs a prior
       // open, even for list-built instances.
       return _attribs.toMany;
   }

    /**
     * Get the number of expected to-side objects for this relationship type.
     * <code>getToCardinality</code> returns one of the following
     * values: <code>CARDINALITY_ONE</code> or <code>CARDINALITY_MANY</code>.
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then the given data is
     * pulled only for applications, if FALSE (which is the default) then the
     * data is return is pulled only for publications
     *
     * @return the permitted cardinality for the to-side
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     */
    @Deprecated(since="24x-FD01",forRemoval=true)
   public int getToCardinality(Context context, boolean hidden /*Default false*/)
                        throws MatrixException
   {
       KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

       try
       {
           if(_attribs == null || _hidden != hidden)
           {
               _attribs = getRelationshipType(context).open(context.getSession(), getName(), hidden ||
               KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
               _hidden = hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
           }
       }
       catch(Exception exception)
       {
           throw new MatrixException(exception);
       }

       return _attribs.toMany;
   }

    /*
     * Returns true if the relationship instance on the from-side (in other
     * words, the business object that can use this kind of relationship on its
     * from-side) can be of any business object type (or, if no relationship
     * instances exist on the from-side, whether or not business object types
     * other than the list returned by <code>getFromTypes</code> can
     * eventually be allowed on the from-side).
     *
     * @return true if any business object type is allowed on the from-side, false otherwise
     * @throws MatrixException if the operation fails
     **/
    public boolean getFromAllTypesAllowed()
                                      throws MatrixException
    {
        // Mirrors getToAllTypesAllowed: list-built instances answer from the copy, all others need
        // _attribs to be filled first.
        if(_constructedFromList)
            return _fromAll;
        else
		    return _attribs.fromAll;
    }

        /*
     * Returns true if the relationship instance on the from-side (in other
     * words, the business object that can use this kind of relationship on its
     * from-side) can be of any business object type (or, if no relationship
     * instances exist on the from-side, whether or not business object types
     * other than the list returned by <code>getFromTypes</code> can
     * eventually be allowed on the from-side).
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then the given data is
     * pulled only for applications, if FALSE (which is the default) then the
     * data is return is pulled only for publications
     * @return true if any business object type is allowed on the from-side, false otherwise
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     **/
    @Deprecated(since="24x-FD01",forRemoval=true)
    public boolean getFromAllTypesAllowed(Context context,
                                          boolean hidden /*Default false*/)
                                          throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        if(_constructedFromList)
            return _fromAll;
        else
        {
		try
		{
		    if(_attribs == null || _hidden != hidden)
		    {
			_attribs = getRelationshipType(context).open(context.getSession(), getName(), hidden ||
			KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
			_hidden = hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		    }
		}
		catch(Exception exception)
		{
		    throw new MatrixException(exception);
		}

		return _attribs.fromAll;
        }
    }

    /*
     * Get list of business object types allowed on the from-side of the
     * relationship.
     *
     * @param context the context used to perform the operation
     * @return list of business types which is never <code>null</code>
     * @throws MatrixException if the operation fails
     **/
    public BusinessTypeList getFromTypes(Context context)
                                  throws MatrixException
    {
        String s[];
        if(_constructedFromList)
            s=_fromTypes;
        else
        {
		try
		{
		    // Opens as published data only when nothing is cached yet. A cache filled with hidden
		    // data is reused as it stands.
		    if(_attribs == null)
			_attribs = getRelationshipType(context).open(context.getSession(), getName(), false);
		}
		catch(Exception exception)
		{
		    throw new MatrixException(exception);
		}

		s=_attribs.fromTypes;
		}
		BusinessTypeList btl = new BusinessTypeList(s.length);
		for(int i=0;i<s.length;i++)
		{
		    btl.add(new BusinessType(s[i], context.getVault()));
		}
        return btl;
    }

    /*
     * Get list of business object types allowed on the from-side of the
     * relationship.
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then the given data is
     * pulled only for applications, if FALSE (which is the default) then the
     * data is return is pulled only for publications
     * @return list of business types which is never <code>null</code>
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     */
    @Deprecated(since="24x-FD01",forRemoval=true)
    public BusinessTypeList getFromTypes(Context context,
                                         boolean hidden /*Default false*/)
                                  throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        String s[];
        if(_constructedFromList)
            s=_fromTypes;
        else
        {
        try
        {
            if(_attribs == null || _hidden != hidden)
            {
                _attribs = getRelationshipType(context).open(context.getSession(), getName(), hidden ||
                KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
                _hidden = hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
            }
        }
        catch(Exception exception)
        {
            throw new MatrixException(exception);
        }

        s=_attribs.fromTypes;
        }
        BusinessTypeList btl = new BusinessTypeList(s.length);
        for(int i=0;i<s.length;i++)
        {
            btl.add(new BusinessType(s[i], context.getVault()));
        }
        return btl;
    }

    /*
     * Get the business meaning of the relationship on the from-side of the
     * relationship type.
     *
     * @return a string containing the business meaning of the from-side
     * of this relationship
     * @throws MatrixException if the operation fails
     **/
    public String getFromMeaning()
                          throws MatrixException
    {
        if(_constructedFromList)
            return _fromMeaning;
        else
		    return _attribs.fromMeaning;
    }

/*
     * Get the business meaning of the relationship on the from-side of the
     * relationship type.
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then the given data is
     * pulled only for applications, if FALSE (which is the default) then the
     * data is return is pulled only for publications
     * @return a string containing the business meaning of the from-side
     * of this relationship
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     */
    @Deprecated(since="24x-FD01",forRemoval=true)
   public String getFromMeaning(Context context, boolean hidden /*Default false*/)
                          throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        if(_constructedFromList)
            return _fromMeaning;
        else
        {
		try
		{
		    if(_attribs == null || _hidden != hidden)
		    {
			_attribs = getRelationshipType(context).open(context.getSession(), getName(), hidden ||
			KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
			_hidden = hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		    }
		}
		catch(Exception exception)
		{
		    throw new MatrixException(exception);
		}

		return _attribs.fromMeaning;
        }
    }


    /*
     * Get the action to perform when the object on one side of this relationship
     * is revised.  Possible actions are:
     * <ul><li>REVISION_NONE
     *     <li>REVISION_FLOAT
     *     <li>REVISION_REPLICATE</ul>
     *
     * @return the revision action
     * @throws MatrixException if the operation fails
     **/
    public int getFromUponRevision()
                            throws MatrixException
    {
        // Not copied by the struct constructor, so this needs a prior open for every instance.
        return _attribs.fromRevision;
    }

      /*
     * Get the action to perform when the object on one side of this relationship
     * is revised.  Possible actions are:
     * <ul><li>REVISION_NONE
     *     <li>REVISION_FLOAT
     *     <li>REVISION_REPLICATE</ul>
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then the given data is
     * pulled only for applications, if FALSE (which is the default) then the
     * data is return is pulled only for publications
     * @return the revision action
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     */
     @Deprecated(since="24x-FD01",forRemoval=true)
    public int getFromUponRevision(Context context, boolean hidden /*Default false*/)
                            throws MatrixException
    {
       KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

       try
       {
            if(_attribs == null || _hidden != hidden)
            {
                _attribs = getRelationshipType(context).open(context.getSession(), getName(), hidden ||
                KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
                _hidden = hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
            }
       }
       catch(Exception exception)
       {
            throw new MatrixException(exception);
       }

       return _attribs.fromRevision;
    }

    /**
     * Get the number of expected from-side objects for this relationship type.
     * <code>getFromCardinality</code> returns one of the following
     * values: <code>CARDINALITY_ONE</code> or <code>CARDINALITY_MANY</code>.
     *
     * @return the permitted cardinality for the from-side
     * @throws MatrixException if the operation fails
     **/
    public int getFromCardinality()
                           throws MatrixException
    {
        // Needs a prior open. Returns CARDINALITY_ONE or CARDINALITY_MANY as stored.
        return _attribs.fromMany;
    }

    /**
     * Get the number of expected from-side objects for this relationship type.
     * <code>getFromCardinality</code> returns one of the following
     * values: <code>CARDINALITY_ONE</code> or <code>CARDINALITY_MANY</code>.
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then the given data is
     * pulled only for applications, if FALSE (which is the default) then the
     * data is return is pulled only for publications
     * @return the permitted cardinality for the from-side
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     */
    @Deprecated(since="24x-FD01",forRemoval=true)
    public int getFromCardinality(Context context, boolean hidden /*Default false*/)
                           throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try
        {
            if(_attribs == null || _hidden != hidden)
            {
                _attribs = getRelationshipType(context).open(context.getSession(), getName(), hidden ||
                KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
                _hidden = hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
            }
        }
        catch(Exception exception)
        {
            throw new MatrixException(exception);
        }

        return _attribs.fromMany;
    }

    //
    // API-LEVEL METHODS
    //

    /**
     * Opens the relationship type for a "published" type of relationship
     * as identified by its name.
     *
     * @param context the context used to perform the operation
     * @throws MatrixException if the operation fails
     * @see #close(Context)
     **/
    @Override
    public void open(Context context)
              throws MatrixException
    {
        open(context, false);
    }


    /**
     * Opens the relationship type as identified by its name.  This
     * method can also open an "unpublished" type of relationship
     * when the <code>hidden</code> flag is set to TRUE.
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then the given data is
     * pulled only for applications, if FALSE (which is the default) then the
     * data is return is pulled only for publications
     * @throws MatrixException if the operation fails
     * @see #close(Context)
     * @deprecated support for this is being removed
     **/
    @Deprecated(since="24x-FD01",forRemoval=true)
    public void open(Context context, boolean hidden /*Default false*/)
                    throws MatrixException
    {

        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        // The argument is recorded before the fetch, so _hidden changes even if the open then
        // fails.
        _hidden = hidden;
        try
        {
            _attribs = getRelationshipType(context).open(context.getSession(), getName(), hidden ||
            KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
            // _isHidden comes from the opened data, or is forced true by deprecation. The
            // no-argument attribute, method and form queries pass it on.
            _isHidden = _attribs.isHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        }
        catch(Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * Close the RelationshipType.
     *
     * @param context the context used to perform the operation
     * @throws MatrixException if the operation fails
     **/
    @Override
    public void close(Context context)
               throws MatrixException
    {
        // Dropping the back-end object makes the next call allocate a fresh one through
        // getRelationshipType.
        setObject(null);
        // Clearing the cache makes the Context-taking accessors reopen. The no-argument accessors
        // on instances not built from a list will fail until then.
        _attribs = null;
    }

    /**
     * Deletes the current relationship type.
     *
     * @param context the context used to perform the operation
     * @throws MatrixException if the operation fails
     */
    public void remove(Context context)
                throws MatrixException
    {
        // DO NOT DOCUMENT -- NOT IMPLEMENTED
        throw new MatrixException("not implemented");
    }

    /**
     * Updates the current relationship type.
     *
     * @param context the context used to perform the operation
     * @throws MatrixException if the operation fails
     */
    public void update(Context context)
                throws MatrixException
    {
        // DO NOT DOCUMENT -- NOT IMPLEMENTED
        throw new MatrixException("not implemented");
    }

    //
    // HELPERS
    //

    private bosRelationshipType getRelationshipType(Context context)
        throws Exception
    {
        // Allocates the back-end handle at most once and reuses it until close clears it.
        bosRelationshipType object = (bosRelationshipType)getObject();
        if (object == null) {
            object = context.getInterface().allocRelationshipType(context.getSession());
            setObject(object);
        }
        return object;
    }

    /**
     * True only for instances built from a list struct, which carry the copied side data.
     */
    public boolean hasExtraData()
    {
        return _constructedFromList;
    }

    /*
    * Returns a list of relationship types that are parents of this
    * relationship type.
    *
    * @param context the context used to perform the operation
    * @return list of this relationship type's parents which is never <code>null</code>
    * @throws MatrixException
    */
    @Override
    public StringList getParents(Context context)
                          throws MatrixException
    {
        try
        {
            // Uses _hidden, the flag recorded by the last open, rather than _isHidden. Unlike its
            // neighbours, this passes existing MatrixExceptions through unwrapped.
            return StringList.create(getRelationshipType(context).getParents(context.getSession(), getName(), _hidden));
        }
        catch(Exception e)
        {
            throw MatrixException.wrapIfNeeded(e);
        }
    }

    /**
     * Returns list of relationship types that are directly derived from
     * this relationship type. If no children exist for this relationship
     * type, returns an empty list.
     *
     * @param context
     *            the context used to perform this operation
     * @return a list of relationship types.
     * @throws MatrixException if the operation fails
     */
    public RelationshipTypeList getChildren(Context context) throws MatrixException
    {
        try {
            bosRelationshipTypeSt[] children = getRelationshipType(context).getChildren(context.getSession(), getName(), _hidden);
            return new RelationshipTypeList(children);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Returns flag indicating if relationship type has any children or not.
     *
     * @param context
     *            the context used to perform this operation
     * @return TRUE is there are derived children, false otherwise
     * @throws MatrixException if the operation fails
     */
    @Override
    public boolean hasChildren(Context context) throws MatrixException
    {
        try {
            // Always asks the back end, and caches the answer in _hasChildren as a side effect.
            _hasChildren = getRelationshipType(context).hasChildren(context.getSession(), getName());
            return _hasChildren;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets a list of attributes assigned to this relationship type.
     *
     * @param context the context used to perform the operation
     * @return list of attributes for the relationship type which is never <code>null</code>
     * @throws MatrixException if the operation fails
     */
    @Override
    public AttributeTypeList getAttributeTypes(Context context)
                                        throws MatrixException
    {
        // Defaults to the hidden state found by the last open, so it starts out false before any
        // open. The check in the overload runs on every call.
        return getAttributeTypes(context, _isHidden);
    }

    /**
     * Gets a list of all attributes assigned to this relationship type.
     *
     * @param context the context used to perform the operation
     * @param hidden a flag, if TRUE then hidden data is also included
     * @return list of attributes for the relationship type which is never <code>null</code>
     * @throws MatrixException if the operation fails
     * @deprecated support for this is being removed
     */
    @Deprecated(since="24x-FD01",forRemoval=true)
    public AttributeTypeList getAttributeTypes(Context context,
                                               boolean hidden)
                                        throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try {
            String[] attributes = getRelationshipType(context).getAttributes(context.getSession(), getName(), hidden ||
            KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
            AttributeTypeList list = new AttributeTypeList(attributes.length);
            for (int i = 0; i < attributes.length; i++) {
                list.add(new AttributeType(attributes[i]));
            }
            return list;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /*
     * Gets a list of methods associated with this relationship type.
     *
     * @param context the context used to perform the operation
     * @return list of methods for the relationship type which is never <code>null</code>
     * @throws MatrixException if the operation fails
     **/
    @Override
    public ProgramList getMethods(Context context)
                           throws MatrixException
    {
        // By default inherited methods are included.
        return getMethods(context, true);
    }

    /*
      * Gets a list of methods associated with this relationship type.
      *
      * @param context the context used to perform the operation
      * @param inherited whether inherited methods are included
      * @return list of methods for the relationship type which is never <code>null</code>
      * @throws MatrixException if the operation fails
      */
    @Override
    public ProgramList getMethods(Context context, boolean inherited)
                           throws MatrixException
    {
        try {
            bosProgramSt[] methods = getRelationshipType(context).getMethods(context.getSession(), getName(), _isHidden, inherited);
            ProgramList list = new ProgramList(methods.length);
            for (int i = 0; i < methods.length; i++) {
                list.add(new Program(methods[i]));
            }
            return list;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }
    /**
     * @deprecated support for this is being removed
     */

    @Override
    @Deprecated(forRemoval=true)
    public FormList getForms(Context context)
                      throws MatrixException
    {
        try {
            // Forms are listed with defaults included and inactive forms left out.
            return getFormList(context, _isHidden, true, false);
        } catch(Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * @deprecated support for this is being removed
     */
    @Override
    @Deprecated(since="24x-FD01",forRemoval=true)
    public FormList getFormList (Context context, boolean hidden, boolean includeDefault, boolean includeInactive)
                                 throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try {
            return new FormList(getRelationshipType(context).getForms(context.getSession(), getName(), hidden ||
            KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN), includeDefault, includeInactive));
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }


    /*
     * Determines if the relationship type is abstract or not.
     *
     * @return flag indicating whether the type is abstract
     * @throws MatrixException if the operation fails
     */
    @Override
    public boolean isAbstract(Context context)
                          throws MatrixException
    {
        try {
            return getRelationshipType(context).isAbstract(context.getSession(), getName());
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets a list of unique keys. If inherited is true, then parent unique keys that this type inherits from is also returned
     *
     * @param context
     *            the context user to perform the operation
     * @param inherited the flag indicating inherited unique keys
     * @return Unique keys associated with this object
     * @throws MatrixException if the operation fails
     */
    public UniqueKeyList getUniqueKeys(Context context, boolean inherited) throws MatrixException {
        try {
            // The true argument selects relationship unique keys rather than business type keys.
            return UniqueKey.getUniqueKeys(context, getName(), true, inherited);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    @Override
    protected String getClassName() {
        // This class name identifies this kind of admin object.
        return "relationship";
    }
}
