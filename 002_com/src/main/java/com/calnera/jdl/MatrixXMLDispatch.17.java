package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

public class MatrixXMLDispatch extends MatrixDispatch {

    /**
     * Handles one role request, decodes its arguments from minp and writes the reply through the
     * same serializer. Both the session and the role object keep their XML trace settings after
     * this method returns.
     */
    private static bosContext dispatch_bosRole(MatrixSession ctx, BufferedWriter bos, ByteArrayOutputStream bAos, Map<String, Object> hs, MatrixXMLSerializable minp, bosRole bxo, int methodId,
            String methodName, String s, int format) throws Exception {
        bosContext cntxt = null;
        String stateId = "";
        // methodId selects the role method; a non-empty stackTrace switches both session and role into XML trace mode
        switch (methodId) {
            case 0:
                String roleName = minp.decodeString("name", format);
                boolean showHidden = minp.decodeBoolean("showHidden", format);
                String stackTrace = minp.decodeString("stackTrace", format);
                // A null stackTrace is handled the same as an empty one, so a missing argument
                // turns tracing off.
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    // Tracing is turned off explicitly here. Without this, a trace switched on by
                    // an earlier request would stay on for this one, because ctx and bxo hold the
                    // flag between calls.
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                // The role call runs before minp.reset. If it throws, nothing has been written to
                // bos or bAos yet, and the exception goes to the caller.
                bosRoleAttrbSt resp6 = bxo.open(ctx, roleName, showHidden);

                // The reset has to come after every decode call. Decoding reads from minp, and
                // reset points it at the output streams.
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                String returnVal = "returnVal";
                // The result is always encoded under the name "returnVal" with index 1, as in
                // every other case in this class.
                resp6.encode(minp, returnVal, 1);

                break;

            case 1:

                // Unlike cases 0, 3 and 4, this case reads no "name" argument, because list covers
                // every role.
                showHidden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }

                bosAdminObjSt[] resp0 = bxo.list(ctx, showHidden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                // An array result goes through a bosArrays helper rather than an encode method on
                // the element type.
                bosArrays.bosAdminObjStArray(minp, returnVal, 1, resp0);

                break;

            case 2:

                showHidden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }

                String[] resp12 = bxo.listTopLevel(ctx, showHidden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosStringArray(minp, returnVal, 1, resp12);

                break;

            case 3:
                roleName = minp.decodeString("name", format);
                showHidden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }

                bosAssignmentSt[] resp4 = bxo.getAssignments(ctx, roleName, showHidden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosAssignmentStArray(minp, returnVal, 1, resp4);

                break;

            case 4:

                roleName = minp.decodeString("name", format);
                showHidden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }

                // This is the same decode and encode shape as case 3, but it calls
                // getPGSCAssignments instead of getAssignments.
                bosAssignmentSt resp44[] = bxo.getPGSCAssignments(ctx, roleName, showHidden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosAssignmentStArray(minp, returnVal, 1, resp44);

                break;

            case 5:

                roleName = minp.decodeString("name", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }

                // The result is a plain boolean, so minp encodes it directly without a helper.
                boolean reshc = bxo.hasChildren(ctx, roleName);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                minp.encodeBoolean(returnVal, 1, reshc);

                break;

            default:
                break;

        }

        return cntxt;
    }

    /**
     * Handles one set request with the same decode, trace, call, reset and encode order as
     * dispatch_bosRole.
     */
    private static bosContext dispatch_bosSet(MatrixSession ctx, BufferedWriter bos, ByteArrayOutputStream bAos, Map<String, Object> hs, MatrixXMLSerializable minp, bosSet bxo, int methodId,
            String methodName, String s, int format) throws Exception {
        bosContext cntxt = null;
        String stateId = "";
        // methodId selects the set method; a non-empty stackTrace switches both session and set into XML trace mode
        switch (methodId) {
            case 0:
                String setName = minp.decodeString("name", format);
                // The visuals argument is decoded by the bosActiveVisualsSt constructor from minp.
                // It is read before stackTrace, following the same decode order as the other
                // arguments.
                bosActiveVisualsSt actVisuals = new bosActiveVisualsSt(minp, "visuals", format);
                String stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                bosBusinessObjectSt[] resp3 = bxo.getMembers(ctx, setName, actVisuals);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                String returnVal = "returnVal";
                bosArrays.bosBusinessObjectStArray(minp, returnVal, 1, resp3);

                break;

            case 1:
                setName = minp.decodeString("name", format);
                // The member list is decoded with decodeStringArray under the key "objects". Cases
                // 4 and 6 read their string arrays through bosArrays.bosStringArray instead.
                String[] busIde = minp.decodeStringArray("objects", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                // setMembers returns nothing, so the reply has only the start element written by
                // encodeStart and no returnVal.
                bxo.setMembers(ctx, setName, busIde);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);

                break;

            case 2:
                setName = minp.decodeString("name", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                // Remove returns nothing, so the reply is only the start element.
                bxo.Remove(ctx, setName);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);

                break;

            case 3:
                boolean showShiddden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                // This case reads only the showHidden argument and no set name, because it lists
                // all sets.
                bosAdminObjSt[] resp = bxo.list(ctx, showShiddden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosAdminObjStArray(minp, returnVal, 1, resp);
                break;
            case 4:

                setName = minp.decodeString("name", format);

                // The select keys are read under "objectSelect" and passed unchanged to
                // bxo.select.
                String[] objectSelects = bosArrays.bosStringArray(minp, "objectSelect", format);

                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                bosSelectObjectsDataSt resp7 = bxo.select(ctx, setName, objectSelects);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                resp7.encode(minp, returnVal, 1);

                break;

            case 5:

                setName = minp.decodeString("name", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                int respc = bxo.count(ctx, setName);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                minp.encodeInteger(returnVal, 1, respc);

                break;

            case 6:
                setName = minp.decodeString("name", format);
                // The request key is "index", but the value is passed to subsetSelect as its
                // offset argument.
                int offset = minp.decodeInteger("index", format);
                // The offset and count are passed through without any range check here. Any bounds
                // handling is left to subsetSelect.
                int count = minp.decodeInteger("count", format);

                objectSelects = bosArrays.bosStringArray(minp, "objectSelect", format);

                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                bosSelectObjectsDataSt resp9 = bxo.subsetSelect(ctx, setName, offset, count, objectSelects);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                resp9.encode(minp, returnVal, 1);

                break;

            case 7:

                setName = minp.decodeString("name", format);
                // These reuse the offset and count variables declared in case 6. That works
                // because all cases share one switch scope, so they are assigned again here before
                // use.
                offset = minp.decodeInteger("index", format);
                count = minp.decodeInteger("count", format);
                actVisuals = new bosActiveVisualsSt(minp, "visuals", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                bosBusinessObjectSt[] resp10 = bxo.subset(ctx, setName, offset, count, actVisuals);

                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosBusinessObjectStArray(minp, returnVal, 1, resp10);

                break;

            case 8:
                setName = minp.decodeString("name", format);
                String sortKey = minp.decodeString("sortKey", format);
                // Direction and sort data type are decoded as shorts and passed unchanged to sort.
                short direction = minp.decodeShort("direction", format);
                short dataType = minp.decodeShort("sortDataType", format);
                // The persistent flag is forwarded to sort along with the other sort arguments.
                boolean persistent = minp.decodeBoolean("persistent", format);
                actVisuals = new bosActiveVisualsSt(minp, "visuals", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                bosBusinessObjectSt resp11[] = bxo.sort(ctx, setName, sortKey, direction, dataType, persistent, actVisuals);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosBusinessObjectStArray(minp, returnVal, 1, resp11);
                break;

            default:
                break;

        }

        return cntxt;
    }

    /**
     * Handles one store request in the same order as the role and set dispatchers. Argument keys
     * differ by method: cases 0 to 2 use "name", cases 3 to 5 use "storeName", and case 6 uses
     * "store".
     */
    private static bosContext dispatch_bosStore(MatrixSession ctx, BufferedWriter bos, ByteArrayOutputStream bAos, Map<String, Object> hs, MatrixXMLSerializable minp, bosStore bsto, int methodId,
            String methodName, String s, int format) throws Exception {
        bosContext cntxt = null;
        String stateId = "";
        // methodId selects the store method; a non-empty stackTrace switches both session and store into XML trace mode
        switch (methodId) {
            case 0:

                String storeName = minp.decodeString("name", format);
                String stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // The returned attribute structure encodes itself into minp under "returnVal".
                bosStoreAttrbSt resp = bsto.open(ctx, storeName);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                String returnVal = "returnVal";
                resp.encode(minp, returnVal, 1);

                break;

            case 1:
                boolean showHidden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                bosAdminObjSt[] resp2 = bsto.list(ctx, showHidden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosAdminObjStArray(minp, returnVal, 1, resp2);

                break;

            case 2:
                storeName = minp.decodeString("name", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                bosLocationSt resp0 = bsto.getStore(ctx, storeName);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                resp0.encode(minp, returnVal, 1);

                break;
            case 3:
                // The store name is read under "storeName" here, not "name" as in cases 0 to 2.
                storeName = minp.decodeString("storeName", format);
                String locateOverride = minp.decodeString("locationOverride", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // The string result of preCheckin is encoded as a single string under "returnVal".
                String resp3 = bsto.preCheckin(ctx, storeName, locateOverride);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                minp.encodeString(returnVal, 1, resp3);

                break;
            case 4:
                storeName = minp.decodeString("storeName", format);
                locateOverride = minp.decodeString("locationOverride", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // This case takes the same two arguments as preCheckin but returns a location
                // structure, which encodes itself.
                bosLocationSt resp4 = bsto.getFcsInfo(ctx, storeName, locateOverride);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                resp4.encode(minp, returnVal, 1);

                break;

            case 5:
                storeName = minp.decodeString("storeName", format);
                String srcLocation = minp.decodeString("srcLocation", format);
                String destLocation = minp.decodeString("destLocation", format);
                // The proxy list is decoded before stackTrace, in the same argument order as the
                // other cases.
                bosBusinessObjectProxySt[] inList = bosArrays.bosBusinessObjectProxyStArray(minp, "inList", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // sync returns a proxy array that is encoded back through bosArrays under
                // "returnVal".
                bosBusinessObjectProxySt[] resp5 = bsto.sync(ctx, storeName, srcLocation, destLocation, inList);

                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosBusinessObjectProxyStArray(minp, returnVal, 1, resp5);

                break;

            case 6:
                // This case reads the store name under the key "store" and the object under "id".
                storeName = minp.decodeString("store", format);
                srcLocation = minp.decodeString("srcLocation", format);
                destLocation = minp.decodeString("destLocation", format);
                String busId = minp.decodeString("id", format);

                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // synchronize returns nothing, so the reply is only the start element.
                bsto.synchronize(ctx, storeName, srcLocation, destLocation, busId);

                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);

                break;

            case 7:
                String sitename = minp.decodeString("sitename", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // cloudmove returns nothing, so only encodeStart is written after it completes.
                bsto.cloudmove(ctx, sitename);

                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                break;

            default:
                break;

        }

        return cntxt;
    }
}
