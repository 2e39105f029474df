package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Server-side XML dispatcher that extends MatrixDispatch. It decodes a call's arguments from the
 * serializer, invokes the method on the target object, and writes the reply back through the same
 * serializer.
 */
public class MatrixXMLDispatch
    extends MatrixDispatch
{
    /**
     * Handles one call on a bosActivity. methodIdx picks the method (0 to 28, one case each). If
     * methodIdx matches no case, nothing is decoded, called or encoded, and the method returns
     * null. Arguments are read at tagLevel, while the reply is always written at tag level 1 under
     * the element started by encodeStart(classId, null, 0). Every exception from decoding, from
     * the target call or from encoding propagates to the caller, and the session and target
     * cleanup below is then skipped. objTable and fncName are not read in any case.
     */
    private static bosContext dispatch_bosActivity(MatrixSession session,
                                            BufferedWriter writer, ByteArrayOutputStream baos,
                                            Hashtable objTable,
                                            MatrixXMLSerializable serializer,
                                            bosActivity targetObj, int methodIdx,
                                            String fncName, String classId, int tagLevel)
                throws Exception
    {
        // No case assigns this, so every path returns null.
        bosContext cntx_obj = null;
        // Starts as "" so the later != "" checks compare against this default whenever no case
        // assigns it.
        String stackTrace = "";
        // Each case has the same shape: decode arguments, then stackTrace, turn on XML mode, call
        // the method, turn XML mode off, reset the serializer and encode the reply. Changing the
        // order breaks the pairing between the two serializer phases.
        switch (methodIdx) {
            // get_processName
            case 0:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                // XML mode and the trace are switched on only when this test passes. The session
                // and the target object both get them, so anything either one does during the call
                // can see the caller's trace.
                if (stackTrace != "") {
                    // session may be null. In that case only the target object is put into XML
                    // mode.
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    // This is set on the target as well as the session, so the target's own state
                    // carries the trace even when there is no session.
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                // The call runs while XML mode is on, before the serializer is reset, so the
                // decoded input is no longer needed at this point.
                String inst_ret_val = targetObj.get_processName();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  // The session is cleared without any condition, even if it was never switched on
                  // in this call. This leaves it with XML off and an empty trace before the reply
                  // is encoded.
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                // The target is switched off only under the same test that switched it on. Its
                // stored trace is not cleared here, unlike the session's.
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeString("processName",1,inst_ret_val);
                // Getter replies use the property name as the element name, here "processName".
                break;
            }

            // get_activityType
            case 1:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                // Short results go through encodeShort. get_activityState and get_priority follow
                // the same pattern.
                short inst_ret_val = targetObj.get_activityType();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeShort("activityType",1,inst_ret_val);
                break;
            }

            // get_activityState
            case 2:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                short inst_ret_val = targetObj.get_activityState();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeShort("activityState",1,inst_ret_val);
                break;
            }

            // get_isResolved
            case 3:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                // Boolean results go through encodeBoolean under the property name "isResolved".
                boolean inst_ret_val = targetObj.get_isResolved();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeBoolean("isResolved",1,inst_ret_val);
                break;
            }

            // get_assignee
            case 4:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                String inst_ret_val = targetObj.get_assignee();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeString("assignee",1,inst_ret_val);
                break;
            }

            // set_attributes
            case 5:
            {
                // XMLOBJ decode of: (attributes, bosAttributeSt)
                bosAttributeSt[] objDecode = bosArrays.bosAttributeStArray(serializer, "attributes", tagLevel);
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                // The attributes array is decoded before stackTrace. Every case with arguments
                // reads them ahead of stackTrace, and the input is read in that order.
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                // Setters take the decoded array as it stands. Empty or null contents are left for
                // the target to handle.
                targetObj.set_attributes(objDecode);
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // Void calls send back only the reply envelope from encodeStart, with no return
                // element. The same applies to set_attachments, open, update, activate, complete,
                // suspend, resume, reassign, override, rescind and accept.
                break;
            }

            // get_attributes
            case 6:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                // Array results are encoded through bosArrays at level 1, under the same
                // "attributes" name that case 5 decodes.
                bosAttributeSt [] inst_ret_val = targetObj.get_attributes();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                bosArrays.bosAttributeStArray(serializer,"attributes",1,inst_ret_val);
                break;
            }

            // set_attachments
            case 7:
            {
                // XMLOBJ decode of: (attachments, bosBusinessObjectSt)
                bosBusinessObjectSt[] objDecode = bosArrays.bosBusinessObjectStArray(serializer, "attachments", tagLevel);
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                // The attachments array is decoded before stackTrace, as in case 5.
                targetObj.set_attachments(objDecode);
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                break;
            }

            // get_attachments
            case 8:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                bosBusinessObjectSt [] inst_ret_val = targetObj.get_attachments();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                bosArrays.bosBusinessObjectStArray(serializer,"attachments",1,inst_ret_val);
                break;
            }

            // get_tools
            case 9:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                // get_tools has no matching setter case here. Its array is encoded under "tools".
                bosProgramSt [] inst_ret_val = targetObj.get_tools();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                bosArrays.bosProgramStArray(serializer,"tools",1,inst_ret_val);
                break;
            }

            // get_instructions
            case 10:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                String inst_ret_val = targetObj.get_instructions();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeString("instructions",1,inst_ret_val);
                break;
            }

            // get_priority
            case 11:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                short inst_ret_val = targetObj.get_priority();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeShort("priority",1,inst_ret_val);
                break;
            }

            // get_duration
            case 12:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                String inst_ret_val = targetObj.get_duration();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeString("duration",1,inst_ret_val);
                break;
            }

            // get_rate
            case 13:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                String inst_ret_val = targetObj.get_rate();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeString("rate",1,inst_ret_val);
                break;
            }

            // get_program
            case 14:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                String inst_ret_val = targetObj.get_program();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeString("program",1,inst_ret_val);
                break;
            }

            // get_programInput
            case 15:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                String inst_ret_val = targetObj.get_programInput();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeString("programInput",1,inst_ret_val);
                break;
            }

            // open
            case 16:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                targetObj.open();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                break;
            }

            // exists
            case 17:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                // Unlike the getters, this result is encoded under "returnVal" rather than a
                // property name. Clients read it by that name.
                boolean inst_ret_val = targetObj.exists();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                serializer.encodeBoolean("returnVal",1,inst_ret_val);
                break;
            }

            // update
            case 18:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                targetObj.update();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                break;
            }

            // getBasicContent
            case 19:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                // The struct encodes itself, so a null result from getBasicContent makes the
                // encode call throw NullPointerException after the reply has been started.
                bosActivitySt inst_ret_val = targetObj.getBasicContent();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                inst_ret_val.encode(serializer,"returnVal",1);
                break;
            }

            // getInteractiveContent
            case 20:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                // As in case 19, the struct encodes itself under "returnVal", and a null result
                // throws NullPointerException at encode time.
                bosInteractiveActivitySt inst_ret_val = targetObj.getInteractiveContent();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                // encode the return parameter
                inst_ret_val.encode(serializer,"returnVal",1);
                break;
            }

            // activate
            case 21:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                targetObj.activate();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                break;
            }

            // complete
            case 22:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                targetObj.complete();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                break;
            }

            // suspend
            case 23:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                targetObj.suspend();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                break;
            }

            // resume
            case 24:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                targetObj.resume();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                break;
            }

            // reassign
            case 25:
            {
                // XMLCHAR decode of: person
                String param0 = serializer.decodeString("person", tagLevel);
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                // param0 is the "person" element, decoded before stackTrace, and passed to
                // reassign exactly as decoded.
                targetObj.reassign(param0);
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                break;
            }

            // override
            case 26:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                targetObj.override();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                break;
            }

            // rescind
            case 27:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                targetObj.rescind();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                break;
            }

            // accept
            case 28:
            {
                // XMLCHAR decode of: stackTrace
                stackTrace = serializer.decodeString("stackTrace", tagLevel);
                if (stackTrace != "") {
                    if (session != null) {
                      session.setXML(true);
                      session.setXMLStackTrace(stackTrace);
                    }
                    targetObj.setXML(true);
                    targetObj.setXMLStackTrace(stackTrace);
                }
                targetObj.accept();
                // turn off xml to allow returns to be encoded
                if (session!= null) {
                  session.setXML(false);
                  session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    targetObj.setXML(false);
                // reset the serializer as ready to receive another input string
    	        serializer.reset(writer,baos);
                // setup encode
                serializer.encodeStart(classId,null,0);
                break;
            }

        } // end switch (methodIdx)

         // The return is always null. Any reply data is in writer and baos, not in this value.
         return cntx_obj;

     }

}
