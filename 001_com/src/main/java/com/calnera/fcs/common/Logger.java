package com.calnera.fcs.common;

import java.io.PrintStream;

public class Logger {
	public static PrintStream logStream = System.out;

	public static void log(String msg) {
		if (Resources.getDebug()) {
			logStream.println(msg);
		}
	}

	/**
	 * The message always goes to standard out. The stack trace appears only in debug mode and goes
	 * to logStream.
	 */
	public static void log(Throwable ex) {
		System.out.println(ex.getMessage());
		if (Resources.getDebug()) {

			ex.printStackTrace(logStream);

		}
	}
}
