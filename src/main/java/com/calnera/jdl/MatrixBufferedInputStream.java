/*
 * Adds line reading over the inherited buffer. Bytes are collected up to each newline and decoded
 * as UTF-8 only once the whole line is gathered, so a character split across two reads still
 * decodes.
 */
package com.calnera.jdl;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MatrixBufferedInputStream extends BufferedInputStream{

	public MatrixBufferedInputStream(InputStream is) {
		super(is);
	}

	/**
	 * Returns the line without its '\n', but keeps any '\r' before it. A last line with no newline
	 * is still returned, and null comes back only when no bytes remain.
	 */
	public String readLine() throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		boolean eof = false;

		outer: while (true) {
			if (pos >= count) {
				fill();
				if (pos >= count) {
					eof = true;
					break outer;
				}
			}
			int start = pos;
			int i = pos;
			while (true) {
				if (i >= count) {
					baos.write(buf, start, i - start);
					break;
				}
				// pos moves past the newline before the break, so the next call starts on the
				// following line.
				if (buf[pos++] == '\n') {
					baos.write(buf, start, i - start);
					break outer;
				}
				i++;
			}
		}

		if (eof && baos.size() == 0) {
			return null;
		}

		return baos.toString("UTF8");
	}

	/**
	 * Refills buf from index 0 and discards any mark. A read of 0 or -1 leaves count at 0, which
	 * readLine treats as end of stream.
	 */
	private void fill() throws IOException {
		pos = 0;
		count = 0;
		int read = in.read(buf);
		if (read > 0) {
			count = read + pos;
		}
	}
}
