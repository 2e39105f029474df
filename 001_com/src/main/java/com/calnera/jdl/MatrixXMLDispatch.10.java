package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/*
 * Each dispatch_* helper reads the request arguments, runs the matching call on
 * the target object, and writes the result back as XML.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

    /**
     * Handles one call on a bosFilter target, chosen by minor. Each case reads that call's
     * arguments and then "stackTrace" from the request. It runs the call with XML mode turned on
     * for the session and the target, turns it off again, and writes the reply.
     */
    private static bosContext dispatch_bosFilter(MatrixSession session,
                         BufferedWriter _pw,
                         ByteArrayOutputStream _bw,
                         Hashtable _h,
                         MatrixXMLSerializable xml,
                         bosFilter obj,
                         int minor,
                         String methodName,
                         String tag,
                         int level) throws Exception{
        // No case assigns this, so the method always returns null.
        bosContext cntx_obj = null;
        String stacktrace = "";
        // There is no default branch. A minor outside 0 to 9 decodes nothing, never calls
        // xml.reset or encodeStart, and returns null.
        switch(minor) {
        case 0:    
            {
                // Arguments are decoded at the caller's level. "stackTrace" is read last in every
                // case, and all of them are read before xml.reset because the same xml object then
                // writes the reply.
                String name = xml.decodeString("name",level);
                String workspaceUser = xml.decodeString("workspaceUser",level);
                stacktrace = xml.decodeString("stackTrace", level);
                // XML mode and the trace are set on the target and, when present, on the session
                // only inside this guard. Session may be null, so every session access is checked.
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                // open returns an attribute struct that is encoded below. If it is null,
                // returnVal.encode throws a NullPointerException after the flags have already been
                // reset.
                bosFilterAttrbSt returnVal = obj.open(session, name,workspaceUser);
                // The session is reset whatever the guard above decided. It therefore always
                // leaves a call with XML mode off and an empty trace.
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                // The target only has its XML flag turned off, and only under the same guard that
                // turned it on. Its stored trace is not touched here.
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                // Switches xml from the request to the reply, written through _pw and _bw.
                // Anything decoded after this point is not taken from the request.
                xml.reset(_pw,_bw);
                // The reply element is opened at level 0, and return values go one level down at
                // 1. Calls that return nothing send only this element.
                xml.encodeStart(tag,null,0);
                returnVal.encode(xml, "returnVal", 1);
            }
            break;
        case 1:    
            {
                String name = xml.decodeString("name",level);
                String workspaceUser = xml.decodeString("workspaceUser",level);
                // The attribute struct is built by its constructor from the "att" element at the
                // same level. It is read before "stackTrace", like the plain arguments.
                bosFilterAttrbSt att = new bosFilterAttrbSt(xml, "att", level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                // update returns nothing, so the reply is just the opened tag.
                obj.update(session, name,workspaceUser,att);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
            }
            break;
        case 2:    
            {
                String name = xml.decodeString("name",level);
                String workspaceUser = xml.decodeString("workspaceUser",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                obj.Remove(session, name,workspaceUser);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
            }
            break;
        case 3:    
            {
                String name = xml.decodeString("name",level);
                String workspaceUser = xml.decodeString("workspaceUser",level);
                String newname = xml.decodeString("newname",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                obj.rename(session, name,workspaceUser,newname);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
            }
            break;
        case 4:    
            {
                boolean showHidden = xml.decodeBoolean("showHidden",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                // list takes only the showHidden flag and the session, not a name.
                bosStringSt[] returnVal = obj.list(session, showHidden);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
                // The four-argument bosArrays.bosStringStArray writes an array. The three-argument
                // form, used in dispatch_bosForm case 0 and case 7, reads one.
                bosArrays.bosStringStArray(xml, "returnVal", 1,returnVal);
            }
            break;
        case 5:    
            {
                String name = xml.decodeString("name",level);
                String workspaceUser = xml.decodeString("workspaceUser",level);
                // The whole filter struct comes from the "filter" element before "stackTrace" is
                // read.
                bosFilterSt filter = new bosFilterSt(xml, "filter", level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                obj.Create(session, name,workspaceUser,filter);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
            }
            break;
        case 6:    
            {
                String name = xml.decodeString("name",level);
                String workspaceUser = xml.decodeString("workspaceUser",level);
                String newname = xml.decodeString("newname",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                // Unlike case 3, which also takes newname, createCopy returns a struct that is
                // sent back under "returnVal".
                bosFilterSt returnVal = obj.createCopy(session, name,workspaceUser,newname);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
                returnVal.encode(xml, "returnVal", 1);
            }
            break;
        case 7:    
            {
                String name = xml.decodeString("name",level);
                String workspaceUser = xml.decodeString("workspaceUser",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                // A boolean result is written directly with encodeBoolean rather than through a
                // struct's encode.
                boolean returnVal = obj.exists(session, name,workspaceUser);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
                xml.encodeBoolean("returnVal", 1,returnVal);
            }
            break;
        case 8:    
            {
                String name = xml.decodeString("name",level);
                String workspaceUser = xml.decodeString("workspaceUser",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                bosFilterSt returnVal = obj.getFilter(session, name,workspaceUser);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
                returnVal.encode(xml, "returnVal", 1);
            }
            break;
        case 9:    
            {
                // setFilter takes only the decoded struct and no name or workspaceUser.
                bosFilterSt filter = new bosFilterSt(xml, "filter", level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                obj.setFilter(session, filter);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
            }
            break;
        }
            
       return cntx_obj;
    }
    
    /**
     * Handles one call on a bosForm target, chosen by minor. None of these calls takes the session
     * as an argument; the session only receives the XML flag and trace while the call runs. An
     * unmatched minor writes nothing and returns null.
     */
    private static bosContext dispatch_bosForm(MatrixSession session,
                         BufferedWriter _pw,
                         ByteArrayOutputStream _bw,
                         Hashtable _h,
                         MatrixXMLSerializable xml,
                         bosForm obj,
                         int minor,
                         String methodName,
                         String tag,
                         int level) throws Exception{
        // No case assigns this, so the method always returns null.
        bosContext cntx_obj = null;
        String stacktrace = "";
        switch(minor) {
        case 0:    
            {
                // The types array is decoded from the "types" element before "stackTrace", then
                // handed to set_types.
                bosStringSt[] types = bosArrays.bosStringStArray(xml, "types", level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                obj.set_types(types);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
            }
            break;
        case 1:    
            {
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                // The reply carries the array under "types" rather than "returnVal", unlike the
                // other cases.
                bosStringSt[] types = obj.get_types();
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
                bosArrays.bosStringStArray(xml, "types", 1,types);
            }
            break;
        case 2:    
            // Cases 2 to 4 have no braces because they declare no locals. They read only
            // "stackTrace" and call methods that take no arguments.
            stacktrace = xml.decodeString("stackTrace", level);
            if (stacktrace != ""){
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(stacktrace);
                }
                obj.setXML(true);
                obj.setXMLStackTrace(stacktrace);
            }
            // open is called with no session or name, unlike in dispatch_bosFilter and
            // dispatch_bosFormat.
            obj.open();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (stacktrace != ""){
                obj.setXML(false);
            }
            xml.reset(_pw,_bw);
            xml.encodeStart(tag,null,0);
            break;
        case 3:    
            stacktrace = xml.decodeString("stackTrace", level);
            if (stacktrace != ""){
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(stacktrace);
                }
                obj.setXML(true);
                obj.setXMLStackTrace(stacktrace);
            }
            obj.update();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (stacktrace != ""){
                obj.setXML(false);
            }
            xml.reset(_pw,_bw);
            xml.encodeStart(tag,null,0);
            break;
        case 4:    
            stacktrace = xml.decodeString("stackTrace", level);
            if (stacktrace != ""){
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(stacktrace);
                }
                obj.setXML(true);
                obj.setXMLStackTrace(stacktrace);
            }
            obj.Remove();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (stacktrace != ""){
                obj.setXML(false);
            }
            xml.reset(_pw,_bw);
            xml.encodeStart(tag,null,0);
            break;
        case 5:    
            {
                String newname = xml.decodeString("newname",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                obj.rename(newname);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
            }
            break;
        case 6:    
            {
                // The three flags are read in the order they are passed to getForms: showHidden,
                // nonWeb, then web.
                boolean showHidden = xml.decodeBoolean("showHidden",level);
                boolean nonWeb = xml.decodeBoolean("nonWeb",level);
                boolean web = xml.decodeBoolean("web",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                bosStringSt[] returnVal = obj.getForms(showHidden,nonWeb,web);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
                bosArrays.bosStringStArray(xml, "returnVal", 1,returnVal);
            }
            break;
        case 7:    
            {
                // The forms array is read before vault and "stackTrace". getIcons returns an icon
                // array, which is written with bosArrays.bosIconStArray.
                bosStringSt[] forms = bosArrays.bosStringStArray(xml, "forms", level);
                String vault = xml.decodeString("vault",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                bosIconSt[] returnVal = obj.getIcons(forms,vault);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
                bosArrays.bosIconStArray(xml, "returnVal", 1,returnVal);
            }
            break;
        case 8:    
            {
                // readOnly is decoded as a boolean next to the string targetID, and both are
                // passed straight to generate.
                String targetID = xml.decodeString("targetID",level);
                boolean readOnly = xml.decodeBoolean("readOnly",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                // The frame struct from generate is encoded under "returnVal". A null result fails
                // at encode after the flags are reset.
                bosFrameSt returnVal = obj.generate(targetID,readOnly);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
                returnVal.encode(xml, "returnVal", 1);
            }
            break;
        case 9:    
            {
                String targetID = xml.decodeString("targetID",level);
                // fields is an array decoded with bosArrays.bosRPEStArray at the same level as
                // targetID.
                bosRPESt[] fields = bosArrays.bosRPEStArray(xml, "fields", level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                // applyChanges returns nothing, so only the reply tag is written.
                obj.applyChanges(targetID,fields);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
            }
            break;
        }
            
       return cntx_obj;
    }
    
    /**
     * Handles one call on a bosFormat target, chosen by minor 0 to 4. The layout matches
     * dispatch_bosFilter, but the calls take a name without workspaceUser. An unmatched minor
     * writes nothing and returns null.
     */
    private static bosContext dispatch_bosFormat(MatrixSession session,
                         BufferedWriter _pw,
                         ByteArrayOutputStream _bw,
                         Hashtable _h,
                         MatrixXMLSerializable xml,
                         bosFormat obj,
                         int minor,
                         String methodName,
                         String tag,
                         int level) throws Exception{
        // No case assigns this, so the method always returns null.
        bosContext cntx_obj = null;
        String stacktrace = "";
        switch(minor) {
        case 0:    
            {
                String name = xml.decodeString("name",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                // open takes only the session and name and returns an attribute struct. That
                // struct is encoded at level 1 after the reset.
                bosFormatAttrbSt returnVal = obj.open(session, name);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
                returnVal.encode(xml, "returnVal", 1);
            }
            break;
        case 1:    
            {
                String name = xml.decodeString("name",level);
                // The attribute struct is decoded from "att" after name and before "stackTrace".
                bosFormatAttrbSt att = new bosFormatAttrbSt(xml, "att", level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                obj.update(session, name,att);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
            }
            break;
        case 2:    
            {
                String name = xml.decodeString("name",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                obj.Remove(session, name);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
            }
            break;
        case 3:    
            {
                String name = xml.decodeString("name",level);
                String newname = xml.decodeString("newname",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                // rename returns nothing here, so the new name is not echoed back in the reply.
                obj.rename(session, name,newname);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
            }
            break;
        case 4:    
            {
                boolean showHidden = xml.decodeBoolean("showHidden",level);
                stacktrace = xml.decodeString("stackTrace", level);
                if (stacktrace != ""){
                    if (session != null){
                        session.setXML(true);
                        session.setXMLStackTrace(stacktrace);
                    }
                    obj.setXML(true);
                    obj.setXMLStackTrace(stacktrace);
                }
                // list takes only showHidden and the session. Its string array is written with the
                // four-argument bosArrays.bosStringStArray.
                bosStringSt[] returnVal = obj.list(session, showHidden);
                if (session != null){
                    session.setXML(false);
                    session.setXMLStackTrace("");
                }
                if (stacktrace != ""){
                    obj.setXML(false);
                }
                xml.reset(_pw,_bw);
                xml.encodeStart(tag,null,0);
                bosArrays.bosStringStArray(xml, "returnVal", 1,returnVal);
            }
            break;
        }
            
       return cntx_obj;
    }
    
	
}
