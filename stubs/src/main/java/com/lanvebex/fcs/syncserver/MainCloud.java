/*
 * Stand-in for the synchronization server's main program, a host program that no file holds
 * (CloudLauncher.mxMain loads it by name and calls its main). It opens the provider's
 * FcsSyncServerAbstraction for an account, lists the tenants, makes sure of the cloud event
 * monitor, and walks the sync rules: for each rule's flow it prints what it would copy (the bytes
 * to synchronize), in a transaction with the FCS side of the copy open. After the walk it asks the
 * cloud fetcher for its predictions (the files checked in since) and prints each predicted file
 * (object id, format, name) under its flow. It copies nothing.
 *
 * Arguments: user [password [vault]]
 */
package com.lanvebex.fcs.syncserver;

import com.calnera.fcs.backend.M1LogicalFile;
import com.lanvebex.fcs.backend.Tenant;
import com.lanvebex.fcs.backend.model.LogicalFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;

public class MainCloud
{
    public static void main(String[] args) throws Exception
    {
        FcsSyncServerAbstraction sync = new FcsSyncServerM1ProviderImpl().getAbstraction(args.length > 1 ? args[1] : "",
                args[0], args.length > 2 ? args[2] : "", null, null, false);
        Context ctx = ((FcsSyncServerAbstractionM1Impl) sync).getContext();
        try
        {
            for (Tenant t : sync.listTenant())
                System.out.println("tenant " + t.name + (t.active ? "" : " (inactive)"));
            IFCSPredictiveFetcher fetcher = sync.getPredictiveFetcher(FcsSyncServerAbstraction.PredictiveFetcherType.cloud,
                    new HashMap<String, String>());
            for (HashMap<String, String> rule : sync.getDBRules())
            {
                FCSSyncFlow flow = new FCSSyncFlow(rule.get("FCSSyncServerSyncRule.store"),
                        rule.get("FCSSyncServerSyncRule.locationSource"), rule.get("FCSSyncServerSyncRule.locationDestination"));
                ctx.start(true);
                sync.getFCSAbstraction();
                System.out.println("rule " + rule.get("name") + ": " + flow + ", " + sync.getSizeOfSync(flow) + " bytes to copy");
                ctx.commit();
            }
            Map<FCSSyncFlow, ArrayList<LogicalFile>> predictions = fetcher.getPredictions(sync);
            // null: the fetcher failed (it logs why)
            if (predictions != null)
                for (Map.Entry<FCSSyncFlow, ArrayList<LogicalFile>> p : predictions.entrySet())
                {
                    System.out.println("predicted " + p.getKey() + ":");
                    for (LogicalFile f : p.getValue())
                        System.out.println("    " + ((M1LogicalFile) f).boid + " " + ((M1LogicalFile) f).format + " " + f.name);
                }
        }
        finally
        {
            sync.close();
        }
    }
}
