/*
 * Acts as a client-side proxy for a view object. Each public operation writes a nested XML request
 * through a MatrixXMLSerializable bound to the session ms, calls reset, and then reads the reply's
 * fields from the same serializer. Every request wraps an encodeReference block and an operation
 * element inside a "bosView" element; the operation element holds the arguments followed by a
 * stackTrace string. The inherited remoteRef field is the shared state: the first reply read while
 * it is null fills it, later calls leave it alone, and finalize uses it to send a freeView request
 * and then clears it.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAllVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFilterSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosTableSt;
import com.calnera.jdl.bosToolSetSt;
import com.calnera.jdl.bosView;
import com.calnera.jdl.bosVisualSt;

/**
 * ms, names, values, remoteRef and encodeReference are not declared in this class and come from
 * bosBaseObjectImpl; this class only assigns them and drives the request and reply exchange around
 * them.
 */
public class bosViewImpl extends bosBaseObjectImpl implements bosView {

	/**
	 * Builds a proxy with no identifying pairs: names and values are set to empty arrays rather
	 * than left null, and remoteRef keeps whatever the superclass constructor gave it.
	 */
	public bosViewImpl(MatrixSession ms_,int xx) throws Exception {
		super();
		ms = ms_;
		names = new String[0];
		values = new String[0];
	}

	/**
	 * Records the view's identity as two parallel name and value pairs, index 0 for "name" and
	 * index 1 for "workspaceUser"; the two arrays are filled in step and have the same length.
	 */
	public bosViewImpl(MatrixSession ms_,int xx, String name_, String workspaceUser_) throws Exception {
		super();
		ms = ms_;
		names = new String[2];
		values = new String[2];
		// String concatenation turns a null argument into the text "null" instead of storing null,
		// so neither entry of values is ever null after this constructor.
		names[0] = "name";values[0] = "" + name_;
		names[1] = "workspaceUser";values[1] = "" + workspaceUser_;
	}

	/**
	 * Forwards the trace text to the session; with no session the call does nothing and the text
	 * is dropped.
	 */
	public void setStackTrace(String str)throws Exception {
		if(ms != null) {ms.setStackTrace(str);}
	}
	
	/**
	 * Adopts ms_ only when this proxy has no session yet, so an existing session is never
	 * replaced; if both are null the trace is dropped.
	 */
	public void setStackTrace(MatrixSession ms_,String str)throws Exception {
		if(ms == null) { ms = ms_; }
		if(ms != null) {ms.setStackTrace(str);}
	}

	/**
	 * With no session this reads as the empty string, and getOriginTrace below reads as false.
	 */
	public String getStackTrace()throws Exception {
		return (ms == null ? "" : ms.getStackTrace());
	}
	
	/**
	 * The request methods test ms and ms.getOriginTrace() directly rather than calling this
	 * method, but the outcome matches: no session means no origin trace.
	 */
	public boolean getOriginTrace() throws Exception {
		return (ms == null ? false : ms.getOriginTrace());
	}

	/**
	 * The XML-level trace and XML flag are fixed: the getters return "" and false, and the setters
	 * discard their argument.
	 */
	public String getXMLStackTrace() throws Exception { return ""; }
	public void setXMLStackTrace(String str)throws Exception {}
	public boolean getXML() throws Exception { return false; }
	public void setXML(boolean newXml)throws Exception {}

	/**
	 * Runs only while a remote reference is held. It sends a freeView request for that reference,
	 * always including the current stack trace whatever the session's origin-trace setting, and
	 * then reads back only the outer bosInterface element of the reply.
	 */
	public void finalize() {
		if(remoteRef != null) {
			try {
				MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
				int tagLevel = 0;
				// Levels run 0 for bosInterface, 1 for freeView, 2 for the reference and the
				// trace; the post-increment after each start and the pre-decrement before each end
				// keep an element's open and close at the same depth and bring tagLevel back to 0.
				inter.encodeStart("bosInterface",null,tagLevel++);
					inter.encodeStart("freeView",null,tagLevel++);
						encodeReference(inter,tagLevel,"bosView");
						inter.encodeString("stackTrace",tagLevel,StackTrace.get());
					tagLevel--;inter.encodeEnd("freeView",tagLevel);
				tagLevel--;inter.encodeEnd("bosInterface",tagLevel);
				// No field is taken from this reply; opening and closing its outer element is the
				// whole read.
				inter.reset();
				inter.decodeStart("bosInterface",tagLevel++);
				tagLevel--;inter.decodeEnd("bosInterface",tagLevel);
				// Reached only if every step above succeeded; an exception skips this line and is
				// swallowed by the catch, so a failed free leaves remoteRef set.
				remoteRef = null;
			} catch(Exception ex) {}
		}
	}

	/**
	 * Outer element name for every request and the type label passed to encodeReference;
	 * decodeStart and decodeEnd use the same name when reading each reply.
	 */
	private final String cls = "bosView";

	/**
	 * Asks whether the referenced view exists and returns the boolean read from the reply's
	 * returnVal element.
	 */
	public boolean exists() throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("exists",null,tagLevel++);
			// The real call stack is captured only when a session exists and its origin trace is
			// on; otherwise the fixed marker "NOTHING" is sent, and because of the conditional
			// StackTrace.get() is not even called.
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("exists",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		// reset splits the exchange: every encode call comes before it and every decode call after
		// it, on the same serializer instance.
		inter.reset();

		// tagLevel is back to 0 once the request is closed, so the reply's outer element is read
		// at 0 and its fields at 1: start at 0, increment to 1, read fields, decrement to 0, end.
		inter.decodeStart(cls,tagLevel++);
		boolean returnVal = inter.decodeBoolean("returnVal",tagLevel);
		// remoteRef is read only while none is cached; once set, the short-circuit skips
		// decodeString for this field on every later call. In every method with a result it is
		// read after returnVal.
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
		return returnVal;

	}

	/**
	 * Sends a create request carrying the whole visuals structure; nothing is returned, and only
	 * the remote reference may be taken from the reply. A null visuals throws at the encode call,
	 * before reset.
	 */
	public void Create(bosAllVisualsSt visuals) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("create",null,tagLevel++);
				// The structure writes itself under the element name "visuals" at level 2, nested
				// inside the create element.
				visuals.encode(inter,"visuals",tagLevel);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("create",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Remove request with no argument besides the trace; remoteRef is not cleared here, so
	 * finalize will still send freeView for it afterwards.
	 */
	public void Remove() throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("remove",null,tagLevel++);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("remove",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Sends newName as one string element. names and values are not updated, so later requests
	 * built by encodeReference from this proxy carry the same identity as before.
	 */
	public void rename(String newName) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("rename",null,tagLevel++);
			inter.encodeString("newName",tagLevel,newName);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("rename",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Same request shape as rename, but the operation element is "createCopy" and the argument
	 * element is the lowercase "newname"; nothing here builds a proxy for the copy.
	 */
	public void createCopy(String newname) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("createCopy",null,tagLevel++);
			inter.encodeString("newname",tagLevel,newname);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("createCopy",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Tool-set add, sub and activate all put the set name in an element called "set"; add and sub
	 * differ only in the operation element name.
	 */
	public void addToolSet(String set) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("addToolSet",null,tagLevel++);
			inter.encodeString("set",tagLevel,set);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("addToolSet",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Mirror of addToolSet under the operation element "subToolSet".
	 */
	public void subToolSet(String set) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("subToolSet",null,tagLevel++);
			inter.encodeString("set",tagLevel,set);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("subToolSet",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Sends the set name and then the activate flag as separate elements, name first.
	 */
	public void activateToolSet(String set,boolean activate) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("activateToolSet",null,tagLevel++);
			inter.encodeString("set",tagLevel,set);
			inter.encodeBoolean("activate",tagLevel,activate);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("activateToolSet",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Returns the tool sets that bosArrays.bosToolSetStArray reads from the reply's returnVal
	 * element at level 1.
	 */
	public bosToolSetSt[] getToolSets(boolean activeOnly) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("getToolSets",null,tagLevel++);
			// The activeOnly flag travels under the element name "showHidden", as it does in
			// getTables, getObjectTips, getFilters, getVisualCues and getDefaultVisuals; list is
			// the one method that sends activeOnly and showHidden as two separate elements.
			inter.encodeBoolean("showHidden",tagLevel,activeOnly);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("getToolSets",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		bosToolSetSt[] returnVal = bosArrays.bosToolSetStArray(inter,"returnVal",tagLevel);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
		return returnVal;
	}

	/**
	 * Table operations follow the tool-set pattern with "table" as the argument element.
	 */
	public void addTable(String table) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("addTable",null,tagLevel++);
			inter.encodeString("table",tagLevel,table);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("addTable",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	public void subTable(String table) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("subTable",null,tagLevel++);
			inter.encodeString("table",tagLevel,table);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("subTable",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * The flag follows the table name, the same order as activateToolSet.
	 */
	public void activateTable(String table,boolean activate) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("activateTable",null,tagLevel++);
			inter.encodeString("table",tagLevel,table);
			inter.encodeBoolean("activate",tagLevel,activate);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("activateTable",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Same exchange as getToolSets, with the result read as bosTableSt entries by
	 * bosArrays.bosTableStArray.
	 */
	public bosTableSt[] getTables(boolean activeOnly) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("getTables",null,tagLevel++);
			inter.encodeBoolean("showHidden",tagLevel,activeOnly);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("getTables",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		bosTableSt[] returnVal = bosArrays.bosTableStArray(inter,"returnVal",tagLevel);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
		return returnVal;
	}

	/**
	 * Object-tip operations follow the same pattern with "tip" as the argument element.
	 */
	public void addObjectTip(String tip) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("addObjectTip",null,tagLevel++);
			inter.encodeString("tip",tagLevel,tip);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("addObjectTip",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	public void subObjectTip(String tip) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("subObjectTip",null,tagLevel++);
			inter.encodeString("tip",tagLevel,tip);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("subObjectTip",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Sends the tip name and then the activate flag.
	 */
	public void activateObjectTip(String tip,boolean activate) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("activateObjectTip",null,tagLevel++);
			inter.encodeString("tip",tagLevel,tip);
			inter.encodeBoolean("activate",tagLevel,activate);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("activateObjectTip",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Object tips come back as bosVisualSt entries, the same element type getVisualCues returns;
	 * both are read by bosArrays.bosVisualStArray.
	 */
	public bosVisualSt[] getObjectTips(boolean activeOnly) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("getObjectTips",null,tagLevel++);
			inter.encodeBoolean("showHidden",tagLevel,activeOnly);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("getObjectTips",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		bosVisualSt[] returnVal = bosArrays.bosVisualStArray(inter,"returnVal",tagLevel);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
		return returnVal;
	}

	/**
	 * Filter operations follow the same pattern with "filter" as the argument element.
	 */
	public void addFilter(String filter) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("addFilter",null,tagLevel++);
			inter.encodeString("filter",tagLevel,filter);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("addFilter",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	public void subFilter(String filter) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("subFilter",null,tagLevel++);
			inter.encodeString("filter",tagLevel,filter);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("subFilter",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Sends the filter name and then the activate flag.
	 */
	public void activateFilter(String filter,boolean activate) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("activateFilter",null,tagLevel++);
			inter.encodeString("filter",tagLevel,filter);
			inter.encodeBoolean("activate",tagLevel,activate);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("activateFilter",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Same exchange as the other list getters, with the result read by bosArrays.bosFilterStArray.
	 */
	public bosFilterSt[] getFilters(boolean activeOnly) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("getFilters",null,tagLevel++);
			inter.encodeBoolean("showHidden",tagLevel,activeOnly);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("getFilters",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		bosFilterSt[] returnVal = bosArrays.bosFilterStArray(inter,"returnVal",tagLevel);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
		return returnVal;
	}

	/**
	 * Visual-cue operations follow the same pattern with "cue" as the argument element.
	 */
	public void addVisualCue(String cue) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("addVisualCue",null,tagLevel++);
			inter.encodeString("cue",tagLevel,cue);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("addVisualCue",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	public void subVisualCue(String cue) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("subVisualCue",null,tagLevel++);
			inter.encodeString("cue",tagLevel,cue);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("subVisualCue",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Sends the cue name and then the activate flag.
	 */
	public void activateVisualCue(String cue,boolean activate) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("activateVisualCue",null,tagLevel++);
			inter.encodeString("cue",tagLevel,cue);
			inter.encodeBoolean("activate",tagLevel,activate);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("activateVisualCue",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Returns bosVisualSt entries read from returnVal, the same decoding getObjectTips uses.
	 */
	public bosVisualSt[] getVisualCues(boolean activeOnly) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("getVisualCues",null,tagLevel++);
			inter.encodeBoolean("showHidden",tagLevel,activeOnly);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("getVisualCues",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		bosVisualSt[] returnVal = bosArrays.bosVisualStArray(inter,"returnVal",tagLevel);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
		return returnVal;
	}

	/**
	 * Unlike the array getters, the result is a single bosAllVisualsSt built from the reply.
	 */
	public bosAllVisualsSt getDefaultVisuals(boolean activeOnly) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("getDefaultVisuals",null,tagLevel++);
			inter.encodeBoolean("showHidden",tagLevel,activeOnly);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("getDefaultVisuals",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		// The constructor reads the returnVal element straight from the serializer at level 1, so
		// it must finish before remoteRef is read at that level.
		bosAllVisualsSt returnVal = new bosAllVisualsSt(inter,"returnVal",tagLevel);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
		return returnVal;
	}

	/**
	 * Sends the same structure as Create, under the operation element "setVisuals" instead of
	 * "create"; a null visuals throws before reset.
	 */
	public void setVisuals(bosAllVisualsSt visuals) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("setVisuals",null,tagLevel++);
				visuals.encode(inter,"visuals",tagLevel);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("setVisuals",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
	}

	/**
	 * Sends activeOnly and then showHidden as two boolean elements, in that order.
	 */
	public bosStringSt[] list(boolean activeOnly,boolean showHidden) throws Exception {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			encodeReference(inter,tagLevel,cls);
			inter.encodeStart("list",null,tagLevel++);
			inter.encodeBoolean("activeOnly",tagLevel,activeOnly);
			inter.encodeBoolean("showHidden",tagLevel,showHidden);
			inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? StackTrace.get() : "NOTHING"); tagLevel--;inter.encodeEnd("list",tagLevel);
		tagLevel--;inter.encodeEnd(cls,tagLevel);
		inter.reset();

		inter.decodeStart(cls,tagLevel++);
		// The result is the string array that bosArrays.bosStringStArray reads from returnVal,
		// before remoteRef is checked.
		bosStringSt[] returnVal = bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
		if(remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
		tagLevel--;inter.decodeEnd(cls,tagLevel);
		return returnVal;
	}

}
