package com.calnera.fcs.mcs;

import com.calnera.fcs.backend.CheckinHandler;

import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * The Class CheckinEnd.
 */
public class CheckinEnd extends McsBase {

    /**
     * Do it.
     * 
     * @param context
     *            the context
     * @param ticket
     *            the ticket
     * @throws Exception
     *             the exception
     */
    public static void doIt(Context context, String ticket) throws Exception {
        // An empty updateLastAccess is passed; process ignores that argument anyway.
        doIt(context, "", ticket);
    }

    /**
     * Do it.
     * 
     * @param ctxt
     *            the context
     * @param updateLastAccess
     *            the update last access
     * @param ticket
     *            the ticket
     * @throws MatrixException
     *             the matrix exception
     */
    @Deprecated
    public static void doIt(Context ctxt, String updateLastAccess, String ticket)
            throws MatrixException {
        // updateLastAccess reaches process but is not forwarded to the local or remote handler.
        process(ctxt, updateLastAccess, ticket);
    }

    /**
     * Process.
     * 
     * @param ctxt
     *            the context
     * @param updateLastAccess
     *            the update last access
     * @param ticket
     *            the ticket
     * @return the string
     * @throws MatrixException
     *             the matrix exception
     */
    protected static String process(Context ctxt, String updateLastAccess, String ticket) throws MatrixException {
        // Any exception is wrapped in a MatrixException, so callers see one checked type.
        try {
            // Local contexts call the handler directly; others go through the server.
            if (ctxt.isLocal()) {
                return CheckinHandler.processCheckinEnd(ctxt, ticket);
            } else {
                return remoteprocess(ctxt, ticket);
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Remote process.
     * 
     * @param ctxt
     *            the ctxt
     * @param ticket
     *            the ticket
     * @return the string
     * @throws Exception
     *             the exception
     */
    private static String remoteprocess(Context ctxt, String ticket) throws Exception {
        // Unlike check-in, the ticket is sent as a one-element String array rather than an XML
        // document.
        return (String) serverInvoke(ctxt, "processCheckinEnd", new String[] { ticket }, String.class,
                "com.calnera.fcs.backend.CheckinHandler");
    }

}
