/*
 * Finds the FCS URL for a store or location by comparing the requester's site with the site of the
 * store or location. URLs are read through MQL from properties on the store or location: a
 * site-specific property named site plus the site name, or the internalURL or externalURL
 * property. doSolve is the entry point. Two static hashtables, shared by all instances and never
 * cleared here, cache each location's site and whether a name is a store.
 */
package com.calnera.fcs.backend;

import com.calnera.fcs.common.Logger;
import com.calnera.fcs.mcs.IURLSolver;

import java.util.Hashtable;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public class FCSURLSolver implements IURLSolver {


	private static final String dump 			 = " dump ";
	private static final String separator        = ",";
	private static final String listSite	     = "list site ";
	private static final String printUser        = "print user ";	
	private static final String selectSite       = " select site ";
	private static final String printSite 		= " print site ";
	private static final String printStore       = " print store ";
	private static final String listStore		 = " list store ";
	private static final String printLocation    = " print location ";	
	private static final String select	     = " select ";
	private static final String startProperty    = "property[";
	private static final String endProperty      = "]";
	private static final String selectLocations  = " select location ";	
	private static final String CENTRAL          = "CENTRAL";
	// Constants used to compute matching properties.
	private static final String externalURL	     ="externalURL";
	private static final String site	     ="site";
	private static final String internalURL	     ="internalURL";

	/**
	 * Maps a location name to its site name. On a miss it is filled from all sites, and names that
	 * belong to no site are stored as CENTRAL.
	 */
	private static Hashtable<String, Object> locationSiteHash = new Hashtable<String, Object>(10);
	/**
	 * Maps a name to true for a store and false for a location.
	 */
	private static Hashtable<String, Object> storeOrLocationHash = new Hashtable<String, Object>(20);
	
	/**
	 * Runs an MQL command with $n arguments and returns its output; a failed status becomes a
	 * MatrixException carrying the MQL error text.
	 */
	private static final String mql(Context ctx, String command, String ...args) throws MatrixException {
		MQLCommand mql = new MQLCommand();
	        boolean status = mql.executeCommand(ctx, command, args);
		if (!status)
			throw new MatrixException(mql.getError());
		return mql.getResult();
	}

	/**
	 * Lists a site's locations through print site select location, dumped with commas, and strips
	 * a trailing newline from each entry. For example, the output loc1,loc2 plus a newline gives
	 * loc1 and loc2.
	 */
	private static final String[] getSiteLocations(Context ctx, String name) throws MatrixException {
		String cmd = " print site $1 select location  dump $2";
		String list = mql(ctx, cmd, name,separator);
		String [] result = list.split(separator);
		for(int i=0;i<result.length;i++)
		{
			String next = result[i];
			if (null!= next && next.endsWith("\n"))
				result[i] = next.substring(0, next.length()-1);
		} 
		return result;
	}
	
	/**
	 * Returns a location's site, or CENTRAL when no site lists it. On a cache miss, every site
	 * from list site is scanned and all their locations are cached at once, so later lookups of
	 * any of those locations hit the cache.
	 */
	public static final String getLocationSite(Context ctx, String name) throws MatrixException {
            String result = null;
            Object o = locationSiteHash.get(name);
            if (null != o)
            	return (String)o;
                String list = null;
                list = mql(ctx, listSite);
                String[] sites = list.split("\n");
		for (int i=0;i<sites.length;i++) {
					String next  = null;
            			next  = sites[i];
            			if (null == next)
            				continue;
            			String trimmed = next.trim();
            			if (trimmed.length() == 0)
            				continue;
				String [] locations = getSiteLocations(ctx, next);
				String previousSite = null;
                            for (int l=0;l<locations.length;l++) {
                                String location = locations[l];
                                if (location == null || location.trim().length() == 0)
                                    continue;
                                // Hashtable.put returns the previous site. A location listed under
                                // two sites keeps the site scanned last, and a warning goes to
                                // standard error.
                                previousSite = (String) locationSiteHash.put(location, next);
                                if (previousSite != null && !previousSite.equals(next)) {
                                    System.err.println("FCSURLSolver WARNING: location " + location);
                                    System.err.println("is shared by sites :" + next + ", " + previousSite);
                                }
                            }
				}
		         result =(String) locationSiteHash.get(name);
		        // A name found in no site is cached as CENTRAL, so the full scan is not repeated
		        // for it.
		        if (null == result || result.trim().length()== 0)
		        {
			        synchronized (locationSiteHash) {
				   locationSiteHash.put(name, CENTRAL);
			           result =(String) locationSiteHash.get(name);
					}
				    
		        }
             return result;
	}
	
	/**
	 * Gets a user's site from print user select site, dumped with commas, and cuts the trailing
	 * newline; an empty result means no site.
	 */
	private static final String getUserSite(Context ctx, String name) throws MatrixException {
		String cmd = printUser + "$1" + selectSite +dump + "$2";
		String result = mql(ctx, cmd, name, separator);
		if (null!= result && result.endsWith("\n"))
			result = result.substring(0, result.length()-1);
		return result;
	}
	
	/**
	 * Reads one property of a store or location by dumping the selectable property[propName] with
	 * commas. The first entry that starts with propName yields the text after " value ". For
	 * example, the entry internalURL value fcs1 yields fcs1. Returns null when no entry matches or
	 * nothing follows " value ".
	 */
	private static final String getProperty(Context ctx, boolean isStore, String name, String propName) throws MatrixException {
		StringBuffer cmd = new StringBuffer(20);
		if (isStore)
			cmd.append(printStore);
		else
			cmd.append(printLocation);
		cmd.append("$1");
		cmd.append(select);
		cmd.append("$2");
		cmd.append(dump);
		cmd.append("$3");
		String[] args = {name, startProperty+propName+endProperty,separator};
		String result = mql(ctx, cmd.toString(), args); 
		String [] properties = result.split(separator);
		String retValue = null;
		for(int i=0;i<properties.length;i++)
		{
			String next = properties[i];
			if (null == next || next.length()== 0)
				continue;
			if (next.startsWith(propName))
			{
				int index = next.indexOf(" value ");
				// 7 is the length of " value ". index > 0 requires text before it, and the second
				// test requires at least one character after it.
				if (index>0 && index+7<next.length())
				{
					retValue = next.substring(index+7).trim();
					break;
				}
			}
		} 
		return retValue;
	}
	
	/**
	 * A name is a store when list store with that name prints anything other than whitespace. The
	 * answer is cached. An MQL error returns false without caching, so the check runs again next
	 * time.
	 */
	private static boolean IsStore(Context ctx, String name) 
	{
		Object o = null;
		o = storeOrLocationHash.get(name);
		if (null!= o)
			return ((Boolean)o).booleanValue();
		boolean b = false;
		try {
	          String result = mql(ctx, listStore +"$1", name);
	          if (null == result || result.replaceAll("\\s", "").length()< 1)
	        	b = false;
	          else b=true;
		} catch (MatrixException e) {
			return false;
		}
		storeOrLocationHash.put(name, b);
		return b;
	}
	
	private static final String getLocationExternalURL(Context ctx, String name)  throws MatrixException {
		return getProperty(ctx, false,name, externalURL);
	}
	
	protected static final String getLocationInternalURL(Context ctx, String name)  throws MatrixException {
		return getProperty(ctx, false,name, internalURL);
	}
	
	private static final String getStoreExternalURL(Context ctx, String name)  throws MatrixException {
		return getProperty(ctx, true,name, externalURL);
	}

	private static final String getStoreInternalURL(Context ctx, String name)  throws MatrixException {
		return getProperty(ctx, true,name, internalURL);
	}
	
	/**
	 * The site-specific property is named site followed by the site name; for site East it is
	 * siteEast.
	 */
	private static final String getLocationSiteMatchingURL(Context ctx, String siteName,String locationName)  throws MatrixException
	{

		return getProperty(ctx, false, locationName,site+siteName);
	}

	private static final String getStoreSiteMatchingURL(Context ctx, String siteName,String storeName)  throws MatrixException
	{
		return getProperty(ctx, true, storeName,site+siteName);
	}

   /**
    * Gives the URL for a user at siteName: the store's site-specific property when it is set,
    * otherwise its externalURL. A blank site skips the site-specific lookup.
    */
   private static final String getStoreBExternalURL(Context ctx, String siteName,String storeName) throws MatrixException {
	  String l = null;

	  if (!IsMNULL(siteName))
		  l = getStoreSiteMatchingURL(ctx, siteName, storeName);

	  if (null == l)
	  {
		  l = getStoreExternalURL( ctx, storeName);
	  }
	  else
	  {
		  Logger.log("specific FCS access found for site " + siteName + " is " + l);
	  }
	  return l;
    }
    /**
     * Follows the same order for a location's internal URL: the site-specific property first, then
     * internalURL.
     */
    protected String getLocationBInternalURL(Context ctx, String siteName,String locationName) throws MatrixException {
       String l = null;
       
     if (!IsMNULL(siteName))
	  l = getLocationSiteMatchingURL(ctx, siteName, locationName);

 	  if (null == l)
 	  {
 		  l = getLocationInternalURL( ctx, locationName);
 	  }
 	  else
 	  {
 		  Logger.log("specific FCS access found for site " + siteName + " is " + l);
 	  }
 	  return l;
    }
    /**
     * External counterpart for a location, falling back to the externalURL property.
     */
    private static final String getLocationBExternalURL(Context ctx, String siteName,String locationName) throws MatrixException {
           String l = null;
           
         if (!IsMNULL(siteName))
    	  l = getLocationSiteMatchingURL(ctx, siteName, locationName);

     	  if (null == l)
     	  {
     		  l = getLocationExternalURL(ctx, locationName);
     	  }
     	  else
     	  {
     		  Logger.log("specific FCS access found for site " + siteName + " is " + l);
     	  }
     	  return l;
    }
    
    private static boolean IsMNULL(String str)
    {
    	if (null == str || str.trim().length() == 0)
    		return true;
    	return false;
    }
    
    
    @Deprecated
    public static final String SolveFCSURL(Context ctx, String name) throws MatrixException {
    	System.err.println("ERROR: FCSURLSolver.SolveFCSURL must not be used any more!");
    	return null;
    }
    		
	@Override
	public String doSolve(Context ctx, String vaultName, boolean runsOnServer, String fcsStoreOrLocation, String locationOverride, String serverName) throws MatrixException {
	    Logger.log("FCSURLSolver solves " + fcsStoreOrLocation + " URL { ");
		boolean  local = false;
		String result = null;
		String userSite = getUserSite(ctx, ctx.getUser());
		Logger.log("user's site is " + userSite);
		if (runsOnServer) {
			Logger.log("Internal request, central site overrides user site");
			userSite = CENTRAL;
		}
		if (null != locationOverride && locationOverride.length()>0)
		{
			userSite = getLocationSite(ctx, locationOverride);
			Logger.log("location site " + userSite + " overrides user site");
		}

		Logger.log("User site " + userSite);
		// For a store, a requester at CENTRAL or with no site gets the internal URL; any other
		// site gets the site-specific URL or else the external one.
		if (IsStore(ctx, fcsStoreOrLocation)) {
			Logger.log("store URL requested");
			if (IsMNULL(userSite)|| CENTRAL.equals(userSite))
			{
				Logger.log("For central site user");
				result = getStoreInternalURL(ctx, fcsStoreOrLocation);
			}
			else {
				if (local)
					Logger.log("For site "+ userSite +" user");
				result = getStoreBExternalURL(ctx, userSite, fcsStoreOrLocation);
			}
		} else {
			String locationSite= getLocationSite(ctx, fcsStoreOrLocation);
            if (null == locationSite || locationSite.trim().length() == 0) {
                Logger.log("ERROR can't find site for location :" + fcsStoreOrLocation);
			}
			Logger.log("location URL requested");
			// For a central location, the internal URL is used when no user site is set or the
			// user is at CENTRAL.
			if (CENTRAL.equals(locationSite))
			{
				Logger.log("location " + fcsStoreOrLocation + " belongs to central site");
				if (IsMNULL(userSite) || CENTRAL.equals(userSite))
				{
					Logger.log("For central site user");
					result = getLocationBInternalURL(ctx,userSite, fcsStoreOrLocation);
				}
				else {
					Logger.log("For site "+ userSite +" user");
					result = getLocationBExternalURL(ctx,userSite, fcsStoreOrLocation);
				}
			}
			else {
				Logger.log("location " + fcsStoreOrLocation + " belongs to " + locationSite + " site");
				// A location outside CENTRAL is reached internally only from its own site. For
				// example, a CENTRAL user asking for a location of site East gets the location's
				// siteCENTRAL property when it is set, and otherwise its externalURL.
				if (locationSite.equals(userSite))
				{
					Logger.log("user and location belong to same site " + userSite);
					result = getLocationBInternalURL(ctx,userSite, fcsStoreOrLocation);
				}
				else {
					Logger.log("user and location belong different sites");
					result = getLocationBExternalURL(ctx,userSite, fcsStoreOrLocation);
				}
			}
		}
		Logger.log("FCSURLSolver returns -->" + result);
		return result;
	}

}
