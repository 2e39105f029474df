package com.calnera.fcs.mcs;

import com.lanvebex.fcs.backend.FcsRefFileInfo;
import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.backend.CheckinHandler;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This command allows end users to add reference files on a business object.
 * Implements referenced storage strategy. Referenced files are living out of the FCS.
 * The file object just refer to the existing object which is already exist in other location.
 * Can add multiple files for one call at once.
 */
public class RefFile extends McsBase {

    /**
     * Refer to the file which is already exist in other location
     * @param context The context
     * @param target The target
     * @param location The location ,can be null
     * @param act The act
     * @param refFileInfos List of RefFileInfo set
     * @return A string indicating the result of the operation
     * @throws Exception if the operation fails.
     */
    public static String doIt(Context context, String target, String location, String act, List<RefFileInfo> refFileInfos) throws Exception {
        TicketParam param = new TicketParam(act);
        if(context.isLocal()) {
            // The local path passes the wrapped FcsRefFileInfo objects directly; the remote path
            // serialises them under LISTURL.
            List<FcsRefFileInfo> infos = new ArrayList<FcsRefFileInfo>(refFileInfos.size());
            for (RefFileInfo ri : refFileInfos) {
                infos.add(ri.impl);
            }
            return CheckinHandler.processRefFile(context, infos, param, target, location);
        } else
            return remoteprocess(context, param, target, location, refFileInfos);
    }

    private static String remoteprocess(Context context, TicketParam param, String target, String location, List<RefFileInfo> refFileInfos) throws Exception {
        Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
        Element root = doc.createElement("processRefFile");
        doc.appendChild(root);
        root.appendChild(param.getRoot(doc, PARAM));
        root.appendChild(RefFileInfo.getRefInfosElement(LISTURL,refFileInfos, doc));
        FcsXMLUtils.setElementValue(root, STORE, target);
        // A null location is passed as is; the handler decides what to do with it.
        FcsXMLUtils.setElementValue(root, LOCATION_OVERRIDE, location);
        return serverInvoke(context, "processRefFile", root, String.class, CHECKIN_HANDLER);
    }
    
    

}
