/*
 * Wraps a servlet input stream with a 128 KiB buffer and adds line reading: readLine copies bytes
 * up to and including a newline, refilling the buffer as needed, while read serves plain byte
 * reads from the same buffer, so both kinds of call can be mixed on one stream.
 */
package com.calnera.servlet;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;

import java.io.IOException;

public class BufferedServletInputStream extends ServletInputStream {
	private ServletInputStream in;

	private byte[] buf = new byte[131072];

	private int count;

	private int pos;

	public BufferedServletInputStream(ServletInputStream in) {
		this.in = in;
	}

	private void fill() throws IOException {
		// A read of zero or fewer bytes leaves pos and count unchanged, so callers see no
		// available bytes and report end of stream.
		int bytesRead = this.in.read(this.buf, 0, this.buf.length);
		if (bytesRead > 0) {
			this.pos = 0;
			this.count = bytesRead;
		}
	}

	public int readLine(byte[] b, int offset, int len) throws IOException {
		int i = 0;
		if (len == 0) {
			return 0;
		}
		int avail = this.count - this.pos;
		if (avail <= 0) {
			fill();
			avail = this.count - this.pos;
			if (avail <= 0) {
				return -1;
			}
		}
		int size = Math.min(len, avail);
		// findeol returns the length up to and including the first '\n', for example 3 for
		// "ab\ncd" at pos 0, so the copied line ends right after the newline.
		int eolOffset = findeol(this.buf, this.pos, size);
		if (eolOffset != -1) {
			size = eolOffset;
		}
		System.arraycopy(this.buf, this.pos, b, offset, size);
		this.pos += size;
		// Continues across refills until len bytes are copied or a newline is found; a final line
		// without a newline returns the bytes gathered so far.
		for (i += size; (i < len) && (eolOffset == -1);) {
			fill();
			avail = this.count - this.pos;
			if (avail <= 0) {
				return i;
			}
			size = Math.min(len - i, avail);
			eolOffset = findeol(this.buf, this.pos, size);
			if (eolOffset != -1) {
				size = eolOffset;
			}
			System.arraycopy(this.buf, this.pos, b, offset + i, size);
			this.pos += size;
			i += size;
		}
		return i;
	}

	private static int findeol(byte[] b, int pos, int size) {
		int maxpos = pos + size;
		int i = pos;

		while (i < maxpos) {
			if (b[(i++)] == 10) {
				return i - pos;
			}
		}
		return -1;
	}

	public int read() throws IOException {
		if (this.count <= this.pos) {
			fill();
			if (this.count <= this.pos) {
				return -1;
			}
		}
		return this.buf[(this.pos++)] & 0xFF;
	}

	public int read(byte[] b, int offset, int len) throws IOException {
		int i;
		for (i = 0; i < len;) {
			int avail = this.count - this.pos;
			if (avail <= 0) {
				fill();
				avail = this.count - this.pos;
				if (avail <= 0) {
					if (i > 0) {
						return i;
					}
					return -1;
				}
			}
			int size = Math.min(len - i, avail);
			System.arraycopy(this.buf, this.pos, b, offset + i, size);
			this.pos += size;
			i += size;
		}
		return i;
	}

	public boolean isFinished() {
		return false;
	}

	public boolean isReady() {
		return false;
	}

	public void setReadListener(ReadListener readListener) {
	}
}
