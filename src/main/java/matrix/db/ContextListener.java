package matrix.db;

/**
 * Context listener interface.
 *
 */
public interface ContextListener {

    /**
     * This callback signals that the context has changed.
     */
    void contextChanged();
}
