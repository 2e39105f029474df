/*
 * Starts a copy of business objects through the server backend. Both doIt overloads build a
 * TicketParam from the connection string and reach process. That method packs everything into a
 * map under the McsBase keys and invokes "processCopyStart", returning the ticket the server sends
 * back.
 */
package com.calnera.fcs.mcs;

import java.util.ArrayList;
import java.util.HashMap;

import matrix.db.Context;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class CopyStart extends McsBase {

    public static TicketWrapper doIt(Context ctx, String connectString, String location, ArrayList bizObjects) throws MatrixException {
        // The short form passes no destination, a store flag of false, and no location override.
        return doIt(ctx, connectString, location, null, false, null, bizObjects);
    }

    public static TicketWrapper doIt(Context ctx, String connectString, String location, String destLocation, boolean isStore, String locationOverride, ArrayList bizObjects)
            throws MatrixException {
        try {
            TicketParam ticketParam = new TicketParam(connectString);
            return process(ctx, ticketParam, location, destLocation, isStore, locationOverride, bizObjects);
        } catch (Exception e) {
            // Any exception becomes a MatrixException that carries only its message.
            throw new MatrixException(e.getMessage());
        }
    }

    protected static TicketWrapper process(Context ctx, TicketParam ticketParam, String location, String destLocation, boolean isStore, String locationOverride, ArrayList bizObjects) throws Exception {
        HashMap passParams = new HashMap();
        passParams.put(PARAM, ticketParam);
        passParams.put(LIST, bizObjects);
        passParams.put(DEST_NAME, destLocation);
        passParams.put(DEST_IS_STORE, new Boolean(isStore));
        passParams.put(LOCATION_OVERRIDE, locationOverride);
        // The source location is sent under the STORE key, while the destination goes under
        // DEST_NAME with its store flag under DEST_IS_STORE.
        passParams.put(STORE, location);
        return (TicketWrapper) serverInvoke(ctx, "processCopyStart", passParams, TicketWrapper.class);
    }
}
