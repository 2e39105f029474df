/*
 * Mirrors the query iterator for relationship queries: same stateful calls, request layouts and
 * reply types, with commands ending in ".bosRelationshipQueryIterator". Each request begins with
 * the getCntx() and getIor() bytes and is sent through kernel.doStatefulDispatch using the session
 * in the inherited ms field. The page-size constructor stores the size as one-element text in
 * args. encodeArgs converts it back to a short after selecting
 * "allocRelationshipQueryIterator.bosInterface". start sends a query plus select and sort lists,
 * and next sends only the two byte arrays.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosRelationshipQueryIterator;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosRelationshipQueryIteratorImpl extends bosErrorObjectImpl implements bosRelationshipQueryIterator
{

    /**
     * Any args length other than one, including a null args, yields a null command and an
     * untouched buffer. With one entry, say "20", Short.valueOf gives 20, which is appended as a
     * short; since args[0] comes from a short, the parse stays within short range.
     */
    protected String encodeArgs( MatrixSerializable buffer )
        throws Exception
    {
        String command = null;
        if( args != null )
        {
        switch( args.length )
        {
            case 1:	command = "allocRelationshipQueryIterator.bosInterface";
                 			buffer.encodeShort( Short.valueOf( args[0] ) );
          	       	     break;
        }
        }
        return command;
    }

    /**
     * Names the free command for whatever encodeArgs' alloc command created.
     */
    protected String destructMethod()
    {
        return "freeRelationshipQueryIterator.bosInterface";
    }

    /**
     * Sets neither ms nor args, so encodeArgs has no page size to send for an object built this
     * way.
     */
    public bosRelationshipQueryIteratorImpl( MatrixKernel kernel )
        throws Exception
    {
        super( kernel );
    }

    /**
     * Keeps the session for later dispatches and the page size as text, for example 100 becomes
     * "100".
     */
    public bosRelationshipQueryIteratorImpl( MatrixSession ms, MatrixKernel kernel , short pageSize )
        throws Exception
    {
        super( kernel );
        this.ms = ms;

        args = new String[ 1 ];
        args[ 0 ] = "" + pageSize;
    }

    public short get_pageSize()
        throws Exception
    {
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

        short result;
        try {

        MatrixSerializable sbuffer = new MatrixSerializable();
        sbuffer.encodeByteArray( getCntx() );
        sbuffer.encodeByteArray( getIor() );

        // A null ms is tolerated: it takes the else branch, dispatching with false and resetting
        // the buffer with no reply bytes.
        if( ms != null && !ms.getJNI() )
            sbuffer.reset( kernel.doStatefulDispatch( ms, "get_pageSize.bosRelationshipQueryIterator", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatefulDispatch( ms, "get_pageSize.bosRelationshipQueryIterator", sbuffer.scan(), false );
            sbuffer.reset();
        }

        // The single short read here is the page size handed back to the caller.
        result = sbuffer.decodeShort();
        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
        return result;
    }

    public bosSelectObjectsDataSt start( bosQuerySt querySt , String[] selectAttributes , String[] sortAttributes )
        throws Exception
    {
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
        sbuffer.encodeByteArray( getCntx() );
        sbuffer.encodeByteArray( getIor() );
        // Layout is context bytes, reference bytes, query, select list, then sort list; reordering
        // these lines changes the request layout.
        querySt.encode( sbuffer );
        bosArrays.bosStringArray( sbuffer , selectAttributes );
        bosArrays.bosStringArray( sbuffer , sortAttributes );

        if( ms != null && !ms.getJNI() )
            sbuffer.reset( kernel.doStatefulDispatch( ms, "start.bosRelationshipQueryIterator", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatefulDispatch( ms, "start.bosRelationshipQueryIterator", sbuffer.scan(), false );
            sbuffer.reset();
        }

        result = new bosSelectObjectsDataSt( sbuffer );
        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
        return result;
    }

    /**
     * Sends no query, only the two byte arrays, so only start can supply a query and attribute
     * lists.
     */
    public bosSelectObjectsDataSt next()
        throws Exception
    {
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
        sbuffer.encodeByteArray( getCntx() );
        sbuffer.encodeByteArray( getIor() );

        if( ms != null && !ms.getJNI() )
            sbuffer.reset( kernel.doStatefulDispatch( ms, "next.bosRelationshipQueryIterator", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatefulDispatch( ms, "next.bosRelationshipQueryIterator", sbuffer.scan(), false );
            sbuffer.reset();
        }

        result = new bosSelectObjectsDataSt( sbuffer );
        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
        return result;
    }

}
