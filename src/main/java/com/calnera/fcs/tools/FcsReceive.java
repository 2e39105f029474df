/*
 * Downloads every file of every format on each resolved business object, with one checkout per
 * object. For each object, doWork builds one proxy per file and decides whether to zip. It then
 * gets a ticket either directly from Checkout.doIt or, with -useJPOForMCS, by running the nested
 * FcsReceiveBackEndHelper through JPO.invoke with the same values packed into a map. The files are
 * then streamed with FcsClient.checkout into local files. The helper reads the map keys zip,
 * outFileName, url, locationOverride and boids, so those keys must stay in step with the map that
 * doWork builds.
 */
package com.calnera.fcs.tools;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.fcs.mcs.Checkout;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.File;
import matrix.db.FileList;
import matrix.db.Format;
import matrix.db.FormatList;
import matrix.db.JPO;
import matrix.db.TicketWrapper;

public class FcsReceive extends Receive {
    
    public String getToolName() {
        return "FcsReceieve";
    }
        
    public static void main(String[] args) throws Exception {        
        go(args, new FcsReceive());         
    }        

    /**
     * Entry point run through JPO.invoke; its casts require exactly the value types that doWork
     * puts into the map, such as a Boolean for zip and an ArrayList for boids.
     */
    public static class FcsReceiveBackEndHelper {
    	public TicketWrapper doIt(Context context, String args[]) throws Exception {
    		HashMap argMap = (HashMap)JPO.unpackArgs(args);
    		return Checkout.doIt(context, ((Boolean)argMap.get("zip")).booleanValue(), (String)argMap.get("outFileName"), (String)argMap.get("url"), (String)argMap.get("locationOverride"), (ArrayList)argMap.get("boids"));
    	}
    }
    
    @Override
    public void doWork() throws Exception {

    	ArrayList boids = new ArrayList();
    	boolean zipOption = _zip;
    	
        // boids is renewed for each object, so each checkout contains only that object's proxies.
        for (int t=0;t<_oidList.length;t++) {
        	boids = new ArrayList();
        	// Restores the saved value because _zip is a field that an earlier object may have set
        	// to true.
        	_zip = zipOption;
        	BusinessObject bo = new BusinessObject(_oidList[t]);
        	
    		FormatList fl = bo.getFormats(context);
    		
    		for (Iterator iter = fl.iterator(); iter.hasNext();) {
				String formatName = ((Format)iter.next()).getName();
				
				FileList fileList = bo.getFiles(context, formatName);
				
				for (Iterator iterator = fileList.iterator(); iterator.hasNext();) {
					File file = (File)iterator.next();
					
		        	BusinessObjectProxy bproxy = new BusinessObjectProxy(_oidList[t],formatName,
		        			file.getName(),false,false);
		        	
		        	boids.add(bproxy);
				}
			}
        
            // _zip starts from its original value for each object, and _forceNoZip stops it being set.
            if (boids.size() > 1 && ! _forceNoZip) {
                _zip = true;
            }
            
            TicketWrapper ticket;
            
        	if (_useJPOForFcs) {
        		HashMap args = new HashMap();
        		args.put("zip", new Boolean(_zip));
        		args.put("outFileName", _outFileName);
        		args.put("url", _url);
        		args.put("locationOverride", _locationOverride);
        		args.put("boids", boids);
        		
        		// Runs the helper by its class name with the packed map and returns its result as
        		// a TicketWrapper.
        		ticket = JPO.invoke(context, FcsReceiveBackEndHelper.class.getName(), new String[0], "doIt", JPO.packArgs(args), TicketWrapper.class);
        	}
        	else {   
        		ticket = Checkout.doIt(context,_zip,_outFileName,_url,_locationOverride,boids);
        	}
        	
            // Each file, or the zip, is written to the working directory under the name the server
            // supplies; isZip is not used.
            FcsClient.checkout(ticket.getExportString(),ticket.getActionURL(),null,null,
                    new OutputStreamSource(){
                public OutputStream getNextOutputStream(String fileName,boolean isZip) throws IOException    {            
                    return new BufferedOutputStream(new FileOutputStream(fileName));
                }                    	
              },_url);
        }
    }
}
