package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.FcsCheckoutHandler;
import com.calnera.fcs.mcs.ReplicationTrigger;

import java.util.ArrayList;
import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;

/**
 * This trigger attempts to replicate the physical file through this store.
 */
public class ReplicateThroughStore implements ReplicationTrigger
{

    /**
     * Replicates the physical files of the given proxies through the store of the first master.
     * Always returns the input files unchanged, so the caller's list is never filtered here.
     */
    public ArrayList <BusinessObjectProxy> check(Context context, String type, ArrayList <BusinessObjectProxy> files, ArrayList <BusinessObjectProxy> masters)
        throws Exception
    {
        // With no masters there is no store to replicate through, so nothing is done.
        if (masters.size() == 0)return files;
        String store = masters.get(0).getStore();
        String maybeToRep = masters.get(0).getLocationOverride();
        // When the override location already names this store the files are in place and need no
        // replication.
        if (store.equals(maybeToRep))return files;
        // Now look up to see if this store is offline
        boolean offLine = CommonFunctions.isStoreOffline(context, store);
        // An offline store cannot receive the files, so replication is skipped rather than failing
        // the trigger.
        if (offLine == true)return files;
        // Now do the barrier to getting it out the door.
        FcsAbstractionM1Impl kernel = new FcsAbstractionM1Impl(context);
        ProbeBackend probe = new ProbeBackend(kernel, "ReplicateTrhoughStore");
        List logicalFiles = new ArrayList();
        for (BusinessObjectProxy file : files)
        {
            // Only the logical part of each physical file is passed on to the replication call.
            logicalFiles.add(M1LogicalFile.getPhysicalFile(file).logical);
        }
        FcsCheckoutHandler.doReplication(kernel, logicalFiles, store, probe, type);
        // All done.
        return files;
    }
}
