/*
 * Session backed by a native kernel. getInterface loads the kernel once and caches an interface
 * built on it. The free methods release context and iterator handles by casting each to its
 * implementation class. JDBC details stored by setJdbcInfo can be read back only by allowed
 * callers, and only once.
 */
package com.calnera.jdl;

import com.calnera.jdl.rmi.bosContextImpl;
import com.calnera.jdl.rmi.bosExpandIteratorImpl;
import com.calnera.jdl.rmi.bosInterfaceImpl;
import com.calnera.jdl.rmi.bosObjectEventsIteratorImpl;
import com.calnera.jdl.rmi.bosPathQueryIteratorImpl;
import com.calnera.jdl.rmi.bosQueryIteratorImpl;
import com.calnera.jdl.rmi.bosRelationshipQueryIteratorImpl;
import com.calnera.jni.MatrixKernel;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import matrix.db.JPOSupport;
import matrix.util.MatrixException;

public class MatrixJNISession extends MatrixSession{

	/**
	 * Built on first use by getInterface and reused after that.
	 */
	private bosInterface _inter = null;
	private List<StringBuilder> _jdbcInfo;

	public MatrixJNISession(){
		super("");
	}

	/**
	 * dbName is ignored; the superclass gets an empty name, as with the no-argument constructor.
	 */
	public MatrixJNISession(String dbName){
		super("");
	}

	public MatrixJNISession(MatrixSession s){
		super(s);
	}

	/**
	 * Each free method needs the matching implementation class, or the cast throws
	 * ClassCastException.
	 */
	public void freeContext(bosContext context){
		((bosContextImpl)context).finalize();
	}

	public void freeQueryIterator(bosQueryIterator iter){
		((bosQueryIteratorImpl)iter).finalize();
	}

	public void freeObjectEventsIterator(bosObjectEventsIterator iter){
		((bosObjectEventsIteratorImpl)iter).finalize();
	}

	public void freeRelationshipQueryIterator(bosRelationshipQueryIterator iter){
		((bosRelationshipQueryIteratorImpl)iter).finalize();
	}

	public void freeExpandIterator(bosExpandIterator iter){
		((bosExpandIteratorImpl)iter).finalize();
	}

	public void freePathQueryIterator(bosPathQueryIterator iter){
		((bosPathQueryIteratorImpl)iter).finalize();
	}

	public void freeIterator(bosErrorObject iter){
		((com.calnera.jdl.rmi.bosErrorObjectImpl)iter).finalize();
	}

	public bosInterface getInterface() throws Exception{
		if (_inter == null){
			MatrixKernel kernel = null;
			try {
				kernel = MatrixKernel.getKernel();
			} catch (Exception ex) {
				// A kernel that fails to load, whether by exception or by having no instance, is
				// reported with the loader's stored failure message.
				throw new MatrixException(MatrixKernel.getFailedLoadException().getMessage());
			}

			if (kernel != null && kernel.gotKernelInstance()) {
				_inter = new bosInterfaceImpl(kernel);
			} else {
				throw new MatrixException(MatrixKernel.getFailedLoadException().getMessage());
			}
		}

		return _inter;
	}
	
	/**
	 * setJdbcInfo must have run first. A second call returns the same number of strings, all
	 * empty.
	 */
	public List<String> getJdbcInfo() {
		// Only the JDBC connection code may read this information; each value is cleared once read.
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		// Frame 0 is getStackTrace and frame 1 is this method, so frame 2 is the caller. The
		// caller passes if its class is JPOSupport or its method is named getJdbcConnection.
		boolean allowedCaller = stack[2].getClassName().equals(JPOSupport.class.getName())
				|| stack[2].getMethodName().equals("getJdbcConnection");
		if (!allowedCaller) {
			throw new RuntimeException("Unsuported");
		}
		return _jdbcInfo.stream().map(sb -> {
			String str = sb.toString();
			sb.setLength(0);
			return str;
		}).collect(Collectors.toList());
	}

	/**
	 * Every element must be a String, or the cast throws ClassCastException. Each one is copied
	 * into its own StringBuilder so it can be cleared in place after it is read.
	 */
	public void setJdbcInfo(Object[] jdbcInfo) {
		_jdbcInfo = Arrays.asList(jdbcInfo).stream()
				.map(o -> new StringBuilder((String)o))
				.collect(Collectors.toList());
	}

}
