package com.calnera.fcs.fcs;

import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Resources;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * OutputStreamHandler is the base abstract class for the checkout stream
 * handler It handles writing the data from the checkout stream to the stream
 * that is returned from the server
 */
public abstract class OutputStreamHandler {
	protected boolean _multiFile;
	protected boolean _attachment;
	protected HttpServletResponse _resp;
	protected HttpServletRequest _req;
	protected BufferedOutputStream _out = null;

	/**
	 * Filled in the static block below; getHandler picks handlers by type string instead of
	 * reading this map.
	 */
	private static final HashMap handlerTypes = new HashMap();

	protected OutputStreamHandler(HttpServletRequest req,
			HttpServletResponse resp, boolean multiFile, boolean attachment) {
		_req = req;
		_resp = resp;
		_multiFile = multiFile;
		_attachment = attachment;
	}

	public static OutputStreamHandler getHandler(JobTicket jobTicket,
			HttpServletRequest req, HttpServletResponse resp,
			boolean multiFile, boolean attachment) {
		String type = jobTicket.getStreamHandlerType();

		// Only the type "zip" chooses the zip handler; any other value, including null, gives HTTP
		// streaming.
		if ("zip".equals(type))
			return new ZipOutputHandler(req, resp, multiFile, attachment,
					jobTicket);
		else
			return new HttpOutputHandler(req, resp, multiFile, attachment);
	}

	protected OutputStream getOut() throws IOException {
		if (_out == null) {
			// The response stream is fetched on first write, so headers set before then still
			// apply.
			_out = new BufferedOutputStream(_resp.getOutputStream());
		}
		return _out;
	}

	// writes the data to the response stream
	public abstract void next(FcsContext context, String fileName)
			throws IOException;

	// closes the streams.
	public abstract void finish() throws IOException;

	/**
	 * Checks if the handler can stream multiple files
	 * @return boolean true if it is possible to get multiple files
	 */
	public abstract boolean canHandleMultiFile();

	protected String getMimeType(String fileName) {

		// use file extension to match the mime type
		String mimeType = Resources.getMimeType(fileName);
		// Attachments always use octet-stream; an unknown mime type also becomes octet-stream.
		if (_attachment || mimeType == null || mimeType.equals(""))
			mimeType = "application/octet-stream";
		// Setting _attachment here changes later calls on this handler too.
		if (mimeType.equalsIgnoreCase("application/octet-stream"))
			_attachment = true; // always download as attachment if the mimeType
								// is unknown

		return mimeType;
	}

	public static String getZipFileName(JobTicket ticket, String fileName,
			boolean multiFile) {
		// An explicit output name from the ticket is used unchanged.
		String ret = ticket.getOutputFileName();
		if (ret == null || ret.equals("")) {
			if (!multiFile)
				ret = fileName;

			else

				ret = "mx" + (new Date()).getTime();
			// Everything from the first dot on is dropped before ".zip" is added, e.g. "a.b.txt"
			// becomes "a.zip". A name starting with a dot keeps its text.
			if (!ret.endsWith(".zip")) {
				int p = ret.indexOf(".");
				if (p > 0)
					ret = ret.substring(0, p);
				ret += ".zip";
			}

		}
		return ret;
	}

	static Class httpOutputHandlerClass = null;
	static Class zipOutputHandlerClass = null;
	static {
		handlerTypes
				.put("http",
						httpOutputHandlerClass == null ? (httpOutputHandlerClass = classForName("com.calnera.fcs.fcs.HttpOutputHandler"))
								: httpOutputHandlerClass);
		handlerTypes
				.put("zip",
						zipOutputHandlerClass == null ? (zipOutputHandlerClass = classForName("com.calnera.fcs.fcs.ZipOutputHandler"))
								: zipOutputHandlerClass);
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
