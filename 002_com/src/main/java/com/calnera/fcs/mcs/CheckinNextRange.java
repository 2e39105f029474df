package com.calnera.fcs.mcs;

import com.calnera.fcs.backend.CheckinHandler;

import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

/**
 * The Class CheckinNextRange.
 */
public class CheckinNextRange extends McsBase {

    /**
     * Gets the next param for range based checkin.
     * 
     * @param context
     *            the context
     * @param ticket
     *            the ticket
     * @return the next param for range based checkin
     * @throws MatrixException
     *             the matrix exception
     */
    public static TicketWrapper doIt(Context context, String ticket) throws MatrixException {
        // Wraps every failure in a MatrixException so the public signature stays narrow.
        try {
            // Local contexts are served in-process; remote contexts forward the ticket to the
            // server.
            if (context.isLocal()) {
                return CheckinHandler.processCheckinNextRange(context, ticket);
            } else {
                return remoteprocess(context, ticket);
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
     * @param ticket
     *            the ticket
     * @return the ticket wrapper
     * @throws Exception
     *             the exception
     */
    protected static TicketWrapper remoteprocess(Context context, String ticket) throws Exception {
        // The ticket travels as a one-element String array and the server result is cast to
        // TicketWrapper.
        return (TicketWrapper) serverInvoke(context, "processCheckinNextRange", new String[] { ticket },
                TicketWrapper.class, "com.calnera.fcs.backend.CheckinHandler");
    }
}
