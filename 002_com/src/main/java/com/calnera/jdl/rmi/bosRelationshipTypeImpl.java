/*
 * Forwards relationship-type queries to a kernel and turns the replies into the jdl result types.
 * Every public query method follows one sequence: it records the session in the inherited ms
 * field, sets a stack trace string from the XML and origin-trace settings, encodes its parameters
 * into a fresh MatrixSerializable, and dispatches an operation named
 * "<method>.bosRelationshipType" with the session id through kernel.doStatelessDispatch. It then
 * decodes the answer from that same buffer. The trace is cleared again afterwards on both success
 * and failure, but only when origin tracing is on.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipType;
import com.calnera.jdl.bosRelationshipTypeAttrbSt;
import com.calnera.jdl.bosRelationshipTypeSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Each query opens its own buffer and sets the trace before dispatching, so the only state kept
 * between calls is the inherited session and trace state.
 */
public class bosRelationshipTypeImpl extends bosErrorObjectImpl implements bosRelationshipType {
	
	/**
	 * Hands the kernel to the superclass, and the query methods reach it there through the kernel
	 * field. A bosRelationshipTypeImpl built this way is ready to dispatch.
	 */
	public bosRelationshipTypeImpl(MatrixKernel _kernel)
			throws Exception
	{
		super(_kernel);
	}

	/**
	 * Returns the attribute record of one relationship type looked up by _name. _details is sent
	 * along unchanged to the remote operation.
	 */
	public bosRelationshipTypeAttrbSt open(
			MatrixSession _session,
			String _name,
			boolean _details)
		throws
			Exception
	{
		// Stored before any dispatch, so the session is in place even if encoding or dispatch
		// later throws.
		this.ms = _session;
		// Never reassigned, so every later setStackTrace(stackTrace) in this method clears the
		// trace to "".
		String stackTrace = ""; 
		if ( getXML() )
		{
			String xmlTrace = getXMLStackTrace();
			// In XML mode a non-empty XML trace wins. Otherwise the local StackTrace.get() is used
			// only when origin tracing is on, else "". For example, with getXML() true, an empty
			// XML trace and origin tracing off, the trace becomes "".
			setStackTrace( ( xmlTrace.length() > 0 ) ? xmlTrace : ( ( getOriginTrace() ) ? StackTrace.get() : "" ) );
		}
		else if ( getOriginTrace() )
			setStackTrace( StackTrace.get() );
		else
			setStackTrace( stackTrace );
		bosRelationshipTypeAttrbSt result;
		try
		{
		MatrixSerializable args = new MatrixSerializable();
		// Parameters are written in declaration order, name then flag; reordering these calls
		// changes what the dispatched operation reads.
		args.encodeString( _name );
		args.encodeBoolean( _details );
			// Outside JNI mode the returned bytes are loaded back into args with reset(...). In
			// JNI mode the dispatch result is discarded and the decode reads args after the
			// argument-less reset().
			if ( !_session.getJNI() )
		args.reset( kernel.doStatelessDispatch( _session, _session.getSessionId(), "open.bosRelationshipType", args.scan(), true ) );
			else
			{
				kernel.doStatelessDispatch( _session, _session.getSessionId(), "open.bosRelationshipType", args.scan(), false );
				args.reset();
			}
		// The attribute record is built directly from the buffer, so it reads from wherever reset
		// left it.
		result = new bosRelationshipTypeAttrbSt ( args );
		}
		catch( Exception ex )
		{
			// On failure the trace is cleared only under origin tracing. A trace set from XML with
			// origin tracing off stays in place when the exception propagates.
			if ( getOriginTrace() )
				setStackTrace(stackTrace);
			throw ex;
		}
		if ( getOriginTrace() )
			setStackTrace(stackTrace);
		return result;
	}

	/**
	 * Lists all relationship types. The only encoded argument is the _details flag.
	 */
	public bosRelationshipTypeSt[] list(
			MatrixSession _session,
			boolean _details)
		throws
			Exception
	{
		this.ms = _session;
		String stackTrace = ""; 
		if ( getXML() )
		{
			String xmlTrace = getXMLStackTrace();
			setStackTrace( ( xmlTrace.length() > 0 ) ? xmlTrace : ( ( getOriginTrace() ) ? StackTrace.get() : "" ) );
		}
		else if ( getOriginTrace() )
			setStackTrace( StackTrace.get() );
		else
			setStackTrace( stackTrace );
		bosRelationshipTypeSt[] result;
		try
		{
		MatrixSerializable args = new MatrixSerializable();
		args.encodeBoolean( _details );
			if ( !_session.getJNI() )
		args.reset( kernel.doStatelessDispatch( _session, _session.getSessionId(), "list.bosRelationshipType", args.scan(), true ) );
			else
			{
				kernel.doStatelessDispatch( _session, _session.getSessionId(), "list.bosRelationshipType", args.scan(), false );
				args.reset();
			}
		// bosArrays decodes the whole array from args. What an empty reply yields depends on that
		// helper.
		result = bosArrays.bosRelationshipTypeStArray( args );
		}
		catch( Exception ex )
		{
			if ( getOriginTrace() )
				setStackTrace(stackTrace);
			throw ex;
		}
		if ( getOriginTrace() )
			setStackTrace(stackTrace);
		return result;
	}

	/**
	 * Fetches icons for several relationship type names in one dispatch.
	 */
	public bosIconSt[] getIcons(
			MatrixSession _session,
			String[] _names)
		throws
			Exception
	{
		this.ms = _session;
		String stackTrace = ""; 
		if ( getXML() )
		{
			String xmlTrace = getXMLStackTrace();
			setStackTrace( ( xmlTrace.length() > 0 ) ? xmlTrace : ( ( getOriginTrace() ) ? StackTrace.get() : "" ) );
		}
		else if ( getOriginTrace() )
			setStackTrace( StackTrace.get() );
		else
			setStackTrace( stackTrace );
		bosIconSt[] result;
		try
		{
		MatrixSerializable args = new MatrixSerializable();
		// Unlike the other methods, the parameter is an array. The bosArrays overload taking
		// (args, array) writes it into the buffer, and the one-argument overload used elsewhere
		// reads arrays back.
		bosArrays.bosStringArray( args, _names );
			if ( !_session.getJNI() )
		args.reset( kernel.doStatelessDispatch( _session, _session.getSessionId(), "getIcons.bosRelationshipType", args.scan(), true ) );
			else
			{
				kernel.doStatelessDispatch( _session, _session.getSessionId(), "getIcons.bosRelationshipType", args.scan(), false );
				args.reset();
			}
		result = bosArrays.bosIconStArray( args );
		}
		catch( Exception ex )
		{
			if ( getOriginTrace() )
				setStackTrace(stackTrace);
			throw ex;
		}
		if ( getOriginTrace() )
			setStackTrace(stackTrace);
		return result;
	}

	/**
	 * Returns the child relationship types of _name as full records.
	 */
	public bosRelationshipTypeSt[] getChildren(
			MatrixSession _session,
			String _name,
			boolean _details)
		throws
			Exception
	{
		this.ms = _session;
		String stackTrace = ""; 
		if ( getXML() )
		{
			String xmlTrace = getXMLStackTrace();
			setStackTrace( ( xmlTrace.length() > 0 ) ? xmlTrace : ( ( getOriginTrace() ) ? StackTrace.get() : "" ) );
		}
		else if ( getOriginTrace() )
			setStackTrace( StackTrace.get() );
		else
			setStackTrace( stackTrace );
		bosRelationshipTypeSt[] result;
		try
		{
		MatrixSerializable args = new MatrixSerializable();
		args.encodeString( _name );
		args.encodeBoolean( _details );
			if ( !_session.getJNI() )
		args.reset( kernel.doStatelessDispatch( _session, _session.getSessionId(), "getChildren.bosRelationshipType", args.scan(), true ) );
			else
			{
				kernel.doStatelessDispatch( _session, _session.getSessionId(), "getChildren.bosRelationshipType", args.scan(), false );
				args.reset();
			}
		result = bosArrays.bosRelationshipTypeStArray( args );
		}
		catch( Exception ex )
		{
			if ( getOriginTrace() )
				setStackTrace(stackTrace);
			throw ex;
		}
		if ( getOriginTrace() )
			setStackTrace(stackTrace);
		return result;
	}

	/**
	 * Same request as getChildren, but the reply is decoded as plain strings rather than records.
	 */
	public String[] getParents(
			MatrixSession _session,
			String _name,
			boolean _details)
		throws
			Exception
	{
		this.ms = _session;
		String stackTrace = ""; 
		if ( getXML() )
		{
			String xmlTrace = getXMLStackTrace();
			setStackTrace( ( xmlTrace.length() > 0 ) ? xmlTrace : ( ( getOriginTrace() ) ? StackTrace.get() : "" ) );
		}
		else if ( getOriginTrace() )
			setStackTrace( StackTrace.get() );
		else
			setStackTrace( stackTrace );
		String[] result;
		try
		{
		MatrixSerializable args = new MatrixSerializable();
		args.encodeString( _name );
		args.encodeBoolean( _details );
			if ( !_session.getJNI() )
		args.reset( kernel.doStatelessDispatch( _session, _session.getSessionId(), "getParents.bosRelationshipType", args.scan(), true ) );
			else
			{
				kernel.doStatelessDispatch( _session, _session.getSessionId(), "getParents.bosRelationshipType", args.scan(), false );
				args.reset();
			}
		// The one-argument bosStringArray overload decodes, the reverse of the encoding use in
		// getIcons.
		result = bosArrays.bosStringArray( args );
		}
		catch( Exception ex )
		{
			if ( getOriginTrace() )
				setStackTrace(stackTrace);
			throw ex;
		}
		if ( getOriginTrace() )
			setStackTrace(stackTrace);
		return result;
	}

	/**
	 * Asks whether the type identified by _id has children. The reply holds a single boolean.
	 */
	public boolean hasChildren(
			MatrixSession _session,
			String _id)
		throws
			Exception
	{
		this.ms = _session;
		String stackTrace = ""; 
		if ( getXML() )
		{
			String xmlTrace = getXMLStackTrace();
			setStackTrace( ( xmlTrace.length() > 0 ) ? xmlTrace : ( ( getOriginTrace() ) ? StackTrace.get() : "" ) );
		}
		else if ( getOriginTrace() )
			setStackTrace( StackTrace.get() );
		else
			setStackTrace( stackTrace );
		boolean result;
		try
		{
		MatrixSerializable args = new MatrixSerializable();
		args.encodeString( _id );
			if ( !_session.getJNI() )
		args.reset( kernel.doStatelessDispatch( _session, _session.getSessionId(), "hasChildren.bosRelationshipType", args.scan(), true ) );
			else
			{
				kernel.doStatelessDispatch( _session, _session.getSessionId(), "hasChildren.bosRelationshipType", args.scan(), false );
				args.reset();
			}
		// Exactly one boolean is read; any further data in the reply is left unread.
		result = args.decodeBoolean();
		}
		catch( Exception ex )
		{
			if ( getOriginTrace() )
				setStackTrace(stackTrace);
			throw ex;
		}
		if ( getOriginTrace() )
			setStackTrace(stackTrace);
		return result;
	}

	/**
	 * Same shape as hasChildren, dispatched as isAbstract.
	 */
	public boolean isAbstract(
			MatrixSession _session,
			String _id)
		throws
			Exception
	{
		this.ms = _session;
		String stackTrace = ""; 
		if ( getXML() )
		{
			String xmlTrace = getXMLStackTrace();
			setStackTrace( ( xmlTrace.length() > 0 ) ? xmlTrace : ( ( getOriginTrace() ) ? StackTrace.get() : "" ) );
		}
		else if ( getOriginTrace() )
			setStackTrace( StackTrace.get() );
		else
			setStackTrace( stackTrace );
		boolean result;
		try
		{
		MatrixSerializable args = new MatrixSerializable();
		args.encodeString( _id );
			if ( !_session.getJNI() )
		args.reset( kernel.doStatelessDispatch( _session, _session.getSessionId(), "isAbstract.bosRelationshipType", args.scan(), true ) );
			else
			{
				kernel.doStatelessDispatch( _session, _session.getSessionId(), "isAbstract.bosRelationshipType", args.scan(), false );
				args.reset();
			}
		result = args.decodeBoolean();
		}
		catch( Exception ex )
		{
			if ( getOriginTrace() )
				setStackTrace(stackTrace);
			throw ex;
		}
		if ( getOriginTrace() )
			setStackTrace(stackTrace);
		return result;
	}

	/**
	 * Returns program records for the type. _includeParents is passed on to the remote side, which
	 * decides whether parent types contribute.
	 */
	public bosProgramSt[] getMethods(
			MatrixSession _session,
			String _id,
			boolean _details,
			boolean _includeParents)
		throws
			Exception
	{
		this.ms = _session;
		String stackTrace = ""; 
		if ( getXML() )
		{
			String xmlTrace = getXMLStackTrace();
			setStackTrace( ( xmlTrace.length() > 0 ) ? xmlTrace : ( ( getOriginTrace() ) ? StackTrace.get() : "" ) );
		}
		else if ( getOriginTrace() )
			setStackTrace( StackTrace.get() );
		else
			setStackTrace( stackTrace );
		bosProgramSt[] result;
		try
		{
		MatrixSerializable args = new MatrixSerializable();
		args.encodeString( _id );
		args.encodeBoolean( _details );
		// Encoded order is id, details, includeParents, and the remote operation reads them
		// positionally.
		args.encodeBoolean( _includeParents );
			if ( !_session.getJNI() )
		args.reset( kernel.doStatelessDispatch( _session, _session.getSessionId(), "getMethods.bosRelationshipType", args.scan(), true ) );
			else
			{
				kernel.doStatelessDispatch( _session, _session.getSessionId(), "getMethods.bosRelationshipType", args.scan(), false );
				args.reset();
			}
		result = bosArrays.bosProgramStArray( args );
		}
		catch( Exception ex )
		{
			if ( getOriginTrace() )
				setStackTrace(stackTrace);
			throw ex;
		}
		if ( getOriginTrace() )
			setStackTrace(stackTrace);
		return result;
	}

	/**
	 * Returns attribute names for _id. This method has no details flag, so only two values are
	 * encoded.
	 */
	public String[] getAttributes(
			MatrixSession _session,
			String _id,
			boolean _includeParents)
		throws
			Exception
	{
		this.ms = _session;
		String stackTrace = ""; 
		if ( getXML() )
		{
			String xmlTrace = getXMLStackTrace();
			setStackTrace( ( xmlTrace.length() > 0 ) ? xmlTrace : ( ( getOriginTrace() ) ? StackTrace.get() : "" ) );
		}
		else if ( getOriginTrace() )
			setStackTrace( StackTrace.get() );
		else
			setStackTrace( stackTrace );
		String[] result;
		try
		{
		MatrixSerializable args = new MatrixSerializable();
		args.encodeString( _id );
		args.encodeBoolean( _includeParents );
			if ( !_session.getJNI() )
		args.reset( kernel.doStatelessDispatch( _session, _session.getSessionId(), "getAttributes.bosRelationshipType", args.scan(), true ) );
			else
			{
				kernel.doStatelessDispatch( _session, _session.getSessionId(), "getAttributes.bosRelationshipType", args.scan(), false );
				args.reset();
			}
		result = bosArrays.bosStringArray( args );
		}
		catch( Exception ex )
		{
			if ( getOriginTrace() )
				setStackTrace(stackTrace);
			throw ex;
		}
		if ( getOriginTrace() )
			setStackTrace(stackTrace);
		return result;
	}

	/**
	 * The widest request, with one string and three flags. The reply is decoded as an array of
	 * form records.
	 */
	public bosFormSt[] getForms(
			MatrixSession _session,
			String _id,
			boolean _details,
			boolean _includeMethods,
			boolean _includeParents)
		throws
			Exception
	{
		this.ms = _session;
		String stackTrace = ""; 
		if ( getXML() )
		{
			String xmlTrace = getXMLStackTrace();
			setStackTrace( ( xmlTrace.length() > 0 ) ? xmlTrace : ( ( getOriginTrace() ) ? StackTrace.get() : "" ) );
		}
		else if ( getOriginTrace() )
			setStackTrace( StackTrace.get() );
		else
			setStackTrace( stackTrace );
		bosFormSt[] result;
		try
		{
		MatrixSerializable args = new MatrixSerializable();
		args.encodeString( _id );
		args.encodeBoolean( _details );
		args.encodeBoolean( _includeMethods );
		// Encoded order is id, details, includeMethods, includeParents; swapping two boolean
		// encodes would still compile, so keep it matching the parameter list.
		args.encodeBoolean( _includeParents );
			if ( !_session.getJNI() )
		args.reset( kernel.doStatelessDispatch( _session, _session.getSessionId(), "getForms.bosRelationshipType", args.scan(), true ) );
			else
			{
				kernel.doStatelessDispatch( _session, _session.getSessionId(), "getForms.bosRelationshipType", args.scan(), false );
				args.reset();
			}
		result = bosArrays.bosFormStArray( args );
		}
		catch( Exception ex )
		{
			if ( getOriginTrace() )
				setStackTrace(stackTrace);
			throw ex;
		}
		if ( getOriginTrace() )
			setStackTrace(stackTrace);
		return result;
	}
	
	/**
	 * Passes no kernel to the superclass, unlike the kernel constructor, so the dispatch methods
	 * rely on whatever kernel the superclass leaves set.
	 */
	public bosRelationshipTypeImpl()
	{
	}
	
	/**
	 * Returns the four-character string "null", not a null reference. The buffer argument is not
	 * touched.
	 */
	protected java.lang.String encodeArgs(com.calnera.jni.MatrixSerializable arg0) throws java.lang.Exception {
		return "null";
	}
	/**
	 * Returns the literal string "null" as well.
	 */
	protected java.lang.String destructMethod() {
		return "null";
	}
}
