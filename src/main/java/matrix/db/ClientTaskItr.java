package matrix.db;

import matrix.util.ListItr;

/**
 * An iterator for a <code>ClientTaskList</code>.
 */
public final class ClientTaskItr extends ListItr<ClientTask>
{
    /**
     * Constructs a <code>ClientTaskItr</code> object.
     *
     * @param list a <code>ClientTaskList</code> object
     */
    public ClientTaskItr(ClientTaskList list)
    {
        super(list);
    }

    /**
     * Gets the current <code>ClientTask</code> of the iteration.
     *
     * @return The current <code>ClientTask</code>
     */
    @Override
    public ClientTask obj()
    {
        // Returns the same element as value(), typed as ClientTask.
        return value();
    }
}
