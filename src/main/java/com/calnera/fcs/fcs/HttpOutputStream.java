/*
 * Wraps the response stream so per-item closes are ignored and array writes reach the target in
 * one call.
 */
package com.calnera.fcs.fcs;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class HttpOutputStream extends FilterOutputStream {

	public HttpOutputStream(OutputStream out) {
		super(out);
	}

	// keeps the underlying stream open
	public void close() throws IOException {
	}

	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
	}
}
