/*
 * Streams checked-out files into the servlet response. A single file gets its type and disposition
 * as response headers, while several files go as multipart/mixed sections, each opened by a
 * boundary line and its own headers. finish ends the multipart body with the "--boundary--" line
 * and closes the buffered stream that next writes through.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.TransportUtil;
import com.calnera.servlet.ServletUtil;

import java.io.IOException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * HttpOutputHandler handles streaming in the HTTP format, where multiple files
 * are streamed in a single response using multi-part mime encoded sections.
 */
class HttpOutputHandler extends OutputStreamHandler {
	private String _boundary = "";

	public HttpOutputHandler(HttpServletRequest req, HttpServletResponse resp,
			boolean multiFile, boolean attachment) {
		super(req, resp, multiFile, attachment);
		if (_multiFile) {
			// The boundary is the letters "mx" followed by the current time in milliseconds.
			_boundary = "mx" + (new Date()).getTime();
			_resp.setContentType("multipart/mixed; boundary=" + _boundary);
		}
	}

	public void next(FcsContext context, String fileName) throws IOException {
		fileName = ServletUtil.encodeFileName(_req, fileName);
		Item item = context.getCurrentItem();
		if (_multiFile) {
			writeln();
			writeln("--" + _boundary);
            // getMimeType runs before the disposition is written because it may switch _attachment
            // on for an unknown type, so such files go out as attachments.
            writeln("Content-type: " + getMimeType(fileName));
			writeln("Content-Disposition: "
					+ (_attachment ? "attachment" : "inline") + "; filename=\""
					+ fileName + "\"");
			// getMaxSize gives the larger of the stored file's size and the size the item was
			// given.
			writeln("Content-length: " + item.getMaxSize());
			writeln();
		} else {
            _resp.setContentType(getMimeType(fileName) + "; name=\"" + fileName + "\"");
			_resp.setHeader("Content-Disposition",
					(_attachment ? "attachment" : "inline") + "; filename=\""
							+ fileName + "\"");
		}
		TransportUtil.transport(item.getInputStream(context), getOut());
	}

	public void finish() throws IOException {
		if (_multiFile) {
			writeln();
			writeln("--" + _boundary + "--");
		}
		_out.close();
	}

    private void writeln() throws IOException {
		writeln("");
	}

	private void writeln(String text) throws IOException {
		// MIME header lines must end in CRLF, and getBytes encodes the text with the platform
		// default charset.
		byte[] b = (text + "\r\n").getBytes();
		getOut().write(b);
	}

	public boolean canHandleMultiFile() {
		return false;
	}
}
