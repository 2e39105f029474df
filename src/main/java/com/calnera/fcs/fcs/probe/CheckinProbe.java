/*
 * Records an upload: data read comes from the network and data written goes to disk.
 */
package com.calnera.fcs.fcs.probe;

import java.util.ArrayList;
import java.util.Iterator;

public class CheckinProbe extends FileProbe
{
	public CheckinProbe(Probe arg)
	{
		super(arg);
	}

	public void setReadTime(long readTime)
	{
		netWait += readTime;
	}

	public void setWriteTime(long writeTime)
	{
		diskWait += writeTime;
	}

	public void setReadSize(long readSize)
	{
		netSize += readSize;
	}

	public void setWriteSize(long writeSize)
	{
		diskSize += writeSize;
	}

	public void end()
	{
		// For recorded sizes 10, 20 and 5, this sets size to 35 and nbFile to 3 before the base
		// end publishes the probe.
		long size = 0;
		ArrayList fileSizes = getFileSizes();
		for (Iterator i = fileSizes.iterator(); i.hasNext();)
		{
			Long fileSize = (Long) i.next();
			size += fileSize.longValue();
		}
		setSize(size);
		setNbFile(fileSizes.size());
		super.end();
	}
}
