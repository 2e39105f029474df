/*
 * Starts a web checkout where each object is given either by name, type and revision, or by a
 * numeric id with its own version. The overloads supply defaults and end in the last one. That one
 * validates the arrays, picks a BusinessObjectProxy constructor per entry, and fills
 * CheckoutOptions for the inherited doIt. The ticket uses the request's server URL, the ticket
 * info, and cookies when enabled.
 */
package com.calnera.fcs.http;

import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.mcs.Checkout;
import com.calnera.fcs.mcs.CheckoutOptions;
import com.calnera.servlet.Framework;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.ArrayList;
import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class HttpVcCheckout extends Checkout {
	
	@Deprecated
	public static TicketWrapper doIt(Context context,
			String[] parents,
			String[] parentTypes,
			String[] parentVersions,
			String[] lock,
			long[] parentIds,
			String[] parentIdVers,
			String ticketInfo,
			HttpServletRequest request,
			HttpServletResponse response) 
	throws MatrixException {
		// Defaults to no zip and no output name; the next overload then adds null paths and a null
		// location override.
		return doIt(context, parents, parentTypes, parentVersions, lock, parentIds, parentIdVers, false, null, ticketInfo, request, response);
		
	}
	
	@Deprecated
	public static TicketWrapper doIt(Context context,
			String[] parents,
			String[] parentTypes,
			String[] parentVersions,
			String[] lock,
			long[] parentIds,
			String[] parentIdVers,
			boolean zipOutput,
			String outputName,
			String ticketInfo,
			HttpServletRequest request,
			HttpServletResponse response) 
	throws MatrixException {
		// Supplies null paths and a null location override.
		return doIt(context, parents, parentTypes, parentVersions, lock, parentIds, parentIdVers, null, zipOutput, outputName, ticketInfo, null, request, response);
	}
	
	public static TicketWrapper doIt(Context context,
			String[] parents,
			String[] parentTypes,
			String[] parentVersions,
			String[] lock,
			long[] parentIds,
			String[] parentIdVers,
			String[] parentPaths,
			boolean zipOutput,
			String outputName,
			String ticketInfo,
			HttpServletRequest request,
			HttpServletResponse response) 
	throws MatrixException {
		// Same as the full form, with a null location override.
		return doIt(context, parents, parentTypes, parentVersions, lock, parentIds, parentIdVers, parentPaths, zipOutput, outputName, ticketInfo, null, request, response);
	}
	public static TicketWrapper doIt(Context context,
			String[] parents,
			String[] parentTypes,
			String[] parentVersions,
			String[] lock,
			long[] parentIds,
			String[] parentIdVers,
			String[] parentPaths,
			boolean zipOutput,
			String outputName,
			String ticketInfo,
			String locationOverride,
			HttpServletRequest request,
			HttpServletResponse response) 
	throws MatrixException {
		if (parents == null) throw new MatrixException("No business objects specified");
		// Besides types, versions and lock, the id and id-version arrays must also match the names
		// in length.
		if (parents == null ||
				parentTypes == null ||
				parentVersions == null ||
				lock == null ||
				parents.length != parentTypes.length ||
				parents.length != parentVersions.length ||
				parents.length != lock.length ||
				parents.length != parentIds.length ||
				parents.length != parentIdVers.length) throw new MatrixException("The parameters supplied don't match in their counts");
		
		List<BusinessObjectProxy> list =  new ArrayList<BusinessObjectProxy>();
		
		boolean usingPaths = false;
		// An empty path array counts as no paths; a non-empty one needs one path per object.
		if (parentPaths!=null && parentPaths.length > 0) {        
			if (parentPaths.length != parents.length) throw new MatrixException("The number of items in the paths arguement does not match the number of file parameters");
			usingPaths = true;
		}

		String parentPath = "";
		for (int i=0;i<parents.length;i++) {
			String parent = parents[i];
			long parentId = parentIds[i];
			// An id below 1 selects lookup by name, type and parentVersions. For example, ids {0,
			// 42} build the first proxy from parentVersions[0] and the second from id 42 with
			// parentIdVers[1].
			if (parentId < 1) {
				String rev = parentVersions[i];
				String type = parentTypes[i];
				// The lock entry is compared without regard to case.
				boolean checkInAllowed = lock[i].equalsIgnoreCase("true");
				if (usingPaths) parentPath = parentPaths[i];
				BusinessObjectProxy bop =  new BusinessObjectProxy(parent,
						rev,
						type,
						parentPath,
						false,
						checkInAllowed);
				list.add(bop);
			} 
			else {
				String rev = parentIdVers[i];
				boolean checkInAllowed = lock[i].equalsIgnoreCase("true");
				String type = parentTypes[i];
				if (usingPaths) parentPath = parentPaths[i];
				// The id-based constructor takes its arguments in a different order: name, path,
				// lock flag, type, id, version.
				BusinessObjectProxy bop =  new BusinessObjectProxy(parent,
						parentPath,
						checkInAllowed,
						type,
						parentId,
						rev);
				list.add(bop);
			}
		}
		try {
			String server = Framework.getFullClientSideURL(request, response, "");
			TicketParam ticketParam = new TicketParam(server, null, null, ticketInfo);
			ticketParam = HttpServerUtils.doCookies(request, ticketParam);
			
			CheckoutOptions options = new CheckoutOptions();
	        options.zipOutput = zipOutput;
	        options.outFileName = outputName;
	        options.param = ticketParam;
	        options.locationOverride = locationOverride;
	        options.list = list;
	        // web is set to true for every checkout started from this class.
	        options.web = true;
			TicketWrapper tw = doIt(context, options);
			return tw;
		} catch (Exception e) {
			// The stack trace is printed, then every exception, a MatrixException included, is
			// rewrapped with only its message.
			e.printStackTrace();
			throw new MatrixException(e.getMessage());
		}
	}
}
