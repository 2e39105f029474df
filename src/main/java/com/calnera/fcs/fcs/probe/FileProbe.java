/*
 * Base for probes that map stream read and write figures onto disk or network counters. Each
 * subclass chooses which side each figure goes to, and the list of per-file sizes is shared state
 * they can sum.
 */
package com.calnera.fcs.fcs.probe;

import java.util.ArrayList;

public abstract class FileProbe extends Probe
{
	private ArrayList<Long> fileSizes = new ArrayList<Long>();

	public FileProbe(Probe arg)
	{
		super(arg);
	}

	public ArrayList<Long> getFileSizes()
	{
		return fileSizes;
	}

	public void addFile(long s)
	{
		fileSizes.add(new Long(s));
	}

	public abstract void setReadTime(long readTime);

	public abstract void setWriteTime(long writeTime);

	public abstract void setReadSize(long readSize);

	public abstract void setWriteSize(long writeSize);

}
