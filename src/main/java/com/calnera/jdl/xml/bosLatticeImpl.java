/*
 * Sends bosLattice operations as XML requests and reads back their replies. Every operation writes
 * the class element at level 0, the operation element at level 1, and the arguments with a
 * stackTrace element at level 2, into a new MatrixXMLSerializable for the passed session. It then
 * calls reset and decodes the reply from the same object. Replies hold returnVal directly under
 * the class element at level 1. The list operations return vault structures, and getIcons sends an
 * array of strings and gets back icon structures. The stack-trace accessors use the inherited ms
 * field, not the operations' session argument.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.bosLattice;
import com.calnera.jdl.bosLatticeAttrbSt;

public class bosLatticeImpl extends bosErrorObjectImpl implements bosLattice {
	// contructor
	public bosLatticeImpl() throws Exception {
		super();
	}
	public void setStackTrace(String stackTrace) throws Exception {
		if (ms != null) ms.setStackTrace(stackTrace);
	}
	/**
	 * Only fills ms when it is empty, so once a session is held a different session passed here is
	 * ignored except as a fallback.
	 */
	public void setStackTrace(MatrixSession session,String stackTrace) throws Exception {
		if (ms == null) ms = session;
		if (ms != null) ms.setStackTrace(stackTrace);
	}
	/**
	 * An empty string stands for the trace when no session is held.
	 */
	public String getStackTrace() throws Exception {
		if (ms == null) return "";
		else return ms.getStackTrace();
	}
	/**
	 * Reports origin tracing as off while ms is null.
	 */
	public boolean getOriginTrace() throws Exception {
		if (ms == null) return false;
		else return ms.getOriginTrace();
	}
	/**
	 * Not backed by any state: this getter and getXML always return the empty string and false,
	 * and both setters do nothing with their argument.
	 */
	public String getXMLStackTrace() throws Exception {
		return "";
	}
	public void setXMLStackTrace(String xmlStackTrace) throws Exception {
	}
	public boolean getXML() throws Exception {
		return false;
	}
	public void setXML(boolean doXML) throws Exception {
	}
	
	// methods
	private final String cls = "bosLattice";
	/**
	 * The session parameter shadows the inherited ms, so this call neither reads nor changes the
	 * held session; passing null fails at the getOriginTrace call. tagLevel ends the encode phase
	 * back at 0, so the decode phase starts from the same base.
	 */
	public bosLatticeAttrbSt open(MatrixSession ms, java.lang.String name) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("open",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				// stackTrace carries a captured trace only when origin tracing is on; otherwise it
				// is written empty.
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("open",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		// After reset, inter is read from rather than written to.
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
			// The lattice attributes are decoded from returnVal, which sits at level 1 directly
			// inside the class element.
			bosLatticeAttrbSt returnVal = new bosLatticeAttrbSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
	public void update(MatrixSession ms, java.lang.String name, bosLatticeAttrbSt att) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("update",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				// The attribute structure writes itself as att at level 2, after name and before
				// stackTrace.
				att.encode(inter,"att",tagLevel);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("update",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		// Nothing comes back, so reading stops at the reply's class element.
		inter.decodeStart(cls,tagLevel++);
		inter.decodeEnd(cls,--tagLevel);
		return;
	}
	/**
	 * Writes a lowercase remove element even though the method name is capitalised.
	 */
	public void Remove(MatrixSession ms, java.lang.String name) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("remove",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("remove",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
		inter.decodeEnd(cls,--tagLevel);
		return;
	}
	/**
	 * name is written before newname, both at level 2.
	 */
	public void rename(MatrixSession ms, java.lang.String name, java.lang.String newname) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("rename",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				inter.encodeString("newname",tagLevel,newname);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("rename",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
		inter.decodeEnd(cls,--tagLevel);
		return;
	}
	/**
	 * Unlike the format and group lists, this one decodes returnVal as vault structures.
	 */
	public com.calnera.jdl.bosVaultSt[] list(com.calnera.jdl.MatrixSession ms, boolean showHidden) throws java.lang.Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("list",null,tagLevel++);
				inter.encodeBoolean("showHidden",tagLevel,showHidden);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("list",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
			com.calnera.jdl.bosVaultSt[] returnVal = com.calnera.jdl.bosArrays.bosVaultStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
	/**
	 * vault is sent as a string ahead of the hidden flag; the result is decoded the same way as in
	 * list.
	 */
	public com.calnera.jdl.bosVaultSt[] listInPartition(com.calnera.jdl.MatrixSession ms, java.lang.String vault, boolean showHidden) throws java.lang.Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("listInPartition",null,tagLevel++);
				inter.encodeString("vault",tagLevel,vault);
				inter.encodeBoolean("showHidden",tagLevel,showHidden);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("listInPartition",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
			com.calnera.jdl.bosVaultSt[] returnVal = com.calnera.jdl.bosArrays.bosVaultStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
	/**
	 * Same shape as list, differing only in the operation element name listAll.
	 */
	public com.calnera.jdl.bosVaultSt[] listAll(com.calnera.jdl.MatrixSession ms, boolean showHidden) throws java.lang.Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("listAll",null,tagLevel++);
				inter.encodeBoolean("showHidden",tagLevel,showHidden);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("listAll",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
			com.calnera.jdl.bosVaultSt[] returnVal = com.calnera.jdl.bosArrays.bosVaultStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
	/**
	 * An array argument is written here: the four-argument bosArrays.bosStringStArray call encodes
	 * vaults, while the three-argument form elsewhere decodes.
	 */
	public com.calnera.jdl.bosIconSt[] getIcons(com.calnera.jdl.MatrixSession ms, com.calnera.jdl.bosStringSt[] vaults) throws java.lang.Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("getIcons",null,tagLevel++);
				com.calnera.jdl.bosArrays.bosStringStArray(inter,"vaults",tagLevel,vaults);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("getIcons",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
			// The reply's returnVal is read as an array of icon structures.
			com.calnera.jdl.bosIconSt[] returnVal = com.calnera.jdl.bosArrays.bosIconStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
}
