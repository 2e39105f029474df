/*
 * Client-side proxy for remote operations on relationship types: reading and updating attributes,
 * removing, renaming, listing, and querying icons, children, parents, methods, attributes and
 * forms. Every operation takes a session and stores it in ms so the stack-trace helpers act on it.
 * It then encodes its arguments, dispatches statelessly with the session id and an
 * "<op>.bosRelationshipType" name, and decodes any reply. From getChildren on, getXML is checked
 * first, and a non-empty XML trace takes precedence over origin tracing. In every method, the
 * trace is cleared after the call when origin tracing is on, including when dispatch throws.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipType;
import com.calnera.jdl.bosRelationshipTypeAttrbSt;
import com.calnera.jdl.bosRelationshipTypeSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

public class bosRelationshipTypeImpl extends bosErrorObjectImpl implements bosRelationshipType {

	public bosRelationshipTypeImpl(MatrixKernelRemote k)throws java.rmi.RemoteException{
		super(k);
	}

	/**
	 * Returns the four-letter string "null", not a null reference, as destructMethod also does;
	 * each operation below names its own remote method instead.
	 */
	protected String encodeArgs(MatrixSerializable inter) throws Exception {
		return("null");
	}

	protected String destructMethod() {
		return("null");
	}

	/**
	 * Relies on the superclass no-argument constructor; each operation then supplies its session
	 * explicitly.
	 */
	public bosRelationshipTypeImpl(){
	}

	public void setStackTrace(String strace) throws Exception {
		if (ms != null) 
			ms.setStackTrace(strace);
	}

	/**
	 * Fills ms only when it is still null, whereas the operations below overwrite it on every
	 * call.
	 */
	public void setStackTrace(MatrixSession ms , String strace) throws Exception, java.rmi.RemoteException {
		if (this.ms == null)
			this.ms = ms;
		if (this.ms != null) 
			this.ms.setStackTrace(strace);
	}

	public String getStackTrace() throws Exception {
		if (ms == null)
			return("");
		else
			return(ms.getStackTrace());
	}

	public boolean getOriginTrace() throws Exception {
		if (ms == null)
			return(false);
		else
			return(ms.getOriginTrace());
	}

	public String getXMLStackTrace() throws Exception, java.rmi.RemoteException {
		return("");
	}

	public void setXMLStackTrace(String strace) throws Exception, java.rmi.RemoteException {
	}
	
	public boolean getXML() throws Exception, java.rmi.RemoteException {
		return(false);
	}
	
	public void setXML(boolean XML) throws Exception, java.rmi.RemoteException {
	}

	/**
	 * Replaces any held session with ms, so later trace calls act on the latest session passed in.
	 * ms must not be null, because getJNI and getSessionId are called on it without a check.
	 */
	public bosRelationshipTypeAttrbSt open(MatrixSession ms,String relationshipTypeName,boolean includeHidden)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	bosRelationshipTypeAttrbSt returnVal;
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeString(relationshipTypeName);
			// The name is encoded before the flag; this order is the layout the receiver decodes.
			inter.encodeBoolean(includeHidden);
			// Non-JNI sessions reset inter onto the bytes that dispatch returns. JNI sessions
			// discard the return value and decode from inter after a plain reset().
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"open.bosRelationshipType", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"open.bosRelationshipType", inter.scan(),false);
				inter.reset();
			}
			returnVal = new bosRelationshipTypeAttrbSt(inter);
			
		}
	} catch (Exception e) { 
		// Clearing before the rethrow keeps a failed call from leaving this call's stack on the
		// session.
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	return returnVal;
	}

	/**
	 * Sends the name followed by the encoded attribute struct, and att must not be null since its
	 * encode is called directly. No reply is decoded, so the call completes normally unless
	 * dispatch throws.
	 */
	public void update(MatrixSession ms,String relationshipTypeName,bosRelationshipTypeAttrbSt att)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeString(relationshipTypeName);
			att.encode(inter);
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"update.bosRelationshipType", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"update.bosRelationshipType", inter.scan(),false);
				inter.reset();
			}
			
		}
	} catch (Exception e) { 
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	}

	/**
	 * Dispatches under the lowercase name "remove.bosRelationshipType", even though the Java
	 * method is Remove; nothing is decoded from the reply.
	 */
	public void Remove(MatrixSession ms,String relationshipTypeName)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeString(relationshipTypeName);
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosRelationshipType", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosRelationshipType", inter.scan(),false);
				inter.reset();
			}
			
		}
	} catch (Exception e) { 
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	}

	/**
	 * The current name is encoded before the new one, and that order decides which string the
	 * receiver reads first.
	 */
	public void rename(MatrixSession ms,String relationshipTypeName,String newRelationshipTypeName)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeString(relationshipTypeName);
			inter.encodeString(newRelationshipTypeName);
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"rename.bosRelationshipType", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"rename.bosRelationshipType", inter.scan(),false);
				inter.reset();
			}
			
		}
	} catch (Exception e) { 
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	}

	/**
	 * Sends only the returnHidden flag and decodes the reply as an array of relationship-type
	 * structs through bosArrays.
	 */
	public bosRelationshipTypeSt [] list(MatrixSession ms,boolean returnHidden)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	bosRelationshipTypeSt[] returnVal;
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeBoolean(returnHidden);
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"list.bosRelationshipType", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"list.bosRelationshipType", inter.scan(),false);
				inter.reset();
			}
			returnVal = bosArrays.bosRelationshipTypeStArray(inter);
			
		}
	} catch (Exception e) { 
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	return returnVal;
	}

	/**
	 * Works like list but also encodes the active-visuals struct after the flag; activeVisual must
	 * not be null since its encode is called directly.
	 */
	public bosRelationshipTypeSt [] listFiltered(MatrixSession ms,boolean returnHidden,bosActiveVisualsSt activeVisual)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	bosRelationshipTypeSt[] returnVal;
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeBoolean(returnHidden);
			activeVisual.encode(inter);
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"listFiltered.bosRelationshipType", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"listFiltered.bosRelationshipType", inter.scan(),false);
				inter.reset();
			}
			returnVal = bosArrays.bosRelationshipTypeStArray(inter);
			
		}
	} catch (Exception e) { 
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	return returnVal;
	}

	/**
	 * Sends all the relationship-type names as one encoded array and decodes an array of icon
	 * structs from the reply.
	 */
	public bosIconSt [] getIcons(MatrixSession ms,bosStringSt[] relationshipType)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	bosIconSt[] returnVal;
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			bosArrays.bosStringStArray(inter,relationshipType);
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getIcons.bosRelationshipType", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"getIcons.bosRelationshipType", inter.scan(),false);
				inter.reset();
			}
			returnVal = bosArrays.bosIconStArray(inter);
			
		}
	} catch (Exception e) { 
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	return returnVal;
	}

	/**
	 * Uses a different trace rule from the methods above. When getXML is true, a non-empty XML
	 * trace wins; otherwise the current stack is used if origin tracing is on, and an empty trace
	 * if not. Because getXML in this class returns false, the outcome matches the methods above:
	 * the stack when origin tracing is on, empty otherwise.
	 */
	public bosRelationshipTypeSt[] getChildren(
			MatrixSession _session,
			String _name,
			boolean _details)
		throws
			Exception
	{
		this.ms = _session;
		// stackTrace is never changed, so it is both the value set when nothing applies and the
		// value restored after the call, which clears the trace.
		String stackTrace = ""; 
		if ( getXML() )
		{
			String xmlTrace = getXMLStackTrace();
			// Example: with XML on and an empty XML trace, origin tracing on gives
			// StackTrace.get() and origin tracing off gives an empty trace. A non-empty XML trace
			// is used whatever origin tracing says.
			setStackTrace( ( xmlTrace.length() > 0 ) ? xmlTrace : ( ( getOriginTrace() ) ? StackTrace.get() : "" ) );
		}
		else if ( getOriginTrace() )
			setStackTrace( StackTrace.get() );
		else
			setStackTrace( stackTrace );
		bosRelationshipTypeSt[] result;
		try
		{
		// This local args shadows the inherited args field, so inside this method args means the
		// serializer.
		MatrixSerializable args = new MatrixSerializable();
		args.encodeString( _name );
		args.encodeBoolean( _details );
			// Both branches send the same request; only the non-JNI branch feeds the dispatch
			// result back into args.
			if ( !_session.getJNI() )
		args.reset( kernel.doStatelessDispatch( _session, _session.getSessionId(), "getChildren.bosRelationshipType", args.scan(), true ) );
			else
			{
				kernel.doStatelessDispatch( _session, _session.getSessionId(), "getChildren.bosRelationshipType", args.scan(), false );
				args.reset();
			}
		// Decodes relationship-type structs, the same array type that list returns.
		result = bosArrays.bosRelationshipTypeStArray( args );
		}
		catch( Exception ex )
		{
			// The empty value is restored on failure as well, and then the original exception is
			// rethrown unchanged.
			if ( getOriginTrace() )
				setStackTrace(stackTrace);
			throw ex;
		}
		if ( getOriginTrace() )
			setStackTrace(stackTrace);
		return result;
	}

	/**
	 * Follows the same trace and dispatch pattern as getChildren, but the reply is decoded as
	 * plain strings rather than structs.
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
	 * Sends one id string and decodes a single boolean from the reply.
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
	 * Has the same shape as hasChildren with a different remote method name; the reply is one
	 * boolean.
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
	 * Encodes id, details and includeParents in that order. The two booleans are positional, so
	 * swapping arguments at a call site changes the request without any compile error.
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
	 * Sends only the id and includeParents, with no details flag, and decodes the reply as plain
	 * strings.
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
	 * Three positional booleans follow the id: details, includeMethods, then includeParents. The
	 * reply is decoded as an array of form structs.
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
}
