/*
 * Client stub that sends command text to the kernel as stateless dispatches keyed by the session
 * id and decodes an MQL result structure from the reply. executeCmd(session, cmd) follows the same
 * shape as the other stubs. The other operations add booleans, an argument array or a format
 * array, and the payload order differs from one variant to the next. Each operation stores the
 * given session in ms before touching the trace, because getOriginTrace and setStackTrace read
 * that field. It then records the stack while origin tracing is on and clears it on return or
 * exception.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosMQLCommandImpl extends bosErrorObjectImpl implements bosMQLCommand {
    public bosMQLCommandImpl(MatrixKernelRemote k) throws RemoteException {
	super(k);
    }
    /**
     * Returns the text "null", not a null reference; destructMethod below does the same.
     */
    protected String encodeArgs(MatrixSerializable inter) throws Exception {
	return "null";
    }
    protected String destructMethod() {
	return "null";
    }
    public bosMQLCommandImpl() {
    }
    public  void setStackTrace(String trace) throws Exception {
	if (ms != null)
		ms.setStackTrace(trace);
    }
    /**
     * The argument becomes the session only while ms is still null.
     */
    public  void setStackTrace(MatrixSession session, String trace) throws Exception, RemoteException {
	if (ms == null)
		ms = session;
	if (ms != null)
		ms.setStackTrace(trace);
    }
    public  String getStackTrace() throws Exception {
	if (ms == null)
		return "";
	return ms.getStackTrace();
    }
    public  boolean getOriginTrace() throws Exception {
	if (ms == null)
		return false;
	return ms.getOriginTrace();
    }
    /**
     * getXML always answers false, so the XML branches in the operations below fall through to the
     * origin-trace check.
     */
    public String getXMLStackTrace() throws Exception, RemoteException {
	return "";
    }
    public void setXMLStackTrace(String trace) throws Exception, RemoteException {
    }
    public boolean getXML() throws Exception, RemoteException {
	return false;
    }
    public void setXML(boolean set) throws Exception, RemoteException {
    }
    /**
     * Sends only the command string; the five-argument executeCmd overload adds three booleans
     * under the same method string.
     */
    public bosMQLResultSt executeCmd(MatrixSession session, String cmd) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	bosMQLResultSt returnVal;
	try {
	MatrixSerializable inter = new MatrixSerializable();
	inter.encodeString(cmd);
	// Non-JNI sessions load the returned bytes into the buffer with reset; JNI sessions ignore the
	// return value and call the no-argument reset.
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "executeCmd.bosMQLCommand", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "executeCmd.bosMQLCommand", inter.scan(), false);
	    inter.reset();
	}
	returnVal = new bosMQLResultSt(inter);
	} catch (Exception e) {
		if (getOriginTrace())
			setStackTrace("");
		throw e;
	}
	if (getOriginTrace())
		setStackTrace("");
	return returnVal;
    }


	/**
	 * The session parameter shadows the field, so this.ms is needed to attach it. A null session
	 * gets through the trace steps, which skip a null ms, and then fails at ms.getJNI() inside the
	 * try.
	 */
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
			// Payload order is argument array, command string, initSession, saveCommand.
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

	/**
	 * Differs from executeStreamCmd in order as well as content. Three booleans, now including
	 * overwrite, come before the command string, and the format array comes last.
	 */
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
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}

	/**
	 * The same layout as executeStreamCmdWithFormat without the leading argument array.
	 */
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

	/**
	 * Sends one string and decodes nothing; any reply bytes are loaded into the buffer and
	 * dropped.
	 */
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

	/**
	 * Shares the executeCmd.bosMQLCommand method string with the two-argument overload, so the
	 * same name arrives with a longer payload: the command string, then initSession, saveCommand
	 * and overwrite.
	 */
	public bosMQLResultSt executeCmd(MatrixSession ms, String commandString,
			boolean initSession, boolean saveCommand, boolean overwrite)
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
			serializable.encodeString(commandString);
			serializable.encodeBoolean(initSession);
			serializable.encodeBoolean(saveCommand);
			serializable.encodeBoolean(overwrite);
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
}
