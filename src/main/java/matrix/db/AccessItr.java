package matrix.db;

import matrix.util.ListItr;

/**
 * The AccessItr class is an iterator-type class providing access to the
 * elements contained in an AccessList.
 *
 */

public final class AccessItr extends ListItr<Access>
{
    /**
     * Walks the given list through the ListItr base.
     */
    public AccessItr(AccessList list) {
        super(list);
    }
    /**
     * Typed accessor for the element at the current position.
     */
    public Access obj() {
        return value();
    }
};
