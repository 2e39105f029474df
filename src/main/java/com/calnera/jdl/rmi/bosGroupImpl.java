/*
 * Client-side proxy for named groups, using the same dispatch pattern as the format proxy. Each
 * operation stores the calling session in ms and may capture a stack trace into it. It then
 * encodes its arguments into a MatrixSerializable buffer and sends them as a command such as
 * "listTopLevel.bosGroup" through the inherited kernel's doStatelessDispatch. Replies are read
 * from that same buffer as an attribute struct, a string or assignment array, or a boolean.
 * Because every call overwrites ms, the trace helpers act on the session of the most recent
 * operation.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosGroup;
import com.calnera.jdl.bosGroupAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosGroupImpl
    extends	bosErrorObjectImpl
    implements bosGroup
{
    
	public bosGroupImpl(MatrixKernelRemote stub) throws RemoteException {
        super(stub);
	}

    /**
     * Yields the literal text "null" and leaves s untouched.
     */
    protected String encodeArgs(MatrixSerializable s) throws Exception { return "null"; }

	protected String destructMethod() { return "null"; }

	public bosGroupImpl(){}

	/**
	 * No-op while no operation has stored a session yet.
	 */
	public void setStackTrace(String stackTrace) throws Exception {
        if (ms !=null) ms.setStackTrace(stackTrace);
    }


	/**
	 * Keeps an existing session; the argument is used only while the field is still null.
	 */
	public void setStackTrace(MatrixSession ms,String stackTrace) throws Exception, RemoteException {
		if (this.ms == null) {this.ms = ms;}
		if (this.ms != null) {this.ms.setStackTrace(stackTrace);}
	}

	/**
	 * Returns an empty string before any session is known; otherwise it reads through to the
	 * session.
	 */
	public String getStackTrace() throws Exception {
		if (ms == null) {return "";}
		else {return ms.getStackTrace();}
	}

	/**
	 * Decides, for every operation below, whether a trace is captured and later cleared; false
	 * without a session.
	 */
	public boolean getOriginTrace() throws Exception {
		if (ms == null) {return false;}
		else {return ms.getOriginTrace();}
	}

    public String getXMLStackTrace() throws Exception,RemoteException {
		return "";
	}

    /**
     * Discards the value; this class stores nothing XML-related.
     */
    public void setXMLStackTrace(String xmlStackTrace) throws Exception,RemoteException {
	}	


	/**
	 * Always false, and getXMLStackTrace returns an empty string, so operations here capture
	 * StackTrace.get() rather than an XML trace.
	 */
	public boolean getXML() throws Exception,RemoteException {
		return false;
	}

    public void setXML(boolean set) throws Exception,RemoteException {
	}	

    /**
     * The session must be stored before the trace checks because those helpers read the field. The
     * name is encoded ahead of the showHidden flag, which fixes their order in the buffer.
     */
    public bosGroupAttrbSt open(MatrixSession ms,String name,boolean showHidden) throws Exception,RemoteException {
		this.ms = ms;
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {setStackTrace("");}
		bosGroupAttrbSt returnVal;
		try {
			MatrixSerializable in = new MatrixSerializable();
			in.encodeString(name);
			in.encodeBoolean(showHidden);
			MatrixSerializable out;			
			// Non-JNI mode: the dispatch returns the reply, and reset(reply) loads it into the
			// reused buffer. JNI mode: the dispatch is passed false, its return value is dropped,
			// and the buffer is reset with no argument before the attribute struct is decoded from
			// it.
			if (ms.getJNI()==false) {
				out=in;
				out.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"open.bosGroup",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"open.bosGroup",in.scan(),false);
				out=in;
				out.reset();
			} 
			returnVal = new bosGroupAttrbSt(out);
		} catch (Exception e) {
			// The trace is cleared before the exception propagates, including failures while
			// decoding, so nothing stale stays on the session.
			if (getOriginTrace()) {setStackTrace("");}
			throw e;
		}
		// The success path clears the same trace, so capture and clear bracket exactly one kernel
		// call.
		if (getOriginTrace()) {setStackTrace("");}
		return returnVal;
    }

    public void update(MatrixSession ms,String name,bosGroupAttrbSt attrInfo) throws Exception,RemoteException {
		this.ms = ms;
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {setStackTrace("");}
		try {
			MatrixSerializable in = new MatrixSerializable();
			in.encodeString(name);
			// Attributes follow the name: for update("G", a) the buffer carries "G" and then what
			// a.encode writes.
			attrInfo.encode(in);
			if (ms.getJNI()==false) {
				// The reply is loaded, but nothing is decoded from it.
				in.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"update.bosGroup",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"update.bosGroup",in.scan(),false);
				in.reset();
			}
		} catch (Exception e) {
			if (getOriginTrace()) {setStackTrace("");}
			throw e;
		}
		if (getOriginTrace()) {setStackTrace("");}
    }

    /**
     * Same shape as update with only the name sent. The method returns nothing, so failures
     * surface only as exceptions from the dispatch.
     */
    public void Remove(MatrixSession ms,String name) throws Exception,RemoteException {
		this.ms = ms;
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {setStackTrace("");}
		try {
			MatrixSerializable in = new MatrixSerializable();
			in.encodeString(name);
			if (ms.getJNI()==false) {
				in.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosGroup",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosGroup",in.scan(),false);
				in.reset();
			}
		} catch (Exception e) {
			if (getOriginTrace()) {setStackTrace("");}
			throw e;
		}
		if (getOriginTrace()) {setStackTrace("");}
    }

    public void rename(MatrixSession ms,String name,String newName) throws Exception,RemoteException {
		this.ms = ms;
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {setStackTrace("");}
		try {
			MatrixSerializable in = new MatrixSerializable();
			in.encodeString(name);
			// The current name goes before the new name.
			in.encodeString(newName);
			if (ms.getJNI()==false) {
				in.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"rename.bosGroup",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"rename.bosGroup",in.scan(),false);
				in.reset();
			}
		} catch (Exception e) {
			if (getOriginTrace()) {setStackTrace("");}
			throw e;
		}
		if (getOriginTrace()) {setStackTrace("");}
    }

    /**
     * Encodes just the hidden flag and converts the reply with bosArrays.bosStringStArray.
     */
    public bosStringSt[] list(MatrixSession ms,boolean hidden) throws Exception,RemoteException {
		this.ms = ms;
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {setStackTrace("");}
		bosStringSt[] returnVal;
		try {
			MatrixSerializable in = new MatrixSerializable();
			in.encodeBoolean(hidden);
			MatrixSerializable out;			
			if (ms.getJNI()==false) {
				out=in;
				out.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"list.bosGroup",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"list.bosGroup",in.scan(),false);
				out=in;
				out.reset();
			} 
			returnVal = bosArrays.bosStringStArray(out);
		} catch (Exception e) {
			if (getOriginTrace()) {setStackTrace("");}
			throw e;
		}
		if (getOriginTrace()) {setStackTrace("");}
		return returnVal;
    }

    /**
     * Differs from list only in the command name, so both read the reply the same way.
     */
    public bosStringSt[] listTopLevel(MatrixSession ms,boolean hidden) throws Exception,RemoteException {
		this.ms = ms;
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {setStackTrace("");}
		bosStringSt[] returnVal;
		try {
			MatrixSerializable in = new MatrixSerializable();
			in.encodeBoolean(hidden);
			MatrixSerializable out;			
			if (ms.getJNI()==false) {
				out=in;
				out.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"listTopLevel.bosGroup",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"listTopLevel.bosGroup",in.scan(),false);
				out=in;
				out.reset();
			} 
			returnVal = bosArrays.bosStringStArray(out);
		} catch (Exception e) {
			if (getOriginTrace()) {setStackTrace("");}
			throw e;
		}
		if (getOriginTrace()) {setStackTrace("");}
		return returnVal;
    }

    /**
     * Sends the group name and reads one boolean back with decodeBoolean.
     */
    public boolean hasChildren(MatrixSession ms,String name) throws Exception,RemoteException {
		this.ms = ms;
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {setStackTrace("");}
		boolean returnVal;
		try {
			MatrixSerializable in = new MatrixSerializable();
			in.encodeString(name);
			MatrixSerializable out;			
			if (ms.getJNI()==false) {
				out=in;
				out.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"hasChildren.bosGroup",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"hasChildren.bosGroup",in.scan(),false);
				out=in;
				out.reset();
			} 
			returnVal = out.decodeBoolean();
		} catch (Exception e) {
			if (getOriginTrace()) {setStackTrace("");}
			throw e;
		}
		if (getOriginTrace()) {setStackTrace("");}
		return returnVal;
    }

    /**
     * The name precedes the hidden flag in the buffer, and bosArrays.bosAssignmentStArray turns
     * the reply into the result array.
     */
    public bosAssignmentSt[] getAssignments(MatrixSession ms,String name,boolean hidden) throws Exception,RemoteException {
		this.ms = ms;
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {setStackTrace("");}
		bosAssignmentSt[] returnVal;
		try {
			MatrixSerializable in = new MatrixSerializable();
			in.encodeString(name);
			in.encodeBoolean(hidden);
			MatrixSerializable out;			
			if (ms.getJNI()==false) {
				out=in;
				out.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAssignments.bosGroup",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAssignments.bosGroup",in.scan(),false);
				out=in;
				out.reset();
			} 
			returnVal = bosArrays.bosAssignmentStArray(out);
		} catch (Exception e) {
			if (getOriginTrace()) {setStackTrace("");}
			throw e;
		}
		if (getOriginTrace()) {setStackTrace("");}
		return returnVal;
    }

}
