/*
 * Predicts which file copies should be synchronized to other locations. It reads checkin events
 * from an event monitor and compares where each checked-in file and its earlier revisions are
 * already synchronized. getPredictions first rebuilds a static location-to-sites mapping, then
 * runs the nested event processor inside a transaction. The processor adds to a shared list of
 * elements to sync and purges the events it has finished with. Those elements are then grouped by
 * store, source location and destination location into the returned map, while configuration comes
 * from the constructor map and is echoed by getImportProperties.
 */
package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.calnera.fcs.backend.M1LogicalFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.File;
import matrix.db.FileList;
import matrix.db.MQLCommand;
import matrix.db.ObjectEvent;
import matrix.db.ObjectEventList;
import matrix.db.ObjectEventMonitor;
import matrix.util.DateFormatUtil;
import matrix.util.MatrixException;

public class FCSRevisionBasedPredictiveFetcher implements IFCSPredictiveFetcher {
	
	
	/**
	 * Business type name returned by getBusType.
	 */
	public static final String		RevisionBasedPredictiveMetaRule_Type			= "FCSSyncServerRevisionBasedPredictiveMetaRule";
	
	/**
	 * This and the next two names are the keys getImportProperties uses to report depth, monitor
	 * name and validity in days.
	 */
	public static final String		RevisionBasedPredictiveMetaRule_Attribute_depth = "FCSSyncServerRevisionBasedPredictiveMetaRule_depth";
	
	public static final String		RevisionBasedPredictiveMetaRule_Attribute_eventmonitorname = "FCSSyncServerRevisionBasedPredictiveMetaRule_eventmonitorname";
	
	public static final String		RevisionBasedPredictiveMetaRule_Attribute_validityduration = "FCSSyncServerRevisionBasedPredictiveMetaRule_validityduration";
	
	
	
	private static final String listSite = "list site ";
	private static final String listLocation = "list location ";
	private static final String printSite = " print site ";
	private static final String selectLocations = " select location ";
	private static final String dump = " dump ";
	private static final String separator = ",";
	
	/**
	 * Maps each location name to the sites that list it, so a location shared by several sites
	 * maps to several names. It is static, so every instance shares it, and each refreshMapping
	 * call rebuilds it.
	 */
	static Map<String, List<String>> mappingLocations = new HashMap<String, List<String>>();

	/**
	 * Locations that no site lists; in processChunk a null site stands for these.
	 */
	static List<String> centralLocations = new ArrayList<String>();
	
	
	
	/**
	 * Must run before processChunk, which reads both static collections; getPredictions calls it
	 * first. Both are cleared, then rebuilt from MQL output with one name per line, and blank site
	 * lines are skipped.
	 */
	static void refreshMapping(Context context) throws MatrixException
	{
		mappingLocations.clear();
		
		centralLocations.clear();
		
		String sites[] = MQLCommand.exec(context, listSite).split("\n");
		for (int iSites = 0; iSites < sites.length; iSites++) {
			String str = sites[iSites];
			if (null == str || str.trim().length()==0)
				continue;
			String siteName = str;
			String ar[] = getSiteLocations(context, siteName);
			List<String> lst = null;
			for (int iLoc = 0; iLoc < ar.length; iLoc++) {
				String loc = ar[iLoc];
				if (loc == null || loc.trim().length()==0)
					continue;
				lst = mappingLocations.get(loc);
				if (lst == null) {
					lst = new ArrayList<String>();
					mappingLocations.put(loc, lst);					
				}
				lst.add(siteName);
			}
		}
		
		// locations not attached to any site are considered central
		String locations[] = MQLCommand.exec(context, listLocation).split("\n");
		for (int i = 0; i < locations.length; i++) {
			String loc = locations[i];
			List<String> li = mappingLocations.get(loc);
			if (li == null) {
				centralLocations.add(loc);
			}
		}
	}
	
	
	private static final String []getSiteLocations(Context context, String siteName) throws MatrixException 
	{
		
		// The site's locations come back joined by ",", e.g. "L1,L2\n" splits into "L1" and
		// "L2\n"; the loop below strips that single trailing newline.
		String loc[] = MQLCommand.exec(context, printSite + "$1" + selectLocations + dump + "$2", new String[] { siteName, separator} ).split(separator);
		
		for (int i = 0; i < loc.length; i++) {
			String l = loc[i];
			if (null != l && l.endsWith("\n"))
				loc[i] = l.substring(0, l.length()-1);
		}
		
		return loc;
	}
	
	/**
	 * The argument is looked up as a location key and gives the sites holding that location. A
	 * location held by no site yields a list containing one null. The mapped list itself is
	 * returned, so callers only copy from it.
	 */
	public final static List<String> getLocationsSite(Context context, String siteName) throws MatrixException 
	{
		List<String> l = mappingLocations.get(siteName);
		if (l == null) {
			// a location without site is represented by a null site
			l = new ArrayList<String>();
			l.add(null);
		}		
		return l;
	}
	
	
	static class SyncServerEventProcessor implements ObjectEventMonitor.objectEventProcessor {

		/**
		 * Rebuilt for each chunk, and its events are removed from the monitor at the end of
		 * processChunk. Events that produce elements to sync are never added here.
		 */
		private ObjectEventList objectEventListToPurge;
		/**
		 * Accumulates across chunks until getPredictions groups and clears it.
		 */
		private List<ElementToSync> listToSync;
		
		private FCSRevisionBasedPredictiveFetcher fetcher; 

		private long validityDuration;
		
		/**
		 * Limit on earlier revisions walked; the default 0 means no revision is read.
		 */
		private int maxDepth = 0;
		
		SyncServerEventProcessor() {
			listToSync = new ArrayList<ElementToSync>();
		}
		
		@Override
		public boolean processChunk(Context ctx, ObjectEventList objectEventList) {
			objectEventListToPurge = new ObjectEventList();;

			// One clock reading per chunk, so every event in it is aged against the same instant.
			long now = System.currentTimeMillis();
			
			for (int i = 0; i < objectEventList.size(); i++) {
				
				ObjectEvent objectEvent = objectEventList.getElement(i);
				
				try
				{
					
					// With the default of 3 days, an event whose timestamp is 4 days old exceeds
					// 259,200,000 ms and is purged.
					long checkinTime = DateFormatUtil.parseGeneric(objectEvent.getTimestamp()).getTime();
					if ((now - checkinTime) > validityDuration) {
						FCSSyncLogger.log(1, fetcher, "Event " + objectEvent.getOid() + "|" + objectEvent.getDetails() + "|" + objectEvent.getTimestamp() + " skipped as too old" );
						objectEventListToPurge.add(objectEvent);
						continue;
					}
					
					
					BusinessObject originalBO = new BusinessObject(objectEvent.getOid());
					if (!originalBO.exists(ctx)) {
						FCSSyncLogger.log(1, fetcher, "Event " + objectEvent.getOid() + "|" + objectEvent.getDetails() + "|" + objectEvent.getTimestamp() + " skipped as BO does not exist" );
						objectEventListToPurge.add(objectEvent);
						continue;
					}	

					originalBO.open(ctx);
					
					File f = null;
					// The event details hold the file id, and the matching file supplies the
					// format and name used in the selects below.
					for (File file : originalBO.getFiles(ctx)) {
						 if (file.getId().equals(objectEvent.getDetails())) {
							 f = file;
							 break;
						 }
					}
					
					if (f == null)
					{
						FCSSyncLogger.log(0, fetcher, "Event " + objectEvent.getOid() + "|" + objectEvent.getDetails() + "|" + objectEvent.getTimestamp() + " skipped as fileID does not exist" );
						objectEventListToPurge.add(objectEvent);
						continue;
					}
					
					String boFormat = f.getFormat();
					
					// Pipe-separated locations already holding this file; the first one becomes
					// the source of every element built for this event.
					String syncStr[] = MQLCommand.exec(ctx, "print bus $1 select $2 dump $3", new String[]{objectEvent.getOid(), "format2["+boFormat+"].file["+f.getName()+"].synchronized", "|"}).split("\\|");
					
					String store = MQLCommand.exec(ctx, "print bus $1 select $2 dump $3", new String[]{objectEvent.getOid(), "format2["+boFormat+"].file["+f.getName()+"].store", "|"});
					
					// Locations of the file's store; only these can become destinations.
					String []storeLocations = MQLCommand.exec(ctx, "print store $1 select $2 dump $3", new String[]{store, "location", "|"}).split("\\|");
					
					Set<String> siteSet = new HashSet<String>();
					Set<String> originalSiteSet = new HashSet<String>();
					
					// Both sets start with the sites of the current locations, with null for
					// central ones. originalSiteSet keeps them so they can be subtracted after the
					// walk.
					for (int j = 0; j < syncStr.length; j++)
					{
						List<String> lsites = getLocationsSite(ctx, syncStr[j]);
						siteSet.addAll(lsites);
						originalSiteSet.addAll(lsites);
					}
					
					BusinessObject nextBO = originalBO;
					
					int numArrayIter = 0; 
					
					// walk back the revision chain until another site is found
					while (siteSet.size() < 2) {					
						numArrayIter++;
						// The loop runs while fewer than two distinct sites are known. With
						// maxDepth 2, iterations 1 and 2 each step back one revision and iteration
						// 3 equals maxDepth+1 and stops, so at most two earlier revisions are
						// read.
						if (numArrayIter == maxDepth+1) {
							FCSSyncLogger.log(0, fetcher, "Event " + objectEvent.getOid() + "|" + objectEvent.getDetails() + "|" + objectEvent.getTimestamp() + " skipped due to max depth revision search" );
							break;
						}
						nextBO = nextBO.getPreviousRevision(ctx);
						if (!nextBO.exists(ctx)) {
							FCSSyncLogger.log(0, fetcher, "Event " + objectEvent.getOid() + "|" + objectEvent.getDetails() + "|" + objectEvent.getTimestamp() + " skipped due to reaching end of revision path without finding synchronized " );
							break;
						}
						
						// Only files of the same format in the earlier revision count, and every
						// synchronized location of each of them is added.
						FileList revisionFiles = nextBO.getFiles(ctx, boFormat);
						
						if (revisionFiles != null && revisionFiles.size() != 0)
						{
							for (File revisionFile : revisionFiles) {
								
								String syncStr2[] = MQLCommand.exec(ctx, "print bus $1 select $2 dump $3", new String[]{nextBO.getObjectId(), "format2["+boFormat+"].file["+revisionFile.getName()+"].synchronized", "|"}).split("\\|");
								
								for (int j = 0; j < syncStr2.length; j++)
									siteSet.addAll(getLocationsSite(ctx, syncStr2[j]));
								
							}
						}
						 
					}
					
					// Left over are sites seen only on earlier revisions. If the current file
					// already spans two sites, the walk never runs and this set ends up empty.
					siteSet.removeAll(originalSiteSet);		
					
					if (siteSet.size() == 0) {
						objectEventListToPurge.add(objectEvent);
						continue;
					}
					
					Set<String> storeLocationsSet = new HashSet<String>();					
					Set<String> locationsSet = new HashSet<String>();
			
					for (String site : siteSet) {
						// give back all locations located in the site
						if (site == null) {
							// A null site stands for central locations, and the store name itself
							// is also added directly as a destination candidate.
							locationsSet.addAll(centralLocations);
							storeLocationsSet.add(store);							 
						} else {
							String searchLoc[] = getSiteLocations(ctx, site);
							for (int j = 0; j < searchLoc.length; j++) {
								locationsSet.add(searchLoc[j]);
							}
						}					
					}
					
					// Destinations must be locations of the file's store and also belong to a site
					// found above.
					for (int j = 0; j < storeLocations.length; j++)
					{
						if (locationsSet.contains(storeLocations[j]))
							storeLocationsSet.add(storeLocations[j]);
					}
					
					// Locations where the file is already synchronized are dropped.
					for (int j = 0; j < syncStr.length; j++)
					{
						storeLocationsSet.remove(syncStr[j]);
					}
					
					if (storeLocationsSet.size() == 0) {
						FCSSyncLogger.log(0, fetcher, "Event " + objectEvent.getOid() + "|" + objectEvent.getDetails() + "|" + objectEvent.getTimestamp() + " skipped no locations to synchronyze" );
						objectEventListToPurge.add(objectEvent);
						continue;
					}
					
					// One element per destination, all sharing the same store, source and file
					// identity.
					for (String loc : storeLocationsSet) {
						
						ElementToSync elmt = new ElementToSync();
						
						M1LogicalFile m1lf = new M1LogicalFile();
						m1lf.boid = objectEvent.getOid();
						m1lf.format = f.getFormat();
						m1lf.name = f.getName();
						m1lf.fileID = objectEvent.getDetails();
						elmt.lf = m1lf;
						elmt.store = store;						
						elmt.source = syncStr[0];
						elmt.dest = loc;
						listToSync.add(elmt);						
					}					
					
				} catch (Exception e) {

					// Any failure on an event purges it as well, so it is not seen again in later
					// runs.
					objectEventListToPurge.add(objectEvent);
					FCSSyncLogger.log(fetcher, e, "Error when rerieving Business Objects which need synchronization");
				}
				
			}
			
			try {
				// Uses the monitor name from the owning fetcher, which the constructor sets.
				ObjectEventMonitor.purge(ctx, fetcher.checkinMonitorName, objectEventListToPurge);
			} catch (Exception e) {
				FCSSyncLogger.log(fetcher, e, "Fail to purge event for Business Objects which doesn't need synchronization");
			}
			
			return true;
		}

		@Override
		public void done(Context ctx) {
			
			FCSSyncLogger.log(fetcher, "End of search of locations to synchronize according to the last checkined BOs revision list");			
		}

		@Override
		public boolean purgeAll() {
			return false;
		}		
		
	}
	
	private SyncServerEventProcessor processor;	
	
	/**
	 * Name of the event monitor whose checkin events are read; the constructor requires it and
	 * checks its event kind.
	 */
	private String checkinMonitorName;
	
	/**
	 * Validity is converted back from milliseconds to days, e.g. 432,000,000 / 86,400,000 gives
	 * "5".
	 */
	public Map<String, String> getImportProperties() {
		Map<String, String> map = new HashMap<String, String>();
		
		map.put(RevisionBasedPredictiveMetaRule_Attribute_depth, Integer.toString(processor.maxDepth));
		map.put(RevisionBasedPredictiveMetaRule_Attribute_eventmonitorname, checkinMonitorName);
		map.put(RevisionBasedPredictiveMetaRule_Attribute_validityduration, Long.toString(processor.validityDuration/(1000 * 3600 * 24)));
		
		return map;
	}
	
	/**
	 * Reads the short keys "eventmonitorname", "depth" and "validityduration". It throws
	 * IllegalArgumentException when the name is missing, when the monitor's event is not exactly
	 * "businessobject checkin", or when that MQL query fails. A non-numeric depth or duration
	 * throws NumberFormatException.
	 */
	public FCSRevisionBasedPredictiveFetcher(Context context, Map<String, String> map)
	{
		
		processor = new SyncServerEventProcessor();		 
		checkinMonitorName = map.get("eventmonitorname");
		
		if (checkinMonitorName == null)
			throw new IllegalArgumentException("eventmonitorname is not set");
		
		try {
			if (!MQLCommand.exec(context, "print eventmonitor $1 select $2 dump $3", new String[]{checkinMonitorName, "event", "|"}).equals("businessobject checkin"))
				throw new Exception("The eventmonitor must of the kind \"businessobject checkin\"");
		} catch (Exception e) {
			throw new IllegalArgumentException("Invalid eventmonitor", e);
		}
		
		String tmp_maxDepth = map.get("depth");
		if (tmp_maxDepth != null)
			processor.maxDepth = Integer.parseInt(tmp_maxDepth);
		
		
		// -1 marks an unset duration; zero or negative values also fall back to the 3-day default,
		// 259,200,000 ms.
		long tmp_validityduration = -1;
		
		tmp_maxDepth = map.get("validityduration");
		if (tmp_maxDepth != null)
			tmp_validityduration = Long.parseLong(tmp_maxDepth);
		
		// validity duration is given in days, defaults to 3 days
		if (tmp_validityduration > 0)
			processor.validityDuration = tmp_validityduration * 24 * 3600 * 1000;
		else
			processor.validityDuration = 3*24*3600*1000;
		
		// Set last; the processor uses it for logging and for the monitor name when purging.
		processor.fetcher = this;
	}
	
	
	public String getBusType() {
		return RevisionBasedPredictiveMetaRule_Type;
	}
	
	@Override
	public Map<FCSSyncFlow, ArrayList<LogicalFile>> getPredictions(FcsSyncServerAbstraction sa) {
		
		boolean hasOpenTransaction = false;
		
		// This cast sits outside the try, so an abstraction of another kind throws
		// ClassCastException to the caller instead of returning null.
		Context context = ((FcsSyncServerAbstractionM1Impl) sa).getContext();
		
		try {
			
			// Refreshed on each call, so site and location changes are picked up before events are
			// processed.
			refreshMapping(context);
			
			int[] tt = new int[1];
			tt[0] = -1;
			
			int[] tt2 = new int[1];
			tt2[0] = -1;
			
			// Event processing and its purges run in one transaction. The flag lets the catch
			// abort only while that transaction is still open.
			context.start(true);
			hasOpenTransaction = true;
			ObjectEventMonitor.processObjectEvents(context, checkinMonitorName, "*", tt, tt2, 50, processor);
			context.commit();
			hasOpenTransaction = false;
			
			Map<FCSSyncFlow, ArrayList<LogicalFile>> hm = new HashMap<FCSSyncFlow, ArrayList<LogicalFile>>();
			
			// Elements whose FCSSyncFlow keys are equal share one list.
			for (ElementToSync elt : processor.listToSync) {
				FCSSyncFlow syncFlow = new FCSSyncFlow(elt.store, elt.source, elt.dest);
				ArrayList<LogicalFile> lf = hm.get(syncFlow);
				if (lf == null) {
					lf = new ArrayList<LogicalFile>();
					hm.put(syncFlow, lf);
				}
				lf.add(elt.lf);				
			}
			// Cleared so the next call groups only elements from its own events.
			processor.listToSync.clear();
			return hm;	
		}
		catch(Exception e) {
			if (hasOpenTransaction) {
				try {
					context.abort();
				} catch (MatrixException e1) {
					FCSSyncLogger.log(e1);
				}
			}
			FCSSyncLogger.log(e);
			// Any failure gives null rather than a partial map.
			return null;
		}		 
	}
	public String toLogString(){
		return getClass().getSimpleName();
	}
	
}
