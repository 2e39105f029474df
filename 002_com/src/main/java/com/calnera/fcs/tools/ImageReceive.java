/*
 * Downloads every file of the objects in _oidList over HTTP into a local directory and compares
 * each download's byte count with the size stored in the database. The inherited flow parses
 * options into fields and fills _oidList; doWork then either passes this object to threadedWork as
 * a ThreadedHarness or runs a single pass on a frame context. Each pass builds one
 * BusinessObjectProxy and one ImageInfo per file in the same order, asks FileURL for all URLs in
 * one call, and pairs urls[i] with imageInfos.get(i) by index, so the two lists must stay aligned.
 */
package com.calnera.fcs.tools;

import com.calnera.client.fcs.http.MxHttpConnection;
import com.calnera.fcs.common.TransportUtil;
import com.calnera.fcs.mcs.FileURL;
import com.calnera.fcs.mcs.FileURLDefaultPolicy;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.File;
import matrix.db.Format;
import matrix.db.MQLCommand;

public class ImageReceive extends Receive implements   ThreadedHarness
{
 	@Override
	protected String[] init(String[] args) throws Exception {
		// Whatever super.init returns is scanned for -setFcsCookies, matched by prefix; the method
		// then returns null rather than those leftovers.
		String[] unProcessedArgs = super.init(args);
		
		for(int i =0; i < unProcessedArgs.length;i++) {		   
		    if(unProcessedArgs[i].startsWith("-setFcsCookies") )		
		    {
		        _setFcsCookie = true;
		    }
		}
		return null;
	}
 	
 	private boolean _setFcsCookie = false;
 
    public String getToolName()
    {
        return "ImageReceive";
    }
    
	public static void mxMain(Context ctx,String[] args) throws Exception
	{
		go(ctx,args, new ImageReceive());
	}
 
	public static void main(String args[]) throws Exception
	{
		go( args, new ImageReceive());
	}
 
	public void doWork() throws Exception
	{
		// With a positive -threadCount the work goes through threadedWork with this object as
		// harness; otherwise a single pass runs on a frame context named after the tool.
		if (_threadCount > 0) {
            threadedWork(this);
        } else {
            doThreadedWork(getFrameContext());

        }
	}


	public void doThreadedWork(Context context) throws Exception  {
		 
		ArrayList<BusinessObjectProxy> bons = new ArrayList<BusinessObjectProxy>();
		ArrayList<ImageInfo>           imageInfos= new ArrayList<ImageInfo>();
 	    for(int i =0; i < _oidList.length;i++)
		{	
			BusinessObject bus = new BusinessObject(_oidList[i]);
       
			// Formats and files are listed through the tool's context field, while file sizes and
			// URLs use the context passed in; with -format set, every other format is skipped.
			for( Format format : bus.getFormats(this.context)) {
				String formatName = format.getName();
 				if (_format!=null && !_format.equals(formatName)) {
					continue;
				}
 				
 				for (File file : bus.getFiles(this.context, formatName)) {					
					BusinessObjectProxy bon = new BusinessObjectProxy(_oidList[i], formatName, file.getName(),false,false);
					// The recorded size is read now, per file, so it can be checked against the
					// transferred byte count later.
					ImageInfo imageInfo = new ImageInfo(file.getName(), getFileSize(context,_oidList[i],formatName,file.getName()));
					imageInfos.add(imageInfo);
					bons.add(bon);				 
				}				 
			}
        }
 	    
 	   // An empty selection is treated as an error instead of a pass that transfers nothing.
 	   if(bons.size() <= 0)
 	   {
 	      throw new Exception("No file to operate on");
 	   }

 	  FileURLDefaultPolicy policy = new FileURLDefaultPolicy();
 	  
	   String[] urls = FileURL.getFileURLs(context, _url, bons, policy);
  	   // The session cookie is fetched once per pass but only sent when -setFcsCookies was given.
  	   String cookieString = context.getSession().getCookieString();

       for (int i=0; i < urls.length; i++) {
          
                try {
                    MxHttpConnection conn = new MxHttpConnection(new URL(urls[i]));
                    if(_setFcsCookie) {
                        conn.setRequestProperty("COOKIE", cookieString);
                    }
                    InputStream in = conn.getInputStream();
                    ImageInfo imageInfo = imageInfos.get(i);
					// transport returns the bytes copied; e.g. 1024 recorded against 1000 copied
					// prints a mismatch line but does not stop the pass.
					long transferedFileSize = TransportUtil.transport(in, new LocalOutputStream(getOutDir(), imageInfo._fileName));
					long dbFileSize = imageInfo._fileSize;
					//validate file sizes
					if (transferedFileSize != dbFileSize) {
						System.out.println("Size doesn't match: (db)" + dbFileSize + " vs (transfer)" + transferedFileSize +" for file:" + imageInfo._fileName);
					}
					
                    // A non-null error stream becomes a checked exception, which is not caught
                    // below and leaves the method directly.
                    if (conn.getErrorStream() != null) {						
							throw new Exception("Connection to fcs failed");
                    }
                    conn.disconnect();
                    conn = null;
                }
                catch (RuntimeException e) {
                	// exit either rethrows, under DO_NOT_EXIT, or shuts the session down and ends
                	// the JVM.
                	exit(e);
                }
            }
       
       // Counted once per pass, not once per file.
       _total ++;
 	}
    
    private long getFileSize(Context context, String oid,String formatName, String fileName)  throws Exception
    {
    	MQLCommand command = new MQLCommand();
    	boolean result =  command.executeCommand(context, "print bus $1 select $2 dump $3", 
    			new String[] {oid,"format[" + formatName + "].file["+ fileName  +"].size", "|"});
    	
    	if(!result)
    	{
    		throw new Exception(command.getError());
    	}
    	
    	// The trimmed output is parsed as a long, e.g. "2048\n" gives 2048; any other text throws
    	// NumberFormatException.
    	return Long.parseLong(command.getResult().trim());
    			
    }
	public boolean keepDoingWork() {
		// Post-decrement means a count of 2 yields true, true, then false, leaving the counter at
		// -1; perpetual mode always continues.
		return _perpetual  ||  _txFileCount-- > 0 ;
	}
	
	public boolean hasExtraArgs()
	{
		return true;
	}
	 
	public void reset() {
	}
	
	 /**
	  * Pairs a file name with its database size so the size check can run after the transfer.
	  */
	 public class ImageInfo {
		 
		 public String _fileName;
		 private final long _fileSize;
		 
		 
		 public ImageInfo(String fileName, long fileSize)
		 {
			 this._fileName = fileName;
			 this._fileSize = fileSize;
		 }
	 }
	 
	 public class LocalOutputStream extends OutputStream {
		 
		 private FileOutputStream _fileOutputStream;
		 
		 /**
		  * The file is created or truncated as soon as the stream is built; fileName is joined
		  * through its toString value.
		  */
		 public LocalOutputStream(String outDir, Object fileName) throws Exception {
			 _fileOutputStream = new FileOutputStream(outDir + "/" + fileName);
		 }		 

		  public void write(byte bys[], int i, int j) throws IOException {
		    	_fileOutputStream.write(bys, i, j);
		  }


	 		public void write(byte[] bytes) throws IOException {
	 			// Routes the whole array through the three-argument write so every path reaches
	 			// the same file stream.
	 			write(bytes, 0,  bytes.length);
	 		}
			
			public void write(int b) throws IOException {
				_fileOutputStream.write(b);
			}
		 
		 
		 public void close() throws IOException {
				
				_fileOutputStream.close();
			}
	 }
}
