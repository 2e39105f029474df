/*
 * Wraps a query iterator addressed per object rather than per session. Each call starts its
 * request with the byte arrays from getCntx() and getIor() and goes through
 * kernel.doStatefulDispatch without a session id. The page-size constructor keeps its value as a
 * one-element string array in the inherited args field. encodeArgs turns that entry into the
 * "allocQueryIterator.bosInterface" command plus a short, and destructMethod names the matching
 * free command. start sends a query with select and sort lists, and next sends only the two byte
 * arrays.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosQueryIterator;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosQueryIteratorImpl extends bosErrorObjectImpl implements bosQueryIterator
{

    /**
     * Returns null and writes nothing unless args has exactly one entry, as the page-size
     * constructor sets up; the kernel-only constructor does not set args here. Example: a page
     * size of 50 is held as "50", parsed back by Short.valueOf to 50 and written as one short.
     */
    protected String encodeArgs( MatrixSerializable buffer )
        throws Exception
    {
        String command = null;
        if( args != null )
        {
        switch( args.length )
        {
            case 1:	command = "allocQueryIterator.bosInterface";
                 			buffer.encodeShort( Short.valueOf( args[0] ) );
          	       	     break;
        }
        }
        return command;
    }

    /**
     * Returns the free command matching the alloc command chosen in encodeArgs.
     */
    protected String destructMethod()
    {
        return "freeQueryIterator.bosInterface";
    }

    public bosQueryIteratorImpl( MatrixKernel kernel )
        throws Exception
    {
        super( kernel );
    }

    /**
     * Only this constructor stores a session; the page size is kept as decimal text in args, for
     * example (short) -1 becomes "-1".
     */
    public bosQueryIteratorImpl( MatrixSession ms, MatrixKernel kernel , short pageSize )
        throws Exception
    {
        super( kernel );
        this.ms = ms;

        args = new String[ 1 ];
        args[ 0 ] = "" + pageSize;
    }

    /**
     * Unlike the bosQueryImpl methods, none of these sets ms, so they use the session stored at
     * construction.
     */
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

        // When ms is null the else branch runs: the dispatch receives the null session and false,
        // and the buffer is reset without reply bytes.
        if( ms != null && !ms.getJNI() )
            sbuffer.reset( kernel.doStatefulDispatch( ms, "get_pageSize.bosQueryIterator", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatefulDispatch( ms, "get_pageSize.bosQueryIterator", sbuffer.scan(), false );
            sbuffer.reset();
        }

        // The reply is read as a single short, which becomes the return value.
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
        querySt.encode( sbuffer );
        // The select and sort lists are both String arrays, so swapping the two arguments compiles
        // but changes the request.
        bosArrays.bosStringArray( sbuffer , selectAttributes );
        bosArrays.bosStringArray( sbuffer , sortAttributes );

        if( ms != null && !ms.getJNI() )
            sbuffer.reset( kernel.doStatefulDispatch( ms, "start.bosQueryIterator", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatefulDispatch( ms, "start.bosQueryIterator", sbuffer.scan(), false );
            sbuffer.reset();
        }

        result = new bosSelectObjectsDataSt( sbuffer );
        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
        return result;
    }

    /**
     * Carries no query or attributes, only the context and reference bytes, and decodes the same
     * result type that start returns.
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
            sbuffer.reset( kernel.doStatefulDispatch( ms, "next.bosQueryIterator", sbuffer.scan(), true ) );
        else
        {
            kernel.doStatefulDispatch( ms, "next.bosQueryIterator", sbuffer.scan(), false );
            sbuffer.reset();
        }

        result = new bosSelectObjectsDataSt( sbuffer );
        } catch (Exception exception) {if (getOriginTrace()) setStackTrace( "" ); throw exception;}
        if (getOriginTrace()) setStackTrace( "" );
        return result;
    }

}
