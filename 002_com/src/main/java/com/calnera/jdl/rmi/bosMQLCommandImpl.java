/*
 * Client stubs that run command strings through the kernel's stateless dispatch. Each method
 * stores the caller's session, sets the stack-trace field, and encodes its arguments in a fixed
 * order into a new MatrixSerializable. It then dispatches by method name with the session id and
 * decodes a bosMQLResultSt from the reply; stringToMyCaller is the exception and decodes nothing.
 * The variants differ in which of the input array, the flags and the format array they send, and
 * in what order. The trace is cleared after each call, on success or failure, when origin tracing
 * is on.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosMQLCommandImpl extends bosErrorObjectImpl implements
		bosMQLCommand {
	public bosMQLCommandImpl(MatrixKernel kernel) throws Exception {
		super(kernel);
	}

	/**
	 * Returns the literal text "null" and writes nothing to serializable; destructMethod returns
	 * the same text.
	 */
	protected String encodeArgs(MatrixSerializable serializable)
			throws Exception {
		return "null";
	}

	protected String destructMethod() {
		return "null";
	}

	public bosMQLCommandImpl() {
	}

	public bosMQLResultSt executeCmd(MatrixSession ms, String commandString,
			boolean initSession, boolean saveCommand, boolean overwrite)
			throws Exception {
		// Stored before use, so other calls on this object see this session. A null ms throws at
		// ms.getJNI() inside the try, so the trace is still cleared before the exception leaves.
		this.ms = ms;
		String st_save = "";
		// This is the same trace selection as the other stubs. It uses a non-empty XML trace in
		// XML mode, else StackTrace.get() when origin tracing is on, else an empty string.
		if (getXML()) {
			String st_temp = getXMLStackTrace();
			setStackTrace(st_temp.length() > 0 ? st_temp : getOriginTrace() ? StackTrace
					.get() : "");
		} else {
			if (getOriginTrace())
				setStackTrace(StackTrace.get());
			else
				setStackTrace("");
		}
		bosMQLResultSt result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			// The command goes first, then initSession, saveCommand and overwrite.
			// executeCmdWithFormat sends the flags before the command, so the two layouts differ.
			serializable.encodeString(commandString);
			serializable.encodeBoolean(initSession);
			serializable.encodeBoolean(saveCommand);
			serializable.encodeBoolean(overwrite);
			// In JNI mode the dispatch result is ignored and reset() is called with no argument
			// before decoding; otherwise the returned reply is loaded with reset(reply).
			if (ms.getJNI()) {
				kernel.doStatelessDispatch(ms, ms.getSessionId(),
						"executeCmd.bosMQLCommand", serializable.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatelessDispatch(ms, ms
						.getSessionId(), "executeCmd.bosMQLCommand",
						serializable.scan(), true));
			result = new bosMQLResultSt(serializable);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}

	public bosMQLResultSt executeCmdWithFormat(MatrixSession ms,
			boolean initSession, boolean saveCommand, boolean overwrite,
			String commandString, String[] formatStrArr) throws Exception {
		this.ms = ms;
		String st_save = "";
		if (getXML()) {
			String st_temp = getXMLStackTrace();
			setStackTrace(st_temp.length() > 0 ? st_temp : getOriginTrace() ? StackTrace
					.get() : "");
		} else {
			if (getOriginTrace())
				setStackTrace(StackTrace.get());
			else
				setStackTrace("");
		}
		bosMQLResultSt result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			serializable.encodeBoolean(initSession);
			serializable.encodeBoolean(saveCommand);
			serializable.encodeBoolean(overwrite);
			serializable.encodeString(commandString);
			// formatStrArr is encoded last, as one array argument after the command.
			bosArrays.bosStringArray(serializable, formatStrArr);
			if (ms.getJNI()) {
				kernel.doStatelessDispatch(ms, ms.getSessionId(),
						"executeCmdWithFormat.bosMQLCommand", serializable
								.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatelessDispatch(ms, ms
						.getSessionId(), "executeCmdWithFormat.bosMQLCommand",
						serializable.scan(), true));
			result = new bosMQLResultSt(serializable);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}

	public void stringToMyCaller(MatrixSession ms, String inputStr)
			throws Exception {
		this.ms = ms;
		String st_save = "";
		if (getXML()) {
			String st_temp = getXMLStackTrace();
			setStackTrace(st_temp.length() > 0 ? st_temp : getOriginTrace() ? StackTrace
					.get() : "");
		} else {
			if (getOriginTrace())
				setStackTrace(StackTrace.get());
			else
				setStackTrace("");
		}
		try {
			// Sends one string and decodes nothing; any reply loaded in the non-JNI branch is
			// discarded.
			MatrixSerializable serializable = new MatrixSerializable();
			serializable.encodeString(inputStr);
			if (ms.getJNI()) {
				kernel.doStatelessDispatch(ms, ms.getSessionId(),
						"stringToMyCaller.bosMQLCommand", serializable.scan(),
						false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatelessDispatch(ms, ms
						.getSessionId(), "stringToMyCaller.bosMQLCommand",
						serializable.scan(), true));
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
	}

	public bosMQLResultSt executeStreamCmd(MatrixSession ms, String[] inArgs,
			String commandString, boolean initSession, boolean saveCommand)
			throws Exception {
		this.ms = ms;
		String st_save = "";
		if (getXML()) {
			String st_temp = getXMLStackTrace();
			setStackTrace(st_temp.length() > 0 ? st_temp : getOriginTrace() ? StackTrace
					.get() : "");
		} else {
			if (getOriginTrace())
				setStackTrace(StackTrace.get());
			else
				setStackTrace("");
		}
		bosMQLResultSt result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			// The input array leads this request, ahead of the command and two flags; unlike the
			// other result-returning variants, no overwrite flag is sent.
			bosArrays.bosStringArray(serializable, inArgs);
			serializable.encodeString(commandString);
			serializable.encodeBoolean(initSession);
			serializable.encodeBoolean(saveCommand);
			if (ms.getJNI()) {
				kernel.doStatelessDispatch(ms, ms.getSessionId(),
						"executeStreamCmd.bosMQLCommand", serializable.scan(),
						false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatelessDispatch(ms, ms
						.getSessionId(), "executeStreamCmd.bosMQLCommand",
						serializable.scan(), true));
			result = new bosMQLResultSt(serializable);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}

	public bosMQLResultSt executeStreamCmdWithFormat(MatrixSession ms,
			String[] inArgs, boolean initSession, boolean saveCommand,
			boolean overwrite, String commandString, String[] formatStrArr)
			throws Exception {
		this.ms = ms;
		String st_save = "";
		if (getXML()) {
			String st_temp = getXMLStackTrace();
			setStackTrace(st_temp.length() > 0 ? st_temp : getOriginTrace() ? StackTrace
					.get() : "");
		} else {
			if (getOriginTrace())
				setStackTrace(StackTrace.get());
			else
				setStackTrace("");
		}
		bosMQLResultSt result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			// Combines both layouts: the input array, three flags, the command, then the format
			// array, giving two array arguments in one request.
			bosArrays.bosStringArray(serializable, inArgs);
			serializable.encodeBoolean(initSession);
			serializable.encodeBoolean(saveCommand);
			serializable.encodeBoolean(overwrite);
			serializable.encodeString(commandString);
			bosArrays.bosStringArray(serializable, formatStrArr);
			if (ms.getJNI()) {
				kernel.doStatelessDispatch(ms, ms.getSessionId(),
						"executeStreamCmdWithFormat.bosMQLCommand",
						serializable.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatelessDispatch(ms, ms
						.getSessionId(),
						"executeStreamCmdWithFormat.bosMQLCommand",
						serializable.scan(), true));
			result = new bosMQLResultSt(serializable);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		// Cleared only when origin tracing is on, matching the catch block, so an XML-supplied
		// trace set while origin tracing is off remains after return.
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}
}
