/*
 * Command-line tool that downloads every file of one format from the first business object that
 * Base.run resolves: it builds one proxy per file, gets a checkout ticket from Checkout.doIt and
 * passes the ticket's export string to FcsService.checkout, which writes each incoming file
 * through getNextOutputStream.
 */
package com.calnera.fcs.tools;

import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.fcs.fcs.FcsService;
import com.calnera.fcs.mcs.Checkout;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.File;
import matrix.db.FileList;
import matrix.db.TicketWrapper;

/**
 * This program is used to test the File Common Services.
 */
public class ApiReceive extends Receive implements OutputStreamSource{
    
    public String getToolName() {
        return "ApiReceieve";
    }
   
    
    public static void main(String[] args) throws Exception {        
       go(args,new ApiReceive());  
       
     }        
    
    
    @Override
    public void doWork() throws Exception {

         
        BusinessObject bus = new BusinessObject(_oidList[0]);
        FileList fList = bus.getFiles(context,_format);
        ArrayList list = new ArrayList();
        
        for(int t=0;t<fList.size();t++){
            list.add(new BusinessObjectProxy(_oidList[0],_format,fList.get(t).getName(),"",false,false));    
        }
        TicketWrapper ticket = Checkout.doIt(context,_url,list);
        String ticketStr = ticket.getExportString();

        
        FcsService.checkout(ticketStr,this);
    }
    
    /**
     * Each file goes to the working directory under the name the service supplies, replacing any
     * existing file; isZip is not used.
     */
    public OutputStream getNextOutputStream(String fileName,boolean isZip) throws IOException    {            
        return new BufferedOutputStream(new FileOutputStream(fileName));
    }    
    
}
