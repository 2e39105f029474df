package matrix.db;

import matrix.util.ListItr;

/**
 * Iterator of Set objects.
 */
public final class SetItr extends ListItr<Set>
{

    /**
     * Constructs an iterator over a list of {@linkplain Set}s.
     * 
     * @param list
     *            argument of type {@linkplain SetList}.
     */
    public SetItr(SetList list)
    {
        // Walks the list passed in.
        super(list);
    }
}
