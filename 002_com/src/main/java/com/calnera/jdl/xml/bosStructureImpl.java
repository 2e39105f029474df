/*
 * Client-side calls for structure operations, built the same way as the store calls. Each method
 * opens a bosStructure element and an operation element in a new MatrixXMLSerializable, then
 * writes its arguments and a stackTrace string. It closes both elements, calls reset and then
 * decodes the bosStructure wrapper. Methods with a result read it from returnVal at depth 1, while
 * void methods open and close the wrapper with nothing in between. No state is kept beyond the
 * constant element name in cls.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosStructure;
import com.calnera.jdl.bosStructureSt;

public class bosStructureImpl extends bosErrorObjectImpl implements bosStructure {
	public bosStructureImpl() throws Exception {
	}

	/**
	 * Outer element name written for each request and expected when each result is decoded in this
	 * class.
	 */
	private final String cls = "bosStructure";

	@Override
	public void Remove(MatrixSession ses, String _name) throws Exception {
		MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
		int ein = 0;
		ser.encodeStart(cls, null, ein++);
		// The operation element is named remove in lower case, unlike the Java method Remove; the
		// encoded element name is what the request carries.
		ser.encodeStart("remove", null, ein++);
		ser.encodeString("name", ein, _name);
		ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
		--ein;
		ser.encodeEnd("remove", ein);
		--ein;
		ser.encodeEnd(cls, ein);
		ser.reset();
		ser.decodeStart(cls, ein++);
		--ein;
		ser.decodeEnd(cls, ein);
	}

	@Override
	public bosAdminObjSt[] list(MatrixSession ses) throws Exception {
		MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
		int ein = 0;
		ser.encodeStart(cls, null, ein++);
		ser.encodeStart("list", null, ein++);
		// list sends no argument other than stackTrace, so the operation element holds a single
		// entry at depth 2.
		ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
		--ein;
		ser.encodeEnd("list", ein);
		--ein;
		ser.encodeEnd(cls, ein);
		ser.reset();
		ser.decodeStart(cls, ein++);
		bosAdminObjSt[] result = bosArrays.bosAdminObjStArray(ser, "returnVal", ein);
		--ein;
		ser.decodeEnd(cls, ein);
		return result;
	}

	@Override
	public bosExpansionSt getStructure(MatrixSession ses, String _name, bosActiveVisualsSt _visuals) throws Exception {
		MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
		int ein = 0;
		ser.encodeStart(cls, null, ein++);
		ser.encodeStart("getStructure", null, ein++);
		ser.encodeString("name", ein, _name);
		// The visuals structure encodes itself under the name visuals at depth 2. A null _visuals
		// throws NullPointerException here, before anything is read back.
		_visuals.encode(ser, "visuals", ein);
		ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
		--ein;
		ser.encodeEnd("getStructure", ein);
		--ein;
		ser.encodeEnd(cls, ein);
		ser.reset();
		ser.decodeStart(cls, ein++);
		bosExpansionSt result = new bosExpansionSt(ser, "returnVal", ein);
		--ein;
		ser.decodeEnd(cls, ein);
		return result;
	}

	@Override
	public void setStructure(MatrixSession ses, String _name, String _topNodeId, bosStructureSt[] _structure)
			throws Exception {
		MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
		int ein = 0;
		ser.encodeStart(cls, null, ein++);
		ser.encodeStart("setStructure", null, ein++);
		ser.encodeString("name", ein, _name);
		ser.encodeString("topNodeId", ein, _topNodeId);
    // The structure array is written by bosArrays under the name structure, placed between
    // topNodeId and stackTrace.
    bosArrays.bosStructureStArray(ser, "structure", ein, _structure);
		ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
		--ein;
		ser.encodeEnd("setStructure", ein);
		--ein;
		ser.encodeEnd(cls, ein);
		ser.reset();
		ser.decodeStart(cls, ein++);
		--ein;
		ser.decodeEnd(cls, ein);
	}

	@Override
	public bosSelectExpandSt select(MatrixSession ses, String _name, String[] _objectSelect, String[] _relSelect)
			throws Exception {
		MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
		int ein = 0;
		ser.encodeStart(cls, null, ein++);
		ser.encodeStart("select", null, ein++);
		ser.encodeString("name", ein, _name);
		// Two separate string arrays are sent, objectSelect and then relSelect, both at the
		// argument depth.
		bosArrays.bosStringArray(ser, "objectSelect", ein, _objectSelect);
		bosArrays.bosStringArray(ser, "relSelect", ein, _relSelect);
		ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
		--ein;
		ser.encodeEnd("select", ein);
		--ein;
		ser.encodeEnd(cls, ein);
		ser.reset();
		ser.decodeStart(cls, ein++);
		bosSelectExpandSt result = new bosSelectExpandSt(ser, "returnVal", ein);
		--ein;
		ser.decodeEnd(cls, ein);
		return result;
	}

	@Override
	public bosExpansionSt subset(MatrixSession ses, String _name, int _index, int _count, bosActiveVisualsSt _visuals)
			throws Exception {
		MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
		int ein = 0;
		ser.encodeStart(cls, null, ein++);
		ser.encodeStart("subset", null, ein++);
		ser.encodeString("name", ein, _name);
		// index and count are encoded unchanged; this method does no range check on them.
		ser.encodeInteger("index", ein, _index);
		ser.encodeInteger("count", ein, _count);
		_visuals.encode(ser, "visuals", ein);
		ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
		--ein;
		ser.encodeEnd("subset", ein);
		--ein;
		ser.encodeEnd(cls, ein);
		ser.reset();
		ser.decodeStart(cls, ein++);
		// Returns the same bosExpansionSt type as getStructure, decoded from returnVal at depth 1.
		bosExpansionSt result = new bosExpansionSt(ser, "returnVal", ein);
		--ein;
		ser.decodeEnd(cls, ein);
		return result;
	}
}
