package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Server-side dispatch for requests that arrive as XML: each request's arguments are decoded from
 * the XML, the named call is made, and the reply is encoded back as XML.
 */
public class MatrixXMLDispatch
    extends MatrixDispatch
{

    /*
     * Reads the XML arguments for a relationship business object, invokes the
     * operation selected by its numeric code, and writes the XML reply.
     */
    private static bosContext dispatch_bosRelationship(MatrixSession __session, BufferedWriter __ob, ByteArrayOutputStream __buf, Hashtable __symtab, MatrixXMLSerializable xml, bosRelationship __obj, int minor, String fnc, String cls, int size)
        throws Exception
    {
        // cntx_obj is never assigned in this method, so every path returns null and callers get no
        // context object from here.
        bosContext cntx_obj = null;
        // Each case overwrites this from the request before testing it, so no trace value carries
        // over between requests.
        String stackTrace = "";
        // minor selects the operation, and the codes run from 0 to 19. A value outside that range
        // matches no case: nothing is decoded, xml is not reset, no reply is started, and null is
        // returned.
        switch (minor)
        {
            case 0: // open
                {
                    // Arguments are decoded in a fixed order, and every case reads stackTrace
                    // last, after the operation's own arguments. A new case should keep that
                    // pattern so requests decode the same way.
                    String id = xml.decodeString("id", size);
                    boolean getHidden = xml.decodeBoolean("getHidden", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    // Trace mode is switched on only when the request carried a stack trace. The
                    // session is skipped when it is null, but __obj is flagged in either case.
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    // Both the session and __obj are in trace mode during this call if the request
                    // supplied a trace.
                    bosRelationshipAttrbSt returnVal = __obj.open(__session, id, getHidden);
                    // The session flags are cleared whenever a session exists, even if trace mode
                    // was never turned on. A session reused for a later request therefore starts
                    // with XML off and an empty trace.
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    // Only the XML flag of __obj is turned off here. Its stack trace stays as set
                    // until the next traced request replaces it.
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    // Reset runs only after every argument has been decoded and the operation has
                    // returned. An exception from the operation leaves the method before any reply
                    // is started on __ob and __buf.
                    xml.reset(__ob, __buf);
                    // The reply opens with a cls element at level 0, and any return value is
                    // nested one level below it under the name "returnVal".
                    xml.encodeStart(cls, null, 0);
                    returnVal.encode(xml, "returnVal", 1);
                    break;
                }
            case 1: // update
                {
                    String id = xml.decodeString("id", size);
                    // The constructor reads the attribute structure straight from the request
                    // under the name "att", using the same size as the scalar fields.
                    bosRelationshipAttrbSt att = new bosRelationshipAttrbSt(xml, "att", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    // Operations that change the relationship reply with an array of client task
                    // structures rather than a single value.
                    bosClientTaskSt returnVal[] = __obj.update(__session, id, att);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    // Arrays are written through the bosArrays helpers. The same helper family
                    // decodes array arguments from requests, as in the attribute cases below.
                    bosArrays.bosClientTaskStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
            case 2: // remove
                {
                    String id = xml.decodeString("id", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosClientTaskSt returnVal[] = __obj.Remove(__session, id);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    bosArrays.bosClientTaskStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
            case 3: // setRelationshipType
                {
                    String id = xml.decodeString("id", size);
                    String newTypeName = xml.decodeString("newTypeName", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    __obj.setRelationshipType(__session, id, newTypeName);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    // setRelationshipType has no return value, so its reply holds only the opening
                    // cls element.
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    break;
                }
            case 4: // freeze
                {
                    String id = xml.decodeString("id", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosClientTaskSt returnVal[] = __obj.freeze(__session, id);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    bosArrays.bosClientTaskStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
            case 5: // isFrozen
                {
                    String id = xml.decodeString("id", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    // Unlike the other read cases, this returns a plain boolean rather than a
                    // structure.
                    boolean returnVal = __obj.isFrozen(__session, id);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    // The boolean result is written as a single value at level 1, not through an
                    // array or structure encoder.
                    xml.encodeBoolean("returnVal", 1, returnVal);
                    break;
                }
            case 6: // thaw
                {
                    String id = xml.decodeString("id", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosClientTaskSt returnVal[] = __obj.thaw(__session, id);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    bosArrays.bosClientTaskStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
            case 7: // reserve
                {
                    String id = xml.decodeString("id", size);
                    String comment = xml.decodeString("comment", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosClientTaskSt returnVal[] = __obj.reserve(__session, id, comment);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    bosArrays.bosClientTaskStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
            case 8: // unreserve
                {
                    String id = xml.decodeString("id", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosClientTaskSt returnVal[] = __obj.unreserve(__session, id);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    bosArrays.bosClientTaskStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
            case 9: // addInterface
                {
                    String id = xml.decodeString("id", size);
                    String name = xml.decodeString("name", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosClientTaskSt returnVal[] = __obj.addInterface(__session, id, name);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    bosArrays.bosClientTaskStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
            case 10: // removeInterface
                {
                    String id = xml.decodeString("id", size);
                    String name = xml.decodeString("name", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosClientTaskSt returnVal[] = __obj.removeInterface(__session, id, name);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    bosArrays.bosClientTaskStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
            case 11: // lockForUpdate
                {
                    String id = xml.decodeString("id", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosClientTaskSt returnVal[] = __obj.lockForUpdate(__session, id);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    bosArrays.bosClientTaskStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
            case 12: // history
                {
                    String id = xml.decodeString("id", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    // History comes back as an array of string structures, one element per entry
                    // the operation returns.
                    bosStringSt returnVal[] = __obj.history(__session, id);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    bosArrays.bosStringStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
            case 13: // getRelationshipInfo
                {
                    String id = xml.decodeString("id", size);
                    // The visuals structure is decoded from the request by its constructor and
                    // passed through unchanged to the lookup.
                    bosActiveVisualsSt visuals = new bosActiveVisualsSt(xml, "visuals", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    // A single relationship structure is returned, so it encodes itself rather
                    // than going through bosArrays.
                    bosRelationshipSt returnVal = __obj.getRelationshipInfo(__session, id, visuals);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    returnVal.encode(xml, "returnVal", 1);
                    break;
                }
            case 14: // getRelationshipRoot
                {
                    String id = xml.decodeString("id", size);
                    bosActiveVisualsSt visuals = new bosActiveVisualsSt(xml, "visuals", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    // This lookup returns a business object structure rather than a relationship
                    // structure, and it also encodes itself.
                    bosBusinessObjectSt returnVal = __obj.getRelationshipRoot(__session, id, visuals);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    returnVal.encode(xml, "returnVal", 1);
                    break;
                }
            case 15: // getRelationshipChangeSt
                {
                    String id = xml.decodeString("id", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosRelationshipChangeSt returnVal = __obj.getRelationshipChangeSt(__session, id);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    returnVal.encode(xml, "returnVal", 1);
                    break;
                }
            case 16: // getAttributeValues
                {
                    String id = xml.decodeString("id", size);
                    // The attribute names arrive as an array of string structures, decoded before
                    // getHidden and stackTrace.
                    bosStringSt attrNames[] = bosArrays.bosStringStArray(xml, "attrNames", size);
                    boolean getHidden = xml.decodeBoolean("getHidden", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    // The lite attribute structures returned here are the same type that
                    // setAttributeValues accepts in case 19.
                    bosAttrLiteSt returnVal[] = __obj.getAttributeValues(__session, id, attrNames, getHidden);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    bosArrays.bosAttrLiteStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
            case 17: // getAttributesWithUnits
                {
                    String id = xml.decodeString("id", size);
                    boolean getHidden = xml.decodeBoolean("getHidden", size);
                    // systemName is read after getHidden, and it is passed to the operation as
                    // decoded.
                    String systemName = xml.decodeString("systemName", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosRelationshipAttrWithUnitsSt returnVal = __obj.getAttributesWithUnits(__session, id, getHidden, systemName);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    returnVal.encode(xml, "returnVal", 1);
                    break;
                }
            case 18: // getAttributesWithUnitsFromList
                {
                    String id = xml.decodeString("id", size);
                    // This differs from case 17 only in the attributes list, which is decoded
                    // before getHidden and systemName.
                    bosStringSt attributes[] = bosArrays.bosStringStArray(xml, "attributes", size);
                    boolean getHidden = xml.decodeBoolean("getHidden", size);
                    String systemName = xml.decodeString("systemName", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosRelationshipAttrWithUnitsSt returnVal = __obj.getAttributesWithUnitsFromList(__session, id, attributes, getHidden, systemName);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    returnVal.encode(xml, "returnVal", 1);
                    break;
                }
            case 19: // setAttributeValues
                {
                    String id = xml.decodeString("id", size);
                    // The attribute values to set are decoded as an array of lite attribute
                    // structures, the same type case 16 returns.
                    bosAttrLiteSt attributes[] = bosArrays.bosAttrLiteStArray(xml, "attributes", size);
                    stackTrace = xml.decodeString("stackTrace", size);
                    if (stackTrace != "")
                    {
                        if (__session != null)
                        {
                            __session.setXML(true);
                            __session.setXMLStackTrace(stackTrace);
                        }
                        __obj.setXML(true);
                        __obj.setXMLStackTrace(stackTrace);
                    }
                    bosClientTaskSt returnVal[] = __obj.setAttributeValues(__session, id, attributes);
                    if (__session != null)
                    {
                        __session.setXML(false);
                        __session.setXMLStackTrace("");
                    }
                    if (stackTrace != "")
                    {
                        __obj.setXML(false);
                    }
                    xml.reset(__ob, __buf);
                    xml.encodeStart(cls, null, 0);
                    bosArrays.bosClientTaskStArray(xml, "returnVal", 1, returnVal);
                    break;
                }
        }
        // cntx_obj is still null here on every path.
        return cntx_obj;
    }

}
