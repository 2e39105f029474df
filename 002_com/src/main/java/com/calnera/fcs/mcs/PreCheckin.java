package com.calnera.fcs.mcs;

import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.backend.CheckinHandler;
import com.calnera.fcs.copy.FcsXMLUtils;

import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * PreCheckin tells the AddFile operation where uploaded files are intended to go.
 */
public class PreCheckin extends McsBase {

    /**
     * PreCheckin tells the AddFile operation where uploaded files are intended to go.
     * @param context The context
     * @param target The target
     * @param act The act
     * @param expectNum The expected number of files to be uploaded
     * @throws MatrixException if the operation fails.
     */
    public static TicketWrapper doIt(Context context, String target, String act, int expectNum) throws MatrixException {
        return doIt(context, target, null, act, expectNum);
    }


    /**
     * PreCheckin tells the AddFile operation where uploaded files are intended to go.
     * @param context The context under which the operation is performed
     * @param target The target
     * @param locationOverride The location override
     * @param act The act
     * @param expectNum The expected number of files to be uploaded
     * @throws MatrixException if the operation fails.
     */
    public static TicketWrapper doIt(Context context, String target, String locationOverride, String act, int expectNum) throws MatrixException {
        return doIt(context, target, locationOverride, act, expectNum, false);
    }

    /**
     * PreCheckin tells the AddFile operation where uploaded files are intended to go.
     * @param context The context under which the operation is performed
     * @param target The target
     * @param locationOverride The location override
     * @param act The act
     * @param expectNum The expected number of files to be uploaded
     * @param resetLocation not sent to the handler
     * @throws MatrixException if the operation fails.
     */
    @Deprecated
    public static TicketWrapper doIt(Context context, String target, String locationOverride, String act, int expectNum, boolean resetLocation) throws MatrixException {
        // resetLocation is accepted but never reaches the handler, locally or remotely.
        try {
            return process(context, new TicketParam(act), target, locationOverride, expectNum, resetLocation, false);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }


    /**
     * PreCheckin tells the AddFile operation where uploaded files are intended to go, marked as called from the server.
     * @param context The context under which the operation is performed
     * @param target The target
     * @param locationOverride The location override
     * @param act The act
     * @param expectNum The expected number of files to be uploaded
     * @param resetLocation not sent to the handler
     * @throws MatrixException if the operation fails.
     */
    public static TicketWrapper doItFromServer(Context context, String target, String locationOverride, String act, int expectNum, boolean resetLocation) throws MatrixException {
        try {
            // Same as doIt, except fromServer is true.
            return process(context, new TicketParam(act), target, locationOverride, expectNum, resetLocation, true);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    protected static TicketWrapper process(Context context, TicketParam param, String target, String locationOverride, int expectNum) throws Exception {
        return process(context, param, target, locationOverride, expectNum, false);
    }

    /**
     * Pre check in.
     * @param context The context under which the operation is performed
     * @param param The param
     * @param target The target
     * @param locationOverride The location override
     * @param expectNum The expected number of files to be uploaded
     * @throws Exception if the operation fails.
     */
    protected static TicketWrapper process(Context context, TicketParam param, String target, String locationOverride, int expectNum, boolean resetLocation) throws Exception {
        return process(context, param, target, locationOverride, expectNum, resetLocation, false);
    }

    /**
     * resetLocation is used only to choose the path; neither branch passes it on.
     */
    protected static TicketWrapper process(Context context, TicketParam param, String target, String locationOverride, int expectNum, boolean resetLocation, boolean fromServer) throws Exception {
        if (context.isLocal())
            return CheckinHandler.processPreCheckin(context, target, locationOverride, fromServer, param, expectNum);
        else
            return remoteprocess(context, param, target, locationOverride, expectNum, resetLocation, fromServer);
    }

    private static TicketWrapper remoteprocess(Context context, TicketParam param, String target, String locationOverride, int expectNum, boolean resetLocation, boolean fromServer) throws Exception {
        Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
        Element root = doc.createElement("processPreCheckin");
        doc.appendChild(root);
        root.appendChild(param.getRoot(doc, PARAM));
        FcsXMLUtils.setElementValue(root, STORE, target);
        FcsXMLUtils.setElementValue(root, LOCATION_OVERRIDE, locationOverride);
        // expectNum and fromServer are written as element values for the server-side handler.
        FcsXMLUtils.setElementValue(root, COUNT, expectNum);
        FcsXMLUtils.setElementValue(root, FROM_SERVER, fromServer);
        return serverInvoke(context, "processPreCheckin", root, TicketWrapper.class, CHECKIN_HANDLER);
    }

    @Deprecated
    public static boolean isEligible(Context context, String location) throws Exception{
        return isEligible(context, location, null);
    }

    @Deprecated
    public static boolean isEligible(Context context, String location, String tenant) throws Exception{
        // Every location is accepted, whatever the tenant.
        return true;
    }

}
