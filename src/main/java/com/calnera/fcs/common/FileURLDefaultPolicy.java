/*
 * A policy that never refuses a FileURL: validate does nothing, the expiration is Long.MAX_VALUE,
 * and no value is exported.
 */
package com.calnera.fcs.common;

import com.calnera.fcs.fcs.FcsContext;

/**
 * A FileURL that does not expire.
 */
public class FileURLDefaultPolicy extends AbstractFileURLPolicy
{
    private static final long serialVersionUID = 1L;

    static final String TYPE_NAME = "default";

    public void validate(FcsContext context) throws FcsException
    {
    }

    protected long getExpiration()
    {
        // No clock reading can exceed Long.MAX_VALUE.
        return Long.MAX_VALUE;
    }

    protected String getType()
    {
        return TYPE_NAME;
    }

    protected Long getValue()
    {
        return null;
    }
}
