package com.calnera.fcs.mcs;

import java.util.ArrayList;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;

/**
 * Interface describing the embedded JPO used to trigger replications in FCS JavaPI
 *
 */
public interface ReplicationTrigger {
    /**
     * The JPO receives both the checkin and checkout proxies for the target store and returns a
     * list of proxies.
     */
    ArrayList<BusinessObjectProxy> check(Context ctx,String targetStoreName,
            ArrayList<BusinessObjectProxy> checkinBops,
            ArrayList<BusinessObjectProxy> checkoutBops) throws Exception;
}
