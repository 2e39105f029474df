package com.calnera.fcs.mcs;

import com.calnera.fcs.backend.CheckinHandler;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Write to destination bop by merging files in order(using the order of input list as the default order)
 */
public class MergeFile extends McsBase {


    /**
     * merge files in order
     * @param context The context
     * @param list the list of files to be merged
     * @param outbop outbop
     * @throws Exception if the operation fails.
     */
    public static void doIt(Context context, List<BusinessObjectProxy> list, BusinessObjectProxy outbop) throws Exception {
        // Input order decides the merge order, and the remote list element keeps that order.
        if(context.isLocal())
            CheckinHandler.processMergeFile(context, list, outbop);
        else
        {
            Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
            Element root = doc.createElement("processMergeFile");
            doc.appendChild(root);
            root.appendChild(BusinessObjectProxy.getBopElement(LIST,doc, list));
            Element outbopElement = doc.createElement(OUTBOP);
            outbopElement.appendChild(outbop.getRoot(doc));
            root.appendChild(outbopElement);
            // No result type is requested, so any return value from the handler is ignored.
            serverInvoke(context, "processMergeFile", root, null, CHECKIN_HANDLER);
        }
    }
    
    
    
}
