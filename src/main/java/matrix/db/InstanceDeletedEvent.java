package matrix.db;

import java.util.EventObject;
import java.util.Vector;

/**
 * InstanceDeletedEvent defines an event object that indicates an business object instance has been deleted.
 */
public final class InstanceDeletedEvent extends EventObject {

    /**
     * The business objects that have been deleted.
     */
    Vector _deletedInstance;

    /**
     * Creates an event that represents the deletion of a given business object.
     * 
     * @param source the source business object
     * @param deletedInstance the business objects that have been deleted
     */
    public InstanceDeletedEvent(Object source, Vector deletedInstance) {
        // The vector is stored by reference and is not copied.
        super(source);
        _deletedInstance = deletedInstance;
    }

    /**
     * Returns the list of deleted business objects.
     * 
     * @return the list of deleted business objects
     */
    public Vector getDeletedInstance() {
        return _deletedInstance;
    }

}
