package com.calnera.fcs.common;

import com.calnera.fcs.mcs.FileURL;

import java.util.ArrayList;
import java.util.HashMap;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;

/**
 * this class is a utility class to create the request object needed
 * by the getMediaURLS method.
 */

public class MediaRequestData
{



/**
 * return an array of strings that are urls to media data in all the given files.
 */
@Deprecated
public static String[] getMediaURLS(Context context, String baseURL, ArrayList <BusinessObjectProxy> files, long duration)
    throws Exception
{
    // Same as the image variant but the URLs follow a duration policy built from the given
    // duration.
    return FileURL.getFileURLs(context, baseURL, files, new com.calnera.fcs.mcs.FileURLDurationPolicy(duration));
}

/**
 * return all the media urls in the files provided.
  */
@Deprecated
public static String[] getMediaURLS(Context context, ArrayList <BusinessObjectProxy> files, HashMap<String,String> requestMap,long duration)
throws Exception
{
    // The base URL is read from the "MCSURL" key that getRequestMap stores.
    String returnVal[] = getMediaURLS(context, requestMap.get("MCSURL"), files, duration);
    return returnVal;
}

/**
 * builds a request map holding the MCS URL; the second argument is not used.
 */
@Deprecated
public static HashMap <String, String> getRequestMap(String mcsURL, String BufferHandler)
{
    HashMap<String, String> hmap = new HashMap<String, String>();
    hmap.put("MCSURL",mcsURL);
    return hmap;
}

}
