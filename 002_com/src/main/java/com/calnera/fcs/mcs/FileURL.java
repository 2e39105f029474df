package com.calnera.fcs.mcs;

import com.calnera.fcs.backend.CheckoutHandler;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.util.MatrixException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * File URL function
 */
public class FileURL extends McsBase {
	/**
	 * Returns the download url for the specified file objects with the default policy.
	 * @param context The current context under which the operation is performed
	 * @param mcsURL The base MCS URL can be provided to preferably generate
     *               specific file URL for the input mcsURL. This might be null, the download url is generated accordingly.
	 * @param list The list of input BusinessObjectProxy
	 * @return arrays of String containing download url for passed file objects
	 * @throws Exception if the operation fails.
	 */
	public static String[] getFileURLs(Context context, String mcsURL, ArrayList<BusinessObjectProxy> list) throws Exception {
		// Uses the default policy; see the four-argument overload.
		return getFileURLs(context, mcsURL, list, new FileURLDefaultPolicy());
	}
	
	/**
	 * Returns the download url for the specified file objects.
	 * @param context The current context under which the operation is performed
	 * @param mcsURL The base MCS URL can be provided to preferably generate
     *               specific file URL for the input mcsURL. This might be null, the download url is generated accordingly.
	 * @param list The list of input BusinessObjectProxy @see matrix.db.BusinessObjectProxy
	 * @param policy @see FileURLPolicy
	 * @return arrays of String containing download url for passed file objects
	 * @throws Exception if the operation fails.
	 */
	public static String[] getFileURLs(Context context, String mcsURL, ArrayList<BusinessObjectProxy> list, FileURLPolicy policy) throws Exception
    {
        try
        {
            // A local context calls the checkout handler directly; otherwise the request is
            // serialised to XML and run on the server by JPO.
            if (context.isLocal())
                return CheckoutHandler.processGetStaticFileURL(context, mcsURL, list, policy.getImpl());
            else
                return remoteprocess(context, mcsURL, list, policy);
        }
        catch (Exception e)
        {
            // Every failure, local or remote, is rethrown wrapped in MatrixException.
            throw new MatrixException(e);
        }
    }

    public static String[] remoteprocess(Context context, String mcsURL,
                                         ArrayList<BusinessObjectProxy> list, FileURLPolicy policy) throws Exception {
        // The element names here must match what the server-side checkout handler reads for
        // processGetStaticFileURL.
        Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
        Element root = doc.createElement("processGetFileURL");
        doc.appendChild(root);
        FcsXMLUtils.setElementValue(root, MCS_URL, mcsURL);
        root.appendChild(BusinessObjectProxy.getBopElement(LIST, doc, list));
        root.appendChild(policy.getImpl().exportXML(doc));
        return serverInvoke(context, "processGetStaticFileURL", root, String[].class, CHECKOUT_HANDLER);
    }

    /**
     * Returns the download URLs for given file objects as a map.
     * @param context The current context under which the operation is performed
     * @param mcsURL The base MCS URL can be provided to preferably generate
     *               specific file URL for the input mcsURL.
     * @param bops A list of BusinessObjectProxy. @see matrix.db.BusinessObjectProxy
     * @return A map containing download URLs for passed file objects.
     * @throws Exception if the operation fails.
     */
    public static Map<String, String> getMappedFileURLs(Context context, String mcsURL, List<BusinessObjectProxy> bops) throws Exception {
        return getMappedFileURLs(context, mcsURL, bops, new FileURLDefaultPolicy());
    }

    /**
     * Returns the download URLs for given file objects as a map.
     * @param ctx The current context under which the operation is performed
     * @param mcsURL The base MCS URL can be provided to preferably generate
     *               specific file URL for the input mcsURL.
     * @param bops A list of BusinessObjectProxy. @see matrix.db.BusinessObjectProxy
     * @param policy FileURLPolicy
     * @return A map containing download URLs for passed file objects.
     * @throws Exception if the operation fails.
     */
    public static Map<String, String> getMappedFileURLs(Context ctx, String mcsURL, List<BusinessObjectProxy> bops, FileURLPolicy policy) throws Exception {
        try {
            // Same local/remote split and exception wrapping as getFileURLs, returning a map
            // instead of an array.
            if (ctx.isLocal())
                return CheckoutHandler.processGetStaticMappedFileURL(ctx, mcsURL, bops, policy.getImpl());
            else
                return remotemapprocess(ctx, mcsURL, bops, policy);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    public static Map<String, String> remotemapprocess(Context ctx, String mcsURL, List<BusinessObjectProxy> bops, FileURLPolicy policy) throws Exception {
        Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
        // The root keeps the name processGetFileURL, but the invoked method is
        // processGetStaticMappedFileURL.
        Element root = doc.createElement("processGetFileURL");
        doc.appendChild(root);
        FcsXMLUtils.setElementValue(root, MCS_URL, mcsURL);
        root.appendChild(BusinessObjectProxy.getBopElement(LIST, doc, bops));
        root.appendChild(policy.getImpl().exportXML(doc));
        return serverInvoke(ctx, "processGetStaticMappedFileURL", root, Map.class, CHECKOUT_HANDLER);
    }

}
