package com.lanvebex.fcs.syncserver;

/**
 * Opens the FcsSyncServerAbstraction the synchronization server works through, for an account.
 */
public abstract class IFcsSyncServerAbstractionProvider
{
    /**
     * password comes before user; callers must keep this order.
     */
    public abstract FcsSyncServerAbstraction getAbstraction(String password, String user, String vault,
            String creatorFile, String role, boolean storageAccount) throws Exception;
}
