package matrix.db;

import matrix.util.MatrixException;

/**
 * WorkspaceObject is the base of database objects that can be created,
 * cloned, removed and checked for existence.
 */
public abstract class WorkspaceObject extends ErrorObject
{
	/** Stores the active value. */
	private boolean _isActive;

	/** Stores the derivation authority. */
	private String _derived;


	/**
	 * Constructs a WorkspaceObject.
	 */
	public WorkspaceObject()
	{
		// Every workspace object starts inactive; only setActive changes that.
		_isActive = false;
	}


	/**
	 * Constructs a WorkspaceObject with the given name.
	 * 
	 * @param name
	 *            The name for the WorkspaceObject
	 */
	public WorkspaceObject(String name)
	{
		super(name);
		_isActive = false;
	}


	/**
	 * Sets the active state of this WorkspaceObject.
	 * 
	 * @param active
	 *            Boolean indicating if this obj is active
	 */
	public void setActive(boolean active)
	{
		// This flag alone decides whether Visuals.getActive includes the object.
		_isActive = active;
	}


	/**
	 * Defines the derived object.
	 * 
	 * @param derivedObj
	 *            the derived object
	 */
	public void setDerived(String derivedObj)
	{
		_derived = derivedObj;
	}


	/**
	 * Gets the derived object.
	 * 
	 * @return name of the derived object
	 */
	public String getDerived()
	{
		return _derived;
	}


	/**
	 * Returns the active state of this WorkspaceObject.
	 * 
	 * @return boolean indicating if this obj is active
	 */
	public boolean isActive()
	{
		return _isActive;
	}


	/**
	 * Abstract method for creating a WorkspaceObject.
	 * 
	 * @param context
	 *            The context to create the WorkspaceObject in
	 * @throws MatrixException
	 *             if a Matrix error occurs
	 */
	public abstract void create(Context context) throws MatrixException;


	/**
	 * Abstract method for cloning a WorkspaceObject.
	 * 
	 * @param context
	 *            The context to create the WorkspaceObject in
	 * @param newName
	 *            The clone obj's name
	 * @return the cloned WorkspaceObject
	 * @throws MatrixException
	 *             if a Matrix error occurs
	 */
	public abstract WorkspaceObject clone(Context context, String newName) throws MatrixException;


	/**
	 * Abstract method for removing a WorkspaceObject.
	 * 
	 * @param context
	 *            The context to remove the WorkspaceObject in
	 * @throws MatrixException
	 *             if a Matrix error occurs
	 */
	public abstract void remove(Context context) throws MatrixException;


	/**
	 * Abstract method for determining if a WorkspaceObject exists.
	 * 
	 * @param context
	 *            The context to check if the WorkspaceObject exists in
	 * @return boolean if the visual exist of not
	 * @throws MatrixException
	 *             if a Matrix error occurs
	 */
	public abstract boolean exists(Context context) throws MatrixException;

}
