/*
 * Client-side proxy for cue operations. Each method writes a request through a
 * MatrixXMLSerializable built on the caller's session, then reads the reply from that same object.
 * Every request is an outer bosCue element holding one element named for the operation. That
 * element's children are the arguments, followed by a stackTrace entry. The stack-trace accessors
 * use the inherited session field ms, which only the two-argument setStackTrace fills; the request
 * methods never read ms and use the session passed to them instead.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosCue;
import com.calnera.jdl.bosCueAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosVisualCueSt;

/**
 * Inherits the ms field and encodeReference from bosErrorObjectImpl; the methods below repeat its
 * stack-trace delegation.
 */
public class bosCueImpl
    extends bosErrorObjectImpl
    implements bosCue
{
    public bosCueImpl()
        throws Exception
    {
    }

    // Stack trace routines delegate to the session, if one is set
    public void setStackTrace( String trace )
        throws Exception
    {
        // With no stored session the trace is dropped without error, since ms is filled only by
        // the two-argument overload.
        if ( ms != null )
            ms.setStackTrace( trace );
    }

    public void setStackTrace( MatrixSession session, String trace )
        throws Exception
    {
        // The first non-null session kept in ms stays; a later call with a different session still
        // writes to the stored one.
        if ( ms == null )
            ms = session;

        if ( ms != null )
            ms.setStackTrace( trace );
    }

    public String getStackTrace()
        throws Exception
    {
        // Gives an empty string rather than null when no session is stored.
        if ( ms == null )
            return "";

        return( ms.getStackTrace() );
    }

    public boolean getOriginTrace()
        throws Exception
    {
	// Defaults to false when no session is stored.
	if ( ms == null )
	    return false;

	return( ms.getOriginTrace() );
    }

    // XML stack trace routines are no-ops here
    public String getXMLStackTrace()
        throws Exception
    {
        // Always empty, because setXMLStackTrace discards its argument and nothing set there can
        // be read back.
        return( "" );
    }

    public void setXMLStackTrace( String trace )
        throws Exception
    {
    }

    public boolean getXML()
        throws Exception
    {
        // Always false, whatever was passed to setXML.
        return( false );
    }

    public void setXML( boolean set )
        throws Exception
    {
    }

	// Class Name
	private final String cls = "bosCue";

/**
 * Sends name, workspaceUser and stackTrace inside bosCue/open, then builds a bosCueAttrbSt from
 * the reply child named returnVal.
 */
public bosCueAttrbSt open( MatrixSession session, String name, String workspaceUser )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    // tagLevel is the nesting depth: 0 for bosCue, 1 for open and 2 for its arguments. Each
    // post-increment after a start is matched by a pre-decrement before the end, so the value is
    // back at 0 when encoding finishes and decoding starts again from 0.
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "open", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "workspaceUser", tagLevel, workspaceUser );
    // The caller's stack is sent only when this session's origin-trace flag is on; otherwise an
    // empty stackTrace element is still written, so every request carries one.
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "open", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    // In every method here, reset sits between the last encodeEnd and the first decodeStart, and
    // decoding on the same object follows it.
    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    // Reads the result at depth 1, inside the bosCue element that was opened at depth 0.
    bosCueAttrbSt returnVal = new bosCueAttrbSt( inter, "returnVal", tagLevel );
    inter.decodeEnd( cls, --tagLevel );

    return returnVal;
}
/**
 * The att structure encodes itself as child att, between workspaceUser and stackTrace.
 */
public void update( MatrixSession session, String name, String workspaceUser, bosCueAttrbSt att )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "update", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "workspaceUser", tagLevel, workspaceUser );
    att.encode( inter, "att", tagLevel );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "update", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    // Only the bosCue wrapper of the reply is read; no value comes back.
    inter.decodeStart( cls, tagLevel++ );
    inter.decodeEnd( cls, --tagLevel );
}
/**
 * The Java name is capitalised, but the operation element is lowercase remove, and the element
 * name is what the request carries.
 */
public void Remove( MatrixSession session, String name, String workspaceUser )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "remove", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "workspaceUser", tagLevel, workspaceUser );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "remove", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    inter.decodeEnd( cls, --tagLevel );
}
/**
 * Sends both the current name and newname; only the reply wrapper is read.
 */
public void rename( MatrixSession session, String name, String workspaceUser, String newname )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "rename", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "workspaceUser", tagLevel, workspaceUser );
    inter.encodeString( "newname", tagLevel, newname );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "rename", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    inter.decodeEnd( cls, --tagLevel );
}
/**
 * Sends no name or workspaceUser, only showHidden as a boolean element; bosArrays reads the reply
 * as a bosStringSt array.
 */
public bosStringSt[] list( MatrixSession session, boolean showHidden )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "list", null, tagLevel++ );
    inter.encodeBoolean( "showHidden", tagLevel, showHidden );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "list", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    bosStringSt[] returnVal = bosArrays.bosStringStArray( inter, "returnVal", tagLevel );
    inter.decodeEnd( cls, --tagLevel );

    return returnVal;
}
/**
 * Capitalised in Java but sent as create; the cue structure encodes itself under the element cue.
 */
public void Create( MatrixSession session, String name, String workspaceUser, bosVisualCueSt cue )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "create", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "workspaceUser", tagLevel, workspaceUser );
    cue.encode( inter, "cue", tagLevel );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "create", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    inter.decodeEnd( cls, --tagLevel );
}
/**
 * Sends the same fields as rename, but the reply is decoded into a bosVisualCueSt instead of being
 * ignored.
 */
public bosVisualCueSt createCopy( MatrixSession session, String name, String workspaceUser, String newname )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "createCopy", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "workspaceUser", tagLevel, workspaceUser );
    inter.encodeString( "newname", tagLevel, newname );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "createCopy", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    bosVisualCueSt returnVal = new bosVisualCueSt( inter, "returnVal", tagLevel );
    inter.decodeEnd( cls, --tagLevel );

    return returnVal;
}
/**
 * The answer is read as a boolean from returnVal at depth 1.
 */
public boolean exists( MatrixSession session, String name, String workspaceUser )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "exists", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "workspaceUser", tagLevel, workspaceUser );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "exists", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    boolean returnVal = inter.decodeBoolean( "returnVal", tagLevel );
    inter.decodeEnd( cls, --tagLevel );

    return returnVal;
}
/**
 * Same request shape as exists, but the reply is built into a bosVisualCueSt.
 */
public bosVisualCueSt getVisualCue( MatrixSession session, String name, String workspaceUser )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "getVisualCue", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "workspaceUser", tagLevel, workspaceUser );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "getVisualCue", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    bosVisualCueSt returnVal = new bosVisualCueSt( inter, "returnVal", tagLevel );
    inter.decodeEnd( cls, --tagLevel );

    return returnVal;
}
/**
 * The request holds only the encoded cue and stackTrace; no name or workspaceUser is sent.
 */
public void setVisualCue( MatrixSession session, bosVisualCueSt cue )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "setVisualCue", null, tagLevel++ );
    cue.encode( inter, "cue", tagLevel );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "setVisualCue", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    inter.decodeEnd( cls, --tagLevel );
}
}
