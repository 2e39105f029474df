package com.calnera.fcs.mcs;

import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.backend.CheckinHandler;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.util.ArrayList;
import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The Class CheckinStart.
 */
public class CheckinStart extends McsBase {

    /**
     * Do it.
     * 
     * @param context
     *            the context
     * @param paramString
     *            the param string
     * @param list
     *            the list
     * @return the ticket wrapper
     * @throws MatrixException
     *             the matrix exception
     */
    public static TicketWrapper doIt(Context context, String paramString, ArrayList<BusinessObjectProxy> list)
            throws MatrixException {
        // A null store is passed, leaving the choice of store to the later stages.
        return doIt(context, paramString, null, list);
    }

    /**
     * Do it.
     * 
     * @param context
     *            the context
     * @param paramString
     *            the param string
     * @param store
     *            the store
     * @param list
     *            the list
     * @return the ticket wrapper
     * @throws MatrixException
     *             the matrix exception
     */
    public static TicketWrapper doIt(Context context, String paramString, String store,
            ArrayList<BusinessObjectProxy> list) throws MatrixException {
        // A null location override is passed when the caller does not supply one.
        return doIt(context, paramString, store, null, list);
    }

    /**
     * Do it.
     * 
     * @param context
     *            the context
     * @param paramString
     *            the param string
     * @param store
     *            the store
     * @param locationOverride
     *            the location override
     * @param list
     *            the list
     * @return the ticket wrapper
     * @throws MatrixException
     *             the matrix exception
     */
    public static TicketWrapper doIt(Context context, String paramString, String store, String locationOverride,
            ArrayList<BusinessObjectProxy> list) throws MatrixException {
        // The raw parameter string is parsed into a TicketParam here; fromServer is false for
        // client-initiated check-ins.
        return process(context, store, locationOverride, new TicketParam(paramString), list, false);
    }

    /**
     * Do it from server.
     * 
     * @param context
     *            the context
     * @param paramString
     *            the param string
     * @param store
     *            the store
     * @param locationOverride
     *            the location override
     * @param list
     *            the list
     * @return the ticket wrapper
     * @throws MatrixException
     *             the matrix exception
     */
    public static TicketWrapper doItFromServer(Context context, String paramString, String store,
            String locationOverride, List<BusinessObjectProxy> list) throws MatrixException {
        // Identical to doIt except that fromServer is true, and it accepts any List rather than
        // only ArrayList.
        return process(context, store, locationOverride, new TicketParam(paramString), list, true);
    }

    /**
     * Process.
     * 
     * @param context
     *            the context
     * @param store
     *            the store
     * @param locationOverride
     *            the location override
     * @param tp
     *            the tp
     * @param list
     *            the list
     * @param fromServer
     *            the from server
     * @return the ticket wrapper
     * @throws MatrixException
     *             the matrix exception
     */
    protected static TicketWrapper process(Context context, String store, String locationOverride, TicketParam tp,
            List<BusinessObjectProxy> list, boolean fromServer) throws MatrixException {
        // Every failure is rethrown as a MatrixException.
        try {
            // A local context runs the start handler in-process; otherwise the request is
            // serialized and sent to the server.
            if (context.isLocal()) {
                return CheckinHandler.processCheckinStart(context, store, locationOverride, tp, list, fromServer);
            } else {
                return remoteprocess(context, store, locationOverride, tp, list, fromServer);
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Remote process.
     * 
     * @param context
     *            the context
     * @param store
     *            the store
     * @param locationOverride
     *            the location override
     * @param tp
     *            the tp
     * @param list
     *            the list
     * @param fromServer
     *            the from server
     * @return the ticket wrapper
     * @throws Exception
     *             the exception
     */
    protected static TicketWrapper remoteprocess(Context context, String store, String locationOverride,
            TicketParam tp, List<BusinessObjectProxy> list, boolean fromServer) throws Exception {
        // The root element name matches the remote method name invoked below.
        Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
        Element root = doc.createElement("processCheckinStart");
        doc.appendChild(root);
        // The ticket parameters are embedded as a "params" element built by the TicketParam
        // itself.
        root.appendChild(tp.getRoot(doc, "params"));
        root.appendChild(BusinessObjectProxy.getBopElement("list", doc, list));
        // Store and locationOverride are written even when null; the shown code does not skip
        // them.
        FcsXMLUtils.setElementValue(root, "store", store);
        FcsXMLUtils.setElementValue(root, "locationOverride", locationOverride);
        FcsXMLUtils.setElementValue(root, "fromServer", fromServer);
        // The server reply is cast to TicketWrapper, matching the declared return class.
        return (TicketWrapper) serverInvoke(context, "processCheckinStart", root, TicketWrapper.class,
                "com.calnera.fcs.backend.CheckinHandler");
    }

    /**
     * Checks if is eligible.
     * 
     * @param ctxt
     *            the ctxt
     * @param file
     *            the file
     * @return true, if is eligible
     * @throws Exception
     *             the exception
     */
    @Deprecated
    public static boolean isEligible(Context ctxt, String file) throws Exception {
        // Always returns true; the arguments are not consulted.
        return true;
    }

    /**
     * Checks if is eligible.
     * 
     * @param ctxt
     *            the ctxt
     * @param file
     *            the file
     * @param locationOverride
     *            the location override
     * @return true, if is eligible
     * @throws Exception
     *             the exception
     */
    @Deprecated
    public static boolean isEligible(Context ctxt, String file, String locationOverride) throws Exception {
        // Always returns true regardless of file or location override.
        return true;
    }

    /**
     * Checks if is eligible.
     * 
     * @param ctxt
     *            the ctxt
     * @param listBOPs
     *            the list bo ps
     * @param store
     *            the store
     * @return true, if is eligible
     * @throws Exception
     *             the exception
     */
    @Deprecated
    public static boolean isEligible(Context ctxt, ArrayList<BusinessObjectProxy> listBOPs, String store) throws Exception {
        // Always returns true without looking at the proxies or store.
        return true;
    }

    /**
     * Checks if is eligible.
     * 
     * @param ctxt
     *            the ctxt
     * @param listBOPs
     *            the list bo ps
     * @param store
     *            the store
     * @param locationOverride
     *            the location override
     * @return true, if is eligible
     * @throws Exception
     *             the exception
     */
    @Deprecated
    public static boolean isEligible(Context ctxt, ArrayList<BusinessObjectProxy> listBOPs, String store, String locationOverride)
            throws Exception {
        // Always returns true without looking at any argument.
        return true;
    }

}
