/*
 * Maps a location name to the names of the sites whose location list includes it. The mapping
 * comes from one MQL listing of all sites and is kept in a static map shared by all instances,
 * rebuilt when it is more than a minute old. getSites uses this lookup only when no site was set
 * through setSites or addSite and the inherited list is empty.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.FcsAbstraction;
import com.lanvebex.fcs.backend.LocationDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public class M1LocationDef extends LocationDef {
	private static Map<String,List<String>> cachesite = new HashMap<>();
	/**
	 * Volatile so the unlocked freshness test sees the timestamp written inside the lock.
	 */
	private static volatile long lastupdate = 0;
	// Location name -> site names, reloaded at most once a minute
	public static List<String> getSiteOfLocation(Context context,String LocationName) throws MatrixException{
		// Double-checked refresh: the outer test skips the reload while the cache is fresh, the
		// inner one stops a second thread from reloading after the first has finished.
		if(System.currentTimeMillis()-lastupdate>60000){
			synchronized(cachesite){
				if(System.currentTimeMillis()-lastupdate>60000){
					cachesite.clear();
					// The dump gives one line per site: the site name, then its locations, split
					// by "|". For example, "S1|L1|L2" files S1 under both L1 and L2.
					String res = MQLCommand.exec(context, "list site $1 select $2 $3 dump $4",new String[] {"*","name","location","|"});
					String[] lines = res.split("\\n");
					for(String line:lines){
						String[] fields = line.split("\\|");
						String sitename = fields[0];
						for(int i = 1;i<fields.length;i++){
							List<String> sites = cachesite.get(fields[i]);
							if(sites==null){
								sites= new ArrayList<>();
								cachesite.put(fields[i], sites);
							}
							sites.add(sitename);
						}
					}
					// Set only after a full reload, so if the command throws, the next call tries
					// again.
					lastupdate = System.currentTimeMillis();
				}
			}
		}
		// Read under the lock so a lookup never sees the map halfway through a reload; an unknown
		// location gives null.
		synchronized(cachesite){
			return cachesite.get(LocationName);
		}
		
	}
	private boolean siteoverride = false;
	@Override
	public void setSites(List<String> sites) {
		siteoverride = true;
		super.setSites(sites);
	}
	@Override
	public void addSite(String site) {
		siteoverride = true;
		super.addSite(site);
	}
	@Override
	public List<String> getSites(FcsAbstraction abst) {
		List<String> res = super.getSites(abst);
		if(!siteoverride && (res == null || res.isEmpty())){
			try {
				res = getSiteOfLocation(((FcsAbstractionM1Impl)abst).getContext(),getName());
			} catch (MatrixException e) {
				throw new RuntimeException(e);
			}
			if(res == null){
				res = new ArrayList<>();
			}
			// Calls super.setSites, not this.setSites, so siteoverride stays false.
			super.setSites(res);
			return res;
			
		}
		return res;
	}

}
