/*
 * Client stubs for a file-transfer service. Each transfer method writes a nested tagged request
 * into a fresh MatrixXMLSerializable bound to the caller's session, calls reset() on it, and then
 * reads the result back out of the same object under the same class tag. startUpload and
 * startDownload return a bosTransportInfoSt, and putNextBlock, getNextBlock, endUpload and
 * endDownload take that type as their info argument, so a transfer's state travels in that value
 * rather than in fields of this class. The stack-trace accessors delegate to the inherited session
 * field ms, which stays null until the two-argument setStackTrace fills it.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosTransport;
import com.calnera.jdl.bosTransportInfoSt;

public class bosTransportImpl extends bosErrorObjectImpl implements bosTransport {
	public bosTransportImpl() throws Exception {
		super();
	}

	/**
	 * Has no effect until ms has been set, because there is no session to pass the line to.
	 */
	public void setStackTrace(String line) throws Exception {
		if (ms != null)
			ms.setStackTrace(line);
	}

	/**
	 * Adopts mtrx only when no session is held yet, so the first non-null session passed in stays
	 * bound. A later, different session is ignored and the line goes to the one already held; if
	 * both are null, the line is dropped.
	 */
	public void setStackTrace(MatrixSession  mtrx, String line) throws Exception {
		if (ms == null)
			ms = mtrx;
		if (ms != null)
			ms.setStackTrace(line);
	}

	/**
	 * Returns an empty string rather than throwing when no session is bound.
	 */
	public String getStackTrace() throws Exception {
		if (ms == null) return "";
		return ms.getStackTrace();
	}

	/**
	 * Reports false when no session is bound, matching the empty trace that getStackTrace gives in
	 * that case.
	 */
	public boolean getOriginTrace() throws Exception {
		if (ms == null) return false;
		return ms.getOriginTrace();
	}

	/**
	 * The XML-trace and XML-flag accessors hold no state here: the getters return a constant empty
	 * string or false, and the setters discard their argument.
	 */
	public String getXMLStackTrace() throws Exception {
		return "";
	}

	public void setXMLStackTrace(String str) throws Exception {
		// do nothing
	}

	public boolean getXML() throws Exception {
		return false;
	}

	public void setXML(boolean bool) throws Exception {
		// do nothing
	}

	/**
	 * Tag that opens every request written here and that decodeStart expects around each decoded
	 * result.
	 */
	private final String cls = "bosTransport";

	/**
	 * Level bookkeeping: level starts at 0. The class tag is written at 0, the method tag at 1 and
	 * the arguments at 2. The two encodeEnd calls use pre-decrement, which brings level back to 0,
	 * so decodeStart opens again at 0 and returnVal is read at 1.
	 */
	public bosTransportInfoSt startUpload(MatrixSession  mtrx, String relativeFileNameAndPath, boolean overWriteDestination) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("startUpload",null,level++);
		inter.encodeString("relativeFileNameAndPath",level,relativeFileNameAndPath);
		inter.encodeBoolean("overWriteDestination",level,overWriteDestination);
		// The caller's stack is included only when the session's origin-trace flag is set;
		// otherwise an empty stackTrace field is still written, so the field is present either
		// way.
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("startUpload",--level);
		inter.encodeEnd(cls,--level);

		// reset() lets the object just written be read by the decode calls, and the decoding below
		// relies on level being back at 0.
		inter.reset();

		inter.decodeStart(cls,level++);

		bosTransportInfoSt returnVal = new bosTransportInfoSt(inter,"returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	/**
	 * Encodes both the info and the block data. The decode section opens and closes the class tag
	 * without reading any field, so nothing is returned beyond that wrapper.
	 */
	public void putNextBlock(MatrixSession  mtrx, bosTransportInfoSt info, bosFileTransportSt data) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("putNextBlock",null,level++);
		info.encode(inter,"info",level);
		data.encode(inter,"data",level);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("putNextBlock",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		inter.decodeEnd(cls,--level);

	}

	/**
	 * Returns the client task array that bosArrays decodes under the name returnVal.
	 */
	public bosClientTaskSt[]  endUpload(MatrixSession  mtrx, bosTransportInfoSt info) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("endUpload",null,level++);
		info.encode(inter,"info",level);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("endUpload",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		bosClientTaskSt[]  returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	public bosTransportInfoSt startDownload(MatrixSession  mtrx, String relativeFileNameAndPath) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("startDownload",null,level++);
		inter.encodeString("relativeFileNameAndPath",level,relativeFileNameAndPath);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("startDownload",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		bosTransportInfoSt returnVal = new bosTransportInfoSt(inter,"returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	/**
	 * Only info is encoded, so which block comes back depends on what info carries, not on any
	 * counter kept in this class.
	 */
	public bosFileTransportSt getNextBlock(MatrixSession  mtrx, bosTransportInfoSt info) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("getNextBlock",null,level++);
		info.encode(inter,"info",level);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("getNextBlock",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		bosFileTransportSt returnVal = new bosFileTransportSt(inter,"returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	/**
	 * deleteSource is written next to info as a boolean field, before the stackTrace field.
	 */
	public bosClientTaskSt[]  endDownload(MatrixSession  mtrx, bosTransportInfoSt info, boolean deleteSource) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("endDownload",null,level++);
		info.encode(inter,"info",level);
		inter.encodeBoolean("deleteSource",level,deleteSource);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("endDownload",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		bosClientTaskSt[]  returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

}
