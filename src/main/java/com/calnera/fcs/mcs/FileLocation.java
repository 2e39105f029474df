package com.calnera.fcs.mcs;

import com.calnera.fcs.backend.M1LocationDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.BusinessObjectProxy.BopInOutPair;
import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

/**
 * Provide information regarding where the file's data physically is at. There are commands for
 * getting the file's site (getFileLocationData, or getFileData with withUrls == false), the file's
 * checksum and a URL for the file's data (getFileData with withUrls == true).
 */
public class FileLocation {
	/** Static Constant is OK */
	public static final int OK = 0;
	/** BusinessObject with the specified ID does not exist */
	public static final int BUSINESS_OBJECT_DOES_NOT_EXIST = 1;
	/** File with the specified name does not exists */
	public static final int FILE_DOES_NOT_EXIST = 2;
	/** Unknown exception occurred. See exception detail for more information */
	public static final int UNKNOWN_ERROR = 3;
	/** Default Site */
	public static final String CENTRAL = "3DS@@CENTRAL";
	
	/** internal class */
	public static class FileLocationData {
		/** BusinessObject ID */
		public String boid;
		/** BusinessObject Pad Format */
		public String format;
		/** BusinessObject Pad File */
		public String filename;
		/** Output File URL */
		public String fileurl;
		/** Output File Status */
		public int status;
		/** Output File Checksum */
		public String checksum;
		/** Output File Site */
		public String geo;
		/** Exception detail */
		public String detail;
	}
	
	/**
	 * Return the information about the files' locations 
	 * @param context The context
	 * @param list The input and output list of FileLocationData
	 * @throws Exception if the operation fails.
	 */
	public static void getFileLocationData(Context context, List<FileLocationData> list) throws Exception {
		getFileData(context, list, false, null);
	}

	/**
	 * Return the information about the files, for instance, locations, fileurl.
	 * 
	 * @param context The context
	 * @param list The input and output list of FileLocationData
	 * @param withUrls Flag to indicate url is needed
	 * @param site The site expected to host the FileURL
	 * @throws Exception if the operation fails.
	 */
	public static void getFileData(Context context, List<FileLocationData> list, boolean withUrls, String site) throws Exception {
		// One proxy is built per entry, in list order; entries are matched back later by boid,
		// format and filename, so two entries with the same triple both resolve to the first
		// match.
		ArrayList<BusinessObjectProxy> bops = new ArrayList<BusinessObjectProxy>(list.size());
		for (FileLocationData data : list) {
			bops.add(new BusinessObjectProxy(data.boid, data.format, data.filename));
		}
		// Work runs in a separate frame context started read-only; any exception in the main path
		// discards it and retries every entry through fallback on a fresh frame.
		try (Context ctx = context.getFrameContext("FileLocation");) {
			ctx.start(false);
			if (withUrls) {
				if (site != null) {
					// First pass reports each file's store; the store is then mapped to that
					// store's location for the requested site, and a second pass resolves
					// replication with that override.
					List<BopInOutPair> pairs = BusinessObjectProxy.getReplicationStatusNotSplitted(ctx, bops);
					// point each file at its store's location for the requested site, then resolve again
					bops.clear();
					for (BopInOutPair pair : pairs) {
						BusinessObjectProxy bop = pair.getInBop();
						bop.setLocationOverride(getLocation(ctx, bop.getStore(), site));
						bops.add(bop);
					}
					pairs = BusinessObjectProxy.getReplicationStatusNotSplitted(ctx, bops);
					bops.clear();
					for (BopInOutPair pair : pairs) {
						bops.add(pair.getInBop());
					}
				}
				// URLs are returned in the order of bops, so index i of urls pairs with
				// bops.get(i).
				String[] urls = FileURL.getFileURLs(ctx, null, bops);
				for (int i = 0; i < urls.length; i++) {
					BusinessObjectProxy bop = bops.get(i);
					// findFirst().get() throws if no entry matches the returned proxy, which sends
					// the whole call to fallback.
					FileLocationData data = list.stream().filter(e -> e.boid.equals(bop.getOID()) && e.format.equals(bop.getFormat()) && e.filename.equals(bop.getFileName())).findFirst().get(); 
					data.fileurl = urls[i];
					if (site != null) {
						data.checksum = bop.getChecksum();
						data.geo = getSiteOfLocation(ctx, bop.getLocationOverride());
					}
					data.status = OK;
				}
			} else {
				List<BopInOutPair> pairs = BusinessObjectProxy.getReplicationStatusNotSplitted(ctx, bops);
				for (BopInOutPair pair : pairs) {
					FileLocationData data = list.stream().filter(e -> e.boid.equals(pair.getInBop().getOID()) && e.format.equals(pair.getInBop().getFormat()) && e.filename.equals(pair.getInBop().getFileName())).findFirst().get(); 
					// A location override equal to the store itself means the file is served from
					// the store, reported as the central site.
					if (pair.getInBop().getStore().equals(pair.getInBop().getLocationOverride())) {
						data.geo = CENTRAL;
					} else {
						data.geo = getSiteOfLocation(ctx, pair.getInBop().getLocationOverride());
					}
					data.status = OK;
				}
			}
			ctx.commit();
		} catch (Exception e) {
			// Entries already set by the main path are visited again here; fallback sets status
			// per entry instead of failing the batch.
			fallback(context, list, withUrls, site);
		}
	}

	/**
	 * Per-entry lookup used when the batched path fails: prefers a copy at one of the site's
	 * locations, then the store, then the first listed location.
	 */
	private static void fallback(Context context, List<FileLocationData> list, boolean withUrls, String site) throws Exception {
		try (Context ctx = context.getFrameContext("FileLocationFallback");) {
			ctx.start(false);
			String[] sites = new String[0];
			if (site == null) {
				// With no site given, the current user's site is used.
				site = MQLCommand.exec(ctx, "print person $1 select $2 dump", new String[] {ctx.getUser(), "site"}).trim();
			}
			// The central site, or an empty site, has no locations of its own, so sites stays
			// empty and only the store and first-location steps apply.
			if (!site.isEmpty() && !site.equals(CENTRAL)) {
				String locs = MQLCommand.exec(ctx, "print site $1 select $2 dump $3", new String[] {site, "location", "|"}).trim();
				if (!locs.isEmpty()) {
					sites = locs.split("\\|");
				}
			}
			for (FileLocationData data : list) {
				try {
					BusinessObject bus = new BusinessObject(data.boid);
					if (!bus.exists(ctx)) {
						data.status = BUSINESS_OBJECT_DOES_NOT_EXIST;
						continue;
					}
					String stores = MQLCommand.exec(ctx, "print bus $1 select $2 $3 $4 dump $5", new String[] {
							data.boid,
							"format[" + data.format + "].file[" + data.filename + "].store",
							"format[" + data.format + "].file[" + data.filename + "].checksum",
							"format[" + data.format + "].file[" + data.filename + "].synchronized",
							"|"
					});
					// Limit -1 keeps trailing empty fields; values[0] is the store, values[1] the
					// checksum and values[2] onward the locations holding the file.
					String[] values = stores.split("\\|", -1);
					// An empty store field means the format or file name is not on the object.
					if (values[0].isEmpty()) {
						data.status = FILE_DOES_NOT_EXIST;
						continue;
					}
					String store = values[0];
					String checksum = values[1];
					boolean stop = false;
					out:
					for (String s : sites) {
						for (int i = 2; i < values.length; i++) {
							if (values[i].equals(s)) {
								data.geo = site;
								if (withUrls) {
									ArrayList<BusinessObjectProxy> bops = new ArrayList<BusinessObjectProxy>();
									BusinessObjectProxy bop = new BusinessObjectProxy(data.boid, data.format, data.filename);
									bop.setLocationOverride(values[i]);
									bops.add(bop);
									data.fileurl = FileURL.getFileURLs(ctx, null, bops)[0];
									data.checksum = checksum;
								}
								stop = true;
								break out;
							}
						}
					}
					if (!stop) {
						for (int i = 2; i < values.length; i++) {
							if (values[i].equals(store)) {
								data.geo = CENTRAL;
								if (withUrls) {
									ArrayList<BusinessObjectProxy> bops = new ArrayList<BusinessObjectProxy>();
									BusinessObjectProxy bop = new BusinessObjectProxy(data.boid, data.format, data.filename);
									bop.setLocationOverride(values[i]);
									bops.add(bop);
									data.fileurl = FileURL.getFileURLs(ctx, null, bops)[0];
									data.checksum = checksum;
								}
								stop = true;
								break;
							}
						}						
					}
					// Neither a site location nor the store holds the file, so the first listed
					// location is used; values[2] throws if there is none and the entry ends as
					// UNKNOWN_ERROR.
					if (!stop) {
						data.geo = getSiteOfLocation(ctx, values[2]);
						if (withUrls) {
							ArrayList<BusinessObjectProxy> bops = new ArrayList<BusinessObjectProxy>();
							BusinessObjectProxy bop = new BusinessObjectProxy(data.boid, data.format, data.filename);
							bop.setLocationOverride(values[2]);
							bops.add(bop);
							data.fileurl = FileURL.getFileURLs(ctx, null, bops)[0];
							data.checksum = checksum;
						}
					}
					data.status = OK;
				} catch (Exception e) {
					data.status = UNKNOWN_ERROR;
					data.detail = e.toString();
				}
			}
			ctx.commit();
		}
	}

	/**
	 * Maps store name to (site to location), with CENTRAL mapped to the store itself; rebuilt at
	 * most once every 60 seconds.
	 */
	private static Map<String, Map<String, String>> cachelocation = new HashMap<String, Map<String, String>>();
	private static long lastupdateLoc = 0;
	private static String getLocation(Context context, String store, String site) throws MatrixException {
		// Checked again inside the lock so only one thread rebuilds after expiry; readers outside
		// the lock can see the map while it is cleared and refilled.
		if (System.currentTimeMillis() - lastupdateLoc > 60000) {
			synchronized (cachelocation) {
				if (System.currentTimeMillis() - lastupdateLoc > 60000) {
					cachelocation.clear();
					String[] storeLocations = MQLCommand.exec(context, "list store $1 select $2 $3 dump $4", new String[] {
							"*",
							"name",
							"location",
							"|"
					}).split("\\n");
					for (String sl : storeLocations) {
						Map<String, String> tnl = new HashMap<String, String>();
						// Each line is "name|loc1|loc2..."; a later location of the same site
						// overwrites an earlier one.
						String[] values = sl.split("\\|");
						String s = values[0];
						for (int i = 1; i < values.length; i++) {
							tnl.put(getSiteOfLocation(context, values[i]), values[i]);
						}
						tnl.put(CENTRAL, s);
						cachelocation.put(s, tnl);
					}
					lastupdateLoc = System.currentTimeMillis();
				}
			}
		}
		Map<String, String> map = cachelocation.get(store);
		// An unknown store or a site with no location on that store falls back to the store name.
		if (map == null) return store;
		String location = map.get(site);
		if (location == null) return store;
		return location;
	}

	private static String getSiteOfLocation(Context ctx, String location) throws MatrixException {
		List<String> sites = M1LocationDef.getSiteOfLocation(ctx, location);
		// A location with no site is treated as the central site; with several sites only the
		// first is used.
		if (sites == null || sites.isEmpty()) return CENTRAL;
		return sites.get(0);
	}
}
