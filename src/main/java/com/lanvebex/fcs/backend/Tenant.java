package com.lanvebex.fcs.backend;

/**
 * A tenant of a multi-tenant database.
 */
public class Tenant
{
    /**
     * A plain holder with no checks; active is false until it is set.
     */
    public String name;
    public String id;
    public boolean active;
}
