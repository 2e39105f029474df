package matrix.db;

import java.util.EventObject;
import java.util.Vector;

/**
 * InstanceCreatedEvent defines an event object that indicates an business object instance has been created.
 */
public final class InstanceCreatedEvent extends EventObject {

    /**
     * The business objects that have been created.
     */
    Vector _createdInstance;

    /**
     * Creates an event that represents the creation of a given business object.
     * 
     * @param source The source business object
     * @param createdInstance The list of business objects that have been created
     */
    public InstanceCreatedEvent(Object source, Vector createdInstance) {
        // The vector is stored by reference and is not copied.
        super(source);
        _createdInstance = createdInstance;
    }

    /**
     * Returns the list of created business objects.
     * 
     * @return the list of created business objects
     */
    public Vector getCreatedInstance() {
        return _createdInstance;
    }

}
