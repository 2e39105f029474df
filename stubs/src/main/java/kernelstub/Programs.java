/*
 * Part of the database kernel stand-in (see KernelStore): server programs (JPOs) run in this process, and the store, location and file calls behind the FCS tickets.
 *
 * The runner: the kernel runs a server program in its own Java process with a Context on the
 * caller's session; here that process is the stand-in. A program is loaded, constructed and called
 * through matrix.db.JPOSupport; the Context handed to it reaches this store directly (no RMI), on
 * the caller's session, so that what the program does lands where the caller sees it. A program is
 * named by its class name, or by a program admin object made by
 * "add program NAME java classname com.x.Y" (the class it names).
 * A test starts a program through it the way the code does:
 *   JPO.invoke(ctx, "com.x.Y", constructArgs, "method", JPO.packArgs(arg), Result.class)  (over RMI)
 *   new MQLCommand().executeCommand(ctx, "execute program com.x.Y -method mxMain a b")    (MQL)
 * What the program prints is the answer's output; JPO.invoke finds its result after "$$JPORET:".
 */
package kernelstub;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosFCSReturnSt;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosReplicationCheckSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.rmi.bosInterfaceImpl;
import com.calnera.jni.MatrixSerializable;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.JPOSupport;
import matrix.util.MatrixException;

class Programs extends KernelStore.Part {
    /** Set on the threads that run programs: their calls come from this process. */
    static final ThreadLocal<Boolean> PROGRAM = new ThreadLocal<>();

    Programs(KernelStore store) {
        super(store);
    }

    @Override
    boolean call(KernelStore.Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "getFcsInfo.bosStore":
                location(in.decodeString(), in.decodeString(), op).encode(out);
                return true;
            case "getStore.bosStore":
                location(in.decodeString(), "", op).encode(out);
                return true;
            case "getLocation.bosLocation": {
                String name = in.decodeString();
                location(in.decodeString(), name, op).encode(out);
                return true;
            }
            case "preCheckin.bosStore": {
                String storeName = in.decodeString();
                out.encodeString(requestData("store", storeName, "location", in.decodeString()));
                return true;
            }
            case "invokeClass.bosInterface":
                break;
            default:
                return false;
        }
        String name = in.decodeString();
        String[] construct = Reads.list(bosArrays.bosStringStArray(in)).toArray(new String[0]);
        String method = in.decodeString();
        String[] args = Reads.list(bosArrays.bosStringStArray(in)).toArray(new String[0]);
        // a program that calls another runs in this process: their arguments and result stay here
        boolean local = in.decodeBoolean();
        bosMQLResultSt result = new bosMQLResultSt();
        List<String> lines = new ArrayList<>();
        result.errors = new bosStringSt[0];
        try {
            Object value = run(c, name, construct, method, args, local, lines);
            if (value instanceof Number)
                result.status = ((Number) value).shortValue();
            if (value != null)
                lines.add("$$JPORET:" + (local ? value.getClass().getName() : JPO.packArgsRemote(value)[1]));
        } catch (Throwable e) {
            result.errors = KernelStore.strings(Arrays.asList(e.toString()));
        }
        result.results = KernelStore.strings(Arrays.asList(String.join("", lines)));
        result.tasks = KernelStore.NO_TASKS;
        result.encode(out);
        return true;
    }

    /**
     * "execute program NAME [-method M] ARGS...": runs the program's mxMain, or M, and prints its
     * output; "monitor context" lists the contexts that are logged in.
     */
    @Override
    boolean mql(KernelStore.Ctx c, List<String> w, String command, List<String> lines) throws Exception {
        String verb = w.get(0), noun = w.get(1);
        if (verb.equals("add") && noun.equals("program") && w.get(3).equals("java")) {
            // "java" says what kind of program it is and takes no value
            List<String> rest = new ArrayList<>(w);
            rest.remove(3);
            rest.add("");
            return store.admin(verb, noun, rest, lines);
        }
        if (verb.equals("monitor") && noun.equals("context")) {
            // the contexts that are logged in, one a line
            for (KernelStore.Ctx s : new LinkedHashSet<>(store.sessions.values()))
                if (s.user != null)
                    lines.add("context " + s.session + " user " + s.user + " vault " + s.fields.get("lattice") + " transaction " + s.transaction);
            return true;
        }
        if (!"execute".startsWith(verb) || verb.length() < 4 || !"program".startsWith(noun) || noun.length() < 4)
            return false;
        List<String> args = new ArrayList<>(w.subList(3, w.size()));
        while (!args.isEmpty() && args.get(args.size() - 1).isEmpty())
            args.remove(args.size() - 1);
        String method = "mxMain";
        int m = args.indexOf("-method");
        if (m >= 0 && m + 1 < args.size()) {
            method = args.remove(m + 1);
            args.remove(m);
        }
        List<String> output = new ArrayList<>();
        try {
            run(c, w.get(2), new String[0], method, args.toArray(new String[0]), false, output);
        } finally {
            for (String s : output)
                lines.addAll(Arrays.asList(s.split("\n")));
        }
        return true;
    }

    /**
     * The files of a business object that go through the FCS: the kernel names the store or
     * location that holds them and records what the FCS reports it checked in.
     */
    @Override
    boolean stateful(KernelStore.Ctx c, String handle, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        KernelStore.Transfer t = store.transfers.get(handle);
        if (t == null || !op.endsWith(".bosBusinessObjectFile"))
            return false;
        if (op.startsWith("registerPostCommitHandler.")) {
            // the kernel has the FCS's handler program take the registration on the caller's
            // thread, which only a program run here shares (others: Sync)
            invoke(c, "com.calnera.fcs.backend.KernelHandler", new String[0], "registerPostCommitHandler", new String[0], false, new ArrayList<>());
            return true;
        }
        // a handle allocated for no object serves calls that name their objects
        KernelStore.Bus b = t.bus.isEmpty() ? null : store.bus(t.bus, op);
        bosFCSReturnSt r = new bosFCSReturnSt("", "", "", "", "", "", "", "", "", "", "", false, false, KernelStore.NO_TASKS);
        switch (op.substring(0, op.indexOf('.'))) {
            case "getCheckinFCSLocation": {
                // the store and the location override, in either order
                String first = in.decodeString(), second = in.decodeString();
                boolean firstIsStore = store.admin("store", first) != null;
                String name = firstIsStore ? first : second;
                location(name.isEmpty() ? policyStore(b, op) : name, firstIsStore ? second : first, op).encode(out);
                return true;
            }
            case "checkinFCSBegin": {
                in.decodeBoolean();
                String format = in.decodeString();
                r.storeName = in.decodeString();
                r.fileName = in.decodeString();
                if (location(r.storeName.isEmpty() ? policyStore(b, op) : r.storeName, "", op).isExternal)
                    r.qualifier = requestData("object", b.id, "format", format, "file", r.fileName);
                break;
            }
            case "checkinFCSEnd":
                if (proxyForm(in, t.bus)) {
                    // the form that names the file by a proxy (com.calnera.fcs.backend's checkins)
                    bosBusinessObjectProxySt f = new bosBusinessObjectProxySt(in);
                    in.decodeBoolean();
                    record(c.user, b, f.append, f.format, f.store, f.locationOverride, f.fileName, f.hashName, f.size, op);
                    r.storeName = f.store;
                    r.fileName = f.fileName;
                    break;
                }
                // fall through: the form that names it by its fields
            case "checkinFCS": {
                boolean unlock = in.decodeBoolean(), append = in.decodeBoolean();
                if (op.startsWith("checkinFCSEnd."))
                    in.decodeBoolean();
                String format = in.decodeString(), storeName = in.decodeString(), location = in.decodeString();
                String file = in.decodeString(), hash = in.decodeString(), size = in.decodeString();
                record(c.user, b, append, format, storeName, location, file, hash, size, op);
                if (unlock)
                    b.locker = null;
                b.modified = KernelStore.now();
                break;
            }
            case "getCheckoutFCSLocation": {
                String[] f = fcsFile(b, in.decodeString(), in.decodeString(), op);
                String override = in.decodeString();
                location(f[0], override.isEmpty() ? f[1] : override, op).encode(out);
                return true;
            }
            case "checkoutFCS": {
                boolean lock = in.decodeBoolean();
                String format = in.decodeString(), file = in.decodeString();
                String[] f = fcsFile(b, format, file, op);
                r.storeName = f[0];
                r.hashName = f[2];
                r.size = f[3];
                r.fileName = file.isEmpty() ? b.fcsFiles.get(format).keySet().iterator().next() : file;
                if (lock)
                    b.locker = c.user;
                break;
            }
            case "checkReplicationStatus":
            case "checkoutFCSList": {
                // each file where its object keeps it (the store, or the location that holds it);
                // checkoutFCSList (static file URLs) answers it as one return a file, in the order asked
                bosBusinessObjectProxySt[] files = bosArrays.bosBusinessObjectProxyStArray(in);
                in.decodeBoolean();
                for (bosBusinessObjectProxySt f : files) {
                    KernelStore.Bus o = store.bus(f.objectid, op);
                    String[] held = fcsFile(o, f.format, f.fileName, op);
                    if (f.fileName.isEmpty())
                        f.fileName = o.fcsFiles.get(f.format).keySet().iterator().next();
                    f.store = held[0];
                    f.locationOverride = held[1].isEmpty() ? held[0] : held[1];
                    f.hashName = held[2];
                    f.size = held[3];
                }
                if (op.startsWith("checkReplicationStatus."))
                    new bosReplicationCheckSt(files, files).encode(out);
                else
                    bosArrays.bosFCSReturnStArray(out, Arrays.stream(files).map(f -> new bosFCSReturnSt(f.store, f.locationOverride, f.hashName,
                        f.fileName, "", "", f.size, "", "", "", "", false, false, KernelStore.NO_TASKS)).toArray(bosFCSReturnSt[]::new));
                return true;
            }
            case "doubleCheckDelete": {
                // the files of the store that have these hash names (an orphan has none)
                List<String> hashes = Arrays.asList(bosArrays.bosStringArray(in));
                String storeName = in.decodeString();
                List<bosBusinessObjectProxySt> found = new ArrayList<>();
                for (KernelStore.Bus o : store.objects.values())
                    for (Map.Entry<String, Map<String, String[]>> f : o.fcsFiles.entrySet())
                        for (Map.Entry<String, String[]> h : f.getValue().entrySet())
                            if (h.getValue()[0].equals(storeName) && hashes.contains(h.getValue()[2]))
                                found.add(new bosBusinessObjectProxySt(o.id, false, f.getKey(), h.getKey(), storeName,
                                    h.getValue()[1].isEmpty() ? storeName : h.getValue()[1], false, 0, false, h.getValue()[2], h.getValue()[3],
                                    "", "", false, "", false, "", "", ""));
                bosArrays.bosBusinessObjectProxyStArray(out, found.toArray(new bosBusinessObjectProxySt[0]));
                return true;
            }
            default:
                return false;
        }
        r.encode(out);
        return true;
    }

    /** What an external file source is told of a file to check in (names and values): a serialized map, Mime64. */
    static String requestData(String... fields) throws Exception {
        HashMap<String, String> request = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2)
            request.put(fields[i], fields[i + 1]);
        return JPO.packArgsRemote(request)[1];
    }

    /** Records a file that an FCS reports checked in, for the user who checks it in; without append it replaces the format's files. */
    void record(String user, KernelStore.Bus b, boolean append, String format, String storeName, String location, String file, String hash, String size,
        String op) throws Exception {
        Map<String, String[]> files = b.fcsFiles.computeIfAbsent(format, f -> new LinkedHashMap<>());
        if (!append) {
            files.clear();
            b.files.remove(format);
        }
        files.put(file, new String[] { storeName == null || storeName.isEmpty() ? policyStore(b, op) : storeName, location == null ? "" : location,
            hash, size });
        b.fileModified.put(format + "|" + file, KernelStore.now());
        Events.of(store).record(user, b, "businessobject checkin", format + "|" + file);
    }

    /**
     * Whether a call's arguments start with the object's id, as a proxy does, rather than with the
     * flags of the form that names the file by its fields (the two forms share the call's name).
     */
    static boolean proxyForm(MatrixSerializable in, String id) throws Exception {
        Field f = MatrixSerializable.class.getDeclaredField("_in");
        f.setAccessible(true);
        DataInputStream data = (DataInputStream) f.get(in);
        byte[] start = new byte[4 + id.length()];
        data.mark(start.length);
        int n = data.read(start);
        data.reset();
        return n == start.length && ByteBuffer.wrap(start).getInt() == id.length()
            && new String(start, 4, id.length(), StandardCharsets.UTF_8).equals(id);
    }

    /**
     * The store, location, hash name and size of a file that the FCS holds; no name is the format's
     * first file. A file that the store holds itself answers its store, with no location or hash name.
     */
    String[] fcsFile(KernelStore.Bus b, String format, String file, String op) throws Exception {
        Map<String, String[]> files = b.fcsFiles.getOrDefault(format, new LinkedHashMap<>());
        String[] f = file.isEmpty() && !files.isEmpty() ? files.values().iterator().next() : files.get(file);
        byte[] data = b.files.getOrDefault(format, new LinkedHashMap<>()).get(file);
        if (f == null && data != null)
            return new String[] { Reads.fileValue(store, b, format, file, data, "store"), "", "", String.valueOf(data.length) };
        if (f == null)
            throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": no file '" + file + "' in format '" + format + "' of "
                + b.type + " " + b.name + " " + b.rev);
        return f;
    }

    /** The store of the object's policy ("add policy P store S"). */
    String policyStore(KernelStore.Bus b, String op) throws Exception {
        KernelStore.Admin policy = store.admin("policy", b.policy == null ? "" : b.policy);
        if (policy == null || !policy.fields.containsKey("store"))
            throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": policy '" + b.policy + "' names no store");
        return policy.fields.get("store").get(0);
    }

    /**
     * A store ("add store S ... path P protocol file host H fcs URL"), or one of its locations
     * ("add location L ..." with the same fields, "modify store S add location L"), as the FCS
     * gets it (a store's protocol that it was not given is its select's default); a location
     * override that the store does not have gives the store. Each also takes
     * "singledir TRUE" (its files in one folder), "external TRUE externalclass C externalparams XML"
     * (an external file source), "searchurl U", "prefix P" (path prefixes) and "deletetrigger C";
     * the store's "filter C" (a stream filter) and "replicationtrigger C" hold for its locations.
     */
    bosLocationSt location(String storeName, String locationName, String op) throws Exception {
        KernelStore.Admin s = store.admin("store", storeName);
        if (s == null)
            throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": store '" + storeName + "' does not exist");
        boolean isStore = !s.fields.getOrDefault("location", new ArrayList<>()).contains(locationName) || store.admin("location", locationName) == null;
        KernelStore.Admin a = isStore ? s : store.admin("location", locationName);
        bosLocationSt l = new bosLocationSt(!Reads.field(a, "fcs").isEmpty(), isStore, Reads.field(a, "external").equalsIgnoreCase("true"), a.name,
            s.name, Reads.field(a, "path"), Reads.field(a, "host"), Reads.field(a, "user"), Reads.field(a, "password").getBytes(StandardCharsets.UTF_8),
            String.join("", store.adminSelect(a, "protocol")), Reads.field(a, "port"), Reads.field(a, "searchurl"), Reads.field(a, "fcs"),
            Reads.field(a, "singledir").equalsIgnoreCase("true"), Reads.field(a, "externalclass"), Reads.field(a, "externalparams"),
            Reads.field(s, "filter"));
        l.pathPrefix = a.fields.getOrDefault("prefix", new ArrayList<>()).toArray(new String[0]);
        l.replicationTriggerClass = Reads.field(s, "replicationtrigger");
        l.deleteTriggerClass = Reads.field(a, "deletetrigger");
        return l;
    }

    /**
     * Loads, constructs and calls the program on the caller's session; what it prints goes to
     * output. A local call keeps the result for the calling program (JPOSupport.getResult).
     */
    @SuppressWarnings("unchecked")
    Object run(KernelStore.Ctx c, String name, String[] construct, String method, String[] args, boolean local, List<String> output)
        throws Exception {
        // A program runs in a thread of its own while the caller waits without holding the
        // store, as the kernel serves other calls meanwhile (a program, or one that it calls, may
        // ask an FCS for work that calls this kernel back).
        Object[] done = new Object[3];
        // what a calling program packs for a local call (JPO.packArgs) its thread keeps: the
        // program's thread keeps it anew
        String[][] packed = { construct, args };
        Object[] kept = Arrays.stream(packed).map(a -> a.length == 2 && a[0].startsWith("$$MXRIP$$") ? JPOSupport.getReference(a[1], true) : null)
            .toArray();
        Thread t = new Thread(() -> {
            PROGRAM.set(Boolean.TRUE);
            for (int i = 0; i < 2; i++)
                if (kept[i] != null)
                    packed[i][1] = JPOSupport.getString(kept[i]);
            Object value = null;
            Throwable error = null;
            try {
                value = invoke(c, name, construct, method, args, false, output);
            } catch (Throwable e) {
                error = e;
            }
            synchronized (store) {
                done[0] = value;
                done[1] = error;
                done[2] = Boolean.TRUE;
                store.notifyAll();
            }
        }, "program " + name);
        t.start();
        while (done[2] == null)
            store.wait();
        if (done[1] instanceof Exception)
            throw (Exception) done[1];
        if (done[1] != null)
            throw (Error) done[1];
        if (local) {
            // the calling program finds the result on its own thread (JPOSupport.getResult)
            Field result = JPOSupport.class.getDeclaredField("_result");
            result.setAccessible(true);
            ((ThreadLocal<Object>) result.get(null)).set(done[0]);
        }
        return done[0];
    }

    Object invoke(KernelStore.Ctx c, String name, String[] construct, String method, String[] args, boolean local, List<String> output)
        throws Exception {
        KernelStore.Admin program = store.admin("program", name);
        if (program != null && program.fields.containsKey("classname"))
            name = program.fields.get("classname").get(0);
        Context context = context(c);
        PrintStream before = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Object instance = JPOSupport.newInstance(JPOSupport.getClassName(context, name), context, construct, 0, true, false);
            try {
                return JPOSupport.invokeObject(instance, method, context, args, local);
            } catch (NoSuchMethodException e) {
                // a method that takes the kernel's JDBC connection
                return Tools.withConnection(store, instance, method, context, args);
            }
        } finally {
            System.setOut(before);
            output.add(new String(printed.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    /** A Context on the caller's session whose calls this store answers in this process. */
    Context context(KernelStore.Ctx c) throws Exception {
        MatrixSession session = new MatrixSession() {
            bosInterface inter;

            @Override
            public bosInterface getInterface() throws Exception {
                if (inter == null)
                    inter = new bosInterfaceImpl(store.kernel);
                return inter;
            }
        };
        session.setJNI(false);
        session.setSessionId(c.session);
        session.setUserName(c.user);
        session.setPassword(c.fields.getOrDefault("password", ""));
        session.setVault(c.fields.getOrDefault("lattice", ""));
        Context context = new Context(session) {
            // a frame context is a context of its own on the store, logged in as this one
            @Override
            public Context getFrameContext(String caller) throws MatrixException {
                synchronized (store) {
                    KernelStore.Ctx frame = new KernelStore.Ctx(c.session + ":" + (++store.next) + ":" + caller);
                    frame.user = c.user;
                    frame.fields.putAll(c.fields);
                    store.sessions.put(frame.session, frame);
                    try {
                        return context(frame);
                    } catch (Exception e) {
                        throw new MatrixException(e.toString());
                    }
                }
            }
        };
        // the custom data that the caller's context was given ("KEY\7VALUE" apart by "\6"; login_mcsurl: the MCS URL of FCS tickets)
        for (String pair : c.fields.getOrDefault("customData", "").split("\u0006"))
            if (pair.indexOf('\u0007') > 0)
                context.setCustomData(pair.substring(0, pair.indexOf('\u0007')), pair.substring(pair.indexOf('\u0007') + 1));
        // the Context's own constructor takes a copy of the session for the in-process kernel
        // library; the program's calls go to this store instead
        Field f = Context.class.getDeclaredField("_session");
        f.setAccessible(true);
        f.set(context, session);
        return context;
    }
}
