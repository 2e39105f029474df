package com.lanvebex.fcs.backend;

/**
 * A site: a group of locations close to one another.
 */
public class Site
{
    public String name;
    public String description;

    public Site()
    {
    }

    public Site(String name)
    {
        this.name = name;
    }
}
