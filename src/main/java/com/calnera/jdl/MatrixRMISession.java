package com.calnera.jdl;

import com.calnera.jdl.rmi.bosContextImpl;
import com.calnera.jdl.rmi.bosExpandIteratorImpl;
import com.calnera.jdl.rmi.bosInterfaceImpl;
import com.calnera.jdl.rmi.bosQueryIteratorImpl;
import com.calnera.jdl.rmi.bosRelationshipQueryIteratorImpl;

import java.rmi.Naming;
import java.util.Date;

/**
 * Session that reaches the kernel through an RMI lookup of eMatrixServer, or through JNI when no
 * host is given.
 */
public class MatrixRMISession extends MatrixSession
{
	private bosInterface _inter = null;
	private long _timeout = 0;
	
	/**
	 * Constructor: copies the settings of another session.
	 * @param s the session to copy
	 */
	public MatrixRMISession(MatrixSession s)
	{
		super(s);
	}

	public MatrixRMISession(String host)
	{
		super(host);

		if(host == null || host.length()==0)
			_server = null;	// JNI access
		else {
		    // A host without "//" gets it added, so "host" becomes "//host/eMatrixServer" for the
		    // RMI lookup.
		    if(host.indexOf("//") < 0)
		      _server="//" + host + "/eMatrixServer";
		    else
		        _server=host + "/eMatrixServer";
		}
	}

	/**
	 * These casts only hold for objects made by the RMI implementation classes; any other
	 * implementation throws ClassCastException.
	 */
	public void freeContext(bosContext bosCntx)
	{
		((bosContextImpl)bosCntx).finalize();
	}
	public void freeQueryIterator(bosQueryIterator iterator)
	{
		((bosQueryIteratorImpl)iterator).finalize();
	}
	public void freeRelationshipQueryIterator(bosRelationshipQueryIterator iterator)
	{
		((bosRelationshipQueryIteratorImpl)iterator).finalize();
	}
	public void freeExpandIterator(bosExpandIterator iterator)
	{
		((bosExpandIteratorImpl)iterator).finalize();
	}
	public void freeIterator(bosErrorObject iterator)
	{
		((com.calnera.jdl.rmi.bosErrorObjectImpl)iterator).finalize();
	}

	/**
	 * Returns an instance of the interface bosInterface. This instance is used to access
	 * the methods of this interface.
	 * @exception Exception
	 */
	public bosInterface getInterface() throws Exception
	{
		// With no server name and no interface yet, access goes through a local JNI session
		// instead of RMI.
		if(_server == null && _inter == null) {
			_inter = new MatrixJNISession().getInterface();
			setJNI(true);
		}
		else {
			if(_inter != null) {
				long time = new Date().getTime();	// current time in ms.
				// A failed check drops the cached interface so the lookup below builds a new
				// remote one in the same call.
				if(time > _timeout) {	// time to check our connection...
				    try {
				    	_inter.initInterface(this);
						if(_server != null) // no need to reset this for JNI access...
				    		setJNI(false);
				    }
				    catch(Exception e) {
						_inter = null;
				    }
				}
				// The deadline is pushed forward on every call, so the connection is only
				// rechecked after 300000 ms (5 minutes) with no calls at all.
				_timeout = time + 300000;	// next check in 5 minutes...
			}
			if(_inter == null) {
				// Runs on first use and after a failed connection check; a failed lookup or cast
				// throws to the caller and leaves _inter null.
				_inter = new bosInterfaceImpl(((eMatrixServer)Naming.lookup(_server)).getKernel());
				setJNI(false);
			}
		}
		return _inter;
	}

	/**
	 * Switches the debug mode of the remote server.
	 * @exception Exception
	 */
	public void setDebug(boolean debug) throws Exception
	{
	  	// With no server and no interface there is no remote server to switch; once a JNI
	  	// interface exists _server is still null and the lookup is tried anyway.
	  	if(_server == null && _inter == null)
			throw new Exception( "Not implemented" );
		else {
			eMatrixServer remoteServer = (eMatrixServer) Naming.lookup(_server);
			remoteServer.setDebug(debug);
		}
	}
}
