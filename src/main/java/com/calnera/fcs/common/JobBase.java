package com.calnera.fcs.common;

import com.calnera.fcs.fcs.FcsContext;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import com.calnera.util.MxXMLUtils;

import java.io.Serializable;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;

import matrix.util.Mime64;

/**
 * Base for tickets and receipts carried as XML under one root element. Each job records an id and
 * timestamp, and a per-agent list of processed ids rejects replays.
 */
public abstract class JobBase implements Serializable, XMLTags {
	
	protected Element _root;
	protected MCSInfo _mcsInfo;
	private static final MyComparator DATE_COMPARATOR = new MyComparator(true);
	private static int processedCount = 0;
	private long _id = -1;
	private long _timeStamp = -1;
	private static HashMap agents = new HashMap();

	public static HashMap getAgents() {
		return agents;
	}
	protected static SecureRandom rand = null;
	static {
		try {
			Method m = SecureRandom.class.getMethod("getInstance", new Class[]{String.class});
			rand = (SecureRandom) m.invoke(null, new String[]{"SHA1PRNG"});
		} catch (Exception e) {
			rand = new SecureRandom();
		}
	}

	private static Object cleanupLock = new Object();

	private FcsContext _fcsContext;

	/**
	 * The raw string is decoded in the reverse order of getExportStr: Mime64, then decrypt, then
	 * inflate, then parse. Any failure along the way becomes an FcsException.
	 */
	public JobBase(String raw, FcsContext fcsContext) throws FcsException {		
		if ((raw == null) || raw.equals("")) {
			throw new FcsException(getRootName() + " is null");
		}
		try {
			String item = MxXMLUtils.inflate(Security.deCrypt(Mime64.decode(raw)));
			SAXBuilder builder = new SAXBuilder();

			Document doc = builder.build(new StringReader(item));
			_root = doc.getRootElement();
			_mcsInfo = new MCSInfo(_root.getChild("mcs"));
			_fcsContext = fcsContext;
			// A null context is allowed. Receipts pass null, and then no error page is set.
			if (fcsContext != null) {
				if (_mcsInfo.isBrowserAgent()) {
					fcsContext.setErrorPage(_mcsInfo.getErrorURL());
				}
			}
			Logger.log(toString());
		} catch (Exception ex) {
			throw new FcsException(ex);
		}
	}

	public JobBase(MCSInfo mcsInfo) {
		_root = new Element(getRootName());
		_mcsInfo = mcsInfo;
		_root.addContent((Element) _mcsInfo.getRoot().clone());
	}

	public JobBase(Element mcsNode) {
		_root = new Element(getRootName());
		_mcsInfo = new MCSInfo(mcsNode);
		_root.addContent((Element) _mcsInfo.getRoot().clone());
	}

	/**
	 * This constructor adds the MCS element itself, not a clone, so later changes to _mcsInfo show
	 * up in the job XML.
	 */
	public JobBase() {
		_root = new Element(getRootName());
		_mcsInfo = new MCSInfo();
		_root.addContent(_mcsInfo.getRoot());
	}

	protected int getJobMaxAge() {
		return -1;
	}

	protected int getCleanupCount() {
		return -1;
	}

	protected abstract String getRootName();

	protected boolean isExpired() {
		return false;
	}

	public long getID() {
		try {
			return MxXMLUtils.getElementValueLong(_root, "id");
		} catch (Exception ex) {
			return -1;
		}
	}

	/**
	 * This getter has side effects. It stamps a missing timestamp, adjusted by the agent time
	 * difference, and a missing id taken from a random non-negative long.
	 */
	public Element getRoot() {
		_timeStamp = MxXMLUtils.getElementValueLong(_root, "timeStamp");
		if(_timeStamp < 0)
		{
			_timeStamp = getCurrTime() - getTimeDiff();
			MxXMLUtils.setElementValue(_root, "timeStamp", _timeStamp);
		}
		
		_id = MxXMLUtils.getElementValueLong(_root, "id");
		if(_id < 0)
		{
			_id = nextSequence();
			MxXMLUtils.setElementValue(_root, "id", _id);
		}
		return _root;
	}

	public MCSInfo getMCSInfo() {
		return _mcsInfo;
	}

	/**
	 * Subtracting the zone and DST offsets from epoch millis yields local wall-clock time treated
	 * as if it were UTC. Timestamps compared against this value must use the same convention.
	 */
	public static long getCurrTime() {
		GregorianCalendar gc = new GregorianCalendar();
		int totalOffset = gc.get(Calendar.ZONE_OFFSET) + gc.get(Calendar.DST_OFFSET);
		return ((gc.getTime()).getTime() - totalOffset);
	}
	
    private synchronized long nextSequence() {
        // Non-negative, since a negative id reads as missing and would be drawn again on the
        // receiving side, letting the same ticket through twice.
        return rand.nextLong() & Long.MAX_VALUE;
    }
    
	public long getTimeStamp() {
		try {
			return MxXMLUtils.getElementValueLong(_root, "timeStamp");
		} catch (Exception ex) {
			return -1;
		}
	}

	protected long getJobMaxAgeMills() {
		return (getJobMaxAge() * 1000L);
	}

	/**
	 * Marks this job as processed for its agent and throws if it is expired or its id was seen
	 * before. Every cleanup-count jobs, entries older than the max age are dropped.
	 */
	protected void punchIt() throws FcsException {
		_timeStamp = getTimeStamp();
		_id = getID();
		JobProxy proxy = new JobProxy(this, getTimeDiff());
		if (isPunched(proxy)) {
			throw new FcsException("Job has allready been processed or is expired");
		}
		MyArrayList procList = getProcessedList();
		// we have to synchronize this so that two different threads will not add
		// the same ticket, double locking is so we don't turn a costly operation
		// into a synchronize operation.
		synchronized (cleanupLock) {
			if (!isPunched(proxy)) {
				synchronized (cleanupLock) {
					procList.add(proxy);
				}
			} else {
				throw new FcsException("Job has allready been processed or is expired");
			}
		}
		// processedCount is static and changes outside any lock, so the count is approximate
		// across threads.
		processedCount++;
		if ((processedCount >= getCleanupCount())) {
			// only synchronize for cleanup
			
			synchronized (cleanupLock) {
				if ((processedCount >= getCleanupCount())) {
					Logger.log("Starting list cleanup with " + procList.size() + " items on list");
					// sort by date
					Collections.sort(procList, DATE_COMPARATOR);
					// chop off all the expired ones
					long x = getCurrTime();
					x -= getJobMaxAgeMills();
					// binarySearch gives -(insertion point)-1 when no key matches, which is turned
					// back into the insertion point, so only the entries before it are removed. An
					// exact match yields its index and keeps that entry.
					int p = Collections.binarySearch(procList, new JobProxy(x, -1), DATE_COMPARATOR);
					p = p < 0 ? -p - 1 : p;
					// A result of 0 or 1 leaves the list untouched.
					if (p > 1) {
						try {
							procList.remove(0, p);
						} catch (Throwable ex) {

						}
					}
					getAgent().addProcessedCount(processedCount);
					processedCount = 0;
					Logger.log("Ending list cleanup with " + procList.size() + " items on list");
				}
			}
		}
	}

	/**
	 * Takes this job off its agent's processed list, for a job that did not run, so that it may
	 * be sent again.
	 */
	protected void unPunchIt(FcsContext fcsContext) {
		JobProxy proxy = new JobProxy(this, getTimeDiff());
		MyArrayList procList = getProcessedList();
		synchronized (cleanupLock) {
			procList.remove(proxy);
		}
	}

	private boolean isPunched(JobProxy proxy) {
		return isExpired() || beenSeen(proxy);
	}

	private boolean beenSeen(JobProxy proxy) {
		MyArrayList list = getProcessedList();
		boolean ret = list.contains(proxy);
		if (ret) {
			Logger.log("The ticket has allready been proccssed");
			Logger.log("Agent: " + getAgent().getContextStr());
			Logger.log("Aget ticket list");
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				JobProxy element = (JobProxy) iter.next();
				Logger.log("Item: id=" + element._id + " timeStamp=" + element._timeStamp);
			}
		}
		return ret;
	}

	protected long getTimeDiff() {
		return getAgent().getTimeDiff();
	}

	/**
	 * One Agent is kept per context-connect string and created lazily with a double-checked put.
	 * The unsynchronized reads rely on HashMap tolerating concurrent readers.
	 */
	private Agent getAgent() {
		MCSInfo mcsInfo = getMCSInfo();
		String agentID = mcsInfo.getID();
		if (!agents.containsKey(agentID)) {
			synchronized (agents) {
				if (!agents.containsKey(agentID)) {
					agents.put(agentID, new Agent(_fcsContext,mcsInfo));
				}
			}
		}
		return (Agent) agents.get(agentID);
	}

	private MyArrayList getProcessedList() {
		return getAgent().getProcessedList();
	}

	/**
	 * Inverse of the string constructor: serialize, deflate, encrypt, then Mime64. Calling getRoot
	 * first guarantees the id and timestamp exist.
	 */
	public String getExportStr() throws FcsException {
		try {
			return Mime64.encode(Security.encrypt(MxXMLUtils.deflate(MxXMLUtils.toString(getRoot(), true))));
		} catch (Exception ex) {
			throw new FcsException(ex);
		}
	}

	protected abstract int getItemsCount() throws FcsException;

	public String toString() {
		return MxXMLUtils.toString(getRoot(), false);
	}

}
