/*
 * Shared command-line scaffolding for the FCS tools. init reads the common options into instance
 * fields and returns the remaining arguments. run opens a Context against _url, optionally starts
 * a transaction, and fills _oidList with the ids of one or more business objects, opening each
 * that exists and otherwise passing it to createObject. The static go method drives a tool through
 * init and run, prints the elapsed time when asked, and disconnects the context in a finally
 * block. DO_NOT_EXIT makes the failure paths in usage, exit and go throw instead of calling
 * System.exit. threadedWork starts worker threads that share _threadLock and polls _txFileCount.
 */
package com.calnera.fcs.tools;

import com.calnera.client.fcs.FcsClient;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.util.MatrixException;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * Common argument handling and connection setup for the FCS tools.
 */
public abstract class Base {

    /**
     * Connection opened by run and disconnected and cleared by go afterwards, so anything that
     * uses it depends on run having succeeded first.
     */
    Context context = null;    
    String _user = "creator";
    String _password = "";
    String _type = null;
    String _name = null;
    String _rev = null;
    String _url = "localhost";
    String _fileName = "test_file.txt";
    String _format=null;
    String _ext = "";
    /**
     * Number of business objects for run to resolve; run turns 0 into one object with the same-bus
     * setting.
     */
    int _numFiles = 0;
    String[] _oidList;

    boolean _useSameBus = false;
    boolean _generateFileName = false;
    boolean _useTx = false;
    /**
     * Maps each option name to its help text for usage; it is static so subclass static blocks can
     * add entries, and as a HashMap it prints in no fixed order.
     */
    static HashMap usageList = new HashMap();  
   
	protected String _fcsURL = null;
    protected String _locationOverride;
    protected boolean _fileBased = true;
   
    
    /**
     * Set by -trackTime; go then prints the elapsed milliseconds and the whole seconds.
     */
    private boolean _trackTime = false;
    
    /**
     * When true, usage and go throw, exit rethrows, and checkExtraArgs only prints, so the JVM
     * keeps running; MyHandler still exits.
     */
    public static boolean DO_NOT_EXIT = false;

    
    /**
     * When true, threadedWork caps the thread count at _numFiles.
     */
    boolean _oneFilePerTicket = false;
    protected int _threadCount;
    /**
     * Polled by threadedWork, which sets it to _numFiles at the start and again at each perpetual
     * cycle.
     */
    int _txFileCount = 0;
    /**
     * Monitor held while the workers are created; it is passed to each worker and notified once
     * all of them exist.
     */
    Object _threadLock = new Object();
    boolean _perpetual;
    /**
     * Milliseconds, converted from the seconds given with -sleepTime.
     */
    int _sleepTime = 0;
    boolean _useJPOForFcs = false;
    
    static{
        usageList.put("type","Business Object Type");
        usageList.put("name", "Business Object Name");
        usageList.put("rev", "Business Object Rev");        
        usageList.put("user", "User Name");
        usageList.put("pass", "Password");        
        usageList.put("url", "URL");          
        usageList.put("number","number of files");
        usageList.put("count","number of files");
        usageList.put("file","File name");    
        usageList.put("policy", "Policy name");
        usageList.put("generate","Generate the file name");
        usageList.put("tx","Execute within a transaction");
        usageList.put("fcsURL","fcs URL");
        usageList.put("format","Format name");
        usageList.put("locationOverride","Override the default location");
        
        usageList.put("sameBus","Use the same business object, default is to add_# to the business object name");
        // The default shown is MCS_REFRESH_INTERVAL divided by 60 twice, the reverse of init,
        // which multiplies the given value by 60*60.
        usageList.put("mcsRefresh","Set the mcs refresh interval (in seconds), the default is " + FcsClient.MCS_REFRESH_INTERVAL/60/60 + " seconds");          
        usageList.put("timing", "Record the time taken");
        usageList.put("threadCount", "Specify number of threads to use");
        usageList.put("sleepTime","Thread Sleep time (in seconds), only applies to threaded operatons");
        usageList.put("perpetual","Run forever, only applies to threaded operations");        
        usageList.put("useJPOForMCS","Force the MCS activities to be performed inside a JPO");        
    }

    
    protected void usage()  throws Exception{
        usage("");        
    }
    
    /**
     * Prints the header, one tab-indented line per usageList key and then the extra text to
     * standard error, and then either exits with status 1 or throws, so callers can rely on it
     * never returning normally.
     */
    protected void usage(String extra)  throws Exception{

        
        StringBuffer sb = new StringBuffer("Usage: " + getToolName() + "[options]\nwhere:\n");
                

        Iterator iter = usageList.keySet().iterator();                
        while(iter.hasNext()){
            String key = (String)iter.next();
            sb.append("\t-" + key + " - " + (String)usageList.get(key) + "\n");
        }
        if(extra != null)
            sb.append("\n" + extra );
            
        System.err.println(sb.toString());
        if(!DO_NOT_EXIT){
            System.exit(1);
        }
        else{
            throw new Exception("bad argruements");
        }
    }

    /**
     * Matches options by prefix with startsWith, so "-locationOverride" reaches the "-location"
     * branch and "-number" the file-count branch, and the first matching test in the chain wins.
     * Value options take the next argument through ++t, so a value option given last throws
     * ArrayIndexOutOfBoundsException. Anything unmatched is returned in its original order.
     */
    protected String[] init(String [] args) throws Exception{
                
        ArrayList ret = new ArrayList();
        for(int t=0;t<args.length;t++){

            if(args[t].startsWith("-user")){
                _user = args[++t];
            }
            else if(args[t].startsWith("-pass")){
                _password = args[++t];
            }
            else if(args[t].startsWith("-type")){
                _type = args[++t];
            }
            else if(args[t].startsWith("-name")){
                _name = args[++t];
            }
            else if(args[t].startsWith("-sameBus")){
                _useSameBus = true;
                _generateFileName=true;
            }
            else if(args[t].startsWith("-rev")){
                _rev = args[++t];
            }
            else if(args[t].startsWith("-url")){
                _url = args[++t];
            }
			else if(args[t].startsWith("-fcsURL")){
				_fcsURL = args[++t];
            }
            else if(args[t].startsWith("-num") || args[t].startsWith("-count")){
                // A non-numeric value throws NumberFormatException, which go treats as a failed
                // run.
                _numFiles = new Integer(args[++t]).intValue();
            }
            else if(args[t].startsWith("-generate")){
                _generateFileName = true;
            }
            else if(args[t].startsWith("-file")){
                _fileName = args[++t];
            }
            else if(args[t].startsWith("-tx")){
                _useTx = true;
            }
            else if(args[t].startsWith("-location")){
                _locationOverride = args[++t];
            }
            else if(args[t].startsWith("-format")){
                _format = args[++t];
            }
            else if(args[t].startsWith("-mcsRefresh")){
                // The value is multiplied by 60*60 before it is stored, so -mcsRefresh 2 stores
                // 7200 in the shared static field.
                FcsClient.MCS_REFRESH_INTERVAL = new Long(args[++t]).longValue() * 60 * 60;
            }
            else if(args[t].startsWith("-trackTime")){
                _trackTime = true;
            }
            else if(args[t].startsWith("-sleepTime")){
                // Seconds to milliseconds: -sleepTime 5 stores 5000.
                _sleepTime = new Integer(args[++t]).intValue() * 1000;
            }
            else if(args[t].startsWith("-threadCount")){
                _threadCount= new Integer(args[++t]).intValue();
            }
            else if(args[t].startsWith("-perpetual")){
                _perpetual=true;
            }
            else if(args[t].equals("-useJPOForMCS")){
                _useJPOForFcs=true;
            }
            else{
                ret.add(args[t]);
            }
            
        }
        
        //check the vaues
        
        
        if((_fileBased && _name == null) || _type == null || _rev == null){
            usage("Must set type, name,rev");
        }
                        
        
        String[] retArray=new String[ret.size()];
        return (String[])ret.toArray(retArray);

    }
    
    
    public abstract String getToolName();
    /**
     * Read by checkExtraArgs; returning true lets leftover arguments through.
     */
    public abstract boolean hasExtraArgs();
    public abstract void doWork() throws Exception;
        
    /**
     * Connects the context, optionally starts a transaction and looks up the business object ids.
     * @throws Exception
     */
    public void run() throws Exception{

        // The context is built from _url, _user and _password with a fixed empty vault, en-us
        // language and EST timezone, and it is connected before any object lookup.
        context =new Context(_url);    
        context.setUser(_user);            
        context.setPassword(_password);
        context.setVault("");        
        context.setLanguage("en-us");        
        context.setTimezone("EST");              
        context.connect();                  

        //if necessary, setup the transaction stuff
        if(_useTx){
            // Opens a transaction; commitTx and abbortTx act only while _useTx is set.
            context.start(true);
        }        

        //if no files were specified, then we are only using 1, on the same bus
        if(_numFiles == 0){
            _numFiles =1;
            _useSameBus=true;
        }
        _oidList = new String[_numFiles];

        
        for(int t=0;t<_numFiles;t++){
            String oName = _name;

            // A suffix is added only for several objects without -sameBus: name "part" with -count
            // 3 gives part_0, part_1 and part_2, while with -sameBus all three slots hold the id
            // of "part".
            if(!_useSameBus && _numFiles > 1){
                oName +=  "_" + t;
            }
            
            BusinessObject object = new BusinessObject(_type, oName, _rev, getVault());
            
            // Missing objects go to createObject, which throws in this class, so creation works
            // only in a subclass that overrides it.
            if (!object.exists(context)){
                createObject(object,context);
            }else{
                object.open(context);
            }
            _oidList[t] = object.getObjectId();
        }

        // _ext is everything after the first dot, so "a.tar.gz" gives "tar.gz"; a name with no
        // dot, or one that starts with a dot, leaves _ext empty.
        int p = _fileName.indexOf(".");
        if(p > 0)
            _ext = _fileName.substring(p+1);        
    }


    /**
     * Disconnects when connected, then either rethrows under DO_NOT_EXIT or prints the trace and
     * exits with status 1; it does not clear context.
     */
    public void exit(Exception ex) throws Exception{

        if(context != null)
            context.disconnect();
        
        if(DO_NOT_EXIT)
            throw ex;
        ex.printStackTrace();
        System.exit(1);
    }
    
    public void createObject(BusinessObject object,Context ctx) throws Exception{
        throw new Exception("Object creation not supported");
    }


    /**
     * Vault given to every BusinessObject that run builds; subclasses can override it.
     */
    public String getVault(){
        return "";
    }
    /**
     * Ends the line with CRLF and encodes it with the platform default charset through getBytes().
     */
    public void writeln(OutputStream out,String line) throws Exception{
        out.write((line + "\r\n").getBytes());        
    }

    /**
     * Joins the arguments, each followed by a space, into the extra text, so it also never returns
     * normally.
     */
    protected void usage(String[] args) throws Exception{
        StringBuffer sb = new StringBuffer();
        
        for(int t=0;t<args.length;t++){
            sb.append(args[t] + " ");
        }
            
        usage(sb.toString());
    }
    
    /**
     * With extra arguments disallowed, any leftovers are printed to standard error and the JVM
     * exits with status 1 unless DO_NOT_EXIT is set, in which case the method simply returns.
     */
    protected void checkExtraArgs(ArrayList ret){
        if(hasExtraArgs())
            return;
        
        if(ret.size() > 0){
            System.err.println("Extra Arguements Unexpected");            
            Iterator iter = ret.iterator();
            while(iter.hasNext()){
                String element = (String) iter.next();
                System.err.println(element);                
            }
            
            if(!DO_NOT_EXIT)
                System.exit(1);
        }
    }
    
    /**
     * The array that init returns is ignored here, so leftover handling happens inside the
     * subclasses' own init overrides.
     */
    static void go(String[] args,Base tool) throws Exception {
        int status = 0;

        try {            
            Date startTime = new Date();
            tool.init(args);                        
            
            tool.run();                        

            if(tool._trackTime){
                long timeSpan = new Date().getTime()-startTime.getTime();                
                System.out.println("Time Span: " + timeSpan + " in seconds: " + timeSpan/1000);
            }
            
        } catch (Exception ex){
            // The finally block below still runs before the exception leaves, so the connection is
            // closed on the rethrow path too.
            if(DO_NOT_EXIT){
                throw ex;
            }
            else{
                ex.printStackTrace();
                status = 1;
            }
        }
        finally{
            if(tool.context != null){
                tool.context.disconnect();               
                tool.context = null;
                // Runs after success and after failure; clearing context stops a later exit call
                // from disconnecting a second time.
                System.gc();
            }
        }
        
        
        // Without DO_NOT_EXIT the JVM always ends here: status 1 after a failure, or "Execution
        // completed" and status 0 on success.
        if(!DO_NOT_EXIT){
            if(status != 0)
                System.exit(status);
            System.out.println("Execution completed");
            System.exit(0);    
        }
        
        
        
    }
    
    
   
    protected void commitTx() throws MatrixException{
        if(_useTx)
            context.commit();
    }
    /**
     * A failure in abort is printed and swallowed, so the caller's own error handling goes on.
     */
    protected void abbortTx(){
        if(_useTx)
            try {
                context.abort();
            } catch (MatrixException e) {                
                e.printStackTrace();
            }
    }

    /**
     * Installed for TERM and INT by threadedWork; it prints _total times _numFiles, for example 10
     * and 3 give 30, and exits with status 0 even when DO_NOT_EXIT is set.
     */
    class MyHandler implements SignalHandler  {
        public void handle(Signal arg0){
            System.out.println("Total Proceessed:" + _total*_numFiles);
            System.exit(0);                
        }        
    }
    protected long _total;
    
    
    protected void threadedWork(ThreadedHarness parent) throws Exception{
        
        // With one file per ticket, extra threads are cut: 8 threads and 3 files give 3 threads,
        // and a count of zero or less then becomes 1.
        if(_threadCount > 0 && _oneFilePerTicket && _threadCount > _numFiles){
            _threadCount = _numFiles;
        }
        if(_threadCount <= 0){
            _threadCount = 1;
        }
        _txFileCount =_numFiles;
        
        SignalHandler handler = new MyHandler();
        Signal.handle (new Signal ("TERM"), handler);
        Signal.handle (new Signal ("INT"), handler);

        // Every worker is created while this thread holds _threadLock, and notifyAll is sent
        // before the lock is released.
        synchronized(_threadLock){
            for(int i=0;i<_threadCount;i++){
                new ThreadedWorker(i,parent,_threadLock,_threadCount,_sleepTime).start();
            }           
            _threadLock.notifyAll();
        }
        
        
        // Polls once a second. Without -perpetual it returns once _txFileCount is no longer
        // positive. With it, the count is reset to _numFiles and parent.reset() is called each
        // time it runs out, so the loop never ends.
        while(_perpetual || _txFileCount>0){

            if(_perpetual && _txFileCount<=0){
                System.out.println("\n\n\n\nReseting back to:" + _numFiles);
                _txFileCount=_numFiles;
                parent.reset();
            }
            Thread.sleep(1000);
        }
    }
    

    /**
     * Asks the connected context for a frame context named after the tool; on failure exit either
     * rethrows or ends the JVM, so the trailing null is not returned in practice.
     */
    public Context getFrameContext() throws Exception{
        try {
            return context.getFrameContext(getToolName());
        } catch (Exception e) {
            System.out.println("Can't get a context");
            exit(e);
        }
        return null;
        
    }
}
