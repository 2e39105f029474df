/*
 * Wraps an input stream to time each read in nanoseconds and count its bytes. On close, it adds
 * the close time and reports both totals to the request's probe if that probe is a FileProbe; the
 * counter they land in depends on the probe subclass.
 */
package com.calnera.fcs.fcs.probe;

import com.calnera.fcs.fcs.FcsContext;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProbeInputStream extends FilterInputStream
{
	private FcsContext context;
	private long readwait = 0;
	private long readsize = 0;
	/**
	 * readwait seeds the timer with nanoseconds already spent before the stream was wrapped.
	 */
	public ProbeInputStream(InputStream in, long readwait, FcsContext context)
	{
		super(in);
		this.readwait = readwait;
		this.context = context;
	}
	
	public int read() throws IOException
	{
		long startTs = System.nanoTime();
		int readed = in.read();
		long endTs = System.nanoTime();
		readwait += endTs - startTs;
		readsize += 1;
		return readed;
	}
	
	public int read(byte[] buf) throws IOException
	{
		// Routed through the three-argument read so each byte is timed and counted once.
		return read(buf, 0, buf.length);
	}
	
	public int read(byte[] buf, int start, int len) throws IOException
	{
		long startTs = System.nanoTime();
		int readed = in.read(buf, start, len);
		long endTs = System.nanoTime();
		readwait += endTs -startTs;
		// End of stream (-1) adds no bytes.
		if (readed != -1)
			readsize += readed;
		return readed;
	}
	
	public void close() throws IOException
	{
		long startTs = System.nanoTime();
		in.close();
		long endTs = System.nanoTime();
		Probe p = context.getProbe();
		if (p instanceof FileProbe)
		{
			FileProbe fp = (FileProbe)p;
			fp.setReadTime(endTs -startTs + readwait);
			fp.setReadSize(readsize);
		}
	}
}
