package com.lanvebex.fcs.syncserver;

/**
 * A selection of business objects as the synchronization rules state it; its text is the where
 * (or expand) clause of the query language it is written for.
 */
public abstract class PredicateNode
{
    /**
     * The text is used as is, and may be followed by " and ...", so it must be a complete
     * expression.
     */
    public abstract String toString();
}
