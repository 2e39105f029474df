package com.calnera.fcs.mcs;

import java.util.HashMap;

import matrix.db.Context;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class PreCheckin extends McsBase {
    /**
     * A null location override.
     */
    public static TicketWrapper doIt(Context ctx, String location, String connectString, int numTicket) throws MatrixException {
        return doIt(ctx, location, null, connectString, numTicket);
    }

    public static TicketWrapper doIt(Context ctx, String location, String locationOverride, String connectString, int numTickets)
            throws MatrixException {
        try {
            TicketParam ticketParam = new TicketParam(connectString);
            // The count tells the server how many tickets to issue.
            return process(ctx, ticketParam, location, locationOverride, numTickets);
        } catch (Exception e) {
            // Errors are printed, then rewrapped with only their message.
            e.printStackTrace();
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Invokes pre-checkin on the server backend.
     * <p>
     * @param ctx user context
     * @param ticketParam the connection ticket paramaters
     * @param location the store to check in to
     * @param locationOverride the location override
     * @param count the count passed to the server
     * @return the ticket returned by the server
     * @throws Exception thrown errors
     */
    protected static TicketWrapper process(Context ctx, TicketParam ticketParam, String location, String locationOverride, int count) throws Exception {
        HashMap passParams = new HashMap();
        passParams.put(PARAM, ticketParam);
        passParams.put(STORE, location);
        passParams.put(LOCATION_OVERRIDE, locationOverride);
        // The int is boxed so it can go into the map.
        passParams.put(COUNT, new Integer(count));
        return (TicketWrapper) serverInvoke(ctx, "processPreCheckin", passParams, TicketWrapper.class);
    }

    /**
     * Queries the fcs server to determine if the store is eligible for
     * preCheckin.
     * <p>
     * @param ctx user context
     * @param location the store to check against
     * @return boolean
     * @throws Exception an error thrown during execution
     */
    public static boolean isEligible(Context ctx, String location) throws Exception {
        // A null location override.
        return isEligible(ctx, location, null);
    }

    /**
     * Queries the fcs server to determine if the store is eligible for
     * preCheckin.
     * <p>
     * @param ctx user context
     * @param location the store to check against
     * @param locationOverride the location to override the vault location with
     * @return boolean
     * @throws Exception an error thrown during execution
     */
    public static boolean isEligible(Context ctx, String location, String locationOverride) throws Exception {
        HashMap passParams = new HashMap();
        passParams.put(STORE, location);
        passParams.put(LOCATION_OVERRIDE, locationOverride);
        // A null server result throws NullPointerException when unboxed.
        return ((Boolean) serverInvoke(ctx, "preCheckinEligible", passParams, Boolean.class)).booleanValue();
    }
}
