/*
 * Command-line and JPO entry point that runs a method of a Java class through Exec.doIt and keeps
 * the returned object. go calls init to parse options into instance fields, then run. run sets up
 * authentication, connects a new Context or reuses the one passed in, and calls doWork. The static
 * DO_NOT_EXIT flag decides whether errors are rethrown and the JVM keeps running, or errors are
 * printed and System.exit is called; mxMain forces it on by passing a Context.
 */
package com.calnera.fcs.tools;

import com.calnera.fcs.common.PortabilityUtils;
import com.calnera.fcs.mcs.Exec;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import matrix.db.Context;
import matrix.util.JPOInvocationParams;

public class RemoteExec
{
    private static String DEFAULTCLASS = "com.calnera.fcs.mcs.BackEndSupport";
    private static ArrayList<String> DEFAULTCONSTRUCTARGS = null;
    private static String DEFAULTMETHOD = "getServerTime";
    private static ArrayList<String> DEFAULTARGS = null;

    private static final String DEFAULT_AUTH_USER = "creator";
    private static final String DEFAULT_AUTH_PASSWD = "";

    private Context context = null;
    private String _user = "creator";
    private String _password = "";
    private String _class;
    private ArrayList<String> _constructArgs;
    private String _method;
    private ArrayList<String> _methodArgs;
    private String _store = null;
    /**
     * Cleared by any option naming a class, method or argument list, so doWork keeps the parsed
     * values instead of the DEFAULT ones.
     */
    private boolean _execDefault = true;
    private Object _result = null;

    /**
     * usage prints each key with a leading dash, in HashMap iteration order rather than insertion
     * order.
     */
    private static HashMap<String, String> usageList = new HashMap<String, String>();

    static {
	usageList.put("user", "User Name");
	usageList.put("pass", "Password");
	usageList.put("class", "Java class to execute");
	usageList.put("-startConstructArgs/-endConstructArgs", "Constructor args");
	usageList.put("method", "Method to run");
	usageList.put("-startArgs/-endArgs", "Method args");
	usageList.put("store", "Store to use");
	usageList.put("url", "URL");
	usageList.put("locationOverride", "Override the default location");
	usageList.put("donotexit", "do not exit");
	usageList.put("trackTime", "Record the time taken");
	usageList.put("printException", "Show exception message");
    }

    /**
     * Static, so once set by -donotexit or a non-null Context it stays set for later runs in the
     * same JVM.
     */
    private static boolean DO_NOT_EXIT = false;

    private String _locationOverride = null;
    private boolean _trackTime = false;

    public static void main(String[] args)
	throws Exception
    {
	go(args, new RemoteExec());
    }

    public static Object mxMain(Context context, String[] args)
	throws Exception
    {
	RemoteExec uploader = new RemoteExec();
	go(context, args, uploader);
	return uploader.getResult();
    }

    /**
     * Each valued option takes the next argument and advances i past it; matching is by prefix, so
     * -locationOverride sets _locationOverride. Unrecognized arguments are returned in order,
     * though go ignores the returned array.
     */
    protected String[] init(String[] arg)
	throws Exception
    {
	ArrayList<String> commandLine = new ArrayList<String>();
	//parse args

	for(int i = 0; i < arg.length; i++)
	{
	    if(arg[i].startsWith("-user"))
	    {
		_user = arg[i+1];
		i++;
	    }
	    else if(arg[i].startsWith("-password"))
	    {
		_password = arg[i+1];
		i++;
	    }
	    else if(arg[i].startsWith("-class"))
	    {
		_class = arg[i+1];
		i++;
		_execDefault = false;
	    }
	    else if(arg[i].startsWith("-method"))
	    {
		_method = arg[i+1];
		i++;
		_execDefault = false;
	    }
	    else if(arg[i].startsWith("-startArgs"))
	    {
		// Collects every argument up to -endArgs, and the extra i++ skips the marker; e.g.
		// -startArgs a b -endArgs gives [a, b]. Without -endArgs the rest of the line is taken.
		_methodArgs = new ArrayList<String>();
		while(i+1 < arg.length && !arg[i+1].equals("-endArgs"))
		{
		    _methodArgs.add(arg[i+1]);
		    i++;
		}
		i++;
		_execDefault = false;
	    }
	    else if(arg[i].startsWith("-startConstructArgs"))
	    {
		_constructArgs = new ArrayList<String>();
		while(i+1 < arg.length && !arg[i+1].equals("-endConstructArgs"))
		{
		    _constructArgs.add(arg[i+1]);
		    i++;
		}
		i++;
		_execDefault = false;
	    }
	    else if(arg[i].startsWith("-store"))
	    {
		_store = arg[i+1];
		i++;
	    }
	    else if(arg[i].startsWith("-url"))
	    {
		_url = arg[i+1];
		i++;
	    }
	    else if(arg[i].startsWith("-location"))
		_locationOverride = arg[++i];
	    else if(arg[i].startsWith("-trackTime"))
		_trackTime = true;
	    else if(arg[i].startsWith("-donotexit"))
		DO_NOT_EXIT = true;
	    else if(arg[i].startsWith("-printException"))
		_printException = true;
	    else if (arg[i].startsWith("-authUser"))
	    {
		_isAuthenticate = true;
		_authUsername = arg[i+1];
		i++;
	    }
	    else if (arg[i].startsWith("-authPassword"))
	    {
		_isAuthenticate = true;
		_authPassword = arg[i+1];
		i++;
	    }
	    else if (arg[i].startsWith("-authenticator"))
	    {
		_isAuthenticate = true;
		_authenticator = arg[i+1];
		i++;
	    }
	    else
	    {
		commandLine.add(arg[i]);
	    }
	}

	// A missing -store ends the run here: usage either exits with status 1 or throws, depending on
	// DO_NOT_EXIT.
	if(_store == null)
	    usage("-store must be set");
	String ret[] = new String[commandLine.size()];
	ret = commandLine.toArray(ret);
	return ret;
    }
    static void go(Context context, String[] args, RemoteExec uploader)
	throws Exception
    {
	// A supplied Context means a caller hosts this run, so the JVM must not be exited nor the
	// Context shut down.
	uploader.context = context;
	if (context != null)
	    DO_NOT_EXIT = true;
	go(args, uploader);
    }

    static void go(String[] args, RemoteExec uploader)
	throws Exception
    {
	try
	{
	    // The elapsed time covers both parsing and execution; e.g. 2500 ms prints "Time Span: 2500
	    // in seconds: 2" because of integer division.
	    Date timer = new Date();
	    uploader.init(args);
	    uploader.run();
	    if(uploader._trackTime)
	    {
		Date end = new Date();
		long diff = end.getTime() - timer.getTime();
		System.out.println("Time Span: " + diff + " in seconds: " + diff/1000);
	    }

	}

	catch(Exception e)
	{
	    if(DO_NOT_EXIT)
		throw e;
	    else
		e.printStackTrace();
	}
	finally
	{
	    // The Context is shut down only in exit mode; a caller-owned Context is just released from
	    // this object.
	    if(uploader.context != null)
	    {
		if (!DO_NOT_EXIT)
		    uploader.context.shutdown();
		uploader.context = null;
		System.gc();
	    }
	}
	if (!DO_NOT_EXIT)
	{
	    System.out.println("Execution completed");
	    System.exit(0);
	}
    }

    // variables for creating a connection
    private String _url = "";

    public void run()
	throws Exception
    {
	if (_isAuthenticate) {
	    // A custom authenticator takes precedence; otherwise simple authentication uses the given
	    // user and password, falling back to the DEFAULT_AUTH constants for either one not set.
	    if (_authenticator != null) {
	    	PortabilityUtils.setAuthentication(_authenticator);
	    } else {
	    	String user = (_authUsername == null ? DEFAULT_AUTH_USER : _authUsername);
	    	String passwd = (_authPassword == null ? DEFAULT_AUTH_PASSWD : _authPassword);
	    	PortabilityUtils.setSimpleAuthentication(user, passwd);
	    }
	}

	// establish a connection with the database
	if(context == null)
	{
	    context = new Context(_url);
	    context.setUser(_user);
	    context.setPassword(_password);
	    context.setVault("");
	    context.setLanguage("en-us");
	    context.setTimezone("EST");
	    context.connect();
	}
	else
	{
	    // With a supplied Context, the session host replaces any -url value before it is handed to
	    // Exec.doIt.
	    _url = context.getSession().getHost();
	    DO_NOT_EXIT=true;
	}
	doWork();
    }

    public String getToolName()
    {
	return Class.class.getName();
    }

    public void doWork()
	throws Exception
    {
	if(_execDefault)
	{
	    _class = DEFAULTCLASS;
	    _constructArgs = DEFAULTCONSTRUCTARGS;
	    _method = DEFAULTMETHOD;
	    _methodArgs = DEFAULTARGS;
	}
	JPOInvocationParams jpoParams =
	    new JPOInvocationParams(_class, parseArgs(_constructArgs), _method, 
		    parseArgs(_methodArgs), Object.class);

	_result = Exec.doIt(context, _url, _store, _locationOverride, jpoParams);
	// A returned Exception is printed in detail only with -printException; without it, it falls
	// through to the Result line and its toString.
	if(_result instanceof Exception && _printException)
	{
	    System.out.println("Exception = " + ((Exception)_result).getMessage());
	    ((Exception)_result).printStackTrace();
	}
	else if(_result != null)
	    System.out.println("Result = " + _result.toString());
	else
	    System.out.println("Null Result");
    }

    /**
     * Returns null, not an empty array, for a null or empty list, so an empty -startArgs -endArgs
     * pair is passed as no arguments.
     */
    private String[] parseArgs(ArrayList<String> list)
    {
	String ret[] = null;
	if(list != null && list != null && list.size() > 0)
	{
	    ret = new String[list.size()];
	    for(int i = 0; i < list.size(); i++)
		ret[i] = list.get(i);
	}
	return ret;
    }
    public Object getResult()
    {
	return _result;
    }
    private boolean _printException = false;

    /**
     * In exit mode the JVM exits with status 1; otherwise the full usage text goes into the thrown
     * exception.
     */
    protected void usage(String msg)
	throws Exception
    {
	StringBuffer allOpts = new StringBuffer();
	allOpts.append("Usage: " + getToolName() + " [options]\n");
	allOpts.append("where:\n");
	for (String key : usageList.keySet())
	    allOpts.append("\t-" + key + " - " + usageList.get(key)+ "\n");

	if (msg != null)
	    allOpts.append("\n" + msg );
	System.err.println(allOpts.toString());
	if (!DO_NOT_EXIT)
	    System.exit(1);
	else
	    throw new Exception("bad arguements:\n" + allOpts.toString());
    }

    //login credentials for simple authentication
    private String _authUsername = null;
    private String _authPassword = null;
    //login credentials for custom authentication
    private String _authenticator = null;
    /**
     * Set by any of -authUser, -authPassword or -authenticator; run skips the authentication setup
     * while it is false.
     */
    private boolean _isAuthenticate = false;
}
