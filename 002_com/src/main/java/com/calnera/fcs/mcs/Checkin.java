package com.calnera.fcs.mcs;

import com.calnera.fcs.backend.CheckinHandler;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.util.ArrayList;
import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.util.MatrixException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The Class Checkin.
 */
public class Checkin extends McsBase {

    /**
     * Do it.
     * 
     * @param context
     *            the context
     * @param updateLastAccess
     *            the update last access
     * @param receipt
     *            the receipt
     * @param list
     *            the list
     * @param corelate
     *            the corelate
     * @throws MatrixException
     *             the matrix exception
     */
    @Deprecated
    public static void doIt(Context context, String updateLastAccess, String receipt, ArrayList<BusinessObjectProxy> list, boolean corelate)
            throws MatrixException {
        // The updateLastAccess argument is ignored; this overload behaves exactly like the one
        // without it.
        process(context, receipt, list, corelate);
    }

    /**
     * Do it.
     * 
     * @param context
     *            the context
     * @param receipt
     *            the receipt
     * @param list
     *            the list
     * @param corelate
     *            the corelate
     * @throws MatrixException
     *             the matrix exception
     */
    public static void doIt(Context context, String receipt, ArrayList<BusinessObjectProxy> list, boolean corelate)
            throws MatrixException {
        // Delegates with the caller's corelate flag and an empty exclude list.
        process(context, receipt, list, corelate);
    }

    /**
     * Do it.
     * 
     * @param context
     *            the context
     * @param updateLastAccess
     *            the update last access
     * @param receipt
     *            the receipt
     * @param list
     *            the list
     * @throws MatrixException
     *             the matrix exception
     */
    @Deprecated
    public static void doIt(Context context, String updateLastAccess, String receipt, ArrayList<BusinessObjectProxy> list)
            throws MatrixException {
        // Without a corelate argument the check-in runs with corelate set to false.
        process(context, receipt, list, false);
    }

    /**
     * Do it.
     * 
     * @param context
     *            the context
     * @param receipt
     *            the receipt
     * @param list
     *            the list
     * @throws MatrixException
     *             the matrix exception
     */
    public static void doIt(Context context, String receipt, ArrayList<BusinessObjectProxy> list)
            throws MatrixException {
        // Same as the deprecated overload minus updateLastAccess; corelate defaults to false.
        process(context, receipt, list, false);
    }

    /**
     * Do it exclude.
     * 
     * @param context
     *            the context
     * @param receipt
     *            the receipt
     * @param list
     *            the list
     * @param exclude
     *            the exclude
     * @throws MatrixException
     *             the matrix exception
     */
    public static void doItExclude(Context context, String receipt, List<BusinessObjectProxy> list, List<BusinessObjectProxy> exclude)
            throws MatrixException {
        // This entry point always passes corelate as true, so exclusions are only ever combined
        // with correlation.
        process(context, receipt, list, true, exclude);
    }

    /**
     * Process.
     * 
     * @param context
     *            the context
     * @param receipt
     *            the receipt
     * @param list
     *            the list
     * @param corelate
     *            the corelate
     * @return the string
     * @throws MatrixException
     *             the matrix exception
     */
    protected static String process(Context context, String receipt, List<BusinessObjectProxy> list, boolean corelate)
            throws MatrixException {
        // A fresh empty list stands in for exclude so callers that have no exclusions never pass
        // null further down.
        return process(context, receipt, list, corelate, new ArrayList<BusinessObjectProxy>());
    }

    /**
     * Process.
     * 
     * @param context
     *            the context
     * @param receipt
     *            the receipt
     * @param list
     *            the list
     * @param corelate
     *            the corelate
     * @param exclude
     *            the exclude
     * @return the string
     * @throws MatrixException
     *             the matrix exception
     */
    protected static String process(Context context, String receipt, List<BusinessObjectProxy> list, boolean corelate,
            List<BusinessObjectProxy> exclude) throws MatrixException {
        // Any failure from either path, checked or unchecked, is rethrown wrapped in a
        // MatrixException so callers handle a single type.
        try {
            // A local context runs the handler in this process; otherwise the same call is sent to
            // the server.
            if (context.isLocal()) {
                return CheckinHandler.processCheckin(context, receipt, list, corelate, exclude);
            } else {
                // Note the remote helper takes exclude before corelate, unlike the local handler.
                return remoteprocess(context, receipt, list, exclude, corelate);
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
     * @param receipt
     *            the receipt
     * @param list
     *            the list
     * @param exclude
     *            the exclude
     * @param corelate
     *            the corelate
     * @return the string
     * @throws Exception
     *             the exception
     */
    private static String remoteprocess(Context context, String receipt, List<BusinessObjectProxy> list,
            List<BusinessObjectProxy> exclude, boolean corelate) throws Exception {

        // Builds the request as an XML document whose root element name matches the remote method
        // name.
        Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
        Element root = doc.createElement("processCheckin");
        doc.appendChild(root);

        // The list and exclude proxies are serialized as child elements named "list" and
        // "exclude".
        root.appendChild(BusinessObjectProxy.getBopElement("list", doc, list));
        root.appendChild(BusinessObjectProxy.getBopElement("exclude", doc, exclude));
        // Receipt and corelate travel as plain element values under the root.
        FcsXMLUtils.setElementValue(root, "receipt", receipt);
        FcsXMLUtils.setElementValue(root, "corelate", corelate);

        // The result is cast to String because String.class is the declared return type of the
        // server call.
        return (String) serverInvoke(context, "processCheckin", root, String.class,
                "com.calnera.fcs.backend.CheckinHandler");
    }
}
