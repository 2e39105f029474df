package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosAttributeType;
import com.calnera.jdl.bosAttributeTypeAttrbSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

//**************************************************************************
public final class AttributeType extends ErrorObject<AttributeType>
	implements Comparable<AttributeType>
{
//--------------------------------------------------------------------------
    private bosAttributeTypeAttrbSt   _attribs         = null;

//**************************************************************************
    public
    AttributeType()
    {
    }

//**************************************************************************
    public
    AttributeType(String name)
    {
        super(name);
    }

//**************************************************************************
    AttributeType(bosAdminObjSt adminObj)
    {
        super(adminObj);
    }

//**************************************************************************
    static public AttributeTypeList
    getAttributeTypes(Context context)
        throws MatrixException
    {
        // Lists only non-hidden attribute types; the hidden-aware overload is deprecated for
        // removal.
        return getAttributeTypes(context, false);
    }

    /**
     * Fetches all attribute types, optionally including hidden ones.
     *
     * @param ctx the user Context object
     * @param includeHidden whether hidden attribute types are listed too
     * @return the attribute types found
     * @throws MatrixException if any operation fails
     * @deprecated scheduled for removal.
     */
	@Deprecated(since = "24x-FD01", forRemoval = true)
    static public AttributeTypeList getAttributeTypes(Context ctx, boolean includeHidden)
    throws MatrixException
{
	try {
	    // The deprecation check runs before any session work, so a blocked category fails without
	    // touching the database.
	    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
	    bosStringSt[] ary = ctx.getInterface().allocAttributeType(
		    ctx.getSession()).list(ctx.getSession(), includeHidden);
	    // Sized to the array returned; an empty result yields an empty list, never null.
	    AttributeTypeList atList = new AttributeTypeList(ary.length);
	    for (int i = 0; i < ary.length; i++) {
		atList.add(new AttributeType(WideString.wideToString(ary[i])));
	    }
	    return atList;
	} catch (Exception e) {
	    // Any failure, including a null array from the list call, is rethrown as a
	    // MatrixException.
	    throw new MatrixException(e);
	}
    }

//**************************************************************************
    public String
    getDescription()
        throws MatrixException
    {
        // The no-argument getters read cached attributes only; they throw NullPointerException
        // unless open has run first.
        return _attribs.description;
    }

    /**
     * Get the description string of this AttributeType object from the
     * database.
     * @param context the user Context object.
     * @return the description string of this AttributeType object.
     * @exception MatrixException if the operation fails.
     */

    public String
    getDescription( Context context )
    throws MatrixException
    {
        try {
            if (_attribs == null) {
                // Opens lazily once; later calls reuse the cached attributes until close clears
                // them.
                this.open( context );
            }
        } catch (Exception ex) {
            throw new MatrixException( ex );
        }
        return (_attribs.description);
    }

//**************************************************************************
    public String
    getDataType()
        throws MatrixException
    {
        return _attribs.type;
    }

    /**
     * Get the data type string of this AttributeType object from the
     * database.
     * @param context the user Context object.
     * @return the data type string of this AttributeType object.
     * @exception MatrixException if the operation fails.
     *
     */

    public String
    getDataType( Context context )
    throws MatrixException
    {
        try {
            if (_attribs == null) {
                this.open( context );
                // Only this getter also copies the hidden flag, and only on the call that opens.
                _isHidden = _attribs.isHidden;
            }
        } catch (Exception ex) {
            throw new MatrixException( ex );
        }
        return (_attribs.type);
    }

//**************************************************************************
    public String
    getDefaultValue()
        throws MatrixException
    {
        return _attribs.initial;
    }

    /**
     * Get the default value string of this AttributeType object from
     * the database.
     * @param context the user Context object.
     * @return the default value string of this AttributeType object.
     * @exception MatrixException if the operation fails.
     *
     */

    public String
    getDefaultValue( Context context )
    throws MatrixException
    {
        try {
            if (_attribs == null) {
                this.open( context );
            }
        } catch (Exception ex) {
            throw new MatrixException( ex );
        }
        return (_attribs.initial);
    }

//**************************************************************************
    public StringList
    getChoices()
        throws MatrixException
    {
        return WideString.wideToString(_attribs.choices);
    }

    /**
     * Get the list of choices value strings of this AttributeType
     * object from the database.
     * @param context the user Context object.
     * @return the list of choices of this AttributeType object.
     * @exception MatrixException if the operation fails.
     *
     */

    public StringList
    getChoices( Context context )
    throws MatrixException
    {
        try{
            if (_attribs == null)
                this.open( context );
        } catch (Exception ex) {
            throw new MatrixException( ex );
        }
        return (WideString.wideToString(_attribs.choices));
    }

//**************************************************************************
    public Dimension
    getDimension( Context context )
        throws MatrixException
    {
        try {
            // Allocates a fresh attribute type on every call and ignores any cached state, so it
            // works without open.
            bosAttributeType attype =
                context.getInterface().allocAttributeType(context.getSession());
            return new Dimension(
                    attype.getDimension( context.getSession(),  this.getName() ), context.getVault());
        } catch (Exception ex) {
            throw new MatrixException( ex );
        }
    }

//**************************************************************************
    public boolean
    isMultiLine()
    {
        // The flag getters and getMaxLength read the cache directly and need a prior open.
        return _attribs.isMultiLine;
    }

//**************************************************************************
    public boolean
    isSingleVal()
    {
        return _attribs.isSingleVal;
    }

//**************************************************************************
    public boolean
    isMultiVal()
    {
        return _attribs.isMultiVal;
    }

//**************************************************************************
    public boolean
    isRangeVal()
    {
        return _attribs.isRangeVal;
    }

//**************************************************************************
    public boolean
    hasResetOnClone()
    {
        return _attribs.hasResetOnClone;
    }

//**************************************************************************
    public int
    getMaxLength()
    {
        return _attribs.maxLen;
    }

//**************************************************************************
    public boolean
    hasResetOnRevision()
    {
        return _attribs.hasResetOnRevision;
    }

//**************************************************************************

    @Override
    public void
    open(Context context)
        throws MatrixException
    {
        try {
            setObject(context.getInterface().allocAttributeType(
                    context.getSession()));
            // The object is set before the read, so if the read fails the object stays set while
            // the old attributes remain.
            _attribs = getAttributeType().open(context.getSession(), getName());
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

//**************************************************************************

    @Override
    public void
    close(Context context)
        throws MatrixException
    {
        setObject(null);
        // Clearing the cache makes the next context-taking getter reopen.
        _attribs = null;
    }

//**************************************************************************
    //NOTE: removing and updating are not supported for attribute types.
//**************************************************************************

   void
    remove(Context context)
        throws MatrixException
    {
        throw new MatrixException("not implemented");
    }

//**************************************************************************

    void
    update(Context context)
        throws MatrixException
    {
        throw new MatrixException("not implemented");
    }

//**************************************************************************
//--------------------------------------------------------------------------
    private bosAttributeType
    getAttributeType()
    {
        return (bosAttributeType)getObject();
    }
//**************************************************************************
    @Override
    public int compareTo(AttributeType attributeType)
    {
        // Compares this name against the argument's, so natural ordering runs by ascending
        // name.
        return getName().compareTo(attributeType.getName());
    }

//**************************************************************************
    @Override
    protected String getClassName()
    {
        // Name of the admin kind this class handles.
        return "attribute";
    }

}
