package com.calnera.fcs.mcs;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Interface describing an embedded JPO that supplies custom data for a request
 *
 */
public interface IGetCustomData {
    /**
     * Returns the custom data for the request as name/value pairs.
     */
    Map<String,String> get(HttpServletRequest request) throws Exception;
}
