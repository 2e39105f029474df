package matrix.util;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Holds a map of data for each thread.
 */
public class ThreadMap {

    /**
     * Thread identity keys this map in _storage and drives equals.
     */
    private final Thread _current;
    private HashMap _map;
    private String _counter;
    private static int _size = 16;
    private static final int TABLESIZE = 200;
    private static Hashtable _storage = new Hashtable(TABLESIZE);
    static {
        // The system property overrides the counter ceiling of 16; a non-numeric value throws
        // NumberFormatException at class load.
        _size = Integer.parseInt(System.getProperty("THREADMAP_SIZE", String.valueOf(_size)));
    }


    public ThreadMap(Thread current) {
        _current = current;
        _map = new HashMap();
        _counter = "0";
        
    }


    /**
     * Compares against either another ThreadMap or a Thread. hashCode is not overridden, so equal
     * objects can hash differently.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (object instanceof ThreadMap) {
            return equals(((ThreadMap) object)._current);
        }

        try {
            return _current.equals((Thread) object);

        }

        catch (ClassCastException e) {
            return false;
        }
    }


    /**
     * <code>getMap</code> gets the map used to store any
     *                      information required on a per-thread
     *                      basis.
     * @return the HashMap of this thread
     */
    public HashMap getMap() {
        return _map;
    }

    public void emptyMap() {
        // Afterwards getMap returns a fresh, empty map for this entry.
        _map = new HashMap();
    }

    public Thread getCurrent() {
        return _current;
    }

    // will increment by one and resets to zero if it hit the max
    public String increment() {
        // The counter cycles 1.._size. Once it reaches _size, the next call resets it to 0 and
        // returns "1". This is not synchronized.
        int local = Integer.valueOf(_counter);
        if (local >=_size) {
           _counter = "0";
        }
        local = Integer.valueOf(_counter);
        local++;

        _counter = String.valueOf(local);
        return _counter;
    }

    // Static methods of the class
    public static HashMap getCurrentThreadHashMap() {
        // Returns an empty map if the map was emptied for this thread.
        return getCurrentThreadMap().getMap();
    }

    public static void emptyCurrentThreadHashMap() {
        getCurrentThreadMap().emptyMap();
    }

    // returns the map of the current thread, creating it if needed and
    // dropping the maps of threads that are no longer alive
    public static ThreadMap getCurrentThreadMap() {
        Thread current = Thread.currentThread();
        ThreadMap threadMap = (ThreadMap) _storage.get(current);
        if (threadMap == null) {
            // Dead threads are purged only when a new thread registers, so stale entries can stay
            // until then.
            Enumeration e = _storage.elements();
            while (e.hasMoreElements()) {
                ThreadMap map = (ThreadMap) e.nextElement();
                Thread t = map.getCurrent();
                if (!t.isAlive()) {
                    map.emptyMap();
                    // Removing from a Hashtable while its Enumeration is walked is not fail-fast,
                    // but elements may be skipped.
                    _storage.remove(t);
                }
            }
            threadMap = new ThreadMap(current);
            _storage.put(current, threadMap);
        }
        return threadMap;
    }

    public static String dump() {
        String result = "STORAGE SIZE:" + _storage.size() + "\n";
        Enumeration e = _storage.elements();
        while (e.hasMoreElements()) {
            ThreadMap map = (ThreadMap) e.nextElement();
            result = result + "THREADNAME: " + map.getCurrent().getName() + "\n";
            HashMap hmap = map.getMap();
            // A thread whose map was emptied shows an empty map.
            Collection c = hmap.values();
            Iterator iter = c.iterator();
            int i = 0;
            while (iter.hasNext()) {
                Object o = iter.next();
                try {
                    i++;
                    result = result + " Object:" + o.toString();
                } catch (Exception ex) {
                    System.out.println("ThreadMap dump exception: " + ex.toString());
                }
            }
            result = result + " THREADMAP SIZE:" + i + "\n";
        }
        return result;
    }

}
