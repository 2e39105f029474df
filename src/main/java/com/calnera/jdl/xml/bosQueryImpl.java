/*
 * Turns each query operation into an XML request and reads its typed result back through a
 * MatrixXMLSerializable built from the session the caller passes in. Every operation method
 * follows one shape. It opens a bosQuery element and then an element named after the operation. It
 * writes the arguments and a stack-trace string at the inner level and closes both elements. It
 * then calls reset() and decodes a reply rooted at bosQuery, building the result from its
 * returnVal tag when the operation returns something. The object itself holds only the fixed tag
 * name and the inherited session field used by the stack-trace helpers.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosQuery;
import com.calnera.jdl.bosQuerySetSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;

/**
  * This is the concrete class implementing the com.calnera.jdl.bosQuery Java
  * interface using XML.
  *
**/

public class bosQueryImpl extends bosErrorObjectImpl implements bosQuery {
    
    /**
     * Forwards the origin to the inherited session ms; with no session bound the call does
     * nothing.
     */
    public void setStackTrace(String origin) throws Exception {
        if (ms != null)
            ms.setStackTrace(origin);
    }
    
    /**
     * Adopts mss only when no session is bound yet, so a later call with another session keeps the
     * first one and just forwards the origin to it.
     */
    public void setStackTrace(MatrixSession mss, String origin)
            throws Exception {
        if (ms==null)
            ms = mss;
        if (ms != null)
            ms.setStackTrace(origin);
    }
    
    /**
     * Returns an empty string rather than failing when no session is bound.
     */
    public String getStackTrace() throws Exception {
        if (ms == null)
            return "";
        return ms.getStackTrace();
    }
    
    /**
     * Reports false without a session, the same answer as a session with origin tracing off.
     */
    public boolean getOriginTrace() throws Exception {
        if (ms == null)
            return false;
        return ms.getOriginTrace();
    }
    
    /**
     * The XML stack-trace accessors hold no state: the getters return fixed values and the setters
     * ignore their arguments.
     */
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
     * Keeps no state of its own; each operation method receives the session it should use.
     */
    public bosQueryImpl() throws Exception {}
    
    // Interface name used as the outer XML tag.
    private final String cls = "bosQuery";

    
    /**
     * The ms parameter shadows the inherited session field, so the request goes through the
     * session passed in, not the one set by setStackTrace.
     */
    public bosQuerySt open(MatrixSession ms,String name) throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        // tagLevel is raised after each start and lowered before each end, so the wrapper sits at
        // level 0, the operation tag at 1 and the arguments at 2; after both ends it is back at 0,
        // which is the level decoding starts from.
        inter.encodeStart(cls,null,tagLevel++);
        {
            inter.encodeStart("open",null,tagLevel++);
            {
                
                inter.encodeString("name",tagLevel,name);
                // The caller's stack is sent only when the session has origin tracing on;
                // otherwise an empty string fills the tag, so the element is present either way.
                inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace()?StackTrace.get():"");
            }
            tagLevel--;
            inter.encodeEnd("open",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        // reset() separates encoding from decoding on the same object; the decode calls after it
        // read a returnVal tag that the request never wrote.
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        bosQuerySt returnVal;
        // The result is read one level inside the bosQuery wrapper, at level 1, from the returnVal
        // tag.
        returnVal = new bosQuerySt(inter,"returnVal",tagLevel);
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        return returnVal;
        
    }


    /**
     * Arguments are written in signature order: name, then the query struct, which encodes itself
     * at the same level under the query tag, then stackTrace.
     */
    public void update(MatrixSession ms,String name,bosQuerySt query) throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            inter.encodeStart("update",null,tagLevel++);
            {
                
                inter.encodeString("name",tagLevel,name);
                query.encode(inter,"query",tagLevel);
                inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace()?StackTrace.get():"");
            }
            tagLevel--;
            inter.encodeEnd("update",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        // No value comes back, yet the reply's bosQuery envelope is still opened and closed at
        // level 0, so this call goes through the same decode steps as the value-returning
        // operations.
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        
    }


    /**
     * Same request shape as open, but the operation tag is create and the reply carries no value.
     */
    public void Create(MatrixSession ms,String name) throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            inter.encodeStart("create",null,tagLevel++);
            {
                
                inter.encodeString("name",tagLevel,name);
                inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace()?StackTrace.get():"");
            }
            tagLevel--;
            inter.encodeEnd("create",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        
    }


    /**
     * Sends a remove request for the named query; like Create, it decodes only the empty reply
     * envelope.
     */
    public void Remove(MatrixSession ms,String name) throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            inter.encodeStart("remove",null,tagLevel++);
            {
                
                inter.encodeString("name",tagLevel,name);
                inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace()?StackTrace.get():"");
            }
            tagLevel--;
            inter.encodeEnd("remove",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        
    }


    /**
     * Both the current and the new name travel as sibling string tags at level 2, old name first.
     */
    public void rename(MatrixSession ms,String name,String newname) throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            inter.encodeStart("rename",null,tagLevel++);
            {
                
                inter.encodeString("name",tagLevel,name);
                inter.encodeString("newname",tagLevel,newname);
                inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace()?StackTrace.get():"");
            }
            tagLevel--;
            inter.encodeEnd("rename",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        
    }


    /**
     * Takes no argument but the session, so the operation element holds only the stackTrace tag.
     */
    public bosStringSt[] list(MatrixSession ms) throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            inter.encodeStart("list",null,tagLevel++);
            {
                
                
                inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace()?StackTrace.get():"");
            }
            tagLevel--;
            inter.encodeEnd("list",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        bosStringSt[] returnVal;
        // The three-argument bosArrays overload builds a bosStringSt array from the returnVal tag,
        // while the four-argument form used in evaluateSelect writes one.
        returnVal = bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        return returnVal;
        
    }


    /**
     * Sends the name plus the visuals and query structs, each encoding itself at level 2 in that
     * order, and builds a bosBusinessObjectReturnSt from the reply.
     */
    public bosBusinessObjectReturnSt evaluate(MatrixSession ms,String name,bosActiveVisualsSt visuals,bosQuerySt query) throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            inter.encodeStart("evaluate",null,tagLevel++);
            {
                
                inter.encodeString("name",tagLevel,name);
                visuals.encode(inter,"visuals",tagLevel);
                query.encode(inter,"query",tagLevel);
                inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace()?StackTrace.get():"");
            }
            tagLevel--;
            inter.encodeEnd("evaluate",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        bosBusinessObjectReturnSt returnVal;
        returnVal = new bosBusinessObjectReturnSt(inter,"returnVal",tagLevel);
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        return returnVal;
        
    }


    public bosSelectObjectsDataSt evaluateSelect(MatrixSession ms,String name,bosQuerySt query,bosStringSt[] objectSelect) throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            inter.encodeStart("evaluateSelect",null,tagLevel++);
            {
                
                inter.encodeString("name",tagLevel,name);
                query.encode(inter,"query",tagLevel);
                // The objectSelect array is written through the encoding overload of
                // bosStringStArray, at the same level as the other arguments.
                bosArrays.bosStringStArray(inter,"objectSelect",tagLevel,objectSelect);
                inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace()?StackTrace.get():"");
            }
            tagLevel--;
            inter.encodeEnd("evaluateSelect",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        bosSelectObjectsDataSt returnVal;
        returnVal = new bosSelectObjectsDataSt(inter,"returnVal",tagLevel);
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        return returnVal;
        
    }


    /**
     * Differs from evaluate only in sending no visuals and in decoding a bosQuerySetSt from the
     * reply.
     */
    public bosQuerySetSt evaluateIntoSet(MatrixSession ms,String name,bosQuerySt query) throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            inter.encodeStart("evaluateIntoSet",null,tagLevel++);
            {
                
                inter.encodeString("name",tagLevel,name);
                query.encode(inter,"query",tagLevel);
                inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace()?StackTrace.get():"");
            }
            tagLevel--;
            inter.encodeEnd("evaluateIntoSet",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        bosQuerySetSt returnVal;
        returnVal = new bosQuerySetSt(inter,"returnVal",tagLevel);
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        return returnVal;
        
    }


    /**
     * Arguments are written in signature order, with the three short values encoded as shorts and
     * the visuals struct after them, just before stackTrace.
     */
    public bosBusinessObjectReturnSt evaluateIntoNamedSet(MatrixSession ms,String setName,bosQuerySt query,boolean overwrite,String sortSelect,short sortDataType,short direction,short returnCount,bosActiveVisualsSt visuals) throws Exception {
        MatrixXMLSerializable inter;
        inter = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        
        
        inter.encodeStart(cls,null,tagLevel++);
        {
            inter.encodeStart("evaluateIntoNamedSet",null,tagLevel++);
            {
                
                inter.encodeString("setName",tagLevel,setName);
                query.encode(inter,"query",tagLevel);
                inter.encodeBoolean("overwrite",tagLevel,overwrite);
                inter.encodeString("sortSelect",tagLevel,sortSelect);
                inter.encodeShort("sortDataType",tagLevel,sortDataType);
                inter.encodeShort("direction",tagLevel,direction);
                inter.encodeShort("returnCount",tagLevel,returnCount);
                visuals.encode(inter,"visuals",tagLevel);
                inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace()?StackTrace.get():"");
            }
            tagLevel--;
            inter.encodeEnd("evaluateIntoNamedSet",tagLevel);
        }
        tagLevel--;
        inter.encodeEnd(cls,tagLevel);
        
        inter.reset();
        inter.decodeStart(cls,tagLevel++);
        bosBusinessObjectReturnSt returnVal;
        // As in evaluate, the reply's returnVal tag becomes a bosBusinessObjectReturnSt.
        returnVal = new bosBusinessObjectReturnSt(inter,"returnVal",tagLevel);
        tagLevel--;
        inter.decodeEnd(cls,tagLevel);
        return returnVal;
        
    }


}
