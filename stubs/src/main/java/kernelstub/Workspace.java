/*
 * Part of the database kernel stand-in (see KernelStore): the API's saved queries and sets. A
 * query saved by update.bosQuery is the query admin object of its name (as MQL "add query" makes
 * it), its patterns, where clause, limit and type expansion as fields; open.bosQuery reads it back
 * (Sync). A set is the list of its members' ids that setMembers.bosSet keeps for each user (Pages);
 * its count and select come from those members. A user's workspace items (filters, cues, tips,
 * tool sets) are kept by kind and name in the struct that creates and sets them (bosFilterSt,
 * bosVisualCueSt, bosTipSt, bosToolSetSt), and given back as they were set.
 */
package kernelstub;

import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFilterSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosTipSt;
import com.calnera.jdl.bosToolSetSt;
import com.calnera.jdl.bosVisualCueSt;
import com.calnera.jni.MatrixSerializable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kernelstub.KernelStore.Bus;
import kernelstub.KernelStore.Ctx;

class Workspace extends KernelStore.Part {
    /** The kinds of workspace item, each with the struct it is kept in and the calls that read and set that struct. */
    static final Map<String, Object[]> KINDS = Map.of("bosFilter", new Object[] { bosFilterSt.class, "getFilter", "setFilter" },
        "bosCue", new Object[] { bosVisualCueSt.class, "getVisualCue", "setVisualCue" }, "bosTip", new Object[] { bosTipSt.class, "getTip", "setTip" },
        "bosToolSet", new Object[] { bosToolSetSt.class, "getToolSet", "setToolSet" });

    static final List<String> ITEM_CALLS = Arrays.asList("create", "exists", "rename", "createCopy", "remove", "getMembers");

    /** Each user's workspace items by kind and name. */
    final Map<String, Map<String, Map<String, Object>>> items = new HashMap<>();

    Workspace(KernelStore store) {
        super(store);
    }

    /** A user's items of a kind by name. */
    Map<String, Object> items(Ctx c, String kind) {
        return items.computeIfAbsent(c.user, u -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /** An item of a user, or the kernel's error form where there is none. */
    Object item(Ctx c, String kind, String name, String op) throws Exception {
        Object item = items(c, kind).get(name);
        if (item == null)
            throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": " + kind.substring(3).toLowerCase() + " '" + name + "' does not exist");
        return item;
    }

    /** An item's struct as a call sends it. */
    static Object decode(String kind, MatrixSerializable in) throws Exception {
        return ((Class<?>) KINDS.get(kind)[0]).getConstructor(MatrixSerializable.class).newInstance(in);
    }

    static void encode(Object item, MatrixSerializable out) throws Exception {
        item.getClass().getMethod("encode", MatrixSerializable.class).invoke(item, out);
    }

    static String name(Object item) throws Exception {
        return (String) item.getClass().getField("name").get(item);
    }

    /** A copy of an item under another name. */
    static Object renamed(String kind, Object item, String name) throws Exception {
        MatrixSerializable copy = new MatrixSerializable();
        encode(item, copy);
        copy.reset(copy.scan());
        Object renamed = decode(kind, copy);
        renamed.getClass().getField("name").set(renamed, name);
        return renamed;
    }

    /** The calls on a user's workspace items that create, read, set, copy, rename and remove them (the name and the workspace user first). */
    boolean answer(Ctx c, String kind, String method, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        Map<String, Object> items = items(c, kind);
        if (!ITEM_CALLS.contains(method) && !Arrays.asList(KINDS.get(kind)).contains(method))
            return false;
        if (method.equals(KINDS.get(kind)[2])) {
            Object item = decode(kind, in);
            item(c, kind, name(item), op);
            items.put(name(item), item);
            return true;
        }
        String name = in.decodeString();
        in.decodeString();
        switch (method) {
            case "create":
                if (items.containsKey(name))
                    throw KernelStore.error(KernelStore.EXISTS, 2, op + ": " + kind.substring(3).toLowerCase() + " '" + name + "' already exists");
                items.put(name, decode(kind, in));
                return true;
            case "exists":
                out.encodeBoolean(items.containsKey(name));
                return true;
            case "rename":
            case "createCopy": {
                String to = in.decodeString();
                Object copy = renamed(kind, item(c, kind, name, op), to);
                if (method.equals("rename"))
                    items.remove(name);
                else
                    encode(copy, out);
                items.put(to, copy);
                return true;
            }
            case "remove":
                item(c, kind, name, op);
                items.remove(name);
                return true;
            case "getMembers":
                in.decodeBoolean();
                bosArrays.bosProgramStArray(out, ((bosToolSetSt) item(c, kind, name, op)).memberPrograms);
                return true;
            default:
                encode(item(c, kind, name, op), out);
                return true;
        }
    }

    @Override
    boolean call(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        String kind = op.substring(op.indexOf('.') + 1);
        if (KINDS.containsKey(kind))
            return answer(c, kind, op.substring(0, op.indexOf('.')), op, in, out);
        switch (op) {
            case "update.bosQuery": {
                String name = in.decodeString();
                bosQuerySt q = new bosQuerySt(in);
                KernelStore.Admin a = store.all("query").computeIfAbsent(name, n -> KernelStore.newAdmin("query", n));
                List<String> values = Arrays.asList(q.clause.typePattern, q.clause.namePattern, q.clause.revisionPattern, q.clause.latticePattern,
                    q.clause.ownerPattern, q.clause.where, "" + q.limit, "" + q.expandTypes);
                int i = 0;
                for (String field : Arrays.asList("type", "name", "revision", "vault", "owner", "where", "limit", "expandtype"))
                    a.fields.put(field, new ArrayList<>(Arrays.asList(values.get(i++))));
                return true;
            }
            case "remove.bosQuery": {
                String name = in.decodeString();
                if (store.all("query").remove(name) == null)
                    throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": query '" + name + "' does not exist");
                return true;
            }
            case "count.bosSet":
                out.encodeInteger(members(c, in.decodeString(), op).size());
                return true;
            case "select.bosSet": {
                List<Bus> members = members(c, in.decodeString(), op);
                new bosSelectObjectsDataSt(Reads.rows(store, members, Reads.list(bosArrays.bosStringStArray(in))), KernelStore.NO_TASKS).encode(out);
                return true;
            }
            case "remove.bosSet": {
                String name = in.decodeString();
                members(c, name, op);
                sets(c).remove(name);
                return true;
            }
            default:
                return false;
        }
    }

    /** A user's sets, as Pages keeps them: the ids of their members by set name. */
    Map<String, List<String>> sets(Ctx c) {
        for (KernelStore.Part p : store.parts)
            if (p instanceof Pages)
                return ((Pages) p).sets.computeIfAbsent(c.user, u -> new LinkedHashMap<>());
        return new LinkedHashMap<>();
    }

    /** The objects of a user's set that are still in the store. */
    List<Bus> members(Ctx c, String name, String op) throws Exception {
        List<String> ids = sets(c).get(name);
        if (ids == null)
            throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": set '" + name + "' does not exist");
        List<Bus> members = new ArrayList<>();
        for (String id : ids)
            if (store.objects.containsKey(id))
                members.add(store.objects.get(id));
        return members;
    }
}
