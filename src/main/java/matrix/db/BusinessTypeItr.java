package matrix.db;

import matrix.util.ListItr;

/**
 * An iterator for a <code>BusinessTypeList</code>.
 */
public final class BusinessTypeItr extends ListItr<BusinessType>
{
    /**
     * Constructs a <code>BusinessTypeItr</code> object.
     *
     * @param list a <code>BusinessTypeList</code> object
     */
    public BusinessTypeItr(BusinessTypeList list)
    {
        // Walks the given list in its own order.
        super(list);
    }
}
