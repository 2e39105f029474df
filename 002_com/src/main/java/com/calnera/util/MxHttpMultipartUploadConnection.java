package com.calnera.util;

import com.calnera.client.fcs.Mime64;
import com.calnera.client.fcs.http.MxHttpConnection;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstraction of a multipart checkin.  Uploading starts with
 * <code>beginUpload</code>.  Each time the client wants to add an argument or 
 * data to a checkin, it calls that specific method.  When the client is 
 * complete with the checkin process, <code>finishUpload</code> must be called.
 */
public class MxHttpMultipartUploadConnection {
    private String _boundary;
    private String _userName = null;
    private String _password = "";
    private Map<String,String> _args;
    private MxHttpConnection _conn;
    public boolean _sendAuthHeader = false;
    private OutputStream _out;
    private Map<String, String> _headers;

    /**
     * Creates a multipart upload connection to the given URL.
     * @param url     The URL to upload to.
     * @throws Exception
     */
    public MxHttpMultipartUploadConnection(URL url) throws Exception
    {
        _conn = new MxHttpConnection(url);
        _conn.setRequestProperty("x-MxEncoding", "UTF8");

        // The boundary must not occur in the body; a millisecond timestamp makes it unique per
        // connection, for example mx1700000000000.
        _boundary = "mx" + System.currentTimeMillis();

        // Basic authentication
        if (_sendAuthHeader && _userName != null && !"".equals(_userName))
        {
           _conn.setRequestProperty(
                 "Authorization",
                 "Basic "
                       + Mime64.encode((_userName + ":" + _password)
                             .getBytes()));

        }

        _conn.setRequestProperty("Content-Type",
              "multipart/form-data; boundary=" + _boundary);
    }

    /**
     * Sets the userName and password for authentication. These should be set prior to calling <code>
     * beginUpload</code>.
     * @param userName Name of user on server.
     * @param password The password.
     */
    public void setAuth(String userName, String password) {
        _sendAuthHeader = true;
        _userName = userName;
        // The test is on the current field, which starts as an empty string, so a null password
        // argument is stored as given.
        if (_password != null) {
            _password = password;
        }
    }

    /**
     * Sets the password for authentication. This should be set prior to calling<code>beginUpload</code>.
     * @param password The password.
     */
    public void setPassword(String password) {
        _password = password;
    }

    /**
     * Sets the form arguments sent ahead of the file.
     * @param args The argument names and values.
     */
    public void setArgs(Map<String, String> args) {
        _args = args;
    }

    public void setRequestParams(Map<String, String> headers) {
      _headers = headers;
    }

    /**
     * Starts the upload; must be called before any data is written.
     */
    public OutputStream beginUpload(String fileName) throws Exception
    {
       // Basic authentication
       if (_sendAuthHeader && _userName != null && !"".equals(_userName))
       {
          _conn.setRequestProperty(
                "Authorization",
                "Basic "
                      + Mime64.encode((_userName + ":" + _password)
                            .getBytes()));
       }

       // Request headers must be set before getOutputStream opens the connection; setRequestParams
       // must have been called with a non-null map or this throws.
       for (String header : _headers.keySet())
       {
          _conn.setRequestProperty(header, _headers.get(header));
       }

       // From here on the body is written; form arguments precede the file part, and setArgs must
       // have supplied a non-null map.
       _out = _conn.getOutputStream();

       // write out args
       for (String[] nameValue : parseFormParams(_args))
       {
          emitArg(nameValue[0], nameValue[1]);
       }

       // write out filename
       writeln("--" + _boundary);
       writeln("Content-Disposition: form-data; name=\"File\"; filename=\""
             + fileName + "\"");

       writeln("Content-Type: text/plain");
       // The blank line ends the part headers; everything the caller writes to the returned stream
       // becomes the file content.
       writeln(""); // header termination line

       return _out;
    }

    /**
     * Retrieves the output stream allowing data to be sent to the server.
     * @return The data output stream.  This stream will be discarded by the
     * client when the client calls <code>finishUpload</code> or
     * <code>beginUpload</code>.
     */
    public OutputStream getOuptutStream() throws Exception
    {
       if (_out == null)
       {
          throw new Exception("Output stream has not been initialized");
       }

       return _out;
    }


    /**
     * Adds a named argument to the upload.
     * @param name The name of the value to set
     * @param value The value to set
     */
    public void emitArg(String name, String value) throws Exception {
        // Write out boundary, argument name
        writeln("--" + _boundary);
        // The value is written raw on the following line, so a value containing the boundary would
        // corrupt the multipart body.
        writeln("Content-Disposition: form-data; name=\"" + name + "\"");        
        writeln("");
        // Write out value
        writeln(value);
    }

    /**
     * Converts the arguments into a list of name and value pairs.
     *
     * @param nameVals   the argument names and values
     * @return List of name and value pairs
     *
     *@throws Exception  If an error occurs.
     */
    protected static List<String[]> parseFormParams(
            Map<String,String> nameVals) throws Exception {

        List<String[]> result = new ArrayList<String[]>();
        String paramName;
        String paramVal;

        // Pairs come out in the map's iteration order, which sets the order of form fields in the
        // body.
        Iterator<String> i = nameVals.keySet().iterator();

        while ( i.hasNext() ) {
            String[] temp = new String[2]; // Name, Value
            paramName = i.next();
            paramVal =  nameVals.get(paramName);
            temp[0] = paramName;
            temp[1] = paramVal;
            result.add(temp);
        }

        return result;
    }

    
    public void writeln(String value) throws Exception {
        // Every line ends in CRLF, as multipart framing requires, and is encoded as UTF-8 to match
        // the x-MxEncoding header.
        getOuptutStream().write((value + "\r\n").getBytes("UTF8"));
    }
    
    
    /** 
     * Sets the length of the content. 
     * @param contentLength The value of the content length for the HTTP header. 
     */ 
    public void setContentLength(int contentLength) 
    { 
        _conn.setContentLength(contentLength); 
    } 

    /**
     * Signals that the client has finished uploading.  This method waits for the
     * server to respond.
     * @return The server response.
     * @throws Exception Thrown when the server responds with a
     * failure header.
     */
    public String finishUpload() throws Exception
    {
       // The CRLF ends the file data, and the closing delimiter with trailing dashes marks the
       // last part.
       this.writeln("");
       this.writeln("--" + _boundary + "--");
       _out.close();

       // Any status other than 200 is a failure, and the error text from the connection goes into
       // the exception.
       if (_conn.getResponseCode() != HttpURLConnection.HTTP_OK)
       {
          throw new Exception(_conn.getURL() + "  Server Failure\n"
                + _conn.getErrorString());
       }

       String resultStr = _conn.getResultString();

       // Clearing the stream makes further writes fail until beginUpload opens a new one.
       _out = null;

       if (resultStr != null && !"".equals(resultStr))
       {
          return resultStr;
       }
       else
       {
          // A 200 response with an empty body still counts as a failed checkin.
          throw new Exception("Remote server failed to respond to checkin request.");
       }
    }

    /**
     * Has no effect.
     */
    public void setAuthType(String authType) {
    }

    /**
     * Set a request property that will be sent to the server with the request headers.
	 * @param name The name of parameter
	 * @param value The value of the parameter
     */
    public void setRequestProperty(String name, String value) {
        _conn.setRequestProperty(name, value);
    }

    public final String getBoundary()
    {
      return _boundary;
    }
}
