/*
 * Part of the database kernel stand-in (see KernelStore): the calls that the synchronization server makes of the kernel.
 *
 * "sync store S from ... to ... validate size" answers the bytes still to copy: the store keeps no
 * copies at locations, so each file kept in the store S (checked in to it, or held there by an FCS)
 * is still to be copied. A query opened by
 * name ("open.bosQuery") is the query admin object of that name, its type, name, revision, vault,
 * owner and where fields as patterns, its limit and type expansion; the empty name opens an empty
 * query, another name that no query has is not found. The store runs
 * no work after a commit: registering a post-commit handler from outside leaves nothing to do (a
 * program run here registers through Programs). Tenants and event
 * monitors are admin objects ("add tenant NAME id ID active TRUE").
 */
package kernelstub;

import com.calnera.jdl.bosQueryClauseSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jni.MatrixSerializable;

import java.util.List;

class Sync extends KernelStore.Part {
    Sync(KernelStore store) {
        super(store);
    }

    @Override
    boolean call(KernelStore.Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        if (!op.equals("open.bosQuery"))
            return false;
        String name = in.decodeString();
        KernelStore.Admin q = name.isEmpty() ? store.admin("query", name) : KernelStore.named(store.all("query"), "query", name, op);
        if (q == null)
            q = KernelStore.newAdmin("query", "");
        bosQuerySt s = new bosQuerySt();
        s.clause = new bosQueryClauseSt(Reads.field(q, "type"), Reads.field(q, "name"), Reads.field(q, "revision"),
            Reads.field(q, "vault"), Reads.field(q, "owner"), Reads.field(q, "where"), new String[0]);
        s.fullTextSearch = s.fullTextFormat = "";
        s.limit = Short.parseShort(Reads.field(q, "limit").isEmpty() ? "0" : Reads.field(q, "limit"));
        s.expandTypes = !Reads.field(q, "expandtype").equals("false");
        s.description = Reads.field(q, "description");
        s.icon = new byte[0];
        s.encode(out);
        return true;
    }

    @Override
    boolean stateful(KernelStore.Ctx c, String handle, String op, MatrixSerializable in, MatrixSerializable out) {
        return op.equals("registerPostCommitHandler.bosBusinessObjectFile") && Programs.PROGRAM.get() == null;
    }

    @Override
    boolean mql(KernelStore.Ctx c, List<String> w, String command, List<String> lines) {
        if (!w.get(0).equals("sync") || !w.get(1).equals("store") || !w.contains("validate"))
            return false;
        long total = 0;
        for (KernelStore.Bus b : store.objects.values())
            for (String[] f : Tools.files(b))
                if (Tools.fileValue(store, b, f[0], f[1], "store").equals(w.get(2)))
                    total += Long.parseLong(Tools.fileValue(store, b, f[0], f[1], "size"));
        lines.add("Total bytes: " + total);
        return true;
    }
}
