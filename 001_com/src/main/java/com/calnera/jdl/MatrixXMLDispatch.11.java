package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Dispatches a bosGroup request: the opcode picks the method, the arguments are read from xml at
 * the given level, and the result is written back through xml under the root element.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

    // XML dispatch routine for bosGroup operations: decodes the arguments, runs the matching
    // call on the group object, and writes the result back as XML.
    private static bosContext dispatch_bosGroup( MatrixSession session, BufferedWriter out, ByteArrayOutputStream bos, 
                                                 Hashtable objs, MatrixXMLSerializable xml, bosGroup obj, int opcode, 
                                                 String name, String root, int level ) throws Exception {
        bosContext cntx_obj = null;	// return marker object
        String trace = "";
        // Opcode mapping: 0 open, 1 update, 2 Remove, 3 rename, 4 list, 5 listTopLevel, 6
        // hasChildren, 7 getAssignments. Any other opcode decodes nothing, writes nothing and
        // reaches the null return.
        switch ( opcode ) {
            case 0: {
                // java.lang.String name
                String name_obj = xml.decodeString( "name", level );
                // boolean showHidden
                boolean showHidden_obj = xml.decodeBoolean( "showHidden", level );
                // java.lang.String stackTrace
                trace = xml.decodeString( "stackTrace", level );
                // set Stack Trace
                if ( trace != "" ) {
                    // The session may be null, so it only gets trace mode when present. The group
                    // object is flagged either way, so the trace still reaches obj without a
                    // session.
                    if ( session != null ) {
                        session.setXML( true );
                        session.setXMLStackTrace( trace );
                    }
                    // In every opcode, stackTrace is decoded after all the method's own arguments
                    // and before the call.
                    obj.setXML( true );
                    obj.setXMLStackTrace( trace );
                }
                // bosGroupAttrbSt
                bosGroupAttrbSt return_obj = obj.open( session, name_obj, showHidden_obj );
                // clear Stack Trace
                if ( session != null ) {
                    // The session's XML mode and trace are reset after every call, even when no
                    // trace arrived, so the next request on this session starts without trace
                    // mode.
                    session.setXML( false );
                    session.setXMLStackTrace( "" );
                }
                if ( trace != "" ) {
                    // The object's XML flag is only switched off when it was switched on above.
                    // Its stored trace string is not reset here.
                    obj.setXML( false );
                }
                // serialize return argument
                xml.reset( out, bos );
                // The reply is built only after the call returns. The writer is reset first, then
                // the root element is opened at level 0, and any return value is encoded one level
                // below as "returnVal".
                xml.encodeStart( root, null, 0 );
                return_obj.encode( xml, "returnVal", 1 );
                break;
            }
            case 1: {
                // java.lang.String name
                String name_obj = xml.decodeString( "name", level );
                // com.calnera.jdl.bosGroupAttrbSt att
                bosGroupAttrbSt att_obj = new bosGroupAttrbSt( xml, "att", level );
                // java.lang.String stackTrace
                trace = xml.decodeString( "stackTrace", level );
                // set Stack Trace
                if ( trace != "" ) {
                    if ( session != null ) {
                        session.setXML( true );
                        session.setXMLStackTrace( trace );
                    }
                    obj.setXML( true );
                    obj.setXMLStackTrace( trace );
                }
                // update returns nothing, so the reply for this opcode is only the opened root
                // element, with no "returnVal".
                obj.update( session, name_obj, att_obj );
                // clear Stack Trace
                if ( session != null ) {
                    session.setXML( false );
                    session.setXMLStackTrace( "" );
                }
                if ( trace != "" ) {
                    obj.setXML( false );
                }
                // serialize return argument
                xml.reset( out, bos );
                xml.encodeStart( root, null, 0 );
                break;
            }
            case 2: {
                // java.lang.String name
                String name_obj = xml.decodeString( "name", level );
                // java.lang.String stackTrace
                trace = xml.decodeString( "stackTrace", level );
                // set Stack Trace
                if ( trace != "" ) {
                    if ( session != null ) {
                        session.setXML( true );
                        session.setXMLStackTrace( trace );
                    }
                    obj.setXML( true );
                    obj.setXMLStackTrace( trace );
                }
                // Remove returns nothing, so as with update and rename the reply carries no
                // "returnVal".
                obj.Remove( session, name_obj );
                // clear Stack Trace
                if ( session != null ) {
                    session.setXML( false );
                    session.setXMLStackTrace( "" );
                }
                if ( trace != "" ) {
                    obj.setXML( false );
                }
                // serialize return argument
                xml.reset( out, bos );
                xml.encodeStart( root, null, 0 );
                break;
            }
            case 3: {
                // java.lang.String name
                String name_obj = xml.decodeString( "name", level );
                // java.lang.String newname
                String newName = xml.decodeString( "newname", level );
                // java.lang.String stackTrace
                trace = xml.decodeString( "stackTrace", level );
                // set Stack Trace
                if ( trace != "" ) {
                    if ( session != null ) {
                        session.setXML( true );
                        session.setXMLStackTrace( trace );
                    }
                    obj.setXML( true );
                    obj.setXMLStackTrace( trace );
                }
                obj.rename( session, name_obj, newName );
                // clear Stack Trace
                if ( session != null ) {
                    session.setXML( false );
                    session.setXMLStackTrace( "" );
                }
                if ( trace != "" ) {
                    obj.setXML( false );
                }
                // serialize return argument
                xml.reset( out, bos );
                xml.encodeStart( root, null, 0 );
                break;
            }
            case 4: {
                // boolean showHidden
                boolean showHidden_obj = xml.decodeBoolean( "showHidden", level );
                // java.lang.String stackTrace
                trace = xml.decodeString( "stackTrace", level );
                // set Stack Trace
                if ( trace != "" ) {
                    if ( session != null ) {
                        session.setXML( true );
                        session.setXMLStackTrace( trace );
                    }
                    obj.setXML( true );
                    obj.setXMLStackTrace( trace );
                }
                // bosStringSt []
                bosStringSt [] return_obj = obj.list( session, showHidden_obj );
                // clear Stack Trace
                if ( session != null ) {
                    session.setXML( false );
                    session.setXMLStackTrace( "" );
                }
                if ( trace != "" ) {
                    obj.setXML( false );
                }
                // serialize return argument
                xml.reset( out, bos );
                xml.encodeStart( root, null, 0 );
                // Array results are written with the bosArrays helper rather than an encode method
                // on the element type.
                bosArrays.bosStringStArray( xml, "returnVal", 1, return_obj );
                break;
            }
            case 5: {
                // boolean showHidden
                boolean showHidden_obj = xml.decodeBoolean( "showHidden", level );
                // java.lang.String stackTrace
                trace = xml.decodeString( "stackTrace", level );
                // set Stack Trace
                if ( trace != "" ) {
                    if ( session != null ) {
                        session.setXML( true );
                        session.setXMLStackTrace( trace );
                    }
                    obj.setXML( true );
                    obj.setXMLStackTrace( trace );
                }
                // bosStringSt []
                bosStringSt [] return_obj = obj.listTopLevel( session, showHidden_obj );
                // clear Stack Trace
                if ( session != null ) {
                    session.setXML( false );
                    session.setXMLStackTrace( "" );
                }
                if ( trace != "" ) {
                    obj.setXML( false );
                }
                // serialize return argument
                xml.reset( out, bos );
                xml.encodeStart( root, null, 0 );
                bosArrays.bosStringStArray( xml, "returnVal", 1, return_obj );
                break;
            }
            case 6: {
                // java.lang.String name
                String name_obj = xml.decodeString( "name", level );
                // java.lang.String stackTrace
                trace = xml.decodeString( "stackTrace", level );
                // set Stack Trace
                if ( trace != "" ) {
                    if ( session != null ) {
                        session.setXML( true );
                        session.setXMLStackTrace( trace );
                    }
                    obj.setXML( true );
                    obj.setXMLStackTrace( trace );
                }
                // boolean
                boolean return_obj = obj.hasChildren( session, name_obj );
                // clear Stack Trace
                if ( session != null ) {
                    session.setXML( false );
                    session.setXMLStackTrace( "" );
                }
                if ( trace != "" ) {
                    obj.setXML( false );
                }
                // serialize return argument
                xml.reset( out, bos );
                xml.encodeStart( root, null, 0 );
                // A boolean result is written directly by the serializer, since it has no encode
                // method of its own.
                xml.encodeBoolean( "returnVal", 1, return_obj );
                break;
            }
            case 7: {
                // java.lang.String name
                String name_obj = xml.decodeString( "name", level );
                // boolean showHidden
                boolean showHidden_obj = xml.decodeBoolean( "showHidden", level );
                // java.lang.String stackTrace
                trace = xml.decodeString( "stackTrace", level );
                // set Stack Trace
                if ( trace != "" ) {
                    if ( session != null ) {
                        session.setXML( true );
                        session.setXMLStackTrace( trace );
                    }
                    obj.setXML( true );
                    obj.setXMLStackTrace( trace );
                }
                // bosAssignmentSt []
                bosAssignmentSt [] return_obj = obj.getAssignments( session, name_obj, showHidden_obj );
                // clear Stack Trace
                if ( session != null ) {
                    session.setXML( false );
                    session.setXMLStackTrace( "" );
                }
                if ( trace != "" ) {
                    obj.setXML( false );
                }
                // serialize return argument
                xml.reset( out, bos );
                xml.encodeStart( root, null, 0 );
                // Assignment arrays use their own bosArrays helper, parallel to the string arrays
                // of opcodes 4 and 5.
                bosArrays.bosAssignmentStArray( xml, "returnVal", 1, return_obj );
                break;
            }
        }
        // cntx_obj is never assigned, so every opcode returns null. The reply is only what was
        // written through xml.
        return cntx_obj;
    }
}
