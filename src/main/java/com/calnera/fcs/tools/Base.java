/*
 * Shared command-line driver for the FCS tools: go calls init to parse options into fields, then
 * run to set up authentication, connect or reuse a Context, optionally start a transaction and
 * tracing, and find or create the business objects whose ids fill _oidList for subclasses to work
 * on. The static DO_NOT_EXIT flag decides throughout whether failures end the JVM through
 * System.exit or are rethrown to the caller, and it is forced on when a Context comes from
 * outside. threadedWork starts worker threads on a shared lock and polls a shared file counter
 * until it runs out.
 */
package com.calnera.fcs.tools;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.PortabilityUtils;
import com.calnera.fcs.common.Resources;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public abstract class Base 
{
	/**
	 * Stays null when the tool connects on its own in run; go with a Context sets it beforehand so
	 * run reuses that session.
	 */
	Context context = null;
	String _user = "creator";
	String _password = "";	
	String _type = null;
	String _name = null;	
	String _rev = null;	
	String _url = "";	
	String _format = null;
	String _ext = "";
	String _authUsername = null;
	String _authPassword = null;
	String _authenticator = null;
		
	String[] _oidList; 

	boolean _useSameBus = false;
	boolean _generateFileName = false;
	boolean _useTx = false;
	/**
	 * True selects an update transaction when one is started; only -txR sets it to false.
	 */
	boolean _useTxU = true;
	/**
	 * The three _isSet flags only record which transaction option was named, so init can reject
	 * combinations.
	 */
	boolean _isSetTx = false;
	boolean _isSetTxR = false;
	boolean _isSetTxU = false;
	boolean _isAuthenticate = false;
	
	boolean _delayTimestamp = false;
	
	/**
	 * Being a HashMap, its iteration order is unspecified, so usage lists the options in no fixed
	 * order.
	 */
	static HashMap<String, String> usageList = new HashMap<String, String>();     	
    static 
    { 
	usageList.put("type","Business Object Type");
	usageList.put("name","Business Object Name");
	usageList.put("rev","Business Object Rev");
	usageList.put("user", "User Name");
	usageList.put("pass", "Password");
	usageList.put("count", "number of files");
	usageList.put("url", "URL");		
	usageList.put("file", "File name");		
	usageList.put("policy", "Policy name");		
	usageList.put("generate", "Generate the file name");
	usageList.put("tx", "(Deprecated) Execute within a transaction");
	usageList.put("txU", "Execute within an update transaction");
	usageList.put("txR", "Execute within a read only transaction");
	usageList.put("fcsURL", "fcs URL");		
	usageList.put("format", "Format name");		
	usageList.put("locationOverride", "Override the default location");
        usageList.put("sameBus", "Use the same business object, default is to add_# to the business object name");
        // This text is built once when the class loads, from the interval current at that moment,
        // so a later -mcsRefresh does not change it.
        usageList.put("mcsRefresh", "Set the mcs refresh interval (in seconds), the default is " 
                      + (FcsClient.MCS_REFRESH_INTERVAL/60/60) + " seconds");
	usageList.put("trackTime","Record the time taken");
	usageList.put("threadCount","Specify number of threads to use");
	usageList.put("sleepTime","Thread Sleep time (in seconds), only applies to threaded operatons");
	usageList.put("perpetual","Run forever, only applies to threaded operations");	
	usageList.put("donotexit","do not exit");	
	usageList.put("useJPOForMCS","Force the MCS activities to be performed inside a JPO");	
	usageList.put("trace","Enable tracing (fcs,verbose)");
	usageList.put("dir", "Directory to use for checkin or checkout");
	usageList.put("logger","Logging class");
	usageList.put("logFileName","Specifies the server side logging file name");
	usageList.put("virtual","Use virtual input in or output stream");
	usageList.put("param", "User param in the following format -param foo=bar, this can be specified multiple times");	
	usageList.put("authUser", "Username for Authentication");
	usageList.put("authPassword", "Password for Authentication");
	usageList.put("authenticator", "Custom Authenticator Class");	
	usageList.put("delayTimestamp", "use Delay Timestamp");
	usageList.put("cksum", "Enforce network cksum checks.");
	}

    protected String _fcsURL = null;
   
	protected String _locationOverride;
    
	/**
	 * Static, so it is shared by every tool in the JVM; the shown code only ever sets it to true.
	 */
	public static boolean DO_NOT_EXIT = false;


    protected int _threadCount;
    
	/**
	 * Remaining-work counter shared by threadedWork, which refills it from _numFiles, and the
	 * harness, which may count it down.
	 */
	int _txFileCount = 0;
	Object _threadLock = new Object();
 	    	
 	boolean _perpetual;
 	
 	/**
 	 * Held in milliseconds, since init multiplies the -sleepTime seconds by 1000.
 	 */
 	int _sleepTime = 0;
 	
 	boolean _useJPOForFcs = false;
 	
	protected int _numFiles;	

	private ArrayList<String> _traceLevels = new ArrayList<String>();

	protected String _dir;
	boolean _sequenceFileNames;
	
	private String _logFileName = null;
	
    protected ArrayList<String> _fileList = new ArrayList<String>();
    protected HashMap<String, String> _userParams = new HashMap<String, String>();
 	    		
	protected void usage() throws Exception
	{
		usage("");
	}



	protected void usage(String message) throws Exception
	{
		// Never returns normally: it prints the help to standard error and then either exits with
		// status 1 or, under DO_NOT_EXIT, throws with the same text.
		StringBuffer buffer = new StringBuffer();
		String param =  "Usage: " + getToolName() + " [options]\n" + "where:\n";
		                
		buffer.append(param);
		for(String key: usageList.keySet())
		{
			String usage = usageList.get(key);
			buffer.append("\t-" + key + " - " + usage + "\n");				
		}
		if(message != null)
		{
			buffer.append("\n" + message);
		} 
		
		System.err.println(buffer.toString());
		if(!DO_NOT_EXIT)
		{
			System.exit(1);
		}
		else
	{
            throw new Exception("bad arguements:\n" + buffer.toString());
		}
		
	}

	protected String[] init(String[] args) throws Exception
 	{				
		ArrayList<String> list = new ArrayList<String>();
		for(int i = 0; i < args.length; i++)
		{
			// Options are matched by prefix and tested in this order, so e.g. -locationOverride
			// reaches the -location branch and -logFileName the -logFile branch; an option that
			// takes a value reads the next element, so one given last throws
			// ArrayIndexOutOfBoundsException.
			if(args[i].startsWith("-user") )
			{
				i++;
				_user = args[i];
			}
			else if(args[i].startsWith("-pass") )
			{
				i++;
				_password = args[i];
			}
			else if(args[i].startsWith("-type") )
			{
				i++;
				_type = args[i];
			}
			else if(args[i].startsWith("-name") )
			{
			    i++;
			    _name = args[i];
			}
                        else if(args[i].startsWith("-sameBus") )
			{
			    _useSameBus  = true;
 			    _generateFileName = true;
			}
			else if(args[i].startsWith("-rev") )
			{
				i++;
				_rev = args[i];
			}
 			else if(args[i].startsWith("-url") )
			{
				i++;
			    _url = args[i];
			}
			else if(args[i].startsWith("-fcsURL") )
		    {
		        i++;
		        _fcsURL = args[i];
		    }
		    else if(args[i].startsWith("-generate") )
			{
				_generateFileName = true;
			}
 			else if(args[i].equals("-tx") )
			{
 			    _useTx = true;
 			    _useTxU = true; //deprecated to use regular tx use update tx
 			    _isSetTx = true;
			}
			
 			else if(args[i].equals("-txU") )
			{
 			    _useTx = true;
 			    _useTxU = true; 
 			    _isSetTxU = true;
			}
			else if(args[i].equals("-txR") )
			{
 			    _useTx = true;
 			    _useTxU = false;
 			    _isSetTxR = true;
			}			
			else if(args[i].startsWith("-location"))
			{
                            _locationOverride = args[++i];
																				}
			else if(args[i].startsWith("-format"))
			{
				_format = args[++i];
			}
                        else if(args[i].startsWith("-mcsRefresh"))
                            {
                                // The value is multiplied by 3600 before it is stored, e.g.
                                // -mcsRefresh 2 sets 7200.
                                FcsClient.MCS_REFRESH_INTERVAL = Long.parseLong(args[++i]) * 60 * 60;
                            }
			else if(args[i].startsWith("-trackTime"))
			{
				_trackTime = true;
			}
			else if(args[i].startsWith("-sleepTime"))
			{
				_sleepTime = Integer.parseInt(args[++i]) * 1000;
			}
			else if(args[i].startsWith("-threadCount"))
			{
				_threadCount = Integer.parseInt(args[++i]);
			}
			else if(args[i].startsWith("-perpetual"))
			{
				_perpetual = true;
			}
			else if(args[i].equals("-useJPOForMCS"))
			{
			    _useJPOForFcs = true;
			}
			else if(args[i].startsWith("-dir"))
			{
			    _dir = args[++i];
			}
			
			else if(args[i].startsWith("-donotexit"))
			{
				DO_NOT_EXIT = true;
			}	
			else if(args[i].startsWith("-num") || args[i].startsWith("-count") )
			{
				// -num and -count are synonyms; a non-numeric value throws NumberFormatException.
				_numFiles = Integer.parseInt(args[i + 1]);
				i++;
			}
			else if(args[i].startsWith("-trace"))
			{
				_traceLevels.add(args[i+1]);
				i++;
			}
			else if(args[i].startsWith("-logFile"))
			{
			    _logFileName = args[i+1];
			    i++;
			}

                        else if(args[i].startsWith("-virtual"))
			{
				_virtual = true;
			}
 			else if(args[i].startsWith("-file"))
			{				
 			    // -file and -virtual both set _virtual, so whichever appears last wins; each -file
 			    // adds one entry to the list.
 			    _fileList.add(args[i + 1]);
 			    _virtual = false;
 			    i++;
			}
 			else if(args[i].startsWith("-param"))
			{				
 			    addUserParam(args[i + 1]);
 			    i++;
			}    
                       else if(args[i].startsWith("-authUser"))
			{							
			    _isAuthenticate = true;
			    _authUsername = args[i + 1];
 			    i++;
			}
			 	                        
                       else if(args[i].startsWith("-authPassword"))
			{				
			    _isAuthenticate = true;
 			    _authPassword = args[i + 1];
 			    i++;
			}
			else if(args[i].startsWith("-authenticator"))
			{
			
 			    _isAuthenticate = true;
 			    _authenticator = args[i + 1];
 			    i++;
			}
			else if(args[i].startsWith("-delayTimestamp"))
			{				
 			    _delayTimestamp = true;
			}			
			else if (args[i].startsWith("-cksum")){
				_doCKSum = true;
			}
			else
			{
				list.add(args[i]);				
			}
			
		}
		
		if ((_fileBased && _name==null ) || _type==null || _rev== null)
		{
			// With the default _fileBased, name, type and revision are all required; usage exits
			// or throws, so parsing never continues past this point.
			usage("Must set type, name,rev");
		}
		
		// user can only specify one tx type
 		if( (_isSetTx && _isSetTxR) ||  (_isSetTx && _isSetTxU) ||
 			(_isSetTxR && _isSetTxU)) 						
		{
			// Repeating one option is accepted; only two different ones among -tx, -txU and -txR
			// are refused.
			usage("-tx,-txU and -txR are mutually exclusive options");
		}
	
		
		// Unrecognized arguments come back in their original order for the subclass to interpret.
		return list.toArray(new String[list.size()]);
 	}

	private void addUserParam(String param)
	{
	    // Splits at the first '=', e.g. foo=a=b gives key foo and value a=b; a later duplicate key
	    // replaces the earlier value, and text without '=' makes substring throw
	    // StringIndexOutOfBoundsException.
	    int index = param.indexOf("=");
	    String key = param.substring(0,index);
	    String value = param.substring(index +1);
	    
	    _userParams.put(key, value);
	}
	
	public abstract String getToolName();

	public abstract boolean hasExtraArgs();
	
	public abstract void doWork() throws Exception;
	
	protected long _total;
	public void run() throws Exception
	{		
		if(_isAuthenticate)
		{
			// A named authenticator class takes precedence; otherwise simple authentication uses
			// the given credentials, defaulting to creator and an empty password.
			if(_authenticator != null)
			{
				PortabilityUtils.setAuthentication(_authenticator);
			}
			else
			{
				PortabilityUtils.setSimpleAuthentication(_authUsername == null ? "creator" : _authUsername,
					_authPassword == null ? "" : _authPassword);
			}
			
		}
		
		// Without a supplied Context a new session is opened to _url with a fixed vault, language
		// and timezone; with one, its host is copied into _url and DO_NOT_EXIT is forced so errors
		// are rethrown instead of ending the caller's JVM.
		if (context==null) {
			context = new Context(_url);
			context.setUser(_user);			
			context.setPassword(_password);
			context.setVault("");
			context.setLanguage("en-us");
			context.setTimezone("EST");
			context.connect();
		}
		else {
			_url = context.getSession().getHost();
			DO_NOT_EXIT = true;
		}
		
		if (_useTx) {
			// The transaction is started only here; commitTx and abortTx end it later, and both do
			// nothing when no transaction option was given.
			context.start(_useTxU);
		}
		
		// With no count given, one file on one object is assumed.
		if (_numFiles==0) {
			_numFiles = 1;
			_useSameBus = true;
			_sequenceFileNames = true;
		}
		
		if (_traceLevels.size() > 0)
		{
			MQLCommand cmd = new MQLCommand();
			// Tracing is switched off first so that only the requested types end up enabled, each
			// writing to the log file when one was given.
			cmd.executeCommand(context,"trace $1", new String[] {"off"});
			for (int i=0; i< _traceLevels.size(); i++)
			{
				if (_logFileName != null)
				{
					cmd.executeCommand(context,"trace type $1 filename $2", new String[] {_traceLevels.get(i).toString(), _logFileName});
				}
				else
				{
					cmd.executeCommand(context,"trace type $1 on", new String[] {_traceLevels.get(i).toString()});
				}
			}
		}
		
		_oidList = new String[_numFiles];
		String oid = null;		
		for(int i =0; i < _numFiles ; i++) {		 
			String name = _name;
			if(!_useSameBus && _numFiles > 1) {
				// Each object gets its own name suffix when several are wanted, e.g. name doc with
				// -count 3 gives doc_0, doc_1 and doc_2.
				name = name + "_" + i ;
			}
			// With the same object requested, only the first pass looks it up or creates it; every
			// later entry of _oidList repeats that id.
			if(!_useSameBus || Resources.isNull(oid) ) { //if not using the same bus or oid == null create a new Object
				BusinessObject bus = new BusinessObject(_type, name, _rev, getVault());
				
				if(!bus.exists(context)) {
					// The default createObject throws, so a missing object stops the run unless a
					// subclass overrides it.
					createObject(bus, context);
				}
				else {
					bus.open(context);
				}
				
				oid = bus.getObjectId();				
			}
			_oidList[i] = oid;
		}
	}

	/**
	 * Override point for the tool, to alter the behavior of the program on exceptions
	 */
	public void exit(Exception e) throws Exception {
	    // Under DO_NOT_EXIT the exception goes back to the caller; otherwise the session is shut
	    // down before the JVM ends with status 1.
	    if (DO_NOT_EXIT) {
	        throw e;
	    }
	    else {
	        if(context != null) {
	            context.shutdown();
	        }
	        e.printStackTrace();
	        System.exit(1);
	    }
	}

	public void createObject(BusinessObject bus,Context context) throws Exception {
		throw new Exception("Object creation not supported");
	}
	
	public String getVault() {
		return "";
	}
	
	public static String getSimpleCorrelationID(int i) {
		return "" + i;
	}
	
	public void writeln(OutputStream out, String line) throws Exception {
		// Appends CRLF and encodes with the platform default charset.
		out.write((line + "\r\n").getBytes());
	}

	protected void usage(String[] strings) throws Exception {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < strings.length; i++) {
			buf.append(strings[i] + " ");
		}
		
		usage(buf.toString());
	}
	
	protected void checkExtraArgs(ArrayList<String> unparsedArgs)
	{			
		// Tools that accept extra arguments skip the check; otherwise any leftovers are printed,
		// and the JVM exits unless DO_NOT_EXIT is set, in which case the method simply returns.
		if(hasExtraArgs())
		{
			return;
		}
		
		if(unparsedArgs.size() > 0)
		{
			System.err.println("Extra Arguements Unexpected");
			for(String item: unparsedArgs)
			{
				System.err.println(item);
			}
			
			if(!Base.DO_NOT_EXIT) {
			    System.exit(1);
			}
		}
	}
	
	static void go(Context ctx, String[] args, Base base ) throws Exception {
		
        // Storing the context before parsing makes run reuse it rather than open a new session.
        base.context = ctx;
        
        go(args, base);
	}
	
	static void go(String[] args, Base base ) throws Exception {
		int status = 0;
			
		try 
		 {
			 final Date before = new Date();
			 // The array returned by init is not used here; later steps read the fields it set.
			 base.init(args);
			
			 base.run();
			
			 if(base._trackTime)
			 {    
				 final long after = new Date().getTime();
			 	 // The difference is in milliseconds; it is printed as is and divided by 1000,
			 	 // e.g. 4500 prints 4500 and 4.
			 	 final long diffInSecs = after - before.getTime();    
			 	 System.out.println("Time Span: " + diffInSecs + " in seconds: " + (diffInSecs /1000));
			 } 
			 						
		}
		catch(Exception e) {
		    // Under DO_NOT_EXIT the failure propagates to the caller; otherwise the trace is
		    // printed and status 1 is kept for the final exit.
		    if (DO_NOT_EXIT) {
		        throw e;
		    }
		    else {
		        e.printStackTrace();
		        status = 1;
		    }
		} finally
		{		   
			if(base.context != null)
			{
			       // The session is shut down only when the JVM is about to exit; the reference is
			       // cleared in every case, so the instance cannot reuse it.
			       if(!DO_NOT_EXIT) {
			           base.context.shutdown();
			       }			       
				   base.context = null;
			}
		}
		
		// Standalone runs always end the JVM here, with 0 on success and 1 after an error.
		if(!DO_NOT_EXIT) {
		    if (status == 0) {
		        System.out.println("Execution completed");
		    }
		    System.exit(status);
		}
	}
	
    public Context getFrameContext() throws Exception
    {
    	// setup up the context this code is running in, so that
    	// users can see it in the mql list context command
    	try {
    		return context.getFrameContext(getToolName());
    	} catch (Exception e) {
    		System.out.println("Can't get a context");
    		// exit either rethrows or ends the JVM, so the trailing null is never actually
    		// returned.
    		exit(e);
    		return null;
    	}
    }
    
	protected void commitTx() throws MatrixException {
		if (_useTx) {
			context.commit();
		}
	}
	
	protected void abortTx() {
		if (_useTx) {
			try {
				// An abort failure is printed and not rethrown.
				context.abort();
			} catch (MatrixException e) {
				e.printStackTrace();
			}
		}
	}

	protected boolean _virtual = true;

    protected boolean _fileBased = true;

	protected boolean _trackTime = false;

	protected boolean _doCKSum =false;

    
	boolean _oneFilePerTicket = false;
	
	protected void threadedWork(ThreadedHarness harness) throws Exception 
	{
	  if( _threadCount > 0 && _oneFilePerTicket)
	    {    	
	      // With one file per ticket, threads are capped at the file count, e.g. 8 threads for 3
	      // files become 3.
	      if(_threadCount > _numFiles)
		{
		  _threadCount = _numFiles;    		
		}
	    }
	  
	  // Set before any worker starts, so the first keepDoingWork call sees the full count.
	  _txFileCount = _numFiles;
	  
	  // Workers are created and started while the lock is held and notifyAll runs before it is
	  // released, so any worker waiting on _threadLock is woken only after all have been started.
	  synchronized (_threadLock) {
	    for (int i = 0; i < _threadCount; i++) {
	      new ThreadedWorker(i, harness, _threadLock, _threadCount, _sleepTime).start();
	    }
	    _threadLock.notifyAll();
	  }
	  
	  // The calling thread only polls once a second until the counter runs out; in perpetual mode
	  // it refills the counter from _numFiles and calls reset on the harness, so the loop never
	  // ends.
	  while (_perpetual || _txFileCount > 0) {
	    
	    if ((_perpetual) && _txFileCount <= 0)
	      {
		System.out.println("\n\n\n\nReseting back to:" + _numFiles);
		_txFileCount = _numFiles;
		harness.reset();
	      }	        
	    //recheck this thread to see if its done.
	    Thread.sleep(1000);
	  }
	}
}
