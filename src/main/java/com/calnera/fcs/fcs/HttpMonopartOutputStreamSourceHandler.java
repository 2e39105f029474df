/*
 * Streams a single item straight into the HTTP response body, so the item's metadata travels as
 * real response headers rather than part headers. getNextOutputStream sets content type, size or
 * range, correlation ID and Content-Disposition. It records the item as _previousItem for the
 * checksum logic, then hands back a non-closing wrapper over the shared buffered stream.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcs.FcsVersion;
import com.calnera.fcs.common.Resources;
import com.calnera.servlet.ServletUtil;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

class HttpMonopartOutputStreamSourceHandler extends HttpOutputStreamSourceHandler {

	static final String attachment = "attachment";

	static final String inline = "inline";

	/**
	 * Starts as attachment or inline from the constructor, and getMimeType may later force
	 * attachment.
	 */
	protected String contentDispostionMode;

	// Construction

	public HttpMonopartOutputStreamSourceHandler(HttpServletRequest req,
			HttpServletResponse resp, FcsContext context, boolean asAttachment, boolean partial) throws IOException {
		super(req, resp, context, partial);
		if (asAttachment) {
			contentDispostionMode = attachment;
		} else {
			contentDispostionMode = inline;
		}
	}

	// Callbacks

	protected String getMimeType(String filename) {
		String contenType = super.getMimeType(filename);

		// Unknown types fall back to octet-stream in the parent, and such content is sent as
		// attachment; the field stays changed for later calls on this handler.
		if ("application/octet-stream".equals(contenType)) {
			contentDispostionMode = attachment;
		}

		return contenType;
	}

	public OutputStream getNextOutputStream(String filename, boolean targetIsInput)
			throws IOException {
		// header for each item
		_resp.setContentType(getMimeType(filename));

		// Set Content Size
		Item currentItem = _context.getCurrentItem();
		long fileSize = currentItem.getSize();
		//when transferring partial, report the total size of whole file
		if (_partial)
		{
			// Example: start 100, end 199 and size 1000 give bytes 100-199/1000 and a body length
			// of 100.
			_resp.setHeader("Content-Range", "bytes "+currentItem.start()+"-"+currentItem.end()+"/"+fileSize);
			fileSize = currentItem.end() - currentItem.start() + 1;
		}
		else
		{
			_resp.setHeader("MxContentSize", Long.toString(fileSize));
		}
		// Do not set the content-length when the client has checksum enabled
		// Reason: The content in the stream comprises both the header information
		// and the data part
		if ( !_context.isNetworkChecksum() && (fileSize > 0))
		{
			// setContentLength takes an int, so larger sizes go through a string header instead.
			if (fileSize < Integer.MAX_VALUE)
				_resp.setContentLength((int)fileSize);
			else
				_resp.setHeader("Content-length", Long.toString(fileSize));
		}

		String corelationId = currentItem.getCorelationID();

		if (!Resources.isNull(corelationId))
			_resp.setHeader("X-CorelationID", corelationId);

		String rfc5987Filename = "";

		if(!Resources.disableRFC5987()){
			rfc5987Filename = "; filename*=utf-8''"+Resources.encodeFilename(filename);
		}

		String encodedFilename = ServletUtil.encodeFileName(_req, filename);
		boolean mustBeQuoted = true;
		if(_partial){
			String fcsVersionHeader = this._context.getRequestObject().getHeader("fcsversion");
			FcsVersion fcsVersion = FcsVersion.getFcsVersionFromString(fcsVersionHeader);
			// Only a known client version older than R417 gets an unquoted filename on partial
			// transfers; unknown versions keep the quotes.
			if(!(fcsVersion.isUnknown()) && fcsVersion.IsStrictlyOlderVersionThan(FcsVersion.R417)){
				mustBeQuoted = false;
			}
		}
		if (mustBeQuoted) {
			encodedFilename = "\""+encodedFilename+"\"";
		}
		_resp.setHeader("Content-Disposition", contentDispostionMode+rfc5987Filename+"; filename="+encodedFilename);

		_previousItem = currentItem;
		return new HttpOutputStream(_out);
	}
}
