/*
 * Sends a multipart/form-data POST through MxHttpConnection and returns the server's reply. The
 * constructor fixes a boundary and the content type. Callers must call setRequestParams and
 * setArgs before beginUpload, because beginUpload iterates both maps. beginUpload sends the
 * headers, writes each form field and the header of a "File" part, then hands back the stream for
 * the caller to write the file body. finishUpload ends the body, checks for status 200 and returns
 * the response text.
 */
package com.calnera.util;

import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import matrix.util.Mime64;
import matrix.util.MxHttpConnection;

public class MxHttpMultipartUploadConnection
{
  private MxHttpConnection _conn;
  private String _boundary;
  public boolean _sendAuthHeader = false;
  private String _userName = null;
  private String _password = "";
  private HashMap _headers;
  private HashMap _args;
  private OutputStream _out;

  public MxHttpMultipartUploadConnection(URL url)
    throws Exception
  {
    this._conn = new MxHttpConnection(url);

    this._conn.setRequestProperty("x-MxEncoding", "UTF8");
    // The boundary is "mx" followed by the current time in milliseconds, for example "mx12345".
    this._boundary = new StringBuffer().append("mx").append(System.currentTimeMillis()).toString();

    this._conn.setRequestProperty("Content-Type", new StringBuffer().append("multipart/form-data; boundary=").append(this._boundary).toString());
  }

  public void setAuthType(String authType)
  {
  }

  public void setAuth(String userName, String password)
  {
    this._sendAuthHeader = true;
    this._userName = userName;
    if (this._password != null)
      this._password = password;
  }

  public void setPassword(String password)
  {
    this._password = password;
  }

  public void setArgs(HashMap args) {
    this._args = args;
  }

  public void setRequestParams(HashMap headers) {
    this._headers = headers;
  }

  public OutputStream beginUpload(String fName)
    throws Exception
  {
    Iterator iter = this._headers.keySet().iterator();

    while (iter.hasNext()) {
      String key = (String)iter.next();
      this._conn.setRequestProperty(key, (String)this._headers.get(key));
    }

    if ((this._sendAuthHeader) && (this._userName != null) && (!"".equals(this._userName))) {
      // The Basic header carries "user:password" encoded with Mime64, using the platform's default
      // charset. It is added only after setAuth with a non-empty user name.
      this._conn.setRequestProperty("Authorization", new StringBuffer().append("Basic ").append(Mime64.encode(new StringBuffer().append(this._userName).append(":").append(this._password).toString().getBytes())).toString());
    }

    // The stream is opened only after all request properties are set, since headers precede the
    // body.
    this._out = this._conn.getOutputStream();

    ArrayList extraArgs = parseFormParams(this._args);

    iter = extraArgs.iterator();
    while (iter.hasNext()) {
      String[] elements = (String[])iter.next();

      emitArg(elements[0], elements[1]);
    }

    // This part's header is written last with a fixed text/plain type. Whatever the caller writes
    // to the returned stream becomes the part's content.
    writeln(new StringBuffer().append("--").append(this._boundary).toString());
    writeln(new StringBuffer().append("Content-Disposition: form-data; name=\"File\"; filename=\"").append(fName).append("\"").toString());
    writeln("Content-Type: text/plain");
    writeln("");

    return this._out;
  }

  public OutputStream getOuptutStream()
    throws Exception
  {
    if (this._out == null) {
      throw new Exception("Outpit stream has not been initialized");
    }

    return this._out;
  }

  /**
   * Each field is a boundary line, its disposition line, a blank line and then the value.
   */
  public void emitArg(String name, String value)
    throws Exception
  {
    writeln(new StringBuffer().append("--").append(this._boundary).toString());
    writeln(new StringBuffer().append("Content-Disposition: form-data; name=\"").append(name).append("\"").toString());
    writeln("");
    writeln(value);
  }

  /**
   * A String value gives one pair, and an ArrayList gives one pair per item with the key repeated.
   * Values of any other type are dropped. For example, {a:"1", b:[x,y]} yields (a,1), (b,x),
   * (b,y), in the map's iteration order.
   */
  protected static ArrayList parseFormParams(HashMap extraArgs)
    throws Exception
  {
    ArrayList ret = new ArrayList();

    Iterator iter = extraArgs.keySet().iterator();
    while (iter.hasNext()) {
      String key = (String)iter.next();
      Object value = extraArgs.get(key);

      if ((value instanceof String)) {
        ret.add(new String[] { key, (String)value });
      } else if ((value instanceof ArrayList)) {
        Iterator iter2 = ((ArrayList)value).iterator();

        while (iter2.hasNext()) {
          String item = (String)iter2.next();
          ret.add(new String[] { key, item });
        }
      }
    }

    return ret;
  }

  public void writeln(String line) throws Exception {
    // Every line ends in CRLF and is encoded as UTF-8. getOuptutStream throws if beginUpload has
    // not yet opened the stream.
    getOuptutStream().write(new StringBuffer().append(line).append("\r\n").toString().getBytes("UTF8"));
  }

  public void setContentLength(int size) {
    this._conn.setContentLength(size);
  }

  /**
   * The blank line ends the file content, and the boundary with a trailing "--" closes the form. A
   * non-200 status throws with the URL and the error text, and so does an empty body. _out is
   * reset only when the reply is good.
   */
  public String finishUpload() throws Exception {
    writeln("");

    writeln(new StringBuffer().append("--").append(this._boundary).append("--").toString());

    this._out.close();

    if (this._conn.getResponseCode() != 200) {
      throw new Exception(new StringBuffer().append(this._conn.getURL()).append("  Server Failure\n").append(this._conn.getErrorString()).toString());
    }

    String response = this._conn.getResultString();
    this._out = null;

    if ((response == null) || ("".equals(response)))
    {
      throw new Exception("Remote server failed to respond to checkin request.");
    }

    return response;
  }
}
