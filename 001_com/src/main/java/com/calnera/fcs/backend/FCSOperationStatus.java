/*
 * JPO entry points around OperationStatus, plus store synchronization and location purge. runSync
 * and runPurge take a bosStore or bosLocation from the context's interface and free it in finally.
 * update, start and end receive string args: args[0] is the key given to OperationStatus, and any
 * further values are parsed as long.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.OperationStatus;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosStore;

import matrix.db.Context;

/**
 * Jpo container for the 'OperationStatus' class
 *
 */
public class FCSOperationStatus {

    public static void runSync(Context context, String storeName, String proxyHost, String path, String admin) throws Exception {
        bosStore store = null;
        try {
            store = context.getInterface().allocStore(context.getSession());
            // synchronize takes proxyHost, path and admin before the store name.
            store.synchronize(context.getSession(), proxyHost, path, admin, storeName);
        } finally {
            context.getInterface().freeStore(context.getSession(), store);
        }
    }

    public static void runPurge(Context context, String locationName, String storeName, String path) throws Exception {
        bosLocation location = null;
        try {
            location = context.getInterface().allocLocation(context.getSession());
            // The purge call receives only the path and the location name.
            location.purge(path, locationName);
        } finally {
            context.getInterface().freeLocation(context.getSession(), location);
        }
    }

    public void update(Context context, String[] args) {
        // Long.parseLong throws NumberFormatException for non-numeric args; unlike start and end,
        // this method lets it propagate.
        OperationStatus.updateStatus(args[0], Long.parseLong(args[1]), Long.parseLong(args[2]));
    }

    public void start(Context context, String[] args) {
        try {
            // Any failure here is swallowed, so the caller is never told that the start was not
            // recorded.
            OperationStatus.start(args[0], Long.parseLong(args[1]));
        } catch (Exception e) {
            // Fail to lock the OperationStatus object
            // impossible to do something really useful
        }
    }

    public void end(Context context, String[] args) {
        try {
            OperationStatus.end(args[0]);
        } catch (Exception e) {
            // Fail to lock the OperationStatus object
            // impossible to do something really useful
        }
    }
}
