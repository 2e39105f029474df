package com.calnera.fcs.backend;

import com.calnera.fcs.common.Logger;
import com.calnera.fcs.mcs.IURLSolver;

import java.util.Hashtable;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;
import matrix.util.StringUtils;

/**
 * FCS URLs solver
 */
public class FCSURLSolver implements IURLSolver
{

	/* general usefull patterns */
	private static final String dump = " dump ";

	private static final String separator = ",";

	/* mql from sites */

	private static final String listSite = "list site ";

	private static final String printUser = "print user ";

	private static final String selectSite = " select site ";

	/* mql from sites and user */

	private static final String printSite = " print site ";

	/* MQL from locations and storage */

	private static final String printStore = " print store ";

	private static final String listStore = " list store ";

	private static final String printLocation = " print location ";

	private static final String select = " select ";

	/* mql from storage and locations */

	private static final String startProperty = "property[";

	private static final String endProperty = "]";

	/* general purpose patterns */

	private static final String selectLocations = " select location ";

	/* static strings */

	private static final String CENTRAL = "CENTRAL";

	private static final String externalURL = "externalURL";

	private static final String site = "site";

	private static final String internalURL = "internalURL";

	/* static caches */

	// location name -> site name
	private static Hashtable<String, Object> locationSiteHash = new Hashtable<String, Object>(
			10);

	// name -> whether it is a store
	private static Hashtable<String, Object> storeOrLocationHash = new Hashtable<String, Object>(
			20);

	/**
	 * runs an MQL command with the given arguments and returns its output
	 * 
	 * @param context
	 * @param command
	 * @param arguments
	 * @return
	 * @throws MatrixException
	 */
	private static final String mql(Context context, String command,
			String... arguments) throws MatrixException
	{
		MQLCommand mqlcmd = new MQLCommand();
		if (!mqlcmd.executeCommand(context, command, arguments))
			throw new MatrixException(mqlcmd.getError());
		return mqlcmd.getResult();
	}

	/* begin proxy functions */

	/**
	 * return the list of locations within a site
	 * 
	 * @param context
	 * @param site
	 * @return
	 * @throws MatrixException
	 */
	private static final String[] getSiteLocations(Context context, String site)
			throws MatrixException
	{
		// Sites print their locations as one comma-separated line; a trailing newline is cut from
		// each piece.
		String oneLine = mql(context, printSite + "$1" + selectLocations + dump
				+ "$2", site, separator);
		String[] entities = StringUtils.split(oneLine, separator);
		for (int i = 0; i < entities.length; i++) {
			String entity = entities[i];
			if (null != entity && entity.endsWith("\n")) {
				entities[i] = entity.substring(0, entity.length() - 1);
			}
		}
		return entities;
	}

	/**
	 * directly return the site to which the location belongs
	 * 
	 * @param context
	 * @param location
	 * @return
	 * @throws MatrixException
	 */
	public static final String getLocationSite(Context context, String location)
			throws MatrixException
	{
		// Results are cached forever; a miss reloads every site and all of their locations through
		// MQL.
		String result = null;
		Object sresult = locationSiteHash.get(location);
		if (null != sresult)
			return (String) sresult;
		sresult = null;
		/* init */
		String[] sites = null;
		String[] locations = null;
		// normal hashing process
		sites = StringUtils.split(mql(context, listSite), "\n");
		for (int i = 0; i < sites.length; i++) {
			String site = sites[i];
			if (null != site && site.trim().length() != 0) {
				// here we push all the locations in a hash table
				locations = getSiteLocations(context, site);
				Object ski = null;
				for (int b = 0; b < locations.length; b++) {
					String loc = locations[b];
					if (null != loc && loc.trim().length() != 0) {
						// A location listed by two sites keeps the last site seen; only a warning
						// is printed.
						ski = locationSiteHash.put(loc, site);
						if (null != ski && !ski.equals(site)) {
							System.err
									.println("FCSURLSolver WARNING: location "
											+ loc);
							System.err
									.println("is shared by sites :" + site
											+ ", " + ski);
						}
					}
				}
			}
		}
		sresult = locationSiteHash.get(location);
		result = (String) sresult;
		// Locations no site claims are cached as CENTRAL so the full scan is not repeated for
		// them.
		if (null == result || result.trim().length() == 0) {
			// now we suppose the location is in CENTRAL so we place it
			// by default so we don't do it anymore the next time
			synchronized (locationSiteHash) {
				locationSiteHash.put(location, CENTRAL);
				result = CENTRAL;
			}
		}
		return result;
	}

	/**
	 * get the site of the user
	 * 
	 * @param context
	 * @param user
	 * @return
	 * @throws MatrixException
	 */
	private static final String getUserSite(Context context, String user)
			throws MatrixException
	{
		String rawresult = mql(context, printUser + "$1" + selectSite + dump
				+ "$2", user, separator);
		if (rawresult != null && rawresult.endsWith("\n")) {
			rawresult = rawresult.substring(0, rawresult.length() - 1);
		}
		return rawresult;
	}

	/**
	 * get the value of a property of a store or a location
	 * 
	 * @param context
	 * @param isStore
	 * @param location
	 * @param property
	 * @return
	 * @throws MatrixException
	 */
	private static final String getProperty(Context context, boolean isStore,
			String location, String property) throws MatrixException
	{
		String result = null;
		// print store $1 select $2
		StringBuffer querywait = new StringBuffer(20);
		if (isStore)
			querywait.append(printStore);
		else
			querywait.append(printLocation);
		querywait.append("$1");
		querywait.append(select);
		querywait.append("$2");
		querywait.append(dump);
		querywait.append("$3");
		// The dump lines look like "name value text"; the text after " value " from the first
		// entry starting with the property name is returned, or null if there is none.
		String[] rawresult = StringUtils.split(mql(context,
				querywait.toString(), location, startProperty + property
						+ endProperty, separator), ",");
		/* result decoding */
		for (int i = 0; i < rawresult.length; i++) {
			String value = rawresult[i];
			if (null != value && value.length() != 0
					&& value.startsWith(property)) {
				int vi = value.indexOf(" value ");
				/* testing if not first index or last index */
				if (vi > 0 && vi + " value".length() + 1 < value.length())
					return value.substring(vi + " value".length() + 1).trim();
			}
		}
		return result;
	}

	/**
	 * return true if name is a store
	 * 
	 * @param context
	 * @param name
	 * @return
	 */
	private static boolean IsStore(Context context, String name)
	{
		Object result = null;
		// A name is a store when "list store" prints anything other than whitespace; MQL failures
		// count as not a store and are not cached.
		Object osres = storeOrLocationHash.get(name);
		boolean sres = false;
		if (null != osres)
			return ((Boolean) osres).booleanValue();
		osres = null;
		try {
			String rawresult = mql(context, listStore + "$1", name);
			if (null != rawresult) {
				if (StringUtils.replaceAll(rawresult, "\\s", "").length() >= 1)
					sres = true;
				else
					sres = false;
			} else
				sres = false;
			result = new Boolean(sres);
		} catch (MatrixException matrixEx) {
			sres = false;
			return sres;
		}

		storeOrLocationHash.put(name, result);
		return sres;
	}

	/**
	 * get the external Url for a location
	 * 
	 * @param context
	 * @param location
	 * @return
	 * @throws MatrixException
	 */
	private static final String getLocationExternalURL(Context context,
			String location) throws MatrixException
	{
		return getProperty(context, false, location, externalURL);
	}

	/**
	 * get the internal Url for a location
	 * 
	 * @param context
	 * @param location
	 * @return
	 * @throws MatrixException
	 */
	private static final String getLocationInternalURL(Context context,
			String location) throws MatrixException
	{
		return getProperty(context, false, location, internalURL);
	}

	/**
	 * get the external Url for a store
	 * 
	 * @param context
	 * @param location
	 * @return
	 * @throws MatrixException
	 */
	private static final String getStoreExternalURL(Context context,
			String location) throws MatrixException
	{
		return getProperty(context, true, location, externalURL);
	}

	/**
	 * get the internal Url for a store
	 * 
	 * @param context
	 * @param location
	 * @return
	 * @throws MatrixException
	 */
	private static final String getStoreInternalURL(Context context,
			String location) throws MatrixException
	{
		return getProperty(context, true, location, internalURL);
	}

	/**
	 * get the matching site Url for a location and a siteName
	 * 
	 * @param context
	 * @param location
	 * @return
	 * @throws MatrixException
	 */
	private static final String getLocationSiteMatchingURL(Context context,
			String siteName, String location) throws MatrixException
	{
		return getProperty(context, false, location, site + siteName);
	}

	/**
	 * get the matching site Url for a store and a siteName
	 * 
	 * @param context
	 * @param location
	 * @return
	 * @throws MatrixException
	 */
	private static final String getStoreSiteMatchingURL(Context context,
			String siteName, String location) throws MatrixException
	{
		return getProperty(context, true, location, site + siteName);
	}

	/**
	 * for a B site that has a store /location activated by a C or A site
	 * 
	 * @param context
	 * @param siteName
	 * @param storeName
	 * @return
	 * @throws MatrixException
	 */
	private static final String getStoreBExternalURL(Context context,
			String siteName, String storeName) throws MatrixException
	{
		// A property named "site" plus the user's site wins over the general external URL; without
		// it the external URL is used.
		String lresult = null;
		if (!IsMNULL(siteName))
			lresult = getStoreSiteMatchingURL(context, siteName, storeName);
		if (null == lresult)
			lresult = getStoreExternalURL(context, storeName);
		else
			Logger.log("specific FCS access found for site " + siteName
					+ " is " + lresult);
		return lresult;
	}

	/**
	 * for a B site that has a store /location activated by a C or A site
	 * 
	 * @param context
	 * @param siteName
	 * @param storeName
	 * @return
	 * @throws MatrixException
	 */
	private static final String getLocationBExternalURL(Context context,
			String siteName, String storeName) throws MatrixException
	{
		String lresult = null;
		if (!IsMNULL(siteName))
			lresult = getLocationSiteMatchingURL(context, siteName, storeName);
		if (null == lresult)
			lresult = getLocationExternalURL(context, storeName);
		else
			Logger.log("specific FCS access found for site " + siteName
					+ " is " + lresult);
		return lresult;
	}

	/* end proxy functions */

	/* functional code */
	private static boolean IsMNULL(String value) {
		if (null == value || value.trim().length() == 0)
			return true;
		return false;
	}

	/**
	 * the solverURL
	 * 
	 * @param context
	 * @param URL
	 * @return
	 * @throws MatrixException
	 */
	public static final String SolveFCSURL(Context context, String URL)
			throws MatrixException
	{
		/* this method will no longer be used */
		System.err.println("ERROR: FCSURLSolver.SolveFCSURL"
				+ " must not be used any more!");
		return null;
	}

	public String doSolve(Context ctx,
			String oldURL, boolean replace, String location, String fileName, String juniors) throws MatrixException
	{
		Logger.log("FCSURLSolver solves " + location + " URL { ");
		String lresult = null;
		String userSite = getUserSite(ctx, ctx.getUser());
		Logger.log("user's site is " + userSite);
		// replace forces the central site, but a non-empty fileName below then overrides that
		// again with the site of the location named by fileName.
		if (replace) {
			Logger.log("Internal request, central site overrides user site");
			userSite = CENTRAL;
		}
		boolean keepGoing = true;
		if (keepGoing && (null != fileName && fileName.length() > 0)) {
			userSite = getLocationSite(ctx, fileName);
			Logger.log("location site " + userSite + " overrides user site");
			keepGoing = false;
		}
		boolean getLocation = false;
		/* begin the combination algorithm */
		Logger.log("User site " + userSite);
		if (IsStore(ctx, location)) {
			Logger.log("store URL requested");
			/* the location is an alias for a store */
			if (IsMNULL(userSite) || CENTRAL.equals(userSite)) {
				/* user with no site accesses a store from central */
				Logger.log("For central site user");
				lresult = getStoreInternalURL(ctx, location);
			} else {
				/* user with site accesses store from site */
				if (getLocation)
					Logger.log("For site " + userSite + " user");
				lresult = getStoreBExternalURL(ctx, userSite, location);
			}
		} else {
			String locationSite = getLocationSite(ctx, location);
			if (null == locationSite || locationSite.trim().length() == 0)
				Logger.log("ERROR can't find site for location :" + location);

			Logger.log("location URL requested");
			if ("CENTRAL".equals(locationSite)) {
				Logger.log("location " + location + " belongs to central site");
				/* location belongs to Central site */
				if (IsMNULL(userSite) || CENTRAL.equals(userSite)) {
					Logger.log("For central site user");
					lresult = getLocationInternalURL(ctx, location);
				} else {
					Logger.log("For site " + userSite + " user");
					lresult = getLocationBExternalURL(ctx, userSite, location);
				}
			} else {
				/* location belongs to another site */
				Logger.log("location " + location + " belongs to "
						+ locationSite + " site");
				// Users in the same site as the location get the internal URL.
				if (locationSite.equals(userSite)) {
					Logger
							.log("user and location belong to same site "
									+ userSite);
					lresult = getLocationInternalURL(ctx, location);
				} else {
					Logger
							.log("user and location belong different sites");
					lresult = getLocationBExternalURL(ctx, userSite, location);
				}
			}
		}
		Logger.log("FCSURLSolver returns -->" + lresult);
		return lresult;
	}
}
