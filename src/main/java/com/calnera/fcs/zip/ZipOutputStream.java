package com.calnera.fcs.zip;

import java.io.OutputStream;

/**
 * A zip stream whose entry names are written in a chosen encoding; the format work is Ant's zip
 * package.
 */
public class ZipOutputStream extends org.apache.tools.zip.ZipOutputStream {

	/**
	 * Wraps out directly; all writing is inherited from Ant's ZipOutputStream.
	 */
	public ZipOutputStream(OutputStream out) {
		super(out);
	}
}
