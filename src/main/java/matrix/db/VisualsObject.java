package matrix.db;

import com.calnera.jdl.bosTraversalDirectionEn;
import com.calnera.jdl.bosVisualsTypeEn;

/**
 * VisualsObject is an abstract class that is extended by any DPM visual based
 * object.
 */
public abstract class VisualsObject extends WorkspaceObject
{
  /** Constant representing an object type. */
  public static final int OBJECTS = bosVisualsTypeEn.OBJECTS.value();
  /** Constant representing a relationship type. */
  public static final int RELATIONSHIPS = bosVisualsTypeEn.RELATIONSHIPS.value();
  /** Constant representing an omni type. */
  public static final int OMNI = bosVisualsTypeEn.OMNI.value();
  /** Constant representing a chain type. */
  public static final int CHAINS = bosVisualsTypeEn.CHAINS.value();
  /** Constant representing to direction. */
  public static final int TO = bosTraversalDirectionEn.TO.value();
  /** Constant representing from direction. */
  public static final int FROM = bosTraversalDirectionEn.FROM.value();
  /** Constant representing both direction. */
  public static final int BOTH = bosTraversalDirectionEn.BOTH.value();

	/** The type of visual. */
	private int _type;

	/** The direction where relationships are traversed in this workspace. */
	private int _direction;

	/** The string representing the range of types. */
	private String _typePattern;

	/** The string representing the range of names. */
	private String _namePattern;

	/** The string representing the range of revisions. */
	private String _revisionPattern;

	/** The string representing the lattice for this workspace. */
	private String _latticePattern;

	/** The string representing the range of owners. */
	private String _ownerPattern;

	/** The string representing the where expression for this workspace. */
	private String _wherePattern;


	/**
	 * Default constructor. Creates an empty visual obj.
	 */
	public VisualsObject()
	{
		// A new object has type and direction 0 and all patterns null until the setters are
		// called.
		super();
	}


	/**
	 * Constructor. Creates a visual obj with the given name.
	 * 
	 * @param name
	 *            Name of the visual obj
	 */
	public VisualsObject(String name)
	{
		super(name);
	}


	/**
	 * Returns the type of object.
	 * 
	 * @return Type of object
	 */
	public int getType()
	{
		// The value is expected to be one of OBJECTS, RELATIONSHIPS, OMNI or CHAINS, but nothing
		// here checks it.
		return _type;
	}


	/**
	 * Sets the workspace obj type.
	 * 
	 * @param type
	 *            The type of obj
	 */
	public void setType(int type)
	{
		_type = type;
	}


	/**
	 * Returns the default relationship traversal direction.
	 * Possible values are TO, FROM, and BOTH.
	 * 
	 * @return default relationship traversal direction
	 */
	public int getDirection()
	{
		return _direction;
	}


	/**
	 * This method defines the default relationship traversal direction.
	 * Possible values are TO, FROM, and BOTH.
	 * 
	 * @param direction
	 *            TO, FROM, or BOTH
	 */
	public void setDirection(int direction)
	{
		// Any int is stored; the value is later narrowed to short when active filters are sent, so
		// it should stay one of TO, FROM or BOTH.
		_direction = direction;
	}


	/**
	 * Returns a String type pattern that is used for this workspace.
	 * 
	 * @return Type pattern or null if none is used
	 */
	public String getTypePattern()
	{
		// Each pattern getter returns null until its setter has been called, so callers must
		// handle null.
		return _typePattern;
	}


	/**
	 * Sets a type pattern represented by a String.
	 * 
	 * @param typePattern
	 *            A type pattern representing types allowed in this workspace
	 */
	public void setTypePattern(String typePattern)
	{
		// The string is stored as given; it is not parsed or checked here.
		_typePattern = typePattern;
	}


	/**
	 * Returns a String name pattern that is used for this workspace.
	 * 
	 * @return name pattern or null if none is used
	 */
	public String getNamePattern()
	{
		return _namePattern;
	}


	/**
	 * Sets a name pattern represented by a String.
	 * 
	 * @param namePattern
	 *            A name pattern representing names aloed in this workspace
	 */
	public void setNamePattern(String namePattern)
	{
		_namePattern = namePattern;
	}


	/**
	 * Returns a String revision pattern that is used for this workspace.
	 * 
	 * @return revision pattern or null if none is used
	 */
	public String getRevisionPattern()
	{
		return _revisionPattern;
	}


	/**
	 * Sets a revision pattern represented by a String.
	 * 
	 * @param revisionPattern
	 *            A revision pattern representing names aloed in this workspace
	 */
	public void setRevisionPattern(String revisionPattern)
	{
		_revisionPattern = revisionPattern;
	}


	/**
	 * Returns a String lattice pattern that is used for this workspace.
	 * 
	 * @return lattice pattern or null if none is used
	 */
	public String getLatticePattern()
	{
		return _latticePattern;
	}


	/**
	 * Sets a lattice pattern represented by a String.
	 * 
	 * @param latticePattern
	 *            A latticePattern pattern representing latticePatterns allowed
	 *            in this workspace
	 */
	public void setLatticePattern(String latticePattern)
	{
		_latticePattern = latticePattern;
	}


	/**
	 * Returns a String owner pattern that is used for this workspace.
	 * 
	 * @return owner pattern or null if none is used
	 */
	public String getOwnerPattern()
	{
		return _ownerPattern;
	}


	/**
	 * Sets a owner pattern represented by a String.
	 * 
	 * @param ownerPattern
	 *            A ownerPattern pattern representing ownerPatterns allowed in
	 *            this workspace
	 */
	public void setOwnerPattern(String ownerPattern)
	{
		_ownerPattern = ownerPattern;
	}


	/**
	 * Returns a String where pattern that is used for this workspace.
	 * 
	 * @return where pattern or null if none is used
	 */
	public String getWherePattern()
	{
		return _wherePattern;
	}


	/**
	 * Sets a where pattern represented by a String.
	 * 
	 * @param wherePattern
	 *            A wherePattern pattern representing wherePatterns allowed in
	 *            this workspace
	 */
	public void setWherePattern(String wherePattern)
	{
		_wherePattern = wherePattern;
	}

}
