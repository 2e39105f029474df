/*
 * Sends requests for named expressions, each wrapped in a bosExpression element with the operation
 * as the inner element. Every call builds a fresh serializer from the session argument, writes the
 * arguments and a stackTrace string, resets, then reads the reply's bosExpression element. Only
 * open and list decode a returnVal; the others open and close the reply element and return
 * nothing. No base class fields are used.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosExpression;
import com.calnera.jdl.bosExpressionNameSt;
import com.calnera.jdl.bosExpressionSt;

public class bosExpressionImpl extends bosErrorObjectImpl implements bosExpression {

	public bosExpressionImpl () throws Exception {
		}

	private final String cls = "bosExpression";

	public bosExpressionSt open(MatrixSession session, String name) throws Exception {
		// level is 0 for the outer element, 1 for the operation and 2 for its arguments; after the
		// two decrements it is 0 again for the reply.
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("open", null, level++);
		tmp_.encodeString("name", level, name);
		// A trace is sent only with origin tracing on; session must not be null since
		// getOriginTrace is called on it.
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("open", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		bosExpressionSt _out = new bosExpressionSt(tmp_, "returnVal", level);
		level--;
		tmp_.decodeEnd(cls, level);
		return _out;
	}
	
	/**
	 * Sends name, value and description in that order, exactly as passed.
	 */
	public void update(MatrixSession session, String name, String value, String description) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("update", null, level++);
		tmp_.encodeString("name", level, name);
		tmp_.encodeString("value", level, value);
		tmp_.encodeString("description", level, description);
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("update", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		// Nothing sits between decodeStart and decodeEnd: the reply element is opened and closed
		// with no value taken from it.
		tmp_.decodeStart (cls, level++);
		level--;
		tmp_.decodeEnd(cls, level);
	}
	
	/**
	 * The method is named Create but the element sent is lowercase create; Remove below likewise
	 * sends remove.
	 */
	public void Create(MatrixSession session, String name) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("create", null, level++);
		tmp_.encodeString("name", level, name);
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("create", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		level--;
		tmp_.decodeEnd(cls, level);
	}
	
	public void Remove(MatrixSession session, String name) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("remove", null, level++);
		tmp_.encodeString("name", level, name);
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("remove", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		level--;
		tmp_.decodeEnd(cls, level);
	}
	
	/**
	 * Both the current name and newname are sent; createCopy below sends the same two fields under
	 * its own element.
	 */
	public void rename(MatrixSession session, String name, String newname) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("rename", null, level++);
		tmp_.encodeString("name", level, name);
		tmp_.encodeString("newname", level, newname);
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("rename", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		level--;
		tmp_.decodeEnd(cls, level);
	}
	
	public void createCopy(MatrixSession session, String name, String newname) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("createCopy", null, level++);
		tmp_.encodeString("name", level, name);
		tmp_.encodeString("newname", level, newname);
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("createCopy", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		level--;
		tmp_.decodeEnd(cls, level);
	}
	
	/**
	 * namePattern is written through bosArrays as one array child after showHidden, and the reply
	 * is decoded into an array of expression name records.
	 */
	public bosExpressionNameSt [] list(MatrixSession session, boolean showHidden, String [] namePattern) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(session);
		tmp_.encodeStart(cls, null, level++);
		tmp_.encodeStart("list", null, level++);
		tmp_.encodeBoolean("showHidden", level, showHidden);
		bosArrays.bosStringArray(tmp_, "namePattern", level, namePattern);
		tmp_.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
		level--;
		tmp_.encodeEnd("list", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		bosExpressionNameSt [] _out = bosArrays.bosExpressionNameStArray (tmp_, "returnVal", level);
		level--;
		tmp_.decodeEnd(cls, level);
		return _out;
	}
	
}
