package matrix.db;

import matrix.util.List;

/**
 * List of Program objects with lookup by name.
 */
public final class ProgramList extends List<Program>
{
	/**
	 * @deprecated regular ProgramList() constructor should be used instead of this method.
	 */
	@Deprecated
	public ProgramList(int initialCapacity,
			@SuppressWarnings("unused") int ignored)
	{
	}

    /**
     * Reserves room for the given number of elements; ProgramList starts empty whatever the
     * capacity.
     */
    public ProgramList(int initialCapacity)
    {
		super(initialCapacity);
	}

	public ProgramList(ProgramList collection)
    {
		super(collection);
	}

    public ProgramList()
    {
        super();
    }

    public Program find(String name)
    {
        // Lookup by name through the base list.
        return _find(name);
    }
}
