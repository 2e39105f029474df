package matrix.db;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Keeps a list of VisualsListeners and fires VisualsChangedEvents to them.
 */
public class VisualsSupport
{
    protected Vector _listeners;
    
	/**
	 * Default Constructor. Creates a VisualsSupport object.
	 */
    public VisualsSupport()
    {
        // Starts with room for 10 listeners and grows by 10 at a time.
        _listeners = new Vector(10,10);
    }


	/**
	 * Adds VisualsListeners.
	 * 
	 * @param listener
	 *            The VisualsListener to add
	 */
    public void addVisualsListener(VisualsListener listener)
    {
        // Nothing prevents adding the same listener twice, which means it is notified twice per
        // event.
        _listeners.addElement(listener);
    }


    /**
     * Removes only the first matching entry, so a listener added twice stays registered once.
     */
    public void removeVisualsListener(VisualsListener listener)
    {
        _listeners.removeElement(listener);
    }


	/**
	 * Fires the given VisualsChangedEvent to all registered visual listeners.
	 * 
	 * @param event
	 *            The visuals changed event
	 */
    public void fireVisualsChanged(VisualsChangedEvent event)
    {
        // Listeners are called in registration order on the caller's thread; an exception from one
        // stops delivery to the rest.
        Enumeration itr = _listeners.elements();
        while (itr.hasMoreElements()) {
            ((VisualsListener) itr.nextElement()).visualsChanged(event);
        }
    }

}
