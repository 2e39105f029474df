/*
 * Client proxy that carries association operations as nested XML through a MatrixXMLSerializable
 * built on the caller's session. Each operation writes an outer element named by cls and an inner
 * element named for the operation, holding its parameters and a stackTrace element. It closes
 * both, calls reset(), and then reads a reply wrapped in the same outer element, decoding a
 * returnVal child when the operation has a result. The counter tagLevel rises after each start and
 * falls before each end, so it is back to 0 when decoding begins. The stack-trace helpers act on
 * ms, which these operations never set, and the XML trace members are fixed.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.bosAssociation;
import com.calnera.jdl.bosAssociationAttrbSt;
import com.calnera.jdl.bosStringSt;

/**
 * bosAssociationImpl class.
 * note : Proxy for bosAssociation
 */
public class bosAssociationImpl extends bosErrorObjectImpl implements bosAssociation
{

    //
    // Interface implementation
    //

    /**
     * Construct a bosAssociationImpl object.
     */
    public bosAssociationImpl() throws Exception
    {
    }

    /**
     * Set stack trace.
     * @param trace stack trace String.
     */
    public void setStackTrace( String trace ) throws Exception
    {
        // No session in ms means the trace is dropped.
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
        // Keeps an existing session in ms and adopts the argument only when ms is null.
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
        // Empty string, not null, without a session.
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
        // False without a session; the operations below read the flag from their own session
        // argument instead.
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
        // Always empty; setXMLStackTrace below stores nothing.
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
        // Always false; setXML below ignores its argument.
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
     * Name of the outer element of every request and of every reply this class reads.
     */
    private final String cls = "bosAssociation";

    /**
     * Opens an existing association. 
     */
    public bosAssociationAttrbSt open
            ( MatrixSession pMatrixSession, String name )
            throws Exception
    {
        com.calnera.jdl.MatrixXMLSerializable pmi = new com.calnera.jdl.MatrixXMLSerializable(pMatrixSession);
        // Depth for the next element: cls opens at 0, open at 1, name and stackTrace are written
        // at 2, open closes at 1 and cls at 0.
        int tagLevel = 0;
        pmi.encodeStart(cls, null, tagLevel++);
        pmi.encodeStart("open", null, tagLevel++);
        pmi.encodeString("name", tagLevel, name);
        // The stackTrace element is always written, empty when the session has origin tracing off;
        // the flag comes from pMatrixSession, not ms.
        pmi.encodeString("stackTrace", tagLevel, pMatrixSession.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
        pmi.encodeEnd("open", --tagLevel);
        pmi.encodeEnd(cls, --tagLevel);
        // Ends the request; everything after this reads the reply.
        pmi.reset();
        
        // Reply decoding starts again at 0, reads returnVal at level 1 and closes cls at 0.
        pmi.decodeStart(cls, tagLevel++);
        bosAssociationAttrbSt retVal;
        // The attribute structure reads its own fields from the returnVal element.
        retVal = new bosAssociationAttrbSt(pmi, "returnVal", tagLevel );
        pmi.decodeEnd(cls, --tagLevel);
        return retVal;


    }

    /**
     * Replaces the previous attributes associated with an association with the 
     * specified attributes.
     */
    public void update(  MatrixSession pMatrixSession, String name, bosAssociationAttrbSt assarg
                       ) throws Exception
    {
        // Same framing as open, with the new attributes written by assarg under an assarg element
        // between name and stackTrace; a null assarg throws NullPointerException before the
        // request is finished.
        com.calnera.jdl.MatrixXMLSerializable pmi = new com.calnera.jdl.MatrixXMLSerializable(pMatrixSession);
        int tagLevel = 0;
        pmi.encodeStart(cls, null, tagLevel++);
        pmi.encodeStart("update", null, tagLevel++);
        pmi.encodeString("name", tagLevel, name);
        assarg.encode(pmi, "assarg", tagLevel);
        pmi.encodeString("stackTrace", tagLevel, pMatrixSession.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
        pmi.encodeEnd("update", --tagLevel);
        pmi.encodeEnd(cls, --tagLevel);
        pmi.reset();
        
        // The reply carries no value; only its cls wrapper is read.
        pmi.decodeStart(cls, tagLevel++);
        pmi.decodeEnd(cls, --tagLevel);
    }

    /**
     * Removes an association from the database.
     */
    public void Remove
            ( MatrixSession pMatrixSession, String name )
            throws Exception
    {
        // The inner element is lower-case remove; the reply, like update's, has no value.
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
     * Renames an association.
     */
    public void rename
            ( MatrixSession pMatrixSession, String name, 
		      String newname ) throws Exception
    {
        // Both the current name and newname go into the rename element, in that order, ahead of
        // stackTrace.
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
     * List the association currently stored in the repository.
     */
    public bosStringSt[] list
            ( MatrixSession pMatrixSession, boolean showHidden )
            throws Exception
    {
        // Only the showHidden flag is sent, as a boolean element.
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
        // bosArrays.bosStringStArray reads the array of names from returnVal.
        retVal = com.calnera.jdl.bosArrays.bosStringStArray(pmi, "returnVal", tagLevel );
        pmi.decodeEnd(cls, --tagLevel);
        return retVal;


    }

    /**
     * Get people in an association.
     * If expand is true will expand any associations within
     * the returned array.
     */
    public bosStringSt[] getPeopleInAssociation
            ( MatrixSession pMatrixSession, String name, boolean expand )
            throws Exception
    {
        // Sends the association name and the expand flag, and reads back a string array the same
        // way as list.
        com.calnera.jdl.MatrixXMLSerializable pmi = new com.calnera.jdl.MatrixXMLSerializable(pMatrixSession);
        int tagLevel = 0;
        pmi.encodeStart(cls, null, tagLevel++);
        pmi.encodeStart("getPeopleInAssociation", null, tagLevel++);
        pmi.encodeString("name", tagLevel, name);
        pmi.encodeBoolean("expand", tagLevel, expand);
        pmi.encodeString("stackTrace", tagLevel, pMatrixSession.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
        pmi.encodeEnd("getPeopleInAssociation", --tagLevel);
        pmi.encodeEnd(cls, --tagLevel);
        pmi.reset();
        
        pmi.decodeStart(cls, tagLevel++);
        bosStringSt[] retVal;
        retVal = com.calnera.jdl.bosArrays.bosStringStArray(pmi, "returnVal", tagLevel );
        pmi.decodeEnd(cls, --tagLevel);
        return retVal;


    }

}
