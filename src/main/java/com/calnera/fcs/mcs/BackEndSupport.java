/*
 * Builds and completes FCS file-transfer jobs for the Matrix server. Each public method unpacks a
 * JPO-packed argument array and then does one of two things: it answers an eligibility question,
 * or it fills a JobTicket with checkout, copy, checkin or exec requests and returns the ticket as
 * a TicketWrapper. A ticket is built in a fixed order. createTicket fills the MCS info. Each proxy
 * then gets a bosBusinessObjectFile that resolves its location and begins the FCS operation.
 * addLocation attaches location data whose password has been encrypted, and exportTicket wraps the
 * result. Checkins are finished by processCheckin or processCheckinEnd, which read the FCS
 * JobReceipt and complete each file. Methods open a transaction only when inTransaction finds none
 * and commit only that one, while handleError aborts whatever transaction is active.
 */
package com.calnera.fcs.mcs;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.CopyData;
import com.calnera.fcs.common.ExecData;
import com.calnera.fcs.common.ExecResponse;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.ImageRequestData;
import com.calnera.fcs.common.JobBase;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.MCSInfo;
import com.calnera.fcs.common.Resources;
import com.calnera.fcs.common.Security;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosFCSReturnSt;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosStore;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.Environment;
import matrix.db.FcsSupport;
import matrix.db.JPO;
import matrix.db.MQLCommand;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.JPOInvocationParams;
import matrix.util.MatrixException;

public class BackEndSupport
{
  private static String SERVLET_PATH = "/servlet/fcs";

  /**
   * Prefix for three environment variables that replicate reads: NAME, METHOD and ARGS are
   * appended to it to find an optional JPO that may replace the source of a replication.
   */
  private static final String MX_REPLICATE_JPO = "MX_FCS_REPLICATE_PROGRAM_";

  /**
   * Cache of the String[] class, filled through class$ on first use in replicate and passed to
   * JPO.invoke as the expected return type.
   */
  static Class      stringArrayClass;

  /**
   * Neither the context nor args is kept; every method receives its own context, so an instance
   * carries no per-call state.
   */
  public BackEndSupport(Context context, String[] args)
  {
    // nothing to initialize
  }

  /**
   * A location qualifies for pre-checkin exactly when the store lookup marked it as an FCS
   * location; processPreCheckin and processRemoteExec rely on this to reject non-FCS results.
   */
  public boolean preCheckinEligible(bosLocationSt location)
      throws MatrixException
  {
    return location.isFCSLocation;
  }

  /**
   * Check for preCheckin eligibility of a store
   * 
   * Pass in Map with the following key/values
   * "store": String store name
   * "locationOverride": String location override 
   * @param context the eMatrix <code>Context</code> object
   * @param args parameter map
   * @return true if the store has an FCS enabled location, false otherwise or on failure.
   */
  
  public Boolean preCheckinEligible(Context context, String[] args)
      throws MatrixException
  {
    // Any failure, including a bad cast from the unpacked map or a failed store lookup, turns into
    // false instead of an exception.
    try
    {
      HashMap paramMap = (HashMap) JPO.unpackArgs(args);
      String store = (String) paramMap.get("store");
      String locationOverride = (String) paramMap.get("locationOverride");

      // The store interface is allocated per call and released in the finally block, so it is
      // freed whether getFcsInfo succeeds or throws; errors while freeing are ignored.
      bosStore bos = context.getInterface().allocStore(context.getSession());
      try
      {
        // The caller's location override is passed as given here, whereas processPreCheckin first
        // routes it through getLocationOverride.
        return new Boolean(preCheckinEligible(bos.getFcsInfo(context
            .getSession(), store, locationOverride)));
      }
      finally
      {
        try
        {
          context.getInterface().freeStore(context.getSession(), bos);
        }
        catch (Exception ex2)
        {
        }
      }
    }
    catch (Exception ex)
    {
      return new Boolean(false);
    }
  }

  /**
   * Check checkin eligibility of files 
   * Pass in Map with the following key/values
   * "list": ArrayList of objIDs
   * @param context the eMatrix <code>Context</code> object
   * @param args parameter map
   * @return true if all objects are eligible, false otherwise or on failure.
   */
  
  public Boolean checkinEligible(Context context, String[] args)
      throws MatrixException
  {
    // A failure still becomes false, but it first passes through handleError in the private
    // method, which aborts any transaction active on the context.
    try
    {
      HashMap paramMap = (HashMap) JPO.unpackArgs(args);
      return new Boolean(checkinEligible(context, (ArrayList) paramMap.get("list")));
    }
    catch (Exception ex)
    {
      return new Boolean(false);
    }
  }

  /**
   * Checks object ids in list order and stops at the first one FcsSupport rejects. An empty list
   * is eligible. A null list fails inside the try and comes back as a MatrixException.
   */
  private boolean checkinEligible(Context context, ArrayList list)
      throws MatrixException
  {
    try
    {
      Iterator iter = list.iterator();
      while (iter.hasNext())
      {
        String oid = (String) iter.next();
        if (!FcsSupport.isCheckinEligible(context, oid))
        {
          return false;
        }
      }
      return true;
    }
    catch (Exception ex)
    {
      throw handleError(context, ex);
    }
  }

  /**
   * Checks the checkout eligibility of buisness object proxies.
   * Pass in Map with the following key/values
   * "list": ArrayList of BOPs
   * "locationOverride": String location name override
   * @param context the eMatrix <code>Context</code> object
   * @param args parameter map
   * @return true if all proxies are eligible, false otherwise or on failure.
   */
  
  public Boolean checkoutEligible(Context context, String[] args)
      throws MatrixException
  {
    try
    {
      HashMap paramMap = (HashMap) JPO.unpackArgs(args);
      // The private overload already returns a Boolean, so unlike checkinEligible no wrapping is
      // needed; a null "list" still ends in false through the outer catch.
      return checkoutEligible(context,
                              (ArrayList) paramMap.get("list"),
                              (String) paramMap.get("locationOverride"));
    }
    catch (Exception ex)
    {
      return new Boolean(false);
    }
  }

  /**
   * Each proxy is checked by object id, format and file name against the same location override.
   * The first ineligible proxy ends the loop with false, and an empty list yields true.
   */
  private Boolean checkoutEligible(Context context, ArrayList list,
      String locationOverride) throws MatrixException
  {
    try
    {
      Iterator iter = list.iterator();
      while (iter.hasNext())
      {
        BusinessObjectProxy bop = (BusinessObjectProxy) iter.next();
        String oid = bop.getOID();
        boolean tmp = FcsSupport.isCheckoutEligible(context, oid, bop
            .getFormat(), bop.getFileName(), locationOverride);
        if (!tmp)
        {
          return new Boolean(false);
        }
      }
      return new Boolean(true);
    }
    catch (Exception ex)
    {
      throw handleError(context, ex);
    }
  }

  /**
   * Reads the TicketParam stored under "params"; a missing entry reaches the null check in the
   * overload below and becomes an FcsException.
   */
  private JobTicket createTicket(Context context, String type, HashMap paramMap)
      throws FcsException, MatrixException
  {
    return createTicket(context, type, (TicketParam) paramMap.get("params"));
  }

  /**
   * Sets the action and fills MCSInfo from params and the context user. The FCS URL is left unset,
   * because each caller sets it only after resolving a location.
   */
  private JobTicket createTicket(Context context, String type,
      TicketParam params) throws FcsException, MatrixException
  {
    if (params == null)
      throw new FcsException("Param's must be set for ticket creation");

    JobTicket ticket = new JobTicket();
    ticket.setAction(type);

    MCSInfo mcsInfo = ticket.getMCSInfo();
    // The context connect URL comes from Resources for the given parameter. If that gives null or
    // an empty string, the MX_MCS_URL environment value is used, and an empty value at that point
    // raises FcsException.
    String mcsURL = Resources.getContextConnect(params.getContextConnect());
    if (mcsURL == null || "".equals(mcsURL))
    {
      mcsURL = Environment.getValue(context, "MX_MCS_URL");
    }
    if ("".equals(mcsURL))
      throw new FcsException("ContextConnect paramter must be set");

    mcsInfo.setContextConnect(mcsURL);
    mcsInfo.setURL(params.getUrl());
    mcsInfo.setTargetPage(params.getTargetPage());
    mcsInfo.setProcessingPage(params.getProcessingPage());
    mcsInfo.setErrorPage(params.getErrorPage());
    mcsInfo.setCookieString(params.getCookieString());
    mcsInfo.setUserName(context.getUser());

    return ticket;
  }

  /**
   * Generate ticket to checkout files
   * Pass in Map with the following key/values
   * "params": <code>TicketParam</code> ticket parameters
   * "list": ArrayList of BOPs
   * "zipOutput": <code>Boolean</code> to indicate a Zipped output stream is required
   * "outFileName": String containing the name of the Zipped output stream file. 
   * "locationOverride": String location name override
   * "lightweight": <code>Boolean</code> to check out without recording the read
   * @param context the eMatrix <code>Context</code> object
   * @param args parameter map
   * @return the checkout ticket.
   * @throws Exception if the operation fails.
   */
  
  public TicketWrapper processCheckout(Context context, String[] args)
      throws Exception
  {
    HashMap paramMap = (HashMap) JPO.unpackArgs(args);

    JobTicket ticket = createTicket(context, "checkout", paramMap);

    // isTrue makes a missing or non-Boolean "zipOutput" count as false.
    boolean zipOutput = isTrue(paramMap.get("zipOutput"));
    String locOverride = (String) paramMap.get("locationOverride");

    // a checkout that the FCS checks in again (checkoutAndCheckin) names its file, zipped or not
    ticket.setOutputFileName((String) paramMap.get("outFileName"));
    // Only a true zipOutput switches the stream handler to "zip"; otherwise the ticket keeps
    // whatever handler type JobTicket sets itself.
    if (zipOutput)
    {
      ticket.setStreamHandlerType("zip");
    }
    return processCheckout(context,
                           ticket,
                           (ArrayList) paramMap.get("list"),
                           locOverride,
                           isTrue(paramMap.get("lightweight")));
  }

  /**
   * Returns the Boolean's value. A null fails on booleanValue and a non-Boolean fails the cast,
   * and both end in false, so for example the String "true" gives false.
   */
  private static boolean isTrue(Object value)
  {
    try
    {
      return ((Boolean) value).booleanValue();
    }
    catch (Exception ex)
    {
    }
    return false;
  }

  /**
   * Resolves an FCS location for each proxy, starts an FCS checkout there, and adds a CheckoutData
   * request and the location to the ticket in list order. Proxies with vcIndex above zero use the
   * versioned calls. bof holds at most one allocated file object at a time and is nulled after
   * each free, so the finally block frees only the one a failure left allocated.
   */
  private TicketWrapper processCheckout(Context context, JobTicket ticket,
      ArrayList list, String locationOverride, boolean lightWeight)
      throws MatrixException
  {
    Logger.log("Entering processCheckout");

    bosBusinessObjectFile bof = null;
    try
    {
      ArrayList locList = new ArrayList();

      // check if the incoming session has an active transaction
      if (!inTransaction(context))
      {
        // resolve the locations before a transaction is started
        int t = 0;
        bosLocationSt loc = null;
        for (Iterator iter = list.iterator(); iter.hasNext(); t++)
        {
          BusinessObjectProxy bop = (BusinessObjectProxy) iter.next();
          if (bop.getVcIndex() > 0)
          {
            break;
          }

          BusinessObject bo = new BusinessObject(bop.getOID());

          bof = context.getInterface().allocBusinessObjectFile(
              context.getSession(),
              bo.getObjectId(context));
          loc = bof.getCheckoutFCSLocation(
              bop.getFormat(),
              bop.getFileName(),
              locationOverride);

          // A single proxy whose file has no FCS location fails the whole checkout before any
          // ticket is exported.
          if (!loc.isFCSLocation)
          {
            throw new MatrixException("FCS location not available");
          }

          locList.add(loc);

          bosFCSReturnSt result = null;
          // This call takes no lock and passes true as the last argument, and its result is
          // discarded; the request that goes on the ticket comes from the second checkout call in
          // the main loop.
          result = bof.checkoutFCS(
              false,
              bop.getFormat(),
              bop.getFileName(),
              loc.isStore ? "" : loc.locationName,
              true);
          context.getInterface().freeBusinessObjectFile(
              context.getSession(),
              bof);
          bof = null;
        }
      }

      // The transaction state is checked again. When none is active, one is started here and
      // committed after the loop, and any failure in between is aborted by handleError.
      boolean inTran = false;
      if (!inTransaction(context))
      {
        context.start(true);
        inTran = true;
      }

      int t = 0;
      bosLocationSt loc = null;
      Iterator iter = list.iterator();
      Iterator locListIter = locList.iterator();
      while (iter.hasNext())
      {
        BusinessObjectProxy bop = (BusinessObjectProxy) iter.next();

        BusinessObject bo = new BusinessObject(bop.getOID());

        bof = context.getInterface().allocBusinessObjectFile(
            context.getSession(),
            bo.getObjectId(context));

        // Proxies without a pre-resolved entry in locList (the caller already held a transaction,
        // or a versioned proxy ended the pre-resolution) have their location resolved here inside
        // the transaction. Otherwise locListIter is advanced in step with iter, since locList
        // holds the leading proxies' entries in the same order.
        if (!locListIter.hasNext())
        {
          if (bop.getVcIndex() > 0)
            loc = bof.getVcFCSLocation(
                (int) bop.getVcIndex(),
                locationOverride);
          else
            loc = bof.getCheckoutFCSLocation(
                bop.getFormat(),
                bop.getFileName(),
                locationOverride);

          if (!loc.isFCSLocation)
            throw new MatrixException("FCS location not available");
        }
        else
        {
          loc = (bosLocationSt) locListIter.next();
        }

        // The ticket holds a single FCS URL, which is overwritten for every proxy, so after the
        // loop it reflects the location of the last proxy.
        ticket.setFcsURL(FcsSupport.getURL(context, ticket.getAction(), loc, ticket.getMCSInfo().getContextConnect()));

        bosFCSReturnSt result = null;
        // start all checkout ticket requests
        if (bop.getVcIndex() > 0)
        {
          // Versioned checkout passes the lock flag, vc index, alternate version and file name,
          // plus the caller's lightweight flag.
          result = bof.checkoutVcFCS(
              bop.isLockUnlock(),
              (int) bop.getVcIndex(),
              bop.getAlternateVersion(),
              bop.getFileName(),
              lightWeight);
        }
        else
        {
          // For a store location an empty location name is passed, so checkout uses the store
          // itself; otherwise the resolved location name is passed.
          result = bof.checkoutFCS(
              bop.isLockUnlock(),
              bop.getFormat(),
              bop.getFileName(),
              loc.isStore ? "" : loc.locationName,
              lightWeight);
        }

        // The request pairs the FCS-side hash name and file name with the proxy's local path, so
        // the FCS knows where each stored file goes.
        ticket.addRequest(new CheckoutData(
            loc.locationName,
            result.hashName,
            result.fileName,
            bop.getPath(),
            new Long(result.size).longValue(),
            bop.isLockUnlock()));
        // getLocationOrStoreInfo replaces the location's ftpPassword with its encrypted form
        // before the location is attached to the ticket.
        addLocation(ticket, getLocationOrStoreInfo(loc));
        context.getInterface().freeBusinessObjectFile(
            context.getSession(),
            bof);
        bof = null;
      }

      // Only a transaction opened in this method is committed; one the caller holds is left open.
      if (inTran)
      {
        context.commit();
      }
      TicketWrapper ret = exportTicket(ticket);

      return ret;
    }
    catch (Exception ex)
    {
      throw handleError(context, ex);
    }
    finally
    {
      try
      {
        if (bof != null)
        {
          context.getInterface().freeBusinessObjectFile(
              context.getSession(),
              bof);
        }
      }
      catch (Exception ex2)
      {
        // A failure while freeing also goes through handleError, and its exception is thrown from
        // the finally block, replacing any exception already on its way out.
        throw handleError(context, ex2);
      }
    }
  }

  /**
   * Start a copy between two locations
   * Pass in Map with the following key/values
   * "params": <code>TicketParam</code> ticket parameters
   * "list": ArrayList of BOPs
   * "destName": String containing the name of the destination location or store.
   * "isStore": <code>Boolean</code> true if destName is a store
   * "store": String store name
   * "locationOverride": String location name override
   * @param context the eMatrix <code>Context</code> object
   * @param args parameter map
   * @return the copy ticket.
   * @throws Exception if the operation fails.
   */
  
  public TicketWrapper processCopyStart(Context context, String[] args)
      throws Exception
  {
    HashMap paramMap = (HashMap) JPO.unpackArgs(args);
    String destName = (String) paramMap.get("destName");
    // "isStore" must be present: its booleanValue is read while the arguments below are evaluated,
    // after createTicket has run, and a missing entry fails with NullPointerException outside
    // handleError.
    Boolean destIsStore = (Boolean) paramMap.get("isStore");
    return processCopyStart(context, 
        createTicket(context,"copy",paramMap), 
        (ArrayList)paramMap.get("list"), 
        destName,
        (String)paramMap.get("store"), 
        destIsStore.booleanValue(), 
        (String)paramMap.get("locationOverride"));
  }

   /**
   * Replicate the specified file onto the indicated store or location
   * @param context the eMatrix <code>Context</code> object
   * @param args the file and replication data as strings
   * @return the hash name of the replicated file.
   * @throws MatrixException if the operation fails.
   */
  
  public String replicate(Context context, String[] args)
      throws MatrixException
  {
    // Arguments are read by position: busID, format, fileName, fcsURL, targetURL, location,
    // srcName, srcIsStore, srcHashName, fileSize, destName, destIsStore. The flags at indexes 7
    // and 11 are true only for the exact string "TRUE", so "true" counts as false. An array with
    // fewer than twelve entries fails with ArrayIndexOutOfBoundsException.
    int t = 0;
    return replicate(context,
        args[t++],
        args[t++],
        args[t++],
        args[t++],
        args[t++],
        args[t++],
        args[t++],
        (args[t++].equals("TRUE")),
        args[t++],
        args[t++],
        args[t++],
        (args[t++].equals("TRUE")));
  }
  
  
  
  /**
   * Builds a single-file copy ticket, sends it to the FCS straight away and returns the hash name
   * reported in the receipt. A transaction is started only when none is active and is committed
   * only on success. A transaction started here is aborted on failure.
   */
  protected String replicate(Context context, String busID, String format,
      String fileName, String fcsURL, String targetURL, String location,
      String srcNameIn, boolean srcIsStoreIn, String srcHashNameIn,
      String fileSize, String destName, boolean destIsStore)
      throws MatrixException
  {
    // The three source values are copied into locals because the optional JPO below may replace
    // all of them.
    boolean srcIsStore = srcIsStoreIn;
    String srcName = srcNameIn;
    String srcHashName = srcHashNameIn;

    boolean inTran = false;
    if (!inTransaction(context))
    {
      context.start(true);
      inTran = true;
    }

    try
    {

      JobTicket ticket = null;
      TicketParam params = null;

        params = new TicketParam(targetURL);
        ticket = createTicket(context, "copy", params);

        // setup the FCS URL
        String url = FcsSupport.getURL(context, ticket.getAction(), fcsURL, destName,
            null);
        ticket.setFcsURL(url);
      
      
      // If the NAME variable is set and not empty, the JPO it names chooses the source, and the
      // METHOD variable must then be set too or MatrixException is raised.
      String jpoName = Environment.getValue(context, MX_REPLICATE_JPO + "NAME");
      
      // an optional JPO may replace the source of the replication
      if (jpoName != null && !jpoName.equals(""))
      {
        
        String methodName = Environment.getValue(context, MX_REPLICATE_JPO + "METHOD");
        String methodArgs = Environment.getValue(context, MX_REPLICATE_JPO + "ARGS");
        
        if (methodName == null || methodName.equals("")) 
          throw new MatrixException("Missing method name for src setting JPO");
        
        // The ARGS variable is split on spaces, and its tokens are appended after nine fixed
        // arguments.
        StringTokenizer st = new StringTokenizer(methodArgs, " ");
        
        // For example, ARGS "a b" gives an array of 11 entries with "a" at index 9 and "b" at
        // index 10. The first nine always carry busID through location in the order below, with
        // the two flags as "true" or "false".
        String args[] = new String[9 + st.countTokens()];
        
        args[0] = busID;
        args[1] = format;
        args[2] = fileName;
        args[3] = destIsStore + "";
        args[4] = destName;
        args[5] = srcIsStore + "";
        args[6] = srcName;
        args[7] = srcHashName;
        args[8] = location;
        int s = 9;
        
        while (st.hasMoreTokens())
        {
          args[s] = st.nextToken();
          ++s;
        }
        
        String ret[] = (String[]) JPO.invoke(context,
                                             jpoName,
                                             null,
                                             methodName,
                                             args,
                                             stringArrayClass == null ? (stringArrayClass = class$("[Ljava.lang.String;")) : stringArrayClass);
        
        // ret[0] goes through Boolean's String constructor, which yields true only for "true" in
        // any case; ret[1] and ret[2] become the source name and hash name. A shorter array fails,
        // and the transaction opened here is aborted.
        srcIsStore = new Boolean(ret[0]).booleanValue();
        srcName = ret[1];
        srcHashName = ret[2];
      }
     
      // fileSize is parsed as a long; a non-numeric value throws NumberFormatException, which the
      // catch below turns into a MatrixException after the abort.
      CopyData cpData = new CopyData(srcName, srcHashName,
          new Long(fileSize).longValue(), "", destName);
        ticket.addRequest(cpData);

        // add source location and/or store information
        addLocation(ticket, getLocationOrStoreInfo(context, 
          location, srcName, srcIsStore));

        // add destination location and/or store information
        addLocation(ticket, getLocationOrStoreInfo(context, 
          location, destName, destIsStore));
  

      // The ticket is exported and posted straight away with FcsClient.sendTicket to its action
      // URL, using the session host, and the receipt string comes back as the result.
      TicketWrapper ticketWrapper = exportTicket(ticket);
      String query = "";
      String ticketStr = ticketWrapper.getExportString();
      query = ticketWrapper.getActionURL();
      String respStr = FcsClient.sendTicket(
                                             ticketStr,
                                             query,
                                             null,
                                             null,
                                             context.getSession().getHost());

      // Only the first response of the receipt is read, as a CheckinResponse; a receipt with no
      // responses fails here and leads to the abort below.
      JobReceipt receipt = new JobReceipt(respStr);
      Logger.log("Proccessing receipt: " + receipt.toString());
      List responseData = receipt.getResponses();
      CheckinResponse checkinResponse = new CheckinResponse(
        (Element)responseData.get(0));
      // A size different from fileSize is only printed to standard output; the replication still
      // commits and returns the hash name.
      if (!fileSize.equals(checkinResponse.getSize()))
      {
        System.out.println("Replication returned different size: " + fileSize +" vs. " + checkinResponse.getSize() );
      }

      if (inTran)
        context.commit();
        
      return checkinResponse.getHashName();   
      
    }
    catch (Exception ex)
    {
      // On failure the stack trace is printed and a transaction opened here is aborted, with abort
      // errors only logged. Unlike handleError, this leaves a transaction the caller opened
      // active. A MatrixException is rethrown as is, and other exceptions are wrapped by message.
      ex.printStackTrace();
      if (inTran)
      {
        try
        {
          context.abort();
        }
        catch (Exception ex2)
        {
          Logger.log(ex2);
        }
      }
      if (ex instanceof MatrixException)
      {
        throw (MatrixException) ex;
      }
      else
      {
        throw new MatrixException(ex.getMessage());
      }
    }

  }

  
  /**
   * Builds a copy ticket. The first proxy fixes the source location used for every proxy, and each
   * proxy adds a CopyData request that copies its checked-out file from that source to destName.
   */
  private TicketWrapper processCopyStart(Context context,
                                         JobTicket ticket,
                                         ArrayList list,
                                         String destName,
                                         String store,
                                         boolean destIsStore,
                                         String locationOverride)
      throws MatrixException
  {
    Logger.log("Entering processCopyStart");
    boolean inTran = false;
    if (!inTransaction(context))
    {
      context.start(true);
      inTran = true;
    }

    try
    {
      int t = 0;
      bosLocationSt srcLocation = null;
      for (Iterator iter = list.iterator(); iter.hasNext(); t++)
      {
        BusinessObjectProxy bop = (BusinessObjectProxy) iter.next();

        BusinessObject bo = new BusinessObject(bop.getOID());

        bosBusinessObjectFile bof = context.getInterface().allocBusinessObjectFile(
            context.getSession(),
            bo.getObjectId(context));

        // Source resolution, its eligibility check and the ticket's FCS URL happen only on the
        // first proxy; later proxies reuse srcLocation as it is.
        if (t == 0)
        {
          // The override passes through getLocationOverride, so a configured override JPO replaces
          // the caller's value.
          srcLocation = bof.getCheckoutFCSLocation(
              bop.getFormat(),
              bop.getFileName(),
              getLocationOverride(context, locationOverride));

          if (!FcsSupport.checkoutEligible(context, bop.getOID(), srcLocation))
          {
            throw new MatrixException(
                "Copy failed: source file location not FCS-enabled");
          }

          // setup the source FCS URL
          ticket.setFcsURL(FcsSupport.getURL(context, ticket.getAction(), srcLocation, ticket.getMCSInfo().getContextConnect()));
        }

        // A null destName is replaced with the source location name. The destination location
        // is added to the ticket only when destName is given.
        if (destName == null)
        {
          // Because destName is overwritten on the first proxy, any later proxies in the same call
          // take the else branch and add the source location name as a destination.
          destName = srcLocation.locationName;
        }
        else
        {
          // add destination
          addLocation(ticket, getLocationOrStoreInfo(
              context,
              store,
              destName,
              destIsStore));
        }

        // Checkout here takes no lock and passes false as the last argument; the result supplies
        // the hash name, size and file name for the copy request.
        bosFCSReturnSt result = bof.checkoutFCS(
            false,
            bop.getFormat(),
            bop.getFileName(),
            srcLocation.isStore ? "" : srcLocation.locationName,
            false);
        context.getInterface().freeBusinessObjectFile(context.getSession(), bof);
        ticket.addRequest(new CopyData(
            srcLocation.locationName,
            result.hashName,
            new Long(result.size).longValue(),
            result.fileName,
            destName));
        // Only the first addition goes through getLocationOrStoreInfo, because srcLocation is one
        // shared object and a second pass would encrypt its already encrypted password again.
        addLocation(ticket, t == 0 ? getLocationOrStoreInfo(srcLocation) : srcLocation);
      }

      if (inTran)
      {
        context.commit();
      }

      return exportTicket(ticket);
    }
    catch (Exception ex)
    {
      throw handleError(context, ex);
    }
  }

  /**
   * When the "ematrix.mcs.locationOverrideClass" resource is unset, the given value is returned
   * unchanged. When it is set, the JPO it names decides and the given value is ignored. If that
   * JPO throws, the error is logged and the fallback string at the end is returned.
   */
  private String getLocationOverride(Context context, String value)
  {
    String locationJPO = Resources.get(
        "ematrix.mcs.locationOverrideClass",
        null);

    if (locationJPO == null)
      return value;
    else
    {
      try
      {
        return FcsSupport.invokeJpoFromSpec(
            context,
            locationJPO,
            null);
      }
      catch (Exception ex)
      {
        Logger.log(ex);
      }
    }
    return "";
  }

  /**
    Start a PreCheckin
    Pass in Map with the following key/values
    "params": <code>TicketParam</code> ticket parameters
    "store": String containing the store name
    "locationOverride": String location name override
    "count": <code>Integer</code> number of datasets to put in the ticket 
   * @param context the eMatrix <code>Context</code> object
   * @param args parameter map
   * @return the checkin ticket.
   * @throws MatrixException if the operation fails.
   */
  
  public TicketWrapper processPreCheckin(Context context, String[] args)
      throws MatrixException
  {

    Logger.log("Entering processPreCheckin");

    bosStore bos = null;
    try
    {
      HashMap paramMap = (HashMap) JPO.unpackArgs(args);
      String store = (String) paramMap.get("store");
      String locationOverride = (String) paramMap.get("locationOverride");
      
      JobTicket ticket = createTicket(context, "checkin", paramMap);

      // "count" must be an Integer, and a missing entry fails and is wrapped by handleError. A
      // count of zero or less exports a ticket with no requests.
      int count = ((Integer) paramMap.get("count")).intValue();

      bos = context.getInterface().allocStore(context.getSession());
      // The override is resolved through getLocationOverride for the lookup, while bos.preCheckin
      // below receives the caller's original override.
      bosLocationSt loc = bos.getFcsInfo(context.getSession(), 
          store, getLocationOverride(context, locationOverride));

      if (!preCheckinEligible(loc))
        throw new MatrixException(
            "Can't find appropriate FCS enabled location for store "
                + store);

      ticket.setFcsURL(FcsSupport.getURL(context, ticket.getAction(), loc, ticket.getMCSInfo().getContextConnect()));

      long t = 0;
      while (t < count)
      {
       
        String externalRequestData = "";
        // For an external location, each dataset gets its own request data from bos.preCheckin;
        // other locations keep the default set just above.
        if (loc.isExternal)
        {
          externalRequestData = bos.preCheckin(context.getSession(), 
              store, locationOverride);
        }
        ticket.addRequest(new CheckinData(
            loc.locationName,
            loc.storeName,
            externalRequestData));

        // The same loc object is added once per dataset, so only the first addition encrypts its
        // password.
        addLocation(ticket, t == 0 ? getLocationOrStoreInfo(loc) : loc);

        ++t;
      }

      return exportTicket(ticket);
    }
    catch (Exception ex)
    {
      throw handleError(context, ex);
    }
    finally
    {
      try
      {
        if (bos != null)
        {
          context.getInterface().freeStore(context.getSession(), bos);
        }
      }
      catch (Exception ex)
      {
      }
    }
  }

  /**
   * Start a checkin
   * Pass in Map with the following key/values
   * "params": <code>TicketParam</code> ticket parameters
   * "list": ArrayList of BOPs
   * "store": String store name
   * "locationOverride": String location override 
   * @param context the eMatrix <code>Context</code> object
   * @param args parameter map
   * @return the checkin ticket.
   * @throws Exception if the operation fails.
   */
  
  public TicketWrapper processCheckinStart(Context context, String[] args)
      throws Exception
  {
    // processCheckinStart runs with the caller's override; for non-versioned proxies it passes it
    // through getLocationOverride.
    HashMap paramMap = (HashMap) JPO.unpackArgs(args);
    JobTicket ticket = createTicket(context, "checkin", paramMap);
    return processCheckinStart(context, ticket, 
        (ArrayList)paramMap.get("list"), 
        (String)paramMap.get("store"), 
        (String)paramMap.get("locationOverride"));

  }

  /**
   * Generate ticket to get an image
   * @param context the eMatrix <code>Context</code> object
   * @param args the data
   * @return the image checkout ticket.
   * @throws Exception if the operation fails.
   */
  
  public TicketWrapper getImage(Context context, String[] args)
      throws Exception
  {
    Logger.log("Entering getImage");
    try
    {
      // These args unpack directly to an ImageRequestData rather than a parameter map.
      ImageRequestData imgData = (ImageRequestData) JPO.unpackArgs(args);
      
      TicketParam ticketParam = new TicketParam(imgData.getMCSURL());
      JobTicket ticket = createTicket(context, "dynamicImage", ticketParam);

      ArrayList items = new ArrayList();
      items.add(imgData.getBusinessObjectProxy());
      // The single proxy is checked out lightweight through processCheckout, using the request's
      // override, so transaction handling and URL setup match an ordinary checkout.
      return processCheckout(context, ticket, items, imgData.getOverride(), true);
    }
    catch (Exception ex)
    {
      throw handleError(context, ex);
    }
  }

  /**
   * Get the URL for an image in the form of an ImageRequestDataURL object
   * @param context the eMatrix <code>Context</code> object
   * @param args the data
   * @return the image URL and its location name.
   * @throws Exception if the operation fails.
   */
  
  public ImageRequestData.ImageRequestDataURL getUrlForImage(Context context, String[] args) throws Exception
  {
    // Only a URL is built here; no ticket is created and no transaction is started.
    HashMap paramMap = (HashMap) JPO.unpackArgs(args);
    
    BusinessObjectProxy bop = (BusinessObjectProxy) paramMap.get("bop");
    HashMap contextData = (HashMap) paramMap.get("reqContextParams");
    

    // A missing "reqContextParams" or "cookies" entry fails with NullPointerException.
    String cookies = (String) contextData.get("cookies");
    BusinessObject bo = new BusinessObject(bop.getOID()); 
    String locationOverride = null;
    // When the cookie string reaches the configured maximum, the file's store is looked up with
    // MQL and used as the location override. The location's fcsURL is then cleared before the URL
    // is built, which the log message describes as reverting back to the MCS.
    if (cookies.length() >= Resources.getMaxCookieSizeForImage())
    {
      Logger.log("Warning: Max Cookie length of " + Resources.getMaxCookieSizeForImage() + " exceeded" +
          " cookie length is " + cookies.length() + ", reverting back to the MCS");

      MQLCommand mql = new MQLCommand();
      // $1, $2 and $3 take the object id, the select and "|" as the dump separator; for format
      // "generic" and file "a.txt" the select is format[generic].file[a.txt].store.
      String cmd = "print bus $1 select $2 dump $3";
      String select = "format[" + bop.getFormat() + "].file[" + 
          bop.getFileName() + "].store";
      if (!mql.executeCommand(context, cmd, bop.getOID(), select, "|"))
      {
        throw new MatrixException(mql.getError());
      }
      locationOverride = mql.getResult().trim();
    }

    bosBusinessObjectFile bof = context.getInterface().allocBusinessObjectFile(
      context.getSession(),
      bo.getObjectId(context));

    bosLocationSt loc = bof.getCheckoutFCSLocation(bop.getFormat(), 
      bop.getFileName(),locationOverride);

    context.getInterface().freeBusinessObjectFile(context.getSession(), bof);
    
    // setup the source FCS URL
    if (locationOverride != null)
    {
      loc.fcsURL = "";
    }
    String url = FcsSupport.getURL(context, "dynamicImage", loc, (String)contextData.get("mcsURL"));
    return new ImageRequestData.ImageRequestDataURL(url, loc.locationName);
  }

  /**
   * Starts a checkin. The first proxy is checked for eligibility and fixes the location and FCS
   * URL. Each proxy then begins an FCS checkin, with the non-versioned or versioned begin call
   * chosen by vcIndex == 0, and adds a CheckinData request; the receipt is processed later by
   * processCheckin or processCheckinEnd.
   */
  private TicketWrapper processCheckinStart(Context context,
                                            JobTicket ticket,
                                            ArrayList list,
                                            String storeName,
                                            String locationOverride)
      throws Exception
  {
    Logger.log("Entering processCheckinStart");
    boolean inTran = false;
    if (!inTransaction(context))
    {
      // This method opens its transaction with start(false), where the other methods pass true.
      context.start(false);
      inTran = true;
    }

    try
    {
      int t = 0;
      bosLocationSt loc = null;
      for (Iterator iter = list.iterator(); iter.hasNext(); t++)
      {
        BusinessObjectProxy bop = (BusinessObjectProxy) iter.next();

        BusinessObject bo = new BusinessObject(bop.getOID());

        bosBusinessObjectFile bof = context.getInterface().allocBusinessObjectFile(
            context.getSession(),
            bo.getObjectId(context));

        if (t == 0)
        {
          if (bop.getVcIndex() == 0)
          {
            // Eligibility is checked for the first proxy only, against the given store; later
            // proxies are not checked.
            if (!FcsSupport.isCheckinEligible(context, bop.getOID(), storeName))
              throw new MatrixException(
                  "Checkin failed: type has an override trigger");

            loc = bof.getCheckinFCSLocation(
                storeName,
                getLocationOverride(context, locationOverride));
            if (!loc.isFCSLocation && !loc.isStore)
            {
            }
          }
          else
          {
            if (!FcsSupport.isVcCheckinEligible(context, bop.getOID()))
            {
              throw new MatrixException(
                  "Checkin failed: type has an override trigger");
            }

            // Versioned proxies use the caller's override directly, without getLocationOverride.
            loc = bof.getVcFCSLocation(
                (int) bop.getVcIndex(),
                locationOverride);
            if (!loc.isFCSLocation && !loc.isStore)
            {
            }
          }

          // setup the FCS URL
          ticket.setFcsURL(FcsSupport.getURL(context, ticket.getAction(), loc, ticket.getMCSInfo().getContextConnect()));
        }

        if (bop.getVcIndex() == 0)
        {
          // The begin result supplies the overrideReplace flag and qualifier, which are stored in
          // the request along with the proxy's format, object id, file name and flags.
          bosFCSReturnSt result = bof.checkinFCSBegin(
              bop.isAppend(),
              bop.getFormat(),
              storeName,
              bop.getFileName());

          ticket.addRequest(new CheckinData(
              loc.locationName,
              loc.storeName,
              bop.getFormat(),
              bop.getOID(),
              bop.getFileName(),
              bop.isAppend(),
              bop.isLockUnlock(),
              result.overrideReplace,
              result.qualifier));
        }
        else
        {

          bosFCSReturnSt result = bof.checkinVcFCSBegin(
              bop.getFileName(),
              (int) bop.getVcIndex());

          // Versioned requests record the file name, specifier, specifier type and qualifier
          // returned by checkinVcFCSBegin, together with the proxy's vc index, lock flag and
          // comment.
          ticket.addRequest(new CheckinData(
              loc.locationName,
              bop.getOID(),
              bop.getVcIndex(),
              bop.isLockUnlock(),
              result.overrideReplace,
              result.fileName,
              result.specifier,
              result.specifierType,
              result.qualifier,
              bop.getComment(),
              result.specifier));
        }

        context.getInterface().freeBusinessObjectFile(context.getSession(), bof);

        // loc is shared by all proxies, so only the first addition encrypts its password.
        addLocation(ticket, t == 0 ? getLocationOrStoreInfo(loc) : loc);
      }
      if (inTran)
      {
        context.commit();
      }

      return exportTicket(ticket);
    }
    catch (Exception ex)
    {
      throw handleError(context, ex);
    }
  }

  private void addLocation(JobTicket ticket, bosLocationSt location)
      throws Exception
  {
    ticket.addLocation(location);

  }

  /**
   * Execute checkin
   * Pass in Map with the following key/values
   * "receipt": String Job receipt data
   * "locationOverride": String location override
   * @param context the eMatrix <code>Context</code> object
   * @param args parameter map
   * @return the target URL of the receipt.
   * @throws Exception if the operation fails.
   */
  
  public String processCheckinEnd(Context context, String[] args)
      throws Exception
  {
    HashMap paramMap = (HashMap) JPO.unpackArgs(args);
    String receiptValue = (String) paramMap.get("receipt");
    String locationOveride = (String) paramMap.get("locationOverride");
    return processCheckinEnd(context, locationOveride, receiptValue);
  }

  /**
   * Completes a checkin from the receipt alone. For each response a file object is allocated from
   * the response's object id and checkinFCSEnd is called. A failure is recorded, the remaining
   * responses are still attempted, and the first failure is then thrown, so handleError aborts the
   * transaction, even one the caller opened.
   */
  private String processCheckinEnd(Context context, String locationOverride,
      String jobState) throws Exception
  {
    Logger.log("Entering processCheckinEnd");
    boolean inTran = false;
    if (!inTransaction(context))
    {
      context.start(true);
      inTran = true;
    }

    Exception checkinEx = null;

    try
    {
      JobReceipt receipt = new JobReceipt(jobState);
      MCSInfo mcsInfo = receipt.getMCSInfo();
      String ret = mcsInfo.getTargetURL();

      Iterator iter = receipt.getResponses().iterator();
      while (iter.hasNext())
      {
        CheckinResponse checkinResponse = new CheckinResponse(
            (Element) iter.next());

        bosBusinessObjectFile bof = context.getInterface()
            .allocBusinessObjectFile(context.getSession(),
                checkinResponse.getBusinessObjectID());

        String location = "";
        String store = "";

        // With vcIndex "0" and an empty store, the location value names the store and the location
        // stays empty; for example store "" and location "S1" give store "S1". Versioned responses
        // pass only the location.
        if (checkinResponse.getVcIndex().equals("0"))
        {
          if (checkinResponse.getStore().equals(""))
          {
            store = checkinResponse.getLocation();
          }
          else
          {
            store = checkinResponse.getStore();
            location = checkinResponse.getLocation();
          }
        }
        else
        {
          location = checkinResponse.getLocation();
        }
        try
        {
          bof.checkinFCSEnd(checkinResponse.getUnlock(),
              checkinResponse.getAppend(), checkinResponse.getOverride(),
              checkinResponse.getFormat(), store, location, checkinResponse
                  .getFileName(), checkinResponse.getHashName(),
              checkinResponse.getSize(), checkinResponse.getVcIndex());

          context.getInterface().freeBusinessObjectFile(context.getSession(),
              bof);
        }
        catch (Exception e)
        {
          // Only the first failure is kept; later ones are dropped after their response has been
          // attempted.
          if (checkinEx == null)
            checkinEx = e;
        }
      }

      if (checkinEx != null)
      {
        throw checkinEx;
      }
      else
      {
        // The commit happens only when every response completed without an exception.
        if (inTran)
        {
          context.commit();
        }
        return ret;
      }
    }
    catch (Exception ex)
    {
      throw handleError(context, ex);
    }
  }

  /**
   * Executes checkin job
   * Pass in Map with the following key/values
   * "receipt": String Job receipt data
   * "list": ArrayList of BOPs to check in
   * "corelate": <code>Boolean</code> to indicate correlation between BOPs and Receipt elements
   * "store": String store name
   * @param context the eMatrix <code>Context</code> object
   * @param args parameter map
   * @return the target URL of the receipt.
   * @throws Exception if the operation fails.
   */
  
  public String processCheckin(Context context, String[] args)
      throws Exception
  {
    Logger.log("Entering processCheckin");

    // The arguments are unpacked and validated before the transaction is opened. Those failures
    // do not go through handleError.
    HashMap paramMap = (HashMap) JPO.unpackArgs(args);
    String receiptValue = (String) paramMap.get("receipt");
    ArrayList list = (ArrayList) paramMap.get("list");
    // "corelate" must be a Boolean; a missing entry fails with NullPointerException before any
    // transaction exists.
    boolean corelate = ((Boolean) paramMap.get("corelate")).booleanValue();

    HashMap bopListMap = new HashMap();
    Iterator objIter = list.iterator();
    ArrayList tempList = new ArrayList();
    while (objIter.hasNext())
    {
      BusinessObjectProxy bop = (BusinessObjectProxy) objIter.next();
      String bopFname = bop.getFileName();
      // Only named proxies enter the map, and only when corelate is true. A repeated name goes
      // into tempList once per repeat, so names [a, b, a] give the map {a, b} and tempList [a].
      if (corelate == true && bopFname != null && !"".equals(bopFname))
      {
        if (bopListMap.get(bopFname) != null)
        {
          tempList.add(bopFname);
        }
        else
        {
          bopListMap.put(bopFname, bop);
        }
      }
    }
    objIter = null;
    // An empty map, because corelate is false or no proxy has a name, means responses are paired
    // with proxies by position through objIter.
    if (bopListMap.isEmpty())
    {
      objIter = list.iterator();
    }
    else
    {
      if (!tempList.isEmpty())
      {
        String dupFiles = printableList(tempList);
        throw new MatrixException("Duplicate file name"
            + (tempList.size() == 1 ? "" : "s")
            + " in proxy list: " + dupFiles);
      }
      // Once any proxy is named, all must be. For example, three proxies with two named give
      // "filename count 2, but the list count is 3."
      if (bopListMap.size() > 0 && bopListMap.size() != list.size())
      {
        throw new MatrixException(
            "The BOP array contains BOPs with filename count "
                + bopListMap.size() + ", but the list count is "
                + list.size() + ".");
      }
    }
    String storeName = (String) paramMap.get("store");

    boolean inTran = false;
    if (!inTransaction(context))
    {
      context.start(true);
      inTran = true;
    }

    Exception checkinEx = null;

    try
    {

      // tempList is empty here, since any entry above would already have thrown, so it can be
      // reused for the receipt checks.
      JobReceipt receipt = new JobReceipt(receiptValue);
      Logger.log("Processing receipt: " + receipt.toString());

      MCSInfo mcsInfo = receipt.getMCSInfo();
      String ret = mcsInfo.getTargetURL();
      if (!bopListMap.isEmpty())
      {
        Iterator iter = receipt.getResponses().iterator();
        HashMap fileMap = new HashMap();
        while (iter.hasNext())
        {
          CheckinResponse checkinResponse = new CheckinResponse(
              (Element) iter.next());
          String fileName = checkinResponse.getFileName();
          if (fileName != null && !"".equals(fileName))
          {
            // Responses with a null or empty file name are left out of fileMap; only repeated
            // non-empty names count as duplicates.
            if (fileMap.get(fileName) != null)
            {
              tempList.add(fileName);
            }
            else
            {
              fileMap.put(fileName, checkinResponse);
            }
          }
        }
        if (!tempList.isEmpty())
        {
          String dupFiles = printableList(tempList);
          throw new MatrixException("Duplicate file name"
              + (tempList.size() == 1 ? "" : "s")
              + " in receipt: " + dupFiles);
        }
        // Names are compared in both directions. With proxy names {a, b} and receipt names {b, c},
        // the message first reports c as having no proxy and then, on a new line, a as missing
        // from the receipt.
        Set fileSet = bopListMap.keySet();
        Iterator setIter = fileSet.iterator();
        while (setIter.hasNext())
        {
          String fileName = (String) setIter.next();
          if (fileMap.get(fileName) == null)
          {
            tempList.add(fileName);
          }
        }
        String missingInReceipt = null;
        if (!tempList.isEmpty())
        {
          missingInReceipt = printableList(tempList);
          // tempList is cleared so that the reverse comparison below starts empty.
          tempList.clear();
        }

        fileSet = fileMap.keySet();
        setIter = fileSet.iterator();
        while (setIter.hasNext())
        {
          String fileName = (String) setIter.next();
          if (bopListMap.get(fileName) == null)
          {
            tempList.add(fileName);
          }
        }
        String missingInProxys = null;
        if (!tempList.isEmpty())
        {
          missingInProxys = printableList(tempList);
          tempList.clear();
        }
        String msg = null;
        if (missingInProxys != null)
        {
          msg = "File is in the receipt, but no corresponding proxy: "
              + missingInProxys + ".";
        }
        if (missingInReceipt != null)
        {
          if (msg != null)
          {
            msg += "\n";
          }
          else
          {
            msg = "";
          }
          msg =
              msg
                  + "Proxy is passed in, but no corresponding entry in the receipt: "
                  + missingInReceipt + ".";
        }
        if (msg != null)
        {
          throw new MatrixException(msg);
        }
      }

      Iterator iter = receipt.getResponses().iterator();
      while (iter.hasNext())
      {
        CheckinResponse checkinResponse = new CheckinResponse(
            (Element) iter.next());

        BusinessObjectProxy bop;
        // With positional pairing, a receipt with more responses than proxies makes objIter.next
        // throw NoSuchElementException, which handleError wraps; extra proxies are ignored.
        if (objIter != null)
          bop = (BusinessObjectProxy) objIter.next();
        else
        {
          String fileName = checkinResponse.getFileName();
          // Every named response was matched above, so a missing proxy here means the response's
          // file name was null or empty, and it fails with this message.
          bop = (BusinessObjectProxy) bopListMap.get(fileName);
          if (bop == null)
            throw new MatrixException(
                "Can't find the BOP for file '" + fileName + "'");
        }

        bosBusinessObjectFile bof = context.getInterface()
            .allocBusinessObjectFile(context.getSession(), bop.getOID());

        String location = checkinResponse.getLocation();
        String store = checkinResponse.getStore();
        // An empty store means the location value names the store, and the location is then passed
        // as empty.
        if (store.equals(""))
        {
          store = location;
          location = "";
        }

        try
        {
          // The lock, append and format settings come from the proxy, while file name, hash name
          // and size come from the FCS response.
          bof.checkinFCS(
              bop.isLockUnlock(),
              bop.isAppend(),
              bop.getFormat(),
              store,
              location,
              checkinResponse.getFileName(),
              checkinResponse.getHashName(),
              checkinResponse.getSize());

          context.getInterface().freeBusinessObjectFile(context.getSession(),
              bof);
        }
        catch (Exception e)
        {
          if (checkinEx == null)
            checkinEx = e;
        }
      }

      if (checkinEx != null)
      {
        throw checkinEx;
      }
      else
      {
        if (inTran)
        {
          context.commit();
        }
        return ret;
      }
    }
    catch (Exception ex)
    {
      throw handleError(context, ex);
    }
  }

  /**
   * Aborts any active transaction, whoever started it, and returns rather than throws, so callers
   * write throw handleError(...). If the abort itself fails, its exception replaces the original.
   * A MatrixException is returned as is; any other exception has its stack printed and is wrapped
   * by message only.
   */
  private MatrixException handleError(Context context, Exception ex)
      throws MatrixException
  {
    try
    {
      if (context.isTransactionActive())
      {
        context.abort();
      }
    }
    catch (Exception ex2)
    {
      ex = ex2;
    }
    if (ex instanceof MatrixException)
    {
      return (MatrixException) ex;
    }
    else
    {
      ex.printStackTrace();
      return new MatrixException(ex.getMessage());
    }
  }

  /**
   * The transaction counts as active unless the output of "print transaction" contains "inactive";
   * a failed MQL command raises MatrixException.
   */
  private boolean inTransaction(Context context) throws MatrixException
  {
    MQLCommand mql = new MQLCommand();
    boolean res = mql.executeCommand(context, "print transaction");
    if (!res)
    {
      throw new MatrixException("print transaction failed - " + mql.getError());
    }
    String results = mql.getResult();
    return (results.indexOf("inactive") < 0) ? true : false;
  }

  /**
   * Wraps the ticket's export string and action URL and logs the ticket; callers either return the
   * wrapper or post its export string to the action URL themselves.
   */
  public TicketWrapper exportTicket(JobTicket ticket) throws Exception
  {
    TicketWrapper ret = new TicketWrapper(
        ticket.getExportStr(),
        ticket.getActionURL());

    Logger.log("Returning ticket: " + ticket.toString());

    return ret;
  }

  /**
   * Returns the time reported by JobBase.getCurrTime; context and args are not used.
   */
  public Long getServerTime(Context context, String[] args)
  {
    return new Long(JobBase.getCurrTime());
  }

  /**
   * Replaces ftpPassword in place with its encrypted form and returns the same object. Calling
   * this twice on one object encrypts twice, which is why callers add a shared location through it
   * only once.
   */
  private bosLocationSt getLocationOrStoreInfo(bosLocationSt loc)
      throws Exception
  {
    loc.ftpPassword = Security.encrypt(loc.ftpPassword);
    return loc;
  }

  /**
   * With isStore false, a location is looked up by location and store name; with isStore true,
   * only the store name is used and location is ignored. Both allocations are freed in the finally
   * block, with errors there ignored, and the result's password is encrypted before return.
   */
  public bosLocationSt getLocationOrStoreInfo(Context context, 
    String store, String location, boolean isStore) throws Exception
  {
    bosLocation loc = null;
    bosStore stor = null;

    try
    {
      bosLocationSt ret = null;
      if (!isStore)
      {
        loc = context.getInterface().allocLocation(context.getSession());
        ret = loc.getLocation(context.getSession(), location, store);
      }
      else
      {
        stor = context.getInterface().allocStore(context.getSession());
        ret = stor.getStore(context.getSession(), store);
      }
      return getLocationOrStoreInfo(ret);
    }
    catch (Exception ex)
    {
      throw ex;
    }
    finally
    {
      try
      {
        if (loc != null)
        {
          context.getInterface().freeLocation(context.getSession(), loc);
        }
        if (stor != null)
        {
          context.getInterface().freeStore(context.getSession(), stor);
        }
      }
      catch (Exception ex)
      {
      }
    }
  }

  /**
   * Joins the entries with ", ", so [a, b] gives "a, b" and an empty list gives an empty string;
   * used to build the duplicate and missing-name messages.
   */
  private String printableList(ArrayList strList)
  {
    String ret = "";
    for (int i = 0; i < strList.size(); i++)
    {
      ret += (((i > 0) ? ", " : "") + (String) strList.get(i));
    }
    return ret;
  }

  /**
   * Builds an exec ticket for the FCS location of the given store, posts it straight away and
   * returns the return data of the first response. No transaction is opened, but a failure still
   * goes through handleError, which aborts a transaction the caller holds.
   */
  public Object processRemoteExec(Context ctx, String args[])
      throws MatrixException
  {
    bosStore bos = null;
    try
    {
      HashMap paramMap = (HashMap) JPO.unpackArgs(args);
      JobTicket ticket = createTicket(ctx, "exec", paramMap);

      bos = ctx.getInterface().allocStore(ctx.getSession());
      bosLocationSt loc = bos.getFcsInfo(ctx.getSession(), (String) paramMap
          .get("store"), getLocationOverride(ctx, (String) paramMap
          .get("locationOverride")));

      if (!preCheckinEligible(loc))
        throw new MatrixException(
            "Can't find appropriate FCS enabled location for store "
                + (String) paramMap.get("store"));

      ticket.setFcsURL(FcsSupport.getURL(ctx, ticket.getAction(), loc, ticket.getMCSInfo().getContextConnect()));

      // "execArgs" must hold JPOInvocationParams; it becomes the ticket's only request.
      ticket.addRequest(new ExecData((JPOInvocationParams) paramMap
          .get("execArgs")));

      TicketWrapper tktWrapper = exportTicket(ticket);
      String tktXML = tktWrapper.getExportString();
      String receiptStr = FcsClient.sendTicket(
                                               tktXML,
                                               tktWrapper.getActionURL(),
                                               null,
                                               null,
                                               ctx.getSession().getHost());
      JobReceipt reciept = new JobReceipt(receiptStr);
      List responseData = reciept.getResponses();
      // Only the first response is read; a receipt with no responses fails and is wrapped by
      // handleError.
      ExecResponse response = new ExecResponse((Element) responseData.get(0));

      return response.getReturnData();
    }
    catch (Exception e)
    {
      throw handleError(ctx, e);
    }
    finally
    {
      try
      {
        if (bos != null)
        {
          ctx.getInterface().freeStore(ctx.getSession(), bos);
        }
      }
      catch (Exception ex)
      {
      }
    }

  }

  // class$ was generated by the javac compiler
  static Class class$(String s)
  {
    // Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError; replicate
    // uses it to get the String[] class from "[Ljava.lang.String;".
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
