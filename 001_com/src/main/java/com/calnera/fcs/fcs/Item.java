package com.calnera.fcs.fcs;

import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.MCSInfo;
import com.calnera.fcs.common.RequestData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Item represents the unit of access for a vaulted object. An Item object can
 * get its InputStream to access the data to be streamed out, it can get an
 * Outputstream to write to for uploading the data
 */

public class Item {
	private Location _location; // the Location for the the item
	private String _userName;
	/*
	 * the name used to store and access the file on the vaulted server
	 */
	private String _hashName;
	private String _fileName; // the original name of the file
	private String _path; // the full path and file name(not just the
							// filename) as specified for checkin
	private RequestData _request; // the original request data
	/**
	 * -1 means unknown; getSize then asks the protocol and caches the answer.
	 */
	private long _size = -1; // the file size of the item
	private FcsContext _fcsContext; // the context of the FCS operation
	private boolean _lock; // is the file locked

	private Item(Location location, FcsContext fcsContext,
			RequestData request, String userName) {
		_location = location;
		_fcsContext = fcsContext;
		_request = request;
		_userName = userName;
	}

	private Item(Location location, String path, String hashName, FcsContext fcsContext,
			long size, boolean lock, String userName) {
		_location = location;
		_fcsContext = fcsContext;
		// An empty path is stored as null so callers only need to check for null.
		_path = (path == null || path.equals("")) ? null : path;
		_hashName = hashName;
		_size = size;
		_lock = lock;
		_userName = userName;
	}

	/**
	 * getFileName returns the original filename input
	 */
	public String getFileName() {
		return _fileName;
	}
	
	/**
	 * gets the name used to store the file on the vault site. 
	 * @return the store file name
	 */
	public String getHashName(){
		return _hashName;
	}

	/**
	 * getVcPath returns the path from the checkin request
	 * @return the path, or an empty string if there is no request
	 */
	public String getVcPath() {
		// Assumes any non-null request is CheckinData; another RequestData type throws
		// ClassCastException. getComment checks the type instead.
		if (_request != null)
			return ((CheckinData) _request).getPath();

		return "";
	}

	/**
	 * getSpecifier returns the specifier from the checkin request
	 * @return String specifier as set by the client side call
	 */	
	public String getSpecifier() {
		if (_request != null)
			return ((CheckinData) _request).getSpecifier();

		return "";
	}

	/**
	 * getSpecifierType returns the specifier type from the checkin request
	 * @return String specifier type as set by the client side call 
	 */
	public String getSpecifierType() {
		if (_request != null)
			return ((CheckinData) _request).getSpecifierType();

		return "";
	}

	/**
	 * getQualifier returns the Interface Qualifier that was specified when the file was checked in
	 * @return String Interface Qualifier
	 */
	public String getQualifier() {
		if (_request != null)
			return ((CheckinData) _request).getQualifier();
		return "";
	}

	/**
	 * gets an optional description for the file that can be specified at checkin
	 * @return String description (comment) for the file
	 */
	
	public String getComment() {
		String ret = null;
		if (_request != null && (_request instanceof CheckinData)) {
			ret = ((CheckinData) _request).getComment();
		}
		return ret;
	}

	/**
	 * is the object to be checked in locked
	 * @return boolean true if the file is locked
	 */	
	public boolean getLock() {
		return _lock;
	}

	/**
	 * getPath returns the path of the file to be checked in. This the
	 * full path and filename as specified by the client.
	 * @return a String path and filename
	 */
	public String getPath() {
		return _path;
	}
	/**
	 * getUserName returns the user name
	 * @return a String user name 
	 */
	public String getUserName() {
		return _userName;
	}

	public void setSize(long size) {
		_size = size;
	}
 
	/**
	 * getInterfaceRequestData returns the qualifier string of the checkin request
	 * @return a String string as sent from the client side call
	 */
	public String getInterfaceRequestData() {
		String ret = null;
		if (_request != null && (_request instanceof CheckinData)) {
			ret = ((CheckinData) _request).getQualifier();
		}
		return ret;
	}

	/**
	 * getSize returns the file size of the Item
	 * @return a long files size, -1 if it was un-able to determine
	 * the file size
	 */
	public long getSize() {
		// A failed lookup leaves the size at -1, so the next call tries again.
		if (_size < 0) {
			try {
				_size = getProtocol().size(_hashName);
			} catch (Exception ex) {
			}
		}
		return _size;
	}

	/**
	 * Always queries the protocol; on failure size stays 0, so the result falls back to the stored
	 * _size.
	 */
	public long getMaxSize() {
		long size = 0;
		try {
			size = getProtocol().size(_hashName);
		} catch (Exception ex) {
		}
		return Math.max(size, _size);
	}

	/**
	 * getProtocol returns the Protocol object for the item's location
	 * @return a Protocol object
	 * @throws FcsException if the protocol can't be created
	 */
	public Protocol getProtocol() throws FcsException {
		// Double-checked creation keeps one Protocol per location name inside a shared context;
		// the inner check stops two threads from both creating one.
		String locName = _location.getName();
		if (_fcsContext.getProtocol(locName) == null) {
			synchronized (_fcsContext) {
				if (_fcsContext.getProtocol(locName) == null)
					_fcsContext.setProtocol(locName, Protocol.getProtocol(
							_fcsContext, _location.getInfo()));

			}
		}
		return _fcsContext.getProtocol(locName);
	}

	/**
	 * lets the client get an output stream to write to to upload the data 
	 * into the vaulted item
	 * @param context FcsContext object
	 * @param fName Filename as a String
	 * @return an OutputStream object
	 * @throws IOException if it can't open the stream
	 */
	public OutputStream getOutputStream(FcsContext context, String fName)
			throws IOException {
		// create returns the stored hash name, which replaces any earlier one; the original name
		// is kept separately.
		_fileName = fName;
		try {
			Protocol prot = getProtocol();
			_hashName = prot.create(fName);
			OutputStream outp = prot.getOutputStream();
			FCSStreamFilter filter = getFilter();
			// A location filter may wrap the raw stream, for example to transform data on checkin.
			if (filter != null)
				outp = filter.getCheckinStream(context, _location, outp);
			return outp;

		} catch (FcsException ex) {
			throw new IOException(ex.getMessage());
		}
	}
	private FCSStreamFilter getFilter() {
		return _location.getInfo().getFilter();

	}

    public void remove () throws FcsException {
        Protocol prot = getProtocol();
        prot.remove(_hashName);
    }
	/**
	 * returns an InputStream object for the item
	 * @param context the FcsContext object
	 * @return an InputStream object for the vaulted data
	 * @throws IOException when it can't open the Input stream
	 */
	public InputStream getInputStream(FcsContext context) throws IOException {
		try {
			Protocol prot = getProtocol();
			// Opens by hash name, the stored name, not the original file name.
			prot.open(_hashName);
            InputStream in = prot.getInputStream();
            FCSStreamFilter filter = getFilter();
           if (filter != null)
              in = filter.getCheckoutStream(context, _location, in);
            return in;
		} catch (Exception ex) {
			// All failures are reported as IOException with only the message, so the cause is
			// lost.
			throw new IOException(ex.getMessage());
		}
	}

	// Factory functions
	private static Location getLocation(FcsContext fcsContext,
			RequestData request) throws FcsException {
		return new Location(fcsContext, request.getLocationName());
	}

	private static Item newItem(Location location, RequestData request, FcsContext fcsContext, 
			String userName) throws FcsException {
		return new Item(location, fcsContext, request, userName);
	}

	public static Item newItem(MCSInfo mcs, RequestData request,
			FcsContext fcsContext) throws FcsException {
		return newItem(getLocation(fcsContext, request), request,
				fcsContext, mcs.getUserName());
	}

	public static Item getItem(Location location, String key,
			FcsContext fcsContext, long fileSize, String userName) throws FcsException {
		// No path and no lock for this factory.
		return new Item(location, null, key, fcsContext, fileSize, false, userName);
	}

	public static Item getItem(MCSInfo mcs, RequestData request, String path, String key,
			FcsContext fcsContext, long fileSize, boolean lock) throws FcsException {
		return new Item(getLocation(fcsContext, request), path, key, fcsContext,
				fileSize, lock, mcs.getUserName());
	}

    public void setHashName(String hashName) {
		_hashName = hashName;
	}

}
