/*
 * Builds a processCopy XML request that holds ticket parameters, an mcsURL value and two proxy
 * lists, then passes its root element to serverInvoke for the backend CopyHandler. The method
 * returns nothing and reads no result from the call.
 */
package com.calnera.fcs.mcs;

import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.util.ArrayList;
import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Copy extends McsBase {
	
	public static void doIt(Context context, 
			String serverTicketId, 
			List<BusinessObjectProxy> objects,
			ArrayList<BusinessObjectProxy> templates
			) 
    throws Exception {
	    Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
	    Element eParent = doc.createElement("processCopy");
	    doc.appendChild(eParent);
	    // The ticket parameters are built with no ticket; serverTicketId names the MCS that the
	    // back end's copy ticket gives (read as mcsURL).
	    Element eParams = (new TicketParam()).getRoot(doc, "params");
	    eParent.appendChild(eParams);
	    FcsXMLUtils.setElementValue(eParent, "mcsURL", serverTicketId);
	    // The objects go under a "list" element and the templates under a "copyList" element, both
	    // appended after the mcsURL value.
	    Element eFiles = BusinessObjectProxy.getBopElement("list", doc, objects);
	    eParent.appendChild(eFiles);
	    eFiles = BusinessObjectProxy.getBopElement("copyList", doc, templates);
	    eParent.appendChild(eFiles);
	    // The null argument is passed where Exec passes Object.class.
	    serverInvoke(context, "processCopy", doc.getDocumentElement(), null, "com.calnera.fcs.backend.CopyHandler");
   }

}
