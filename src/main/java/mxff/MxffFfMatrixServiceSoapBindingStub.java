/*
 * Every public method packs its arguments into parallel name and value arrays and hands them to
 * invoke, together with the class it expects back. invoke asks createCall for a fresh Axis Call,
 * which copies the stub's cached endpoint, credentials, timeout and session flag. createCall also
 * registers serializers for the five value classes and their arrays. invoke then declares each
 * parameter's XML type from the runtime class of the value and sets the return type. Faults are
 * matched on their fault string plus full dump before being turned into the not-initialized
 * exception or rethrown.
 */
package mxff;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP (rpc/encoded) client of the ff web service, port MxffFfMatrixService: each method calls the
 * operation of its name with its arguments through an Axis Call. A fault that names the
 * not-initialized exception comes back as com.calnera.mxff.NotInitializedException.
 */
public class MxffFfMatrixServiceSoapBindingStub extends org.apache.axis.client.Stub implements FfMatrixService {

    /**
     * This namespace qualifies every operation name and every type name that typeOf builds.
     */
    private static final String NS = "http://mxff";

    /**
     * createCall registers each of these classes on each new Call, together with its
     * one-dimensional array class, so the five beans give ten mappings.
     */
    private static final Class[] BEANS = {
        MxffFfNVPair.class, MxffFfString.class, MxffFfBusinessObject.class, MxffFfRelationship.class, MxffFfFile.class
    };

    /**
     * Keeps the given JAX-RPC service, or a new Axis Service when it is null, plus the endpoint.
     * Nothing is contacted until an operation runs createCall.
     */
    public MxffFfMatrixServiceSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        super.cachedEndpoint = endpointURL;
    }

    private static QName typeOf(Class c) {
        if (c == String.class) return XMLType.XSD_STRING;
        if (c == boolean.class || c == Boolean.class) return XMLType.XSD_BOOLEAN;
        if (c == int.class || c == Integer.class) return XMLType.XSD_INT;
        if (c == long.class || c == Long.class) return XMLType.XSD_LONG;
        if (c.isArray()) return new QName(NS, "ArrayOf_tns1_" + c.getComponentType().getSimpleName());
        return new QName(NS, c.getSimpleName());
    }

    /**
     * A new Call is built for every operation, so settings made on the stub after construction,
     * such as username, password, timeout or session, take effect on the next call. Only values
     * that were actually set are copied; unset ones keep the Call's defaults.
     */
    private Call createCall() throws RemoteException {
        try {
            Call call = (Call) super.service.createCall();
            call.setTargetEndpointAddress(super.cachedEndpoint);
            if (super.cachedUsername != null) call.setUsername(super.cachedUsername);
            if (super.cachedPassword != null) call.setPassword(super.cachedPassword);
            if (super.cachedTimeout != null) call.setTimeout(super.cachedTimeout);
            if (super.maintainSessionSet) call.setMaintainSession(super.maintainSession);
            for (int i = 0; i < BEANS.length; i++) {
                QName q = typeOf(BEANS[i]);
                // The bean is registered under its own QName. Its array class is registered under
                // the ArrayOf_ name, and the array serializer is told the component class and
                // QName, so arrays such as query's MxffFfBusinessObject[] can be written and read.
                call.registerTypeMapping(BEANS[i], q, new BeanSerializerFactory(BEANS[i], q), new BeanDeserializerFactory(BEANS[i], q));
                // Creating an empty array here is only a way to obtain the array class, for
                // example MxffFfFile[].class.
                Class array = java.lang.reflect.Array.newInstance(BEANS[i], 0).getClass();
                QName qa = typeOf(array);
                call.registerTypeMapping(array, qa, new ArraySerializerFactory(BEANS[i], q), new ArrayDeserializerFactory(q));
            }
            return call;
        } catch (Throwable t) {
            // Any failure while building or configuring the Call, checked or not, reaches the
            // caller as an AxisFault, which is a RemoteException.
            throw new AxisFault("Failure trying to get the Call object", t);
        }
    }

    /**
     * Names and args must be the same length and in the same order, because args[i] is read for
     * each names[i]. Returns is the class the answer is deserialized to, or null for an operation
     * with no result. The caller casts the returned Object to that class.
     */
    private Object invoke(String operation, String[] names, Object[] args, Class returns) throws RemoteException {
        Call call = createCall();
        call.setOperationName(new QName(NS, operation));
        for (int i = 0; i < names.length; i++) {
            // The XML type comes from the value actually passed, not from the method signature. A
            // boxed Integer becomes int and then xsd:int. A subclass passed where MxffFfBasics is
            // declared is typed by its own name. A null value is declared as xsd:string.
            call.addParameter(names[i], typeOf(args[i] == null ? String.class : primitive(args[i].getClass())), ParameterMode.IN);
        }
        if (returns == null) {
            // An operation without a result still needs a declared return type, and AXIS_VOID
            // tells Axis to expect none.
            call.setReturnType(XMLType.AXIS_VOID);
        } else {
            // The class is given alongside the QName so the deserializer produces that Java type,
            // for example MxffFfBusinessObject[] for query.
            call.setReturnType(typeOf(returns), returns);
        }
        try {
            return call.invoke(args);
        } catch (AxisFault fault) {
            // The fault string and the full dump are searched together, so the exception name is
            // found whether the server put it in the message or only in the detail.
            String text = fault.getFaultString() + " " + fault.dumpToString();
            if (text.indexOf("NotInitializedException") >= 0) {
                // Only the fault string goes into the new exception; the dump was used only for
                // matching. Because invoke declares only RemoteException, this exception type must
                // be a RemoteException subclass or unchecked.
                throw new com.calnera.mxff.NotInitializedException(fault.getFaultString());
            }
            // Any fault that does not mention the not-initialized exception is rethrown unchanged.
            throw fault;
        }
    }

    /**
     * Turns the wrapper class of a boxed argument back into its primitive before typeOf runs.
     * Since typeOf maps both forms to the same XSD type, the declared type is the same either way,
     * and every other class passes through unchanged.
     */
    private static Class primitive(Class c) {
        if (c == Boolean.class) return boolean.class;
        if (c == Integer.class) return int.class;
        if (c == Long.class) return long.class;
        return c;
    }

    public String init(MxffFfNVPair[] config, boolean useFrameworkCtx) throws RemoteException {
        // The boolean is boxed because invoke takes Object values. It is sent as xsd:boolean, and
        // the answer is read as xsd:string.
        return (String) invoke("init", new String[] {"config", "useFrameworkCtx"}, new Object[] {config, new Boolean(useFrameworkCtx)}, String.class);
    }

    public void remove(String id, String aux) throws RemoteException, com.calnera.mxff.NotInitializedException {
        invoke("remove", new String[] {"id", "aux"}, new Object[] {id, aux}, null);
    }

    public void start(boolean attachWorkItem) throws RemoteException, com.calnera.mxff.NotInitializedException {
        invoke("start", new String[] {"attachWorkItem"}, new Object[] {new Boolean(attachWorkItem)}, null);
    }

    public MxffFfBusinessObject create(String type, String name, String revision, String vault, String policy) throws RemoteException, com.calnera.mxff.NotInitializedException {
        return (MxffFfBusinessObject) invoke("create", new String[] {"type", "name", "revision", "vault", "policy"}, new Object[] {type, name, revision, vault, policy}, MxffFfBusinessObject.class);
    }

    public MxffFfBusinessObject[] query(String type, String name, String revision, String owner, String vault, String where, boolean expandtype, int limit) throws RemoteException, com.calnera.mxff.NotInitializedException {
        // Expandtype and limit are boxed and sent as xsd:boolean and xsd:int. The answer is read
        // as ArrayOf_tns1_MxffFfBusinessObject.
        return (MxffFfBusinessObject[]) invoke("query", new String[] {"type", "name", "revision", "owner", "vault", "where", "expandtype", "limit"}, new Object[] {type, name, revision, owner, vault, where, new Boolean(expandtype), new Integer(limit)}, MxffFfBusinessObject[].class);
    }

    public MxffFfRelationship connect(String type, String fromoid, String tooid, String fromrelease) throws RemoteException {
        return (MxffFfRelationship) invoke("connect", new String[] {"type", "fromoid", "tooid", "fromrelease"}, new Object[] {type, fromoid, tooid, fromrelease}, MxffFfRelationship.class);
    }

    public void setAttributes(String type, MxffFfBasics destbasics) throws RemoteException {
        // Because MxffFfBasics is abstract, a non-null destbasics is always a subclass and is
        // declared by that subclass's name, for example MxffFfRelationship.
        invoke("setAttributes", new String[] {"type", "destbasics"}, new Object[] {type, destbasics}, null);
    }

    public void abort() throws RemoteException {
        // Operations without arguments pass empty arrays, so no parameter is added to the Call.
        invoke("abort", new String[] {}, new Object[] {}, null);
    }

    public void commit() throws RemoteException {
        invoke("commit", new String[] {}, new Object[] {}, null);
    }

    public MxffFfBusinessObject createCopy(String type, String name, String revision, String vault) throws RemoteException {
        return (MxffFfBusinessObject) invoke("createCopy", new String[] {"type", "name", "revision", "vault"}, new Object[] {type, name, revision, vault}, MxffFfBusinessObject.class);
    }

    public MxffFfNVPair[] preCheckin(String oid, String appid, String matrixfmt) throws RemoteException, com.calnera.mxff.NotInitializedException {
        return (MxffFfNVPair[]) invoke("preCheckin", new String[] {"oid", "appid", "matrixfmt"}, new Object[] {oid, appid, matrixfmt}, MxffFfNVPair[].class);
    }

    public MxffFfBasics getBasics(String oid, String attribsel) throws RemoteException, com.calnera.mxff.NotInitializedException {
        // The answer is declared under the type name MxffFfBasics, and whatever Axis deserializes
        // for it is cast to the abstract base.
        return (MxffFfBasics) invoke("getBasics", new String[] {"oid", "attribsel"}, new Object[] {oid, attribsel}, MxffFfBasics.class);
    }

    public MxffFfNVPair[] getAllAttributes(String oid, String attribsel) throws RemoteException, com.calnera.mxff.NotInitializedException {
        return (MxffFfNVPair[]) invoke("getAllAttributes", new String[] {"oid", "attribsel"}, new Object[] {oid, attribsel}, MxffFfNVPair[].class);
    }

    public void prepare() throws RemoteException {
        invoke("prepare", new String[] {}, new Object[] {}, null);
    }

    public MxffFfBasics[] getBasicsList(String oid, MxffFfString[] attribsel) throws RemoteException, com.calnera.mxff.NotInitializedException {
        return (MxffFfBasics[]) invoke("getBasicsList", new String[] {"oid", "attribsel"}, new Object[] {oid, attribsel}, MxffFfBasics[].class);
    }

    public String getSingleAttribute(String oid, String attribute, String attribsel) throws RemoteException, com.calnera.mxff.NotInitializedException {
        return (String) invoke("getSingleAttribute", new String[] {"oid", "attribute", "attribsel"}, new Object[] {oid, attribute, attribsel}, String.class);
    }

    public MxffFfString[] getSingleAttributeList(String oid, MxffFfString[] attribute, String attribsel) throws RemoteException, com.calnera.mxff.NotInitializedException {
        // Lists of strings travel as arrays of the single-field MxffFfString bean, declared as
        // ArrayOf_tns1_MxffFfString both ways.
        return (MxffFfString[]) invoke("getSingleAttributeList", new String[] {"oid", "attribute", "attribsel"}, new Object[] {oid, attribute, attribsel}, MxffFfString[].class);
    }

    public MxffFfBusinessObject lookupTNR(String type, String name, String revision, String vault) throws RemoteException, com.calnera.mxff.NotInitializedException {
        return (MxffFfBusinessObject) invoke("lookupTNR", new String[] {"type", "name", "revision", "vault"}, new Object[] {type, name, revision, vault}, MxffFfBusinessObject.class);
    }

    public MxffFfBusinessObject[] queryNext() throws RemoteException, com.calnera.mxff.NotInitializedException {
        return (MxffFfBusinessObject[]) invoke("queryNext", new String[] {}, new Object[] {}, MxffFfBusinessObject[].class);
    }

    public MxffFfRelationship[] getRelationships(String appid, MxffFfString[] relvec, String direction, boolean findonce) throws RemoteException, com.calnera.mxff.NotInitializedException {
        return (MxffFfRelationship[]) invoke("getRelationships", new String[] {"appid", "relvec", "direction", "findonce"}, new Object[] {appid, relvec, direction, new Boolean(findonce)}, MxffFfRelationship[].class);
    }

    public MxffFfFile[] getFiles(String oid, String matrixfmt) throws RemoteException, com.calnera.mxff.NotInitializedException {
        return (MxffFfFile[]) invoke("getFiles", new String[] {"oid", "matrixfmt"}, new Object[] {oid, matrixfmt}, MxffFfFile[].class);
    }

    public boolean removeFile(String oid, String matrixfmt, String mode) throws RemoteException {
        // boolean.class maps to xsd:boolean, and the Boolean that Axis returns is unboxed here.
        return ((Boolean) invoke("removeFile", new String[] {"oid", "matrixfmt", "mode"}, new Object[] {oid, matrixfmt, mode}, boolean.class)).booleanValue();
    }

    public MxffFfNVPair[] checkout(String oid, String file, String type, String path, boolean onlymetadata, String sourceDir) throws RemoteException, com.calnera.mxff.NotInitializedException {
        return (MxffFfNVPair[]) invoke("checkout", new String[] {"oid", "file", "type", "path", "onlymetadata", "sourceDir"}, new Object[] {oid, file, type, path, new Boolean(onlymetadata), sourceDir}, MxffFfNVPair[].class);
    }

    public MxffFfNVPair[] checkinStart(String oid, String file, String type, String path, String compressFormat, String filenamepattern, boolean ignoreCheck4SumError) throws RemoteException, com.calnera.mxff.NotInitializedException {
        return (MxffFfNVPair[]) invoke("checkinStart", new String[] {"oid", "file", "type", "path", "compressFormat", "filenamepattern", "ignoreCheck4SumError"}, new Object[] {oid, file, type, path, compressFormat, filenamepattern, new Boolean(ignoreCheck4SumError)}, MxffFfNVPair[].class);
    }

    public void checkinEnd(String oid, String file, String type, String path, String image, long size, boolean submit, String submitSelect) throws RemoteException, com.calnera.mxff.NotInitializedException {
        // Size goes as a Long declared xsd:long, so values beyond the int range are kept.
        invoke("checkinEnd", new String[] {"oid", "file", "type", "path", "image", "size", "submit", "submitSelect"}, new Object[] {oid, file, type, path, image, new Long(size), new Boolean(submit), submitSelect}, null);
    }

    public void checkin(String oid, String file, String type, String path, String compressionFmt, boolean ignoreCheck4SumError, String format) throws RemoteException, com.calnera.mxff.NotInitializedException {
        invoke("checkin", new String[] {"oid", "file", "type", "path", "compressionFmt", "ignoreCheck4SumError", "format"}, new Object[] {oid, file, type, path, compressionFmt, new Boolean(ignoreCheck4SumError), format}, null);
    }
}
