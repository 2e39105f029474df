/*
 * Writes several items into one multipart response, typed mixed or byteranges when partial, with
 * parts separated by a boundary built from the current time. Each getNextOutputStream call first
 * emits the previous item's checksum footer, then the part headers and a blank line. finish emits
 * the last footer and the closing boundary before closing the stream.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.Resources;
import com.calnera.servlet.ServletUtil;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

class HttpMultipartOutputStreamSourceHandler extends
		HttpOutputStreamSourceHandler {

	// Construction

	public HttpMultipartOutputStreamSourceHandler(HttpServletRequest req, HttpServletResponse resp, FcsContext context, boolean partial) throws IOException {
		super(req, resp, context, partial);

		// boundary
		_boundary = "mx" + System.currentTimeMillis();

		// mime type
		if (partial)
			_resp.setContentType("multipart/byteranges; boundary=" + _boundary);
		else
			_resp.setContentType("multipart/mixed; boundary=" + _boundary);
	}

	// Operations

	public void finish() throws IOException {
		writeChecksum();

		writeln();
		writeln("--" + _boundary + "--");

		// finish
		_out.close();
	}

	// Callbacks

	public OutputStream getNextOutputStream(String filename, boolean targetIsInput)
			throws IOException {
		// end last
		writeChecksum();

		// header for each item
		Item currentItem = _context.getCurrentItem();
		
		
		// The CRLF before the boundary ends the previous part's body, as multipart framing
		// requires.
		writeln();
		writeln("--" + _boundary);
		String corelationId = currentItem.getCorelationID();

		if (!Resources.isNull(corelationId))
			writeln("X-CorelationID: " + corelationId);

		writeln("Content-type: " + getMimeType(filename));
		String encodedFilename = ServletUtil.encodeFileName(_req, filename);
		writeln("Content-Disposition: attachment; filename=\"" + encodedFilename + "\"");

		if (_partial)
			writeln("Content-Range: "+currentItem.start()+"-"+currentItem.end()+"/"+currentItem.getSize());
		else
			writeln("Content-length: " + currentItem.getSize());

		writeln();

		_previousItem = currentItem;

		// The wrapper ignores close, so closing one item's stream leaves later parts writable.
		return new HttpOutputStream(_out);
	}
}
