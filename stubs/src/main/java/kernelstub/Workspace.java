/*
 * Part of the database kernel stand-in (see KernelStore): the API's saved queries and sets. A
 * query saved by update.bosQuery is the query admin object of its name (as MQL "add query" makes
 * it), its patterns, where clause, limit and type expansion as fields; open.bosQuery reads it back
 * (Sync). A set is the list of its members' ids that setMembers.bosSet keeps for each user (Pages);
 * its count and select come from those members.
 */
package kernelstub;

import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jni.MatrixSerializable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kernelstub.KernelStore.Bus;
import kernelstub.KernelStore.Ctx;

class Workspace extends KernelStore.Part {
    Workspace(KernelStore store) {
        super(store);
    }

    @Override
    boolean call(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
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
