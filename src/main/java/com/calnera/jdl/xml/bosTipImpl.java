/*
 * Turns each operation on a tip into a nested request element tree built on a new
 * MatrixXMLSerializable created from the caller's session, then reads the result back from that
 * same object. Every operation follows one order: open the bosTip and operation tags, write the
 * arguments, write a stackTrace element, close both tags, call reset(), then decode the bosTip
 * wrapper and any returnVal inside it. The operations share no state with each other, and none of
 * them use the inherited ms field. Only the stack-trace accessors read or fill ms.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosTip;
import com.calnera.jdl.bosTipAttrbSt;
import com.calnera.jdl.bosTipSt;

public class bosTipImpl extends bosErrorObjectImpl implements bosTip
{
	public bosTipImpl() throws Exception
	{
	}

	/**
	 * Does nothing while ms is null, so a trace set before ms is filled is dropped.
	 */
	public void setStackTrace(String trace) throws Exception
	{
		if(ms!=null) ms.setStackTrace(trace);
	}

	/**
	 * Stores s into ms only when ms is still null, so a later call with a different session keeps
	 * the earlier value and just forwards the trace to it.
	 */
	public void setStackTrace(MatrixSession s,String trace) throws Exception
	{
		if(ms==null) ms=s;
		if(ms!=null) ms.setStackTrace(trace);
	}

	/**
	 * Returns an empty string instead of failing when ms is null.
	 */
	public String getStackTrace() throws Exception
	{
		if(ms==null) return "";
		return ms.getStackTrace();
	}

	/**
	 * Reports false when ms is null; the operations below never consult this and check the session
	 * passed to them instead.
	 */
	public boolean getOriginTrace() throws Exception
	{
		if(ms==null) return false;
		return ms.getOriginTrace();
	}

	public String getXMLStackTrace() throws Exception
	{
		return "";
	}

	public void setXMLStackTrace(String trace) throws Exception
	{
	}

	public boolean getXML() throws Exception
	{
		return false;
	}

	public void setXML(boolean set) throws Exception
	{
	}

	/**
	 * Outermost tag name for every request and the wrapper decoded from every reply, so both sides
	 * use the same string.
	 */
	private final String cls = "bosTip";

	/**
	 * With tagLevel starting at 0, the bosTip tag opens at level 0, open at 1, and name,
	 * workspaceUser and stackTrace are written at 2. The closing tags pre-decrement back to 1 and
	 * 0, so the reply's bosTip is decoded at 0 and returnVal at 1.
	 */
	public bosTipAttrbSt open(MatrixSession session,String name,String workspaceUser) throws Exception
	{
		// A new serializer is created for each call, so requests from separate calls never share
		// one object.
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("open",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		// The caller's stack is captured only when this session's getOriginTrace() is true.
		// Otherwise an empty string is written, so the stackTrace element appears in every request
		// either way.
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("open",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		// The decode calls below run only after reset(), so this order must stay.
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		// returnVal is read at level 1, one level shallower than the arguments, because the reply
		// has no operation tag inside bosTip.
		bosTipAttrbSt returnVal = new bosTipAttrbSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(this.cls,--tagLevel);
		return (returnVal);
	}

	/**
	 * att writes itself through its own encode method at the argument level, between workspaceUser
	 * and stackTrace.
	 */
	public void update(MatrixSession session,String name,String workspaceUser,bosTipAttrbSt att) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("update",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		att.encode(inter,"att",tagLevel);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("update",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		// The wrapper is still decoded even though update returns nothing, keeping the same read
		// sequence as methods that return a value.
		inter.decodeStart(this.cls,tagLevel++);
		inter.decodeEnd(this.cls,--tagLevel);
	}

	/**
	 * The method is named Remove, but the operation tag written is lowercase remove; only the tag
	 * string goes into the request.
	 */
	public void Remove(MatrixSession session,String name,String workspaceUser) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("remove",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("remove",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		inter.decodeEnd(this.cls,--tagLevel);
	}

	/**
	 * newname is written as a third string after the two arguments that identify the tip.
	 */
	public void rename(MatrixSession session,String name,String workspaceUser,String newname) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("rename",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("newname",tagLevel,newname);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("rename",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		inter.decodeEnd(this.cls,--tagLevel);
	}

	/**
	 * The request names no tip: only showHidden and stackTrace are encoded. returnVal is read back
	 * as a bosStringSt array through bosArrays.
	 */
	public bosStringSt[] list(MatrixSession session,boolean showHidden) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("list",null,tagLevel++);

		inter.encodeBoolean("showHidden",tagLevel,showHidden);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("list",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		bosStringSt[] returnVal = bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(this.cls,--tagLevel);
		return (returnVal);
	}

	/**
	 * The method name is capitalised but the tag is create. tip is encoded through its own encode
	 * method after the identifying strings.
	 */
	public void Create(MatrixSession session,String name,String workspaceUser,bosTipSt tip) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("create",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		tip.encode(inter,"tip",tagLevel);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("create",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		inter.decodeEnd(this.cls,--tagLevel);
	}

	/**
	 * The request shape matches rename, but returnVal is decoded into a new bosTipSt instead of
	 * being discarded.
	 */
	public bosTipSt createCopy(MatrixSession session,String name,String workspaceUser,String newname) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("createCopy",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("newname",tagLevel,newname);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("createCopy",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		bosTipSt returnVal = new bosTipSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(this.cls,--tagLevel);
		return (returnVal);
	}

	/**
	 * The answer comes back as a boolean returnVal decoded at level 1.
	 */
	public boolean exists(MatrixSession session,String name,String workspaceUser) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("exists",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("exists",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		boolean returnVal = inter.decodeBoolean("returnVal",tagLevel);
		inter.decodeEnd(this.cls,--tagLevel);
		return (returnVal);
	}

	/**
	 * Same request as open, but returnVal is decoded as a bosTipSt instead of a bosTipAttrbSt.
	 */
	public bosTipSt getTip(MatrixSession session,String name,String workspaceUser) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("getTip",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("getTip",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		bosTipSt returnVal = new bosTipSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(this.cls,--tagLevel);
		return (returnVal);
	}

	/**
	 * No name or workspaceUser is sent; the tip argument's own encoding is the only content
	 * besides stackTrace.
	 */
	public void setTip(MatrixSession session,bosTipSt tip) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("setTip",null,tagLevel++);

		tip.encode(inter,"tip",tagLevel);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("setTip",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		inter.decodeEnd(this.cls,--tagLevel);
	}

}
