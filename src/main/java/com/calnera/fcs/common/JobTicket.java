/*
 * Reads and builds FCS job tickets: a 'ticket' XML tree whose request-data element holds checkin,
 * checkout, copy and execData requests, alongside action, stream handler, output file, locations,
 * transfer totals and a checksum flag. The parsing constructors decode the string through JobBase,
 * then call punchIt. A ticket already seen for its agent, or one past the configured maximum age,
 * is refused before it is registered on the context and counted. getRequests turns each request
 * element into its data class by reflection through the tag-to-class map. The no-argument
 * constructor starts an empty ticket stamped with the current release.
 */
package com.calnera.fcs.common;

import com.calnera.client.fcs.FcsVersion;
import com.calnera.fcs.fcs.FcsContext;
import com.calnera.jdl.bosLocationSt;
import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class JobTicket extends JobBase {
	private static final long serialVersionUID = 1L;
	/**
	 * Maps a request element's tag to the class whose Element constructor getRequests calls; a tag
	 * missing here makes getRequests fail.
	 */
	private static HashMap requestDataTypes = new HashMap();
	static {
		requestDataTypes.put("checkin", CheckinData.class);
		requestDataTypes.put("checkout", CheckoutData.class);
		requestDataTypes.put("copy", CopyData.class);
		requestDataTypes.put("execData", ExecData.class);
	}

	public static final String STREAM_STREAM_HANDLER = "http";
	public static final String ZIP_STREAM_HANDLER = "zip";
	private String _fcsURL;
	private Element _requests;
	/**
	 * Counts tickets the parsing constructors accepted, across all instances, for getTotalCount.
	 */
	private static long _totalCount = 0;

	public JobTicket(String ticket, FcsContext fcsContext) throws FcsException  {

		super(ticket, fcsContext);
		// getRoot stamps a timestamp and id if the parsed ticket lacks them, before punchIt reads
		// them.
		_requests = getRoot().getChild("request-data");
		punchIt();
		// Only add to the count if it was not an expired job and was accepted
		fcsContext.setTicket(this);
		_totalCount++;
	}
	
	/**
	 * Reads a ticket; with doUnPunch, a ticket already taken on this server is taken again.
	 */
	public JobTicket(String ticket, FcsContext fcsContext, boolean doUnPunch) throws FcsException  {
		super(ticket, fcsContext);
		_requests = getRoot().getChild("request-data");
		// Removing the proxy first lets punchIt accept a ticket whose id is already on the agent's
		// processed list; the age check still applies.
		if (doUnPunch) {
			unPunchIt(fcsContext);
		}
		punchIt();
		fcsContext.setTicket(this);
		_totalCount++;
	}

	public JobTicket() throws FcsException {
		_requests = new Element("request-data");
		getRoot().addContent(_requests);
		MxXMLUtils.setElementValue(_root, "fcsVersion", FcsVersion.getCurrentVersion().getVersionString());
	}

	/**
	 * The release of the server that made this ticket; unknown for tickets that do not say.
	 */
	public FcsVersion getFcsVersion() {
		return FcsVersion.getFcsVersionFromString(MxXMLUtils.getElementValue(_root, "fcsVersion"));
	}
	
	public String getAction() {
		 return _root.getChildTextTrim("action");
	}
	
	public void setAction(String action) {
		 MxXMLUtils.setElementValue(_root,"action",action);
	}	
	
	public String getStreamHandlerType() {
		return MxXMLUtils.getElementValue(_root, "streamHandler");
	}

	public void setStreamHandlerType(String type) {
		 MxXMLUtils.setElementValue(_root,"streamHandler",type);
	}
	
	public String getOutputFileName() {
		return MxXMLUtils.getElementValue(_root, "outFileName");
	}
	
	public void setOutputFileName(String value) {
		MxXMLUtils.setElementValue(_root,"outFileName",value);
	}

	public String getActionURL() {
		// A plain join of the URL given to setFcsURL and the action, e.g. base B and action
		// checkin give B/checkin. _fcsURL lives only in this object, not in the XML, so an
		// exported and re-parsed ticket loses it.
		return getFcsURL() + "/" + getAction();
	}

	public String getFcsURL() {
		return _fcsURL;
	}

	public void setFcsURL(String fcsURL) {
		_fcsURL = fcsURL;
	}

	public void addRequest(RequestData request) {
		_requests.addContent(request.getRoot());
	}

	/**
	 * Stops at the first unknown tag instead of skipping it; that FcsException is rethrown as is,
	 * while other reflection errors are wrapped.
	 */
	public List getRequests() throws FcsException {
		try {
			List rawList = _requests.getChildren();
			ArrayList ret = new ArrayList(rawList.size());
			for (Iterator iter = rawList.iterator(); iter.hasNext();) {
				Element element = (Element) iter.next();
				Class cls = (Class) requestDataTypes.get(element.getName());
				if (cls == null) {
					throw new FcsException("Invalid class for a request data type: " + element.getName());
				}
				Constructor construct = cls.getConstructor(new Class[] { Element.class });
				ret.add(construct.newInstance(new Object[] { element }));
			}
			return ret;
		} catch (Exception ex) {
			if (ex instanceof FcsException) {
				throw (FcsException) ex;
			}else
			{
				throw new FcsException(ex);
			}
		}
	}

	/**
	 * The requests of one kind: each child of request-data whose name is that kind's root tag.
	 */
	public <T extends RequestData> List<T> getRequests(Class<T> cls) throws FcsException {
		try {
			Constructor<T> construct = cls.getConstructor(new Class[] { Element.class });
			ArrayList<T> ret = new ArrayList<T>();
			for (Iterator iter = _requests.getChildren().iterator(); iter.hasNext();) {
				Element element = (Element) iter.next();
				T request = construct.newInstance(new Object[] { element });
				// Every child is built with cls, whatever its kind, and only those whose root tag
				// matches the element name are kept. A constructor that rejects another kind's
				// element therefore fails the whole call.
				if (request.getRootTag().equals(element.getName())) {
					ret.add(request);
				}
			}
			return ret;
		} catch (Exception ex) {
			throw new FcsException(ex);
		}
	}

	protected boolean isExpired() {
		// A negative agent time difference switches the age check off.
		if (getTimeDiff() < 0) {
			return false;
		}
		// The agent's time difference is taken off the current time so it can be compared with the
		// ticket's own timestamp.
		long now = getCurrTime() - getTimeDiff();
		// Math.abs makes a ticket dated ahead expire like an old one: with a 300 s maximum age the
		// limit is 300000 ms, so a gap of 400000 ms either way is expired.
		long span = Math.abs(now - getTimeStamp());
		long maxTicketAge = getJobMaxAgeMills();
		boolean ret = (span > maxTicketAge);
		if (ret) {
			Logger.log("Ticket is expired");
			Logger.log("Time Diff: " + getTimeDiff());
			Logger.log("Ticket time: " + getTimeStamp());
			Logger.log("Now: " + now);
			Logger.log("Span (adjusted ticket time): " + span);
			Logger.log("Max Ticket Age: " + maxTicketAge);
		}
		return ret;
	}

	protected int getJobMaxAge() {
		return Resources.getMaxTicketAge();
	}

	protected int getCleanupCount() {
		return Resources.getTicketCleanupCount();
	}

	protected String getRootName() {
		return "ticket";
	}

	public static long getTotalCount() {
		return _totalCount;
	}

	/**
	 * Scans locations/location entries by name; null when there is no locations element or no
	 * match. The value comes back as the object stored under value.
	 */
	public bosLocationSt getLocationInfo(String name) throws FcsException {
		Element locations = _root.getChild("locations");
		if (locations == null) {
			return null;
		}
		List list = locations.getChildren("location");
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			Element element = (Element) iter.next();
			String currName = MxXMLUtils.getElementValue(element, "name");
			if (currName.equals(name)) {
				return (bosLocationSt) MxXMLUtils.getElementValueObject(element, "value");
			}
		}
		return null;
	}

	// name is locationName of locationInfo
	public void addLocation(bosLocationSt locationInfo) throws Exception {

		String name = locationInfo.locationName;
		// A name already present keeps its first entry and the new one is dropped, so names stay
		// unique.
		if (getLocationInfo(name) != null) {
			return;
		}

		Element location = new Element("location");
		MxXMLUtils.setElementValue(location, "name", name);
		MxXMLUtils.setElementValue(location, "value", locationInfo);

		// The locations container is created on the first added location.
		Element locations = _root.getChild("locations");
		if (locations == null) {
			locations = new Element("locations");
			_root.addContent(locations);
		}

		locations.addContent(location);
	}

	/** The bytes the ticket's requests move in all, as the client announces them. */
	public void setTotalTransferBytes(long bytes) {
		MxXMLUtils.setElementValue(_root, "totalTransferBytes", bytes);
	}

	public void setFileCount(int count) {
		// Stored as a long; getFileCount narrows it back to int.
		MxXMLUtils.setElementValue(_root, "fileCount", (long) count);
	}

	/**
	 * Returns the element text as a string, not a parsed number.
	 */
	public String getTotalTransferBytes() {
		return MxXMLUtils.getElementValue(_root, "totalTransferBytes");
	}

	public int getFileCount() {
		return (int) MxXMLUtils.getElementValueLong(_root, "fileCount");
	}

	/** Whether the FCS checks the checksums of the files it copies against the database's. */
	public void addCKSumCHK(boolean check) {
		MxXMLUtils.setElementValue(_root, "cksumchk", check);
	}

	public boolean doCKSumCHK() {
		return MxXMLUtils.getElementValueBoolean(_root, "cksumchk");
	}

	/**
	 * Builds every request object just to count them, so an unknown tag makes counting throw as
	 * well.
	 */
	protected int getItemsCount() throws FcsException {
		return getRequests().size();
	}
}
