/*
 * Stand-in for the federated-vault web service (a host) that com.calnera.mxff.ffWebServiceProvider
 * calls through mxff.MxffFfMatrixServiceSoapBindingStub: Axis's SimpleAxisServer on 127.0.0.1
 * serves the SOAP (rpc/encoded) operations of the port MxffFfMatrixService (namespace
 * http://mxff) over an in-memory store of business objects, connections, their attributes and
 * their files, which the calls fill. Its schema (the types, relationships, attributes and policies
 * it holds, in the XML that com.calnera.mxff.ffNames reads) is a file given at start: init hands it
 * out, and every other call before init is refused with com.calnera.mxff.NotInitializedException,
 * as after a restart. An object keeps the attributes that the schema gives its type and the four
 * values $$DESCRIPTION, $$IMAGE, $$NEXT and $$PREV. start(true) begins a transaction, commit keeps
 * it, abort puts back the objects and files as they were at its start. Files are kept as what the
 * check-in calls report (store, format, name, size); their content goes through the FCS. Query
 * where-clauses are not supported.
 */
package mxffstub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.MessageContext;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.calnera.mxff.NotInitializedException;

import designsyncstub.DesignSyncServer;
import mxff.FfMatrixService;
import mxff.MxffFfBasics;
import mxff.MxffFfBusinessObject;
import mxff.MxffFfFile;
import mxff.MxffFfNVPair;
import mxff.MxffFfRelationship;
import mxff.MxffFfString;

public class FfMatrixServer {
    static final String NS = "http://mxff";
    static final List<String> OBJECT_VALUES = Arrays.asList("$$DESCRIPTION", "$$IMAGE", "$$NEXT", "$$PREV");

    /**
     * The service object (one for the server), in the order of arguments that
     * ffWebServiceProvider sends: the user first. Axis reads the parameter names of its operations
     * from this class's bytecode, which it can read only without invokedynamic entries: no lambdas
     * and no joining of strings with + here.
     */
    public static class Service implements FfMatrixService {
        boolean initialized;
        /** Business objects and connections by oid. */
        Map<String, MxffFfBasics> objects = new LinkedHashMap<>();
        /** The files of each object. */
        Map<String, List<MxffFfFile>> files = new LinkedHashMap<>();
        /** What a query found beyond its limit, for queryNext. */
        final List<MxffFfBusinessObject> pending = new ArrayList<>();
        int limit, next;
        byte[] before;

        void check() throws NotInitializedException {
            if (!initialized)
                throw new NotInitializedException("init has not been called since the service started");
        }

        MxffFfBasics object(String oid) throws RemoteException {
            check();
            if (!objects.containsKey(oid))
                throw new RemoteException(String.join(" ", "object", oid, "does not exist"));
            return objects.get(oid);
        }

        MxffFfBusinessObject bus(String oid) throws RemoteException {
            if (!(object(oid) instanceof MxffFfBusinessObject))
                throw new RemoteException(String.join(" ", oid, "is not a business object"));
            return (MxffFfBusinessObject) objects.get(oid);
        }

        String oid() {
            return "ff.".concat(String.valueOf(++next));
        }

        public String init(MxffFfNVPair[] config, boolean updateSchema) {
            initialized = true;
            return schema();
        }

        public void start(boolean update) throws RemoteException {
            check();
            if (update)
                before = save(objects, files);
        }

        public void prepare() throws RemoteException {
            check();
        }

        public void commit() throws RemoteException {
            check();
            before = null;
        }

        public void abort() throws RemoteException {
            check();
            if (before != null) {
                Object[] saved = restore(before);
                objects = (Map<String, MxffFfBasics>) saved[0];
                files = (Map<String, List<MxffFfFile>>) saved[1];
            }
            before = null;
        }

        public MxffFfBusinessObject lookupTNR(String user, String type, String name, String rev) throws RemoteException {
            check();
            for (MxffFfBasics b : objects.values())
                if (b instanceof MxffFfBusinessObject && b.getType().equals(type) && ((MxffFfBusinessObject) b).getName().equals(name)
                    && ((MxffFfBusinessObject) b).getRevision().equals(rev))
                    return (MxffFfBusinessObject) b;
            return null;
        }

        public MxffFfBusinessObject create(String user, String type, String name, String rev, String policy) throws RemoteException {
            if (lookupTNR(user, type, name, rev) != null)
                throw new RemoteException(String.join(" ", "business object", type, name, rev, "already exists"));
            MxffFfBusinessObject b = new MxffFfBusinessObject();
            b.setOid(oid());
            b.setType(type);
            b.setName(name);
            b.setRevision(rev);
            b.setPolicy(policy);
            b.setOwner(user);
            b.setCreated(now());
            b.setModified(b.getCreated());
            b.setAttributes(new MxffFfNVPair[0]);
            objects.put(b.getOid(), b);
            return b;
        }

        public MxffFfBusinessObject createCopy(String user, String oid, String name, String rev) throws RemoteException {
            MxffFfBusinessObject from = bus(oid);
            MxffFfBusinessObject b = create(user, from.getType(), name, rev, from.getPolicy());
            b.setAttributes(from.getAttributes());
            return b;
        }

        public MxffFfRelationship connect(String user, String type, String from, String to) throws RemoteException {
            bus(from);
            bus(to);
            MxffFfRelationship r = new MxffFfRelationship();
            r.setOid(oid());
            r.setType(type);
            r.setFrom(from);
            r.setTo(to);
            r.setAttributes(new MxffFfNVPair[0]);
            objects.put(r.getOid(), r);
            return r;
        }

        public void remove(String user, String oid) throws RemoteException {
            object(oid);
            objects.remove(oid);
            files.remove(oid);
            List<String> ends = new ArrayList<>();
            for (MxffFfBasics b : objects.values())
                if (b instanceof MxffFfRelationship && (oid.equals(((MxffFfRelationship) b).getFrom()) || oid.equals(((MxffFfRelationship) b).getTo())))
                    ends.add(b.getOid());
            objects.keySet().removeAll(ends);
        }

        public MxffFfBusinessObject[] query(String user, String type, String name, String rev, String owner, String where, boolean expand, int limit)
            throws RemoteException {
            check();
            if (where != null && !where.isEmpty())
                throw new RemoteException("where clauses are not supported by the federated-vault stand-in");
            pending.clear();
            this.limit = limit;
            for (MxffFfBasics b : objects.values())
                if (b instanceof MxffFfBusinessObject && listed(type, b.getType()) && matches(name, ((MxffFfBusinessObject) b).getName())
                    && matches(rev, ((MxffFfBusinessObject) b).getRevision()) && listed(owner, ((MxffFfBusinessObject) b).getOwner()))
                    pending.add((MxffFfBusinessObject) b);
            return queryNext();
        }

        public MxffFfBusinessObject[] queryNext() throws RemoteException {
            check();
            List<MxffFfBusinessObject> batch = pending.subList(0, limit > 0 ? Math.min(limit, pending.size()) : pending.size());
            MxffFfBusinessObject[] found = batch.toArray(new MxffFfBusinessObject[0]);
            batch.clear();
            return found;
        }

        public MxffFfRelationship[] getRelationships(String user, MxffFfString[] oids, String type, boolean from) throws RemoteException {
            check();
            Set<String> ends = new HashSet<>();
            for (MxffFfString oid : oids)
                ends.add(oid.getString());
            List<MxffFfRelationship> found = new ArrayList<>();
            for (MxffFfBasics b : objects.values())
                if (b instanceof MxffFfRelationship && listed(type, b.getType())
                    && ends.contains(from ? ((MxffFfRelationship) b).getFrom() : ((MxffFfRelationship) b).getTo()))
                    found.add((MxffFfRelationship) b);
            return found.toArray(new MxffFfRelationship[0]);
        }

        public MxffFfBasics getBasics(String user, String oid) throws RemoteException {
            return object(oid);
        }

        public MxffFfBasics[] getBasicsList(String user, MxffFfString[] oids) throws RemoteException {
            MxffFfBasics[] found = new MxffFfBasics[oids.length];
            for (int i = 0; i < oids.length; i++)
                found[i] = object(oids[i].getString());
            return found;
        }

        public MxffFfNVPair[] getAllAttributes(String user, String oid) throws RemoteException {
            return object(oid).getAttributes();
        }

        public String getSingleAttribute(String user, String oid, String attribute) throws RemoteException {
            for (MxffFfNVPair a : object(oid).getAttributes())
                if (a.getName().equals(attribute))
                    return a.getValue();
            return null;
        }

        public MxffFfString[] getSingleAttributeList(String user, MxffFfString[] oids, String attribute) throws RemoteException {
            MxffFfString[] values = new MxffFfString[oids.length];
            for (int i = 0; i < oids.length; i++)
                values[i] = new MxffFfString(getSingleAttribute(user, oids[i].getString(), attribute));
            return values;
        }

        /** Takes the fields that are given and the attributes that the object's type has. */
        public void setAttributes(String user, MxffFfBasics basics) throws RemoteException {
            MxffFfBasics b = object(basics.getOid());
            if (basics.getType() != null)
                b.setType(basics.getType());
            if (b instanceof MxffFfBusinessObject && basics instanceof MxffFfBusinessObject) {
                MxffFfBusinessObject to = (MxffFfBusinessObject) b, from = (MxffFfBusinessObject) basics;
                to.setName(from.getName() != null ? from.getName() : to.getName());
                to.setRevision(from.getRevision() != null ? from.getRevision() : to.getRevision());
                to.setOwner(from.getOwner() != null ? from.getOwner() : to.getOwner());
                to.setLocker(from.getLocker() != null ? from.getLocker() : to.getLocker());
                to.setPolicy(from.getPolicy() != null ? from.getPolicy() : to.getPolicy());
                to.setState(from.getState() != null ? from.getState() : to.getState());
                to.setModified(now());
            }
            Map<String, String> values = new LinkedHashMap<>();
            for (MxffFfNVPair a : b.getAttributes())
                values.put(a.getName(), a.getValue());
            Set<String> known = attributes(schema(), b.getType());
            for (MxffFfNVPair a : basics.getAttributes() == null ? new MxffFfNVPair[0] : basics.getAttributes())
                if (known.contains(a.getName()) || OBJECT_VALUES.contains(a.getName()))
                    values.put(a.getName(), a.getValue());
            List<MxffFfNVPair> pairs = new ArrayList<>();
            for (Map.Entry<String, String> e : values.entrySet())
                pairs.add(new MxffFfNVPair(e.getKey(), e.getValue()));
            b.setAttributes(pairs.toArray(new MxffFfNVPair[0]));
        }

        public MxffFfFile[] getFiles(String user, String oid) throws RemoteException {
            bus(oid);
            return files.containsKey(oid) ? files.get(oid).toArray(new MxffFfFile[0]) : new MxffFfFile[0];
        }

        public boolean removeFile(String user, String oid, String path) throws RemoteException {
            bus(oid);
            List<MxffFfFile> removed = new ArrayList<>();
            for (MxffFfFile f : files.containsKey(oid) ? files.get(oid) : removed)
                if (f.getFile().equals(path))
                    removed.add(f);
            return !removed.isEmpty() && files.get(oid).removeAll(removed);
        }

        /** Where the next check-in to the store goes. */
        public MxffFfNVPair[] preCheckin(String user, String store, String location) throws RemoteException {
            check();
            return new MxffFfNVPair[] { new MxffFfNVPair("store", store), new MxffFfNVPair("location", location) };
        }

        public MxffFfNVPair[] checkinStart(String user, String oid, String store, String location, String format, String file, boolean append)
            throws RemoteException {
            bus(oid);
            return new MxffFfNVPair[] { new MxffFfNVPair("store", store), new MxffFfNVPair("location", location), new MxffFfNVPair("format", format),
                new MxffFfNVPair("file", file) };
        }

        public void checkinEnd(String user, String oid, String store, String format, String file, long size, boolean append, String response)
            throws RemoteException {
            add(oid, store, format, file, size, append);
        }

        public void checkin(String user, String oid, String store, String format, String file, boolean append, String response) throws RemoteException {
            add(oid, store, format, file, 0, append);
        }

        void add(String oid, String store, String format, String name, long size, boolean append) throws RemoteException {
            bus(oid);
            if (!files.containsKey(oid))
                files.put(oid, new ArrayList<MxffFfFile>());
            List<MxffFfFile> removed = new ArrayList<>();
            for (MxffFfFile f : files.get(oid))
                if (f.getFormat().equals(format) && (!append || f.getFile().equals(name)))
                    removed.add(f);
            files.get(oid).removeAll(removed);
            MxffFfFile f = new MxffFfFile();
            f.setStore(store);
            f.setFormat(format);
            f.setFile(name);
            f.setSize(size);
            f.setTimestamp(now());
            files.get(oid).add(f);
        }

        /** The file of the format (the one named by path, or the first) and where it is; lock locks the object. */
        public MxffFfNVPair[] checkout(String user, String oid, String format, String path, boolean lock, String location) throws RemoteException {
            MxffFfBusinessObject b = bus(oid);
            for (MxffFfFile f : files.containsKey(oid) ? files.get(oid) : new ArrayList<MxffFfFile>())
                if (f.getFormat().equals(format) && (path == null || path.isEmpty() || f.getFile().equals(path))) {
                    if (lock)
                        b.setLocker(user);
                    return new MxffFfNVPair[] { new MxffFfNVPair("store", f.getStore()), new MxffFfNVPair("location", location),
                        new MxffFfNVPair("format", format), new MxffFfNVPair("file", f.getFile()), new MxffFfNVPair("size", String.valueOf((long) f.getSize())) };
                }
            throw new RemoteException(String.join(" ", "no file", path, "in format", format, "of", oid));
        }
    }

    static String schema() {
        return (String) MessageContext.getCurrentContext().getService().getOption("schema");
    }

    /** The symbolic names of the attributes that the schema gives a type or relationship (named as ffNames names them). */
    static Set<String> attributes(String schema, String type) throws RemoteException {
        Set<String> names = new HashSet<>();
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(schema.getBytes(StandardCharsets.UTF_8)))
                .getDocumentElement();
            for (Node e = root.getFirstChild(); e != null; e = e.getNextSibling())
                if (e instanceof Element && symbolic((Element) e).equals(type))
                    for (Node a = e.getFirstChild(); a != null; a = a.getNextSibling())
                        if (a instanceof Element && a.getNodeName().equals("attribute"))
                            names.add(symbolic((Element) a));
        } catch (Exception e) {
            throw new RemoteException("the schema cannot be read", e);
        }
        return names;
    }

    /** An element's symbolic name: its own, or its kind and name without blanks. */
    static String symbolic(Element e) {
        return e.hasAttribute("symbolic") ? e.getAttribute("symbolic") : (e.getNodeName() + "_" + e.getAttribute("name")).replace(" ", "");
    }

    /** Whether a value is one of a comma-separated list of names, or the list is "*". */
    static boolean listed(String list, String value) {
        return list == null || list.equals("*") || Arrays.asList(list.split(",")).contains(value);
    }

    /** Name patterns with "*" and "?" wildcards; empty matches all. */
    static boolean matches(String pattern, String value) {
        return pattern == null || pattern.isEmpty() || value.matches(("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"));
    }

    static String now() {
        return new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US).format(new Date());
    }

    static byte[] save(Object... state) throws RemoteException {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (ObjectOutputStream o = new ObjectOutputStream(b)) {
                o.writeObject(state);
            }
            return b.toByteArray();
        } catch (Exception e) {
            throw new RemoteException("the transaction cannot be started", e);
        }
    }

    static Object[] restore(byte[] saved) throws RemoteException {
        try (ObjectInputStream o = new ObjectInputStream(new ByteArrayInputStream(saved))) {
            return (Object[]) o.readObject();
        } catch (Exception e) {
            throw new RemoteException("the transaction cannot be aborted", e);
        }
    }

    /** Starts the service on 127.0.0.1 at the port (0: a free one) with its schema; the port it took is getServerSocket().getLocalPort(). */
    public static SimpleAxisServer start(int port, String schema) throws Exception {
        StringBuilder wsdd = new StringBuilder("<deployment xmlns='http://xml.apache.org/axis/wsdd/'"
            + " xmlns:java='http://xml.apache.org/axis/wsdd/providers/java' xmlns:ns='" + NS + "'>"
            + "<service name='MxffFfMatrixService' provider='java:RPC'><namespace>" + NS + "</namespace>"
            + "<parameter name='className' value='" + Service.class.getName() + "'/>"
            + "<parameter name='allowedMethods' value='*'/><parameter name='scope' value='application'/>"
            + "<parameter name='schema' value='" + schema.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&apos;") + "'/>");
        for (Class<?> bean : new Class<?>[] { MxffFfNVPair.class, MxffFfString.class, MxffFfBusinessObject.class, MxffFfRelationship.class, MxffFfFile.class })
            wsdd.append("<beanMapping qname='ns:" + bean.getSimpleName() + "' languageSpecificType='java:" + bean.getName() + "'/>");
        wsdd.append("</service></deployment>");
        SimpleAxisServer server = DesignSyncServer.axisServer(port, wsdd.toString());
        // the client's stub names the arguments otherwise than ffWebServiceProvider fills them (the
        // user first): they are taken by their place
        for (Object operation : server.getAxisServer().getService("MxffFfMatrixService").getInitializedServiceDesc(null).getOperations())
            for (Object p : ((OperationDesc) operation).getParameters())
                ((ParameterDesc) p).setQName(new QName("", "in" + ((ParameterDesc) p).getOrder()));
        return DesignSyncServer.run(server);
    }

    /** Arguments: the port, then the file that holds the schema. */
    public static void main(String[] args) throws Exception {
        SimpleAxisServer server = start(Integer.parseInt(args[0]), new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8));
        System.out.println("federated-vault stand-in on http://127.0.0.1:" + server.getServerSocket().getLocalPort() + "/axis/services/MxffFfMatrixService");
        Thread.currentThread().join();
    }
}
