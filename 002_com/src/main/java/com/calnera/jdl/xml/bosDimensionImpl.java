/*
 * Builds nested request documents for dimension lookups and reads each reply back from the same
 * MatrixXMLSerializable object. Every method follows one sequence: open a bosDimension element,
 * open an element named after the operation, write the arguments and a stackTrace string, close
 * both elements, call reset, then decode the returnVal child inside the reply's bosDimension
 * element. Each call builds a fresh serializer from the session passed in, so no state is kept
 * between calls and the inherited fields are not touched here.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosDimension;
import com.calnera.jdl.bosDimensionSt;
import com.calnera.jdl.bosUnitSt;

public class bosDimensionImpl extends bosErrorObjectImpl implements bosDimension {

	public bosDimensionImpl () throws Exception {
	    	}

	/**
	 * Outer element name used both when writing the request and when reading the reply.
	 */
	private final String cls = "bosDimension";

	public String []  getAttributeTypes(MatrixSession session, String name, String vault, boolean showHidden) throws Exception {
		// level tracks nesting depth: the outer element is written at 0, the operation element at
		// 1 and its arguments at 2; each post-increment moves inward, and each decrement returns
		// to the depth of the matching start before its end is written.
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("getAttributeTypes", null, level++);
		tmp_.encodeString("name", level, name);
		tmp_.encodeString("vault", level, vault);
		tmp_.encodeBoolean("showHidden", level, showHidden);
		// The caller's stack trace is sent only when the session has origin tracing on, otherwise
		// an empty string; session must be non-null because getOriginTrace is called on it
		// directly.
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("getAttributeTypes", level);
		level--;
		tmp_.encodeEnd (cls, level);
		// After reset the same object is read back: level is 0 again, so the reply's outer element
		// opens at 0 and returnVal is read at 1.
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		// The string array result comes from the returnVal child through the shared bosArrays
		// helper.
		String [] _out = bosArrays.bosStringArray (tmp_, "returnVal", level);
		level--;
		tmp_.decodeEnd(cls, level);
		return _out;
	}
	
	public bosDimensionSt open(MatrixSession session, String name, String vault) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("open", null, level++);
		tmp_.encodeString("name", level, name);
		tmp_.encodeString("vault", level, vault);
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("open", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		// The dimension record is built straight from the returnVal child at depth 1.
		bosDimensionSt _out = new bosDimensionSt(tmp_, "returnVal", level);
		level--;
		tmp_.decodeEnd(cls, level);
		return _out;
	}
	
	public bosUnitSt [] getUnits(MatrixSession session, String name, String vault, boolean showHidden) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("getUnits", null, level++);
		tmp_.encodeString("name", level, name);
		tmp_.encodeString("vault", level, vault);
		tmp_.encodeBoolean("showHidden", level, showHidden);
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("getUnits", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		// Each unit record in the returned array is decoded from returnVal through bosArrays.
		bosUnitSt [] _out = bosArrays.bosUnitStArray (tmp_, "returnVal", level);
		level--;
		tmp_.decodeEnd(cls, level);
		return _out;
	}
	
	public bosUnitSt getDefaultUnit(MatrixSession session, String name, String vault) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("getDefaultUnit", null, level++);
		tmp_.encodeString("name", level, name);
		tmp_.encodeString("vault", level, vault);
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("getDefaultUnit", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		bosUnitSt _out = new bosUnitSt(tmp_, "returnVal", level);
		level--;
		tmp_.decodeEnd(cls, level);
		return _out;
	}
	
	/**
	 * Unlike the other lookups, the dimension is sent as dimname together with a unit name and a
	 * system name, each as its own string element in this order.
	 */
	public bosUnitSt getSystemUnit(MatrixSession session, String dimname, String unitname, String systemname, String vault) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("getSystemUnit", null, level++);
		tmp_.encodeString("dimname", level, dimname);
		tmp_.encodeString("unitname", level, unitname);
		tmp_.encodeString("systemname", level, systemname);
		tmp_.encodeString("vault", level, vault);
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("getSystemUnit", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		// Decoded the same way as getDefaultUnit, as one unit record.
		bosUnitSt _out = new bosUnitSt(tmp_, "returnVal", level);
		level--;
		tmp_.decodeEnd(cls, level);
		return _out;
	}
	
	/**
	 * Takes no name: only the vault and the hidden flag are sent, and the reply is an array of
	 * admin object records.
	 */
	public bosAdminObjSt [] list(MatrixSession session, String vault, boolean showHidden) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("list", null, level++);
		tmp_.encodeString("vault", level, vault);
		tmp_.encodeBoolean("showHidden", level, showHidden);
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("list", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		bosAdminObjSt [] _out = bosArrays.bosAdminObjStArray (tmp_, "returnVal", level);
		level--;
		tmp_.decodeEnd(cls, level);
		return _out;
	}
	
}
