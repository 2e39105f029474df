package com.calnera.fcs.mcs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObjectProxy;
import matrix.db.BusinessObjectProxy.BopInOutPair;
import matrix.db.Context;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

/**
 * Client calls for checkout and checkout eligibility against the server backend.
 */
public class Checkout extends McsBase {

    /**
     * The replication status of the files, keyed by location name.
     */
    public static Map<String, List<BopInOutPair>> getReplicationStatus(Context ctxt, List<BusinessObjectProxy> list)
            throws Exception {
        return BusinessObjectProxy.getReplicationStatus(ctxt, list);
    }

    /**
     * Checks out the supplied list of business objects.
     * The output is packed when the list holds more than one object.
     * @param ctx the user context making call
     * @param connectString the connection string for return messaging
     * @param bizList the list of business objects
     * @returns the transmit ticket of result
     * @throws MatrixException errors during processing
     */
    public static TicketWrapper doIt(Context ctx, String connectString, ArrayList bizList) throws MatrixException {
        return doIt(ctx, connectString, null, bizList);
    }

    public static TicketWrapper doIt(Context ctx, String connectString, String location, ArrayList bizList) throws MatrixException {
        // Zipping is enabled exactly when more than one object is requested, for example 2 objects
        // zip and 1 does not; a null bizList throws NullPointerException here.
        return doIt(ctx, (bizList.size() > 1), null, connectString, location, bizList);
    }

    /**
     * Checks out the supplied list of business objects.
     * @param ctx the user context making call
     * @param zipOutput Pack the output of transaction
     * @param outFileName the base file name of the output
     * @param connectString the connection string for return messaging
     * @param bizObjects the list of business objects
     * @returns the transmit ticket of result
     * @throws MatrixException errors during processing
     */
    public static TicketWrapper doIt(Context ctx, boolean zipOutput, String outFileName, String connectString, ArrayList bizObjects) throws MatrixException {
        return doIt(ctx, zipOutput, outFileName, connectString, null, bizObjects);
    }

    /**
     * Errors are rewrapped with only their message and are not printed.
     */
    public static TicketWrapper doIt(Context ctx, boolean zipOutput, String outFileName, String connectString, String location, ArrayList bizObjects) throws MatrixException {
        try {
            TicketParam ticketParam = new TicketParam(connectString);
            return process(ctx, zipOutput, outFileName, ticketParam, location, bizObjects);
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }

    }

    /**
     * The same; a lightweight checkout is one the database does not record as a read of the file.
     */
    public static TicketWrapper doIt(Context ctx, boolean zipOutput, String outFileName, String connectString, String location, ArrayList bizObjects, boolean lightweight) throws MatrixException {
        try {
            TicketParam ticketParam = new TicketParam(connectString);
            return process(ctx, zipOutput, outFileName, ticketParam, location, bizObjects, lightweight);
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Queries the fcs server to determine if the business object is eligible for
     * checkout.
     * <p>
     * @param ctx user context
     * @param oid the object id
     * @param format the format to check against
     * @param fileName the filename to check against
     * @return boolean
     * @throws Exception an error thrown during execution
     */
    public static boolean isEligible(Context ctx, String oid, String format, String fileName) throws Exception {
        ArrayList bizList = new ArrayList();
        // Both boolean flags are false, so the eligibility probe asks for no lock.
        bizList.add(new BusinessObjectProxy(oid, format, fileName, false, false));
        return isEligible(ctx, bizList);
    }

    /**
     * Queries the fcs server to determine if the business object is eligible for
     * checkout.
     * <p>
     * @param ctx user context
     * @param bizList the list of business objects to check
     * @return boolean
     * @throws Exception an error thrown during execution
     */
    public static boolean isEligible(Context ctx, ArrayList bizList) throws Exception {
        // The location override is null.
        return isEligible(ctx, null, bizList);
    }

    /**
     * Queries the fcs server to determine if the business object is eligible for
     * checkout.
     * <p>
     * @param ctx user context
     * @param bizList the list of business objects to check
     * @param locationOverride the location to override the vault location with
     * @return boolean
     * @throws Exception an error thrown during execution
     */
    public static boolean isEligible(Context ctx, String locationOverride, ArrayList bizList) throws Exception {
        HashMap passParams = new HashMap();
        passParams.put(LIST, bizList);
        passParams.put(LOCATION_OVERRIDE, locationOverride);
        // A null server result throws NullPointerException when unboxed.
        return ((Boolean) serverInvoke(ctx, "checkoutEligible", passParams, Boolean.class)).booleanValue();
    }

    protected static TicketWrapper process(Context ctx, boolean zipOutput, String outFileName, TicketParam ticketParam, String location, ArrayList bizObjects) throws Exception {
        return process(ctx, zipOutput, outFileName, ticketParam, location, bizObjects, false);
    }

    protected static TicketWrapper process(Context ctx, boolean zipOutput, String outFileName, TicketParam ticketParam, String location, ArrayList bizObjects, boolean lightweight) throws Exception {
        HashMap passParams = new HashMap();
        passParams.put(LIGHTWEIGHT, Boolean.valueOf(lightweight));
        passParams.put(PARAM, ticketParam);
        passParams.put(LIST, bizObjects);
        // The boolean is boxed because the map holds only objects for packArgs.
        passParams.put(ZIP_OUTPUT, new Boolean(zipOutput));
        passParams.put(OUT_FILE_NAME, outFileName);
        passParams.put(LOCATION_OVERRIDE, location);
        TicketWrapper ret = (TicketWrapper) serverInvoke(ctx, "processCheckout", passParams, TicketWrapper.class);

        return ret;
    }
}
