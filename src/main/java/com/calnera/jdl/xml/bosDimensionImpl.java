/*
 * Client-side proxy for dimension and unit queries. Each method nests its arguments inside a
 * bosDimension element and an element named for the operation, appends a stackTrace entry, resets
 * the serializer and then decodes the reply inside bosDimension. Most queries name a dimension and
 * a vault; list takes only a vault, and getSystemUnit adds unit and system names. Replies come
 * back as string arrays, unit arrays, a single unit or a dimension structure. The stack-trace
 * accessors read the inherited ms field, not the session passed to the queries.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosDimension;
import com.calnera.jdl.bosDimensionSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosUnitSt;

public class bosDimensionImpl
    extends bosErrorObjectImpl
    implements bosDimension
{
    public bosDimensionImpl()
        throws Exception
    {
    }

    // Stack trace routines delegate to the session, if one is set
    public void setStackTrace( String trace )
        throws Exception
    {
        // Without a stored session the trace is not recorded anywhere.
        if ( ms != null )
            ms.setStackTrace( trace );
    }

    public void setStackTrace( MatrixSession session, String trace )
        throws Exception
    {
        // Only the first non-null session is kept; later sessions are ignored once ms is set.
        if ( ms == null )
            ms = session;

        if ( ms != null )
            ms.setStackTrace( trace );
    }

    public String getStackTrace()
        throws Exception
    {
        // Gives an empty string, not null, when no session is stored.
        if ( ms == null )
            return "";

        return( ms.getStackTrace() );
    }

    public boolean getOriginTrace()
        throws Exception
    {
	// Defaults to false with no session.
	if ( ms == null )
	    return false;

	return( ms.getOriginTrace() );
    }

    // XML stack trace routines are no-ops here
    public String getXMLStackTrace()
        throws Exception
    {
        // Always empty; setXMLStackTrace keeps nothing.
        return( "" );
    }

    public void setXMLStackTrace( String trace )
        throws Exception
    {
    }

    public boolean getXML()
        throws Exception
    {
        // Always false; setXML has no effect.
        return( false );
    }

    public void setXML( boolean set )
        throws Exception
    {
    }

	// Class Name
	private final String cls = "bosDimension";

/**
 * Sends name, vault and the showHidden flag, and reads the reply as a bosStringSt array.
 */
public bosStringSt[] getAttributeTypes( MatrixSession session, String name, String vault, boolean showHidden )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    // Depth trace: bosDimension at 0, the operation at 1, arguments at 2. The decrements bring the
    // value back to 0 for the decode.
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "getAttributeTypes", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "vault", tagLevel, vault );
    inter.encodeBoolean( "showHidden", tagLevel, showHidden );
    // This uses the flag of the session argument, not ms, so a stored session does not change what
    // is sent.
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "getAttributeTypes", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    // The decode must follow reset, as in every method here.
    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    // bosArrays reads the array from returnVal at depth 1, inside bosDimension.
    bosStringSt[] returnVal = bosArrays.bosStringStArray( inter, "returnVal", tagLevel );
    inter.decodeEnd( cls, --tagLevel );

    return returnVal;
}
/**
 * Returns the whole dimension as a bosDimensionSt built from the reply.
 */
public bosDimensionSt open( MatrixSession session, String name, String vault )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "open", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "vault", tagLevel, vault );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "open", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    bosDimensionSt returnVal = new bosDimensionSt( inter, "returnVal", tagLevel );
    inter.decodeEnd( cls, --tagLevel );

    return returnVal;
}
/**
 * Same arguments as getAttributeTypes, but the reply is read as an array of units.
 */
public bosUnitSt[] getUnits( MatrixSession session, String name, String vault, boolean showHidden )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "getUnits", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "vault", tagLevel, vault );
    inter.encodeBoolean( "showHidden", tagLevel, showHidden );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "getUnits", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    // The array is read by bosArrays.bosUnitStArray rather than by a constructor, unlike the
    // single-unit queries.
    bosUnitSt[] returnVal = bosArrays.bosUnitStArray( inter, "returnVal", tagLevel );
    inter.decodeEnd( cls, --tagLevel );

    return returnVal;
}
/**
 * Takes no showHidden, and reads a single bosUnitSt from returnVal.
 */
public bosUnitSt getDefaultUnit( MatrixSession session, String name, String vault )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "getDefaultUnit", null, tagLevel++ );
    inter.encodeString( "name", tagLevel, name );
    inter.encodeString( "vault", tagLevel, vault );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "getDefaultUnit", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    bosUnitSt returnVal = new bosUnitSt( inter, "returnVal", tagLevel );
    inter.decodeEnd( cls, --tagLevel );

    return returnVal;
}
/**
 * The dimension argument is sent as dimname rather than name, followed by unitname, systemname and
 * vault in that order.
 */
public bosUnitSt getSystemUnit( MatrixSession session, String dimname, String unitname, String systemname, String vault )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "getSystemUnit", null, tagLevel++ );
    inter.encodeString( "dimname", tagLevel, dimname );
    inter.encodeString( "unitname", tagLevel, unitname );
    inter.encodeString( "systemname", tagLevel, systemname );
    inter.encodeString( "vault", tagLevel, vault );
    inter.encodeString( "stackTrace", tagLevel, ( session.getOriginTrace() ? StackTrace.get() : "" ) );
    inter.encodeEnd( "getSystemUnit", --tagLevel );
    inter.encodeEnd( cls, --tagLevel );

    inter.reset();

    inter.decodeStart( cls, tagLevel++ );
    bosUnitSt returnVal = new bosUnitSt( inter, "returnVal", tagLevel );
    inter.decodeEnd( cls, --tagLevel );

    return returnVal;
}
/**
 * Lists by vault alone, with no dimension name, and returns strings.
 */
public bosStringSt[] list( MatrixSession session, String vault, boolean showHidden )
    throws Exception
{
    MatrixXMLSerializable inter = new MatrixXMLSerializable( session );
    int tagLevel = 0;

    inter.encodeStart( cls, null, tagLevel++ );
    inter.encodeStart( "list", null, tagLevel++ );
    inter.encodeString( "vault", tagLevel, vault );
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
}
