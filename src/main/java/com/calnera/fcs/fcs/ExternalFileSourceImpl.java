/*
 * Moves files to and from an HTTP server for an external location. Check-in opens a multipart
 * upload to the URL found in the item's request data and returns its stream. checkinEnd later
 * finishes that same connection, held in _conn, so one instance serves one upload at a time.
 * Check-out posts a form built from the item's hash name and returns the response body. Both merge
 * fixed parameters from the element given to init with parameters decoded from the item, so init
 * must run first.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.Resources;
import org.jdom.Element;
import com.calnera.util.MxHttpMultipartUploadConnection;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import matrix.util.Mime64;

/**
 * Default implementation of the external file store integration interface.  Use this
 * class if you want to send the files to an HTTP server.  Extend this class to
 * use other protocols.
 *
 */
public class ExternalFileSourceImpl implements ExternalFileSource
{

  private MxHttpMultipartUploadConnection _conn;
  protected LocationInfo _info;
  protected OutputStream _out;
  private Element _params;
	/**
	 * Prefix marking a parameter as an HTTP request header instead of a form field; it is cut from
	 * the name.
	 */
	private static String HEADER_VARIABLE = "__HEADER__";

  public OutputStream getCheckinStream(FcsContext fcsContext, LocationInfo locationInfo, String fileName  ) throws FcsException
  {
    try
    {
      Item item = fcsContext.getCurrentItem();
			String userName = Resources.encode(item.getUserName());
      String comment = item.getComment();
			HashMap[] allParams = makeMap("checkinParams", item.getInterfaceRequestData());
			HashMap params = allParams[0];
			HashMap headers = allParams[1];
      String url = getParamValue(params, "url");
			if (url == null)
				throw new FcsException("Missing URL in the request parameters");
      params.put("user", userName);
      params.put("comment", comment);
      _conn = new MxHttpMultipartUploadConnection(new URL(url));
      _conn.setAuth(locationInfo.getUserName(), locationInfo.getPassword());
      // authType is only read, not removed, so it is also sent with the other fields.
      _conn.setAuthType((String)params.get("authType"));
      _conn.setContentLength(-1);
      _conn.setArgs(params);
			_conn.setRequestParams(headers);
      // Bytes written to the returned stream become the file part; the upload stays open until
      // checkinEnd.
      return _conn.beginUpload(fileName);
    }
    catch (Exception e)
    {
      // If handleException returns instead of throwing, the caller gets null.
      FcsServlet.handleException(e);
      return null;
    }
  }

  public InputStream getCheckoutStream(FcsContext fcsContext,
                                       LocationInfo locationInfo) throws FcsException
  {
    try
    {
      String user;
      String password;
      Item item = fcsContext.getCurrentItem();
			HashMap tmp[] = makeMap("checkoutParams", item.getHashName());
			HashMap params = tmp[0];
			HashMap requestParams = tmp[1];
      String url = getParamValue(params, "url");
			if (url == null)
				throw new FcsException("Missing URL in the request parameters");
      if (item.getLock())
        params.put("lock", "true");
      String userName = Resources.encode(item.getUserName());
      params.put("user", userName);
      HttpURLConnection uc = (HttpURLConnection) ( (new URL(url)).
                                                  openConnection());
      uc.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded");
      uc.setDoOutput(true);
      uc.setDoInput(true);
      uc.setUseCaches(false);
      uc.setRequestMethod("POST");
			Iterator iter = requestParams.keySet().iterator();
			while(iter.hasNext())
			{
				String key = (String)iter.next();
				uc.setRequestProperty(key,(String)requestParams.get(key));
			}
			user = locationInfo.getUserName();
      password = locationInfo.getPassword();
      // Basic authentication is sent when either the user name or the password is set.
      if (((user != null)) || (password != null))
        uc.setRequestProperty("Authorization", "Basic " + Mime64.encode( (user + ":" + password).getBytes()));
			uc.connect();

			OutputStream out = uc.getOutputStream();
			iter = params.keySet().iterator();
			int t = 0;
			while(iter.hasNext())
			{
				String key = (String)iter.next();
				// For two fields the body is k1=e1&k2=e2, where each e is the value passed through
				// Resources.encode; field order follows the HashMap and is not fixed.
				String line = (t > 0 ? "&" : "") + key + "=" + Resources.encode((String)params.get(key));
				out.write(line.getBytes("UTF8"));
				t++;
			}
			out.write("\r\n".getBytes("UTF8"));
			InputStream ret = uc.getInputStream();

      // The status is read only after the body stream is fetched; anything other than 200 is a
      // failure, and no stream is returned.
      if (uc.getResponseCode() != HttpURLConnection.HTTP_OK)
			  throw new Exception("Request failed - ");
			return ret;
    }
    catch (Exception ex)
    {
      FcsServlet.handleException(ex);
      return null;
    }
  }

	/**
	 * Returns a value and removes its key, so an entry such as url is used but not sent on as a
	 * form field; null when the key is absent.
	 */
	private String getParamValue(Map params,String key)
	{
		if (!params.containsKey(key))
			return null;
		String ret = (String)params.get(key);
		params.remove(key);
		return ret;
	}

	/**
	 * Builds form fields and headers: first the param children of the named section of the init
	 * element, then the entries of a HashMap deserialized from the Mime64 value, which replace
	 * config entries of the same name. "__HEADER__Accept" goes to the headers as "Accept"; other
	 * names go to the fields. Index 0 holds the fields, index 1 the headers.
	 */
	private HashMap[] makeMap(String section,String value) throws Exception
	{
		HashMap ret = new HashMap(),header = new HashMap();
		ByteArrayInputStream bis = new ByteArrayInputStream(Mime64.decode(value));
		ObjectInputStream ois = new ObjectInputStream(bis);
		Element params = _params.getChild(section);
		if(params != null)
		{
			Iterator iter = params.getChildren("param").iterator();
			while(iter.hasNext())
			{
				Element element = (Element)iter.next();
				String key = element.getAttributeValue("name").trim();
				if(key.startsWith(HEADER_VARIABLE))
				{
					String name = key.substring(HEADER_VARIABLE.length());
					header.put(name, element.getTextTrim());
				}
				else
					ret.put(key, element.getTextTrim());

			}
		}
		HashMap temp = (HashMap)ois.readObject();
		Iterator iter = temp.keySet().iterator();
		while(iter.hasNext())
		{
			String key = (String)iter.next();
			if(key.startsWith(HEADER_VARIABLE))
			{
				String name = key.substring(HEADER_VARIABLE.length());
				header.put(name, temp.get(key));
			}
			else
				ret.put(key, temp.get(key));
		}
		return new HashMap[]{ret,header};
	}

  /**
   * Closing the outputStream does not finish the upload.  This method
   * finishes the http upload.
   * @return the result of the upload, or null if it failed
   */
  public String checkinEnd() throws FcsException
  {
    try
    {
      // Only works after getCheckinStream has opened _conn.
      if (_conn == null)
        throw new Exception("Connection is null");
      // Closes the file part with an empty line and sends the doneWithFile field, then the
      // server's reply is returned as the hash name.
      _conn.writeln("");
      _conn.emitArg(FcsClient.resolveFcsParam("doneWithFile"), "true");
      return _conn.finishUpload();
    }
    catch (Exception ex)
    {
      FcsServlet.handleException(ex);
      return null;
    }
  }

  public void init(LocationInfo locationInfo, Element params)
  {
    _params = params;
  }
}
