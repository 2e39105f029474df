package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.FcsCheckinElement;
import com.lanvebex.fcs.backend.FcsCheckinHandler;
import com.lanvebex.fcs.backend.FcsCheckinOptions;
import com.lanvebex.fcs.backend.FcsRefFileInfo;
import com.lanvebex.fcs.backend.FcsTicketWrapper;
import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.copy.FcsXMLUtils;
import com.calnera.fcs.mcs.RefFileInfo;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Server-side entry points for checkin. Each String[] variant parses args[0] as XML and delegates
 * to the typed static method, which converts proxies to M1LogicalFile and calls FcsCheckinHandler.
 */
public class CheckinHandler {


	/**
	 * Process checkin when the store is already known.
	 * 
	 * @param context the database context
	 * @param args arg[0] Dom Tree
	 * @return String the receipt
	 * @throws Exception if parsing or the check in fails
	 */
	public String processCheckin(Context context, String[] args) throws Exception {

		//Parse the DOM Tree
		Element root = FcsXMLUtils.newDocumentBuilder().parse(new InputSource(new StringReader(args[0]))).getDocumentElement();

		// Get the receipt
		String receiptValue = FcsXMLUtils.getElementValue(root, "receipt");

		//Get the BOPs to be checked in in BopList object
		ArrayList<BusinessObjectProxy> bops = BusinessObjectProxy.getBopList(FcsXMLUtils.getChild(root, "list"));
		// The exclude list is passed alongside the main list, and both are converted to
		// M1LogicalFile in the same way before the backend call.
		ArrayList<BusinessObjectProxy> excludeBops = BusinessObjectProxy.getBopList(FcsXMLUtils.getChild(root, "exclude"));

		//Get whether to correlate the files with the receipt
		boolean bcorelate = FcsXMLUtils.getElementValueBoolean(root, "corelate");

		//Call processCheckin now
		return processCheckin(context, receiptValue, bops, bcorelate, excludeBops);
	}

	/**
	 * Process checkin when the store is already known.
	 * @param context the database context
	 * @param receiptValue the input receipt to the check in transaction
	 * @param bops list of the files being checked in
	 * @param bcorelate whether to correlate the files with the receipt
	 * @param exclude list of the files to exclude
	 * @return String the updated receipt
	 * @throws Exception if any exception occurs
	 */
	public static String processCheckin(Context context, String receiptValue, List<BusinessObjectProxy> bops, boolean bcorelate, List<BusinessObjectProxy> exclude) throws Exception {
		// Every typed method follows one pattern: trace Begin, do the work, log the inputs at
		// level 4 on failure, rethrow through CommonFunctions.handleError, and trace End in
		// finally.
		try
		{
			context.printTrace("VERB", "CheckinHandler.processCheckin Begin");

			//Make a M1LogicalFile from every BOP
			List m1files = new ArrayList(bops.size());
			// The order of bops is kept in m1files, so files reach the backend in the order they
			// were given. An empty list gives an empty m1files.
			for (BusinessObjectProxy bop : bops) {
				m1files.add(new M1LogicalFile(bop));
			}
			
			//Make a M1LogicalFile from every exclude BOP
			List excludem1files = new ArrayList(exclude.size());
			for (BusinessObjectProxy bop : exclude) {
				excludem1files.add(new M1LogicalFile(bop));
			}

			// The backend returns the updated receipt; callers pass it to the later range and end
			// calls.
			String returnReply = FcsCheckinHandler.processCheckin(new FcsAbstractionM1Impl(context), m1files, receiptValue, bcorelate, excludem1files);

			return returnReply;
		}
		catch (Exception e)
		{
			// Inputs are logged only on failure, to help diagnose the error before it is wrapped
			// and rethrown.
			Logger.log("receiptValue " + receiptValue, 4);
			Logger.log("bops " +  bops, 4);
			Logger.log("corelate " + Boolean.toString(bcorelate), 4);
			// handleError returns the exception to throw; it is thrown here so the original cause
			// is not lost silently.
			throw CommonFunctions.handleError(context, e, null);
		}
		finally
		{
			// End is traced on both success and failure, so Begin and End trace lines always pair.
			context.printTrace("VERB", "CheckinHandler.processCheckin End");
		}
	}

	/**
	 * This is the Server side
	 * processing of the end of checkin operation.
	 * 
	 * @param context the database context
	 * @param args arg[0] the input receipt to the check in transaction
	 * @return String null
	 * @throws Exception if any exception occurs
	 */
	public String processCheckinEnd(Context context, String args[]) throws Exception {
		// Only args[0] is read; an empty args array throws ArrayIndexOutOfBoundsException.
		return processCheckinEnd(context, args[0]);
	}

	/**
	 * This is the Server side
	 * processing of the end of checkin operation.
	 * @param context the database context
	 * @param receipt the receipt that was returned from the check in transaction
	 * @return null
	 * @throws Exception if any exception occurs
	 */
	public static String processCheckinEnd(Context context, String receipt) throws Exception {
		try
		{
			context.printTrace("VERB", "CheckinHandler.processCheckinEnd Begin");

			FcsCheckinHandler.processCheckinEnd(new FcsAbstractionM1Impl(context), receipt);

		}
		catch (Exception e)
		{
			Logger.log("receiptValue " + receipt, 4);
			throw CommonFunctions.handleError(context, e, null);
		}
		finally
		{
			context.printTrace("VERB", "CheckinHandler.processCheckinEnd End");
		}

		// This method always returns null; the String return type exists only for the calling
		// convention.
		return null;
	}

	/**
	 * This is the Server Side implementation of processPreCheckin method.
	 * This method is called when it is determined that a list of files it to be checked in.
	 * 
	 * @param context the database context
	 * @param args arg[0] Dom Tree
	 * @return TicketWrapper the ticket for the check in
	 * @throws Exception if parsing or the pre-checkin fails
	 */
	public TicketWrapper processPreCheckin(Context context, String args[]) throws Exception {

		//Parse the DOM Tree
		Element root = FcsXMLUtils.newDocumentBuilder().parse(new InputSource(new StringReader(args[0]))).getDocumentElement();

		TicketParam ticketParam = new TicketParam(FcsXMLUtils.getChild(root,"params"));

		// Extract the other parameters
		String store = FcsXMLUtils.getElementValue(root, "store");
		String locationOverride = FcsXMLUtils.getElementValue(root, "locationOverride");
		boolean bfromServer = FcsXMLUtils.getElementValueBoolean(root, "fromServer");
		// The count is read as a long and narrowed to int, so values above Integer.MAX_VALUE wrap.
		int nFiles = (int) FcsXMLUtils.getElementValueLong(root, "count");

		return processPreCheckin(context, store, locationOverride, bfromServer, ticketParam, nFiles);
	}

	/**
	 * This is the Server Side implementation of processPreCheckin method.
	 * This method is called when it is determined that a list of files it to be checked in.
	 * @param context the database context
	 * @param store the name of the store on the server side for the files that will be checked in
	 * @param locationOverride string is the location on the mcs for this store
	 * @param bfromServer whether the operation was called from the server
	 * @param ticketParam the ticket parameters
	 * @param nFiles number of files in the input list.
	 * @return TicketWrapper the ticket for the check in
	 * @throws MatrixException if any exception occurs.
	 */
	public static TicketWrapper processPreCheckin(Context context, String store, String locationOverride, boolean bfromServer, TicketParam ticketParam, int nFiles) throws MatrixException {
		try
		{
			context.printTrace("VERB", "CheckinHandler.processPreCheckin Begin");

			FcsTicketWrapper ticketWrapper = FcsCheckinHandler.processPreCheckin(new FcsAbstractionM1Impl(context), store, locationOverride, bfromServer, ticketParam, nFiles);

			return new TicketWrapper(ticketWrapper);
		}
		catch (Exception e)
		{
			Logger.log("storeName "    + store, 4);
			Logger.log("locationOverride " + locationOverride, 4);
			Logger.log("bfromServer " + Boolean.toString(bfromServer), 4);
			Logger.log("count " + nFiles, 4);
			throw CommonFunctions.handleError(context, e, null);
		} catch (Throwable e) {
			e.printStackTrace();
			throw e;
		}
		finally
		{
			context.printTrace("VERB", "CheckinHandler.processPreCheckin End");
		}
	}


	/**
	 * This is the Server Side implementation of processCheckinStart method.
	 * This method starts the check in process on the server side.
	 * 
	 * @param context the database context
	 * @param args arg[0] Dom Tree
	 * @return TicketWrapper returns a receipt for this transaction.
	 * @throws Exception if parsing or the check in start fails
	 */
	public TicketWrapper processCheckinStart(Context context, String args[]) throws Exception {

		Element root = FcsXMLUtils.newDocumentBuilder().parse(new InputSource(new StringReader(args[0]))).getDocumentElement();

		TicketParam ticketParam = new TicketParam(FcsXMLUtils.getChild(root,"params"));

		// Get whether the call originates from server
		boolean bfromServer = FcsXMLUtils.getElementValueBoolean(root, "fromServer");

		//Get the BOPs to be checked in in BopList object
		ArrayList<BusinessObjectProxy> bops = BusinessObjectProxy.getBopList(FcsXMLUtils.getChild(root, "list"));

		// Now call process checkin now
		return processCheckinStart(context,
				FcsXMLUtils.getElementValue(root, "store"),
				FcsXMLUtils.getElementValue(root, "locationOverride"),
				ticketParam, bops, bfromServer);
	}

	/**
	 * This is the Server Side implementation of processCheckinStart method.
	 * This method starts the check in process on the server side.
	 * 
	 * @param context the database context
	 * @param storeName the name of the store on the server side for the files that will be checked in
	 * @param locationOverride string is the location on the mcs for this store
	 * @param ticketParam the ticket parameters
	 * @param bops list of the files to be checked in
	 * @param bfromServer whether the operation was called from the server
	 * @return TicketWrapper the ticket for the check in
	 * @throws Exception if any exception occurs.
	 */
	public static TicketWrapper processCheckinStart(Context context, String storeName,
			String locationOverride, TicketParam ticketParam,
			List<BusinessObjectProxy> bops, boolean bfromServer)
					throws Exception {

		try
		{
			context.printTrace("VERB", "CheckinHandler.processCheckinStart Begin");

			//Make a M1LogicalFile from every BOP
			List<FcsCheckinElement> m1files = new ArrayList<FcsCheckinElement>(bops.size());
			// Media-type validation and the extension white and black lists are copied onto each
			// element, because they are checked per file rather than per call.
			for (BusinessObjectProxy bop : bops) {
				FcsCheckinElement element = new FcsCheckinElement(new M1LogicalFile(bop));
				element.setValidatemediatype(bop.isValidatemediatype());
				element.setExtensionWhiteList(bop.getExtensionWhiteList());
				element.setExtensionBlackList(bop.getExtensionBlackList());
				m1files.add(element);
			}

			// Options are filled field by field; any field not set here keeps the default from
			// FcsCheckinOptions.
			FcsCheckinOptions options = new FcsCheckinOptions();
			options.bFromServer = bfromServer;
			options.storeName = storeName;
			options.locationOverride = locationOverride;
			options.params = ticketParam;
			FcsTicketWrapper ticketWrapper = FcsCheckinHandler.processCheckinStart(new FcsAbstractionM1Impl(context), m1files, options);
			return new TicketWrapper(ticketWrapper);
		}
		catch (Exception e)
		{
			Logger.log("storeName "    + storeName, 4);
			Logger.log("locationOverride " + locationOverride, 4);
			Logger.log("bfromServer " + Boolean.toString(bfromServer), 4);
			Logger.log("bops " +  bops, 4);
			throw CommonFunctions.handleError(context, e, null);
		}
		finally
		{
			context.printTrace("VERB", "CheckinHandler.processCheckinStart End");
		}
	}

	/**
	 * This method is the Server Side implementation of
	 * processCheckinNextRange method.
	 * 
	 * @param context the database context
	 * @param args arg[0] the receipt is passed as an argument
	 * @return TicketWrapper returns an object of the type
	 *         ticketWrapper.
	 */

	public TicketWrapper processCheckinNextRange(Context context, String args[]) throws Exception {
		// Only args[0], the receipt, is read.
		return processCheckinNextRange(context, args[0]);
	}

	/**
	 * This method is the Server Side implementation of
	 * processCheckinNextRange method. This method is called by the client side when it determines that the
	 * next set of files has to be checked in
	 * 
	 * @param context the database context
	 * @param receipt the input receipt to the check in transaction
	 * @return TicketWrapper returns an object of the type
	 *         ticketWrapper.
	 */
	public static TicketWrapper processCheckinNextRange(Context context, String receipt) throws Exception {

		try
		{
			context.printTrace("VERB", "CheckinHandler.processCheckinNextRange Begin");

			FcsTicketWrapper ticketWrapper = FcsCheckinHandler.processCheckinNextRange(new FcsAbstractionM1Impl(context), receipt);
			return new TicketWrapper(ticketWrapper);
		}
		catch (Exception e)
		{
			Logger.log("receipt " + receipt, 4);
			throw CommonFunctions.handleError(context, e, null);
		}
		finally
		{
			context.printTrace("VERB", "CheckinHandler.processCheckinNextRange End");
		}
	}

	/**
	 * This is the Server side implementation of processRefFile method.
	 * This function performs the processing of the
	 * referenced file information.
	 * 
	 * @param context the database context
	 * @param args args[0] Dom Tree with the ticket parameters, store, location override
	 *        and the referenced file information.
	 * @return String the receipt
	 * @throws Exception if any exception occurs.
	 */

	public String processRefFile(Context context, String args[]) throws Exception {

		//Parse the DOM Tree
		Element root = FcsXMLUtils.newDocumentBuilder().parse(new InputSource(new StringReader(args[0]))).getDocumentElement();

		TicketParam params = new TicketParam(FcsXMLUtils.getChild(root,"params"));

		// Extract the other parameters
		String store = FcsXMLUtils.getElementValue(root, "store");
		String locationOverride = FcsXMLUtils.getElementValue(root, "locationOverride");
		// Unlike the other entry points, this one reads the file list from "listURL" as
		// referenced-file information, not as business object proxies.
		List<FcsRefFileInfo> bops = RefFileInfo.getFileInfoList(FcsXMLUtils.getChild(root, "listURL"));

		return processRefFile(context, bops, params, store, locationOverride);
	}

	/**
	 * This is the Server side implementation of processRefFile method.
	 * This function performs the processing of the
	 * referenced file information.
	 * 
	 * @param context the database context
	 * @param fileInfoList the referenced file information.
	 * @param ticketParam the ticket parameters
	 * @param store the name of the store on the mcs for this transaction
	 * @param locationOverride string is the location on the mcs for this store
	 * @return String the receipt
	 * @throws MatrixException if any exception occurs.
	 */
	public static String processRefFile(Context context, List<FcsRefFileInfo> fileInfoList,
										TicketParam ticketParam, String store,
										String locationOverride) throws MatrixException {
		try
		{
			context.printTrace("VERB", "CheckinHandler.processRefFile Begin");

			return FcsCheckinHandler.processRefFile(new FcsAbstractionM1Impl(context), store, locationOverride, ticketParam, fileInfoList);
		}
		catch (Exception e)
		{
			Logger.log("storeName "    + store, 4);
			Logger.log("locationOverride " + locationOverride, 4);
			Logger.log("bops " +  fileInfoList, 4);
			throw CommonFunctions.handleError(context, e, null);
		}
		finally
		{
			context.printTrace("VERB", "CheckinHandler.processRefFile End");
		}
	}

	/**
	 * This is the Server Side implementation of the processMergeFile method.
	 * It merges split files into one output file.
	 * 
	 * @param context the database context
	 * @param args arg[0] is Dom Tree
	 * @throws Exception if any exception occurs.
	 */
	public void processMergeFile(Context context, String[] args) throws Exception {
		// Parse the DomTree
		Element root = FcsXMLUtils.newDocumentBuilder().parse(new InputSource(new StringReader(args[0]))).getDocumentElement();

		// Get BOP list
		ArrayList<BusinessObjectProxy> bops = BusinessObjectProxy.getBopList(FcsXMLUtils.getChild(root, "list"));

		// The merge target is a single proxy read from "outbop", separate from the input list.
		BusinessObjectProxy bop = new BusinessObjectProxy(FcsXMLUtils.getChild(FcsXMLUtils.getChild(root, "outbop"), "bop"));

		// Call the processMergeFile
		processMergeFile(context, bops, bop);

	}

	/**
	 * This is the Server Side implementation of the processMergeFile method.
	 * 
	 * @param context the database context
	 * @param inBops ArrayList of All the Input file names as BOP's
	 * @param outBop BusinessObjectProxy of the output Merged File Name
	 * @throws MatrixException if any exception occurs.
	 */
	public static void processMergeFile(Context context,
			List<BusinessObjectProxy> inBops,
			BusinessObjectProxy outBop)
					throws MatrixException {

		try
		{
			context.printTrace("VERB", "CheckinHandler.processMergeFile Begin");

			//Make a M1LogicalFile from every BOP
			List m1files = new ArrayList(inBops.size());
			// The input order is kept, which matters if merging joins the split parts in list
			// order.
			for (BusinessObjectProxy bop : inBops) {
				m1files.add(new M1LogicalFile(bop));
			}

			M1LogicalFile outFile = new M1LogicalFile(outBop);

			FcsCheckinHandler.processMergeFile(new FcsAbstractionM1Impl(context), m1files, outFile);
		}
		catch (Exception e)
		{
			Logger.log("outfile " + outBop, 4);
			Logger.log("bops " +  inBops, 4);
			throw CommonFunctions.handleError(context, e, null);
		}
		finally
		{
			context.printTrace("VERB", "CheckinHandler.processMergeFile End");
		}
	}


}
