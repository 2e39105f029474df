package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Routes one decoded XML request to an operation on a license or resource object. Each handler
 * decodes all of its inputs first, then runs the operation, and only then resets the serializer
 * and writes the response, so a failing operation starts no response here.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

    /*
     * Decodes a bosNamedUserLicense request, mirrors the client's stack trace setting onto the
     * session and the license object, calls the selected operation and encodes its result.
     */
    private static bosContext dispatch_bosNamedUserLicense(MatrixSession session, BufferedWriter writer,
            ByteArrayOutputStream stream, Map<String, Object> values, MatrixXMLSerializable serializable,
            bosNamedUserLicense license, int op, String method, String responseName, int inputIndex) throws Exception {
        // Never assigned in any branch, so every call returns null to the caller.
        bosContext context = null;
        String prefix = "";
        // The op number picks one operation on bosNamedUserLicense, in order: 0 getLicenseInfo, 1
        // getAssignedProducts, 2 getAssignedApps, 3 getAuthorizedProducts, 4
        // refreshAuthorizedProducts, 5 getLicenseUsage, 6 getUserLicenseUsage, 7 releaseLicenses,
        // 8 reserveLicenses, 9 validateAuthorization, 10 getIncludedInProducts. Renumbering a case
        // changes which request runs which operation.
        switch (op) {
            case 0:
                {
                    String onlineInstance = serializable.decodeString("onlineInstance", inputIndex);
                    String[] licenses = bosArrays.bosStringArray(serializable, "licenses", inputIndex);
                    String licServerName = serializable.decodeString("licServerName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    // Both the session and the license object are written on every request. A null
                    // or empty stackTrace turns the XML flag off and stores "" instead of leaving
                    // the old value, so a trace from an earlier request never carries over to this
                    // one.
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        license.setXML(true);
                        license.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        license.setXML(false);
                        license.setXMLStackTrace("");
                    }
                    // The operation runs before reset, so any exception it throws reaches the
                    // caller before this method has begun a response.
                    bosLicenseInfoSt[] licenseInfo = license.getLicenseInfo(session, onlineInstance, licenses, licServerName);
                    serializable.reset(writer, stream);
                    // The response root is encoded at level 0 and its return value one level below
                    // it, at 1. This holds for every case.
                    serializable.encodeStart(responseName, null, 0);
                    // Encodes the result array under the fixed element name "returnVal", which
                    // every returning case uses.
                    bosArrays.bosLicenseInfoStArray(serializable, "returnVal", 1, licenseInfo);
                    break;
                }
            case 1:
                {
                    String userName = serializable.decodeString("userName", inputIndex);
                    String onlineInstance = serializable.decodeString("onlineInstance", inputIndex);
                    boolean richClient = serializable.decodeBoolean("richClient", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        license.setXML(true);
                        license.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        license.setXML(false);
                        license.setXMLStackTrace("");
                    }
                    bosLicenseSt[] assignedProducts = license.getAssignedProducts(session, userName, onlineInstance, richClient);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    bosArrays.bosLicenseStArray(serializable, "returnVal", 1, assignedProducts);
                    break;
                }
            case 2:
                {
                    String userName = serializable.decodeString("userName", inputIndex);
                    String onlineInstance = serializable.decodeString("onlineInstance", inputIndex);
                    boolean richClient = serializable.decodeBoolean("richClient", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        license.setXML(true);
                        license.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        license.setXML(false);
                        license.setXMLStackTrace("");
                    }
                    bosLicenseSt[] assignedApps = license.getAssignedApps(session, userName, onlineInstance, richClient);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    bosArrays.bosLicenseStArray(serializable, "returnVal", 1, assignedApps);
                    break;
                }
            case 3:
                {
                    // This operation has no user or instance inputs. Only the expansion flag and
                    // the trace setting are decoded.
                    boolean isExpanded = serializable.decodeBoolean("isExpanded", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        license.setXML(true);
                        license.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        license.setXML(false);
                        license.setXMLStackTrace("");
                    }
                    String[] authorizedProducts = license.getAuthorizedProducts(session, isExpanded);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    bosArrays.bosStringArray(serializable, "returnVal", 1, authorizedProducts);
                    break;
                }
            case 4:
                {
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        license.setXML(true);
                        license.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        license.setXML(false);
                        license.setXMLStackTrace("");
                    }
                    // Returns nothing, so the response below is only the start element with no
                    // returnVal.
                    license.refreshAuthorizedProducts(session);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    break;
                }
            case 5:
                {
                    String onlineInstance = serializable.decodeString("onlineInstance", inputIndex);
                    String licName = serializable.decodeString("licName", inputIndex);
                    String licServerName = serializable.decodeString("licServerName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        license.setXML(true);
                        license.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        license.setXML(false);
                        license.setXMLStackTrace("");
                    }
                    bosLicenseUsageSt[] licenseUsage = license.getLicenseUsage(session, onlineInstance, licName, licServerName);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    bosArrays.bosLicenseUsageStArray(serializable, "returnVal", 1, licenseUsage);
                    break;
                }
            case 6:
                {
                    String userName = serializable.decodeString("userName", inputIndex);
                    String onlineInstance = serializable.decodeString("onlineInstance", inputIndex);
                    String licServerName = serializable.decodeString("licServerName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        license.setXML(true);
                        license.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        license.setXML(false);
                        license.setXMLStackTrace("");
                    }
                    bosLicenseUsageSt[] userLicenseUsage = license.getUserLicenseUsage(session, userName, onlineInstance, licServerName);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    bosArrays.bosLicenseUsageStArray(serializable, "returnVal", 1, userLicenseUsage);
                    break;
                }
            case 7:
                {
                    String userName = serializable.decodeString("userName", inputIndex);
                    String onlineInstance = serializable.decodeString("onlineInstance", inputIndex);
                    String[] licenses = bosArrays.bosStringArray(serializable, "licenses", inputIndex);
                    String licServerName = serializable.decodeString("licServerName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        license.setXML(true);
                        license.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        license.setXML(false);
                        license.setXMLStackTrace("");
                    }
                    // Release and reserve take the same five inputs and differ only in the call
                    // made. Neither returns a value, so each response is just the start element.
                    license.releaseLicenses(session, userName, onlineInstance, licenses, licServerName);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    break;
                }
            case 8:
                {
                    String userName = serializable.decodeString("userName", inputIndex);
                    String onlineInstance = serializable.decodeString("onlineInstance", inputIndex);
                    String[] licenses = bosArrays.bosStringArray(serializable, "licenses", inputIndex);
                    String licServerName = serializable.decodeString("licServerName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        license.setXML(true);
                        license.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        license.setXML(false);
                        license.setXMLStackTrace("");
                    }
                    license.reserveLicenses(session, userName, onlineInstance, licenses, licServerName);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    break;
                }
            case 9:
                {
                    String[] list = bosArrays.bosStringArray(serializable, "list", inputIndex);
                    // The type value goes to validateAuthorization without any check here.
                    int type = serializable.decodeInteger("type", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        license.setXML(true);
                        license.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        license.setXML(false);
                        license.setXMLStackTrace("");
                    }
                    String[] authorized = license.validateAuthorization(session, list, type);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    bosArrays.bosStringArray(serializable, "returnVal", 1, authorized);
                    break;
                }
            case 10:
                {
                    String product = serializable.decodeString("product", inputIndex);
                    // The mask value goes to getIncludedInProducts unchanged.
                    int mask = serializable.decodeInteger("mask", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        license.setXML(true);
                        license.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        license.setXML(false);
                        license.setXMLStackTrace("");
                    }
                    String[] includedInProducts = license.getIncludedInProducts(session, product, mask);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    bosArrays.bosStringArray(serializable, "returnVal", 1, includedInProducts);
                    break;
                }
            // An unknown op decodes nothing and runs no operation. It also skips reset and
            // encodeStart, so this method writes no response at all.
            default:
                break;
        }
        return context;
    }

    /*
     * Decodes a bosResourceObject request, mirrors the client's stack trace setting onto the
     * session and the resource object, calls the selected operation and encodes its result.
     */
    private static bosContext dispatch_bosResourceObject(MatrixSession session, BufferedWriter writer,
            ByteArrayOutputStream stream, Map<String, Object> values, MatrixXMLSerializable serializable,
            bosResourceObject resource, int op, String method, String responseName, int inputIndex) throws Exception {
        bosContext context = null;
        String prefix = "";
        // The op number picks one operation on bosResourceObject, in order: 0 open, 1 update, 2
        // list, 3 Remove, 4 getModificationTime, 5 getCreationTime, 6 getMimeType, 7 setMimeType,
        // 8 getResourceObjectData, 9 setResourceObjectData.
        switch (op) {
            case 0:
                {
                    String name = serializable.decodeString("name", inputIndex);
                    String lang = serializable.decodeString("lang", inputIndex);
                    String content = serializable.decodeString("content", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    // The resource object gets the same trace flag and text as the session. An
                    // empty or absent trace clears both, so no setting from an earlier request
                    // persists.
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        resource.setXML(true);
                        resource.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        resource.setXML(false);
                        resource.setXMLStackTrace("");
                    }
                    // open returns one attribute structure rather than an array.
                    bosResourceObjectAttrbSt attributes = resource.open(session, name, lang, content);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    // The structure encodes itself under "returnVal" at level 1, which matches how
                    // the array results are written.
                    attributes.encode(serializable, "returnVal", 1);
                    break;
                }
            case 1:
                {
                    // The attribute structure is built straight from the request element "resattr"
                    // and is decoded before the trace setting, like every other input.
                    bosResourceObjectAttrbSt attributes = new bosResourceObjectAttrbSt(serializable, "resattr", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        resource.setXML(true);
                        resource.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        resource.setXML(false);
                        resource.setXMLStackTrace("");
                    }
                    // update returns nothing, so only the start element is written.
                    resource.update(session, attributes);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    break;
                }
            case 2:
                {
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        resource.setXML(true);
                        resource.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        resource.setXML(false);
                        resource.setXMLStackTrace("");
                    }
                    // list takes no inputs besides the session.
                    String[] names = resource.list(session);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    bosArrays.bosStringArray(serializable, "returnVal", 1, names);
                    break;
                }
            case 3:
                {
                    String dbName = serializable.decodeString("dbName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        resource.setXML(true);
                        resource.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        resource.setXML(false);
                        resource.setXMLStackTrace("");
                    }
                    // The trace setting is applied before the removal, so the call runs with this
                    // request's setting.
                    resource.Remove(session, dbName);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    break;
                }
            case 4:
                {
                    String dbName = serializable.decodeString("dbName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        resource.setXML(true);
                        resource.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        resource.setXML(false);
                        resource.setXMLStackTrace("");
                    }
                    // The time comes back as an int and is written as an integer returnVal. No
                    // conversion is done here.
                    int modificationTime = resource.getModificationTime(session, dbName);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    serializable.encodeInteger("returnVal", 1, modificationTime);
                    break;
                }
            case 5:
                {
                    String dbName = serializable.decodeString("dbName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        resource.setXML(true);
                        resource.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        resource.setXML(false);
                        resource.setXMLStackTrace("");
                    }
                    // Written the same way as the modification time, as an int returnVal.
                    int creationTime = resource.getCreationTime(session, dbName);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    serializable.encodeInteger("returnVal", 1, creationTime);
                    break;
                }
            case 6:
                {
                    String dbName = serializable.decodeString("dbName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        resource.setXML(true);
                        resource.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        resource.setXML(false);
                        resource.setXMLStackTrace("");
                    }
                    String mimeType = resource.getMimeType(session, dbName);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    // The MIME type string is passed to the encoder exactly as the resource object
                    // returned it.
                    serializable.encodeString("returnVal", 1, mimeType);
                    break;
                }
            case 7:
                {
                    // The MIME type is decoded before dbName, and setMimeType is called with them
                    // in that order: mimeType first, then dbName.
                    String mimeType = serializable.decodeString("mimeType", inputIndex);
                    String dbName = serializable.decodeString("dbName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        resource.setXML(true);
                        resource.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        resource.setXML(false);
                        resource.setXMLStackTrace("");
                    }
                    resource.setMimeType(session, mimeType, dbName);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    break;
                }
            case 8:
                {
                    String dbName = serializable.decodeString("dbName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        resource.setXML(true);
                        resource.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        resource.setXML(false);
                        resource.setXMLStackTrace("");
                    }
                    // The raw bytes are sent back through encodeByteArray. Their format is left to
                    // the serializer.
                    byte[] resourceObjectData = resource.getResourceObjectData(session, dbName);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    serializable.encodeByteArray("returnVal", 1, resourceObjectData);
                    break;
                }
            case 9:
                {
                    // The payload bytes are decoded before dbName, and setResourceObjectData takes
                    // them in that order: data first, then dbName.
                    byte[] data = serializable.decodeByteArray("data", inputIndex);
                    String dbName = serializable.decodeString("dbName", inputIndex);
                    String stackTrace = serializable.decodeString("stackTrace", inputIndex);
                    if (stackTrace != null && !stackTrace.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTrace);
                        resource.setXML(true);
                        resource.setXMLStackTrace(stackTrace);
                    } else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        resource.setXML(false);
                        resource.setXMLStackTrace("");
                    }
                    resource.setResourceObjectData(session, data, dbName);
                    serializable.reset(writer, stream);
                    serializable.encodeStart(responseName, null, 0);
                    break;
                }
            // An unknown op leaves the writer untouched, with no reset and no start element.
            default:
                break;
        }
        // Always null, since no branch assigns the context.
        return context;
    }
}
