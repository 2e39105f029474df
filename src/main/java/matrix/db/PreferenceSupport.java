package matrix.db;

import java.util.Enumeration;
import java.util.Vector;

/**
 *  The <tt>PreferenceSupport</tt> serves as a central support point
 *  for users to register a <tt>PreferenceListener</tt> with its
 *  Session object.  It maintains a registry of listeners and notifies
 *  them of changes that occur in the Session preferences.
 *  @exclude
 */

public class PreferenceSupport {

    /**
     *  A Vector to maintain the list of preference listeners
     */
    protected Vector _preferenceListeners = new Vector();

    /**
     *  Create a preference support object.
     */
    public PreferenceSupport() {
    }

    /**
     *  <tt>addPreferenceListener</tt> allows the registration of a
     *  listener with the underlying framework.
     *  @param l the preference listener
     *  @see #removePreferenceListener
     */
    public void addPreferenceListener(PreferenceListener l) {
	_preferenceListeners.addElement(l);
    }

    /**
     *  <tt>removePreferenceListener</tt> allows the removal of a listener
     *  from the registration list.
     *  @param l the defunct listener
     *  @see #addPreferenceListener
     */
    public void removePreferenceListener(PreferenceListener l) {
	// Removes only the first entry equal to l; a listener added twice stays registered once.
	_preferenceListeners.removeElement(l);
    }

    /**
     *  <tt>firePreferenceChanged</tt> is reponsible for notifying all
     *  listeners that an update of a preference item has occurred.
     *  @param e the preference change event
     *  @see #addPreferenceListener
     *  @see #removePreferenceListener
     */
    public void firePreferenceChanged(SessionPreferencesEvent e) {
	// A listener added twice is notified twice; an exception thrown by one listener stops the ones
	// after it from being notified.
	Enumeration listenerItr = _preferenceListeners.elements();
	while (listenerItr.hasMoreElements()) {
	    ((PreferenceListener)listenerItr.nextElement()).preferenceChanged(e);
	}
    }

}
