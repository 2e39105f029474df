package matrix.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A simple HTTP Connection Helper
 *
 */
public class MxHttpConnection extends URLConnection
{
   // Default port numbers for HTTP and HTTPS.
   private static final int HTTP_DEFAULT_PORT	= 80;
   private static final int HTTPS_DEFAULT_PORT	= 443;
   
   // Definitions for headers.
   public static final String HEADER_HOST           = "Host";
   public static final String HEADER_CONTENT_TYPE   = "Content-Type";
   public static final String HEADER_CONTENT_LENGTH = "Content-length";
   
   // Definitions for known header values.
   public static final String HEADERVAL_DEFAULT_CHARSET = "ISO-8859-1";
   public static final String HEADERVAL_CHARSET_UTF8    = "utf-8";
   public static final String HEADERVAL_CONTENT_TYPE    = "text/xml";
   
   // Definitions for content length.
   public static final int CONTENT_LENGTH_CHUNKED       = -1;
   
   // HTTP response status
   public static final int HTTP_OK = 200; 

   private Socket _socket;
   /**
    * Proxy settings come from the standard http.proxyHost and http.proxyPort system properties;
    * the port defaults to 80 when unset.
    */
   private String _httpProxyHost = System.getProperty("http.proxyHost");
   private int _httpProxyPort = Integer.getInteger("http.proxyPort", HTTP_DEFAULT_PORT).intValue();
   private boolean _tcpNoDelay = true;
   private int _timeout = -1;
   private OutputStream _os = null;
   private InputStream _is = null;
   private Hashtable _headers = new Hashtable();

   private String _host, _method = "GET";
   private int _port;

   private Vector _responseKeyList = new Vector();
   private Vector _responseValueList = new Vector();	

   private int _responseCode = -1;
   private String _responseMessage;

   /**
    * The read-ahead buffer holds bytes pulled from the socket while parsing the status line and
    * headers; whatever lies past the blank line is handed on as the start of the body.
    */
   private byte [] _readAheadBuffer = new byte [8024];
   private int _currentBufferPosition = -1;
   private int _maxBufferPosition;
   private int _contentLength = 0;
   private boolean _isChunking;

   protected boolean _connected = false;

   private URL _url;

   public MxHttpConnection(URL url)
   {
      this(url, -1, false);
   }

   public MxHttpConnection(URL url, int timeout, boolean tcpNoDelay)
   {
      super(url);
      _url = url;

      _tcpNoDelay = tcpNoDelay;
      _timeout = timeout;
   }

   /** Set the HTTP method to be used (GET|POST|HEAD) - by default the method is set to GET */
   public void setMethod(String method)
   {
      _method = method;
   }

   /** Same as setRequestProperty(HEADER_CONTENT_TYPE, value) */
   
   public void setContentType(String value) throws Exception
   {
	   setRequestProperty(MxHttpConnection.HEADER_CONTENT_TYPE, value);
   }

   /** Set the size of the content - if you don't know the size or want to use chunking set the size to CONTENT_LENGTH_CHUNKED */
   public void setContentLength(int size)
   {
      _contentLength = size;
   }

   /**
    * Set a request property - this can then be retrieved using the getRequestProperty.<p>
    * Using the setRequestProperty(key, value) a second time does NOT set the value for
    * the header but appends the new value to the existing value using a "," (comma) as separator.
    * <pre>
    *  <code>
    *    setRequestProperty("pie", "ravioli");
    *    setRequestProperty("pie", "lemon");
    *    <p>
    *    System.out.println(getRequestProperty("pie"));
    *  </code><p>
    * This will result in the output <b>"ravioli,lemon"</b>
    * </pre>
    */
   public void setRequestProperty(String name, String value)
   {
      // Headers are written once, in connect(), so changing them afterwards would have no effect
      // on the request.
      if (_connected)
         throw new RuntimeException("Can't set request property, allready connected");

      String currentValue = getRequestProperty(name);
      if (currentValue != null)
         currentValue = currentValue + ",";
      else
         currentValue = "";

      // A repeated name is joined with a comma, e.g. "a" then "b" gives "a,b"; connect() therefore
      // adds Accept, Host and User-Agent onto any values the caller already set.
      _headers.put(name, currentValue+value);
   }

   /** Returns the URL for this connection */
   public URL getURL()
   {
      return _url;
   }

   private void buildSocket() throws IOException
   {
		try
		{
			_port = getPort(_url);
			_host = _url.getHost();

			// For HTTPS the proxy is handled inside the SSL socket factory, so the proxy host is
			// cleared and connect() then requests the plain file path, not the full URL.
			if( _url.getProtocol().equalsIgnoreCase( "HTTPS" )) {
				// Call a factory to construct our SSLSocket.
				_socket = SSLUtils.buildSSLSocket( _host, _port, _httpProxyHost, _httpProxyPort );
				
				// If a socket could not be constructed (e.g. no SSL engine available)
				// throw an IOException. Otherwise now that a connection has been made
				// ignore the _httpProxyHost.
				//
				_httpProxyHost = null;
				if( _socket == null ) throw new IOException();
			}
			else {
				// For plain HTTP through a proxy the socket goes to the proxy, and the Host header
				// later carries the proxy host and port.
				if (_httpProxyHost != null)
				{
					_host = _httpProxyHost;
					_port = _httpProxyPort;
				}
				_socket = new Socket(_host, _port);
			}

			if (_socket == null)
				throw new IOException("Can't create socket");

			_socket.setTcpNoDelay(_tcpNoDelay);

			if (_timeout > 0)
				_socket.setSoTimeout(_timeout);
		}
		catch (Exception ex)
		{
			// IOExceptions pass through unchanged; anything else is wrapped so that callers only
			// ever see IOException.
			if( ex instanceof IOException ) throw (IOException) ex;
			throw new IOException("Can't connect to: " + _url + " - " + ex.getMessage());
		}
	}

	/**
	 * Obtain the port number used by the URL. If a port number
	 * is specified, it will be returned. If the port number is not
	 * specified, a default port is returned based upon the URL's scheme.
	 */
	private static int getPort( URL url ) throws IOException
	{
		int port = url.getPort();
		if( port < 0 ) {
			//
			// If a port number has not been explicitly specified, the URL's
			// protocol is used to determine the port number.
			//
			if( url.getProtocol().equalsIgnoreCase( "HTTPS" ))
				port = HTTPS_DEFAULT_PORT;
			else
				port = HTTP_DEFAULT_PORT;
		}
		return port;
	}
	
   /** Returns an output stream to the URL - use it to write the content */
   public OutputStream getOutputStream() throws IOException
   {
      try
      {
         // Asking for the output stream always turns the request into a POST, so setContentLength
         // must already be called or connect() fails.
         setMethod("POST");
         if (_socket == null)
            connect();

         return _os;
      }
      catch (Exception ex)
      {
      	if( ex instanceof IOException ) throw (IOException) ex;
      	throw new IOException( ex.getMessage() );
      }
   }

   /** Get the response message string (for instance OK) */
   public String getResponseMessage() throws IOException
   {
      getResponseCode();
      return _responseMessage;
   }

   /** Get the response code for this response (for instance HTTP_OK) - see HttpURLConnection for values */
   public int getResponseCode() throws IOException
   {
      if (_responseCode > 0)
         return _responseCode;
      // The code is parsed as a side effect of opening the response stream; it stays -1 if the
      // status line cannot be read.
      getInputStream();
      
      return _responseCode;
   }

   /** If there is an error with the response code get a string representing the error message */
   public String getErrorString() throws IOException
   {
   	InputStream stream = getErrorStream();
   	if( stream != null ) {
         // getErrorStream() is called a second time here; both calls return the same cached
         // stream.
         return getMessage(getErrorStream());
   	}
   	
   	return null;
   }

   /** Get the string representing the response data */
   public String getResultString() throws IOException
   {
      return getMessage(getInputStream());
   }

   private static String getMessage(InputStream is)
   {
      BufferedReader reader = null;

      try {
         // The body is decoded as UTF-8, falling back to the platform charset. Line endings become
         // "\n", and a trailing newline is always appended.
         reader = new BufferedReader(new InputStreamReader(is, "UTF8"));
      } catch (Exception ex) {
         reader = new BufferedReader(new InputStreamReader(is));
      }

      StringBuffer buffer = new StringBuffer();
      try {
         String line;

         while ((line = reader.readLine()) != null) {
            buffer.append(line);
            buffer.append("\n");
         }
         reader.close();
      } catch (IOException io) {
      }

      return buffer.toString();
   }

   /** Get the input stream corresponding to the response data */

   public InputStream getInputStream() throws IOException
   {
      // The response is parsed only once; later calls return the same wrapped stream.
      if (_is != null)
         return _is;

      try
      {
         if (_socket == null)
            connect();

         // A chunked body must end with the closing chunk before the response is read, or the
         // server keeps waiting for more data.
         if (_isChunking)
            ((MxHttpChunkedOutputStream) _os).writeClosingChunk();

         _os.flush();
         _is = _socket.getInputStream();

         // Extract the status line.
         // NB. MAY RETURN AN EMPTY STRING, OR AN MSIE STYLE ERROR MESSAGE.
         String line = readLine(_is);

         if (line == null)
            throw new IOException("Can't read the status line from http request");

         // On a good day, this should be a version identifier followed by a
         // response code string followed by a message. In the real world,
         // things may be different.
         //
         _responseKeyList.addElement(null);
         _responseValueList.addElement(line);  // Store the status line.
         
         // The second token must be numeric. A status line such as "HTTP/1.0 200 OK" gives code
         // 200 and message "OK"; a single-token line throws NoSuchElementException, which is
         // rethrown as IOException.
         StringTokenizer st = new StringTokenizer(line);
         st.nextToken();
         _responseCode = Integer.parseInt(st.nextToken());
         StringBuffer sb = new StringBuffer();

         // Check if there is a message. If it is an empty string, then
         // no message was returned and _responseMessage will be an
         // empty string. This will be problematic if this request was made from
         // a browser and the browser makes use of the server response.
         //
         while (st.hasMoreTokens()) {
            sb.append(st.nextToken());
            if (st.hasMoreTokens())
               sb.append(" ");
         }
         _responseMessage = sb.toString();

         // Read the headers and save the possible content of subsequent
         // lines as well. It is possible that the server may have provided
         // MSIE style error messages. If this connection was made from a
         // browser, it will provide the server response as is to the
         // user upon hitting a 500 error (during a commit operation).
         //
         String name, value;
         boolean done = false;
         while (!done) {
            // readLine returns null for a blank line, so the loop stops at the empty line that
            // ends the headers, or at end of stream.
            line = readLine(_is);
            if (line == null) {
               done = true;
               break;
            }

            name = null;
            value = null;

            // Check if there is a valid name: value pair.
            //
            int ind = line.indexOf(": ");
            if (ind != -1) {
               name = line.substring(0, ind);
               value = line.substring(ind + 2);
            } else {
               // The whole line is the value: MSIE style error messages
               // will be caught here.
               //
               value = line;
            }

            if (value == null) {
               done = true;
               continue;
            }

            _responseKeyList.addElement(name);
            _responseValueList.addElement(value);
         }

         String encoding = getHeaderField("Transfer-Encoding");
         if (encoding != null && encoding.toLowerCase().indexOf("chunked") != -1)
         {
            _is = new ByteArrayInputStream(readChunkedBody(_is));
            return _is;
         }

         long size = -1;

         String length = getHeaderField(HEADER_CONTENT_LENGTH);
         // Content-Length is looked up case-insensitively. Without it the size is -1 and the body
         // is read until the stream ends.
         if (length != null)
            size = Long.parseLong(length);

         int remainderLength;
         // Bytes read ahead past the header end belong to the body. For example, with 8024 bytes
         // buffered and the headers ending at position 300, 7724 bytes are passed on as the
         // remainder.
         if (_currentBufferPosition == -1)
            remainderLength = 0;
         else
            remainderLength = _maxBufferPosition - _currentBufferPosition;

         byte [] remainder = new byte[remainderLength];

         if (remainderLength != 0)
            System.arraycopy(_readAheadBuffer, _currentBufferPosition, remainder, 0, remainderLength);

         _is = new MxHttpInputStream(_is, size, remainder);

         return _is;
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      	if( ex instanceof IOException ) throw (IOException) ex;
      	throw new IOException( ex.getMessage() );
      }
   }

   public void connect() throws IOException
   {
      // A POST needs either a real length or CONTENT_LENGTH_CHUNKED; the default of 0 is rejected.
      if ( _contentLength == 0 && "POST".equals(_method) )
         throw new IOException("The content length must either be set "+
               " to a valid value or to CONTENT_LENGTH_CHUNKED");

      buildSocket();

      _os = _socket.getOutputStream();

      // Construct the URI string to be requested from the server.
      // If a proxy has been used to make the connection, then
      // the use this URL without being parsed. The file part of the
      // URL will be used otherwise.
      //
      String URI = (_httpProxyHost == null) ? _url.getFile() : _url.toString();

      // Note: Intranet servers may choke on an empty URI. Server
      // will not see anything when a proxy is used.
      //
      if (URI.length() == 0)
         URI = "/";

      setRequestProperty("Accept", "*/*; q=.2");
      setRequestProperty(HEADER_HOST, _host + ':' + _port);
      setRequestProperty("User-Agent", "Enovia/MatrixOne");
      
      //
      // Determine whether or not the client is using chunking.
      // If the content length was specified as CONTENT_LENGTH_CHUNKED
      // then use chunking for the HTTP request.
      //
      _isChunking = ((_contentLength == CONTENT_LENGTH_CHUNKED));

      //
      // Construct the request line and the headers properly.
      // Special case: A type of 1.x may be declared for partial
      // conformance to the HTTP 1.1 spec in the request line of
      // the request. If chunking is being used (uncommon), the
      // request must be declared 1.1.
      //
      StringBuffer sb = new StringBuffer();
      // Chunked transfer encoding exists only in HTTP/1.1, so the version depends on whether
      // chunking is used.
      sb.append(_method+' '+URI+" HTTP/"+(_isChunking ? "1.1" : "1.0")+"\r\n");

      if (!_isChunking)
         setRequestProperty(HEADER_CONTENT_LENGTH, _contentLength + "");
      else
         setRequestProperty("Transfer-Encoding", "chunked");

      // Hashtable order is unspecified, so headers may be sent in any order.
      Enumeration en = _headers.keys();
      while (en.hasMoreElements())
      {
         String key =  (String) en.nextElement();
         sb.append(key + ": " + _headers.get(key) + "\r\n");
      }

      sb.append("\r\n");

      // The request line and headers are encoded as ISO-8859-1 so that each char becomes exactly
      // one byte.
      _os.write(sb.toString().getBytes("ISO-8859-1"));
      _os.flush();

      if (_isChunking)
         _os = new MxHttpChunkedOutputStream(_os);

      // From here on setRequestProperty and getRequestProperty throw.
      _connected = true;
   }

   /** Disconnect from the URL */
   public void disconnect()
   {
      try
      {
         // If connect() was never called the socket is null; the NPE is swallowed and the fields
         // stay unchanged.
         _socket.close();
         _is = null;
         _os = null;
         _connected = false;
      }
      catch (Exception ex)
      {
         // Nothing to worry about.
      }
   }

   /** Get the input stream corresponding to an error that has occured (if any) - null otherwise */
   public InputStream getErrorStream()
   {
   	try
   	{
   		getInputStream();  // ensure we have been called
   	}
   	catch(IOException iox)
   	{
   		//
   		// ignore
   		//
   	}

      // The error stream is the same stream as the normal response, returned only for codes of 400
      // and above.
      if( _responseCode >= 400 )
         return _is;

      return null;
   }

   /** If the URI is using a proxy then this will return <b>true</b> */
   public boolean usingProxy()
   {
      return _httpProxyHost != null;
   }

   private Vector makeVector(Enumeration en)
   {
      Vector ret = new Vector();
      while ( en.hasMoreElements() )
      {
         ret.addElement(en.nextElement());
      }
      return ret;
   }

   /** Get the name for the HTTP header field referenced by n - return null if there are fewer than n fields */
   public String getHeaderFieldKey(int n)
   {
   	try
   	{
   		getInputStream();  // ensure we have been called
   	}
   	catch(IOException iox)
   	{
   		//
   		// ignore
   		//
   	}
   	
      if( n < _responseKeyList.size() && n >= 0 )
      {
         return (String) _responseKeyList.elementAt(n);
      }

      return null;
   }

   /** Get the value for the HTTP header field referenced by name -- return null if it doesn't exist */
   public String getHeaderField(String name)
   {
   	try
   	{
   		getInputStream();  // ensure we have been called
   	}
   	catch(IOException iox)
   	{
   		//
   		// ignore
   		//
   	}

      int found = -1;
      // The last matching header wins, since the loop keeps overwriting found.
      for (int i = 0; i < _responseKeyList.size(); i++ )
      {
      	if( name == null ) {
      		//
      		// We may work around a problem with MSIE not
      		// understanding the difference between a standard
      		// MIME header when in fact we are in fact interested
      		// in the Status string. In this case the name is passed to
      		// us as a null value, but we know that it is found in
      		// position 0 of the MIME response.
      		//
      		if( _responseKeyList.elementAt(i) == null )
            	found = i;
      	}
      	else {
      		//
      		// Conventional mechanism. Do a case-insensitive
      		// match on the name of the field.
      		//
            if( name.equalsIgnoreCase((String) _responseKeyList.elementAt(i)))
               found = i;
      	}
      }

      if( found == -1 )
         return null;

      String ret = (String) _responseValueList.elementAt(found);

      if( ret != null )
         ret = ret.trim();

      return ret;
   }

   /** Get the value for the HTTP header field referenced by n -- return null if it doesn't exist */
   public String getHeaderField(int n)
   {
   	try
   	{
   		getInputStream();  // ensure we have been called
   	}
   	catch(IOException iox)
   	{
   		//
   		// ignore
   		//
   	}
   	
      if( n < _responseValueList.size() && n >= 0 )
      {
         return (String) _responseValueList.elementAt(n);
      }

      return null;
   }

   /**
    * Fills the buffer when it is empty and resets the position to -1 once it is drained. Bytes are
    * returned unsigned, so that 0xFF is not taken for the end of the stream.
    */
   private int readNextByte(InputStream is) throws IOException
   {
      if (_currentBufferPosition < 0)
      {
         _maxBufferPosition = is.read(_readAheadBuffer);
         _currentBufferPosition = 0;
      }

      int ret;
      if (_maxBufferPosition > 0)
         ret = _readAheadBuffer[_currentBufferPosition++] & 0xFF;
      else
         ret = -1;

      if (_currentBufferPosition >= _maxBufferPosition)
         _currentBufferPosition = -1;

      return ret;
   }

   private String readLine(InputStream is) throws IOException
   {
      StringBuffer sb = new StringBuffer();
      int c = 0;
      boolean done = false;
      while (!done && c != -1)
      {
         c = readNextByte(is);
         // CR is dropped anywhere in the line, not only before LF. At end of stream the loop
         // stops, and a partial line is returned.
         if( c == '\r' || c == -1)
            continue;

         if (c == '\n')
            done = true;
         else
            sb.append((char) c);
      }

      // An empty line and end of stream both give null.
      if (sb.length() == 0)
         return null;
      else
         return sb.toString();
   }

   /** Reads a chunked body up to and including the closing chunk and trailers. */
   private byte [] readChunkedBody(InputStream is) throws IOException
   {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      String line;
      while ((line = readLine(is)) != null)
      {
         int ext = line.indexOf(';');
         int chunkSize = Integer.parseInt((ext == -1 ? line : line.substring(0, ext)).trim(), 16);
         if (chunkSize == 0)
            break;
         for (int i = 0; i < chunkSize; i++)
         {
            int c = readNextByte(is);
            if (c == -1)
               throw new IOException("Unexpected end of chunked response");
            body.write(c);
         }
         readLine(is); // line end after the chunk data
      }
      while (readLine(is) != null)
         ; // trailers up to the blank line
      return body.toByteArray();
   }

   /** Returns a Map of the current request properties */
   public Map getRequestProperties()
   {
      if (_connected)
         throw new IllegalStateException("Already connected");

      return (_headers);
   }

   /** Get the value of a request property */
   public String getRequestProperty(String key)
   {
      if (_connected)
         throw new IllegalStateException("Already connected");

      return (String) _headers.get(key);
   }
}
