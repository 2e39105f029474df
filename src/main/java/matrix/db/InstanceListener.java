package matrix.db;

/**
 * InstanceListener is the listener that created/changed/deleted instance listeners must implement.
 */
public interface InstanceListener {

    /**
     * Invoked when a particular business object instance has changed. The definitional data of the business object has not changed, rather the revision data (object version, or physical file) has changed.
     * 
     * @param e the InstanceChangedEvent that represents the changed instance.
     */
    public abstract void instanceChanged(InstanceChangedEvent e);

    /**
     * Invoked when a particular business object instance has been created.
     * 
     * @param e the InstanceCreatedEvent that represents the created instance.
     */
    public abstract void instanceCreated(InstanceCreatedEvent e);

    /**
     * Invoked when a particular business object instance has been deleted.
     * 
     * @param e the InstanceDeletedEvent that represents the deleted instance.
     */
    public abstract void instanceDeleted(InstanceDeletedEvent e);

}
