package com.lanvebex.fcs.backend;

/**
 * A store as listed to administrators.
 */
public class Store
{
    public String name;
    public String path;
    public String protocol;
    public String params;
    public String prefix;
    public String description;
    public String url;

    public Store()
    {
    }

    public Store(String name)
    {
        this.name = name;
    }
}
