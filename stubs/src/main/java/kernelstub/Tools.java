/*
 * Part of the database kernel stand-in (see KernelStore): the calls of the other server programs:
 * FCS store tools, crawler, audit, analyzers.
 *
 * Store tools: stores are listed and opened (their type, path, ...); MQL "checkout|checkin bus ID
 * server ...", "mod bus ID filemodified", "sync bus ID ... to store" and "print bus ID select
 * format2.file.store" (one line a file, named by format and file) work on the object's files, those
 * held in the store and those that an FCS holds in its store's folder; a checkin into a store with
 * a folder puts the file there.
 * The crawler's MQL: admin lists by a flag ("list type|policy where FLAG==VALUE", an unset flag
 * reading FALSE), and "eval[uate] expr[ession] 'count true'" and "update accesslist" on a "temp query bus"
 * with a vault pattern and a where clause (Reads.where); the types derived from a type are the admin select
 * "derivative" (KernelStore.adminSelect).
 * The store keeps no access lists: no object has an invalid access vector or inherited ownership,
 * and updating an access list changes nothing; the update answers the objects it visited.
 * The audit selects an object's history from when it was made and by whom, and when it was last
 * modified. The analyzers ask for the database driver: the store is in memory and has none (an
 * empty name). A program method that takes the kernel's JDBC connection is handed one to the
 * store's event database (Events).
 */
package kernelstub;

import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosStoreAttrbSt;
import com.calnera.jni.MatrixSerializable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import matrix.db.Context;
import matrix.db.JPOJDBCConnection;

class Tools extends KernelStore.Part {
    /** A file's selectable; format2 names each file's format and name in what "print" shows. */
    static final Pattern FILE = Pattern.compile("format(2)?(?:\\[([^\\]]*)\\])?\\.file(?:\\[([^\\]]*)\\])?\\.(\\w+)");

    Tools(KernelStore store) {
        super(store);
    }

    @Override
    boolean call(KernelStore.Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "getDriverName.bosVersion":
                out.encodeString("");
                return true;
            case "list.bosStore": {
                boolean hidden = in.decodeBoolean();
                List<String> names = new ArrayList<>();
                for (KernelStore.Admin a : store.all("store").values())
                    if (hidden || !a.fields.containsKey("hidden"))
                        names.add(a.name);
                bosArrays.bosStringStArray(out, KernelStore.strings(names));
                return true;
            }
            case "open.bosStore": {
                KernelStore.Admin a = KernelStore.named(store.all("store"), "store", in.decodeString(), op);
                new bosStoreAttrbSt(Reads.field(a, "description"), new byte[0], Reads.field(a, "type"), a.fields.containsKey("hashed"),
                    a.fields.containsKey("lock"), Reads.field(a, "host"), Reads.field(a, "port"), Reads.field(a, "protocol"), Reads.field(a, "path"),
                    (short) 0, (short) 0).encode(out);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * The runner's call of a program method that takes the kernel's JDBC connection (a parameter
     * marked matrix.db.JPOJDBCConnection): a connection to the store's event database (Events),
     * closed after the call.
     */
    static Object withConnection(KernelStore store, Object program, String method, Context context, String[] args) throws Exception {
        Method m = program.getClass().getMethod(method, Context.class, Connection.class, String[].class);
        if (!m.getParameters()[1].isAnnotationPresent(JPOJDBCConnection.class))
            throw new NoSuchMethodException(program.getClass().getName() + "." + method);
        try (Connection db = Events.of(store).connection()) {
            return m.invoke(program, context, db, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    @Override
    boolean mql(KernelStore.Ctx c, List<String> w, String command, List<String> lines) throws Exception {
        String verb = w.get(0), noun = w.get(1);
        while (w.size() < 10)
            w.add("");
        if (verb.equals("list") && (noun.equals("type") || noun.equals("policy")) && w.get(2).equals("where")) {
            Matcher m = Pattern.compile("(\\w+)==(\\w+)").matcher(w.get(3));
            if (!m.matches())
                throw new Exception("where clause '" + w.get(3) + "' is not supported by the kernel stand-in");
            for (KernelStore.Admin a : store.all(noun).values())
                if (a.fields.getOrDefault(m.group(1), Arrays.asList("FALSE")).get(0).equalsIgnoreCase(m.group(2)))
                    lines.add(a.name);
            return true;
        }
        if (KernelStore.isBus(noun) && !verb.equals("print"))
            return file(c, verb, w, lines);
        Matcher f = FILE.matcher(w.get(4));
        if (verb.equals("print") && KernelStore.isBus(noun) && w.get(3).equals("select") && f.matches() && f.group(1) != null && !w.get(5).equals("dump")) {
            KernelStore.Bus b = store.bus(w.get(2), command);
            lines.add("business object " + b.type + " " + b.name + " " + b.rev);
            for (String[] file : files(b))
                if ((f.group(2) == null || f.group(2).equals(file[0])) && (f.group(3) == null || f.group(3).equals(file[1])))
                    lines.add("    format2[" + file[0] + "].file[" + file[1] + "]." + f.group(4) + " = " + fileValue(store, b, file[0], file[1], f.group(4)));
            return true;
        }
        int query = w.indexOf("query");
        boolean count = (verb.equals("evaluate") || verb.equals("eval")) && noun.startsWith("expr") && w.get(2).equals("count true");
        if ((count || (verb.equals("update") && noun.equals("accesslist"))) && query > 0 && w.get(query - 1).equals("temp")) {
            int where = w.indexOf("where"), vault = w.indexOf("vault");
            int n = 0;
            for (KernelStore.Bus b : new ArrayList<>(store.objects.values()))
                if (KernelStore.matches(w.get(query + 2), b.type) && KernelStore.matches(w.get(query + 3), b.name)
                    && KernelStore.matches(w.get(query + 4), b.rev) && (vault < 0 || KernelStore.matches(w.get(vault + 1), b.vault))
                    && (where < 0 || Reads.where(store, b, w.get(where + 1), null))) {
                    n++;
                    if (!count)
                        lines.add(b.type + " " + b.name + " " + b.rev);
                }
            if (count)
                lines.add(String.valueOf(n));
            return true;
        }
        return false;
    }

    /**
     * "checkout bus ID server format F file N DIR" writes the file into a folder of this machine;
     * "checkin bus ID server format F [store S] [append] PATH" reads it back with its modification
     * time (append keeps the format's other files); "mod bus ID filemodified F N TIME" sets a file's modification time;
     * "sync bus ID format F file N to store" copies the file to its store, where the store keeps it.
     */
    boolean file(KernelStore.Ctx c, String verb, List<String> w, List<String> lines) throws Exception {
        KernelStore.Bus b = store.objects.get(w.get(2));
        if (b == null || !(verb.equals("checkout") || verb.equals("checkin") || verb.equals("sync")
            || ("modify".startsWith(verb) && verb.length() >= 3 && w.get(3).equals("filemodified"))))
            return false;
        int format = w.indexOf("format"), file = w.indexOf("file");
        String f = format < 0 ? "generic" : w.get(format + 1);
        if (verb.equals("checkin")) {
            int last = w.size() - 1;
            while (w.get(last).isEmpty())
                last--;
            Path path = Paths.get(w.get(last));
            String name = path.getFileName().toString(), into = w.contains("store") ? w.get(w.indexOf("store") + 1) : "";
            byte[] data = Files.readAllBytes(path);
            Map<String, byte[]> files = b.files.computeIfAbsent(f, k -> new LinkedHashMap<>());
            Map<String, String[]> held = b.fcsFiles.computeIfAbsent(f, k -> new LinkedHashMap<>());
            if (!w.contains("append")) {
                files.clear();
                held.clear();
            }
            files.remove(name);
            held.remove(name);
            b.fileStores.remove(f + "|" + name);
            KernelStore.Admin s = store.admin("store", into);
            if (!Reads.field(s, "path").isEmpty()) {
                // a store with a folder (an FCS store) keeps the file there under a name of its own, as the FCS does
                String hash = UUID.randomUUID().toString().replace("-", "");
                Files.write(Paths.get(Reads.field(s, "path"), hash), data);
                held.put(name, new String[] { into, "", hash, String.valueOf(data.length) });
            } else {
                files.put(name, data);
                if (!into.isEmpty())
                    b.fileStores.put(f + "|" + name, into);
            }
            b.modified = KernelStore.now();
            b.fileModified.put(f + "|" + name, KernelStore.date(Files.getLastModifiedTime(path).toMillis()));
            Events.of(store).record(c.user, b, "businessobject checkin", f + "|" + name);
            return true;
        }
        String name = w.get(verb.equals("checkout") || verb.equals("sync") ? file + 1 : 5);
        if (!b.files.getOrDefault(f, new HashMap<>()).containsKey(name) && !b.fcsFiles.getOrDefault(f, new HashMap<>()).containsKey(name))
            throw new Exception("no file '" + name + "' in format '" + f + "' of " + b.type + " " + b.name + " " + b.rev);
        if (verb.equals("checkout"))
            Files.write(Paths.get(w.get(file + 2), name), data(b, f, name));
        else if (!verb.equals("sync"))
            b.fileModified.put(f + "|" + name, w.get(6));
        return true;
    }

    /** A file's bytes: those the store holds, or those an FCS holds in its folder; null when the object has no such file. */
    byte[] data(KernelStore.Bus b, String format, String name) throws Exception {
        byte[] data = b.files.getOrDefault(format, new HashMap<>()).get(name);
        String[] held = b.fcsFiles.getOrDefault(format, new HashMap<>()).get(name);
        return data != null || held == null ? data : Files.readAllBytes(Paths.get(folder(held[0], held[1]), held[2]));
    }

    /** The folder of a store, or of its location, where an FCS keeps files. */
    String folder(String storeName, String location) {
        KernelStore.Admin a = store.admin("location", location);
        if (location.isEmpty() || a == null)
            a = store.admin("store", storeName);
        return Reads.field(a, "path");
    }

    /** The format and name of each file of an object: those held in the store, then those that an FCS holds. */
    static List<String[]> files(KernelStore.Bus b) {
        List<String[]> list = new ArrayList<>();
        b.files.forEach((format, files) -> files.keySet().forEach(name -> list.add(new String[] { format, name })));
        b.fcsFiles.forEach((format, files) -> files.keySet().forEach(name -> list.add(new String[] { format, name })));
        return list;
    }

    /** A file's selectable: for a file that an FCS holds, its store and size are those the FCS reported. */
    static String fileValue(KernelStore s, KernelStore.Bus b, String format, String name, String what) {
        String[] held = b.fcsFiles.getOrDefault(format, new HashMap<>()).get(name);
        if (held != null && (what.equals("store") || what.equals("size")))
            return what.equals("store") ? held[0] : held[3];
        byte[] data = b.files.getOrDefault(format, new HashMap<>()).get(name);
        return Reads.fileValue(s, b, format, name, data == null ? new byte[0] : data, what);
    }

    /**
     * The history of a business object ("history", "history.time", "history.xml", one value an
     * entry) and its change stamp ("cestamp"): the store keeps when the object was created and by
     * whom, its lifecycle moves (Navigation), and when it was last modified (not by whom).
     */
    static List<String> history(KernelStore.Bus b, String select) {
        SimpleDateFormat kept = new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US);
        SimpleDateFormat shown = new SimpleDateFormat("EEE MMM dd, yyyy hh:mm:ss a z", Locale.US);
        if (select.equals("cestamp"))
            return Arrays.asList(String.valueOf(kept.parse(b.modified, new ParsePosition(0)).getTime()));
        List<String> values = new ArrayList<>();
        List<String[]> entries = new ArrayList<>(Arrays.asList(new String[][] { { "create", b.owner, b.created, "" } }));
        entries.addAll(b.history);
        if (!b.modified.equals(b.created))
            entries.add(new String[] { "modify", "", b.modified, "" });
        for (String[] e : entries) {
            String time = shown.format(kept.parse(e[2], new ParsePosition(0)));
            if (select.equals("history"))
                values.add(e[0] + " - user: " + e[1] + "  time: " + time + e[3]);
            else if (select.equals("history.time"))
                values.add("time: " + time);
            else
                values.add("<history>\n      <event>" + e[0] + "</event>\n      <user>" + e[1] + "</user>\n      <time>" + time
                    + "</time>\n    </history>");
        }
        return values;
    }
}
