/*
 * A FileURL policy with a fixed expiration time given at construction. validate delegates to the
 * base class's validateExpiration, and getExpiration and getValue report the same stored time.
 */
package com.calnera.fcs.common;

import com.calnera.fcs.fcs.FcsContext;

/**
 * A FileURL refused after a given time (in the time of Resources.getCurrTime).
 */
public class FileURLDatePolicy extends AbstractFileURLPolicy
{
    private static final long serialVersionUID = 1L;

    static final String TYPE_NAME = "date";

    /**
     * An absolute time, not a length of time counted from creation.
     */
    private final long _date;

    public FileURLDatePolicy(long date)
    {
        _date = date;
    }

    public void validate(FcsContext context) throws FcsException
    {
        validateExpiration(context);
    }

    protected long getExpiration()
    {
        return _date;
    }

    protected String getType()
    {
        return TYPE_NAME;
    }

    protected Long getValue()
    {
        return Long.valueOf(_date);
    }
}
