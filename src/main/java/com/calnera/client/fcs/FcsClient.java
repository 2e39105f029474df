package com.calnera.client.fcs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import matrix.util.MxHttpConnection;

/**
 * FcsClient. This is a simple client for the FCS servlet.
 * 
 */
public class FcsClient {
    
    /**
     * Counts the bytes read; once checking is on, reads past _size report end of stream. _checking
     * starts false and is never set here.
     */
    static class FcsClientInputStream extends FilterInputStream {
        long _readSoFar;
        long _size;
        public int read() throws IOException {
            int ret = super.read();
            // The count goes up even when the underlying read returns -1.
            _readSoFar++;
            if (_checking && _readSoFar > _size)
                return -1;
            return ret;
        }
        boolean _checking = false;
        public FcsClientInputStream(long size, InputStream in) {
            super(in);
            this._size = size;
        }
        public int read(byte[] b, int off, int len)
                    throws IOException {
                int cnt = super.read(b, off, len);
                // A -1 from the underlying stream lowers the count by one.
                _readSoFar += cnt;
                if (_checking && _readSoFar > _size)
                     return 0;
                 return cnt;
        }
    }

    /**
     * The null status monitor does not display anything.
     */
    public static final StatusMonitor2 NULL_MONITOR = new StatusMonitor2() {
        public void start(long countBytes, int countFiles) {
        }
        public void startFile(String name, long size) {
        }
        public void endFile() {
        }
        public void updateStatus(int byteCount) {
        }
        public void end() {
        }
        public void debug(String msg) {
        }
        public void info(String msg) {
        }
        public void warn(String msg) {
        }
    };
    
    /**
     * Private URL action for checkin.
     */
    public static final String CHECKIN_ACTION = "checkin";
    /**
     * Private URL action for about.
     */
    public static final String ABOUT_ACTION = "about";
    
    /**
     * Private URL action for checkout.
     */
    public static final String CHECKOUT_ACTION = "checkout";
    
    /**
     * Private URL action for local copy.
     */
    public static final String COPY_ACTION = "copy";

    /**
     * Private URL action for checkin and checkout.
     */
    public static final String CHECKOUT_AND_CHECKIN_ACTION = "checkoutAndCheckin";
    
    /**
     * FCS servlet parameter prefix to avoid conflict with
     * user defined params.
     */
    public static final String FCS_PARAM_PREFIX = "__fcs__";

    /**
     * Private URL action for dynamic image.
     */
    public static final String DYNAMIC_IMAGE_ACTION = "dynamicImage";
    
    /**
     * servlet parameter for dynamic image
     */
    public static final String IMAGE_ACTION_ARG = "arg";

    /**
     * Character encoding of URLs.
     */
    public static final String URL_CHARACTER_ENCODING = "UTF8";
    
    /**
     * The chunking threshold property key.
     */
    public static final String CHUNK_KEY = "matrix.fcsClient.chunkingThreshold";
    
    /**
     * Run option  
     */
    public static final String EXEC_PROG_ACTION = "exec";
    
    /**
     * Random number generator.
     */
    private static Random rand = new Random();
    
    /**
     * Chunk threshold
     */
    public static long CHUNK_THRESHOLD = 2040109465L;
 
    /**
     * Keep-alive ping period in milliseconds: 300000 ms is 5 minutes.
     */
    public static long MCS_REFRESH_INTERVAL = 300000L;
    /**
     * Check in files.
     * @param ticketStr the ticket string
     * @param urlStr the url string
     * @param cookieStr the cookie string
     * @param args extra arguments
     * @param inSrc the input stream source.
     * @param mcsURL the mcs url to keep alive
     * @throws Exception on error
     * @return the receipt
     */
    public static String checkin(String ticketStr, String urlStr, final String cookieStr, 
                                HashMap args, InputStreamSource inSrc, String mcsURL) 
                                  throws Exception {
        return checkin(ticketStr, urlStr, cookieStr, args, inSrc, mcsURL, NULL_MONITOR);
    }


    /**
     * Check in files.
     * @param ticketStr the ticket string
     * @param urlStr the url string
     * @param cookieStr the cookie string
     * @param args extra arguments
     * @param inSrc the input stream source.
     * @param mcsURL the mcs url to keep alive
     * @param monitor the status monitoring object.
     * @throws Exception on error
     * @return the receipt
     */
    public static String checkin(String ticketStr, String urlStr, String  cookieStr,
                                HashMap args, InputStreamSource inSrc, String mcsURL, StatusMonitor monitor) 
                                      throws Exception {
        String receipt;
        
        // Chunking is decided once, from the declared total, before any bytes are sent.
        final boolean chunking = inSrc.getTotalFileBytes() > CHUNK_THRESHOLD;
        
        /*
          keep the mcs server alive for the duration of the checkin
         */
        final McsKeepAliveThread   keepAliveThread = new McsKeepAliveThread(mcsURL, cookieStr);
        
        final URL url = new URL(urlStr);
        // A time-plus-random boundary makes a clash with file contents unlikely.
        final String boundary = "mx" + System.currentTimeMillis() + rand.nextInt();
        final String endBoundary = "--" + boundary + "--";
        
        final MxHttpConnection uc = new MxHttpConnection(url);
        
        uc.setRequestProperty("Accept-Language", "en-us");

        receipt = "";
        if (cookieStr != null && cookieStr.length() > 0)
            uc.setRequestProperty("Cookie", cookieStr);

        uc.setRequestProperty("x-MxEncoding", "UTF8");
        uc.setContentType("multipart/form-data; boundary=" + boundary);
        if (args == null)
            args = new HashMap();
        
        // The ticket is put into the caller's map, so the caller sees the change, and it
        // overwrites any earlier jobTicket.
        args.put(resolveFcsParam("jobTicket"), ticketStr);

        monitor.start(inSrc.getTotalFileBytes(), inSrc.getNumberOfFiles());
        
        // First do the extra params. 
        
        final ByteArrayOutputStream outPar = new ByteArrayOutputStream();
        for (Iterator iter = parseFormParams(args).iterator(); iter.hasNext(); ) {
            String[] elements = (String[])(iter.next());
            writeFormField(outPar, boundary, elements[0], elements[1]);
        }
                
        // now do the headers 
        
        final byte[][] headers = new byte[inSrc.getNumberOfFiles()][];
        
        StringBuffer tmpBuffer = new StringBuffer();
        int headersLength = 0;

        // Part headers are encoded ahead of time so their exact byte length can go into the
        // content length.
        for (int i = 0; i < inSrc.getNumberOfFiles(); ++i) {
            tmpBuffer.setLength(0);
            tmpBuffer.append("--");
            tmpBuffer.append(boundary);
            tmpBuffer.append("\r\n");
            tmpBuffer.append("Content-Disposition: form-data; name=\"fileData\"; filename=\"");
            tmpBuffer.append(inSrc.getFileName(i));
            tmpBuffer.append("\"\r\n");
            tmpBuffer.append("Content-Type: text/plain\r\n\r\n");
            headers[i] = tmpBuffer.toString().getBytes(URL_CHARACTER_ENCODING);
            headersLength += headers[i].length;
        }
        
        final byte[] headerBytes = outPar.toByteArray();
        
        // Set the content length,  possibly chunking. 
        
        outPar.close();

        if (!chunking) {
            // Each file ends with a CRLF written by writeln, giving 2 bytes per file, plus
            // endBoundary and its CRLF. Example: 100 form bytes, 80 header bytes, 1000 file bytes,
            // 1 file and a 30-character end boundary give 100+80+1000+2+30+2 = 1214.
            long length = headerBytes.length  
            + headersLength  
            + inSrc.getTotalFileBytes()
            + inSrc.getNumberOfFiles() * 2 
            + endBoundary.length() + 2;

	        // The cast to int only fits sizes below 2^31; the chunking threshold sits just below
	        // that limit.
	        uc.setContentLength((int)length);
        }
        else {
	        uc.setContentLength(-1);
        }
        // The thread is started only here, after setup has succeeded; the finally below always
        // stops it.
        keepAliveThread.start();
        try {
	        final BufferedOutputStream out = new BufferedOutputStream(uc.getOutputStream());
	        out.write(headerBytes);
	        
	        boolean abort = false;
	        
	        InputStream in = null;
        
	        /*
	         * Write the files. 
	         */
	        
	        for (int i = 0; i < inSrc.getNumberOfFiles() && !abort; ++i){
	            // Files are taken from the source in order, so index i has to line up with the
	            // headers built above.
	            String fileName = inSrc.getNextFileName();
	            monitor.startFile(fileName, inSrc.getCurrentFileSize());
	            in = inSrc.getNextInputStream();
	                out.write(headers[i]);
		            // On abort, the current stream is left open for the cleanup below to close.
		            if (transport(monitor, in, out) < 0) {
		                abort = true;
		                break;
		            }
		            in.close();
		            monitor.endFile();
		        writeln(out, "");
		        out.flush();
	        }
	       
	        monitor.end();

	        if (!abort) {
	            if (chunking) {
	                // In chunked mode, this extra field tells the server the file is complete.
	                writeFormField(out, boundary, resolveFcsParam("doneWithFile"), "true");
	            }
	            writeln(out, endBoundary);
	            out.flush();
	            
	            // Reading the response code is what sends the request and waits for the server.
	            if (uc.getResponseCode() != 200) 
	                throw new Exception(urlStr + "  FCS Server failure\n" + uc.getErrorString());

	            receipt = uc.getResultString();
	            if (receipt.length() == 0)
	                throw new Exception("Receipt is empty");
	                
	        }
	        if (abort && in != null) {
	            // attempt to close before we blow out.
	            try {
	                in.close();
	            }
	            catch (final IOException ei) {
	            }
	        }
        }catch(Exception ex){
        	throw ex;
        } finally {
        	keepAliveThread.stopThread();
        }
        return receipt;
    }
    
    /**
     * Check in the files of an InputStreamSource_2.
     * @throws Exception on error
     * @return the receipt
     */
    public static String checkin(String ticketStr, String urlStr, String cookieStr,
                                HashMap args, InputStreamSource_2 inSrc, String mcsURL)
                                  throws Exception {
        return checkin(ticketStr, urlStr, cookieStr, args, inSrc, mcsURL, NULL_MONITOR);
    }

    /**
     * Check in the files of an InputStreamSource_2, reporting to the monitor.
     * @throws Exception on error
     * @return the receipt
     */
    public static String checkin(String ticketStr, String urlStr, String cookieStr,
                                HashMap args, InputStreamSource_2 inSrc, String mcsURL, StatusMonitor monitor)
                                  throws Exception {
        return checkin(ticketStr, urlStr, cookieStr, args, new SequentialSource(inSrc), mcsURL, monitor);
    }

    /**
     * Presents an InputStreamSource_2 as an InputStreamSource: one walk over the files takes
     * their names and sizes, then the source is reset and walked again while sending.
     */
    static class SequentialSource implements InputStreamSource {
        private final InputStreamSource_2 _src;
        private final ArrayList _names = new ArrayList();
        private final ArrayList _sizes = new ArrayList();
        private long _total;
        private int _index = -1;

        SequentialSource(InputStreamSource_2 src) {
            _src = src;
            _src.reset();
            while (_src.hasNext()) {
                _names.add(_src.getFileName());
                _sizes.add(new Long(_src.getFileSize()));
                _total += _src.getFileSize();
                _src.next();
            }
            _src.reset();
        }
        public InputStream getNextInputStream() throws IOException {
            InputStream in = _src.getInputStream();
            _src.next();
            return in;
        }
        public String getNextFileName() {
            _index++;
            return (String) _names.get(_index);
        }
        public String getFileName(int index) {
            return (String) _names.get(index);
        }
        public boolean hasNext() {
            return _src.hasNext();
        }
        public StatusMonitor getMonitor() {
            return null;
        }
        public long getTotalFileBytes() {
            return _total;
        }
        public int getNumberOfFiles() {
            return _names.size();
        }
        public long getCurrentFileSize() {
            return ((Long) _sizes.get(_index)).longValue();
        }
    }

    /**
     * Send a ticket for an action to the server.
     * @param action the action the ticket is for
     * @return the server response as a string.
     * @throws Exception on error
     */
    public static String sendTicket(String action, String ticketStr, String urlStr, String cookieStr, HashMap args, String mcsURL) throws Exception {
        if (urlStr == null)
            throw new Exception("No FCS URL for action " + action);
        return sendTicket(ticketStr, urlStr, cookieStr, args, mcsURL);
    }

    /**
     * Ask an FCS for its release: the "ds_fcsversion" header of its about page.
     * @param rootURL the URL of the web application, up to "servlet"
     * @param cookieStr the cookie string
     * @return the release string, or null when the server gives none
     * @throws Exception on error
     */
    public static String pingVersion(String rootURL, String cookieStr) throws Exception {
        if (!rootURL.endsWith("/"))
            rootURL = rootURL + "/";
        final HttpURLConnection uc = (HttpURLConnection) new URL(rootURL + "servlet/fcs/" + ABOUT_ACTION).openConnection();
        if (cookieStr != null && cookieStr.length() > 0)
            uc.setRequestProperty("Cookie", cookieStr);
        if (uc.getResponseCode() != 200)
            throw new Exception(rootURL + "  FCS Server failure");
        final String version = uc.getHeaderField("ds_fcsversion");
        uc.getInputStream().close();
        return version;
    }

    /**
     * Writes one multipart text field: boundary, disposition, blank line, then the value.
     */
    private static void writeFormField(OutputStream out, String boundary, String name, String value) throws Exception {
        writeln(out, "--" + boundary);
        writeln(out, "Content-Disposition: form-data; name=\"" + name + "\"");
        writeln(out, "");
        writeln(out, value);
    }

    /**
     * Send a ticket to the server.
     * @param ticketStr the ticket to send.
     * @param urlStr the URL string to send to.
     * @param cookieStr the cookie string.
     * @param args the extra arguments.
     * @param mcsURL the mcs url
     * @return the server response as a string.
     * @throws Exception on error
     */
    public static String sendTicket(String ticketStr, String urlStr, String cookieStr, HashMap args, String mcsURL) throws Exception {
        return sendTicket(ticketStr, urlStr, cookieStr, args, mcsURL, null, false);
    }

    /**
     * Send a ticket for an action to the server, keeping the MCS session alive meanwhile when
     * asked; the FCS release the server answers with is put into the map under "ds_fcsversion".
     * @return the server response as a string.
     * @throws Exception on error
     */
    public static String sendTicket(String action, String ticketStr, String urlStr, String cookieStr, HashMap headers,
            String mcsURL, boolean keepAlive, StatusMonitor2 monitor) throws Exception {
        if (urlStr == null)
            throw new Exception("No FCS URL for action " + action);
        monitor.debug("Sending the " + action + " ticket to " + urlStr);
        return sendTicket(ticketStr, urlStr, cookieStr, null, mcsURL, headers, keepAlive);
    }

    private static String sendTicket(String ticketStr, String urlStr, String cookieStr, HashMap args, String mcsURL,
            HashMap headers, boolean keepAlive) throws Exception {
        final URL url = new URL(urlStr);
        final MxHttpConnection conn = new MxHttpConnection(url);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("Accept-Language", "en-us");
        conn.setRequestProperty("x-MxEncoding", "UTF8");
        if (cookieStr != null && cookieStr.length() > 0)
            conn.setRequestProperty("Cookie", cookieStr);
        
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        
        if (args == null)
            args = new HashMap();

        // Started only when keepAlive is asked; stopThread sets its flag and wakes it from its sleep.
        final McsKeepAliveThread keepAliveThread = new McsKeepAliveThread(mcsURL, cookieStr);
        
        args.put(resolveFcsParam("jobTicket"), ticketStr);
        
        if (keepAlive)
            keepAliveThread.start();
        try {
	        addFormParams(out, parseFormParams(args));
	        
	        conn.setContentLength(out.size());
	        conn.getOutputStream().write(out.toByteArray());
	        
	        if (conn.getResponseCode() != 200)
	            throw new Exception(urlStr + "  FCS Server failure\n" + conn.getErrorString());
	        if (headers != null)
	            headers.put("ds_fcsversion", conn.getHeaderField("ds_fcsversion"));
	        return conn.getResultString();
        }catch(Exception ex){
        	throw ex;
        } finally {
        	keepAliveThread.stopThread();
        }
    }
    
    
    // Helper class in charge of keeping the Mcs server alive
    static class  McsKeepAliveThread extends Thread {
    	private volatile boolean _localStop;
    	private URL _url;
    	private String _cookieString;
    	/**
    	 * With no http URL the thread starts stopped, so run returns at once and no ping is sent.
    	 */
    	public McsKeepAliveThread(String mcsUrl, String cookieString) {
    		this._localStop = true;
    		_cookieString = cookieString;
    		try {
    			if (mcsUrl == null || !mcsUrl.startsWith("http"))
    				return;
    			this._url = new URL(mcsUrl + "/servlet/fcs/" + ABOUT_ACTION);
    			this._localStop = false;
    		}
    		catch (Exception ex) {
    		}
    	}
    	
    	public void stopThread() {
    		this._localStop = true;
    		interrupt();
    	}
    	
    	/**
    	 * Sleeps first, then pings the about action with the session cookie; any failure stops all
    	 * further pings.
    	 */
    	public void run() {
    		while (!this._localStop) {
    			try {
    				sleep(MCS_REFRESH_INTERVAL);
    				// Checked after sleeping so that a stop during the sleep prevents a last ping.
    				if (this._localStop)
    					return;
    				final HttpURLConnection uc = (HttpURLConnection)this._url.openConnection();
    				uc.setDoOutput(false);
    				if (this._cookieString != null) {
    		            uc.setRequestProperty("Cookie", this._cookieString);
    		        }
    				uc.getInputStream();
    			}
    			catch (Exception ex) {
    				this._localStop = true;
    			}
    		}
    	}
    }
    
    private static void addFormParams(OutputStream out, ArrayList list) throws Exception {
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            String[] elements = (String[]) iter.next();
            // name=value pairs joined by "&"; only the value is URL-encoded, with the platform
            // default encoding.
            out.write((elements[0] + "=" + URLEncoder.encode(elements[1]) + (iter.hasNext() ? "&" : "")).getBytes(URL_CHARACTER_ENCODING));
        }
    
    }
    
    /**
     * String values give one pair; an ArrayList gives one pair per item with the same key. Other
     * value types, including null, are dropped. The order follows HashMap iteration.
     */
    private static ArrayList parseFormParams(HashMap extraArgs) throws Exception {
        final ArrayList ret = new ArrayList();        
        
        for (Iterator iter = extraArgs.keySet().iterator(); iter.hasNext(); ) {
        	final String key = (String)iter.next();
        	Object value = extraArgs.get(key);
        	
        	if (value instanceof String)
        		ret.add(new String[] {key, (String)value});
        	
        	else if (value instanceof ArrayList) {
        		for (Iterator iter2 = ((ArrayList)value).iterator(); iter2.hasNext(); ) {
        			String item = (String)iter2.next();
        			ret.add(new String[] {key, item});
        		}
        	}
        }
        
        return ret;
    }
    
    /**
     * Check out a file.
     * @param ticketStr the ticket string
     * @param urlStr the receiving url
     * @param cookieStr the cookie string
     * @param extraArgs the extra arguments
     * @param outSrc The Output stream source.
     * @param mcsUrl the mcs url to keep alive
     * @throws Exception on any error
     */
    public static void checkout(String ticketStr, String urlStr, 
                                String cookieStr,  HashMap extraArgs, 
                                OutputStreamSource outSrc, String mcsUrl) 
                                   throws Exception {
       checkout(ticketStr, urlStr, cookieStr, extraArgs, outSrc, mcsUrl, NULL_MONITOR);
    }


    /**
     * Check out a file.
     * @param ticketStr the ticket string
     * @param url the receiving url
     * @param cookieStr the cookie string
     * @param extraArgs the extra arguments
     * @param outSrc The Output stream source.
     * @param mcsUrl the mcs url to keep alive
     * @param monitor the monitor that displays status or aborts the operation.
     * @throws Exception on any error
     */
    public static void checkout(String ticketStr, String url, String cookieStr, 
                                   HashMap extraArgs, OutputStreamSource outSrc, 
                                   String mcsUrl, StatusMonitor monitor) 
                                       throws Exception {

        // This thread is started before the connection, so the finally stops it on every path.
        final McsKeepAliveThread  keepAliveThread = new McsKeepAliveThread(mcsUrl, cookieStr);
		keepAliveThread.start();

		try{
			final HttpURLConnection uc = (HttpURLConnection)new URL(url).openConnection();
	
			uc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			
			uc.setDoOutput(true);
			uc.setDoInput(true);
			uc.setUseCaches(false);
			
			uc.setRequestMethod("POST");
			
			if (cookieStr != null) {
			    uc.setRequestProperty("Cookie", cookieStr);
			}
			
			uc.connect();
			
			final OutputStream out = uc.getOutputStream();
			
			// Add the fcs job ticket.
			
			if (extraArgs == null)
			  extraArgs = new HashMap();
			
			extraArgs.put(resolveFcsParam("jobTicket"), ticketStr);
			
			addFormParams(out, parseFormParams(extraArgs));
			
			out.close();
			
			if (uc.getResponseCode() != 200) 
			    throw new Exception("Request failed - ");
	
			// Throws NullPointerException if the response has no Content-Type.
			String contentType = uc.getContentType().trim();
			String boundary = "";
			
			if (contentType.startsWith("multipart/mixed")) {
			    int p = contentType.indexOf("boundary");
			    
			    if (p < 0)
			        throw new Exception("No boundary found");
			    contentType = contentType.substring(p + "boundary".length());
			    p = contentType.indexOf("=");
			    
			    if (p < 0)
			        throw new Exception("No boundary found");
			    
			    // The boundary is used exactly as given after "=", so a quoted boundary would keep
			    // its quotes and never match.
			    boundary = "--" + contentType.substring(p + 1);
			    InputStream in = uc.getInputStream();
			    
			    // Lines are read byte by byte, one char a byte, so that part bodies can be read as bytes.
			    final DataInputStream reader = new DataInputStream(new BufferedInputStream(in));
			    
			    String line;
			    
			    // A part's body ends at the next part's boundary line, which starts the next part.
			    for (line = reader.readLine(); line != null; line = boundary.equals(line.trim()) ? line : reader.readLine()) {
			        line = line.trim();
	                if ("".equals(line))
	                    continue;
			        
			        if (!line.equals(boundary))
			            continue;
			        
			        // Parse the next file here
			        // First get the file name and size from content disp
			        
			        long size = -1;
			        String fileName = null;
			        boolean inLine = true;
			        
			        // The blank line that ends a part's headers has no colon, so getHeader returns
			        // null and the loop stops.
			        while ((line = reader.readLine().trim()) != null) {
			            // Empty line signifies end of header
			            
			            final String[] header = getHeader(line);
			            
			            if (header == null)
			                break;
			            
			            if (header[0].compareToIgnoreCase("Content-length") == 0) {
			                size = Long.parseLong(header[1]);
			                continue;
			            }
			            if (header[0].compareToIgnoreCase("Content-type") == 0) {
			                final String type = header[1];
			                continue;
			            }
			            
			            
			            if (header[0].compareToIgnoreCase("Content-Disposition") != 0) {
			                break;
			            }
			            
			            String value = header[1];
			            
			            // First strip the inline
			            int t = value.indexOf(";");
			            
			            if (t > 0) {
			                // t - 1 also drops the last character before ';', so a value of
			                // "inline;" gives "inlin", and inLine is not used afterwards.
			                final String tmp = value.substring(0, t - 1);
			                inLine = tmp.compareToIgnoreCase("inline") == 0;
			                value = value.substring(t + 1);
			            }
			            
			            t = value.indexOf("filename=\"");
			            
			            if (t < 0) {
			                throw new Exception("Can't find filename in content disposition:" + value);
			            }
			            
			            // Takes everything after filename=" and drops the last character, which
			            // assumes a closing quote ends the value.
			            fileName = value.substring(t + "filename=\"".length(), value.length() - 1);
			        }
			        
			        if (fileName == null || size < 0) {
			            throw new Exception("Missing file name or file size");
			        }
			        // The name arrives as ISO-8859-1 characters and is decoded again as UTF-8, to
			        // get back non-ASCII names.
			        String decodedfileName =new String(fileName.getBytes("ISO-8859-1"), "UTF8");
					
			        final BufferedOutputStream outFile = new BufferedOutputStream(outSrc.getNextOutputStream(decodedfileName, false));
			        
			        // A part's body is the bytes that its Content-length gives.
			        final byte[] buf = new byte[8192];
			        for (long left = size; left > 0; ) {
			            final int n = reader.read(buf, 0, (int) Math.min(buf.length, left));
			            if (n < 0)
			                break;
			            outFile.write(buf, 0, n);
			            left -= n;
			            try {
			                monitor.updateStatus(n);
			            }
			            catch (final RuntimeException ex) {
			                outFile.close();
			                throw new Exception("Aborted by user");
			            }
			        }
			        
			        outFile.close();
			        
			        // The body ends at the next boundary line; the closing boundary "--X--" ends the
			        // answer.
			        while ((line = reader.readLine()) != null && line.trim().length() == 0)
			            ;
			        if (line == null || line.trim().equals(boundary + "--"))
			            break; 
			    }
			    
			    return;
			}
			
			String fileName = uc.getHeaderField("Content-Disposition");
	        // Assumes filename= is present and quoted; the +1 skips the opening quote and the next
	        // line drops the closing one.
	        int p = fileName.indexOf("filename=") + "filename=".length();
	                
			fileName = fileName.substring(p + 1);
			fileName = fileName.substring(0, fileName.length() - 1);
	
			fileName = new String(fileName.getBytes("ISO-8859-1"), "UTF8");
			
			// Names ending in zip or gz are flagged so the output source can treat them as
			// archives.
			final boolean isZip = fileName.endsWith("zip") || fileName.endsWith("gz");
			
			final BufferedOutputStream outFile = new BufferedOutputStream(outSrc.getNextOutputStream(fileName, isZip));
			
			final InputStream in = uc.getInputStream();
			
	        if (transport(monitor, in, outFile) < 0)
	            throw new Exception("Aborted by user");
	        outFile.close();
		}
		finally{
			keepAliveThread.stopThread();
		}
    }

    /**
     * get the header parts of a header line.
     * @param line the line to process.
     * @return the header contents or null if no more headers are available.
     */
    private static String[] getHeader(String line) {
        if (line == null)
            return null;
        
        final int p = line.indexOf(":");
        
        if (p < 0)
            return null;
        
        String[] ret = new String[2];
        
        ret[0] = line.substring(0, p).trim();
        ret[1] = line.substring(p + 1).trim();
        return ret;
    }
    
    /**
     * Return the fcs matrixParam corresponding to the given 
     * name. 
     * @param name the name to resolve. 
     */
    public static String resolveFcsParam(final String name) {
        return FCS_PARAM_PREFIX + name;
    }
    
    /**
     * Copy a stream to another, reporting progress to the monitor.
     * The copy is aborted if the monitor throws a runtime exception.
     * @param monitor the status monitor
     * @param in input stream
     * @param out output stream
     * @return the transported number of bytes, or -1 on abort
     * @throws Exception on error.
     */
    private static long transport(StatusMonitor monitor, InputStream in, OutputStream out) throws Exception{
        // Reads in 1024-byte blocks. A monitor RuntimeException closes out and returns -1.
        final int buffSize = 1024;
        long total  = 0;

        final byte[] buf = new byte[buffSize];
        
        boolean abort = false;
        int count; 
        
        // The abort flag is tested after the next read, so one more block is read before the loop
        // ends.
        while ((count = in.read(buf, 0, buffSize)) > 0 && !abort) {
            out.write(buf, 0, count);
            total += count;
            
            try {
                monitor.updateStatus(count);
            }
            
            catch (final RuntimeException ex) {
                out.close();
                abort = true;
            }
        }
        
        if (abort) {
            return -1;
        }

        return total;
    }
    
    /**
     * Write a string to an out stream.
     * @param out the output stream to write to.
     * @param line the line to write. A \r\n will be appended automatically.
     * @throws Exception on any error.
     */
    private static void writeln(OutputStream out, String line) throws Exception {
        // Every line is encoded as UTF-8 and ends with CRLF, as multipart bodies require.
        out.write((line + "\r\n").getBytes(URL_CHARACTER_ENCODING));
    }
}
