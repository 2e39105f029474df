package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.FcsCheckoutHandler;
import com.lanvebex.fcs.backend.FcsCheckoutOptions;
import com.lanvebex.fcs.backend.FcsTicketWrapper;
import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.common.AbstractFileURLPolicy;
import com.calnera.fcs.common.FileURLPolicy;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Server-side entry points for checkout and static file URLs. The String[] variants parse the XML
 * in args[0]; the typed variants wrap each proxy in M1LogicalFile and call FcsCheckoutHandler.
 */
public class CheckoutHandler {


	/**
	 * This is the Server Side implementation of processCheckout method of
	 * CheckoutHandler.
	 * 
	 * @param context the database context
	 * @param args arg[0] contains information in DOM Tree format which includes all the
	 *        files to be downloaded.
	 * @return List of TicketWrappers
	 * @throws Exception if any exception occurs.
	 */
	public List<TicketWrapper> processCheckout(Context context, String[] args) throws Exception {
		//Parse the DOM Tree
		Element root = FcsXMLUtils.newDocumentBuilder().parse(new InputSource(new StringReader(args[0]))).getDocumentElement();

		TicketParam ticketParam = new TicketParam(FcsXMLUtils.getChild(root,"params"));

		//  get checkout related parameters:
		boolean bzipOutput = FcsXMLUtils.getElementValueBoolean(root, "zipOutput");
		boolean blightweight = FcsXMLUtils.getElementValueBoolean(root, "lightweight");
		boolean bSameLocation = FcsXMLUtils.getElementValueBoolean(root, "sameLocation");
		String locationOverride = FcsXMLUtils.getElementValue(root, "locationOverride");
		// delayTimestamp is parsed, but the options-building overload never copies it into
		// FcsCheckoutOptions.
		boolean bdelayTimeStamp = FcsXMLUtils.getElementValueBoolean(root, "delayTimestamp");
		boolean bFromServer = FcsXMLUtils.getElementValueBoolean(root, "fromServer");
		boolean breturnSyncInfo = FcsXMLUtils.getElementValueBoolean(root, "returnSyncInfo");
		boolean bweb = FcsXMLUtils.getElementValueBoolean(root, "web");
		String outFileName = FcsXMLUtils.getElementValue(root, "outFileName");


		//Get the BOPs to be checked out in in BopList object
		ArrayList<BusinessObjectProxy> bops = BusinessObjectProxy.getBopList(FcsXMLUtils.getChild(root, "list"));

		//Call processCheckout
		return processCheckout(context, ticketParam, bzipOutput, blightweight,
								bSameLocation, locationOverride,
								bdelayTimeStamp, bFromServer, breturnSyncInfo, bweb,
								outFileName, bops);
	}

	/**
	 * This is the Server Side implementation of processCheckout method of
	 * CheckoutHandler.
	 * @param context the context
	 * @param ticketParam the ticket parameters
	 * @param bzipOutput whether the download is with zipped files
	 * @param blightweight whether the ticket is light weight
	 * @param bSameLocation whether the files will be stored at the same location
	 * @param locationOverride the location where the files will be available
	 * @param bdelayTimeStamp the delayTimestamp flag; not used
	 * @param bFromServer wether this transaction comes from the server side
	 * @param breturnSyncInfo wether to return synchronize information in the ticket
	 * @param bweb whether to return the ticket to the client
	 * @param outFileName will the zipped output file
	 * @param bops a set of businessobject proxy objects that represent the FCS files to be downloaded
	 * @return List of TicketWrappers
	 * @throws MatrixException if any exception occurs.
	 */
	static public List<TicketWrapper> processCheckout(Context context, TicketParam ticketParam, boolean bzipOutput, boolean blightweight,
											boolean bSameLocation, String locationOverride,
											boolean bdelayTimeStamp, boolean bFromServer, boolean breturnSyncInfo,
											boolean bweb, String outFileName, List<BusinessObjectProxy> bops) 
											throws MatrixException {
		// The flag overload only fills FcsCheckoutOptions; the delay-timestamp argument is not
		// passed on.
		FcsCheckoutOptions options = new FcsCheckoutOptions();
		options.bFromServer = bFromServer;
		options.lightweight = blightweight;
		options.locationOverride = locationOverride;
		options.outFileName = outFileName;
		options.param = ticketParam;
		options.returnSyncInfo = breturnSyncInfo;
		options.sameLocation = bSameLocation;
		options.web = bweb;
		options.zipOutput = bzipOutput;
		return processCheckout(context, options, bops);
	}

	/**
	 * This is the Server Side implementation of processCheckout method of
	 * CheckoutHandler.
	 * @param context the database context
	 * @param options the checkout options
	 * @param bops a set of businessobject proxy objects that represent the FCS files to be downloaded
	 * @return List of TicketWrappers
	 * @throws MatrixException if any exception occurs.
	 */
	static public List<TicketWrapper> processCheckout(Context context, FcsCheckoutOptions options, List<BusinessObjectProxy> bops) 
											throws MatrixException {
		// Unlike the other methods, Begin is traced before the try, so the finally End trace still
		// pairs with it.
		context.printTrace("VERB", "CheckoutHandler.processCheckout Begin");

		try {
			List m1files = new ArrayList(bops.size());
			// Make a M1LogicalFile from every BOP
			for (BusinessObjectProxy bop : bops) {
				m1files.add(new M1LogicalFile(bop));
			}

			List<FcsTicketWrapper> fcsWrapperList = FcsCheckoutHandler.processCheckout(new FcsAbstractionM1Impl(context), options, m1files);
			// The capacity is sized from bops, but the backend may return a different number of
			// tickets; one wrapper is added per returned ticket.
			List<TicketWrapper> wrapperList = new ArrayList<TicketWrapper>(bops.size());
			for (FcsTicketWrapper fcsWrapper : fcsWrapperList) {
				wrapperList.add(new TicketWrapper(fcsWrapper));
			}

			return wrapperList;
		}
		catch (Exception e) {
			Logger.log("bops " +  bops, 4);
			throw CommonFunctions.handleError(context, e, null);
		}
		finally {
			context.printTrace("VERB", "CheckoutHandler.processCheckout End");
		}
	}

	/**
	 * This is the Server Side implementation of processGetStaticFileURL method
	 * of CheckoutHandler. This function returns an array of complete file URLs
	 * to be used by the client to download the static files.
	 * @param context the database context
	 * @param args arg[0] it contains information of the domtree , which include BOPs
	 * @return String[] array of static file urls
	 * @throws Exception if parsing or the lookup fails
	 */
	public String[] processGetStaticFileURL(Context context, String args[]) throws Exception {
		// Parse the DomTree
		Element root = FcsXMLUtils.newDocumentBuilder().parse(new InputSource(new StringReader(args[0]))).getDocumentElement();

		// Get the arguments from DOM Tree
		String mcsURL = FcsXMLUtils.getElementValue(root, "mcsURL");

		// Get the BOPs using another method in BusinessObjectProxy
		ArrayList<BusinessObjectProxy> bops = BusinessObjectProxy.getBopList(FcsXMLUtils.getChild(root, "list"));

		// now call the more robust implementation
		return processGetStaticFileURL(context, mcsURL, bops, AbstractFileURLPolicy.parseXML(root));
	}

	/**
	 * This is the Server Side implementation of processGetStaticFileURL method
	 * of CheckoutHandler. This function returns an array of complete file URLs
	 * to be used by the client to download the static files.
	 * @param context the database context
	 * @param mcsURL the mcs URL
	 * @param bops a set of businessobject proxy objects that represent the files to be downloaded
	 * @param policy custom policy for the FileURL
	 * @return String[] array of static file urls
	 * @throws Exception if any exception occurs.
	 */

	static public String[] processGetStaticFileURL(Context context, String mcsURL,
													ArrayList<BusinessObjectProxy> bops, FileURLPolicy policy) throws Exception {

		// The policy comes from the request XML and controls how the backend forms each file URL.
		try {
			context.printTrace("VERB", "CheckoutHandler.processGetStaticFileURL Begin");

			// Make a M1LogicalFile from every BOP
			List m1files = new ArrayList(bops.size());
			for (BusinessObjectProxy bop : bops) {
				m1files.add(new M1LogicalFile(bop));
			}

			return FcsCheckoutHandler.processGetStaticFileURL(new FcsAbstractionM1Impl(context), mcsURL, m1files, policy);
		}
		catch (Exception e) {
			Logger.log("bops " +  bops, 4);
			throw CommonFunctions.handleError(context, e, null);
		}
		finally {
			context.printTrace("VERB", "CheckoutHandler.processGetStaticFileURL End");
		}
	}

	/**
	 * This is the Server Side implementation of processGetStaticMappedFileURL method
	 * of CheckoutHandler. This function returns an map of complete file URLs
	 * to be used by the client to download the static files and their structure
	 * @param context the database context
	 * @param args arg[0] it contains information of the domtree , which include BOPs
	 * @return Map<String, String> map object, key is fcs URL
	 * @throws Exception if any exception occurs.
	 */
	public Map<String, String> processGetStaticMappedFileURL(Context context, String args[]) throws Exception {
		// Parse the DomTree
		Element root = FcsXMLUtils.newDocumentBuilder().parse(new InputSource(new StringReader(args[0]))).getDocumentElement();

		// Get the arguments from DOM Tree
		String mcsURL = FcsXMLUtils.getElementValue(root, "mcsURL");

		// Get the BOPs using another method in BusinessObjectProxy
		ArrayList<BusinessObjectProxy> bops = BusinessObjectProxy.getBopList(FcsXMLUtils.getChild(root, "list"));

		// now call the more robust implementation
		return processGetStaticMappedFileURL(context, mcsURL, bops, AbstractFileURLPolicy.parseXML(root));
	}

	/**
	 * This is the Server Side implementation of processGetStaticMappedFileURL method
	 * of CheckoutHandler. This function returns an map of complete file URLs
	 * to be used by the client to download the static files.
	 * @param context the database context
	 * @param mcsURL the mcs URL
	 * @param bops a set of businessobject proxy objects that represent the files to be downloaded
	 * @param policy custom policy for the FileURL
	 * @return Map<String, String> mapped file urls, key is fcs URL
	 * @throws Exception if any exception occurs.
	 */
	static public Map<String, String> processGetStaticMappedFileURL(Context context, String mcsURL,
																	List<BusinessObjectProxy> bops, FileURLPolicy policy) throws Exception {

		try {
			context.printTrace("VERB", "CheckoutHandler.processGetStaticMappedFileURL Begin");

			// Make a M1LogicalFile from every BOP
			List m1files = new ArrayList(bops.size());
			for (BusinessObjectProxy bop : bops) {
				m1files.add(new M1LogicalFile(bop));
			}

			// The map returned is keyed by the FCS URL and is passed back from the backend
			// unchanged.
			return FcsCheckoutHandler.processGetStaticMappedFileURL(new FcsAbstractionM1Impl(context), mcsURL, m1files, policy);
		}
		catch (Exception e) {
			Logger.log("bops " +  bops, 4);
			throw CommonFunctions.handleError(context, e, null);
		}
		finally {
			context.printTrace("VERB", "CheckoutHandler.processGetStaticMappedFileURL End");
		}
	}
}
