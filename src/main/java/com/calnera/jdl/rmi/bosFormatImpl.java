/*
 * Client-side proxy for named format records. Each public operation stores the calling session in
 * ms and, when the session asks for origin traces, captures a stack trace into it. It then packs
 * its arguments into a MatrixSerializable buffer and sends them as a named command such as
 * "open.bosFormat" through the inherited kernel's doStatelessDispatch. Results are decoded from
 * that same buffer. Every call overwrites ms, so the trace helpers act on the session of the
 * latest operation.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFormat;
import com.calnera.jdl.bosFormatAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosFormatImpl
    extends	bosErrorObjectImpl
    implements bosFormat
{
    
	public bosFormatImpl(MatrixKernelRemote stub) throws RemoteException {
        super(stub);
	}

    /**
     * Returns the literal text "null", not a null reference, and writes nothing into s.
     */
    protected String encodeArgs(MatrixSerializable s) throws Exception { return "null"; }

	protected String destructMethod() { return "null"; }

	public bosFormatImpl(){}

	/**
	 * Does nothing until an operation or the two-argument overload has stored a session.
	 */
	public void setStackTrace(String stackTrace) throws Exception {
        if (ms !=null) ms.setStackTrace(stackTrace);
    }


	/**
	 * Adopts the given session only when none is held; otherwise the trace goes to the session
	 * already stored.
	 */
	public void setStackTrace(MatrixSession ms,String stackTrace) throws Exception, RemoteException {
		if (this.ms == null) {this.ms = ms;}
		if (this.ms != null) {this.ms.setStackTrace(stackTrace);}
	}

	public String getStackTrace() throws Exception {
		if (ms == null) {return "";}
		else {return ms.getStackTrace();}
	}

	/**
	 * Every operation checks this to decide whether to capture a trace and clear it afterwards; it
	 * is false without a session.
	 */
	public boolean getOriginTrace() throws Exception {
		if (ms == null) {return false;}
		else {return ms.getOriginTrace();}
	}

    public String getXMLStackTrace() throws Exception,RemoteException {
		return "";
	}

    public void setXMLStackTrace(String xmlStackTrace) throws Exception,RemoteException {
	}	


	/**
	 * Fixed at false here, and getXMLStackTrace returns an empty string, so the operations always
	 * capture StackTrace.get().
	 */
	public boolean getXML() throws Exception,RemoteException {
		return false;
	}

    public void setXML(boolean set) throws Exception,RemoteException {
	}	

    /**
     * The session is assigned first because getOriginTrace and setStackTrace read the field. With
     * origin trace on, the caller's trace sits on the session only for the kernel call and is
     * cleared afterwards. With it off, any earlier trace is cleared up front.
     */
    public bosFormatAttrbSt open(MatrixSession ms,String name) throws Exception,RemoteException {
		this.ms = ms;
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {setStackTrace("");}
		bosFormatAttrbSt returnVal;
		try {
			MatrixSerializable in = new MatrixSerializable();
			in.encodeString(name);
			MatrixSerializable out;	
			// Outside JNI mode the dispatch returns the reply, and reset(reply) loads it into the
			// reused buffer. In JNI mode the dispatch is passed false, its return value is
			// dropped, and the buffer is reset with no argument before decoding.
			if (ms.getJNI()==false) {
				out=in;
				out.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"open.bosFormat",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"open.bosFormat",in.scan(),false);
				out=in;
				out.reset();
			} 
			// A decode failure here also reaches the catch, so the trace is cleared in that case
			// too.
			returnVal = new bosFormatAttrbSt(out);
		} catch (Exception e) {
			// Cleared before rethrowing so a failed call leaves no trace on the session.
			if (getOriginTrace()) {setStackTrace("");}
			throw e;
		}
		if (getOriginTrace()) {setStackTrace("");}
		return returnVal;
    }

    public void update(MatrixSession ms,String name,bosFormatAttrbSt attrInfo) throws Exception,RemoteException {
		this.ms = ms;
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {setStackTrace("");}
		try {
			MatrixSerializable in = new MatrixSerializable();
			in.encodeString(name);
			// Encode order fixes buffer order: for update("X", a) the buffer holds "X" followed by
			// whatever a.encode writes.
			attrInfo.encode(in);
			if (ms.getJNI()==false) {
				// The reply is loaded, but nothing is decoded from it.
				in.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"update.bosFormat",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"update.bosFormat",in.scan(),false);
				in.reset();
			}
		} catch (Exception e) {
			if (getOriginTrace()) {setStackTrace("");}
			throw e;
		}
		if (getOriginTrace()) {setStackTrace("");}
    }

    public void Remove(MatrixSession ms,String name) throws Exception,RemoteException {
		this.ms = ms;
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {setStackTrace("");}
		try {
			MatrixSerializable in = new MatrixSerializable();
			in.encodeString(name);
			if (ms.getJNI()==false) {
				in.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosFormat",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosFormat",in.scan(),false);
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
			// Old name is written before the new one.
			in.encodeString(newName);
			if (ms.getJNI()==false) {
				in.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"rename.bosFormat",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"rename.bosFormat",in.scan(),false);
				in.reset();
			}
		} catch (Exception e) {
			if (getOriginTrace()) {setStackTrace("");}
			throw e;
		}
		if (getOriginTrace()) {setStackTrace("");}
    }

    /**
     * Only the hidden flag is sent, and bosArrays.bosStringStArray turns the reply into the result
     * array.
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
				out.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"list.bosFormat",in.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"list.bosFormat",in.scan(),false);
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

}
