/*
 * Starts a checkout of one or more objects from a servlet request. The three shorter doIt
 * overloads fill in defaults (no spool paths, no zip, no output name, no location override) and
 * end in the full overload. That overload validates the parallel arrays and builds one
 * BusinessObjectProxy per object. It then makes ticket parameters from the client-side URL and the
 * request cookies, and calls the inherited Checkout.process with the zip flag, output name and
 * location override.
 */
package com.calnera.fcs.http;

import com.calnera.fcs.mcs.Checkout;
import com.calnera.servlet.Framework;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class HttpVcCheckout extends Checkout {
	public static TicketWrapper doIt(Context context, String oids[], String filenames[], String formats[], String locks[],long[] vcIndexList,
			String versions[], String urlBase, HttpServletRequest req, HttpServletResponse resp) throws MatrixException {
		return doIt(context, oids, filenames, formats, locks,vcIndexList, versions, false, null, urlBase, req,resp);
	}

	public static TicketWrapper doIt(Context context, String oids[], String filenames[], String formats[], String locks[],long[] vcIndexList,
			String versions[], boolean zipOutput, String outFileName, String urlBase, HttpServletRequest req, HttpServletResponse resp) throws MatrixException {
		return doIt(context, oids, filenames, formats, locks,vcIndexList, versions, null,zipOutput, outFileName, urlBase, null, req,resp);
	}

	public static TicketWrapper doIt(Context context, String oids[], String filenames[], String formats[], String locks[],
			long[] vcIndexList,String versions[], String spoolDirs[],boolean zipOutput, String outFileName, String urlBase, HttpServletRequest req, HttpServletResponse resp)
			throws MatrixException {
		return doIt(context,oids,filenames,formats,locks,vcIndexList,versions,spoolDirs,zipOutput,outFileName,urlBase,null,req,resp);
	}
	public static TicketWrapper doIt(Context context, String oids[], String filenames[], String formats[], String locks[],
			long[] vcIndexList,String versions[], String spoolDirs[],boolean zipOutput, String outFileName, String urlBase, String locationOverride, HttpServletRequest req, HttpServletResponse resp)
			throws MatrixException {
		if (oids == null)
			throw new MatrixException("No business objects specified");
		// Besides filenames, formats and locks, vcIndexList and versions must also have exactly
		// one entry per oid.
		if (oids == null || filenames == null || formats == null || locks == null  || oids.length != filenames.length
				|| oids.length != formats.length || oids.length != locks.length || oids.length != vcIndexList.length || oids.length != versions.length)
			throw new MatrixException("The parameters supplied don't match in their counts");

		boolean spooling = false;
		// A null or empty spoolDirs means no spooling, so every proxy gets "" as its spool
		// directory; a non-empty array must hold one path per object.
		if (spoolDirs != null && spoolDirs.length > 0) {
			if (spoolDirs.length != oids.length)
				throw new MatrixException("The number of items in the paths arguement does not match the number of file parameters");
			spooling = true;
		}

		ArrayList bizList = new ArrayList();
		String spoolDir = "";
		for (int i = 0; i < oids.length; i++) {
			String oid = oids[i];
			long vcIndex = vcIndexList[i];
			// An index of 0 or below selects the proxy built from format and file name. An index
			// of 1 or more selects the version-controlled proxy, which takes versions[i] and
			// ignores formats[i].
			if(vcIndex<1) {
				String format = formats[i];
				String fileName = filenames[i];
				// Lock flags are compared ignoring case, so both "TRUE" and "true" lock the file.
				boolean lock = locks[i].equalsIgnoreCase("true");
				if (spooling)
					spoolDir = spoolDirs[i];
				bizList.add(new BusinessObjectProxy(oid, format, fileName, spoolDir, false, lock));
			}
			else {
				boolean lock = locks[i].equalsIgnoreCase("true");
				String version = versions[i];
				String fileName = filenames[i];
				if (spooling)
					spoolDir = spoolDirs[i];
				bizList.add(new BusinessObjectProxy(oid, spoolDir, lock, fileName, vcIndex, version));
			}
		}

		try {
			String linkBase = Framework.getFullClientSideURL(req,resp, "");
			// The client-side URL goes first and urlBase last, with the two middle URLs left null.
			TicketParam ticketParam = new TicketParam(linkBase,null,null, urlBase);
                	ticketParam = HttpServerUtils.doCookies(req,ticketParam);
			
			return process(context, zipOutput, outFileName, ticketParam, locationOverride, bizList);
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure, including a MatrixException, is rewrapped as a new MatrixException
			// that carries only the message.
			throw new MatrixException(e.getMessage());
		}
	}

}
