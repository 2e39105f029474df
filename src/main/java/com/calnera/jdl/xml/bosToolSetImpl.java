/*
 * Sends each toolset operation through the same round-trip as the other bos*Impl classes: build a
 * request tree on a new MatrixXMLSerializable, call reset(), then decode the bosToolSet wrapper
 * and any returnVal. Tag levels run 0 for bosToolSet, 1 for the operation tag, 2 for arguments,
 * then back down, so a reply value is read at level 1. Membership is handled by setMembers and
 * getMembers, which pass arrays of bosProgramSt through bosArrays helpers. The stack-trace
 * accessors use only the inherited ms field, which no operation touches.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosToolSet;
import com.calnera.jdl.bosToolSetAttrbSt;
import com.calnera.jdl.bosToolSetSt;

public class bosToolSetImpl extends bosErrorObjectImpl implements bosToolSet
{
	public bosToolSetImpl() throws Exception
	{
	}

	/**
	 * Forwards the trace only when ms is non-null, otherwise it is silently ignored.
	 */
	public void setStackTrace(String trace) throws Exception
	{
		if(ms!=null) ms.setStackTrace(trace);
	}

	/**
	 * Fills ms from s only while ms is null, so the first session stored wins and later ones only
	 * receive the trace.
	 */
	public void setStackTrace(MatrixSession s,String trace) throws Exception
	{
		if(ms==null) ms=s;
		if(ms!=null) ms.setStackTrace(trace);
	}

	/**
	 * Yields an empty string when ms has never been filled.
	 */
	public String getStackTrace() throws Exception
	{
		if(ms==null) return "";
		return ms.getStackTrace();
	}

	/**
	 * False when ms is null; operations decide on tracing from their own session argument, not
	 * from this.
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
	 * Used both as the outermost request tag and as the wrapper name decoded from each reply.
	 */
	private final String cls = "bosToolSet";

	/**
	 * Tags open at levels 0 and 1 by post-increment, the three strings go at level 2, and
	 * pre-decrement closes at 1 then 0. The reply is then decoded as bosToolSet at 0 holding
	 * returnVal at 1, read as a bosToolSetAttrbSt.
	 */
	public bosToolSetAttrbSt open(MatrixSession session,String name,String workspaceUser) throws Exception
	{
		// A separate serializer per call keeps requests from different calls apart.
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("open",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		// StackTrace.get() runs only when the session asks for origin traces; an empty string is
		// sent otherwise, so the element is always present.
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("open",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		// Every decode call below comes after reset(), and the read sequence depends on that
		// order.
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		bosToolSetAttrbSt returnVal = new bosToolSetAttrbSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(this.cls,--tagLevel);
		return (returnVal);
	}

	/**
	 * att encodes itself at level 2 between workspaceUser and stackTrace; nothing but the wrapper
	 * is read back.
	 */
	public void update(MatrixSession session,String name,String workspaceUser,bosToolSetAttrbSt att) throws Exception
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

		inter.decodeStart(this.cls,tagLevel++);
		inter.decodeEnd(this.cls,--tagLevel);
	}

	/**
	 * Writes the lowercase tag remove despite the capitalised method name.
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
	 * The third string is tagged newName with a capital N, while createCopy tags its third string
	 * newname; each tag name must stay as written.
	 */
	public void rename(MatrixSession session,String name,String workspaceUser,String newName) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("rename",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("newName",tagLevel,newName);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("rename",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		inter.decodeEnd(this.cls,--tagLevel);
	}

	/**
	 * The tag written is create. toolset is encoded through its own encode method under the
	 * element name toolset.
	 */
	public void Create(MatrixSession session,String name,String workspaceUser,bosToolSetSt toolset) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("create",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		toolset.encode(inter,"toolset",tagLevel);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("create",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		inter.decodeEnd(this.cls,--tagLevel);
	}

	/**
	 * Same three strings as rename, but the reply's returnVal is decoded into a bosToolSetSt and
	 * returned.
	 */
	public bosToolSetSt createCopy(MatrixSession session,String name,String workspaceUser,String newname) throws Exception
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
		bosToolSetSt returnVal = new bosToolSetSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(this.cls,--tagLevel);
		return (returnVal);
	}

	/**
	 * Returns the boolean decoded from returnVal inside the bosToolSet wrapper.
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
	 * members is written at level 2 by bosArrays.bosProgramStArray under the element name members,
	 * which goes after the identifying strings and before stackTrace. Nothing is decoded but the
	 * wrapper.
	 */
	public void setMembers(MatrixSession session,String name,String workspaceUser,bosProgramSt[] members) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("setMembers",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		// This overload takes the array and writes it, while the three-argument form in getMembers
		// reads one.
		bosArrays.bosProgramStArray(inter,"members",tagLevel,members);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("setMembers",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		inter.decodeEnd(this.cls,--tagLevel);
	}

	/**
	 * showHidden is encoded as a boolean after the two identifying strings. returnVal comes back
	 * as a bosProgramSt array read by the same bosArrays helper family used to write members.
	 */
	public bosProgramSt[] getMembers(MatrixSession session,String name,String workspaceUser,boolean showHidden) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("getMembers",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeBoolean("showHidden",tagLevel,showHidden);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("getMembers",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		// Read at level 1, the level of any returnVal, not at level 2 where the request's members
		// were written.
		bosProgramSt[] returnVal = bosArrays.bosProgramStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(this.cls,--tagLevel);
		return (returnVal);
	}

	/**
	 * Request shape matches open and exists, but the reply is decoded as a full bosToolSetSt.
	 */
	public bosToolSetSt getToolSet(MatrixSession session,String name,String workspaceUser) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("getToolSet",null,tagLevel++);

		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("getToolSet",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		bosToolSetSt returnVal = new bosToolSetSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(this.cls,--tagLevel);
		return (returnVal);
	}

	/**
	 * The request names no toolset: only showHidden and stackTrace are sent. returnVal is read as
	 * a bosStringSt array.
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
	 * No name or workspaceUser is encoded; toolset's own encoding is the only content besides
	 * stackTrace, and the reply's wrapper is decoded without a value.
	 */
	public void setToolSet(MatrixSession session,bosToolSetSt toolset) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
		int tagLevel = 0;

		inter.encodeStart(this.cls,null,tagLevel++);
		inter.encodeStart("setToolSet",null,tagLevel++);

		toolset.encode(inter,"toolset",tagLevel);
		inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

		inter.encodeEnd("setToolSet",--tagLevel);
		inter.encodeEnd(this.cls,--tagLevel);
		inter.reset();

		inter.decodeStart(this.cls,tagLevel++);
		inter.decodeEnd(this.cls,--tagLevel);
	}

}
