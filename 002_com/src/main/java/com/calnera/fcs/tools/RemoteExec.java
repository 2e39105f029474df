/*
 * Runs one method of a named class through Exec.doIt on a store, defaulting to the getServerTime
 * method of the class named in DEFAULTCLASS, and prints the result. Control passes from main or
 * mxMain to go, then init parses the options, run authenticates and connects or reuses a context,
 * and doWork invokes the method. The static DO_NOT_EXIT flag decides whether failures and
 * completion end the JVM or are thrown back to the caller. mxMain returns the result kept in
 * _result.
 */
package com.calnera.fcs.tools;

import com.calnera.fcs.common.PortabilityUtils;
import com.calnera.fcs.mcs.Exec;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import matrix.db.Context;
import matrix.util.JPOInvocationParams;

/**
 *  This is a tool to execute a method in a given Jpo class, defaulting to the getServerTime method of the CommonFunctions class. It can be used to test whether a job is able to run remotely.
 *  
 */
public class RemoteExec {
	/**
	 * Applied by doWork only when none of -class, -method, -startArgs or -startConstructArgs was
	 * given. The null lists become null arrays through parseArgs.
	 */
	private static String DEFAULTCLASS = "com.calnera.fcs.backend.CommonFunctions";
	private static ArrayList<String> DEFAULTCONSTRUCTARGS = null;
	private static String DEFAULTMETHOD = "getServerTime";
	private static ArrayList<String> DEFAULTARGS = null;
	/**
	 * run uses these when authentication is requested but no user name or password was supplied.
	 */
	private static final String DEFAULT_AUTH_USER = "creator";
	private static final String DEFAULT_AUTH_PASSWD = "";

	private Context context = null;
	private String _user = DEFAULT_AUTH_USER;
	private String _password = DEFAULT_AUTH_PASSWD;
	private String _class;
	private ArrayList<String> _constructArgs;
	private String _method;
	private ArrayList<String> _methodArgs;
	private String _store = null;
	private boolean _execDefault = true;
	private Object _result = null;
	private static HashMap<String, String> usageList = new HashMap<String, String>();
	/**
	 * Static and never reset to false. Once set by mxMain or -donotexit, every later run in the
	 * same JVM throws instead of exiting.
	 */
	private static boolean DO_NOT_EXIT = false;

	static {
		usageList.put("user", "User Name");
		usageList.put("pass", "Password");
		usageList.put("class", "Java class to execute");
		usageList.put("-startConstructArgs/-endConstructArgs",
				"Constructor args");
		usageList.put("method", "Method to run");
		usageList.put("-startArgs/-endArgs", "Method args");
		usageList.put("store", "Store to use");
		usageList.put("url", "URL");
		usageList.put("locationOverride", "Override the default location");
		usageList.put("donotexit", "do not exit");
		usageList.put("trackTime", "Record the time taken");
		usageList.put("printException", "Show exception message");
	}

	public static void main(String args[]) throws Exception {
		RemoteExec process = new RemoteExec();
		go(args, process);
	}

	public static Object mxMain(Context ctx, String args[]) throws Exception {
		RemoteExec process = new RemoteExec();
		go(ctx, args, process);
		return process.getResult();
	}

	/**
	 * Options are matched by prefix, so "-locationOverride" is caught by "-location". Each value
	 * option takes the next argument, and unknown arguments are returned in order.
	 */
	protected String[] init(String args[]) throws Exception {
		ArrayList<String> unprocessed = new ArrayList<String>();
		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith("-user")) {
				_user = args[++i];
			} else if (args[i].startsWith("-password")) {
				_password = args[++i];
			} else if (args[i].startsWith("-class")) {
				_class = args[++i];
				_execDefault = false;
			} else if (args[i].startsWith("-method")) {
				_method = args[++i];
				_execDefault = false;
			} else if (args[i].startsWith("-startArgs")) {
				_methodArgs = new ArrayList<String>();
				while (i + 1 < args.length) {
					if (args[i + 1].equals("-endArgs")) {
						break;
					}
					_methodArgs.add(args[++i]);
				}
				i++;
				_execDefault = false;
			} else if (args[i].startsWith("-startConstructArgs")) {
				_constructArgs = new ArrayList<String>();
				while (i + 1 < args.length) {
					if (args[i + 1].equals("-endConstructArgs")) {
						break;
					}
					_constructArgs.add(args[++i]);
				}
				i++;
				_execDefault = false;
			} else if (args[i].startsWith("-store")) {
				_store = args[++i];
			} else if (args[i].startsWith("-url")) {
				_url = args[++i];
			} else if (args[i].startsWith("-location")) {
				_locationOverride = args[++i];
			} else if (args[i].startsWith("-trackTime")) {
				_trackTime = true;
			} else if (args[i].startsWith("-donotexit")) {
				DO_NOT_EXIT = true;
			} else if (args[i].startsWith("-printException")) {
				_printException = true;
			} else if (args[i].startsWith("-authUser")) {
				_isAuthenticate = true;
				_authUsername = args[++i];
			} else if (args[i].startsWith("-authPassword")) {
				_isAuthenticate = true;
				_authPassword = args[++i];
			} else if (args[i].startsWith("-authenticator")) {
				_isAuthenticate = true;
				_authenticator = args[++i];
			} else {
				unprocessed.add(args[i]);
			}
		}
		// The store is mandatory. usage either exits with status 1 or throws.
		if (_store == null) {
			usage("-store must be set");
		}
		return (String[]) unprocessed.toArray(new String[unprocessed.size()]);
	}

	/**
	 * A supplied context marks an embedded run, so errors are thrown to the caller and the JVM is
	 * not exited.
	 */
	static void go(Context ctx, String args[], RemoteExec process)
			throws Exception {
		process.context = ctx;
		if (ctx != null) {
			DO_NOT_EXIT = true;
		}
		go(args, process);
	}

	static void go(String args[], RemoteExec process) throws Exception {
		try {
			Date startTime = new Date();
			process.init(args);
			process.run();
			if (process._trackTime) {
				// Elapsed milliseconds, with whole seconds by integer division: 2500 ms prints "in
				// seconds: 2".
				long timeSpan = (new Date()).getTime() - startTime.getTime();
				System.out.println("Time Span: " + timeSpan
						+ " in seconds: " + timeSpan / 1000);
			}
		} catch (Exception e) {
			// In standalone mode a failure is only printed, and the method still ends with exit
			// status 0.
			if (!DO_NOT_EXIT) {
				e.printStackTrace();
			} else {
				throw e;
			}
		} finally {
			// The context is shut down only in standalone mode, so a context owned by the caller
			// stays open. The field is cleared either way.
			if (process.context != null) {
				if (!DO_NOT_EXIT) {
					process.context.shutdown();
				}
				process.context = null;
				System.gc();
			}
		}
		if (!DO_NOT_EXIT) {
			System.out.println("Execution completed");
			System.exit(0);
		}
	}

	/**
	 * Authentication is configured before any connection is made. A named authenticator takes
	 * precedence over the user and password pair.
	 */
	public void run() throws Exception {
		if (this._isAuthenticate) {
			if (this._authenticator != null) {
				PortabilityUtils.setAuthentication(this._authenticator);
			} else {
				PortabilityUtils.setSimpleAuthentication(
								_authUsername == null ? DEFAULT_AUTH_USER : _authUsername,
										_authPassword == null ? DEFAULT_AUTH_PASSWD	: _authPassword);
			}

		}
		// A new context connects to _url with an empty vault, en-us language and EST timezone. A
		// supplied context instead supplies the URL from its session host.
		if (context == null) {
			context = new Context(_url);
			context.setUser(_user);
			context.setPassword(_password);
			context.setVault("");
			context.setLanguage("en-us");
			context.setTimezone("EST");
			context.connect();
		} else {
			this._url = context.getSession().getHost();
			DO_NOT_EXIT = true;
		}
		doWork();
	}

	public String getToolName() {
		return getClass().getName();
	}

	public void doWork() throws Exception {
		if (_execDefault) {
			_class = DEFAULTCLASS;
			_constructArgs = DEFAULTCONSTRUCTARGS;
			_method = DEFAULTMETHOD;
			_methodArgs = DEFAULTARGS;
		}
		JPOInvocationParams jpoParams = new JPOInvocationParams(
				_class, parseArgs(_constructArgs),
				_method, parseArgs(_methodArgs), Object.class);

		// Exec.doIt can return an Exception as its result rather than throw it. Its details are
		// shown only with -printException. Otherwise the toString of whatever was returned is
		// printed.
		this._result = Exec.doIt(context, _url, _store, _locationOverride,
				jpoParams);
		if (_result instanceof Exception && _printException) {
			System.out.println("Exception = "
					+ ((Exception) _result).getMessage());
			((Exception) _result).printStackTrace();
		} else if (_result != null) {
			System.out.println("Result = " + _result.toString());
		} else {
			System.out.println("Null Result");
		}
	}

	/**
	 * A null or empty list gives null rather than an empty array.
	 */
	private String[] parseArgs(ArrayList<String> list) {
		String[] value = null;
		if (list != null && list != null && list.size() > 0) {
			value = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				value[i] = list.get(i);
			}
		}
		return value;
	}

	public Object getResult() {
		return this._result;
	}

	/**
	 * The options are listed in HashMap iteration order, which is not fixed.
	 */
	protected void usage(String msg) throws Exception {
		StringBuffer fullmsg = new StringBuffer("Usage: " + getToolName()
				+ " [options]" + "\nwhere:\n");
		for (String options : usageList.keySet()) {
			fullmsg.append("\t-" + options + " - "
					+ (String) usageList.get(options) + "\n");
		}
		if (msg != null) {
			fullmsg.append("\n" + msg);
		}
		System.err.println(fullmsg.toString());
		if (!DO_NOT_EXIT) {
			System.exit(1);
		} else {
			throw new Exception("bad arguements:\n" + fullmsg.toString());
		}
	}

	/**
	 * These fields are initialized when an instance is constructed, before init assigns them.
	 */
	private String _locationOverride = null;
	private boolean _trackTime = false;
	private String _url = "";
	private String _authUsername = null ;
	private String _authPassword = null;
	private String _authenticator = null ;
	private boolean _isAuthenticate = false ;
	private boolean _printException = false;
}
