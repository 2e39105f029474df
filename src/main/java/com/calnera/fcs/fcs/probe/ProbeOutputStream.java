/*
 * Times and counts every write to the wrapped stream. On close, it reports the total write time,
 * including the close itself, and the byte count to the context's probe when that probe is a
 * FileProbe; nothing is reported before close.
 */
package com.calnera.fcs.fcs.probe;

import com.calnera.fcs.fcs.FcsContext;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProbeOutputStream extends FilterOutputStream
{

	private FcsContext context;
	private long writewait = 0;
	private long writesize = 0;

	/**
	 * The extra argument seeds the accumulated write time with nanoseconds spent before wrapping.
	 */
	public ProbeOutputStream(OutputStream outs, long writewait, FcsContext context)
	{
		this(outs, context);
		this.writewait = writewait;
	}

	public ProbeOutputStream(OutputStream outs, FcsContext context)
	{
		super(outs);
		this.context = context;
	}

	public void write(int b) throws IOException
	{
		long startTs = System.nanoTime();
		out.write(b);
		long endTs = System.nanoTime();
		writewait += endTs - startTs;
		writesize += 1;
	}

	public void write(byte[] buf) throws IOException
	{
		write(buf, 0, buf.length);
	}

	/**
	 * Overriding this avoids FilterOutputStream's default, which writes one byte at a time. len is
	 * counted in full because the call either writes everything or throws.
	 */
	public void write(byte[] buf, int start, int len) throws IOException
	{
		long startTs = System.nanoTime();
		out.write(buf, start, len);
		long endTs = System.nanoTime();
		writewait += endTs - startTs;
		writesize += len;
	}

	public void close() throws IOException
	{
		long startTs = System.nanoTime();
		out.close();
		long endTs = System.nanoTime();
		Probe p = context.getProbe();
		if (p instanceof FileProbe)
		{
			FileProbe cp = (FileProbe) p;
			cp.setWriteTime(endTs - startTs + writewait);
			cp.setWriteSize(writesize);
		}
	}

}
