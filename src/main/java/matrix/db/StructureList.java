package matrix.db;

import matrix.util.List;

/**
 * Defines a list container for structure objects.
 *
 * @see matrix.db.StructureItr
 * @see matrix.db.Structure
 */
@Deprecated(forRemoval = true)
public final class StructureList extends List<Structure> {
/**
 * These constructors ignore their arguments and set nothing, so every list starts with default
 * capacity.
 */
public StructureList(int capacity, int incremental) {
  }
	public StructureList(int capacity) {
	}
	public StructureList() {
	}
}
