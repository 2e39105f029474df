/*
 * Performs store operations (open, update, remove, rename, list, getStore, preCheckin, getFcsInfo,
 * synchronize, cloudmove and sync) as XML request/reply exchanges over MatrixXMLSerializable, and
 * delegates stack-trace accessors to the inherited session field ms. Each operation opens a cls
 * element and an element named for the operation, writes its arguments and a stackTrace string one
 * level deeper, and closes both. It then calls reset() and decodes a cls element that may hold a
 * returnVal. ms is set only by the first two-argument setStackTrace; remote calls use the session
 * argument.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosStore;
import com.calnera.jdl.bosStoreAttrbSt;
import com.calnera.jdl.bosStringSt;

public class bosStoreImpl extends bosErrorObjectImpl implements bosStore {
	public bosStoreImpl() throws Exception {
	}

	public void setStackTrace(String trace) throws Exception {
		// Does nothing until a session is held in ms.
		if (ms != null) ms.setStackTrace(trace);
	}

	public void setStackTrace(MatrixSession session, String trace)
			throws Exception {
		// Keeps the first session it is given; later sessions are used only when ms is still null.
		if (ms == null) ms = session;
		if (ms != null) ms.setStackTrace(trace);
	}

	public String getStackTrace() throws Exception {
		// Reports an empty trace when no session is held.
		if (ms == null) return "";
		else return ms.getStackTrace();
	}

	public boolean getOriginTrace() throws Exception {
		// Origin tracing is treated as off without a session.
		if (ms == null) return false;
		else return ms.getOriginTrace();
	}

	/**
	 * XML stack traces are not stored: the getter always yields an empty string, and the setter
	 * below ignores its input.
	 */
	public String getXMLStackTrace() throws Exception {
		return "";
	}

	public void setXMLStackTrace(String str) throws Exception {
	}

	/**
	 * Always false; setXML discards its flag.
	 */
	public boolean getXML() throws Exception {
		return false;
	}

	public void setXML(boolean flag) throws Exception {
		return;
	}

	/**
	 * Outer element name for every request and reply; encoding and decoding must use the same
	 * value.
	 */
	private final String cls = "bosStore";

	public bosStoreAttrbSt open(MatrixSession session, String name)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		// Depth runs 0 for cls, 1 for the operation element and 2 for its fields, then back to 0
		// after both closes, so the reply's returnVal is read at level 1.
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("open", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		// The caller's stack trace is attached only when the session has origin tracing on;
		// otherwise an empty stackTrace field is still sent.
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("open", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		// The reply is read from the same serializer after reset(); decode calls must follow it
		// and mirror the cls element.
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The store attributes are built by a bosStoreAttrbSt constructor reading the returnVal
		// element.
		bosStoreAttrbSt returnVal = new bosStoreAttrbSt(inter, "returnVal",
				tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public void update(MatrixSession session, String name, bosStoreAttrbSt att)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("update", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		// att writes itself under the att element, so a null att throws before anything is
		// decoded; no value comes back.
		att.encode(inter, "att", tagLevel);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("update", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);
	}

	public void Remove(MatrixSession session, String name) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		// The method name is capitalised, but the operation element is lowercase remove.
		inter.encodeStart("remove", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("remove", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);
	}

	public void rename(MatrixSession session, String name, String newname)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("rename", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("newname", tagLevel, newname);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("rename", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);
	}

	public bosStringSt[] list(MatrixSession session, boolean showHidden)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("list", null, tagLevel++);
		inter.encodeBoolean("showHidden", tagLevel, showHidden);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("list", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		bosStringSt[] returnVal = bosArrays.bosStringStArray(inter, "returnVal",
				tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public bosLocationSt getStore(MatrixSession session, String name)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("getStore", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("getStore", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The store location is decoded into a bosLocationSt from returnVal.
		bosLocationSt returnVal = new bosLocationSt(inter, "returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public String preCheckin(MatrixSession session, String storeName,
			String locationOverride) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("preCheckin", null, tagLevel++);
		inter.encodeString("storeName", tagLevel, storeName);
		inter.encodeString("locationOverride", tagLevel, locationOverride);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("preCheckin", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// preCheckin's result is a plain string decoded from returnVal.
		String returnVal = inter.decodeString("returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public bosLocationSt getFcsInfo(MatrixSession session, String storeName,
			String locationOverride) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("getFcsInfo", null, tagLevel++);
		inter.encodeString("storeName", tagLevel, storeName);
		inter.encodeString("locationOverride", tagLevel, locationOverride);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("getFcsInfo", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// getFcsInfo sends the same fields as preCheckin but decodes a bosLocationSt instead of a
		// string.
		bosLocationSt returnVal = new bosLocationSt(inter, "returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}


  public void synchronize(MatrixSession ses, String _store, String _srcLocation, String _destLocation, String _id)
    throws Exception
  {
    MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
    int tagLevel = 0;
    ser.encodeStart(cls, null, tagLevel++);
    ser.encodeStart("synchronize", null, tagLevel++);
    // The parameter names carry leading underscores, but the element names written for them do
    // not.
    ser.encodeString("store", tagLevel, _store);
    ser.encodeString("srcLocation", tagLevel, _srcLocation);
    ser.encodeString("destLocation", tagLevel, _destLocation);
    ser.encodeString("id", tagLevel, _id);
    ser.encodeString("stackTrace", tagLevel, ses.getOriginTrace() ? StackTrace.get() : "");
    // The decrements are split into their own statements but give the same levels as the inline
    // form: synchronize closes at 1 and cls at 0.
    --tagLevel;
    ser.encodeEnd("synchronize", tagLevel);
    --tagLevel;
    ser.encodeEnd(cls, tagLevel);
    ser.reset();
    // decodeStart raises tagLevel to 1 only for the next statement to bring it back to 0; no
    // returnVal is read.
    ser.decodeStart(cls, tagLevel++);
    --tagLevel;
    ser.decodeEnd(cls, tagLevel);
  }

  public void cloudmove(MatrixSession ses, String _sitename)
    throws Exception
  {
    MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
    int tagLevel = 0;
    ser.encodeStart(cls, null, tagLevel++);
    ser.encodeStart("cloudmove", null, tagLevel++);
    // cloudmove sends only the site name and stackTrace, and expects an empty reply.
    ser.encodeString("sitename", tagLevel, _sitename);
    ser.encodeString("stackTrace", tagLevel, ses.getOriginTrace() ? StackTrace.get() : "");
    --tagLevel;
    ser.encodeEnd("cloudmove", tagLevel);
    --tagLevel;
    ser.encodeEnd(cls, tagLevel);
    ser.reset();
    ser.decodeStart(cls, tagLevel++);
    --tagLevel;
    ser.decodeEnd(cls, tagLevel);
  }

  public bosBusinessObjectProxySt[] sync(MatrixSession ses, String _storeName, String _srcLocation, String _destLocation, bosBusinessObjectProxySt[] _proxies)
    throws Exception
  {
    MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
    int tagLevel = 0;
    ser.encodeStart(cls, null, tagLevel++);
    ser.encodeStart("sync", null, tagLevel++);
    ser.encodeString("storeName", tagLevel, _storeName);
    ser.encodeString("srcLocation", tagLevel, _srcLocation);
    ser.encodeString("destLocation", tagLevel, _destLocation);
    // The input proxies are written under the inList element, not under a name matching the
    // parameter, while the reply array is read back from returnVal.
    bosArrays.bosBusinessObjectProxyStArray(ser, "inList", tagLevel, _proxies);
    ser.encodeString("stackTrace", tagLevel, ses.getOriginTrace() ? StackTrace.get() : "");
    --tagLevel;
    ser.encodeEnd("sync", tagLevel);
    --tagLevel;
    ser.encodeEnd(cls, tagLevel);
    ser.reset();
    ser.decodeStart(cls, tagLevel++);
    // The three-argument bosArrays overload decodes the returned proxies at level 1, one inside
    // cls.
    bosBusinessObjectProxySt[] result = bosArrays.bosBusinessObjectProxyStArray(ser, "returnVal", tagLevel);
    --tagLevel;
    ser.decodeEnd(cls, tagLevel);
    return result;
  }
}
