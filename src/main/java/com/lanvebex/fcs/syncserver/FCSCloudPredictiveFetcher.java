/*
 * Predicts which files must be copied between stores by reading events from a named object event
 * monitor. getPredictions runs the monitor inside a transaction, which feeds event chunks to the
 * nested processor, then commits. It then groups the elements the processor collected by flow,
 * made of store, source and destination. For each event the processor looks up the object and the
 * file named in the event, and keeps the file when the store reported by a proxy differs from its
 * location override. The collected list is shared by both classes and cleared after each grouping.
 */
package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.calnera.fcs.backend.M1LogicalFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.File;
import matrix.db.ObjectEvent;
import matrix.db.ObjectEventList;
import matrix.db.ObjectEventMonitor;
import matrix.util.MatrixException;

/**
 * Basic predictive algorithm listening to checkin events to propagate file to the other stores
 *
 */
public class FCSCloudPredictiveFetcher implements IFCSPredictiveFetcher
{

	/**
	 * Name of the monitor whose events are read.
	 */
	public static final String EVENT_MONITOR ="FCSCloudSyncMonitor";

	/**
	 * The same processor serves every call, and its list carries results from the monitor run to
	 * the grouping step.
	 */
	private SyncServerEventProcessor processor ;

	private String checkinMonitorName;
	
	

	public FCSCloudPredictiveFetcher() {
		checkinMonitorName = EVENT_MONITOR;
		processor = new SyncServerEventProcessor();
		// The back-reference lets the processor's log lines name this fetcher.
		processor.fetcher = this;
	}

	/**
	 *
	 * Processes the events of the checkin monitor and groups the files to synchronize by flow.
	 * Returns null on error.
	 */
	@Override
	public Map<FCSSyncFlow, ArrayList<LogicalFile>> getPredictions(FcsSyncServerAbstraction iServerAbstraction)
	{
	   boolean inTrans = false;
	   // The cast is outside the try, so an abstraction of any other type throws here instead of
	   // returning null.
	   Context ctx = ((FcsSyncServerAbstractionM1Impl)iServerAbstraction).getContext();

	   try {
	    		int[] from = { -1 };
    	 		int[] to = { -1 };
    	 		
	   		ctx.start(true);
	   		// Tracks whether a failure must abort the open transaction.
	   		inTrans =true;
	    		ObjectEventMonitor.processObjectEvents(ctx, checkinMonitorName , "*", from, to , 50, processor);
	    		
	    		ctx.commit();
	    		inTrans = false;
	    		

	    		HashMap<FCSSyncFlow, ArrayList<LogicalFile>> res = new HashMap<>();

	    		// Elements with the same store, source and destination share one list. For
	    		// example, three files on the same flow give one key holding three files.
	    		for(IFCSPredictiveFetcher.ElementToSync e : this.processor.listToSync) {
	    			
	    			FCSSyncFlow flow = new FCSSyncFlow(e.store, e.source, e.dest);
	    			ArrayList<LogicalFile> templl = res.get(flow);

	    			if (templl == null) {
	    				templl = new ArrayList<>();
	    				res.put(flow, templl);
	    			}

	    			templl.add(e.lf);
	    		}
	    		// Clearing the list keeps the next call from returning the same files again.
	    		processor.listToSync.clear();

	    		return res;
   		
   	} catch (Exception e1) {
   		// A failed abort is only logged, and the method still returns null.
   		if (inTrans) {
   			try {
				ctx.abort();
			} catch (MatrixException e) {
				FCSSyncLogger.log(e);
			}
   		}
   		FCSSyncLogger.log(e1);
   		return null;
   	}
	}



	/**
	 * Subclass processing a list of events and detecting which file need to be sync on the servers
	 *
	 */
	static class SyncServerEventProcessor  implements ObjectEventMonitor.objectEventProcessor
	{
		private List<IFCSPredictiveFetcher.ElementToSync> listToSync = new ArrayList<>();
		private FCSCloudPredictiveFetcher fetcher;

		@Override
		public boolean processChunk(Context context, ObjectEventList list) // NOSONAR
		{


			// Each event is handled on its own: any failure is logged and the loop moves to the
			// next event, and the chunk always reports true.
			for (int i = 0; i < list.size(); i++) {

				ObjectEvent oe = list.get(i);

				try {

					// The event's oid names the object, and its details hold the file id.
					BusinessObject bo = new BusinessObject(oe.getOid());

					if (!bo.exists(context)) {
						FCSSyncLogger.log(1,fetcher,"Event "+oe.getOid()+"|"+oe.getDetails()+"|"+oe.getTimestamp()+" skipped as BO does not exist");
						continue;
					}

					bo.open(context);

					File f = null;
					// Picks the object's file whose id equals the event details, stopping at the
					// first match.
					for(File temp : bo.getFiles(context)) {
						if (temp.getId().equals(oe.getDetails())) {
							f = temp;
							break;
						}
					}

					if (f == null) {
						FCSSyncLogger.log(0,fetcher,"Event "+oe.getOid()+"|"+oe.getDetails()+"|"+oe.getTimestamp()+" skipped as fileID does not exist");
						continue;
					}

					String format = f.getFormat();

					BusinessObjectProxy bop = new BusinessObjectProxy(bo.getObjectId(), format, f.getName());


					// The proxy for this format and file name gets the file's store as its
					// location override. After open, that override is compared with the store the
					// proxy reports.
					bop.setLocationOverride(f.getStore());

					bop.open(context);

					String originalStore = bop.getStore();
					String destinationStore = bop.getLocationOverride();

					if (originalStore.equals(destinationStore)) {
						FCSSyncLogger.log(0,fetcher,"Event "+oe.getOid()+"|"+oe.getDetails()+"|"+oe.getTimestamp()+" skipped as already sync");
						// already on that store
						continue;
					}

					ElementToSync eltosync = new ElementToSync();

					// Only identity fields are filled; size and checksum stay unset.
					M1LogicalFile m1LF = new M1LogicalFile();
					m1LF.boid = oe.getOid();
					m1LF.format = f.getFormat();
					m1LF.name = f.getName();
					m1LF.fileID = oe.getDetails();
					eltosync.lf = m1LF;
					eltosync.store = f.getStore();
					// The source is the proxy's location override, while store and destination are
					// both the file's store.
					eltosync.source = destinationStore;
					eltosync.dest = f.getStore();

					listToSync.add(eltosync);

				} catch (Exception e) {
					FCSSyncLogger.log(this.fetcher,e,"Error when rerieving Business Objects which need synchronization");
					continue;
				}

			}


			return true;
		}


		/**
		 * Only logs the end of the search.
		 */
		@Override
		public void done(Context iContext)
		{
			FCSSyncLogger.log(1,fetcher,"End of search of BOs to synchronize");
		}

		@Override
		public boolean purgeAll()
		{
			return true;
		}

	}

	@Override
	public Map<String, String> getImportProperties()
	{
		return new HashMap<>();
	}

	@Override
	public String toLogString()
	{
		return this.getClass().getSimpleName();
	}

	@Override
	public String getBusType() {
		return null;
	}
}
