package matrix.db;

import matrix.util.ListItr;

/**
 * Defines an iterator on structure objects.
 *
 * @see matrix.db.StructureList
 * @see matrix.db.Structure
 */
@Deprecated(forRemoval = true)
public final class StructureItr extends ListItr<Structure> {

	public StructureItr(StructureList list) {
		super(list);
	}

	@Override
	public Structure obj() {
		// obj returns the same item as value.
		return value();
	}
}
