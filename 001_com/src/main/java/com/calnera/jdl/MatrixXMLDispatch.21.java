package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

public class MatrixXMLDispatch extends MatrixDispatch
{
    /*
     * XML dispatch routine for bosView: decodes the request arguments, runs the
     * matching view operation for each minor code, and writes the XML reply.
     */
    private static bosContext dispatch_bosView(MatrixSession session, BufferedWriter out,
            ByteArrayOutputStream request, Hashtable cntxt,
            MatrixXMLSerializable codec,
            bosView view_obj, int code, String minorCode, String classname, int objID)
            throws Exception
    {
        // Nothing in this routine assigns cntx_obj, so every minor code, including one that
        // matches no case, returns null.
        bosContext cntx_obj = null;
        String myStackTrace = "";
        String newname = "";

        // Each case follows the same order: decode the operation's own arguments, decode
        // "stackTrace" last, switch XML mode on, call the view, switch it off, then reset the
        // codec and write the reply. All decoding happens before codec.reset, and the reply is
        // started only after the view call returns. A code with no matching case decodes nothing,
        // writes no reply here and returns null.
        switch (code)
        {
            case 0: // exists
                myStackTrace = codec.decodeString("stackTrace", objID);
                // The XML mode and stack trace are set only when myStackTrace differs from the ""
                // literal under !=. The session is touched only when it is non-null; the view
                // object is always set when the test passes.
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                boolean exists = view_obj.exists();
                // The clean-up is not symmetric. A non-null session always has XML mode cleared
                // and its trace blanked, whether or not it was set above. view_obj is cleared only
                // under the same test that set it, and only its flag is cleared; its stack trace
                // string is left as it was.
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                // The reply is written to out only from this point, after the view call has
                // returned. If the call throws, this routine has not yet started a reply.
                codec.reset(out, request);
                // Every case opens the reply with encodeStart(classname, null, 0). Cases with a
                // result then write it as "returnVal" at index 1; the rest write nothing more.
                codec.encodeStart(classname, null, 0); //returning
                codec.encodeBoolean("returnVal", 1, exists);
                break;
            case 1: // create
                // The visuals structure is decoded from the request before "stackTrace", which
                // keeps the order used by every other case: operation arguments first, trace last.
                bosAllVisualsSt argVIS = new bosAllVisualsSt(codec, "visuals", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.Create(argVIS);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 2: // remove
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.Remove();
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 3: // rename
                // This is a case-local name, distinct from the method-level newname that case 4
                // uses. The two differ only by letter case.
                String newName = codec.decodeString("newName", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.rename(newName);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 4: // createCopy
                newname = codec.decodeString("newname", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.createCopy(newname);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 5: // addToolSet
                // argset is declared here and only assigned in cases 6 and 7. Java scopes a
                // declaration in a switch case to the whole switch block, so moving or removing
                // this case breaks those later cases.
                String argset = codec.decodeString("set", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.addToolSet(argset);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 6: // subToolSet
                argset = codec.decodeString("set", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.subToolSet(argset);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 7: // activateToolSet
                argset = codec.decodeString("set", objID);
                // activate is declared here and reused by cases 11, 15, 19 and 23. The same
                // scoping rule applies: those cases depend on this declaration.
                boolean activate = codec.decodeBoolean("activate", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.activateToolSet(argset, activate);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 8: // getToolSets
                // showHidden is declared here and reused by cases 12, 16, 20, 24, 25 and 27.
                boolean showHidden = codec.decodeBoolean("showHidden", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                // The tool sets array is passed unchanged to bosArrays.bosToolSetStArray as the
                // single result.
                bosToolSetSt[] tools = view_obj.getToolSets(showHidden);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //returning
                bosArrays.bosToolSetStArray(codec, "returnVal", 1, tools);
                break;
            case 9: // addTable
                // argtable is declared here and reused by cases 10 and 11.
                String argtable = codec.decodeString("table", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.addTable(argtable);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 10: // subTable
                argtable = codec.decodeString("table", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.subTable(argtable);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 11: // activateTable
                argtable = codec.decodeString("table", objID);
                activate = codec.decodeBoolean("activate", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.activateTable(argtable, activate);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 12: // getTables
                showHidden = codec.decodeBoolean("showHidden", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                bosTableSt[] returnVal = view_obj.getTables(showHidden);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //returning
                bosArrays.bosTableStArray(codec, "returnVal", 1, returnVal);
                break;
            case 13: // addObjectTip
                // argtip is declared here and reused by cases 14 and 15.
                String argtip = codec.decodeString("tip", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.addObjectTip(argtip);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 14: // subObjectTip
                argtip = codec.decodeString("tip", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.subObjectTip(argtip);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 15: // activateObjectTip
                argtip = codec.decodeString("tip", objID);
                activate = codec.decodeBoolean("activate", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.activateObjectTip(argtip, activate);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 16: // getObjectTips
                showHidden = codec.decodeBoolean("showHidden", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                // visual is declared here and reassigned in case 24. Both object tips and visual
                // cues are encoded as bosVisualSt arrays.
                bosVisualSt[] visual = view_obj.getObjectTips(showHidden);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //returning
                bosArrays.bosVisualStArray(codec, "returnVal", 1, visual);
                break;
            case 17: // addFilter
                // argfilter is declared here and reused by cases 18 and 19.
                String argfilter = codec.decodeString("filter", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.addFilter(argfilter);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 18: // subFilter
                argfilter = codec.decodeString("filter", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.subFilter(argfilter);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 19: // activateFilter
                argfilter = codec.decodeString("filter", objID);
                activate = codec.decodeBoolean("activate", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.activateFilter(argfilter, activate);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 20: // getFilters
                showHidden = codec.decodeBoolean("showHidden", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                bosFilterSt[] filters = view_obj.getFilters(showHidden);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //returning
                bosArrays.bosFilterStArray(codec, "returnVal", 1, filters);
                break;
            case 21: // addVisualCue
                // arg_cue is declared here and reused by cases 22 and 23.
                String arg_cue = codec.decodeString("cue", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.addVisualCue(arg_cue);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 22: // subVisualCue
                arg_cue = codec.decodeString("cue", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.subVisualCue(arg_cue);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 23: // activateVisualCue
                arg_cue = codec.decodeString("cue", objID);
                activate = codec.decodeBoolean("activate", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.activateVisualCue(arg_cue, activate);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 24: // getVisualCues
                showHidden = codec.decodeBoolean("showHidden", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                visual = view_obj.getVisualCues(showHidden);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //returning
                bosArrays.bosVisualStArray(codec, "returnVal", 1, visual);
                break;
            case 25: // getDefaultVisuals
                showHidden = codec.decodeBoolean("showHidden", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                // visuals is declared here and reassigned in case 26 with a structure decoded from
                // the request. Unlike the array results, this result encodes itself through its
                // own encode method.
                bosAllVisualsSt visuals = view_obj.getDefaultVisuals(showHidden);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //returning
                visuals.encode(codec, "returnVal", 1);
                break;
            case 26: // setVisuals
                // As in create, the visuals structure is read from the request field "visuals"
                // before the stack trace.
                visuals = new bosAllVisualsSt(codec, "visuals", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                view_obj.setVisuals(visuals);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //not returning
                break;
            case 27: // list
                // This is the only case with two boolean arguments. activeOnly is decoded before
                // showHidden, and they are passed to list in that same order.
                boolean activeOnly = codec.decodeBoolean("activeOnly", objID);
                showHidden = codec.decodeBoolean("showHidden", objID);
                myStackTrace = codec.decodeString("stackTrace", objID);
                if (myStackTrace != "") {if (session != null) {session.setXML(true);session.setXMLStackTrace(myStackTrace);}view_obj.setXML(true);view_obj.setXMLStackTrace(myStackTrace);}
                bosStringSt[] retString = view_obj.list(activeOnly, showHidden);
                if (session != null) {session.setXML(false);session.setXMLStackTrace("");}if (myStackTrace != "") {view_obj.setXML(false);}

                codec.reset(out, request);
                codec.encodeStart(classname, null, 0); //returning
                bosArrays.bosStringStArray(codec, "returnVal", 1, retString);
                break;

        }
        return cntx_obj;
    }

}
