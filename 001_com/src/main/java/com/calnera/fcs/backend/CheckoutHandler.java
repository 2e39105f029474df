/*
 * Static wrappers for checkout and static file URL lookups, delegating to FcsCheckoutHandler. Each
 * method converts its BusinessObjectProxy list into M1LogicalFile objects in order and wraps the
 * context in a new FcsAbstractionM1Impl. On failure it logs the proxy list and throws the
 * MatrixException from CommonFunctions.handleError. Begin and End traces surround the work.
 * processCheckout also rewraps every returned FcsTicketWrapper as a matrix.db TicketWrapper.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.FcsCheckoutHandler;
import com.lanvebex.fcs.backend.FcsTicketWrapper;
import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.common.FileURLPolicy;
import com.calnera.fcs.common.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

/**
 * Handle the checkout, get the tickets and convert data from bos file
 * to BusinessObjectProxy
 */
public class CheckoutHandler {
	/**
	 * @see FcsCheckoutHandler#processCheckout
	 */
	public static List<TicketWrapper> processCheckout(Context context, TicketParam param,
			boolean greedy, boolean keepLease, boolean ignoreError,
			String storeNameRelative, boolean slowConnect,
			boolean fromSaveAll, boolean fromServer,
			boolean ignoreReplication, String fileLocationName,
			List<BusinessObjectProxy> bops) throws MatrixException {

		// The Begin trace is written before any try, and the outer finally writes End whether the
		// inner block returns or throws.
		context.printTrace("VERB", "CheckoutHandler.processCheckout Begin");
		
		try {
			ArrayList bopList;
			try {
				// One M1LogicalFile per proxy, in input order; an empty bops list yields an empty
				// bopList.
				bopList = new ArrayList(bops.size());
				for (BusinessObjectProxy bop : bops) {
					// Transform the BopList in FcsLogicalFileList
					M1LogicalFile file;
					file = new M1LogicalFile(bop);
					bopList.add(file);
				}

				// The FCS call receives the flags in its own order, so a change to either
				// signature must be matched argument by argument.
				List<FcsTicketWrapper> ticketwrappers = FcsCheckoutHandler
						.processCheckout(new FcsAbstractionM1Impl(context),
								param, greedy, keepLease, ignoreError,
								storeNameRelative, fromSaveAll,
								fromServer, ignoreReplication, fileLocationName,
								bopList);

				// bops.size() is only the initial capacity; the list holds exactly as many entries
				// as the FCS call returned tickets.
				List<TicketWrapper> ticketwrapperlist = new ArrayList<TicketWrapper>(
						bops.size());
				// Each FCS ticket is wrapped one-to-one, keeping the order of the returned list.
				for (FcsTicketWrapper ticketwrapper : ticketwrappers) {
					ticketwrapperlist.add(new TicketWrapper(ticketwrapper));
				}

				return ticketwrapperlist;

			} catch (Exception e) {
				Logger.log("bops " + bops, 4);

				throw CommonFunctions.handleError(context, e, null);
			}
		} finally {
			context.printTrace("VERB", "CheckoutHandler.processCheckout End");
		}
	}

	/**
	 * @see FcsCheckoutHandler#processGetStaticFileURL
	 */
	public static String[] processGetStaticFileURL(Context context,
			String storeName, ArrayList<BusinessObjectProxy> bops,
			FileURLPolicy policy) throws Exception {
		
		try {
			context.printTrace("VERB", "CheckoutHandler.processGetStaticFileURL Begin");

			// Same ordered conversion as processCheckout, here from an ArrayList argument.
			ArrayList bopList = new ArrayList(bops.size());
			
			for (BusinessObjectProxy bop : bops) {
				// Transform the BopList in FcsLogicalFileList
				M1LogicalFile file = new M1LogicalFile(bop);
				bopList.add(file);
			}

			// The URL array from the FCS layer is returned as is.
			return FcsCheckoutHandler.processGetStaticFileURL(
					new FcsAbstractionM1Impl(context), storeName, bopList,
					policy);

		} catch (Exception e) {
			Logger.log("bops " + bops, 4);

			throw CommonFunctions.handleError(context, e, null);
		} finally {
			context.printTrace("VERB", "CheckoutHandler.processGetStaticFileURL End");
		}
	}

	/**
	 * @see FcsCheckoutHandler#processGetStaticMappedFileURL
	 */
	public static Map<String, String> processGetStaticMappedFileURL(Context context, String storeName,
			List<BusinessObjectProxy> bops, FileURLPolicy policy)
			throws Exception {
		try {
			context.printTrace("VERB", "CheckoutHandler.processGetStaticMappedFileURL Begin");

			// Same proxy-to-M1LogicalFile conversion; the FCS result map is passed back unchanged.
			ArrayList bopList = new ArrayList(bops.size());
			
			for (BusinessObjectProxy bop : bops) {
				// Transform the BopList in FcsLogicalFileList
				M1LogicalFile file = new M1LogicalFile(bop);
				bopList.add(file);
			}
			
			return FcsCheckoutHandler.processGetStaticMappedFileURL(
					new FcsAbstractionM1Impl(context), storeName, bopList,
					policy);

		} catch (Exception e) {
			Logger.log("bops " + bops, 4);

			throw CommonFunctions.handleError(context, e, null);
		} finally {
			context.printTrace("VERB", "CheckoutHandler.processGetStaticMappedFileURL End");
		}
	}
}
