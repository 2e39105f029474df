/*
 * Caches each remote FCS server's version, keyed by that server's URL cut off before "servlet".
 * getFCSVersion answers an absent URL with the local current version. Otherwise it reads the cache
 * and, on a miss, calls requestVersion, which pings the server and stores the parsed result.
 * sendTicketWarp sends a ticket and stores any version the reply reports, so later lookups for
 * that server need no ping.
 */
package com.calnera.fcs.backend;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.FcsVersion;
import com.calnera.client.fcs.StatusMonitor2;
import com.calnera.fcs.common.FcsResources;
import com.calnera.fcs.common.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;

public final class VersionMap	{
	

	/**
	 * Written only by requestVersion and sendTicketWarp; nothing removes entries.
	 */
	private final static Map<String, FcsVersion> _fcs_UrlVersionMap = Collections.synchronizedMap(new HashMap<String, FcsVersion>());

	
	static FcsVersion getFCSVersion(String remoteURL, Context context) throws Exception	{

        if (FcsResources.isNull(remoteURL)) {
            return FcsVersion.getCurrentVersion();
        }
        // cut the URL off at "servlet" so everything below it shares one entry

        if (remoteURL.indexOf("servlet") > 0) {
            String[] spRootURL = remoteURL.split("servlet");
            remoteURL = spRootURL.length > 0 ? spRootURL[0] : remoteURL;
        }
		
        FcsVersion forVersion = _fcs_UrlVersionMap.get(remoteURL);
		
		// On a cache miss this pings the server; requestVersion stores what it finds.
		if (forVersion==null)	{
	        forVersion = requestVersion(remoteURL, context);
		}

		return forVersion;

	}
	
    private static FcsVersion requestVersion(String remoteURL, Context context) throws Exception {
        if (null == remoteURL) {
            throw new Exception("Cannot retrive Version for null URL");
        }

        
        // The session's cookies go with the ping.
        String httpCookieString = context.getSession().getCookieString();
        String repository = null;
        FcsVersion ret;
        try {
            String s = FcsClient.pingVersion(remoteURL, httpCookieString);
            
            ret = FcsVersion.getFcsVersionFromString(s);
        }
        catch (Exception e) {
            // Wraps any ping or parse failure with the URL and keeps the cause.
            throw new Exception("Failed to ping " + remoteURL + " got exception:" + e.getMessage(), e);

        }
        if (null == ret) {
            throw new Exception("Failed to get version for " + remoteURL);
        }
        
        // Only a successful, non-null result is cached, so a failed lookup pings again next time.
        _fcs_UrlVersionMap.put(remoteURL, ret);
        return ret;

    }
    
    public static String sendTicketWarp(String action,
            String ikey, String service, String param, String action_url) throws Exception        
    {
        return sendTicketWarp(action, ikey, service, param, action_url, FcsClient.NULL_MONITOR);
    }
    
    
    
    public static String sendTicketWarp(String action, String ikey,
            String service, String param, String action_url,
            StatusMonitor2 monitor) throws Exception {
        
        
        // sendTicket fills this with values from the reply, and the version is read from it.
        HashMap<String, Object> nameValueMap = new HashMap<String, Object>();
        String toReturn;
        toReturn = FcsClient.sendTicket(action, ikey, service, param,
                nameValueMap, action_url,false, monitor);
        
        String value = (String) nameValueMap.get("ds_fcsversion");
        if (null!=service && null != value ) {
            
            String[] spRootURL = service.split("servlet");
            String rootURL  = spRootURL.length > 0 ? spRootURL[0] : service;
            
            Logger.log("remote fcs server " + rootURL + " version is " + value, 1);
            // Stores the version under the same root key that getFCSVersion looks up.
            _fcs_UrlVersionMap.put(rootURL,
                    FcsVersion.getFcsVersionFromString(value));
        }
        
        
        return toReturn;
    }
	

}
