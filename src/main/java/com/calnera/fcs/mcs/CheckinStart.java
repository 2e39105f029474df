package com.calnera.fcs.mcs;

import java.util.ArrayList;
import java.util.HashMap;

import matrix.db.Context;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

/**
 * Starts a checkin through the server backend.
 * 
 */
public class CheckinStart extends McsBase {

    /**
     * Starts a checkin.
     * <p>
     * @param ctx user context
     * @param connectString the connection string from transient connection
     * @param bizList the list of business object proxy's 
     * @throws MatrixException any error thrown during transaction
     */
    public static TicketWrapper doIt(Context ctx, String connectString, ArrayList bizList) throws MatrixException {
        // A null store with a null location override.
        return doIt(ctx, connectString, null, bizList);
    }

    /**
     * Starts a checkin.
     * <p>
     * @param ctx user context
     * @param connectString the connection string from transient connection
     * @param store the store to check in to
     * @param location the location override
     * @param bizList the list of business object proxy's 
     * @throws MatrixException any error thrown during transaction
     */
    public static TicketWrapper doIt(Context ctx, String connectString, String store, String location, ArrayList bizList) throws MatrixException {
        // Errors are printed, then rewrapped with only their message.
        try {
            TicketParam ticketParam = new TicketParam(connectString);
            return process(ctx, store, location, ticketParam, bizList);
        } catch (Exception e) {
            e.printStackTrace();
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Starts a checkin.
     * <p>
     * @param ctx user context
     * @param connectString the connection string from transient connection
     * @param store the store to check in to
     * @param bizList the list of business object proxy's 
     * @throws MatrixException any error thrown during transaction
     */
    public static TicketWrapper doIt(Context ctx, String connectString, String store, ArrayList bizList) throws MatrixException {
        // A null location override.
        return doIt(ctx, connectString, store, null, bizList);
    }

    /**
     * Invokes checkin start on the supplied list of business objects.
     * <p>
     * @param ctx user context
     * @param store the store to check in to
     * @param location the location override
     * @param ticketParam the connection ticket parameters
     * @param bizObjects the list of business objects
     * @return the ticket returned by the server
     * @throws Exception any error thrown during transaction
     */
    protected static TicketWrapper process(Context ctx, String store, String location, TicketParam ticketParam, ArrayList bizObjects) throws Exception {
        HashMap passParams = new HashMap();
        passParams.put(PARAM, ticketParam);
        passParams.put(LIST, bizObjects);
        passParams.put(STORE, store);
        // A null location is still put into the map, so the key is present with a null value.
        passParams.put(LOCATION_OVERRIDE, location);
        return (TicketWrapper) serverInvoke(ctx, "processCheckinStart", passParams, TicketWrapper.class);
    }

    /**
     * Queries the fcs server to determine if the business object is eligible for
     * checkin.
     * <p>
     * @param ctx user context
     * @param oid the object id
     * @return boolean
     * @throws Exception an error thrown during execution
     */
    public static boolean isEligible(Context ctx, String oid) throws Exception {
        // The list holds the raw oid string rather than a BusinessObjectProxy, unlike the checkout
        // eligibility check.
        ArrayList bizList = new ArrayList();
        bizList.add(oid);
        return isEligible(ctx, bizList, null);
    }

    /**
     * Queries the fcs server to determine if the business object is eligible for
     * checkin.
     * <p>
     * @param ctx user context
     * @param oid the object id
     * @param store the filer store to check against
     * @return boolean
     * @throws Exception an error thrown during execution
     */
    public static boolean isEligible(Context ctx, String oid, String store) throws Exception {
        ArrayList bizList = new ArrayList();
        bizList.add(oid);
        return isEligible(ctx, bizList, store);
    }

    /**
     * Queries the fcs server to determine if the business object is eligible for
     * checkin.
     * <p>
     * @param ctx user context
     * @param bizList the list of business objects to check
     * @param store the filer store to check against
     * @return boolean
     * @throws Exception an error thrown during execution
     */
    public static boolean isEligible(Context ctx, ArrayList bizList, String store) throws Exception {
        return isEligible(ctx, bizList, store, null);
    }

    /**
     * Queries the fcs server to determine if the business object is eligible for
     * checkin.
     * <p>
     * @param ctx user context
     * @param bizList the list of business objects to check
     * @param store the filer store to check against
     * @param locationOverride the location to override the vault location with
     * @return boolean
     * @throws Exception an error thrown during execution
     */
    public static boolean isEligible(Context ctx, ArrayList bizList, String store, String locationOverride) throws Exception {
        HashMap passParams = new HashMap();
        passParams.put(LIST, bizList);
        passParams.put(STORE, store);
        passParams.put(LOCATION_OVERRIDE, locationOverride);
        // Throws NullPointerException if the server returns null, because the result is unboxed
        // directly.
        return ((Boolean) serverInvoke(ctx, "checkinEligible", passParams, Boolean.class)).booleanValue();
    }
}
