/*
 * Client-side proxy for a paged path query held by a server. Each method writes an XML request
 * into a new MatrixXMLSerializable, with an element named after the iterator that holds a nested
 * element for the operation, then resets the serializer and reads the reply from the same object.
 * The page size given to the constructor goes into the names and values arrays. The first reply
 * that carries a "remoteRef" value is stored, and finalize sends a free request for that reference
 * once it is set.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPathQueryIterator;
import com.calnera.jdl.bosPathQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;

public class bosPathQueryIteratorImpl extends bosErrorObjectImpl implements bosPathQueryIterator 
{
	public bosPathQueryIteratorImpl(com.calnera.jdl.MatrixSession ms, int queryId, short pageSize) throws Exception
	{
	    this.ms = ms;

	    // The single name/value pair carries the page size as text, so a page size of 50 becomes
	    // "50".
	    names = new String[1];
	    values = new String[1];

	    names[0] = "pageSize";
	    values[0] = "" + pageSize;
	}

	/**
	 * Frees the server-side iterator if one is still referenced.
	 **/
	public void finalize()
	{
	    // Only an iterator that has received a remote reference from some reply has anything to
	    // free.
	    if (remoteRef != null)
	    {
	        try
	        {
	            MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	            int indent = 0;
	            // The free request is wrapped in "bosInterface" instead of the iterator's own
	            // element name, and its stack trace is sent whatever the session's origin-trace
	            // setting is.
	            serializer.encodeStart("bosInterface", null, indent++);
	            serializer.encodeStart("freePathQueryIterator", null, indent++);
	            encodeReference(serializer, indent, cls);
	            serializer.encodeString("stackTrace", indent, com.calnera.jdl.StackTrace.get());
	            indent--;
	            serializer.encodeEnd("freePathQueryIterator", indent);
	            indent--;
	            serializer.encodeEnd("bosInterface", indent);
	            
	            serializer.reset();
	            
	            serializer.decodeStart("bosInterface", indent++);
	            indent--;
	            serializer.decodeEnd("bosInterface", indent);
	            
	            // Clearing the reference keeps a second finalize call from sending another free
	            // request; if any step throws, the exception is swallowed and the reference stays
	            // set.
	            remoteRef = null;
	        }
	        catch (Exception e) { }
	    }
	}
	
 
	
    private final String cls = "bosPathQueryIterator" ;


/**
 * Gets the page size.
 *
 * @exception Exception   if the operation fails
 **/
    public short get_pageSize()
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
        // encodeReference writes at the level inside the outer element and ahead of the operation
        // element; start and next keep the same order.
        encodeReference(serializer, indent, cls);
            serializer.encodeStart("get_pageSize", null, indent ++) ;
                // A null session yields an empty stack trace here instead of failing on
                // getOriginTrace.
                serializer.encodeString("stackTrace", indent, ((ms != null && ms.getOriginTrace())? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("get_pageSize", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        // The reply is read from this same serializer after reset, and the decode calls must use
        // the request's outer element name and count indent back up from zero.
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            short pageSize = serializer.decodeShort("pageSize", indent) ;
            // remoteRef is read only while it is still unset, so the first reply that supplies it
            // fixes the reference for the life of this object.
            if (remoteRef == null)
                remoteRef = serializer.decodeString("remoteRef", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return pageSize ;
    }

/**
 * Starts the iterator and returns the first page of results
 *
 * @param params         the query parameters
 * @param selects 		the object attributes to return
 * @param orderbys		the order in which objects match to be returned
 * @exception Exception   if the operation fails
 **/
    public bosSelectObjectsDataSt start(bosPathQuerySt params, String[] selects, String[] orderbys)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
        encodeReference(serializer, indent, cls);
            serializer.encodeStart("start", null, indent ++) ;
                // params encodes itself under "params", and selects and orderbys follow as string
                // arrays in that order, before the stack trace.
                params.encode(serializer, "params", indent);
                bosArrays.bosStringArray(serializer, "selects", indent, selects);
                bosArrays.bosStringArray(serializer, "orderbys", indent, orderbys);
                serializer.encodeString("stackTrace", indent, ((ms != null && ms.getOriginTrace())? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("start", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // The page struct is decoded before remoteRef, so the reply must carry them in this
            // order.
            bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(serializer, "returnVal", indent) ;
            if (remoteRef == null)
                remoteRef = serializer.decodeString("remoteRef", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }

/**
 * Returns the next page of results
 *
 * @exception Exception   if the operation fails
 **/
    public bosSelectObjectsDataSt next()
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
        encodeReference(serializer, indent, cls);
            serializer.encodeStart("next", null, indent ++) ;
                serializer.encodeString("stackTrace", indent, ((ms != null && ms.getOriginTrace())? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("next", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // Decoding mirrors start: the page comes first, then remoteRef if it is still unset.
            bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(serializer, "returnVal", indent) ;
            if (remoteRef == null)
                remoteRef = serializer.decodeString("remoteRef", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
}
