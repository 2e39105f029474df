/*
 * Iterates a DimensionList, with obj returning the current element typed as Dimension.
 */
package matrix.db;

import matrix.util.ListItr;

public final class DimensionItr extends ListItr<Dimension>
{
    public DimensionItr(DimensionList list)
    {
        super(list);
    }

    @Override
    public Dimension obj()
    {
        return value();
    }
}
