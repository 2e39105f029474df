/*
 * Starts a checkin of objects given by numeric id over HTTP. It validates the parallel name, id,
 * type and lock arrays and builds one id-based BusinessObjectProxy per entry. It then calls the
 * inherited process with an empty format and location and a ticket built from the request.
 */
package com.calnera.fcs.http;

import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.mcs.CheckinStart;
import com.calnera.servlet.Framework;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.ArrayList;
import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class HttpVcCheckinStart extends CheckinStart {
	
	public static TicketWrapper doIt(Context context,
			String user,
			String password,
			String vault,
			String[] parentNames,
			long[] parentIds,
			String[] parentTypes,
			String []lock,
			HttpServletRequest request,
			HttpServletResponse response)                                     
	throws MatrixException {
		if (parentNames == null) throw new MatrixException("No business objects specified");
		// All four arrays must exist and share the names' length; the null-name case above has its
		// own message.
		if (parentNames == null ||
				parentIds == null ||
				parentTypes == null ||
				lock == null ||
				parentNames.length != parentIds.length ||
				parentNames.length != parentTypes.length ||
				parentNames.length != lock.length) throw new MatrixException("The parameters supplied dont match in there counts");
		
		List<BusinessObjectProxy> list =  new ArrayList<BusinessObjectProxy>();
		for (int i=0;i<parentNames.length;i++) {
			// The second and last arguments are left empty. The lock flag is true only for the
			// exact string "true".
			BusinessObjectProxy bop =  new BusinessObjectProxy(parentNames[i],
					"",
					(lock[i].equals("true")),
					parentIds[i],
					parentTypes[i],
					""
					);
			list.add(bop);
		}
		try {
			String server = Framework.getFullClientSideURL(request, response, "");
			TicketParam ticketParam = new TicketParam(server, password, user, vault);
			ticketParam = HttpServerUtils.doCookies(request, ticketParam);
			TicketWrapper tw = process(context,
					"",
					"",
					ticketParam,
					list,
					false);
			return tw;
		} catch (Exception e) {
			if (!(e instanceof MatrixException))   
				throw new MatrixException(e.getMessage());
			else 
				throw (MatrixException)e;
		}
	}
}
