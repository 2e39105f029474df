package com.lanvebex.fcs.backend;

/**
 * A store: its name, the stream filter its files go through, and whether and how its files are
 * replicated.
 */
public class Store
{
    private String _name;
    private String _filter;
    private boolean _replicated;
    private String _replicationTrigger;

    public Store()
    {
    }

    public Store(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public String getFilter()
    {
        return _filter;
    }

    public void setFilter(String filter)
    {
        _filter = filter;
    }

    public boolean isReplicated()
    {
        return _replicated;
    }

    public void setReplicated(boolean replicated)
    {
        _replicated = replicated;
    }

    public String getReplicationTrigger()
    {
        return _replicationTrigger;
    }

    public void setReplicationTrigger(String trigger)
    {
        _replicationTrigger = trigger;
    }
}
