package matrix.db;

import matrix.util.ListItr;

/**
 * This class is an iterator for PathType collection.
 */
public final class PathTypeItr extends ListItr<PathType> {
    /**
     * Constructs an iterator of the specified list.
     */
    public PathTypeItr(PathTypeList aList) {
        super(aList);
    }

    /**
     * Returns the current path type.
     */
    @Override
    public PathType obj() {
        // Same as value(), typed as PathType.
        return value();
    }

}
