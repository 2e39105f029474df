package com.lanvebex.fcs.syncserver;

import java.lang.reflect.Method;

import matrix.db.Context;

/**
 * Starts the cloud sync server by calling MainCloud.main through reflection.
 */
public class CloudLauncher
{
	public static void mxMain(Context iContext, String[] iArgs)
			throws Exception
	{
		// MainCloud is looked up by name at run time, so it is loaded only when this launcher
		// runs.
		final Class<?> cls = Class.forName("com.lanvebex.fcs.syncserver.MainCloud");
		final Method met = cls.getMethod("main", new Class<?>[] {  String[].class });

		// The argument array is wrapped in an Object[] so that invoke passes it as the single
		// String[] parameter instead of spreading it as varargs.
		Object[] args = new Object[1];
		args[0] = iArgs;

		met.invoke(null, args);
		return;
	}
}
