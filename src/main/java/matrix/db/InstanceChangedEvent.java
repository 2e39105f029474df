package matrix.db;

import java.util.EventObject;
import java.util.Vector;

/**
 * InstanceChangedEvent defines an event object that indicates an business object instance has changed.
 */
public final class InstanceChangedEvent extends EventObject {

    /**
     * The old version of business objects that have changed.
     */
    Vector _oldInstance;

    /**
     * The new version of business objects that have changed.
     */
    Vector _newInstance;

    /**
     * Creates an event that represents a change in the structure of a given business object.
     * 
     * @param source the source business object
     * @param oldInstance the list of old business objects that have changed.
     * @param newInstance the list of new business objects that have changed.
     */
    public InstanceChangedEvent(Object source, Vector oldInstance, Vector newInstance) {
        // The vectors are stored by reference, so later changes by the caller show through the
        // getters.
        super(source);
        _oldInstance = oldInstance;
        _newInstance = newInstance;
    }

    /**
     * Returns the list of new business objects.
     * 
     * @return the list of new business objects
     */
    public Vector getNewInstance() {
        // This returns the stored vector itself, which may be null if the event was built with
        // null.
        return _newInstance;
    }

    /**
     * Returns the list of old business objects.
     * 
     * @return the list of old business objects
     */
    public Vector getOldInstance() {
        return _oldInstance;
    }

}
