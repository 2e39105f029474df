package com.calnera.fcs.backend;

/**
 * Compression policy for StreamMngmtPolicy
 *
 */
public enum StreamCompressionPolicy {
	/**
	 * FileExtension leaves the zip choice to the file name; the other two override it.
	 */
	FileExtension,
	ForceZIP,
	ForceNOZIP
}
