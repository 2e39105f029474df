package com.lanvebex.fcs.syncserver;

/**
 * Names shared by the synchronization server and its database abstraction.
 */
public interface Tags
{
}
