package com.calnera.fcs.backend;

/**
 * The following class contains the parameters that control how streams are managed
 */
public final class StreamMngmtPolicy {
	/**
	 * Public mutable fields; holders share one instance, so changes are seen by all of them.
	 */
	public StreamCompressionPolicy zipPolicy;
	public int fileNumberMax;
	public long fileSizeMax;
	public ProbeBackend probe;
	public String operationStatus;
}
