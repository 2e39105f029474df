package com.calnera.fcs.zip;

/**
 * A zip entry that carries Unix permissions; the format work is Ant's zip package.
 */
public class ZipEntry extends org.apache.tools.zip.ZipEntry {

	/**
	 * Only the name constructor is provided; all entry behaviour is inherited from Ant's ZipEntry.
	 */
	public ZipEntry(String name) {
		super(name);
	}
}
