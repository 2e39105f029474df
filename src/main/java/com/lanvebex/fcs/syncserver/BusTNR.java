/*
 * An immutable record of a business object's type, name and revision, set once in the constructor
 * and only read back.
 */
package com.lanvebex.fcs.syncserver;

/**
 * A business object by type, name and revision.
 */
public class BusTNR
{
    private final String _type;
    private final String _name;
    private final String _revision;

    public BusTNR(String type, String name, String revision)
    {
        _type = type;
        _name = name;
        _revision = revision;
    }

    public String getType()
    {
        return _type;
    }

    public String getName()
    {
        return _name;
    }

    public String getRevision()
    {
        return _revision;
    }
}
