/*
 * Returns file URLs for business object proxies in a store by passing the work to CheckoutHandler,
 * either as an array or as a map keyed by string. Overloads without a policy fill in a new
 * FileURLDefaultPolicy, and every overload hands over the policy's inner common object.
 */
package com.calnera.fcs.mcs;

import com.calnera.fcs.backend.CheckoutHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.util.MatrixException;

public class FileURL extends McsBase {
    public static String[] getFileURLs(Context ctx, String store, ArrayList<BusinessObjectProxy> bops) throws Exception {
        return getFileURLs(ctx, store, bops, new FileURLDefaultPolicy());
    }

    public static String[] getFileURLs(Context ctx, String store, ArrayList<BusinessObjectProxy> bops,
            FileURLPolicy policy) throws Exception {
        try {
            // getImpl is protected but reachable here because FileURL shares the package; a null
            // policy throws NullPointerException, which the catch below also wraps.
            return CheckoutHandler.processGetStaticFileURL(ctx, store, bops, policy.getImpl());
        } catch (Exception e) {
            // Any failure from the handler is rethrown as a MatrixException carrying the original
            // exception.
            throw new MatrixException(e);
        }
    }

    public static Map<String, String> getMappedFileURLs(Context ctx, String store, List<BusinessObjectProxy> bops) throws Exception {
        return getMappedFileURLs(ctx, store, bops, new FileURLDefaultPolicy());
    }

    public static Map<String, String> getMappedFileURLs(Context ctx, String store, List<BusinessObjectProxy> bops,
            FileURLPolicy policy) throws Exception {
        try {
            // Same wrapping as the array form, so a null policy also surfaces as MatrixException.
            return CheckoutHandler.processGetStaticMappedFileURL(ctx, store, bops, policy.getImpl());
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }
}
