package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/*
 * Private static dispatch helpers that decode XML requests for the role, report and
 * relationship-type objects and send the results back through the XML serializer.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

    /**
     * Runs one relationship-type operation chosen by minor (0 to 6) and writes its result as the
     * reply. Any other minor value decodes nothing, writes no reply and returns null.
     */
    private static bosContext dispatch_bosRelationshipType(MatrixSession session,BufferedWriter out,ByteArrayOutputStream reply_stream, Hashtable oid_table,MatrixXMLSerializable xml, bosRelationshipType obj, int minor,String fnc,String cls,int lvl) throws Exception {
        // Nothing in this method assigns cntx_obj, so every call returns null.
        bosContext cntx_obj = null;
        // Holds the stack trace decoded from the request. The same local is reused by whichever
        // case runs.
        String ste = "";
        switch(minor) {
            case 0: { // open(String name, boolean showHidden)
                String name    = xml.decodeString("name",lvl);
                boolean showHidden    = xml.decodeBoolean("showHidden",lvl);
                // Every case reads its arguments first and the stack trace last, then wraps the
                // call. Session and object are put in XML mode with that trace, the call runs, and
                // XML mode is switched off again. The session flag and trace are cleared whenever
                // session is non-null. The object only has its XML flag cleared, under the same
                // test that set it.
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosRelationshipTypeAttrbSt returnVal = obj.open(session,name,showHidden); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                // Every request field is decoded before this reset, which points the serializer at
                // the reply writer and buffer. Decoding after it would read from the reply side.
                xml.reset(out,reply_stream);
                // The reply root is the class name at level 0. Any return value is nested under it
                // at level 1.
                xml.encodeStart(cls,null,0);
                // Struct results encode themselves under the name returnVal.
                returnVal.encode(xml,"returnVal",1);
                break;
            }
            case 1: { // update(String name, bosRelationshipTypeAttrbSt att)
                String name   = xml.decodeString("name",lvl);
                // The attribute struct decodes itself from the same serializer at the current
                // level, between name and stackTrace.
                bosRelationshipTypeAttrbSt att  = new bosRelationshipTypeAttrbSt(xml,"att",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; obj.update(session,name,att); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                // A void operation replies with only the root element, so the caller gets an empty
                // result.
                xml.encodeStart(cls,null,0);
//void
                break;
            }
            case 2: { // Remove(String name)
                String name      = xml.decodeString("name",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; obj.Remove(session,name); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
//void
                break;
            }
            case 3: { // rename(String name, String newname)
                String name  = xml.decodeString("name",lvl);
                String newname  = xml.decodeString("newname",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; obj.rename(session,name,newname); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
//void
                break;
            }
            case 4: { // list(boolean showHidden)
                boolean showHidden= xml.decodeBoolean("showHidden",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosRelationshipTypeSt[] returnVal = obj.list(session,showHidden); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                // Array results go through the shared bosArrays encoder under the name returnVal
                // at level 1.
                bosArrays.bosRelationshipTypeStArray(xml,"returnVal",1,returnVal);
                break;
            }
            case 5: { // listFiltered(boolean showHidden, bosActiveVisualsSt activeFilters)
                boolean showHidden = xml.decodeBoolean("showHidden",lvl);
                // The filter struct is decoded after showHidden and before stackTrace, which
                // matches the parameter order of listFiltered.
                bosActiveVisualsSt activeFilters = new bosActiveVisualsSt(xml,"activeFilters",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosRelationshipTypeSt[] returnVal = obj.listFiltered(session,showHidden,activeFilters); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                bosArrays.bosRelationshipTypeStArray(xml,"returnVal",1,returnVal);
                break;
            }
            case 6: { // getIcons(bosStringSt[] types)
                // The input array is decoded by the matching bosArrays reader at the request
                // level.
                bosStringSt[] types = bosArrays.bosStringStArray(xml,"types",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosIconSt[] returnVal = obj.getIcons(session,types); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                // Icon results use their own array encoder. The element type must match what
                // getIcons returns.
                bosArrays.bosIconStArray(xml,"returnVal",1,returnVal);
                break;
            }
        };
        return cntx_obj;
    };

    /**
     * Runs one report operation chosen by minor (0 to 4) and writes its result as the reply. Other
     * values produce no reply and return null.
     */
    private static bosContext dispatch_bosReport(MatrixSession session,BufferedWriter out,ByteArrayOutputStream reply_stream, Hashtable oid_table,MatrixXMLSerializable xml, bosReport obj, int minor,String fnc,String cls,int lvl) throws Exception {
        // Never reassigned here, so the method always returns null.
        bosContext cntx_obj = null;
        String ste = "";
        switch(minor) {
            case 0: { // open(String name)
                String name    = xml.decodeString("name",lvl);
                // Report open takes only a name, unlike the role and relationship-type open calls,
                // which also take showHidden.
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosReportAttrbSt returnVal = obj.open(session,name); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                returnVal.encode(xml,"returnVal",1);
                break;
            }
            case 1: { // update(String name, bosReportAttrbSt att)
                String name   = xml.decodeString("name",lvl);
                // Decoded between name and stackTrace, in parameter order.
                bosReportAttrbSt att  = new bosReportAttrbSt(xml,"att",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; obj.update(session,name,att); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                // Void update, so the reply carries only the root element.
                xml.encodeStart(cls,null,0);
//void
                break;
            }
            case 2: { // Remove(String name)
                String name      = xml.decodeString("name",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; obj.Remove(session,name); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
//void
                break;
            }
            case 3: { // rename(String name, String newname)
                String name  = xml.decodeString("name",lvl);
                String newname  = xml.decodeString("newname",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; obj.rename(session,name,newname); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
//void
                break;
            }
            case 4: { // list(boolean showHidden)
                boolean showHidden= xml.decodeBoolean("showHidden",lvl);
                // Report lists return plain name strings rather than typed structs.
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosStringSt[] returnVal = obj.list(session,showHidden); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                bosArrays.bosStringStArray(xml,"returnVal",1,returnVal);
                break;
            }
        };
        return cntx_obj;
    };

    /**
     * Runs one role operation chosen by minor (0 to 9) and writes its result as the reply. Other
     * values produce no reply and return null.
     */
    private static bosContext dispatch_bosRole(MatrixSession session,BufferedWriter out,ByteArrayOutputStream reply_stream, Hashtable oid_table,MatrixXMLSerializable xml, bosRole obj, int minor,String fnc,String cls,int lvl) throws Exception {
        // Never reassigned here, so the method always returns null.
        bosContext cntx_obj = null;
        String ste = "";
        switch(minor) {
            case 0: { // open(String name, boolean showHidden)
                String name    = xml.decodeString("name",lvl);
                boolean showHidden    = xml.decodeBoolean("showHidden",lvl);
                // Same wrapping as every other case: arguments, then the stack trace, then the
                // call between the XML-mode switches.
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosRoleAttrbSt returnVal = obj.open(session,name,showHidden); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                returnVal.encode(xml,"returnVal",1);
                break;
            }
            case 1: { // update(String name, bosRoleAttrbSt att)
                String name   = xml.decodeString("name",lvl);
                // The role attribute struct is decoded from the serializer after name and before
                // stackTrace.
                bosRoleAttrbSt att  = new bosRoleAttrbSt(xml,"att",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; obj.update(session,name,att); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
//void
                break;
            }
            case 2: { // Remove(String name)
                String name      = xml.decodeString("name",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; obj.Remove(session,name); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
//void
                break;
            }
            case 3: { // rename(String name, String newname)
                String name  = xml.decodeString("name",lvl);
                String newname  = xml.decodeString("newname",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; obj.rename(session,name,newname); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
//void
                break;
            }
            case 4: { // list(boolean showHidden)
                boolean showHidden= xml.decodeBoolean("showHidden",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosStringSt[] returnVal = obj.list(session,showHidden); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                bosArrays.bosStringStArray(xml,"returnVal",1,returnVal);
                break;
            }
            case 5: { // listTopLevel(boolean showHidden)
                boolean showHidden = xml.decodeBoolean("showHidden",lvl);
                // listTopLevel has the same shape as list (case 4) but calls a different
                // operation. The two minor numbers must stay distinct.
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosStringSt[] returnVal = obj.listTopLevel(session,showHidden); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                bosArrays.bosStringStArray(xml,"returnVal",1,returnVal);
                break;
            }
            case 6: { // getRoleViews(String name)
                String name     = xml.decodeString("name",lvl);
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosStringSt[] returnVal = obj.getRoleViews(session,name); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                bosArrays.bosStringStArray(xml,"returnVal",1,returnVal);
                break;
            }
            case 7: { // getAssignments(String name, boolean showHidden)
                String name    = xml.decodeString("name",lvl);
                boolean showHidden    = xml.decodeBoolean("showHidden",lvl);
                // Assignment results are encoded with their own array helper.
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosAssignmentSt[] returnVal = obj.getAssignments(session,name,showHidden); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                bosArrays.bosAssignmentStArray(xml,"returnVal",1,returnVal);
                break;
            }
            case 8: { // getDefaultVisuals(String name, boolean showHidden)
                String name    = xml.decodeString("name",lvl);
                boolean showHidden    = xml.decodeBoolean("showHidden",lvl);
                // A single struct result, so it encodes itself rather than going through
                // bosArrays.
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; bosAllVisualsSt returnVal = obj.getDefaultVisuals(session,name,showHidden); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                returnVal.encode(xml,"returnVal",1);
                break;
            }
            case 9: { // hasChildren(String name)
                String name = xml.decodeString("name",lvl);
                // This is the only case here with a primitive result.
                if ((ste = xml.decodeString("stackTrace",lvl)) != "") { if (session != null) { session.setXML(true); session.setXMLStackTrace(ste); }; obj.setXML(true); obj.setXMLStackTrace(ste); }; boolean returnVal = obj.hasChildren(session,name); if (session != null) { session.setXML(false); session.setXMLStackTrace(""); }; if (ste != "") obj.setXML(false);
                xml.reset(out,reply_stream);
                xml.encodeStart(cls,null,0);
                // A boolean result is written directly by the serializer at level 1, with no
                // wrapper struct.
                xml.encodeBoolean("returnVal",1,returnVal);
                break;
            }
        };
        return cntx_obj;
    };
}
