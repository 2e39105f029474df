/*
 * Uploads local files through FcsService.checkin and records them against the business objects
 * that Base.run resolves. init keeps the non-option arguments as the list of local paths. doWork
 * gets a check-in ticket in one of two ways depending on _twoStep, streams the files through
 * MyInputSource, and completes the check-in with the receipt that the service returns. The file
 * iterator is state shared between init and the inner source, so init must run before doWork.
 */
package com.calnera.fcs.tools;

import com.calnera.client.fcs.InputStreamSource;
import com.calnera.client.fcs.StatusMonitor;
import com.calnera.fcs.fcs.FcsService;
import com.calnera.fcs.mcs.Checkin;
import com.calnera.fcs.mcs.CheckinEnd;
import com.calnera.fcs.mcs.CheckinStart;
import com.calnera.fcs.mcs.PreCheckin;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import matrix.db.BusinessObjectProxy;
import matrix.db.TicketWrapper;

/**
 * This tool is used to submit a file directly to the API
 */
public class ApiSubmit extends Submit{
    Iterator _fileList;
    
    
    /**
     * Returns null rather than the leftovers, because the leftovers are consumed here as file
     * paths.
     */
    public String[] init(String[] args) throws Exception {
        
        args = super.init(args);
        
        // the remaining arguments are the files to submit
        ArrayList list = new ArrayList();
        
        for(int t=0;t<args.length;t++)
            list.add(args[t]);
                
        
        _fileList=list.iterator();
        
        return null;
    }
   
    
    public String getToolName() {
        return "ApiSubmit";
    }
    
    public static void main(String[] args) throws Exception {        
       go(args,new ApiSubmit());       
     }        
    
    public void doWork() throws Exception {

        ArrayList boids = new ArrayList();
        
        // Proxy names come from the index and the extension of -file, not from the local paths:
        // -count 2 with -file data.txt gives file_0.txt and file_1.txt.
        for(int i=0; i<_numFiles; i++ ) {
            BusinessObjectProxy bproxy = new BusinessObjectProxy(_oidList[i],_format,
                    "file_" + i + "." + _ext,_append,_unlock);
            boids.add(bproxy);
        }
        
        int count = boids.size();
        
        TicketWrapper ticketWrapper ;
        // The two-step path passes the proxies to CheckinStart up front and ends with CheckinEnd;
        // the other path passes PreCheckin only a count and hands the proxies to Checkin together
        // with the receipt.
        if(_twoStep){
            ticketWrapper = CheckinStart.doIt(context,_url,_store,_locationOverride,boids);    
        }
        else{
            ticketWrapper = PreCheckin.doIt(context,_store,_locationOverride,_url,count);
        }
        
        
        String ticketStr = ticketWrapper.getExportString();
        
        InputStreamSource mySource = new MyInputSource();

        String receipt = FcsService.checkin(ticketStr,mySource);
        
        if(_twoStep){
            CheckinEnd.doIt(context, _store, receipt);
        }
        else{
            Checkin.doIt(context,receipt,_store,boids);
        }
    }
    
    /**
     * getNextFileName advances the shared iterator and remembers the path that getNextInputStream
     * then opens, so the name must be asked for before each stream; the size and count methods
     * report 0 and there is no monitor.
     */
    class MyInputSource implements InputStreamSource{

        private String _currFile;

        public InputStream getNextInputStream() throws IOException {
            return new BufferedInputStream(new FileInputStream(_currFile));
        }

        public String getNextFileName() {
            _currFile = (String)_fileList.next();
            return _currFile;
        }

        public boolean hasNext() {
            return _fileList.hasNext();
        }

        public StatusMonitor getMonitor() {
            return null;
        }

        public long getTotalFileBytes() {
            return 0;
        }

        public int getNumberOfFiles() {
            return 0;
        }

        public long getCurrentFileSize() {
            return 0;
        }

        public String getFileName(int i) {
            return "";
        }
    }
}
