package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

// XML dispatch helpers that decode a request for an association, attribute type or
// dimension, call the matching method on the object, and encode the result back out.
public class MatrixXMLDispatch extends MatrixDispatch
{
    /**
     * Serves one request on a bosAssociation. The minor code picks the method; its arguments are
     * decoded from ixml, the method runs on obj, and the reply is written through out and
     * byteArrayOut.
     */
    private static bosContext 
    dispatch_bosAssociation
    (
        MatrixSession          session, 
        BufferedWriter         out, 
        ByteArrayOutputStream  byteArrayOut,
        Hashtable              objHash, 
        MatrixXMLSerializable  ixml, 
        bosAssociation         obj, 
        int                    minor, 
        String                 fnc, 
        String                 cls,
        int                    tabs
    ) throws Exception 
    {
          // No case assigns cntx_obj, so this method returns null for every minor code. An
          // unmatched minor code decodes nothing and writes nothing.
          bosContext cntx_obj = null;
          // Starts empty so that the XML mode switches below stay off unless the request carries a
          // stackTrace.
          String     stackTrace = "";
          switch(minor)
          {
              case 0: // open
              {
                    String name = ixml.decodeString("name", tabs);
                    // stackTrace is read after the method's own arguments in every case, and
                    // before anything is switched on.
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    // XML mode and the stack trace go onto obj, and onto session when there is
                    // one, only if the request carried a stackTrace. The session may be null and
                    // is only touched after a null check.
                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    bosAssociationAttrbSt returnVal = null;

                    returnVal = obj.open(session, name);

                    // The session is switched back off and its trace set to "" even when it was
                    // never switched on.
                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    // obj is switched off only when it was switched on above. Its stored stack
                    // trace is left as it was.
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    // Every argument has been decoded and the call has run before ixml is reset
                    // onto the output. The reply opens with cls at depth 0, and any result goes
                    // one level below at depth 1.
                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    // A single structure result is written by its own encode method under the name
                    // "returnVal".
                    returnVal.encode(ixml, "returnVal", 1);


                    break;
                }
              case 1: // update
              {
                    String name = ixml.decodeString("name", tabs);
                    // The attribute structure is built straight from ixml under "assarg", at the
                    // same depth as the plain string arguments.
                    bosAssociationAttrbSt assarg = new bosAssociationAttrbSt(ixml, "assarg", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    obj.update(session, name, assarg);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    // update returns nothing, so the reply holds only the opening cls element.
                    ixml.encodeStart(cls, null, 0);



                    break;
                }
              case 2: // Remove
              {
                    String name = ixml.decodeString("name", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    obj.Remove(session, name);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    // Remove returns nothing, so the reply holds only the opening cls element.
                    ixml.encodeStart(cls, null, 0);



                    break;
                }
              case 3: // rename
              {
                    String name = ixml.decodeString("name", tabs);
                    String newname = ixml.decodeString("newname", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    obj.rename(session, name, newname);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    // rename returns nothing, so the reply holds only the opening cls element.
                    ixml.encodeStart(cls, null, 0);



                    break;
                }
              case 4: // list
              {
                    // list takes no name. It reads only the showHidden flag and the stackTrace.
                    boolean showHidden = ixml.decodeBoolean("showHidden", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    bosStringSt[] returnVal = null;

                    returnVal = obj.list(session, showHidden);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    // String array results go through bosArrays under "returnVal" at depth 1.
                    bosArrays.bosStringStArray(ixml, "returnVal", 1, returnVal);


                    break;
                }
              case 5: // getPeopleInAssociation
              {
                    String name = ixml.decodeString("name", tabs);
                    // expand is passed on to getPeopleInAssociation unchanged.
                    boolean expand = ixml.decodeBoolean("expand", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    bosStringSt[] returnVal = null;

                    returnVal = obj.getPeopleInAssociation(session, name, expand);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    bosArrays.bosStringStArray(ixml, "returnVal", 1, returnVal);


                    break;
                }
            }
            return cntx_obj;
    }

    /**
     * Serves one request on a bosAttributeType. It has the same decode, mode switch, call and
     * encode steps as the association dispatcher, but its own minor codes: 4 is getDimension and 5
     * is list.
     */
    private static bosContext 
    dispatch_bosAttributeType
    (
        MatrixSession          session, 
        BufferedWriter         out, 
        ByteArrayOutputStream  byteArrayOut,
        Hashtable              objHash, 
        MatrixXMLSerializable  ixml, 
        bosAttributeType       obj, 
        int                    minor, 
        String                 fnc, 
        String                 cls,
        int                    tabs
    ) throws Exception 
    {
          // No case assigns cntx_obj, so null is returned for every minor code, and an unmatched
          // code writes no reply.
          bosContext cntx_obj = null;
          String     stackTrace = "";
          switch(minor)
          {
              case 0: // open
              {
                    String name = ixml.decodeString("name", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    // obj and the session are put into XML mode only for a request that carried a
                    // stackTrace.
                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    bosAttributeTypeAttrbSt returnVal = null;

                    returnVal = obj.open(session, name);

                    // The session is cleared whether or not it was switched on. obj is switched
                    // off only when it was switched on.
                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    returnVal.encode(ixml, "returnVal", 1);


                    break;
                }
              case 1: // update
              {
                    String name = ixml.decodeString("name", tabs);
                    // The update argument is decoded as a bosAttributeTypeAttrbSt under "assarg"
                    // before the stackTrace is read.
                    bosAttributeTypeAttrbSt assarg = new bosAttributeTypeAttrbSt(ixml, "assarg", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    obj.update(session, name, assarg);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    // update returns nothing, so only the opening cls element is written.
                    ixml.encodeStart(cls, null, 0);



                    break;
                }
              case 2: // Remove
              {
                    String name = ixml.decodeString("name", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    obj.Remove(session, name);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);



                    break;
                }
              case 3: // rename
              {
                    String name = ixml.decodeString("name", tabs);
                    String newname = ixml.decodeString("newname", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    obj.rename(session, name, newname);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);



                    break;
                }
              case 4: // getDimension
              {
                    String name = ixml.decodeString("name", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    String returnVal = null;

                    // getDimension yields a plain String, not a structure.
                    returnVal = obj.getDimension(session, name);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    // The String result is written directly under "returnVal" at depth 1 rather
                    // than through a structure's encode.
                    ixml.encodeString("returnVal", 1, returnVal);


                    break;
                }
              case 5: // list
              {
                    boolean showHidden = ixml.decodeBoolean("showHidden", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    bosStringSt[] returnVal = null;

                    returnVal = obj.list(session, showHidden);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    bosArrays.bosStringStArray(ixml, "returnVal", 1, returnVal);


                    break;
                }
            }
            return cntx_obj;
    }

    /**
     * Serves one request on a bosDimension. Unlike the other two dispatchers, most calls here also
     * take a vault, and the minor codes are numbered differently: 0 is getAttributeTypes and 1 is
     * open.
     */
    private static bosContext 
    dispatch_bosDimension
    (
        MatrixSession          session, 
        BufferedWriter         out, 
        ByteArrayOutputStream  byteArrayOut,
        Hashtable              objHash, 
        MatrixXMLSerializable  ixml, 
        bosDimension           obj, 
        int                    minor, 
        String                 fnc, 
        String                 cls,
        int                    tabs
    ) throws Exception 
    {
          // No case assigns cntx_obj, so every path returns null, and an unmatched minor code
          // leaves the reply unwritten.
          bosContext cntx_obj = null;
          String     stackTrace = "";
          switch(minor)
          {
              case 0: // getAttributeTypes
              {
                    String name = ixml.decodeString("name", tabs);
                    String vault = ixml.decodeString("vault", tabs);
                    // getAttributeTypes reads name, vault and showHidden, in that order, before
                    // the stackTrace.
                    boolean showHidden = ixml.decodeBoolean("showHidden", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    // XML mode and the trace are set on obj, and on the session when present, only
                    // if a stackTrace arrived.
                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    bosStringSt[] returnVal = null;

                    returnVal = obj.getAttributeTypes(session, name, vault, showHidden);

                    // The session is always cleared after the call. obj is switched off only if it
                    // was switched on.
                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    // The reply is written only after the call returns, under the cls element at
                    // depth 0.
                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    bosArrays.bosStringStArray(ixml, "returnVal", 1, returnVal);


                    break;
                }
              case 1: // open
              {
                    String name = ixml.decodeString("name", tabs);
                    String vault = ixml.decodeString("vault", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    bosDimensionSt returnVal = null;

                    // open here takes a vault as well as the name and returns a bosDimensionSt.
                    returnVal = obj.open(session, name, vault);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    returnVal.encode(ixml, "returnVal", 1);


                    break;
                }
              case 2: // getUnits
              {
                    String name = ixml.decodeString("name", tabs);
                    String vault = ixml.decodeString("vault", tabs);
                    boolean showHidden = ixml.decodeBoolean("showHidden", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    bosUnitSt[] returnVal = null;

                    // getUnits returns an array of unit structures, so the reply goes through
                    // bosUnitStArray rather than the string array writer.
                    returnVal = obj.getUnits(session, name, vault, showHidden);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    // The unit array is written at depth 1 under "returnVal", like the string
                    // arrays.
                    bosArrays.bosUnitStArray(ixml, "returnVal", 1, returnVal);


                    break;
                }
              case 3: // getDefaultUnit
              {
                    String name = ixml.decodeString("name", tabs);
                    String vault = ixml.decodeString("vault", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    bosUnitSt returnVal = null;

                    // getDefaultUnit returns one unit structure, which is encoded by itself under
                    // "returnVal".
                    returnVal = obj.getDefaultUnit(session, name, vault);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    returnVal.encode(ixml, "returnVal", 1);


                    break;
                }
              case 4: // getSystemUnit
              {
                    // This case reads dimname instead of name, followed by unitname, systemname
                    // and vault, and passes all four to getSystemUnit in that order.
                    String dimname = ixml.decodeString("dimname", tabs);
                    String unitname = ixml.decodeString("unitname", tabs);
                    String systemname = ixml.decodeString("systemname", tabs);
                    String vault = ixml.decodeString("vault", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    bosUnitSt returnVal = null;

                    // The argument order for the call is dimname, unitname, systemname, vault.
                    returnVal = obj.getSystemUnit(session, dimname, unitname, systemname, vault);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    returnVal.encode(ixml, "returnVal", 1);


                    break;
                }
              case 5: // list
              {
                    // list on a dimension takes a vault, unlike list on associations and attribute
                    // types.
                    String vault = ixml.decodeString("vault", tabs);
                    boolean showHidden = ixml.decodeBoolean("showHidden", tabs);
                    stackTrace   = ixml.decodeString("stackTrace", tabs);

                    if (stackTrace != "") {
                        if (session != null) {
                          session.setXML(true);
                          session.setXMLStackTrace(stackTrace);
                        }
                        obj.setXML(true);
                        obj.setXMLStackTrace(stackTrace);
                    }

                    bosStringSt[] returnVal = null;

                    // The vault and showHidden are passed on as decoded.
                    returnVal = obj.list(session, vault, showHidden);

                    if (session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if (stackTrace != "") {
                      obj.setXML(false);
                    }

                    ixml.reset(out, byteArrayOut);
                    ixml.encodeStart(cls, null, 0);
                    bosArrays.bosStringStArray(ixml, "returnVal", 1, returnVal);


                    break;
                }
            }
            return cntx_obj;
    }

}
