package com.calnera.fcs.backend;

import com.calnera.fcs.common.FcsResources;
import com.calnera.fcs.fcs.probe.Probe;
import com.lanvebex.fcs.backend.FcsAbstraction;

import matrix.db.Context;

/**
 * Probe is used as a convenient object to maintain collected stats/timers while 
 * doing various operations 
 *
 */
public class ProbeBackend extends Probe
{
	/**
	 * The tenant falls back to "global" when the context has none, so every probe carries a tenant
	 * label.
	 */
	ProbeBackend(Context context, String _verb)
	{
		setVerb(_verb);
		String s = context.getTenant();
		if (FcsResources.isNull(s)) {
			s = "global";
		}
		setTenant(s);
		setUser(context.getUser());
	}

	/**
	 * The same, for the back end reached through its abstraction.
	 */
	public ProbeBackend(FcsAbstraction abstraction, String _verb)
	{
		setVerb(_verb);
		String s = abstraction.getTenant();
		if (FcsResources.isNull(s)) {
			s = "global";
		}
		setTenant(s);
		setUser(abstraction.getUser());
	}

	/**
	 * Replication stats reuse the inherited net and disk fields; the label getters below rename
	 * them for output.
	 */
	public void setReplicationSize(long n) {netSize = n;}
	public void setReplicationCount(long n) {diskSize = n;}
	public void replicationStart() {netWait = System.nanoTime();}
	/**
	 * Replication wait is the elapsed nanoseconds since replicationStart, so replicationStart must
	 * be called first.
	 */
	public void replicationEnd() {netWait = System.nanoTime() - netWait;}
	public void fcsStart() {diskWait = System.nanoTime() - diskWait;}
	public void fcsEnd() {diskWait = System.nanoTime() - diskWait;}

	/**
	 * These labels name the inherited fields under their replication meaning when stats are
	 * reported.
	 */
	public String getNetSizeLabel() { return "ReplicationSize";}
	public String getNetWaitLabel() { return "ReplicationWait";}
	public String getDiskSizeLabel() { return "ReplicationCount";}
	public String getDiskWaitLabel() { return "FcsWait";}

	/**
	 * Ends the probe of an operation, whether it succeeded or not; a failed one is recorded under
	 * its verb marked as failed, so that it does not count among the operations done.
	 */
	public void end(boolean ok)
	{
		if (!ok)
			setVerb(getVerb() + "-failed");
		end();
	}
}
