package matrix.db;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * InstanceSupport is the class that manages instance listeners for all business objects.
 */
public final class InstanceSupport {

    /**
     * list of listeners attached to business objects.
     */
    protected List<InstanceListener> _instanceListeners;

    /**
     * Creates an empty listener list.
     */
    public InstanceSupport() {
        _instanceListeners = new ArrayList<InstanceListener>();
    }

    /**
     * Adds a instance listener to the list.
     */
    public void addInstanceListener(InstanceListener instanceListener) {
        // Duplicates are allowed, so a listener added twice is notified twice. One call to remove
        // takes away only one occurrence.
        _instanceListeners.add(instanceListener);
    }

    /**
     * Removes a instance listener from this list.
     */
    public void removeInstanceListener(InstanceListener instanceListener) {
        _instanceListeners.remove(instanceListener);
    }

    /**
     * Calls the instanceCreated method of each instance listener.
     */
    public void fireInstanceCreated(InstanceCreatedEvent instanceEvent) {
        // Listeners are called in the order they were added. A listener that adds or removes
        // listeners during the call makes the iterator fail with ConcurrentModificationException.
        // An exception thrown by one listener stops the calls to the rest.
        Iterator<InstanceListener> itr = _instanceListeners.iterator();
        while (itr.hasNext()) {
            itr.next().instanceCreated(instanceEvent);
        }
    }

    /**
     * Calls the instanceChanged method of each instance listener.
     */
    public void fireInstanceChanged(InstanceChangedEvent instanceEvent) {
        Iterator<InstanceListener> itr = _instanceListeners.iterator();
        while (itr.hasNext()) {
            itr.next().instanceChanged(instanceEvent);
        }
    }

    /**
     * Calls the instanceDeleted method of each instance listener.
     */
    public void fireInstanceDeleted(InstanceDeletedEvent instanceEvent) {
        Iterator<InstanceListener> itr = _instanceListeners.iterator();
        while (itr.hasNext()) {
            itr.next().instanceDeleted(instanceEvent);
        }
    }
}
