package com.lanvebex.fcs.syncserver;

/**
 * A synchronization flow: files of a store copied from a source location to a destination
 * location. Flows with the same three names are equal.
 */
public class FCSSyncFlow
{
    /**
     * The fields are public and final; equals and hashCode depend on all three, so flows are safe
     * as map keys.
     */
    public final String _store;
    public final String _source;
    public final String _dest;

    public FCSSyncFlow(String store, String source, String dest)
    {
        _store = store;
        _source = source;
        _dest = dest;
    }

    public String getStore()
    {
        return _store;
    }

    public String getSource()
    {
        return _source;
    }

    public String getDest()
    {
        return _dest;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof FCSSyncFlow))
            return false;
        FCSSyncFlow f = (FCSSyncFlow) o;
        return same(_store, f._store) && same(_source, f._source) && same(_dest, f._dest);
    }

    private static boolean same(String a, String b)
    {
        // Two null names count as the same; a null and a non-null name never do.
        return a == null ? b == null : a.equals(b);
    }

    public int hashCode()
    {
        // A null name shows up as "null" in this string. Equal flows always give the same string,
        // so the hash agrees with equals.
        return (_store + "|" + _source + "|" + _dest).hashCode();
    }

    public String toString()
    {
        return _store + " [" + _source + " -> " + _dest + "]";
    }
}
