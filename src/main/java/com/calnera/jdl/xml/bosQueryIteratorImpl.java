/*
 * Wraps a remote query iterator: each call sends an XML request that names the operation and
 * identifies this iterator, then reads the result from the reply on the same serializer. The
 * iterator's identity lives in remoteRef, which is empty until the first reply. After that it is
 * filled from that reply's remoteRef tag and never replaced, and every request writes it through
 * encodeReference. The usual order is start with the query, selects and order-bys, then next
 * calls; finalize sends a freeQueryIterator request once a reference exists.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosQueryIterator;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;

/**
  * This is the concrete class implementing the com.calnera.jdl.bosQueryIterator Java
  * interface using XML.
  *
**/

public class bosQueryIteratorImpl extends bosErrorObjectImpl implements bosQueryIterator {
    
    
    /**
     * The stack-trace accessors delegate to the session when one is bound and otherwise do nothing
     * or return an empty string or false; the two-argument setter adopts mss only if no session is
     * bound yet.
     */
    public void setStackTrace(String origin) throws Exception {
        if (ms != null)
            ms.setStackTrace(origin);
    }
    
    public void setStackTrace(MatrixSession mss, String origin)
            throws Exception {
        if (ms==null)
            ms = mss;
        if (ms != null)
            ms.setStackTrace(origin);
    }
    
    public String getStackTrace() throws Exception {
        if (ms == null)
            return "";
        return ms.getStackTrace();
    }
    
    public boolean getOriginTrace() throws Exception {
        if (ms == null)
            return false;
        return ms.getOriginTrace();
    }
    
    public String getXMLStackTrace() throws Exception {
        return "";
    }
    
    public void setXMLStackTrace(String origin) throws Exception {
    }
    
    public boolean getXML() throws Exception {
        return false;
    }
    
    public void setXML(boolean set) throws Exception {
    }
    
    /** 
     * Binds the iterator to the session and records the page size
     * as its single name/value parameter.
     *
     * **/
    public bosQueryIteratorImpl(MatrixSession session,int port,short pageSize) throws Exception{
        // The session goes into the inherited ms field, so every later request uses it; a pageSize
        // of 25, for example, is stored as the string "25" in values[0].
        ms = session;
        names = new String[1];
        values = new String[1];
        names[0] = "pageSize";
        values[0] = "" + pageSize;
    } 
    
    /**
     * Sends a cleanup request only when a remote reference was obtained; an iterator that never
     * got a reply sends nothing.
     */
    public void finalize() {
        if (remoteRef != null) {
            try {
                MatrixXMLSerializable inter;
                inter = new MatrixXMLSerializable(ms);
                int tagLevel = 0;
                // The free request is wrapped in a bosInterface element rather than the iterator's
                // own tag, with the reference at level 2 inside freeQueryIterator.
                inter.encodeStart("bosInterface",null,tagLevel++);
                inter.encodeStart("freeQueryIterator",null,tagLevel++);
                encodeReference(inter,tagLevel,"bosQueryIterator");
                // Unlike the other calls, the full stack trace is sent here whatever the session's
                // origin-trace setting.
                inter.encodeString("stackTrace",tagLevel,StackTrace.get());
                tagLevel--;
                inter.encodeEnd("freeQueryIterator",tagLevel);
                tagLevel--;
                inter.encodeEnd("bosInterface",tagLevel);
                inter.reset();
                inter.decodeStart("bosInterface",tagLevel++);
                tagLevel--;
                inter.decodeEnd("bosInterface",tagLevel);            
                // The reference is cleared only after the request completes, so a failure leaves
                // remoteRef set.
                remoteRef = null;
            } catch (Exception e) {
                /* Failures while freeing the remote iterator are ignored. */
            }
        }
    }

    // Interface name used as the outer XML tag.
    private final String cls = "bosQueryIterator";

    
    public short get_pageSize() throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            // The iterator's reference is written at level 1, as a sibling placed before the
            // operation element rather than inside it.
            encodeReference(inter,tagLevel,cls);
            inter.encodeStart("get_pageSize",null,tagLevel++);
            {
                
                
                // Without a session, or with origin tracing off, the literal NOTHING is sent
                // instead of a trace.
                inter.encodeString("stackTrace",tagLevel,(ms!=null)?(ms.getOriginTrace()?StackTrace.get():"NOTHING"):"NOTHING");
            }
            tagLevel--;
            inter.encodeEnd("get_pageSize",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        short pageSize;
        pageSize = inter.decodeShort("pageSize",tagLevel);
        // Only the first reply sets remoteRef; later replies' remoteRef tags are not read, so the
        // reference stays fixed for the iterator's life.
        if (remoteRef == null) {
            remoteRef = inter.decodeString("remoteRef",tagLevel);
        }
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        return pageSize;
        
    }


    public bosSelectObjectsDataSt start(bosQuerySt params,bosStringSt[] selects,bosStringSt[] orderbys) throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            encodeReference(inter,tagLevel,cls);
            inter.encodeStart("start",null,tagLevel++);
            {
                
                // The query parameters, then the select and order-by string arrays, are encoded at
                // level 2 in that order through the encoding bosStringStArray overload.
                params.encode(inter,"params",tagLevel);
                bosArrays.bosStringStArray(inter,"selects",tagLevel,selects);
                bosArrays.bosStringStArray(inter,"orderbys",tagLevel,orderbys);
                inter.encodeString("stackTrace",tagLevel,(ms!=null)?(ms.getOriginTrace()?StackTrace.get():"NOTHING"):"NOTHING");
            }
            tagLevel--;
            inter.encodeEnd("start",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        bosSelectObjectsDataSt returnVal;
        returnVal = new bosSelectObjectsDataSt(inter,"returnVal",tagLevel);
        // When start is the first call on this object, this is where the iterator gets its remote
        // reference.
        if (remoteRef == null) {
            remoteRef = inter.decodeString("remoteRef",tagLevel);
        }
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        return returnVal;
        
    }


    /**
     * Carries only the reference and the trace, and decodes a bosSelectObjectsDataSt from
     * returnVal just as start does.
     */
    public bosSelectObjectsDataSt next() throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            encodeReference(inter,tagLevel,cls);
            inter.encodeStart("next",null,tagLevel++);
            {
                
                
                inter.encodeString("stackTrace",tagLevel,(ms!=null)?(ms.getOriginTrace()?StackTrace.get():"NOTHING"):"NOTHING");
            }
            tagLevel--;
            inter.encodeEnd("next",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        bosSelectObjectsDataSt returnVal;
        returnVal = new bosSelectObjectsDataSt(inter,"returnVal",tagLevel);
        if (remoteRef == null) {
            remoteRef = inter.decodeString("remoteRef",tagLevel);
        }
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        return returnVal;
        
    }


}
