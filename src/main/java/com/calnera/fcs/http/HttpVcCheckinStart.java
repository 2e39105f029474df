/*
 * Starts a version-controlled checkin from a servlet request. It checks that the four per-object
 * arrays have matching lengths and wraps each entry in a BusinessObjectProxy. It then builds
 * ticket parameters from the client-side URL and the request cookies, and hands them to the
 * inherited CheckinStart.process with empty store and location.
 */
package com.calnera.fcs.http;

import com.calnera.fcs.mcs.CheckinStart;
import com.calnera.servlet.Framework;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class HttpVcCheckinStart extends CheckinStart {
	public static TicketWrapper doIt(Context context, String processUrl,String finalUrl, String errorUrl,
		String oids[], long[] vcIndexList, String[] comments, String unlocks[], HttpServletRequest req, HttpServletResponse resp) throws MatrixException {
		if (oids == null)
			throw new MatrixException("No business objects specified");
		// The arrays are parallel, so index i of each describes the same object; for example, two
		// oids with one comment are rejected.
		if (oids == null || vcIndexList == null || comments == null || unlocks == null || oids.length != vcIndexList.length || oids.length != comments.length || oids.length != unlocks.length)
			throw new MatrixException("The parameters supplied dont match in there counts");
		ArrayList bizList = new ArrayList();
		// Only the exact lowercase string "true" in unlocks sets the unlock flag.
		for (int i = 0; i < oids.length; i++)
			bizList.add(new BusinessObjectProxy(oids[i], "", unlocks[i].equals("true"), vcIndexList[i], comments[i], ""));

		try {
			String linkBase = Framework.getFullClientSideURL(req,resp, "");
			TicketParam ticketParam = new TicketParam(linkBase,finalUrl, processUrl,errorUrl);
                	ticketParam = HttpServerUtils.doCookies(req,ticketParam);
         
			return process(context, "", "", ticketParam, bizList);
		} catch (Exception e) {
			e.printStackTrace();
			// A MatrixException is rethrown unchanged, while any other exception is rewrapped with
			// only its message.
			if(e instanceof MatrixException)
				throw (MatrixException)e;
			else
				throw new MatrixException(e.getMessage());
		}
	}

}
