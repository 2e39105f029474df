package com.lanvebex.fcs.backend;

/**
 * A site: a group of locations close to one another.
 */
public class Site
{
    private String _name;
    private String _description;

    /**
     * The name is fixed at construction; the description stays null until it is set.
     */
    public Site(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public String getDescription()
    {
        return _description;
    }

    public void setDescription(String description)
    {
        _description = description;
    }
}
