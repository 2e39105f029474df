/*
 * Forwards every Protocol call to an implementation class that is looked up by name and built
 * through reflection in the constructor, so that class is needed only at run time. The wrapper and
 * the delegate are given the same context and location, and each method passes its arguments on
 * and returns the delegate's result. filesizeStoredInDB is the one method answered here rather
 * than by the delegate.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

public class S3Protocol extends Protocol {

	/**
	 * Assigned once by the constructor; every method below dereferences it.
	 */
	Protocol _S3ProtocolImpl = null;

	public S3Protocol(FcsContext ctx, Location info) throws InstantiationException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, SecurityException, IllegalArgumentException, InvocationTargetException {
		super(ctx, info);
		// A missing class gives ClassNotFoundException, a class that is not a Protocol gives
		// ClassCastException from asSubclass, and a missing (FcsContext, Location) constructor
		// gives NoSuchMethodException; each of these escapes the constructor.
		_S3ProtocolImpl = Class.forName("com.calnera.fcs.s3.FcsS3ProtocolImpl").asSubclass(Protocol.class).getConstructor(new Class[] { FcsContext.class, Location.class }).newInstance(new Object[] { ctx, info });
	}

	public void closeProtocol() throws FcsException {
		_S3ProtocolImpl.closeProtocol();
	}

	public long size(String hashName) throws FcsException {
		return _S3ProtocolImpl.size(hashName);
	}

	public OutputStream getOutputStream(StringBuilder path)
			throws FcsException {
		return _S3ProtocolImpl.getOutputStream(path);
	}

	public InputStream getInputStream(String path) throws FcsException {
		return _S3ProtocolImpl.getInputStream(path);
	}

	public void remove(String hashName) throws FcsException {
		_S3ProtocolImpl.remove(hashName);
	}

	protected boolean exists(String hashName) throws FcsException {
		return _S3ProtocolImpl.exists(hashName);
	}
	
	protected boolean supportHardLink() {
		return _S3ProtocolImpl.supportHardLink();
	}

	protected String createHardLink(String hashName) throws FcsException {
		return _S3ProtocolImpl.createHardLink(hashName);
	}

	public long getLastModified(String hashName) throws FcsException {
		return _S3ProtocolImpl.getLastModified(hashName);
	}

	public ItemTreeItf getItemTreeItf(File fIndex) throws FcsException {
		return _S3ProtocolImpl.getItemTreeItf(fIndex);
	}

	public ItemTreeItf getItemTreeItf(File fPath, LinkedList<File> _stackRet) throws FcsException {
		return _S3ProtocolImpl.getItemTreeItf(fPath, _stackRet);
	}

	public boolean filesizeStoredInDB() {
		return true;
	}
}
