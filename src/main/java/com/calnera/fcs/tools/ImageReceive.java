/*
 * Requests image URLs for every file on the listed business objects and then fetches each URL.
 * `doThreadedWork` builds one proxy per file of each format on each object. It passes the proxies
 * through the JPO helper methods `getMap` and `doIt`, which delegate to `ImageRequestData`, and
 * then opens every returned URL. `doWork` makes one such pass directly, or starts worker threads
 * that repeat passes while `keepDoingWork` allows.
 */
package com.calnera.fcs.tools;

import com.calnera.fcs.common.ImageRequestData;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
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
import matrix.util.MxHttpConnection;

public class ImageReceive extends Receive implements ThreadedHarness
{
    /**
     * Set by `-setFcsCookies`; when true, the session cookie string is sent with each image
     * request.
     */
    private boolean _setFcsCookie = false;

    public ImageReceive() {
    }

    /**
     * Parses an argument list.
     * @return Always null.
     */
    protected String[] init(String[] args) throws Exception{
        // The base class parses the shared options; this tool only looks for its cookie flag.
        args = super.init(args);
        ArrayList ret = new ArrayList();
        for(int t = 0; t < args.length; t++){
            if(args[t].startsWith("-setFcsCookies")){
                _setFcsCookie = true;
            }
        }
        return null;
    }

    /**
     * Returns the command name of the tool.
     * @return The name.
     */
    public String getToolName(){
        return "ImageReceive";
    }

    /**
     * Main program entry.  This will instantiate an ImageReceive object
     * @param args The command line options.
     */
    public static void main(String [] args) throws Exception
    {
        go(args, new ImageReceive());
    }


    public void doWork() throws Exception{
		// With threads, each worker runs passes on the frame context; otherwise a single pass runs
		// here.
		if(_threadCount > 0){
			threadedWork(this);
		}else{
			doThreadedWork(getFrameContext());
		}
        System.out.println("Really Done");
    }

	/**
	 * Runs the full list each call. It does not change _txFileCount; in threaded mode
	 * keepDoingWork() counts it down once per call.
	 */
	public void doThreadedWork(Context cntx) throws Exception {
		System.out.println("("+new Date()+") Doing work on Thread: "+ Thread.currentThread().getName() + " for file: " +  (_txFileCount + 1 ));
        ArrayList bops = new ArrayList();
        for(int t=0; t < _oidList.length;t++){
            BusinessObject bo = new BusinessObject(_oidList[t]);
            // Formats and files are read through the harness field `context`, while cookies come
            // from the `cntx` argument.
            FormatList fl = bo.getFormats(context);
            for(Iterator iter = fl.iterator(); iter.hasNext();){
                String formatName = ((Format)iter.next()).getName();
                FileList fileList = bo.getFiles(context,formatName);
                for(Iterator fileIter = fileList.iterator(); fileIter.hasNext();){
                    File file = (File)fileIter.next();
                    // Append and unlock are both false; one proxy is made per file.
                    BusinessObjectProxy bproxy = new BusinessObjectProxy(_oidList[t],formatName,file.getName(),false,false);
                    bops.add(bproxy);
                }
            }
        }

        // The helper runs through JPO; its `getMap` receives the URL and the cookie string as
        // `args[0]` and `args[1]`.
        HashMap contextData = JPO.invoke(context,ImageReceiveBackEndHelper.class.getName(),new String[0],"getMap",new String[]{_url,cntx.getSession().getCookieString()},HashMap.class);
        ArrayList args = new ArrayList();
        args.add(bops);
        args.add(contextData);
        // The packed list order, proxies then the map, must match the `list.get(0)` and
        // `list.get(1)` unpacking in the helper's `doIt`.
        String[] urls = JPO.invoke(context,ImageReceiveBackEndHelper.class.getName(),new String[0],"doIt",JPO.packArgs(args),String[].class);

        String cookies = cntx.getSession().getCookieString();

        for(int t = 0; t < urls.length; t++){
            try{
                MxHttpConnection conn = new MxHttpConnection(new URL(urls[t]));

                if(_setFcsCookie){
                    conn.setRequestProperty("COOKIE",cookies);
                }
                // Opening the input stream sends the request; the response body is not read.
                conn.getInputStream();

                // This checked Exception is not caught by the RuntimeException handler below, so
                // it ends the pass.
                if(conn.getErrorStream() != null){
                    throw new Exception("Connection to fcs failed");
                }
                conn.disconnect();
                conn = null;
            }catch(RuntimeException ex){ 
               exit(ex);
            }
        }
        // Counts completed passes, not files.
        _total++;
	}
	
	public boolean keepDoingWork(){
		// Post-decrement: with `_txFileCount` 3 this returns true three times (3, 2, 1), then
		// false.
		return _perpetual || _txFileCount-- > 0;
	}
	
	public void reset(){	
	}

    public boolean hasExtraArgs(){
        return true;
    }

    /**
     * Invoked through JPO by its class name; each method receives the context and string
     * arguments.
     */
    public static class ImageReceiveBackEndHelper{
        public String[] doIt(Context context, String[] args) throws Exception {
            ArrayList list = (ArrayList)JPO.unpackArgs(args);

            return ImageRequestData.getImageURLS(context,(ArrayList)list.get(0),(HashMap)list.get(1));
        }

        public HashMap getMap(Context context, String[] args)throws Exception{
            return ImageRequestData.getRequestMap(args[0],args[1]);
        }


    }
}
