/*
 * Picks and provides the base for the writers that stream download items into an HTTP response.
 * getHandler chooses zip, multipart or single-part output from the zipStream parameter and the
 * ticket's stream handler type. Subclasses then share the buffered, probed response stream, the
 * CRLF line writer and the network checksum footer. That footer is written for _previousItem
 * before each new part and at finish.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.Resources;
import com.calnera.fcs.fcs.probe.ProbeOutputStream;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class HttpOutputStreamSourceHandler implements OutputStreamSource {

	protected HttpServletResponse _resp;
	protected HttpServletRequest _req;
	protected OutputStream _out = null;
	protected FcsContext _context;
	/**
	 * Set by subclasses after each item's headers; its checksum footer is written before the next
	 * item or at finish.
	 */
	protected Item _previousItem = null;
	protected boolean _partial;
	protected String _boundary = "";

	protected HttpOutputStreamSourceHandler(HttpServletRequest req, HttpServletResponse resp, FcsContext context, boolean isPartial) throws IOException {
		_req = req;
		_resp = resp;
		_context = context;
		_partial=isPartial;

		if (_context.isNetworkChecksum())
		{
			_resp.setHeader("networkcheckoutchecksum", "true");
		}

		// Every byte written passes through ProbeOutputStream over the servlet stream, with
		// buffering on top.
		_out = new BufferedOutputStream(new ProbeOutputStream(resp.getOutputStream(), context));
	}

	public static HttpOutputStreamSourceHandler getHandler(
			HttpServletRequest req, HttpServletResponse resp,
			FcsContext context, boolean partial, boolean asAttachment) throws IOException {
		Boolean serverSupportsMultiFiles = null;
			
		//
		// first try to base decision on HTTP param
		//
		String param = FcsServlet.getParam(req, "zipStream", null);
		// Only true or false, ignoring case and surrounding spaces, set a preference; any other
		// value is treated as absent.
		if (null != param) {
			param = param.trim();
			if (param.equalsIgnoreCase("false"))
				serverSupportsMultiFiles = false;
			else
			if (param.equalsIgnoreCase("true"))
				serverSupportsMultiFiles = true;
		}

		//
		// also base decision on context info
		//
		boolean supportsMultiFiles = false;
		// With neither preference there is no zip, and with only one, that one decides. With both,
		// zip is used only when the type is zip and zipStream is true. Example: type http with
		// zipStream true gives no zip.
		Boolean streamHandlerTypeSupportsMultiFiles = null;
		String streamHandlerType = context.getTicket().getStreamHandlerType();
		if (!Resources.isNull(streamHandlerType)) {
			if ("zip".equals(streamHandlerType))
				streamHandlerTypeSupportsMultiFiles = true;
			else
				if ("http".equals(streamHandlerType))
					streamHandlerTypeSupportsMultiFiles = false;
		}

		// These headers are set before any handler is built, so they appear whichever mode is
		// picked.
		resp.setHeader("__total_bytes__", context.getTicket().getTotalTransferBytes());
		resp.setHeader("__file_count__", context.getTicket().getFileCount()+"");

		// Logic
		if (streamHandlerTypeSupportsMultiFiles==null && serverSupportsMultiFiles==null)
			supportsMultiFiles = false;
		else
			if (streamHandlerTypeSupportsMultiFiles==null)
				supportsMultiFiles = serverSupportsMultiFiles.booleanValue();
			else
				if (serverSupportsMultiFiles==null)
					supportsMultiFiles = streamHandlerTypeSupportsMultiFiles.booleanValue();
				else
					if (streamHandlerTypeSupportsMultiFiles.booleanValue()==true)
						supportsMultiFiles = serverSupportsMultiFiles.booleanValue();
					else
						supportsMultiFiles = false;


		// choose output stream
		HttpOutputStreamSourceHandler outputStreamSourceHandler = null;

		if (supportsMultiFiles) {
			Logger.log(context, "Zip mode requested OK");
			outputStreamSourceHandler = new ZipOutputStreamSourceHandler(req, resp, context, asAttachment, partial, false);
		} else {
			// Partial and checksum transfers need multipart, since the footer or range needs its
			// own part; the handler is told whether the transfer is partial.
			if (partial || context.isNetworkChecksum()) 
			{
				Logger.log(context, "Multipart mode requested OK");
				outputStreamSourceHandler = new HttpMultipartOutputStreamSourceHandler(req, resp, context, partial);
			} 
			else 
			{
				Logger.log(context, "Monopart mode requested OK");
				outputStreamSourceHandler = new HttpMonopartOutputStreamSourceHandler(
						req, resp, context, asAttachment, false);
			}
		}
		return outputStreamSourceHandler;
	}

	public void finish() throws IOException {
		writeChecksum();
		_out.close();
	}

	protected String getMimeType(String filename) {
		String contenType = Resources.getMimeType(filename);
		// Names with no known type default to octet-stream.
		if (Resources.isNull(contenType)) contenType = "application/octet-stream";
		return contenType;
	}

	protected void writeln() throws IOException {
		writeln("");
	}

	protected void writeln(String msg) throws IOException {
		// ISO-8859-1 with CRLF endings keeps header lines at one byte per character.
		byte[] encoded = (msg + "\r\n").getBytes("ISO-8859-1");
		_out.write(encoded);
	}

	protected void writeChecksum() throws IOException 
	{
		// Nothing is written before the first item, when checksums are off, or when the item
		// reports no checksum.
		if ((null != _previousItem) && _context.isNetworkChecksum())
		{
			String errChecksum = _previousItem.getNetworkCheckSumFromInputStream();
			if (errChecksum != null)
			{
				Logger.log(_context, "Adding Network Checksum footer : " + errChecksum);
				// The footer is a part of its own, opened with the current boundary and named
				// checksumfooter.
				writeln("--" + _boundary);
				writeln("Content-Disposition: form-data; name=\"checksumfooter\"");
				writeln(errChecksum);
			}
		}
	}
}
