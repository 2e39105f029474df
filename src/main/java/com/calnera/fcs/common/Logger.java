/*
 * Writes messages to a replaceable static stream, System.out unless reassigned, and only in debug
 * mode as Resources reports it. The overloads with category, context and level all end in the
 * four-argument method, which lets warnings through even outside debug mode.
 */
package com.calnera.fcs.common;

import com.calnera.fcs.fcs.FcsContext;

import java.io.PrintStream;

public class Logger {
	public static PrintStream logStream = System.out;

	public static void log(String msg) {
		if (Resources.getDebug()) {
			logStream.println(msg);
		}
	}

	public static void log(Throwable ex) {
		// The message always goes to System.out, even when logStream points elsewhere; the stack
		// trace goes to logStream in debug mode only.
		System.out.println(ex.getMessage());
		if (Resources.getDebug()) {

			ex.printStackTrace(logStream);

		}
	}

	/**
	 * Levels: 0 trace, 1 debug, 2 info, 3 warning. Warnings are always written, the other
	 * levels in debug mode only. The category, when given, leads the line.
	 */
	public static void log(String category, FcsContext context, String msg, int level) {
		if (level >= 3 || Resources.getDebug()) {
			logStream.println(category == null ? msg : "[" + category + "] " + msg);
		}
	}

	public static void log(String category, FcsContext context, String msg) {
		log(category, context, msg, 1);
	}

	public static void log(String category, String msg) {
		log(category, null, msg, 1);
	}

	public static void log(FcsContext context, String msg, int level) {
		log(null, context, msg, level);
	}

	public static void log(FcsContext context, String msg) {
		log(null, context, msg, 1);
	}

	public static void log(String msg, int level) {
		log(null, null, msg, level);
	}

	/**
	 * Records the removal of a stored file.
	 */
	public static void logFileDelete(FcsContext context, String user, String store, String location, String path,
			String hashName, boolean deleted) {
		// Logged at level 2, so deletions appear only in debug mode.
		log("Delete", context, "user=" + user + " store=" + store + " location=" + location + " path=" + path
				+ " hashName=" + hashName + (deleted ? " deleted" : " not deleted"), 2);
	}
}
