/*
 * Part of the database kernel stand-in (see KernelStore): path types and paths. A path type is an
 * admin object, "add pathtype NAME [attribute A]... [derived PARENT] [from TYPE]... [to TYPE]...";
 * a path is made by "add path TYPE element ID... [attribute A V]...", which prints its id: its type,
 * its owner, its chain of elements (the objects and connections that the ids name), its attributes
 * and interfaces. Paths are read by getSelectPathData and path query iterators (selectables id,
 * type, owner, attribute[A], element, element.type, interface), changed by modifyPath,
 * setAttributeValues ("P" and the id) and add/removeInterface, and removed by deletePath and
 * removeLatticeObjects ("P" and the id).
 */
package kernelstub;

import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosPathElementSt;
import com.calnera.jdl.bosPathQueryItems;
import com.calnera.jdl.bosPathQuerySt;
import com.calnera.jdl.bosPathTypeAttrbSt;
import com.calnera.jdl.bosPathTypeSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jni.MatrixSerializable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Paths extends KernelStore.Part {
    /** A path: its type, owner, elements in their order, attributes and interfaces. */
    static class Chain {
        String id, type, owner;
        List<bosPathElementSt> elements = new ArrayList<>();
        final Map<String, String> attrs = new LinkedHashMap<>();
        final Set<String> interfaces = new LinkedHashSet<>();
    }

    /** A path query iterator handle: its page size and the paths still to give. */
    static class Found {
        short page;
        List<Chain> left;
        List<String> selects;
    }

    final Map<String, Chain> paths = new LinkedHashMap<>();
    final Map<String, Found> iterators = new HashMap<>();

    Paths(KernelStore store) {
        super(store);
    }

    @Override
    boolean call(KernelStore.Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "allocPathQueryIterator.bosInterface": {
                Found p = new Found();
                p.page = in.decodeShort();
                return store.alloc(iterators, "pathiterator", p, out);
            }
            case "freePathQueryIterator.bosInterface":
                return KernelStore.free(iterators, in);
            case "open.bosPathType": {
                KernelStore.Admin t = type(in.decodeString(), op);
                in.decodeBoolean();
                List<String> from = t.fields.getOrDefault("from", new ArrayList<>()), to = t.fields.getOrDefault("to", new ArrayList<>());
                new bosPathTypeAttrbSt(Reads.field(t, "description"), t.fields.getOrDefault("attribute", new ArrayList<>()).toArray(new String[0]),
                    from.isEmpty(), from.toArray(new String[0]), to.isEmpty(), to.toArray(new String[0]), (short) 0, Reads.field(t, "owner")).encode(out);
                return true;
            }
            case "getSelectPathData.bosInterface": {
                List<Chain> found = new ArrayList<>();
                for (String id : in.decodeStringArray())
                    found.add(path(id, op));
                List<String> selects = Arrays.asList(bosArrays.bosStringArray(in));
                in.decodeBoolean();
                new bosSelectObjectsDataSt(Navigation.rows(found, p -> p.id, Paths::values, selects), KernelStore.NO_TASKS).encode(out);
                return true;
            }
            case "modifyPath.bosInterface": {
                Chain p = path(in.decodeString(), op);
                p.elements = new ArrayList<>(Arrays.asList(bosArrays.bosPathElementStArray(in)));
                p.elements.sort((a, b) -> Integer.compare(a.order, b.order));
                for (bosAttrLiteSt a : bosArrays.bosAttrLiteStArray(in))
                    p.attrs.put(a.name, KernelStore.value(a.value, a.values));
                return true;
            }
            case "deletePath.bosInterface":
                paths.remove(path(in.decodeString(), op).id);
                in.decodeBoolean();
                return true;
            case "removeLatticeObjects.bosInterface": {
                String[] ids = in.decodeStringArray();
                for (String id : ids)
                    if (!id.startsWith("P"))
                        throw unsupported(op);
                for (String id : ids)
                    paths.remove(path(id, op).id);
                new bosLatticeObjectsSt(ids, KernelStore.NO_TASKS).encode(out);
                return true;
            }
            case "getAttributes.bosInterface":
            case "getParents.bosInterface":
            case "hasChildren.bosInterface": {
                // a path type's: the kind "path" comes first
                if (!in.decodeString().equals("path"))
                    throw unsupported(op);
                KernelStore.Admin t = type(in.decodeString(), op);
                if (op.startsWith("hasChildren"))
                    out.encodeBoolean(!children(t.name).isEmpty());
                else
                    bosArrays.bosStringArray(out, t.fields.getOrDefault(op.startsWith("getParents") ? "derived" : "attribute", new ArrayList<>()).toArray(new String[0]));
                return true;
            }
            case "getPathChildren.bosInterface": {
                List<bosPathTypeSt> list = new ArrayList<>();
                for (KernelStore.Admin t : children(type(in.decodeString(), op).name)) {
                    List<String> from = t.fields.getOrDefault("from", new ArrayList<>()), to = t.fields.getOrDefault("to", new ArrayList<>());
                    list.add(new bosPathTypeSt(t.name, from.isEmpty(), from.toArray(new String[0]), to.isEmpty(), to.toArray(new String[0]),
                        t.fields.containsKey("attribute"), !children(t.name).isEmpty(), Reads.field(t, "owner")));
                }
                bosArrays.bosPathTypeStArray(out, list.toArray(new bosPathTypeSt[0]));
                return true;
            }
            case "setAttributeValues.bosInterface": {
                // a path is named by "P" and its id
                String name = in.decodeString();
                if (!name.startsWith("P"))
                    throw unsupported(op);
                Chain p = path(name, op);
                for (bosAttrLiteSt a : bosArrays.bosAttrLiteStArray(in))
                    p.attrs.put(a.name, KernelStore.value(a.value, a.values));
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            }
            case "addInterface.bosInterface":
            case "removeInterface.bosInterface": {
                Chain p = paths.get(in.decodeString());
                if (p == null)
                    throw unsupported(op);
                String name = in.decodeString();
                if (op.startsWith("add"))
                    p.interfaces.add(name);
                else
                    p.interfaces.remove(name);
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            }
            default:
                return false;
        }
    }

    /** The answer to a call on objects other than paths, which the store does not answer. */
    static Exception unsupported(String op) {
        return KernelStore.error(KernelStore.NOT_SUPPORTED, 3, op + ": not supported by the kernel stand-in");
    }

    @Override
    boolean stateful(KernelStore.Ctx c, String handle, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        Found p = iterators.get(handle);
        if (p == null || !op.endsWith(".bosPathQueryIterator"))
            return false;
        store.loggedIn(c, op);
        switch (op) {
            case "start.bosPathQueryIterator": {
                bosPathQuerySt q = new bosPathQuerySt(in);
                p.selects = Arrays.asList(bosArrays.bosStringArray(in));
                bosArrays.bosStringArray(in);
                p.left = new ArrayList<>();
                for (Chain path : paths.values())
                    if (KernelStore.matches(q.clause.typePattern, path.type) && found(path, q) && (q.limit <= 0 || p.left.size() < q.limit))
                        p.left.add(path);
                break;
            }
            case "next.bosPathQueryIterator":
                break;
            default:
                return false;
        }
        List<Chain> page = p.left.subList(0, p.page <= 0 ? p.left.size() : Math.min(p.page, p.left.size()));
        new bosSelectObjectsDataSt(Navigation.rows(page, x -> x.id, Paths::values, p.selects), KernelStore.NO_TASKS).encode(out);
        page.clear();
        return true;
    }

    /**
     * Whether a path meets the query's criteria: for each list of ids, its first element
     * (STARTS_WITH kinds: 0, 3, 4, 9, 10), its last (ENDS_WITH kinds: 2, 5, 6, 11, 12) or any of
     * them (CONTAINS kinds) is one of the ids, or has one of them as its type (the _TYPE kinds).
     */
    static boolean found(Chain path, bosPathQuerySt q) {
        List<Short> starts = Arrays.asList((short) 0, (short) 3, (short) 4, (short) 9, (short) 10), ends = Arrays.asList((short) 2, (short) 5, (short) 6, (short) 11, (short) 12);
        for (bosPathQueryItems items : q.items) {
            List<bosPathElementSt> e = path.elements;
            List<bosPathElementSt> looked = starts.contains(q.queryKind) ? e.subList(0, Math.min(1, e.size()))
                : ends.contains(q.queryKind) ? e.subList(Math.max(0, e.size() - 1), e.size()) : e;
            if (looked.stream().noneMatch(x -> Arrays.asList(items.items).contains(q.queryKind >= 9 ? x.Type : x.PhysicalId)))
                return false;
        }
        return true;
    }

    /** The values of a selectable of a path. */
    static List<String> values(Chain p, String select) {
        List<String> values = new ArrayList<>();
        if (select.equals("id"))
            values.add(p.id);
        else if (select.equals("type"))
            values.add(p.type);
        else if (select.equals("owner"))
            values.add(p.owner);
        else if (select.equals("interface"))
            values.addAll(p.interfaces);
        else if (select.startsWith("attribute[") && p.attrs.containsKey(select.substring(10, select.indexOf(']'))))
            values.add(p.attrs.get(select.substring(10, select.indexOf(']'))));
        else
            for (bosPathElementSt e : p.elements)
                if (select.equals("element") || select.equals("element.type"))
                    values.add(select.equals("element") ? e.PhysicalId : e.Type);
        return values;
    }

    /** "add path TYPE element ID... [attribute A V]...": prints the new path's id. */
    @Override
    boolean mql(KernelStore.Ctx c, List<String> w, String command, List<String> lines) throws Exception {
        if (!w.get(0).equals("add") || !w.get(1).equals("path"))
            return false;
        Chain p = new Chain();
        p.type = type(w.get(2), "add path").name;
        p.id = "3.1." + (++store.next);
        p.owner = c.user;
        for (int i = 3; i + 1 < w.size() && !w.get(i).isEmpty(); i += 2) {
            if (w.get(i).equals("attribute")) {
                p.attrs.put(w.get(i + 1), w.get(i + 2));
                i++;
                continue;
            }
            String id = w.get(i + 1);
            KernelStore.Rel r = store.relations.get(id);
            String kind = r != null ? r.type : store.bus(id, "add path").type;
            p.elements.add(new bosPathElementSt(p.elements.size(), r != null ? 1 : 0, kind, id, id, id, "", true));
        }
        paths.put(p.id, p);
        lines.add(p.id);
        return true;
    }

    KernelStore.Admin type(String name, String op) throws Exception {
        return KernelStore.named(store.all("pathtype"), "path type", name, op);
    }

    /** The path types derived from a path type. */
    List<KernelStore.Admin> children(String name) {
        List<KernelStore.Admin> list = new ArrayList<>();
        for (KernelStore.Admin t : store.all("pathtype").values())
            if (t.fields.getOrDefault("derived", new ArrayList<>()).contains(name))
                list.add(t);
        return list;
    }

    Chain path(String id, String op) throws Exception {
        return KernelStore.named(paths, "path", id.startsWith("P") ? id.substring(1) : id, op);
    }
}
