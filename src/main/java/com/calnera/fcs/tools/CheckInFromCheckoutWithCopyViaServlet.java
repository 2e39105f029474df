/*
 * Copies the files of one format on the first resolved business object into a single new file
 * under another format, using one servlet round trip. init requires -destFormat and -destFileName
 * and reads an optional -store. doWork builds a checkout ticket for the existing files and a
 * check-in ticket for the destination proxy, then sends both to the check-in ticket's action URL
 * with the action set to checkoutAndCheckin. It finishes by recording the receipt that comes back
 * with Checkin.doIt.
 */
package com.calnera.fcs.tools;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.Resources;
import com.calnera.fcs.mcs.Checkin;
import com.calnera.fcs.mcs.Checkout;
import com.calnera.fcs.mcs.McsBase;
import com.calnera.fcs.mcs.PreCheckin;

import java.util.ArrayList;
import java.util.HashMap;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.File;
import matrix.db.FileList;
import matrix.db.TicketWrapper;

/**
 * This tool checks out the files of an object and checks them in again as a new file with a single servlet call.
 */
public class CheckInFromCheckoutWithCopyViaServlet extends Receive{
    
    static{

        
        
        usageList.put("destFormat","Format for the newly checked in file");
        usageList.put("destFileName","File name for destination");       

    }
    
    public static void main(String[] args) throws Exception {        
       go(args,new CheckInFromCheckoutWithCopyViaServlet());  
     }
    
    private String _store;
    private String _destFileName;
    private ArrayList _fileNames;
    private String _destFormat;


    public boolean hasExtraArgs() {
        return true;
    }
    
    public String[] init(String [] args) throws Exception{
        args = super.init(args);
        
        // Scans the arguments that the parent init left over; the three tests are separate ifs,
        // and each one consumes the next argument as its value.
        for(int t=0;t<args.length;t++){
            if(args[t].startsWith("-store")){
                _store = args[++t];
            }
            if(args[t].startsWith("-destFileName")){
                _destFileName = args[++t];
            }
            if(args[t].startsWith("-destFormat")){
                _destFormat = args[++t];
            }
        }
        // Both destFormat and destFileName must be given.
        if(_destFormat == null || _destFileName == null ){
            // usage never returns normally, so doWork can assume that both fields are set.
            usage("Must set destFormat and destFileName");
        }
        
        return null;
    }
    
    
/**
 *  Checks out all files of the given format on the object and has the servlet
 *  check them in again under the destination format and file name.
 */
    
    public void doWork() throws Exception {

        BusinessObject bus = new BusinessObject(_oidList[0]);
        FileList fList = bus.getFiles(context,_format);
        ArrayList list = new ArrayList();
        _fileNames = new ArrayList();
        for(int t=0;t<fList.size();t++){
            _fileNames.add(fList.get(t).getName());            
            list.add(new BusinessObjectProxy(_oidList[0],_format,(String) _fileNames.get(t),false,false));
        }

        // Several source files are zipped into one checkout: two files give true, and one file
        // gives false.
        boolean zipOutput = false;
        if(list.size() > 1){
            zipOutput = true;
        }
        
        // _destFileName serves as the checkout output name as well as the name of the new
        // checked-in file.
        TicketWrapper ticket = Checkout.doIt(context,zipOutput,_destFileName,_url,list);
        String checkoutTicketStr = ticket.getExportString();

        ArrayList boids = new ArrayList();
        
            BusinessObjectProxy bproxy = new BusinessObjectProxy(_oidList[0],_destFormat,
                    _destFileName,true,false);
            boids.add(bproxy);
        
        // PreCheckin is given only the number of proxies, which is always 1 here.
        ticket = PreCheckin.doIt(context,_store,_url,boids.size());
        String checkinTicketStr = ticket.getExportString();

        // Both ticket strings go to the servlet as parameters whose names are resolved through
        // McsBase.resolveFcsParam, and the servlet replies with a check-in receipt.
        String query = Resources.setAction(ticket.getActionURL(),"checkoutAndCheckin");
        HashMap args = new HashMap();
        args.put(McsBase.resolveFcsParam("checkinTicket"),checkinTicketStr);
        args.put(McsBase.resolveFcsParam("checkoutTicket"),checkoutTicketStr);
        String receipt = FcsClient.sendTicket(null,query,null,args,_url);
        // The receipt completes the check-in for the single destination proxy.
        Checkin.doIt(context,receipt,_store,boids);
    }
    
    public String getToolName() {
        return "CheckInFromCheckoutWithCopyViaServlet";
    }
}
