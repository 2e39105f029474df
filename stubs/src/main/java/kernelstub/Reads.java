/*
 * Part of the database kernel stand-in (see KernelStore): the API's reads. One evaluator gives the
 * values of a selectable of a business object (values); where clauses compare selectables with
 * values (where); queries (query) and the select calls (BusinessObject.select,
 * getSelectBusinessObjectData, Query.select, query iterators, MQL "print bus|temp query ... select
 * ... dump|json") answer through them in the bosSelectObjectsSt layout. It also answers the lists
 * of types, policies, relationship types and queries (those that objects and connections use are
 * admin objects too), Vault.open, revisions, copies, disconnect by relationship, checkout to the
 * context's workspace (a folder named by its field "workspace"), traces and the server's time.
 */
package kernelstub;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosLatticeAttrbSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosRelationshipTypeSt;
import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosSelectValueSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixSerializable;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import jakarta.json.Json;
import jakarta.json.JsonObjectBuilder;

import kernelstub.KernelStore.Bus;
import kernelstub.KernelStore.Ctx;
import kernelstub.KernelStore.Rel;

class Reads extends KernelStore.Part {
    static final Pattern ATTRIBUTE = Pattern.compile("attribute\\[([^\\]]*)\\](?:\\.value)?");
    /** from[REL].to.SUB, to[REL].from.SUB, from[REL].id|type|name, from[REL] (connected or not). */
    static final Pattern CONNECTION = Pattern.compile("(from|to)(?:\\[([^\\]]*)\\])?(?:\\.(.*))?");
    static final Pattern FILE = Pattern.compile("format2?(?:\\[([^\\]]*)\\])?\\.file(?:\\[([^\\]]*)\\])?(?:\\.(\\w+))?");
    static final Pattern TOKEN = Pattern.compile("(?i:const\\s*)?(?:'[^']*'|\"[^\"]*\")|==|!=|!~~|~~|!~=|~=|<=|>=|<|>|&&|\\|\\||!|\\(|\\)"
        + "|(?:[^\\s()=!~<>&|'\"\\[]|\\[[^\\]]*\\])+");

    /** The where clause's word operators (case-insensitive; a MATCHLONG is a MATCH) as the symbols they stand for. */
    static final Map<String, String> OPERATORS = Map.of("EQ", "==", "NEQ", "!=", "GT", ">", "LT", "<",
        "SMATCH", "~~", "NSMATCH", "!~~", "MATCH", "~=", "NMATCH", "!~=");

    Reads(KernelStore store) {
        super(store);
    }

    /** The values of one selectable of a business object; none where it has no value. */
    static List<String> values(KernelStore s, Bus b, String select) {
        List<String> v = new ArrayList<>();
        Matcher a = ATTRIBUTE.matcher(select), c = CONNECTION.matcher(select), f = FILE.matcher(select);
        if (a.matches()) {
            // attribute[] stands for every attribute
            for (Map.Entry<String, String> e : b.attrs.entrySet())
                if (a.group(1).isEmpty() || a.group(1).equals(e.getKey()))
                    v.addAll(Arrays.asList(e.getValue().split(KernelStore.MULTI_VALUE, -1)));
        } else if (c.matches()) {
            boolean from = c.group(1).equals("from");
            String sub = c.group(3);
            for (Rel r : s.relations.values()) {
                if ((from ? r.from : r.to) != b || (c.group(2) != null && !KernelStore.matches(c.group(2), r.type)))
                    continue;
                Bus other = from ? r.to : r.from;
                if (sub == null)
                    v.add("True");
                else if (sub.equals("id") || sub.equals("type") || sub.equals("name"))
                    v.add(sub.equals("id") ? r.id : r.type);
                else if (sub.startsWith(from ? "to." : "from."))
                    v.addAll(values(s, other, sub.substring(sub.indexOf('.') + 1)));
            }
            if (sub == null && v.isEmpty())
                v.add("False");
            else if (sub == null)
                v.subList(1, v.size()).clear();
        } else if (f.matches()) {
            // the files held in the store and those that an FCS holds
            for (String[] file : Tools.files(b))
                if ((f.group(1) == null || f.group(1).equals(file[0])) && (f.group(2) == null || f.group(2).equals(file[1])))
                    v.add(Tools.fileValue(s, b, file[0], file[1], f.group(3) == null ? "name" : f.group(3)));
            v.removeIf(x -> x == null);
        } else if (select.startsWith("history") || select.equals("cestamp")) {
            v.addAll(Tools.history(b, select));
        } else if (select.equals("grantee") || select.equals("granteeaccess")) {
            v.addAll(Admins.grants(b, select));
        } else {
            String one = basic(s, b, select);
            if (one != null)
                v.add(one);
        }
        return v;
    }

    static String fileValue(KernelStore s, Bus b, String format, String name, byte[] data, String what) {
        switch (what) {
            case "name": return name;
            case "format": return format;
            case "size": return String.valueOf(data.length);
            case "store": return b.fileStores.getOrDefault(format + "|" + name, field(s.admin("policy", b.policy), "store"));
            case "modified": return b.fileModified.getOrDefault(format + "|" + name, b.modified);
            default: return null;
        }
    }

    /** A field of an object; null for a selectable the store does not hold. */
    static String basic(KernelStore s, Bus b, String select) {
        switch (select.toLowerCase()) {
            case "id":
            case "physicalid": return b.id;
            case "type": return b.type;
            case "name": return b.name;
            case "revision": return b.rev;
            case "vault":
            case "lattice": return b.vault;
            case "owner": return b.owner;
            case "policy": return b.policy;
            case "current": return Navigation.current(s, b);
            case "description": return b.description;
            case "originated": return b.created;
            case "modified": return b.modified;
            case "locked": return b.locker == null ? "FALSE" : "TRUE";
            case "locker": return b.locker == null ? "" : b.locker;
            case "exists": return "TRUE";
            default: return null;
        }
    }

    /** The first value of a field of an admin object, "" where it has none (or there is no object). */
    static String field(KernelStore.Admin a, String field) {
        List<String> values = a == null ? null : a.fields.get(field);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    /** The rows of select data of objects, in the layout that matrix.db.BusinessObjectWithSelectList reads. */
    static bosSelectObjectsSt rows(KernelStore s, Collection<Bus> objects, List<String> selects) {
        List<String> strings = new ArrayList<>();
        Map<String, Integer> index = new HashMap<>();
        List<bosSelectArraySt> list = new ArrayList<>();
        for (Bus b : objects) {
            List<bosSelectValueSt> row = new ArrayList<>();
            // attribute[].value (the indexer's) is answered one key per attribute: attribute[A].value
            List<String> keys = new ArrayList<>();
            for (String select : selects)
                if (select.equals("attribute[].value"))
                    for (String a : b.attrs.keySet())
                        keys.add("attribute[" + a + "].value");
                else
                    keys.add(select);
            for (String select : keys) {
                List<String> v = values(s, b, select);
                if (v.isEmpty())
                    continue;
                // the select data of a date is its seconds since the epoch (as the indexer reads it)
                if (select.equals("modified") || select.equals("originated"))
                    v.replaceAll(Reads::epochSeconds);
                int name = index.computeIfAbsent(select, k -> { strings.add(k); return strings.size() - 1; });
                int value = index.computeIfAbsent(String.join(KernelStore.MULTI_VALUE, v), k -> { strings.add(k); return strings.size() - 1; });
                row.add(new bosSelectValueSt(name, value, (short) 0, 0));
            }
            list.add(new bosSelectArraySt(b.id, row.toArray(new bosSelectValueSt[0])));
        }
        return new bosSelectObjectsSt(list.toArray(new bosSelectArraySt[0]), KernelStore.strings(strings));
    }

    static String epochSeconds(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("M/d/yyyy h:mm:ss a", java.util.Locale.US).parse(date).getTime() / 1000);
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    static List<String> list(bosStringSt[] strings) {
        List<String> list = new ArrayList<>();
        for (bosStringSt s : strings)
            list.add(s.str);
        return list;
    }

    /** The objects a query finds: its patterns, its where clause and its limit. */
    static List<Bus> query(KernelStore s, bosQuerySt q, String op) throws Exception {
        if (q.fullTextSearch != null && !q.fullTextSearch.isEmpty())
            throw KernelStore.error(KernelStore.NOT_SUPPORTED, 3, op + ": text search is not supported by the kernel stand-in");
        List<Bus> list = new ArrayList<>();
        for (Bus b : s.objects.values())
            if ((q.limit <= 0 || list.size() < q.limit) && isA(s, b.type, q.clause.typePattern, q.expandTypes)
                && KernelStore.matches(q.clause.namePattern, b.name) && KernelStore.matches(q.clause.revisionPattern, b.rev)
                && KernelStore.matches(q.clause.latticePattern, b.vault) && KernelStore.matches(q.clause.ownerPattern, b.owner)
                && where(s, b, q.clause.where, q.clause.whereValues))
                list.add(b);
        return list;
    }

    /** A type matches the pattern, or with expand one of the types it is derived from does. */
    static boolean isA(KernelStore s, String type, String pattern, boolean expand) {
        for (int i = 0; type != null && !type.isEmpty() && i < 50; i++, type = expand ? field(s.admin("type", type), "derived") : null)
            if (KernelStore.matches(pattern, type))
                return true;
        return false;
    }

    /**
     * A where clause over one object: a selectable compared with a value (==, !=, ~~ and ~= with
     * wildcards, !~~, !~=, <, >, <=, >=, and the search's words for them in OPERATORS) or alone (true
     * when its value is TRUE), or a value in a list ([s]matchlist), joined with && or "and", || or
     * "or", with ! or "not" and parentheses; const 'V' is a value, $N stands for the N-th where value.
     */
    static boolean where(KernelStore s, Bus b, String where, String[] params) throws Exception {
        if (where == null || where.trim().isEmpty())
            return true;
        List<String> t = new ArrayList<>();
        Matcher m = TOKEN.matcher(where);
        while (m.find())
            t.add(m.group());
        int[] pos = { 0 };
        boolean r = or(s, b, t, pos, params);
        if (pos[0] < t.size())
            throw new Exception("where clause '" + where + "': '" + t.get(pos[0]) + "' is not understood");
        return r;
    }

    static boolean or(KernelStore s, Bus b, List<String> t, int[] pos, String[] params) throws Exception {
        boolean r = and(s, b, t, pos, params);
        while (pos[0] < t.size() && (t.get(pos[0]).equals("||") || t.get(pos[0]).equalsIgnoreCase("or"))) {
            pos[0]++;
            r |= and(s, b, t, pos, params);
        }
        return r;
    }

    static boolean and(KernelStore s, Bus b, List<String> t, int[] pos, String[] params) throws Exception {
        boolean r = term(s, b, t, pos, params);
        while (pos[0] < t.size() && (t.get(pos[0]).equals("&&") || t.get(pos[0]).equalsIgnoreCase("and"))) {
            pos[0]++;
            r &= term(s, b, t, pos, params);
        }
        return r;
    }

    static boolean term(KernelStore s, Bus b, List<String> t, int[] pos, String[] params) throws Exception {
        if (pos[0] >= t.size())
            throw new Exception("where clause ends early");
        String word = t.get(pos[0]++);
        if (word.equals("!") || word.equalsIgnoreCase("not"))
            return !term(s, b, t, pos, params);
        if (word.equals("(")) {
            boolean r = or(s, b, t, pos, params);
            if (pos[0] >= t.size() || !t.get(pos[0]++).equals(")"))
                throw new Exception("where clause: ')' is missing");
            return r;
        }
        // a quoted word (const 'X') is a value of its own, any other a selectable of the object
        List<String> v = quoted(word) ? new ArrayList<>(Arrays.asList(word(word, params))) : values(s, b, word(word, params));
        if (v.isEmpty())
            v.add("");
        String op = pos[0] < t.size() ? t.get(pos[0]) : "";
        op = OPERATORS.getOrDefault(op.toUpperCase().replaceFirst("MATCHLONG$", "MATCH"), op);
        // "S [s]matchlist 'A|B' '|'": a value of S is one of the list's (a selectable's values), split at
        // the separator; smatchlist ignores case
        if (op.toLowerCase().matches("s?matchlist") && pos[0] + 2 < t.size()) {
            String list = word(t.get(pos[0] + 1), params), separator = word(t.get(pos[0] + 2), params);
            List<String> in = new ArrayList<>();
            for (String x : quoted(t.get(pos[0] + 1)) ? Arrays.asList(list) : values(s, b, list))
                in.addAll(Arrays.asList(x.split(Pattern.quote(separator))));
            pos[0] += 3;
            return op.equalsIgnoreCase("smatchlist") ? v.stream().anyMatch(x -> in.stream().anyMatch(x::equalsIgnoreCase)) : v.stream().anyMatch(in::contains);
        }
        if (!op.matches("==|!=|!?~~|!?~=|<=?|>=?"))
            return v.get(0).equalsIgnoreCase("true");
        pos[0]++;
        if (pos[0] >= t.size())
            throw new Exception("where clause: no value after '" + op + "'");
        String value = word(t.get(pos[0]++), params);
        boolean any = false;
        for (String x : v) {
            if (op.endsWith("~~") || op.endsWith("~="))
                any |= op.endsWith("~~") ? KernelStore.matches(value.toLowerCase(), x.toLowerCase()) : KernelStore.matches(value, x);
            else if (op.equals("==") || op.equals("!="))
                any |= x.equals(value);
            else
                any |= compare(x, value, op);
        }
        return op.startsWith("!") ? !any : any;
    }

    static boolean compare(String x, String value, String op) {
        int c = compare(x, value);
        return op.equals("<") ? c < 0 : op.equals(">") ? c > 0 : op.equals("<=") ? c <= 0 : c >= 0;
    }

    static boolean quoted(String word) {
        return word.startsWith("'") || word.startsWith("\"") || word.toLowerCase().matches("const\\s*['\"].*");
    }

    /** A word of a where clause: const and quotes taken off, $N put in. */
    static String word(String word, String[] params) {
        if (word.toLowerCase().matches("const\\s*['\"].*"))
            word = word.substring(5).trim();
        if (word.length() >= 2 && (word.startsWith("'") || word.startsWith("\"")))
            return word.substring(1, word.length() - 1);
        if (word.matches("\\$\\d+") && params != null && Integer.parseInt(word.substring(1)) <= params.length)
            return params[Integer.parseInt(word.substring(1)) - 1];
        return word;
    }

    @Override
    boolean call(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "select.bosBusinessObject": {
                Bus b = store.bus(in.decodeString(), op);
                rows(store, Arrays.asList(b), list(bosArrays.bosStringStArray(in))).encode(out);
                return true;
            }
            case "getSelectBusinessObjectData.bosInterface": {
                List<Bus> objects = new ArrayList<>();
                for (String id : in.decodeStringArray())
                    objects.add(store.bus(id, op));
                new bosSelectObjectsDataSt(rows(store, objects, list(bosArrays.bosStringStArray(in))), KernelStore.NO_TASKS).encode(out);
                return true;
            }
            case "evaluateSelect.bosQuery": {
                in.decodeString();
                bosQuerySt q = new bosQuerySt(in);
                new bosSelectObjectsDataSt(rows(store, query(store, q, op), list(bosArrays.bosStringStArray(in))), KernelStore.NO_TASKS).encode(out);
                return true;
            }
            case "list.bosQuery":
                bosArrays.bosStringStArray(out, KernelStore.strings(names("query")));
                return true;
            case "list.bosPolicy":
                in.decodeBoolean();
                used(store);
                bosArrays.bosStringStArray(out, KernelStore.strings(names("policy")));
                return true;
            case "list.bosBusinessType": {
                in.decodeString();
                in.decodeBoolean();
                used(store);
                List<bosBusinessTypeSt> list = new ArrayList<>();
                for (String type : names("type")) {
                    boolean children = false;
                    for (String other : names("type"))
                        children |= field(store.admin("type", other), "derived").equals(type);
                    list.add(new bosBusinessTypeSt(type, children, store.admin("type", type).fields.containsKey("method")));
                }
                bosArrays.bosBusinessTypeStArray(out, list.toArray(new bosBusinessTypeSt[0]));
                return true;
            }
            case "list.bosRelationshipType": {
                in.decodeBoolean();
                used(store);
                List<bosRelationshipTypeSt> list = new ArrayList<>();
                for (String name : names("relationship"))
                    list.add(new bosRelationshipTypeSt(name, true, new bosStringSt[0], "", true, new bosStringSt[0], "",
                        store.admin("relationship", name).fields.containsKey("attribute")));
                bosArrays.bosRelationshipTypeStArray(out, list.toArray(new bosRelationshipTypeSt[0]));
                return true;
            }
            case "open.bosLattice": {
                String name = in.decodeString();
                if (!store.vaults.contains(name))
                    throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": vault '" + name + "' does not exist");
                bosLatticeAttrbSt vault = new bosLatticeAttrbSt();
                vault.description = field(store.admin("vault", name), "description");
                vault.icon = new byte[0];
                vault.host = vault.path = "";
                vault.encode(out);
                return true;
            }
            case "disconnectRelID.bosBusinessObject": {
                Bus b = store.bus(in.decodeString(), op);
                String id = in.decodeString();
                Rel r = store.relations.get(id);
                if (r == null || (r.from != b && r.to != b))
                    throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": relationship '" + id + "' does not connect " + b.type + " " + b.name + " " + b.rev);
                store.relations.remove(id);
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            }
            case "revisions.bosBusinessObject": {
                Bus b = store.bus(in.decodeString(), op);
                new bosActiveVisualsSt(in);
                List<bosBusinessObjectSt> list = new ArrayList<>();
                for (Bus r : store.objects.values())
                    if (r.type.equals(b.type) && r.name.equals(b.name))
                        list.add(KernelStore.st(r));
                bosArrays.bosBusinessObjectStArray(out, list.toArray(new bosBusinessObjectSt[0]));
                return true;
            }
            case "createCopy.bosBusinessObject": {
                Bus b = store.bus(in.decodeString(), op);
                new bosActiveVisualsSt(in);
                String name = in.decodeString(), rev = in.decodeString(), vault = in.decodeString();
                KernelStore.returned(store.copy(c, b, name, rev, vault, in.decodeBoolean(), op)).encode(out);
                return true;
            }
            case "getCurrentTime.bosInterface":
                out.encodeString(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date()));
                return true;
            case "convertTime.bosInterface": {
                // year, month (from 1), day, hour, minutes, seconds: the date in the form the store keeps
                int y = in.decodeInteger(), m = in.decodeInteger(), d = in.decodeInteger();
                long date = new java.util.GregorianCalendar(y, m - 1, d, in.decodeInteger(), in.decodeInteger(), in.decodeInteger()).getTimeInMillis();
                out.encodeString(KernelStore.date(date));
                return true;
            }
            case "getMxTraceFlag.bosInterface":
                out.encodeBoolean(trace(in.decodeString()) != null);
                return true;
            case "allocQueryIterator.bosInterface": {
                Rows i = new Rows();
                i.page = in.decodeShort();
                return store.alloc(iterators, "iterator", i, out);
            }
            case "freeQueryIterator.bosInterface":
                return KernelStore.free(iterators, in);
            default:
                return false;
        }
    }

    /** The names of the admin objects of a kind. */
    List<String> names(String kind) {
        return new ArrayList<>(store.all(kind).keySet());
    }

    /** The types, policies, attributes and relationship types that objects and connections use, as admin objects. */
    static void used(KernelStore s) {
        for (Bus b : s.objects.values()) {
            adminOf(s, "type", b.type);
            adminOf(s, "policy", b.policy);
            for (String a : b.attrs.keySet())
                adminOf(s, "attribute", a);
        }
        for (Rel r : s.relations.values())
            adminOf(s, "relationship", r.type);
    }

    static void adminOf(KernelStore s, String kind, String name) {
        if (name != null && !name.isEmpty())
            s.all(kind).computeIfAbsent(name, n -> KernelStore.newAdmin(kind, n));
    }

    /** Where a trace type that is on writes ("on" for the output), or null when it is off. */
    String trace(String type) {
        for (Map.Entry<String, String> t : store.traces.entrySet())
            if (t.getKey().equalsIgnoreCase(type) && !t.getValue().equalsIgnoreCase("off"))
                return t.getValue();
        return null;
    }

    /** A query iterator: the rows it has still to hand out, a page at a time. */
    static class Rows {
        short page;
        List<Bus> rest = new ArrayList<>();
        List<String> selects = new ArrayList<>();
    }

    final Map<String, Rows> iterators = new HashMap<>();

    @Override
    boolean stateful(Ctx c, String handle, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "printTrace.bosContext": {
                String type = in.decodeString(), message = in.decodeString(), to = trace(type);
                if (to != null && to.equalsIgnoreCase("on"))
                    System.out.println(type + ": " + message);
                else if (to != null)
                    Files.write(Paths.get(to), (type + ": " + message + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                return true;
            }
            case "get_pageSize.bosQueryIterator":
                out.encodeShort(iterators.get(handle).page);
                return true;
            case "start.bosQueryIterator": {
                Rows i = iterators.get(handle);
                i.rest = query(store, new bosQuerySt(in), op);
                i.selects = list(bosArrays.bosStringStArray(in));
                sort(i.rest, list(bosArrays.bosStringStArray(in)), (b, select) -> values(store, b, select));
                // fall through: the first page goes with the answer
            }
            case "next.bosQueryIterator": {
                Rows i = iterators.get(handle);
                List<Bus> page = i.rest.subList(0, Math.min(i.page <= 0 ? i.rest.size() : i.page, i.rest.size()));
                new bosSelectObjectsDataSt(rows(store, page, i.selects), KernelStore.NO_TASKS).encode(out);
                page.clear();
                return true;
            }
            default:
                return false;
        }
    }

    /** Files of an object, whoever holds them, written to a folder of the server: the one named, or the context's workspace. */
    static void checkoutToServer(Ctx c, Bus b, String op, MatrixSerializable in, MatrixSerializable out, Tools tools) throws Exception {
        boolean lock = in.decodeBoolean();
        String format = in.decodeString();
        List<String> names = list(bosArrays.bosStringStArray(in));
        String directory = in.decodeString();
        if (names.isEmpty())
            for (String[] f : Tools.files(b))
                if (f[0].equals(format))
                    names.add(f[1]);
        Path dir = Paths.get(directory.isEmpty() ? workspace(c) : directory);
        Files.createDirectories(dir);
        for (String name : names) {
            byte[] data = tools.data(b, format, name);
            if (data == null)
                throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": no file '" + name + "' in format '" + format + "' of " + b.type + " " + b.name + " " + b.rev);
            Files.write(dir.resolve(name), data);
        }
        if (lock)
            b.locker = c.user;
        bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
    }

    /** The folder of a context's workspace, kept in its field "workspace" (made when first needed). */
    static String workspace(Ctx c) throws Exception {
        if (c.fields.get("workspace") == null)
            c.fields.put("workspace", Files.createTempDirectory("workspace").toString());
        return c.fields.get("workspace");
    }

    /** The workspace folder of a context goes, with the files in it. */
    static void deleteWorkspace(Ctx c) throws Exception {
        String workspace = c.fields.remove("workspace");
        if (workspace != null)
            try (Stream<Path> files = Files.walk(Paths.get(workspace))) {
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
    }

    static int compare(String x, String y) {
        try {
            // dates in the store's form compare as times
            return Double.compare(Double.parseDouble(epochSeconds(x)), Double.parseDouble(epochSeconds(y)));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    /** Sorts items by the order-bys (+S, -S; the first weighs most), comparing the values each has for S. */
    static <T> void sort(List<T> items, List<String> orderbys, BiFunction<T, String, List<String>> values) {
        Collections.reverse(orderbys);
        for (String o : orderbys) {
            String select = o.startsWith("+") || o.startsWith("-") ? o.substring(1) : o;
            Comparator<T> by = (x, y) -> compare(String.join(",", values.apply(x, select)), String.join(",", values.apply(y, select)));
            items.sort(o.startsWith("-") ? by.reversed() : by);
        }
    }

    @Override
    boolean mql(Ctx c, List<String> w, String command, List<String> lines) throws Exception {
        String verb = w.get(0), noun = w.get(1).toLowerCase();
        // "format2" selects without "dump" print one line a file, named by its format and name: the file tools answer them (Tools)
        if (verb.equals("print") && KernelStore.isBus(noun) && w.contains("select")
            && (w.contains("dump") || selects(w).stream().noneMatch(x -> x.startsWith("format2")))) {
            String[] tnr = w.get(2).split(" ");
            Bus b = store.objects.get(w.get(2));
            if (b == null)
                b = tnr.length == 3 ? store.lookup(tnr[0], tnr[1], tnr[2]) : store.lookup(w.get(2), w.get(3), w.get(4));
            if (b == null)
                throw new Exception("business object '" + w.get(2) + "' does not exist");
            Bus o = b;
            print(w, "business object " + b.type + " " + b.name + " " + b.rev, new ArrayList<>(), sel -> values(store, o, sel), lines);
            return true;
        }
        if (verb.startsWith("temp") && noun.equals("query") && KernelStore.isBus(w.get(2)) && (w.contains("where") || w.contains("select"))) {
            int where = w.indexOf("where");
            for (Bus b : store.objects.values())
                if (KernelStore.matches(w.get(3), b.type) && KernelStore.matches(w.get(4), b.name) && KernelStore.matches(w.get(5), b.rev)
                    && (where < 0 || where(store, b, w.get(where + 1), null)))
                    print(w, b.type + " " + b.name + " " + b.rev, Arrays.asList(b.type, b.name, b.rev), sel -> values(store, b, sel), lines);
            json(w, lines);
            return true;
        }
        if (KernelStore.ADMIN_KINDS.contains(noun))
            used(store);
        // an admin object that objects only use, with nothing added to it yet, is defined by its "add"
        KernelStore.Admin added = verb.equals("add") ? store.admin(noun, w.get(2)) : null;
        if (added != null && added.fields.isEmpty() && added.properties.isEmpty())
            store.admins.get(noun).remove(added.name);
        if (verb.equals("history") && (noun.equals("off") || noun.equals("on")))
            return true; // the store keeps no history entries but lifecycle moves (see setTransactionParameters): nothing to turn off or on
        if (verb.equals("print") && noun.equals("system") && w.get(2).equalsIgnoreCase("inivar")) {
            String value = store.inivar(w.get(3));
            lines.add(w.contains("dump") ? value : w.get(3) + " = " + value);
            return true;
        }
        if ((verb.equals("list") || verb.equals("print")) && KernelStore.ADMIN_KINDS.contains(noun) && w.contains("json")) {
            String name = w.get(2).equals("select") ? "*" : w.get(2);
            for (KernelStore.Admin a : store.all(noun).values())
                if (verb.equals("print") ? a.name.equals(name) : KernelStore.matches(name, a.name))
                    print(w, noun + " " + a.name, new ArrayList<>(), sel -> store.adminSelect(a, sel), lines);
            if (verb.equals("list"))
                json(w, lines);
            return true;
        }
        return false;
    }

    /** The selectables after "select", up to "dump" or "json". */
    static List<String> selects(List<String> w) {
        int select = w.indexOf("select");
        List<String> selects = new ArrayList<>();
        for (int i = select + 1; select >= 0 && i < w.size() && !w.get(i).equals("dump") && !w.get(i).equals("json"); i++)
            if (!w.get(i).isEmpty() && !w.get(i).equals("!substitute"))
                selects.add(w.get(i));
        return selects;
    }

    /**
     * The lines of one object's "select S... [dump [SEP] | json]": "S = value" lines under a
     * heading (S[].* shown as S[value].name, and S[value].value), or one line of its values (after the first ones)
     * joined by the separator, or a JSON object of its select data.
     */
    static void print(List<String> w, String heading, List<String> first, Function<String, List<String>> values, List<String> lines) {
        int dump = w.indexOf("dump");
        if (w.contains("json")) {
            JsonObjectBuilder data = Json.createObjectBuilder();
            for (String select : selects(w)) {
                List<String> v = values.apply(select);
                if (v.size() == 1)
                    data.add(select, v.get(0));
                else if (!v.isEmpty())
                    data.add(select, Json.createArrayBuilder(v));
            }
            lines.add(Json.createObjectBuilder().add("selectdata", data).build().toString());
        } else if (dump >= 0) {
            List<String> row = new ArrayList<>(first);
            for (String select : selects(w))
                row.addAll(values.apply(select));
            lines.add(String.join(dump + 1 < w.size() && !w.get(dump + 1).isEmpty() ? w.get(dump + 1) : ",", row));
        } else {
            lines.add(heading);
            for (String select : selects(w))
                for (String v : values.apply(select)) {
                    lines.add("    " + select.replace("[].*", "[" + v + "].name") + " = " + v);
                    // and S[value].value where S[value] has a value of its own (a command's setting)
                    String value = select.replace("[].*", "[" + v + "].value");
                    for (String x : select.endsWith("[].*") ? values.apply(value) : new ArrayList<String>())
                        lines.add("    " + value + " = " + x);
                }
        }
    }

    /** The JSON objects of a list, as one array. */
    static void json(List<String> w, List<String> lines) {
        if (!w.contains("json"))
            return;
        String array = "[" + String.join(",", lines) + "]";
        lines.clear();
        lines.add(array);
    }
}
