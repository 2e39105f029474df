/*
 * Base class holding the session field ms and the fields used when an object is written as a
 * reference into a request. encodeReference writes the remote reference if one is set; otherwise
 * it writes an element named by the caller that carries the name/value pairs. The stack-trace
 * methods delegate to ms when it is set, and the XML stack-trace methods store nothing.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.bosErrorObject;

public class bosErrorObjectImpl
    implements bosErrorObject
{
    // Session and reference state used for XML encoding
    protected MatrixSession ms = null;
    /**
     * Parallel to values: names[i] is the element name written for values[i], so it needs at least
     * values.length entries.
     */
    protected String[] names = null;
    protected String[] values = null;
    protected String remoteRef = null;

    public void encodeReference( MatrixXMLSerializable inter, int tagLevel, String cls )
        throws Exception
    {
        // A non-null remoteRef takes precedence, and then names and values are not read. Otherwise
        // values must be non-null.
        if ( remoteRef != null ) {
            inter.encodeString( "remoteRef", tagLevel, remoteRef );
        } else if ( values.length == 0 ) {
            inter.encodeString( cls, tagLevel, "" );
        } else {
            // The count goes in an argc attribute; for example, two values give argc="2" and two
            // children at tagLevel+1. tagLevel is restored before the end tag.
            inter.encodeStart( cls, ( "argc=" + "\"" + values.length + "\"" ), tagLevel++ );
            for ( int i = 0; i < values.length; i++ )
                inter.encodeString( names[i], tagLevel, values[i] );
            inter.encodeEnd( cls, --tagLevel );
        }
    }

    public bosErrorObjectImpl()
        throws Exception
    {
    }

    // Stack trace routines delegate to the session, if one is set
    public void setStackTrace( String trace )
        throws Exception
    {
        if ( ms != null )
            ms.setStackTrace( trace );
    }

    public void setStackTrace( MatrixSession session, String trace )
        throws Exception
    {
        // Only the first non-null session is stored; later ones are ignored.
        if ( ms == null )
            ms = session;

        if ( ms != null )
            ms.setStackTrace( trace );
    }

    public String getStackTrace()
        throws Exception
    {
        if ( ms == null )
            return "";

        return( ms.getStackTrace() );
    }

    public boolean getOriginTrace()
        throws Exception
    {
	if ( ms == null )
	    return false;

	return( ms.getOriginTrace() );
    }

    // XML stack trace routines are no-ops here
    public String getXMLStackTrace()
        throws Exception
    {
        return( "" );
    }

    public void setXMLStackTrace( String trace )
        throws Exception
    {
    }

    public boolean getXML()
        throws Exception
    {
        return( false );
    }

    public void setXML( boolean set )
        throws Exception
    {
    }

	// Class Name
	private final String cls = "bosErrorObject";

}
