package matrix.db;

import java.util.EventObject;

/**
 * This event object is fired for any visuals that are added, changed, or
 * removed from a workpace.
 */
public class VisualsChangedEvent extends EventObject
{
	/** Visuals added to a workspace. */
	Visuals _addedVisuals;

	/** Visuals changed in a workspace. */
	Visuals _changedVisuals;

	/** Visuals removed from a workspace. */
	Visuals _deletedVisuals;


	/**
	 * Constructs a VisualsChangedEvent given the added, changed and deleted
	 * visuals.
	 * 
	 * @param source
	 *            The source of this event
	 * @param added
	 *            The added visuals to this event
	 * @param changed
	 *            The changed visuals to this event
	 * @param deleted
	 *            The deleted visuals to this event
	 */
	public VisualsChangedEvent(Object source, Visuals added, Visuals changed, Visuals deleted)
	{
		// Any of the three Visuals may be null here; applyChanges dereferences all three without
		// checking.
		super(source);
		_addedVisuals = added;
		_changedVisuals = changed;
		_deletedVisuals = deleted;
	}


	/**
	 * Returns the visuals added to the owning workspace.
	 * 
	 * @return Visuals
	 */
	public Visuals getAddedVisuals()
	{
		return _addedVisuals;
	}


	/**
	 * Returns the visuals changed in the owning workspace.
	 * 
	 * @return Visuals
	 */
	public Visuals getChangedVisuals()
	{
		return _changedVisuals;
	}


	/**
	 * Returns the visuals deleted from the owning workspace.
	 * 
	 * @return Visuals
	 */
	public Visuals getDeletedVisuals()
	{
		return _deletedVisuals;
	}

}
