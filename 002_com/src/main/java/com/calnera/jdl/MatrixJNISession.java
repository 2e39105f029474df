package com.calnera.jdl;

import com.calnera.jdl.rmi.bosContextImpl;
import com.calnera.jdl.rmi.bosErrorObjectImpl;
import com.calnera.jdl.rmi.bosInterfaceImpl;
import com.calnera.jdl.rmi.bosObjectEventsIteratorImpl;
import com.calnera.jni.MatrixKernel;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import matrix.db.JPOSupport;
import matrix.util.MatrixException;

/**
 * This is a concrete subclass for a MatrixSession implemented through the Java
 * Native Interface (JNI) technology.
 * 
 */
public class MatrixJNISession extends MatrixSession {
    /**
     * Built once by getInterface and then returned on every later call.
     */
    private bosInterface            _inter = null;
	private List<StringBuilder>     _jdbcInfo;
    
    /**
     * Default constructor. Creates a session with an empty host.
     */
    public
    MatrixJNISession() {
        super("");
    }

    /**
     * Constructor
     * @param ior IOR of the remote Matrix Server (unused, the host is always empty)
     */
    public 
    MatrixJNISession(String ior) {
        super("");
    }

    /**
     * Copy constructor
     * @param a The MatrixSession to be copied
     */
    public
    MatrixJNISession(MatrixSession a) {
        super(a);
    }

    public void
    freeContext(bosContext context) {
        ((bosContextImpl)context).finalize();
    }

    public void
    freeIterator(bosErrorObject iterator) {
        ((bosErrorObjectImpl)iterator).finalize();
    }

    public void
    freeObjectEventsIterator(bosObjectEventsIterator iterator) {
        ((bosObjectEventsIteratorImpl)iterator).finalize();
    }
    
    public bosInterface
    getInterface() throws Exception {
        // The interface is created on the first call only; a failed load leaves it null, so the
        // next call tries the kernel again.
        if (_inter == null) {
	    Object[] args = null;
            MatrixKernel kernel = null;
	    //Calling MatrixKernel.getKernel may throw a MatrixException in case of any loading errors
	    try {
                kernel = MatrixKernel.getKernel();
	    } catch(Exception e) {
		// Any exception from getKernel is replaced by a MatrixException that carries only the
		// message of the recorded load failure, so the original exception is not kept as the
		// cause.
		throw new MatrixException(MatrixKernel.getFailedLoadException().getMessage());
	    }
	    /**
	     * this last check is a fallback in case that the kernel load failed, 
	     * but MatrixKernel.getKernel() hasn't thrown the exception
	     */
	    if (kernel == null || !kernel.gotKernelInstance())
		throw new MatrixException(MatrixKernel.getFailedLoadException().getMessage());
	    else
                _inter = new bosInterfaceImpl( kernel );
        }
        return _inter;
    }
    
    /**
     * Sets a stacktrace to this Session.
     * Diferently from the remote sesions, for JNI sessions the stacktrace is dynamically
     * generated on the server each time a input or error reader is associated to this
     * session. This stacktrace is appended to the one provided via this method in order to build
     * the trcalpage tag.
     * @param stackTrace the String that will be stored as stacktrace for this session
     */
    public void
    setStackTrace(String stackTrace) {
        // The given trace is stored first and the XML trace is appended after a marker, but only
        // when an XML trace has been set.
        _stackTrace = stackTrace;
        if (getXMLStackTrace().length() > 0) {
            _stackTrace += "xmladk stacktrace:\n";
            _stackTrace += getXMLStackTrace();
        }
    }

	/**
	 * Not a part of MatrixSession API.
	 */
	public List<String>
	getJdbcInfo() {
		// In the array from Thread.getStackTrace, element 0 is getStackTrace itself, element 1 is
		// this method and element 2 is the caller, so the index must change if this call is moved
		// into a helper.
		StackTraceElement[] st = Thread.currentThread().getStackTrace();

		if(JPOSupport.class.getName().equals(st[2].getClassName()) || st[2].getMethodName().equals("getJdbcConnection")) {
			// Each builder is emptied after it is read, so the values come back only once and a
			// later call returns empty strings.
			return _jdbcInfo.stream().map(sb -> {
				String s = sb.toString(); sb.setLength(0); return s;
			}).collect(Collectors.toList());
		} else {
			throw new RuntimeException("Unsuported");
		}
	}

	/**
	 * Not a part of MatrixSession API.
	 */
	@Override
	public void
	setJdbcInfo(Object[] jdbcInfo) {
		// Every element is cast to String, so a non-String element throws ClassCastException; each
		// value goes into its own StringBuilder so getJdbcInfo can clear it.
		_jdbcInfo = Arrays.asList(jdbcInfo).stream().map(s -> new StringBuilder((String)s)).collect(Collectors.toList());
	}
}
