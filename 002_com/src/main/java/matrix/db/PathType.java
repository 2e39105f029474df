/*
 * Represents a named path type and reads its attributes, parents, children and owner through the
 * session interface of a Context, wrapping failures in MatrixException. Owner data loads lazily:
 * getOwner calls open when _attribs is null. open reuses the backend object that getPathType
 * allocates once and stores with setObject. The package-private constructor fills the from/to
 * fields from a bosPathTypeSt record, which is how getChildren populates its PathTypeList.
 */
package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosPathType;
import com.calnera.jdl.bosPathTypeAttrbSt;
import com.calnera.jdl.bosPathTypeSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

public final class PathType extends DerivableType
{
	/**
	 * Cached result of open; null until open succeeds, and getOwner treats null as the cue to
	 * open.
	 */
	private bosPathTypeAttrbSt _attribs		= null;

	/**
	 * The from/to endpoint fields are set only by the constructor taking bosPathTypeSt; the other
	 * constructors leave them at Java defaults.
	 */
	private String[] _toTypes;
	private boolean _toAll;
	private String[] _fromTypes;
	private boolean _fromAll;
	private boolean _hasAttributes;

	public PathType(String typeName)
	{
		super(typeName);
	}

	/**
	      * Path types are never abstract.
	      *
	      * @param context the eMatrix <code>Context</code> object
	      * @return false
	      * @throws MatrixException if the operation fails
	      */
	@Override
	public boolean isAbstract(Context context)
			throws MatrixException
	{

		return(false);
	}

	@Override
	public AttributeTypeList getAttributeTypes(Context context)
			throws MatrixException
	{
		try
		{
			// Queries by kind "path" and this type's name; each returned name becomes one
			// AttributeType, kept in the same order.
			String[] strarray = context.getInterface().getAttributes(context.getSession(), "path", getName(),
					true);
			AttributeTypeList typelist = new AttributeTypeList(strarray.length);
			for (int i = 0; i < strarray.length; i++)
			{
				typelist.add(new AttributeType(strarray[i]));
			}
			return(typelist);
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}

	}

	@Override
	public StringList getParents(Context context)
			throws MatrixException
	{
		try
		{
			return StringList.create(context.getInterface().getParents(context.getSession(), "path", getName(),
					true));
		}
		catch (Exception e)
		{
			// Unlike the other methods here, this uses wrapIfNeeded instead of always building a
			// new MatrixException.
			throw MatrixException.wrapIfNeeded(e);
		}
	}

	public PathTypeList getChildren(Context context)
			throws MatrixException
	{
		try
		{
			bosPathTypeSt[] children = context.getInterface().getPathChildren(context.getSession(), getName(),
					true);
			// Each child record becomes a PathType through the package-private constructor, so
			// children carry from/to data and the hidden flag without being opened.
			return new PathTypeList(children);
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	@Override
	public boolean hasChildren(Context context)
			throws MatrixException
	{
		try
		{
			return(context.getInterface().hasChildren(context.getSession(), "path", getName()));
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	@Override
	public ProgramList getMethods(Context context)
			throws MatrixException
	{
		return null;
	}

	@Override
	public ProgramList getMethods(Context context, boolean noTrigger)
			throws MatrixException
	{
		return null;
	}

	@Override
	@Deprecated(since = "24x-FD01", forRemoval = true)
	public FormList getFormList(Context context, boolean noTrigger, boolean forSubtypes, boolean orderByRank)
			throws MatrixException
	{
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

		return null;
	}

	@Deprecated
	@Override
	public FormList getForms(Context context)
			throws MatrixException
	{
		return null;
	}

	public String getOwner(Context context)
			throws MatrixException
	{
		String str = "";
		if (_attribs == null)
		{
			// Goes through open(context), which passes noTrigger as false; later calls reuse the
			// cached _attribs.
			open(context);
		}
		return _attribs.owner;
	}

	@Override
	public void open(Context context)
			throws MatrixException
	{
		open(context, false);
	}

	@Deprecated(since = "24x-FD01", forRemoval = true)
	public void open(Context context, boolean noTrigger)
			throws MatrixException
	{
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

		try
		{
			bosPathType object = getPathType(context);
			// The flag is true when noTrigger is set or the hidden-deprecation category applies to
			// this context; the result replaces any cached attributes.
			_attribs = object.open(context.getSession(), getName(),
					noTrigger || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	private bosPathType getPathType(Context context)
			throws Exception
	{
		// Allocates the backend object at most once per instance and stores it with setObject, so
		// repeated open calls share it.
		bosPathType object = (bosPathType)getObject();
		if (object == null)
		{
			object = context.getInterface().allocPathType(context.getSession());
			setObject(object);
		}
		return object;
	}

	@Override
	protected String getClassName()
	{
		return "pathtype";
	}

	/**
	 * The array fields are assigned by reference from data, not cloned, so later changes to the
	 * record's arrays show through this object.
	 */
	PathType(bosPathTypeSt data)
	{
		super(data.name, data.isHidden);
		_fromTypes = data.fromTypes;
		_fromAll = data.fromAll;
		_toTypes = data.toTypes;
		_toAll = data.toAll;
		_hasAttributes = data.hasAttributes;
	}

	/**
	 * Constructs a new empty <code>PathType</code> object.
	 */
	public PathType()
	{
		super();
	}
}
