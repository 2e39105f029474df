package matrix.db;

import matrix.util.ListItr;

/**
 * <code>BusinessObjectWithSelectItr</code> class helps to move through the
 * business objects in a list one at a time in a stepwise fashion.
 */
public class BusinessObjectWithSelectItr extends ListItr
{
    public BusinessObjectWithSelectItr(BusinessObjectWithSelectList list)
    {
        // Walks the given list through ListItr.
        super(list);
    }

    public BusinessObjectWithSelect obj()
    {
        // The cast throws ClassCastException if the current element is not a
        // BusinessObjectWithSelect.
        return (BusinessObjectWithSelect) value();
    }
}
