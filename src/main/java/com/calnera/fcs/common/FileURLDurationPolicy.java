package com.calnera.fcs.common;

import com.calnera.fcs.fcs.FcsContext;

/**
 * A FileURL refused once a given time (milliseconds) has passed since it was made.
 */
public class FileURLDurationPolicy extends AbstractFileURLPolicy
{
    private static final long serialVersionUID = 1L;

    static final String TYPE_NAME = "duration";

    private final long _expiration;

    /**
     * The duration becomes an absolute expiration here, so the clock starts when the policy is
     * made. Example: now 1000 and duration 500 give expiration 1500.
     */
    public FileURLDurationPolicy(long duration)
    {
        _expiration = Resources.getCurrTime() + duration;
    }

    /**
     * Rebuilds a policy read from a FileURL, from its expiration time.
     */
    FileURLDurationPolicy(long expiration, boolean fromExpiration)
    {
        // fromExpiration only selects this overload. The value is taken unchanged as the absolute
        // expiration.
        _expiration = expiration;
    }

    public void validate(FcsContext context) throws FcsException
    {
        validateExpiration(context);
    }

    protected long getExpiration()
    {
        return _expiration;
    }

    protected String getType()
    {
        return TYPE_NAME;
    }

    protected Long getValue()
    {
        // The absolute expiration is exported, not the duration, so a parsed policy keeps the
        // original deadline.
        return Long.valueOf(_expiration);
    }
}
