/*
 * Client proxy that sends attribute-type operations as nested XML through a MatrixXMLSerializable
 * created from the caller's session. A request is an outer element named by cls wrapping an
 * element for the operation, which holds the parameters followed by a stackTrace element. After
 * reset() the reply is read inside the same outer element, and operations with a result decode it
 * from a returnVal child. tagLevel counts nesting: incremented after each start and decremented
 * before each end, so encoding and decoding each begin at 0. The trace helpers work through ms,
 * which no operation here assigns, and the XML trace members are constant.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.bosAttributeType;
import com.calnera.jdl.bosAttributeTypeAttrbSt;
import com.calnera.jdl.bosStringSt;

/**
 * bosAttributeTypeImpl class.
 * note : Proxy for bosAttributeType
 */
public class bosAttributeTypeImpl extends bosErrorObjectImpl implements bosAttributeType
{

    //
    // Interface implementation
    //

    /**
     * Construct a bosAttributeTypeImpl object.
     */
    public bosAttributeTypeImpl() throws Exception
    {
    }

    /**
     * Set stack trace.
     * @param trace stack trace String.
     */
    public void setStackTrace( String trace ) throws Exception
    {
        // Silently ignores the trace when ms holds no session.
        if( ms != null )
            ms.setStackTrace( trace );
    }

    /**
     * Set stack trace.
     * @param pMatrixSession matrix session.
     * @param trace stack trace String.
     */
    public void setStackTrace( MatrixSession pMatrixSession, String trace )
            throws Exception
    {
        // The argument is used only if ms is still null; an existing session is never replaced
        // here.
        if( ms == null )
            ms = pMatrixSession;
        if( ms != null )
            ms.setStackTrace( trace );
    }

    /**
     * Get stack trace.
     * @return stack trace String.
     */
    public String getStackTrace() throws Exception
    {
        // Returns an empty string rather than null when there is no session.
        if( ms == null )
            return "";
        return ms.getStackTrace();
    }

    /**
     * Get origin of the stack trace.
     * @return origin trace flag of the session, false without a session.
     */
    public boolean getOriginTrace() throws Exception
    {
        // False when ms is null; the operations below ask their session argument directly.
        if( ms == null )
            return false;
        return ms.getOriginTrace();
    }

    /**
     * Get XML stack trace.
     * @return XML stack trace String.
     */
    public String getXMLStackTrace() throws Exception
    {
        // Constant empty result; setXMLStackTrace keeps nothing.
        return "";
    }

    /**
     * Set XML stack trace.
     * @param trace XML stack trace String.
     */
    public void setXMLStackTrace( String trace ) throws Exception
    {
    }

    /**
     * Get XML flag.
     * @return XML flag.
     */
    public boolean getXML() throws Exception
    {
        // Constant false; setXML does not store its argument.
        return false;
    }

    /**
     * Set XML flag.
     * @param pXML XML flag.
     */
    public void setXML( boolean pXML ) throws Exception
    {
    }

    /**
     * Outer element name written first in each request and expected first in each reply.
     */
    private final String cls = "bosAttributeType";

    /**
     * Opens an existing attribute type. 
     */
    public bosAttributeTypeAttrbSt open
            ( MatrixSession pMatrixSession, String name )
            throws Exception
    {
        com.calnera.jdl.MatrixXMLSerializable pmi = new com.calnera.jdl.MatrixXMLSerializable(pMatrixSession);
        // Worked depth for open: cls at 0, open at 1, its children at 2, then open closes at 1 and
        // cls at 0, leaving the counter at 0.
        int tagLevel = 0;
        pmi.encodeStart(cls, null, tagLevel++);
        pmi.encodeStart("open", null, tagLevel++);
        pmi.encodeString("name", tagLevel, name);
        // Sent on every call, empty unless pMatrixSession has origin tracing on.
        pmi.encodeString("stackTrace", tagLevel, pMatrixSession.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
        pmi.encodeEnd("open", --tagLevel);
        pmi.encodeEnd(cls, --tagLevel);
        // Separates writing the request from reading the reply.
        pmi.reset();
        
        // Decoding restarts from depth 0, so returnVal is read at depth 1.
        pmi.decodeStart(cls, tagLevel++);
        bosAttributeTypeAttrbSt retVal;
        // The structure builds itself from the returnVal element of the reply.
        retVal = new bosAttributeTypeAttrbSt(pmi, "returnVal", tagLevel );
        pmi.decodeEnd(cls, --tagLevel);
        return retVal;


    }

    /**
     * Replaces the previous attributes associated with an attribute type with the 
     * specified attributes.
     */
    public void update(  MatrixSession pMatrixSession, String name, bosAttributeTypeAttrbSt assarg
                       ) throws Exception
    {
        com.calnera.jdl.MatrixXMLSerializable pmi = new com.calnera.jdl.MatrixXMLSerializable(pMatrixSession);
        int tagLevel = 0;
        pmi.encodeStart(cls, null, tagLevel++);
        pmi.encodeStart("update", null, tagLevel++);
        pmi.encodeString("name", tagLevel, name);
        // The new attribute values of type bosAttributeTypeAttrbSt encode themselves under assarg;
        // a null assarg throws NullPointerException here.
        assarg.encode(pmi, "assarg", tagLevel);
        pmi.encodeString("stackTrace", tagLevel, pMatrixSession.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
        pmi.encodeEnd("update", --tagLevel);
        pmi.encodeEnd(cls, --tagLevel);
        pmi.reset();
        
        // Nothing is returned, so only the outer cls element of the reply is read.
        pmi.decodeStart(cls, tagLevel++);
        pmi.decodeEnd(cls, --tagLevel);
    }

    /**
     * Removes an attribute type from the database.
     */
    public void Remove
            ( MatrixSession pMatrixSession, String name )
            throws Exception
    {
        // Uses the element name remove in lower case; the reply has no value.
        com.calnera.jdl.MatrixXMLSerializable pmi = new com.calnera.jdl.MatrixXMLSerializable(pMatrixSession);
        int tagLevel = 0;
        pmi.encodeStart(cls, null, tagLevel++);
        pmi.encodeStart("remove", null, tagLevel++);
        pmi.encodeString("name", tagLevel, name);
        pmi.encodeString("stackTrace", tagLevel, pMatrixSession.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
        pmi.encodeEnd("remove", --tagLevel);
        pmi.encodeEnd(cls, --tagLevel);
        pmi.reset();
        
        pmi.decodeStart(cls, tagLevel++);
        pmi.decodeEnd(cls, --tagLevel);


    }

    /**
     * Renames an attribute type.
     */
    public void rename
            ( MatrixSession pMatrixSession, String name, 
		      String newname ) throws Exception
    {
        // Writes name then newname inside rename, before the stackTrace element.
        com.calnera.jdl.MatrixXMLSerializable pmi = new com.calnera.jdl.MatrixXMLSerializable(pMatrixSession);
        int tagLevel = 0;
        pmi.encodeStart(cls, null, tagLevel++);
        pmi.encodeStart("rename", null, tagLevel++);
        pmi.encodeString("name", tagLevel, name);
        pmi.encodeString("newname", tagLevel, newname);
        pmi.encodeString("stackTrace", tagLevel, pMatrixSession.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
        pmi.encodeEnd("rename", --tagLevel);
        pmi.encodeEnd(cls, --tagLevel);
        pmi.reset();
        
        pmi.decodeStart(cls, tagLevel++);
        pmi.decodeEnd(cls, --tagLevel);


    }

    /**
     * Returns the dimension of the attribute type.
     */
    public String getDimension
            ( MatrixSession pMatrixSession, String name )
            throws Exception
    {
        // Sends only the attribute type name in a getDimension element.
        com.calnera.jdl.MatrixXMLSerializable pmi = new com.calnera.jdl.MatrixXMLSerializable(pMatrixSession);
        int tagLevel = 0;
        pmi.encodeStart(cls, null, tagLevel++);
        pmi.encodeStart("getDimension", null, tagLevel++);
        pmi.encodeString("name", tagLevel, name);
        pmi.encodeString("stackTrace", tagLevel, pMatrixSession.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
        pmi.encodeEnd("getDimension", --tagLevel);
        pmi.encodeEnd(cls, --tagLevel);
        pmi.reset();
        
        pmi.decodeStart(cls, tagLevel++);
        String retVal;
        // The dimension comes back as a plain string read from returnVal at depth 1.
        retVal = pmi.decodeString("returnVal", tagLevel );
        pmi.decodeEnd(cls, --tagLevel);
        return retVal;


    }

    /**
     * List the attribute types currently stored in the repository.
     */
    public bosStringSt[] list
            ( MatrixSession pMatrixSession, boolean showHidden )
            throws Exception
    {
        // The showHidden flag is the only parameter, written as a boolean element.
        com.calnera.jdl.MatrixXMLSerializable pmi = new com.calnera.jdl.MatrixXMLSerializable(pMatrixSession);
        int tagLevel = 0;
        pmi.encodeStart(cls, null, tagLevel++);
        pmi.encodeStart("list", null, tagLevel++);
        pmi.encodeBoolean("showHidden", tagLevel, showHidden);
        pmi.encodeString("stackTrace", tagLevel, pMatrixSession.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
        pmi.encodeEnd("list", --tagLevel);
        pmi.encodeEnd(cls, --tagLevel);
        pmi.reset();
        
        pmi.decodeStart(cls, tagLevel++);
        bosStringSt[] retVal;
        // bosArrays.bosStringStArray decodes the list of names from returnVal.
        retVal = com.calnera.jdl.bosArrays.bosStringStArray(pmi, "returnVal", tagLevel );
        pmi.decodeEnd(cls, --tagLevel);
        return retVal;


    }

}
