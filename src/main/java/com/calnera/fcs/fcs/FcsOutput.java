/*
 * Byte sink accepting single bytes or arrays and reporting a byte count.
 */
package com.calnera.fcs.fcs;

import java.io.IOException;

public interface FcsOutput {
	public void write(int b) throws IOException;
	public void write(byte[] b) throws IOException;
	public long getNumBytes();
}
