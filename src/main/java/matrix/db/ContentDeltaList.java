package matrix.db;

import matrix.util.List;
import matrix.util.MatrixException;

/**
 * List of ContentDelta objects.
 */
public final class ContentDeltaList extends List<ContentDelta> {

	/**
	 * Does nothing.
	 * @exclude;
	 */
	void addAll(ContentDelta rels) throws MatrixException {
	}
}
