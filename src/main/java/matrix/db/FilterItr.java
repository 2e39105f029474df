package matrix.db;

import matrix.util.ListItr;

/**
 * An Filteritr provides the ability to iterate a FilterList.
 * This iterator provides safe access to a collection items if changes
 * are being made to the collection during iteration.
 */
public final class FilterItr extends ListItr<Filter> {
    /**
     * Constructs a filter iterator.
     *
     * @param pList the FilterList to iterate over.
     */
    public FilterItr(FilterList pList) {
        // Used as in FilterList: next() must return true before obj() is read.
        super(pList);
    }
}
