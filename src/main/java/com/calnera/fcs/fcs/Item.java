package com.calnera.fcs.fcs;

import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.MCSInfo;
import com.calnera.fcs.common.RefFileData;
import com.calnera.fcs.common.RequestData;

import com.calnera.client.fcs.http.FcsBadDBChecksumException;
import com.calnera.fcs.common.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
	private Long _start; // first byte of the range asked for, null for the whole file
	private Long _end; // last byte of the range asked for, null for the whole file
	private String _corelationID;
	private String _dbChecksum; // the checksum the database holds for the file
	private boolean _computeDBChecksum;
	private boolean _dbChecksumWarnOnly;
	private boolean _computeNetworkChecksum;
	private MessageDigest _dbDigest;
	private MessageDigest _networkDigest;
	private InputStream _prefetched; // the stream callInputStream opened ahead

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
		return fcsContext.getLocation(request);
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

	public static Item getItem(RequestData request, String path, String key, FcsContext fcsContext, long fileSize,
			boolean lock) throws FcsException {
		Item item = new Item(getLocation(fcsContext, request), path, key, fcsContext, fileSize, lock, null);
		item._request = request;
		return item;
	}

	/**
	 * An item for a range of the stored file (start and end are the first and last byte, null for
	 * the whole file), read under the file name given.
	 */
	public static Item getItem(RequestData request, String path, String key, FcsContext fcsContext, long fileSize,
			boolean lock, Long start, Long end, String fileName) throws FcsException {
		Item item = getItem(request, path, key, fcsContext, fileSize, lock);
		item._start = start;
		item._end = end;
		item._fileName = fileName;
		return item;
	}

	public static Item newItem(RequestData request, FcsContext fcsContext) throws FcsException {
		return newItem(getLocation(fcsContext, request), request, fcsContext, null);
	}

	/**
	 * An item of the request's location that refers to the file the request's URL names; the file
	 * stays where it is.
	 */
	public static Item createFromUrl(FcsContext context, RefFileData request) throws FcsException {
		Item item = newItem(request, context);
		item._fileName = request.getFilename();
		item._hashName = item.getProtocol().createRef(request.getUrl());
		return item;
	}

	/** An item of the location read under the file name given. */
	public static Item getItem(Location location, String key, FcsContext fcsContext, String fileName, long fileSize)
			throws FcsException {
		Item item = new Item(location, null, key, fcsContext, fileSize, false, null);
		item._fileName = fileName;
		return item;
	}

	/**
	 * The item of the checkin request made as a hard link of this item's stored file, in the same
	 * location.
	 */
	public Item createHardLink(FcsContext context, CheckinData request) throws FcsException {
		Item item = newItem(request, context);
		item._fileName = request.getFileName();
		item._hashName = getProtocol().createHardLink(_hashName);
		item._size = getSize();
		return item;
	}

	/**
	 * An output stream to write the item under the file name, checked at its close against the
	 * database's checksum when asked.
	 */
	public OutputStream getOutputStream(String fName) throws FcsException {
		OutputStream out;
		try {
			out = getOutputStream(_fcsContext, fName);
			if (!_computeDBChecksum)
				return out;
			_dbDigest = MessageDigest.getInstance("MD5");
		} catch (IOException | NoSuchAlgorithmException e) {
			throw new FcsException(e);
		}
		return new DigestOutputStream(out, _dbDigest) {
			public void close() throws IOException {
				super.close();
				checkDBChecksum();
			}
		};
	}

	/** Throws (or, warn only, logs) when the checksum of the bytes is not the database's. */
	private void checkDBChecksum() throws IOException {
		if (_dbChecksum == null || _dbChecksum.length() == 0)
			return;
		String computed = getDBCheckSumFromInputStream();
		if (!_dbChecksum.equalsIgnoreCase(computed)) {
			String msg = "Checksum of " + _hashName + " is " + computed + ", the database holds " + _dbChecksum;
			if (!_dbChecksumWarnOnly)
				throw new FcsBadDBChecksumException(msg);
			Logger.log(_fcsContext, msg);
		}
	}

	/** The first byte of the range read. */
	public long start() {
		return _start == null ? 0 : _start.longValue();
	}

	/** The last byte of the range read. */
	public long end() {
		return _end == null ? getSize() - 1 : _end.longValue();
	}

	public String getCorelationID() {
		return _corelationID;
	}

	public void setCorelationID(String corelationID) {
		_corelationID = corelationID;
	}

	/** The checksum the database holds; the bytes read are checked against it when asked. */
	public void setDBCheckSum(String checksum) {
		_dbChecksum = checksum;
	}

	public void computeDBChecksum(boolean on) {
		_computeDBChecksum = on;
	}

	/** With warn only, a checksum that differs is logged instead of failing the read. */
	public void dBchecksumWarnOnly(boolean warnOnly) {
		_dbChecksumWarnOnly = warnOnly;
	}

	public boolean isDbCheckSumWarnOnly() {
		return _dbChecksumWarnOnly;
	}

	public void computeNetworkChecksum(boolean on) {
		_computeNetworkChecksum = on;
	}

	/** The checksum of the bytes read so far (hexadecimal MD5), null when none is computed. */
	public String getDBCheckSumFromInputStream() {
		return hex(_dbDigest);
	}

	/** The checksum of the bytes sent so far, for the client to check the transfer. */
	public String getNetworkCheckSumFromInputStream() {
		return hex(_networkDigest);
	}

	private static String hex(MessageDigest digest) {
		if (digest == null)
			return null;
		StringBuilder sb = new StringBuilder();
		for (byte b : ((MessageDigest) cloneDigest(digest)).digest())
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}

	private static Object cloneDigest(MessageDigest digest) {
		try {
			return digest.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean exists() throws FcsException {
		return getProtocol().exists(_hashName);
	}

	/** The time the stored file was last changed, in milliseconds. */
	public long getStorageLastModified() throws FcsException {
		return getProtocol().getLastModified(_hashName);
	}

	/** Starts reading the item ahead, in a thread of its own; getInputStream then returns that stream. */
	public void callInputStream() {
		InOutAsyncItemStream stream = new InOutAsyncItemStream(this);
		_prefetched = stream;
		new Thread(stream, "FCS prefetch " + _hashName).start();
	}

	/** The bytes of the item (of its range), through the checksums asked for. */
	public InputStream getInputStream() throws FcsException {
		if (_prefetched != null) {
			InputStream in = _prefetched;
			_prefetched = null;
			return in;
		}
		return _getInputStream();
	}

	/** Opens the stored file and reads its range, computing the checksums asked for. */
	public InputStream _getInputStream() throws FcsException {
		try {
			InputStream in = getInputStream(_fcsContext);
			if (_start != null || _end != null) {
				long start = start();
				long remaining = start;
				while (remaining > 0) {
					long n = in.skip(remaining);
					if (n <= 0) {
						if (in.read() < 0)
							throw new FcsException("Range start " + start + " beyond the end of " + _hashName);
						n = 1;
					}
					remaining -= n;
				}
				in = new RangeFilterInputStream(in, end() - start + 1, false);
			}
			if (_computeNetworkChecksum) {
				_networkDigest = MessageDigest.getInstance("MD5");
				in = new DigestInputStream(in, _networkDigest);
			}
			if (_computeDBChecksum) {
				_dbDigest = MessageDigest.getInstance("MD5");
				in = new CheckedInputStream(in, _dbDigest);
			}
			return in;
		} catch (IOException | NoSuchAlgorithmException e) {
			throw new FcsException(e);
		}
	}

	/** Checks the checksum of the bytes read against the database's at the end of the stream. */
	private class CheckedInputStream extends DigestInputStream {
		private boolean _checked;

		CheckedInputStream(InputStream in, MessageDigest digest) {
			super(in, digest);
		}

		public int read() throws IOException {
			return check(super.read());
		}

		public int read(byte[] b, int off, int len) throws IOException {
			return check(super.read(b, off, len));
		}

		private int check(int n) throws IOException {
			if (n < 0 && !_checked) {
				_checked = true;
				checkDBChecksum();
			}
			return n;
		}
	}

}
