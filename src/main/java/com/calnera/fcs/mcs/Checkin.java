package com.calnera.fcs.mcs;

import java.util.ArrayList;
import java.util.HashMap;

import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * Sends a checkin receipt and object list to the server backend.
 */
public class Checkin extends McsBase {

    /**
     * Any exception from the server is rewrapped as a MatrixException carrying only its message,
     * and the server result string is discarded.
     */
    public static void doIt(Context ctx, String receipt, String spoolDir, ArrayList bizObjects, boolean isPrivate) throws MatrixException {
        try {
            process(ctx, receipt, spoolDir, bizObjects, isPrivate);
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Same as the overload above with isPrivate fixed to false.
     */
    public static void doIt(Context ctx, String receipt, String spoolDir, ArrayList bizObjects) throws MatrixException {
        try {
            process(ctx, receipt, spoolDir, bizObjects, false);
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Invokes checkin on the supplied list of business objects.
     * <p>
     * @param ctx user context
     * @param receipt the checkin receipt
     * @param spoolDir the store passed to the server
     * @param bizObjects the list of business objects
     * @param isPrivate the correlate flag passed to the server
     * @return the server result
     * @throws Exception any error thrown during transaction
     */
    protected static String process(Context ctx, String receipt, String spoolDir, ArrayList bizObjects, boolean isPrivate) throws Exception {
        HashMap passParams = new HashMap();
        passParams.put(RECEIPT, receipt);
        passParams.put(LIST, bizObjects);
        passParams.put(STORE, spoolDir);
        // The flag is sent under the CORRELATE key, whose value is spelled "corelate", and the
        // server reads it by that key.
        passParams.put(CORRELATE, new Boolean(isPrivate));
        return (String) serverInvoke(ctx, "processCheckin", passParams, String.class);
    }
}
