package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Dispatches XML-encoded calls: decodes the arguments, runs the chosen call
 * and writes the result back as XML.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

   /**
    * Decodes the arguments for one bosBusinessType call from xml at level lvl, runs that call on
    * obj and rewrites xml as the reply. Every case follows the same steps: decode its named
    * arguments, then "stackTrace"; switch the XML flags on; make the call; switch the flags off;
    * reset xml onto bw and baos; encode the reply. The reply's start element is written at level 0
    * under cls, and any return value goes under "returnVal" at level 1, whatever lvl the request
    * was read at.
    */
   private static bosContext dispatch_bosBusinessType(
      MatrixSession    session, 
      BufferedWriter      bw, 
      ByteArrayOutputStream baos, 
      Hashtable                 h, 
      MatrixXMLSerializable   xml, 
      bosBusinessType         obj, 
      int             minor_opcode, 
      String                   fnc, 
      String                   cls, 
      int                     lvl 
   ) throws Exception {
      // Nothing in this method assigns cntx_obj, so every case returns null.
      bosContext cntx_obj = null;
      // minor_opcode picks the bosBusinessType method; the name of each method is noted beside its
      // case.
      switch (minor_opcode) {
         case 0 : { // open
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            // "stackTrace" is decoded after all the call arguments in every case.
            stackTrace = xml.decodeString("stackTrace", lvl);
            // The XML mode and the stack trace are set on both the session and obj only when this
            // test passes.
            if (stackTrace != "") {
               // The session may be null. obj is used without a check, so it must not be null.
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            // Setting the flags before this call and clearing them after it confine XML mode to
            // the call itself.
            bosBusinessTypeAttrbSt returnVal = obj.open(session, name, vault);
            // The session flags are cleared after every call, even when they were never set. Its
            // stack trace is reset to "".
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            // obj is handled differently from the session: only its XML flag is cleared, and only
            // under the same test that set it. Its stack trace is left as it was.
            if (stackTrace != "") {
               obj.setXML(false);
            }
            // The reset comes only after all arguments are decoded and the call has returned, so
            // nothing is written to bw or baos until the request has been fully read.
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            // returnVal is encoded directly, so if open returns null this line throws
            // NullPointerException.
            returnVal.encode(xml, "returnVal", 1);
            break;
         }
         case 1 : { // update
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            // The "att" structure is read by its own constructor at the same level as the plain
            // arguments.
            bosBusinessTypeAttrbSt       att =  new bosBusinessTypeAttrbSt(xml, "att", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            obj.update(session, name, att);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            // update returns nothing. Its reply is just the start element with no "returnVal".
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            break;
         }
         case 2 : { // Remove
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            obj.Remove(session, name, vault);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            // As with update, a Remove reply has no "returnVal", only the start element.
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            break;
         }
         case 3 : { // rename
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       newname = xml.decodeString("newname", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            obj.rename(session, name, newname, vault);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            // A rename reply likewise carries only the start element.
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            break;
         }
         case 4 : { // list
            String stackTrace;
        
            String       vault = xml.decodeString("vault", lvl);
        
            boolean       showHidden = xml.decodeBoolean("showHidden", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            bosBusinessTypeSt[] returnVal = obj.list(session, vault, showHidden);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            // Array results are written through the bosArrays helper that matches their element
            // type.
            bosArrays.bosBusinessTypeStArray(xml, "returnVal", 1, returnVal);
            break;
         }
         case 5 : { // listTopLevel
            String stackTrace;
        
            String       vault = xml.decodeString("vault", lvl);
        
            boolean       showHidden = xml.decodeBoolean("showHidden", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            bosBusinessTypeSt[] returnVal = obj.listTopLevel(session, vault, showHidden);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            bosArrays.bosBusinessTypeStArray(xml, "returnVal", 1, returnVal);
            break;
         }
         case 6 : { // getIcons
            String stackTrace;
        
            // "types" is an array argument and is read through bosArrays, not the xml decode
            // methods.
            bosStringSt[] types = bosArrays.bosStringStArray(xml, "types", lvl);
            String vault = xml.decodeString("vault", lvl);
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            bosIconSt[] returnVal = obj.getIcons(session, types, vault);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            bosArrays.bosIconStArray(xml, "returnVal", 1, returnVal);
            break;
         }
         case 7 : { // getRelationshipTypes
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            boolean       to = xml.decodeBoolean("to", lvl);
        
            boolean       from = xml.decodeBoolean("from", lvl);
        
            boolean       expand = xml.decodeBoolean("expand", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            boolean       showHidden = xml.decodeBoolean("showHidden", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            // The arguments are passed in the order the method expects: name, to, from, expand,
            // vault, showHidden. This is not the order they were decoded in, which has no bearing
            // on it.
            bosRelationshipTypeSt[] returnVal = obj.getRelationshipTypes(session, name, to, from, expand, vault, showHidden);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            bosArrays.bosRelationshipTypeStArray(xml, "returnVal", 1, returnVal);
            break;
         }
         case 8 : { // getChildren
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            boolean       showHidden = xml.decodeBoolean("showHidden", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            bosBusinessTypeSt[] returnVal = obj.getChildren(session, name, vault, showHidden);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            bosArrays.bosBusinessTypeStArray(xml, "returnVal", 1, returnVal);
            break;
         }
         case 9 : { // getParents
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            boolean       showHidden = xml.decodeBoolean("showHidden", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            bosStringSt[] returnVal = obj.getParents(session, name, vault, showHidden);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            bosArrays.bosStringStArray(xml, "returnVal", 1, returnVal);
            break;
         }
         case 10 : { // hasChildren
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            boolean returnVal = obj.hasChildren(session, name, vault);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            // Results of type boolean are encoded with encodeBoolean rather than a struct or array
            // helper.
            xml.encodeBoolean("returnVal", 1, returnVal);
            break;
         }
         case 11 : { // isAbstract
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            boolean returnVal = obj.isAbstract(session, name, vault);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            xml.encodeBoolean("returnVal", 1, returnVal);
            break;
         }
         case 12 : { // getMethods
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            boolean       showHidden = xml.decodeBoolean("showHidden", lvl);
        
            boolean       alsoInherited = xml.decodeBoolean("alsoInherited", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            bosProgramSt[] returnVal = obj.getMethods(session, name, vault, showHidden, alsoInherited);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            bosArrays.bosProgramStArray(xml, "returnVal", 1, returnVal);
            break;
         }
         case 13 : { // getAttributes
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            boolean       showHidden = xml.decodeBoolean("showHidden", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            bosStringSt[] returnVal = obj.getAttributes(session, name, vault, showHidden);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            bosArrays.bosStringStArray(xml, "returnVal", 1, returnVal);
            break;
         }
         case 14 : { // getPolicies
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            boolean       showHidden = xml.decodeBoolean("showHidden", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            bosStringSt[] returnVal = obj.getPolicies(session, name, vault, showHidden);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            bosArrays.bosStringStArray(xml, "returnVal", 1, returnVal);
            break;
         }
         case 15 : { // getPoliciesForPerson
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            boolean       showHidden = xml.decodeBoolean("showHidden", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            bosStringSt[] returnVal = obj.getPoliciesForPerson(session, name, vault, showHidden);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            bosArrays.bosStringStArray(xml, "returnVal", 1, returnVal);
            break;
         }
         case 16 : { // getForms
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            boolean       showHidden = xml.decodeBoolean("showHidden", lvl);
        
            boolean       nonWeb = xml.decodeBoolean("nonWeb", lvl);
        
            boolean       web = xml.decodeBoolean("web", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            // nonWeb and web are two separate flags passed as they were decoded. The dispatcher
            // does not combine them.
            bosFormSt[] returnVal = obj.getForms(session, name, vault, showHidden, nonWeb, web);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            bosArrays.bosFormStArray(xml, "returnVal", 1, returnVal);
            break;
         }
         case 17 : { // getFindLikeInfo
            String stackTrace;
        
            String       name = xml.decodeString("name", lvl);
        
            String       vault = xml.decodeString("vault", lvl);
        
            boolean       showHidden = xml.decodeBoolean("showHidden", lvl);
        
            stackTrace = xml.decodeString("stackTrace", lvl);
            if (stackTrace != "") {
               if (session != null) {
                  session.setXML(true);
                  session.setXMLStackTrace(stackTrace);
               }
               obj.setXML(true);
               obj.setXMLStackTrace(stackTrace);
            }
            bosFindLikeSt returnVal = obj.getFindLikeInfo(session, name, vault, showHidden);
            if (session != null) {
               session.setXML(false);
               session.setXMLStackTrace("");
            }
            if (stackTrace != "") {
               obj.setXML(false);
            }
            xml.reset(bw, baos);
            xml.encodeStart(cls, null, 0);
            // As in open, returnVal is encoded directly, so a null result from getFindLikeInfo
            // throws NullPointerException.
            returnVal.encode(xml, "returnVal", 1);
            break;
         }
         // An unknown minor_opcode decodes nothing and never resets xml, so no reply is written
         // and bw and baos are left untouched.
         default:
            break;
      }
      return cntx_obj;
   }

}
