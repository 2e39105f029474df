package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Static dispatch helpers that route XML requests for lattice, person and policy
 * objects to their matching operations and write the results back through the
 * serializer.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

    /**
     * Routes one lattice request, selected by ID, to the matching operation on retObj and encodes
     * its result. IDs 0 to 4 map to open, list, listInPartition, listAll and getIcons; any other
     * ID matches no case, so nothing is decoded or written and the method just returns null.
     */
    private static bosContext dispatch_bosLattice(
    MatrixSession session, BufferedWriter out, ByteArrayOutputStream bos, Map<String, Object> request,
    MatrixXMLSerializable decoder, bosLattice retObj, int ID,
    String xmlns, String correlationId, int methodVersion
    )
    throws Exception {
        // Stays null on every path through this method, so callers always receive null from it.
        bosContext contextLocalVar = null;
        String latticeBackupServiceName_localVar = "";

        switch (ID) {
            case 0:
                // The method request arguments

                    String name = decoder.decodeString("name", methodVersion);
                    // Every case decodes stackTrace last, after its own arguments, so the decode
                    // order in each case follows the order the arguments are read from the
                    // request.
                    String stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        // The session and retObj are both set on every request, including the
                        // empty case, so a flag left over from an earlier request is never carried
                        // into this one.
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        // A null or empty stackTrace turns XML stack traces off and stores an
                        // empty string rather than null on both the session and retObj.
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // The operation runs before decoder.reset, so if it throws, nothing has been
                // written yet through the reset writer and buffer for this request.
                bosLatticeAttrbSt returnVal = retObj.open(session, name);
                // Resetting switches the decoder from reading the request to writing the response
                // into out and bos; all argument decoding must finish before this line.
                decoder.reset(out, bos);
                // The response is keyed by the request's correlationId so the reply can be matched
                // to its request.
                decoder.encodeStart(correlationId, null, 0);
                returnVal.encode(decoder, "returnVal", 1);
                break;
            case 1:
                // The method request arguments

                    boolean showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    // Reuses the variable declared in case 0; Java switch cases share one scope,
                    // so later cases assign rather than redeclare it.
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // returnVal1 is shared by cases 1 to 3, which all return vault arrays encoded the
                // same way.
                bosVaultSt[] returnVal1 = retObj.list(session, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosVaultStArray(decoder, "returnVal", 1, returnVal1);
                break;
            case 2:
                // The method request arguments

                    String partitionName = decoder.decodeString("vault", methodVersion);
                    showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                returnVal1 = retObj.listInPartition(session, partitionName, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosVaultStArray(decoder, "returnVal", 1, returnVal1);
                break;
            case 3:
                // The method request arguments

                    showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                returnVal1 = retObj.listAll(session, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosVaultStArray(decoder, "returnVal", 1, returnVal1);
                break;
            case 4:
                // The method request arguments

                    String[] vaults = bosArrays.bosStringArray(decoder, "vaults", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                bosIconSt[] returnVal2 = retObj.getIcons(session, vaults);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosIconStArray(decoder, "returnVal", 1, returnVal2);
                break;
        }
        return contextLocalVar;
    }

    /**
     * Routes one person request, selected by ID, to open, list, getAccessMask, isAssigned or
     * getIndirectSecurityContexts. An unmatched ID writes nothing and returns null, like the other
     * dispatchers here.
     */
    private static bosContext dispatch_bosPerson(
    MatrixSession session, BufferedWriter out, ByteArrayOutputStream bos, Map<String, Object> request,
    MatrixXMLSerializable decoder, bosPerson retObj, int ID,
    String xmlns, String correlationId, int methodVersion
    )
    throws Exception {
        // Never assigned, so this method always returns null.
        bosContext contextLocalVar = null;
        String latticeBackupServiceName_localVar = "";

        switch (ID) {
            case 0:
                // The method request arguments

                    String name = decoder.decodeString("name", methodVersion);
                    boolean showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    String stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // Unlike lattice and policy open, person open also takes the showHidden flag.
                bosPersonAttrbSt returnVal = retObj.open(session, name, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                returnVal.encode(decoder, "returnVal", 1);
                break;
            case 1:
                // The method request arguments

                    showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                bosAdminObjSt[] returnVal1 = retObj.list(session, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosAdminObjStArray(decoder, "returnVal", 1, returnVal1);
                break;
            case 2:
                // The method request arguments

                    String userName = decoder.decodeString("userName", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // The single access mask result encodes itself under "returnVal", in the same way
                // as the open results.
                bosAccessMaskSt returnVal2 = retObj.getAccessMask(session, userName);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                returnVal2.encode(decoder, "returnVal", 1);
                break;
            case 3:
                // The method request arguments

                    String personName = decoder.decodeString("personName", methodVersion);
                    String groupRoleName = decoder.decodeString("groupRoleName", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // A primitive boolean is written directly through encodeBoolean rather than
                // through an array or struct encoder.
                boolean returnVal3 = retObj.isAssigned(session, personName, groupRoleName);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                decoder.encodeBoolean("returnVal", 1, returnVal3);
                break;
            case 4:
                // The method request arguments

                    name = decoder.decodeString("name", methodVersion);
                    showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // The string array result is written through bosStringArray with version 1, the
                // same helper name used to decode string arrays in the lattice dispatcher.
                String[] returnVal4 = retObj.getIndirectSecurityContexts(session, name, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosStringArray(decoder, "returnVal", 1, returnVal4);
                break;
        }
        return contextLocalVar;
    }

    /**
     * Routes one policy request, selected by ID, to open, list, getIcons or getRevisionString. An
     * unmatched ID writes nothing and returns null.
     */
    private static bosContext dispatch_bosPolicy(
    MatrixSession session, BufferedWriter out, ByteArrayOutputStream bos, Map<String, Object> request,
    MatrixXMLSerializable decoder, bosPolicy retObj, int ID,
    String xmlns, String correlationId, int methodVersion
    )
    throws Exception {
        // Never assigned, so this method always returns null.
        bosContext contextLocalVar = null;
        String latticeBackupServiceName_localVar = "";

        switch (ID) {
            case 0:
                // The method request arguments

                    String policyName = decoder.decodeString("name", methodVersion);
                    String stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                bosPolicyAttrbSt returnVal = retObj.open(session, policyName);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                returnVal.encode(decoder, "returnVal", 1);
                break;
            case 1:
                // The method request arguments

                    boolean showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                bosAdminObjSt[] returnVal1 = retObj.list(session, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosAdminObjStArray(decoder, "returnVal", 1, returnVal1);
                break;
            case 2:
                // The method request arguments

                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                bosIconSt[] returnVal2 = retObj.getIcons(session);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosIconStArray(decoder, "returnVal", 1, returnVal2);
                break;
            case 3:
                // The method request arguments

                    policyName = decoder.decodeString("name", methodVersion);
                    // The major and minor revision numbers are read from the "majorIdx" and
                    // "minorIdx" elements, in that order, before stackTrace.
                    int majorRevision = decoder.decodeInteger("majorIdx", methodVersion);
                    int minorRevision = decoder.decodeInteger("minorIdx", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // The computed revision string is returned as a single string under "returnVal".
                String returnVal3 = retObj.getRevisionString(session, policyName, majorRevision, minorRevision);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                decoder.encodeString("returnVal", 1, returnVal3);
                break;
        }
        return contextLocalVar;
    }

}
