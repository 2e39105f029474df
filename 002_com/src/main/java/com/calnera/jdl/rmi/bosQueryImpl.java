/*
 * Sends named-query operations to the kernel as stateless calls keyed by the session id. Each
 * public method stores its session in the inherited ms field and chooses a stack-trace string. It
 * then writes its arguments into a new MatrixSerializable in a fixed order and dispatches it under
 * a command made of the operation name plus ".bosQuery". Outside JNI mode the reply is loaded back
 * into that buffer, and the result is decoded from it. In JNI mode the dispatch's return value is
 * dropped and reset() is called before decoding.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosQuery;
import com.calnera.jdl.bosQuerySetSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Has no constructor arguments of its own: the two hooks below return fixed text, and every
 * operation takes its session as a parameter instead.
 */
public class bosQueryImpl extends bosErrorObjectImpl implements bosQuery
{

    /**
     * Writes nothing into buffer and returns the four-letter text "null", not a null reference;
     * the iterator classes return a real null when they have no arguments.
     */
    protected String encodeArgs( MatrixSerializable buffer )
        throws Exception
    {
        return "null";
    }

    /**
     * Also returns the text "null", where the iterator classes name a free command.
     */
    protected String destructMethod()
    {
        return "null";
    }

    /**
     * Hands the kernel to the base class; every method here dispatches through that inherited
     * kernel field.
     */
    public bosQueryImpl( MatrixKernel kernel )
        throws Exception
    {
        super( kernel );
    }

    public bosQueryImpl()
    {
        super();
    }

    /**
     * Sends only name under "open.bosQuery", so the returned bosQuerySt is filled entirely from
     * the reply buffer.
     */
    public bosQuerySt open( MatrixSession ms, String name )
        throws Exception
    {
        // Overwrites the inherited session field, so it holds whichever session the most recent
        // call on this object used.
        this.ms = ms;
        String stackTrace = "";
        if( getXML() )
        {
            stackTrace = getXMLStackTrace();
            // A non-empty XML trace is used as is; otherwise origin tracing picks between a
            // freshly captured StackTrace.get() and the empty string. Example: XML on, XML trace
            // empty, origin tracing off gives "", the same as XML off with origin tracing off.
            if( stackTrace.length() > 0 )
                setStackTrace( stackTrace );
            else
                setStackTrace( getOriginTrace() ? StackTrace.get() : "" );
        }
        else
        if( getOriginTrace() )
            setStackTrace( StackTrace.get() );
        else
            setStackTrace( "" );

        bosQuerySt result;
        try {

        MatrixSerializable sbuffer = new MatrixSerializable();
        sbuffer.encodeString( name );

        // Outside JNI mode the dispatch is asked for its reply (true) and that reply replaces the
        // buffer's contents. In JNI mode false is passed, the return value is ignored and reset()
        // is called with no argument. Either way the result is then decoded from sbuffer.
        if( !ms.getJNI() )
            sbuffer.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), "open.bosQuery", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatelessDispatch( ms, ms.getSessionId(), "open.bosQuery", sbuffer.scan(), false );
            sbuffer.reset();
        }

        // If this decode throws, the catch below still clears the trace before rethrowing.
        result = new bosQuerySt( sbuffer );
        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        // Reached only on success; with the catch, the trace is cleared on both exits, but only
        // when origin tracing is on; otherwise the trace set above is left in place.
        if (getOriginTrace()) setStackTrace( "" );
        return result;
    }

    /**
     * Sends the name followed by the encoded query; nothing is decoded from the reply, so a
     * failure shows only as an exception.
     */
    public void update( MatrixSession ms, String name , bosQuerySt querySt )
        throws Exception
    {
        this.ms = ms;
        String stackTrace = "";
        if( getXML() )
        {
            stackTrace = getXMLStackTrace();
            if( stackTrace.length() > 0 )
                setStackTrace( stackTrace );
            else
                setStackTrace( getOriginTrace() ? StackTrace.get() : "" );
        }
        else
        if( getOriginTrace() )
            setStackTrace( StackTrace.get() );
        else
            setStackTrace( "" );

        try {

        MatrixSerializable sbuffer = new MatrixSerializable();
        sbuffer.encodeString( name );
        // querySt must be non-null: encode on null throws NullPointerException, which the catch
        // passes on after clearing the trace.
        querySt.encode( sbuffer );

        if( !ms.getJNI() )
            sbuffer.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), "update.bosQuery", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatelessDispatch( ms, ms.getSessionId(), "update.bosQuery", sbuffer.scan(), false );
            sbuffer.reset();
        }

        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
    }

    /**
     * Same shape as Remove: only the name is written, under "create.bosQuery", and no result is
     * read back.
     */
    public void Create( MatrixSession ms, String name )
        throws Exception
    {
        this.ms = ms;
        String stackTrace = "";
        if( getXML() )
        {
            stackTrace = getXMLStackTrace();
            if( stackTrace.length() > 0 )
                setStackTrace( stackTrace );
            else
                setStackTrace( getOriginTrace() ? StackTrace.get() : "" );
        }
        else
        if( getOriginTrace() )
            setStackTrace( StackTrace.get() );
        else
            setStackTrace( "" );

        try {

        MatrixSerializable sbuffer = new MatrixSerializable();
        sbuffer.encodeString( name );

        if( !ms.getJNI() )
            sbuffer.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), "create.bosQuery", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatelessDispatch( ms, ms.getSessionId(), "create.bosQuery", sbuffer.scan(), false );
            sbuffer.reset();
        }

        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
    }

    /**
     * Writes only the name, under "remove.bosQuery", and returns nothing.
     */
    public void Remove( MatrixSession ms, String name )
        throws Exception
    {
        this.ms = ms;
        String stackTrace = "";
        if( getXML() )
        {
            stackTrace = getXMLStackTrace();
            if( stackTrace.length() > 0 )
                setStackTrace( stackTrace );
            else
                setStackTrace( getOriginTrace() ? StackTrace.get() : "" );
        }
        else
        if( getOriginTrace() )
            setStackTrace( StackTrace.get() );
        else
            setStackTrace( "" );

        try {

        MatrixSerializable sbuffer = new MatrixSerializable();
        sbuffer.encodeString( name );

        if( !ms.getJNI() )
            sbuffer.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), "remove.bosQuery", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatelessDispatch( ms, ms.getSessionId(), "remove.bosQuery", sbuffer.scan(), false );
            sbuffer.reset();
        }

        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
    }

    public void rename( MatrixSession ms, String oldName , String newName )
        throws Exception
    {
        this.ms = ms;
        String stackTrace = "";
        if( getXML() )
        {
            stackTrace = getXMLStackTrace();
            if( stackTrace.length() > 0 )
                setStackTrace( stackTrace );
            else
                setStackTrace( getOriginTrace() ? StackTrace.get() : "" );
        }
        else
        if( getOriginTrace() )
            setStackTrace( StackTrace.get() );
        else
            setStackTrace( "" );

        try {

        MatrixSerializable sbuffer = new MatrixSerializable();
        // Old name goes before new name; both are strings, so swapping these lines would compile
        // but send them the other way round.
        sbuffer.encodeString( oldName );
        sbuffer.encodeString( newName );

        if( !ms.getJNI() )
            sbuffer.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), "rename.bosQuery", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatelessDispatch( ms, ms.getSessionId(), "rename.bosQuery", sbuffer.scan(), false );
            sbuffer.reset();
        }

        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
    }

    /**
     * Dispatches an empty request, since no arguments are written, and reads the reply as a string
     * array.
     */
    public String[] list( MatrixSession ms )
        throws Exception
    {
        this.ms = ms;
        String stackTrace = "";
        if( getXML() )
        {
            stackTrace = getXMLStackTrace();
            if( stackTrace.length() > 0 )
                setStackTrace( stackTrace );
            else
                setStackTrace( getOriginTrace() ? StackTrace.get() : "" );
        }
        else
        if( getOriginTrace() )
            setStackTrace( StackTrace.get() );
        else
            setStackTrace( "" );

        String[] returnArrays;
        try {

        MatrixSerializable sbuffer = new MatrixSerializable();

        if( !ms.getJNI() )
            sbuffer.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), "list.bosQuery", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatelessDispatch( ms, ms.getSessionId(), "list.bosQuery", sbuffer.scan(), false );
            sbuffer.reset();
        }

        // The one-argument bosStringArray reads an array out of the buffer, while the two-argument
        // form in evaluateSelect writes one into it.
        returnArrays = bosArrays.bosStringArray( sbuffer );

        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
        return returnArrays;
    }

    /**
     * Writes name, the active-visuals structure and the query, in that order, and decodes a
     * bosBusinessObjectReturnSt from the reply.
     */
    public bosBusinessObjectReturnSt evaluate( MatrixSession ms, String name , bosActiveVisualsSt activeVisualsSt , bosQuerySt querySt )
        throws Exception
    {
        this.ms = ms;
        String stackTrace = "";
        if( getXML() )
        {
            stackTrace = getXMLStackTrace();
            if( stackTrace.length() > 0 )
                setStackTrace( stackTrace );
            else
                setStackTrace( getOriginTrace() ? StackTrace.get() : "" );
        }
        else
        if( getOriginTrace() )
            setStackTrace( StackTrace.get() );
        else
            setStackTrace( "" );

        bosBusinessObjectReturnSt result;
        try {

        MatrixSerializable sbuffer = new MatrixSerializable();
        sbuffer.encodeString( name );
        // Here activeVisualsSt follows name directly; in evaluateIntoNamedSet it is written last,
        // so the two request layouts differ.
        activeVisualsSt.encode( sbuffer );
        querySt.encode( sbuffer );

        if( !ms.getJNI() )
            sbuffer.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), "evaluate.bosQuery", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatelessDispatch( ms, ms.getSessionId(), "evaluate.bosQuery", sbuffer.scan(), false );
            sbuffer.reset();
        }

        result = new bosBusinessObjectReturnSt( sbuffer );
        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
        return result;
    }

    /**
     * Like evaluate but without active visuals: selectAttributes is written after the query, and
     * the reply decodes to bosSelectObjectsDataSt.
     */
    public bosSelectObjectsDataSt evaluateSelect( MatrixSession ms, String name , bosQuerySt querySt , String[] selectAttributes )
        throws Exception
    {
        this.ms = ms;
        String stackTrace = "";
        if( getXML() )
        {
            stackTrace = getXMLStackTrace();
            if( stackTrace.length() > 0 )
                setStackTrace( stackTrace );
            else
                setStackTrace( getOriginTrace() ? StackTrace.get() : "" );
        }
        else
        if( getOriginTrace() )
            setStackTrace( StackTrace.get() );
        else
            setStackTrace( "" );

        bosSelectObjectsDataSt result;
        try {

        MatrixSerializable sbuffer = new MatrixSerializable();
        sbuffer.encodeString( name );
        querySt.encode( sbuffer );
        bosArrays.bosStringArray( sbuffer , selectAttributes );

        if( !ms.getJNI() )
            sbuffer.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), "evaluateSelect.bosQuery", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatelessDispatch( ms, ms.getSessionId(), "evaluateSelect.bosQuery", sbuffer.scan(), false );
            sbuffer.reset();
        }

        result = new bosSelectObjectsDataSt( sbuffer );
        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
        return result;
    }

    /**
     * Writes only name and query, and decodes the reply as a bosQuerySetSt rather than the
     * business-object return type.
     */
    public bosQuerySetSt evaluateIntoSet( MatrixSession ms, String name , bosQuerySt querySt )
        throws Exception
    {
        this.ms = ms;
        String stackTrace = "";
        if( getXML() )
        {
            stackTrace = getXMLStackTrace();
            if( stackTrace.length() > 0 )
                setStackTrace( stackTrace );
            else
                setStackTrace( getOriginTrace() ? StackTrace.get() : "" );
        }
        else
        if( getOriginTrace() )
            setStackTrace( StackTrace.get() );
        else
            setStackTrace( "" );

        bosQuerySetSt result;
        try {

        MatrixSerializable sbuffer = new MatrixSerializable();
        sbuffer.encodeString( name );
        querySt.encode( sbuffer );

        if( !ms.getJNI() )
            sbuffer.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), "evaluateIntoSet.bosQuery", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatelessDispatch( ms, ms.getSessionId(), "evaluateIntoSet.bosQuery", sbuffer.scan(), false );
            sbuffer.reset();
        }

        result = new bosQuerySetSt( sbuffer );
        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
        return result;
    }

    /**
     * Writes its arguments in parameter order: name, query, shared flag, set name, three shorts
     * and finally the active-visuals structure. The reply decodes to the same type evaluate
     * returns.
     */
    public bosBusinessObjectReturnSt evaluateIntoNamedSet( MatrixSession ms, String name , bosQuerySt querySt , boolean sharedFlag , String setName , short disburseCnt , short setMode , short setOwner , bosActiveVisualsSt activeVisualsSt )
        throws Exception
    {
        this.ms = ms;
        String stackTrace = "";
        if( getXML() )
        {
            stackTrace = getXMLStackTrace();
            if( stackTrace.length() > 0 )
                setStackTrace( stackTrace );
            else
                setStackTrace( getOriginTrace() ? StackTrace.get() : "" );
        }
        else
        if( getOriginTrace() )
            setStackTrace( StackTrace.get() );
        else
            setStackTrace( "" );

        bosBusinessObjectReturnSt result;
        try {

        MatrixSerializable sbuffer = new MatrixSerializable();
        sbuffer.encodeString( name );
        querySt.encode( sbuffer );
        sbuffer.encodeBoolean( sharedFlag );
        sbuffer.encodeString( setName );
        // disburseCnt, setMode and setOwner are all short, so the compiler cannot catch a change
        // in their order; keep it as disburseCnt, setMode, setOwner.
        sbuffer.encodeShort( disburseCnt );
        sbuffer.encodeShort( setMode );
        sbuffer.encodeShort( setOwner );
        activeVisualsSt.encode( sbuffer );

        if( !ms.getJNI() )
            sbuffer.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), "evaluateIntoNamedSet.bosQuery", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatelessDispatch( ms, ms.getSessionId(), "evaluateIntoNamedSet.bosQuery", sbuffer.scan(), false );
            sbuffer.reset();
        }

        result = new bosBusinessObjectReturnSt( sbuffer );
        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
        return result;
    }

}
