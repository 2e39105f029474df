package matrix.db;

/**
 * VisualsListener is the listener that visuals changed event listeners must implement.
 *
 * @see VisualsSupport
 */
public interface VisualsListener {

    /**
     * Invoked when visuals were added, changed or removed.
     *
     * @param e the VisualsChangedEvent that represents the changed visuals.
     */
    void visualsChanged(VisualsChangedEvent e);
}
