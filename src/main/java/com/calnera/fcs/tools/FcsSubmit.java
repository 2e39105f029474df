package com.calnera.fcs.tools;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.InputStreamSource;
import com.calnera.client.fcs.StatusMonitor;
import com.calnera.fcs.mcs.Checkin;
import com.calnera.fcs.mcs.CheckinEnd;
import com.calnera.fcs.mcs.CheckinStart;
import com.calnera.fcs.mcs.PreCheckin;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketWrapper;

/**
 * Check-in harness that uploads generated or on-disk files through FcsClient, either in one ticket
 * or one ticket per file, optionally across worker threads.
 */
public class FcsSubmit extends Submit implements ThreadedHarness{
    /////////////////////////////////////////////////////////////////////////////
    //              Inner Classes
    /////////////////////////////////////////////////////////////////////////////

    public class MyInputStreamSource implements InputStreamSource{ 
        private int _fileCount = 0;
        int _count;
        /**
         * Index of the ticket's first -file entry; generated names do not use it.
         */
        int _first;

        public MyInputStreamSource(int first, int count) {
            _first = first;
            _count = count;
        }

        /**
         * Each -file in turn (the file that getNextFileName named last); otherwise every call
         * opens a fresh stream over the same source, so each uploaded file has identical content
         * of _fileSize bytes.
         */
        public InputStream getNextInputStream() throws IOException  {
            InputStream is;
            if(_fileList.size() > 0){
                is = new BufferedInputStream(new FileInputStream(_fileList.get(_first + _fileCount - 1)));
            }else if(!_virtual){
                is = new BufferedInputStream(new FileInputStream(_fileName));
            }else{
                is = new VirtualInputStream(_fileSize);
            }

            return is;
        }

        /**
         * Advances the file counter that hasNext() checks, so it must be called exactly once per
         * file; generated names run file_0, file_1 and so on.
         */
        public String getNextFileName() { 
            return getFileName(_fileCount++);
        }

        /**
         * Same naming as getNextFileName() but does not move the counter.
         */
        public String getFileName(int i) { 
            String fileName;
            if(_fileList.size() > 0){
                fileName = _fileList.get(_first + i);
            }else if(!_generateFileName){
                fileName = _fileName;
            }else{
                fileName = "file_" + i + "." + _ext;
            }

            return fileName;
        }

        public boolean hasNext() { 
            return _fileCount < _count; 
        }

        /**
         * No progress monitor is supplied to the client.
         */
        public StatusMonitor getMonitor() {
            return null;
        }
        
        /**
         * The sizes of this ticket's -file files; otherwise every file has the same size, so for
         * example 3 files of 1024 bytes total 3072 bytes.
         */
        public long getTotalFileBytes() {
            long total = 0;
            for(int i = 0; i < _count; i++){
                total += _fileList.size() > 0 ? new File(_fileList.get(_first + i)).length() : _fileSize;
            }
            return total;
        }
        
        public int getNumberOfFiles() {
        	return _count;
        }
        
        public long getCurrentFileSize() {
        	return _fileList.size() > 0 ? new File(_fileList.get(_first + _fileCount - 1)).length() : _fileSize;
        }

		public void setCount(int count) {
			_count = count;
			
		}
    }
    
    /**
     * Index of the next entry in _oidList and, with -file, in _fileList; each business object
     * proxy takes one, so the list must hold at least as many entries as files checked in before
     * reset().
     */
    int _oidCount = 0;

    /////////////////////////////////////////////////////////////////////////////
    //              Command Line Arguments
    /////////////////////////////////////////////////////////////////////////////
    static{
        usageList.put("chunked", "Force chunking transfer mode, regardless of file size.");
    }

    
    /////////////////////////////////////////////////////////////////////////////
    //              Harness Entry Points
    /////////////////////////////////////////////////////////////////////////////    

    /**
     * Returns the name of the tool.
     * @return The name.
     */
    public String getToolName(){ 
        return "FcsSubmit"; 
    }

    public static void main(String[] args) throws Exception
    {
        go(args, new FcsSubmit());
    }

    /**
     * With one ticket per file and more than one file, each file gets its own ticket, in threads
     * when a thread count is given; otherwise all files share a single ticket.
     */
    public void doWork() throws Exception{
    	if(_oneFilePerTicket && _numFiles > 1){
    		if(_threadCount > 0){
    			threadedWork(this);
    		}else{
    			// Counts _numFiles down to zero, so it no longer holds the original file count
    			// afterwards.
    			while(_numFiles-- > 0){
    				checkinWorker(context, 1);
    			}
    		}
    	}else{
    		checkinWorker(context, _numFiles);
    	}
    }

    /**
     * Performs a checkin of count files
     * @param context
     * @param count
     * @throws Exception
     */
	protected void checkinWorker(Context context, int count) throws Exception {
		ArrayList boids = new ArrayList();
		TicketWrapper ticketWrapper;
		InputStreamSource inSrc;
		String query;
		String receipt;
		
		// The ticket's -file entries start at its first proxy's index.
		synchronized(this){
		inSrc = new MyInputStreamSource(_oidCount, count); 
		for(int i = 0; i < count; i++){
    		String fileName = "";
    		// File names go into the proxies only when correlating; they are the stream source's
    		// names without a directory, as the receipt names the files, so receipts match the
    		// proxies.
    		if(_correlateFnames){
    			fileName = new File(inSrc.getFileName(i)).getName();
    		}
    		BusinessObjectProxy bproxy = new BusinessObjectProxy(_oidList[_oidCount++],_format, fileName,_append,_unlock);
        	boids.add(bproxy);
        }
		}
		
		// The two-step mode pairs CheckinStart with CheckinEnd; the default mode pairs PreCheckin
		// with Checkin, and the second call must match the first.
		if(_twoStep){
			ticketWrapper = CheckinStart.doIt(context, _url, _store, _locationOverride,boids);
		}else{
			ticketWrapper = PreCheckin.doIt(context, _store, _locationOverride, _url, count); 
		}
		String ticketStr = ticketWrapper.getExportString();
		query = ticketWrapper.getActionURL();

		// A configured FCS URL overrides the action URL from the ticket.
		if(_fcsURL != null){
			query = _fcsURL;
		}

		//Do Checkin
		receipt = FcsClient.checkin(ticketStr,query,context.getSession().getCookieString(),null, inSrc,_url);

		if(_twoStep){
			CheckinEnd.doIt(context, _store, receipt);
		}else{
			Checkin.doIt(context, receipt, _store, boids, _correlateFnames);
		}
	}

    protected String[] init(String[] args) throws Exception{
        args = super.init(args);
        ArrayList ret = new ArrayList();
        for(int t = 0; t < args.length; t++){
            // A threshold of 1 byte makes every file go through chunked transfer. This is a static
            // field, so it affects all clients in the process.
            if(args[t].startsWith("-chunk")){
                FcsClient.CHUNK_THRESHOLD = 1;
            }
        }

        // Always returns an empty array, whatever arguments remain.
        String[] retArray = new String[ret.size()];
        return (String[])ret.toArray(retArray);
    }

    /**
     * The counter is decremented without locking, while worker threads share it.
     */
    public void doThreadedWork(Context ctx) throws Exception{
	    _txFileCount--;
	
	    System.out.println("("+new Date()+") Doing work on Thread: "+ Thread.currentThread().getName() + " for file: " +  (_txFileCount + 1 ));
	    checkinWorker(ctx, 1);
	    // This sleep comes on top of the one the worker thread does after each call.
	    Thread.sleep(_sleepTime);
    }
    
    public boolean keepDoingWork(){
    	return _perpetual || _txFileCount > 0;
    }
    
    public void reset(){
    	_oidCount = 0;
    }

}
