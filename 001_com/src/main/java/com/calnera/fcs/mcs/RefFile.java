package com.calnera.fcs.mcs;

import com.lanvebex.fcs.backend.FcsRefFileInfo;
import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.backend.CheckinHandler;

import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;

/**
 * Create a file copy location reference for the passed in file. By file copy
 * location reference, we mean we don't transmit the file over the wire but only
 * the full URI to it and update the persistent stores.
 * 
 */
public class RefFile extends McsBase {

    /**
     * Call into the DB to do all processing and return the ticket
     * 
     * @param ctx
     *            business context
     * @param store
     *            the store name
     * @param location
     *            the physical location
     * @param params
     *            additional XML control args
     * @param refFileInfoList
     *            see structure defn in FcsRefFileInfo.java
     * @return ticket
     */
    public static String doIt(Context ctx, String store, String location, String params, List<RefFileInfo> refFileInfoList)
            throws Exception {
        // Only references are recorded, and no file bytes are sent.
        TicketParam ticketParam = new TicketParam(params);

        // convert to internal file list
        ArrayList<FcsRefFileInfo> fileList = new ArrayList<FcsRefFileInfo>(refFileInfoList.size());
        // The list order is kept, and a null list throws before any server call.
        for (RefFileInfo curInfo : refFileInfoList) {
            fileList.add(curInfo.impl);
        }

        return CheckinHandler.processRefFile(ctx, fileList, ticketParam, store, location);
    }
}
