package com.calnera.fcs.mcs;

import java.util.HashMap;

import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * Ends a checkin on the server for the given receipt.
 */
public class CheckinEnd extends McsBase {

    /**
     * Passes an empty string as the location, and declares Exception although only MatrixException
     * can escape.
     */
    public static void doIt(Context ctx, String receipt) throws Exception {
        doIt(ctx, "", receipt);
    }

    public static void doIt(Context ctx, String location, String receipt) throws MatrixException {
        try {
            process(ctx, location, receipt);
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Ends a checkin on the server backend.
     * <p>
     * @param ctx user context
     * @param location the store passed to the server
     * @param receipt the checkin receipt
     * @return the server result
     * @throws Exception any error thrown during transaction
     */
    protected static String process(Context ctx, String location, String receipt) throws Exception {
        HashMap passParams = new HashMap();
        // The location is sent under the STORE key.
        passParams.put(STORE, location);
        passParams.put(RECEIPT, receipt);
        return (String) serverInvoke(ctx, "processCheckinEnd", passParams, String.class);
    }
}
