package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.RequestData;
import com.calnera.fcs.common.Resources;
import com.calnera.fcs.fcs.probe.Probe;
import com.calnera.jdl.Cookie;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FcsContext
{
	public FcsContext(){}
	public FcsContext(HttpServletRequest req,HttpServletResponse resp)
	{
		_req = req;
		_resp = resp;
		convertCookies(_req.getCookies());
	}

	public void setTicket(JobTicket ticket)
	{
		_ticket = ticket;
	}
	public void setReceipt(JobReceipt receipt)
	{
		_receipt = receipt;
	}
	
	private void convertCookies(javax.servlet.http.Cookie[] list)
	{
		if(list == null)
			return;
		ArrayList tmpList = new ArrayList();
		for(int t = 0;t < list.length;t++)
		{
			if(list[t].getName().charAt(0) != '$')
				tmpList.add(new Cookie(list[t].getDomain(), list[t].getName(), list[t].getValue()));
		}
		_cookies = new Cookie[tmpList.size()];
		tmpList.toArray(_cookies);
	}

	public void addItem(Item item)
	{
		_currentItem = item;
		_items.add(item);
	}
	
	public ArrayList getItems()
	{
		return _items;
	}

	public Item getCurrentItem()
	{
		return _currentItem;
	}
	
	/**
	 * For some operations it is necessary to keep a protocol cached from
	 * one execute to the next.  This provides a method for doing this - with the added advantage that
	 * the caller does not need to explicitly close the Protocol instance.  The class keeps a reference
	 * to the name, and closeProtocol() is called on the Protocol instance if the call is made to 
	 * getProtocol(String) with a different name.
	 */ 
	public void setProtocol(String name,Protocol protocol)
	{
		_name = name;
		_protocol = protocol;
	}
	
	/**
	 * Method used for accessing the protocol cached by the setProtocol call.  If the name passed
	 * in is different from the previous one, then the cached one is closed and disposed of.
	 * If null or the same value is passed for the name, then the cached one is returned.
	 */
	public Protocol getProtocol(String name)
	{
		if (name != null && !name.equals(_name))
			dispose();
		return _protocol;
	}
	
	public Protocol getProtocol()
	{
		return getProtocol(null);
	}
	
	public String encodeURL(String value)
	{
		return _resp.encodeURL(value);
	}
	
	/**
	 * The dispose is here for times when a server needs a cached protocol.  Call
	 * this to dispose of that protocol instance.
	 */
	public void dispose()
	{
	  try
	  {
			if (_protocol != null)
			{
				_protocol.closeProtocol();
				_name = null;
				_protocol = null;
			}
	  }
	  catch(Exception ex)
	  {
		Logger.log(ex);
	  }
	}
	
	public void setErrorPage(String errorPage)
	{
		_errorPage = errorPage;
	}
	public String getErrorPage()
	{
		return _errorPage;
	}
	
	public Cookie[] getCookies()
	{
		return _cookies;
	}
	
	public HttpServletResponse getResponseObject(){return _resp;}
	public HttpServletRequest getRequestObject(){return _req;}
	public JobTicket getTicket(){return _ticket;}
	public JobReceipt getReceipt(){return _receipt;}
	
	public void setCurrent(Item item)
	{
		_currentItem = item;
	}
	
	/**
	 * Request parameters the client sent beyond the FCS's own, handed back with the receipt.
	 */
	public void addUserParam(String name, String value)
	{
		_userParams.add(new UserParam(name, value));
	}

	public ArrayList getExtraUserParams()
	{
		return _userParams;
	}

	/**
	 * One request parameter: its name and one of its values.
	 */
	public static class UserParam
	{
		private final String _name;
		private final String _value;

		public UserParam(String name, String value)
		{
			_name = name;
			_value = value;
		}

		public String getName()
		{
			return _name;
		}

		public String getValue()
		{
			return _value;
		}
	}

	/**
	 * Adds an item that must be removed if the request fails, without making it the current one.
	 */
	public void addNewItem(Item item)
	{
		_items.add(item);
	}

	public void setContextConnect(String contextConnect)
	{
		_contextConnect = contextConnect;
	}

	public String getContextConnect()
	{
		return _contextConnect;
	}

	public void setDebug(boolean debug)
	{
		_debug = debug;
	}

	public boolean getDebug()
	{
		return _debug;
	}

	public void setNetworkChecksum(boolean networkChecksum)
	{
		_networkChecksum = networkChecksum;
	}

	public boolean isNetworkChecksum()
	{
		return _networkChecksum;
	}

	/** The alias of the key the sender (MCS) signed with. */
	public void setMCSKeyName(String name)
	{
		_mcsKeyName = name;
	}

	public String getMCSKeyName()
	{
		return _mcsKeyName;
	}

	/** The alias of this FCS's key the data was encrypted for. */
	public void setFCSKeyName(String name)
	{
		_fcsKeyName = name;
	}

	public String getFCSKeyName()
	{
		return _fcsKeyName;
	}

	/**
	 * The cookies to send on with requests this FCS makes for the client; by default those the
	 * client sent.
	 */
	public void setCookiesString(String cookies)
	{
		_cookiesString = cookies;
	}

	public String getCookiesString()
	{
		if (_cookiesString == null && _req != null)
			return _req.getHeader("Cookie");
		return _cookiesString;
	}

	/**
	 * The statistics of this request; a new probe is started on first use.
	 */
	public Probe getProbe()
	{
		if (_probe == null)
			_probe = new Probe();
		return _probe;
	}

	public void setProbe(Probe probe)
	{
		_probe = probe;
	}

	/**
	 * Takes one of the parallel operations this request may run, if one is left.
	 */
	public synchronized boolean canAsyncOP()
	{
		if (_asyncOps >= Resources.nbAsyncOpPerRequest())
			return false;
		_asyncOps++;
		return true;
	}

	/**
	 * Gives back an operation taken by canAsyncOP.
	 */
	public synchronized void releaseAsyncOP()
	{
		if (_asyncOps > 0)
			_asyncOps--;
	}

	/**
	 * A location that does not come from the ticket (a FileURL carries its own); getLocation finds
	 * it by name before looking in the ticket.
	 */
	public void addLocation(Location location)
	{
		_locations.put(location.getName(), location);
	}

	public Location getLocation(String name) throws FcsException
	{
		Location location = (Location) _locations.get(name);
		return location != null ? location : new Location(this, name);
	}

	/** The location of the request. */
	public Location getLocation(RequestData request) throws FcsException
	{
		return getLocation(request.getLocationName());
	}

	/** A folder of this server for the files a job of the context works on, made on first use. */
	public String getWorkspaceDir() throws IOException
	{
		if (_workspaceDir == null)
			_workspaceDir = Files.createTempDirectory("fcsworkspace").toString();
		return _workspaceDir;
	}

	private String _workspaceDir;
	private HashMap _locations = new HashMap();
	private Probe _probe;
	private int _asyncOps = 0;
	private ArrayList _userParams = new ArrayList();
	private String _contextConnect;
	private boolean _debug;
	private boolean _networkChecksum;
	private String _mcsKeyName;
	private String _fcsKeyName;
	private String _cookiesString;
	private Protocol _protocol;
	private ArrayList _items = new ArrayList();
	private String _errorPage = "";
	private Cookie[] _cookies = null;
	private String _name;
	private HttpServletResponse _resp;
	private HttpServletRequest _req;
	private JobTicket _ticket;
	private JobReceipt _receipt;
	private Item _currentItem;
}
