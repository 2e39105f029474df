package matrix.db;

import matrix.util.ListItr;

/**
 * Iterator of Role objects.
 */
public final class RoleItr extends ListItr<Role>
{

    /**
     * Constructs an iterator over a list of {@linkplain Role}s.
     * 
     * @param list
     *            argument of type {@linkplain RoleList}.
     */
    public RoleItr(RoleList list)
    {
        // Walks the list passed in; changes to the list during iteration depend on ListItr.
        super(list);
    }
}
