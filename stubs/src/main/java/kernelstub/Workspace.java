/*
 * Part of the database kernel stand-in (see KernelStore): the API's saved queries and sets. A
 * query saved by update.bosQuery is the query admin object of its name (as MQL "add query" makes
 * it), its patterns, where clause, limit and type expansion as fields; open.bosQuery reads it back
 * (Sync). A set is the list of its members' ids that setMembers.bosSet keeps for each user (Pages);
 * its count and select come from those members. A user's workspace items (filters, cues, tips,
 * tool sets, tables) are kept by kind and name in the struct that creates and sets them
 * (bosFilterSt, bosVisualCueSt, bosTipSt, bosToolSetSt, bosTableSt), and given back as they were
 * set. A table populated on objects has a row for each, its cells the values (joined by commas)
 * that Reads gives its columns' expressions on the object; expanded, the root's row comes first,
 * then one for each connection of the root in the directions asked. A view (allocView through the
 * empty session, its calls on the handle) is the bosAllVisualsSt it was created or set with; it
 * groups the user's items named in it, given as they are kept; the default view (allocDefaultView)
 * and the context's default visuals group all of them. A report is the bosReportAttrbSt that
 * update.bosReport saves under its name. A web report is the bosWebReportSt that create and update
 * give it; evaluated, it finds its objects (the user's set named by its search criteria, or else
 * the objects that the criteria chooses as a where clause; empty, all objects) and gives a line for
 * each, the values of its group-by and data expressions separated by tabs, kept as its result when
 * asked to. A structure is the root and the nodes (connection, object, level) that
 * setStructure.bosStructure saves under its name; it is loaded as the expansion of the root along
 * those nodes. The forms that getForms.bosForm lists are the admin objects of kind "form"; a form
 * is allocated through the empty session by its name.
 */
package kernelstub;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAllVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosCueSt;
import com.calnera.jdl.bosExpandRelationSt;
import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosFilterSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosReportAttrbSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosStructureSt;
import com.calnera.jdl.bosTableAttrbSt;
import com.calnera.jdl.bosTableCellSt;
import com.calnera.jdl.bosTableColumnSt;
import com.calnera.jdl.bosTableDataSt;
import com.calnera.jdl.bosTableRelationSt;
import com.calnera.jdl.bosTableSt;
import com.calnera.jdl.bosTipSt;
import com.calnera.jdl.bosToolSetSt;
import com.calnera.jdl.bosVisualCueSt;
import com.calnera.jdl.bosVisualSt;
import com.calnera.jdl.bosWebReportEvalReturnSt;
import com.calnera.jdl.bosWebReportNameSt;
import com.calnera.jdl.bosWebReportSt;
import com.calnera.jni.MatrixSerializable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kernelstub.KernelStore.Bus;
import kernelstub.KernelStore.Ctx;
import kernelstub.KernelStore.Rel;

class Workspace extends KernelStore.Part {
    /** The kinds of workspace item, each with the struct it is kept in, the calls that read and set that struct, and its own calls. */
    static final Map<String, Object[]> KINDS = Map.of("bosFilter", new Object[] { bosFilterSt.class, "getFilter", "setFilter" },
        "bosCue", new Object[] { bosVisualCueSt.class, "getVisualCue", "setVisualCue" }, "bosTip", new Object[] { bosTipSt.class, "getTip", "setTip" },
        "bosToolSet", new Object[] { bosToolSetSt.class, "getToolSet", "setToolSet", "getMembers" },
        "bosTable", new Object[] { bosTableSt.class, "getTable", "setTable", "open", "getDerivatives", "populate", "expandAndPopulate" });

    static final List<String> ITEM_CALLS = Arrays.asList("create", "exists", "rename", "createCopy", "remove");

    /** Each user's workspace items by kind and name; views are kind "bosView". */
    final Map<String, Map<String, Map<String, Object>>> items = new HashMap<>();
    /** The views allocated through the empty session: the name of each by its handle ("" for the default view). */
    final Map<String, String> views = new HashMap<>();
    /** The forms allocated through the empty session: the name of each by its handle. */
    final Map<String, String> forms = new HashMap<>();

    /** A web report: its settings and its last kept result. */
    static class WebReport {
        bosWebReportSt report;
        String result = "", label = "", description = "", created = "", creator = "";
    }

    /** A saved structure: its root object's id and its nodes. */
    static class Structure {
        String root;
        bosStructureSt[] nodes;
    }

    Workspace(KernelStore store) {
        super(store);
    }

    /** A user's items of a kind by name. */
    Map<String, Object> items(Ctx c, String kind) {
        return items.computeIfAbsent(c.user, u -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /** An item of a user, or the kernel's error form where there is none. */
    Object item(Ctx c, String kind, String name, String op) throws Exception {
        return KernelStore.named(items(c, kind), kind.substring(3).toLowerCase(), name, op);
    }

    /** An item's struct as a call sends it. */
    static Object decode(String kind, MatrixSerializable in) throws Exception {
        return ((Class<?>) KINDS.get(kind)[0]).getConstructor(MatrixSerializable.class).newInstance(in);
    }

    static void encode(Object item, MatrixSerializable out) throws Exception {
        item.getClass().getMethod("encode", MatrixSerializable.class).invoke(item, out);
    }

    static String name(Object item) throws Exception {
        return (String) item.getClass().getField(item instanceof bosTableSt ? "tableName" : "name").get(item);
    }

    /** A copy of an item under another name. */
    static Object renamed(String kind, Object item, String name) throws Exception {
        MatrixSerializable copy = new MatrixSerializable();
        encode(item, copy);
        copy.reset(copy.scan());
        Object renamed = decode(kind, copy);
        renamed.getClass().getField(item instanceof bosTableSt ? "tableName" : "name").set(renamed, name);
        return renamed;
    }

    /** The calls on a user's workspace items that create, read, set, copy, rename and remove them (the name and the workspace user first). */
    boolean answer(Ctx c, String kind, String method, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        Map<String, Object> items = items(c, kind);
        if (!ITEM_CALLS.contains(method) && !Arrays.asList(KINDS.get(kind)).contains(method))
            return false;
        if (method.equals(KINDS.get(kind)[2])) {
            Object item = decode(kind, in);
            if (item instanceof bosTableSt)
                new bosTableAttrbSt(in);
            item(c, kind, name(item), op);
            items.put(name(item), item);
            return true;
        }
        if (method.equals("populate") || method.equals("expandAndPopulate"))
            return populate(method, op, in, out);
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
            case "open": {
                bosTableSt table = (bosTableSt) item(c, kind, name, op);
                new bosTableAttrbSt("", new byte[0], table.columns).encode(out);
                return true;
            }
            case "getDerivatives": {
                List<String> derived = new ArrayList<>();
                for (Object table : items.values())
                    if (name.equals(((bosTableSt) table).derived))
                        derived.add(name(table));
                bosArrays.bosStringStArray(out, KernelStore.strings(derived));
                return true;
            }
            case "getMembers":
                in.decodeBoolean();
                bosArrays.bosProgramStArray(out, ((bosToolSetSt) item(c, kind, name, op)).memberPrograms);
                return true;
            default:
                encode(item(c, kind, name, op), out);
                return true;
        }
    }

    /** A table's rows on objects (populate), or on an object and those it connects to (expandAndPopulate). */
    boolean populate(String method, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        bosTableSt table = new bosTableSt(in);
        in.decodeString();
        new bosActiveVisualsSt(in);
        String[] ids = in.decodeStringArray();
        if (method.equals("populate")) {
            List<bosTableDataSt> rows = new ArrayList<>();
            for (String id : ids) {
                Bus b = store.bus(id, op);
                rows.add(new bosTableDataSt(KernelStore.st(b), cells(table, b)));
            }
            bosArrays.bosTableDataStArray(out, rows.toArray(new bosTableDataSt[0]));
            return true;
        }
        boolean to = in.decodeBoolean(), from = in.decodeBoolean();
        Bus root = store.bus(ids[0], op);
        List<bosTableRelationSt> rows = new ArrayList<>();
        rows.add(new bosTableRelationSt(new bosRelationshipSt("", KernelStore.st(root), "", (short) 0, false, false,
            new bosCueSt(new short[0], new short[0], "", 0), "", false), cells(table, root)));
        for (Rel r : store.relations.values())
            if ((to && r.to == root) || (from && r.from == root))
                rows.add(new bosTableRelationSt(store.rel(r, root), cells(table, r.from == root ? r.to : r.from)));
        bosArrays.bosTableRelationStArray(out, rows.toArray(new bosTableRelationSt[0]));
        return true;
    }

    /** The cells of a table's row on an object: each column's expression evaluated on it. */
    bosTableCellSt[] cells(bosTableSt table, Bus b) {
        bosTableCellSt[] cells = new bosTableCellSt[table.columns.length];
        for (int i = 0; i < cells.length; i++) {
            bosTableColumnSt column = table.columns[i];
            cells[i] = new bosTableCellSt(1, String.join(",", Reads.values(store, b, column.expression)), 0, column.editable);
        }
        return cells;
    }

    /** The user's items of a kind named in a view's entries (an entry as it is where none is kept), or all of them for the default view. */
    Object grouped(Ctx c, String kind, Object[] named, Class<?> type) throws Exception {
        List<Object> list = new ArrayList<>();
        for (Object item : named == null ? items(c, kind).values().toArray() : named)
            list.add(items(c, kind).getOrDefault(name(item), item));
        Object array = Array.newInstance(type, list.size());
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            // tips and cues are grouped by their name and whether they are active
            Array.set(array, i, type == bosVisualSt.class && !(item instanceof bosVisualSt)
                ? new bosVisualSt(name(item), item.getClass().getField("isActive").getBoolean(item)) : item);
        }
        return array;
    }

    /** A view's visuals with the user's items they name; the default view's with all of the user's items. */
    bosAllVisualsSt visuals(Ctx c, String name, String op) throws Exception {
        bosAllVisualsSt v = name.isEmpty() ? new bosAllVisualsSt() : (bosAllVisualsSt) item(c, "bosView", name, op);
        boolean all = name.isEmpty();
        return new bosAllVisualsSt(all ? KernelStore.strings(new ArrayList<>(items(c, "bosView").keySet())) : v.views,
            (bosToolSetSt[]) grouped(c, "bosToolSet", all ? null : v.tools, bosToolSetSt.class),
            (bosTableSt[]) grouped(c, "bosTable", all ? null : v.tables, bosTableSt.class),
            (bosVisualSt[]) grouped(c, "bosTip", all ? null : v.tips, bosVisualSt.class),
            (bosFilterSt[]) grouped(c, "bosFilter", all ? null : v.filters, bosFilterSt.class),
            (bosVisualSt[]) grouped(c, "bosCue", all ? null : v.cues, bosVisualSt.class), all ? new bosStringSt[0] : v.roles, true);
    }

    /** A web report's output on the objects it finds: a line for each, its group-by and data values separated by tabs. */
    String evaluate(Ctx c, bosWebReportSt r, String op) throws Exception {
        String criteria = r.searchCriteria == null ? "" : r.searchCriteria;
        List<Bus> objects = new ArrayList<>();
        if (store.part(Pages.class).sets(c).containsKey(criteria))
            objects.addAll(store.part(Pages.class).members(c, criteria, op));
        else
            for (Bus b : store.objects.values())
                if (Reads.where(store, b, criteria, null))
                    objects.add(b);
        List<bosStringSt> expressions = new ArrayList<>(Arrays.asList(r.groupbyValueList));
        expressions.addAll(Arrays.asList(r.dataValueList));
        StringBuilder output = new StringBuilder();
        for (Bus b : objects) {
            List<String> line = new ArrayList<>();
            for (bosStringSt e : expressions)
                line.add(String.join(",", Reads.values(store, b, e.str)));
            output.append(String.join("\t", line)).append('\n');
        }
        return output.toString();
    }

    /** The calls on reports, web reports and structures, by the name first. */
    boolean report(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        String kind = op.substring(op.indexOf('.') + 1), method = op.substring(0, op.indexOf('.'));
        Map<String, Object> mine = items(c, kind);
        if (method.equals("list")) {
            if (kind.equals("bosWebReport")) {
                in.decodeBoolean();
                List<String> patterns = Reads.list(bosArrays.bosStringStArray(in));
                List<bosWebReportNameSt> names = new ArrayList<>();
                for (String name : mine.keySet())
                    if (patterns.isEmpty() || patterns.stream().anyMatch(p -> KernelStore.matches(p, name)))
                        names.add(new bosWebReportNameSt(name, ((WebReport) mine.get(name)).report.owner));
                bosArrays.bosWebReportNameStArray(out, names.toArray(new bosWebReportNameSt[0]));
            } else {
                bosArrays.bosStringStArray(out, KernelStore.strings(new ArrayList<>(mine.keySet())));
            }
            return true;
        }
        if (method.equals("tempEvaluate")) {
            new bosWebReportEvalReturnSt(KernelStore.NO_TASKS, evaluate(c, new bosWebReportSt(in), op), 0).encode(out);
            return true;
        }
        String name = in.decodeString();
        switch (op) {
            case "update.bosReport":
                mine.put(name, new bosReportAttrbSt(in));
                return true;
            case "open.bosReport":
                ((bosReportAttrbSt) item(c, kind, name, op)).encode(out);
                return true;
            case "remove.bosReport":
            case "remove.bosWebReport":
            case "remove.bosStructure":
                item(c, kind, name, op);
                mine.remove(name);
                return true;
            case "create.bosWebReport":
                if (mine.containsKey(name))
                    throw KernelStore.error(KernelStore.EXISTS, 2, op + ": web report '" + name + "' already exists");
                mine.put(name, new WebReport());
                ((WebReport) mine.get(name)).report = new bosWebReportSt();
                ((WebReport) mine.get(name)).report.owner = in.decodeString();
                return true;
            case "update.bosWebReport":
                ((WebReport) item(c, kind, name, op)).report = new bosWebReportSt(in);
                return true;
            case "open.bosWebReport":
                ((WebReport) item(c, kind, name, op)).report.encode(out);
                return true;
            case "evaluate.bosWebReport": {
                in.decodeString();
                WebReport w = (WebReport) item(c, kind, name, op);
                boolean save = in.decodeBoolean();
                in.decodeBoolean();
                in.decodeBoolean();
                in.decodeBoolean();
                in.decodeBoolean();
                String label = in.decodeString(), description = in.decodeString(), output = evaluate(c, w.report, op);
                if (save) {
                    w.result = output;
                    w.label = label;
                    w.description = description;
                    w.created = KernelStore.now();
                    w.creator = c.user;
                }
                new bosWebReportEvalReturnSt(KernelStore.NO_TASKS, output, 0).encode(out);
                return true;
            }
            case "getResult.bosWebReport":
            case "getResultLabel.bosWebReport":
            case "getResultDescription.bosWebReport":
            case "getResultCreated.bosWebReport":
            case "getResultCreator.bosWebReport": {
                WebReport w = (WebReport) item(c, kind, name, op);
                String what = method.substring("getResult".length());
                out.encodeString(what.isEmpty() ? w.result : what.equals("Label") ? w.label : what.equals("Description") ? w.description
                    : what.equals("Created") ? w.created : w.creator);
                return true;
            }
            case "getResultDuration.bosWebReport":
                item(c, kind, name, op);
                out.encodeInteger(0);
                return true;
            case "setStructure.bosStructure": {
                Structure s = new Structure();
                s.root = in.decodeString();
                s.nodes = bosArrays.bosStructureStArray(in);
                mine.put(name, s);
                return true;
            }
            case "getStructure.bosStructure": {
                Structure s = (Structure) item(c, kind, name, op);
                new bosActiveVisualsSt(in);
                List<bosExpandRelationSt> relations = new ArrayList<>();
                for (bosStructureSt node : s.nodes) {
                    Rel r = store.relations.get(node.relationshipId);
                    Bus target = store.bus(node.targetId, op), origin = r == null ? null : r.from == target ? r.to : r.from;
                    if (r != null)
                        relations.add(new bosExpandRelationSt(r.type, KernelStore.st(target), KernelStore.st(origin), r.id, node.level, false,
                            r.to == origin, new bosCueSt(new short[0], new short[0], "", 0), "", false, new bosTableCellSt[0]));
                }
                new bosExpansionSt(KernelStore.st(store.bus(s.root, op)), relations.toArray(new bosExpandRelationSt[0]), new bosTableCellSt[0],
                    KernelStore.NO_TASKS).encode(out);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    boolean stateful(Ctx c, String handle, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        if (op.equals("getDefaultVisuals.bosContext")) {
            in.decodeBoolean();
            visuals(store.loggedIn(store.contexts.get(handle), op), "", op).encode(out);
            return true;
        }
        if (forms.containsKey(handle)) {
            if (op.equals("getForms.bosForm")) {
                bosArrays.bosStringStArray(out, KernelStore.strings(new ArrayList<>(store.all("form").keySet())));
                return true;
            }
            KernelStore.named(store.all("form"), "form", forms.get(handle), op);
            return false;
        }
        if (!views.containsKey(handle))
            return false;
        store.loggedIn(c, op);
        String name = views.get(handle);
        Map<String, Object> mine = items(c, "bosView");
        switch (op) {
            case "exists.bosView":
                out.encodeBoolean(mine.containsKey(name));
                return true;
            case "create.bosView":
                if (mine.containsKey(name))
                    throw KernelStore.error(KernelStore.EXISTS, 2, op + ": view '" + name + "' already exists");
                mine.put(name, new bosAllVisualsSt(in));
                return true;
            case "setVisuals.bosView":
                item(c, "bosView", name, op);
                mine.put(name, new bosAllVisualsSt(in));
                return true;
            case "remove.bosView":
                item(c, "bosView", name, op);
                mine.remove(name);
                return true;
            case "rename.bosView":
            case "createCopy.bosView": {
                String to = in.decodeString();
                mine.put(to, item(c, "bosView", name, op));
                if (op.startsWith("rename")) {
                    mine.remove(name);
                    views.put(handle, to);
                }
                return true;
            }
            case "getToolSets.bosView":
                bosArrays.bosToolSetStArray(out, visuals(c, name, op).tools);
                return true;
            case "getTables.bosView":
                bosArrays.bosTableStArray(out, visuals(c, name, op).tables);
                return true;
            case "getDefaultVisuals.bosView":
                visuals(c, name, op).encode(out);
                return true;
            default:
                return false;
        }
    }

    @Override
    boolean call(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        String kind = op.substring(op.indexOf('.') + 1);
        if (KINDS.containsKey(kind))
            return answer(c, kind, op.substring(0, op.indexOf('.')), op, in, out);
        if (kind.equals("bosReport") || kind.equals("bosWebReport") || kind.equals("bosStructure"))
            return report(c, op, in, out);
        switch (op) {
            case "allocForm.bosInterface":
                return store.alloc(forms, "form", in.decodeString(), out);
            case "freeForm.bosInterface":
                return KernelStore.free(forms, in);
            case "allocView.bosInterface":
            case "allocDefaultView.bosInterface":
                return store.alloc(views, "view", op.startsWith("allocView") ? in.decodeString() : "", out);
            case "freeView.bosInterface":
                return KernelStore.free(views, in);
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
            case "remove.bosQuery":
                store.all("query").remove(KernelStore.named(store.all("query"), "query", in.decodeString(), op).name);
                return true;
            case "count.bosSet":
                out.encodeInteger(store.part(Pages.class).members(c, in.decodeString(), op).size());
                return true;
            case "select.bosSet": {
                List<Bus> members = store.part(Pages.class).members(c, in.decodeString(), op);
                new bosSelectObjectsDataSt(Reads.rows(store, members, Reads.list(bosArrays.bosStringStArray(in))), KernelStore.NO_TASKS).encode(out);
                return true;
            }
            case "remove.bosSet": {
                String name = in.decodeString();
                store.part(Pages.class).members(c, name, op);
                store.part(Pages.class).sets(c).remove(name);
                return true;
            }
            default:
                return false;
        }
    }
}
