/*
 * Gathers checkout settings as public mutable fields that default to false or null. The ticket
 * constructor builds param from the given ticket string, while the no-argument constructor leaves
 * param null for the caller to fill.
 */
package com.calnera.fcs.mcs;

import com.lanvebex.fcs.backend.TicketParam;

import java.util.List;

import matrix.db.BusinessObjectProxy;

public class CheckoutOptions {
	public boolean zipOutput = false;
	public String outFileName = null;
	public TicketParam param = null;   
	public String locationOverride = null; 
	public List<BusinessObjectProxy> list = null;
	public boolean lightweight = false;
	public boolean sameLocation = false;
	@Deprecated
	public boolean delayTimestamp = false;
	public boolean bFromServer = false;
	public boolean returnSyncInfo = false;
	public boolean web = false;
	public CheckoutOptions(String ticket) {
	   	param = new TicketParam(ticket);
	}
	public CheckoutOptions() {
	}
	
}
