/*
 * Exposes set operations (rename, expand, membership, remove, listing, selection, counting,
 * subsetting, sorting) as XML request/reply exchanges through MatrixXMLSerializable, plus
 * stack-trace accessors that delegate to the inherited session field ms. Every operation follows
 * the same sequence: open an outer element named by cls and an inner element named for the
 * operation, write the arguments and a stackTrace string one level deeper, and close both. It then
 * calls reset() and decodes an outer cls element holding any returnVal. The only state kept
 * between calls is ms, which the two-argument setStackTrace fills on first use; the remote
 * operations use the session passed to them, not ms.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSet;
import com.calnera.jdl.bosStringSt;

public class bosSetImpl extends bosErrorObjectImpl implements bosSet {
	public bosSetImpl() throws Exception {
	}

	/**
	 * Does nothing until ms has been set, for example by the two-argument overload; the trace is
	 * then stored on that session.
	 */
	public void setStackTrace(String trace) throws Exception {
		if (ms != null) ms.setStackTrace(trace);
	}

	public void setStackTrace(MatrixSession session, String trace)
			throws Exception {
		// Adopts the given session only when none is held yet, so a later call with a different
		// session still writes to the first one.
		if (ms == null) ms = session;
		if (ms != null) ms.setStackTrace(trace);
	}

	public String getStackTrace() throws Exception {
		// With no session held, an empty trace is reported instead of failing.
		if (ms == null) return "";
		else return ms.getStackTrace();
	}

	public boolean getOriginTrace() throws Exception {
		// Origin tracing counts as off until a session is held.
		if (ms == null) return false;
		else return ms.getOriginTrace();
	}

	/**
	 * XML stack traces are not kept here: the getter always returns an empty string, and the
	 * setter below discards its argument.
	 */
	public String getXMLStackTrace() throws Exception {
		return "";
	}

	public void setXMLStackTrace(String str) throws Exception {
	}

	/**
	 * Always reports false, and setXML ignores its flag, so the XML setting cannot be turned on
	 * through this class.
	 */
	public boolean getXML() throws Exception {
		return false;
	}

	public void setXML(boolean flag) throws Exception {
		return;
	}

	/**
	 * Name of the outer element of every request and of every reply; decodeStart and decodeEnd
	 * expect the same name, so changing it affects both sides of each exchange.
	 */
	private final String cls = "bosSet";

	public void rename(MatrixSession session, String name, String newname)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		// tagLevel tracks nesting depth: the cls element opens at 0 and the operation element at
		// 1, and the fields sit at 2. The closes then step back to 1 and 0, so decoding starts
		// again from 0, with any result at level 1.
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("rename", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("newname", tagLevel, newname);
		// When the session has origin tracing on, the caller's current stack trace goes with the
		// request; otherwise an empty stackTrace field is still written, so the field appears in
		// every request.
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("rename", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		// The same serializer is reset and then read for the reply; the decode calls must come
		// after reset() and mirror the outer cls element.
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// rename reads no result; only the outer cls element of the reply is decoded.
		inter.decodeEnd(cls, --tagLevel);
	}

	public bosBusinessObjectSt[] expand(MatrixSession session,
			bosActiveVisualsSt visuals, String relation, String type,
			int level, String select) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("expand", null, tagLevel++);
		// visuals encodes itself under the visuals tag at the argument level, so a null visuals
		// throws here before anything is decoded.
		visuals.encode(inter, "visuals", tagLevel);
		inter.encodeString("relation", tagLevel, relation);
		inter.encodeString("type", tagLevel, type);
		inter.encodeInteger("level", tagLevel, level);
		inter.encodeString("select", tagLevel, select);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("expand", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The result array is read from the returnVal element one level inside cls; this
		// three-argument bosArrays overload decodes, while the four-argument form used for inputs
		// encodes.
		bosBusinessObjectSt[] returnVal = bosArrays
				.bosBusinessObjectStArray(inter, "returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public bosBusinessObjectSt[] getMembers(MatrixSession session, String name,
			bosActiveVisualsSt visuals) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("getMembers", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		visuals.encode(inter, "visuals", tagLevel);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("getMembers", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		bosBusinessObjectSt[] returnVal = bosArrays
				.bosBusinessObjectStArray(inter, "returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public void setMembers(MatrixSession session, String name, String[] objects)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("setMembers", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		// objects is written as a single string-array field, and the reply carries no value.
		inter.encodeStringArray("objects", tagLevel, objects);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("setMembers", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);
	}

	public void Remove(MatrixSession session, String name) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		// Although the method name is capitalised, the operation element is written as lowercase
		// remove.
		inter.encodeStart("remove", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("remove", --tagLevel);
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
		// showHidden is passed through as a boolean, and the reply is decoded as a bosStringSt
		// array under returnVal.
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

	public bosSelectObjectsDataSt select(MatrixSession session, String name,
			bosStringSt[] objectSelect) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("select", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		// The four-argument bosArrays call writes objectSelect as the objectSelect element, unlike
		// the three-argument form that reads results.
		bosArrays.bosStringStArray(inter, "objectSelect", tagLevel, objectSelect);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("select", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The selection result is built by a bosSelectObjectsDataSt constructor that reads the
		// returnVal element at level 1.
		bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(inter,
				"returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public int count(MatrixSession session, String name) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("count", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("count", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The count comes back as a plain integer decoded from returnVal.
		int returnVal = inter.decodeInteger("returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public bosSelectObjectsDataSt subsetSelect(MatrixSession session,
			String name, int index, int count, bosStringSt[] objectSelect)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("subsetSelect", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		// index and count travel as integer fields with no range check here, so any values,
		// including negative ones, reach the receiver unchanged.
		inter.encodeInteger("index", tagLevel, index);
		inter.encodeInteger("count", tagLevel, count);
		bosArrays.bosStringStArray(inter, "objectSelect", tagLevel, objectSelect);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("subsetSelect", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(inter,
				"returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public bosBusinessObjectSt[] subset(MatrixSession session, String name,
			int index, int count, bosActiveVisualsSt visuals) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("subset", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeInteger("index", tagLevel, index);
		inter.encodeInteger("count", tagLevel, count);
		visuals.encode(inter, "visuals", tagLevel);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("subset", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		bosBusinessObjectSt[] returnVal = bosArrays
				.bosBusinessObjectStArray(inter, "returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public bosBusinessObjectSt[] sort(MatrixSession session, String name,
			String sortKey, short direction, short sortDataType,
			boolean persistent, bosActiveVisualsSt visuals) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;
		inter.encodeStart(cls, (String) null, tagLevel++);
		inter.encodeStart("sort", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("sortKey", tagLevel, sortKey);
		// direction and sortDataType are encoded as shorts and persistent as a boolean, each
		// passed as given with no validation.
		inter.encodeShort("direction", tagLevel, direction);
		inter.encodeShort("sortDataType", tagLevel, sortDataType);
		inter.encodeBoolean("persistent", tagLevel, persistent);
		visuals.encode(inter, "visuals", tagLevel);
		inter.encodeString("stackTrace", tagLevel, (session.getOriginTrace()) ? StackTrace.get() : "");
		inter.encodeEnd("sort", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The sorted objects come back as a bosBusinessObjectSt array under returnVal, decoded the
		// same way as in expand and subset.
		bosBusinessObjectSt[] returnVal = bosArrays
				.bosBusinessObjectStArray(inter, "returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

}
