/*
 * Part of the database kernel stand-in (see KernelStore): an object's lifecycle and history, expansions,
 * connections, locks for update and the objects removed.
 * Lifecycle: the states of the object's policy, in the order that "add policy P state S1 state S2"
 * gave them; promote and demote move the object's current state one state on or back (past the
 * last or before the first is refused) and record the move in its history, which the history call
 * gives as "print bus ... select history" does.
 * Expansions: from an object along the store's connections (from it with getFrom, to it with
 * getTo), their types matched by the relationship pattern, the objects at their other end by the
 * type pattern (and the types derived from it), both by their where clauses, to the levels asked
 * (0 for all, each connection once) and up to the limit; the rows carry the objects' selects (as
 * Reads evaluates them) and the connections' selects (id, type, name, attribute[A], locked,
 * locker, and from.S or to.S of their ends), the object expanded from last. The expansion
 * iterator hands the same rows a page at a time.
 * Connections: opened (their from-end is their root), their attributes kept on them (set and read
 * back), removed, queried (by type pattern, the vault of their from-end and a where clause over
 * their own selectables, sorted, with selects) at once or a page at a time, and selected by id.
 * Locking for update, of objects and connections, locks them for the context's user, inside its
 * transaction, until it ends (a commit or an abort unlocks them). The objects removed since a time
 * (the stand-in's date form, as "originated" shows it) are listed by vault pattern.
 */
package kernelstub;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosExpandSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosSelectRelationSt;
import com.calnera.jdl.bosSelectValueSt;
import com.calnera.jdl.bosStateBranchSt;
import com.calnera.jdl.bosStateSt;
import com.calnera.jni.MatrixSerializable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kernelstub.KernelStore.Bus;
import kernelstub.KernelStore.Ctx;
import kernelstub.KernelStore.Rel;

class Navigation extends KernelStore.Part {
    /** The code of a lifecycle move that has no state to go to. */
    static final int NO_STATE = 6;
    static final Pattern END = Pattern.compile("(from|to)\\.(.+)");

    /** An expansion: its rows (each a connection, the object it leads to, its level and the object it leads from), its selects, and the rows still to hand out. */
    static class Expansion {
        short page;
        final List<Object[]> rows = new ArrayList<>();
        List<String> busSelects, relSelects;
        Bus root;
    }

    final Map<String, Expansion> expansions = new HashMap<>();
    /** A relationship query iterator: its page size, and the connections still to hand out with their selects. */
    static class Found {
        short page;
        List<Rel> rest;
        List<String> selects;
    }

    final Map<String, Found> queries = new HashMap<>();

    Navigation(KernelStore store) {
        super(store);
    }

    /** The states of an object's policy, in their order; none where the policy has none. */
    static List<String> states(KernelStore s, Bus b) {
        KernelStore.Admin policy = s.admin("policy", b.policy);
        return policy == null ? new ArrayList<>() : policy.fields.getOrDefault("state", new ArrayList<>());
    }

    /** An object's current state: the one it was moved to, else its policy's first. */
    static String current(KernelStore s, Bus b) {
        return b.current != null ? b.current : Reads.field(s.admin("policy", b.policy), "state");
    }

    /** Moves an object one state on (1) or back (-1), recorded in its history. */
    void move(Ctx c, Bus b, int by, String op) throws Exception {
        List<String> states = states(store, b);
        String current = current(store, b);
        int i = states.indexOf(current) + by;
        if (i < 0 || i >= states.size())
            throw KernelStore.error(NO_STATE, 2, op + ": " + b.type + " " + b.name + " " + b.rev + " has no state "
                + (by > 0 ? "after" : "before") + " '" + current + "' in policy '" + b.policy + "'");
        b.history.add(new String[] { op.substring(0, op.indexOf('.')), c.user, KernelStore.now(), "  state: " + current });
        b.current = states.get(i);
    }

    /** The rows of an expansion from the object p.id, depth first. */
    Expansion expand(bosExpandSt p, List<String> busSelects, List<String> relSelects, String op) throws Exception {
        Expansion e = new Expansion();
        e.root = store.bus(p.id, op);
        e.busSelects = busSelects;
        e.relSelects = relSelects;
        expand(e, p, e.root, 1, new HashSet<>());
        return e;
    }

    void expand(Expansion e, bosExpandSt p, Bus origin, int level, Set<Rel> seen) throws Exception {
        for (Rel r : new ArrayList<>(store.relations.values())) {
            Bus target = r.from == origin && p.getFrom ? r.to : r.to == origin && p.getTo ? r.from : null;
            if (target == null || (p.limit > 0 && e.rows.size() >= p.limit) || !KernelStore.matches(p.relPattern, r.type)
                || !Reads.isA(store, target.type, p.typePattern, true) || !seen.add(r)
                || !Reads.where(store, view(r), p.relWhere, p.whereValues) || !Reads.where(store, target, p.objWhere, p.whereValues))
                continue;
            e.rows.add(new Object[] { r, target, level, origin });
            if (p.recurse <= 0 || level < p.recurse)
                expand(e, p, target, level + 1, seen);
        }
    }

    /** Rows of an expansion as bosSelectExpandSt: the connections, their selects, and their objects' selects with the root's last. */
    bosSelectExpandSt page(Expansion e, List<Object[]> rows) {
        bosSelectRelationSt[] relations = new bosSelectRelationSt[rows.size()];
        List<Rel> rels = new ArrayList<>();
        List<Bus> targets = new ArrayList<>();
        for (int i = 0; i < relations.length; i++) {
            Rel r = (Rel) rows.get(i)[0];
            Bus origin = (Bus) rows.get(i)[3];
            relations[i] = new bosSelectRelationSt(r.type, (short) (int) rows.get(i)[2], r.to == origin, origin.id);
            rels.add(r);
            targets.add((Bus) rows.get(i)[1]);
        }
        targets.add(e.root);
        return new bosSelectExpandSt(relations, rows(rels, e.relSelects), Reads.rows(store, targets, e.busSelects), KernelStore.NO_TASKS);
    }

    /** A connection as the object selects and where clauses see it: its id, type (also its name), attributes and locker. */
    Bus view(Rel r) {
        Bus v = new Bus();
        v.id = r.id;
        v.type = v.name = r.type;
        v.vault = r.from.vault;
        v.locker = r.locker;
        v.attrs.putAll(r.attrs);
        return v;
    }

    /** The values of a connection's selectable: those of its ends (from.S, to.S), else its own. */
    List<String> values(Rel r, String select) {
        Matcher end = END.matcher(select);
        return end.matches() ? Reads.values(store, end.group(1).equals("from") ? r.from : r.to, end.group(2)) : Reads.values(store, view(r), select);
    }

    /** The select data of connections, in the bosSelectObjectsSt layout. */
    bosSelectObjectsSt rows(List<Rel> rels, List<String> selects) {
        return rows(rels, r -> r.id, this::values, selects);
    }

    /** The select data of connections or paths, in the bosSelectObjectsSt layout: a row for each, its id and its selects' values. */
    static <T> bosSelectObjectsSt rows(List<T> found, Function<T, String> id, BiFunction<T, String, List<String>> values, List<String> selects) {
        List<String> strings = new ArrayList<>();
        List<bosSelectArraySt> list = new ArrayList<>();
        for (T r : found) {
            List<bosSelectValueSt> row = new ArrayList<>();
            for (String select : selects) {
                List<String> v = values.apply(r, select);
                if (v.isEmpty())
                    continue;
                strings.add(select);
                strings.add(String.join(KernelStore.MULTI_VALUE, v));
                row.add(new bosSelectValueSt(strings.size() - 2, strings.size() - 1, (short) 0, 0));
            }
            list.add(new bosSelectArraySt(id.apply(r), row.toArray(new bosSelectValueSt[0])));
        }
        return new bosSelectObjectsSt(list.toArray(new bosSelectArraySt[0]), KernelStore.strings(strings));
    }

    Rel rel(String id, String op) throws Exception {
        return KernelStore.named(store.relations, "relationship", id, op);
    }

    /** The connections of a type pattern whose from-end is in a vault of the pattern, by a where clause, sorted by the order-bys (+S, -S), up to the limit. */
    List<Rel> query(String types, String vaults, String where, String[] values, List<String> orderbys, int limit) throws Exception {
        List<Rel> list = new ArrayList<>();
        for (Rel r : store.relations.values())
            if (KernelStore.matches(types, r.type) && KernelStore.matches(vaults, r.from.vault) && Reads.where(store, view(r), where, values))
                list.add(r);
        Reads.sort(list, orderbys, this::values);
        return limit > 0 && list.size() > limit ? list.subList(0, limit) : list;
    }

    /** Locks objects (or connections) for update for the context's user, inside its transaction; its end unlocks those that were not locked. */
    void lockForUpdate(Ctx c, String[] ids, boolean objects, String op) throws Exception {
        if (c.transaction.equals("inactive"))
            throw KernelStore.error(KernelStore.NOT_SUPPORTED, 2, op + ": no transaction is active");
        for (String id : ids)
            if (objects) {
                Bus b = store.bus(id, op);
                if (b.locker == null)
                    c.forUpdate.add(() -> b.locker = null);
                b.locker = c.user;
            } else {
                Rel r = rel(id, op);
                if (r.locker == null)
                    c.forUpdate.add(() -> r.locker = null);
                r.locker = c.user;
            }
    }

    @Override
    boolean call(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "states.bosBusinessObject": {
                Bus b = store.bus(in.decodeString(), op);
                List<bosStateSt> list = new ArrayList<>();
                for (String state : states(store, b))
                    list.add(new bosStateSt(state, state.equals(current(store, b)), false, false, false, false, false, false, false, false, false,
                        "", "", 0, 0, new bosStateBranchSt[0]));
                bosArrays.bosStateStArray(out, list.toArray(new bosStateSt[0]));
                return true;
            }
            case "promote.bosBusinessObject":
            case "demote.bosBusinessObject":
                move(c, store.bus(in.decodeString(), op), op.startsWith("promote") ? 1 : -1, op);
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            case "history.bosBusinessObject":
                bosArrays.bosStringStArray(out, KernelStore.strings(Tools.history(store.bus(in.decodeString(), op), "history")));
                return true;
            case "expandSelect.bosBusinessObject": {
                bosExpandSt p = new bosExpandSt();
                p.id = in.decodeString();
                p.relPattern = in.decodeString();
                p.typePattern = in.decodeString();
                List<String> busSelects = Reads.list(bosArrays.bosStringStArray(in)), relSelects = Reads.list(bosArrays.bosStringStArray(in));
                p.getTo = in.decodeBoolean();
                p.getFrom = in.decodeBoolean();
                p.recurse = in.decodeShort();
                p.objWhere = in.decodeString();
                p.relWhere = in.decodeString();
                p.limit = in.decodeShort();
                Expansion e = expand(p, busSelects, relSelects, op);
                page(e, e.rows).encode(out);
                return true;
            }
            case "getRelationshipRoot.bosRelationship":
            case "getRelationshipInfo.bosRelationship": {
                Rel r = rel(in.decodeString(), op);
                new bosActiveVisualsSt(in);
                if (op.startsWith("getRelationshipRoot"))
                    KernelStore.st(r.from).encode(out);
                else
                    store.rel(r, r.from).encode(out);
                return true;
            }
            case "getAttributeValues.bosRelationship": {
                Rel r = rel(in.decodeString(), op);
                List<String> names = Reads.list(bosArrays.bosStringStArray(in));
                List<bosAttrLiteSt> list = new ArrayList<>();
                for (Map.Entry<String, String> a : r.attrs.entrySet())
                    if (names.isEmpty() || names.contains(a.getKey())) {
                        bosAttrLiteSt l = new bosAttrLiteSt(a.getKey(), false, a.getValue(), false, 0, 0);
                        l.values = a.getValue().split(KernelStore.MULTI_VALUE, -1);
                        l.isSingleVal = l.values.length == 1;
                        l.isMultiVal = !l.isSingleVal;
                        list.add(l);
                    }
                bosArrays.bosAttrLiteStArray(out, list.toArray(new bosAttrLiteSt[0]));
                return true;
            }
            case "setAttributeValues.bosRelationship": {
                Rel r = rel(in.decodeString(), op);
                for (bosAttrLiteSt a : bosArrays.bosAttrLiteStArray(in))
                    r.attrs.put(a.name, KernelStore.value(a.value, a.values));
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            }
            case "remove.bosRelationship":
                store.relations.remove(rel(in.decodeString(), op).id);
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            case "queryRelationshipData.bosInterface": {
                String types = in.decodeString(), vaults = in.decodeString(), where = in.decodeString();
                List<String> selects = Reads.list(bosArrays.bosStringStArray(in));
                short limit = in.decodeShort();
                new bosSelectObjectsDataSt(rows(query(types, vaults, where, null, Reads.list(bosArrays.bosStringStArray(in)), limit), selects),
                    KernelStore.NO_TASKS).encode(out);
                return true;
            }
            case "getSelectRelationshipData.bosInterface": {
                List<Rel> rels = new ArrayList<>();
                for (String id : in.decodeStringArray())
                    rels.add(rel(id, op));
                new bosSelectObjectsDataSt(rows(rels, Reads.list(bosArrays.bosStringStArray(in))), KernelStore.NO_TASKS).encode(out);
                return true;
            }
            case "allocRelationshipQueryIterator.bosInterface": {
                Found f = new Found();
                f.page = in.decodeShort();
                return store.alloc(queries, "relquery", f, out);
            }
            case "freeRelationshipQueryIterator.bosInterface":
                return KernelStore.free(queries, in);
            case "lockForUpdate.bosBusinessObject":
            case "lockForUpdate.bosRelationship":
                lockForUpdate(c, new String[] { in.decodeString() }, op.endsWith("Object"), op);
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            case "lockBusinessObjectForUpdate.bosInterface":
            case "lockRelationshipForUpdate.bosInterface":
                lockForUpdate(c, in.decodeStringArray(), op.startsWith("lockBusiness"), op);
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            case "getDeletedBusinessObjects.bosInterface": {
                String vaults = in.decodeString(), time = in.decodeString();
                SimpleDateFormat kept = new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US);
                Date since = time.isEmpty() ? new Date(0) : kept.parse(time);
                List<String> ids = new ArrayList<>();
                for (Bus b : store.deleted.values())
                    if (KernelStore.matches(vaults, b.vault) && !kept.parse(b.removed).before(since))
                        ids.add(b.id);
                new bosLatticeObjectsSt(ids.toArray(new String[0]), KernelStore.NO_TASKS).encode(out);
                return true;
            }
            case "allocExpandIterator.bosInterface": {
                Expansion e = new Expansion();
                e.page = in.decodeShort();
                return store.alloc(expansions, "expansion", e, out);
            }
            case "freeExpandIterator.bosInterface":
                return KernelStore.free(expansions, in);
            default:
                return false;
        }
    }

    @Override
    boolean stateful(Ctx c, String handle, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "start.bosRelationshipQueryIterator": {
                Found f = queries.get(handle);
                bosQuerySt q = new bosQuerySt(in);
                f.selects = Reads.list(bosArrays.bosStringStArray(in));
                f.rest = new ArrayList<>(query(q.clause.typePattern, q.clause.latticePattern, q.clause.where, q.clause.whereValues,
                    Reads.list(bosArrays.bosStringStArray(in)), q.limit));
                // fall through: the first page goes with the answer
            }
            case "next.bosRelationshipQueryIterator": {
                Found f = queries.get(handle);
                List<Rel> page = f.rest.subList(0, Math.min(f.page <= 0 ? f.rest.size() : f.page, f.rest.size()));
                new bosSelectObjectsDataSt(rows(page, f.selects), KernelStore.NO_TASKS).encode(out);
                page.clear();
                return true;
            }
            case "start.bosExpandIterator": {
                short page = expansions.get(handle).page;
                Expansion e = expand(new bosExpandSt(in), Reads.list(bosArrays.bosStringStArray(in)), Reads.list(bosArrays.bosStringStArray(in)), op);
                e.page = page;
                expansions.put(handle, e);
                // fall through: the first page goes with the answer
            }
            case "next.bosExpandIterator": {
                Expansion e = expansions.get(handle);
                List<Object[]> rows = e.rows.subList(0, Math.min(e.page <= 0 ? e.rows.size() : e.page, e.rows.size()));
                page(e, rows).encode(out);
                rows.clear();
                return true;
            }
            default:
                return false;
        }
    }
}
