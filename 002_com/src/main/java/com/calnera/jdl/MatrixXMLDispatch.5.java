package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

public class MatrixXMLDispatch extends MatrixDispatch
{
    /**
     * Decodes one request for a business object, selected by the operation code in major, and
     * writes the reply through encoder. Each case reads its arguments from encoder under fixed
     * field names in a fixed order, with minor passed to every read. It then sets the XML
     * stack-trace state on both session and object, calls one method on object, resets the encoder
     * onto writer and streamOut, and encodes the result under "returnVal" at level 1. The method
     * itself always returns null; the reply exists only in what the encoder writes. A major with
     * no matching case decodes nothing, writes nothing and returns null. The context parameter is
     * not read here. Any exception from decoding, from the object call or from encoding leaves
     * this method; in that case the encoder has not been reset for a reply in this call.
     */
    private static bosContext dispatch_bosBusinessObject(MatrixSession session,
                                    BufferedWriter writer,
                                    ByteArrayOutputStream streamOut,
                                    Map<String, Object> context,
                                    MatrixXMLSerializable encoder,
                                    bosBusinessObject object,
                                    int major,
                                    String request,
                                    String response,
                                    int minor
                                   ) throws Exception
    {
        // This value is never reassigned, so every caller receives null. Callers must read the
        // reply from the stream, not from this return value.
        bosContext returnVal = null;
        // This variable is shared by every case that takes an object id. Each such case assigns it
        // from the request before use, so no value carries over from one call to the next.
        String id;
        // Starts as an empty string, so a case that never decodes a trace would count as "no
        // trace". Every case shown does decode it before the branch that tests it.
        String stackTrace="";
        // Each case value is an operation number that the client must send with exactly the same
        // meaning. Renumbering a case, or reusing a number for another operation, changes which
        // object method a given request runs.
        switch (major) {

        // Fields are read in the order the request carries them. The "visuals" structure follows
        // "id", and "stackTrace" comes last. Moving a decode call may make later reads pick up the
        // wrong element.
        case 0: id = encoder.decodeString("id",minor);
                bosActiveVisualsSt varbosActiveVisuals_0_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
                // The stack-trace field is always read after all of the operation's own arguments
                // and before the object call. This lets the XML state be set before object does
                // any work.
                stackTrace = encoder.decodeString("stackTrace",minor);
                // Null and the empty string both mean that no trace was sent, so XML mode is
                // switched off. Any other value, including whitespace, switches it on.
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	// Session and object are both set in every branch, never just one. This is
                	// because the flags persist on them: if the "off" branch were skipped, a trace
                	// from an earlier request would stay active for this one.
                	session.setXML(false);
                	// The stored trace is reset to the empty string rather than left as it was.
                	// This keeps a stale trace from an earlier call from being reported with this
                	// call.
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	// XML mode and the trace are stored on both the session and the object, so
                	// either one can report the caller's trace while the operation runs.
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
                // The object call runs only after every argument has been decoded and the XML
                // state has been set. If it throws, nothing is encoded for this request.
                bosBusinessObjectSt varbosBusinessObjectSt_0_0 = object.open(session,id,varbosActiveVisuals_0_1);
                // The encoder is reset onto the output only after the call returns, because
                // decoding has to be complete first. Resetting earlier would drop any request
                // fields not yet read.
                encoder.reset(writer, streamOut);
                // Opens the reply element named by response. Every case opens it before writing
                // its "returnVal" field at level 1.
                encoder.encodeStart(response, null, 0);
                // The returned structure encodes itself, so a null result from open would fail
                // here with an exception rather than producing an empty reply.
                varbosBusinessObjectSt_0_0.encode(encoder,"returnVal",1);
                break;

        // name, type and rev are declared in this case and are reused by case 20. That works
        // because a switch body is a single scope. Case 20 assigns all three before use, so no
        // value from here leaks into it.
        case 1: String name = encoder.decodeString("name",minor);
                String type = encoder.decodeString("type",minor);
                String rev = encoder.decodeString("rev",minor);
                // In this case "visuals" comes after the three name fields, and this order must
                // match the request layout.
                bosActiveVisualsSt varbosActiveVisuals_1_3 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
                // The arguments are passed as name, type, rev even though they are decoded as
                // name, type, rev. The positional order into openTNR is what ties each field to
                // its role.
                bosBusinessObjectSt varbosBusinessObjectSt_1_0 = object.openTNR(session,name,type,rev,varbosActiveVisuals_1_3);
                encoder.reset(writer, streamOut);
                encoder.encodeStart(response, null, 0);
                varbosBusinessObjectSt_1_0.encode(encoder,"returnVal",1);
                break;

        // Local names carry case and position suffixes to avoid clashing with variables declared
        // in earlier cases of the same switch scope.
        case 2: String name_2_0 = encoder.decodeString("name",minor);
                String type_2_1 = encoder.decodeString("type",minor);
                String rev_2_2 = encoder.decodeString("rev",minor);
                // vault is declared here and reassigned in case 20.
                String vault = encoder.decodeString("vault",minor);
                bosActiveVisualsSt varbosActiveVisuals_2_4 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
                // The argument order passed to openTNRV is name, type, rev, vault, then visuals.
                bosBusinessObjectSt varbosBusinessObjectSt_2_0 = object.openTNRV(session,name_2_0,type_2_1,rev_2_2,vault,varbosActiveVisuals_2_4);
                encoder.reset(writer, streamOut);
                encoder.encodeStart(response, null, 0);
                varbosBusinessObjectSt_2_0.encode(encoder,"returnVal",1);
                break;

        // This case reads "type" before "name" and uses the field name "revision", not "rev". A
        // client sending "rev" here would not supply this argument.
        case 3: String type_3_0 = encoder.decodeString("type",minor);
                String name_3_1 = encoder.decodeString("name",minor);
                String revision = encoder.decodeString("revision",minor);
                String vault_3_3 = encoder.decodeString("vault",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
                // A single string result is written directly with encodeString rather than through
                // a structure's encode method.
                String returnVal_3_0 = object.getObjectId(session,type_3_0,name_3_1,revision,vault_3_3);
                encoder.reset(writer, streamOut);
                encoder.encodeStart(response, null, 0);
                encoder.encodeString("returnVal",1,returnVal_3_0);
                break;
       // From here on, cases 4 through 9 take only "id" and the trace.
       case 4: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // getIcon and getImage (case 5) both return the same icon structure type, and the
               // encoding is identical.
               bosIconSt varbosIconSt_4_0 = object.getIcon(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosIconSt_4_0.encode(encoder,"returnVal",1);
               break;
       case 5: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosIconSt varbosIconSt_5_0 = object.getImage(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosIconSt_5_0.encode(encoder,"returnVal",1);
               break;
       case 6: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 6, 7 and 8 all return an owner structure, for owner, organization and
               // project respectively.
               bosBusObjOwnerSt varbosBusObjOwnerSt_6_0 = object.getOwner(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjOwnerSt_6_0.encode(encoder,"returnVal",1);
               break;
       case 7: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusObjOwnerSt varbosBusObjOwnerSt_7_0 = object.getOrganization(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjOwnerSt_7_0.encode(encoder,"returnVal",1);
               break;
       case 8: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusObjOwnerSt varbosBusObjOwnerSt_8_0 = object.getProject(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjOwnerSt_8_0.encode(encoder,"returnVal",1);
               break;
       case 9: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusObjBasicsSt varbosBusObjBasicsSt_9_0 = object.getBasics(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjBasicsSt_9_0.encode(encoder,"returnVal",1);
               break;
       case 10: id = encoder.decodeString("id",minor);
               // The attribute structure is read from the request under the field name "attr" and
               // passed straight to update.
               bosBusObjBasicsSt varbosBusObjBasicsSt_10_1 = new bosBusObjBasicsSt(encoder,"attr",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Operations that change the object return an array of client tasks, encoded
               // through bosArrays rather than element by element here.
               bosClientTaskSt[] varbosClientTaskSt_10_0 = object.update(session,id,varbosBusObjBasicsSt_10_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               // The array helper is passed the field name and level. How it handles a null array
               // depends on bosArrays.
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_10_0);
               break;
       case 11: id = encoder.decodeString("id",minor);
               // A boolean flag read after "id". A missing or wrongly placed field here shifts the
               // trace read that follows.
               boolean getHidden = encoder.decodeBoolean("getHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusObjAttributeSt varbosBusObjAttributeSt_11_0 = object.getAttributes(session,id,getHidden);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjAttributeSt_11_0.encode(encoder,"returnVal",1);
               break;
       case 12: id = encoder.decodeString("id",minor);
               // String arrays in this case are read through bosArrays, whereas cases 79–82 use
               // encoder.decodeStringArray for "boList". The two readers are not interchangeable
               // without matching the request format.
               String[] attributes = bosArrays.bosStringArray(encoder,"attributes",minor);
               boolean getHidden_12_2 = encoder.decodeBoolean("getHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // The attribute list restricts which attributes are returned. getHidden is passed
               // last.
               bosBusObjAttributeSt varbosBusObjAttributeSt_12_0 = object.getAttributesFromList(session,id,attributes,getHidden_12_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjAttributeSt_12_0.encode(encoder,"returnVal",1);
               break;
       case 13: id = encoder.decodeString("id",minor);
               boolean getHidden_13_1 = encoder.decodeBoolean("getHidden",minor);
               // The system name follows getHidden in the request, which is the reverse of the
               // argument roles in case 14, where the attribute list comes before both.
               String systemName = encoder.decodeString("systemName",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // getAttributesWithUnits takes getHidden before systemName, matching the decode
               // order.
               bosBusObjAttributeWithUnitsSt varbosBusObjAttributeWithUnitsSt_13_0 = object.getAttributesWithUnits(session,id,getHidden_13_1,systemName);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjAttributeWithUnitsSt_13_0.encode(encoder,"returnVal",1);
               break;
       case 14: id = encoder.decodeString("id",minor);
               String[] attributes_14_1 = bosArrays.bosStringArray(encoder,"attributes",minor);
               boolean getHidden_14_2 = encoder.decodeBoolean("getHidden",minor);
               String systemName_14_3 = encoder.decodeString("systemName",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusObjAttributeWithUnitsSt varbosBusObjAttributeWithUnitsSt_14_0 = object.getAttributesWithUnitsFromList(session,id,attributes_14_1,getHidden_14_2,systemName_14_3);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjAttributeWithUnitsSt_14_0.encode(encoder,"returnVal",1);
               break;
       case 15: id = encoder.decodeString("id",minor);
               // This case reads full attribute structures, while case 17 reads the lighter
               // bosAttrLiteSt form under the same field name "attributes".
               bosAttributeSt[] attributes_15_1 = bosArrays.bosAttributeStArray(encoder,"attributes",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_15_0 = object.setAttributes(session,id,attributes_15_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_15_0);
               break;
       case 16: id = encoder.decodeString("id",minor);
               String[] attrNames = bosArrays.bosStringArray(encoder,"attrNames",minor);
               boolean getHidden_16_2 = encoder.decodeBoolean("getHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Returns lite attribute values for the named attributes only.
               bosAttrLiteSt[] varbosAttrLiteSt_16_0 = object.getAttributeValues(session,id,attrNames,getHidden_16_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAttrLiteStArray(encoder, "returnVal",1,varbosAttrLiteSt_16_0);
               break;
       case 17: id = encoder.decodeString("id",minor);
               bosAttrLiteSt[] attributes_17_1 = bosArrays.bosAttrLiteStArray(encoder,"attributes",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_17_0 = object.setAttributeValues(session,id,attributes_17_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_17_0);
               break;
       case 18: id = encoder.decodeString("id",minor);
               boolean showHidden = encoder.decodeBoolean("showHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosProgramSt[] varbosProgramSt_18_0 = object.getMethods(session,id,showHidden);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosProgramStArray(encoder, "returnVal",1,varbosProgramSt_18_0);
               break;
       case 19: id = encoder.decodeString("id",minor);
               boolean showHidden_19_1 = encoder.decodeBoolean("showHidden",minor);
               // nonWeb and web are two separate flags read in that order. Swapping them in the
               // request would swap which forms are requested.
               boolean nonWeb = encoder.decodeBoolean("nonWeb",minor);
               boolean web = encoder.decodeBoolean("web",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosFormSt[] varbosFormSt_19_0 = object.getForms(session,id,showHidden_19_1,nonWeb,web);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosFormStArray(encoder, "returnVal",1,varbosFormSt_19_0);
               break;
       // This case reuses the variables declared in cases 1 and 2. The decode order is type, name,
       // rev, vault, which differs from case 1's name, type, rev.
       case 20: type = encoder.decodeString("type",minor);
               name = encoder.decodeString("name",minor);
               rev = encoder.decodeString("rev",minor);
               vault = encoder.decodeString("vault",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // The existence check returns a plain boolean, encoded directly.
               boolean returnVal_20_0 = object.exists(session,type,name,rev,vault);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeBoolean("returnVal",1,returnVal_20_0);
               break;
       // The whole creation request arrives as one structure under "createInfoSt". No separate
       // "id" is read.
       case 21: bosCreateBusinessObjectSt varbosCreateBusinessObjectSt_21_0 = new bosCreateBusinessObjectSt(encoder,"createInfoSt",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_21_0 = object.createWith(session,varbosCreateBusinessObjectSt_21_0);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_21_0.encode(encoder,"returnVal",1);
               break;
       // The same field name "createInfoSt" carries a different structure type here, so the
       // operation number alone decides how it is parsed.
       case 22: bosCreateComposeeSt varbosCreateComposeeSt_22_0 = new bosCreateComposeeSt(encoder,"createInfoSt",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_22_0 = object.createComposeeWith(session,varbosCreateComposeeSt_22_0);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_22_0.encode(encoder,"returnVal",1);
               break;
       case 23: id = encoder.decodeString("id",minor);
               // The flag field is named "noError" here and "noerror" in case 24. Field names are
               // case-sensitive, so each case must receive its own spelling.
               boolean noError = encoder.decodeBoolean("noError",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // The object method is called as Remove, with a capital letter, and must be called
               // exactly that way.
               bosClientTaskSt[] varbosClientTaskSt_23_0 = object.Remove(session,id,noError);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_23_0);
               break;
       case 24: id = encoder.decodeString("id",minor);
               boolean noerror = encoder.decodeBoolean("noerror",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Unlike case 23, this returns the lattice objects structure instead of a task
               // array.
               bosLatticeObjectsSt varbosLatticeObjectsSt_24_0 = object.removeGetAllObjects(session,id,noerror);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosLatticeObjectsSt_24_0.encode(encoder,"returnVal",1);
               break;
       case 25: id = encoder.decodeString("id",minor);
               String newtype = encoder.decodeString("newtype",minor);
               String newname = encoder.decodeString("newname",minor);
               String newrev = encoder.decodeString("newrev",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_25_0 = object.rename(session,id,newtype,newname,newrev);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_25_0);
               break;
       case 26: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_26_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               String newtype_26_2 = encoder.decodeString("newtype",minor);
               String newname_26_3 = encoder.decodeString("newname",minor);
               String newrev_26_4 = encoder.decodeString("newrev",minor);
               String newvault = encoder.decodeString("newvault",minor);
               String newpolicy = encoder.decodeString("newpolicy",minor);
               // The icon bytes are decoded last among the arguments, just before the trace.
               byte[] icon = encoder.decodeByteArray("icon",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // All optional changes travel together. Which ones apply depends on change itself,
               // not on this dispatcher.
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_26_0 = object.change(session,id,varbosActiveVisualsSt_26_1,newtype_26_2,newname_26_3,newrev_26_4,newvault,newpolicy,icon);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_26_0.encode(encoder,"returnVal",1);
               break;
       case 27: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_27_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               String newname_27_2 = encoder.decodeString("newname",minor);
               String newrev_27_3 = encoder.decodeString("newrev",minor);
               String newvault_27_4 = encoder.decodeString("newvault",minor);
               String physicalId = encoder.decodeString("physicalId",minor);
               String logicalId = encoder.decodeString("logicalId",minor);
               String majorId = encoder.decodeString("majorId",minor);
               String versionId = encoder.decodeString("versionId",minor);
               // copyFiles and copyHistory are read in that order after the four id strings, and
               // are passed in the same positions.
               boolean copyFiles = encoder.decodeBoolean("copyFiles",minor);
               boolean copyHistory = encoder.decodeBoolean("copyHistory",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Twelve arguments are passed positionally. Inserting a field means updating the
               // decode order, the argument list and the client together.
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_27_0 = object.createCopy(session,id,varbosActiveVisualsSt_27_1,newname_27_2,newrev_27_3,newvault_27_4,physicalId,logicalId,majorId,versionId,copyFiles,copyHistory);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_27_0.encode(encoder,"returnVal",1);
               break;
       case 28: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_28_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               // The clone info and the global clone info are separate structures, read in that
               // order after "visuals".
               bosObjectCloneInfoSt varbosObjectCloneInfoSt_28_2 = new bosObjectCloneInfoSt(encoder,"cloneInfoSt",minor);
               bosGlobalCloneInfoSt varbosGlobalCloneInfoSt_28_3 = new bosGlobalCloneInfoSt(encoder,"globalInfoSt",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_28_0 = object.createLogicalCopy(session,id,varbosActiveVisualsSt_28_1,varbosObjectCloneInfoSt_28_2,varbosGlobalCloneInfoSt_28_3);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_28_0.encode(encoder,"returnVal",1);
               break;
       case 29: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String returnVal_29_0 = object.getLattice(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeString("returnVal",1,returnVal_29_0);
               break;
       case 30: id = encoder.decodeString("id",minor);
               String lattice = encoder.decodeString("lattice",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_30_0 = object.setLattice(session,id,lattice);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_30_0);
               break;
       case 31: id = encoder.decodeString("id",minor);
               // The connection details arrive as one structure under "connectSt".
               bosCreateConnectionSt varbosCreateConnectionSt_31_1 = new bosCreateConnectionSt(encoder,"connectSt",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosRelationshipReturnSt varbosRelationshipReturnSt_31_0 = object.connectWith(session,id,varbosCreateConnectionSt_31_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosRelationshipReturnSt_31_0.encode(encoder,"returnVal",1);
               break;
       case 32: id = encoder.decodeString("id",minor);
               String relation = encoder.decodeString("relation",minor);
               // "from" chooses the direction of the relationship and comes between relation and
               // targetID.
               boolean from = encoder.decodeBoolean("from",minor);
               String targetID = encoder.decodeString("targetID",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_32_0 = object.disconnect(session,id,relation,from,targetID);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_32_0);
               break;
       case 33: id = encoder.decodeString("id",minor);
               // This case disconnects by relationship id instead of by relation, direction and
               // target.
               String relID = encoder.decodeString("relID",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_33_0 = object.disconnectRelID(session,id,relID);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_33_0);
               break;
       case 34: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_34_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               String relation_34_2 = encoder.decodeString("relation",minor);
               boolean from_34_3 = encoder.decodeBoolean("from",minor);
               String targetID_34_4 = encoder.decodeString("targetID",minor);
               String relID_34_5 = encoder.decodeString("relID",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosRelationshipReturnSt varbosRelationshipReturnSt_34_0 = object.dropConnect(session,id,varbosActiveVisualsSt_34_1,relation_34_2,from_34_3,targetID_34_4,relID_34_5);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosRelationshipReturnSt_34_0.encode(encoder,"returnVal",1);
               break;
       case 35: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_35_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               bosObjectReviseInfoSt varbosObjectReviseInfoSt_35_2 = new bosObjectReviseInfoSt(encoder,"reviseInfoSt",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_35_0 = object.revise(session,id,varbosActiveVisualsSt_35_1,varbosObjectReviseInfoSt_35_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_35_0.encode(encoder,"returnVal",1);
               break;
       case 36: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_36_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               String newid = encoder.decodeString("newid",minor);
               boolean inheritFiles = encoder.decodeBoolean("inheritFiles",minor);
               // The composee entries are read through bosArrays between inheritFiles and
               // minorRevision. Their position fixes where the two booleans are found.
               bosComposeeEntrySt[] composeeEntryList = bosArrays.bosComposeeEntryStArray(encoder,"composeeEntryList",minor);
               boolean minorRevision = encoder.decodeBoolean("minorRevision",minor);
               boolean withTriggers = encoder.decodeBoolean("withTriggers",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Eight arguments are passed in decode order, with "visuals" as the third.
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_36_0 = object.reviseToObject(session,id,varbosActiveVisualsSt_36_1,newid,inheritFiles,composeeEntryList,minorRevision,withTriggers);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_36_0.encode(encoder,"returnVal",1);
               break;
       case 37: id = encoder.decodeString("id",minor);
               String newid_37_1 = encoder.decodeString("newid",minor);
               boolean inheritFiles_37_2 = encoder.decodeBoolean("inheritFiles",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_37_0 = object.insertRevisionBeforeObject(session,id,newid_37_1,inheritFiles_37_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_37_0.encode(encoder,"returnVal",1);
               break;
       case 38: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 38–40 take only "id" and return task arrays from promote, demote and
               // override.
               bosClientTaskSt[] varbosClientTaskSt_38_0 = object.promote(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_38_0);
               break;
       case 39: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_39_0 = object.demote(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_39_0);
               break;
       case 40: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_40_0 = object.override(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_40_0);
               break;
       case 41: id = encoder.decodeString("id",minor);
               String state = encoder.decodeString("state",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_41_0 = object.enable(session,id,state);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_41_0);
               break;
       case 42: id = encoder.decodeString("id",minor);
               String state_42_1 = encoder.decodeString("state",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_42_0 = object.disable(session,id,state_42_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_42_0);
               break;
       case 43: id = encoder.decodeString("id",minor);
               String signature = encoder.decodeString("signature",minor);
               String sigComment = encoder.decodeString("sigComment",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 43–45 share the same layout: signature, then sigComment. Only the object
               // method differs: approve, ignore or reject.
               bosClientTaskSt[] varbosClientTaskSt_43_0 = object.approve(session,id,signature,sigComment);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_43_0);
               break;
       case 44: id = encoder.decodeString("id",minor);
               String signature_44_1 = encoder.decodeString("signature",minor);
               String sigComment_44_2 = encoder.decodeString("sigComment",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_44_0 = object.ignore(session,id,signature_44_1,sigComment_44_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_44_0);
               break;
       case 45: id = encoder.decodeString("id",minor);
               String signature_45_1 = encoder.decodeString("signature",minor);
               String sigComment_45_2 = encoder.decodeString("sigComment",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_45_0 = object.reject(session,id,signature_45_1,sigComment_45_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_45_0);
               break;
       case 46: id = encoder.decodeString("id",minor);
               String state_46_1 = encoder.decodeString("state",minor);
               // The date is passed to schedule as the string it was received as. No parsing
               // happens here.
               String scheduleDate = encoder.decodeString("scheduleDate",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_46_0 = object.schedule(session,id,state_46_1,scheduleDate);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_46_0);
               break;
       case 47: id = encoder.decodeString("id",minor);
               String name_47_1 = encoder.decodeString("name",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_47_0 = object.addInterface(session,id,name_47_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_47_0);
               break;
       case 48: id = encoder.decodeString("id",minor);
               String name_48_1 = encoder.decodeString("name",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_48_0 = object.removeInterface(session,id,name_48_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_48_0);
               break;
       case 49: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 49–53 take only "id" and return task arrays.
               bosClientTaskSt[] varbosClientTaskSt_49_0 = object.lock(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_49_0);
               break;
       case 50: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_50_0 = object.unlock(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_50_0);
               break;
       case 51: id = encoder.decodeString("id",minor);
               String comment = encoder.decodeString("comment",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // reserve is the only call in this group that also takes a comment.
               bosClientTaskSt[] varbosClientTaskSt_51_0 = object.reserve(session,id,comment);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_51_0);
               break;
       case 52: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_52_0 = object.unreserve(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_52_0);
               break;
       case 53: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_53_0 = object.lockForUpdate(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_53_0);
               break;
       case 54: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String returnVal_54_0 = object.getDefaultFormat(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeString("returnVal",1,returnVal_54_0);
               break;
       case 55: id = encoder.decodeString("id",minor);
               String state_55_1 = encoder.decodeString("state",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_55_0 = object.current(session,id,state_55_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_55_0);
               break;
       case 56: id = encoder.decodeString("id",minor);
               String state_56_1 = encoder.decodeString("state",minor);
               String date = encoder.decodeString("date",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 56–58 pass state and date strings unchanged, to actual, start and end
               // respectively.
               bosClientTaskSt[] varbosClientTaskSt_56_0 = object.actual(session,id,state_56_1,date);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_56_0);
               break;
       case 57: id = encoder.decodeString("id",minor);
               String state_57_1 = encoder.decodeString("state",minor);
               String date_57_2 = encoder.decodeString("date",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_57_0 = object.start(session,id,state_57_1,date_57_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_57_0);
               break;
       case 58: id = encoder.decodeString("id",minor);
               String state_58_1 = encoder.decodeString("state",minor);
               String date_58_2 = encoder.decodeString("date",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_58_0 = object.end(session,id,state_58_1,date_58_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_58_0);
               break;
       case 59: id = encoder.decodeString("id",minor);
               String state_59_1 = encoder.decodeString("state",minor);
               String duration = encoder.decodeString("duration",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_59_0 = object.duration(session,id,state_59_1,duration);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_59_0);
               break;
       case 60: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // The access names come back as a plain string array.
               String[] varString_60_0 = object.access(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStringArray(encoder, "returnVal",1,varString_60_0);
               break;
       case 61: id = encoder.decodeString("id",minor);
               String state_61_1 = encoder.decodeString("state",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String[] varString_61_0 = object.stateAccess(session,id,state_61_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStringArray(encoder, "returnVal",1,varString_61_0);
               break;
       case 62: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosStateSt[] varbosStateSt_62_0 = object.states(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStateStArray(encoder, "returnVal",1,varbosStateSt_62_0);
               break;
       case 63: id = encoder.decodeString("id",minor);
               String fromState = encoder.decodeString("fromState",minor);
               String toState = encoder.decodeString("toState",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosSignatureSt[] varbosSignatureSt_63_0 = object.signatures(session,id,fromState,toState);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosSignatureStArray(encoder, "returnVal",1,varbosSignatureSt_63_0);
               break;
       case 64: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosFileSt[] varbosFileSt_64_0 = object.files(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosFileStArray(encoder, "returnVal",1,varbosFileSt_64_0);
               break;
       case 65: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_65_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               // limit is decoded as a short here and in cases 66, 67, 92 and 93, but as an int in
               // case 69. The encoded width must match each case.
               short limit = encoder.decodeShort("limit",minor);
               boolean checkHidden = encoder.decodeBoolean("checkHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 65–67 share one layout and differ only in direction: relationsFrom,
               // relationsTo or relationsAll.
               bosRelationshipSt[] varbosRelationshipSt_65_0 = object.relationsFrom(session,id,varbosActiveVisualsSt_65_1,limit,checkHidden);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosRelationshipStArray(encoder, "returnVal",1,varbosRelationshipSt_65_0);
               break;
       case 66: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_66_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               short limit_66_2 = encoder.decodeShort("limit",minor);
               boolean checkHidden_66_3 = encoder.decodeBoolean("checkHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosRelationshipSt[] varbosRelationshipSt_66_0 = object.relationsTo(session,id,varbosActiveVisualsSt_66_1,limit_66_2,checkHidden_66_3);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosRelationshipStArray(encoder, "returnVal",1,varbosRelationshipSt_66_0);
               break;
       case 67: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_67_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               short limit_67_2 = encoder.decodeShort("limit",minor);
               boolean checkHidden_67_3 = encoder.decodeBoolean("checkHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosRelationshipSt[] varbosRelationshipSt_67_0 = object.relationsAll(session,id,varbosActiveVisualsSt_67_1,limit_67_2,checkHidden_67_3);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosRelationshipStArray(encoder, "returnVal",1,varbosRelationshipSt_67_0);
               break;
       case 68: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosHistorySt[] varbosHistorySt_68_0 = object.history(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosHistoryStArray(encoder, "returnVal",1,varbosHistorySt_68_0);
               break;
       case 69: id = encoder.decodeString("id",minor);
               // Filtered history reads nine arguments in a fixed sequence. The events list comes
               // first and the int limit comes last before the trace.
               String[] events = bosArrays.bosStringArray(encoder,"events",minor);
               boolean excludeEvents = encoder.decodeBoolean("excludeEvents",minor);
               String user = encoder.decodeString("user",minor);
               String fromDate = encoder.decodeString("fromDate",minor);
               String toDate = encoder.decodeString("toDate",minor);
               boolean last = encoder.decodeBoolean("last",minor);
               String state_69_6 = encoder.decodeString("state",minor);
               boolean descending = encoder.decodeBoolean("descending",minor);
               int limit_69_8 = encoder.decodeInteger("limit",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Arguments are passed in exactly the decode order.
               bosHistorySt[] varbosHistorySt_69_0 = object.filteredHistory(session,id,events,excludeEvents,user,fromDate,toDate,last,state_69_6,descending,limit_69_8);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosHistoryStArray(encoder, "returnVal",1,varbosHistorySt_69_0);
               break;
       case 70: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               boolean returnVal_70_0 = object.promotable(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeBoolean("returnVal",1,returnVal_70_0);
               break;
       case 71: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_71_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectSt varbosBusinessObjectSt_71_0 = object.previousRevision(session,id,varbosActiveVisualsSt_71_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectSt_71_0.encode(encoder,"returnVal",1);
               break;
       case 72: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_72_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectSt varbosBusinessObjectSt_72_0 = object.nextRevision(session,id,varbosActiveVisualsSt_72_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectSt_72_0.encode(encoder,"returnVal",1);
               break;
       case 73: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_73_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectSt[] varbosBusinessObjectSt_73_0 = object.revisions(session,id,varbosActiveVisualsSt_73_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosBusinessObjectStArray(encoder, "returnVal",1,varbosBusinessObjectSt_73_0);
               break;
       case 74: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String returnVal_74_0 = object.nextMinorSequence(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeString("returnVal",1,returnVal_74_0);
               break;
       case 75: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String returnVal_75_0 = object.nextMajorSequence(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeString("returnVal",1,returnVal_75_0);
               break;
       case 76: id = encoder.decodeString("id",minor);
               String versionId_76_1 = encoder.decodeString("versionId",minor);
               // order is an int read after versionId, and is passed to addAsMajorRevision.
               int order = encoder.decodeInteger("order",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_76_0 = object.addAsMajorRevision(session,id,versionId_76_1,order);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_76_0.encode(encoder,"returnVal",1);
               break;
       case 77: id = encoder.decodeString("id",minor);
               String majorId_77_1 = encoder.decodeString("majorId",minor);
               int order_77_2 = encoder.decodeInteger("order",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_77_0 = object.addAsMinorRevision(session,id,majorId_77_1,order_77_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_77_0.encode(encoder,"returnVal",1);
               break;
       case 78: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_78_0 = object.removeRevisionFromChain(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_78_0.encode(encoder,"returnVal",1);
               break;
       // boList is read with encoder.decodeStringArray, unlike the bosArrays string reads
       // elsewhere. No single "id" is used, because the call applies to every listed object.
       case 79: String[] boList = encoder.decodeStringArray("boList",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_79_0 = object.revokeAll(session,boList);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_79_0);
               break;
       case 80: String[] boList_80_0 = encoder.decodeStringArray("boList",minor);
               // The grants are access delegation structures read after the object list. Case 82
               // uses the same layout for revokeAccesses.
               bosAccessDelegationSt[] grants = bosArrays.bosAccessDelegationStArray(encoder,"grants",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_80_0 = object.grant(session,boList_80_0,grants);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_80_0);
               break;
       case 81: String[] boList_81_0 = encoder.decodeStringArray("boList",minor);
               // The grantees are names read through bosArrays after the object list.
               String[] grantees = bosArrays.bosStringArray(encoder,"grantees",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_81_0 = object.revoke(session,boList_81_0,grantees);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_81_0);
               break;
       case 82: String[] boList_82_0 = encoder.decodeStringArray("boList",minor);
               bosAccessDelegationSt[] grants_82_1 = bosArrays.bosAccessDelegationStArray(encoder,"grants",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_82_0 = object.revokeAccesses(session,boList_82_0,grants_82_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_82_0);
               break;
       case 83: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessDelegationSt[] varbosAccessDelegationSt_83_0 = object.getAccessAll(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAccessDelegationStArray(encoder, "returnVal",1,varbosAccessDelegationSt_83_0);
               break;
       // In cases 84–88 the grantor, grantee or grant key comes before "id" in the request, the
       // reverse of most cases.
       case 84: String grantor = encoder.decodeString("grantor",minor);
               id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessDelegationSt[] varbosAccessDelegationSt_84_0 = object.getAccessForGrantor(session,grantor,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAccessDelegationStArray(encoder, "returnVal",1,varbosAccessDelegationSt_84_0);
               break;
       case 85: String grantee_85_0 = encoder.decodeString("grantee",minor);
               id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessDelegationSt[] varbosAccessDelegationSt_85_0 = object.getAccessForGrantee(session,grantee_85_0,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAccessDelegationStArray(encoder, "returnVal",1,varbosAccessDelegationSt_85_0);
               break;
       case 86: String grantKey = encoder.decodeString("grantKey",minor);
               id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessDelegationSt[] varbosAccessDelegationSt_86_0 = object.getAccessForGrantKey(session,grantKey,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAccessDelegationStArray(encoder, "returnVal",1,varbosAccessDelegationSt_86_0);
               break;
       case 87: String grantee_87_0 = encoder.decodeString("grantee",minor);
               String grantor_87_1 = encoder.decodeString("grantor",minor);
               id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Case 87 returns one delegation structure. Case 88 uses the same inputs but
               // returns an array.
               bosAccessDelegationSt varbosAccessDelegationSt_87_0 = object.getAccessForGranteeGrantor(session,grantee_87_0,grantor_87_1,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosAccessDelegationSt_87_0.encode(encoder,"returnVal",1);
               break;
       case 88: String grantee_88_0 = encoder.decodeString("grantee",minor);
               String grantor_88_1 = encoder.decodeString("grantor",minor);
               id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessDelegationSt[] varbosAccessDelegationSt_88_0 = object.getAccessesForGranteeGrantor(session,grantee_88_0,grantor_88_1,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAccessDelegationStArray(encoder, "returnVal",1,varbosAccessDelegationSt_88_0);
               break;
       case 89: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String[] varString_89_0 = object.getGrantees(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStringArray(encoder, "returnVal",1,varString_89_0);
               break;
       case 90: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String[] varString_90_0 = object.getGrantors(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStringArray(encoder, "returnVal",1,varString_90_0);
               break;
       case 91: id = encoder.decodeString("id",minor);
               // The select expressions are read through bosArrays. "substitute" follows them.
               String[] objectSelect = bosArrays.bosStringArray(encoder,"objectSelect",minor);
               boolean substitute = encoder.decodeBoolean("substitute",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosSelectObjectsSt varbosSelectObjectsSt_91_0 = object.select(session,id,objectSelect,substitute);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosSelectObjectsSt_91_0.encode(encoder,"returnVal",1);
               break;
       case 92: id = encoder.decodeString("id",minor);
               // level is declared here as a short and reused by cases 93 and 95. objWhereClause
               // and relWhereClause are likewise declared here and reassigned in cases 93 and 95,
               // each before use.
               short level = encoder.decodeShort("level",minor);
               String objWhereClause = encoder.decodeString("objWhereClause",minor);
               String relWhereClause = encoder.decodeString("relWhereClause",minor);
               short limit_92_4 = encoder.decodeShort("limit",minor);
               boolean checkHidden_92_5 = encoder.decodeBoolean("checkHidden",minor);
               // In this case "visuals" is the last argument, read after checkHidden, whereas most
               // cases read it straight after "id".
               bosActiveVisualsSt varbosActiveVisualsSt_92_6 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosExpansionSt varbosExpansionSt_92_0 = object.expand(session,id,level,objWhereClause,relWhereClause,limit_92_4,checkHidden_92_5,varbosActiveVisualsSt_92_6);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosExpansionSt_92_0.encode(encoder,"returnVal",1);
               break;
       case 93: id = encoder.decodeString("id",minor);
               level = encoder.decodeShort("level",minor);
               objWhereClause = encoder.decodeString("objWhereClause",minor);
               relWhereClause = encoder.decodeString("relWhereClause",minor);
               // name_93_4 and workspaceUser sit between the where clauses and the limit.
               String name_93_4 = encoder.decodeString("name",minor);
               String workspaceUser = encoder.decodeString("workspaceUser",minor);
               short limit_93_6 = encoder.decodeShort("limit",minor);
               boolean checkHidden_93_7 = encoder.decodeBoolean("checkHidden",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_93_8 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosExpansionSt varbosExpansionSt_93_0 = object.expandTable(session,id,level,objWhereClause,relWhereClause,name_93_4,workspaceUser,limit_93_6,checkHidden_93_7,varbosActiveVisualsSt_93_8);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosExpansionSt_93_0.encode(encoder,"returnVal",1);
               break;
       case 94: id = encoder.decodeString("id",minor);
               String relPattern = encoder.decodeString("relPattern",minor);
               String typePattern = encoder.decodeString("typePattern",minor);
               String[] objectSelect_94_3 = bosArrays.bosStringArray(encoder,"objectSelect",minor);
               String[] relSelect = bosArrays.bosStringArray(encoder,"relSelect",minor);
               boolean getTo = encoder.decodeBoolean("getTo",minor);
               boolean getFrom = encoder.decodeBoolean("getFrom",minor);
               // recurse is a short between getFrom and objWhereClause. This case's relationship
               // filter field is named "relWhere", not "relWhereClause".
               short recurse = encoder.decodeShort("recurse",minor);
               String objWhereClause_94_8 = encoder.decodeString("objWhereClause",minor);
               String relWhere = encoder.decodeString("relWhere",minor);
               short limit_94_10 = encoder.decodeShort("limit",minor);
               boolean checkHidden_94_11 = encoder.decodeBoolean("checkHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Thirteen arguments are passed positionally in decode order.
               bosSelectExpandSt varbosSelectExpandSt_94_0 = object.expandSelect(session,id,relPattern,typePattern,objectSelect_94_3,relSelect,getTo,getFrom,recurse,objWhereClause_94_8,relWhere,limit_94_10,checkHidden_94_11);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosSelectExpandSt_94_0.encode(encoder,"returnVal",1);
               break;
       case 95: id = encoder.decodeString("id",minor);
               String structureName = encoder.decodeString("structureName",minor);
               level = encoder.decodeShort("level",minor);
               objWhereClause = encoder.decodeString("objWhereClause",minor);
               relWhereClause = encoder.decodeString("relWhereClause",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_95_5 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosExpansionSt varbosExpansionSt_95_0 = object.expandIntoStructuredSet(session,id,structureName,level,objWhereClause,relWhereClause,varbosActiveVisualsSt_95_5);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosExpansionSt_95_0.encode(encoder,"returnVal",1);
               break;
       case 96: id = encoder.decodeString("id",minor);
               String structureName_96_1 = encoder.decodeString("structureName",minor);
               String objWhereClause_96_2 = encoder.decodeString("objWhereClause",minor);
               String relWhereClause_96_3 = encoder.decodeString("relWhereClause",minor);
               // The three sort codes are shorts whose meaning is defined by the object method,
               // not here. They are read in the order object type, data type, direction.
               short sortObjectType = encoder.decodeShort("sortObjectType",minor);
               short sortDataType = encoder.decodeShort("sortDataType",minor);
               short sortDirection = encoder.decodeShort("sortDirection",minor);
               String sortBySelect = encoder.decodeString("sortBySelect",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_96_8 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosExpansionSt varbosExpansionSt_96_0 = object.expandIntoStructuredSetOneLevelSort(session,id,structureName_96_1,objWhereClause_96_2,relWhereClause_96_3,sortObjectType,sortDataType,sortDirection,sortBySelect,varbosActiveVisualsSt_96_8);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosExpansionSt_96_0.encode(encoder,"returnVal",1);
               break;
       case 97: id = encoder.decodeString("id",minor);
               boolean getHidden_97_1 = encoder.decodeBoolean("getHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessTypeSt[] varbosBusinessTypeSt_97_0 = object.getBusinessInterfaces(session,id,getHidden_97_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosBusinessTypeStArray(encoder, "returnVal",1,varbosBusinessTypeSt_97_0);
               break;
       case 98: id = encoder.decodeString("id",minor);
               // The access code is a short passed unchanged to checkAccess, which returns a
               // boolean.
               short access = encoder.decodeShort("access",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               boolean returnVal_98_0 = object.checkAccess(session,id,access);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeBoolean("returnVal",1,returnVal_98_0);
               break;
       case 99: id = encoder.decodeString("id",minor);
               String userName = encoder.decodeString("userName",minor);
               String stateName = encoder.decodeString("stateName",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessMaskSt varbosAccessMaskSt_99_0 = object.getAccessMask(session,id,userName,stateName);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosAccessMaskSt_99_0.encode(encoder,"returnVal",1);
               break;
       case 100: id = encoder.decodeString("id",minor);
               // flags is declared here as a short and reused by cases 101–106, each of which
               // assigns it before use.
               short flags = encoder.decodeShort("flags",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileBranchVersionInfoSt[] varbosVcFileBranchVersionInfoSt_100_0 = object.getAllVcFileBranchVersionInfo(session,id,flags);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcFileBranchVersionInfoStArray(encoder, "returnVal",1,varbosVcFileBranchVersionInfoSt_100_0);
               break;
       case 101: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileVersionInfoSt[] varbosVcFileVersionInfoSt_101_0 = object.getAllVcFileVersionInfo(session,id,flags);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcFileVersionInfoStArray(encoder, "returnVal",1,varbosVcFileVersionInfoSt_101_0);
               break;
       case 102: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
               // vcindex and subfolder are declared here. vcindex is reused by cases 103–111 and
               // subfolder by cases 104 and 106. specification is also declared here and reused by
               // cases 103–106.
               int vcindex = encoder.decodeInteger("vcindex",minor);
               String subfolder = encoder.decodeString("subfolder",minor);
               String specification = encoder.decodeString("specification",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileVersionInfoSt[] varbosVcFileVersionInfoSt_102_0 = object.getVcFolderFileInfo(session,id,flags,vcindex,subfolder,specification);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcFileVersionInfoStArray(encoder, "returnVal",1,varbosVcFileVersionInfoSt_102_0);
               break;
       case 103: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
               vcindex = encoder.decodeInteger("vcindex",minor);
               specification = encoder.decodeString("specification",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileBranchVersionInfoSt varbosVcFileBranchVersionInfoSt_103_0 = object.getVcFileBranchVersionInfo(session,id,flags,vcindex,specification);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosVcFileBranchVersionInfoSt_103_0.encode(encoder,"returnVal",1);
               break;
       case 104: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
               vcindex = encoder.decodeInteger("vcindex",minor);
               subfolder = encoder.decodeString("subfolder",minor);
               // filename is declared here and reused by case 106.
               String filename = encoder.decodeString("filename",minor);
               specification = encoder.decodeString("specification",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileBranchVersionInfoSt varbosVcFileBranchVersionInfoSt_104_0 = object.getVcFolderBranchVersionInfo(session,id,flags,vcindex,subfolder,filename,specification);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosVcFileBranchVersionInfoSt_104_0.encode(encoder,"returnVal",1);
               break;
       case 105: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
               vcindex = encoder.decodeInteger("vcindex",minor);
               specification = encoder.decodeString("specification",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileSubBranchInfoSt[] varbosVcFileSubBranchInfoSt_105_0 = object.getVcFileSubBranchInfo(session,id,flags,vcindex,specification);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcFileSubBranchInfoStArray(encoder, "returnVal",1,varbosVcFileSubBranchInfoSt_105_0);
               break;
       case 106: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
               vcindex = encoder.decodeInteger("vcindex",minor);
               subfolder = encoder.decodeString("subfolder",minor);
               filename = encoder.decodeString("filename",minor);
               specification = encoder.decodeString("specification",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileSubBranchInfoSt[] varbosVcFileSubBranchInfoSt_106_0 = object.getVcFolderSubBranchInfo(session,id,flags,vcindex,subfolder,filename,specification);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcFileSubBranchInfoStArray(encoder, "returnVal",1,varbosVcFileSubBranchInfoSt_106_0);
               break;
       // Cases 107–110 read vcindex before id, and pass it before id to the object.
       case 107: vcindex = encoder.decodeInteger("vcindex",minor);
               id = encoder.decodeString("id",minor);
               // modPath, recursive and config are declared here and reused by cases 108–110.
               String modPath = encoder.decodeString("modPath",minor);
               boolean recursive = encoder.decodeBoolean("recursive",minor);
               String config = encoder.decodeString("config",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcModuleInfoSt[] varbosVcModuleInfoSt_107_0 = object.getModuleInfo(session,vcindex,id,modPath,recursive,config);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcModuleInfoStArray(encoder, "returnVal",1,varbosVcModuleInfoSt_107_0);
               break;
       case 108: vcindex = encoder.decodeInteger("vcindex",minor);
               id = encoder.decodeString("id",minor);
               modPath = encoder.decodeString("modPath",minor);
               recursive = encoder.decodeBoolean("recursive",minor);
               config = encoder.decodeString("config",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcModuleBranchInfoSt[] varbosVcModuleBranchInfoSt_108_0 = object.getModuleBranchInfo(session,vcindex,id,modPath,recursive,config);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcModuleBranchInfoStArray(encoder, "returnVal",1,varbosVcModuleBranchInfoSt_108_0);
               break;
       case 109: vcindex = encoder.decodeInteger("vcindex",minor);
               id = encoder.decodeString("id",minor);
               modPath = encoder.decodeString("modPath",minor);
               recursive = encoder.decodeBoolean("recursive",minor);
               config = encoder.decodeString("config",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcModuleVersionInfoSt[] varbosVcModuleVersionInfoSt_109_0 = object.getModuleVersionInfo(session,vcindex,id,modPath,recursive,config);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcModuleVersionInfoStArray(encoder, "returnVal",1,varbosVcModuleVersionInfoSt_109_0);
               break;
       // This case reads config before recursive, and getModuleHrefInfo takes them in that order.
       // Cases 107–109 read recursive first.
       case 110: vcindex = encoder.decodeInteger("vcindex",minor);
               id = encoder.decodeString("id",minor);
               modPath = encoder.decodeString("modPath",minor);
               config = encoder.decodeString("config",minor);
               recursive = encoder.decodeBoolean("recursive",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcModuleHrefInfoSt[] varbosVcModuleHrefInfoSt_110_0 = object.getModuleHrefInfo(session,vcindex,id,modPath,config,recursive);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcModuleHrefInfoStArray(encoder, "returnVal",1,varbosVcModuleHrefInfoSt_110_0);
               break;
       // This case reads id before vcindex, the reverse of cases 107–110.
       case 111: id = encoder.decodeString("id",minor);
               vcindex = encoder.decodeInteger("vcindex",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String[] varString_111_0 = object.getAsynchronousStatus(session,id,vcindex);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStringArray(encoder, "returnVal",1,varString_111_0);
               break;
        }
        // Always null: every case writes its result through the encoder and leaves returnVal
        // unset.
        return returnVal;
    }
}
