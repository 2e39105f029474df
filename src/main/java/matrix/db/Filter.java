package matrix.db;

import com.calnera.jdl.bosFilter;
import com.calnera.jdl.bosFilterAttrbSt;
import com.calnera.jdl.bosFilterSt;
import com.calnera.jdl.bosQueryClauseSt;

import matrix.util.MatrixException;

/** This class represents a filter in the ematrix store.
 * A filter is a complex "where" clause that is applied
 * on Expanding a Relationship either via commands or via MQL.
 */
public class Filter extends VisualsObject
{

	/**
	 * Nothing shown ever assigns a value here other than null, so getIcon() returns null unless it
	 * is set elsewhere.
	 */
	bosFilterAttrbSt _attribs = null;

	/**
	 *
	 * Constructs an inactive filter with the given name.
	 */
	public Filter(String name)
	{
		super(name);
		// A filter built by name alone starts inactive, whatever the database holds, until
		// open(context, true) loads it.
		setActive(false);
	}

	/**
	 *
	 * Convert to an object from a struct.
	 *
	 */
	Filter(bosFilterSt filter)
	{
		// This constructor copies a server struct into the object. It reads the clause fields, so
		// filter.clause must be non-null.
		super(filter.name);

		setActive(filter.isActive);
		setType(filter.type);
		setDirection(filter.traverseDirection);

		setTypePattern(filter.clause.typePattern);
		setNamePattern(filter.clause.namePattern);
		setRevisionPattern(filter.clause.revisionPattern);
		setLatticePattern(filter.clause.latticePattern);
		setOwnerPattern(filter.clause.ownerPattern);
		setWherePattern(filter.clause.where);
	}

	/**
	 *
	 * copy constructor, used by add() and the copy constructor
	 * of the FilterList class.
	 */
    public Filter(Filter filter)
    {
        // Every pattern getter must return non-null here, or new String throws.
        super(new String(filter.getName()));

        setActive(filter.isActive());
        setType(filter.getType());
        setDirection(filter.getDirection());
        setTypePattern(new String(filter.getTypePattern()));
        setNamePattern(new String(filter.getNamePattern()));
        setRevisionPattern(new String(filter.getRevisionPattern()));
        setLatticePattern(new String (filter.getLatticePattern()));
        setOwnerPattern(new String(filter.getOwnerPattern()));
        setWherePattern(new String(filter.getWherePattern()));
    }

	/**
	 *
	 * Copies the filter in the database under a new name.
	 *
	 * @param <code>context</code> the context
	 * @param <code>newname</code> the new filter name.
	 * @return the copied filter.
	 */
	public WorkspaceObject clone(Context context, String newname)
									throws MatrixException
	{
		try
		{
			// The copy is created on the server under newname for the current user. The returned
			// struct becomes a new, detached Filter.
			bosFilterSt filter = getFilter(context).createCopy(context.getSession(),
															getName(),
															context.getUser(),
															newname);
			return new Filter(filter);
		}
		catch(Exception ex)
		{
			throw new MatrixException(ex.toString());
		}
	}

	public void open(Context context) throws MatrixException
	{
		// Opening without data leaves all local fields unchanged.
		open(context, false);
	}

	/**
	 *
	 * Opens a filter.  It does not open the attributes associcated
	 * with the filter, but can optionally open the filter properties
	 * as well.
	 *
	 * @param <code>context</code> the context
	 * @param <code>getData</code> true to retrieve the filter properties.
	 */
	public void open(Context context, boolean getData)
				throws MatrixException
	{
		try
		{
			// With getData false, nothing is fetched and the method has no effect.
			if(getData)
			{
				bosFilterSt data = getFilter(context).getFilter(context.getSession(),
															   getName(),
															   context.getUser());
				// The name is replaced with the server's value, so later calls use whatever name
				// the server returned.
				setName(data.name);
				setActive(data.isActive);
				setType(data.type);
				setTypePattern(data.clause.typePattern);
				setNamePattern(data.clause.namePattern);
				setRevisionPattern(data.clause.revisionPattern);
				setLatticePattern(data.clause.latticePattern);
				setOwnerPattern(data.clause.ownerPattern);
				setWherePattern(data.clause.where);
				setDirection(data.traverseDirection);
			}
		}
		catch(Exception ex)
		{
			throw new MatrixException(ex.toString());
		}
	}

	/**
	 *
	 * Releases the cached filter interface but still
	 * keeps the filter name, patterns, etc.
	 */
	public void close(Context context)
			throws MatrixException
	{
		// Note: do not close the rpc client for Filters.
		setObject(null);

		// The name and patterns are kept, so the filter can still be used after close. The next
		// server call allocates a new interface through getFilter.
		_attribs = null;
	}

	/**
	 *
	 * creates a filter in the database.
	 */
	public void create(Context context)
						throws MatrixException
	{
		try
		{
			// The struct is built from the local fields, so set all patterns before calling
			// create.
			bosFilterSt bf = new bosFilterSt();
			bf.clause = new bosQueryClauseSt();

			bf.name = getName();
			bf.isActive = isActive();
			bf.type = (short)getType();
			// Type and direction are narrowed to short for the transport struct. Values outside
			// the short range would wrap.
			bf.traverseDirection = (short)getDirection();

			bf.clause.typePattern = getTypePattern();
			bf.clause.namePattern = getNamePattern();
			bf.clause.revisionPattern = getRevisionPattern();
			bf.clause.latticePattern = getLatticePattern();
			bf.clause.ownerPattern = getOwnerPattern();
			bf.clause.where = getWherePattern();

			getFilter(context).Create(context.getSession(),
									  getName(),
									  context.getUser(),
									  bf);
		}
		catch(Exception ex)
		{
			throw new MatrixException(ex.toString());
		}
	}


	/**
	 *
	 * Tests whether or not this exists in the database.
	 * @param <code>context</code> the context
	 * @return <code>boolean</code> true if the object exists; false
	 *                              otherwise.
	 */
	public boolean exists(Context context)
				throws MatrixException
	{
		boolean exists = false;

		try
		{
			// Existence is checked by name for the current context user, not globally.
			exists = getFilter(context).exists(context.getSession(),
											   getName(),
											   context.getUser());
		}
		catch(Exception ex)
		{
			throw new MatrixException(ex.toString());
		}

		return exists;
	}

	/**
	 *
	 * renames the filter.
	 * @param <code>newname</code> the new filter name.
	 */
	public void rename(Context context, String newname)
							throws MatrixException
	{
		try
		{
			getFilter(context).rename(context.getSession(),
									  getName(),
									  context.getUser(),
									  newname);
			setName(newname);
		}
		catch(Exception ex)
		{
			throw new MatrixException(ex.toString());
		}
	}

	/**
	 *
	 * Updates the filter properties, using the private
	 * fields of the filter class.
	 */
	public void update(Context context)
						throws MatrixException
	{
		try
		{
			bosFilterSt bf = new bosFilterSt();
			bf.clause = new bosQueryClauseSt();

			bf.name = getName();
			bf.isActive = isActive();
			bf.type = (short)getType();
			bf.traverseDirection = (short)getDirection();

			bf.clause.typePattern = getTypePattern();
			bf.clause.namePattern = getNamePattern();
			bf.clause.revisionPattern = getRevisionPattern();
			bf.clause.latticePattern = getLatticePattern();
			bf.clause.ownerPattern = getOwnerPattern();
			bf.clause.where = getWherePattern();

			// Unlike create(), no separate name is passed. The server takes the name from the
			// struct.
			getFilter(context).setFilter(context.getSession(),bf);
		}
		catch(Exception ex)
		{
			throw new MatrixException(ex.toString());
		}
	}

	/**
	 *
	 * Removes the filter from the database.
	 */
	public void remove(Context context)
						throws MatrixException
	{
		try
		{
			getFilter(context).Remove(context.getSession(),
									  getName(),
									  context.getUser() );
		}
		catch(Exception ex)
		{
			throw new MatrixException(ex.toString());
		}
	}

	private bosFilter getFilter(Context context) throws Exception
	{
		// The filter interface is allocated lazily and cached in the object until close() clears
		// it.
		bosFilter obj = (bosFilter) getObject();

		if(obj == null)
		{
			obj = context.getInterface().allocFilter(context.getSession());
			setObject(obj);
		}

		return obj;
	}

	public byte[] getIcon()
	{
		// A null icon means no attribute data has been loaded.
		if(_attribs == null)
		{
			return null;
		}

		return _attribs.icon;
	}
}
