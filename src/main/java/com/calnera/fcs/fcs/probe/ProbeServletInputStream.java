/*
 * Times and counts the bytes of a servlet request body, like ProbeInputStream, but subclasses
 * ServletInputStream so it can stand in wherever the container stream is expected. Reads and
 * readLine are timed, and at close the totals go to the context's FileProbe. The non-blocking
 * calls are delegated unchanged.
 */
package com.calnera.fcs.fcs.probe;

import com.calnera.fcs.fcs.FcsContext;

import java.io.IOException;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;

public class ProbeServletInputStream extends ServletInputStream
{
	private FcsContext context;
	private long readwait = 0;
	private long readsize = 0;
	/**
	 * Held as a field because ServletInputStream is not a filter stream, so every call must be
	 * forwarded to it by hand.
	 */
	private ServletInputStream in;
	
	public ProbeServletInputStream(ServletInputStream in, FcsContext context)
	{
		this.in = in;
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
		return read(buf, 0, buf.length);
	}
	
	public int read(byte[] buf, int start, int len) throws IOException
	{
		long startTs = System.nanoTime();
		int readed = in.read(buf, start, len);
		long endTs = System.nanoTime();
		readwait += endTs -startTs;
		if (readed != -1)
			readsize += readed;
		return readed;
	}
	
	/**
	 * Forwarded to the wrapped readLine so a line costs one timed call; the inherited version
	 * would call read() once per byte.
	 */
	public int readLine(byte[] buf, int start, int len) throws IOException
	{
		long startTs = System.nanoTime();
		int readed = in.readLine(buf, start, len);
		long endTs = System.nanoTime();
		readwait += endTs -startTs;
		if (readed != -1)
			readsize += readed;
		return readed;
	}

	public void close() throws IOException
	{
		long startTs = System.nanoTime();
		in.close();
		long endTs = System.nanoTime();
		// Totals are reported only here; for a CheckinProbe, the read time counts as network wait.
		Probe p = context.getProbe();
		if (p instanceof FileProbe)
		{
			FileProbe fp = (FileProbe)p;
			fp.setReadTime(endTs -startTs + readwait);
			fp.setReadSize(readsize);
		}
	}

	/**
	 * The non-blocking methods pass straight through; reads done after a listener callback are
	 * still timed by the read methods above.
	 */
	public boolean isFinished()
	{
		return in.isFinished();
	}

	public boolean isReady()
	{
		return in.isReady();
	}

	public void setReadListener(ReadListener readListener)
	{
		in.setReadListener(readListener);
	}
}
