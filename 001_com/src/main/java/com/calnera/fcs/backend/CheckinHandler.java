/*
 * Static wrappers that carry each check-in step into FcsCheckinHandler. Each wrapper wraps the
 * caller's Context in a new FcsAbstractionM1Impl. Where proxies are supplied, each wrapper first
 * turns every BusinessObjectProxy into an M1LogicalFile. Ticket results come back as
 * FcsTicketWrapper and are rewrapped as matrix.db TicketWrapper. On failure each method logs its
 * inputs and throws the MatrixException built by CommonFunctions.handleError. A Begin trace is
 * written at the start and an End trace in finally.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.FcsCheckinHandler;
import com.lanvebex.fcs.backend.FcsRefFileInfo;
import com.lanvebex.fcs.backend.FcsTicketWrapper;
import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.common.Logger;

import java.util.ArrayList;
import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

/**
 * Handle all Checkin module process
 */
public class CheckinHandler {
	/**
	 * @see FcsCheckinHandler#processCheckin
	 */
	public static String processCheckin(Context context,
			String receiptValue, List<BusinessObjectProxy> bops,
			boolean corelate, List<BusinessObjectProxy> relatedBops) throws Exception {

		// The whole body sits inside the try, so a failure while building the file lists is also
		// logged and wrapped, and the End trace is still written.
		try {
			context.printTrace("VERB", "CheckinHandler.processCheckin Begin");

			// A raw list the same size as the input, filled in the same order with one
			// M1LogicalFile per proxy, which is the element type the FCS layer receives. An empty
			// bops gives an empty list; a null bops throws NullPointerException here, which the
			// catch wraps like any other failure.
			ArrayList bopList = new ArrayList(bops.size());
			
			for (BusinessObjectProxy bop : bops) {
				// Transform the BopList in FcsLogicalFileList
				M1LogicalFile file = new M1LogicalFile(bop);
				bopList.add(file);
			}

			// Related proxies go through the same conversion into a separate list, passed last so
			// the FCS layer gets them apart from the main files.
			ArrayList relatedBopList = new ArrayList(relatedBops.size());

			for (BusinessObjectProxy bop : relatedBops) {
				// Transform the BopList in FcsLogicalFileList
				M1LogicalFile file = new M1LogicalFile(bop);
				relatedBopList.add(file);
			}

			// The receipt string produced by the FCS layer is returned to the caller unchanged.
			return FcsCheckinHandler.processCheckin(new FcsAbstractionM1Impl(
					context), bopList, receiptValue, corelate, relatedBopList);

		} catch (Exception e) {
			// Inputs are logged only on failure, before wrapping, so the log shows the arguments
			// behind the error.
			Logger.log("receiptValue " + receiptValue, 4);
			Logger.log("bops " + bops, 4);
			Logger.log("corelate " + Boolean.toString(corelate), 4);

			throw CommonFunctions.handleError(context, e, null);
		} finally {
			context.printTrace("VERB", "CheckinHandler.processCheckin End");
		}
	}

	/**
	 * @see FcsCheckinHandler#processCheckinEnd
	 */
	public static String processCheckinEnd(Context context, String receiptValue)
			throws Exception {

		try {
			context.printTrace("VERB", "CheckinHandler.processCheckinEnd Begin");

			// Whatever the FCS call produces is not kept.
			FcsCheckinHandler.processCheckinEnd(new FcsAbstractionM1Impl(
					context), receiptValue);

		} catch (Exception e) {
			Logger.log("receiptValue " + receiptValue, 4);
			throw CommonFunctions.handleError(context, e, null);
		} finally {
			context.printTrace("VERB", "CheckinHandler.processCheckinEnd End");
		}
		// A successful call always yields null, so callers cannot get a value from this method.
		return null;
	}

	/**
	 * @see FcsCheckinHandler#processPreCheckin
	 */
	public static TicketWrapper processPreCheckin(Context context,
			String storeName, String locationOverride,
			boolean bfromServer, TicketParam param, int count)
			throws MatrixException {

		try {
			context.printTrace("VERB", "CheckinHandler.processPreCheckin Begin");

			// No file list is built here; store name, location override, server flag, ticket
			// parameters and count pass through as given.
			FcsTicketWrapper ticketwrapper = FcsCheckinHandler
					.processPreCheckin(new FcsAbstractionM1Impl(context),
							storeName, locationOverride, bfromServer, param,
							count);

			// The FCS ticket is rewrapped in the matrix.db type that callers of this class
			// receive.
			return new TicketWrapper(ticketwrapper);
		} catch (Exception e) {
			Logger.log("storeName " + storeName, 4);
			Logger.log("locationOverride " + locationOverride, 4);
			Logger.log("bfromServer " + bfromServer, 4);
			Logger.log("count " + count, 4);

			throw CommonFunctions.handleError(context, e, null);
		} catch (Throwable ae) {
			ae.printStackTrace();
			throw ae;
		} finally {
			context.printTrace("VERB", "CheckinHandler.processPreCheckin End");
		}
	}

	/**
	 * @see FcsCheckinHandler#processCheckinStart
	 */
	public static TicketWrapper processCheckinStart(Context context,
			String storeName, String locationOverride, TicketParam param,
			List<BusinessObjectProxy> bops, boolean bValidate) throws Exception {

		try {
			context.printTrace("VERB", "CheckinHandler.processCheckinStart Begin");

			// Same proxy-to-M1LogicalFile conversion as processCheckin, order preserved.
			ArrayList bopList = new ArrayList(bops.size());
			
			for (BusinessObjectProxy bop : bops) {
				// Transform the BopList in FcsLogicalFileList
				M1LogicalFile file = new M1LogicalFile(bop);
				bopList.add(file);
			}
			
			// The FCS call takes bValidate before the parameters and the file list, an order that
			// differs from this method's own signature.
			FcsTicketWrapper ticketwrapper = FcsCheckinHandler
					.processCheckinStart(new FcsAbstractionM1Impl(context),
							storeName, locationOverride, bValidate, param,
							bopList);

			return new TicketWrapper(ticketwrapper);
		} catch (Exception e) {
			Logger.log("storeName " + storeName, 4);
			Logger.log("locationOverride " + locationOverride, 4);
			Logger.log("bfromServer " + bValidate, 4);
			Logger.log("bops " + bops, 4);

			throw CommonFunctions.handleError(context, e, null);
			
		} finally {
			context.printTrace("VERB", "CheckinHandler.processCheckinStart End");
		}
	}

	/**
	 * @see FcsCheckinHandler#processCheckinNextRange
	 */
	public static TicketWrapper processCheckinNextRange(Context context,
			String receipt) throws Exception {

		try {
			context.printTrace("VERB", "CheckinHandler.processCheckinNextRange Begin");

			// Only the receipt is forwarded; the result is rewrapped like the other ticket
			// methods.
			FcsTicketWrapper ticketwrapper = FcsCheckinHandler
					.processCheckinNextRange(new FcsAbstractionM1Impl(context),
							receipt);

			return new TicketWrapper(ticketwrapper);
		} catch (Exception e) {
			Logger.log("receipt " + receipt, 4);

			throw CommonFunctions.handleError(context, e, null);
		} finally {
			context.printTrace("VERB", "CheckinHandler.processCheckinNextRange End");
		}
	}

	/**
	 * @see FcsCheckinHandler#processRefFile
	 */
	public static String processRefFile(Context context, List<FcsRefFileInfo> refInfos,
			TicketParam param, String storeName, String locationOverride)
			throws MatrixException {

		try {
			context.printTrace("VERB", "CheckinHandler.processRefFile Begin");

			// Reference-file infos are forwarded without conversion; the FCS call takes store name
			// and location override before param and refInfos.
			return FcsCheckinHandler.processRefFile(
					new FcsAbstractionM1Impl(context), storeName,
					locationOverride, param, refInfos);

		} catch (Exception e) {
			Logger.log("storeName " + storeName, 4);
			Logger.log("locationOverride " + locationOverride, 4);
			Logger.log("bops " + refInfos, 4);

			throw CommonFunctions.handleError(context, e, null);
		} finally {
			context.printTrace("VERB", "CheckinHandler.processRefFile End");
		}
	}
}
