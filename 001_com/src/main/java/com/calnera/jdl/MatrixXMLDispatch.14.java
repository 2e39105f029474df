package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

public class MatrixXMLDispatch extends MatrixDispatch {
    /*
     * Routes numbered XML requests to the matching methods of a bosProgram
     * object and writes each result back out as XML.
     */
    private static bosContext dispatch_bosProgram(MatrixSession session, BufferedWriter out,ByteArrayOutputStream MX_output_buffer,Hashtable MX_header_hdr,
             MatrixXMLSerializable xml , bosProgram obj, int function , String prgm , String header, int occurence) throws Exception {
        {

            // function selects the bosProgram method to call. occurence selects which instance of
            // each named request field is decoded, while every reply field is written as instance
            // 1. prgm, header and MX_header_hdr reach only encodeStart, and only header is passed
            // on.
            String  stackTrace="";
            // No branch assigns this, so the method returns null for every function code.
            bosContext cntx_obj = null;

            // A function code with no case here skips every branch. xml is never reset, no reply
            // is started, and null is returned.
            switch (function) {
                // Every case keeps the same order. It decodes its arguments, then stackTrace, then
                // marks session and obj with that trace, then makes the one call and clears the
                // marks. Only then does it reset xml onto out and write the reply. A new case must
                // keep this order so that the marks cover only the call.
                case 0: {

                    // Arguments are decoded before stackTrace. All reads from xml happen before
                    // the reset below turns the same object into the reply writer.
                    String _code = xml .decodeString("code", occurence); 
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    // The marks are set only inside this test. session is checked for null because
                    // it may be absent, but obj is used without a check and must be non-null.
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                        // obj.set_code is the only call that runs while the marks are set.
                        obj.set_code(_code); 
                        // The session is cleared whether or not it was marked above. Each request
                        // therefore leaves it with XML off and an empty trace.
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        // obj's flag is turned off under the same test that turned it on. Its
                        // stored trace is not touched here, so it keeps the last value it was
                        // given.
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    // This point is reached only after the call returns. If the call throws, the
                    // exception leaves the method before xml is reset or any reply is begun.
                    xml.reset(out, MX_output_buffer);

                    // The reply start takes header with null and 0. Calls that return nothing send
                    // only this start.
                    xml.encodeStart(header,  null, 0);

                }
                    break;

                // The getter pairs with case 0 and reads nothing but stackTrace.
                case 1: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       String  returnVal = obj.get_code(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    // This reply uses the field name "code", the same name case 0 reads, rather
                    // than "returnVal" as the other cases do.
                    xml.encodeString("code",1, returnVal);


                }
                    break;

                case 2: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                           // open, update, Remove and close (cases 2, 3, 4 and 32) take no
                           // arguments and send back only the reply start.
                           obj.open(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                }
                    break;

                case 3: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                           obj.update(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                }
                    break;

                case 4: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                           obj.Remove(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                }
                    break;

                case 5: {

                    // The new name is read from this request's occurrence of "newname" and passed
                    // through unchanged.
                    String _newname = xml .decodeString("newname", occurence); 
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                        obj.rename(_newname); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                }
                    break;

                case 6: {

                    // showHidden is read as a boolean, not a string, from this request's
                    // occurrence.
                    boolean _showHidden = xml .decodeBoolean("showHidden", occurence); 
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       // The array returned by list is written directly below by
                       // bosProgramStArray.
                       bosProgramSt[] returnVal = obj.list(_showHidden); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    // Array results are written through bosArrays helpers. On the write side these
                    // take the value and instance 1; on the read side they take the occurrence.
                    bosArrays.bosProgramStArray(xml, "returnVal",1, returnVal);

                }
                    break;

                case 7: {

                    // programs is read before vault, and both are read before stackTrace. getIcons
                    // receives them in that order.
                    bosStringSt[] _programs = bosArrays.bosStringStArray(xml ,"programs", occurence);

                    String _vault = xml .decodeString("vault", occurence); 
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       bosIconSt[] returnVal = obj.getIcons(_programs, _vault); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    // The icon array goes out under "returnVal" through the matching bosArrays
                    // writer.
                    bosArrays.bosIconStArray(xml, "returnVal",1, returnVal);

                }
                    break;

                case 8: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       // Cases 8 through 18 share one shape. They read no arguments, call one
                       // boolean query on obj, and send the result under "returnVal" with
                       // encodeBoolean.
                       boolean  returnVal = obj.isJavaProgram(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    // encodeBoolean takes the primitive result, so this reply has no null case.
                    xml.encodeBoolean("returnVal",1, returnVal);

                }
                    break;

                case 9: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       boolean  returnVal = obj.isMqlProgram(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    xml.encodeBoolean("returnVal",1, returnVal);

                }
                    break;

                case 10: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       boolean  returnVal = obj.doesNeedContext(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    xml.encodeBoolean("returnVal",1, returnVal);

                }
                    break;

                case 11: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       boolean  returnVal = obj.isExecuting(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    xml.encodeBoolean("returnVal",1, returnVal);

                }
                    break;

                case 12: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       boolean  returnVal = obj.isFrameProgram(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    xml.encodeBoolean("returnVal",1, returnVal);

                }
                    break;

                case 13: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       boolean  returnVal = obj.isBusinessWizard(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    xml.encodeBoolean("returnVal",1, returnVal);

                }
                    break;

                case 14: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       boolean  returnVal = obj.doesUseExternalInterface(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    xml.encodeBoolean("returnVal",1, returnVal);

                }
                    break;

                case 15: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       boolean  returnVal = obj.isMethod(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    xml.encodeBoolean("returnVal",1, returnVal);

                }
                    break;

                case 16: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       boolean  returnVal = obj.isFunction(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    xml.encodeBoolean("returnVal",1, returnVal);

                }
                    break;

                case 17: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       boolean  returnVal = obj.hasMasterFrame(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    xml.encodeBoolean("returnVal",1, returnVal);

                }
                    break;

                case 18: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       boolean  returnVal = obj.hasStatusFrame(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    xml.encodeBoolean("returnVal",1, returnVal);

                }
                    break;

                case 19: {

                    // argList is read as an array of bosStringSt through the bosArrays reader, not
                    // as a single string.
                    bosStringSt[] _argList = bosArrays.bosStringStArray(xml ,"argList", occurence);
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       // startWizard's result has encode called on it directly. A null result
                       // would throw NullPointerException after the reply start was already
                       // written.
                       bosFrameSt returnVal = obj.startWizard(_argList); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    // Frame results encode themselves under "returnVal". The same holds for cases
                    // 20 through 25.
                    returnVal.encode(xml, "returnVal",1);


                }
                    break;

                case 20: {

                    // Cases 20, 21, 25, 26 and 27 all read the array field named "rpe" with the
                    // same helper.
                    bosRPESt[] _rpe = bosArrays.bosRPEStArray(xml ,"rpe", occurence);
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       // getNextFrame and getPreviousFrame (case 21) differ only in the method
                       // called. Both take the rpe array and return a frame.
                       bosFrameSt returnVal = obj.getNextFrame(_rpe); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    // As in case 19, a null frame from the call would fail here with
                    // NullPointerException.
                    returnVal.encode(xml, "returnVal",1);


                }
                    break;

                case 21: {

                    bosRPESt[] _rpe = bosArrays.bosRPEStArray(xml ,"rpe", occurence);
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       bosFrameSt returnVal = obj.getPreviousFrame(_rpe); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    returnVal.encode(xml, "returnVal",1);


                }
                    break;

                case 22: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       // reloadCurrentFrame, getMasterFrame and getStatusFrame take no arguments,
                       // and each returns a frame that is encoded directly.
                       bosFrameSt returnVal = obj.reloadCurrentFrame(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    returnVal.encode(xml, "returnVal",1);

                }
                    break;

                case 23: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       bosFrameSt returnVal = obj.getMasterFrame(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    returnVal.encode(xml, "returnVal",1);

                }
                    break;

                case 24: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       bosFrameSt returnVal = obj.getStatusFrame(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    returnVal.encode(xml, "returnVal",1);

                }
                    break;

                case 25: {

                    // buttonName is read before rpe, and executeButton takes them in that order.
                    String _buttonName = xml .decodeString("buttonName", occurence); 
                    bosRPESt[] _rpe = bosArrays.bosRPEStArray(xml ,"rpe", occurence);
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       bosFrameSt returnVal = obj.executeButton(_buttonName, _rpe); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    returnVal.encode(xml, "returnVal",1);


                }
                    break;

                case 26: {

                    bosRPESt[] _rpe = bosArrays.bosRPEStArray(xml ,"rpe", occurence);
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                        // setRPE and setRPEValue (case 27) both take the rpe array and return
                        // nothing, so the reply is only the start.
                        obj.setRPE(_rpe); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                }
                    break;

                case 27: {

                    bosRPESt[] _rpe = bosArrays.bosRPEStArray(xml ,"rpe", occurence);
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                        obj.setRPEValue(_rpe); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                }
                    break;

                case 28: {

                    // The three strings are read and passed in the order type, boName, rev, which
                    // must match associateBusinessObject's parameters.
                    String _type = xml .decodeString("type", occurence); 
                    String _boName = xml .decodeString("boName", occurence); 
                    String _rev = xml .decodeString("rev", occurence); 
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                        obj.associateBusinessObject(_type, _boName, _rev); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                }
                    break;

                case 29: {

                    // frameName and fieldId are read as separate strings and passed in that order.
                    String _frameName = xml .decodeString("frameName", occurence); 
                    String _fieldId = xml .decodeString("fieldId", occurence); 
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       // This single icon encodes itself, unlike the icon array in case 7, which
                       // goes through bosArrays.
                       bosIconSt returnVal = obj.getFrameImage(_frameName, _fieldId); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    // A null icon from getFrameImage would throw NullPointerException here.
                    returnVal.encode(xml, "returnVal",1);

                }
                    break;

                case 30: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       // execute takes no arguments and returns a bosStatusSt. The argument form
                       // in case 31 returns a bosProgramStatusSt instead, and each result encodes
                       // itself under "returnVal".
                       bosStatusSt returnVal = obj.execute(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    returnVal.encode(xml, "returnVal",1);

                }
                    break;

                case 31: {

                    // inputArgs is read with the same string-array helper as argList in case 19.
                    bosStringSt[] _inputArgs = bosArrays.bosStringStArray(xml ,"inputArgs", occurence);
                    stackTrace =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                       bosProgramStatusSt returnVal = obj.executeWithArgs(_inputArgs); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                    // As with the other object results, a null status would throw
                    // NullPointerException here after the reply start.
                    returnVal.encode(xml, "returnVal",1);


                }
                    break;

                case 32: {
                    stackTrace  =  xml.decodeString("stackTrace", occurence);
                    if (stackTrace!="") {
                        if (session!=null) {
                            session.setXML(true);
                            session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }
                           obj.close(); 
                        if (session!=null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }
                        if (stackTrace!="") {
                            obj.setXML(false);
                        }
                    xml.reset(out, MX_output_buffer);

                    xml.encodeStart(header,  null, 0);
                }
                    break;

            }
        // This is reached after any case or after an unmatched code. The value is the unassigned
        // cntx_obj.
        return cntx_obj;
        }
    }

}
