package com.lanvebex.fcs.backend;

import com.calnera.fcs.common.CopyTenantFilesData;
import com.calnera.fcs.common.CopyTenantFilesResponse;
import com.calnera.fcs.common.DeleteTenantFilesData;
import com.calnera.fcs.common.DeleteTenantFilesResponse;
import com.calnera.fcs.common.JobTicket;

import org.jdom.Element;

/**
 * The files of a tenant as a whole: copied from the store of one tenant to another, or deleted,
 * by the FCS of the store.
 */
public class TenantHandler
{
    /**
     * Copies the files under the path of the store from the tenant of the abstraction to the
     * tenant the argument names; returns the uid of the target tenant the FCS reports.
     */
    public static String copyTenantFile(FcsAbstraction abstraction, String fileStore, String fileToSync) throws Exception
    {
        // The store name is used as the location name too. The source tenant comes from the
        // abstraction, not from the arguments.
        LocationDef loc = abstraction.getLocationDef(fileStore, fileStore);
        JobTicket ticket = FcsCommonFunctions.createTicketForThick(abstraction, "copyTenantFiles", loc);
        ticket.addRequest(new CopyTenantFilesData(loc.getName(), loc.getStorename(), "", loc.getPath(),
                abstraction.getTenant(), fileToSync));
        return new CopyTenantFilesResponse((Element) FcsCommonFunctions.send(ticket).get(0)).getToTenantUid();
    }

    /** Deletes the files of the tenant the argument names; returns the tenant uid the FCS reports. */
    public static String deleteTenantFile(FcsAbstraction abstraction, String fileToSync) throws Exception
    {
        String result = null;
        // One ticket is sent per store. If a store fails, the loop stops, and the deletes already
        // sent to earlier stores stand.
        for (Store store : abstraction.listStores()) {
            LocationDef loc = abstraction.getLocationDef(store.getName(), store.getName());
            JobTicket ticket = FcsCommonFunctions.createTicketForThick(abstraction, "deleteTenantFiles", loc);
            ticket.addRequest(new DeleteTenantFilesData(loc.getFtpUser(), null, "", loc.getPath(), fileToSync));
            // Each store overwrites the result, so only the uid from the last store is returned.
            result = new DeleteTenantFilesResponse((Element) FcsCommonFunctions.send(ticket).get(0)).getTenantUid();
        }
        // Null when there are no stores.
        return result;
    }
}
