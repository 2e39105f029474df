/*
 * Hook for supplying custom string data from an HTTP request; the default returns null.
 */
package com.calnera.fcs.mcs;

import javax.servlet.http.HttpServletRequest;

import java.util.Map;

import matrix.db.Context;

public interface IGetCustomData {
    @Deprecated
    default Map<String, String> get(HttpServletRequest request) throws Exception { return null; }

    /**
     * Ignores the context and delegates to the request-only method.
     */
    default Map<String, String> get(Context context, HttpServletRequest request) throws Exception {
        return get(request);
    }
}
