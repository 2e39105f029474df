/*
 * Records a download: reads count as disk time and size and writes as network time and size, the
 * reverse of CheckinProbe.
 */
package com.calnera.fcs.fcs.probe;

public class CheckoutProbe extends FileProbe
{

	public CheckoutProbe(Probe arg)
	{
		super(arg);
	}

	public void setReadTime(long readTime)
	{
		diskWait += readTime;
	}

	public void setWriteTime(long writeTime)
	{
		netWait += writeTime;
	}

	public void setReadSize(long readSize)
	{
		diskSize += readSize;
	}

	public void setWriteSize(long writeSize)
	{
		netSize += writeSize;
	}

}
