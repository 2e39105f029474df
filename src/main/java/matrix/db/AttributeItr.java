package matrix.db;

import matrix.util.ListItr;

/**
 * The AttributeItr class is an iterator-type class providing access to the
 * elements contained in an AttributeList.
 */

public final class AttributeItr extends ListItr<Attribute>
{

    /**
     * Walks the given list through the ListItr base.
     */
    public AttributeItr(AttributeList list) {
        super(list);
    }

    /**
     * Typed accessor for the element at the current position.
     */
    public Attribute obj() {
        return value();
    }
}
