package matrix.db;

/**
 * PreferenceListener is the listener that session preference changed event listeners must implement.
 */
public interface PreferenceListener {

    /**
     * Invoked when a particular preference has changed.
     * 
     * @param e the SessionPreferencesEvent that represents the changed events.
     */
    void preferenceChanged(SessionPreferencesEvent e);
}
