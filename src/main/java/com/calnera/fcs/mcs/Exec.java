/*
 * Wraps a JPO invocation into a processExec XML request. The request holds ticket parameters built
 * from serverTicket, then the class, path, program, constructor and method details that ExecData
 * adds. It is sent to the backend CommonFunctions, and whatever comes back is returned as an
 * Object.
 */
package com.calnera.fcs.mcs;

import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.common.ExecData;
import com.calnera.fcs.copy.FcsXMLUtils;

import matrix.db.Context;
import matrix.util.JPOInvocationParams;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Exec extends McsBase {
	public static Object doIt(Context ctx, String serverTicket, String path, String className, JPOInvocationParams params) throws Exception {
		Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
		Element eParent = doc.createElement("processExec");
		doc.appendChild(eParent);
		Element eParams = (new TicketParam(serverTicket)).getRoot(doc, "params");
		eParent.appendChild(eParams);
		// className and path come first here; the program that params names is passed separately
		// after them.
		ExecData ed = new ExecData(className, path, params.getProgName(), params.getConstructArgs(), params.getMethodName(), params.getMethodArgs());
		ed.addRequest(eParent);
		// The action name given here, processRemoteExec, differs from the root element name
		// processExec.
		return serverInvoke(ctx, "processRemoteExec", doc.getDocumentElement(), Object.class, "com.calnera.fcs.backend.CommonFunctions");
		
	}
}
