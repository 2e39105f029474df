package com.calnera.fcs.mcs;

import com.calnera.fcs.backend.CheckinHandler;

import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

/**
 * Called when checkin requires a handoff from one file server to another
 *
 */
public class CheckinNextRange extends McsBase {
    /**
     * Called when checkin requires a handoff from one file server to another
     * @param context
     * @param ticketId
     * @return
     * @throws MatrixException
     */
    public static TicketWrapper doIt(Context context, String ticketId) throws MatrixException {
	try {
	    // Handler failures are wrapped as MatrixException with the original as cause.
	    return CheckinHandler.processCheckinNextRange(context, ticketId);
	}
	catch(Exception e) {
	    throw new MatrixException(e);
	}
    }
}
