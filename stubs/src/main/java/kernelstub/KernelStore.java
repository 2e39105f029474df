/*
 * Stand-in for the database kernel, the native host that com.calnera.jni.MatrixKernel loads and
 * these machines do not have. It answers the kernel calls by operation name ("reset.bosContext",
 * "create.bosBusinessObject", "list.bosPerson", ...) in the MatrixSerializable layout that the
 * com.calnera.jdl.rmi classes encode and decode, from an in-memory store that the calls fill:
 * persons and their passwords, vaults, business objects with their attributes and files (those
 * checked in to the store and those that an FCS holds), the relationships between them, and admin
 * objects (types, policies, stores, formats, programs, menus, ...) kept by kind and name with the
 * fields and properties that MQL "add" and "modify" give them. It checks no schema and no access
 * rules; a transaction keeps the objects and connections as they were at its start, and an abort
 * puts them back. Calls it does not know are answered with the kernel's error form
 * ("Message:<text> Severity:<n> ErrorCode:<n> Parameters:", as matrix.util.ErrorMessage reads it)
 * naming the operation; licence calls are always refused. KernelStandIn makes it reachable. The
 * calls of each group of jobs are answered by a Part of its own (the classes listed in parts).
 */
package kernelstub;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.bosAccessDelegationSt;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusObjAttributeSt;
import com.calnera.jdl.bosBusObjBasicsSt;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosCueSt;
import com.calnera.jdl.bosFileInfoSt;
import com.calnera.jdl.bosFileSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosPersonAttrbSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosRelationshipReturnSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosStatusSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosTransactionInfoSt;
import com.calnera.jdl.bosVaultSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import matrix.db.Transformer;

public class KernelStore {
    /** The code the API gives a wrong password (matrix.db.DBErrorCodeResource.passwordInvalid). */
    public static final int PASSWORD_INVALID = 1500037;
    /** The stand-in's own error codes. */
    public static final int NOT_SUPPORTED = 1, LICENCE_REFUSED = 2, NOT_FOUND = 3, EXISTS = 4, NO_CONTEXT = 5;
    /** The vault objects go to when the caller names none. */
    public static final String DEFAULT_VAULT = "Production";

    static final bosClientTaskSt[] NO_TASKS = new bosClientTaskSt[0];
    /** Separates the values of a multi-value attribute in its single value (as Attribute.getValue joins them). */
    static final String MULTI_VALUE = "\u0007";
    static final Set<String> CONTEXT_FIELDS = new LinkedHashSet<>(Arrays.asList("role", "lattice", "lang", "os", "tz", "application", "password",
        "customData"));

    /** A kernel context: the session it serves, its logged-in user and its settings. */
    static class Ctx {
        String session;
        String user;
        final Map<String, String> fields = new HashMap<>();
        /** "inactive", "read" or "update", as "print transaction" shows it. */
        String transaction = "inactive";
        /** The objects and connections as they were when the transaction started; abort puts them back. */
        byte[] before;
        /** What unlocks the objects and connections that the transaction locked for update, when it ends. */
        final List<Runnable> forUpdate = new ArrayList<>();
        /** Allocated before any login: it logs in with the credentials that its session carries at its next call. */
        boolean fromSession;
        Ctx(String session) { this.session = session; }
    }

    static class Bus implements Serializable {
        String id, type, name, rev, vault, policy, owner, locker, description = "", created, modified;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final Map<String, Map<String, byte[]>> files = new LinkedHashMap<>();
        /** The files that an FCS holds for it, by format and name: store, location, hash name and size. */
        final Map<String, Map<String, String[]>> fcsFiles = new LinkedHashMap<>();
        /** The store (set by a checkin into a store) and the modification time (set by a checkin or "mod bus filemodified") of a file ("FORMAT|NAME"). */
        final Map<String, String> fileStores = new HashMap<>(), fileModified = new HashMap<>();
        /** Its state in its policy's lifecycle (null for the first), and when it was removed (for the deleted objects). */
        String current, removed;
        /** The history entries that its lifecycle moves record: event, user, time and what follows (" state: S"). */
        final List<String[]> history = new ArrayList<>();
        /** The accesses granted on it, each with its grantee, grantor and key (Admins). */
        final List<bosAccessDelegationSt> grants = new ArrayList<>();
    }

    static class Rel implements Serializable {
        String id, type;
        Bus from, to;
        /** The user who locked it for update, or null. */
        String locker;
        final Map<String, String> attrs = new LinkedHashMap<>();
    }

    /** A file handle: the object it belongs to and the data moving in or out. */
    static class Transfer {
        String bus, file;
        ByteArrayOutputStream in;
        byte[] out;
        int pos;
        short seq;

        /** Sends the next block of the data moving out, the last one marked done. */
        void nextBlock(MatrixSerializable out) throws Exception {
            int n = Math.min(MatrixKernel.MEMORY_BLOCK_SIZE, this.out.length - pos);
            bosFileTransportSt block = new bosFileTransportSt();
            block.seqNumber = seq++;
            block.fileData = Transformer.encrypt(Arrays.copyOfRange(this.out, pos, pos + n));
            pos += n;
            block.done = pos >= this.out.length;
            block.encode(out);
        }
    }

    final Map<String, String> persons = new LinkedHashMap<>();
    final Set<String> vaults = new LinkedHashSet<>(Arrays.asList(DEFAULT_VAULT));
    /** The system settings that "set system" stores, by their name in lower case. */
    final Map<String, String> systemSettings = new HashMap<>();
    /** The trace types that are on, each with "on" or the file it writes to. */
    final Map<String, String> traces = new LinkedHashMap<>();
    final Map<String, Bus> objects = new LinkedHashMap<>();
    final Map<String, Rel> relations = new LinkedHashMap<>();
    /** The objects removed, by id (getDeletedBusinessObjects). */
    final Map<String, Bus> deleted = new LinkedHashMap<>();
    /** The kernel that serves the store (KernelStandIn); the server programs' contexts call it in this process. */
    MatrixKernelRemote kernel;
    final Map<String, Ctx> sessions = new HashMap<>();
    final Map<String, Ctx> contexts = new HashMap<>();
    final Map<String, Transfer> transfers = new HashMap<>();
    /** The admin objects by kind ("type", "policy", "store", ...) and name. */
    final Map<String, Map<String, Admin>> admins = new HashMap<>();
    int next = 0;

    /** An admin object: its fields, each with the values that "add" or "modify" gave it, and its properties. */
    static class Admin implements Serializable {
        static int made;
        String kind, name;
        /** Its object id, as "select oid" gives it. */
        final String oid = String.valueOf(++made);
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final Map<String, String> properties = new LinkedHashMap<>();
        /** The admin object ("KIND NAME") that a property is on, for a property added "to" one. */
        final Map<String, String> targets = new LinkedHashMap<>();
    }

    /** A group of the stand-in's answers; a part answers false for a call or command it does not know. */
    abstract static class Part {
        final KernelStore store;
        Part(KernelStore store) { this.store = store; }
        /**
         * A call made on the session of a logged-in user, but for the vault calls made before a login
         * (bosLattice) and the bosInterface calls through the empty session, where c may be null.
         */
        boolean call(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception { return false; }
        /** A call on a kernel object handle, asked before the store answers it; c is the calling session's context, or null. */
        boolean stateful(Ctx c, String handle, String op, MatrixSerializable in, MatrixSerializable out) throws Exception { return false; }
        /** An MQL command in words, its arguments put in: adds the lines it prints. */
        boolean mql(Ctx c, List<String> w, String command, List<String> lines) throws Exception { return false; }
    }

    final List<Part> parts = Arrays.asList(new Tools(this), new Reads(this), new Sync(this), new Programs(this), new Services(this),
        new Indexing(this), new Pages(this), new Navigation(this), new Workspace(this), new Admins(this), new Mail(this),
        new Events(this), new Files(this), new Paths(this));

    /** The store's part of a class. */
    <T extends Part> T part(Class<T> kind) {
        return kind.cast(parts.stream().filter(kind::isInstance).findFirst().get());
    }

    public synchronized void addPerson(String name, String password) {
        persons.put(name, password);
    }

    /** The objects and connections, written out so that an abort can put them back. */
    byte[] save() throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ObjectOutputStream o = new ObjectOutputStream(b)) {
            o.writeObject(new Object[] { new LinkedHashMap<>(objects), new LinkedHashMap<>(relations), new LinkedHashMap<>(deleted) });
        }
        return b.toByteArray();
    }

    @SuppressWarnings("unchecked")
    void restore(byte[] saved) throws Exception {
        try (ObjectInputStream o = new ObjectInputStream(new ByteArrayInputStream(saved))) {
            Object[] s = (Object[]) o.readObject();
            objects.clear();
            objects.putAll((Map<String, Bus>) s[0]);
            relations.clear();
            relations.putAll((Map<String, Rel>) s[1]);
            deleted.clear();
            deleted.putAll((Map<String, Bus>) s[2]);
        }
    }

    /** The kernel's error form, naming the operation. */
    static Exception error(int code, int severity, String text) {
        return new Exception("Message:" + text + " Severity:" + severity + " ErrorCode:" + code + " Parameters:");
    }

    static String str(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    byte[] handle(String kind) {
        return (kind + (++next)).getBytes(StandardCharsets.UTF_8);
    }

    /** Gives out a new handle of a kind, kept in the map of handles it is put in with what it stands for. */
    <T> boolean alloc(Map<String, T> handles, String kind, T value, MatrixSerializable out) throws Exception {
        byte[] h = handle(kind);
        handles.put(str(h), value);
        out.encodeByteArray(h);
        return true;
    }

    /** Drops the handle that the call names from the map of handles it was put in. */
    static boolean free(Map<String, ?> handles, MatrixSerializable in) throws Exception {
        handles.remove(str(in.decodeByteArray()));
        return true;
    }

    /** A call made through a session id, as the bosInterface level classes make it. */
    public synchronized byte[] stateless(String sessionId, String op, byte[] data) throws Exception {
        MatrixSerializable in = new MatrixSerializable();
        in.reset(data == null ? new byte[0] : data);
        MatrixSerializable out = new MatrixSerializable();
        String cls = op.substring(op.indexOf('.') + 1);
        if (cls.startsWith("bosLicense") || cls.equals("bosNamedUserLicense") || op.startsWith("getLicense"))
            throw error(LICENCE_REFUSED, 3, op + ": no licence is granted by this server");
        switch (op) {
            case "allocExternalContext.bosInterface": {
                String sid = in.decodeString();
                Ctx c = sessions.computeIfAbsent(sid, Ctx::new);
                c.fromSession |= c.user == null && c.fields.isEmpty();
                alloc(contexts, "ctx", c, out);
                break;
            }
            case "allocContext.bosInterface": {
                Ctx c = new Ctx(null);
                login(c, in.decodeString(), in.decodeString(), in.decodeString(), "", op);
                c.fields.put("lang", in.decodeString());
                c.fields.put("os", in.decodeString());
                c.fields.put("tz", in.decodeString());
                alloc(contexts, "ctx", c, out);
                break;
            }
            case "freeContext.bosInterface":
                contexts.remove(str(in.decodeByteArray()));
                break;
            case "allocBusinessObjectFile.bosInterface": {
                Transfer t = new Transfer();
                t.bus = in.decodeString();
                alloc(transfers, "file", t, out);
                break;
            }
            case "freeBusinessObjectFile.bosInterface":
                transfers.remove(str(in.decodeByteArray()));
                break;
            case "initInterface.bosInterface":
                out.encodeString("");
                break;
            case "getEnvValue.bosInterface":
                // the kernel's environment is that of this process
                out.encodeString(System.getenv().getOrDefault(in.decodeString(), ""));
                break;
            default:
                // handles that bosErrorObjectImpl.getIor allocates and frees through the empty session (each part answers its own)
                if (sessionId.isEmpty() && cls.equals("bosInterface")) {
                    for (Part p : parts)
                        if (p.call(null, op, in, out))
                            return out.scan();
                    throw error(NOT_SUPPORTED, 3, op + ": not supported by the kernel stand-in");
                }
                // the vaults are listed before anyone logs in (matrix.db.Context.setContext)
                call(cls.equals("bosLattice") ? sessions.get(sessionId) : loggedIn(sessions.get(sessionId), op), op, in, out);
        }
        return out.scan();
    }

    /** A call made through a session id, with the session that carries its credentials. */
    public synchronized byte[] stateless(Object session, String sessionId, String op, byte[] data) throws Exception {
        fromSession(session);
        return stateless(sessionId, op, data);
    }

    /**
     * A session that the store has not seen, or whose context was allocated for it before any
     * login, logs in once with the credentials that it carries (a frame or external context); a
     * refused login leaves it without one.
     */
    void fromSession(Object session) {
        MatrixSession s = session instanceof MatrixSession ? (MatrixSession) session : null;
        Ctx c = s == null ? null : sessions.get(s.getSessionId());
        if (s == null || s.getUserName().isEmpty() || (c != null && (!c.fromSession || c.user != null)))
            return;
        if (c == null)
            sessions.put(s.getSessionId(), c = new Ctx(s.getSessionId()));
        c.fromSession = false;
        try {
            login(c, s.getUserName(), "" + s.getPassword(), "" + s.getVault(), s.getApplication() == null ? "" : s.getApplication(), "session");
        } catch (Exception refused) {
            // the calls that need a user say that none is logged in
        }
    }

    /** A call on a kernel object handle: context handle for bosContext, file handle for files, or a handle of a part. */
    public synchronized byte[] stateful(Object session, String op, byte[] data) throws Exception {
        fromSession(session);
        MatrixSerializable in = new MatrixSerializable();
        in.reset(data);
        MatrixSerializable out = new MatrixSerializable();
        String cntx = str(in.decodeByteArray());
        String handle = str(in.decodeByteArray());
        String method = op.substring(0, op.indexOf('.'));
        // the calls that a part answers (printTrace, its own handles) go there first
        for (Part p : parts)
            if (p.stateful(sessions.get(cntx), handle, op, in, out))
                return out.scan();
        if (op.endsWith(".bosContext")) {
            Ctx c = contexts.get(handle);
            if (c == null)
                throw error(NO_CONTEXT, 3, op + ": the context is not allocated");
            if (c.session == null && session instanceof MatrixSession) {
                c.session = ((MatrixSession) session).getSessionId();
                sessions.put(c.session, c);
            }
            context(c, method, op, in, out);
        } else {
            if (!op.endsWith(".bosBusinessObjectFile") || !transfers.containsKey(handle))
                throw error(NOT_SUPPORTED, 3, op + ": not supported by the kernel stand-in");
            file(loggedIn(sessions.get(cntx), op), transfers.get(handle), method, op, in, out);
        }
        return out.scan();
    }

    Ctx loggedIn(Ctx c, String op) throws Exception {
        if (c == null || c.user == null)
            throw error(NO_CONTEXT, 3, op + ": no user is logged in on this session");
        return c;
    }

    void login(Ctx c, String user, String password, String vault, String application, String op) throws Exception {
        if (!persons.containsKey(user) || !persons.get(user).equals(password)) {
            c.user = null;
            throw error(PASSWORD_INVALID, 2, op + ": login failed, user name or password is not valid");
        }
        c.user = user;
        c.fields.put("password", password);
        c.fields.put("lattice", vault.isEmpty() || vault.equals("null") ? DEFAULT_VAULT : vault);
        c.fields.put("application", application);
    }

    void context(Ctx c, String method, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (method) {
            case "reset": {
                String user = in.decodeString();
                // no user name: the context is left without a login (a web session's own context)
                if (user.isEmpty())
                    c.user = null;
                else
                    login(c, user, in.decodeString(), in.decodeString(), in.decodeString(), op);
                out.encodeString(user);
                break;
            }
            case "get_user":
                out.encodeString(c.user == null ? "" : c.user);
                break;
            case "getClientTask":
                bosArrays.bosClientTaskStArray(out, NO_TASKS);
                break;
            case "start":
                c.transaction = in.decodeBoolean() ? "update" : "read";
                c.before = save();
                break;
            case "commit":
                c.forUpdate.forEach(Runnable::run);
                c.forUpdate.clear();
                c.transaction = "inactive";
                c.before = null;
                break;
            case "abort":
                if (c.before != null)
                    restore(c.before);
                c.forUpdate.clear();
                c.transaction = "inactive";
                c.before = null;
                break;
            case "deleteWorkspace":
                Reads.deleteWorkspace(c);
                break;
            case "createWorkspace":
                out.encodeString(Reads.workspace(c));
                break;
            case "setTransactionParameters":
                // the store keeps no history entries but its lifecycle moves (an object's history is its creation, those moves and its last change) and runs no triggers: turning them off changes nothing
                new bosTransactionInfoSt(in);
                new bosStatusSt((short) 0, NO_TASKS).encode(out);
                break;
            case "logout":
                c.user = null;
                break;
            case "isLoggedOut":
                out.encodeBoolean(c.user == null);
                break;
            default:
                String field = method.substring(Math.min(4, method.length()));
                if (method.startsWith("get_") && CONTEXT_FIELDS.contains(field))
                    out.encodeString(c.fields.getOrDefault(field, ""));
                else if (method.startsWith("set_") && CONTEXT_FIELDS.contains(field))
                    c.fields.put(field, in.decodeString());
                else
                    throw error(NOT_SUPPORTED, 3, op + ": not supported by the kernel stand-in");
        }
    }

    void call(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "listAll.bosLattice":
            case "list.bosLattice": {
                List<bosVaultSt> list = new ArrayList<>();
                for (String v : vaults)
                    list.add(new bosVaultSt(v, 0));
                bosArrays.bosVaultStArray(out, list.toArray(new bosVaultSt[0]));
                break;
            }
            case "list.bosPerson":
                bosArrays.bosStringStArray(out, strings(new ArrayList<>(persons.keySet())));
                break;
            case "open.bosPerson":
                person(in.decodeString(), op).encode(out);
                break;
            case "executeCmd.bosMQLCommand":
                mql(c, in.decodeString()).encode(out);
                break;
            case "executeCmdWithFormat.bosMQLCommand": {
                in.decodeBoolean();
                in.decodeBoolean();
                in.decodeBoolean();
                String command = in.decodeString();
                mql(c, command, bosArrays.bosStringArray(in)).encode(out);
                break;
            }
            case "create.bosBusinessObject": {
                String type = in.decodeString(), name = in.decodeString(), rev = in.decodeString(), vault = in.decodeString();
                new bosActiveVisualsSt(in);
                String policy = in.decodeString();
                exists(op, type, name, rev);
                Bus b = new Bus();
                b.id = "1.1." + (++next);
                b.type = type;
                b.name = name;
                b.rev = rev;
                b.vault = vault.isEmpty() ? c.fields.get("lattice") : vault;
                b.policy = policy;
                b.owner = c.user;
                b.created = b.modified = now();
                vaults.add(b.vault);
                objects.put(b.id, b);
                returned(b).encode(out);
                break;
            }
            case "open.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                new bosActiveVisualsSt(in);
                st(b).encode(out);
                break;
            }
            case "openTNRV.bosBusinessObject": {
                Bus b = find(in.decodeString(), in.decodeString(), in.decodeString(), op);
                in.decodeString();
                new bosActiveVisualsSt(in);
                st(b).encode(out);
                break;
            }
            case "getObjectId.bosBusinessObject":
                out.encodeString(find(in.decodeString(), in.decodeString(), in.decodeString(), op).id);
                break;
            case "exists.bosBusinessObject": {
                // an object made from its id alone sends the id as its name, with no type or revision
                String type = in.decodeString(), name = in.decodeString(), rev = in.decodeString();
                out.encodeBoolean(type.isEmpty() && rev.isEmpty() ? objects.containsKey(name) : lookup(type, name, rev) != null);
                break;
            }
            case "remove.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                objects.remove(b.id);
                relations.values().removeIf(r -> r.from == b || r.to == b);
                b.removed = now();
                deleted.put(b.id, b);
                bosArrays.bosClientTaskStArray(out, NO_TASKS);
                break;
            }
            case "rename.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                change(b, in.decodeString(), in.decodeString(), in.decodeString(), op);
                bosArrays.bosClientTaskStArray(out, NO_TASKS);
                break;
            }
            case "change.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                new bosActiveVisualsSt(in);
                change(b, in.decodeString(), in.decodeString(), in.decodeString(), op);
                String vault = in.decodeString(), policy = in.decodeString();
                if (!vault.isEmpty())
                    vaults.add(b.vault = vault);
                if (!policy.isEmpty())
                    b.policy = policy;
                returned(b).encode(out);
                break;
            }
            case "revise.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                new bosActiveVisualsSt(in);
                String rev = in.decodeString(), vault = in.decodeString();
                returned(copy(c, b, b.name, rev, vault, in.decodeBoolean(), op)).encode(out);
                break;
            }
            case "setAttributes.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                for (bosAttributeSt a : bosArrays.bosAttributeStArray(in))
                    b.attrs.put(a.name, value(a.value, a.values));
                b.modified = now();
                bosArrays.bosClientTaskStArray(out, NO_TASKS);
                break;
            }
            case "setAttributeValues.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                for (bosAttrLiteSt a : bosArrays.bosAttrLiteStArray(in))
                    b.attrs.put(a.name, value(a.value, a.values));
                b.modified = now();
                bosArrays.bosClientTaskStArray(out, NO_TASKS);
                break;
            }
            case "getAttributes.bosBusinessObject":
            case "getAttributesFromList.bosBusinessObject":
            case "getAttributeValues.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                List<String> names = new ArrayList<>(b.attrs.keySet());
                if (!op.startsWith("getAttributes.")) {
                    names.clear();
                    for (bosStringSt s : bosArrays.bosStringStArray(in))
                        names.add(s.str);
                }
                List<bosAttributeSt> list = new ArrayList<>();
                List<bosAttrLiteSt> lite = new ArrayList<>();
                for (String n : names) {
                    if (!b.attrs.containsKey(n))
                        throw error(NOT_FOUND, 2, op + ": attribute '" + n + "' is not set on " + b.type + " " + b.name + " " + b.rev);
                    bosAttributeSt a = new bosAttributeSt();
                    a.name = n;
                    a.value = b.attrs.get(n);
                    a.values = a.value.split(MULTI_VALUE, -1);
                    a.isSingleVal = a.values.length == 1;
                    a.isMultiVal = !a.isSingleVal;
                    a.choices = new bosStringSt[0];
                    list.add(a);
                    bosAttrLiteSt l = new bosAttrLiteSt();
                    l.name = n;
                    l.value = a.value;
                    l.values = a.values;
                    l.isSingleVal = a.isSingleVal;
                    l.isMultiVal = a.isMultiVal;
                    lite.add(l);
                }
                if (op.startsWith("getAttributeValues.")) {
                    bosArrays.bosAttrLiteStArray(out, lite.toArray(new bosAttrLiteSt[0]));
                } else {
                    bosBusObjAttributeSt attrs = new bosBusObjAttributeSt();
                    attrs.description = b.description;
                    attrs.isLocked = b.locker != null;
                    attrs.attributes = list.toArray(new bosAttributeSt[0]);
                    attrs.encode(out);
                }
                break;
            }
            case "connect.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                new bosActiveVisualsSt(in);
                Rel r = new Rel();
                r.id = "2.1." + (++next);
                r.type = in.decodeString();
                boolean from = in.decodeBoolean();
                Bus other = bus(in.decodeString(), op);
                r.from = from ? b : other;
                r.to = from ? other : b;
                relations.put(r.id, r);
                bosRelationshipReturnSt result = new bosRelationshipReturnSt();
                result.relation = rel(r, b);
                result.tasks = NO_TASKS;
                result.encode(out);
                break;
            }
            case "disconnect.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                String type = in.decodeString();
                boolean from = in.decodeBoolean();
                Bus other = bus(in.decodeString(), op);
                if (!relations.values().removeIf(r -> r.type.equals(type) && r.from == (from ? b : other) && r.to == (from ? other : b)))
                    throw error(NOT_FOUND, 2, op + ": no " + type + " connection between " + b.name + " and " + other.name);
                bosArrays.bosClientTaskStArray(out, NO_TASKS);
                break;
            }
            case "relationsFrom.bosBusinessObject":
            case "relationsTo.bosBusinessObject":
            case "relationsAll.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                new bosActiveVisualsSt(in);
                List<bosRelationshipSt> list = new ArrayList<>();
                for (Rel r : relations.values())
                    if ((r.from == b && !op.startsWith("relationsTo")) || (r.to == b && !op.startsWith("relationsFrom")))
                        list.add(rel(r, b));
                bosArrays.bosRelationshipStArray(out, list.toArray(new bosRelationshipSt[0]));
                break;
            }
            case "getBasics.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                bosBusObjBasicsSt basics = new bosBusObjBasicsSt();
                basics.description = b.description;
                basics.policy = b.policy;
                basics.owner = b.owner;
                basics.created = b.created;
                basics.modified = b.modified;
                basics.isLocked = b.locker != null;
                basics.locker = b.locker;
                basics.encode(out);
                break;
            }
            case "update.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                bosBusObjBasicsSt basics = new bosBusObjBasicsSt(in);
                b.description = basics.description;
                b.policy = basics.policy;
                b.owner = basics.owner;
                b.modified = now();
                bosArrays.bosClientTaskStArray(out, NO_TASKS);
                break;
            }
            case "lock.bosBusinessObject":
            case "unlock.bosBusinessObject":
                bus(in.decodeString(), op).locker = op.startsWith("lock") ? c.user : null;
                bosArrays.bosClientTaskStArray(out, NO_TASKS);
                break;
            case "files.bosBusinessObject": {
                Bus b = bus(in.decodeString(), op);
                List<bosFileSt> list = new ArrayList<>();
                Map<String, Set<String>> names = new LinkedHashMap<>();
                b.files.forEach((format, files) -> names.computeIfAbsent(format, f -> new LinkedHashSet<>()).addAll(files.keySet()));
                b.fcsFiles.forEach((format, files) -> names.computeIfAbsent(format, f -> new LinkedHashSet<>()).addAll(files.keySet()));
                for (Map.Entry<String, Set<String>> e : names.entrySet()) {
                    // each file's id is the "FORMAT|NAME" that a checkin's event records, its store the one that keeps it
                    List<String> ids = new ArrayList<>(), stores = new ArrayList<>();
                    for (String name : e.getValue()) {
                        ids.add(e.getKey() + "|" + name);
                        stores.add(Tools.fileValue(this, b, e.getKey(), name, "store"));
                    }
                    list.add(new bosFileSt(e.getKey(), strings(new ArrayList<>(e.getValue())), strings(ids), strings(stores)));
                }
                bosArrays.bosFileStArray(out, list.toArray(new bosFileSt[0]));
                break;
            }
            case "evaluate.bosQuery": {
                in.decodeString();
                new bosActiveVisualsSt(in);
                List<bosBusinessObjectSt> list = new ArrayList<>();
                for (Bus b : Reads.query(this, new bosQuerySt(in), op))
                    list.add(st(b));
                bosBusinessObjectReturnSt result = new bosBusinessObjectReturnSt();
                result.tasks = NO_TASKS;
                result.objects = list.toArray(new bosBusinessObjectSt[0]);
                result.encode(out);
                break;
            }
            default:
                for (Part p : parts)
                    if (p.call(c, op, in, out))
                        return;
                throw error(NOT_SUPPORTED, 3, op + ": not supported by the kernel stand-in");
        }
    }

    /** Check-in and check-out of one file through a file handle, block by block. */
    void file(Ctx c, Transfer t, String method, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        Bus b = bus(t.bus, op);
        switch (method) {
            case "startCheckin":
                t.file = in.decodeString();
                t.in = new ByteArrayOutputStream();
                out.encodeInteger(MatrixKernel.MEMORY_BLOCK_SIZE);
                break;
            case "startFileCheckin":
                t.file = in.decodeString();
                // fall through: the first block comes with it
            case "putNextBlock":
                t.in.write(Transformer.decrypt(new bosFileTransportSt(in).fileData));
                break;
            case "endCheckin": {
                String format = in.decodeString(), into = in.decodeString();
                String file = in.decodeString();
                in.decodeString();
                boolean append = in.decodeBoolean();
                Map<String, byte[]> files = b.files.computeIfAbsent(format, f -> new LinkedHashMap<>());
                if (!append)
                    files.clear();
                files.put(file, t.in.toByteArray());
                if (!into.isEmpty())
                    b.fileStores.put(format + "|" + file, into);
                b.modified = now();
                b.fileModified.put(format + "|" + file, b.modified);
                Events.of(this).record(c.user, b, "businessobject checkin", format + "|" + file);
                bosArrays.bosClientTaskStArray(out, NO_TASKS);
                break;
            }
            case "startCheckout": {
                String format = in.decodeString(), file = in.decodeString();
                List<String> files = new ArrayList<>();
                for (String[] f : Tools.files(b))
                    if (f[0].equals(format))
                        files.add(f[1]);
                if (files.isEmpty() || (!file.isEmpty() && !files.contains(file)))
                    throw error(NOT_FOUND, 2, op + ": no file '" + file + "' in format '" + format + "' of " + b.type + " " + b.name + " " + b.rev);
                bosFileInfoSt info = new bosFileInfoSt();
                info.format = format;
                info.files = strings(file.isEmpty() ? files : Arrays.asList(file));
                info.blockSize = MatrixKernel.MEMORY_BLOCK_SIZE;
                info.encode(out);
                t.file = format;
                break;
            }
            case "startFileCheckout":
                t.out = part(Tools.class).data(b, t.file, in.decodeString());
                t.pos = 0;
                t.seq = 0;
                // fall through: the first block goes with the answer
            case "getNextBlock": {
                t.nextBlock(out);
                break;
            }
            case "endCheckout":
                bosArrays.bosClientTaskStArray(out, NO_TASKS);
                break;
            case "checkoutToServer":
                Reads.checkoutToServer(c, b, op, in, out, part(Tools.class));
                break;
            default:
                throw error(NOT_SUPPORTED, 3, op + ": not supported by the kernel stand-in");
        }
    }

    /**
     * MQL: commands joined by ';' run one after the other, and $1..$n stand for the arguments. A
     * command goes to the parts, then to the admin objects (persons among them); the store itself
     * sets and prints system settings and traces, prints the context and its transaction, and
     * lists and prints business objects.
     */
    bosMQLResultSt mql(Ctx c, String command, String... args) {
        // commands separated by ';' ("history off;checkout bus ...") run one after the other, up to the first that fails
        List<String> commands = new ArrayList<>();
        for (Matcher one = Pattern.compile("(?:\"[^\"]*\"|'[^']*'|[^;\"'])+").matcher(command); one.find(); )
            if (!one.group().trim().isEmpty())
                commands.add(one.group());
        if (commands.size() > 1) {
            List<bosStringSt> results = new ArrayList<>();
            bosMQLResultSt r = null;
            for (int i = 0; i < commands.size() && (r == null || r.status == 1); i++) {
                r = mql(c, commands.get(i), args);
                results.addAll(Arrays.asList(r.results));
            }
            r.results = results.toArray(new bosStringSt[0]);
            return r;
        }
        List<String> w = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|'([^']*)'|([^\\s;]+)").matcher(command);
        while (m.find()) {
            String word = m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
            // $1..$n stand for the arguments sent with the command
            for (int i = args.length; i > 0; i--)
                word = word.replace("$" + i, args[i - 1]);
            w.add(word);
        }
        while (w.size() < 6)
            w.add("");
        List<String> lines = new ArrayList<>();
        String verb = w.get(0), noun = w.get(1);
        boolean bus = isBus(noun);
        bosMQLResultSt result = new bosMQLResultSt();
        result.status = 1;
        boolean answered = false;
        try {
            for (Part p : parts)
                answered = answered || p.mql(c, w, command, lines);
            answered = answered || !bus && admin(verb, fullKind(noun), w, lines);
        } catch (Exception e) {
            result.status = 0;
            result.errors = strings(Arrays.asList("Error: " + e.getMessage() + "\n"));
            answered = true;
        }
        if (answered) {
            // a part or the admin objects answered it
        } else if (verb.equals("quit")) {
            // the console's last line: nothing to print
        } else if (verb.equals("set") && noun.equals("system") && !w.get(2).isEmpty()) {
            systemSettings.put(w.get(2).toLowerCase(), w.get(3));
        } else if (verb.equals("print") && noun.equals("system") && !w.get(2).isEmpty()) {
            // a setting that is not set prints empty: "NAME="
            lines.add(w.get(2) + "=" + systemSettings.getOrDefault(w.get(2).toLowerCase(), ""));
        } else if (verb.equals("trace") && noun.equals("off")) {
            traces.clear();
        } else if (verb.equals("trace") && noun.equals("type") && !w.get(2).isEmpty()) {
            for (String type : w.get(2).split(","))
                traces.put(type, w.get(3).equals("filename") ? w.get(4) : w.get(3));
        } else if (verb.equals("print") && noun.equals("trace")) {
            for (Map.Entry<String, String> t : traces.entrySet())
                lines.add("trace type " + t.getKey() + " " + t.getValue());
        } else if (verb.equals("print") && noun.equals("transaction")) {
            lines.add("transaction " + c.transaction);
        } else if (verb.equals("print") && noun.equals("context")) {
            lines.add("context user " + c.user + " vault " + c.fields.get("lattice"));
        } else if (verb.startsWith("temp") && noun.equals("query") && isBus(w.get(2))) {
            for (Bus b : objects.values())
                if (matches(w.get(3), b.type) && matches(w.get(4), b.name) && matches(w.get(5), b.rev))
                    lines.add(b.type + " " + b.name + " " + b.rev);
        } else if (verb.equals("print") && bus) {
            Bus b = objects.get(w.get(2));
            if (b == null)
                b = lookup(w.get(2), w.get(3), w.get(4));
            if (b != null) {
                lines.add("business object " + b.type + " " + b.name + " " + b.rev);
                lines.add("    id " + b.id);
                lines.add("    vault " + b.vault);
                lines.add("    policy " + b.policy);
                lines.add("    owner " + b.owner);
                for (Map.Entry<String, String> a : b.attrs.entrySet())
                    lines.add("    attribute[" + a.getKey() + "].value = " + a.getValue());
                for (Rel r : relations.values()) {
                    if (r.from == b)
                        lines.add("    connection " + r.type + " to " + r.to.type + " " + r.to.name + " " + r.to.rev);
                    if (r.to == b)
                        lines.add("    connection " + r.type + " from " + r.from.type + " " + r.from.name + " " + r.from.rev);
                }
                for (Map.Entry<String, Map<String, byte[]>> f : b.files.entrySet())
                    for (Map.Entry<String, byte[]> e : f.getValue().entrySet())
                        lines.add("    file " + f.getKey() + " " + e.getKey() + " " + e.getValue().length + " bytes");
                for (Map.Entry<String, Map<String, String[]>> f : b.fcsFiles.entrySet())
                    for (Map.Entry<String, String[]> e : f.getValue().entrySet())
                        lines.add("    file " + f.getKey() + " " + e.getKey() + " " + e.getValue()[3] + " bytes in store " + e.getValue()[0]);
            } else {
                result.status = 0;
                result.errors = strings(Arrays.asList("Error: business object '" + w.get(2) + " " + w.get(3) + " " + w.get(4) + "' does not exist\n"));
            }
        } else {
            result.status = 0;
            result.errors = strings(Arrays.asList("Error: '" + command + "' is not supported by the kernel stand-in\n"));
        }
        // each printed line ends with a line break, as MQLCommand expects of the output
        for (int i = 0; i < lines.size(); i++)
            lines.set(i, lines.get(i) + "\n");
        result.results = strings(lines);
        if (result.errors == null)
            result.errors = new bosStringSt[0];
        result.tasks = NO_TASKS;
        return result;
    }

    /** Whether an MQL noun names business objects ("bus", "businessobject", ...). */
    static boolean isBus(String noun) {
        return "businessobject".startsWith(noun.toLowerCase()) && noun.length() >= 3;
    }

    /** The kinds of admin object that MQL adds, lists, prints, modifies and deletes by name. */
    static final Set<String> ADMIN_KINDS = new LinkedHashSet<>(Arrays.asList("type", "policy", "relationship", "attribute",
        "store", "location", "format", "program", "menu", "command", "wizard", "association", "vault", "query", "eventmonitor", "tenant",
        "person", "group", "role", "dimension", "interface", "expression", "uniquekey", "pathtype"));

    /** An admin kind as MQL may shorten it ("prog" for program). */
    static String fullKind(String noun) {
        for (String kind : ADMIN_KINDS)
            if (noun.length() >= 3 && kind.startsWith(noun))
                return kind;
        return noun;
    }

    /** The admin object of a kind and name, or null. */
    Admin admin(String kind, String name) {
        if (kind.equals("vault") && vaults.contains(name)) {
            Admin v = admins.computeIfAbsent(kind, k -> new LinkedHashMap<>()).computeIfAbsent(name, n -> newAdmin(kind, n));
            // a vault's oid is its place among the vaults plus one (1 is the administration vault's), its suffix that oid in hex
            int oid = new ArrayList<>(vaults).indexOf(name) + 2;
            v.fields.putIfAbsent("oid", new ArrayList<>(Arrays.asList("" + oid)));
            v.fields.putIfAbsent("suffix", new ArrayList<>(Arrays.asList(String.format("%08x", oid))));
        }
        return admins.getOrDefault(kind, new LinkedHashMap<>()).get(name);
    }

    /** The admin objects of a kind; the vaults and the persons are among them. */
    Map<String, Admin> all(String kind) {
        if (kind.equals("vault"))
            for (String v : vaults)
                admin(kind, v);
        Map<String, Admin> all = admins.computeIfAbsent(kind, k -> new LinkedHashMap<>());
        if (kind.equals("person"))
            for (String p : persons.keySet())
                all.computeIfAbsent(p, n -> newAdmin(kind, n));
        return all;
    }

    static Admin newAdmin(String kind, String name) {
        Admin a = new Admin();
        a.kind = kind;
        a.name = name;
        return a;
    }

    /**
     * "add|modify KIND NAME [field value | property P value V]...", "delete KIND NAME",
     * a person's "assign group G", "assign role R", a relationship's "from type T", "to type T",
     * "list KIND [PATTERN] [select S... [dump [SEP]]]" and "print KIND NAME [select S... [dump [SEP]]]".
     */
    boolean admin(String verb, String kind, List<String> w, List<String> lines) throws Exception {
        if (!ADMIN_KINDS.contains(kind))
            return false;
        if ("modify".startsWith(verb) && verb.length() >= 3)
            verb = "modify";
        String name = w.get(2);
        Map<String, Admin> all = all(kind);
        int select = w.indexOf("select");
        switch (verb) {
            case "add":
            case "modify": {
                if (verb.equals("add") && all.containsKey(name))
                    throw new Exception(kind + " '" + name + "' already exists");
                if (verb.equals("modify") && !all.containsKey(name))
                    throw new Exception(kind + " '" + name + "' does not exist");
                Admin a = all.computeIfAbsent(name, n -> newAdmin(kind, n));
                if (kind.equals("vault"))
                    vaults.add(name);
                for (int i = 3; i < w.size() && !w.get(i).isEmpty(); i += 2) {
                    // "add F V" and "assign F V" add a value to those a field has
                    boolean add = w.get(i).equals("add") || w.get(i).equals("assign");
                    if (add)
                        i++;
                    // a relationship's "from|to F V" is its field "fromF|toF"
                    if (kind.equals("relationship") && (w.get(i).equals("from") || w.get(i).equals("to"))) {
                        i++;
                        w.set(i, w.get(i - 1) + w.get(i));
                    }
                    if (w.get(i).equals("remove") && w.get(i + 1).equals("property")) {
                        a.properties.remove(w.get(i + 2));
                        i++;
                    } else if (w.get(i).equals("property")) {
                        // "property P [to KIND NAME] [value V]"
                        int v = w.get(i + 2).equals("to") ? i + 5 : i + 2;
                        if (v > i + 2)
                            a.targets.put(w.get(i + 1), fullKind(w.get(i + 3)) + " " + w.get(i + 4));
                        boolean value = v < w.size() && w.get(v).equals("value");
                        a.properties.put(w.get(i + 1), value ? w.get(v + 1) : "");
                        i = value ? v : v - 2;
                    } else if (kind.equals("attribute") && w.get(i).equals("range")) {
                        // "range OP VALUE", kept as "OP VALUE"
                        a.fields.computeIfAbsent("range", f -> new ArrayList<>()).add(w.get(i + 1) + " " + w.get(i + 2));
                        i++;
                    } else if ((kind.equals("command") || kind.equals("menu")) && w.get(i).equals("setting")) {
                        // a command's or menu's "setting NAME VALUE": the name among the settings, its value as setting[NAME].value
                        a.fields.computeIfAbsent("setting", f -> new ArrayList<>()).add(w.get(i + 1));
                        a.fields.put("setting[" + w.get(i + 1) + "].value", new ArrayList<>(Arrays.asList(w.get(i + 2))));
                        i++;
                    } else if (verb.equals("add") || !a.fields.containsKey(w.get(i)) || add) {
                        a.fields.computeIfAbsent(w.get(i), f -> new ArrayList<>()).add(i + 1 < w.size() ? w.get(i + 1) : "");
                    } else {
                        a.fields.put(w.get(i), new ArrayList<>(Arrays.asList(w.get(i + 1))));
                    }
                }
                if (kind.equals("person"))
                    persons.put(name, a.fields.containsKey("password") ? a.fields.remove("password").get(0) : persons.getOrDefault(name, ""));
                return true;
            }
            case "delete":
                if (all.remove(name) == null)
                    throw new Exception(kind + " '" + name + "' does not exist");
                if (kind.equals("vault"))
                    vaults.remove(name);
                if (kind.equals("person"))
                    persons.remove(name);
                return true;
            case "list":
            case "print": {
                String pattern = select == 2 || name.isEmpty() ? "*" : name;
                if (verb.equals("print") && !all.containsKey(name))
                    throw new Exception(kind + " '" + name + "' does not exist");
                List<String> selects = Reads.selects(w);
                for (Admin a : all.values()) {
                    if (verb.equals("print") ? !a.name.equals(name) : !matches(pattern, a.name))
                        continue;
                    // a system vault is listed by its own name or with "includesystemvault"
                    if (a.fields.containsKey("system") && !a.name.equals(pattern) && !w.contains("includesystemvault"))
                        continue;
                    if (selects.isEmpty() && verb.equals("list")) {
                        lines.add(a.name);
                        continue;
                    }
                    if (selects.isEmpty()) {
                        lines.add(kind + " " + a.name);
                        for (Map.Entry<String, List<String>> f : a.fields.entrySet())
                            for (String v : f.getValue())
                                lines.add("    " + f.getKey() + " " + v);
                        for (Map.Entry<String, String> p : a.properties.entrySet())
                            lines.add("    property " + p.getKey() + " value " + p.getValue());
                        continue;
                    }
                    Reads.print(w, kind + " " + a.name, new ArrayList<>(), s -> adminSelect(a, s), lines);
                }
                return true;
            }
            default:
                return false;
        }
    }

    /** The values of one selectable of an admin object: its name, a property, a type's derived types ("derivative"), or a field (a store's default where it has none). */
    List<String> adminSelect(Admin a, String select) {
        Matcher p = Pattern.compile("property(?:\\[(.*)\\])?(\\.value)?").matcher(select);
        List<String> values = new ArrayList<>();
        if (select.equals("name")) {
            values.add(a.name);
        } else if (select.equals("oid") && !a.fields.containsKey("oid")) {
            values.add(a.oid);
        } else if (p.matches()) {
            for (Map.Entry<String, String> e : a.properties.entrySet())
                if (p.group(1) == null || p.group(1).isEmpty() || p.group(1).equals(e.getKey()))
                    values.add(p.group(2) != null ? e.getValue() : e.getKey() + (a.targets.containsKey(e.getKey()) ? " to " + a.targets.get(e.getKey()) : "")
                        + (a.targets.containsKey(e.getKey()) && e.getValue().isEmpty() ? "" : " value " + e.getValue()));
        } else if (a.kind.equals("type") && select.equals("derivative")) {
            for (Admin t : admins.get("type").values())
                if (!t.name.equals(a.name) && Reads.isA(this, t.name, a.name, true))
                    values.add(t.name);
        } else if (a.kind.equals("store") && !a.fields.containsKey(select) && Files.storeDefault(a, select) != null) {
            values.add(Files.storeDefault(a, select));
        } else {
            values.addAll(a.fields.getOrDefault(select.replace("[].*", ""), new ArrayList<>()));
        }
        return values;
    }

    /** A person as open.bosPerson answers it, with the groups and roles assigned to it; the password is not given out. */
    bosPersonAttrbSt person(String name, String op) throws Exception {
        if (!persons.containsKey(name))
            throw error(NOT_FOUND, 2, op + ": person '" + name + "' does not exist");
        bosPersonAttrbSt p = new bosPersonAttrbSt();
        p.description = p.address = p.personComment = p.email = p.fax = p.password = p.phone = "";
        p.fullname = name;
        p.lattice = DEFAULT_VAULT;
        p.activeflag = true;
        p.isFullUser = true;
        p.access = new bosStringSt[0];
        List<bosAssignmentSt> assignments = new ArrayList<>();
        Admin a = all("person").get(name);
        for (String kind : Arrays.asList("group", "role"))
            for (String g : a.fields.getOrDefault(kind, new ArrayList<>()))
                assignments.add(new bosAssignmentSt(name, kind.equals("group") ? g : "", kind.equals("role") ? g : ""));
        p.assignments = assignments.toArray(new bosAssignmentSt[0]);
        return p;
    }

    Bus bus(String id, String op) throws Exception {
        return named(objects, "business object", id, op);
    }

    /** The one of a kind (a page, an admin object, a connection, ...) kept under a name, or the kernel's error form naming the call. */
    static <T> T named(Map<String, T> all, String kind, String name, String op) throws Exception {
        T t = all.get(name);
        if (t == null)
            throw error(NOT_FOUND, 2, op + ": " + kind + " '" + name + "' does not exist");
        return t;
    }

    Bus lookup(String type, String name, String rev) {
        for (Bus b : objects.values())
            if (b.type.equals(type) && b.name.equals(name) && b.rev.equals(rev))
                return b;
        return null;
    }

    Bus find(String type, String name, String rev, String op) throws Exception {
        Bus b = lookup(type, name, rev);
        if (b == null)
            throw error(NOT_FOUND, 2, op + ": business object '" + type + " " + name + " " + rev + "' does not exist");
        return b;
    }

    /** A new object of c's user like b (its attributes, and its files if asked) under another name or revision; an empty vault keeps b's. */
    Bus copy(Ctx c, Bus b, String name, String rev, String vault, boolean files, String op) throws Exception {
        exists(op, b.type, name, rev);
        Bus r = new Bus();
        r.id = "1.1." + (++next);
        r.type = b.type;
        r.name = name;
        r.rev = rev;
        r.vault = vault.isEmpty() ? b.vault : vault;
        r.policy = b.policy;
        r.owner = c.user;
        r.description = b.description;
        r.created = r.modified = now();
        r.attrs.putAll(b.attrs);
        if (files)
            r.files.putAll(b.files);
        vaults.add(r.vault);
        objects.put(r.id, r);
        return r;
    }

    void exists(String op, String type, String name, String rev) throws Exception {
        if (lookup(type, name, rev) != null)
            throw error(EXISTS, 2, op + ": business object '" + type + " " + name + " " + rev + "' already exists");
    }

    /** Type, name and revision changes; an empty value keeps the current one. */
    void change(Bus b, String type, String name, String rev, String op) throws Exception {
        String t = type.isEmpty() ? b.type : type, n = name.isEmpty() ? b.name : name, r = rev.isEmpty() ? b.rev : rev;
        Bus same = lookup(t, n, r);
        if (same != null && same != b)
            exists(op, t, n, r);
        b.type = t;
        b.name = n;
        b.rev = r;
        b.modified = now();
    }

    static bosBusinessObjectSt st(Bus b) {
        return new bosBusinessObjectSt(b.id, b.name, b.type, b.rev, b.vault, false, new bosCueSt(new short[0], new short[0], "", 0), "", false);
    }

    static bosBusinessObjectReturnSt returned(Bus b) {
        bosBusinessObjectReturnSt r = new bosBusinessObjectReturnSt();
        r.tasks = NO_TASKS;
        r.objects = new bosBusinessObjectSt[] { st(b) };
        return r;
    }

    /** A relationship as seen from one of its ends: the other end is the target. */
    bosRelationshipSt rel(Rel r, Bus end) {
        Bus target = r.from == end ? r.to : r.from;
        bosRelationshipSt s = new bosRelationshipSt();
        s.relTypeName = r.type;
        s.target = st(target);
        s.id = r.id;
        s.level = 1;
        for (Rel o : relations.values())
            s.targetHasRelationships |= o != r && (o.from == target || o.to == target);
        s.isTo = r.to == end;
        s.cue = new bosCueSt(new short[0], new short[0], "", 0);
        s.tip = "";
        return s;
    }

    /** An attribute's value as sent: its value list when given, else its single value. */
    static String value(String value, String[] values) {
        return values != null && values.length > 0 ? String.join(MULTI_VALUE, values) : value;
    }

    static bosStringSt[] strings(List<String> list) {
        bosStringSt[] s = new bosStringSt[list.size()];
        for (int i = 0; i < s.length; i++)
            s[i] = new bosStringSt(list.get(i));
        return s;
    }

    /** Name patterns: "*" and "?" wildcards, alternatives separated by commas; empty matches all. */
    static boolean matches(String pattern, String value) {
        for (String p : pattern.split(","))
            if (p.isEmpty() || value.matches(("\\Q" + p.trim() + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q")))
                return true;
        return false;
    }

    /** A kernel ini variable: the one that "set system inivar set" gave, else the one of its environment. */
    String inivar(String name) {
        return systemSettings.getOrDefault("inivar " + name, System.getenv().getOrDefault(name, ""));
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    /** A time (milliseconds) in the form the store keeps its dates in. */
    static String date(long millis) {
        return new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US).format(millis);
    }
}
