/*
 * Declares a two-method contract: one taking an int interval, one taking tenant, user, method
 * name, elapsed time and a failure flag.
 */
package com.calnera.jni;

public interface KernelDispatchLogger {
	void init(int interval);
	void log(String tenant, String user, String methodName, long elapsedTimeInMS, boolean failed);
}
