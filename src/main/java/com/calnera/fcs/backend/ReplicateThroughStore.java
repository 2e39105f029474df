/*
 * Replication trigger. When the local sync entries name a store that is online and is not their
 * location override, it replicates the remote-sync files into that store, then sets each remote
 * entry's location override to the store. Otherwise the remote list comes back unchanged.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.FcsCheckoutHandler;
import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;
import com.calnera.fcs.mcs.ReplicationTrigger;

import java.util.ArrayList;
import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;

public class ReplicateThroughStore implements ReplicationTrigger{

	@Override
	public ArrayList<BusinessObjectProxy> check(Context context, String centralSite,
			ArrayList<BusinessObjectProxy> remoteSync,ArrayList<BusinessObjectProxy> localSync) throws Exception {
		if(localSync.size()==0)
			return remoteSync;
		// Only the first local entry's store and override are checked.
		String store = localSync.get(0).getStore();
		if(store.equals(localSync.get(0).getLocationOverride()))
			return remoteSync;
		if(CommonFunctions.isStoreOffline(context, store))
			return remoteSync;
		FcsAbstractionM1Impl abst = new FcsAbstractionM1Impl(context);
		ProbeBackend backend = new ProbeBackend(abst, "ReplicateTrhoughStore");
		List<LogicalFile> lfs = new ArrayList<>();
		for(BusinessObjectProxy obj:remoteSync){
			PhysicalFile pm = M1LogicalFile.getPhysicalFile(obj);
			lfs.add(pm.logical);
		}
		FcsCheckoutHandler.doReplication(abst, lfs, 
			store, backend, centralSite);
		// Runs only after doReplication returns; if it throws, the entries keep their overrides.
		for(BusinessObjectProxy obj:remoteSync){
			obj.setLocationOverride(store);
		}
		return remoteSync;
	}	

}
