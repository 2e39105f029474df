/*
 * Holds the figures for one request (sizes, disk and network waits, timing, verb, tenant and user)
 * and publishes them to ProbeCentral when end is called. The copy constructor lets a plain probe
 * be replaced by a more specific subclass without losing what was already recorded.
 */
package com.calnera.fcs.fcs.probe;

import com.calnera.fcs.common.Resources;

public class Probe
{
	private long size = 0;
	/**
	 * The wait fields accumulate nanoseconds from the probe streams until end converts them to
	 * milliseconds.
	 */
	protected long diskWait = 0;
	protected long netWait = 0;
	protected long diskSize = 0;
	protected long netSize = 0;
	private long start = 0;
	private long duration = 0;
	private String verb = "";
	/**
	 * This default is kept when setTenant gets a value that Resources.isNull reports as null.
	 */
	private String tenant = "global";
	private int nbFile = 0;
	private boolean zip = false;
	private String user = "";
	
	public Probe()
	{
		start = System.currentTimeMillis();
	}
	
	public Probe(Probe arg)
	{
		size = arg.size;
		diskWait = arg.diskWait;
		netWait = arg.netWait;
		diskSize = arg.diskSize;
		netSize = arg.netSize;
		// Start is copied, so the duration still runs from when the first probe was created.
		start = arg.start;
		duration = arg.duration;
		verb = arg.verb;
		tenant = arg.tenant;
		nbFile = arg.nbFile;
		zip = arg.zip;
		user = arg.user;
	}
	
	public void end()
	{
		duration = System.currentTimeMillis() - start;
		// Integer division by one million turns nanoseconds into milliseconds and truncates, e.g.
		// 2,700,000 ns gives 2.
		diskWait /= 1000000;
		netWait /= 1000000;
		// Publishing happens after the conversion, so the registry sees milliseconds and the final
		// duration.
		ProbeCentral.add(this);
	}

	public long getDiskSize()
	{
		return diskSize;
	}

	public long getNetSize()
	{
		return netSize;
	}

	public int getNbFile()
	{
		return nbFile;
	}

	public void setNbFile(int nbFile)
	{
		this.nbFile = nbFile;
	}

	public long getStart()
	{
		return start;
	}

	public void setStart(long start)
	{
		this.start = start;
	}

	public String getTenant()
	{
		return tenant;
	}

	public void setTenant(String tenant)
	{
		if (!Resources.isNull(tenant))
			this.tenant = tenant;
	}

	public String getUser()
	{
		return user;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public String getVerb()
	{
		return verb;
	}

	public void setVerb(String verb)
	{
		this.verb = verb;
	}

	public long getSize()
	{
		return size;
	}

	public void setSize(long size)
	{
		this.size = size;
	}

	public long getDiskWait()
	{
		return diskWait;
	}

	public long getNetWait()
	{
		return netWait;
	}

	public long getDuration()
	{
		return duration;
	}

	public void setZip(boolean zip)
	{
		this.zip = zip;
	}

	public String toString()
	{
		// Pipe-separated Key=value form, used for the trace log in ProbeCentral.
		StringBuffer b = new StringBuffer();
		b.append("Tenant=" + tenant + "|");
		b.append("Verb=" + verb + "|");
		b.append("Size=" + size + "|");
		b.append("DiskSize=" + diskSize + "|");
		b.append("NetSize=" + netSize + "|");
		b.append("Start=" + start + "|");
		b.append("Duration=" + duration + "|");
		b.append("DiskWait=" + diskWait + "|");
		b.append("NetWait=" + netWait + "|");
		b.append("Zipped=" + zip + "|");
		b.append("NBFile=" + nbFile);
		return b.toString();
	}
	
}
