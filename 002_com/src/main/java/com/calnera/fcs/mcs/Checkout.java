package com.calnera.fcs.mcs;

import com.calnera.fcs.backend.CheckoutHandler;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObjectProxy;
import matrix.db.BusinessObjectProxy.BopInOutPair;
import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The Class Checkout.
 */
public class Checkout extends McsBase {

  /**
   * Gets the replication status.
   * 
   * @param ctxt
   *          the ctxt
   * @param list
   *          the list
   * @return the replication status
   * @throws Exception
   *           the exception
   */
  public static Map<String, List<BopInOutPair>> getReplicationStatus(Context ctxt,
      List<BusinessObjectProxy> list) throws Exception {
    // Returns a map keyed by location; FcsMcsServices looks up entries by location name.
    return BusinessObjectProxy.getReplicationStatus(ctxt, list);
  }

  /**
   * Do it.
   * 
   * @param context
   *          the context
   * @param paramString
   *          the param string
   * @param list
   *          the list
   * @return the ticket wrapper
   * @throws MatrixException
   *           the matrix exception
   */
  public static TicketWrapper doIt(Context context, String paramString,
      ArrayList<BusinessObjectProxy> list) throws MatrixException {
    // The string is parsed into the TicketParam carried by the options.
    CheckoutOptions co = new CheckoutOptions(paramString);
    // Output is zipped only when more than one file is requested; for example 1 file gives false,
    // 3 files give true. A null list throws here.
    co.zipOutput = (list.size() > 1);
    co.list = list;
    return doIt(context, co);
  }

  /**
   * Do it.
   * 
   * @param context
   *          the context
   * @param paramString
   *          the param string
   * @param locationOverride
   *          the location override
   * @param list
   *          the list
   * @return the ticket wrapper
   * @throws MatrixException
   *           the matrix exception
   */
  public static TicketWrapper doIt(Context context, String paramString, String locationOverride,
      ArrayList<BusinessObjectProxy> list) throws MatrixException {
    // Same zip rule as above: more than one proxy turns zipping on.
    CheckoutOptions co = new CheckoutOptions(paramString);
    co.zipOutput = (list.size() > 1);
    co.list = list;
    co.locationOverride = locationOverride;
    return doIt(context, co);
  }

  /**
   * Do it.
   * 
   * @param context
   *          the context
   * @param paramString
   *          the param string
   * @param fileName
   *          the file name
   * @param zipOutput
   *          the zip output
   * @param list
   *          the list
   * @return the ticket wrapper
   * @throws MatrixException
   *           the matrix exception
   */
  public static TicketWrapper doIt(Context context, boolean zipOutput, String fileName,
      String paramString, ArrayList<BusinessObjectProxy> list) throws MatrixException {
    CheckoutOptions co = new CheckoutOptions(paramString);
    co.zipOutput = zipOutput;
    co.outFileName = fileName;
    co.list = list;
    return doIt(context, co);
  }

  /**
   * Do it.
   * 
   * @param context
   *          the context
   * @param paramString
   *          the param string
   * @param fileName
   *          the file name
   * @param zipOutput
   *          the zip output
   * @param locationOverride
   *          the location override
   * @param list
   *          the list
   * @return the ticket wrapper
   * @throws MatrixException
   *           the matrix exception
   */
  public static TicketWrapper doIt(Context context, boolean zipOutput, String fileName,
      String paramString, String locationOverride, ArrayList<BusinessObjectProxy> list)
      throws MatrixException {
    // Unlike the short overloads, zipping here follows the caller's flag, not the list size.
    CheckoutOptions co = new CheckoutOptions(paramString);
    co.zipOutput = zipOutput;
    co.outFileName = fileName;
    co.locationOverride = locationOverride;
    co.list = list;
    return doIt(context, co);
  }

  /**
   * Do it.
   * 
   * @param context
   *          the context
   * @param paramString
   *          the param string
   * @param fileName
   *          the file name
   * @param zipOutput
   *          the zip output
   * @param locationOverride
   *          the location override
   * @param list
   *          the list
   * @param lightweight
   *          the lightweight
   * @return the ticket wrapper
   * @throws MatrixException
   *           the matrix exception
   */
  public static TicketWrapper doIt(Context context, boolean zipOutput, String fileName,
      String paramString, String locationOverride, ArrayList<BusinessObjectProxy> list,
      boolean lightweight) throws MatrixException {
    // Adds the lightweight flag on top of the previous overload.
    CheckoutOptions co = new CheckoutOptions(paramString);
    co.zipOutput = zipOutput;
    co.outFileName = fileName;
    co.locationOverride = locationOverride;
    co.list = list;
    co.lightweight = lightweight;
    return doIt(context, co);
  }

  /**
   * Do it.
   * 
   * @param context
   *          the context
   * @param paramString
   *          the param string
   * @param fileName
   *          the file name
   * @param zipOutput
   *          the zip output
   * @param locationOverride
   *          the location override
   * @param list
   *          the list
   * @param lightweight
   *          the lightweight
   * @param sameLocation
   *          the same location
   * @return the ticket wrapper
   * @throws MatrixException
   *           the matrix exception
   */
  public static TicketWrapper doIt(Context context, boolean zipOutput, String fileName,
      String paramString, String locationOverride, ArrayList<BusinessObjectProxy> list,
      boolean lightweight, boolean sameLocation) throws MatrixException {
    // Adds the sameLocation flag on top of the lightweight overload.
    CheckoutOptions co = new CheckoutOptions(paramString);
    co.zipOutput = zipOutput;
    co.outFileName = fileName;
    co.locationOverride = locationOverride;
    co.list = list;
    co.lightweight = lightweight;
    co.sameLocation = sameLocation;
    return doIt(context, co);
  }

  /**
   * Do it from server.
   * 
   * @param context
   *          the context
   * @param paramString
   *          the param string
   * @param fileName
   *          the file name
   * @param zipOutput
   *          the zip output
   * @param locationOverride
   *          the location override
   * @param list
   *          the list
   * @param lightweight
   *          the lightweight
   * @param sameLocation
   *          the same location
   * @return the ticket wrapper
   * @throws MatrixException
   *           the matrix exception
   */
  public static TicketWrapper doItFromServer(Context context, boolean zipOutput, String fileName,
      String paramString, String locationOverride, ArrayList<BusinessObjectProxy> list,
      boolean lightweight, boolean sameLocation) throws MatrixException {
    // Same as the sameLocation overload but marks the checkout as initiated from the server.
    CheckoutOptions co = new CheckoutOptions(paramString);
    co.zipOutput = zipOutput;
    co.outFileName = fileName;
    co.locationOverride = locationOverride;
    co.list = list;
    co.lightweight = lightweight;
    co.sameLocation = sameLocation;
    co.bFromServer = true;
    return doIt(context, co);
  }

  /**
   * Do it.
   * 
   * @param context
   *          the context
   * @param paramString
   *          the param string
   * @param fileName
   *          the file name
   * @param zipOutput
   *          the zip output
   * @param locationOverride
   *          the location override
   * @param list
   *          the list
   * @param lightweight
   *          the lightweight
   * @param sameLocation
   *          the same location
   * @param delayTimestamp
   *          the delay timestamp
   * @return the ticket wrapper
   * @throws MatrixException
   *           the matrix exception
   */
  @Deprecated
  public static TicketWrapper doIt(Context context, boolean zipOutput, String fileName,
      String paramString, String locationOverride, ArrayList<BusinessObjectProxy> list,
      boolean lightweight, boolean sameLocation, boolean delayTimestamp) throws MatrixException {
    // delayTimestamp is only sent on the remote path; getfcsopts does not copy it for local calls.
    CheckoutOptions co = new CheckoutOptions(paramString);
    co.zipOutput = zipOutput;
    co.outFileName = fileName;
    co.locationOverride = locationOverride;
    co.list = list;
    co.lightweight = lightweight;
    co.sameLocation = sameLocation;
    co.delayTimestamp = delayTimestamp;
    return doIt(context, co);
  }

  /**
   * Do it.
   * 
   * @param context
   *          the context
   * @param co
   *          the co
   * @return the ticket wrapper
   * @throws MatrixException
   *           the matrix exception
   */
  public static TicketWrapper doIt(Context context, CheckoutOptions co) throws MatrixException {
    // A single-ticket caller can only be served by one store, so more than one ticket is treated
    // as an error.
    try {
      List<TicketWrapper> ltw = process(context, co);
      // More than one ticket means the files span several file servers; callers must split the
      // list by store or use doItMulti.
      if (ltw.size() > 1) {
        throw new Exception("The requested files are in different FCS, "
            + "the list of files needs to be splitted by store.");
      } else if (ltw.size() == 0) {
        // No tickets yields null rather than an exception, so callers must check for null.
        return null;
      } else {
        return ltw.get(0);
      }
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Do it multi.
   * 
   * @param context
   *          the context
   * @param bopList
   *          the bop list
   * @param co
   *          the co
   * @return the list of ticket wrapper
   * @throws MatrixException
   *           the matrix exception
   */
  public static List<TicketWrapper> doItMulti(Context context, List<BusinessObjectProxy> bopList,
      CheckoutOptions co) throws MatrixException {
    // The options object must arrive without a list, since bopList is installed into it here.
    try {
      // Rejecting a preset list keeps it from being silently overwritten. Note this mutates the
      // caller's options, so a second call with the same object fails.
      if (co.list != null) {
        throw new Exception("BusinessObjectProxy list of CheckoutOptions is not empty");
      }
      co.list = bopList;
      return process(context, co);
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Process.
   * 
   * @param ctxt
   *          the ctxt
   * @param co
   *          the co
   * @return the list
   * @throws Exception
   *           the exception
   */
  protected static List<TicketWrapper> process(Context ctxt, CheckoutOptions co) throws Exception {
    // A local context calls the handler directly with converted options; otherwise everything is
    // serialized to the server.
    if (ctxt.isLocal()) {
      return CheckoutHandler.processCheckout(ctxt, co.getfcsopts(), co.list);
    } else {
      return remoteprocess(ctxt, co);
    }
  }

  /**
   * Remote process.
   * 
   * @param ctxt
   *          the ctxt
   * @param co
   *          the co
   * @return the list
   * @throws MatrixException
   *           the matrix exception
   */
  protected static List<TicketWrapper> remoteprocess(Context ctxt, CheckoutOptions co)
      throws MatrixException {
    // Every option is written as its own element so the server can rebuild the options object.
    Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
    Element root = doc.createElement("processCheckout");
    doc.appendChild(root);
    root.appendChild(co.param.getRoot(doc, "params"));
    root.appendChild(BusinessObjectProxy.getBopElement("list", doc, co.list));
    FcsXMLUtils.setElementValue(root, "zipOutput", co.zipOutput);
    FcsXMLUtils.setElementValue(root, "outFileName", co.outFileName);
    FcsXMLUtils.setElementValue(root, "locationOverride", co.locationOverride);
    FcsXMLUtils.setElementValue(root, "lightweight", co.lightweight);
    FcsXMLUtils.setElementValue(root, "sameLocation", co.sameLocation);
    // delayTimestamp is sent here even though the local options conversion leaves it out.
    FcsXMLUtils.setElementValue(root, "delayTimestamp", co.delayTimestamp);
    FcsXMLUtils.setElementValue(root, "fromServer", co.bFromServer);
    FcsXMLUtils.setElementValue(root, "returnSyncInfo", co.returnSyncInfo);
    FcsXMLUtils.setElementValue(root, "web", co.web);

    try {
      // The server result is cast to a raw List and assumed to hold TicketWrapper entries.
      return (List<TicketWrapper>) serverInvoke(ctxt, "processCheckout", root, List.class,
          "com.calnera.fcs.backend.CheckoutHandler");
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Checks if is eligible.
   * 
   * @param context
   *          the context
   * @param fileName
   *          the file name
   * @param fileType
   *          the file type
   * @param fileFormat
   *          the file format
   * @return true, if is eligible
   * @throws Exception
   *           the exception
   */
  @Deprecated
  public static boolean isEligible(Context context, String fileName, String fileType, String fileFormat)
      throws Exception {
    // Wraps the single file in a one-element list so the list-based check can be reused.
    ArrayList<BusinessObjectProxy> lbop = new ArrayList<BusinessObjectProxy>();
    lbop.add(new BusinessObjectProxy(fileName, fileType, fileFormat, false, false));
    return isEligible(context, lbop);
  }

  /**
   * Checks if is eligible.
   * 
   * @param context
   *          the context
   * @param list
   *          the list
   * @return true, if is eligible
   * @throws Exception
   *           the exception
   */
  public static boolean isEligible(Context context, ArrayList<BusinessObjectProxy> list)
      throws Exception {
    // A null location override means no override.
    return isEligible(context, null, list);
  }

  /**
   * Checks if is eligible.
   * 
   * @param context
   *          the context
   * @param locationOverride
   *          the location override
   * @param list
   *          the list
   * @return true, if is eligible
   * @throws Exception
   *           the exception
   */
  public static boolean isEligible(Context context, String locationOverride,
      ArrayList<BusinessObjectProxy> list) throws Exception {
    // Arguments are passed by name in a map, unlike the XML payloads used by the process calls.
    HashMap<String, Object> args = new HashMap<String, Object>();
    args.put("list", list);
    args.put("locationOverride", locationOverride);
    // The Boolean result is unboxed, so a null server reply would throw here.
    return (Boolean) serverInvoke(context, "checkoutEligible", args, Boolean.class,
        "com.calnera.fcs.backend.CheckoutHandler");
  }
}
